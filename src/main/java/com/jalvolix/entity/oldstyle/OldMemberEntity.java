/*
 * Holds an old-style member answer. The response wraps the member in memberVo, an object of this
 * same class, so callers read the member's fields through getMemberVo() rather than from the
 * response itself. Every field has a getter. Setters exist for token, role, name, code, filePath,
 * motto, the school and subject fields, and classId, courseId and onclassindId. memberVo,
 * memberId, sex, birthday, address, nation, interest and specialty can only come from parsing and
 * cannot be changed through this class.
 */
package com.jalvolix.entity.oldstyle;

/**
 * 会员信息. The login/info answer holds the member in memberVo, an item of the same type.
 * The logged-in member is kept by UserInfoUtils (stored with SPUtils); classId, courseId and
 * onclassindId are local state of that copy.
 */
public class OldMemberEntity extends OldBaseEntity {

    /**
     * Has no setter, so it is only filled by parsing the answer; a copy built in code has it null.
     */
    private OldMemberEntity memberVo;
    /**
     * Read-only like memberVo: the id of a stored copy changes only when a new answer replaces it.
     */
    private String memberId;
    private String token;
    private String role;// TEACHER / STUDENT
    private String name;
    private String code;// 学号/工号
    private String filePath;// 头像
    private String sex;
    private String birthday;
    private String address;
    private String nation;// 民族
    private String interest;// 兴趣
    private String specialty;// 特长
    private String motto;// 座右铭
    private String schoolId;
    private String schoolName;
    private String subjectId;
    /**
     * This field and the two below are written from local code, not filled from the server answer,
     * which is why each has a setter.
     */
    private String classId;
    private String courseId;
    private String onclassindId;// 正在上课的id

    public OldMemberEntity getMemberVo() {
        return memberVo;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Writable fields let a stored copy be updated in place without a new server answer, for
     * example a new token or an edited name, avatar or motto.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getNation() {
        return nation;
    }

    public String getInterest() {
        return interest;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getOnclassindId() {
        return onclassindId;
    }

    public void setOnclassindId(String onclassindId) {
        this.onclassindId = onclassindId;
    }
}
