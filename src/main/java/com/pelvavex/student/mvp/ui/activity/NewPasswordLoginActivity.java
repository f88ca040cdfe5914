/*
 * Sets a new password for the phone number passed in the launching intent and logs in with it: the
 * password and its repeat are read from two fields and sent with the phone number to the
 * presenter's submit. One shared text watcher enables the login button only while both fields hold
 * more than five characters. A global layout listener judges whether the soft keyboard is open
 * from the height gap between this layout and the whole view tree. When the keyboard is open the
 * form scrolls to its end, and when it is closed the keyboard is hidden. The presenter answers
 * through showLoginResult, which picks the next screen from the stored user info.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.GlobalEvent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.NewPasswordLoginComponentImpl;
import com.pelvavex.student.di.module.ErrorBookModule;
import com.pelvavex.student.mvp.contract.LoginContract.LoginView;
import com.pelvavex.student.mvp.presenter.PasswordPresenter;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

public class NewPasswordLoginActivity extends BaseActivity<PasswordPresenter> implements LoginView {


    @BindView(R.id.mainSV)
        ScrollView mScrollView;
    @BindView(R.id.passwdET)
        ClearEditText mPasswdET;
    @BindView(R.id.rePasswdET)
        ClearEditText mRePasswdET;
    @BindView(R.id.loginBTN)
        Button mLoginBTN;
    @BindView(R.id.rootView)
        View mRootView;

    /**
     * Looked up once in initData and checked for null before each use in adjustScrollForKeyboard.
     */
    private InputMethodManager inputMethodManager;

    /*电话号码*/
    private String phone;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        NewPasswordLoginComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setNewPasswordLoginModule(new ErrorBookModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // One watcher can serve both fields because it only reruns updateLoginButton, which reads
        // both fields itself.
        mRePasswdET.addTextChangedListener(passwordWatcher);
        mPasswdET.addTextChangedListener(passwordWatcher);
        updateLoginButton();
        loadPhoneFromIntent();


        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height gap is taken as the keyboard's height: 1920 - 1200 = 720 > 100 px
                // counts as open, and a gap of 0 counts as closed; this runs on every layout pass.
                int heightDiff = mRootView.getRootView().getHeight() - mRootView.getHeight();
                if (heightDiff > 100) {
                    adjustScrollForKeyboard(true);
                } else {
                    adjustScrollForKeyboard(false);
                }
            }
        });

        mPasswdET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mRePasswdET.requestFocus();
                }
                // Returning false leaves the action to the default handling after focus moves.
                return false;
            }
        });

        mRePasswdET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String password = mPasswdET.getText().toString();
                    String rePassword = mRePasswdET.getText().toString();
                    // Go submits without checking the length rule that enables the login button.
                    mPresenter.submit(phone,password,rePassword);
                }
                return false;
            }
        });

    }

    private void loadPhoneFromIntent() {
        Intent intent = getIntent();
        // getStringExtra returns null when the intent has no "intent_phone" extra, and that null
        // is then passed to submit as the phone.
        phone = intent.getStringExtra("intent_phone");

    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this, "正在登录中");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.backIB, R.id.loginBTN})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backIB:
                // backIB has no field; it is bound only for this click.
                onBackPressed();
                break;

            case R.id.loginBTN:
                // The texts are read at click time, so the latest input is submitted.
                final String password = mPasswdET.getText().toString();
                final String rePassword = mRePasswdET.getText().toString();
                mPresenter.submit(phone,password,rePassword);
                break;
        }

    }

    /**
     * 根据键盘状态调整滚动试图
     *
     * @param visible 键盘是否弹出
     */
    private void adjustScrollForKeyboard(boolean visible) {
        if (visible) {

            if (mScrollView != null && inputMethodManager != null && inputMethodManager.isActive()) {
                // Scrolling to the scroll view's own height moves it as far down as its content
                // allows, bringing the lower fields and the login button above the keyboard.
                mScrollView.smoothScrollTo(0, mScrollView.getHeight());
            }
        } else {
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                // Hides the keyboard for this window using the decor view's token; flag 0 adds no
                // extra conditions.
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the keyboard is not left open once the screen is gone.
        adjustScrollForKeyboard(false);
    }


    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            updateLoginButton();
        }
    };

    /**
     * 更新登录按钮的可用状态
     */
    private void updateLoginButton() {
        // Both fields need at least six characters: "123456" with "12345" keeps the button off,
        // because the second has only five; the two texts are not compared here.
        if (mRePasswdET.getText().toString().length() > 5 && mPasswdET.getText().toString().length() > 5) {
            mLoginBTN.setEnabled(true);
        } else {
            mLoginBTN.setEnabled(false);
        }

    }

    @Override
    public void getGlobalEvent(GlobalEvent event) {

    }

    @Override
    public void showLoginResult(boolean result, String message) {

        if (result){
            // After success, needInfo other than 2 goes to InfoSettingActivity and 2 goes to
            // MainUiActivity. This screen closes in both cases; a refusal is told and closes the
            // loading dialog.
            if (UserSession.getInstance().getUserInfo().getBaseInfo().getNeedInfo() != 2){
                Intent intent = new Intent();
                intent.setClass(this,InfoSettingActivity.class);
                startActivity(intent);
            } else {
                ArmsUtils.startActivity(NewPasswordLoginActivity.this, MainUiActivity.class);
            }
            finish();
        } else {
            hideLoading();
            showMessage(message);
        }

    }
}
