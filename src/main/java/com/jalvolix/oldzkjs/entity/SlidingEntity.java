/*
 * Holds one side-menu entry: an int image value plus title, havenerMsg and userrole strings, each
 * read and set exactly as stored.
 */
package com.jalvolix.oldzkjs.entity;

/**
 * 侧滑的实体类
 */
public class SlidingEntity extends BaseEntity {
    //设置开始图片
    private int imgpath;
    private String title;
    //暂无任何信息
    private String havenerMsg;
    //判断是班级的名字还是用户的名字
    private String userrole;

    /**
     * Returns an int, so the image is identified by a number rather than path text; unset it reads
     * as 0.
     */
    public int getImgpath() {
        return imgpath;
    }

    public void setImgpath(int imgpath) {
        this.imgpath = imgpath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHavenerMsg() {
        return havenerMsg;
    }

    public void setHavenerMsg(String havenerMsg) {
        this.havenerMsg = havenerMsg;
    }

    public String getUserrole() {
        return userrole;
    }

    public void setUserrole(String userrole) {
        this.userrole = userrole;
    }
}
