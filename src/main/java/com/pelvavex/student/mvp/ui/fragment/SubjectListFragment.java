/*
 * Fragment showing one page of exams in a RecyclerView, driven by HomeExamPresenter: initData asks
 * the presenter to load the current pageNum, setExamAdapter installs whatever adapter it is given,
 * and a shared dialog shows loading state. Main-thread EventBus events trigger reloads, either for
 * this page only or for every instance, and hideLoading posts a PageConfig for this pageNum.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.event.PageConfig;
import com.pelvavex.student.component.DaggerSubjectListComponent;
import com.pelvavex.student.di.module.QuinaryModule;
import com.pelvavex.student.mvp.contract.HomeExamContract;
import com.pelvavex.student.mvp.presenter.HomeExamPresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.animator.ListItemAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SubjectListFragment extends com.jess.arms.base.BaseFragment<HomeExamPresenter> implements AppConstants, HomeExamContract.HomeExamView {
    @BindView(R.id.listARV)
    RecyclerView mRecyclerView;
    /**
     * Defaults to 1 and changes only through setData; it is the key that matches incoming events
     * to this instance.
     */
    private int pageNum = 1;

    public static SubjectListFragment newInstance() {
        SubjectListFragment fragment = new SubjectListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects this fragment through a component built from the app component and a
        // QuinaryModule wrapping this view.
        DaggerSubjectListComponent
                .builder()
                .appComponent(appComponent)
                .subjectListModule(new QuinaryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView.setFocusable(false);

        // Loads whatever pageNum holds at this point, so setData must already have run for any
        // page other than 1 to be used.
        mPresenter.startLoad(pageNum);
    }

    @Override
    public void setData(Object data) {
        // Null leaves the page unchanged; any value that is not an Integer throws
        // ClassCastException.
        if (data != null) {
            this.pageNum = (Integer) data;
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoading(getActivity(), null);
    }

    @Override
    public void hideLoading() {
        // Posts a PageConfig built from pageNum and false on the default EventBus before the
        // dialog is closed.
        EventBus.getDefault().post(new PageConfig(pageNum, false));
        LoadingDialog.hideLoading(getActivity());
    }

    @Override
    public void showMessage(@NonNull String message) {

        com.jess.arms.utils.ArmsUtils.makeTextLong(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);

    }

    /**
     * Left empty, so the presenter cannot close this fragment through the view contract.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public void setExamAdapter(RecyclerView.Adapter adapter) {
        // Each call replaces the adapter and also installs a fresh layout manager and item
        // animator.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new ListItemAnimator());
    }

    @Override
    public Context provideContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void getLoadingEvent(PageConfig pageConfig) {
        // Events are ignored after unbind, when mRecyclerView is null. Position 100 matches every
        // instance whatever its pageNum; enabled picks startLoad, otherwise requestExams.
        if (pageConfig.loading && mRecyclerView != null) {
            if (pageConfig.position == 100 || pageConfig.position == pageNum) {
                if (pageConfig.enabled) {
                    mPresenter.startLoad(pageNum);
                } else {
                    mPresenter.requestExams(pageNum);
                }
            }
        }
    }

    /*交卷或暂存完成事件*/
    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels event) {
        // Reacts only to the two labels named in the comment above, and never after unbind. An
        // extraInt1 of 3 reloads every instance; any other value reloads only the matching page.
        // For example, with pageNum 2, extraInt1 2 reloads and extraInt1 1 is ignored.
        if (("暂存".equals(event.label) || "交卷".equals(event.label)) && mRecyclerView != null) {
            if (event.extraInt1 == 3) {
                mPresenter.startLoad(pageNum);
            } else {
                if (event.extraInt1 == pageNum) {

                    mPresenter.startLoad(pageNum);
                }
            }
        }
    }
}
