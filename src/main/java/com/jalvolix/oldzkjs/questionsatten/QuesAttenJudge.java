/*
 * Builds a vertical question card for one topic: a row with the HTML-rendered stem and a "显示答案"
 * toggle label, then lettered option lines parsed from getAnswerA, then a hidden line with the
 * right answer. initData must run after construction and may run again, because it clears the root
 * container and rebuilds everything from the entity. The toggle's click handler and initData share
 * mIsShowAnswer, which records whether the next tap reveals the answer, and both change the one
 * mRightView through showRightAnswer. Callers attach the container returned by getJudgeView.
 */
package com.jalvolix.oldzkjs.questionsatten;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuesAttenJudge {

    private LinearLayout mLinearLayout;
    private int mRightAnsIndex = -1;
    private String mRightAns;//正确答案
    /**
     * Option labels by position: index 0 is "A", so addOption can label at most 26 options.
     */
    private String[] mConstChar ={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * True means the next tap on the toggle label reveals the answer line; false means the next
     * tap hides it.
     */
    private boolean mIsShowAnswer = true; //答案的显示隐藏
    /**
     * Option texts parsed from getAnswerA; it starts as an empty list so addOption still has a
     * list to test if parsing fails.
     */
    private List<String> mAnswers; //答案信息
    /**
     * Created only when at least one option exists, so it can still be null when showRightAnswer
     * runs.
     */
    private TextView mRightView;

    private TopicEntity mtopicEntity;
    private Context mContext;

    public QuesAttenJudge(Context context, TopicEntity entity) {
        mContext = context;
        mtopicEntity = entity;
        initView();
    }

    /**
     * Creates the root container once; later initData calls reuse it and only replace its
     * children.
     */
    private void initView() {
        mAnswers = new ArrayList<>();
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setBackgroundResource(R.drawable.course_bg);
    }

    public void initData(boolean isShowAnswer) {
        mRightAns = mtopicEntity.getRightAnswer();
        // Stored inverted so the first tap does the opposite of the starting state; e.g.
        // initData(true) shows the answer, leaves the flag false, and the first tap calls
        // showRightAnswer(false).
        mIsShowAnswer = !isShowAnswer;
        if (mLinearLayout != null) {
            // Clearing first stops a second initData call from appending a second copy of the
            // card.
            mLinearLayout.removeAllViews();
        }
        // Order matters: options must be parsed before addOption, and mRightView, created inside
        // addOption, must exist before showRightAnswer can change it.
        initAnswers();
        addTopic();
        addOption();
        showRightAnswer(isShowAnswer);
    }

    /**
     * 初始化答案
     */
    private void initAnswers() {
        try {
            // Turns a bracketed, quoted, comma-separated string into a fixed-size list; e.g.
            // ["Yes","No"] becomes Yes and No. A comma inside an option's text also splits that
            // option.
            mAnswers = Arrays.asList(mtopicEntity.getAnswerA()
                    .replaceAll("\\[", "")
                    .replaceAll("\\]", "")
                    .replaceAll("\"", "")
                    .split(","));
        } catch (Exception e) {
            // On failure, such as a null answer string, mAnswers keeps its previous value (the
            // empty list after construction), so no options are drawn.
            e.printStackTrace();
        }
    }
    /**
     * 获取正确选项
     */
    private int getAnswerIndex(String answer) {
        // Falls back to 0, i.e. "A", when the answer matches no letter.
        int index = 0;
        for (int i = 0; i < mConstChar.length; i++) {
            if (mConstChar[i].equals(answer)) {
                index = i;
                break;
            }
        }
        return index;
    }
    /**
     * 添加题干
     */
    private void addTopic() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.TOP);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //获取数据
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        final TextView showview = new TextView(mContext);
        showview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showview.setPadding(10, 10, 10, 10);
        showview.setGravity(Gravity.CENTER);
        showview.setTextColor(ContextCompat.getColor(mContext, R.color.color4197));
        showview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        showview.setText("显示答案");
        showview.setBackgroundResource(R.drawable.ans_label_bg);
        // Each tap passes the current flag to showRightAnswer and then inverts it; the label
        // switches between a solid background with white text (shown) and an outline background
        // with accent text (hidden).
        showview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsShowAnswer) {
                    showview.setBackgroundResource(R.drawable.ans_label_solidbg);
                    showview.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    showRightAnswer(mIsShowAnswer);
                    mIsShowAnswer = false;
                } else {
                    showview.setBackgroundResource(R.drawable.ans_label_bg);
                    showview.setTextColor(ContextCompat.getColor(mContext, R.color.color4197));
                    showRightAnswer(mIsShowAnswer);
                    mIsShowAnswer = true;
                }
            }
        });
        linearLayout.addView(textView);
        linearLayout.addView(showview);
        mLinearLayout.addView(linearLayout);
        // Spacer heights are raw pixels, not dp.
        addSpacing(20);
    }
    /**
     * 添加间距
     */
    private void addSpacing(int height) {
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(view);
    }
    /**
     * 添加选项
     */
    private void addOption() {
        if (!ArrayListUtils.isListEmpty(mAnswers)) {
            for (int i = 0; i < mAnswers.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                textView.setPadding(10, 0, 10, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                //获取数据
                textView.setText(mConstChar[i] + "." + Html.fromHtml(mAnswers.get(i)));
                mLinearLayout.addView(textView);
                addSpacing(5);
            }
            // Added only after the option loop, so a topic with no parsed options gets no answer
            // line.
            addRightAnswer();
        }
    }

    private void addRightAnswer() {

        mRightView = new TextView(mContext);
        mRightView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRightView.setPadding(5, 5, 5, 5);
        mRightView.setGravity(Gravity.CENTER);
        mRightView.setTextColor(ContextCompat.getColor(mContext, R.color.colorbulef8));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //获取数据
        mRightView.setText("正确答案:" + mRightAns);
        // Starts hidden; initData then applies the requested visibility through showRightAnswer.
        mRightView.setVisibility(View.INVISIBLE);
        mLinearLayout.addView(mRightView);
        addSpacing(5);
    }

    /**
     * 显示正确答案
     */
    private void showRightAnswer(boolean isShow) {
        // Null when no options were added, so there is no answer line to show or hide.
        if (mRightView == null) {
            return;
        }
        if (isShow) {
            mRightView.setVisibility(View.VISIBLE);
        } else {
            mRightView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取判断View
     */
    public View getJudgeView() {
        return mLinearLayout;
    }
}
