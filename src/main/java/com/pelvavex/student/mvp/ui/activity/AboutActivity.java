/*
 * Shows the app name and version, and lets the user check for updates or open the service
 * agreement in BrowserActivity. A Dagger component built in setupActivityComponent injects the
 * UpdateInfoPresenter before the view is used. Tapping the update row calls the presenter's
 * checkUpdate. showUpdateInfo turns an UpdateInfoEntity into either a "latest version" toast or an
 * update dialog. The dialog is optional or forced depending on how the installed version compares
 * with the entity's latest and minimum versions.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.component.DaggerAboutActivityComponent;
import com.pelvavex.student.di.module.ClassifyModule;
import com.pelvavex.student.mvp.contract.UpdateContract;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;
import com.pelvavex.student.mvp.presenter.UpdateInfoPresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

public class AboutActivity extends com.jess.arms.base.BaseActivity<UpdateInfoPresenter>
        implements UpdateContract.UpdateView {

    @BindView(R.id.versionTV)
    TextView mVersionTV;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerAboutActivityComponent
                .builder()
                .setAppComponent(appComponent)
                .setAboutModule(new ClassifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The app name and version name are joined with no separator between them.
        mVersionTV.setText(getResources().getString(R.string.app_name) + RxUtils.getVersionName((Context) this));
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails fast here instead of reaching the snackbar; this screen reports
        // messages as a snackbar, not a toast.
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

    @OnClick({R.id.introductionRL, R.id.updateRL, R.id.agreementTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updateRL:
                mPresenter.checkUpdate();
                break;
            case R.id.agreementTV:
                BrowserActivity.startWithTitleFlag(this, "http://agreement.example/serviceAgreement.html?title=学员服务", true);
                break;
        }
    }

    @Override
    public void showUpdateInfo(UpdateInfoEntity updateInfo) {
        // A null entity means there is nothing to offer. An entity without a download URL, or one
        // that arrives after the activity has started finishing, also ends in the same "already
        // latest" toast in the final else.
        if (null == updateInfo) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "当前版本已经是最新版本！");
        } else if (!TextUtils.isEmpty(updateInfo.getDownloadUrl()) && !isFinishing()) {
            // Each version string is split on dots and its first three parts are parsed as
            // integers, so the installed, latest and minimum versions all need at least three
            // numeric parts.
            String[] nowVersion = com.jess.arms.utils.DeviceUtils.getVersionName(this).split("\\.");
            String[] oldVersion = updateInfo.getLastVersion().split("\\.");
            String[] limitVersion = updateInfo.getMinVersion().split("\\.");
            // Versions are compared as numbers, major then minor then patch. Installed 2.3.1
            // against latest 2.4.0 has equal majors, then 4 > 3, so an update is needed. Numeric
            // comparison also makes 2.10.0 newer than 2.9.0.
            boolean needUpate = false;
            if (Integer.parseInt(oldVersion[0]) > Integer.parseInt(nowVersion[0])) {
                needUpate = true;
            } else if (Integer.parseInt(oldVersion[0]) == Integer.parseInt(nowVersion[0])) {
                if (Integer.parseInt(oldVersion[1]) > Integer.parseInt(nowVersion[1])) {
                    needUpate = true;
                } else if (Integer.parseInt(oldVersion[1]) == Integer.parseInt(nowVersion[1])) {
                    if (Integer.parseInt(oldVersion[2]) > Integer.parseInt(nowVersion[2])) {
                        needUpate = true;
                    }
                }
            }
            if (!needUpate) {
                com.jess.arms.utils.ArmsUtils.makeText(this, "当前版本已经是最新版本！");
            } else {
                // The same comparison is made against the minimum version. With installed 2.3.1
                // and minimum 2.3.5, major and minor match and 5 > 1, so the update is forced; a
                // minimum equal to the installed version does not force it.
                boolean isForce = false;

                if (Integer.parseInt(limitVersion[0]) > Integer.parseInt(nowVersion[0])) {
                    isForce = true;
                } else if (Integer.parseInt(limitVersion[0]) == Integer.parseInt(nowVersion[0])) {
                    if (Integer.parseInt(limitVersion[1]) > Integer.parseInt(nowVersion[1])) {
                        isForce = true;
                    } else if (Integer.parseInt(limitVersion[1]) == Integer.parseInt(nowVersion[1])) {
                        if (Integer.parseInt(limitVersion[2]) > Integer.parseInt(nowVersion[2])) {
                            isForce = true;
                        }
                    }
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                // isForce is reassigned above, so the anonymous callback cannot capture it; this
                // copy is effectively final and can be captured.
                boolean forceUpdate = isForce;
                builder.title((CharSequence) "APP有新版本啦~")
                        .positiveText("立即更新")
                        // The button callbacks below decide when the dialog closes.
                        .autoDismiss(false)
                        .cancelable(!forceUpdate)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // Opens the download URL with whatever app handles ACTION_VIEW for
                                // it.
                                Uri url = Uri.parse(updateInfo.getDownloadUrl());
                                intent.setData(url);
                                startActivity(intent);
                                // On a forced update the dialog stays open after the download link
                                // is opened, so the user cannot get back to the app without
                                // updating.
                                if (dialog != null && !forceUpdate) {
                                    dialog.dismiss();
                                }
                            }
                        })
                        .content(updateInfo.getReleaseNotes());
                // Only an optional update gets a cancel button. A forced one has just the update
                // button and, being non-cancelable, cannot be closed by back press or an outside
                // touch.
                if (!isForce) {
                    builder.negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                }
                builder.build().show();
            }
        } else {
            com.jess.arms.utils.ArmsUtils.makeText(this, "当前版本已经是最新版本！");
        }
    }
}
