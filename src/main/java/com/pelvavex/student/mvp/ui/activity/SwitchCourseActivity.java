/*
 * Screen for choosing a course. setupActivityComponent injects CoursePresenter, and initData reads
 * the entry type and asks the presenter to load courses. The presenter answers in two ways:
 * setCourseAdapter hands over the list adapter, and setCourseFilter reports a state code. State 1
 * broadcasts the class name on EventBus and closes the screen, the empty state reveals a text, and
 * a failure shows a toast.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.TextHolder;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerSwitchCourseComponent;
import com.pelvavex.student.di.module.SenaryModule;
import com.pelvavex.student.mvp.contract.CourseContract2;
import com.pelvavex.student.mvp.presenter.CoursePresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

import org.simple.eventbus.EventBus;

/**
 * 切换班级
 * Lists the student's courses; picking one makes its class the session's class (CoursePresenter).
 * Started with the extra "intent_enter_type" = 1 right after sign-up when the user has no class yet:
 * then the main screen opens once a course is picked. Any other entry just closes after the pick.
 */
public class SwitchCourseActivity extends BaseActivity<CoursePresenter> implements CourseContract2.CourseView {
    /**
     * Key of the int extra read in initData. Callers either put ENTER_TYPE_NO_CLASS or leave it
     * out.
     */
    public static final String INTENT_ENTER_TYPE = "intent_enter_type";
    /**
     * Entry from the sign-up screens (SetPasswordActivity, SetPhoneActivity) for a user without a class.
     */
    public static final int ENTER_TYPE_NO_CLASS = 1;

    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyTV)
    TextView mEmptyTV;

    /**
     * Read once in initData. A missing extra gives 0, which setCourseFilter treats as a plain
     * switch that only finishes.
     */
    private int enterType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component on top of the app-wide AppComponent and injects this activity,
        // which fills the mPresenter used in initData.
        DaggerSwitchCourseComponent.builder()
                .appComponent(appComponent)
                .switchCourseModule(new SenaryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_switch_course;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        enterType = getIntent().getIntExtra(INTENT_ENTER_TYPE, 0);
        mCommonTB.setTitleText("切换班级");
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
        // Only the layout manager is set here. The adapter arrives later through setCourseAdapter,
        // so the list stays blank until then.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.loadCourses();
    }

    @Override
    public void setCourseAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * State 1: a course was picked (or the current one tapped again): its class name goes out as a
     * TextHolder; -2: the server has no course for this student; -3: the request failed, msg is the
     * server's message.
     */
    @Override
    public void setCourseFilter(int state, String msg) {
        switch (state) {
            case 1:
                // The name is read from UserSession at this point, after the presenter has made
                // the picked class the session's class, so subscribers receive the new name.
                EventBus.getDefault().post(new TextHolder(UserSession.getInstance().getUserInfo().getClassInfo().getClassName()));
                // Example: started from sign-up with extra 1, a pick opens MainUiActivity and then
                // finishes this screen. Started with no extra (0), it only finishes, returning to
                // the screen below.
                if (enterType == ENTER_TYPE_NO_CLASS) {
                    startActivity(new Intent(this, MainUiActivity.class));
                }
                finish();
                break;
            case -2:
                // This class only ever shows the empty text and never hides it again.
                mEmptyTV.setVisibility(View.VISIBLE);
                break;
            case -3:
                // Falls back to a fixed failure text when the server sent none, so the toast is
                // never blank.
                showMessage(TextUtils.isEmpty(msg) ? "加载失败" : msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // hideLoading dismisses the dialog through the same activity, so the two calls must pair
        // up on this screen.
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
