/*
 * Builds a multiple-choice question view made of a topic row with a "显示答案" toggle label, lettered
 * option lines parsed from the entity's answer text, and a right-answer line that starts
 * invisible. initData clears the root and rebuilds it in order, then sets the answer line's
 * visibility from its argument and primes mIsShowAnswer so that the first click does the opposite.
 * Clicks change only mRightView's visibility and the label's look; the answer text is fixed when
 * the line is built. mRightView exists only when there are options, and showRightAnswer returns
 * early without it.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述:多项选择的控件类
 *
 */
public class QuesAttenCheck {

    private Context mContext;
    private TopicEntity mtopicEntity;
    private LinearLayout mLinearLayout;
    /**
     * Parsed option texts; an empty list until initAnswers replaces it.
     */
    private List<String> mAnswers;
    //正确答案
    private String mRightAns;
    //正确答案序列号
    private List<Integer> mAnswerIndex;

    /**
     * Created by addRightAnswer; it stays null when there are no options.
     */
    private TextView mRightView;

    /**
     * True means the next click shows the answer line; each click flips it.
     */
    private boolean mIsShowAnswer = true;


    //序列常量
    private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"
            , "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    public QuesAttenCheck(Context context, TopicEntity topicEntity) {
        this.mContext = context;
        mtopicEntity = topicEntity;
        //初始化控件
        initView();

    }

    /**
     * 初始化控件
     */
    private void initView() {

        mAnswers = new ArrayList<String>();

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
        //设置试题正确答案
        mRightAns = mtopicEntity.getRightAnswer();
        //释放子控件
        if (mLinearLayout != null) {
            // Rebuilding only appends, so earlier children are removed first to avoid showing the
            // question twice.
            mLinearLayout.removeAllViews();
        }

        //初始化选项
        initAnswers();
        //生成题目的LinearLayout
        addTopic();
        //添加选项
        addOption();
        // Sets visibility from the argument, then stores its negation so the label toggles from
        // that state: initData(true) shows the answer and leaves mIsShowAnswer false, so the first
        // click hides it.
        showRightAnswer(isShowAnswer);
        mIsShowAnswer = !isShowAnswer;
    }

    /**
     * 初始化选项集合
     */
    private void initAnswers() {
        try {
            // Strips brackets and double quotes, then splits on commas, so ["x","y"] becomes [x,
            // y]; a comma inside an option splits it in two. If anything throws, such as a null
            // answer text, the trace is printed and the earlier list is kept.
            mAnswers = Arrays.asList(mtopicEntity.getAnswerA().replaceAll("\\[", "").replaceAll("\\]", "")
                    .replaceAll("\"", "").split(","));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取标准答案在选项集合中的序列号
     */
    private List<Integer> getAnswerIndex(String answer) {

        // The outer loop runs over the letters, so indexes come out in alphabetical order whatever
        // the answer order: "C,A" gives [0, 2]. Each piece must match a letter exactly, so " C"
        // with a leading space is skipped, and a letter repeated in the answer is added once per
        // repeat. An answer that StringUtils treats as empty gives an empty list.
        List<Integer> index = new ArrayList<>();
        if (!StringUtils.isEmpty(answer)) {

            String[] mRightAns = answer.split(",");
            for (int i = 0; i < mConstChar.length; i++) {

                for (int k = 0; k < mRightAns.length; k++) {
                    if (mConstChar[i].equals(mRightAns[k])) {
                        index.add(i);
                    }
                }
            }
        }

        return index;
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
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The topic is rendered as HTML.
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));

        final TextView showview = new TextView(mContext);
        showview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        showview.setPadding(10, 10, 10, 10);
        showview.setGravity(Gravity.CENTER);
        showview.setTextColor(ContextCompat.getColor(mContext, R.color.color4197));
        // The label uses 13sp, slightly smaller than the topic text.
        showview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        showview.setText("显示答案");
        showview.setBackgroundResource(R.drawable.ans_label_bg);

        showview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the state before flipping it: when true, the label turns solid and the
                // answer line appears; the next click restores the outlined label and hides the
                // line.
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
        //添加空白
        addSpacing(20);
    }

    /**
     * 添加选项的View
     */
    private void addOption() {
        if (!ArrayListUtils.isListEmpty(mAnswers)) {

            for (int i = 0; i < mAnswers.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                textView.setPadding(10, 10, 10, 10);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Concatenation keeps only the plain text of the parsed HTML, and the option in
                // position i gets letter mConstChar[i], so the second option is shown as "B.".
                textView.setText(mConstChar[i] + "." + Html.fromHtml(mAnswers.get(i).toString()));
                mLinearLayout.addView(textView);

                addSpacing(5);
            }

            //添加正确答案
            addRightAnswer();
        }

    }

    /**
     * 添加正确答案的View
     */
    private void addRightAnswer() {
        mRightView = new TextView(mContext);
        mRightView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mRightView.setPadding(5, 5, 5, 5);
        mRightView.setGravity(Gravity.CENTER);
        mRightView.setTextColor(ContextCompat.getColor(mContext, R.color.colorbulef8));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The text is fixed here from mRightAns; if that value is null, string concatenation
        // prints "null" after the label.
        mRightView.setText("正确答案:" + mRightAns);
        // It starts INVISIBLE rather than GONE, so it keeps its space and toggling does not shift
        // the layout.
        mRightView.setVisibility(View.INVISIBLE);
        mLinearLayout.addView(mRightView);

        addSpacing(5);

    }

    /**
     * 显示正确答案
     */
    private void showRightAnswer(boolean isShowAnswer) {
        // Without options no answer line exists, so both initData and clicks leave the view
        // unchanged.
        if (mRightView == null) {
            return;
        }
        if (isShowAnswer) {
            mRightView.setVisibility(View.VISIBLE);

        } else {
            mRightView.setVisibility(View.INVISIBLE);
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
    public View getChoiceView() {
        // Returns the same root across rebuilds, so it can be attached once.
        return mLinearLayout;
    }

}
