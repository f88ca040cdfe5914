package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.f;
import com.jess.arms.f.h;
import com.jess.arms.f.j;
import com.pelvavex.student.R;
import com.pelvavex.student.component.FragmentComponent;
import com.pelvavex.student.di.module.ViewModule;
import com.pelvavex.student.mvp.contract.TrainingContract;
import com.pelvavex.student.mvp.presenter.TrainingPresenter;
import com.pelvavex.student.mvp.ui.adapter.TrainingAdapter;

/**
 * Screen bound to TrainingPresenter through the TrainingView contract. Most view callbacks here do
 * nothing.
 */
public class VideoLiveTestFragment extends f<TrainingPresenter> implements TrainingContract.TrainingView {

    /**
     * Creates the fragment with no arguments bundle.
     */
    public static VideoLiveTestFragment newInstance() {
        return new VideoLiveTestFragment();
    }


    @Override
    public void a(a_2 appComponent) {
        // Builds a FragmentComponent with this fragment as the ViewModule's view, then injects
        // into this fragment.
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new ViewModule(this))
                .build().inject(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the host attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_video_live_test, container, false);
    }


    @Override
    public void a(Bundle savedInstanceState) {

    }

    @Override
    public void a(Object data) {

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
        j.a(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        h.a(intent);
        j.a(intent);
    }

    @Override
    public void d() {

    }

    @Override
    public void setTrainingAdapter(TrainingAdapter adapter) {

    }


    @Override
    public FragmentActivity provideActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }
}
