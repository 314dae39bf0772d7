/*
 * Shows a single-choice question as round letter buttons, four per row, and reports the tapped
 * letter as the answer. setPracticeTopicEntity stores the topic and calls inflateTopic, which
 * parses the option list to know how many letters to show and parses the right answers for
 * read-only highlighting. In editable mode the click listener keeps at most one button in
 * lastCheck, swapping both background and text colour, and getAnswer returns that button's letter
 * tag. In read-only mode every letter found among the right answers is highlighted, so several can
 * light up when more than one letter is listed.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.text.TextUtils;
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
 * 用于显示整个新版选择题的答案
 * */
public class AnswerSheerRadio extends AnswerSheer {

    /**
     * Container filled with one horizontal row for every four letters.
     */
    private LinearLayout mLL;
    /**
     * 选择题所有的选项 A B C D E ....*/
    private String[] mAnswerIndex = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Left gap between buttons in a row and gap below each row, in pixels, set in inflateTopic.
     */
    private int mMargin_H,mMargin_V;

    /**
     * Parsed options; only their count is used, to decide how many letter buttons to build.
     */
    private String[] mOptions;
    private ResourceTopicEntity mTopicEntity;
    /**
     * Right-answer letters that decide which buttons are highlighted in read-only mode.
     */
    private String[] mRightAnswer;
    /**选中的控件  一个**/
    private TextView lastCheck;

    /**
     * 选中的背景
     * */
    private int selectBackgroundResource = R.drawable.shape_bg_main_blue_oval;
    /**
     * 选中的字体颜色
     * */
    private int selectTextColorResource = R.color.color_white;


    public AnswerSheerRadio(Context context) {
        this(context, null);
    }

    public AnswerSheerRadio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置选中状态的样式 背景和字体颜色
     *
     * @param background 选中的背景
     * @param textColor 选中时文字颜色*/
    public void setSelectStyleResource(int background,int textColor){
        // Only buttons built or clicked after this call use the new background and text colour.
        this.selectBackgroundResource = background;
        this.selectTextColorResource = textColor;
    }

    @Override
    protected void init(Context context) {
        // Inflates the answer_sheer_check layout into this view and keeps its ll_parent container
        // for inflateTopic.
        View view = View.inflate(context, R.layout.answer_sheer_check, this);
        mLL = (LinearLayout) view.findViewById(R.id.ll_parent);
    }

    @Override
    public void setPracticeTopicEntity(ResourceTopicEntity entity) {
        mTopicEntity = entity;
        // Parsing happens inside inflateTopic, which leaves the view empty when the data is blank.
        inflateTopic();
    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        // A new answer object is built on each call, with the question type and the topic's link
        // id, or an empty id when no topic was set.
        mAnswer = new AnswerSheerAnswer(getQuestionType());
        mAnswer.setPracticeSectionTopicRelId(mTopicEntity == null ? "" : mTopicEntity.getPracticeSectionTopicRelId());
        // Without a selection, only the type and id are set.
        if(lastCheck !=  null){
            try {
                // The answer is the selected button's letter tag, e.g. "C" for the third option.
                mAnswer.setAnswer((String) lastCheck.getTag());

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return mAnswer;
    }

    private void inflateTopic(){
        int screenWidthItem;

        mMargin_H = UIUtils.dip2px(getContext(),20);
        mMargin_V = (int) (mMargin_H/2);

        // Buttons are square, 13% of the screen width per side, e.g. 1080 px gives 140 px buttons.
        int screen = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);
        screenWidthItem = screen;

        String answer = mTopicEntity.getAnswer();
        // A blank option list or blank right answer returns before parsing, leaving no buttons and
        // mRightAnswer unset.
        if (TextUtils.isEmpty(answer)||TextUtils.isEmpty(mTopicEntity.getRightAnswer())) return;
        mOptions = answer.replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").split(",");
        // Semicolons are removed and commas separate letters, e.g. "A,C;" becomes ["A", "C"].
        mRightAnswer = mTopicEntity.getRightAnswer().replaceAll(";","").split(",");//多选时带;
        LinearLayout ll = null;
        TextView tv_item = null;
        for (int i = 0; i < mOptions.length; i++) {

            // Indexes 0, 4, 8 and so on open a new row whose first button has no left margin; the
            // other three in the row get mMargin_H on the left, so each row holds four evenly
            // spaced buttons.
            if(i%4 == 0){
                LinearLayout.LayoutParams params_parent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ll = new LinearLayout(getContext());
                params_parent.setMargins(0, 0, 0, mMargin_V);
                ll.setLayoutParams(params_parent);
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);

                tv_item = getTextView(i,mRightAnswer,screenWidthItem,0);
                ll.addView(tv_item);
                mLL.addView(ll);
            }else{
                tv_item = getTextView(i,mRightAnswer,screenWidthItem,mMargin_H);
                ll.addView(tv_item);
            }
        }

    }

    /**
     * Builds one round button labelled and tagged with the letter for its position, so options are
     * limited to the 26 entries of mAnswerIndex.
     */
    private TextView getTextView(int position,String[] rights,int screenWidthItem,int mMargin){
        TextView textView = new TextView(getContext());
        String charIndex = mAnswerIndex[position];
        textView.setText(charIndex);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidthItem, screenWidthItem);
        params.setMargins(mMargin,0,0,0);
        textView.setLayoutParams(params);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_oval));
        textView.setTextColor(getResources().getColor(R.color.color_text));
        textView.setTag(charIndex);

        if(mEditable){
            textView.setOnClickListener(textClickListener);
        }else{
            // Compares the letter with each right answer and stops at the first match, giving that
            // button the selected background and text colour.
            for (int i = 0; i < rights.length; i++) {
                if(charIndex.equals(rights[i])){
                    textView.setBackground(getResources().getDrawable(selectBackgroundResource));
                    textView.setTextColor(getResources().getColor(selectTextColorResource));
                    break;
                }
            }
        }

        return textView;
    }

    /**
     * 每个text的监听
     */
    private OnClickListener textClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // First tap selects a button, tapping the same one clears it, and tapping another
            // restores the old button's plain background and text colour before highlighting the
            // new one.
            if (lastCheck == null) {
                lastCheck = (TextView) view;
                lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource));
                lastCheck.setTextColor(getResources().getColor(selectTextColorResource));
            } else if (lastCheck == view) {
                lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_oval));
                lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                lastCheck = null;
            }else {
                lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_stroke_oval));
                lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                lastCheck = (TextView) view;
                lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource));
                lastCheck.setTextColor(getResources().getColor(selectTextColorResource));
            }
            //通知其他地方 选择了
            if(mOnSingleSelectListener != null){
                // The listener is told on every tap, including one that clears the selection.
                mOnSingleSelectListener.onSelect();
            }
        }
    };

    @Override
    public String getQuestionType() {
        // Stored as the question type of each answer built in getAnswer.
        return "RADIO";
    }
}
