/*
 * Shows the signed-in user's avatar, nickname and masked phone number from UserSession, and links
 * to screens for editing the nickname, basic info, password and phone. Tapping the avatar row
 * offers camera or gallery through ImageGridActivity. The picked image arrives in
 * onActivityResult, becomes headImgUrl, is shown at once and is handed to
 * AccountPresenter.requestVerification. showError reports the outcome; on success it writes
 * headImgUrl to the session and posts a UserInfoEvent, the same event getUserChangeEvent uses to
 * refresh the name and phone. Logout goes through a confirmation dialog that calls the presenter,
 * returns to PhoneLoginActivity and finishes this screen.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.UserInfoEvent;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.GlideImageLoader;
import com.pelvavex.student.component.DaggerAccountInfoActivityComponent;
import com.pelvavex.student.di.module.AvatarPickerModule;
import com.pelvavex.student.mvp.contract.PermissionContract;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.presenter.AccountPresenter;
import com.pelvavex.student.mvp.ui.view.CircleImageView;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.SelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AccountInfoActivity extends com.jess.arms.base.BaseActivity<AccountPresenter>
        implements PermissionContract.PermissionView {

    @BindView(R.id.headCIV)
    CircleImageView mHeadCIV;
    @BindView(R.id.nameTV)
    TextView mNameTV;
    @BindView(R.id.phoneTV)
    TextView mPhoneTV;

    /**
     * Starts empty, so loadHeadImage does nothing until a URL or picked path is set. After a pick
     * it holds the local file path, which showError later saves to the session.
     */
    private String headImgUrl = "";
    @Inject
    com.lzy.imagepicker.ImagePicker imagePicker;
    GlideImageLoader imageLoader = new GlideImageLoader();
    /**
     * Returned by requestPermissions. It is created in setupActivityComponent before injection, so
     * it is non-null from component setup onward.
     */
    private RxPermissions rxPermissions;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        rxPermissions = new RxPermissions(this);
        DaggerAccountInfoActivityComponent
                .builder()
                .setAppComponent(appComponent)
                .setAccountInfoModule(new AvatarPickerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before the first load so that a failed avatar load shows the default small avatar.
        imageLoader.setErrorImageRes(R.drawable.ic_user_avatar_small);
        UserInfo user = UserSession.getInstance().getUserInfo();
        // Needs a signed-in session: the user info and its base info are dereferenced without null
        // checks.
        mNameTV.setText(user.getBaseInfo().getNickName());
        mPhoneTV.setText(user.getInvisiblePhone());
        headImgUrl = user.getBaseInfo().getHeadImgUrl();
        loadHeadImage();
    }

    private void loadHeadImage() {
        // An empty or null URL leaves the current avatar image unchanged.
        if (!TextUtils.isEmpty(headImgUrl)) {
            imageLoader.displayImage(AccountInfoActivity.this, headImgUrl, mHeadCIV, mHeadCIV.getWidth(), mHeadCIV.getHeight());
        }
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

    /**
     * Request code shared by the camera and gallery launches; onActivityResult checks it before
     * accepting a picked image.
     */
    private static final int IMAGE_REQUEST_CODE = 100;

    private SelectDialog showListDialog(SelectDialog.OnItemSelectedListener listener, List<String> data) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, data);
        // The dialog is always built but only shown while the activity is not finishing, so no
        // window is attached to a closing activity.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @OnClick({R.id.headRL, R.id.nameRL, R.id.modifyPasswordRL, R.id.infoRL, R.id.changePhoneRL, R.id.logoutRL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headRL:
                List<String> listeners = new ArrayList<>();
                listeners.add("拍照");
                listeners.add("从相册中选择");
                // Position 0 is the first label (camera) and position 1 the second (gallery). Both
                // open ImageGridActivity for a result under IMAGE_REQUEST_CODE; the camera case
                // adds the "TAKE" extra.
                showListDialog(new SelectDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                Intent camera = new Intent(AccountInfoActivity.this, ImageGridActivity.class);
                                camera.putExtra("TAKE", true);
                                startActivityForResult(camera, IMAGE_REQUEST_CODE);
                                break;
                            case 1:
                                Intent it = new Intent(AccountInfoActivity.this, ImageGridActivity.class);
                                startActivityForResult(it, IMAGE_REQUEST_CODE);
                                break;
                        }
                    }
                }, listeners);

                break;
            case R.id.nameRL:
                com.jess.arms.utils.ArmsUtils.startActivity(this, ModifyNicknameActivity.class);
                break;
            case R.id.infoRL:
                Intent basicIntent = new Intent(this, BasicInfoActivity.class);
                com.jess.arms.utils.ArmsUtils.startActivity(basicIntent);
                break;
            case R.id.modifyPasswordRL:
                com.jess.arms.utils.ArmsUtils.startActivity(this, ModifyPasswordActivity.class);
                break;
            case R.id.changePhoneRL:
                // SetPhoneActivity receives its title and a type value of 3 through the
                // "intent_title_key" and "intent_type_key" extras.
                String modifyPhoneTitle = getResources().getString(R.string.mine_change_phone);
                Bundle bundle = new Bundle();
                bundle.putString("intent_title_key", modifyPhoneTitle);
                bundle.putInt("intent_type_key", 3);
                Intent intent = new Intent(this, SetPhoneActivity.class);
                intent.putExtras(bundle);
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
                break;
            case R.id.logoutRL:
                showLogoutDialog();
                break;
        }
    }

    private void showLogoutDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.logout();
                        // With CLEAR_TOP plus SINGLE_TOP, if PhoneLoginActivity is already in the
                        // task, the activities above it are removed and the existing instance
                        // receives the intent in onNewIntent instead of being recreated. finish
                        // then closes this screen too.
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setClass(AccountInfoActivity.this, PhoneLoginActivity.class);
                        com.jess.arms.utils.ArmsUtils.startActivity(intent);
                        finish();
                    }
                })
                .title((CharSequence) "退出登录？");
        builder.negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
        builder.build().show();
    }

    @Override
    public RxPermissions requestPermissions() {
        return rxPermissions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1004 is handled; any other result, including a cancelled pick, is
        // ignored without a message.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_REQUEST_CODE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first returned image is used. Its local path replaces headImgUrl and is
                // displayed before the presenter is asked to process it.
                headImgUrl = images.get(0).path;
                loadHeadImage();
                mPresenter.requestVerification(headImgUrl);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPermissionGranted() {
        startActivityForResult(new Intent(this, ImageGridActivity.class), 1011);
    }

    @Override
    public void showResult(boolean b, String s) {

    }

    @Override
    public void showError(boolean success, String failMsg) {
        // On success, the session's avatar becomes headImgUrl and the updated UserInfo is posted
        // so that subscribers to UserInfoEvent can refresh. On failure, failMsg is shown as a
        // toast.
        if (success) {
            com.jess.arms.utils.ArmsUtils.makeText(this, "上传成功");
            UserSession.getInstance().setHeadImgUrl(headImgUrl);
            EventBus.getDefault().post(new UserInfoEvent(UserSession.getInstance().getUserInfo()));
        } else {
            com.jess.arms.utils.ArmsUtils.makeText(this, failMsg);
        }
    }

    /**
     * Delivered on the main thread, so the TextViews can be updated directly; events with no user
     * info are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getUserChangeEvent(UserInfoEvent event) {
        if (event.userInfo == null) {
            return;
        }
        mNameTV.setText(event.userInfo.getBaseInfo().getNickName());
        mPhoneTV.setText(event.userInfo.getInvisiblePhone());
        if (!TextUtils.isEmpty(event.userInfo.getBaseInfo().getHeadImgUrl())) {
        }
    }
}
