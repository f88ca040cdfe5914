/*
 * Sets up a practice screen that only hosts a fragment. Dagger injects the activity through a
 * component built with ScoreModule, which receives this activity. initView supplies the
 * activity_question_exercise layout id, and initData then puts a new MainPracticeFragment in
 * questionHome. Messages, launches and closing are delegated to toasts, ArmsUtils and finish().
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerQuestionExerciseComponent;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.di.module.ScoreModule;
import com.pelvavex.student.mvp.contract.ScoreContract;
import com.pelvavex.student.mvp.presenter.CodeCheckPresenter;
import com.pelvavex.student.mvp.ui.fragment.MainPracticeFragment;

/**
 * Hosts MainPracticeFragment inside questionHome. showLoading() and hideLoading() do nothing on this screen.
 */
public class QuestionExerciseActivity extends BaseActivity<CodeCheckPresenter>
    implements ScoreContract.ScoreView {

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerQuestionExerciseComponent.builder()
        .setAppComponent(appComponent)
        .setDataModule(new ScoreModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_question_exercise;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // A new instance is made on every call, including after recreation, because savedInstanceState
    // is ignored. replace() swaps out any fragment the manager restored into questionHome instead
    // of stacking a second one.
    fragmentTransaction.replace(R.id.questionHome, MainPracticeFragment.newInstance());
    fragmentTransaction.commit();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    // A null message throws here before any toast is shown.
    Preconditions.checkNotNull(message);
    ToastUtils.showToast(message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    // Rejects a null intent before handing it to ArmsUtils.
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }
}
