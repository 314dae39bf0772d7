/*
 * Keeps classId, psw, an IsEmsoStuats string and token after login. Only the four-argument
 * constructor exists, so every instance is built with all four values at once; any of them may be
 * null. The setters then let each value be replaced one at a time.
 */
package com.jalvolix.oldzkjs.entity;

/**
 * 保留登录成功之后的的用户数据
 */
public class LoginSucInfo extends BaseEntity {
    /**
     * 班级二维码
     */
    private String classId;
    private String psw;
    /**
     * The field has an m prefix, but its accessors are getIsEmsoStuats and setIsEmsoStuats. The
     * constructor parameter also drops the prefix, which is why it is assigned without this.
     */
    private String mIsEmsoStuats;
    private String token;
    public LoginSucInfo(String classId, String psw, String isEmsoStuats, String token) {
        this.classId = classId;
        this.psw = psw;
        mIsEmsoStuats = isEmsoStuats;
        this.token = token;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getIsEmsoStuats() {
        return mIsEmsoStuats;
    }

    public void setIsEmsoStuats(String isEmsoStuats) {
        mIsEmsoStuats = isEmsoStuats;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
