/*
 * Builds the view for one writing question and exposes the learner's text. The constructor
 * prepares an empty vertical LinearLayout. initData empties it and then adds, in order, the
 * HTML-rendered topic, a 20px gap, an EditText at least 60 dp tall, and a 5px gap. getWriteView
 * returns this one container whether or not initData has filled it yet. getWriteUseAnswer and
 * getWriteUseId read back the entered text and the topic's homework relation id.
 */
package com.jalvolix.oldzkjs.questionsstu;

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
import com.jalvolix.oldzkjs.entity.AnswerEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 写作
 */
public class QuesWorkWrite {

    private TopicEntity mtopicEntity;
    private Context mContext;

    private String[] mRightAnswer;// 正确答案
    private List<String> mAnswers;

    private String mDoneTopicId;// 已做习题ID
    private String mDoneAnswers;// 已做习题选项

    private List<AnswerEntity> mAnserList; // 选项列表
    /**
     * This field remains null until addInput runs from initData. Every rebuild assigns a new,
     * empty EditText to it.
     */
    private EditText mAnswerEditText;// 待输入文字框

    private LinearLayout mLinearLayout; // 线性布局


    public QuesWorkWrite(Context context, TopicEntity entity) {
        mContext = context;
        mtopicEntity = entity;
        initView();
    }

    private void initView() {
        mAnswers = new ArrayList<String>();
        mAnserList = new ArrayList<AnswerEntity>();

        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * removeAllViews keeps a second call from adding another topic and input beneath the first. As
     * a result, the previous EditText and its text are discarded.
     */
    public void initData(boolean isShowAnswer) {

        if (mLinearLayout != null) {
            mLinearLayout.removeAllViews();
        }
        addTopic();
    }

    private void addTopic() {
        TextView topicTextView = new TextView(mContext);
        topicTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topicTextView.setPadding(10, 10, 10, 10);
        topicTextView.setGravity(Gravity.LEFT);
        topicTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        topicTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The topic is rendered as HTML, so markup in it appears as formatting.
        topicTextView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        mLinearLayout.addView(topicTextView);

        // 动态添加间距
        addSpacing(20);
        addInput();
    }

    private void addInput() {
        mAnswerEditText = new EditText(mContext);
        mAnswerEditText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAnswerEditText.setPadding(10, 10, 10, 10);
        // The minimum height is 60 dp converted to pixels. At density 1.5 that is 90 px, and any
        // fractional part is cut off by the cast.
        mAnswerEditText.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, mContext.getResources().getDisplayMetrics()));
        mAnswerEditText.setGravity(Gravity.LEFT);
        mAnswerEditText.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        mAnswerEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mAnswerEditText.setHint("输入写作内容");
        mAnswerEditText.setHintTextColor(ContextCompat.getColor(mContext,R.color.colore999));
        mAnswerEditText.setBackgroundResource(R.drawable.layout_line_bottom);
        mLinearLayout.addView(mAnswerEditText);

        // 动态添加间距
        addSpacing(5);
    }

    /**
     * 动态添加空白
     *
     * @param i_num 空白高度
     */
    private void addSpacing(int i_num) {
        View spacing = new View(mContext);
        // The spacer height is taken in pixels, not dp, so its visible size shrinks as screen
        // density rises.
        spacing.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i_num));
        mLinearLayout.addView(spacing);
    }

    public View getWriteView() {
        return mLinearLayout;
    }

    /**
     * 写作答案
     */
    public String getWriteUseAnswer(){
        // The result is "" if the field has not been created, the current text if it has, and null
        // if an exception is caught while reading.
        String useAnswers = null;
        try {
            useAnswers = "";
            if (mAnswerEditText != null) {
                useAnswers = mAnswerEditText.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            useAnswers = null;
        }
        return useAnswers;
    }

    /**
     * 写作Id
     */
    public String getWriteUseId() {
        String doneTopicId = null;
        try {
            // A null topic entity throws here. The catch turns that into a null return.
            doneTopicId = mtopicEntity.getHomeworkTopicRelId();
        } catch (Exception e) {
            e.printStackTrace();
            doneTopicId = null;
        }
        return doneTopicId;
    }
}
