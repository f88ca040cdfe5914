/*
 * Holds the signed-in user's data as Gson reads it: an access token plus nested beans for personal
 * details, class and administrative teacher. The outer getters shield callers from absent
 * sections. getTel and getId fall back to an empty string and -1 when baseInfo is missing, while
 * getClassInfo and getAdminTeacherInfo return a fresh empty bean instead of null.
 * getInvisiblePhone builds on getTel to produce a masked phone number. Every nested bean
 * implements Serializable, so the whole object can be written or passed as one unit.
 */
package com.pelvavex.student.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * The token starts as an empty string. It becomes null only if the JSON sends an explicit null
     * or a caller sets one; a missing access_token key keeps the default.
     */
    @SerializedName("access_token")
    private String accessToken = "";

    /**
     * This may be null, and getBaseInfo returns it as is, unlike the class and teacher getters.
     */
    @SerializedName("baseInfo")
    private BaseInfoBean baseInfo;

    @SerializedName("classInfo")
    private ClassInfoBean classInfo;

    @SerializedName("adminTeacherInfo")
    private AdminTeacherInfoBean adminTeacherInfo;


    /**
     * Keeps the first three characters and characters 7 to 10, masking the four between them. For
     * example, 12345678901 becomes 123****8901. Only the first 11 characters are used, so longer
     * input loses its tail. Null, empty or shorter numbers skip the substring calls and yield an
     * empty string.
     */
    public String getInvisiblePhone() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(getTel()) && getTel().length() >= 11) {
            sb.append(getTel().substring(0, 3))
                    .append("****")
                    .append(getTel().substring(7, 11));
        }
        return sb.toString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns an empty string only when baseInfo is null. A present baseInfo with no tel gives
     * null, which callers such as getInvisiblePhone must tolerate.
     */
    public String getTel() {
        return getBaseInfo() == null ? "" : getBaseInfo().getTel();
    }

    public long getClassId() {
        return getClassInfo() == null ? -1 : getClassInfo().getClassId();
    }
    /**
     * When the field is null, this returns a new empty bean without storing it, so setters called
     * on that bean are lost. Use setAdminTeacherInfo to keep changes.
     */
    public AdminTeacherInfoBean getAdminTeacherInfo() {
        return adminTeacherInfo == null ? new AdminTeacherInfoBean() : adminTeacherInfo;
    }


    public void setAdminTeacherInfo(AdminTeacherInfoBean adminTeacherInfo) {
        this.adminTeacherInfo = adminTeacherInfo;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    /**
     * Returns the studentId value from baseInfo, or -1 when baseInfo is null.
     */
    public long getId() {
        return getBaseInfo() == null ?-1 : getBaseInfo().getId();
    }

    /**
     * Like getAdminTeacherInfo, a substituted empty bean is not stored, so edits to it are lost
     * unless passed to setClassInfo.
     */
    public ClassInfoBean getClassInfo() {
        return classInfo == null ? new ClassInfoBean() : classInfo;
    }

    public void setClassInfo(ClassInfoBean classInfo) {
        this.classInfo = classInfo;
    }
    /**
     * Serializable because UserInfo is; Java serialization fails with NotSerializableException on
     * any field whose type is not.
     */
    public static class ClassInfoBean implements Serializable {

        /**
         * This is 0 when the key is absent, the same value a fresh bean from getClassInfo carries.
         */
        @SerializedName("classId")
        private long classId;
        @SerializedName("className")
        private String className;


        public long getClassId() {
            return classId;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }
        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    /**
     * Contact data for the administrative teacher. Every field may be null, including in the empty
     * bean getAdminTeacherInfo supplies.
     */
    public static class AdminTeacherInfoBean implements Serializable {

        @SerializedName("headImg")
        private String adminTeacherHeadImgUrl;
        @SerializedName("name")
        private String adminTeacherName;
        /**
         * This id is a string, while the student id in BaseInfoBean is a long.
         */
        @SerializedName("id")
        private String adminTeacherId;
        @SerializedName("tel")
        private String adminTeacherTel;


        public String getAdminTeacherTel() {
            return adminTeacherTel;
        }

        public void setAdminTeacherTel(String adminTeacherTel) {
            this.adminTeacherTel = adminTeacherTel;
        }
        public String getAdminTeacherHeadImgUrl() {
            return adminTeacherHeadImgUrl;
        }

        public void setAdminTeacherHeadImgUrl(String adminTeacherHeadImgUrl) {
            this.adminTeacherHeadImgUrl = adminTeacherHeadImgUrl;
        }

        public String getAdminTeacherName() {
            return adminTeacherName;
        }

        public void setAdminTeacherName(String adminTeacherName) {
            this.adminTeacherName = adminTeacherName;
        }

        public String getAdminTeacherId() {
            return adminTeacherId;
        }

        public void setAdminTeacherId(String adminTeacherId) {
            this.adminTeacherId = adminTeacherId;
        }
    }

    /**
     * Personal and registration details. Several JSON keys map to differently named fields, so
     * check the SerializedName value before assuming a key.
     */
    public static class BaseInfoBean implements Serializable {

        @SerializedName("nickName")
        private String nickName;
        @SerializedName("studentId")
        private long id;//studentId
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("tel")
        private String tel;
        @SerializedName("realName")
        private String realName;

        //实名认证的相关字段
        @SerializedName("province")
        private String province;

        /**
         * Read from the city key, not from an address key.
         */
        @SerializedName("city")
        private String address;//地址
        @SerializedName("sex")
        private String sex;//性别
        /**
         * The registration date stays an unparsed string from the addTime key.
         */
        @SerializedName("addTime")
        private String registrationDate;//报名时间
        /**
         * Read from the education key. The graduation key feeds graduationYears below, so the two
         * names cross over.
         */
        @SerializedName("education")
        private int graduation;//大学，0--未知，1--小学，2--中学，3--大专，4--本科

        /**
         * Read from the graduation key.
         */
        @SerializedName("graduation")
        private int graduationYears;//毕业年份
        @SerializedName("experienceYears")
        private int experienceYears;//工作年限
        /**
         * Read from partyMember. Both isPartyMember/setPartyMember and
         * isIsPartyMember/setIsPartyMember read and write this same field.
         */
        @SerializedName("partyMember")
        private boolean isPartyMember;//是否是党员
        @SerializedName("school")
        private String school;//大学
        @SerializedName("specialty")
        private String specialty;//专业
        @SerializedName("nativePlace")
        private String nativePlace;//籍贯
        @SerializedName("presentPlace")
        private String presentPlace;//现住地
        @SerializedName("registerAddr")
        private String registerAddr;//户口所在地
        @SerializedName("examItem")
        private String examItem;        //报考单位
        @SerializedName("score")
        private String score;       //笔试成绩
        @SerializedName("otherExam")
        private String otherExam;    //其他考试


        /**
         * An integer read from needInfo that is 0 when absent; nothing here interprets it.
         */
        @SerializedName("needInfo")
        private int needInfo;
        @SerializedName("contact")
        private String contact; //紧急联系人
        @SerializedName("contactTel")
        private String contactTel; //紧急联系人电话



        @SerializedName("examStation")
        private String examStation;//报考岗位
        @SerializedName("examOrganization")
        private String examOrganization;
        @SerializedName("examExperience")
        private String examExperience; // 模拟考经历


        public long getId() {
            return id;
        }
        public void setId(long id) {
            this.id = id;
        }
        public int getNeedInfo() {
            return needInfo;
        }

        public void setNeedInfo(int needInfo) {
            this.needInfo = needInfo;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }
        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getGraduationYears() {
            return graduationYears;
        }

        public void setGraduationYears(int graduationYears) {
            this.graduationYears = graduationYears;
        }

        /**
         * Reads the same field as isIsPartyMember, so either accessor pair gives the same result.
         */
        public boolean isPartyMember() {
            return isPartyMember;
        }

        public void setPartyMember(boolean partyMember) {
            isPartyMember = partyMember;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public String getPresentPlace() {
            return presentPlace;
        }

        public void setPresentPlace(String presentPlace) {
            this.presentPlace = presentPlace;
        }

        public String getRegisterAddr() {
            return registerAddr;
        }

        public void setRegisterAddr(String registerAddr) {
            this.registerAddr = registerAddr;
        }
        public String getExamExperience() {
            return examExperience;
        }

        public String getExamStation() {
            return examStation;
        }

        public void setExamStation(String examStation) {
            this.examStation = examStation;
        }

        public void setExamExperience(String examExperience) {
            this.examExperience = examExperience;
        }

        public String getExamOrganization() {
            return examOrganization;
        }

        public void setExamOrganization(String examOrganization) {
            this.examOrganization = examOrganization;
        }

        public String getExamItem() {
            return examItem;
        }

        public void setExamItem(String examItem) {
            this.examItem = examItem;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getOtherExam() {
            return otherExam;
        }

        public void setOtherExam(String otherExam) {
            this.otherExam = otherExam;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public int getGraduation() {
            return graduation;
        }

        public void setGraduation(int graduation) {
            this.graduation = graduation;
        }

        public int getExperienceYears() {
            return experienceYears;
        }

        public void setExperienceYears(int experienceYears) {
            this.experienceYears = experienceYears;
        }

        public boolean isIsPartyMember() {
            return isPartyMember;
        }

        public void setIsPartyMember(boolean isPartyMember) {
            this.isPartyMember = isPartyMember;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }


    }

}
