/*
 * Loads the attendance for one exam of a class and shows it through a single adapter, which the
 * view receives on the first load. Results are cached by exam id, so going back to an exam already
 * fetched refills the adapter without a new request. currentId holds the exam asked for last, and
 * any reply or error for another exam is dropped. This means quick tab switches can race without
 * an older reply overwriting the newer view. The view learns the outcome through setAttendanceTab:
 * 1 when rows are shown, -2 for an empty list, and -1 for a failure or missing data.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.AttendanceContract;
import com.pelvavex.student.mvp.model.entity.AttendanceEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.ui.adapter.AttendanceAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AttendancePresenter extends BasePresenter<AttendanceContract.AttendanceModel, AttendanceContract.AttendanceView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private AttendanceAdapter mAdapter;
    /**
     * Holds only non-empty lists that arrived while their exam was still current. Empty or stale
     * replies are never stored, so those exams are requested again next time.
     */
    private Map<Long, List<AttendanceEntity>> mAttendanceCache = new HashMap<>();

    /**
     * Exam id of the latest loadAttendance call. Each reply's captured examId is compared with it
     * so that late answers are thrown away.
     */
    public long currentId;

    @Inject
    public AttendancePresenter(AttendanceContract.AttendanceModel model, AttendanceContract.AttendanceView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Empties the cache and the visible list so that every exam is fetched afresh. It relies on
     * the adapter that the first loadAttendance call created.
     */
    public void clearData(){
        mAttendanceCache.clear();
        mAdapter.setEntities(new ArrayList<>());
    }

    public void loadAttendance(long classId, long examId) {
        // Set before anything else, so a reply already in flight for an earlier exam sees the
        // mismatch and is ignored.
        currentId = examId;
        if(mAdapter == null){
            mAdapter = new AttendanceAdapter();
            mRootView.setAttendanceAdapter(mAdapter);
        }
        if(mAttendanceCache.containsKey(examId)){
            mAdapter.setEntities(mAttendanceCache.get(examId));
        }else{
            // Clears the previous exam's rows while the request runs.
            mAdapter.setEntities(new ArrayList<>());
            // The first subscribeOn runs the request on the IO scheduler. The second makes the
            // subscribe-time hook run on the main thread, because doOnSubscribe runs on the
            // scheduler of the nearest subscribeOn below it. Replies are observed on the main
            // thread, and the chain is bound to the view's lifecycle.
            mModel.loadAttendance(classId, examId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(DisposeConsumer.create(this))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(CleanupAction.create(this))
                    .compose(RxUtils.bindLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                        @Override
                        public void onNext(Object response) {
                            handleResponse((BaseJson<List<AttendanceEntity>>) response);
                        }

                        public void handleResponse(BaseJson<List<AttendanceEntity>> baseJson) {
                            if(baseJson.isSuccess()){
                                if(baseJson.getValue() != null){
                                    // Example: exam 5 is requested and then exam 7. When exam 5's
                                    // list arrives, currentId is 7, so the list is neither shown
                                    // nor cached.
                                    if(examId == currentId){
                                        // A successful but empty list is reported as -2 and is not
                                        // cached.
                                        if(baseJson.getValue().size() <= 0){
                                            mRootView.setAttendanceTab(-2);
                                        }else{
                                            mAttendanceCache.put(examId,baseJson.getValue());
                                            mAdapter.setEntities(baseJson.getValue());
                                            mRootView.setAttendanceTab(1);
                                        }
                                    }
                                }else{
                                    if(examId == currentId){
                                        mRootView.setAttendanceTab(-1);
                                    }
                                }
                            }else{
                                if(examId == currentId){
                                    mRootView.setAttendanceTab(-1);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            // An error for an exam that is no longer shown is swallowed
                            // completely, and the global error handler never sees it.
                            if(examId == currentId){
                                super.onError(t);
                                mRootView.setAttendanceTab(-1);
                            }
                        }
                    });
        }
    }

    /**
     * Static hook that shows the view's loading indicator when a subscription starts.
     */
    static void showLoadingOnSubscribe(AttendancePresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    /**
     * Static counterpart that hides the view's loading indicator once the stream has ended.
     */
    static void hideLoadingOnTerminate(AttendancePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }
}
