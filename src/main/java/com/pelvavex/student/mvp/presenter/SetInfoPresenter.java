/*
 * Presenter for editing the user's profile. getOptions supplies fixed choice lists for picker
 * fields, chosen by a numeric type. saveBaseInfo sends edited base info through the model. On
 * success it writes that info into the UserInfo held by UserSession, then notifies the view.
 * Request errors go to the injected RxErrorHandler through ErrorHandleSubscriber. onDestroy
 * releases the injected helpers.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.app.utils.ReflectUtils;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ProfileEditContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.ui.activity.SetInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SetInfoPresenter extends BasePresenter<ProfileEditContract.ProfileEditModel, ProfileEditContract.ProfileEditView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SetInfoPresenter(ProfileEditContract.ProfileEditModel model, ProfileEditContract.ProfileEditView rootView, RxErrorHandler errorHandler,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取列表项数据
     */
    public List<String> getOptions(int type) {
        // Any type outside 4 to 9 skips every case and returns this empty, modifiable list.
        List<String> list = new ArrayList<>();
        switch (type){
            // Four degree levels, ordered from highest to lowest.
            case 4: // 学历
                list.add("博士");
                list.add("硕士");
                list.add("本科");
                list.add("专科");
                break;
            case 5: // 是/否
                list.add("是");
                list.add("否");
                break;
            case 6: // 从今年后两年起倒数15个年份
                // For a year Y returned by DateUtils.currentYear(), the entries run from Y+2 down
                // to Y-12, fifteen in all, each with the 年 suffix.
                int currentYear = DateUtils.currentYear();
                int beginYear = currentYear + 2;
                for(int i = 0; i < 15 ; i++){
                    list.add(beginYear - i +"年");
                }
                break;
            case 7: // 年限
                list.add("无");
                // Together with 无, this gives 16 entries: 无, then 1年 through 15年.
                for(int i = 1; i <= 15; i++) {
                    list.add(i + "年");
                }
                break;
            case 8:
                // Arrays.asList returns a fixed-size view of EXAM_CATEGORIES. Callers cannot add
                // or remove items, and set() would write into the shared array.
                list = Arrays.asList(SetInfoActivity.EXAM_CATEGORIES);
                break;
            case 9: // 去掉第一项
                List<String> temp = Arrays.asList(SetInfoActivity.EXAM_CATEGORIES);
                // Copied into an ArrayList first because remove(0) is unsupported on the
                // fixed-size view; the copy also leaves EXAM_CATEGORIES untouched. An empty array
                // would make remove(0) throw.
                list = new ArrayList<>(temp);
                list.remove(0);
                break;
        }
        return list;
    }

    /**
     * 保存个人信息
     */
    public void saveBaseInfo(UserInfo.BaseInfoBean params){
        // Only onNext is overridden, so network failures get ErrorHandleSubscriber's default
        // handling through errorHandler, with no view call here.
        mModel.updateBaseInfo(params)
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson t) {
                        handleResponse(t);
                    }

                    public void handleResponse(BaseJson t) {
                        if(t.isSuccess()){
                            // Requires a non-null UserInfo in the session, because it is
                            // dereferenced without a check.
                            UserInfo userInfo = UserSession.getInstance().getUserInfo();
                            // A missing base-info object is created first so the copy below has a
                            // target.
                            if(userInfo.getBaseInfo() == null){
                                userInfo.setBaseInfo(new UserInfo.BaseInfoBean());
                            }
                            try {
                                // Reflection failures are only printed, so the flag update,
                                // session save and success result below still run.
                                ReflectUtils.copyFields(userInfo.getBaseInfo(), params);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            // needInfo becomes 2 after every successful save, whatever the copy
                            // did.
                            userInfo.getBaseInfo().setNeedInfo(2);
                            UserSession.getInstance().setUserInfo(userInfo);
                            // Result code 1 with no payload signals success. A failed response
                            // shows the server message instead.
                            mRootView.showResult(1,null);
                        }
                        else mRootView.showMessage(t.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The four injected references are cleared after the superclass cleanup. Subscribers
        // created earlier keep the handler they were given.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
