/*
 * Shows a class home screen whose views are bound by Butter Knife and whose data comes from an
 * injected TrainingPresenter2. setupActivityComponent injects the presenter through a Dagger
 * component built with a ChapterModule around this view, initView names the layout, and initData
 * starts loading through the presenter and adds a "HOT" badge. The presenter-facing ClassHomeView
 * methods receive the training carousel adapter, the course list adapter, the notice text and the
 * load result. Clicks on the teacher phone icon are handled here; every other bound click is
 * passed to the presenter by view id.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerClassActivityComponent;
import com.pelvavex.student.di.module.ChapterModule;
import com.pelvavex.student.mvp.contract.ClassHomeContract;
import com.pelvavex.student.mvp.model.entity.ClassHomeEntity;
import com.pelvavex.student.mvp.presenter.TrainingPresenter2;
import com.pelvavex.student.mvp.ui.adapter.TrainingAdapter;
import com.pelvavex.student.mvp.ui.view.CircleImageView;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollView;
import com.pelvavex.student.mvp.ui.view.horiScrollView.Orientation;
import com.pelvavex.student.mvp.ui.view.horiScrollView.transform.ItemTransformerBuilder;

import q.rorbin.badgeview.QBadgeView;

public class ClassActivity extends BaseActivity<TrainingPresenter2> implements ClassHomeContract.ClassHomeView {

    @BindView(R.id.title1TV)
    TextView mTitleATV;
    @BindView(R.id.title2TV)
    TextView mTitleBTV;
    @BindView(R.id.title3TV)
    TextView mTitleCTV;
    @BindView(R.id.guideATV)
    TextView mGuideATV;
    @BindView(R.id.guideBTV)
    TextView mGuideBTV;
    @BindView(R.id.guideCTV)
    TextView mGuideCTV;
    @BindView(R.id.trainingDSV)
    DiscreteScrollView mTrainingDSV;
    @BindView(R.id.categoryTV)
    TextView mCategoryTV;
    @BindView(R.id.classNameTV)
    TextView mClassNameTV;
    @BindView(R.id.teacherAvatarCIV)
    CircleImageView mTeacherAvatarCIV;
    @BindView(R.id.teacherNameTV)
    TextView mTeacherNameTV;
    @BindView(R.id.teacherDescrTV)
    TextView mTeacherDescrTV;
    /**
     * Though typed as an ImageView, this icon also carries the teacher's phone number in its tag,
     * which onViewClicked reads when it is tapped.
     */
    @BindView(R.id.teacherPhoneTV)
    ImageView mTeacherPhoneTV;
    @BindView(R.id.classMsgTV)
    TextView mClassMsgTV;
    @BindView(R.id.courseRV)
    RecyclerView mCourseRV;
    @BindView(R.id.trainTipTV)
    TextView mTrainTipTV;
    /**
     * Divider that showTitle shows and hides together with mClassMsgTV, so the line never appears
     * without the message.
     */
    @BindView(R.id.notifyLineView)
    View mNotifyLinewView;

    private boolean initialScrollDone = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the activity component from the shared AppComponent and a ChapterModule bound to
        // this view, then injects this activity; initData dereferences mPresenter, so it depends
        // on this injection having run first.
        DaggerClassActivityComponent //如找不到该类,请编译一下项目
                .newBuilder()
                .setAppComponent(appComponent)
                .setActivityModule(new ChapterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_class;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loading is delegated to the presenter; this activity only renders what arrives through
        // the view methods below.
        mPresenter.onPageShown();
        mPresenter.loadMessage();

        // Attaches a fixed "HOT" badge to the training tip text; the true arguments make the
        // offset, padding and text size be read as dp, and passing a null drag listener leaves the
        // badge not draggable.
        new QBadgeView(getBaseContext()).setBadgeGravity(8388661)
                .bindTarget(mTrainTipTV)
                .setGravityOffset(0.0F, 0.0F, true)
                .setBadgePadding(4.0F, true)
                .setBadgeTextSize(10.0F, true)
                .setOnDragStateChangedListener(null)
                .setBadgeText("HOT");
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(provideLifecycle(), null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(provideLifecycle());
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages from the presenter appear as a snackbar here, while failed loads in
        // showLoadResult use a toast instead.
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
    public BaseActivity provideLifecycle() {
        return this;
    }

    @Override
    public FragmentActivity provideActivity() {
        return null;
    }

    @Override
    public void showClassHome(ClassHomeEntity data) {

    }

    @Override
    public void showHomeDetail(ClassHomeEntity data) {

    }

    @Override
    public void showHomeSummary(ClassHomeEntity data) {

    }

    @Override
    public void setTrainingAdapter(TrainingAdapter adapter) {
        // Each new adapter reconfigures the carousel: horizontal paging, side items scaled down to
        // a minimum of 0.8 of full size, and an initial position of index 1, the second item.
        mTrainingDSV.setOrientation(Orientation.HORIZONTAL);
        mTrainingDSV.setAdapter(adapter);
        mTrainingDSV.setItemTransformer(new ItemTransformerBuilder()
                .setMinScale(0.8f)
                .build());
        mTrainingDSV.setSlideOnFling(true);
        mTrainingDSV.scrollToPosition(1);
        initialScrollDone = true;
    }

    @Override
    public void showTitle(String text) {
        // TextUtils.isEmpty treats null and "" alike, so either hides both the divider and the
        // message with GONE, which also removes the space they take; any other text shows both and
        // sets the message.
        if (TextUtils.isEmpty(text)) {
            mNotifyLinewView.setVisibility(View.GONE);
            mClassMsgTV.setVisibility(View.GONE);
        } else {
            mNotifyLinewView.setVisibility(View.VISIBLE);
            mClassMsgTV.setVisibility(View.VISIBLE);
            mClassMsgTV.setText(text);
        }
    }

    @Override
    public void showLoadResult(boolean success, String msg) {
        // Only a failure is surfaced, as a toast of msg; a successful load shows nothing.
        if(!success) {
            ToastUtils.showToast(msg);
        }
    }

    @OnClick({R.id.categoryTV, R.id.teacherPhoneTV, R.id.classMsgTV, R.id.learningProgramTV, R.id.testConditionsTV,
            R.id.onlineExaminationTV, R.id.exclusiveClassroomLayout, R.id.entranceAssessmentLayout,
            R.id.assessmentReportLayout, R.id.moreClassroomIV})
    public void onViewClicked(View view) {
        // Only the phone icon is handled locally; every other id in the OnClick list, including
        // categoryTV and classMsgTV, goes to the presenter's onItemClick.
        switch (view.getId()) {
            case R.id.teacherPhoneTV:   //联系学管师
                // With no tag on the icon there is no number to call, so the tap does nothing.
                if(mTeacherPhoneTV.getTag() != null) {
                    final String phone = mTeacherPhoneTV.getTag().toString();
                    // The number is shown in the confirmation text and dialling starts only when
                    // the confirm button is pressed; cancel just closes the dialog.
                    LoadingDialog.showConfirmDialog(provideLifecycle(), "是否拨打学管师电话\n" + phone, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // On a device with no app for tel: URIs starting the intent throws
                            // ActivityNotFoundException, which is caught and ignored so the tap
                            // ends without a crash.
                            try {
                                ArmsUtils.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                        }
                    }, "取消");
                }
                break;
            default:
                mPresenter.onItemClick(view.getId());
                break;
        }
    }

    @Override
    public void setLoader(DefaultAdapter adapter) {
        // The adapter is attached first; the list lays nothing out until configRecyclerView
        // supplies the linear layout manager.
        mCourseRV.setAdapter(adapter);
        ArmsUtils.configRecyclerView(mCourseRV, new LinearLayoutManager(provideActivity()));
    }
}
