/*
 * Shows a special training page made of gate and task counters, two lists and an image paired with
 * a DampView. initData links the image to the DampView, makes both lists non-focusable and asks
 * the presenter to load. The presenter fills the counters through setTrainingFilters and each list
 * through setTrainingAdapter. Event-bus events with type code 10 make the presenter remove or add
 * a listener, depending on the label, and then reload the page.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.SpecialTrainingComponent;
import com.pelvavex.student.di.module.SpecialTrainingModule;
import com.pelvavex.student.mvp.contract.SpecialTrainingContract;
import com.pelvavex.student.mvp.presenter.SpecialTrainingPresenter;
import com.pelvavex.student.mvp.ui.view.DampView;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SpecialTrainingActivity extends BaseActivity<SpecialTrainingPresenter> implements SpecialTrainingContract.SpecialTrainingView {
    @BindView(R.id.dampView)
    DampView mDampView;
    @BindView(R.id.dampIV)
    ImageView mDampIV;
    @BindView(R.id.currentGateTV)
    TextView mCurrentGateTV;
    @BindView(R.id.totalGateTV)
    TextView mTotalGateTV;
    @BindView(R.id.currentTaskTV)
    TextView mCurrentTaskTV;
    @BindView(R.id.totalTaskTV)
    TextView mTotalTaskTV;
    @BindView(R.id.currentGateTaskTV)
    TextView mCurrentGateTaskTV;
    @BindView(R.id.recomendTimeTV)
    TextView mRecomendTimeTV;
    @BindView(R.id.listFirstRV)
    RecyclerView mListFirstRV;
    @BindView(R.id.listSecondRV)
    RecyclerView mListSecondRV;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SpecialTrainingComponent.builder().appComponent(appComponent).module(new SpecialTrainingModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_special_training;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDampView.setImageView(mDampIV);
        // Non-focusable lists do not take focus when their adapters arrive, so they do not pull
        // the enclosing scroll position to themselves.
        mListFirstRV.setFocusable(false);
        mListSecondRV.setFocusable(false);
        mPresenter.loadSpecialTraining();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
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

    @Override
    public void setTrainingAdapter(int index, RecyclerView.Adapter adapter) {
        // Index 0 goes to the first list, and every other index, negatives included, goes to the
        // second.
        if (index == 0) {
            mListFirstRV.setAdapter(adapter);
            com.jess.arms.utils.ArmsUtils.configRecyclerView(mListFirstRV, new LinearLayoutManager(this));
        } else {
            mListSecondRV.setAdapter(adapter);
            com.jess.arms.utils.ArmsUtils.configRecyclerView(mListSecondRV, new LinearLayoutManager(this));
        }

    }

    @Override
    public void setTrainingFilters(int currentGate, int totalGate, int currentTask,
                                   int totalTask, int currentGateTask, int recommendTime) {
        // Concatenating with an empty string turns the int into text. Passing a bare int to
        // setText would be read as a string resource id.
        mCurrentGateTV.setText("" + currentGate);
        mTotalGateTV.setText(totalGate + "关");
        mCurrentTaskTV.setText("" + currentTask);
        mTotalTaskTV.setText(totalTask + "个");
        // These two values are passed as format arguments to string resources, not concatenated.
        mCurrentGateTaskTV.setText(getString(R.string.text_specical_total_training, currentGateTask));
        mRecomendTimeTV.setText(getString(R.string.text_special_recommend_time, recommendTime));
    }

    @Override
    public void setTrainingTab(int index) {
    }

    @OnClick({R.id.getTotalTaskTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getTotalTaskTV:
                // Starts GetAllTaskActivity directly with startActivity, not through
                // launchActivity.
                Intent intent = new Intent();
                intent.setClass(this, GetAllTaskActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels actionLabels) {
        // Only type code 10 is handled. Each of the two labels updates the presenter's listener
        // and then reloads the whole page; other labels do nothing. A null mListFirstRV, before
        // binding or after unbinding, drops the event.
        if (actionLabels.extraInt1 == 10) {
            if ("暂存".equals(actionLabels.label)) {
                if (mListFirstRV != null) {
                    mPresenter.removeListener(actionLabels);
                    mPresenter.loadSpecialTraining();
                }
            } else if ("交卷".equals(actionLabels.label)) {
                if (mListFirstRV != null) {
                    mPresenter.addListener(actionLabels);
                    mPresenter.loadSpecialTraining();
                }
            }
        }
    }
}
