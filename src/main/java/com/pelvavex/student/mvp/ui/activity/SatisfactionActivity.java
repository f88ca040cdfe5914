/*
 * Satisfaction survey screen: the user marks yes or no, and a no opens a reason panel that must be
 * filled in before submitting. initData builds an expand/collapse toggle over the reason panel and
 * one SatisfactionEntity that carries the admin teacher id. onViewClicked then updates the choice,
 * the selected highlights and the panel. On commit it fills the entity and hands it to the
 * presenter's submitSatisfaction. The toggle's idle state gates the yes/no clicks, so the choice
 * cannot change while the panel is animating.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ExpandCollapseToggle;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.SatisfactionActivityComponent;
import com.pelvavex.student.di.module.SatisfactionModule;
import com.pelvavex.student.mvp.contract.SatisfactionContract;
import com.pelvavex.student.mvp.model.entity.SatisfactionEntity;
import com.pelvavex.student.mvp.presenter.SatisfactionPresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

public class SatisfactionActivity extends com.jess.arms.base.BaseActivity<SatisfactionPresenter> implements SatisfactionContract.SatisfactionView
{

    @BindView(R.id.noTV)
    TextView mNoTV;
    @BindView(R.id.yesTV)
    TextView mYesTV;
    @BindView(R.id.reasonLL)
    View mReasonLL;

    @BindView(R.id.reasonET)
    EditText mReasonET;

    private ExpandCollapseToggle toggle;
    // 0：未选择，1：满意，2：不满意
    private int mChoice;
    /**
     * One entity is reused for every submit: adminId is set once in initData, while content and
     * isSatisfy are rewritten on each commit.
     */
    private SatisfactionEntity mEntity;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        SatisfactionActivityComponent.createBuilder().setAppComponent(appComponent).setModule(new SatisfactionModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_satisfaction;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Wraps the reason panel so that show() and hide() can expand and collapse it; 150 is
        // passed to the toggle unchanged.
        toggle = ExpandCollapseToggle.create(this,mReasonLL,null,150);
        mEntity = new SatisfactionEntity();
        // Reads the id through the session's current user, so this chain expects a logged-in user
        // whose admin teacher info is present when the screen opens.
        mEntity.adminId = UserSession.getInstance().getUserInfo().getAdminTeacherInfo().getAdminTeacherId();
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
    public void showMessage(@NonNull String message) {  }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.commitBtn,R.id.noTV,R.id.yesTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noTV:
                // Clicks that arrive while the toggle is not idle are ignored, so mChoice and the
                // selected highlights never disagree with the panel's open or closed state.
                if (toggle.isIdle())
                {
                    mChoice = 2;
                    mYesTV.setSelected(false);
                    mNoTV.setSelected(true);
                    toggle.show();
                }
                break;
            case R.id.yesTV:
                if (toggle.isIdle())
                {
                    mChoice = 1;
                    mYesTV.setSelected(true);
                    mNoTV.setSelected(false);
                    toggle.hide();
                }
                break;
            case R.id.commitBtn:
                // Cleared first so that a satisfied submit never sends reason text typed during an
                // earlier "no" choice.
                mEntity.content = "";
                if (mChoice == 0)
                {
                    ToastUtils.show("请选择是否满意");
                }
                else if (mChoice == 2)
                {
                    mEntity.isSatisfy = false;
                    // Trimmed, so a reason made only of spaces counts as empty and blocks the
                    // submit; for example, "  " becomes "" and the toast is shown instead.
                    mEntity.content = mReasonET.getText().toString().trim();
                    if (TextUtils.isEmpty(mEntity.content))
                    {
                        ToastUtils.show("请填写问题");
                        // Leaves the switch without calling the presenter, so nothing is sent
                        // until a reason is entered.
                        break;
                    }
                    mPresenter.submitSatisfaction(mEntity);
                }
                else
                {
                    mEntity.isSatisfy = true;
                    mPresenter.submitSatisfaction(mEntity);
                }
                break;
        }
    }
}
