/*
 * Fill-in-the-blank answer view, with one EditText per blank in the topic's right answer, laid out
 * two per centred row. setPracticeTopicEntity stores the topic and builds the boxes, and getAnswer
 * reads them back in creation order, joined with "@#". When the view is not editable, each box
 * shows its right answer and is disabled, so mEditable has to be set before the topic.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题
 */

public class AnswerSheerBlank extends AnswerSheer{


    private LinearLayout mLl;
    /**
     * Separator used both to split the right answer into blanks and to join the user's entries. It
     * holds no regex metacharacters, so split treats it literally.
     */
    private final String BLANK_SPLIT = "@#";
    private int mMargin_H;
    private int mMargin_V;

    private List<EditText> mEditTextList;

    public AnswerSheerBlank(Context context) {
        this(context,null);
    }

    public AnswerSheerBlank(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnswerSheerBlank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the base constructor. mLl has no initializer, so the value assigned here
     * survives the subclass's field initialization.
     */
    @Override
    protected void init(Context context) {
        View view = inflate(context,R.layout.answer_sheer_blank,this);
        mLl = (LinearLayout) view.findViewById(R.id.ll_parent);
    }

    @Override
    public String getQuestionType() {
        return "BLANK";
    }

    private ResourceTopicEntity mTopicEntity;

    @Override
    public void setPracticeTopicEntity(ResourceTopicEntity topicEntity) {
        mTopicEntity = topicEntity;
        mEditTextList = new ArrayList<>();
        inflateTopic();
    }

    /**
     * Returns a new object on each call. With no boxes the answer stays unset, and with boxes that
     * are all empty it is "". Otherwise every box is joined, empty ones included, so entries "a",
     * "", "c" give "a@#@#c" and positions stay aligned with the blanks.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        mAnswer = new AnswerSheerAnswer(getQuestionType());
        mAnswer.setPracticeSectionTopicRelId(mTopicEntity == null ? "":mTopicEntity.getPracticeSectionTopicRelId());
        if (!ArrayListUtils.isListEmpty(mEditTextList)){
            StringBuilder answerBuilder = new StringBuilder();
            int inputCount = 0;
            for (int i = 0;i < mEditTextList.size();i++){
                String editText = mEditTextList.get(i).getText().toString();
                if (!TextUtils.isEmpty(editText)){
                    inputCount++;
                }
            }
            if (inputCount != 0){
                for (int i = 0;i < mEditTextList.size();i++){
                    String editText = mEditTextList.get(i).getText().toString();
                    answerBuilder.append(editText);
                    if (i != mEditTextList.size() - 1){
                        answerBuilder.append(BLANK_SPLIT);
                    }
                }
            }
            mAnswer.setAnswer(answerBuilder.toString());
        }
        return mAnswer;
    }

    private void inflateTopic(){
        // Each box is 40% of the screen width and a third of that tall, for example 432 by 144 px
        // on a 1080 px wide screen.
        int size = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.4f);
        int hight = size / 3;
        mMargin_H = UIUtils.dip2px(getContext(),20);
        mMargin_V = mMargin_H / 2;
        String rightAnswers = mTopicEntity.getRightAnswer();
        //删除分号
        rightAnswers = rightAnswers.replaceAll(";","");
        //分隔
        String[] rightAnswerArr = rightAnswers.split(BLANK_SPLIT);
        LinearLayout ll = null;
        for (int i = 0;i < rightAnswerArr.length;i++){
            String rightAnswer = rightAnswerArr[i];
            // Even indices start a new row and odd ones join the row just made, so three blanks
            // give rows [0,1] and [2].
            if (i % 2 == 0){
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                ll = new LinearLayout(getContext());
                llParam.setMargins(0,0,0,mMargin_V);
                ll.setLayoutParams(llParam);
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                EditText tv = getTextView(rightAnswer,size,hight);
                mEditTextList.add(tv);
                ll.addView(tv);
                mLl.addView(ll);
            } else {
                EditText tv = getTextView(rightAnswer,size,hight);
                mEditTextList.add(tv);
                ll.addView(tv);
            }
        }
    }

    /**
     * Each box gets a 20dp right margin and 16sp text. Its enabled state follows mEditable.
     */
    public EditText getTextView(String rightAnswer, int width, int height){
        EditText tv = new EditText(getContext());
        if (!mEditable){
            tv.setText(rightAnswer);
        }
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(width,height);
        tvParam.setMargins(0,0,mMargin_H,0);
        tv.setLayoutParams(tvParam);
        tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_gray_r3));
        tv.setTextColor(getResources().getColor(R.color.color_text));
        tv.setEnabled(mEditable);
        return tv;
    }
}
