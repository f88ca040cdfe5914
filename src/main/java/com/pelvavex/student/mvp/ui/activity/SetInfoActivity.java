/*
 * One-field editor for a base-info item: the item arrives as a serialized BaseInfoEntity, and the
 * chosen value leaves as a BaseInfoHolder posted on the EventBus. A negative type selects
 * free-text editing in a ClearEditText; any other type shows a RecyclerView of options from the
 * presenter. Area items open a second level of districts: the shared entity's type switches to
 * TYPE_SELECTED, and back then returns to the area list instead of closing. mEntity, mAdapter and
 * mParentName carry that two-level state between the list callback and onBackPressed.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.BaseInfoHolder;
import com.pelvavex.student.component.SetInfoComponent;
import com.pelvavex.student.di.module.SetInfoModule;
import com.pelvavex.student.mvp.contract.ScheduleContract;
import com.pelvavex.student.mvp.model.entity.BaseInfoEntity;
import com.pelvavex.student.mvp.presenter.RegionPresenter;
import com.pelvavex.student.mvp.ui.adapter.BaseInfoAdapter;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

import org.simple.eventbus.EventBus;

public class SetInfoActivity extends com.jess.arms.base.BaseActivity<RegionPresenter> implements ScheduleContract.ScheduleView {
    /**
     * The sign of a type picks the screen: negative values are typed in, others are chosen from a
     * list. TYPE_SELECTED marks the district level under an area.
     */
    public final static int TYPE_AREA = 1;
    public final static int TYPE_SELECTED = 2;
    public final static int TYPE_NAME = -1;
    public final static int TYPE_CONTACT_PHONE = -2;
    public final static int TYPE_CLASS = 3;
    public final static int TYPE_EDUCATION = 4;
    public final static int TYPE_GRADUATE_SCHOOL = -3;
    public final static int TYPE_MAJOR = -4;
    public final static int TYPE_PARTY = 5;
    public final static int TYPE_GRADUATE_YEAR = 6;
    public final static int TYPE_WORK_YEARS = 7;
    public final static int TYPE_RURAL_CREDIT = 8;
    public final static int TYPE_OTHER = 9;
    public final static int TYPE_EMERGENCY_NAME = -5;
    public final static int TYPE_EMERGENCY_PHONE = -6;

    public final static String[] EXAM_CATEGORIES = {"无", "国考", "省考", "事业单位", "教师招聘", "医疗卫生招聘", "金融银行", "教师资格", "农信社", "其他"};

    @BindView(R.id.titleCTB)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.editCET)
    ClearEditText mClearEditText;
    @BindView(R.id.editTIL)
    View mEditView;
    private BaseInfoEntity mEntity;
    private BaseInfoAdapter mAdapter;
    /**
     * Name of the area last tapped, kept to prefix the district chosen under it.
     */
    private String mParentName;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        SetInfoComponent.builder()
                .appComponent(appComponent)
                .module(new SetInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_info;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // The extra must be present. mEntity drives the title, the mode and the result, and is
        // marked selected before any of them run.
        mEntity = (BaseInfoEntity) getIntent().getSerializableExtra("intent_enter_type");
        mEntity.isSelected = true;
        updateTitle();

        mCommonTitleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener()
        {
            @Override
            public void onBackClick()
            {
                onBackPressed();
            }

            @Override
            public void onRightClick()
            {

            }

            @Override
            public void onRightTextClick()
            {

            }

            @Override
            public void onTitleClick()
            {

            }
        });

        // The mode is fixed once here from the sign of the incoming type; for example, TYPE_NAME
        // (-1) opens the text field and TYPE_AREA (1) opens the list.
        if (mEntity.type < 0)
        {
            showEditView();
        }
        else
        {
            showListView();
        }
    }

    private void updateTitle()
    {
        // Types without a case here, such as TYPE_SELECTED, TYPE_RURAL_CREDIT or TYPE_OTHER, leave
        // the title bar as the layout sets it.
        switch (mEntity.type)
        {
            case TYPE_NAME:
                mCommonTitleBar.setTitle("姓名");
                break;
            case TYPE_AREA:
                mCommonTitleBar.setTitle("地区");
                break;
            case TYPE_CONTACT_PHONE:
                mCommonTitleBar.setTitle("联系电话");
                // Phone entries accept digits only and at most 11 characters, so a twelfth digit
                // is dropped by the length filter.
                mClearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                mClearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case TYPE_CLASS:
                mCommonTitleBar.setTitle("所报班次");
                break;
            case TYPE_EDUCATION:
                mCommonTitleBar.setTitle("最高学历");
                break;
            case TYPE_PARTY:
                mCommonTitleBar.setTitle("党员");
                break;
            case TYPE_GRADUATE_YEAR:
                mCommonTitleBar.setTitle("毕业年份");
                break;
            case TYPE_GRADUATE_SCHOOL:
                mCommonTitleBar.setTitle("毕业院校");
                break;
            case TYPE_MAJOR:
                mCommonTitleBar.setTitle("专业");
                break;
            case TYPE_WORK_YEARS:
                mCommonTitleBar.setTitle("基层工作经验年限");
                break;
            case TYPE_EMERGENCY_NAME:
                mCommonTitleBar.setTitle("紧急联系人");
                break;
            case TYPE_EMERGENCY_PHONE:
                mCommonTitleBar.setTitle("紧急联系人电话");
                mClearEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                mClearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
        }
    }

    private void showEditView()
    {
        mEditView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mClearEditText.setText(mEntity.itemName);
        // Places the cursor after the prefilled value, so typing appends to it.
        mClearEditText.setSelection(mEntity.itemName.length());
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // With text present, the keyboard action saves and closes through onBackPressed.
                // With an empty field it returns false, the action gets default handling, and the
                // screen stays open.
                if (!TextUtils.isEmpty(v.getText()))
                {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    private void showListView()
    {
        mEditView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The adapter is built once on the presenter's options for this entity. Later refreshes
        // only call notifyDataSetChanged on it.
        mAdapter = new BaseInfoAdapter(mPresenter.getOptions(mEntity));
        mRecyclerView.setAdapter(mAdapter);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mAdapter.setListener(new BaseInfoAdapter.OnItemSelectListener()
        {
            @Override
            public void onItemSelected(BaseInfoEntity item)
            {
                // Tapping an area does not close the screen: the entity moves to the district
                // level, and districts for item.id are requested from the presenter.
                if (item.type == TYPE_AREA)
                {
                    mEntity.type = TYPE_SELECTED;
                    mParentName = item.itemName;
                    mPresenter.loadDistricts(item.id);
                    mAdapter.notifyDataSetChanged();
                }
                else
                {
                    if (item.type == TYPE_SELECTED)
                    {
                        // District names are reported together with their area; for example, area
                        // "A" and district "B" give "A•B".
                        item.itemName = mParentName + "•" +item.itemName;
                    }
                    // Any other pick is posted as the result, and the screen closes at once.
                    EventBus.getDefault().post(new BaseInfoHolder(item));
                    finish();
                }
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

    @Override
    public void onBackPressed()
    {
        // Text types post the field's current content, even when it is empty, then close through
        // super.
        if (mEntity.type < 0)
        {
            mEntity.itemName = mClearEditText.getEditableText().toString();
            EventBus.getDefault().post(new BaseInfoHolder(mEntity));
        }
        else if (mEntity.type == TYPE_SELECTED)
        {
            // At district level, back returns to the area list, and the early return keeps the
            // screen open. The return value of getOptions is not used here.
            mEntity.type = TYPE_AREA;
            mPresenter.getOptions(mEntity);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // List types other than the district level close without posting anything.
        super.onBackPressed();
    }
}
