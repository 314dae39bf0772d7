/*
 * Fills a RecyclerView with one row per practice topic. convert writes a numbered question-type
 * label, hides the attachment frame and puts the topic's answer sheet view into the answer frame.
 * getAnswerView supplies that view, building it once per topic through AnswerSheerViewFactory with
 * a reading or homework scene type. On later binds, indexOfItem finds the view again in the paired
 * lists answerViews and answerItems.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment.adapter;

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

/**
 * Shows one topic per row. Answer sheet views are kept in answerViews and reused when a topic
 * is bound again, so the same view object comes back each time.
 */
public class ChapterItemAdapter  extends BaseQuickAdapter<ResourceTopicEntity,BaseViewHolder> {
    /**
     * Compared against the Reading type string to choose the scene type; equalsIgnoreCase is
     * called on it, so it must not be null.
     */
    private String mShowType;
    // Answer views cached per topic; answerItems holds the topic at the same index
    private List<View> answerViews = new ArrayList<>();
    private List<ResourceTopicEntity> answerItems = new ArrayList<>();
    public ChapterItemAdapter(@Nullable List<ResourceTopicEntity> data,String showType) {
        super(R.layout.holder_practice_detail_item, data);
        this.mShowType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceTopicEntity item) {
        // The label number is one-based: adapter position 0 gives "1." followed by the Chinese
        // name of the topic type.
        FrameLayout flanswer = helper.setText(R.id.tv_question_type,
            (helper.getAdapterPosition() + 1) + "." + QuestionType.getStringCn(item.getType()))
            .setGone(R.id.fl_att ,false)
            .getView(R.id.fl_answer);
        // The frame may still hold the view of a topic bound earlier to this recycled holder, so
        // it is emptied before the new view is added.
        flanswer.removeAllViews();
        flanswer.addView(getAnswerView(helper.getAdapterPosition(), item));
    }

    private View getAnswerView(int position, ResourceTopicEntity item) {
        // The cached view is found by its topic, so binding order does not matter. A new view is
        // appended together with its topic.
        int index = indexOfItem(item);
        if (index >= 0) {
            View view = answerViews.get(index);
            // A View can have only one parent, so a cached view still attached to another row's
            // frame is detached first; adding it while attached would throw IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        } else {
            AnswerSheerView answerSheer1 = AnswerSheerViewFactory
                .getAnswerSheer(item.getType(), mContext);
            AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
            answerSheerDataEntity.setTopic(item.getTopic());
            answerSheerDataEntity.setRightAnswer(item.getRightAnswer());
            answerSheerDataEntity.setOption(item.getAnswer());
            answerSheerDataEntity.setTopicType(item.getType());
            answerSheerDataEntity.setPracticeSectionTopicRelId(item.getPracticeSectionTopicRelId());
            if (mShowType
                .equalsIgnoreCase(HomeWorkType.Reading.getTypeString())) {
                answerSheerDataEntity.setSceneType("scene_type_reading");
            } else {
                answerSheerDataEntity.setSceneType("scene_type_homework");
            }
            answerSheerDataEntity
                .setSceneSonType("scene_son_type_normal");
            answerSheer1.setAnswerSheerDataEntity(answerSheerDataEntity);
            answerViews.add(answerSheer1);
            answerItems.add(item);
            return answerSheer1;
        }
    }

    private int indexOfItem(ResourceTopicEntity item) {
        for (int i = 0; i < answerItems.size(); i++) {
            // Matching is by reference, not equals, so a distinct topic object with the same
            // content gets a new view instead of the cached one.
            if (answerItems.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
