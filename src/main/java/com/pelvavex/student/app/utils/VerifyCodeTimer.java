/*
 * Keeps per-type countdowns for the send-code button that survive leaving a screen. checkCountdown
 * records or checks a deadline in a static SparseArray and remembers the type. startCountdown then
 * reads that type's deadline and drives one shared CountDownTimer that relabels the button. The
 * calls must come in that order, because startCountdown uses whatever type the last checkCountdown
 * set. Deadlines are never removed, and only one button counts down at a time.
 */
package com.pelvavex.student.app.utils;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.SparseArray;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 验证码按钮60秒倒计时。倒计时按类型记录，离开页面后再进入时继续计时
 */
public class VerifyCodeTimer {

    private static final long COUNTDOWN_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;
    private static final String DEFAULT_TEXT = "获取验证码";

    /**
     * End of the countdown for each type, on the elapsedRealtime clock.
     */
    private static final SparseArray<Long> deadlines = new SparseArray<>();
    /**
     * The type named by the last checkCountdown call; startCountdown runs its countdown.
     */
    private static int currentType;
    private static CountDownTimer timer;

    /**
     * With resume true, tells whether a countdown of this type is still running (a screen shown
     * again continues it). With resume false, starts a new 60 s countdown for the type and
     * returns true.
     */
    public static boolean checkCountdown(int type, boolean resume) {
        currentType = type;
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so a stored
        // deadline still holds when the screen returns.
        long now = SystemClock.elapsedRealtime();
        if (!resume) {
            // Overwrites any running deadline, so a new request starts again at 60 s.
            deadlines.put(type, now + COUNTDOWN_MILLIS);
            return true;
        }
        Long deadline = deadlines.get(type);
        // A type never started gives null and so false, and a deadline equal to now counts as
        // ended.
        return deadline != null && deadline > now;
    }

    /**
     * Disables the button and shows "重新获取(Ns)" each second until the countdown of the current
     * type ends, then enables it with "获取验证码". Only one button counts at a time.
     */
    public static void startCountdown(TextView button) {
        // The old timer is cancelled first, so a button from an earlier screen stops ticking when
        // another takes over.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Long deadline = deadlines.get(currentType);
        // Remaining time comes from the stored deadline, not from a fresh 60 s. For example,
        // returning 23.4 s after a request leaves 36600 ms.
        long remaining = deadline == null ? 0 : deadline - SystemClock.elapsedRealtime();
        if (remaining <= 0) {
            button.setEnabled(true);
            button.setText(DEFAULT_TEXT);
            return;
        }
        // The timer holds the view only weakly. If the view is gone at a tick, the timer cancels
        // itself.
        final WeakReference<TextView> buttonRef = new WeakReference<>(button);
        button.setEnabled(false);
        // Rounds up to whole seconds: 36600 ms shows 37s and 60000 ms shows 60s. The label is set
        // here because the first tick comes from the timer.
        button.setText("重新获取(" + ((remaining + 999) / 1000) + "s)");
        timer = new CountDownTimer(remaining, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView view = buttonRef.get();
                if (view == null) {
                    cancel();
                    return;
                }
                view.setText("重新获取(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                TextView view = buttonRef.get();
                if (view != null) {
                    view.setEnabled(true);
                    view.setText(DEFAULT_TEXT);
                }
                // Cleared so the next startCountdown has no finished timer to cancel.
                timer = null;
            }
        };
        timer.start();
    }
}
