/*
 * Shows a user's single-choice answer against the correct one, using the same dialog_answer_check
 * layout as AnswerCheckDialog. onCreate strips brackets, quotes and semicolons from both strings
 * of the UserAnswerEntity and turns commas into spaces. It colours the whole user answer blue only
 * when it equals the cleaned right answer, and red otherwise.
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

public class AnswerRadioDialog extends Dialog {

    private UserAnswerEntity mUserAnswerEntity;

    public AnswerRadioDialog(@NonNull Context context, UserAnswerEntity entity) {
        super(context, R.style.ZKJS_Dialog);
        this.mUserAnswerEntity = entity;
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
        TextView tvAnswer = (TextView) findViewById(R.id.tv_answer);
        // ["B"] becomes B and ["A","C"] becomes "A C"; spaces already in the string are kept.
        String answer = mUserAnswerEntity.getAnswer().replaceAll("\\[", "").replaceAll("\\]", "").
                replaceAll("\"", "").replaceAll(";","").replaceAll(",", " ");
        tvAnswer.setText(answer);
        TextView tvRightAnswer = (TextView) findViewById(R.id.tv_right_answer);
        String rightAnswer = mUserAnswerEntity.getRightAnswer().replaceAll("\\[", "").replaceAll("\\]", "").
                replaceAll("\"", "").replaceAll(";","").replaceAll(",", " ");
        // The right answer is shown after the label meaning "correct answer:".
        tvRightAnswer.setText("正确答案:" + rightAnswer);
        // The comparison is on the whole cleaned string, so the same options in another order,
        // like "A C" against "C A", count as wrong.
        if (tvAnswer.getText().toString().equals(rightAnswer)) {
            tvAnswer.setTextColor(getContext().getResources().getColor(R.color.color_main_blue));
        } else {
            tvAnswer.setTextColor(getContext().getResources().getColor(R.color.color_red_FF6D6D));
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
