/*
 * First login screen. The user enters an 11-character phone number, and
 * PhoneCodePresenter.sendCode is called with it from the button or the keyboard's Go key. The
 * field is prefilled from UserSession, and a launch with enter type "401" first shows an
 * expired-login notice. On success, showResult sends the number on to NewPasswordLoginActivity or
 * PasswordLoginActivity depending on whether the message is empty; on failure it shows the
 * message. Back is intercepted to offer leaving the whole app, and a layout listener scrolls the
 * form or hides the keyboard as the password screen does.
 */
package com.pelvavex.student.mvp.ui.activity;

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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.component.DaggerPhoneLoginComponent;
import com.pelvavex.student.di.module.CodeModule;
import com.pelvavex.student.mvp.contract.CodeContract;
import com.pelvavex.student.mvp.presenter.PhoneCodePresenter;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

public class PhoneLoginActivity extends BaseActivity<PhoneCodePresenter>
        implements CodeContract.CodeView {
    /**
     * Holds the number last sent to the presenter. It is overwritten from the field on every send,
     * so showResult forwards the number that was actually submitted.
     */
    private String phoneNumber;

    @BindView(R.id.loginBTN)
    Button mButton;

    @BindView(R.id.phoneET)
    ClearEditText mEditText;

    @BindView(R.id.mainSV)
    ScrollView mScrollView;

    private InputMethodManager inputMethodManager;

    /**
     * Compared with the intent_enter_type extra. A caller passing this value gets the
     * expired-login dialog in front of the form.
     */
    public static final String EXPIRED_CODE = "401";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhoneLoginComponent.builder()
                .setAppComponent(appComponent)
                .setDataModule(new CodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String enter_type = getIntent().getStringExtra("intent_enter_type");

        phoneNumber = UserSession.getInstance().getUserInfo().getTel();
        // The dialog is only a notice: confirming just dismisses it, and the user stays on this
        // form.
        if (!TextUtils.isEmpty(enter_type) && EXPIRED_CODE.equals(enter_type)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("登录已失效，请重新登录");
            builder.cancelable(true);
            builder.positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            builder.build().show();
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            mEditText.setText(phoneNumber);
            // The cursor is placed after the prefilled number, so typing appends to it instead of
            // inserting at the start.
            mEditText.setSelection(phoneNumber.length());
        }
        // The watcher is added after setText, so the prefill does not trigger it. The button state
        // is therefore computed explicitly on the next line.
        mEditText.addTextChangedListener(phoneWatcher);
        updateButtonState();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Same keyboard heuristic as the password screen. A height gap of more than 100
                // pixels between the window root and the ScrollView counts as the keyboard being
                // shown.
                int heightDiff = mScrollView.getRootView()
                        .getHeight()
                        - mScrollView.getHeight();
                if (heightDiff > 100) {
                    toggleScroll(true);
                } else {
                    toggleScroll(false);
                }


            }
        });

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // The Go key sends the current text without the 11-character check that gates
                    // the button.
                    phoneNumber = mEditText.getEditableText().toString();
                    mPresenter.sendCode(phoneNumber);
                }
                return false;
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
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

    /**
     * Back never just closes this screen. It always asks first, and confirming exits the app
     * through ArmsUtils.exitApp.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                com.jess.arms.utils.ArmsUtils.exitApp();
            }
        }).title((CharSequence) "退出应用？");
        builder.negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.build().show();
    }

    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButtonState();
        }
    };

    private void updateButtonState() {
        int length = mEditText.getText().toString().length();
        // Only exactly 11 characters enable the button: 10 or 12 both leave it disabled.
        // Characters are counted, not digits, so any 11-character text passes.
        if (length == 11) {
            mButton.setEnabled(true);
        } else {
            mButton.setEnabled(false);
        }
    }

    @OnClick({R.id.loginBTN})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBTN:
                phoneNumber = mEditText.getText().toString();
                mPresenter.sendCode(phoneNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(int status, String msg) {
        // A status of 1 moves on. A non-empty msg selects NewPasswordLoginActivity, and an empty
        // or null one selects PasswordLoginActivity; either receives the number under
        // intent_phone. This screen is not finished, so Back from there returns here.
        if (status == 1) {
            Intent in = new Intent();

            in.putExtra("intent_phone", phoneNumber);

            if (!TextUtils.isEmpty(msg)) {
                in.setClass(PhoneLoginActivity.this, NewPasswordLoginActivity.class);
            } else {
                in.setClass(PhoneLoginActivity.this, PasswordLoginActivity.class);
            }

            startActivity(in);
        }else{
               // Any other status shows msg as a short message and keeps the user on this form.
               com.jess.arms.utils.ArmsUtils.makeText(this,msg);
        }
    }

    /**
     * Scrolls to the bottom of the form while the keyboard is up and hides the keyboard otherwise.
     * Both branches do nothing unless the input method manager reports itself active.
     */
    private void toggleScroll(boolean show) {
        if (show) {
            if (mScrollView == null || inputMethodManager == null || !inputMethodManager.isActive()) {
                return;
            }
            mScrollView.smoothScrollTo(0, mScrollView.getHeight());
        } else {
            if (inputMethodManager == null || !inputMethodManager.isActive()) {
                return;
            } else {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
}
