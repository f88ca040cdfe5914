/*
 * Wraps RxJava timers: a one-shot delay and a repeating interval, both delivering ticks to a
 * TickListener on the Android main thread. Both methods store their subscription in one static
 * Disposable, so cancelTimer cancels only the most recently subscribed timer. Starting a new timer
 * overwrites the field without disposing the previous one. The interval also ends through
 * RxUtils.bindLifecycle tied to the given view.
 */
package com.pelvavex.student.app.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 定时器封装类，使用RxJava进行封装
 * 单次延时回调使用startTimer()方法
 * 周期回调使用startInterval()方法
 * 回调都在UI线程执行
 */
public class RxTimerUtils {

  private static Disposable timerDisposable;

  public static void startTimer(long delay, final TickListener listener) {
    // Emits the single value 0 after delay milliseconds and then completes. Completion or an error
    // calls cancelTimer only while the shared field still holds this timer.
    Observable.timer(delay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {

          // Remembers this subscription so a completed one-shot does not dispose a newer timer
          // that has since replaced the shared field.
          private Disposable self;

          @Override public void onSubscribe(@NonNull Disposable d) {
            self = d;
            timerDisposable = d;
          }

          @Override public void onNext(@NonNull Long aLong) {
            notifyTick(aLong);
          }

          @Override public void onError(@NonNull Throwable e) {
            if (timerDisposable == self) cancelTimer();
          }

          @Override public void onComplete() {
            if (timerDisposable == self) cancelTimer();
          }

          public void notifyTick(@NonNull Long aLong) {
            if (listener != null) {
              listener.onTick(aLong);
            }
          }
        });
  }

  public static void startInterval(long interval, final TickListener listener,
      com.jess.arms.mvp.IView lifeCycle) {
    // Emits 0, 1, 2 and so on, with the first value after one full interval, and keeps going until
    // it is disposed or the lifecycle binding ends it.
    Observable.interval(interval, TimeUnit.MILLISECONDS)
        .compose(RxUtils.bindLifecycle(lifeCycle))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {

          @Override public void onSubscribe(@NonNull Disposable d) {

            // Overwrites the shared field, so an earlier one-shot can no longer be reached through
            // cancelTimer.
            timerDisposable = d;
          }

          @Override public void onNext(@NonNull Long aLong) {

            notifyTick(aLong);
          }

          @Override public void onError(@NonNull Throwable e) {
          }

          @Override public void onComplete() {
          }

          public void notifyTick(@NonNull Long aLong) {
            if (listener != null) {
              listener.onTick(aLong);
            }
          }
        });
  }

  /**
   * 取消定时器
   */
  public static void cancelTimer() {
    // Safe to call repeatedly or with no timer started: a null or already-disposed subscription is
    // skipped.
    if (timerDisposable != null && !timerDisposable.isDisposed())
      timerDisposable.dispose();
  }

  /**
   * Receives the emitted value: 0 for the one-shot timer, and the running tick index for the
   * interval.
   */
  public interface TickListener {
    void onTick(long time);
  }
}
