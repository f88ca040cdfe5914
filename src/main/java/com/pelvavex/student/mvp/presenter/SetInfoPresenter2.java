/*
 * Presenter for the screen that edits a user's basic profile info. getOptions builds the picker
 * choices for each numeric field type. saveBaseInfo sends new info through the model and, on a
 * successful reply, merges it into the session's UserInfo, marks the need-info state and reports
 * the result to the view. Failures reported by the server become a view message, and stream errors
 * go to the injected RxErrorHandler.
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
import com.pelvavex.student.mvp.contract.UserInfoContract;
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
public class SetInfoPresenter2 extends BasePresenter<UserInfoContract.UserInfoModel, UserInfoContract.UserInfoView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    @Inject
    public SetInfoPresenter2(UserInfoContract.UserInfoModel model, UserInfoContract.UserInfoView rootView,
                             RxErrorHandler handler, Application application,
                             ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Maps a field type code to its picker options. An unknown type returns an empty mutable list.
     * Only case 8 returns a list whose size cannot change.
     */
    public List<String> getOptions(int type) {
        List<String> options = new ArrayList<>();
        switch (type) {
            case 5:
                options.add("是");
                options.add("否");
                break;
            case 6:
                // Fifteen years in descending order: if currentYear returns Y, i = 0 gives Y + 2
                // and i = 14 gives Y - 12.
                int currentYear = DateUtils.currentYear();
                for (int i = 0; i < 15; i++) {
                    int year = currentYear + 2 - i;
                    options.add(year + "年");
                }
                break;
            case 8:
                // Arrays.asList gives a fixed-size view over the shared EXAM_CATEGORIES array.
                // Adding to or removing from this list throws UnsupportedOperationException, and
                // set writes into the array itself.
                options = Arrays.asList(SetInfoActivity.EXAM_CATEGORIES);
                break;
            case 9:
                List<String> examCategories = Arrays.asList(SetInfoActivity.EXAM_CATEGORIES);
                // Copied into an ArrayList so that remove(0) works and leaves the shared array
                // alone. The result is every category except the first.
                options = new ArrayList<>(examCategories);
                options.remove(0);
                break;
            case 4:
                options.add("博士");
                options.add("硕士");
                options.add("本科");
                options.add("专科");
                break;
            case 7:
                options.add("无");
                // One fixed first entry followed by 1 through 15, each with the same suffix: 16
                // options in all.
                for (int i = 1; i <= 15; i++)
                    options.add(i + "年");
                break;
            default:
                break;
        }
        return options;
    }

    public void saveBaseInfo(UserInfo.BaseInfoBean newInfo) {
        // Replies reach onNext; stream errors are handled by the ErrorHandleSubscriber through the
        // error handler held at the time of this call.
        mModel.updateBaseInfo(newInfo).compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson baseJson) {
                        // Only a successful reply changes the session. Otherwise the server's
                        // message is shown and the stored info stays as it was.
                        if (baseJson.isSuccess()) {
                            UserInfo userInfo = UserSession.getInstance().getUserInfo();
                            // Gives the reflective copy a target object when the session user has
                            // no base info yet.
                            if (userInfo.getBaseInfo() == null)
                                userInfo.setBaseInfo(new UserInfo.BaseInfoBean());
                            UserInfo.BaseInfoBean baseInfo = userInfo.getBaseInfo();
                            try {
                                // Both reflection exceptions are only printed, so a failed copy
                                // still leads on to setting the need-info value, saving the
                                // session and reporting success.
                                ReflectUtils.copyFields(baseInfo, newInfo);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            //修改用户缺失的信息
                            baseInfo.setNeedInfo(2);
                            // Writes the changed object back to the session so the new state is
                            // stored there.
                            UserSession.getInstance().setUserInfo(userInfo);
                            mRootView.showUpdateResult(1, null);
                        } else mRootView.showMessage(baseJson.getMsg());
                    }

                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown. A saveBaseInfo reply that arrives later still calls
        // mRootView, which this method does not clear.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
