/*
 * Renders a question whose options are shown as plain text lines, followed by a free-text box, all
 * stacked in one vertical LinearLayout. After construction, initData rebuilds the layout in a
 * fixed order: topic, spacer, option lines, then the input box. With show true, the line at the
 * right answer's letter index is tinted and the first saved answer fills the box.
 * getJudgeUseAnswer reads whatever is typed in the box, and getJudgeId supplies the topic relation
 * id for submission.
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
import java.util.Arrays;
import java.util.List;

public class QuesWorkJudge {
    private Context mContext;
    private TopicEntity mtopicEntity;
    private List<String> mAnswers;
    private LinearLayout mLinearLayout;
    /**
     * -1 means no option line is tinted; initData sets it from a single-letter right answer.
     */
    private int mRightAnsIndex = -1;
    private String mRightAns;
    /**
     * Recreated by each addInput call, so getJudgeUseAnswer reads the box built by the latest
     * initData.
     */
    private EditText mAnswerEditText;
    //学生再次录入的答案集合
    private List<AnswerEntity> mAnserList;

    private String[] mConstChar = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R",
            "S","T","U","V","W","X","Y","Z"};

    /**
     * Only builds the empty container, which stays empty until initData is called.
     */
    public QuesWorkJudge(Context context, TopicEntity topicEntity){
        mContext = context;
        mtopicEntity = topicEntity;
        initView();
    }

    private void initView(){
        mAnswers = new ArrayList<>();
        mAnserList = new ArrayList<>();
        mLinearLayout = new LinearLayout(mContext);
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLinearLayout.setLayoutParams(lps);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * With show false, the right answer and index are cleared, but mAnserList keeps answers loaded
     * by an earlier show=true call, so the box can still be pre-filled.
     */
    public void initData(boolean show){
        if (show) {
            mRightAns = mtopicEntity.getRightAnswer();
            mAnserList = mtopicEntity.getAnswerList();
            mRightAnsIndex = getAnswerIndex(mRightAns);
        }
        else{
            mRightAns = null;
            mRightAnsIndex = -1;
        }
        if (null!=mLinearLayout){
            // Removing old children first lets initData run again without stacking duplicate
            // topic, option and input views.
            mLinearLayout.removeAllViews();
        }
        initAnswers();
        addTopic();
        addOption(show);
    }

    private void initAnswers(){
        // If getAnswerA throws, the catch keeps the previous mAnswers, which is an empty list
        // before the first successful parse.
        try{
            //传进来的是[A,B]或[A,B,C]这样的格式，去掉括号和引号后按逗号拆分
            String[] s = mtopicEntity.getAnswerA().replaceAll("\\[","")
                    .replaceAll("\\]","").replaceAll("\"","").split(",");
            mAnswers = Arrays.asList(s);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of a single letter. Anything unmatched (null, "A,B", lower case) returns
     * -1, so no option is highlighted.
     */
    private int getAnswerIndex(String rightAns){
        // A right answer of "B" stops at i = 1, so the second option line is tinted.
        int index = -1;
        for(int i = 0;i<mConstChar.length;i++){
            if(mConstChar[i].equals(rightAns)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 添加题目
     */
    private void addTopic(){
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
        addSpacing(20);
    }

    /**
     * 添加选项
     * @param show  是否显示答案
     */
    private void addOption(boolean show){
        // The input box is added only inside this branch, so when no options were parsed no box is
        // built.
        if (!ArrayListUtils.isListEmpty(mAnswers)){
            for(int i=0;i<mAnswers.size();i++){
                TextView textView = new TextView(mContext);
                // LinearLayout.LayoutParams is used because the lines go into the LinearLayout;
                // the 1.0 weight applies along its vertical axis.
                ViewGroup.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1.0f);
                textView.setLayoutParams(lps);
                textView.setPadding(10,0,10,0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // Index i matches the letter index from getAnswerIndex because option i is the
                // i-th entry of the parsed list.
                if(show&&mRightAnsIndex==i) textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorbulef8));
                else textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textView.setText(Html.fromHtml(mAnswers.get(i)));
                mLinearLayout.addView(textView);
                addSpacing(5);
            }
            addInput();
        }
    }

    private void addInput(){
        mAnswerEditText = new EditText(mContext);
        mAnswerEditText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mAnswerEditText.setPadding(10,10,10,10);
        // 30dp is converted to pixels for the current screen density, so the minimum height is the
        // same physical size on every device.
        mAnswerEditText.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30.0F,
                mContext.getResources().getDisplayMetrics()));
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

    //添加间距
    private void addSpacing(int height){
        // Appends a blank view of fixed pixel height to the end of the container: 20 after the
        // topic, and 5 after each option and after the box.
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        mLinearLayout.addView(view);
    }

    /**
     * 获取题目对应的view
     * @return
     */
    public View getJudgeView(){
        return mLinearLayout;
    }

    /**
     * 获取输入框中填写的答案
     * @return 提交数据用
     */
    public String getJudgeUseAnswer(){
        try {
            // Returns an empty string, not null, when no box has been built yet.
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
    public String getJudgeId(){
        try {
            // Returns null if reading the id throws, for example with a null topic.
            return mtopicEntity.getHomeworkTopicRelId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
