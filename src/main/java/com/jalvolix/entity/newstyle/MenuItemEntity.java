/*
 * Menu entry with a title plus either an icon resource id or a numeric id, an optional source
 * string and a checked state.
 */
package com.jalvolix.entity.newstyle;

public class MenuItemEntity {
    /**
     * The title, resource id, checked state and id are public fields, so code can read or change
     * them without the accessors.
     */
    public String mTitle;
    public int    mResourceId;
    public boolean mIsCheck;

    public int mId;
    private String mSource;


    /**
     * Each constructor sets only its own fields and leaves the rest at their defaults. This one
     * leaves mId at 0 and mSource null, and the other two leave mResourceId at 0.
     */
    public MenuItemEntity(String title, int resourceId) {
        mTitle = title;
        mResourceId = resourceId;
    }

    public MenuItemEntity(int type,String title) {
        mTitle = title;
        mId = type;
    }
    public MenuItemEntity(int type,String title,String source) {
        mTitle = title;
        mId = type;
        mSource = source;
    }


    public boolean isCheck() {
        return mIsCheck;
    }

    public void setCheck(boolean check) {
        mIsCheck = check;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }
}
