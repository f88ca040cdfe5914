/*
 * Scans QR codes with a ZBar camera view and sends each decoded text to the presenter as one of
 * three requests, chosen by the text's prefix or content. onStart asks the presenter for
 * permission on every start. The presenter then drives the camera through showScanStep and reads
 * the RxPermissions instance and this activity through the two provide methods. signType is set on
 * each recognised scan before the presenter call, and showLoading reads it to pick its dialog
 * text. onStop stops the camera and onDestroy releases the scanner view.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.component.SignInComponent;
import com.pelvavex.student.di.module.SignInModule;
import com.pelvavex.student.mvp.contract.ScanContract;
import com.pelvavex.student.mvp.presenter.SignInPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SignInActivity extends BaseActivity<SignInPresenter> implements QRCodeView.Delegate, ScanContract.ScanView {
    @BindView(R.id.zxingview)
    ZBarView mQRCodeView;
    @BindView(R.id.titleCTB)
    CommonTitleBar mTitleCTB;

    /**
     * These three constants only select the loading text in showLoading; none of them is passed to
     * the presenter.
     */
    private static final int TYPE_CHECKIN = 1;
    private static final int TYPE_EXAM = 2;
    private static final int TYPE_EXERCISE = 3;

    private RxPermissions rxPermissions;
    private int signType = TYPE_CHECKIN;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Created before injection, so provideRxPermissions already returns this instance by the
        // time the presenter can ask for it.
        rxPermissions = new RxPermissions(this);
        SignInComponent.builder().appComponent(appComponent).module(new SignInModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this activity for both decoded results and camera-open errors.
        mQRCodeView.setDelegate(this);
        mTitleCTB.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onFirstClick() {

            }

            @Override
            public void onSecondClick() {

            }

            @Override
            public void onThirdClick() {
                // Only the third title-bar action does anything: it opens the sign record screen.
                com.jess.arms.utils.ArmsUtils.startActivity(SignInActivity.this, SignRecordActivity.class);
            }

            @Override
            public void onFourthClick() {

            }
        });
    }

    @Override
    public void showLoading() {
        // Before any scan, signType holds the check-in default, so that branch's text is shown.
        if (signType == TYPE_CHECKIN) {
            LoadingDialog.show(this, "正在签到，请稍候");
        } else if (signType == TYPE_EXAM) {
            LoadingDialog.show(this, "正在查询试卷，请稍候");
        } else if (signType == TYPE_EXERCISE) {
            LoadingDialog.show(this, "正在领取，请稍候");
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(this, message);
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
    public RxPermissions provideRxPermissions() {
        return rxPermissions;
    }

    @Override
    public Activity provideActivity() {
        return this;
    }

    @Override
    public void showScanStep(int loadStatus) {
        // Status 1 opens the camera, starts decoding and draws the scan frame. Status 999 closes
        // the activity. Any other value only restarts decoding on a camera that is already open.
        if (loadStatus == 1) {
            mQRCodeView.startCamera();
            mQRCodeView.startSpot();
            mQRCodeView.showScanRect();
        } else if (loadStatus == 999) {
            finish();
        } else {
            mQRCodeView.startSpot();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requested on each start, which pairs with onStop stopping the camera every time the
        // activity leaves view.
        mPresenter.requestPermission();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "qr result:" + result);
        // Decoding is paused before dispatch. The three recognised branches leave it paused, so
        // scanning resumes only when showScanStep is called; only the invalid-code branch restarts
        // it here.
        mQRCodeView.stopSpot();
        if (result.contains("checkinByQRCode")) {
            signType = TYPE_CHECKIN;
            mPresenter.signIn(result);
            vibrate2();
        } else if (result.startsWith("exam://") && result.contains("=")) {
            signType = TYPE_EXAM;
            int midIndex = result.indexOf("=");
            mPresenter.loadScanExam(result.substring(midIndex + 1));
            vibrate2();
        } else if (result.startsWith("exercise://")) {
            signType = TYPE_EXERCISE;
            int lastIndex = result.indexOf("://");
            String id = result.substring(lastIndex + 3);
            mPresenter.submitScan(id);
            vibrate2();
        } else {
            // Unrecognised text shows a toast and resumes decoding at once, without vibrating.
            Toast.makeText(this, "无效二维码！", Toast.LENGTH_SHORT).show();
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showMessage("打开相机出错");
    }
}
