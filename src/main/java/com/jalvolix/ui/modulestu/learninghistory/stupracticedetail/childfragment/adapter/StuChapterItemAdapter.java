/*
 * Binds a flat list of practice topics to rows that show a numbered question-type label and an
 * answer sheet, with the attachment frame hidden. Sheets are created lazily, cached by adapter
 * position in answerViews and detached from any old parent before being re-added, so rebinding a
 * row returns the same sheet. getAnswerSheerDataEntity builds each sheet's data from the topic and
 * the plan, practice and chapter ids and count passed to the constructor; upDataAnswerView pushes
 * fresh data into an existing sheet.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.cusview.answersheerview.AnswerSheerViewFactory;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with one topic per row; callers reach its sheets through getAnswerViews.
 */
public class StuChapterItemAdapter extends BaseQuickAdapter<ResourceTopicEntity, BaseViewHolder> {

    private String mShowType;
    private String mPracticePlanId;
    private String mPracticeId;
    private String mPracticeChapterId;
    private int mChapterTopicCount;
    public StuChapterItemAdapter(@Nullable List<ResourceTopicEntity> data, String showType, String planId,String practiceId,String chapterId,int count) {
        super(R.layout.holder_practice_detail_item, data);
        mShowType = showType;
        mPracticePlanId = planId;
        mPracticeId = practiceId;
        mPracticeChapterId = chapterId;
        mChapterTopicCount = count;
    }


    /**
     * Element i is the sheet for row i; it grows only by appending in getAnswerView.
     */
    private List<AnswerSheerView> answerViews = new ArrayList<AnswerSheerView>();

    public List<AnswerSheerView> getAnswerViews() {
        return answerViews;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceTopicEntity item) {
        // setGone with false hides the attachment frame, since these rows have no attachment; the
        // label for position 0 starts with "1.".
        FrameLayout frameLayoutAnswer =  helper.setText(R.id.tv_question_type,helper.getAdapterPosition()+1+"."+QuestionType.getStringCn(item.getType()))
                .setGone(R.id.fl_att, false)
                .addOnClickListener(R.id.fl_answer)
                .getView(R.id.fl_answer);
        // Cleared because a recycled holder may still hold another row's sheet, and the cached
        // sheet is detached first as addView rejects a child that already has a parent.
        frameLayoutAnswer.removeAllViews();
        frameLayoutAnswer.addView(getAnswerView(helper.getAdapterPosition(),item));
    }

    /**
     * Cache hit returns the stored sheet with its state; a miss fills every missing position up to
     * index before adding this one.
     */
    private View getAnswerView(int index, ResourceTopicEntity entity){

        if (answerViews.size() > index) {
            View childView = answerViews.get(index);
            ViewParent viewParent = childView.getParent();
            if (viewParent != null) {
                ViewGroup vg = (ViewGroup) childView.getParent();
                vg.removeView(childView);
            }
            return childView;
        }else {
            // Sheets for earlier positions not yet bound are built first, so the sheet appended
            // at the end always lands at index.
            while (answerViews.size() < index) {
                // Example: 1 cached sheet and index 3 builds rows 1 and 2 from getData, then
                // appends row 3's sheet at index 3.
                int i = answerViews.size();
                ResourceTopicEntity topic = getData().get(i);
                AnswerSheerView sheet = AnswerSheerViewFactory.getAnswerSheer(topic.getType(), mContext);
                sheet.setAnswerSheerDataEntity(getAnswerSheerDataEntity(topic, i));
                answerViews.add(sheet);
            }
            AnswerSheerView answerSheerView = AnswerSheerViewFactory.getAnswerSheer(entity.getType(), mContext);
            answerSheerView.setAnswerSheerDataEntity(getAnswerSheerDataEntity(entity,index));
            answerViews.add(answerSheerView);
            return answerSheerView;
        }
    }


    /**
     * Only updates sheets already built; a sheet for an unbound position gets its data when first
     * created.
     */
    public void upDataAnswerView(int position,ResourceTopicEntity topicEntity){
        if (answerViews.size() > position) {
            answerViews.get(position).upDataAnswerSheerDataEntity(getAnswerSheerDataEntity(topicEntity,position));
        }
    }


    /**
     * topicIndex is 1-based, so position 0 becomes 1; the scene type depends on mShowType, which
     * must be non-null.
     */
    private AnswerSheerDataEntity getAnswerSheerDataEntity(ResourceTopicEntity topicEntity,int position){
        AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
        answerSheerDataEntity.setNeedSaveCache(true);
        answerSheerDataEntity.setTopic(topicEntity.getTopic());
        answerSheerDataEntity.setRightAnswer(topicEntity.getRightAnswer());
        answerSheerDataEntity.setOption(topicEntity.getAnswer());
        answerSheerDataEntity.setTopicType(topicEntity.getType());
        answerSheerDataEntity.setPracticeSectionTopicRelId(topicEntity.getPracticeSectionTopicRelId());

        answerSheerDataEntity.setPracticePlanId(mPracticePlanId);
        answerSheerDataEntity.setPracticeId(mPracticeId);
        answerSheerDataEntity.setPracticeChapterId(mPracticeChapterId);
        answerSheerDataEntity.setTopicId(topicEntity.getPracticeSectionTopicRelId());
        answerSheerDataEntity.setChapterTopicCount(mChapterTopicCount);
        answerSheerDataEntity.setTopicIndex(position+1);
        answerSheerDataEntity.setCacheEntity(topicEntity.getCacheEntity());
        if (mShowType.equalsIgnoreCase(HomeWorkType.Reading.getTypeString())){
            answerSheerDataEntity.setSceneType("scene_type_reading");
        }else {
            answerSheerDataEntity.setSceneType("scene_type_homework");
        }
        // Attaches an empty UserAnswerEntity to the topic itself so the answer read below never
        // dereferences null.
        if(null == topicEntity.getUserAnswerVo()){
            topicEntity.setUserAnswerVo(new UserAnswerEntity());
        }
        answerSheerDataEntity.setUserAnswer(topicEntity.getUserAnswerVo().getAnswer());
        answerSheerDataEntity.setSceneSonType("scene_son_type_normal");
        answerSheerDataEntity.setEditable(true);
        return answerSheerDataEntity;
    }
}
