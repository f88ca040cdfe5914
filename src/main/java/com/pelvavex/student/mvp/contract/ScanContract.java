/*
 * Defines a model that sends a QR code string to sign in, load a ScanExamEntity or submit. Its
 * view exposes RxPermissions and its Activity and shows a scan step by int.
 */
package com.pelvavex.student.mvp.contract;

import android.app.Activity;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ScanExamEntity;
import com.pelvavex.student.mvp.model.entity.SignResultEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface ScanContract {

    interface ScanModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<SignResultEntity>> signIn(String qrCode);

        Observable<BaseJson< ScanExamEntity>> loadScanExam(String qrCode);

        Observable<BaseJson> submitScan(String qrCode);
    }

    interface ScanView extends com.jess.arms.mvp.IView {

        RxPermissions provideRxPermissions();

        Activity provideActivity();

        void showScanStep(int i);
    }
}
