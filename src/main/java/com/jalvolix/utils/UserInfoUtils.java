/*
 * Keeps the logged-in member in a static field and mirrors it in SPUtils under "userinfo".
 * getInstance loads it lazily, and each setter changes one property and writes the whole
 * serialized object back. The getters read only the field and return null while nothing is loaded,
 * so getInstance or setMember must run first. mUserInfoEntity is a separate, unsaved holder that
 * cleanUserInfoEntity must create before the class-number methods are used.
 */
package com.jalvolix.utils;

import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.UserInfoEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;

/**
 * 用户信息保存
 */
public class UserInfoUtils {

    /**
     * volatile supports the double-checked load in getInstance.
     */
    private static volatile OldMemberEntity sInst;
    private static UserInfoEntity mUserInfoEntity;


    public static void setMember(OldMemberEntity sInst) {
        UserInfoUtils.sInst = sInst;
        try {
            SPUtils.getInstance().putSerializable("userinfo", UserInfoUtils.sInst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call loads the stored member, or creates and saves a member with flag 0 when
     * storage holds none. If reading throws, sInst stays null, this returns null and the next call
     * tries again.
     */
    public static OldMemberEntity getInstance() {
        if (sInst == null) {
            synchronized (OldMemberEntity.class) {
                if (sInst == null) {
                    try {
                        OldMemberEntity inst = (OldMemberEntity) SPUtils.getInstance().getSerializable("userinfo");
						if (inst == null){
							inst = new OldMemberEntity();
							inst.setFlag(0);
							setMember(inst);//内部已经set了一次sInst
						}else {
							sInst = inst;
						}
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return sInst;
    }

    public static String getMemberId() {
        if (sInst != null) {
            return sInst.getMemberId();
        } else {
            return null;
        }
    }

    /**
     * The field is cleared before storage, so it is null even if removing the stored copy fails.
     */
    public static void removeMember() {
        try {
            sInst = null;
            SPUtils.getInstance().remove("userinfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getToken() {
        if (sInst != null && !StringUtils.isEmpty(sInst.getToken())) {
            return sInst.getToken();
        } else {
            return null;
        }
    }

    /**
     * With no member loaded, the NullPointerException from sInst is caught and printed, so nothing
     * is stored; the other setters below behave the same way.
     */
    public static void setToken(String token) {
        try {
            sInst.setToken(token);
            SPUtils.getInstance().putSerializable("userinfo", sInst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置为上课中的状态，记录上课中的id
     *
     * @param onClassindId 上课中的Id
     */
    public static void setOnClassingId(String onClassindId) {
        try {
            sInst.setOnclassindId(onClassindId);
            SPUtils.getInstance().putSerializable("userinfo", sInst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置上课完毕后，恢复普通模式
     *
     */
    public static void cleanOnClassingId() {
        try {
            // The empty string, not null, marks the end of a class, so getOnClassingId returns ""
            // after this and null only when no member is loaded.
            sInst.setOnclassindId("");
            SPUtils.getInstance().putSerializable("userinfo", sInst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取课堂ID
     *
     * @return 课堂ID
     */
    public static String getOnClassingId() {
        if (sInst != null) {
            return sInst.getOnclassindId();
        } else {
            return null;
        }
    }

    public static void setCourseId(String courseId) {
        try {
            sInst.setCourseId(courseId);
            SPUtils.getInstance().putSerializable("userinfo", sInst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCourseId() {
        if (sInst != null) {
            return sInst.getCourseId();
        } else {
            return null;
        }
    }

    public static void setClassId(String classId) {
        try {
            sInst.setClassId(classId);
            SPUtils.getInstance().putSerializable("userinfo", sInst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getClassId() {
        if (sInst != null) {
            return sInst.getClassId();
        } else {
            return null;
        }
    }

    public static boolean isTeacher() {
        // Goes through getInstance, so it loads the member if needed, then compares its role
        // string with the teacher type string.
        return getInstance().getRole().equals(RoleType.TEACHER.getTypeString());
    }

    public static void cleanUserInfoEntity() {
        mUserInfoEntity = new UserInfoEntity();
    }

    /**
     * Throws NullPointerException until cleanUserInfoEntity has created the holder;
     * getUserInfoClassNum below does the same.
     */
    public static void setUserInfoClassNum(int classNum) {
        mUserInfoEntity.setClassNum(classNum);
    }

    public static int getUserInfoClassNum() {
        return mUserInfoEntity.getClassNum();
    }
}
