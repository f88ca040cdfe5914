/*
 * Shows the name and description of one subject category passed in at creation, and resizes the
 * description when a font-size event arrives. newInstance stores the entity in the arguments.
 * initView reads it back and inflates or reuses the layout, and initData then copies the two texts
 * into the bound views. The text size follows the shared FontSizeSettings value, read at the time
 * of the event.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.FontSizeSettings;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.ExplainFragmentComponent;
import com.pelvavex.student.di.module.ProfileModule;
import com.pelvavex.student.mvp.contract.ProfileContract;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.presenter.ProfilePresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 讲解fragment
 */
public class ExplainFragment extends BaseFragment<ProfilePresenter>
        implements ProfileContract.ProfileView {


    @BindView(R.id.tv_exercise_name)
    TextView tvExerciseName;
    @BindView(R.id.tv_category_dis)
    TextView tvCategoryDis;

    private View rootView;
    private SubjectEntity subjectEntity;

    /**
     * initView reads the entity back under this same key, so the fragment needs to be created
     * through this method.
     */
    public static ExplainFragment newInstance(SubjectEntity subjectEntity) {
        ExplainFragment explainFragment = new ExplainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjectEntity", subjectEntity);
        explainFragment.setArguments(bundle);
        return explainFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ExplainFragmentComponent.builder()
                .appComponent(appComponent)
                .explainModule(new ProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        subjectEntity = (SubjectEntity) getArguments().getSerializable("subjectEntity");
        // The inflated view is kept across view recreation. On reuse it is first removed from its
        // old parent, since a view that has a parent cannot be added again. The bindings are
        // renewed in both branches so the fields point at this view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_explain, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvExerciseName.setText(subjectEntity.categoryName);
        tvCategoryDis.setText(subjectEntity.categoryDis);
    }

    private void updateTextSize() {
        // The null check covers events that arrive while no view is bound. The size is applied in
        // raw pixels, so the stored value is used without density scaling, and only the
        // description changes, not the name.
        if (tvCategoryDis != null) {
            float textSize = FontSizeSettings.getFontSize();
            tvCategoryDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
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

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void exchangeComplete(ExerciseActionLabels labels) {
        // Every ExerciseActionLabels event arrives here on the main thread; only this exact label
        // triggers the resize.
        if ("改变字体大小".equals(labels.label)) {
            updateTextSize();
        }
    }
}
