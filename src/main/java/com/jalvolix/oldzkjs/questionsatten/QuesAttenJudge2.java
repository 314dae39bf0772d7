/*
 * Builds a vertical card holding only the HTML-rendered stem, a "显示答案" toggle label and a
 * right-answer line. initData clears the root container and rebuilds it from the entity, and
 * getJudge2View returns that container for the caller to attach. The click handler and initData
 * share mIsShowAnswer, which records whether the next tap reveals the answer, and both change the
 * one mRightView through showRightAnswer.
 */
package com.jalvolix.oldzkjs.questionsatten;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TopicEntity;

public class QuesAttenJudge2 {

    private LinearLayout mLinearLayout;
    private String mRightAns;//正确答案
    /**
     * True means the next tap on the toggle label shows the answer line; false means it hides it.
     */
    private boolean mIsShowAnswer = true; //答案的显示隐藏
    /**
     * Recreated on every initData through addTopic, so it is always set before initData calls
     * showRightAnswer.
     */
    private TextView mRightView;

    private TopicEntity mtopicEntity;
    private Context mContext;

    public QuesAttenJudge2(Context context, TopicEntity entity) {
        mContext = context;
        mtopicEntity = entity;
        initView();
    }

    private void initView() {
        // Created once; each rebuild only replaces its children.
        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setBackgroundResource(R.drawable.course_bg);
    }

    /**
     * Call after construction; isShowAnswer true makes the answer line visible from the start.
     */
    public void initData(boolean isShowAnswer) {
        if (mtopicEntity != null) {}

        // mtopicEntity must be non-null here, since getRightAnswer is called on it
        // unconditionally.
        mRightAns = mtopicEntity.getRightAnswer();
        if (mLinearLayout != null) {
            // Prevents a repeated initData from appending a second copy of the card.
            mLinearLayout.removeAllViews();
        }
        addTopic();
        // Must follow addTopic, which creates mRightView; showRightAnswer here does not check for
        // null.
        showRightAnswer(isShowAnswer);
        // Stored inverted so the first tap does the opposite of the starting state; e.g.
        // initData(false) hides the answer, leaves the flag true, and the first tap reveals it.
        mIsShowAnswer = !isShowAnswer;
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
        // switches between a solid background with white text and an outline background with
        // accent text.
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
        addSpacing(10);
        // The answer line follows the stem directly, after a 10-pixel spacer.
        addRightAnswer();
    }
    /**
     * 添加间距
     */
    private void addSpacing(int height) {
        View view = new View(mContext);
        // Height is in raw pixels, not dp.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLinearLayout.addView(view);
    }

    /**
     * 添加选项
     */
    private void addOption() {
        for (int i = 0; i < 5; i++) {
            LinearLayout optionLayout = new LinearLayout(mContext);
            optionLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            optionLayout.setOrientation(LinearLayout.VERTICAL);
            optionLayout.setGravity(Gravity.CENTER_VERTICAL);

            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            textView.setPadding(10, 0, 10, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText("lkasjdksadlajsldajsdlasijdlaslkasjdksadlajsldajsdlasijdlasdasdas");
            EditText editText = new EditText(mContext);
            editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            editText.setMinHeight(40);
            editText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            optionLayout.addView(textView);
            optionLayout.addView(editText);
            mLinearLayout.addView(textView);

            addSpacing(20);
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
        // Starts hidden; initData then applies the requested visibility.
        mRightView.setVisibility(View.INVISIBLE);
        mLinearLayout.addView(mRightView);
        addSpacing(5);
    }

    /**
     * 显示正确答案
     */
    private void showRightAnswer(boolean isShow) {
        if (isShow) {
            mRightView.setVisibility(View.VISIBLE);
        } else {
            mRightView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * 获取判断View
     */
    public View getJudge2View() {
        // The same container object survives rebuilds, so a view fetched earlier shows the result
        // of later initData calls.
        return mLinearLayout;
    }
}
