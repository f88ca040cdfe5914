/*
 * Profile screen fragment that, when its data initializes, fills the name, the phone text from
 * getInvisiblePhone, the class name and the avatar from the user kept in UserSession, and turns
 * taps on ten rows into launches of matching activities. After that, two main-thread EventBus
 * subscribers keep it current: a TextHolder replaces the class label, and a UserInfoEvent
 * refreshes name, phone and avatar. The loading, setData and killMyself contract methods are left
 * empty.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.TextHolder;
import com.pelvavex.student.app.event.UserInfoEvent;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.GlideImageLoader;
import com.pelvavex.student.component.UserFragmentComponent;
import com.pelvavex.student.di.module.NonaryModule;
import com.pelvavex.student.mvp.contract.CartContract;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.presenter.CatalogPresenter;
import com.pelvavex.student.mvp.ui.activity.AboutActivity;
import com.pelvavex.student.mvp.ui.activity.AccountInfoActivity;
import com.pelvavex.student.mvp.ui.activity.CacheManagerActivity;
import com.pelvavex.student.mvp.ui.activity.CollectionActivity;
import com.pelvavex.student.mvp.ui.activity.ExamRecordActivity;
import com.pelvavex.student.mvp.ui.activity.FeedbackActivity;
import com.pelvavex.student.mvp.ui.activity.StudyReportActivity;
import com.pelvavex.student.mvp.ui.activity.SwitchCourseActivity;
import com.pelvavex.student.mvp.ui.activity.WrongActivity;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserFragment extends com.jess.arms.base.BaseFragment<CatalogPresenter> implements CartContract.CartView {
    @BindView(R.id.categoryTV)
    TextView mCateGoryTV;
    @BindView(R.id.userNameTV)
    TextView mUserNameTV;
    @BindView(R.id.phoneTV)
    TextView mPhoneTV;
    @BindView(R.id.headIV)
    ImageView mHeadCIV;
    /**
     * Shared by initData and getUserChangeEvent, so both use the error image configured in
     * initData.
     */
    GlideImageLoader imageLoader = new GlideImageLoader();

    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        UserFragmentComponent.builder()
                .appComponent(appComponent)
                .userModule(new NonaryModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Configured before the first displayImage call so a failed avatar load shows this
        // drawable.
        imageLoader.setErrorImageRes(R.drawable.ic_user_avatar_big);

        // User info, its base info and its class info are dereferenced without null checks, so the
        // session must already hold a complete user here.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();

        mUserNameTV.setText(userInfo.getBaseInfo().getNickName());
        mPhoneTV.setText(userInfo.getInvisiblePhone());

        // TextUtils.isEmpty treats null as empty, so a null or empty class name shows an empty
        // label, while a name such as "A1" shows "A1".
        mCateGoryTV.setText(TextUtils.isEmpty(userInfo.getClassInfo().getClassName()) ? "" : "" + userInfo.getClassInfo().getClassName());

        // The avatar is only requested for a non-empty URL; otherwise the ImageView keeps what it
        // showed before.
        if (!TextUtils.isEmpty(userInfo.getBaseInfo().getHeadImgUrl())) {
            imageLoader.displayImage(getActivity(), userInfo.getBaseInfo().getHeadImgUrl(), mHeadCIV, mHeadCIV.getWidth(), mHeadCIV.getHeight());
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * No-op, like hideLoading, setData and killMyself, so presenter calls to these have no visible
     * effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before reaching the snackbar.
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

    }

    /**
     * Butter Knife wires all ten ids to this one method; the switch picks the target activity by
     * the clicked id, and an unlisted id does nothing.
     */
    @OnClick({R.id.abilityLL, R.id.aboutRL, R.id.recordLL, R.id.categoryLL, R.id.favLL, R.id.infoLL, R.id.mistakeLL, R.id.cacheLL, R.id.progressLL, R.id.feedbackLL})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.infoLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), AccountInfoActivity.class);
                break;
            case R.id.abilityLL:
            case R.id.progressLL:

                Intent intent = new Intent(getActivity(), StudyReportActivity.class);
                // Both rows open the same report activity and differ only in the type extra: 1 for
                // abilityLL, 2 for progressLL.
                intent.putExtra("type", view.getId() == R.id.abilityLL ? 1 : 2);
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
                break;
            case R.id.categoryLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), SwitchCourseActivity.class);
                break;
            case R.id.favLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), CollectionActivity.class);
                break;
            case R.id.recordLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), ExamRecordActivity.class);
                break;
            case R.id.mistakeLL:
                Intent wrongIntent = new Intent(getActivity(), WrongActivity.class);
                wrongIntent.putExtra("intent_enter_type", 1);
                com.jess.arms.utils.ArmsUtils.startActivity(wrongIntent);
                break;
            case R.id.cacheLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), CacheManagerActivity.class);
                break;
            case R.id.feedbackLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), FeedbackActivity.class);
                break;
            case R.id.aboutRL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), AboutActivity.class);
                break;
        }
    }

    /*刷新数据*/
    @Subscriber(mode = ThreadMode.MAIN)
    public void getCourseEvent(TextHolder textHolder) {
        // Skipped once unbind has cleared the field, since events can still arrive after that.
        if (mCateGoryTV != null) {
            mCateGoryTV.setText(textHolder.text);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void getUserChangeEvent(UserInfoEvent event) {
        // Only name, phone and avatar are refreshed, and the class label is left to the TextHolder
        // event; a missing avatar URL keeps the old image.
        if (event.userInfo != null && mUserNameTV != null) {

            mUserNameTV.setText(event.userInfo.getBaseInfo().getNickName());

            mPhoneTV.setText(event.userInfo.getInvisiblePhone());
            if (!TextUtils.isEmpty(event.userInfo.getBaseInfo().getHeadImgUrl())) {
                imageLoader.displayImage(getActivity(), event.userInfo.getBaseInfo().getHeadImgUrl(), mHeadCIV, mHeadCIV.getWidth(), mHeadCIV.getHeight());
            }
        }
    }
}
