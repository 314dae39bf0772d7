/*
 * Multiple-choice answer view with one round letter button per option, four per row. Taps toggle a
 * CheckTag stored on each button, which getAnswer reads later. setPracticeTopicEntity parses the
 * options and right answers from the topic and builds the buttons. In read-only mode the buttons
 * take no taps, and the right letters are drawn in the selected style instead. Labels come from
 * mAnswerIndex by position, not from the option text.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

/**
 * 多选题
 */

public class AnswerSheerCheck extends AnswerSheer{


    private ResourceTopicEntity mTopicEntity;
    /**
     * Labels by option position: option 0 is "A" and option 2 is "C". The array holds 26 letters.
     */
    private String[] mAnswerIndex = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    private LinearLayout mLL;

    private String[] mOptions;
    private String[] mRightAnswer;

    private TextView[] mCheckViewArr;

    private int mMargin_H;
    private int mMargin_V;
    /**
     * These initializers run after the base constructor has called init. That is fine, because
     * they are only read once a topic is set.
     */
    private int selectBackgroundResource = R.drawable.shape_bg_main_blue_oval;
    private int selectTextColorResource = R.color.color_white;

    public AnswerSheerCheck(Context context) {
        this(context,null);
    }

    public AnswerSheerCheck(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnswerSheerCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read-only highlights are drawn while the topic is set, so call this first for them to use
     * the new style. Taps read these fields at click time, so they pick up a later change.
     */
    public void setSelectStyleResource(int selectBackgroundResource,int selectTextColorResource){
        this.selectBackgroundResource = selectBackgroundResource;
        this.selectTextColorResource = selectTextColorResource;
    }

    @Override
    protected void init(Context context) {
        View parent = inflate(context, R.layout.answer_sheer_check, this);
        mLL = (LinearLayout) parent.findViewById(R.id.ll_parent);
    }

    @Override
    public String getQuestionType() {
        return "CHECK";
    }

    /**
     * Joins the letters of checked buttons in order with commas, so A and C checked give "A,C",
     * then drops the trailing comma. With nothing checked the builder is empty and
     * deleteCharAt(-1) throws; the catch prints the trace and the answer stays unset. The same
     * happens in read-only mode, where no tag is ever marked checked.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        mAnswer = new AnswerSheerAnswer(getQuestionType());
        mAnswer.setPracticeSectionTopicRelId(mTopicEntity == null ? "":mTopicEntity.getPracticeSectionTopicRelId());
        if (mCheckViewArr != null && mCheckViewArr.length != 0){
            StringBuilder answerBuilder = null;
            try {
                answerBuilder = new StringBuilder();
                for (int i = 0;i < mCheckViewArr.length;i++){
                    CheckTag checkTag = (CheckTag) mCheckViewArr[i].getTag();
                    if (checkTag.isCheck){
                        answerBuilder.append(checkTag.option);
                        answerBuilder.append(",");
                    }
                }
                answerBuilder.deleteCharAt(answerBuilder.length() - 1);
                mAnswer.setAnswer(answerBuilder.toString());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return mAnswer;
    }

    @Override
    public void setPracticeTopicEntity(ResourceTopicEntity topicEntity) {
        mTopicEntity = topicEntity;
        inflateTopic();
    }
    private void inflateTopic(){
        mMargin_H = UIUtils.dip2px(getContext(),20);
        mMargin_V = mMargin_H / 2;
        // Button diameter is 13% of the screen width, for example 140 px on a 1080 px screen.
        int size = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);
        // Without options or right answers nothing is built and mCheckViewArr stays null, which
        // getAnswer checks for.
        if (TextUtils.isEmpty(mTopicEntity.getAnswer()) || TextUtils.isEmpty(mTopicEntity.getRightAnswer())) {
           return;
        }
        String answer = mTopicEntity.getAnswer();
        // Turns a list written as ["A", "B", "C"] into A,B,C, which splits into three options.
        answer = answer.replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","");
        answer = answer.replaceAll(" ","");
        mOptions = answer.split(",");
        // 选项个数
        mCheckViewArr = new TextView[mOptions.length];

        String rightAnswer = mTopicEntity.getRightAnswer();
        //删除分号
        rightAnswer = rightAnswer.replaceAll(";","");
        // getTextView compares these right answers to the letters with case-sensitive equals.
        mRightAnswer = rightAnswer.split(",");

        LinearLayout ll = null;
        for (int i = 0;i < mOptions.length;i++){
            TextView tv = null;
            // Every fourth option opens a new row. The first button in a row has no left margin
            // and the rest get 20dp, so six options give rows of four and two.
            if (i % 4 == 0){
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                ll = new LinearLayout(getContext());
                llParam.setMargins(0,0,0,mMargin_V);
                ll.setLayoutParams(llParam);
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                tv = getTextView(i,mRightAnswer,size,0);
                ll.addView(tv);
                mLL.addView(ll);
            } else {
                tv = getTextView(i,mRightAnswer,size,mMargin_H);
                ll.addView(tv);
            }
            mCheckViewArr[i] = tv;
        }
    }

    /**
     * Flips the tag's isCheck flag and switches the button between the default outline and the
     * selected style.
     */
    private View.OnClickListener textClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView tv = (TextView)view;
            CheckTag checkTag = (CheckTag) view.getTag();
            if (checkTag.isCheck){
                checkTag.isCheck = false;
                tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_oval));
                tv.setTextColor(getResources().getColor(R.color.color_text));
            } else {
                checkTag.isCheck = true;
                tv.setBackground(getResources().getDrawable(selectBackgroundResource));
                tv.setTextColor(getResources().getColor(selectTextColorResource));
            }
        }
    };

    private TextView getTextView(int i,String[] rightAnswers,int size,int leftMargin){
        TextView tv = new TextView(getContext());
        String tag = mAnswerIndex[i];
        tv.setText(tag);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(size,size);
        tvParam.setMargins(leftMargin,0,0,0);
        tv.setLayoutParams(tvParam);
        tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_oval));
        tv.setTextColor(getResources().getColor(R.color.color_text));
        CheckTag tvTag = new CheckTag();
        tvTag.option = tag;
        tv.setTag(tvTag);
        if (!mEditable){
            for (int j = 0;j < rightAnswers.length;j++) {
                if (tag.equals(rightAnswers[j])) {
                    tv.setBackground(getResources().getDrawable(selectBackgroundResource));
                    tv.setTextColor(getResources().getColor(selectTextColorResource));
                    break;
                }
            }
        } else {
            tv.setOnClickListener(textClickListener);
        }
        return tv;
    }
    /**
     * Selection state lives in each button's tag, so getAnswer walks mCheckViewArr to collect it.
     */
    private class CheckTag{
        String option;
        boolean isCheck = false;
    }
}
