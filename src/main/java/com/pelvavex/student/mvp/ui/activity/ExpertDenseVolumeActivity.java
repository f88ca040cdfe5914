/*
 * Sells one item through a pay dialog and shows the outcome in an overlay. The buy button opens
 * the dialog. Choosing Alipay starts an asynchronous payment whose result arrives later as a
 * PayResultEvent in payCallback, which filters events by this screen's tag or order number and
 * maps the message to showPayResult. While the result overlay is visible, back closes it instead
 * of the screen. The reserve button only changes its own label and state.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.pay.AliPayPresenter;
import com.pelvavex.student.app.pay.PayResultEvent;
import com.pelvavex.student.component.ExpertDenseVolumeComponent;
import com.pelvavex.student.di.module.SettingsModule;
import com.pelvavex.student.mvp.contract.SettingsContract;
import com.pelvavex.student.mvp.presenter.SettingsPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.pelvavex.student.mvp.ui.view.SelectDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ExpertDenseVolumeActivity extends com.jess.arms.base.BaseActivity<SettingsPresenter> implements AppConstants, SettingsContract.SettingsView {

	@BindView(R.id.titleCTB)
	CommonTitleBar mCommonTitleBar;
	@BindView(R.id.buyTV)
	TextView mBuyTV;
	@BindView(R.id.reserveTV)
	TextView mReserveTV;
	@BindView(R.id.resultRIL)
	ResultInfoLayout mResultInfoLayout;
	@BindView(R.id.reserveMRL)
	View mReserveMRL;

	/**
	 * Matched against event.extra in payCallback and passed to payAsync. When null or empty, only
	 * the tag path in payCallback can match an event.
	 */
	protected String orderNo;

	@Override
	public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
		ExpertDenseVolumeComponent
				.builder()
				.appComponent(appComponent)
				.expertDenseVolumeModule(new SettingsModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_expert_dense_volume;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The title's back arrow goes through onBackPressed, so it also closes the result overlay
		// first.
		mCommonTitleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {

			@Override
			public void onLeftClick() {
				onBackPressed();
			}

			@Override
			public void onRightClick() {

			}

			@Override
			public void onRightTextClick() {

			}

			@Override
			public void onTitleClick() {

			}
		});
	}

	/**
	 * Loading callbacks do nothing on this screen.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(@NonNull String message) {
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

	@OnClick({R.id.buyTV, R.id.reserveTV})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.buyTV:
				// Position 0 pays with Alipay, whose answer comes back in payCallback; position 1
				// shows a failed payment. Any other position does nothing.
				SelectDialog.showPayDialog(ExpertDenseVolumeActivity.this, new SelectDialog.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

						switch (i) {
							case 0:
								// TAG goes to the payer so that payCallback can recognise the
								// returned event by its orderNo field.
								new AliPayPresenter(ExpertDenseVolumeActivity.this, TAG).payAsync(orderNo);
								break;
							case 1:
								showPayResult(false);
								break;
						}
					}
				});
				break;
			case R.id.reserveTV:
				// Reservation is recorded only in the UI: the label changes and the button is
				// disabled, with nothing else done here.
				mReserveTV.setText("已预约");
				mReserveTV.setEnabled(false);
				break;
		}
	}

	/**
	 * Success hides the reserve row and disables the buy button with a bought label. Failure shows
	 * the reserve row and re-enables buying, so the user can try again.
	 */
	private void showPayResult(boolean isPaySuccess) {
		mResultInfoLayout.setVisibility(View.VISIBLE);
		mResultInfoLayout.setTitle(isPaySuccess ? "支付成功" : "支付失败");
		mResultInfoLayout.setIconIV(isPaySuccess ? R.drawable.ic_submit_successfully : R.drawable.ic_submit_failed);
		mReserveMRL.setVisibility(isPaySuccess ? View.GONE : View.VISIBLE);
		mBuyTV.setText(isPaySuccess ? "已购买" : "立即购买");
		mBuyTV.setEnabled(!isPaySuccess);
	}

	@Override
	public void onBackPressed() {
		// The overlay consumes one back press; the next one finishes the activity.
		if (mResultInfoLayout.getVisibility() == View.VISIBLE) {
			mResultInfoLayout.setVisibility(View.GONE);
		} else {
			finish();
		}
	}

	/**
	 * Delivered on the main thread because it updates views.
	 */
	@Subscriber(mode = ThreadMode.MAIN)
	public void payCallback(PayResultEvent event) {

		String result = null;
		// Only handle results addressed to this screen, by tag or by its own order number
		if (TAG.equals(event.orderNo)) {
			result = event.message;

		} else {
			if (!TextUtils.isEmpty(orderNo) && orderNo.equals(event.extra)) {
				result = event.message;
			}
		}

		// One message value shows success and another shows failure. The confirming and cancelled
		// messages, and any unlisted text, leave the screen unchanged.
		if (!TextUtils.isEmpty(result)) {
			switch (result) {
				case "支付成功！":
					showPayResult(true);
					break;

				case "正在确认支付结果...":

					break;

				case "支付失败！":
					showPayResult(false);
					break;

				case "支付已被取消！":

					break;
			}
		}
	}

}
