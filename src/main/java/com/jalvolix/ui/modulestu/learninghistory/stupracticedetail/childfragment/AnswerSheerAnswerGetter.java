/*
 * Lets submission code collect the answer-sheet views that a chapter page holds.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment;

import com.jalvolix.cusview.answersheerview.AnswerSheerView;

import java.util.List;

/**
 * 提交作业时从章节页面取出各题的答题卡视图
 */
public interface AnswerSheerAnswerGetter {

    List<AnswerSheerView> getAnswerSheerViewList();
}
