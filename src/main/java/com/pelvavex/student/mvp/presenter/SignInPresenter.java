/*
 * Handles the scan-code screen. requestPermission obtains camera access and moves the view to step
 * 1, then a scanned code goes to signIn, submitScan or loadScanExam. Each request shows loading
 * through RxUtils.loadingTransformer and reports its outcome through mRootView.showScanStep:
 * STEP_DONE for success, and -3 for either a failed server reply or a transport error. signIn and
 * submitScan hand a result code and Intent back to the calling activity with setResult, while
 * loadScanExam opens an exercise screen directly.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.ExerciseStatusManager;
import com.pelvavex.student.app.utils.ReflectUtils;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ScanContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ScanExamEntity;
import com.pelvavex.student.mvp.model.entity.SignResultEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 扫码签到
 */

@com.jess.arms.di.scope.ActivityScope
public class SignInPresenter extends com.jess.arms.mvp.BasePresenter<ScanContract.ScanModel, ScanContract.ScanView> {
    /**
     * Step value passed to showScanStep when a flow has completed; failures use -3 instead.
     */
    public static final int STEP_DONE = 999;
    public static final int REQUEST_SCAN = 111;
    //MainUiActivity返回code
    public static final int RESULT_SIGN_IN = 1;//扫码签到
    /**
     * Returned by submitScan after a scanned exam is accepted; RESULT_SIGN_IN is returned by
     * signIn.
     */
    public static final int RESULT_EXAM_STARTED = 2;//开始考试

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public SignInPresenter(ScanContract.ScanModel model, ScanContract.ScanView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Only the onRequestPermissionSuccess() callback moves the view on, to step 1.
     * onRequestPermissionFailure() is empty, so nothing happens in that case.
     */
    public void requestPermission() {
        com.jess.arms.utils.PermissionUtil.launchCamera(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.showScanStep(1);
            }

            @Override
            public void onRequestPermissionFailure() {

            }
        },mRootView.provideRxPermissions(),errorHandler);
    }

    /**普通签到
     */
    public void signIn(String signCode) {
        mModel.signIn(signCode)
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignResultEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<SignResultEntity> baseJson) {
                        handleResult(baseJson);
                    }
                    public void handleResult(BaseJson<SignResultEntity> baseJson){
                        // On success the activity result is set with RESULT_SIGN_IN and carries
                        // the returned materials under "intent_content_key". This happens before
                        // the view moves to STEP_DONE. A failed reply shows the server message
                        // first and then step -3.
                        if(baseJson.isSuccess()){
                            Intent intent = new Intent(mRootView.provideActivity(), MainUiActivity.class);
                            intent.putExtra("intent_content_key", baseJson.getValue().materials);
                            mRootView.provideActivity().setResult(RESULT_SIGN_IN,intent);
                            mRootView.showScanStep(STEP_DONE);
                        }else {
                            mRootView.showMessage(baseJson.getMsg());
                            mRootView.showScanStep(-3);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // The injected error handler processes the throwable first; the view then
                        // gets step -3, the same state as a rejected reply.
                        super.onError(t);
                        mRootView.showScanStep(-3);
                    }
                });
    }

    /**扫码考试
     */
    public void submitScan(String signCode) {
        // The scanned text is parsed into parameters and only "id" is sent on. Map.get returns
        // null when the code has no id.
        Map<String,String> params = ReflectUtils.parseParams(signCode);
        mModel.submitScan(params.get("id"))
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson baseJson){
                        // Success marks the exercise as fetched in ExerciseStatusManager before
                        // returning RESULT_EXAM_STARTED; this Intent carries no extras.
                        if(baseJson.isSuccess()) {
                            ExerciseStatusManager.getInstance().setExerciseFetched(true);
                            Intent intent = new Intent(mRootView.provideActivity(), MainUiActivity.class);
                            mRootView.provideActivity().setResult(RESULT_EXAM_STARTED, intent);
                            mRootView.showScanStep(STEP_DONE);
                        }else {
                            mRootView.showMessage(baseJson.getMsg());
                            mRootView.showScanStep(-3);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showScanStep(-3);
                    }
                });
    }

    public void loadScanExam(String id) {
        mModel.loadScanExam(id)
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<ScanExamEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<ScanExamEntity> baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson<ScanExamEntity> baseJson){
                        // A success reply with a null value is treated as a failure. Status 2
                        // opens ExerciseBulletinActivity with the id as a long "setId" extra. Any
                        // other status launches ExerciseActivity with the id, the name, 10 and the
                        // level as a string. Long.parseLong throws NumberFormatException if id is
                        // not a decimal long.
                        if(baseJson.isSuccess()&&baseJson.getValue()!=null){
                            if(baseJson.getValue().getStatus()==2){
                                Intent intent = new Intent(application, ExerciseBulletinActivity.class);
                                intent.putExtra("setId",Long.parseLong(id));
                                com.jess.arms.utils.ArmsUtils.startActivity(intent);
                            }else
                                ExerciseActivity.launchByTask(application,Long.parseLong(id)
                                    ,baseJson.getValue().getName(),10
                                            ,String.valueOf(baseJson.getValue().getLevel()));
                            // Reached after either branch, so the view finishes only after the
                            // next screen has been requested.
                            mRootView.showScanStep(STEP_DONE);
                        }else {
                            // Here the step changes before the message is shown, the reverse of
                            // signIn and submitScan.
                            mRootView.showScanStep(-3);
                            mRootView.showMessage(baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same handling as signIn: the error handler runs first, then step -3.
                        super.onError(t);
                        mRootView.showScanStep(-3);
                    }
                });
    }


    /**
     * Calls super.onDestroy() first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
