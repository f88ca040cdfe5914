/*
 * Shows an entrance assessment screen with two entries: the first and second items of the list the
 * presenter delivers, each with a completion label. The presenter loads on initData and on retry.
 * It reports back through showAssessments with a position code: -2 for empty, -1 for error, 1 for
 * success. Tapping an entry shows a start dialog, the results bulletin, or resumes the exercise,
 * depending on questionStatus. ExerciseActionLabels events for exam type 7 change the entities'
 * questionStatus in place, and the screen closes when both entries end up finished.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerEntranceAssessmentComponent;
import com.pelvavex.student.di.module.DetailModule;
import com.pelvavex.student.mvp.contract.AssessmentListContract;
import com.pelvavex.student.mvp.model.entity.AssessmentEntity;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.b.CustomDialog;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class EntranceAssessmentActivity extends BaseActivity<AssessmentPresenter>
        implements AssessmentListContract.AssessmentListView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;
    @BindView(R.id.xingceLayout)
    View mXingceLayout;
    @BindView(R.id.xingceStatusTv)
    TextView mXingceStatusTv;
    @BindView(R.id.shenlunLayout)
    View mShenlunLayout;
    @BindView(R.id.shenlunStatusTv)
    TextView mShenlunStatusTv;
    @BindView(R.id.assessmentIntroductionRL)
    View mAssessmentIntroductionRL;

    /**
     * Both entities are set only by a successful showAssessments. shenlunEntity stays null when
     * the list has a single item, which is why the label, click and event code test it for null.
     */
    private AssessmentEntity shenlunEntity, xingceEntity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEntranceAssessmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .entranceAssessmentModule(new DetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_entrance_assessment_1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First load; the result comes back through setAssessmentAdapter and showAssessments.
        mPresenter.loadAssessments();
    }

    @OnClick(R.id.view_load_error)
    public void onClick(View v) {
        int ids = v.getId();
        switch (ids) {
            case R.id.view_load_error:
                // Hides the overlay and error view before retrying. If the retry fails too,
                // showAssessments with -1 makes both visible again.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                mPresenter.loadAssessments();
                break;
        }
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
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
    public void setAssessmentAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        // A vertical LinearLayoutManager is attached to whatever adapter the presenter supplies.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showAssessments(List<AssessmentEntity> assessmentList, int position) {
        // The overlay is visible only for negative codes. For example, -1 shows the overlay with
        // the error view, and 1 hides the overlay. Any other code, such as 0, hides all three
        // status views and leaves the entities untouched.
        viewLoadStatus.setVisibility(position < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (position) {
            case -2://空
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case -1://错误
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case 1://成功
                // Index 0 is always the xingce entry; index 1, when present, becomes the shenlun
                // entry.
                xingceEntity = assessmentList.get(0);
                if (assessmentList.size() > 1) {
                    shenlunEntity = assessmentList.get(1);
                }
                updateStatusViews();
                break;
        }
    }

    /**
     * Recomputes both labels from questionStatus. A status of 2 gives "已完成" in the title-bar
     * colour, 1 gives "未完成" in hint gray, and any other value gives an empty label in hint gray.
     * It also reveals the introduction area. It runs after a successful load and after each
     * matching event.
     */
    private void updateStatusViews() {
        mAssessmentIntroductionRL.setVisibility(View.VISIBLE);
        if (mXingceLayout != null) {
            // The colour is reset to hint gray before the status check, so only status 2 ends up
            // in the title-bar colour.
            mXingceStatusTv.setTextColor(getResources().getColor(R.color.text_hint_gray));
            String statusTx = "";
            if (xingceEntity.questionStatus == 2) {
                mXingceStatusTv.setTextColor(getResources().getColor(R.color.titlebar_bg_color));
                statusTx = "已完成";
            } else if (xingceEntity.questionStatus == 1) {
                statusTx = "未完成";
            }
            mXingceStatusTv.setText(statusTx);
        }
        // Without a second entity, the shenlun label is not touched and keeps its layout text.
        if (shenlunEntity != null) {
            mShenlunStatusTv.setTextColor(getResources().getColor(R.color.text_hint_gray));
            String statusTx = "";
            if (shenlunEntity.questionStatus == 2) {
                mShenlunStatusTv.setTextColor(getResources().getColor(R.color.titlebar_bg_color));
                statusTx = "已完成";
            } else if (shenlunEntity.questionStatus == 1) {
                statusTx = "未完成";
            }
            mShenlunStatusTv.setText(statusTx);
        }
    }

    @OnClick({R.id.xingceLL, R.id.shenlunLL})
    public void onViewClicked(View view) {
        // The type passed on is 0 for the xingce row and 1 for the shenlun row. It chooses the
        // dialog text and is forwarded to ExerciseActivity.
        switch (view.getId()) {
            case R.id.xingceLL:
                handleEntityClick(xingceEntity, 0);
                break;
            case R.id.shenlunLL:
                handleEntityClick(shenlunEntity, 1);
                break;
        }
    }

    @Override
    public void showAssessment(AssessmentEntity entity) {
        // Openings driven by the presenter always use type 0, so a start dialog here shows the
        // xingce introduction.
        handleEntityClick(entity, 0);
    }

    /**
     * Dispatches on questionStatus. A null entity shows the "暂无数据" toast. Status 0 asks for
     * confirmation first. Status 2 opens ExerciseBulletinActivity with isAssessment set and setId
     * as questionId. Any other status, such as 1, goes straight to ExerciseActivity with exam type
     * 7.
     */
    private void handleEntityClick(AssessmentEntity entity, int type) {
        if (entity == null) {
            ToastUtils.showToast("暂无数据");
        } else {
            if (entity.questionStatus == 0) {
                showStartDialog(entity, type);
            } else if (entity.questionStatus == 2) {
                Intent intent = new Intent(EntranceAssessmentActivity.this, ExerciseBulletinActivity.class);
                intent.putExtra("isAssessment", true);
                intent.putExtra("setId", entity.questionId);
                ArmsUtils.startActivity(intent);
            } else {
                ExerciseActivity.launchByExamType(this, entity.questionId, entity.questionName, 7, type);
            }
        }
    }

    private void showStartDialog(final AssessmentEntity entity, int type) {
        String message = getResources().getString(R.string.xingce_introduction);
        // type 1 selects the shenlun introduction; every other value keeps the xingce one.
        if (type == 1) {
            message = getResources().getString(R.string.shenlun_introduction);
        }
        new CustomDialog.Builder(this)
                .setTitle("重要提示")
                .setMessage(message)
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton("开始答题", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    ExerciseActivity.launchByExamType(EntranceAssessmentActivity.this, entity.questionId, entity.questionName, 7, type);
                })
                .create()
                .show();
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels event) {
        // only events of the assessment exam type (7)
        if (event.extraInt1 == 7) {
            // "暂存" marks the matching entry as 1, and its label becomes "未完成". The entry is picked
            // by comparing the event's timeSpent against each questionId.
            if ("暂存".equals(event.label)) {
                // mRecyclerView is nulled by unbind, so this check skips events that arrive once
                // the views are gone.
                if (mRecyclerView != null) {
                    mPresenter.onAppEvent(event);

                    if (event.timeSpent == xingceEntity.questionId) {
                        xingceEntity.questionStatus = 1;
                    } else if (shenlunEntity != null && event.timeSpent == shenlunEntity.questionId) {
                        shenlunEntity.questionStatus = 1;
                    }
                    updateStatusViews();
                }
            } else if ("交卷".equals(event.label)) {
                //更新数据
                if (mRecyclerView != null) {
                    mPresenter.onAppEventUpdate(event);

                    if (event.timeSpent == xingceEntity.questionId) {
                        // When there is no shenlun entity, submitting xingce only marks it
                        // finished and never closes the screen.
                        if (shenlunEntity != null && shenlunEntity.questionStatus == 2) {
                            finish();
                        } else {
                            xingceEntity.questionStatus = 2;
                            updateStatusViews();
                        }
                    } else if (shenlunEntity != null && event.timeSpent == shenlunEntity.questionId) {
                        if (xingceEntity.questionStatus == 2) {
                            finish();
                        } else {
                            shenlunEntity.questionStatus = 2;
                            updateStatusViews();
                        }
                    }
                }
            }
        }
    }
}
