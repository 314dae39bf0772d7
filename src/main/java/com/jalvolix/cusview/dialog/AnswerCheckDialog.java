/*
 * Shows a user's multiple-choice selection with each chosen option coloured by whether it appears
 * among the correct options, plus a line listing the correct options. onCreate turns both strings
 * of the UserAnswerEntity into option arrays by stripping brackets, quotes, semicolons and spaces
 * and splitting on commas. getAnswerString and getRightAnswerString build the two texts from those
 * arrays. isRightAnswer is the membership test the first one uses.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.UserAnswerEntity;

import jameson.io.library.util.ScreenUtil;

public class AnswerCheckDialog extends Dialog {

    private UserAnswerEntity mUserAnswerEntity;
    private String[] mAnswerArr;
    private String[] mRightAnswerArr;

    public AnswerCheckDialog(@NonNull Context context,  UserAnswerEntity userAnswerEntity) {
        super(context, R.style.ZKJS_Dialog);
        this.mUserAnswerEntity = userAnswerEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_check);
        try{
            LinearLayout mLinearLayout=(LinearLayout)findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams mLayoutParams=mLinearLayout.getLayoutParams();
            mLayoutParams.width=(int)(0.7*ScreenUtil.getScreenWidth(getContext()));
            mLinearLayout.setLayoutParams(mLayoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
        // For example ["A", "C"] becomes the array {"A", "C"}.
        mAnswerArr = mUserAnswerEntity.getAnswer().replaceAll("\\[", "")
                .replaceAll("\\]", "").replaceAll("\"", "").replaceAll(";","").replaceAll(" ","").split(",");
        mRightAnswerArr = mUserAnswerEntity.getRightAnswer().replaceAll("\\[", "").replaceAll("\\]", "").
                replaceAll("\"", "").replaceAll(";","").replaceAll(" ","").split(",");

        TextView tvAnswer = (TextView) findViewById(R.id.tv_answer);
        // An empty user answer splits into one empty element, which is shown as empty text instead
        // of being run through getAnswerString.
        if (mAnswerArr.length == 1 && TextUtils.isEmpty(mAnswerArr[0])) {
            tvAnswer.setText("");
        } else {
            tvAnswer.setText(getAnswerString());
        }
        TextView tvRightAnswer = (TextView) findViewById(R.id.tv_right_answer);
        tvRightAnswer.setText(getRightAnswerString());
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Appends the options separated by single spaces, each coloured blue if isRightAnswer finds it
     * and red otherwise; with answers {"A", "C"} and right answers {"A", "B"} the text is "A C"
     * with A blue and C red.
     */
    private SpannableStringBuilder getAnswerString(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < mAnswerArr.length; i++) {
            String answer = mAnswerArr[i];
            spannableStringBuilder.append(answer);
            //按对错设置部分文字颜色
            if (isRightAnswer(answer)) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getContext().getResources().getColor(R.color.color_main_blue));
                 // The span covers the whole option just appended, whatever its length.
                 spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length() - answer.length(),
                         spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getContext().getResources().getColor(R.color.color_red_FF4747));
                spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length() - answer.length(),
                        spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Because the spans are inclusive at their end, the separator space appended next
            // takes the previous option's colour; no space follows the last option.
            if (i != mAnswerArr.length -1) {
                spannableStringBuilder.append(" ");
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Membership check that ignores position, so selecting the right options in any order counts
     * each as right; the comparison is exact and case-sensitive.
     */
    private boolean isRightAnswer(String answer) {
        for (int i = 0; i < mRightAnswerArr.length; i++) {
            if (answer.equals(mRightAnswerArr[i])) {
                return true;
            }
        }
        return false;
    }

    private SpannableStringBuilder getRightAnswerString(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Label meaning "correct answer:", followed by the options joined with single spaces and
        // no colouring.
        spannableStringBuilder.append("正确答案:");
        for (int i = 0; i < mRightAnswerArr.length; i++) {
            String answer = mRightAnswerArr[i];
            spannableStringBuilder.append(answer);
            if (i != mRightAnswerArr.length -1) {
                spannableStringBuilder.append(" ");
            }
        }
        return spannableStringBuilder;
    }
}
