/*
 * Offers a buy action and a sign-up action on one screen, with a title bar whose left button acts
 * like Back. Buying opens a payment choice dialog, and the Alipay choice starts a payment that is
 * given this activity's TAG. The result comes back later as a PayResultEvent on the event bus, and
 * payCallback filters it by TAG. A failed choice and a final Alipay answer both go through
 * showPaymentResult, which shows a result panel and updates the buy button. While that panel is
 * visible, Back hides it instead of closing the screen.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.pay.AliPayPresenter;
import com.pelvavex.student.app.pay.PayResultEvent;
import com.pelvavex.student.component.ModelCompetitionComponent;
import com.pelvavex.student.di.module.SignModule;
import com.pelvavex.student.mvp.contract.SignContract;
import com.pelvavex.student.mvp.presenter.StatusPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.pelvavex.student.mvp.ui.view.SelectDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ModelCompetitionActivity extends com.jess.arms.base.BaseActivity<StatusPresenter> implements SignContract.SignView {

    @BindView(R.id.titleCTB)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.buyTV)
    TextView mBuyTV;
    @BindView(R.id.applyTV)
    TextView mReserveTV;
    @BindView(R.id.resultRIL)
    ResultInfoLayout mResultInfoLayout;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component around a SignModule for this activity, which injects mPresenter.
        ModelCompetitionComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new SignModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_model_competition;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the left click does anything; the other three callbacks are empty.
        mCommonTitleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightIconClick() {

            }
        });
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
        finish();
    }

    @OnClick({R.id.buyTV, R.id.applyTV})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.buyTV:
                SelectDialog.showPayDialog(this, new SelectDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 pays with Alipay, whose answer comes back in payCallback; 1
                        // shows a failed payment. Any other position does nothing.
                        switch (position) {
                            case 0:
                                // TAG goes to the payment presenter, and payCallback accepts only
                                // events whose orderNo equals TAG.
                                new AliPayPresenter(ModelCompetitionActivity.this, TAG).payAsync(null);
                                break;

                            case 1:
                                showPaymentResult(false);
                                break;
                        }
                    }
                });
                break;

            case R.id.applyTV:
                // The button is disabled and its text replaced, so a second tap has no effect.
                mReserveTV.setEnabled(false);
                mReserveTV.setText("已报名");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A visible result panel is dismissed first, so leaving after a payment result takes two
        // Back presses; the title bar's left button also lands here.
        if (mResultInfoLayout.getVisibility() == View.VISIBLE) {
            mResultInfoLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }


    /**
     * The Alipay answer for this screen; a result still being confirmed changes nothing.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void payCallback(PayResultEvent event) {
        // For example, an event whose orderNo equals TAG and whose message is "支付成功！" shows
        // success. The same orderNo with any other message except "正在确认支付结果..." shows failure, and
        // an event with another orderNo is ignored.
        if (TAG.equals(event.orderNo) && !"正在确认支付结果...".equals(event.message)) {
            showPaymentResult("支付成功！".equals(event.message));
        }
    }

    //返回支付结果
    private void showPaymentResult(boolean isSuccess) {
        // On success, the buy button reads "已购买" and is disabled. On failure, it is set back to
        // "购买" and enabled, so the user can try again.
        mResultInfoLayout.setVisibility(View.VISIBLE);
        mResultInfoLayout.setTitle(isSuccess ? "支付成功" : "支付失败");
        mResultInfoLayout.setIconIV(isSuccess ? R.drawable.ic_submit_successfully : R.drawable.ic_submit_failed);
        mBuyTV.setText(isSuccess ? "已购买" : "购买");
        mBuyTV.setEnabled(!isSuccess);
    }
}
