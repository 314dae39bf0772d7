package com.jalvolix.cusview.classactivesheerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.FlowLayout;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：填空题。作答时每个空一个输入框（两个一行），看答案时逐空显示学生答案（对绿错红）和正确答案。
 */
public class ClassActiveSheerViewBlank extends ClassActiveSheerView {

    private LinearLayout mLl;
    private TextView mTvMsg;
    private TextView mRightAnswer;
    /**
     * No initializer on purpose: it would run after super(), so it is created where it is used.
     */
    private List<EditText> mEditTextList;

    public ClassActiveSheerViewBlank(Context context) {
        super(context, null, 0);
    }

    @Override
    protected void initSheerView(View view) {
        mLl = view.findViewById(R.id.ll_parent);
        mTvMsg = view.findViewById(R.id.tv_msg);
        mRightAnswer = view.findViewById(R.id.tv_right_answer);
    }

    @Override
    public int getInflateLayoutId() {
        // Same frame as the radio sheet: an answer area, a message line and a right-answer line.
        return R.layout.holder_class_active_radio;
    }

    @Override
    public String getQuestionType() {
        return "BLANK";
    }

    /**
     * The boxes are joined with BLANK_SPLIT in order, so "cat" and "" give "cat@#". Without boxes
     * the answer carries no value.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        AnswerSheerAnswer answer = new AnswerSheerAnswer(getQuestionType());
        if (mSheerDataEntity != null) {
            answer.setSceneType(mSheerDataEntity.getSceneType());
            answer.setSceneSonType(mSheerDataEntity.getSceneSonType());
        }
        answer.setPracticeSectionTopicRelId(mSheerDataEntity == null ? "" : mSheerDataEntity.getPracticeSectionTopicRelId());
        answer.setCourseActiveTopicRelSubId(mSheerDataEntity == null ? "" : mSheerDataEntity.getCourseActiveTopicRelSubId());
        if (!ArrayListUtils.isListEmpty(mEditTextList)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mEditTextList.size(); i++) {
                builder.append(mEditTextList.get(i).getText().toString());
                if (i != mEditTextList.size() - 1) {
                    builder.append(BLANK_SPLIT);
                }
            }
            answer.setAnswer(builder.toString());
            // Kept on the entity too, as the show-answer view reads it back.
            mSheerDataEntity.setUserAnswer(answer.getAnswer());
        }
        return answer;
    }

    /**
     * While answering, rush and vote always get input boxes; in specify and random only the
     * respondent whose topic it is does, and everyone else sees who is answering.
     */
    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {
        if (sheerDataEntity.getSceneType().equals("scene_type_active")) {
            switch (sheerDataEntity.getSceneSonType()) {
                case "scene_son_type_rush":
                case "scene_son_type_vote":
                    inflateActiveEditable();
                    break;
                case "scene_son_type_specify":
                case "scene_son_type_random":
                    if (sheerDataEntity.isSelfTopic()) {
                        inflateActiveEditable();
                    } else {
                        mLl.setVisibility(GONE);
                        mTvMsg.setVisibility(VISIBLE);
                        mTvMsg.setText(sheerDataEntity.getRespondentName() + "正在作答...");
                    }
                    break;
            }
        } else {
            onUpDataAnswerSheerDataEntity(sheerDataEntity);
        }
    }

    /**
     * Only the show-answer scene redraws. In specify and random, people other than the respondent
     * see just the right answers.
     */
    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {
        if (!sheerDataEntity.getSceneType().equals("scene_type_active_show_answer")) {
            return;
        }
        switch (sheerDataEntity.getSceneSonType()) {
            case "scene_son_type_rush":
            case "scene_son_type_vote":
                inflateActiveAnswer();
                break;
            case "scene_son_type_specify":
            case "scene_son_type_random":
                if (sheerDataEntity.isSelfTopic()) {
                    inflateActiveAnswer();
                } else {
                    mLl.setVisibility(GONE);
                    mTvMsg.setVisibility(VISIBLE);
                    mTvMsg.setText(getRightAnswerText());
                }
                break;
        }
    }

    /**
     * One box per blank of the right answer, two to a row.
     */
    private void inflateActiveEditable() {
        mLl.removeAllViews();
        mEditTextList = new ArrayList<>();
        int gap = UIUtils.dip2px(getContext(), 20);
        LinearLayout row = null;
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            if (i % 2 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setGravity(Gravity.CENTER);
                row.setWeightSum(2);
                LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.setMargins(0, 0, 0, gap / 2);
                row.setLayoutParams(rowParams);
                mLl.addView(row);
            }
            EditText editText = new EditText(getContext());
            LayoutParams params = new LayoutParams(0, UIUtils.dip2px(getContext(), 40), 1);
            if (i % 2 == 0) {
                params.setMargins(0, 0, gap, 0);
            }
            editText.setLayoutParams(params);
            editText.setSingleLine(true);
            editText.setTextSize(16);
            editText.setGravity(Gravity.CENTER);
            editText.setTextColor(getResources().getColor(R.color.color_text));
            editText.setBackgroundResource(R.drawable.shape_bg_white_stroke_gray_r3);
            row.addView(editText);
            mEditTextList.add(editText);
        }
    }

    /**
     * Shows the right answers, then each blank's own answer in green when it matches exactly and
     * red otherwise; a missing or empty blank shows "空".
     */
    private void inflateActiveAnswer() {
        mLl.removeAllViews();
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(getRightAnswerText());
        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
            mLl.setVisibility(GONE);
            mTvMsg.setVisibility(VISIBLE);
            mTvMsg.setText("没做这题");
            return;
        }
        FlowLayout flowLayout = new FlowLayout(getContext());
        flowLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int sp = UIUtils.dip2px(getContext(), 5);
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(sp, 0, 0, sp);
            View itemView = View.inflate(getContext(), R.layout.holder_class_active_answer_blank, null);
            itemView.setLayoutParams(params);
            TextView tvUserAnswer = itemView.findViewById(R.id.tv_answer);
            TextView tvRightAnswer = itemView.findViewById(R.id.tv_right_answer);
            tvRightAnswer.setText("(" + mRightAnswerArray[i] + ")");
            String answer = i < mUserAnswerArray.length ? mUserAnswerArray[i] : "";
            tvUserAnswer.setText(TextUtils.isEmpty(answer) ? "空" : answer);
            tvUserAnswer.setTextColor(getResources().getColor(answer.equals(mRightAnswerArray[i])
                    ? R.color.color_green_73EC7A : R.color.color_red_F85959));
            flowLayout.addView(itemView);
        }
        mLl.addView(flowLayout);
    }

    /**
     * For example, {"cat","dog"} gives "正确答案: cat、dog".
     */
    private String getRightAnswerText() {
        return "正确答案: " + TextUtils.join("、", mRightAnswerArray);
    }
}
