/*
 * Renders a single-choice question as rows of round option labels, four per row, and tracks at
 * most one picked option. onSetAnswerSheerDataEntity chooses one inflate method from the data's
 * scene type, sub-type and editability, and for graded homework also from whether the user is a
 * teacher. Each inflate method fills mTopic, mLL and mRightAnswer from the option, user-answer and
 * right-answer arrays held by the parent view. In editable modes every option carries its index
 * label as a tag and shares one click listener. That listener keeps the pick in lastCheck, can
 * write it to the answer cache, and notifies the parent's single-select listener; getAnswer later
 * reads lastCheck's tag.
 */
package com.jalvolix.cusview.answersheerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;

import jameson.io.library.util.ScreenUtil;

public class AnswerSheerViewRadio extends AnswerSheerView {
    /**
     * The option currently picked, or null when none is. The click listener, the cache restore in
     * inflateNormalEditable and getAnswer all share it, so only one option wears the green picked
     * style at a time.
     */
    private TextView lastCheck;
    private TextView mTopic;
    private LinearLayout mLL;
    private TextView mRightAnswer;
    private View vLine;


    /**
     * padding
     */
    private int mOptionLinePadding = UIUtils.dip2px(getContext(), 20);
    /**
     * Each option is a square this many pixels wide, 13% of the screen width, so four per row take
     * 52% of the width plus three gaps of mOptionMargin. For example, on a 1080 px screen 1080 *
     * 0.13 = 140.4, which the cast truncates to 140.
     */
    private int mOptionWidth = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);
    /**
     * Horizontal gap before every option except the first in a row; it equals the 20 dp bottom
     * padding between rows.
     */
    private int mOptionMargin = mOptionLinePadding;

    public AnswerSheerViewRadio(Context context) {
        this(context, null);
    }

    public AnswerSheerViewRadio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerViewRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_answer_sheer_view_radio;
    }

    @Override
    protected void initSheerView(View viewById) {
        // Looks up the views the inflate methods write into. Those methods use these fields
        // without null checks, so this must run before onSetAnswerSheerDataEntity.
        mTopic = (TextView) viewById.findViewById(R.id.tv_topic);
        mLL = (LinearLayout) viewById.findViewById(R.id.ll_parent);
        mRightAnswer = (TextView) viewById.findViewById(R.id.tv_right_answer);
        vLine = viewById.findViewById(R.id.view_line);


    }

    /**
     * 本控件的逻辑 ,进行内容的填充
     *
     * @param data
     */
    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity data) {
        // Picks one layout or none. The grade-table reading sub-type, a non-teacher viewing graded
        // homework, and an unlisted grade-table or active sub-type all leave mLL empty, while an
        // unlisted scene type falls to default and shows the standard answer. A null scene type or
        // sub-type throws, since both the string switch and equals dereference it.
        switch (data.getSceneType()) {
            case "scene_type_reading"://课前阅读
            case "scene_type_homework"://课后作业
            {
                if (!data.isEditable()) {
                    inflateNormalAnswer();
                } else {
                    inflateNormalEditable();
                }
            }
            break;
            case "scene_type_grade_table": {
                if (data.getSceneSonType().equals("scene_son_type_reading")) {
                    // This break leaves the whole switch, so nothing is inflated for the reading
                    // sub-type.
                    break;
                } else if (data.getSceneSonType().equals("scene_son_type_homework")) {
                    if (UserInfoUtils.isTeacher()) {
                        //老师查看学生答案
                        inflateGradeTableHomeWorkByTec();
                    } else {
                        break;
                    }
                }
            }
            break;
            case "scene_type_grade": {
                //听课历史, 批改(全部做对, 全部做错)...
                inflateGradeHistory();
            }
            break;
            case "scene_type_active":
                if (data.getSceneSonType().equals("scene_son_type_normal")) {
                    if (data.isEditable()) {
                        inflateActiveEditable();
                    } else {
                        inflateActiveRightAnswer();
                    }
                    // Returning here has the same effect as the break below, because no code
                    // follows the switch.
                    return;
                } else if (data.getSceneSonType().equals("scene_son_type_vote")) {
                    if (data.isEditable()) {
                        inflateVoteEditable();
                    } else {
                        inflateVoteAnswer();
                    }
                }
                break;
            default:
                inflateNormalAnswer();
                break;
        }//switch SCENE_TYPE
    }//onSetAnswerSheerDataEntity


    /**
     * Every option built in inflateNormalEditable shares this listener. It keeps single choice by
     * restyling at most two views per tap: the old pick goes back to gray and the tapped one turns
     * green.
     */
    private OnClickListener optionClickListener = new OnClickListener() {

        @Override
        public void onClick(View clickedView) {
            // Taps do nothing when the data is not editable, even on options that still carry this
            // listener.
            if (!mSheerDataEntity.isEditable()) {
                return;
            }
            if (lastCheck == null) {
                lastCheck = (TextView) clickedView;
                lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_green_64e36b_r30));
                lastCheck.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                // Tapping the current pick again clears it and leaves nothing selected; getAnswer
                // then sets no answer text.
                if (lastCheck == clickedView) {
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                    lastCheck = null;
                } else {
                    // When the pick moves, the old view gets its idle gray style back before the
                    // green style moves to the tapped view.
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                    lastCheck = (TextView) clickedView;
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_green_64e36b_r30));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_white));
                }
            }

            // With caching enabled, every tap rewrites the cache under the plan, practice, chapter
            // and topic ids, so it matches the screen. The stored answer is the tag set in
            // inflateNormalEditable, and null is saved when the pick is cleared.
            if (mSheerDataEntity.isNeedSaveCache()) {
                if (lastCheck != null) {
                    TopicAnswerCacheUtils.TopicAnswerCacheEntity cacheEntity = new TopicAnswerCacheUtils.TopicAnswerCacheEntity();
                    cacheEntity.setPracticeSectionTopicRelId(mSheerDataEntity.getPracticeSectionTopicRelId());
                    cacheEntity.setTopicIndex(mSheerDataEntity.getTopicIndex());
                    // The type is stored so that inflateNormalEditable can ignore a cached answer
                    // written for another question type.
                    cacheEntity.setType(getQuestionType());
                    cacheEntity.setAnswer((String) lastCheck.getTag());
                    TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(), mSheerDataEntity.getPracticeId(), mSheerDataEntity.getPracticeChapterId(), mSheerDataEntity.getTopicId(), cacheEntity);
                } else {
                    // 取消选中时清空缓存
                    TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(), mSheerDataEntity.getPracticeId(), mSheerDataEntity.getPracticeChapterId(), mSheerDataEntity.getTopicId(), null);
                }
            }

            // Fires after styling and caching, for picks and clears alike, so the listener sees
            // the final state.
            if (mOnSingleSelectListener != null) {
                mOnSingleSelectListener.onSelect();
            }
        }
    };

    private void inflateActiveEditable() {
        // Answering in the active scene uses the same option grid and click listener as normal
        // answering.
        inflateNormalEditable();
    }

    private void inflateActiveRightAnswer() {
        // Computed once before the loop. Every option the user picked turns green when isAllRight
        // returns true and red otherwise.
        boolean userRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
        LinearLayout ll = null;

        // Option i goes to row i / 4, column i % 4. With 6 options, indices 0-3 fill the first row
        // and 4-5 form a second, centred row.
        for (int i = 0; i < mOptionArray.length; i++) {
            String option = mOptionIndex[i];
            TextView tv;


            // A new row starts at each multiple of four, and its first option gets no left margin.
            // Since i starts at 0, a row always exists before the else branch reuses ll.
            if (i % 4 == 0) {
                ll = new LinearLayout(getContext());
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                // Bottom padding is added when at least four options remain from i, meaning this
                // row will be full. With 6 options the first row (6 - 0 = 6 > 3) gets it and the
                // second (6 - 4 = 2) does not; with 8 options both rows do.
                if (mOptionArray.length - i > 3) {
                    ll.setPadding(0, 0, 0, mOptionLinePadding);
                }
                LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                tv = new TextView(getContext());
                tv.setLayoutParams(ll_layoutParams);
                ll.addView(tv);
                mLL.addView(ll);
            } else {
                LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                ll_layoutParams.setMargins(mOptionMargin, 0, 0, 0);
                tv = new TextView(getContext());
                tv.setLayoutParams(ll_layoutParams);
                ll.addView(tv);
            }

            tv.setTextSize(16);
            tv.setText(option);
            tv.setGravity(Gravity.CENTER);
            if (isContentOption(option, mUserAnswerArray)) {
                if (userRight) {
                    tv.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
                } else {
                    tv.setBackgroundResource(R.drawable.shape_bg_red_f85959_r30);
                }
                tv.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_text));
                tv.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            }
        }

        // Joins the right answers with ", " after the label. For example, {"A","C"} gives A, C
        // after the label.
        StringBuilder sb = new StringBuilder();
        sb.append("正确答案：");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            sb.append(mRightAnswerArray[i]);
            if (i < mRightAnswerArray.length - 1) {
                sb.append(", ");
            }
        }
        mRightAnswer.setText(sb.toString());

    }

    private void inflateVoteEditable() {
        // Vote answering also reuses the normal editable grid, and the pick comes back through
        // getAnswer like any single choice.
        inflateNormalEditable();
    }

    private void inflateVoteAnswer() {
        //投票结果：
        String newAnswerNum = mSheerDataEntity.getAnswerNum().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").replaceAll(" ", "");

        String[] voteCounts = newAnswerNum.split(",");

        LinearLayout ll = null;

        for (int i = 0; i < mOptionArray.length; i++) {
            View rl;
            // These rows use MATCH_PARENT width and get a bottom margin every time, unlike the
            // other grids. A row's first cell is inflated with a null parent and added without its
            // own layout params; later cells get mOptionWidth width and the left margin.
            if (i % 4 == 0) {
                ll = new LinearLayout(getContext());
                LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll_layoutParams.setMargins(0, 0, 0, mOptionLinePadding);
                ll.setLayoutParams(ll_layoutParams);
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                rl = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                ll.addView(rl);
                mLL.addView(ll);
            } else {
                LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll_layoutParams.setMargins(mOptionMargin, 0, 0, 0);
                rl = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                rl.setLayoutParams(ll_layoutParams);
                ll.addView(rl);
            }
            TextView tv_option = (TextView) rl.findViewById(R.id.tv_option);
            TextView tv_percent = (TextView) rl.findViewById(R.id.tv_percent);
            tv_percent.setTextColor(getContext().getResources().getColor(R.color.color_text));
            String option = mOptionIndex[i];

            tv_option.setText(option);
            // Options past the end of the parsed counts show zero votes instead of indexing out of
            // range. An empty count text splits into one empty element, so the first option then
            // shows only the suffix.
            if (i < voteCounts.length) {
                tv_percent.setText(voteCounts[i] + "票");
            } else {
                tv_percent.setText("0票");
            }
            // The user's own pick is shown in blue, both the option circle and its count; nothing
            // here marks right or wrong.
            if (isContentOption(option, mUserAnswerArray)) {
                tv_option.setBackgroundResource(R.drawable.shape_bg_main_blue_oval);
                tv_option.setTextColor(getResources().getColor(R.color.color_white));
                tv_percent.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                tv_option.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            }

        }
    }


    /**
     * 可作答状态, 题目编辑
     */
    private void inflateNormalEditable() {
        // Builds HTML text: the topic, a break, then one label:text line per option, with breaks
        // only between options. For example, with two options it yields topic<br/>A:x<br/>B:y.
        StringBuilder sb = new StringBuilder();
        sb.append(mSheerDataEntity.getTopic());
        sb.append("<br/>");
        for (int i = 0; i < mOptionArray.length; i++) {
            sb.append(mOptionIndex[i]).append(":").append(mOptionArray[i]);
            if ((i + 1) < mOptionArray.length) {
                sb.append("<br/>");
            }
        }

        mTopic.setText(WebviewUtils.getHtmlToSpanned(sb.toString()));

        // 读取缓存答案
        String cacheAnswer = null;
        // A cached answer is reused only when its type matches this view's type and its text is
        // non-empty. Only the first element of the parsed array is kept, because just one option
        // can be picked.
        if (mSheerDataEntity.getCacheEntity() != null &&
                mSheerDataEntity.getCacheEntity().getType().equals(getQuestionType()) &&
                !TextUtils.isEmpty(mSheerDataEntity.getCacheEntity().getAnswer())) {
            cacheAnswer = getUserAnswerArr(mSheerDataEntity.getCacheEntity().getAnswer())[0];
        }

        LinearLayout ll = null;

        for (int i = 0; i < mOptionArray.length; i++) {
            TextView textView;

            if (i % 4 == 0) {
                ll = new LinearLayout(getContext());
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3) {
                    ll.setPadding(0, 0, 0, mOptionLinePadding);
                }
                LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                textView = new TextView(getContext());
                textView.setLayoutParams(ll_layoutParams);
                ll.addView(textView);
                mLL.addView(ll);
            } else {
                LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                ll_layoutParams.setMargins(mOptionMargin, 0, 0, 0);
                textView = new TextView(getContext());
                textView.setLayoutParams(ll_layoutParams);
                ll.addView(textView);
            }
            String option = mOptionIndex[i];
            // The click listener caches this tag, and getAnswer returns it.
            textView.setTag(option);

            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setText(option);
            textView.setTextColor(getResources().getColor(R.color.color_text));
            textView.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);

            textView.setOnClickListener(optionClickListener);

            // Restores the cached pick by making that option lastCheck, so the next tap toggles
            // from it as if the user had picked it. When no option matches, nothing is selected.
            if (!TextUtils.isEmpty(cacheAnswer) && cacheAnswer.equals(option)) {
                lastCheck = textView;
                lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_green_64e36b_r30));
                lastCheck.setTextColor(getResources().getColor(R.color.color_white));
            }
        }
    }


    /**
     * 课前阅读, 或课后作业,标准答案
     */
    private void inflateNormalAnswer() {
        LinearLayout ll = null;
        // An empty topic hides the topic view entirely instead of showing only the option lines.
        if (TextUtils.isEmpty(mSheerDataEntity.getTopic())) {
            mTopic.setVisibility(GONE);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(mSheerDataEntity.getTopic());
            sb.append("<br/>");
            for (int i = 0; i < mOptionArray.length; i++) {
                sb.append(mOptionIndex[i]).append(":").append(mOptionArray[i]);
                if ((i + 1) < mOptionArray.length) {
                    sb.append("<br/>");
                }
            }
            mTopic.setText(WebviewUtils.getHtmlToSpanned(sb.toString()));
        }


        for (int i = 0; i < mOptionArray.length; i++) {
            TextView tv;


            if (i % 4 == 0) {
                ll = new LinearLayout(getContext());
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3) {
                    ll.setPadding(0, 0, 0, mOptionLinePadding);
                }
                LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                tv = new TextView(getContext());
                tv.setLayoutParams(ll_layoutParams);
                ll.addView(tv);
                mLL.addView(ll);
            } else {
                LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                ll_layoutParams.setMargins(mOptionMargin, 0, 0, 0);
                tv = new TextView(getContext());
                tv.setLayoutParams(ll_layoutParams);
                ll.addView(tv);
            }

            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            tv.setText(mOptionIndex[i]);
            // Here the right answers, not the user's, are highlighted green, and every other
            // option stays gray.
            if (isContentOption(mOptionIndex[i], mRightAnswerArray)) {
                tv.setTextColor(getResources().getColor(R.color.color_white));
                tv.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_text));
                tv.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            }
        }
    }

    /**
     * 听课历史, 全部做对或全部做错
     */
    private void inflateGradeHistory() {
        // 题目
        StringBuilder sb = new StringBuilder();
        sb.append(mSheerDataEntity.getTopic());
        sb.append("<br/>");
        for (int i = 0; i < mOptionArray.length; i++) {
            sb.append(mOptionIndex[i]).append(":").append(mOptionArray[i]);
            if ((i + 1) < mOptionArray.length) {
                sb.append("<br/>");
            }
        }

        // 正确答案
        StringBuilder mRightAnswerSb = new StringBuilder();
        // Joins the right answers with the Chinese enumeration comma; for example, {"A","C"} gives
        // A、C after the label.
        mRightAnswerSb.append("正确答案: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            mRightAnswerSb.append(mRightAnswerArray[i]);
            if ((i + 1) < mRightAnswerArray.length) {
                mRightAnswerSb.append("、");
            }
        }
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(mRightAnswerSb.toString());


        // With no user answer, one text line replaces the option grid and the method returns
        // before the topic text is filled in. The right answer stays visible.
        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
            TextView tv = new TextView(getContext());
            tv.setText("TA偷懒，这题没做");
            tv.setTextColor(getResources().getColor(R.color.color_main_blue));
            mLL.addView(tv);
            return;
        }

        boolean userRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
        // 填充题目
        mTopic.setText(WebviewUtils.getHtmlToSpanned(sb.toString()));

        // 填充答案选项
        LinearLayout ll = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            TextView tv;

            // Layout params are created fresh on each pass, so the left margin set for later
            // columns never reaches a row's first option.
            LinearLayout.LayoutParams rl_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);

            if (i % 4 == 0) {
                ll = new LinearLayout(getContext());
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3) {
                    ll.setPadding(0, 0, 0, mOptionLinePadding);
                }
                tv = new TextView(getContext());
                tv.setLayoutParams(rl_layoutParams);
                ll.addView(tv);
                mLL.addView(ll);
            } else {
                rl_layoutParams.setMargins(mOptionMargin, 0, 0, 0);
                tv = new TextView(getContext());
                tv.setLayoutParams(rl_layoutParams);
                ll.addView(tv);
            }

            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            tv.setText(mOptionIndex[i]);
            // Only the user's picks are coloured: green when isAllRight holds, otherwise a red
            // drawable that differs from the one used in inflateActiveRightAnswer.
            if (isContentOption(mOptionIndex[i], mUserAnswerArray)) {
                tv.setTextColor(getResources().getColor(R.color.color_white));
                if (userRight) {
                    tv.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
                } else {
                    tv.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                }
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_text));
                tv.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            }
        }
    }//inflateGradeHistory


    /**
     * 老师查看学生的作业批改结果
     */
    private void inflateGradeTableHomeWorkByTec() {
        // Follows the same flow as inflateGradeHistory without the question. Topic and divider are
        // hidden, so only the right answer and the student's coloured picks appear.
        mTopic.setVisibility(GONE);

        vLine.setVisibility(View.GONE);
        // 正确答案
        StringBuilder mRightAnswerSb = new StringBuilder();
        mRightAnswerSb.append("正确答案: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            mRightAnswerSb.append(mRightAnswerArray[i]);
            if ((i + 1) < mRightAnswerArray.length) {
                mRightAnswerSb.append("、");
            }
        }
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(mRightAnswerSb.toString());

        // An unanswered question shows one text line in place of the grid and builds no options.
        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
            TextView tv = new TextView(getContext());
            tv.setText("TA偷懒，这题没做");
            tv.setTextColor(getResources().getColor(R.color.color_main_blue));
            mLL.addView(tv);
            return;
        }

        boolean userRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
        // 填充答案选项
        LinearLayout ll = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            TextView tv;

            // Fresh params on each pass keep the later columns' left margin off each row's first
            // option.
            LinearLayout.LayoutParams rl_layoutParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);

            if (i % 4 == 0) {
                ll = new LinearLayout(getContext());
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3) {
                    ll.setPadding(0, 0, 0, mOptionLinePadding);
                }
                tv = new TextView(getContext());
                tv.setLayoutParams(rl_layoutParams);
                ll.addView(tv);
                mLL.addView(ll);
            } else {
                rl_layoutParams.setMargins(mOptionMargin, 0, 0, 0);
                tv = new TextView(getContext());
                tv.setLayoutParams(rl_layoutParams);
                ll.addView(tv);
            }

            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            tv.setText(mOptionIndex[i]);
            if (isContentOption(mOptionIndex[i], mUserAnswerArray)) {
                tv.setTextColor(getResources().getColor(R.color.color_white));
                if (userRight) {
                    tv.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
                } else {
                    tv.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                }
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_text));
                tv.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            }
        }
    }//inflateGradeTableHomeWorkByTec


    @Override
    public String getQuestionType() {
        // This string is stored in cache entries and compared when inflateNormalEditable restores
        // them.
        return "RADIO";
    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        AnswerSheerAnswer answer = new AnswerSheerAnswer(getQuestionType());

        // Scene type and sub-type are copied only when data has been set, and the rel id falls
        // back to an empty string.
        if (mSheerDataEntity != null) {
            answer.setSceneType(mSheerDataEntity.getSceneType());
            answer.setSceneSonType(mSheerDataEntity.getSceneSonType());
        }

        answer.setPracticeSectionTopicRelId(mSheerDataEntity == null ? "" : mSheerDataEntity.getPracticeSectionTopicRelId());
        // With no pick, the answer text is left as the constructor set it. The tag cast is
        // wrapped, so a tag that is not a String only logs a stack trace.
        if (lastCheck != null) {
            try {
                answer.setAnswer((String) lastCheck.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return answer;
    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity data) {

    }


}
