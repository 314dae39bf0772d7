/*
 * RecyclerView adapter that renders each TopicEntity as a card showing its question type, the
 * question text followed by lettered options, and the right answer. convert() picks its parsing
 * rules by comparing the type string against QuestionType values. Choice and judge questions yield
 * both option and answer arrays, blank questions yield only answers, and other types leave both
 * arrays null.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.oldstyle.TopicEntity;
import com.jalvolix.utils.WebviewUtils;

import java.util.List;

public class ActiveDetailAdapter extends BaseQuickAdapter<TopicEntity, BaseViewHolder> {
    /**
     * Option labels by position: option i is printed with the i-th letter, so option 0 becomes A.
     */
    private String[] mAnswerIndex = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public ActiveDetailAdapter(@Nullable List<TopicEntity> data) {
        super(R.layout.holder_active_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicEntity item) {
        String[] answer = null;
        String[] rightAnswer = null;
        String type = item.getType();

        // 解析各种数据 答案与正确答案
        if (type.equals(QuestionType.RADIO.getTypeString()) || type.equals(QuestionType.CHECK.getTypeString())) {
            // For example, an answerA of ["x","y"] loses its brackets and quotes to become x,y,
            // then splits into x and y, which are later printed as A.x and B.y.
            answer = item.getAnswerA().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(",");
            rightAnswer = item.getRightAnswer().replaceAll(";", "").split(",");
        } else if (type.equals(QuestionType.BLANK.getTypeString()) || type.equals(QuestionType.BLANK2.getTypeString())) {
            // Blank answers are separated by @# rather than commas once semicolons are dropped;
            // for instance a;@#b gives a and b.
            rightAnswer = item.getRightAnswer().replaceAll(";", "").split("@#");
        } else if (type.equals(QuestionType.JUDGE.getTypeString()) || type.equals(QuestionType.JUDGE2.getTypeString())) {
            answer = item.getAnswerA().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").split(",");
            rightAnswer = item.getRightAnswer().replaceAll(";", "").split(",");
        } else if (type.equals(QuestionType.AUDIO.getTypeString())) {
        } else if (type.equals(QuestionType.READ.getTypeString())) {
        }
        StringBuilder topicBuilder = new StringBuilder();
        // Topic HTML is converted to plain text through WebviewUtils before the options are
        // appended, one per line.
        topicBuilder.append(WebviewUtils.getHtmlToString(item.getTopic())).append("\n");
        if (answer != null) {
            for (int i = 0; i < answer.length; i++) {
                topicBuilder.append(mAnswerIndex[i]).append(".").append(answer[i]).append("\n");
            }
        }
        StringBuilder rightAnswerBuilder = new StringBuilder();
        rightAnswerBuilder.append("答案：");
        // When no answer array was parsed, the label appears alone. Otherwise each answer is
        // followed by a space, so A and B render as "A B " with a trailing space.
        if (rightAnswer != null) {
            for (int i = 0; i < rightAnswer.length; i++) {
                rightAnswerBuilder.append(rightAnswer[i]).append(" ");
            }
        }
        helper.setText(R.id.tv_data_type, QuestionType.getStringCn(item.getType()))
                .setText(R.id.tv_active, topicBuilder.toString())
                .setText(R.id.tv_right_answer, rightAnswerBuilder);
    }
}
