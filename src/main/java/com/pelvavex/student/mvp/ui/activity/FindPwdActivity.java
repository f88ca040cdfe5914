/*
 * The first step of password recovery: the user enters an 11-character phone number and a
 * verification code, then moves on to ReSetPwdActivity. The code button asks RegisterPresenter for
 * a code, and the next button or the keyboard's Go action submits the phone and code, both with
 * type 2. The presenter answers through three callbacks: showMessage after a code request,
 * setStatus to start the countdown, and showError with the result of the check. VerifyCodeTimer
 * keeps the code button's countdown state. A layout listener watches the root view's height to
 * scroll the form or hide the keyboard.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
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

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.app.utils.VerifyCodeTimer;
import com.pelvavex.student.component.DaggerFindPwdComponent;
import com.pelvavex.student.di.module.CaptchaModule;
import com.pelvavex.student.mvp.contract.CaptchaContract;
import com.pelvavex.student.mvp.presenter.RegisterPresenter;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

public class FindPwdActivity extends com.jess.arms.base.BaseActivity<RegisterPresenter> implements CaptchaContract.CaptchaView {

    @BindView(R.id.phoneET)
    ClearEditText mPhoneET;
    @BindView(R.id.codeET)
    ClearEditText mCodeET;
    @BindView(R.id.codeBtn)
    Button mCodeBtn;
    @BindView(R.id.nextStepBtn)
    Button mNextStepBtn;
    @BindView(R.id.mainSV)
    ScrollView mScrollView;
    @BindView(R.id.rootView)
    View mRootView;

    /**
     * getStringExtra returns null when the extra is missing, and initData checks this with
     * TextUtils.isEmpty, which treats null as empty.
     */
    private String pendingPhone = "";
    private InputMethodManager inputMethodManager;

    //    从启动的 Intent 中读取手机号
    private void readIntentPhone() {
        Intent intent = getIntent();
        pendingPhone = intent.getStringExtra("intent_phone");
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerFindPwdComponent
                .newBuilder()
                .appComponent(appComponent)
                .findPwdModule(new CaptchaModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initData(Bundle bundle) {

        // The phone is read and the watchers are attached before the text is set, so a prefilled
        // 11-character phone fires phoneWatcher, moves focus to the code field and updates the
        // next button.
        readIntentPhone();
        mPhoneET.addTextChangedListener(phoneWatcher);
        mCodeET.addTextChangedListener(codeWatcher);

        if (!TextUtils.isEmpty(pendingPhone)) {
            mPhoneET.setText(pendingPhone);
            mPhoneET.setSelection(pendingPhone.length());
        }

        // Computed once more after prefilling, in case no watcher fired, for example when no phone
        // was passed.
        updateNextButtonState();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs on every layout pass. For example, a root view 1920 px tall with the content view
        // 1100 px tall gives a difference of 820, which is over 100, so the form scrolls; equal
        // heights hide the keyboard.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 根布局与可见区域高度差超过 100 视为软键盘弹出
                if (mRootView.getRootView().getHeight() - mRootView.getHeight() > 100) {
                    adjustForKeyboard(true);
                } else {
                    adjustForKeyboard(false);
                }
            }
        });


        mPhoneET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    mCodeET.requestFocus();
                }
                // Returning false leaves the key event unconsumed, so the keyboard's default
                // handling still runs after the focus move.
                return false;
            }
        });

        mCodeET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The Go action submits the same way as nextStepBtn, reading both fields at the
                // moment of the key press.
                if (i == EditorInfo.IME_ACTION_GO) {
                    String code = mCodeET.getText().toString();
                    String phone = mPhoneET.getText().toString();
                    mPresenter.submitRegistration(phone, code, 2);
                }
                return false;
            }
        });

        // checkCountdown(3, true) decides whether the code button resumes the timer's countdown or
        // is reset to an enabled button with its default text.
        if (VerifyCodeTimer.checkCountdown(3, true)) {
            VerifyCodeTimer.startCountdown(mCodeBtn);
        } else {
            mCodeBtn.setEnabled(true);
            mCodeBtn.setText("获取验证码");
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.hideLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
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


    @Override
    public void showMessage(boolean success, String tips) {
        // Only a failed code request re-enables the button, which onViewClicked disabled; on
        // success the button stays disabled until setStatus starts the countdown.
        hideLoading();
        if (!success) {
            mCodeBtn.setEnabled(true);
            ToastUtils.showToast(TextUtils.isEmpty(tips) ? "验证码获取失败！" : tips);
        }
    }

    @Override
    public void showError(boolean success, String tips) {
        // On success the phone and the entered code are both passed on, the code under
        // "intent_access_secret"; on failure only the tips text is shown.
        if (success) {
            Intent intent = new Intent(this, ReSetPwdActivity.class);
            intent.putExtra("intent_phone", mPhoneET.getText().toString());
            intent.putExtra("intent_access_secret", mCodeET.getText().toString());
            com.jess.arms.utils.ArmsUtils.startActivity(intent);
        } else {
            ToastUtils.showToast(tips);
        }
    }

    @Override
    public void setStatus(long millisInFuture, boolean isSmS) {
        // Both arguments are ignored: the countdown is always started through VerifyCodeTimer with
        // key 3.
        VerifyCodeTimer.checkCountdown(3, false);
        VerifyCodeTimer.startCountdown(mCodeBtn);
    }

    @OnClick({R.id.codeBtn, R.id.nextStepBtn, R.id.backIB})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeBtn:
                // Disabled before the request goes out, so the button cannot be clicked again
                // until showMessage reports a failure or the countdown takes over.
                mCodeBtn.setEnabled(false);
                String phoneNumber = mPhoneET.getText().toString();
                mPresenter.requestCode(phoneNumber, 2);
                break;
            case R.id.nextStepBtn:
                String code = mCodeET.getText().toString();
                String phone = mPhoneET.getText().toString();
                mPresenter.submitRegistration(phone, code, 2);
                break;
            case R.id.backIB:
                onBackPressed();
                break;
        }
    }


    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reaching exactly 11 characters moves the cursor to the code field, and the button
            // state is rechecked on every edit.
            if (editable.length() == 11) {
                mCodeET.requestFocus();
            }
            updateNextButtonState();
        }
    };

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String s = mCodeET.getText().toString();
            // A code of just one space is cleared; the setText call fires this watcher again with
            // "", which ends the cycle without another reset.
            if (s.equals(" ")) {
                mCodeET.setText("");
            }
            updateNextButtonState();
        }
    };

    /**
     * 检查按钮状态
     */
    private void updateNextButtonState() {
        // Both conditions must hold: for example, a 10-character phone or an empty code keeps the
        // button disabled.
        if (mPhoneET.getText().toString().length() == 11 && mCodeET.getText().toString().length() > 0) {
            mNextStepBtn.setEnabled(true);
        } else {
            mNextStepBtn.setEnabled(false);
        }
    }


    // 软键盘弹出时滚动到底部，收起时隐藏输入法
    private void adjustForKeyboard(boolean isShow) {
        // When the keyboard is shown, the form scrolls to the ScrollView's own height as y, which
        // moves toward the bottom. Otherwise an active input method is hidden. Both branches first
        // check that the input method manager exists and is active.
        if (isShow) {
            if (mScrollView != null && inputMethodManager != null && inputMethodManager.isActive()) {
                mScrollView.smoothScrollTo(0, mScrollView.getHeight());
            }
        } else {
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
}
