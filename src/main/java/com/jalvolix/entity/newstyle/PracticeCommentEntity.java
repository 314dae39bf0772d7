package com.jalvolix.entity.newstyle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.ui.module.practicecommentdetial.adapter.PracticeCommentAdapter;

/**
 * One comment on a student's practice. Comments from a student show on the left,
 * all others (the teacher's) on the right.
 */
public class PracticeCommentEntity implements MultiItemEntity {

    private String name;
    private String filePath;// 头像
    private String text;// 评论内容
    private String role;// 评论人角色 TEACHER/STUDENT

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return RoleType.STUDENT.getTypeString().equalsIgnoreCase(role)
                ? PracticeCommentAdapter.COMMENT_TYPE_LEFT : PracticeCommentAdapter.COMMENT_TYPE_RIGHT;
    }
}
