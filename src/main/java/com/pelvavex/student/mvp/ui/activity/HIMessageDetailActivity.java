/*
 * Shows one message's title, its sender with date, and its body. The data is a serializable
 * MessageEntity passed in the launching intent under EXTRA_LIST_BEAN. Data flows from the intent
 * to initData and then to the entity overload of showMessage, with no presenter call made here.
 * markRead uses the same status codes as the list screens to toggle the result, error and empty
 * overlays.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerHIMessageDetailActivityComponent;
import com.pelvavex.student.di.module.MessageDetailModule;
import com.pelvavex.student.mvp.contract.MessageDetailContract;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;
import com.pelvavex.student.mvp.presenter.SimplePresenter2;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

/**
 * <p>Description  [消息详情 ] </p>
 */
public class HIMessageDetailActivity extends com.jess.arms.base.BaseActivity<SimplePresenter2> implements MessageDetailContract.MessageDetailView {

    @BindView(R.id.detailTitleTV)
    TextView mTitleTV;
    @BindView(R.id.detailDateTV)
    TextView mDateTV;
    @BindView(R.id.detailContentTV)
    TextView mContentTV;
    @BindView(R.id.resultLayout) View viewLoadStatus;
    @BindView(R.id.view_load_error) View viewLoadError;
    @BindView(R.id.view_empty_data) View viewEmptyData;

    /**
     * Key the launching code must use for the MessageEntity extra.
     */
    public static final String EXTRA_LIST_BEAN = "exra_listBean";
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerHIMessageDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(new MessageDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_himessage_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast requires the extra to be a HiMessageEntity.MessageEntity.
        HiMessageEntity.MessageEntity messageEntity = (HiMessageEntity.MessageEntity) getIntent().getSerializableExtra(EXTRA_LIST_BEAN);
        showMessage(messageEntity);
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
        // String messages appear as toasts here, not as snackbars as on the task list screen.
        ToastUtils.showToast(message);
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
    public void markRead(int result) {
        // -1 shows the error panel and -2 the empty panel, each with the result layout; zero or
        // above hides all three.
        viewLoadStatus.setVisibility(result < 0? View.VISIBLE :View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);

        switch (result) {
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

    @Override
    public void showMessage(HiMessageEntity.MessageEntity listBean) {
        mTitleTV.setText(listBean.title);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(listBean.fromUser)) {
            // The sender and one space come first only when a sender is present, so a message
            // without one shows just the date.
            sb.append(listBean.fromUser).append(" ");
        }
        // createTime is treated as milliseconds and divided by 1000 before formatting; for
        // example, 1500000123456 becomes 1500000123, and integer division drops the remainder.
        sb.append(DateUtils.formatUnixSeconds(listBean.createTime / 1000L));
        mDateTV.setText(sb.toString());
        mContentTV.setText(listBean.info);

    }
}
