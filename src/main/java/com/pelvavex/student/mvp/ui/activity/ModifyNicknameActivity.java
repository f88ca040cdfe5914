/*
 * Lets the user edit their nickname. The field is filled from the current session's user info, the
 * confirm button is enabled only while the field holds text, and a tap sends that text to the
 * injected NicknamePresenter. The presenter answers through showResult, which closes the screen on
 * success or shows the message on failure, and through showLoading and hideLoading, which show and
 * dismiss a loading dialog. A text watcher keeps the button state in step with every edit.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.component.ModifyNicknameComponent;
import com.pelvavex.student.di.module.PasswordModule;
import com.pelvavex.student.mvp.contract.PasswordContract;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.presenter.NicknamePresenter;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

/**
 * 修改昵称
 */
public class ModifyNicknameActivity extends com.jess.arms.base.BaseActivity<NicknamePresenter> implements PasswordContract.PasswordView {

    @BindView(R.id.nikenameCET)
    ClearEditText mNikenameCET;
    @BindView(R.id.resultRIL)
    ResultInfoLayout mResultInfoLayout;
    @BindView(R.id.sureBTN)
    Button mSureBTN;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component around a PasswordModule for this activity, which injects mPresenter
        // for the confirm handler.
        ModifyNicknameComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new PasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The watcher is attached before setText, so filling in the saved nickname already runs
        // updateSureButtonState through afterTextChanged.
        mNikenameCET.addTextChangedListener(textWatcher);

        UserInfo info = UserSession.getInstance().getUserInfo();
        mNikenameCET.setText(info.getBaseInfo().getNickName());
        // Puts the cursor after the last character of the loaded nickname.
        mNikenameCET.setSelection(mNikenameCET.getText().toString().length());

        updateSureButtonState();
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
        com.jess.arms.utils.ArmsUtils.makeText(this, message);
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

    @OnClick(R.id.sureBTN)
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.sureBTN:
                // The text is sent exactly as typed, so a nickname of only spaces passes the empty
                // check and is sent unchanged.
                mPresenter.updateNickname(mNikenameCET.getText().toString());
                break;
        }
    }

    @Override
    public void showResult(boolean isSuccess, String message) {
        if (isSuccess) {
            com.jess.arms.utils.ArmsUtils.makeTextLong(this, "修改成功！");
            finish();
        } else {
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of failing.
            com.jess.arms.utils.ArmsUtils.makeTextLong(this, message + "");
        }
    }

    /**
     * Created along with the activity instance, so the watcher already exists when initData
     * attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSureButtonState();
        }
    };

    /**
     * Example: deleting every character disables the button, and typing a single character, even a
     * space, enables it again.
     */
    private void updateSureButtonState() {
        if (TextUtils.isEmpty(mNikenameCET.getText().toString())) {
            mSureBTN.setEnabled(false);
        } else {
            mSureBTN.setEnabled(true);
        }
    }
}
