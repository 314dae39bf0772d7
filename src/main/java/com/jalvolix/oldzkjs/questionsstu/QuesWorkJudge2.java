/*
 * Renders an open-answer question as a vertical LinearLayout holding the topic text, a spacer and
 * a single input box. initData must be called after construction to fill the layout. With show
 * true it also loads the saved answers, so the box starts with the first one. getJudge2UseAnswer
 * returns the box text and getJudge2ID the topic relation id, both for submission, while
 * getJudge2View returns the container to embed.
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
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class QuesWorkJudge2 {
    private Context mContext;
    private TopicEntity mtopicEntity;
    private LinearLayout mLinearLayout;
    private String mRightAns;
    //学生再次录入的答案集合
    private List<AnswerEntity> mAnserList;
    /**
     * Replaced each time addInput runs, so the getters read the box created by the latest
     * initData.
     */
    private EditText mAnswerEditText;

    /**
     * Leaves the container empty until initData runs.
     */
    public QuesWorkJudge2(Context context, TopicEntity topicEntity){
        mContext = context;
        mtopicEntity = topicEntity;
        initView();
    }

    private void initView(){
        mAnserList = new ArrayList<>();
        mLinearLayout = new LinearLayout(mContext);
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLinearLayout.setLayoutParams(lps);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The show flag only controls loading. With show false, mRightAns is cleared while mAnserList
     * keeps what an earlier show=true call loaded, so the box may still be pre-filled.
     */
    public void initData(boolean show){
        if (show) {
            mRightAns = mtopicEntity.getRightAnswer();
            mAnserList = mtopicEntity.getAnswerList();
        }
        else  mRightAns = null;
        if (null!=mLinearLayout){
            // Removing old children before addTopic lets initData run again without duplicating
            // the topic and box.
            mLinearLayout.removeAllViews();
        }
        addTopic(show);
    }

    /**
     * 添加题目
     */
    private void addTopic(boolean show){
        // The show argument is not read here. The layout is the topic, a 10px spacer, then the
        // input box built by addInput.
        TextView textView = new TextView(mContext);
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lps);
        textView.setPadding(10,10,10,10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setText(Html.fromHtml(mtopicEntity.getTopic()));
        mLinearLayout.addView(textView);
        addSpacing(10);
        addInput();
    }

    private void addInput(){
        mAnswerEditText = new EditText(mContext);
        mAnswerEditText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mAnswerEditText.setPadding(10,10,10,10);
        // 30dp is converted to pixels for the screen density before being used as the minimum
        // height.
        mAnswerEditText.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30.0F,mContext.getResources().getDisplayMetrics()));
        mAnswerEditText.setGravity(Gravity.LEFT);
        mAnswerEditText.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
        mAnswerEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        mAnswerEditText.setHint("输入答案");
        mAnswerEditText.setHintTextColor(ContextCompat.getColor(mContext,R.color.colore999));
        mAnswerEditText.setBackgroundResource(R.drawable.layout_line_bottom);
        mLinearLayout.addView(mAnswerEditText);
        // Only the first saved answer pre-fills the box; later entries are not read.
        if(!ArrayListUtils.isListEmpty(mAnserList)){
            mAnswerEditText.setText(mAnserList.get(0).getAnswer());
        }
        addSpacing(5);
    }

    private void addOption(){
        for(int i=0;i<5;i++){
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            TextView textView = new TextView(mContext);
            ViewGroup.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f);
            textView.setLayoutParams(lps);
            textView.setPadding(10,0,10,0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            textView.setText("lkasjdksadlajsldajsdlasijdlaslkasjdksadlajsldajsdlasijdlasdasdas");

            EditText editText = new EditText(mContext);
            editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f));
            editText.setMinHeight(40);
            editText.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

            linearLayout.addView(textView);
            linearLayout.addView(editText);

            mLinearLayout.addView(textView);
            addSpacing(20);
        }
    }

    //添加间距
    private void addSpacing(int height){
        // Height is in pixels, and the view is appended to the end of the container, so the order
        // of calls decides where gaps appear.
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        mLinearLayout.addView(view);
    }

    /**
     * 获取输入框中填写的答案
     * @return 提交数据用
     */
    public String getJudge2UseAnswer(){
        try {
            // Returns an empty string rather than null when initData has not yet created a box.
            return mAnswerEditText!=null?mAnswerEditText.getText().toString():"";
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取题目ID，提交的时候使用
     * @return
     */
    public String getJudge2ID(){
        try {
            // Returns null if reading the id throws, for example with a null topic.
            return mtopicEntity.getHomeworkTopicRelId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取题目对应的view
     * @return
     */
    public View getJudge2View(){
        return mLinearLayout;
    }

}
