/*
 * Entry screen that waits two seconds and then sends the user to phone login, profile completion
 * or the main screen, depending on the stored session. A relaunch that only brings an existing
 * task to the front is caught in initView. initView then finishes at once and sets broughtToFront,
 * so initData skips all work; this relies on initView running before initData. While the delay
 * runs, initData refreshes push registration and the exercise entry status. For a logged-in user
 * it also signs in to analytics and refreshes the user info.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerSplashComponent;
import com.pelvavex.student.di.module.SplashModule;
import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.pelvavex.student.app.manager.ExerciseStatusManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.TopicContract;
import com.pelvavex.student.mvp.presenter.ExercisePresenter2;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

/**
 * Splash 页面加载
 */
public class SplashActivity extends com.jess.arms.base.BaseActivity<ExercisePresenter2> implements TopicContract.TopicView {

    /**
     * When a MSG_NAVIGATE message is handled, this opens the main screen and closes the splash;
     * onDestroy removes pending ones so no navigation happens after the activity is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_NAVIGATE) {
                com.jess.arms.utils.ArmsUtils.startActivity(SplashActivity.this, MainUiActivity.class);
                SplashActivity.this.finish();
            }
        }
    };

    /** handler 消息*/
    private static final int MSG_NAVIGATE = 101;
    /**
     * Set by initView when the launch only brought an existing task forward; initData reads it to
     * skip startup work.
     */
    private boolean broughtToFront = false;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set, which is why this
        // sits in initView and not in initData.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent= getIntent();
        int flags=intent.getFlags();
        // When the task already exists and is only brought forward, this splash instance is not
        // needed and closes without a layout; 0 is returned where a layout id would go.
        if ((flags& Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0) {
            finish();
            broughtToFront = true;
            return 0;
        }

        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (broughtToFront) {
            return;
        }
        PushRegistrationManager.getInstance().onPushIdentityChanged();

        // After two seconds: a logged-in user with loaded info goes to InfoSettingActivity unless
        // getNeedInfo returns 2, in which case MainUiActivity opens. For example, a value of 0 or
        // 1 leads to InfoSettingActivity. Without a session or without user info,
        // PhoneLoginActivity opens. Every path then finishes the splash.
        RxUtils.runAfterDelay(2, TimeUnit.SECONDS, SplashActivity.this, new RxUtils.TimerCallback() {
            @Override
            public void onTimeout() {
                // Both conditions are required; a session flag with no user info is routed like a
                // logged-out user.
                if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUserInfo() != null) {
                    if (UserSession.getInstance().getUserInfo().getBaseInfo().getNeedInfo() != 2) {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, InfoSettingActivity.class);
                        startActivity(intent);
                    } else {
                        com.jess.arms.utils.ArmsUtils.startActivity(SplashActivity.this, MainUiActivity.class);
                    }
                } else {
                    com.jess.arms.utils.ArmsUtils.startActivity(SplashActivity.this, PhoneLoginActivity.class);
                }
                finish();
            }
        });

        ExerciseStatusManager.getInstance().refreshEntranceStatus();
        ExerciseStatusManager.getInstance().reset();

        // Same check as the timer path; the phone number from the user info becomes the analytics
        // profile id before the info is refreshed.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUserInfo() != null) {
            MobclickAgent.onProfileSignIn(UserSession.getInstance().getUserInfo().getTel());
            UserSession.getInstance().refreshUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(MSG_NAVIGATE);
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only checks for null; the message is not shown on this screen.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
