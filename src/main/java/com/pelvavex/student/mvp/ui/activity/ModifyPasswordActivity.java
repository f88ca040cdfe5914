/*
 * Lets a user change a password by typing the old password, a new one and the new one again, and
 * passes all three strings unchanged to the presenter's changePassword. Three text watchers keep
 * the confirm button enabled only while every field holds more than five characters. Each watcher
 * also empties its field when the field holds a single space and nothing else. The keyboard's Next
 * action moves focus from the old field to the new field to the repeat field, and the Go action on
 * the last field submits the same way the button does. The presenter reports back through
 * showResult, which either closes the screen or shows the given message.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.component.ModifyPasswordComponent;
import com.pelvavex.student.di.module.ResetPasswordModule;
import com.pelvavex.student.mvp.contract.ResetPasswordContract.ResetPasswordView;
import com.pelvavex.student.mvp.presenter.ChangePasswordPresenter;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

public class ModifyPasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ResetPasswordView {


    @BindView(R.id.resultRIL)
        ResultInfoLayout mResultInfoLayout;  /*结果提示布局*/
    @BindView(R.id.oldPwdCET)
        ClearEditText mOldPwdCET;            /*原始密码*/
    @BindView(R.id.newPwd1CET)
        ClearEditText mNewPwd1CET;           /*密码*/
    @BindView(R.id.newPwd2CET)
        ClearEditText mRePwdCET;             /*重复密码*/
    @BindView(R.id.sureBTN)
        Button mSureBTN;                     /*确定*/

    /**
     * Injects mPresenter through a component built from the app component and a module that wraps
     * this activity as the view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ModifyPasswordComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new ResetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Each field gets its own watcher so that the single-space check empties the field that
        // changed.
        mOldPwdCET.addTextChangedListener(oldPwdWatcher);
        mNewPwd1CET.addTextChangedListener(newPwdWatcher);
        mRePwdCET.addTextChangedListener(rePwdWatcher);
        // Run once here so the button starts disabled for the empty form, before any typing fires
        // a watcher.
        updateSubmitButton();

        mOldPwdCET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mNewPwd1CET.requestFocus();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after focus moves.
                return false;
            }
        });

        mNewPwd1CET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mRePwdCET.requestFocus();
                }
                return false;
            }
        });

        mRePwdCET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Go submits without checking the length rule that updateSubmitButton applies to
                // the button.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    mPresenter.changePassword(mOldPwdCET.getText().toString(),
                            mNewPwd1CET.getText().toString(),
                            mRePwdCET.getText().toString());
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

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // checkNotNull throws on a null intent before startActivity is reached.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.sureBTN)
    public void onClick(View view) {

        // Only sureBTN is routed to this method, so the switch has one case; the field texts are
        // read at click time.
        switch (view.getId()) {
            case R.id.sureBTN:
                mPresenter.changePassword(mOldPwdCET.getText().toString(),
                        mNewPwd1CET.getText().toString(),
                        mRePwdCET.getText().toString());
                break;

        }
    }

    @Override
    public void showResult(boolean result, String message) {
        // On success a fixed text is shown with makeTextLong and the activity finishes; otherwise
        // the presenter's message is shown and the form keeps its input for another try.
        if (result){
            ArmsUtils.makeTextLong(ModifyPasswordActivity.this,"修改成功！");
            finish();
        } else {
            ArmsUtils.makeText(ModifyPasswordActivity.this,message);
        }
    }



    /**
     * Field initializers run when the activity is constructed, so this watcher exists before
     * initData registers it.
     */
    private TextWatcher oldPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only text that is exactly one space is emptied, so " a" stays as typed; setText("")
            // fires this watcher again, but "" no longer equals " ", so it stops after one extra
            // pass.
            if (mOldPwdCET.getText().toString().equals(" ")) {
                mOldPwdCET.setText("");
            }
            updateSubmitButton();
        }
    };

    private TextWatcher newPwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mNewPwd1CET.getText().toString().equals(" ")) {
                mNewPwd1CET.setText("");
            }
            updateSubmitButton();
        }
    };

    private TextWatcher rePwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mRePwdCET.getText().toString().equals(" ")) {
                mRePwdCET.setText("");
            }
            updateSubmitButton();
        }
    };

    /**
     * More than five means at least six characters in each of the three fields: "abc123" (6)
     * passes and "abc12" (5) keeps the button off; the new password is not compared with its
     * repeat here.
     */
    private void updateSubmitButton() {
        if (mOldPwdCET.getText().toString().length() > 5 &&
                mNewPwd1CET.getText().toString().length() > 5 &&
                mRePwdCET.getText().toString().length() > 5) {
            mSureBTN.setEnabled(true);
        } else {
            mSureBTN.setEnabled(false);
        }


    }
}
