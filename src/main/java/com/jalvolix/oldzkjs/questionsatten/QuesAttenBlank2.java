/*
 * Builds a fill-in-the-blank question view that always has a topic row and, below it, one text
 * line for each entry in mAnswers. The topic row pairs the HTML topic with a "显示答案" label.
 * Clicking the label alternates between the plain topic and a copy whose "_____" blanks are
 * filled, in order, with underlined answers split from the entity's right answer on "@#".
 * mIsShowAnswer holds the toggle state between clicks, and initData sets mTopic, which both the
 * topic row and later clicks read, so it must run before the view is shown.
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
import com.jalvolix.utils.StringUtils;

import java.util.List;

/**
 * 描述:带注释的填空的控件类
 *
 */
public class QuesAttenBlank2 {

    private Context mContext;
    private TopicEntity mtopicEntity;
    private LinearLayout mLinearLayout;
    private String mTopic;
    private TextView mTopicView;
    //正确答案
    private String[] mRightAnswer;

    /**
     * Source of the option lines; addOption draws them only when this list is non-empty.
     */
    private List<String> mAnswers;
    //是否显示答案
    private boolean mIsShowAnswer = true;
    /**
     * Holds the most recently created option line; each loop pass overwrites it.
     */
    private TextView mOptionView;


    public QuesAttenBlank2(Context context, TopicEntity topicEntity) {
        this.mContext = context;
        mtopicEntity = topicEntity;
        //初始化控件
        initView();

    }

    /**
     * 初始化控件
     */
    private void initView() {

        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        //设置View的背景
        mLinearLayout.setBackgroundResource(R.drawable.course_bg);

    }

    /**
     * 填充数据
     *
     * @param isShowAnswer 是否需要记录答案
     */
    public void initData(boolean isShowAnswer) {
        // No existing children are removed here, so each call appends another topic row and its
        // option lines to the root.
        mTopic = mtopicEntity.getTopic();
        //生成题目的LinearLayout
        addTopic();
        //添加选项
        addOption();
    }

    /**
     * 获取注释的正确答案
     */
    private String getRightAnswer() {
        String myExam = mTopic;
        try {
            if (!StringUtils.isEmpty(mtopicEntity.getRightAnswer())) {
                // "x@#y" gives [x, y], one answer per blank in order.
                mRightAnswer = mtopicEntity.getRightAnswer().split("@#");
                if (mRightAnswer != null && mRightAnswer.length > 0) {
                    for (String answer : mRightAnswer) {
                        //对答案进行特殊字符处理
                        answer = answer.replace("\\", "\\\\").replace("$", "\\$");
                        answer = "<u><font color='#53B5F8'>" + answer + "</font></u>";
                        // Fills the leftmost remaining blank: topic "1_____2_____" with answers
                        // "x@#y" becomes 1, underlined x, 2, underlined y. Extra answers do
                        // nothing once no blanks remain, and unmatched blanks stay as underscores.
                        myExam = myExam.replaceFirst("_____", answer);
                    }
                }
            }

        } catch (Exception e) {
            // On an error, the topic is returned with the blanks filled so far.
            e.printStackTrace();
        }

        return myExam;
    }

    /**
     * 添加题目的LinearLayout
     */
    private void addTopic() {
        //添加试题题目
        final LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.TOP);
        mTopicView = new TextView(mContext);
        // Weight 1 lets the topic take the width left after the label.
        mTopicView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mTopicView.setPadding(10, 10, 10, 10);
        mTopicView.setGravity(Gravity.LEFT);
        mTopicView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        mTopicView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTopicView.setText(Html.fromHtml(mTopic));

        final TextView showview = new TextView(mContext);
        showview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        showview.setPadding(10, 10, 10, 10);
        showview.setGravity(Gravity.CENTER);
        showview.setTextColor(ContextCompat.getColor(mContext, R.color.color4197));
        // The label uses 12sp, smaller than the 14sp topic text.
        showview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        showview.setText("显示答案");
        showview.setBackgroundResource(R.drawable.ans_label_bg);

        showview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the state before flipping it: the first click shows the filled topic with
                // the solid label, and the next restores the plain topic and outlined label.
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

        linearLayout.addView(mTopicView);
        linearLayout.addView(showview);
        mLinearLayout.addView(linearLayout);
        //添加空白
        addSpacing(20);
    }

    /**
     * 添加选项的View
     */
    private void addOption() {
        if (!ArrayListUtils.isListEmpty(mAnswers)) {

            for (int i = 0; i < mAnswers.size(); i++) {

                mOptionView = new TextView(mContext);
                mOptionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                // Only horizontal padding is set, so the 5-pixel spacers added after each line are
                // what separate the option lines.
                mOptionView.setPadding(10, 0, 10, 0);
                mOptionView.setGravity(Gravity.CENTER_VERTICAL);
                mOptionView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                mOptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Set as plain text, not HTML, so any tags in an option appear literally.
                mOptionView.setText(mAnswers.get(i));
                mLinearLayout.addView(mOptionView);

                addSpacing(5);
            }
        }
    }

    /**
     * 显示正确答案
     */
    private void showRightAnswer(boolean isShowAnswer) {
        // Only the topic text changes; the option lines stay as they were built.
        if (isShowAnswer) {
            mTopicView.setText(Html.fromHtml(getRightAnswer()));
        } else {
            mTopicView.setText(Html.fromHtml(mTopic));
        }
    }

    /**
     * 添加空白到界面
     */
    private void addSpacing(int i) {
        View view = new View(mContext);
        // The height is i raw pixels, not dp.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                i));
        mLinearLayout.addView(view);
    }

    /**
     * 获取View
     */
    public View getBlank2View() {
        // Returns the same root that initData appends to.
        return mLinearLayout;
    }

}
