/*
 * Uploads the picked images that are still local and reports back to the view only when the upload
 * fails. Images whose path starts with "http" are skipped. Nothing is sent when the list is empty
 * or every image is remote. The upload runs on the IO scheduler with retries. ShowLoadingConsumer7
 * shows the loading indicator at subscription, and the indicator is hidden after the stream ends.
 * Replies are handled on the main thread while bound to the view's lifecycle.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ImageUploadContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ImageUploadPresenter extends BasePresenter<ImageUploadContract.ImageUploadModel, ImageUploadContract.ImageUploadView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ImageUploadPresenter(ImageUploadContract.ImageUploadModel model, ImageUploadContract.ImageUploadView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void uploadImages(ArrayList<ImageItem> list) {
        if(list.size() == 0) return;

        // Example: of three items where one path starts with http and two are local files, temp
        // holds the two local ones, and only those are uploaded.
        ArrayList<ImageItem> temp = new ArrayList<>();
        for(ImageItem image: list){
            if(!image.path.startsWith("http")){      //图片没有被上传到服务器
                temp.add(image);
            }
        }
        if(temp.size() != 0){
            // RetryWithDelay resubscribes up to 3 times, waiting 2 seconds between tries. The
            // second subscribeOn makes the doOnSubscribe hook, and so showLoading, run on the main
            // thread.
            mModel.uploadImages(temp).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(ShowLoadingConsumer7.create(this))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs after both completion and a final error, so the indicator is
                            // hidden in either case.
                            mRootView.hideLoading();
                        }
                    })
                    .compose(RxUtils.bindLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                        @Override
                        public void onNext(Object response) {
                            handleResponse((BaseJson) response);
                        }

                        public void handleResponse(BaseJson baseJson) {
                            // A successful reply triggers nothing in the view. A failure shows
                            // code -3 with the server's message.
                            if(!baseJson.isSuccess()){
                                mRootView.showUploadResult(-3,baseJson.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Called through ShowLoadingConsumer7 when the upload is subscribed, to show the view's
     * loading indicator.
     */
    static void showLoadingOnSubscribe(ImageUploadPresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
