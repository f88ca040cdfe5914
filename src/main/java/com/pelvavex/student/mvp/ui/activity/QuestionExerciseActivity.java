package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.c;
import com.jess.arms.f.h;
import com.jess.arms.f.j;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerQuestionExerciseComponent;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.di.module.ScoreModule;
import com.pelvavex.student.mvp.contract.ScoreContract;
import com.pelvavex.student.mvp.presenter.CodeCheckPresenter;
import com.pelvavex.student.mvp.ui.fragment.MainPracticeFragment;

/**
 * Hosts MainPracticeFragment inside questionHome. b() and c() do nothing on this screen.
 */
public class QuestionExerciseActivity extends c<CodeCheckPresenter>
    implements ScoreContract.ScoreView {

  @Override
  public void a(a_2 appComponent) {
    // Builds the Dagger component with this view passed to the module, then injects this
    // activity's fields.
    DaggerQuestionExerciseComponent.builder()
        .setAppComponent(appComponent)
        .setDataModule(new ScoreModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int a(Bundle savedInstanceState) {
    return R.layout.activity_question_exercise;
  }

  @Override
  public void b(Bundle savedInstanceState) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // The transaction uses replace rather than add, so running this again still leaves a single
    // fragment in questionHome.
    fragmentTransaction.replace(R.id.questionHome, MainPracticeFragment.newInstance());
    fragmentTransaction.commit();
  }

  @Override
  public void b() {

  }

  @Override
  public void c() {

  }

  @Override
  public void b(@NonNull String message) {
    h.a(message);
    ToastUtils.showToast(message);
  }

  @Override
  public void a(@NonNull Intent intent) {
    h.a(intent);
    j.a(intent);
  }

  @Override
  public void d() {
    finish();
  }
}
