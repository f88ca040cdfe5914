/*
 * Fetches the course list, marks the course whose class matches the session's current class, and
 * lets the user switch class by tapping an item. The adapter is created once over the presenter's
 * own mCourses list, so later loads only rewrite that list and notify the adapter. A tap arrives
 * at onItemSelected. For a real course it updates the session, resets the exercise status manager,
 * posts refresh events on the EventBus and finally reports to the view through setCourseFilter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.HomeRefreshLabels;
import com.pelvavex.student.app.event.UserInfoEvent;
import com.pelvavex.student.app.manager.ExerciseStatusManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.CourseContract2;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CourseInfo;
import com.pelvavex.student.mvp.ui.adapter.CourseAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CoursePresenter extends BasePresenter<CourseContract2.CourseModel, CourseContract2.CourseView> implements  CourseAdapter.ItemSelectionListener{
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * The adapter shares this list by reference, so it must be changed in place and not
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<CourseInfo> mCourses = new ArrayList<>();
    private CourseAdapter mAdapter;

    @Inject
    public CoursePresenter(CourseContract2.CourseModel model, CourseContract2.CourseView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void loadCourses(){
        if(mAdapter == null){
            mAdapter = new CourseAdapter(mCourses);
            mRootView.setCourseAdapter(mAdapter);
            // The presenter registers itself as the listener, so taps on items reach
            // onItemSelected.
            mAdapter.setItemSelectionListener(this);
        }
        mModel.loadCourseList()
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResponse((BaseJson<List<CourseInfo>>) response);
                    }

                    public void handleResponse(BaseJson<List<CourseInfo>> baseJson) {
                        if(baseJson.isSuccess()){
                            // A null or empty list leaves the previous courses in place and
                            // reports -2. A failed response instead reports -3 with the server's
                            // message.
                            if(baseJson.getValue() != null && baseJson.getValue().size() > 0){
                                mCourses.clear();
                                long classId = UserSession.getInstance().getClassId();
                                // Every item is first deselected, then only those whose classId
                                // equals the session class are selected. For example, with session
                                // class 12 and courses for classes 10 and 12, only the second is
                                // selected.
                                for(int i = 0; i < baseJson.getValue().size(); i++){
                                        baseJson.getValue().get(i).setSelected(false);
                                        if(classId == baseJson.getValue().get(i).getClassId()){
                                            baseJson.getValue().get(i).setSelected(true);
                                        }
                                    }
                                mCourses.addAll(baseJson.getValue());
                                mAdapter.notifyDataSetChanged();
                            }else{
                                mRootView.setCourseFilter(-2, null);
                            }
                        }else{
                            mRootView.setCourseFilter(-3, baseJson.getMsg());
                        }
                    }
                });
    }

    private void selectCourse(CourseInfo course){
        // Stores the chosen class in the session first, so the status reset and the two events
        // below all follow the switch.
        UserSession.getInstance().updateClass(course.getClassName(),course.getClassId());
        ExerciseStatusManager.getInstance().setEntranceComplete(false);
        ExerciseStatusManager.getInstance().refreshEntranceStatus();
        ExerciseStatusManager.getInstance().reset();
        HomeRefreshLabels homeRefreshLabels = new HomeRefreshLabels();
        homeRefreshLabels.message = "清空并重新刷新HI首页消息";
        EventBus.getDefault().post(homeRefreshLabels);
        EventBus.getDefault().post(new UserInfoEvent(UserSession.getInstance().getUserInfo()));
        // Code 1 tells the view that a selection was made.
        mRootView.setCourseFilter(1,"put");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void onItemSelected(CourseInfo course) {
        // A null item still reports code 1 to the view but leaves the session, the status manager
        // and the events untouched.
        if(course == null){
            mRootView.setCourseFilter(1,"null put");
        }else{
            selectCourse(course);
        }
    }
}
