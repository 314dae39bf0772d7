/*
 * Shows vote results for a topic as cells, four per row, each with an option label and a vote
 * count, and highlights the options the user picked. setPracticeTopicEntity reads the topic type
 * from the user's answer and sends choice types to inflateCheckType and judge types to
 * inflateJudeType; any other type leaves the view empty. Both builders parse the option list, the
 * per-option vote counts held in the right-answer field, and the user's answer, then match each
 * option's letter against the user's answer. The view takes no input, so getAnswer returns null.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

/**
 * 用于显示整个投票答案
 * */
public class AnswerSheerVoteDetail extends AnswerSheer {

    /**
     * Container that receives one horizontal row per four option cells.
     */
    private LinearLayout mLL;

    /**
     * Left gap between cells and gap below each row, in pixels, set by whichever builder runs.
     */
    private int mMargin_H,mMargin_V;

    private ResourceTopicEntity mTopicEntity;
    private String[] mRightAnswer;

    /**
     * 选择题所有的选项 A B C D E ....*/
    private String[] mAnswerIndex = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public AnswerSheerVoteDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnswerSheerVoteDetail(Context context) {
        this(context, null);
    }

    public AnswerSheerVoteDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void init(Context context) {
        View view = inflate(context, R.layout.answer_sheer_check, this);
        mLL = (LinearLayout) view.findViewById(R.id.ll_parent);
    }

    @Override
    public void setPracticeTopicEntity(ResourceTopicEntity entity) {
        mTopicEntity = entity;
        // A null topic leaves the view empty; otherwise the user answer and its topic type are
        // read without null checks.
        if(mTopicEntity == null) return;

        String topicType = mTopicEntity.getUserAnswerVo().getTopicType();

        // Type strings are compared ignoring case, so "radio" and "RADIO" both lead to the choice
        // layout.
        if(topicType.equalsIgnoreCase(QuestionType.RADIO.getTypeString()) ||
                topicType.equalsIgnoreCase(QuestionType.CHECK.getTypeString())){
            //选择题 （单选或者多选）
            inflateCheckType();
        }else if(topicType.equalsIgnoreCase(QuestionType.JUDGE.getTypeString()) ||
                topicType.equalsIgnoreCase(QuestionType.JUDGE2.getTypeString())){
            //判断题
            inflateJudeType();
        }
    }

    private void inflateCheckType(){

        mMargin_H = UIUtils.dip2px(getContext(),20);
        mMargin_V = (int) (mMargin_H/2);

        // Width of 13% of the screen, applied only to cells after the first in each row.
        int screenWidthItem = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);

        // Each list has brackets, quotes and spaces removed before splitting on commas, e.g. ["A",
        // "B"] becomes A and B.
        String[] optionContents = mTopicEntity.getAnswer().replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").replaceAll(" ","").split(",");
        // Here the right-answer field holds vote counts in option order, e.g. [3,0,5] gives 3, 0
        // and 5 votes.
        String[] optionVotes = mTopicEntity.getRightAnswer().replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").replaceAll(" ","").split(",");
        String answer = mTopicEntity.getUserAnswerVo().getAnswer();
        String[] userAnswer = answer.replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").replaceAll(" ","").split(",");

        LinearLayout ll = null;
        for (int i = 0; i < optionContents.length; i++) {
            View itemView = null;
            // The first cell of each row is added without its own layout params, so LinearLayout's
            // defaults apply, while the other three get the 13% width and a left margin of
            // mMargin_H.
            if(i%4 == 0){
                LinearLayout.LayoutParams params_parent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll = new LinearLayout(getContext());
                params_parent.setMargins(0, 0, 0, mMargin_V);
                ll.setLayoutParams(params_parent);
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                itemView = View.inflate(getContext(), R.layout.holder_class_active_answer_vote,null);
                ll.addView(itemView);
                mLL.addView(ll);
            }else{
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidthItem, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(mMargin_H,0,0,0);
                itemView = View.inflate(getContext(), R.layout.holder_class_active_answer_vote,null);
                itemView.setLayoutParams(params);
                ll.addView(itemView);
            }

            TextView tv_option = (TextView) itemView.findViewById(R.id.tv_option);
            TextView tv_percent = (TextView) itemView.findViewById(R.id.tv_percent);
            tv_percent.setTextColor(getContext().getResources().getColor(R.color.color_text));

            // Choice cells are labelled by position letter, A for the first option, not by option
            // text.
            tv_option.setText(mAnswerIndex[i]);
            // Options beyond the count list show zero, e.g. three options with counts [4,1] show
            // 4, 1 and 0 votes.
            if (i < optionVotes.length) {
                tv_percent.setText(optionVotes[i] + "票");
            }else{
                tv_percent.setText("0票");
            }

            // A cell is highlighted when its letter appears in the user's answer, e.g. ["A","C"]
            // highlights the first and third cells and colours their counts blue.
            boolean isContentOption = isContentOption(mAnswerIndex[i], userAnswer);
            if (isContentOption) {
                tv_option.setBackgroundResource(R.drawable.shape_bg_main_blue_oval);
                tv_option.setTextColor(getResources().getColor(R.color.color_white));
                tv_percent.setTextColor(getResources().getColor(R.color.color_main_blue));
            }else{
                tv_option.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            }

        }

    }

    /**
     * Builds the same grid as the choice layout, but each cell shows the option text instead of a
     * letter.
     */
    private void inflateJudeType(){

        mMargin_H = UIUtils.dip2px(getContext(),20);
        mMargin_V = (int) (mMargin_H/2);

        int screenWidthItem = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);

        String[] optionContents = mTopicEntity.getAnswer().replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").replaceAll(" ","").split(",");
        String[] optionVotes = mTopicEntity.getRightAnswer().replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").replaceAll(" ","").split(",");
        String answer = mTopicEntity.getUserAnswerVo().getAnswer();
        String[] userAnswer = answer.replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").replaceAll(" ","").split(",");

        LinearLayout ll = null;
        for (int i = 0; i < optionContents.length; i++) {
            View itemView = null;
            if(i%4 == 0){
                LinearLayout.LayoutParams params_parent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll = new LinearLayout(getContext());
                params_parent.setMargins(0, 0, 0, mMargin_V);
                ll.setLayoutParams(params_parent);
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                itemView = View.inflate(getContext(), R.layout.holder_class_active_answer_vote,null);
                ll.addView(itemView);
                mLL.addView(ll);
            }else{
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidthItem, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(mMargin_H,0,0,0);
                itemView = View.inflate(getContext(), R.layout.holder_class_active_answer_vote,null);
                itemView.setLayoutParams(params);
                ll.addView(itemView);
            }

            TextView tv_option = (TextView) itemView.findViewById(R.id.tv_option);
            TextView tv_percent = (TextView) itemView.findViewById(R.id.tv_percent);
            tv_percent.setTextColor(getContext().getResources().getColor(R.color.color_text));

            tv_option.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            tv_option.setText(optionContents[i]);
            if (i < optionVotes.length) {
                tv_percent.setText(optionVotes[i] + "票");
            }else{
                tv_percent.setText("0票");
            }

            // Highlighting still matches by letter, so the user's answer is read as letters, e.g.
            // "B" marks the second option.
            boolean isContentOption = isContentOption(mAnswerIndex[i], userAnswer);
            if (isContentOption) {
                tv_option.setBackgroundResource(R.drawable.shape_bg_main_blue_oval);
                tv_option.setTextColor(getResources().getColor(R.color.color_white));
                tv_percent.setTextColor(getResources().getColor(R.color.color_main_blue));
            }else{
                tv_option.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            }

        }

    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        // 投票暂无作答
        return null;
    }

    @Override
    public String getQuestionType() {
        // Question type reported for vote result views.
        return "VOTE";
    }

}
