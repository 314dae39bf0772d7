/*
 * Personal info holding a class number that stays -1 until it is set.
 */
package com.jalvolix.entity.newstyle;

/**
 * des:个人信息实体
 */
public class UserInfoEntity {
    private int classNum=-1;

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }
}
