/*
 * A profile form for the user's base information. Choice rows open SelectDialog lists or a city
 * picker, and the pick is shown as text; for some rows a numeric code is also stored as the
 * TextView's tag. saveInfo reads the text fields, tags and place strings and checks the required
 * ones. It then builds a UserInfo.BaseInfoBean and hands it to the presenter, whose outcome
 * arrives in showResult. Checking the yes radio button shows extra exam fields, which then become
 * required. The option lists are filled from the presenter in initData, and the dialogs index into
 * them.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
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
import com.pelvavex.student.component.DaggerInfoSettingComponent;
import com.pelvavex.student.di.module.ExamModule;
import com.pelvavex.student.mvp.contract.ProfileEditContract;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.presenter.SetInfoPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.SelectDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 信息设置
 */
public class InfoSettingActivity extends BaseActivity<SetInfoPresenter> implements TextView.OnEditorActionListener, ProfileEditContract.ProfileEditView {
    @BindView(R.id.titleCTB)
    CommonTitleBar mTitleCTB;
    @BindView(R.id.graduationTV)
    TextView mGraduationTV;
    @BindView(R.id.isPartyMemberTV)
    TextView mIsPartyMemberTV;
    @BindView(R.id.nativePlaceTV)
    TextView mNativePlaceTV;
    @BindView(R.id.presentPlaceTV)
    TextView mPresentPlaceTV;
    @BindView(R.id.originTV)
    TextView mOriginTV;
    @BindView(R.id.otherExamTV)
    TextView mOtherExamTV;
    @BindView(R.id.yesRB)
    RadioButton mYesRB;
    @BindView(R.id.noRB)
    RadioButton mNoRB;
    @BindView(R.id.examOrganizationTV)
    EditText mExamOrganizationTV;
    @BindView(R.id.scoreTV)
    EditText mScoreTV;
    @BindView(R.id.examItemTV)
    TextView mExamItemTV;
    @BindView(R.id.examStationTV)
    EditText mExamStationTV;
    @BindView(R.id.hidLL)
    LinearLayout mHidLL;
    @BindView(R.id.mainSV)
    ScrollView mScrollView;
    @BindView(R.id.experienceYearsTV)
    TextView mExperienceYearsTV;
    @BindView(R.id.graduationYearsTV)
    TextView mGraduationYearsTV;
    @BindView(R.id.specialtyTV)
    EditText mSpecialtyTV;
    @BindView(R.id.schoolTV)
    EditText mSchoolTV;
    @BindView(R.id.contactTV)
    EditText mContactTV;
    @BindView(R.id.contactTelETV)
    EditText mContactTelETV;

    /**
     * One picker serves all three place rows; its config and click listener are replaced each time
     * one of those rows is clicked.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    /**
     * Shared by all three place rows; the default province, city and district are rewritten before
     * every opening.
     */
    private CityConfig cityConfig;
    /**
     * Filled in initData; each dialog maps the clicked position back into the matching list.
     */
    private List<String> graduationOptions;
    private List<String> isPartyMemberOptions;
    private List<String> graduationYearsOptions;
    private List<String> experienceYearsOptions;
    private List<String> otherExamOptions;
    private List<String> examItemOptions;
    /**
     * Each place string is "province district" when province and city share a name, otherwise
     * "province city district". It is sent as-is in saveInfo and split on spaces to preselect the
     * picker.
     */
    private String nativePlace;
    private String presentPlace;
    private String originPlace;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's Dagger component, passes the activity to ExamModule, and injects
        // into this activity.
        DaggerInfoSettingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new ExamModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_info_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before showCityPicker, which is first called from a place-row click.
        cityPickerView.init(this);

        mYesRB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Shows the exam detail section that saveInfo requires when yes is checked.
                mHidLL.setVisibility(View.VISIBLE);
                //利用滚动视图的命令来完成滚动（有一定延时）
                RxUtils.runAfterDelay(150, TimeUnit.MILLISECONDS, this, new RxUtils.TimerCallback() {
                    @Override
                    public void onTimeout() {
                        // The 150 ms delay gives the newly visible section time to be laid out, so
                        // scrolling to the bottom brings it into view.
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            } else {
                // Values typed into the hidden section stay in the fields but are neither
                // validated nor sent while no is chosen.
                mHidLL.setVisibility(View.GONE);
            }
        });
        //初始化各种选项数据
        graduationOptions = mPresenter.getOptions(4);
        isPartyMemberOptions = mPresenter.getOptions(5);
        graduationYearsOptions = mPresenter.getOptions(6);
        experienceYearsOptions = mPresenter.getOptions(7);
        otherExamOptions = mPresenter.getOptions(8);
        examItemOptions = mPresenter.getOptions(9);

        mTitleCTB.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onLeftTextClick() {

            }

            @Override
            public void onRightClick() {
                // Only the right-side click saves; the other title-bar callbacks do nothing.
                saveInfo();
            }

            @Override
            public void onRightTextClick() {

            }
        });

        // These four fields form the keyboard "next" chain handled in onEditorAction.
        mSchoolTV.setOnEditorActionListener(this);
        mSpecialtyTV.setOnEditorActionListener(this);
        mContactTV.setOnEditorActionListener(this);
        mContactTelETV.setOnEditorActionListener(this);

        //init city config
        cityConfig = new CityConfig.Builder().build();
        cityConfig.setConfirmTextColorStr("#619FFF");

        mScoreTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the score when its whole text is a lone ".", for example when "." is the
                // first character typed. The setText re-enters this watcher with "", which does
                // not match, so there is no loop.
                if (".".equals(mScoreTV.getEditableText().toString())) {
                    mScoreTV.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads every field and shows the same "please fill in complete information" message if any
     * required value is missing. Otherwise it builds the bean and calls the presenter. Nothing is
     * saved locally; the presenter reports back through showResult.
     */
    private void saveInfo() {
        mNativePlaceTV.getText().toString();
        String presentPlaceStr = mPresentPlaceTV.getText().toString();
        String originPlaceStr = mOriginTV.getText().toString();
        String otherExamStr = mOtherExamTV.getText().toString();
        boolean isSelectedYes = mYesRB.isChecked();
        String examOrganizationStr = mExamOrganizationTV.getText().toString();
        String scoreStr = mScoreTV.getText().toString();
        String examItemStr = mExamItemTV.getText().toString();
        String examStationStr = mExamStationTV.getText().toString();
        String specialtyStr = mSpecialtyTV.getText().toString();
        String schoolStr = mSchoolTV.getText().toString();
        String contactStr = mContactTV.getText().toString();
        String contactTelStr = mContactTelETV.getText().toString();

        // Rows never picked have no tag and count as -1, which fails the check below. A set
        // graduation tag is 1 to 4 and an experience tag is 0 or more, so both pass.
        int graduationValue = mGraduationTV.getTag() != null ? (Integer) mGraduationTV.getTag() : -1;
        int experienceYearsValue = -1, graduationYearsValue = -1, isPartyMemberValue = -1;
        if (mExperienceYearsTV.getTag() != null) {
            experienceYearsValue = (int) mExperienceYearsTV.getTag();
        }
        if (mGraduationYearsTV.getTag() != null) {
            graduationYearsValue = (int) mGraduationYearsTV.getTag();
        }
        if (mIsPartyMemberTV.getTag() != null) {
            isPartyMemberValue = (int) mIsPartyMemberTV.getTag();
        }
        // Required in every case: present and origin place text, other exam, the four tag-based
        // choices, specialty, school, contact and contact phone.
        if (TextUtils.isEmpty(presentPlaceStr)
                || TextUtils.isEmpty(originPlaceStr)
                || TextUtils.isEmpty(otherExamStr)
                || graduationValue < 0
                || experienceYearsValue < 0
                || graduationYearsValue < 0
                || isPartyMemberValue < 0
                || TextUtils.isEmpty(specialtyStr)
                || TextUtils.isEmpty(schoolStr)
                || TextUtils.isEmpty(contactStr)
                || TextUtils.isEmpty(contactStr)
                || TextUtils.isEmpty(contactTelStr)) {
            showMessage("请填写完整信息！");
        } else {
            // The four exam detail fields are required only when yes is checked.
            if (isSelectedYes && (TextUtils.isEmpty(scoreStr)
                    || TextUtils.isEmpty(examOrganizationStr)
                    || TextUtils.isEmpty(examItemStr)
                    || TextUtils.isEmpty(examStationStr))) {
                showMessage("请填写完整信息！");
            } else {
                UserInfo.BaseInfoBean userInfo = new UserInfo.BaseInfoBean();
                userInfo.setGraduation(graduationValue);
                userInfo.setExperienceYears(experienceYearsValue);
                userInfo.setGraduationYears(graduationYearsValue);
                // The party-member tag is 1 for the "是" (yes) option and 0 for "否" (no), so only
                // yes yields true.
                userInfo.setIsPartyMember(isPartyMemberValue > 0);
                userInfo.setSpecialty(specialtyStr);
                userInfo.setSchool(schoolStr);
                userInfo.setContact(contactStr);
                userInfo.setContactTel(contactTelStr);
                // UserSession must already hold a user here, otherwise getUserInfo().getId()
                // throws.
                userInfo.setId(UserSession.getInstance().getUserInfo().getId());
                // The bean takes the place fields set by the picker, not the TextView text. Both
                // are assigned together in onSelected, so they hold the same string.
                userInfo.setRegisterAddr(originPlace);
                userInfo.setPresentPlace(presentPlace);
                userInfo.setNativePlace(nativePlace);
                userInfo.setOtherExam(otherExamStr);
                // Exam experience is sent as the string "1" for yes and "0" for no.
                userInfo.setExamExperience(mYesRB.isChecked() ? "1" : "0");
                // With no selected, the exam fields stay unset in the bean.
                if (isSelectedYes) {
                    userInfo.setExamItem(examItemStr);
                    userInfo.setExamOrganization(examOrganizationStr);
                    userInfo.setScore(scoreStr);
                    userInfo.setExamStation(examStationStr);
                }
                mPresenter.saveBaseInfo(userInfo);
            }
        }
    }

    @Override
    public void showLoading() {
        // The loading and message methods below implement the view contract that the presenter
        // calls.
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
        // A null intent fails fast here instead of inside startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Routes each row click by view id to a picker. Every picker writes the choice back into its
     * row's TextView, and some also write a tag.
     */
    @OnClick({2131820760, 2131820764, 2131820762, 2131820768, 2131820774, 2131820776, 2131820778, 2131820780, 2131820791, 2131820793})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.graduationLL:
                SelectDialog.showTitledDialog(this, (parent, view1, position, id) -> {
                    mGraduationTV.setText(graduationOptions.get(position));
                    // Maps list position to a descending code: position 0 gives 4, 1 gives 3, 2
                    // gives 2, and any later position gives 1.
                    int value = position == 0 ? 4 : (position == 1 ? 3 : (position == 2 ? 2 : 1));
                    mGraduationTV.setTag(value);
                }, graduationOptions, "", false);
                break;
            case R.id.isPartyMemberLL:
                SelectDialog.showTitledDialog(this, (parent, view1, position, id) -> {
                    mIsPartyMemberTV.setText(isPartyMemberOptions.get(position));
                    // An option that is neither "是" nor "否" changes the text but leaves any
                    // earlier tag in place.
                    if ("是".equals(isPartyMemberOptions.get(position))) {
                        mIsPartyMemberTV.setTag(1);
                    } else if ("否".equals(isPartyMemberOptions.get(position))) {
                        mIsPartyMemberTV.setTag(0);
                    }
                }, isPartyMemberOptions, "", false);
                break;
            case R.id.nativePlaceLL:
            case R.id.originLL:
            case R.id.presentPlaceLL:
                // Preselects the picker from the stored string for the clicked row, falling back
                // to Beijing's Dongcheng district when there is none.
                if (view.getId() == R.id.originLL) {
                    if (TextUtils.isEmpty(originPlace)) {
                        cityConfig.setDefaultProvinceName("北京市");
                        cityConfig.setDefaultCityName("北京市");
                        cityConfig.setDefaultDistrict("东城区");
                    } else {
                        // Reverses the format built in onSelected. "A C" has two parts, so
                        // province and city are both A and the district is C. "A B C" fills all
                        // three. Any other count falls back to the Beijing default.
                        String[] split = originPlace.split(" ");
                        if (split != null && split.length == 2) {
                            cityConfig.setDefaultProvinceName(split[0]);
                            cityConfig.setDefaultCityName(split[0]);
                            cityConfig.setDefaultDistrict(split[1]);
                        } else if (split != null && split.length == 3) {
                            cityConfig.setDefaultProvinceName(split[0]);
                            cityConfig.setDefaultCityName(split[1]);
                            cityConfig.setDefaultDistrict(split[2]);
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
                        String[] split = nativePlace.split(" ");
                        if (split != null && split.length == 2) {
                            cityConfig.setDefaultProvinceName(split[0]);
                            cityConfig.setDefaultCityName(split[0]);
                            cityConfig.setDefaultDistrict(split[1]);
                        } else if (split != null && split.length == 3) {
                            cityConfig.setDefaultProvinceName(split[0]);
                            cityConfig.setDefaultCityName(split[1]);
                            cityConfig.setDefaultDistrict(split[2]);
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
                        String[] split = presentPlace.split(" ");
                        if (split != null && split.length == 2) {
                            cityConfig.setDefaultProvinceName(split[0]);
                            cityConfig.setDefaultCityName(split[0]);
                            cityConfig.setDefaultDistrict(split[1]);
                        } else if (split != null && split.length == 3) {
                            cityConfig.setDefaultProvinceName(split[0]);
                            cityConfig.setDefaultCityName(split[1]);
                            cityConfig.setDefaultDistrict(split[2]);
                        } else {
                            cityConfig.setDefaultProvinceName("北京市");
                            cityConfig.setDefaultCityName("北京市");
                            cityConfig.setDefaultDistrict("东城区");
                        }
                    }
                }
                // The config must be set before showing, or the picker opens on the previous row's
                // defaults.
                cityPickerView.setConfig(cityConfig);
                //监听选择点击事件及返回结果
                cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override  //省市区名字
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The row that was clicked is captured here and decides which of the three
                        // place fields receives the result.
                        if (view.getId() == R.id.originLL) {
                            // When province and city share a name, the city is left out. For
                            // example, Beijing/Beijing/Dongcheng becomes "北京市 东城区".
                            if (province.getName().equals(city.getName())) {
                                originPlace = province.getName() + " " + district.getName();
                            } else {
                                originPlace = province.getName() + " " + city.getName() + " " + district.getName();
                            }
                            mOriginTV.setText(originPlace);
                        } else if (view.getId() == R.id.nativePlaceLL) {
                            if (province.getName().equals(city.getName())) {
                                nativePlace = province.getName() + " " + district.getName();
                            } else {
                                nativePlace = province.getName() + " " + city.getName() + " " + district.getName();
                            }
                            mNativePlaceTV.setText(nativePlace);
                        } else if (view.getId() == R.id.presentPlaceLL) {
                            if (province.getName().equals(city.getName())) {
                                presentPlace = province.getName() + " " + district.getName();
                            } else {
                                presentPlace = province.getName() + " " + city.getName() + " " + district.getName();
                            }
                            mPresentPlaceTV.setText(presentPlace);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                //显示
                cityPickerView.showCityPicker();
                break;
            case R.id.graduationYearsLL:
                SelectDialog.showTitledDialog(this, (parent, view1, position, id) -> {
                    String value = graduationYearsOptions.get(position);
                    // Drops the last character and parses the rest, so an option made of "12" and
                    // one trailing unit character gives tag 12. A one-character value or a parse
                    // failure keeps the previous tag while the text still changes.
                    if (!TextUtils.isEmpty(value) && value.length() > 1) {
                        try {
                            mGraduationYearsTV.setTag(Integer.parseInt(value.substring(0, value.length() - 1)));
                        } catch (Exception e) {
                        }
                    }
                    mGraduationYearsTV.setText(value);
                }, graduationYearsOptions, "", false);
                break;
            case R.id.experienceYearsLL:
                SelectDialog.showTitledDialog(this, (parent, view1, position, id) -> {
                    String value = experienceYearsOptions.get(position);
                    mExperienceYearsTV.setText(value);
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            // The tag is the list position, so the first option is stored as 0 and
                            // still passes the check in saveInfo.
                            mExperienceYearsTV.setTag(position);
                        } catch (Exception e) {
                        }
                    }
                }, experienceYearsOptions, "", false);
                break;
            case R.id.otherExamLL:
                SelectDialog.showTitledDialog(this, (parent, view1, position, id) -> {
                    String value = otherExamOptions.get(position);
                    mOtherExamTV.setText(value);
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            mOtherExamTV.setTag(value);
                        } catch (Exception e) {
                        }
                    }
                }, otherExamOptions, "", false);
                break;
            case R.id.examItemLL:
                SelectDialog.showTitledDialog(this, (parent, view1, position, id) -> {
                    String value = examItemOptions.get(position);
                    mExamItemTV.setText(value);
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            mExamItemTV.setTag(value);
                        } catch (Exception e) {
                        }
                    }
                }, examItemOptions, "", false);
                break;
        }
    }

    @Override
    public void showResult(int result, String message) {
        // Only result 1 opens MainUiActivity; this screen stays on the back stack, and every other
        // result is ignored.
        switch (result) {
            case 1:
                ArmsUtils.startActivity(this, MainUiActivity.class);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // "Next" moves focus from school to specialty to contact to contact phone, and "done" on
        // the phone field saves the form.
        switch (v.getId()) {
            case R.id.schoolTV:
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mSpecialtyTV.requestFocus();
                }
                break;
            case R.id.specialtyTV:
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mContactTV.requestFocus();
                }
                break;
            case R.id.contactTV:
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mContactTelETV.requestFocus();
                }
                break;
            case R.id.contactTelETV:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveInfo();
                }
                break;
        }
        // Returning false leaves the keyboard's own handling of the action in place.
        return false;
    }
}
