/*
 * Acts as a pass-through screen. As soon as initData runs, it sets up the title bar, starts
 * WrongActivity with intent_enter_type set to TYPE_WEAK_POINT, and then finishes itself.
 * StudyPresenter2 comes through WeaknessesAscensionComponent, with a HelpModule built on this
 * activity as the view. The HelpView callbacks map loading to LoadingDialog, messages to a toast,
 * and launches to startActivity.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.WeaknessesAscensionComponent;
import com.pelvavex.student.di.module.HelpModule;
import com.pelvavex.student.mvp.contract.HelpContract;
import com.pelvavex.student.mvp.presenter.StudyPresenter2;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

/**
 * 薄弱提升
 * Opened from the home screen with no extras. Its contract (HelpContract) and presenter carry no data:
 * the weak points are the categories of wrong answers, which WrongActivity lists in its
 * TYPE_WEAK_POINT mode and opens practice on, so this screen hands on to it and closes.
 */
public class WeaknessesAscensionActivity extends BaseActivity<StudyPresenter2> implements HelpContract.HelpView {
    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus a HelpModule that holds this
        // activity as the HelpView, then injects this activity's fields.
        WeaknessesAscensionComponent.builder()
                .appComponent(appComponent)
                .activityModule(new HelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_weaknesses_ascension;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCommonTB.setTitleText("薄弱提升");
        // Only the left view acts, calling onBackPressed. Because a delegate is set, the bar no
        // longer falls back to finishing the activity by itself.
        mCommonTB.setDelegate(new CommonTitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        // finish right after launchActivity drops this screen from the back stack, so going back
        // from the next screen skips it.
        Intent intent = new Intent(this, WrongActivity.class);
        intent.putExtra("intent_enter_type", WrongActivity.TYPE_WEAK_POINT);
        launchActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        // The null message makes LoadingDialog show its default text.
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
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
