/*
 * Builds RxJava transformers that callers compose onto their streams. applySchedulers and
 * loadingTransformer run upstream work on the io scheduler and deliver results on the main thread.
 * Both end with bindLifecycle, which cuts the stream off through takeUntil when the view's
 * lifecycle signals ON_DESTROY. destroyed turns that lifecycle event into an Observable, and
 * runAfterDelay uses the same binding for a one-shot timer.
 */
package com.pelvavex.student.app.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jess.arms.mvp.IView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx线程切换、加载状态与生命周期绑定
 */
public class RxUtils {

    /**
     * Work on the io scheduler, results on the main thread, stopped when the view is destroyed.
     * The loading state is left to the caller.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The binding is applied last, so when it fires it disposes everything above it,
                // the thread switches included.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.<T>bindLifecycle(view));
            }
        };
    }

    /**
     * As applySchedulers, and the view shows its loading state from subscription until the stream
     * ends, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> loadingTransformer(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscription travels upward, so subscribing starts at the later
                // subscribeOn(mainThread): showLoading runs on the main thread, and only the
                // source above the first subscribeOn moves to io.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                view.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                view.hideLoading();
                            }
                        })
                        .compose(RxUtils.<T>bindLifecycle(view));
            }
        };
    }

    /**
     * Ends the stream when the view's lifecycle reaches ON_DESTROY. A view without a lifecycle
     * (not an activity or fragment) leaves the stream as it is.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Any other view's stream runs until it ends or the caller disposes it.
                if (!(view instanceof LifecycleOwner)) {
                    return upstream;
                }
                // At the first item from destroyed, takeUntil completes the stream downstream and
                // disposes upstream.
                return upstream.takeUntil(destroyed((LifecycleOwner) view));
            }
        };
    }

    /**
     * Emits once when the owner is destroyed, or at once when it already is.
     */
    private static Observable<Object> destroyed(final LifecycleOwner owner) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                final Lifecycle lifecycle = owner.getLifecycle();
                // An owner already DESTROYED would never send ON_DESTROY to a new observer, so
                // this case emits right away.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                final GenericLifecycleObserver observer = new GenericLifecycleObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            emitter.onNext(event);
                        }
                    }
                };
                lifecycle.addObserver(observer);
                // When takeUntil disposes this source, the observer is removed so the owner no
                // longer holds the emitter.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        lifecycle.removeObserver(observer);
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls back once on the main thread after the delay, unless the view is destroyed first.
     */
    public static void runAfterDelay(long delay, TimeUnit unit, IView view, final TimerCallback callback) {
        // Observable.timer ticks on the computation scheduler, and observeOn moves the callback to
        // the main thread. The Disposable is not kept, so only the view's destruction cancels the
        // wait, and a view that is not a LifecycleOwner gets the callback regardless.
        Observable.timer(delay, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<Long>bindLifecycle(view))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A null callback still lets the timer run; nothing happens when it fires.
                        if (callback != null) {
                            callback.onTimeout();
                        }
                    }
                });
    }

    /**
     * The versionName of this app's package, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        return com.jess.arms.utils.DeviceUtils.getVersionName(context);
    }

    /**
     * runAfterDelay calls this once, on the main thread, when the delay ends.
     */
    public interface TimerCallback {
        void onTimeout();
    }
}
