/*
 * Holds four strings that the single constructor sets together, and it is the only way to create
 * one. Each value can later be replaced by its setter, and nothing is validated.
 */
package com.jalvolix.entity.oldstyle;

/**
 * 登录反馈的信息
 */

public class LoginSucInfo extends OldBaseEntity {
    private String classId;
    private String psw;
    /**
     * Accessors name this value getIsEmsoStuats and setIsEmsoStuats, while the field carries an m
     * prefix. Anything that reads fields by name sees mIsEmsoStuats.
     */
    private String mIsEmsoStuats;

    private String token;
    /**
     * Arguments are stored as given, with no null or empty checks. The third argument lands in
     * mIsEmsoStuats.
     */
    public LoginSucInfo( String classId,String psw,String isEmsoStuats,String token){
        this.classId=classId;
        this.psw=psw;
        this.mIsEmsoStuats=isEmsoStuats;
        this.token=token;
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
        this.mIsEmsoStuats = isEmsoStuats;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
