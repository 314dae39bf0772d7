/*
 * Renders each topic as a numbered card holding a read-only answer sheet, built from the topic and
 * the user's submitted answer. Answer-sheet views are cached by adapter position, so a rebind
 * reuses the same view instead of building a new one. Callers must call cleanAnswerViewCache
 * whenever the data list is replaced, or views built for the old items reappear at the same
 * positions.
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
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;

import java.util.ArrayList;
import java.util.List;

public class GradeTableReadingAdapter extends BaseQuickAdapter<ResourceTopicEntity, BaseViewHolder> {

    private boolean mIsTec;
    /**
     * Index is the adapter position. Slots that have not been built yet hold null.
     */
    private List<AnswerSheerView> answerViews = new ArrayList<>();
    private String mShowType;

    public GradeTableReadingAdapter(@Nullable List<ResourceTopicEntity> data, String showType) {
        super(R.layout.holder_practice_detail_item, data);
        mShowType = showType;
    }

    public void cleanAnswerViewCache(){
        answerViews.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceTopicEntity item) {
        // The label is the one-based position plus the question type's Chinese name, so position 0
        // of a writing topic shows "1." followed by that name. The attachment frame is hidden
        // because topics here have none.
        FrameLayout answerView = helper.setText(R.id.tv_question_type,
                (helper.getAdapterPosition() + 1) + "." + QuestionType.getStringCn(item.getType()))
                .setGone(R.id.fl_att, false)
                .getView(R.id.fl_answer);
        // The frame may still hold the view from an earlier bind, so it is emptied before the
        // current one is added.
        answerView.removeAllViews();
        answerView.addView(getAnswerView(helper.getAdapterPosition(),item));
    }

    private View getAnswerView(int adapterPosition, ResourceTopicEntity item) {
        // A cached view may still be attached to a recycled holder's frame. Android allows one
        // parent per view, so it is detached before reuse.
        if (answerViews.size() > adapterPosition && answerViews.get(adapterPosition) != null){
            View view = answerViews.get(adapterPosition);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        AnswerSheerView answerSheerView = AnswerSheerViewFactory.getAnswerSheer(item.getType(), mContext);
        AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
        answerSheerDataEntity.setTopic(item.getTopic());
        answerSheerDataEntity.setRightAnswer(item.getRightAnswer());
        answerSheerDataEntity.setOption(item.getAnswer());
        answerSheerDataEntity.setTopicType(item.getType());
        answerSheerDataEntity.setPracticeSectionTopicRelId(item.getPracticeSectionTopicRelId());
        answerSheerDataEntity.setSceneType("scene_type_grade_table");
        // Reading display gets the reading sub-scene. Any other show type gets the homework one.
        if (mShowType.equals(HomeWorkType.Reading.getTypeString())){
            answerSheerDataEntity.setSceneSonType("scene_son_type_reading");
        }else {
            answerSheerDataEntity.setSceneSonType("scene_son_type_homework");
        }
        answerSheerDataEntity.setIsTeacherCheck(item.getIsTeacherCheck());

        // All user-specific fields come from getUserAnswerVo, so each topic must carry one.
        answerSheerDataEntity.setFilePath(item.getUserAnswerVo().getAnswer());
        answerSheerDataEntity.setScore(item.getUserAnswerVo().getScore());
        answerSheerDataEntity.setFluentScore(item.getUserAnswerVo().getFluentScore());
        answerSheerDataEntity.setFullScore(item.getUserAnswerVo().getFullScore());
        answerSheerDataEntity.setCompleteScore(item.getUserAnswerVo().getCompleteScore());
        answerSheerDataEntity.setTimeLong(item.getUserAnswerVo().getTimeLong());
        answerSheerDataEntity.setUserAnswer(item.getUserAnswerVo().getText());
        answerSheerDataEntity.setEditable(false);

        answerSheerView.setAnswerSheerDataEntity(answerSheerDataEntity);
        // Pads with nulls so set can reach the position. For example, with size 2 and position 4,
        // nulls fill indexes 2 to 4 and the view then replaces index 4.
        while (answerViews.size() <= adapterPosition) {
            answerViews.add(null);
        }
        answerViews.set(adapterPosition, answerSheerView);
        return answerSheerView;
    }
}
