/*
 * Second step of phone login. It takes the phone number passed in by the previous screen, collects
 * a password and asks LoginPresenter to log in, either from the login button or from the
 * keyboard's Go action. A text watcher keeps the button enabled only while the password has at
 * least six characters. A global layout listener infers whether the soft keyboard is up, then
 * either scrolls the form toward its bottom or hides the keyboard. The presenter reports back
 * through showResult, which routes to profile completion or the main screen and closes this
 * screen.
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

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerPasswordLoginComponent;
import com.pelvavex.student.di.module.AccountModule;
import com.pelvavex.student.mvp.contract.AccountContract;
import com.pelvavex.student.mvp.presenter.LoginPresenter;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

public class PasswordLoginActivity extends BaseActivity<LoginPresenter> implements AccountContract.AccountView
{
    
    @BindView(R.id.loginBTN)
    Button mLoginBTN;
    
    @BindView(R.id.passwdET)
    ClearEditText mPasswdET;
    
    @BindView(R.id.mainSV)
    ScrollView mScrollView;
    
    @BindView(R.id.rootView)
    View mRootView;
    
    /**
     * Read once from the intent_phone extra, and stays null if the caller did not supply it. It is
     * passed as is both to login and to FindPwdActivity.
     */
    private String phoneNumber;
    
    private InputMethodManager inputMethodManager;
    
    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        DaggerPasswordLoginComponent.builder()
                                    .setAppComponent(appComponent)
                                    .setServiceModule(new AccountModule(this))
                                    .build()
                                    .inject(this);
    }
    
    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_password_login;
    }
    
    @Override
    public void initData(Bundle savedInstanceState)
    {
        // The passwordWatcher field is assigned when the object is constructed, so it is non-null
        // here. updateLoginButton is called directly because adding a watcher does not fire it for
        // text already present.
        mPasswdET.addTextChangedListener(passwordWatcher);
        updateLoginButton();
        
        readPhoneFromIntent();
        
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        mRootView.getViewTreeObserver()
                 .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                 {
                     @Override
                     public void onGlobalLayout()
                     {
                         // A window root taller than this activity's root by more than 100 pixels
                         // is taken to mean the soft keyboard covers part of the window. This runs
                         // on every layout pass, not only when the keyboard changes.
                         int heightDiff = mRootView.getRootView()
                                                   .getHeight()
                                 - mRootView.getHeight();
                         if (heightDiff > 100)
                         {
                             toggleScroll(true);
                         }
                         else
                         {
                             toggleScroll(false);
                         }
                     }
                 });
        mPasswdET.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
            {
                // The Go key logs in without the six-character check that gates the button.
                // Returning false lets the editor's default action handling continue.
                if (actionId == EditorInfo.IME_ACTION_GO)
                {
                    mPresenter.login(phoneNumber, mPasswdET.getText()
                                                   .toString());
                }
                return false;
            }
        });
    }
    
    private void readPhoneFromIntent()
    {
        phoneNumber = getIntent().getStringExtra("intent_phone");
    }
    
    @Override
    public void showResult(boolean suc, String msg)
    {
        if (suc)
        {
            // A needInfo of 2 goes straight to MainUiActivity, and any other value goes to
            // InfoSettingActivity. Either way this screen finishes, so Back does not return to it.
            if (UserSession.getInstance().getUserInfo().getBaseInfo().getNeedInfo() != 2)
            {
                Intent it = new Intent();
                it.setClass(this, InfoSettingActivity.class);
                startActivity(it);
            }
            else
            {
                com.jess.arms.utils.ArmsUtils.startActivity(this, MainUiActivity.class);
            }
            finish();
        }
        else
        {
            ToastUtils.showToast(msg);
        }
    }
    
    @Override
    public void showLoading()
    {
        LoadingDialog.show(this);
    }
    
    @Override
    public void hideLoading()
    {
        LoadingDialog.dismiss(this);
    }
    
    @Override
    public void showMessage(@NonNull String message)
    {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ToastUtils.showToast(message);
    }
    
    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }
    
    @Override
    public void killMyself()
    {
        finish();
    }
    
    @OnClick({R.id.backIB, R.id.loginBTN, R.id.forgetPasswordTV})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.backIB:
                onBackPressed();
                break;
            case R.id.forgetPasswordTV:
                // The phone number is passed on under the same intent_phone key this screen reads.
                Intent it = new Intent(this, FindPwdActivity.class);
                it.putExtra("intent_phone", phoneNumber);
                com.jess.arms.utils.ArmsUtils.startActivity(it);
                break;
            case R.id.loginBTN:
                String password = mPasswdET.getText()
                                           .toString();
                mPresenter.login(phoneNumber, password);
                break;
            default:
                break;
        }
    }
    
    private TextWatcher passwordWatcher = new TextWatcher()
    {
        
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count)
        {
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }
        
        @Override
        public void afterTextChanged(Editable s)
        {
            // A password made of a single space is cleared. setText re-enters this method with an
            // empty string, which ends the recursion.
            if (mPasswdET.getText()
                         .toString()
                         .equals(" "))
            {
                mPasswdET.setText("");
            }
            updateLoginButton();
        }
    };
    
    private void updateLoginButton()
    {
        int length = mPasswdET.getText()
                              .toString()
                              .length();
        // Six or more characters enable the button: 'abc12' (5) leaves it disabled, while 'abc123'
        // (6) enables it.
        if (length > 5)
        {
            mLoginBTN.setEnabled(true);
        }
        else
        {
            mLoginBTN.setEnabled(false);
        }
    }
    
    /**
     * 控制scrollview的显示
     * 
     */
    private void toggleScroll(boolean show)
    {
        // With the keyboard up, scrolling to y equal to the ScrollView's own height moves as far
        // down as the content allows, because smoothScrollTo clamps to its range. With the
        // keyboard down, it is hidden. Both branches do nothing unless the input method manager
        // reports itself active.
        if (show)
        {
            if (mScrollView == null || inputMethodManager == null || !inputMethodManager.isActive())
            {
                return;
            }
            mScrollView.smoothScrollTo(0, mScrollView.getHeight());
        }
        else
        {
            if (inputMethodManager == null || !inputMethodManager.isActive())
            {
                return;
            }
            else
            {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView()
                                                                      .getWindowToken(),
                        0);
            }
        }
    }
}
