/*
 * Drives the phone-plus-verification-code screen. One screen is reused for several flows chosen by
 * the Intent's type extra. initData reads the extras, adjusts layout, colours, hints and the
 * agreement tip per type, and restores the code button from the presenter's countdown. The code
 * button asks the presenter for an SMS code. The next button either binds a third-party account
 * (type 4) or verifies and updates (other types). Presenter callbacks then either open
 * SetPasswordActivity with the returned access secret, show a result layout for type 3, or move on
 * to the class-switch or main screen.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.component.SetPhoneComponent;
import com.pelvavex.student.di.module.SetPhoneModule;
import com.pelvavex.student.mvp.contract.ProfileContract2;
import com.pelvavex.student.mvp.presenter.SetPhonePresenter;
import com.pelvavex.student.mvp.model.entity.ThirdEntity;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;

public class SetPhoneActivity extends BaseActivity<SetPhonePresenter> implements ProfileContract2.ProfileView {

    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.phoneET)
    ClearEditText mPhoneET;
    @BindView(R.id.codeET)
    ClearEditText mCodeET;
    @BindView(R.id.codeBtn)
    Button mCodeBtn;
    @BindView(R.id.nextStepBtn)
    Button mNextStepBtn;
    @BindView(R.id.agreeTipTV)
    TextView mAgreeTipTV;
    @BindView(R.id.rootLayout)
    LinearLayout mRootLayout;
    @BindView(R.id.marginTopView)
    TextView mMarginTopView;
    @BindView(R.id.bindPboneTV)
    TextView mBindPhoneTV;
    @BindView(R.id.partingLineView)
    View mPartingLineView;
    @BindView(R.id.resultRIL)
    ResultInfoLayout mResultInfoLayout;
    /**
     * These fields are filled by loadIntentExtras. type selects the flow: 1, 2 and 4 share one
     * layout, 3 uses another, and 4 also changes which presenter call the next button makes.
     */
    private String title = "";
    private String topTips = "";
    private int type;
    private String phone = "";
    private ThirdEntity thirdEntity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // mPresenter is injected here. initData calls it immediately, so this must run first.
        SetPhoneComponent.builder()
                .appComponent(appComponent)
                .module(new SetPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadIntentExtras();
        mCommonTB.setTitleText(title);
        // The code button is restored from the presenter's current countdown. A value of -1 shows
        // the plain "get code" text, and the button is always left enabled and blue at this point.
        showUpdateSuccess(mPresenter.getCountdownMillis(), true);

        // Types 1, 2 and 4 get a white background, a top margin view and a divider, with the
        // bound-phone text hidden.
        if (type == 1 || type == 2 || type == 4) {
            int datColor = getResources().getColor(R.color.white);
            mRootLayout.setBackgroundColor(datColor);
            mBindPhoneTV.setVisibility(View.GONE);
            mMarginTopView.setVisibility(View.VISIBLE);
            mPartingLineView.setVisibility(View.VISIBLE);
            if (type == 2) {
                // Type 2 prefills the phone and puts the cursor at its end, so the user can edit
                // the number directly.
                mPhoneET.setText(phone);
                mPhoneET.setSelection(phone.length());
                setAgreementTipVisible(false);
            } else {
                if (type == 4) {
                    // In type 4 the margin view doubles as a caption showing the top tips extra.
                    // The next button is relabelled as a confirm button.
                    mMarginTopView.setText(topTips);
                    mNextStepBtn.setText(getResources().getString(R.string.login_btn_sure));
                    setAgreementTipVisible(false);
                } else {
                    setAgreementTipVisible(true);
                }
            }
        } else if (type == 3) {
            mBindPhoneTV.setVisibility(View.VISIBLE);
            mMarginTopView.setVisibility(View.GONE);
            mPartingLineView.setVisibility(View.GONE);
            setAgreementTipVisible(false);
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            // The bound-phone message appears only when the session has a user whose tel has at
            // least 11 characters. Otherwise the view stays visible with its layout text.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getTel())) {
                if (userInfo.getTel().length() >= 11) {
                    mBindPhoneTV.setText("您已经绑定手机" + userInfo.getInvisiblePhone());
                }
            }
            int datColor = getResources().getColor(R.color.back);
            mRootLayout.setBackgroundColor(datColor);
        }
        mPhoneET.addTextChangedListener(phoneWatcher);
        mCodeET.addTextChangedListener(codeWatcher);
        updateNextButton();
    }

    private void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // Each key has a default (empty string, or type 1), so missing string extras do not become
        // null here. thirdEntity stays null when absent.
        title = bundle.getString("intent_title_key", "");
        topTips = bundle.getString("intent_top_tips", "");
        type = bundle.getInt("intent_type_key", 1);
        phone = bundle.getString("intent_phone", "");
        thirdEntity = (ThirdEntity) bundle.getSerializable("intent_third_entity");
    }

    private void setAgreementTipVisible(boolean isVisible) {
        if (isVisible) {
            String strTip = getResources().getString(R.string.login_tv_agreetip);
            String offTip = getResources().getString(R.string.login_tv_pelvavex_tip);
            int color1 = getResources().getColor(R.color.text_default_color);
            int color2 = getResources().getColor(R.color.text_blue);
            // The tip is one string with two coloured ranges. For a 10-character strTip and a
            // 6-character offTip, the spans cover [0,10) and [10,16). EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at a boundary from taking either colour.
            SpannableStringBuilder ssb = new SpannableStringBuilder(strTip + offTip);
            ssb.setSpan(new ForegroundColorSpan(color1), 0, strTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(color2), strTip.length(), strTip.length() + offTip.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAgreeTipTV.setText(ssb);
            mAgreeTipTV.setVisibility(View.VISIBLE);
        } else {
            mAgreeTipTV.setVisibility(View.GONE);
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
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showUpdateResult(boolean aBoolean, String s) {
        // Only failures are surfaced, as a toast. A successful code request shows nothing here.
        if (!aBoolean) {
            ToastUtils.showToast(s);
        }
    }

    @Override
    public void showSaveResult(boolean aBoolean, String s) {

        if (aBoolean) {
            // Type 3 stays on this screen and just reveals the result layout. Every other type
            // continues to the password screen.
            if (type == 3) {
                mResultInfoLayout.setVisibility(View.VISIBLE);
            } else {
                String forgotPwd = getResources().getString(R.string.login_commontb_forgotpd);
                String setPwd;
                // A title that ends with the forgot-password string is passed on unchanged. Any
                // other title is replaced by the set-password string.
                if (!title.isEmpty() && title.endsWith(forgotPwd)) {
                    setPwd = title;
                } else {
                    setPwd = getResources().getString(R.string.login_commontb_setpw);
                }
                Bundle bundle = new Bundle();
                bundle.putString("intent_title_key", setPwd);
                // On success, s carries the access secret that SetPasswordActivity forwards to
                // submitRegistration. No third-party entity is passed on this path.
                bundle.putString("intent_access_secret", s);
                bundle.putString("intent_phone", mPhoneET.getText().toString());
                bundle.putInt("intent_type_key", type);
                Intent intent = new Intent(SetPhoneActivity.this, SetPasswordActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        } else {
            ToastUtils.showToast(s);
        }
    }

    @Override
    public void showUpdateSuccess(long currentTime, boolean aBoolean) {
        // -1 means no countdown is running, so the button reverts to its default label.
        if (currentTime == -1) {
            mCodeBtn.setText(getResources().getString(R.string.login_btn_verification));
        } else {
            // 换算成秒显示倒计时
            long time = currentTime / mPresenter.getTickInterval();
            String strCode;
            if (time == 60L) {
                strCode = "重新获取";
            } else {
                strCode = "重新获取(" + time + "s)";
            }
            mCodeBtn.setText(strCode);
        }
        // Colour and enabled state follow aBoolean together, so a disabled button is always shown
        // grey.
        mCodeBtn.setTextColor(aBoolean ? getResources().getColor(R.color.text_blue) :
                getResources().getColor(R.color.text_gray));
        mCodeBtn.setEnabled(aBoolean);
    }


    @Override
    public void showBindResult(boolean aBoolean, String s, String s1) {
        if (aBoolean) {
            // s is a result code and s1 its payload. Code "1006" leads to the password screen with
            // s1 as the access secret and the third-party entity attached. Any other code counts
            // as done.
            if (("1006").equals(s)) {
                String setPwd = getResources().getString(R.string.login_commontb_setpw);
                Bundle bundle = new Bundle();
                bundle.putString("intent_title_key", setPwd);
                bundle.putString("intent_access_secret", s1);
                bundle.putString("intent_phone", mPhoneET.getText().toString());
                bundle.putSerializable("intent_third_entity", thirdEntity);
                bundle.putInt("intent_type_key", type);
                Intent intent = new Intent(SetPhoneActivity.this, SetPasswordActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            } else {
                // With no class (id 0), the user goes to SwitchCourseActivity with enter type 1.
                // Otherwise they go to MainUiActivity.
                if (UserSession.getInstance().getClassId() == 0){  //没有班级时跳转到切换班级界面
                    Intent intent = new Intent();
                    intent.setClass(SetPhoneActivity.this,SwitchCourseActivity.class);
                    intent.putExtra("intent_enter_type",1);
                    startActivity(intent);
                }else {
                    ArmsUtils.startActivity(SetPhoneActivity.this, MainUiActivity.class);
                }
            }
            // This screen finishes on every successful bind, whichever screen was opened.
            finish();
        } else {
            // On failure, s1 carries the message shown to the user.
            ToastUtils.showToast(s1.toString());
        }
    }


    @OnClick({R.id.codeBtn, R.id.nextStepBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeBtn:
                String phone = mPhoneET.getText().toString();
                // type is passed with the phone, so the presenter can tailor the code request to
                // the current flow.
                mPresenter.requestCode(phone, type);
                break;
            case R.id.nextStepBtn:
                String code = mCodeET.getText().toString();
                String phone2 = mPhoneET.getText().toString();
                // Type 4 binds the third-party account using the entity from the Intent. All other
                // types go through verifyAndUpdate with the type.
                if (type == 4) {
                    mPresenter.bindThirdParty(phone2, code, thirdEntity);
                } else {
                    mPresenter.verifyAndUpdate(phone2, code, type);
                }
                break;
        }
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 手机号输满11位后跳到验证码输入框
            if (s.length() == 11) {
                mCodeET.requestFocus();
            }
            updateNextButton();
        }
    };


    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // 只输入一个空格时清空
            if (mCodeET.getText().toString().equals(" ")) {
                // Clearing re-enters this watcher once with empty text, which ends the recursion.
                mCodeET.setText("");
            }
            updateNextButton();
        }
    };

    private void updateNextButton() {
        String phoneStr = mPhoneET.getText().toString();
        String verificationStr = mCodeET.getText().toString();
        // The phone must be exactly 11 characters, and the code must be non-empty. For example, 10
        // digits plus a code keeps the button disabled.
        if (phoneStr.length() == 11 && (verificationStr.length() > 0)) {
            mNextStepBtn.setEnabled(true);
        } else {
            mNextStepBtn.setEnabled(false);
        }
    }

}
