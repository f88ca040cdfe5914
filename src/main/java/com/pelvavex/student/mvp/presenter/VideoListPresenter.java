/*
 * Loads a paged list of videos for a chapterId and name into a list shared with the adapter,
 * either replacing it on refresh or appending the next page. loadedCount, together with pageSize,
 * picks the page to request, and it is reset to the list size after each non-empty result. The
 * request runs on io with retries and delivers on the main thread. The refresh flag travels into
 * the helper classes so that only a refresh shows and hides the loading view. Outcomes reach the
 * view through setVideoTab, setVideoRefreshable and showMessage.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.VideoListContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.VideoItemEntity;
import com.pelvavex.student.mvp.ui.adapter.VideoListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class VideoListPresenter extends com.jess.arms.mvp.BasePresenter<VideoListContract.VideoListModel, VideoListContract.VideoListView> {

    private RxErrorHandler errorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private com.jess.arms.integration.AppManager appManager;

    /**
     * Shared by reference with the adapter, so it is only cleared and appended to, never replaced.
     */
    private List<VideoItemEntity> videos = new ArrayList<>();

    private VideoListAdapter adapter;

    /**
     * Counts the items held before the current request; it is the start index for
     * notifyItemRangeInserted when a page is appended.
     */
    private int loadedCount = 0;
    /**
     * The page size sent to the model, and also the threshold for judging whether a returned page
     * was short.
     */
    private int pageSize = 10;

    @Inject
    public VideoListPresenter(VideoListContract.VideoListModel model, VideoListContract.VideoListView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The request is asynchronous; everything after the call to the model happens later, in the
     * subscriber.
     */
    public void loadVideos(final boolean refresh, int chapterId, String name){
        // The adapter is built on the first call only and handed to the view.
        if (adapter == null) {
            adapter = new VideoListAdapter(videos);
            mRootView.setVideoAdapter(adapter);
        }
        // A refresh asks for page 1 and calls setVideoRefreshable(false) until the response
        // decides again. A load-more starts from the current list size.
        if (refresh) {
            loadedCount = 0;
            mRootView.setVideoRefreshable(false);
        } else {
            loadedCount = videos.size();
        }
        // The page number is loadedCount / pageSize + 1 with integer division: 0 items held gives
        // page 1, 20 gives page 3, and 25 also gives page 3.
        mModel.loadVideos(chapterId, name, loadedCount / pageSize + 1, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(VideoShowLoadingConsumer.create(this, refresh))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(VideoHideLoadingAction.create(this, refresh))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VideoItemEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VideoItemEntity>> videoData) {
                        handleVideoResult(videoData);
                    }

                    public void handleVideoResult(BaseJson<List<VideoItemEntity>> videoData) {
                        if (videoData.isSuccess()) {
                            if (videoData.getValue() != null) {
                                // A page shorter than pageSize sets refreshable to true and a full
                                // page sets it to false; with pageSize 10, 7 items gives true and
                                // 10 items gives false.
                                if (videoData.getValue().size() < pageSize) {
                                    mRootView.setVideoRefreshable(true);
                                } else {
                                    mRootView.setVideoRefreshable(false);
                                }
                                // A refresh replaces the whole list and picks tab -2 for an empty
                                // result, or 1 otherwise.
                                if (refresh) {
                                    videos.clear();
                                    videos.addAll(videoData.getValue());
                                    adapter.notifyDataSetChanged();
                                    if (videos.size() <= 0) {
                                        mRootView.setVideoTab(-2);
                                    } else {
                                        mRootView.setVideoTab(1);
                                    }
                                    loadedCount = videos.size();
                                } else {
                                    if (videoData.getValue().size() <= 0) {
                                        // An empty follow-up page shows the end-of-list message
                                        // only when the adapter holds fewer than pageSize items;
                                        // otherwise nothing is shown.
                                        if (adapter.getItemCount() < pageSize) {
                                            mRootView.showMessage("已经到底部啦");
                                        }
                                    } else {
                                        videos.addAll(videoData.getValue());
                                        // loadedCount still holds the size from before the
                                        // request. With 10 held and 10 new, the inserted range
                                        // starts at 10 with count 10, and loadedCount then becomes
                                        // 20.
                                        adapter.notifyItemRangeInserted(loadedCount, videos.size() - loadedCount);
                                        loadedCount = videos.size();
                                    }
                                }
                            } else {
                                // A null value is handled like a short page: refreshable becomes
                                // true, and tab -2 is set only when the adapter is empty.
                                mRootView.setVideoRefreshable(true);
                                if (adapter.getItemCount() <= 0) {
                                    mRootView.setVideoTab(-2);
                                }
                            }
                        } else {
                            // A non-success response with items already shown just posts a
                            // message. With nothing shown, code "-1" selects tab -2 and any other
                            // code selects tab -1.
                            if (adapter.getItemCount() > 0) {
                                mRootView.showMessage("加载失败，请下拉重新加载");
                            } else {
                                if (videoData.getCode().equals("-1")) {
                                    mRootView.setVideoTab(-2);
                                } else {
                                    mRootView.setVideoTab(-1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // After the error handler receives the throwable, tab -1 is set only when
                        // no videos are held, so pages already loaded stay visible.
                        super.onError(e);
                        if (videos.size() <= 0) {
                            mRootView.setVideoTab(-1);
                        }
                    }
                });
    }

    // Runs when the video request is subscribed; only a refresh shows the loading view.
    static void showLoadingOnSubscribe(VideoListPresenter presenter, boolean refresh, Disposable disposable) throws Exception {
        if (refresh) {
            presenter.mRootView.showLoading();
        }
    }

    // Runs after the video request terminates.
    static void hideLoadingOnTerminate(VideoListPresenter presenter, boolean refresh) throws Exception {
        // Non-refresh loads call refreshVideos instead, matching the subscribe side, where only a
        // refresh called showLoading().
        if (refresh) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.refreshVideos();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after BasePresenter's teardown. loadVideos reads
        // errorHandler, so it should not run after this.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
