/*
 * Shows a consolidation screen with three parts: a list driven by ConsolidationPresenter, a status
 * area for empty or failed loads, and a header whose tap opens a popup for picking a knowledge
 * point. initData turns off the refresh layout's pull gestures, shows the loading dialog and asks
 * the presenter to load. The presenter answers through the ConsolidationView methods to attach an
 * adapter, set a status code and show the chosen entity. The popup reads the presenter's entity
 * list, and picking a row updates both the header text and the presenter's adapter data. Tapping
 * the error view repeats the startup sequence of showing the loading dialog and then loading.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.component.ConsolidationActivityComponent;
import com.pelvavex.student.di.module.NoteModule;
import com.pelvavex.student.mvp.contract.ConsolidationContract;
import com.pelvavex.student.mvp.model.entity.ConsolidationEntity;
import com.pelvavex.student.mvp.presenter.ConsolidationPresenter;
import com.pelvavex.student.mvp.ui.adapter.KnowledgeAdapter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class ConsolidationActivity extends BaseActivity<ConsolidationPresenter> implements ConsolidationContract.ConsolidationView {

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;
    @BindView(R.id.knowledgeTV)
    TextView mKnowledgeTV;
    @BindView(R.id.knowledgeLL)
    LinearLayout mKnowledgeLL;
    @BindView(R.id.dropIV)
    ImageView mDropIV;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ConsolidationActivityComponent
                .builder()
                .appComponent(appComponent)
                .consolidationActivityModule(new NoteModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_consolidation;
    }

    /**
     * showLoading() runs before loadConsolidation so the loading dialog is already up while the first load
     * runs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Both pull gestures are off, so on this screen the SmartRefreshLayout is only touched
        // through finishRefresh in hideLoading. Reloading goes through the error view instead.
        mSwipeRefreshLayout.setEnableRefresh(false);
        mSwipeRefreshLayout.setEnableLoadmore(false);
        showLoading();
        mPresenter.loadConsolidation();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    /**
     * Pairs with showLoading(): it hides the same LoadingDialog that showLoading() shows for this activity.
     */
    @Override
    public void hideLoading() {
        LoadingDialog.hide(this);
        // Also ends the layout's refresh state after a 5 ms delay, so one call clears both loading
        // indicators.
        mSwipeRefreshLayout.finishRefresh(5);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException on a null message before it reaches the
        // snackbar.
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
        finish();
    }

    @Override
    public void setConsolidationAdapter(RecyclerView.Adapter consolidationAdapter) {
        // Attaches the adapter, then a vertical LinearLayoutManager. Each call creates a new
        // manager, which replaces whatever manager the RecyclerView had before.
        mRecyclerView.setAdapter(consolidationAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Maps a status code to the overlay. Any negative code shows the status container, -2 then
     * reveals the empty view and -1 the error view, and 0 or any positive code hides the
     * container. For example, -3 shows the container with neither child visible.
     */
    @Override
    public void setConsolidationTab(int position) {
        // negative states: -2 no data, -1 load error
        viewLoadStatus.setVisibility(position < 0 ? View.VISIBLE : View.GONE);
        // Both children are reset before the switch, so going from -1 to -2 does not leave the
        // error view showing under the empty view.
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (position) {
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showConsolidation(ConsolidationEntity consolidationEntity) {
        // Makes the header visible, which is what lets it be tapped to open the picker, and shows
        // the entity's knowledgeName.
        mKnowledgeLL.setVisibility(View.VISIBLE);
        mKnowledgeTV.setText(consolidationEntity.knowledgeName);
    }

    @OnClick({R.id.backImg,R.id.view_load_error,R.id.knowledgeLL})
    public void onClick(View view){
        // Dispatches on the id of the three views that the view binding routes to this handler.
        switch (view.getId()){
            case R.id.backImg:
                killMyself();//killmyself
                break;
            case R.id.view_load_error:
                // Hides the status overlay before reloading, so the loading dialog is not shown
                // over the error view.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                showLoading();
                mPresenter.loadConsolidation();
                break;
            case R.id.knowledgeLL:
                showPopupWindow(mKnowledgeLL);
                break;
        }
    }

    /**
     * Builds a new focusable PopupWindow on every tap; it lists mPresenter.getEntities() through a
     * KnowledgeAdapter below the given view. The arrow icon switches to the up image when the
     * popup opens and back to the down image in the dismiss listener. That listener runs whether
     * the popup closes by an item click or by a touch outside.
     */
    public void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_knowledge_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        // A background drawable is set so that touches outside the popup dismiss it, together with
        // setOutsideTouchable below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        KnowledgeAdapter adapter = new KnowledgeAdapter();
        adapter.setItemClickListener(new KnowledgeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                // position indexes the same list passed to setItems further down, so row n maps to
                // entity n. The cast requires getEntities to hold ConsolidationEntity items.
                showConsolidation((ConsolidationEntity) mPresenter.getEntities().get(position));
                // Replaces the list data shown in the main RecyclerView with the chosen entity's
                // list. The dismiss that follows also resets the arrow icon through the dismiss
                // listener.
                mPresenter.updateAdapter(((ConsolidationEntity) mPresenter.getEntities().get(position)).list);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDropIV.setImageResource(R.drawable.ic_home_down);
            }
        });
        mDropIV.setImageResource(R.drawable.ic_home_upper);
        recyclerView.setAdapter(adapter);
        adapter.setItems(mPresenter.getEntities());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Negative offsets move the popup left and up from the anchor's bottom-left corner.
        // AutoUtils.getPercentHeightSize scales both values to the screen height.
        int X = -AutoUtils.getPercentHeightSize(50);
        int Y = -AutoUtils.getPercentHeightSize(20);
        popupWindow.showAsDropDown(view, X, Y);
    }
}
