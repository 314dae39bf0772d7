/*
 * Shows a judge question's options as boxes, two per row, and reports the single box picked as the
 * answer. setPracticeTopicEntity parses the topic's option list and right-answer string, then
 * inflateTopic builds the rows inside the container that init looks up. In editable mode each box
 * gets a click listener that keeps at most one box selected in lastCheck, and getAnswer reads that
 * box's text and letter tag. In read-only mode the box whose text equals the first right answer
 * gets the selected background instead. inflateTopic adds rows to mLl, so init must already have
 * set it.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

/**
 * @describe 用于显示整个判断题的答案
 */
public class AnswerSheerJudge extends AnswerSheer{

    /**
     * Container from the inflated layout; each row of two option boxes is appended to it.
     */
    private LinearLayout mLl;
    /**
     * 选择题所有的选项 A B C D E ....*/
    private String[] mAnswerIndex = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**判断题正确答案索引 T F NG
     * */
    private String[] mJudgeAnswerIndex = {"T", "F", "NG"};

    /**
     * Horizontal gap after each box and vertical gap below each row, in pixels, both set in
     * inflateTopic with the vertical gap half the horizontal one.
     */
    private int mMargin_H,mMargin_V;

    /**
     * Option texts parsed from the topic's answer string, one box per entry.
     */
    private String[] mOptions;
    private ResourceTopicEntity mTopicEntity;
    /**
     * Right-answer pieces; only the first one is compared against option text in read-only mode.
     */
    private String[] mRightAnswer;
    /**选中的控件  一个**/
    private TextView lastCheck;

    /**
     * 选中的背景
     * */
    private int selectBackgroundResource = R.drawable.shape_bg_main_blue_stroke_gray_r3;
    /**
     * 选中的字体颜色
     * */
    private int selectTextColorResource = R.color.color_text;


    public AnswerSheerJudge(Context context) {
        this(context, null);
    }

    public AnswerSheerJudge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerJudge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置选中状态的样式 背景和字体颜色
     *
     * @param background 选中的背景
     * @param textColor 选中时文字颜色*/
    public void setSelectStyleResource(int background,int textColor){
        // Only boxes built or clicked after this call pick up the new style, since boxes already
        // shown keep the drawable and colour applied to them.
        this.selectBackgroundResource = background;
        this.selectTextColorResource = textColor;
    }

    @Override
    protected void init(Context context) {
        // Inflates into this view itself and keeps the parent container that inflateTopic fills.
        View view = View.inflate(context, R.layout.answer_sheer_judge, this);
        mLl = (LinearLayout) view.findViewById(R.id.ll_parent);
    }


    @Override
    public void setPracticeTopicEntity(ResourceTopicEntity entity) {
        mTopicEntity = entity;

        //获取正确答案索引集合
        String rightAnswer = mTopicEntity.getRightAnswer();
        // Semicolons are dropped, then the string splits on "@#", e.g. "T;@#F" becomes ["T", "F"].
        mRightAnswer = rightAnswer.replaceAll(";","").split("@#");

        String answer = mTopicEntity.getAnswer();
        // Turns a list such as ["True","False"] into its bare items by removing brackets and
        // quotes and splitting on commas, so an item that itself contains a comma is cut in two.
        mOptions = answer.replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").split(",");

        // Rows are appended to mLl on every call, so setting a topic again adds a second set of
        // boxes below the first.
        inflateTopic();
    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        // A new answer object is built on each call, carrying the question type and the topic's
        // link id, or an empty id when no topic was set.
        mAnswer = new AnswerSheerAnswer(getQuestionType());
        mAnswer.setPracticeSectionTopicRelId(mTopicEntity == null ? "" : mTopicEntity.getPracticeSectionTopicRelId());
        // With nothing selected, the answer comes back with only the type and id filled in.
        if(lastCheck == null || lastCheck.getTag() == null){
            //当lastCheck == null  也会出现选中时，并点击其他时，它会变为null
        }else{
            try {
                // The answer is the box's option text and the index string is its letter tag, e.g.
                // the second box yields its text and the tag "B".
                mAnswer.setAnswer(lastCheck.getText().toString());
                mAnswer.setAnswerIndexStr((String) lastCheck.getTag());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return mAnswer;
    }

    private void inflateTopic(){
        // Each box is 40% of the screen width and a third of that high, e.g. a 1080 px wide screen
        // gives 432 x 144 px boxes.
        int textWidth = (int) (ScreenUtil.getScreenWidth(getContext())*0.4f);
        int textHeight = textWidth/3;

        mMargin_H = UIUtils.dip2px(getContext(),20);
        // With 20 dp converting to 60 px at density 3, rows are 30 px apart.
        mMargin_V = (int) (mMargin_H/2);
        LinearLayout ll = null;
        TextView tv_item = null;
        for (int i = 0; i < mOptions.length; i++) {

            // Even indexes start a new centred horizontal row and odd ones join the row just made,
            // so options pair up two per row and an odd count leaves one box in the last row.
            if(i%2 == 0){
                LinearLayout.LayoutParams params_parent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll = new LinearLayout(getContext());
                params_parent.setMargins(0, 0, 0, mMargin_V);
                ll.setLayoutParams(params_parent);
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);

                tv_item = getTextView(i,textWidth,textHeight);
                ll.addView(tv_item);
                mLl.addView(ll);
            }else{
                tv_item = getTextView(i,textWidth,textHeight);
                ll.addView(tv_item);
            }

        }

    }

    /**
     * Builds one option box showing the option text, with a right margin of mMargin_H after every
     * box.
     */
    private TextView getTextView(int position,int screenWidthItem,int screenWidthHeight){
        TextView textView = new TextView(getContext());
        textView.setText(mOptions[position]);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_gray_r3));

        // Only editable boxes get the click listener and a letter tag from mAnswerIndex, which
        // holds 26 letters, so more options than that would run past it.
        if(mEditable){
            textView.setOnClickListener(textClickListener);
            textView.setTag(mAnswerIndex[position]);
        }else{
            // The correct option is found by exact text match against the first right-answer
            // piece.
            if(mOptions[position].equals(mRightAnswer[0])){
                textView.setBackground(getResources().getDrawable(selectBackgroundResource));
            }
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidthItem, screenWidthHeight);
        params.setMargins(0,0,mMargin_H,0);
        textView.setLayoutParams(params);
        // Every box uses the selected text colour, whether picked or not.
        textView.setTextColor(getResources().getColor(selectTextColorResource));

        return textView;
    }
    /**
     * 每个text的监听
     */
    private OnClickListener textClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // First tap selects a box, tapping the same box clears it, and tapping another
            // restores the old box's plain background before highlighting the new one, so at most
            // one box is highlighted.
            if (lastCheck == null) {
                lastCheck = (TextView) view;
                lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource));
            } else if (lastCheck == view) {
                lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_gray_r3));
                lastCheck = null;
            }else {
                lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_gray_r3));
                lastCheck = (TextView) view;
                lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource));
            }

            //通知其他地方 选择了
            if(mOnSingleSelectListener != null){
                // The listener is told on every tap, including a tap that clears the selection.
                mOnSingleSelectListener.onSelect();
            }
        }
    };

    @Override
    public String getQuestionType() {
        // Stored as the question type of each answer built in getAnswer.
        return "JUDGE";
    }


}
