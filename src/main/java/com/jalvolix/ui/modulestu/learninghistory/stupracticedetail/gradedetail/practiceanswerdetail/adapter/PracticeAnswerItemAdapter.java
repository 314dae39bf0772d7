/*
 * Binds each topic to a row with its read-only answer sheet and hides the attachment frame.
 * getAnswerView keeps one sheet per adapter position in answerViews and reuses it only when the
 * view's tag holds the same topic object. Otherwise it builds a sheet from the topic's fields.
 * Cached sheets are detached from their previous parent before convert adds them to the row's
 * frame.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail.adapter;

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
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;

import java.util.ArrayList;
import java.util.List;

public class PracticeAnswerItemAdapter extends BaseQuickAdapter<ResourceTopicEntity, BaseViewHolder> {


    private String mShowType;

    private List<AnswerSheerView> answerViews;


    public PracticeAnswerItemAdapter(@Nullable List<ResourceTopicEntity> data, String showType) {
        super(R.layout.holder_practice_detail_item, data);
        mShowType = showType;
        answerViews = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceTopicEntity item) {

        // setGone with false hides fl_att, since these rows never carry attachments; the title is
        // position plus one, for example "1." for position 0.
        final FrameLayout flAnswer = helper.setText(R.id.tv_question_type, helper.getAdapterPosition() + 1 + "." + QuestionType.getStringCn(item.getType()))
                .setGone(R.id.fl_att, false)
                .addOnClickListener(R.id.fl_answer)
                .getView(R.id.fl_answer);

        // The frame is cleared so a recycled row does not keep the previous position's sheet.
        flAnswer.removeAllViews();

        flAnswer.addView(getAnswerView(helper.getAdapterPosition(),item));




    }


    /**
     * Builds the sheet once per position and topic and reuses it afterwards. A view is detached
     * from its old parent before it is returned.
     */
    private View getAnswerView(int position, ResourceTopicEntity item){

        // The size check short-circuits before get, so a position past the list's end goes
        // straight to building a new sheet.
        if (answerViews.size()>position && answerViews.get(position) != null && answerViews.get(position).getTag(R.id.fl_answer) == item){
            View view = answerViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);// 因为缓存的view都已经attach了父View，所以这里要先移除
            }
            return view;
        }else {
            AnswerSheerView answerSheer = AnswerSheerViewFactory.getAnswerSheer(item.getType(), mContext);

            AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
            answerSheerDataEntity.setTopicType(item.getType());
            answerSheerDataEntity.setPracticeSectionTopicRelId(item.getPracticeSectionTopicRelId());
            answerSheerDataEntity.setSceneType("scene_type_grade");
            answerSheerDataEntity.setIsTeacherCheck(item.getIsTeacherCheck());
            answerSheerDataEntity.setRightAnswer(item.getRightAnswer());

            // For AUDIO and READ, the answer field is the file path and the text field the user
            // answer; other types pass topic content and options. getUserAnswerVo() must be
            // non-null in both branches.
            if ((item.getType().equals("AUDIO") || item.getType().equals("READ"))){
                answerSheerDataEntity.setFilePath(item.getUserAnswerVo().getAnswer());
                answerSheerDataEntity.setScore(item.getUserAnswerVo().getScore());
                answerSheerDataEntity.setFluentScore(item.getUserAnswerVo().getFluentScore());
                answerSheerDataEntity.setFullScore(item.getUserAnswerVo().getFullScore());
                answerSheerDataEntity.setCompleteScore(item.getUserAnswerVo().getCompleteScore());
                answerSheerDataEntity.setTimeLong(item.getUserAnswerVo().getTimeLong());

                answerSheerDataEntity.setUserAnswer(item.getUserAnswerVo().getText());
            }else {

                answerSheerDataEntity.setTopic(item.getTopic());
                answerSheerDataEntity.setTopicId(item.getTopicId());

                answerSheerDataEntity.setUserAnswer(item.getUserAnswerVo().getAnswer());
                answerSheerDataEntity.setOption(item.getAnswer());

            }

            answerSheerDataEntity.setEditable(false);

            answerSheer.setAnswerSheerDataEntity(answerSheerDataEntity);

            // The list is padded only when storing; for example, size 1 and position 3 adds three
            // nulls so set(3) is valid.
            while (answerViews.size() <= position) {
                answerViews.add(null);
            }
            // Storing the topic in the tag is what the identity check above compares against.
            answerSheer.setTag(R.id.fl_answer, item);
            answerViews.set(position, answerSheer);

            return answerSheer;

        }


    }

}
