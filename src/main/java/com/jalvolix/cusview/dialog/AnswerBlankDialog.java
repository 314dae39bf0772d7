/*
 * Shows a user's fill-in-the-blank answers next to the correct ones, one coloured text view per
 * blank. onCreate cleans both strings from the UserAnswerEntity given to the constructor and
 * splits them on "@#" into mAnswer and mRightAnswer. inflateAnswer and inflateRightAnswer then
 * read those arrays, so they must run after the split. Each user blank is blue when it matches the
 * right answer at the same position and red otherwise; right answers are always blue.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.UserAnswerEntity;

import jameson.io.library.util.ScreenUtil;

public class AnswerBlankDialog extends Dialog {

    private LinearLayout mAnswerLayout;
    private LinearLayout mRightAnswerLayout;

    private UserAnswerEntity mUserAnswerEntity;

    /**
     * Separator between blanks; String.split treats it as a regular expression, and neither
     * character is special there.
     */
    private final String BLANK_SPLIT = "@#";

    private String[] mAnswer;
    private String[] mRightAnswer;

    public AnswerBlankDialog(@NonNull Context context, UserAnswerEntity userAnswerEntity) {
        super(context, R.style.ZKJS_Dialog);
        this.mUserAnswerEntity = userAnswerEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_blank);
        try{
            LinearLayout mLinearLayout=(LinearLayout)findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams mLayoutParams=mLinearLayout.getLayoutParams();
            mLayoutParams.width=(int)(0.7*ScreenUtil.getScreenWidth(getContext()));
            mLinearLayout.setLayoutParams(mLayoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
        mAnswerLayout = (LinearLayout) findViewById(R.id.ll_answer);
        // Brackets, double quotes and semicolons are removed from the user answer before
        // splitting, so ["a@#b"] becomes a@#b and then {"a", "b"}.
        String answer = mUserAnswerEntity.getAnswer().replaceAll("\\[", "").replaceAll("\\]", "").
                replaceAll("\"", "").replaceAll(";","");
        mAnswer = answer.split(BLANK_SPLIT);
        mRightAnswerLayout = (LinearLayout) findViewById(R.id.ll_right_answer);
        // Only semicolons are removed from the right answer, so any brackets or quotes in it stay
        // part of the compared text.
        String rightAnswer = mUserAnswerEntity.getRightAnswer().replaceAll(";","");
        // split drops trailing empty pieces, and an empty string yields a single empty blank.
        mRightAnswer = rightAnswer.split(BLANK_SPLIT);
        inflateAnswer();
        inflateRightAnswer();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void inflateAnswer(){
        for (int i = 0; i < mAnswer.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(mAnswer[i]);
            // A blank past the end of the right answers has nothing to match and is shown red;
            // with right answers {"a", "c"} and user answers {"a", "b", "d"}, a is blue and b and
            // d are red.
            if (mRightAnswer.length < i+1) {//答案和正确答案长度不一致
                textView.setTextColor(getContext().getResources().getColor(R.color.color_red_FF6D6D));
            } else {
                if (mAnswer[i].equals(mRightAnswer[i])) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_main_blue));
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_red_FF6D6D));
                }
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A right margin of 20 pixels separates the blanks in the row.
            layoutParams.setMargins(0,0,20,0);
            textView.setLayoutParams(layoutParams);
            mAnswerLayout.addView(textView);
        }
    }

    private void inflateRightAnswer(){
        for (int i = 0; i < mRightAnswer.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(mRightAnswer[i]);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_main_blue));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,20,0);
            textView.setLayoutParams(layoutParams);
            mRightAnswerLayout.addView(textView);
        }
    }
}
