/*
 * Runs the screen where the user enters a new password twice, after an earlier screen has verified
 * their phone. initData reads the phone, access secret and third-party entity from the Intent. Two
 * text watchers keep the confirm button enabled only while both fields are long enough. Tapping
 * confirm hands both entries to the presenter's submitRegistration. The presenter then calls
 * onAuthResult, which opens either the class-switch screen or the main screen on success, or the
 * password-login screen on failure.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.component.SetPasswordComponent;
import com.pelvavex.student.di.module.SetPasswordModule;
import com.pelvavex.student.mvp.contract.AccountContract2;
import com.pelvavex.student.mvp.presenter.AccountPresenter2;
import com.pelvavex.student.mvp.model.entity.ThirdEntity;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.GlobalEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

/**
 * 输入密码
 */

public class SetPasswordActivity extends BaseActivity<AccountPresenter2> implements AccountContract2.AccountView {

    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.firstPasswdET)
    ClearEditText mFirstPasswdET;
    @BindView(R.id.secondPasswdET)
    ClearEditText mSecondPasswdET;
    @BindView(R.id.confirmBTN)
    Button mConfirmBTN;
    /**
     * Starts at 1 and is overwritten from the Intent in initData. It is read back only through
     * getRetryCount.
     */
    private int type = 1;
    private String phone;
    /**
     * accessSecret and thirdEntity are not used on this screen. They are forwarded unchanged to
     * submitRegistration.
     */
    private String accessSecret = "";
    private ThirdEntity thirdEntity;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dependency injection runs here, and mPresenter is assigned by inject(this). The click
        // and result callbacks below rely on it.
        SetPasswordComponent.builder()
                .appComponent(appComponent)
                .module(new SetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to type 1. The string and serializable extras come back null
        // when absent.
        type = getIntent().getIntExtra("intent_type_key", 1);
        String title = getIntent().getStringExtra("intent_title_key");
        phone = getIntent().getStringExtra("intent_phone");
        accessSecret = getIntent().getStringExtra("intent_access_secret");
        thirdEntity = (ThirdEntity) getIntent().getSerializableExtra("intent_third_entity");
        mCommonTB.setTitleText(title);
        // The watchers are attached before the first updateConfirmButton call. From then on, every
        // edit in either field recomputes the button state.
        mFirstPasswdET.addTextChangedListener(firstPasswordWatcher);
        mSecondPasswdET.addTextChangedListener(secondPasswordWatcher);
        updateConfirmButton();
    }

    // 两次输入都超过5位时才可确认
    private void updateConfirmButton() {
        String firstPWD = mFirstPasswdET.getText().toString();
        String secondPWD = mSecondPasswdET.getText().toString();
        // Each entry needs at least six characters. For example, "12345" with "123456" keeps the
        // button disabled, and "123456" in both enables it. The two entries are not compared here.
        if (firstPWD.length() > 5 && secondPWD.length() > 5) {
            mConfirmBTN.setEnabled(true);
        } else {
            mConfirmBTN.setEnabled(false);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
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

    private TextWatcher firstPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 只输入一个空格时清空
            if (mFirstPasswdET.getText().toString().equals(" ")) {
                // setText("") fires afterTextChanged again. On that second pass the text is empty
                // rather than " ", so the recursion stops after one extra call.
                mFirstPasswdET.setText("");
            }
            // This runs after the possible clear, so the button reflects the final text.
            updateConfirmButton();
        }
    };


    private TextWatcher secondPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 只输入一个空格时清空
            if (mSecondPasswdET.getText().toString().equals(" ")) {
                // Same single-space clearing as the first field, and it re-enters this watcher
                // once the same way.
                mSecondPasswdET.setText("");
            }
            updateConfirmButton();
        }
    };

    @OnClick({R.id.confirmBTN})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBTN:
                // Both raw entries are sent as typed. Any matching or validation of password
                // against confirmPD happens inside submitRegistration.
                String password = mFirstPasswdET.getText().toString();
                String confirmPD = mSecondPasswdET.getText().toString();
                mPresenter.submitRegistration(phone,password,confirmPD,accessSecret,thirdEntity);
                break;
            default:
        }
    }


    @Override
    public void onAuthResult(boolean aBoolean, String s) {
        // The GlobalEvent is posted before the result is checked, so listeners receive it on both
        // success and failure.
        EventBus.getDefault().post(new GlobalEvent(-2));
        if (aBoolean) {
            // A class id of 0 sends the user to SwitchCourseActivity with enter type 1. Any other
            // id goes straight to MainUiActivity.
            if (UserSession.getInstance().getClassId() == 0){  //没有班级时跳转到切换班级界面
                Intent intent = new Intent();
                intent.setClass(SetPasswordActivity.this,SwitchCourseActivity.class);
                intent.putExtra("intent_enter_type",1);
                startActivity(intent);
            }else {
                ArmsUtils.startActivity(SetPasswordActivity.this, MainUiActivity.class);
            }
            // The activity finishes only on success.
            finish();
        } else {
            // On failure this screen stays in the back stack. The password-login screen opens on
            // top of it with the phone prefilled.
            ToastUtils.showToast(s);
            Intent intent = new Intent();
            intent.setClass(this, NewPasswordLoginActivity.class);
            intent.putExtra("intent_phone", phone);
            startActivity(intent);
        }
    }

    @Override
    public int getRetryCount() {
        // Returns the Intent's type extra, which defaults to 1.
        return type;
    }

}
