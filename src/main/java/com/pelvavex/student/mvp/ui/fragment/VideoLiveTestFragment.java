/*
 * Fragment that shows the fragment_video_live_test layout as a view of the training contract, with
 * a TrainingPresenter supplied by Dagger. setupFragmentComponent builds the injection component
 * and injects this fragment, and initView inflates the layout. showMessage and launchActivity
 * check their argument for null and then route it through ArmsUtils.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.component.FragmentComponent;
import com.pelvavex.student.di.module.ViewModule;
import com.pelvavex.student.mvp.contract.TrainingContract;
import com.pelvavex.student.mvp.presenter.TrainingPresenter;
import com.pelvavex.student.mvp.ui.adapter.TrainingAdapter;

public class VideoLiveTestFragment extends BaseFragment<TrainingPresenter> implements TrainingContract.TrainingView {

    public static VideoLiveTestFragment newInstance() {
        return new VideoLiveTestFragment();
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // A new component is built on every call, with a ViewModule wrapping this fragment;
        // inject(this) then fills this fragment's injected members.
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new ViewModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_video_live_test, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws for a null message before any snackbar is shown.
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

    }

    @Override
    public void setTrainingAdapter(TrainingAdapter adapter) {

    }


    @Override
    public FragmentActivity provideActivity() {
        // getActivity returns null while the fragment is not attached to an activity.
        return getActivity();
    }
}
