/*
 * Lets the user enter a new password twice and sends it, with the phone and access secret taken
 * from intent extras, to RegisterPresenter2; the outcome returns through showLoginResult. Text
 * watchers enable the confirm button only when both entries have at least six characters. A global
 * layout listener infers whether the soft keyboard is shown from the difference in view heights,
 * and then scrolls the form or hides the keyboard. The listeners installed in initData read the
 * bound view fields, so those fields must already be set when it runs.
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
import com.pelvavex.student.component.DaggerResetPwdComponent;
import com.pelvavex.student.di.module.LoginModule2;
import com.pelvavex.student.mvp.contract.LoginContract2;
import com.pelvavex.student.mvp.presenter.RegisterPresenter2;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

import org.simple.eventbus.EventBus;

/**
 * Screen for entering a new password twice. The confirm button and the IME "Go" action both pass
 * the phone, both entries and the access secret to mPresenter.register.
 */
public class ReSetPwdActivity extends BaseActivity<RegisterPresenter2> implements
    LoginContract2.LoginView {
    @BindView(R.id.firstPasswdET)
    ClearEditText mFirstPasswdET;

    @BindView(R.id.secondPasswdET)
    ClearEditText mSecondPasswdET;

    @BindView(R.id.confirmBTN)
    Button mConfirmBTN;

    @BindView(R.id.mainSV)
    ScrollView mScrollView;

    @BindView(R.id.rootView)
    View mRootView;

    /**
     * phone starts null and accessSecret starts empty, but initData overwrites both with intent
     * extras, which are null when an extra is absent.
     */
    private String phone, accessSecret = "";
    private InputMethodManager inputMethodManager;

    @Override public void setupActivityComponent(AppComponent appComponent) {
        DaggerResetPwdComponent.builder().setAppComponent(appComponent).setDataModule(new LoginModule2(this)).build().inject(this);
    }

    @Override public int initView(Bundle savedInstanceState) {
        return R.layout.activity_re_set_pwd;
    }

    @Override public void initData(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("intent_phone");
        accessSecret = getIntent().getStringExtra("intent_access_secret");
        // The watchers are attached before the first updateConfirmButton call, so the button
        // starts disabled while the fields are still empty.
        mFirstPasswdET.addTextChangedListener(firstPasswdWatcher);
        mSecondPasswdET.addTextChangedListener(secondPasswdWatcher);
        updateConfirmButton();
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A gap above 100 pixels between the window root and rootView counts as an open
                // keyboard. For example, a 1920-pixel root over a 1180-pixel rootView gives 740,
                // so the form scrolls; a gap of 100 or less leads to a request to hide the
                // keyboard.
                int softKeyboardHeight = 100;
                int heightDiff = mRootView.getRootView().getHeight() - mRootView.getHeight();

                if (heightDiff > softKeyboardHeight) {
                    handleKeyboardVisibility(true);
                }else {
                    handleKeyboardVisibility(false);
                }
            }
        });
        mFirstPasswdET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId== EditorInfo.IME_ACTION_NEXT) {
                    mSecondPasswdET.requestFocus();
                }
                // Returning false keeps the editor's default action handling after the focus move.
                return false;
            }
        });
        mSecondPasswdET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path sends whatever both fields hold, whether or not the confirm button is
                // currently enabled.
                if (actionId== EditorInfo.IME_ACTION_GO) {
                    String first = mFirstPasswdET.getText().toString();
                    String second = mSecondPasswdET.getText().toString();
                    mPresenter.register(phone, first, second, accessSecret);
                }
                return false;
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @Override public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override public void killMyself() {
        finish();
    }

    /**
     * Both ids share one handler and are told apart by view id.
     */
    @OnClick({R.id.backIB, R.id.confirmBTN})
    public void onViewClick(View v) {
        switch(v.getId()) {
            case R.id.backIB:
                onBackPressed();
                break;
            case R.id.confirmBTN:
                String first = mFirstPasswdET.getText().toString();
                String second = mSecondPasswdET.getText().toString();
                mPresenter.register(phone, first, second, accessSecret);
                break;
        }
    }
    private TextWatcher firstPasswdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only text that is exactly one space is cleared. setText re-enters this watcher with
            // an empty string, which does not match, so the re-entry stops after one extra pass.
            if (mFirstPasswdET.getText().toString().equals(" ")) {
                mFirstPasswdET.setText("");
            }
            updateConfirmButton();
        }
    };
    private TextWatcher secondPasswdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same single-space rule as the first field; updateConfirmButton runs on both passes.
            if (mSecondPasswdET.getText().toString().equals(" ")) {
                mSecondPasswdET.setText("");
            }
            updateConfirmButton();
        }
    };

    /**
     * Length > 5 means at least six characters: "abc123" in both fields enables the button, while
     * "abc12" in either field disables it. The two entries are not compared here.
     */
    private void updateConfirmButton() {
        if (mFirstPasswdET.getText().toString().length() > 5 &&
                mSecondPasswdET.getText().toString().length() > 5) {
            mConfirmBTN.setEnabled(true);
        }else {
            mConfirmBTN.setEnabled(false);
        }
    }

    @Override
    public void showLoginResult(boolean result, String msg) {
        // Posted before branching, so listeners receive it on success and on failure alike.
        EventBus.getDefault().post(new GlobalEvent(-2));
        if (result) {
            // A needInfo other than 2 leads to InfoSettingActivity, and exactly 2 leads straight
            // to MainUiActivity; this screen finishes itself only on this success path.
            if (UserSession.getInstance().getUserInfo().getBaseInfo().getNeedInfo() != 2) {
                Intent intent = new Intent();
                intent.setClass(this, InfoSettingActivity.class);
                startActivity(intent);
            }else {
                ArmsUtils.startActivity(this, MainUiActivity.class);
            }
            finish();
        }else {
            ToastUtils.showToast(msg);
            Intent intent = new Intent();
            intent.setClass(this, PasswordLoginActivity.class);
            // If a PasswordLoginActivity already exists in the task, FLAG_ACTIVITY_CLEAR_TOP
            // closes every activity above it, this one included; otherwise this screen stays
            // beneath the new one. The phone goes under the same intent_phone key this screen
            // reads.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("intent_phone", phone);
            startActivity(intent);
        }
    }

    private void handleKeyboardVisibility(boolean visibility) {
        if (visibility) {
            // mScrollView is null once bindings are cleared, hence the check. Scrolling to a y
            // equal to the view's own height moves the content toward its end, keeping the lower
            // fields and the button above the keyboard.
            if (mScrollView != null && inputMethodManager != null && inputMethodManager.isActive()) {
                mScrollView.smoothScrollTo(0, mScrollView.getHeight());
            }
        }else {
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                // Uses the decor view's window token, so hiding works whichever field holds focus.
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
}
