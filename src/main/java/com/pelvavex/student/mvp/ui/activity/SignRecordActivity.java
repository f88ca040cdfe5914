/*
 * Shows sign records per sub-class in a horizontal DiscreteScrollView. initData asks the presenter
 * to load the sub-classes. The presenter hands back an adapter through setSignAdapter and reports
 * the load state through setSignType. Each change of the selected item is forwarded to the
 * presenter with its adapter position. A failed load shows an error view, and tapping it hides the
 * view, shows the dialog and repeats the load.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.component.SignRecordComponent;
import com.pelvavex.student.di.module.SignRecordModule;
import com.pelvavex.student.mvp.contract.SignRecordContract;
import com.pelvavex.student.mvp.presenter.SignSubClassPresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollView;
import com.pelvavex.student.mvp.ui.view.horiScrollView.Orientation;

import io.reactivex.annotations.Nullable;

public class SignRecordActivity extends BaseActivity<SignSubClassPresenter> implements SignRecordContract.SignRecordView {
    @BindView(R.id.subClassDSV)
    DiscreteScrollView mSubClassDSV;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SignRecordComponent.builder().appComponent(appComponent).module(new SignRecordModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sign_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load starts without calling showLoading; only the retry in onClick shows the
        // dialog itself.
        mPresenter.loadSubClasses();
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
        // A null message throws here, before the snackbar is reached.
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
    public void setSignAdapter(RecyclerView.Adapter adapter) {
        mSubClassDSV.setOrientation(Orientation.HORIZONTAL);
        mSubClassDSV.setAdapter(adapter);
        mSubClassDSV.setSlideOnFling(true);
        mSubClassDSV.scrollToPosition(0);//设置默认选择第一项
        // Removing the item animator makes adapter changes redraw without animation.
        mSubClassDSV.setItemAnimator(null);
        mSubClassDSV.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onItemChanged(@Nullable RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                // Only the adapter position is forwarded; the view holder, which may be null, is
                // ignored.
                mPresenter.onSubClassSelected(adapterPosition);
            }
        });
    }

    @Override
    public void setSignType(int loadStatus) {
        // The status container is visible only for negative codes: -1 shows the error view and -2
        // the empty view. Zero or any positive value hides all three. Both child views are hidden
        // first, so a previous state never stays on screen.
        viewLoadStatus.setVisibility(loadStatus < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (loadStatus) {
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.view_load_error)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_load_error:
                // Clears the error state and shows the dialog before reloading, unlike initData,
                // which loads without the dialog.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                showLoading();
                mPresenter.loadSubClasses();
                break;
            default:
                break;
        }
    }
}
