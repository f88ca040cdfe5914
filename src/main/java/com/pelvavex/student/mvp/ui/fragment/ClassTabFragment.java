/*
 * Shows the user's class screen: a title with the class name, a horizontal carousel of
 * sub-classes, and buttons that open attendance, evaluation, leave and handout screens for the
 * selected sub-class. initData asks SubClassPresenter for the sub-classes. The presenter calls
 * back with setSubClassAdapter, setSubClassTitle and setSubClassTab. Swiping the carousel reports
 * the new position through setSelectedIndex, and each button reads the chosen id back with
 * getSelectedSubClassId, so the presenter owns the selection both paths share. Loading is shown
 * with a modal dialog rather than a refresh layout.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.component.DaggerClassTabFragmentComponent;
import com.pelvavex.student.di.module.ReportModule;
import com.pelvavex.student.mvp.contract.SubClassContract;
import com.pelvavex.student.mvp.presenter.SubClassPresenter;
import com.pelvavex.student.mvp.ui.activity.AttendanceActivity;
import com.pelvavex.student.mvp.ui.activity.EvaluateActivity;
import com.pelvavex.student.mvp.ui.activity.HandoutListActivity;
import com.pelvavex.student.mvp.ui.activity.LeaveActivity;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollView;
import com.pelvavex.student.mvp.ui.view.horiScrollView.Orientation;

public class ClassTabFragment extends BaseFragment<SubClassPresenter> implements SubClassContract.SubClassView {


    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.subClassDSV)
    DiscreteScrollView mSubClassDSV;
    @BindView(R.id.notifiTV)
    TextView mNotifiTV;

    /**
     * Overlay that holds the error and empty views. It is visible whenever setSubClassTab gets a
     * negative index.
     */
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    ResultInfoLayout viewEmptyData;


    public static ClassTabFragment newInstance() {
        return new ClassTabFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerClassTabFragmentComponent.newBuilder()
                .setAppComponent(appComponent)
                .setActivityModule(new ReportModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_tab, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The chain dereferences the session's user info and class info with no null checks, so
        // both must exist when this runs. TextUtils.isEmpty also treats null as empty, so a
        // missing name falls back to the fixed default title.
        String className = UserSession.getInstance().getUserInfo().getClassInfo().getClassName();
        if (TextUtils.isEmpty(className)) {
            className = "班级";
        }

        // Converts 300 dp to pixels for the screen density, for example about 900 px on a screen
        // with a density factor of 3.
        mCommonTB.setTitleMaxWidth(ArmsUtils.dip2px(getActivity(), 300f));
        mCommonTB.setTitleText(className);

        // This is the only automatic request. After it, only a tap on the error or empty view asks
        // again.
        mPresenter.requestSubClasses();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(getActivity());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.attendanceLL, R.id.commentLL, R.id.restLL, R.id.notifiTV, R.id.answerLL, R.id.resourseLL,R.id.view_load_error,R.id.view_empty_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The attendance, evaluation and leave screens all receive the selected sub-class id
            // under the same extra key.
            case R.id.attendanceLL:
                Intent intent = new Intent();
                intent.setClass(getActivity(), AttendanceActivity.class);
                intent.putExtra("intent_content_key", mPresenter.getSelectedSubClassId());
                ArmsUtils.startActivity(intent);
                break;
            case R.id.commentLL:
                intent = new Intent();
                intent.setClass(getActivity(), EvaluateActivity.class);
                intent.putExtra("intent_content_key", mPresenter.getSelectedSubClassId());
                ArmsUtils.startActivity(intent);
                break;
            case R.id.restLL:
                intent = new Intent();
                intent.setClass(getActivity(), LeaveActivity.class);
                intent.putExtra("intent_content_key", mPresenter.getSelectedSubClassId());
                ArmsUtils.startActivity(intent);
                break;
            // Answers and resources both open HandoutListActivity, told apart by the enter-type
            // extra: 1 for answers and 0 for resources. The sub-class id uses a different key from
            // the three cases above.
            case R.id.answerLL:
                intent = new Intent();
                intent.setClass(getActivity(), HandoutListActivity.class);
                intent.putExtra("intent_enter_type", 1);
                intent.putExtra("intent_subclassid", mPresenter.getSelectedSubClassId());
                ArmsUtils.startActivity(intent);
                break;
            case R.id.resourseLL:
                intent = new Intent();
                intent.setClass(getActivity(), HandoutListActivity.class);
                intent.putExtra("intent_enter_type", 0);
                intent.putExtra("intent_subclassid", mPresenter.getSelectedSubClassId());
                ArmsUtils.startActivity(intent);
                break;
            // A retry hides the overlay and requests again. There is no refresh-state check here,
            // so each tap that gets through the debounce issues a new request.
            case R.id.view_load_error:
            case R.id.view_empty_data:
                viewLoadStatus.setVisibility(View.GONE);
                mPresenter.requestSubClasses();
                break;
        }
    }

    @Override
    public void setSubClassAdapter(RecyclerView.Adapter adapter) {

        // Horizontal orientation, sliding on fling and a start at position 0 are applied along
        // with each adapter.
        mSubClassDSV.setOrientation(Orientation.HORIZONTAL);
        mSubClassDSV.setAdapter(adapter);
        mSubClassDSV.setSlideOnFling(true);
        mSubClassDSV.scrollToPosition(0);
        // Each time the centred item changes, its adapter position becomes the presenter's
        // selection, which the buttons then use.
        mSubClassDSV.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                mPresenter.setSelectedIndex(adapterPosition);
            }
        });
    }

    @Override
    public void setSubClassTitle(String title) {
        mNotifiTV.setText(title);
    }

    @Override
    public void setSubClassTab(int tabIndex) {
        // Both child views are reset first. An index of -1 or -3 shows the error view and -2 shows
        // the empty view. Any other negative index shows the overlay with both children hidden,
        // and zero or above hides it.
        viewLoadStatus.setVisibility( tabIndex < 0 ? View.VISIBLE : View.GONE );
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (tabIndex){
            case -3:
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
        }
    }
}
