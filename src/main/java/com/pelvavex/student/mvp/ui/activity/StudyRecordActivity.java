/*
 * Shell screen that shows a RecordFragment in its ll_container and otherwise only implements the
 * view callbacks. The loading indicators do nothing, messages become toasts, and launch requests
 * start the given intent. Dependencies are injected through DaggerStudyRecordComponent before
 * initData runs.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerStudyRecordComponent;
import com.pelvavex.student.di.module.SecondaryModule;
import com.pelvavex.student.mvp.contract.ChapterContract;
import com.pelvavex.student.mvp.presenter.StudyPresenter;
import com.pelvavex.student.mvp.ui.fragment.RecordFragment;

public class StudyRecordActivity extends com.jess.arms.base.BaseActivity<StudyPresenter> implements ChapterContract.ChapterView {
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerStudyRecordComponent
                .builder()
                .appComponent(appComponent)
                .studyRecordModule(new SecondaryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_study_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment the container already holds, so a fragment restored
        // after recreation is swapped for a new instance rather than stacked under it.
        ft.replace(R.id.ll_container, RecordFragment.newInstance());
        // commit only schedules the transaction; the fragment is attached when it runs, not when
        // this line returns.
        ft.commit();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Non-null messages are shown as a toast; a null one fails the check above first.
        ToastUtils.showToast(message);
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
}
