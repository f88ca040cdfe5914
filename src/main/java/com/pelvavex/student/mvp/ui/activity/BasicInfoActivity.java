/*
 * Android screen where the signed-in student reviews and completes a basic-information form and
 * submits it. initData fetches six option lists from the presenter, fills every field from the
 * cached user in UserSession, then wires the title bar, keyboard, radio, score and address-picker
 * listeners. Coded choices (education level, graduation year, party membership, experience) are
 * kept as Integer tags on their text views, while the three addresses are kept both in string
 * fields and in their views. Submitting, from the title bar's right button or the Done key on the
 * contact phone field, reads views and tags, validates them and hands a new BaseInfoBean to the
 * presenter. showUpdateResult closes the screen when it gets flag 1.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.component.BasicInfoComponentImpl;
import com.pelvavex.student.di.module.UserInfoModule;
import com.pelvavex.student.mvp.contract.UserInfoContract;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.presenter.SetInfoPresenter2;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.SelectDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 完善基础信息
 */
public class BasicInfoActivity extends BaseActivity<SetInfoPresenter2> implements
        TextView.OnEditorActionListener, UserInfoContract.UserInfoView {

    @BindView(R.id.titleCTB)
    CommonTitleBar mTitleBar;
    @BindView(R.id.mainSV)
    ScrollView mScrollView;
    @BindView(R.id.provinceTV)
    TextView mProvinceTV;      // 省市
    @BindView(R.id.teacherTV)
    TextView mTeacherTV;       // 班主任
    @BindView(R.id.classTV)
    TextView mClassTV;         // 班级
    @BindView(R.id.nameTV)
    TextView mNameTV;          // 姓名
    @BindView(R.id.contactTelTV)
    EditText mContactTelETV;       // 固定手机
    @BindView(R.id.contactTV)
    EditText mContactTV;            // 紧急联系人
    @BindView(R.id.telTV)
    TextView mTelTV;           // 注册手机号
    @BindView(R.id.eduTV)
    TextView mGraduationTV;    // 学历
    @BindView(R.id.graduationDateTV)
    TextView mGraduationYearsTV;    // 毕业年份
    @BindView(R.id.politicalTV)
    TextView mIsPartyMemberTV;        // 政治面貌
    @BindView(R.id.specialtyTV)
    EditText mSpecialtyTV;     // 专业
    @BindView(R.id.signDateTV)
    TextView mSignDateTV;      // 报名时间
    @BindView(R.id.yearTV)
    TextView mExperienceYearsTV;       // 工作经验
    @BindView(R.id.schoolTV)
    EditText mSchoolTV;            // 毕业院校
    @BindView(R.id.originTV)
    TextView mOriginTV;            // 户口所在地
    @BindView(R.id.presentPlaceTV)  // 现居地
    TextView mPresentPlaceTV;
    @BindView(R.id.nativePlaceTV)
    TextView mNativePlaceTV;           // 籍贯
    @BindView(R.id.otherExamTV)
    TextView mOtherExamTV;            // 其他资格考试
    /**
     * Bound from the layout but not read by the shown code; the form's state is taken from mYesRB
     * alone.
     */
    @BindView(R.id.noRB)
    RadioButton mNoRB;
    @BindView(R.id.examItemTV)
    TextView mExamItemTV;          // 参考科目
    @BindView(R.id.yesRB)
    RadioButton mYesRB;
    @BindView(R.id.scoreTV)
    EditText mScoreTV;          // 最近一次得分
    @BindView(R.id.examStationTV)
    EditText mExamStationTV;       // 报考岗位
    @BindView(R.id.examOrganizationTV)
    EditText mExamOrganizationTV;         // 报考单位
    /**
     * Holds the exam-detail inputs (subject, score, organization, station); visible only while
     * mYesRB is checked, and its values are submitted only in that case.
     */
    @BindView(R.id.hidLL)
    LinearLayout mHidLL;


    /**
     * Created with the activity, but it needs init(this) in initData before the first
     * showCityPicker.
     */
    private CityPickerView cityPicker = new CityPickerView();
    /**
     * One config object shared by all three address rows; each click overwrites its default
     * province, city and district before it is handed to the picker.
     */
    private CityConfig cityConfig;
    // 确定选择时的省市区
    private String registerAddr;
    private String nativePlace;
    /**
     * All three address strings use the format "province district" when province and city share a
     * name, otherwise "province city district", separated by single spaces; onViewClicked splits
     * on that format to preselect the picker.
     */
    private String presentPlace;
    // 初始阶段要用的选项
    private List<String> graduationItems;
    private List<String> partyMemberItems;
    /**
     * The graduation-year handler expects each entry to be a number followed by one suffix
     * character, which it strips before parsing, e.g. "2018年" gives 2018.
     */
    private List<String> graduationYearItems;
    /**
     * The position of the chosen entry, not its text, becomes the experience value, so the order
     * of this list defines the codes sent.
     */
    private List<String> experienceYearItems;
    private List<String> otherExamItems;
    private List<String> examItemItems;

    /**
     * Builds the injection component with a UserInfoModule bound to this view and injects
     * mPresenter; initData calls mPresenter.getOptions, so this injection must already have
     * happened.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        BasicInfoComponentImpl.newBuilder()
                .appComponent(appComponent)
                .module(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_basic_info;
    }

    /**
     * Order matters here: the picker is initialised and the option lists are loaded before any
     * dialog can use them, and the form is filled before the radio listener is attached.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // 初始化三级联动地址选择器
        cityPicker.init(this);

        // 初始化几个选择框中的选项
        graduationItems = mPresenter.getOptions(4);
        partyMemberItems = mPresenter.getOptions(5);
        graduationYearItems = mPresenter.getOptions(6);
        experienceYearItems = mPresenter.getOptions(7);
        otherExamItems = mPresenter.getOptions(8);
        examItemItems = mPresenter.getOptions(9);

        // Runs before mYesRB gets its listener, so the setChecked inside fillUserInfo does not
        // fire it; that is why fillUserInfo sets mHidLL's visibility itself.
        fillUserInfo();
        // 设置titleBar的监听
        mTitleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onCenterClick() {

            }

            // Only the right button acts; it submits through the same path as the Done key on the
            // contact phone field.
            @Override
            public void onRightClick() {
                submitBaseInfo();
            }

            @Override
            public void onRightTextClick() {

            }
        });

        // 设置EditText的属性
        mSchoolTV.setOnEditorActionListener(this);
        mSpecialtyTV.setOnEditorActionListener(this);
        mContactTV.setOnEditorActionListener(this);
        mContactTelETV.setOnEditorActionListener(this);

        mYesRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When checked, the hidden block is shown and the scroll is delayed by 150 ms,
                // giving the newly visible views time to be laid out so that fullScroll reaches
                // the real bottom. Unchecking only hides the block; its text stays but is left out
                // of the submission.
                if (b) {
                    // 显示子选项
                    mHidLL.setVisibility(View.VISIBLE);
                    // 滚动到底部
                    RxUtils.runAfterDelay(150L, TimeUnit.MILLISECONDS, BasicInfoActivity.this,
                            new RxUtils.TimerCallback() {
                                @Override
                                public void onTimeout() {
                                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                } else {
                    // 隐藏子选项
                    mHidLL.setVisibility(View.GONE);
                }
            }
        });
        // 设置三级联动选择的确定按钮
        cityConfig = new CityConfig.Builder().build();
        // Only the confirm text colour is set once here; the defaults are set per click in
        // onViewClicked.
        cityConfig.setConfirmTextColorStr("#619FFF");

        mScoreTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Clears the field when its entire content is a lone ".", so a score cannot start
                // with a decimal point. The setText("") re-enters this watcher with empty text,
                // which does not match, so it does not loop.
                if (".".equals(mScoreTV.getEditableText().toString())) {
                    mScoreTV.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 填充用户信息
     */
    private void fillUserInfo() {
        // Expects the session's user info and its base, teacher and class parts to be present;
        // none of them is null-checked before being dereferenced.
        UserInfo mInfo = UserSession.getInstance().getUserInfo();
        // 省市
        mProvinceTV.setText(mInfo.getBaseInfo().getProvince() + " " + mInfo.getBaseInfo().getAddress());
        // 班主任
        mTeacherTV.setText(mInfo.getAdminTeacherInfo().getAdminTeacherName());
        // 班级
        mClassTV.setText(mInfo.getClassInfo().getClassName());
        // 姓名
        mNameTV.setText(mInfo.getBaseInfo().getRealName());
        // 固定手机
        mContactTelETV.setText(mInfo.getBaseInfo().getContactTel());
        // 紧急联系人
        mContactTV.setText(mInfo.getBaseInfo().getContact());
        // 注册手机号
        mTelTV.setText(mInfo.getInvisiblePhone());
        // 学历
        int graduation = mInfo.getBaseInfo().getGraduation();
        // The tag is set before the branch, so an unrecognised code keeps its number as the tag.
        // For example, 0 shows the hint and still tags 0, which passes the "< 0" test in
        // submitBaseInfo.
        mGraduationTV.setTag(graduation);
        if (graduation == 4) {
            mGraduationTV.setText("博士");
        } else if (graduation == 3) {
            mGraduationTV.setText("硕士");
        } else if (graduation == 2) {
            mGraduationTV.setText("本科");
        } else if (graduation == 1) {
            mGraduationTV.setText("专科");
        } else {
            mGraduationTV.setHint("请选择最高学历");
        }

        // 毕业年份
        mGraduationYearsTV.setText(mInfo.getBaseInfo().getGraduationYears() + "年");
        // The tag keeps the bare year and the text adds the suffix, e.g. 2018 shows "2018年" with
        // tag 2018, the same pair the graduation-year dialog produces.
        mGraduationYearsTV.setTag(mInfo.getBaseInfo().getGraduationYears());
        // 政治面貌
        mIsPartyMemberTV.setText(mInfo.getBaseInfo().isIsPartyMember() ? "是" : "否");
        // Party membership is stored as 1 or 0 here and turned back into a boolean with "> 0" on
        // submit.
        mIsPartyMemberTV.setTag(mInfo.getBaseInfo().isIsPartyMember() ? 1 : 0);
        // 专业
        mSpecialtyTV.setText(mInfo.getBaseInfo().getSpecialty());
        // 报名时间
        mSignDateTV.setText(mInfo.getBaseInfo().getRegistrationDate());
        // 工作经验
        mExperienceYearsTV.setText(mInfo.getBaseInfo().getExperienceYears() == 0 ? "无" : mInfo.getBaseInfo().getExperienceYears() + "年");
        // 0 is shown as "无" and any other value as N + "年", e.g. 3 gives "3年"; the tag keeps the
        // raw number.
        mExperienceYearsTV.setTag(mInfo.getBaseInfo().getExperienceYears());
        // 毕业院校
        mSchoolTV.setText(mInfo.getBaseInfo().getSchool());
        // 其他资格考试
        mOtherExamTV.setText(mInfo.getBaseInfo().getOtherExam());

        // Exam experience is stored as the string "1" for yes; any other value, including null,
        // leaves the box unchecked.
        mYesRB.setChecked("1".equals(mInfo.getBaseInfo().getExamExperience()) ? true : false);

        // The exam details are filled only when the box is checked, so with no exam experience
        // those fields start empty.
        if (mYesRB.isChecked()) {
            mHidLL.setVisibility(View.VISIBLE);
            // 参考科目
            mExamItemTV.setText(mInfo.getBaseInfo().getExamItem());
            // 成绩
            mScoreTV.setText(mInfo.getBaseInfo().getScore());
            // 报考单位
            mExamOrganizationTV.setText(mInfo.getBaseInfo().getExamOrganization());
            // 报考岗位
            mExamStationTV.setText(mInfo.getBaseInfo().getExamStation());
        }

        // 户口所在地
        registerAddr = mInfo.getBaseInfo().getRegisterAddr();
        // 现居地
        presentPlace = mInfo.getBaseInfo().getPresentPlace();
        // 籍贯
        nativePlace = mInfo.getBaseInfo().getNativePlace();
        // The fields and the views start with the same strings; submitBaseInfo checks the views
        // and sends the fields.
        mOriginTV.setText(registerAddr);
        mPresentPlaceTV.setText(presentPlace);

        mNativePlaceTV.setText(nativePlace);
    }

    /**
     * 提交基本信息
     */
    private void submitBaseInfo() {
        // -1 marks "not chosen" and is rejected by the "< 0" test; it only stays -1 if the
        // matching tag is missing.
        int graduation = -1;
        int experienceYears = -1;
        int graduationYears = -1;
        int isPartyMember = -1;
        // 籍贯（不参与校验和提交）
        mNativePlaceTV.getText().toString();
        // 现居地
        String presentPlace = mPresentPlaceTV.getText().toString();
        // 户口所在地
        String originPlace = mOriginTV.getText().toString();
        String otherExam = mOtherExamTV.getText().toString();
        boolean examExperience = mYesRB.isChecked();
        String organization = mExamOrganizationTV.getText().toString();
        String score = mScoreTV.getText().toString();
        String examItem = mExamItemTV.getText().toString();
        String station = mExamStationTV.getText().toString();
        String specialty = mSpecialtyTV.getText().toString();
        String school = mSchoolTV.getText().toString();
        String contact = mContactTV.getText().toString();
        String contactTel = mContactTelETV.getText().toString();

        // The tags are read with an (int) cast, which relies on every setter for these four views
        // storing an Integer.
        if (mGraduationTV.getTag() != null) {
            graduation = (int) mGraduationTV.getTag();
        }
        if (mExperienceYearsTV.getTag() != null) {
            experienceYears = (int) mExperienceYearsTV.getTag();
        }
        if (mGraduationYearsTV.getTag() != null) {
            graduationYears = (int) mGraduationYearsTV.getTag();
        }
        if (mIsPartyMemberTV.getTag() != null) {
            isPartyMember = (int) mIsPartyMemberTV.getTag();
        }

        // 首先进行非空校验
        if (TextUtils.isEmpty(presentPlace)
                || TextUtils.isEmpty(originPlace) || TextUtils.isEmpty(otherExam)
                || graduation < 0 || experienceYears < 0 || graduationYears < 0 || isPartyMember < 0
                || TextUtils.isEmpty(specialty) || TextUtils.isEmpty(school)
                || TextUtils.isEmpty(contact) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(contactTel)
                ) {
            // Reached when any required text is empty or any code is below zero. Because
            // fillUserInfo tags all four code views, the code test fails only for negative stored
            // values.
            showMessage("请填写完整信息！");
        } else {
            // The second gate applies only when exam experience is checked: then all four exam
            // fields must be non-empty, otherwise the same prompt is shown.
            if (!examExperience || (!TextUtils.isEmpty(score) && !TextUtils.isEmpty(organization)
                    && !TextUtils.isEmpty(examItem) && !TextUtils.isEmpty(station))) {
                // 提交完善信息
                UserInfo.BaseInfoBean baseInfo = new UserInfo.BaseInfoBean();
                baseInfo.setGraduation(graduation);
                baseInfo.setExperienceYears(experienceYears);
                baseInfo.setGraduationYears(graduationYears);
                // Maps the 1/0 tag back to a boolean; -1 cannot reach this point because of the
                // check above.
                baseInfo.setIsPartyMember(isPartyMember > 0 ? true : false);
                baseInfo.setSpecialty(specialty);
                baseInfo.setSchool(school);
                baseInfo.setContact(contact);
                baseInfo.setContactTel(contactTel);
                // The record id comes from the session user, so the bean identifies the current
                // student even though it is built from scratch.
                baseInfo.setId(UserSession.getInstance().getUserInfo().getId());
                // Sends the registerAddr and presentPlace fields rather than the text views
                // checked above. fillUserInfo and onSelected always set each field and its view
                // together. Native place is sent but not checked.
                baseInfo.setRegisterAddr(registerAddr);
                baseInfo.setPresentPlace(this.presentPlace);
                baseInfo.setNativePlace(nativePlace);
                baseInfo.setOtherExam(otherExam);
                // Written as "1" or "0", the same encoding fillUserInfo reads back.
                baseInfo.setExamExperience(mYesRB.isChecked() ? "1" : "0");
                // Without exam experience the four exam fields are left unset on the bean rather
                // than sent as empty strings.
                if (examExperience) {
                    baseInfo.setExamItem(examItem);
                    baseInfo.setExamOrganization(organization);
                    baseInfo.setScore(score);
                    baseInfo.setExamStation(station);
                }
                // The result comes back through showUpdateResult, which closes the screen on
                // success.
                mPresenter.saveBaseInfo(baseInfo);
            } else {
                showMessage("请填写完整信息！");
            }
        }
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
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent with an exception before any navigation is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.originLL, R.id.presentPlaceLL, R.id.nativePlaceLL,
            R.id.graduationLL, R.id.graduationYearsLL, R.id.isPartyMemberLL, R.id.experienceYearsLL,
            R.id.otherExamLL, R.id.examItemLL})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The three address rows deliberately fall through into one case; the branches below
            // tell them apart by view id, both here and inside onSelected.
            case R.id.nativePlaceLL:

            case R.id.originLL:

            case R.id.presentPlaceLL:
                // 三级联动地址选择器
                if (view.getId() == R.id.originLL) {
                    if (TextUtils.isEmpty(registerAddr)) {
                        cityConfig.setDefaultProvinceName("北京市");
                        cityConfig.setDefaultCityName("北京市");
                        cityConfig.setDefaultDistrict("东城区");
                    } else {
                        // 解析出户口所在地
                        String[] address = registerAddr.split(" ");
                        // Two parts mean the province doubles as the city, e.g. "北京市 东城区" gives
                        // province and city "北京市" and district "东城区"; three parts map one-to-one;
                        // any other count uses the fallback.
                        if (address != null && address.length == 2) {
                            cityConfig.setDefaultProvinceName(address[0]);
                            cityConfig.setDefaultCityName(address[0]);
                            cityConfig.setDefaultDistrict(address[1]);

                        } else if (address != null && address.length == 3) {
                            cityConfig.setDefaultProvinceName(address[0]);
                            cityConfig.setDefaultCityName(address[1]);
                            cityConfig.setDefaultDistrict(address[2]);
                        } else {
                            cityConfig.setDefaultProvinceName("北京市");
                            cityConfig.setDefaultCityName("北京市");
                            cityConfig.setDefaultDistrict("东城区");
                        }
                    }

                } else if (view.getId() == R.id.nativePlaceLL) {
                    if (TextUtils.isEmpty(nativePlace)) {
                        cityConfig.setDefaultProvinceName("北京市");
                        cityConfig.setDefaultCityName("北京市");
                        cityConfig.setDefaultDistrict("东城区");
                    } else {
                        // 解析出籍贯
                        String[] address = nativePlace.split(" ");
                        if (address != null && address.length == 2) {
                            cityConfig.setDefaultProvinceName(address[0]);
                            cityConfig.setDefaultCityName(address[0]);
                            cityConfig.setDefaultDistrict(address[1]);

                        } else if (address != null && address.length == 3) {
                            cityConfig.setDefaultProvinceName(address[0]);
                            cityConfig.setDefaultCityName(address[1]);
                            cityConfig.setDefaultDistrict(address[2]);
                        } else {
                            cityConfig.setDefaultProvinceName("北京市");
                            cityConfig.setDefaultCityName("北京市");
                            cityConfig.setDefaultDistrict("东城区");
                        }
                    }
                } else if (view.getId() == R.id.presentPlaceLL) {
                    if (TextUtils.isEmpty(presentPlace)) {
                        cityConfig.setDefaultProvinceName("北京市");
                        cityConfig.setDefaultCityName("北京市");
                        cityConfig.setDefaultDistrict("东城区");
                    } else {
                        // 解析出现居地
                        String[] address = presentPlace.split(" ");
                        if (address != null && address.length == 2) {
                            cityConfig.setDefaultProvinceName(address[0]);
                            cityConfig.setDefaultCityName(address[0]);
                            cityConfig.setDefaultDistrict(address[1]);

                        } else if (address != null && address.length == 3) {
                            cityConfig.setDefaultProvinceName(address[0]);
                            cityConfig.setDefaultCityName(address[1]);
                            cityConfig.setDefaultDistrict(address[2]);
                        } else {
                            cityConfig.setDefaultProvinceName("北京市");
                            cityConfig.setDefaultCityName("北京市");
                            cityConfig.setDefaultDistrict("东城区");
                        }
                    }
                }
                // The config must be applied before the picker is shown, because the defaults were
                // just changed for this particular row.
                cityPicker.setConfig(cityConfig);
                // A new listener replaces the old one on each click and captures this click's
                // view, so a selection is written only to the row that opened the picker.
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {


                        // The reverse of the parsing above: when the province and city names
                        // match, the city is dropped, so the stored string splits back into two
                        // parts next time.
                        if (view.getId() == R.id.originLL) {
                            // 用户选择之后
                            if (province.getName().equals(city.getName())) {
                                registerAddr = province.getName() + " " + district.getName();
                            } else {
                                registerAddr = province.getName() + " " + city.getName() + " " + district.getName();
                            }
                            // 设置显示文字
                            mOriginTV.setText(registerAddr);
                        } else if (view.getId() == R.id.nativePlaceLL) {
                            if (province.getName().equals(city.getName())) {
                                nativePlace = province.getName() + " " + district.getName();
                            } else {
                                nativePlace = province.getName() + " " + city.getName() + " " + district.getName();
                            }

                            // 设置选择的籍贯
                            mNativePlaceTV.setText(nativePlace);
                        } else if (view.getId() == R.id.presentPlaceLL) {
                            if (province.getName().equals(city.getName())) {
                                presentPlace = province.getName() + " " + district.getName();
                            } else {
                                presentPlace = province.getName() + " " + city.getName() + " " + district.getName();
                            }

                            // 设置选择的现居地
                            mPresentPlaceTV.setText(presentPlace);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The picker opens with the defaults and listener set above; a cancel leaves the
                // fields and views unchanged.
                cityPicker.showCityPicker();
                break;
            case R.id.graduationLL:

                // 选择最高学历
                SelectDialog.showTitledDialog(BasicInfoActivity.this,
                        new SelectDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {

                                mGraduationTV.setText(graduationItems.get(position));
                                // Positions map to codes in reverse order: 0 gives 4, 1 gives 3, 2
                                // gives 2, and any later position gives 1. These are the same
                                // codes fillUserInfo turns into 博士, 硕士, 本科 and 专科.
                                int graduation = position == 0 ? 4 : position == 1 ? 3 : position == 2 ? 2 : 1;
                                mGraduationTV.setTag(graduation);

                            }
                        }, graduationItems, "", false);
                break;

            case R.id.graduationYearsLL:
                // 选择毕业时间
                SelectDialog.showTitledDialog(BasicInfoActivity.this,
                        new SelectDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {

                                // 将适合后台的毕业年份次数返回给后台
                                String displayString = graduationYearItems.get(position);
                                // Entries of one character or less are skipped, and a failed parse
                                // is swallowed, so in both cases the tag keeps its previous year.
                                if (!TextUtils.isEmpty(displayString) && displayString.length() > 1) {
                                    try {
                                        mGraduationYearsTV.setTag(Integer.parseInt(
                                                displayString.substring(0, displayString.length() - 1)));
                                    } catch (Exception e) {

                                    }
                                }

                                // The text is updated even when the tag was not, so the view can
                                // show a year different from the one that will be sent.
                                mGraduationYearsTV.setText(displayString);
                            }
                        }, graduationYearItems, "", false);
                break;

            case R.id.isPartyMemberLL:
                // 选择政治面貌
                SelectDialog.showTitledDialog(BasicInfoActivity.this,
                        new SelectDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {

                                mIsPartyMemberTV.setText(partyMemberItems.get(position));
                                // Only "是" and "否" change the tag; any other entry changes the
                                // text but keeps the previous code.
                                if ("是".equals(partyMemberItems.get(position))) {
                                    mIsPartyMemberTV.setTag(1);
                                } else if ("否".equals(partyMemberItems.get(position))) {
                                    mIsPartyMemberTV.setTag(0);
                                }
                            }
                        }, partyMemberItems, "", false);
                break;

            case R.id.experienceYearsLL:
                // 选择工作经验
                SelectDialog.showTitledDialog(BasicInfoActivity.this,
                        new SelectDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                                String displayString = experienceYearItems.get(position);
                                mExperienceYearsTV.setText(displayString);
                                if (!TextUtils.isEmpty(displayString)) {
                                    try {
                                        // Position 0 sends 0, which fillUserInfo displays as "无",
                                        // so the list is expected to begin with the no-experience
                                        // entry.
                                        mExperienceYearsTV.setTag(position);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }, experienceYearItems, "", false);
                break;

            case R.id.otherExamLL:
                // 选择其他资格考试
                SelectDialog.showTitledDialog(BasicInfoActivity.this,
                        new SelectDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                                String displayString = otherExamItems.get(position);
                                mOtherExamTV.setText(displayString);
                                if (!TextUtils.isEmpty(displayString)) {
                                    try {
                                        // The tag is set, but submitBaseInfo reads this view's
                                        // text, not its tag; the same holds for the exam-subject
                                        // handler below.
                                        mOtherExamTV.setTag(displayString);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }, otherExamItems, "", false);
                break;
            case R.id.examItemLL:
                // 选择考试科目
                SelectDialog.showTitledDialog(BasicInfoActivity.this,
                        new SelectDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                                String displayString = examItemItems.get(position);
                                mExamItemTV.setText(displayString);
                                if (!TextUtils.isEmpty(displayString)) {
                                    try {
                                        mExamItemTV.setTag(displayString);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }, examItemItems, "", false);
                break;
        }


    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Chains keyboard focus school → specialty → contact → contact phone on the Next action;
        // Done on the contact phone field submits the form.
        switch (textView.getId()) {
            case R.id.schoolTV:
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    mSpecialtyTV.requestFocus();
                }
                break;
            case R.id.specialtyTV:
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    mContactTV.requestFocus();
                }
                break;
            case R.id.contactTV:
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    mContactTelETV.requestFocus();
                }
                break;

            case R.id.contactTelTV:
                if (i == EditorInfo.IME_ACTION_DONE) {

                    submitBaseInfo();
                }
                break;
        }
        // Returning false marks the action as not consumed, so the framework's default editor
        // handling still runs after these steps.
        return false;
    }

    @Override
    public void showUpdateResult(int flag, String msg) {
        // Only flag 1 is handled: it shows the success message and closes the screen. Other flags
        // are ignored here, with no message, and the form stays open.
        switch (flag) {
            case 1:
                showMessage("保存成功！");
                finish();
                break;
            default:
                break;
        }
    }

}
