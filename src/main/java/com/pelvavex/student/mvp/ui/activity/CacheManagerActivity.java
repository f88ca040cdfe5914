/*
 * Lists cached PDFs and lets the user select and delete them, with a presenter holding the list
 * and the selection. initData wires the title bar's right button as an edit-mode toggle, registers
 * pull-to-refresh and asks the presenter for the first load. The presenter reports back through
 * setPdfAdapter, setPdfSelection for load states and swipe control, and showPdfState for the
 * selection labels. The bottom action bar is visible only in edit mode. Retrying after an error,
 * pulling to refresh and the initial call all go through the same loadPdfs request.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.component.CacheManagerComponentImpl;
import com.pelvavex.student.di.module.PdfModule2;
import com.pelvavex.student.mvp.contract.PdfContract2;
import com.pelvavex.student.mvp.presenter.PdfCachePresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.MySwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CacheManagerActivity extends com.jess.arms.base.BaseActivity<PdfCachePresenter> implements SwipeRefreshLayout.OnRefreshListener, PdfContract2.PdfView {
    /**
     * Positive codes for setPdfSelection. They toggle pull-to-refresh, apart from the negative
     * load-result codes -1 and -2.
     */
    public static final int SWIPE_ENABLED=222;
    public static final int SWIPE_DISABLED=111;

    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.titleCTB)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.contentRV)
    RecyclerView mRecyclerView;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;
    @BindView(R.id.bottomLL)
    View mBottonView;


    @BindView(R.id.allBTN)
    Button mAllBTN;
    @BindView(R.id.deleteBTN)
    Button mDeleteBTN;

    /**
     * Edit state kept by the view and mirrored to the presenter through setSelectAll.
     * setPdfSelection resets it to false on error or empty results.
     */
    private boolean editMode=false;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        CacheManagerComponentImpl.newBuilder().appComponent(appComponent).module(new PdfModule2(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cache_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCommonTitleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                // Flips edit mode, then passes the new state to the presenter, swaps the
                // right-button label and shows or hides the bottom delete bar to match.
                editMode=!editMode;
                mPresenter.setSelectAll(editMode);
                mCommonTitleBar.setRightText(editMode?"取消":"编辑");
                mBottonView.setVisibility(editMode?View.VISIBLE:View.GONE);
            }

            @Override
            public void onRightSecondClick() {

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter.loadPdfs();
        // Puts the bottom buttons into their unselected labels (nothing selected, delete disabled)
        // before any data arrives.
        showPdfState(false,0);

    }

    @Override
    public void showLoading() {
        // Sets the refreshing state through the main-thread scheduler, so showLoading() may be called from
        // any thread. hideLoading() sets it directly.
        Observable.just(Integer.valueOf(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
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
    public void setPdfAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView,new LinearLayoutManager(this));
    }

    @Override
    public void setPdfSelection(int position) {
        // Any negative position shows the status container. -1 then reveals the error pane and -2
        // the empty pane inside it.
        viewLoadStatus.setVisibility(position<0?View.VISIBLE:View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        // Re-enabled on every call. The -1 and -2 cases switch it off again and leave edit mode,
        // so an empty or failed list cannot be edited.
        mCommonTitleBar.getRightCtv().setEnabled(true);
        switch (position) {
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                editMode=false;
                mCommonTitleBar.setRightText(editMode?"取消":"编辑");
                mCommonTitleBar.getRightCtv().setEnabled(false);
                break;
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                editMode=false;
                mCommonTitleBar.setRightText(editMode?"取消":"编辑");
                mCommonTitleBar.getRightCtv().setEnabled(false);
                break;
            case SWIPE_DISABLED:
                // 111 and 222 only toggle swipe refresh. Being positive, they also hide the status
                // container and both panes above.
                mSwipeRefreshLayout.setEnabled(false);
                break;
            case SWIPE_ENABLED:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPdfState(boolean selectAll,int selectSize) {
        mAllBTN.setText(selectAll?"取消全选":"全选");
        // Example: a selectSize of 3 labels the button with the delete text plus "(3)" and enables
        // it. A selectSize of 0 shows the bare label and disables it.
        mDeleteBTN.setText(selectSize>0?"删除("+selectSize+")":"删除");
        mDeleteBTN.setEnabled(selectSize>0);
    }

    @OnClick({R.id.allBTN,R.id.deleteBTN,R.id.view_load_error})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.allBTN:
                mPresenter.toggleEditMode();
                break;
            case R.id.deleteBTN:
                mPresenter.deleteSelected();
                break;
            case R.id.view_load_error:
                // Hides the error state before reloading. The next setPdfSelection call decides
                // what is shown.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                mPresenter.loadPdfs();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same load request as the initial load and the error retry.
        mPresenter.loadPdfs();
    }
}
