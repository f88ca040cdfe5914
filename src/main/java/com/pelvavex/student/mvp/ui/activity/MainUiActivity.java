/*
 * Runs the main screen. Five tab fragments are created once and swapped inside contentFL by
 * showProgress, while updateTabStyle checks and enlarges the matching bottom tab. On start it asks
 * UpdateCheckPresenter to check for updates; showUpdateInfo receives the answer, compares version
 * numbers and may show an update dialog. It also needs two back presses to exit, and it finishes
 * on any global event, opening phone login first when the event code is -1. It keeps a badge on
 * the HI tab that HomeRefreshLabels events update, and it shows a dialog for results of request
 * code 111.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavex.library.views.WebFragment;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.HomeRefreshLabels;
import com.pelvavex.student.app.utils.SpUtils;
import com.pelvavex.student.component.DaggerMainUiComponent;
import com.pelvavex.student.di.module.VersionModule;
import com.pelvavex.student.mvp.contract.VersionContract;
import com.pelvavex.student.mvp.model.entity.HiEntity;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;
import com.pelvavex.student.mvp.presenter.UpdateCheckPresenter;
import com.pelvavex.student.mvp.ui.fragment.ClassTabFragment;
import com.pelvavex.student.mvp.ui.fragment.HIFragment;
import com.pelvavex.student.mvp.ui.fragment.HomeFragment;
import com.pelvavex.student.mvp.ui.fragment.MainUIFragment;
import com.pelvavex.student.mvp.ui.fragment.UserFragment;
import com.pelvavex.student.mvp.ui.view.SignSuccessDialog;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Bottom-tab host. Five fragments fill index 0 to 4 as home, class, HI, user and practice, and showProgress
 * and updateTabStyle use the same index order.
 */
public class MainUiActivity extends com.jess.arms.base.BaseActivity<UpdateCheckPresenter> implements VersionContract.VersionView,
        q.rorbin.badgeview.Badge.OnDragStateChangedListener {

    @BindView(R.id.homeCTV)
    CheckedTextView mHomeCTV;
    @BindView(R.id.classCTV)
    CheckedTextView mClassCTV;
    @BindView(R.id.selectCTV)
    CheckedTextView mSelectCTV;
    @BindView(R.id.mineCTV)
    CheckedTextView mMineCTV;
    @BindView(R.id.contentFL)
    FrameLayout mFrameLayout;
    @BindView(R.id.hiCTV)
    CheckedTextView mHiCTV;
    /**
     * Null until initData or showProgress fills it; both build the same five fragments and only
     * while it is still null, so the set is made once per activity instance.
     */
    com.jess.arms.base.BaseFragment[] fragments;
    private WebFragment webFragment;
    /**
     * -1 matches no tab, so the first showProgress(0) is never skipped as a repeat selection.
     */
    private int currentTabIndex = -1;
    private q.rorbin.badgeview.Badge hiBadge;
    private q.rorbin.badgeview.Badge unreadBadge;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMainUiComponent.builder()
                .appComponent(appComponent)
                .appModule(new VersionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == fragments) {
            fragments = new com.jess.arms.base.BaseFragment[5];
            fragments[0] = HomeFragment.newInstance();
            fragments[1] = ClassTabFragment.newInstance();
            fragments[2] = HIFragment.newInstance();
            fragments[3] = UserFragment.newInstance();
            fragments[4] = MainUIFragment.newInstance();
        }
        mPresenter.checkUpdate();
        showProgress(0);
        // hiBadge must exist before any HomeRefreshLabels event arrives, because
        // getHIMessageComplete uses it without a null check; the true flags give offset, padding
        // and text size in dp.
        hiBadge = new q.rorbin.badgeview.QBadgeView(this).setBadgeGravity(Gravity.END | Gravity.TOP)
                .bindTarget(mHiCTV).setGravityOffset(20.0f, 0.0f, true).setBadgePadding(4.0f, true).setBadgeTextSize(10.0f, true);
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
        // Releases the presenter explicitly before finishing.
        mPresenter.onDestroy();
        finish();
    }

    /**
     * index must be 0 to 4 because it indexes fragments directly. Selecting the current tab again
     * does nothing.
     */
    @Override
    public void showProgress(int index) {
        if (index != currentTabIndex) {
            updateTabStyle(index);
            // Repeats the lazy creation from initData, so this method also works if it runs before
            // initData has filled the array.
            if (null == fragments) {
                fragments = new com.jess.arms.base.BaseFragment[5];
                fragments[0] = HomeFragment.newInstance();
                fragments[1] = ClassTabFragment.newInstance();
                fragments[2] = HIFragment.newInstance();
                fragments[3] = UserFragment.newInstance();
                fragments[4] = MainUIFragment.newInstance();
            }
            currentTabIndex = index;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hiding all five and then showing one leaves exactly the selected fragment visible.
            for (int i = 0; i < fragments.length; i++) {
                transaction.hide(fragments[i]);
            }
            // A fragment is added only the first time its tab is chosen, and later switches reuse
            // it. For example, home, then class, then home adds home and class once each; the
            // third call only hides class and shows home.
            if (!fragments[index].isAdded()) {
                transaction.add(R.id.contentFL, fragments[index]);
            }
            transaction.show(fragments[index]);
            // Allows the switch even after the activity state has been saved, at the cost of this
            // change being lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    private void resetTabScale() {
        mHomeCTV.setScaleX(1.0f);
        mHomeCTV.setScaleY(1.0f);
        mClassCTV.setScaleX(1.0f);
        mClassCTV.setScaleY(1.0f);
        mSelectCTV.setScaleX(1.0f);
        mSelectCTV.setScaleY(1.0f);
        mMineCTV.setScaleX(1.0f);
        mMineCTV.setScaleY(1.0f);

        mHiCTV.setScaleX(1.0f);
        mHiCTV.setScaleY(1.0f);
    }

    /**
     * Resets all five tabs to unchecked and scale 1 and clears the frame background, then checks
     * the chosen tab and scales it to 1.05. The status bar takes the blue color resource, except
     * for tab 0, which sets a fixed color. An index outside 0 to 4 leaves every tab unchecked.
     */
    private void updateTabStyle(int tabId) {
        // setStatusBarColor exists only from Lollipop on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.blue));
        }
        mHomeCTV.setChecked(false);
        mClassCTV.setChecked(false);
        mSelectCTV.setChecked(false);
        mMineCTV.setChecked(false);
        mHiCTV.setChecked(false);
        resetTabScale();
        mFrameLayout.setBackground(null);
        switch (tabId) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.parseColor("#346EFE"));
                }
                mHomeCTV.setChecked(true);
                mHomeCTV.setScaleX(1.05f);
                mHomeCTV.setScaleY(1.05f);
                break;
            case 1:
                mClassCTV.setChecked(true);
                mClassCTV.setScaleX(1.05f);
                mClassCTV.setScaleY(1.05f);
                break;
            // Index 2 marks mHiCTV and index 4 marks mSelectCTV.
            case 2:
                mHiCTV.setChecked(true);
                mHiCTV.setScaleX(1.05f);
                mHiCTV.setScaleY(1.05f);
                break;
            case 3:
                mMineCTV.setChecked(true);
                mMineCTV.setScaleX(1.05f);
                mMineCTV.setScaleY(1.05f);
                break;
            case 4:
                mSelectCTV.setChecked(true);
                mSelectCTV.setScaleX(1.05f);
                mSelectCTV.setScaleY(1.05f);
                break;
            default:
                break;
        }
    }

    @Override
    public void showUpdateInfo(final UpdateInfoEntity info) {
        // Nothing happens for a null info, an empty download URL or a finishing activity, because
        // the dialog needs a URL to open and a live window to show in.
        if (null != info && !TextUtils.isEmpty(info.getDownloadUrl()) && !MainUiActivity.this.isFinishing()) {
            boolean checkState = true;
            // The stored flag is written by the dialog's 不再提醒 checkbox; while it is true, this
            // method shows nothing.
            if ((Boolean) SpUtils.get("sp_check_no_prompt", false)) {
                checkState = false;
            }
            if (checkState) {
                String currentVersion = com.jess.arms.utils.DeviceUtils.getVersionName(this);
                // Each version is split on dots and its first three parts are compared as
                // integers, so every version string must have at least three numeric parts, or the
                // parsing or the indexing throws.
                String[] currentVersionArgs = currentVersion.split("\\.");
                String[] lastVersionArgs = info.getLastVersion().split("\\.");
                String[] minVersionArgs = info.getMinVersion().split("\\.");
                // canUpdate is true when the last version is higher at the first part that
                // differs, checked as major, then minor, then patch. Example: with current 2.3.9
                // and last 2.4.0, the majors are equal and minor 4 > 3 gives true; a last version
                // of 2.3.9 reaches the patch step and gives false.
                boolean canUpdate;
                //判断是否需要更新
                if (Integer.parseInt(lastVersionArgs[0]) > Integer.parseInt(currentVersionArgs[0])) {
                    canUpdate = true;
                } else {
                    if (Integer.parseInt(lastVersionArgs[0]) == Integer.parseInt(currentVersionArgs[0])) {
                        if (Integer.parseInt(lastVersionArgs[1]) > Integer.parseInt(currentVersionArgs[1])) {
                            canUpdate = true;
                        } else {
                            if (Integer.parseInt(lastVersionArgs[1]) == Integer.parseInt(currentVersionArgs[1])) {
                                if (Integer.parseInt(lastVersionArgs[2]) > Integer.parseInt(currentVersionArgs[2])) {
                                    canUpdate = true;
                                } else {
                                    canUpdate = false;
                                }
                            } else {
                                canUpdate = false;
                            }
                        }
                    } else {
                        canUpdate = false;
                    }
                }
                if (canUpdate) {
                    // Uses the same comparison against the minimum version. Example: current 2.3.9
                    // with min 2.4.0 forces the update, while min 2.3.0 does not.
                    boolean forceUpdate;
                    //判断是否强制更新
                    if (Integer.parseInt(minVersionArgs[0]) > Integer.parseInt(currentVersionArgs[0])) {
                        forceUpdate = true;
                    } else {
                        if (Integer.parseInt(minVersionArgs[0]) == Integer.parseInt(currentVersionArgs[0])) {
                            if (Integer.parseInt(minVersionArgs[1]) > Integer.parseInt(currentVersionArgs[1])) {
                                forceUpdate = true;
                            } else {
                                if (Integer.parseInt(minVersionArgs[1]) == Integer.parseInt(currentVersionArgs[1])) {
                                    if (Integer.parseInt(minVersionArgs[2]) > Integer.parseInt(currentVersionArgs[2])) {
                                        forceUpdate = true;
                                    } else {
                                        forceUpdate = false;
                                    }
                                } else {
                                    forceUpdate = false;
                                }
                            }
                        } else {
                            forceUpdate = false;
                        }
                    }
                    // With autoDismiss(false) no button closes the dialog by itself, so each
                    // callback dismisses it explicitly. A forced dialog is never dismissed by the
                    // positive button and ignores outside taps, so it stays on screen after the
                    // download link opens.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title((CharSequence) "APP有新版本啦~").positiveText("立即更新").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // Hands the download URL to whichever activity handles
                                    // ACTION_VIEW for it.
                                    intent.setData(Uri.parse(info.getDownloadUrl()));
                                    startActivity(intent);
                                    if (null != dialog && !forceUpdate) {
                                        dialog.dismiss();
                                    }
                                }
                            }).content(info.getReleaseNotes()).autoDismiss(false).canceledOnTouchOutside(false);
                    // Only an optional update gets the cancel button and the don't-remind
                    // checkbox.
                    if (!forceUpdate) {
                        builder.negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                            }
                        }).checkBoxPrompt("不再提醒", false, new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Stores every change of the checkbox at once, so unchecking it
                                // before closing clears the flag again.
                                SpUtils.put("sp_check_no_prompt", b);
                            }
                        });
                    }
                    MaterialDialog materialDialog = builder.build();
                    materialDialog.show();
                }
            }
        }
    }

    //上次点击返回按钮时间
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Exits only when two presses come within 2000 ms. For example, presses at 0 and 1500 ms
        // exit; presses at 0 and 2500 ms show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {// 如果 >2秒
            Toast.makeText(this, "再点一次，退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            com.jess.arms.utils.ArmsUtils.mToast = null;
            com.jess.arms.utils.ArmsUtils.exitApp();
        }
    }

    @Override
    public void getGlobalEvent(com.jess.arms.base.GlobalEvent event) {
        // Code -1 signs the analytics profile off and opens phone login with the enter-type extra;
        // every event, whatever its code, then finishes this activity.
        if (event.code == -1) {
            MobclickAgent.onProfileSignOff();
            Intent intent = new Intent();
            intent.putExtra("intent_enter_type", "401");
            intent.setClass(this, PhoneLoginActivity.class);
            com.jess.arms.utils.ArmsUtils.startActivity(intent);
        }
        finish();
    }

    @OnClick({2131820955, 2131820953, 2131820954, 2131820956, 2131820957})
    public void onClickView(View v) {
        // selectCTV opens the practice tab (MainUIFragment).
        switch (v.getId()) {
            // Each tab view maps to its fragment index; any other id does nothing.
            case R.id.homeCTV:
                showProgress(0);
                break;
            case R.id.classCTV:
                showProgress(1);
                break;
            case R.id.hiCTV:
                showProgress(2);
                break;
            case R.id.mineCTV:
                showProgress(3);
                break;
            case R.id.selectCTV:
                showProgress(4);
                break;
        }
    }

    @Override
    public void onDragStateChanged(int dragState, q.rorbin.badgeview.Badge badge, View targetView) {
    }

    //HI页消息数角标
    @Subscriber(mode = ThreadMode.MAIN)
    public void getHIMessageComplete(HomeRefreshLabels homeRefreshLables) {
        // The plain refresh message is ignored and the clear message zeroes the badge. Any other
        // message, when mHiCTV and HIFragment.cachedEntity.defaultList are non-null, sums number
        // over that list and shows the total. Example: entries with 2, 0 and 5 give a badge of 7.
        if (!"重新刷新HI首页消息".equals(homeRefreshLables.message)) {
            if ("清空并重新刷新HI首页消息".equals(homeRefreshLables.message)) {
                hiBadge.setBadgeNumber(0);
            } else if (null != mHiCTV && null != HIFragment.cachedEntity.defaultList) {
                int newCount = 0;
                for (HiEntity.DefaultListEntity defaultListEntity : HIFragment.cachedEntity.defaultList) {
                    newCount += defaultListEntity.number;
                }
                hiBadge.setBadgeNumber(newCount);
            }
        }
    }

    /**
     * resultCode 1 shows the sign-success dialog with the int extra as its text, defaulting to 0
     * when the extra is absent, and needs data to be non-null; code 2 shows a simple confirmation;
     * other codes show nothing.
     */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode == 1) {
            SignSuccessDialog.Builder builder = new SignSuccessDialog.Builder(this);
            builder.setHandout("" + data.getIntExtra("intent_content_key", 0));
            SignSuccessDialog dialog = builder.create();
            dialog.show();
        } else if (resultCode == 2) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("领取成功");
            builder.positiveText("我知道了").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }
            });
            builder.build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 is routed to handleActivityResult; other requests just reach the
        // superclass.
        if (requestCode == 111) {
            handleActivityResult(resultCode, data);
        }
    }

}
