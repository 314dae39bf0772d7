/*
 * Renders a multiple-choice answer card for a classroom activity and collects the chosen options.
 * When a data entity arrives, onSetAnswerSheerDataEntity uses its scene type and sub-type to show
 * one of four things: an editable grid, a message that someone else is answering, the
 * correct-answer text, or a review grid. onUpDataAnswerSheerDataEntity redraws only the review
 * grids. The editable grid keeps each option view in mCheckViewArr with a SelectTag that the click
 * listener toggles and getAnswer later reads. Grids are built four options per centred horizontal
 * row inside mLl, using sizes computed once in the constructor.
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
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

public class ClassActiveSheerViewCheck extends ClassActiveSheerView {

    private TextView                mRightAnswer;
    private LinearLayout            mLl;
    private TextView                mTvMsg;
    private View[]                  mCheckViewArr; //选择的选项view数组，用于记录选中
    /**
     * Background for the options the user chose in a review grid when their whole answer is right.
     */
    private int selectBackgroundResource = R.drawable.shape_bg_green_64e36b_r30;
    /**
     * Background for an option that is toggled on in the editable grid.
     */
    private int selectBackgroundResource2 = R.drawable.shape_bg_blue_53b5f8_r30;
    private int selectTextColorResource = R.color.color_white;
    private int mOptionLinePadding;
    private int mOptionWidth;
    private int mOptionMargin;

    public ClassActiveSheerViewCheck(Context context) {
        this(context, null);
    }

    public ClassActiveSheerViewCheck(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassActiveSheerViewCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This 20dp value is both the padding below a padded row and the left margin between cells
        // in a row.
        mOptionLinePadding = UIUtils.dip2px(getContext(), 20);
        // Each option cell is a square 13% of the screen width; on a 1080 px wide screen that is
        // (int) 140.4 = 140 px, so a full row of four takes 560 px plus three margins.
        mOptionWidth = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);
        mOptionMargin = mOptionLinePadding;
    }

    @Override
    protected void initSheerView(View view) {
        // Must run before any inflate method, since they all write into these three views.
        mLl = (LinearLayout) view.findViewById(R.id.ll_answer_option);
        mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
        mRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        // The question type and both relation ids are set even when no option view exists, so an
        // empty card still yields an identified answer; the ids fall back to empty strings when no
        // entity is set.
        AnswerSheerAnswer answer = new AnswerSheerAnswer(getQuestionType());
        answer.setPracticeSectionTopicRelId(mSheerDataEntity == null ? "" : mSheerDataEntity
                .getPracticeSectionTopicRelId());
        answer.setCourseActiveTopicRelSubId(mSheerDataEntity == null ? "" : mSheerDataEntity
                .getCourseActiveTopicRelSubId());
        //将已选的选项 转换记录并return
        if (mCheckViewArr != null && mCheckViewArr.length != 0) {
            // mCheckViewArr is only filled by inflateActiveEditable, so in the show-answer states
            // no answer string is set; any exception in the loop is printed and the answer is
            // returned with whatever was set before it.
            try {
                StringBuilder sb = new StringBuilder();
                // Views are walked in option order, so the result follows display order, not click
                // order: with A and C on, the builder holds "A,C," and then "A,C".
                for (int i = 0; i < mCheckViewArr.length; i++) {
                    AnswerSheerView.SelectTag tag = (AnswerSheerView.SelectTag) mCheckViewArr[i]
                            .getTag();
                    if (tag.isSelect) {
                        sb.append(tag.option);
                        sb.append(",");
                    }
                }
                // Skipped when nothing is selected, which leaves an empty answer string.
                if (sb.length() != 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                answer.setAnswer(sb.toString());
                // Mirrors the answer into the entity so later getUserAnswer reads see it.
                mSheerDataEntity.setUserAnswer(answer.getAnswer());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return answer;
    }

    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity sd) {
        // Scene and sub-type strings must match exactly; any other combination leaves the view
        // unchanged.
        if (sd.getSceneType().equals("scene_type_active")) {
            switch (sd.getSceneSonType()) {
                case "scene_son_type_vote": //投票
                case "scene_son_type_rush": //抢答
                    inflateActiveEditable();
                    break;
                case "scene_son_type_specify": //指定答题
                case "scene_son_type_random": //随机答题
                    // For specified or random questions only the chosen respondent gets the
                    // editable grid; everyone else sees the respondent's name with an answering
                    // message.
                    if (sd.isSelfTopic()) {
                        inflateActiveEditable();
                    } else {
                        //答题只显示正在作答
                        mLl.setVisibility(GONE);
                        mTvMsg.setVisibility(VISIBLE);
                        mTvMsg.setText(sd.getRespondentName() + "正在作答...");
                    }
                    break;
            }
        } else if (sd.getSceneType().equals("scene_type_active_show_answer")) {
            //进入答案显示页面
            switch (sd.getSceneSonType()) {
                case "scene_son_type_vote": //投票
                    inflateActiveVoteAnswer();
                    break;
                case "scene_son_type_rush": //抢答
                    inflateActiveAnswer();
                    break;
                case "scene_son_type_specify": //指定答题
                case "scene_son_type_random": //随机答题
                    if (mSheerDataEntity.isSelfTopic()) {
                        inflateActiveAnswer();
                    } else {
                        // Users who were not the respondent see only the correct answers, joined
                        // with the enumeration comma, so A and C become "正确答案: A、C".
                        StringBuilder sb = new StringBuilder();
                        sb.append("正确答案: ");
                        for (int i = 0; i < mRightAnswerArray.length; i++) {
                            sb.append(mRightAnswerArray[i]);
                            if (i + 1 < mRightAnswerArray.length) {
                                sb.append("、");
                            }
                        }
                        mLl.setVisibility(GONE);
                        mTvMsg.setVisibility(VISIBLE);
                        mTvMsg.setText(sb.toString());
                    }
                    break;
            }
        }
    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sd) {
        // Only the show-answer scene redraws on update; both inflate methods clear mLl first, so
        // repeated updates do not stack rows.
        if (sd.getSceneType().equals("scene_type_active_show_answer")) {
            //更新数据，刷新
            switch (sd.getSceneSonType()) {
                case "scene_son_type_vote": //投票
                    inflateActiveVoteAnswer();
                    break;
                case "scene_son_type_rush": //抢答
                    inflateActiveAnswer();
                    break;
                case "scene_son_type_specify": //指定答题
                case "scene_son_type_random": //随机答题
                    inflateActiveAnswer();
                    break;
            }
        }
    }

    private void inflateActiveEditable() {//可编辑选择答案状态
        // Sized to the option count so index i matches mOptionIndex[i], which getAnswer relies on
        // when reading selections back.
        mCheckViewArr = new View[mOptionArray.length];
        LinearLayout layout = null;
        TextView option = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            // Every fourth option starts a new centred horizontal row, and later options join the
            // current row.
            if (i % 4 == 0) {
                layout = new LinearLayout(getContext());
                layout.setGravity(Gravity.CENTER);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // A row gets bottom padding only when at least four options remain from i: with 6
                // options the first row gets it and the second does not, and with 8 options both
                // rows do.
                if (mOptionArray.length - i > 3) {
                    layout.setPadding(0, 0, 0, mOptionLinePadding);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mOptionWidth,
                        mOptionWidth);
                option = new TextView(getContext());
                option.setLayoutParams(lp);
                layout.addView(option);
                mLl.addView(layout);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mOptionWidth,
                        mOptionWidth);
                // Only cells after the first get a left margin, so the spacing falls between cells
                // and each row stays centred.
                lp.setMargins(mOptionMargin, 0, 0, 0);
                option = new TextView(getContext());
                option.setLayoutParams(lp);
                layout.addView(option);
            }

            mCheckViewArr[i] = option;
            String s = mOptionIndex[i];
            option.setTextSize(16);
            option.setGravity(Gravity.CENTER);
            option.setText(s);
            option.setTextColor(getResources().getColor(R.color.color_text));
            option.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            // The tag carries both the option label and its selected flag; the click listener
            // flips the flag and getAnswer reads it.
            AnswerSheerView.SelectTag tag = new AnswerSheerView.SelectTag();
            tag.option = s;
            option.setTag(tag);
            option.setOnClickListener(optionClickListener);
        }
    }

    /**
     * Each click toggles only the tapped option, so several options can be on at once, and swaps
     * that option between the gray oval and selectBackgroundResource2 with the matching text
     * colour.
     */
    private OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            AnswerSheerView.SelectTag tag = (AnswerSheerView.SelectTag) v.getTag();
            if (tag.isSelect) {
                tag.isSelect = false;
                tv.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                tv.setTextColor(getResources().getColor(R.color.color_text));
            } else {
                tag.isSelect = true;
                tv.setBackground(getResources().getDrawable(selectBackgroundResource2));
                tv.setTextColor(getResources().getColor(selectTextColorResource));
            }
            mSheerDataEntity.isNeedSaveCache();
        }
    };


    private void inflateActiveAnswer() {
        // Cleared first so that redraws from onUpDataAnswerSheerDataEntity replace the grid.
        mLl.removeAllViews();
        StringBuilder sb = new StringBuilder();
        sb.append("正确答案: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            sb.append(mRightAnswerArray[i]);
            if (i + 1 < mRightAnswerArray.length) {
                sb.append("、");
            }
        }

        mRightAnswer.setVisibility(View.VISIBLE);
        mRightAnswer.setText(sb.toString());

        // An empty stored user answer means the question was not answered; only the message is
        // shown, with the correct answer still above it.
        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) { //没有做过这题
            mLl.setVisibility(GONE);
            mTvMsg.setVisibility(VISIBLE);
            mTvMsg.setText("没做这题");
        } else {
            mLl.setVisibility(VISIBLE);
            mTvMsg.setVisibility(GONE);
            // Computed once for the whole answer: every option the user chose gets the same
            // background, selectBackgroundResource when the answer is fully right and the other
            // drawable otherwise, so a partly right answer marks every chosen option alike.
            boolean isAllRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
            LinearLayout.LayoutParams lp;
            TextView option = null;
            LinearLayout layout = null;
            for (int i = 0; i < mOptionArray.length; i++) {
                // Fresh params each pass, because cells after the first in a row add a margin to
                // them.
                lp = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                if (i % 4 == 0) {
                    layout = new LinearLayout(getContext());
                    layout.setGravity(Gravity.CENTER);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    if (mOptionArray.length - i > 3) {
                        layout.setPadding(0, 0, 0, mOptionLinePadding);
                    }
                    option = new TextView(getContext());
                    option.setLayoutParams(lp);
                    layout.addView(option);
                    mLl.addView(layout);
                } else {
                    lp.setMargins(mOptionMargin, 0, 0, 0);
                    option = new TextView(getContext());
                    option.setLayoutParams(lp);
                    layout.addView(option);
                }
                option.setTextSize(16);
                option.setGravity(Gravity.CENTER);
                option.setText(mOptionIndex[i]);
                if (isContentOption(mOptionIndex[i], mUserAnswerArray)) {
                    option.setTextColor(getResources().getColor(R.color.color_white));
                    if (isAllRight) {
                        option.setBackgroundResource(selectBackgroundResource);
                    } else {
                        option.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                    }
                } else {
                    // Options the user did not choose get the same gray look as unselected cells
                    // in the editable grid.
                    option.setTextColor(getResources().getColor(R.color.color_text));
                    option.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
                }
            }
        }
    }

    /**
     * Unlike inflateActiveAnswer, this method draws the grid even when the user did not answer,
     * since each cell also shows that option's vote count.
     */
    private void inflateActiveVoteAnswer() {
        mLl.removeAllViews();
        StringBuilder sb = new StringBuilder();
        sb.append("正确答案: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            sb.append(mRightAnswerArray[i]);
            if (i + 1 < mRightAnswerArray.length) {
                sb.append("、");
            }
        }

        mRightAnswer.setVisibility(View.VISIBLE);
        mRightAnswer.setText(sb.toString());

        //[0, 1, 1, 0]
        String replace = mSheerDataEntity.getAnswerNum().replaceAll("\\[", "");
        // Brackets, double quotes and spaces are stripped from getAnswerNum, so "[0, 1, 1, 0]"
        // becomes "0,1,1,0" and splits into four counts in option order.
        replace = replace.replaceAll("\\]", "");
        replace = replace.replaceAll("\"", "");
        replace = replace.replaceAll(" ", "");
        String[] answerNums = replace.split(",");

        boolean isAllRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
        LinearLayout.LayoutParams lp;
        TextView option = null;
        TextView percent = null;
        LinearLayout layout = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            // The height wraps content because each inflated cell holds both the option label and
            // its vote text.
            lp = new LinearLayout.LayoutParams(mOptionWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i % 4 == 0) {
                layout = new LinearLayout(getContext());
                layout.setGravity(Gravity.CENTER);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3) {
                    layout.setPadding(0, 0, 0, mOptionLinePadding);
                }
                View inflate = View.inflate(getContext(), R.layout.holder_class_active_answer_vote,
                        null);
                option = (TextView) inflate.findViewById(R.id.tv_option);
                percent = (TextView) inflate.findViewById(R.id.tv_percent);
                inflate.setLayoutParams(lp);
                layout.addView(inflate);
                mLl.addView(layout);
            } else {
                lp.setMargins(mOptionMargin, 0, 0, 0);
                View inflate = View.inflate(getContext(), R.layout.holder_class_active_answer_vote,
                        null);
                option = (TextView) inflate.findViewById(R.id.tv_option);
                percent = (TextView) inflate.findViewById(R.id.tv_percent);
                inflate.setLayoutParams(lp);
                layout.addView(inflate);
            }
            option.setTextSize(16);
            option.setGravity(Gravity.CENTER);
            option.setText(mOptionIndex[i]);

            // Counts are matched to options by index, and a missing or empty entry shows 0 votes;
            // for example, an empty getAnswerNum splits into one empty string, so every option
            // reads 0.
            if (i >= answerNums.length) {
                percent.setText("0票");
            } else if (TextUtils.isEmpty(answerNums[i])) {
                percent.setText("0票");
            } else {
                percent.setText(answerNums[i] + "票");
            }

            // Chosen options are highlighted by the same rule as in inflateActiveAnswer.
            if (isContentOption(mOptionIndex[i], mUserAnswerArray)) {
                option.setTextColor(getResources().getColor(R.color.color_white));
                if (isAllRight) {
                    option.setBackgroundResource(selectBackgroundResource);
                } else {
                    option.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                }
            } else {
                option.setTextColor(getResources().getColor(R.color.color_text));
                option.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            }
        }
    }

    @Override
    public int getInflateLayoutId() {
        // The three views found in initSheerView are looked up inside this layout.
        return R.layout.holder_class_active_check;
    }

    @Override
    public String getQuestionType() {
        // Passed to AnswerSheerAnswer in getAnswer, so each submitted answer carries this type.
        return "CHECK";
    }
}
