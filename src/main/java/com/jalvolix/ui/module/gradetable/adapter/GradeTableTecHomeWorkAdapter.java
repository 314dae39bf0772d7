/*
 * Shows a teacher's view of a student's homework answers, one row per question. Each row gets a
 * numbered question-type label and a read-only answer-sheet view, built by AnswerSheerViewFactory
 * from the question type. Built views are cached by adapter position so that a row bound again
 * shows the same view instance. The cache must be cleared through cleanAnswerViewCache when the
 * data set changes.
 */
package com.jalvolix.ui.module.gradetable.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.cusview.answersheerview.AnswerSheerViewFactory;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.GradeTableAnswerEntity;

import java.util.ArrayList;
import java.util.List;

public class GradeTableTecHomeWorkAdapter extends BaseQuickAdapter<GradeTableAnswerEntity, BaseViewHolder> {

    /**
     * Answer-sheet views, looked up by adapter position. Call cleanAnswerViewCache when the data
     * changes, or old views stay on screen.
     */
    private List<AnswerSheerView> answerViews = new ArrayList<>();


    public GradeTableTecHomeWorkAdapter(@Nullable List<GradeTableAnswerEntity> data) {
        super(R.layout.holder_practice_detail_item, data);
    }

    /**
     * Empties the position cache, so the next bind of each row builds a fresh answer-sheet view
     * from its current item.
     */
    public void cleanAnswerViewCache(){
        answerViews.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeTableAnswerEntity item) {
        // Labels the row with its position plus one and the question type's Chinese name, so
        // position 0 of a single-choice question reads "1." followed by that name; the fl_att
        // attachment area is always hidden.
        FrameLayout frameLayout = helper
                .setText(R.id.tv_question_type, helper.getAdapterPosition() + 1 + "." + QuestionType.getStringCn(item.getType()))
                .setGone(R.id.fl_att,false)
                .getView(R.id.fl_answer);
        //一个题目的作答界面
        frameLayout.removeAllViews();
        // The view may have been detached from another row first, because getAnswerView removes a
        // cached view from any old parent before returning it.
        frameLayout.addView(getAnswerView(helper.getAdapterPosition(), item));
    }

    /**
     * Returns the cached view for a position if there is one, otherwise builds a new answer sheet
     * from the item and stores it at that position.
     */
    private View getAnswerView(int adapterPosition, GradeTableAnswerEntity item) {
        // A position counts as cached only while it is below the list size and its slot is set.
        // New views are stored at their own position.
        if (answerViews.size() > adapterPosition && answerViews.get(adapterPosition) != null) {
            //如果存在，则直接返回布局
            View answerView = answerViews.get(adapterPosition);
            // An Android View can have only one parent, and adding one that still has a parent
            // throws, so the cached view is detached from its old container first.
            if (answerView.getParent() != null) {
                ((ViewGroup) answerView.getParent()).removeView(answerView);
            }
            return answerView;
        } else {
            //如果不存在则新建布局
            AnswerSheerView answerSheerView = AnswerSheerViewFactory.getAnswerSheer(item.getType(), mContext);
            AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
            answerSheerDataEntity.setRightAnswer(item.getCorrectAnswer());
            answerSheerDataEntity.setOption(item.getAnswer());
            answerSheerDataEntity.setTopicType(item.getType());
            answerSheerDataEntity.setSceneType("scene_type_grade_table");
            answerSheerDataEntity.setSceneSonType("scene_son_type_homework");
            answerSheerDataEntity.setIsTeacherCheck(item.getIsTeacherCheck());
            // For READ questions the student's answer is passed as a file path instead of as
            // answer text.
            if (item.getType().equals("READ")) {
                answerSheerDataEntity.setFilePath(item.getUserAnswer());
            } else {
                answerSheerDataEntity.setUserAnswer(item.getUserAnswer());
            }
            answerSheerDataEntity.setScore(item.getScore());
            answerSheerDataEntity.setFluentScore(item.getFluentScore());
            answerSheerDataEntity.setFullScore(item.getFullScore());
            answerSheerDataEntity.setCompleteScore(item.getCompleteScore());
            answerSheerDataEntity.setTimeLong(item.getTimeLong());
            // The sheet is shown read-only, since this screen only displays results.
            answerSheerDataEntity.setEditable(false);
            answerSheerView.setAnswerSheerDataEntity(answerSheerDataEntity);
            // Pads the cache with nulls up to the position so set does not go out of range: with
            // two cached entries and position 5, nulls are added at indexes 2 to 5 and then index
            // 5 is replaced.
            while (answerViews.size() <= adapterPosition) {
                answerViews.add(null);
            }
            answerViews.set(adapterPosition, answerSheerView);
            return answerSheerView;
        }
    }
}
