/*
 * Single-choice answer sheet for a classroom activity. It lays out option circles four to a row
 * inside mLl, and depending on the entity's scene type and sub-type it shows an editable grid, a
 * marked-answer grid, a vote-count grid or a plain message. onSetAnswerSheerDataEntity picks the
 * first display, and onUpDataAnswerSheerDataEntity only handles the show-answer stage. In the
 * editable grid the shared click listener keeps at most one highlighted option in lastCheck, and
 * getAnswer reads that option's tag back as the answer and copies it into the entity.
 */
package com.jalvolix.cusview.classactivesheerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

/**
 * 文件描述：单选题
 */

public class ClassActiveSheerViewRadio extends ClassActiveSheerView{

    /**
     * Container that gets one horizontal row for every four options; it is hidden whenever only a
     * message is shown.
     */
    private LinearLayout mLl;
    /**
     * 问题提示文本
     */
    private TextView mTvMsg;
    /**
     *显示正确答案的文本展示
     */
    private TextView mRightAnswer;
    /**
     * Left gap between options in the same row; the constructor sets it equal to the line padding,
     * so 20dp in pixels.
     */
    private int mOptionMargin;
    /**
     * 选项分行行间距
     */
    private int mOptionLinePadding;

    /**
     * 选项默认宽高
     */
    private int mOptionWidth;

    /**
     * The currently highlighted option, or null when nothing is picked; only the editable grid's
     * listener sets it, and getAnswer reads its tag.
     */
    private TextView lastCheck;
    /**
     * Keeps a single selection. The first tap highlights an option, tapping the highlighted option
     * again clears it, and tapping another one greys the old option before highlighting the new
     * one. The select listener is notified after every tap, including a tap that clears the
     * selection.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (lastCheck == null){
                lastCheck = (TextView) v;
                lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_53b5f8_r30));
                lastCheck.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                if (lastCheck == v) {
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                    lastCheck = null;
                } else {
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_text));

                    lastCheck = (TextView) v;
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_53b5f8_r30));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_white));
                }
            }
            if (mOnSingleSelectListener != null){
                mOnSingleSelectListener.onSelect();
            }
        }
    };

    public ClassActiveSheerViewRadio(Context context) {
        this(context,null);
    }

    public ClassActiveSheerViewRadio(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Sizes are fixed here once: each option is a square 13% of the screen width, so a 1080 px
     * screen gives (int) 140.4 = 140 px, and the row gap is 20dp converted to pixels.
     */
    public ClassActiveSheerViewRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOptionLinePadding = UIUtils.dip2px(getContext(), 20);
        mOptionWidth = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);
        mOptionMargin = mOptionLinePadding;
    }

    @Override
    protected void initSheerView(View view) {
        mLl = (LinearLayout) view.findViewById(R.id.ll_parent);
        mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
        mRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
    }

    @Override
    public String getQuestionType() {
        return "RADIO";
    }

    /**
     * Builds the answer from the scene fields and ids of the stored entity, using empty ids when
     * there is no entity, then adds the selected option's label if one is picked.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        AnswerSheerAnswer answer = new AnswerSheerAnswer(getQuestionType());
        if (mSheerDataEntity != null) {
            answer.setSceneType(mSheerDataEntity.getSceneType());
            answer.setSceneSonType(mSheerDataEntity.getSceneSonType());
        }
        answer.setPracticeSectionTopicRelId(mSheerDataEntity == null ? "" : mSheerDataEntity.getPracticeSectionTopicRelId());
        answer.setCourseActiveTopicRelSubId(mSheerDataEntity == null ? "" : mSheerDataEntity.getCourseActiveTopicRelSubId());

        // The tag is the option label set in inflateActiveEditable, and the value is also written
        // back into the entity as the user's answer; any exception here is only printed and the
        // answer is still returned.
        if (lastCheck != null){
            try {
                answer.setAnswer((String) lastCheck.getTag());
                mSheerDataEntity.setUserAnswer(answer.getAnswer());
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return answer;
    }

    /**
     * Chooses the first display. In an active scene, rush and vote get an editable grid, while
     * specify and random get one only for the user's own topic; otherwise the respondent's name is
     * shown with a waiting note. In the show-answer scene the marked or vote grids are built as in
     * onUpDataAnswerSheerDataEntity. Any other scene type or sub-type leaves the view unchanged.
     */
    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {
        if (sheerDataEntity.getSceneType().equals("scene_type_active")){
            switch (sheerDataEntity.getSceneSonType()){
                case "scene_son_type_rush":
                    inflateActiveEditable();
                    break;
                case "scene_son_type_specify":
                case "scene_son_type_random":
                    if (sheerDataEntity.isSelfTopic()){
                        inflateActiveEditable();
                    } else {
                        mLl.setVisibility(GONE);
                        mTvMsg.setVisibility(VISIBLE);
                        mTvMsg.setText(sheerDataEntity.getRespondentName() + "正在作答...");
                    }
                    break;
                case "scene_son_type_vote":
                    inflateActiveEditable();
                    break;
            }
        } else if (sheerDataEntity.getSceneType().equals("scene_type_active_show_answer")) {
            switch (sheerDataEntity.getSceneSonType()){
                case "scene_son_type_rush":
                    inflateActiveAnswer();
                    break;
                case "scene_son_type_specify":
                case "scene_son_type_random":
                    // Reads isSelfTopic from the stored entity, not from the argument.
                    if (mSheerDataEntity.isSelfTopic()){
                        inflateActiveAnswer();
                    } else {
                        // Someone else answered, so only the correct options are listed, hiding
                        // the grid; the list is joined with 、 after the label.
                        StringBuilder builder = new StringBuilder();
                        builder.append("正确答案: ");
                        for (int i=0; i<mRightAnswerArray.length; i++){
                            builder.append(mRightAnswerArray[i]);
                            if (i+1 < mRightAnswerArray.length){
                                builder.append("、");
                            }
                        }

                        mLl.setVisibility(GONE);
                        mTvMsg.setVisibility(VISIBLE);
                        mTvMsg.setText(builder.toString());
                    }
                    break;
                case "scene_son_type_vote":
                    inflateActiveVoteAnswer();
                    break;
            }
        }
    }

    /**
     * Handles only the switch to the show-answer stage; any other scene type is ignored, so an
     * update never rebuilds the editable grid.
     */
    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {
        if (sheerDataEntity.getSceneType().equals("scene_type_active_show_answer")) {
            switch (sheerDataEntity.getSceneSonType()){
                case "scene_son_type_rush":
                    inflateActiveAnswer();
                    break;
                case "scene_son_type_specify":
                case "scene_son_type_random":
                    if (mSheerDataEntity.isSelfTopic()){
                        inflateActiveAnswer();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append("正确答案: ");
                        for (int i=0; i<mRightAnswerArray.length; i++){
                            builder.append(mRightAnswerArray[i]);
                            if (i+1 < mRightAnswerArray.length){
                                builder.append("、");
                            }
                        }

                        mLl.setVisibility(GONE);
                        mTvMsg.setVisibility(VISIBLE);
                        mTvMsg.setText(builder.toString());
                    }
                    break;
                case "scene_son_type_vote":
                    inflateActiveVoteAnswer();
                    break;
            }
        }
    }

    /**
     * Adds option views to mLl without clearing it first. A new row starts at every index
     * divisible by 4, and labels come from mOptionIndex, so it needs at least as many entries as
     * mOptionArray.
     */
    private void inflateActiveEditable() {
        LinearLayout child = null;
        LinearLayout.LayoutParams params;
        int length = mOptionArray.length;
        for (int i=0; i<length; i++){
            TextView tvOption;
            // 每行4个选项，满4个新起一行
            if (i % 4 == 0){
                child = new LinearLayout(getContext());
                child.setGravity(Gravity.CENTER);
                child.setOrientation(LinearLayout.HORIZONTAL);
                // A row gets bottom padding when more than three options remain from its first
                // index. With 6 options, row 0 gets it (6 > 3) and row 4 does not (2); with
                // exactly 8, the last row also gets it (8 - 4 = 4).
                if (mOptionArray.length - i > 3){
                    child.setPadding(0,0,0,mOptionLinePadding);
                }

                params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                tvOption = new TextView(getContext());
                tvOption.setLayoutParams(params);
                child.addView(tvOption);
                mLl.addView(child);
            } else {
                // Options after the first in a row get a left margin, so a full row is 4 × width +
                // 3 × margin wide.
                params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                params.setMargins(mOptionMargin, 0,0,0);
                tvOption = new TextView(getContext());
                tvOption.setLayoutParams(params);
                child.addView(tvOption);
            }

            String option = mOptionIndex[i];
            // The tag carries the label that getAnswer returns.
            tvOption.setTag(option);
            tvOption.setTextSize(16);
            tvOption.setGravity(Gravity.CENTER);
            tvOption.setText(option);
            tvOption.setTextColor(getResources().getColor(R.color.color_text));
            tvOption.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);

            tvOption.setOnClickListener(optionClickListener);
        }
    }

    /**
     * Rebuilds the grid read-only once answers are revealed. It clears mLl and shows the correct
     * options in mRightAnswer, then shows either a not-answered message, when the stored user
     * answer is empty, or every option with the user's picks marked.
     */
    private void inflateActiveAnswer() {
        mLl.removeAllViews();

        StringBuilder builder = new StringBuilder();
        builder.append("正确答案: ");
        // Joins the correct options with 、 after the label, so {A, C} gives A、C; an empty array
        // leaves just the label.
        for (int i=0; i<mRightAnswerArray.length; i++){
            builder.append(mRightAnswerArray[i]);
            if (i+1 < mRightAnswerArray.length){
                builder.append("、");
            }
        }
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(builder.toString());

        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())){
            mLl.setVisibility(GONE);
            mTvMsg.setVisibility(VISIBLE);
            mTvMsg.setText("没做这题");
        } else {
            // One overall result colours every picked option: green when isAllRight holds, red
            // otherwise, while unpicked options stay grey. No click listeners are attached here.
            boolean isAllRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
            LinearLayout child = null;
            LinearLayout.LayoutParams params;
            for (int i=0; i<mOptionArray.length; i++){
                params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                TextView tvOption;
                if (i % 4 == 0){
                    child = new LinearLayout(getContext());
                    child.setGravity(Gravity.CENTER);
                    child.setOrientation(LinearLayout.HORIZONTAL);
                    if (mOptionArray.length - i > 3){
                        child.setPadding(0,0,0,mOptionLinePadding);
                    }

                    tvOption = new TextView(getContext());
                    tvOption.setLayoutParams(params);
                    child.addView(tvOption);
                    mLl.addView(child);
                } else {
                    params.setMargins(mOptionMargin,0,0,0);
                    tvOption = new TextView(getContext());
                    tvOption.setLayoutParams(params);
                    child.addView(tvOption);
                }

                tvOption.setTextSize(16);
                tvOption.setGravity(Gravity.CENTER);
                tvOption.setText(mOptionIndex[i]);

                if (isContentOption(mOptionIndex[i],mUserAnswerArray)){
                    tvOption.setTextColor(getResources().getColor(R.color.color_white));
                    if (isAllRight) {
                        tvOption.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
                    } else {
                        tvOption.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                    }
                } else {
                    tvOption.setTextColor(getResources().getColor(R.color.color_text));
                    tvOption.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
                }
            }
        }
    }

    /**
     * Works like inflateActiveAnswer, but each cell is inflated from the vote layout with
     * wrap-content height and shows a vote count under the option. The grid is built even when the
     * user gave no answer.
     */
    private void inflateActiveVoteAnswer() {
        mLl.removeAllViews();

        StringBuilder builder = new StringBuilder();
        builder.append("正确答案: ");
        for (int i=0; i<mRightAnswerArray.length; i++){
            builder.append(mRightAnswerArray[i]);
            if (i+1 < mRightAnswerArray.length){
                builder.append("、");
            }
        }
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(builder.toString());

        // Strips brackets, quotes and spaces from the count string and splits it on commas, so
        // ["3", "0", "5"] becomes 3, 0 and 5 by position; the count string must not be null.
        String string = mSheerDataEntity.getAnswerNum().replaceAll("\\[", "")
                .replaceAll("\\]", "")
                .replaceAll("\"", "")
                .replaceAll(" ","");
        String[] vote = string.split(",");

        boolean isAllRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
            LinearLayout child = null;
            LinearLayout.LayoutParams params;
            for (int i=0; i<mOptionArray.length; i++){
                params = new LinearLayout.LayoutParams(mOptionWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tvOption;
                TextView tvVote;
                if (i % 4 == 0){
                    child = new LinearLayout(getContext());
                    child.setGravity(Gravity.CENTER);
                    child.setOrientation(LinearLayout.HORIZONTAL);
                    if (mOptionArray.length - i > 3){
                        child.setPadding(0,0,0,mOptionLinePadding);
                    }

                    View rootView = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                    tvOption = (TextView) rootView.findViewById(R.id.tv_option);
                    tvVote = (TextView) rootView.findViewById(R.id.tv_percent);
                    rootView.setLayoutParams(params);
                    child.addView(rootView);
                    mLl.addView(child);
                } else {
                    params.setMargins(mOptionMargin,0,0,0);
                    View rootView = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                    tvOption = (TextView) rootView.findViewById(R.id.tv_option);
                    tvVote = (TextView) rootView.findViewById(R.id.tv_percent);
                    rootView.setLayoutParams(params);
                    child.addView(rootView);
                }

                tvOption.setTextSize(16);
                tvOption.setGravity(Gravity.CENTER);
                tvOption.setText(mOptionIndex[i]);
                // String.split drops trailing empty entries, and an empty string splits into one
                // empty entry, so both a missing index and an empty count show 0 votes.
                if (i >= vote.length) {
                    tvVote.setText("0票");
                } else {
                    if (TextUtils.isEmpty(vote[i])){
                        tvVote.setText("0票");
                    } else {
                        tvVote.setText(vote[i] + "票");
                    }
                }

                if (isContentOption(mOptionIndex[i],mUserAnswerArray)){
                    tvOption.setTextColor(getResources().getColor(R.color.color_white));
                    if (isAllRight){
                        tvOption.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
                    } else {
                        tvOption.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                    }
                } else {
                    tvOption.setTextColor(getResources().getColor(R.color.color_text));
                    tvOption.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
                }
            }
    }

    /**
     * Layout that supplies the ll_parent, tv_msg and tv_right_answer views looked up in
     * initSheerView.
     */
    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_class_active_radio;
    }
}
