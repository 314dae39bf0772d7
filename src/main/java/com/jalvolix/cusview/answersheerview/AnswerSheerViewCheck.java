/*
 * A multiple-choice answer sheet that shows option letters as square tiles in rows of four.
 * Depending on the entity's scene type and sub-type, the tiles either let the user toggle picks or
 * show a read-only result. onSetAnswerSheerDataEntity picks one inflate method. The editable
 * layout fills mCheckViewArr with tiles, each carrying a SelectTag. The click listener flips that
 * tag and restyles the tile. getAnswer and upDataCache both read the tags back in tile order and
 * join the picked options with commas. initSheerView must run before the dispatch, because every
 * inflate method writes into the views it looks up.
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

public class AnswerSheerViewCheck extends AnswerSheerView {
    private TextView mTopic;
    private LinearLayout mLL;
    /**
     * Filled only by inflateNormalEditable, in option order. It stays null for the read-only
     * layouts, so getAnswer then returns no answer text.
     */
    private View[] mCheckViewArr;
    private TextView mRightAnswer;
    private View vLine;
    /*背景和文字的颜色风格*/
    private int selectBackgroundResource = R.drawable.shape_bg_green_64e36b_r30;
    private int selectTextColorResource = R.color.color_white;
    /**
     * Shared by every editable tile. It assumes the clicked view is a TextView whose tag is a
     * SelectTag, which inflateNormalEditable guarantees before attaching it.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView current = (TextView) v;
            SelectTag tag = (SelectTag) v.getTag();
            if (tag.isSelect) {//变不选中
                tag.isSelect = false;
                current.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                current.setTextColor(getResources().getColor(R.color.color_text));
            } else {//变选中
                tag.isSelect = true;
                current.setBackground(getResources().getDrawable(selectBackgroundResource));
                current.setTextColor(getResources().getColor(selectTextColorResource));
            }
            // Runs after the toggle, so the saved selection already includes this click.
            if (mSheerDataEntity.isNeedSaveCache()) {
                upDataCache();
            }
        }
    };
    /**
     * Converted from 20dp to pixels. It is used as bottom padding under full rows and, through
     * mOptionMargin, as the gap between tiles in a row.
     */
    private int mOptionLinePadding = UIUtils.dip2px(getContext(), 20);
    /**
     * Each tile is square, 13% of the screen width on both sides. For example, a 1080px-wide
     * screen gives (int) 140.4 = 140px.
     */
    private int mOptionWidth = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);
    private int mOptionMargin = mOptionLinePadding;

    public AnswerSheerViewCheck(Context context) {
        this(context, null);
    }

    public AnswerSheerViewCheck(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerViewCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getQuestionType() {
        return "CHECK";
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_answer_sheer_view_check;
    }

    @Override
    protected void initSheerView(View layout) {
        mTopic = layout.findViewById(R.id.tv_topic);
        mLL = layout.findViewById(R.id.ll_parent);
        mRightAnswer = layout.findViewById(R.id.tv_right_answer);
        vLine = layout.findViewById(R.id.view_line);
    }

    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity answerSheerDataEntity) {
        switch (answerSheerDataEntity.getSceneType()) {
            case "scene_type_reading":
            case "scene_type_homework":
                if (answerSheerDataEntity.isEditable()) {
                    inflateNormalEditable();
                } else {
                    inflateNormalAnswer();
                }
                break;
            case "scene_type_grade":
                //在成绩列表中的问题布局
                inflateGradeHistory();
                break;
            case "scene_type_grade_table":
                if (answerSheerDataEntity.getSceneSonType().equals("scene_son_type_reading")) {
                    //阅读理解中的问题布局

                } else if (answerSheerDataEntity.getSceneSonType().equals("scene_son_type_homework") && UserInfoUtils.isTeacher()) {
                    //作业成绩表的问题布局
                    inflateGradeTableHomeWorkByTec();
                }
                break;
            case "scene_type_active":
                if (answerSheerDataEntity.getSceneSonType().equals("scene_son_type_normal")) {
                    //互动环节的正常模式
                    if (answerSheerDataEntity.isEditable()) {//可编辑
                        inflateActiveEditable();
                    } else {
                        inflateActiveRightAnswer();
                    }
                } else if (answerSheerDataEntity.getSceneSonType().equals("scene_son_type_vote")) {
                    //互动环节的投票模式
                    if (answerSheerDataEntity.isEditable()) {
                        inflateVoteEditable();
                    } else {
                        inflateVoteAnswer();
                    }
                }
                break;
            default:
                inflateNormalAnswer();
                break;

        }
    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        // The type and practice-section id are always set, with an empty id when no entity has
        // been given. The answer text is set only when tiles exist.
        AnswerSheerAnswer sheerAnswer = new AnswerSheerAnswer(getQuestionType());
        String practiceSectionTopicRelId = mSheerDataEntity == null ? "" : mSheerDataEntity.getPracticeSectionTopicRelId();
        sheerAnswer.setPracticeSectionTopicRelId(practiceSectionTopicRelId);
        // Read-only layouts never create tiles, so callers receive an answer object with no answer
        // text set.
        if (mCheckViewArr == null || mCheckViewArr.length == 0) {
            return sheerAnswer;
        }
        try {
            StringBuilder receiveAnswer = new StringBuilder();
            SelectTag tag;
            // Collects picked options in tile order with a trailing comma after each. For tiles A,
            // B, C, D with B and D picked, this yields "B,D," and then "B,D" after the last comma
            // is removed.
            for (int i = 0; i < mCheckViewArr.length; i++) {
                tag = (SelectTag) mCheckViewArr[i].getTag();
                if (tag.isSelect) {
                    receiveAnswer.append(tag.option).append(",");
                }
            }
            if (receiveAnswer.length() != 0) {
                receiveAnswer.deleteCharAt(receiveAnswer.length() - 1);
            }
            // With nothing picked, the answer is set to an empty string rather than left unset.
            sheerAnswer.setAnswer(receiveAnswer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sheerAnswer;
    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {

    }

    /*作业或者练习可编辑*/
    private void inflateNormalEditable() {
        //设置题目和选项
        StringBuilder topicBuilder = new StringBuilder();
        // Builds HTML with the topic, a break, then "letter:text" lines separated by breaks and no
        // break at the end. For two options this gives "Q<br/>A:x<br/>B:y". mOptionIndex needs at
        // least as many entries as mOptionArray.
        topicBuilder.append(mSheerDataEntity.getTopic()).append("<br/>");
        for (int i = 0; i < mOptionArray.length; i++) {
            topicBuilder.append(mOptionIndex[i]).append(":").append(mOptionArray[i]);
            if (i + 1 < mOptionArray.length) {
                topicBuilder.append("<br/>");
            }
        }
        mTopic.setText(WebviewUtils.getHtmlToString(topicBuilder.toString()));
        mCheckViewArr = new View[mOptionArray.length];
        //获得可能存在的缓存
        String[] cacheAnswer = null;
        // The cached answer is restored only when a cache entry exists, its type is "CHECK" and
        // its answer is non-empty. An entry saved under another question type is ignored.
        if (mSheerDataEntity.getCacheEntity() != null && mSheerDataEntity.getCacheEntity().getType().equals(getQuestionType())
                && !TextUtils.isEmpty(mSheerDataEntity.getCacheEntity().getAnswer())) {
            cacheAnswer = getUserAnswerArr(mSheerDataEntity.getCacheEntity().getAnswer());
        }

        TextView current = null;
        LinearLayout linearLayout = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            // Every fourth option starts a new centred horizontal row in mLL. Its first tile has
            // no left margin, and later tiles get mOptionMargin on the left.
            if (i % 4 == 0) {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Bottom padding is added only when at least four options remain from i, meaning
                // the row will be full. With 6 options, the row at i=0 (6>3) gets padding and the
                // row at i=4 (2>3) does not. With 8 options, both rows get it.
                if (mOptionArray.length - i > 3)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
                mLL.addView(linearLayout);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                params.setMargins(mOptionMargin, 0, 0, 0);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
            }
            // Stored at the option's index, so getAnswer and upDataCache read the picks in the
            // same order as the options.
            mCheckViewArr[i] = current;
            String option = mOptionIndex[i];
            current.setTextSize(16);
            current.setGravity(Gravity.CENTER);
            current.setText(option);
            current.setTextColor(getResources().getColor(R.color.color_text));
            current.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            // The tag carries both the option letter and the pick state that the listener and
            // getAnswer rely on.
            SelectTag selectTag = new SelectTag();
            selectTag.option = option;
            current.setTag(selectTag);
            current.setOnClickListener(optionClickListener);

            // A restored pick sets isSelect as well as the style, so an untouched restored
            // selection still comes back from getAnswer.
            if (cacheAnswer != null && isContentOption(option, cacheAnswer)) {
                selectTag.isSelect = true;
                current.setBackground(getResources().getDrawable(selectBackgroundResource));
                current.setTextColor(getResources().getColor(selectTextColorResource));
            }
        }


    }

    /*不可编辑*/
    private void inflateNormalAnswer() {
        // Unlike the editable layout, an empty topic hides the topic view instead of rendering an
        // empty heading.
        if (TextUtils.isEmpty(mSheerDataEntity.getTopic())) {
            mTopic.setVisibility(GONE);
        } else {
            StringBuilder topicBuilder = new StringBuilder();
            topicBuilder.append(mSheerDataEntity.getTopic()).append("<br/>");
            for (int i = 0; i < mOptionArray.length; i++) {
                topicBuilder.append(mOptionIndex[i]).append(":").append(mOptionArray[i]);
                if (i + 1 < mOptionArray.length) {
                    topicBuilder.append("<br/>");
                }
            }
            mTopic.setText(WebviewUtils.getHtmlToString(topicBuilder.toString()));
        }
        TextView current = null;
        LinearLayout linearLayout = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            if (i % 4 == 0) {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
                mLL.addView(linearLayout);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                params.setMargins(mOptionMargin, 0, 0, 0);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
            }
            current.setTextSize(16);
            current.setGravity(Gravity.CENTER);
            current.setText(mOptionIndex[i]);
            // Highlights the right answers rather than the user's picks. These tiles get neither a
            // tag nor a listener, so they cannot be toggled.
            if (isContentOption(mOptionIndex[i], mRightAnswerArray)) {
                current.setTextColor(getResources().getColor(R.color.color_white));
                current.setBackgroundResource(selectBackgroundResource);
            } else {
                current.setTextColor(getResources().getColor(R.color.color_text));
                current.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            }
        }
    }

    /*成绩单里的问题布局*/
    private void inflateGradeHistory() {
        if (TextUtils.isEmpty(mSheerDataEntity.getTopic())) {
            mTopic.setVisibility(GONE);
        } else {
            StringBuilder topicBuilder = new StringBuilder();
            topicBuilder.append(mSheerDataEntity.getTopic()).append("<br/>");
            for (int i = 0; i < mOptionArray.length; i++) {
                topicBuilder.append(mOptionIndex[i]).append(":").append(mOptionArray[i]);
                if (i + 1 < mOptionArray.length) {
                    topicBuilder.append("<br/>");
                }
            }
            mTopic.setText(WebviewUtils.getHtmlToString(topicBuilder.toString()));
        }
        // Lists the right answers after the label, joined by "、". For example, ["A","C"] becomes
        // "正确答案: A、C".
        StringBuilder rightAnswerBuilder = new StringBuilder();
        rightAnswerBuilder.append("正确答案: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            rightAnswerBuilder.append(mRightAnswerArray[i]);
            if (i + 1 < mRightAnswerArray.length) {
                rightAnswerBuilder.append("、");
            }
        }
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(rightAnswerBuilder.toString());
        // With no user answer, only a hint line is added and no option tiles are drawn.
        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
            TextView tips = new TextView(getContext());
            tips.setText("偷懒，这题没做");
            tips.setTextColor(getResources().getColor(R.color.color_main_blue));
            mLL.addView(tips);
            return;
        }
        TextView current = null;
        LinearLayout linearLayout = null;
        // Computed once for the whole question. If it is false, every picked tile turns red,
        // including one that is itself in the right answer. Unpicked right answers stay gray.
        boolean isAllRight = isAllRight(mUserAnswerArray, mRightAnswerArray);

        for (int i = 0; i < mOptionArray.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
            if (i % 4 == 0) {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
                mLL.addView(linearLayout);
            } else {
                params.setMargins(mOptionMargin, 0, 0, 0);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
            }
            current.setTextSize(16);
            current.setGravity(Gravity.CENTER);
            current.setText(mOptionIndex[i]);
            if (isContentOption(mOptionIndex[i], mUserAnswerArray)) {
                current.setTextColor(getResources().getColor(R.color.color_white));
                if (isAllRight) {
                    current.setBackgroundResource(selectBackgroundResource);
                } else {
                    current.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                }
            } else {
                current.setTextColor(getResources().getColor(R.color.color_text));
                current.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            }
        }
    }

    /*作业成绩表老师看学生布局*/
    private void inflateGradeTableHomeWorkByTec() {
        // Builds the same result grid as inflateGradeHistory, but hides the topic and divider and
        // uses a different hint when the student left the question blank.
        mTopic.setVisibility(GONE);
        vLine.setVisibility(GONE);
        StringBuilder rightAnswerBuilder = new StringBuilder();
        rightAnswerBuilder.append("正确答案: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            rightAnswerBuilder.append(mRightAnswerArray[i]);
            if (i + 1 < mRightAnswerArray.length) {
                rightAnswerBuilder.append("、");
            }
        }
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(rightAnswerBuilder.toString());
        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
            TextView tips = new TextView(getContext());
            tips.setText("TA偷懒，这题没做");
            tips.setTextColor(getResources().getColor(R.color.color_main_blue));
            mLL.addView(tips);
            return;
        }
        TextView current = null;
        LinearLayout linearLayout = null;
        boolean isAllRight = isAllRight(mUserAnswerArray, mRightAnswerArray);

        for (int i = 0; i < mOptionArray.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
            if (i % 4 == 0) {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
                mLL.addView(linearLayout);
            } else {
                params.setMargins(mOptionMargin, 0, 0, 0);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
            }
            current.setTextSize(16);
            current.setGravity(Gravity.CENTER);
            current.setText(mOptionIndex[i]);
            if (isContentOption(mOptionIndex[i], mUserAnswerArray)) {
                current.setTextColor(getResources().getColor(R.color.color_white));
                if (isAllRight) {
                    current.setBackgroundResource(selectBackgroundResource);
                } else {
                    current.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                }
            } else {
                current.setTextColor(getResources().getColor(R.color.color_text));
                current.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            }
        }
    }

    /*课堂的可编辑布局*/
    private void inflateActiveEditable() {
        inflateNormalEditable();
    }

    /*课堂的正确结果布局*/
    private void inflateActiveRightAnswer() {
        // Unlike the grade views, there is no blank-answer hint, so with no picks every tile
        // simply shows the unpicked style.
        boolean isAllRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
        TextView current = null;
        LinearLayout linearLayout = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            if (i % 4 == 0) {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length - i > 3)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
                mLL.addView(linearLayout);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                params.setMargins(mOptionMargin, 0, 0, 0);
                current = new TextView(getContext());
                current.setLayoutParams(params);
                linearLayout.addView(current);
            }
            String option = mOptionIndex[i];
            current.setTextSize(16);
            current.setText(option);
            current.setGravity(Gravity.CENTER);
            if (isContentOption(option, mUserAnswerArray)) {//用户选择的选项
                if (isAllRight) {
                    // These fixed green and red drawables do not follow selectBackgroundResource.
                    current.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
                } else {
                    current.setBackgroundResource(R.drawable.shape_bg_red_f85959_r30);
                }
                current.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                current.setTextColor(getResources().getColor(R.color.color_text));
                current.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            }
        }
        // This line uses a full-width colon and joins answers with ", ". The view's visibility is
        // not changed here, so it shows only if the layout makes it visible.
        StringBuilder rightAnswerBuilder = new StringBuilder();
        rightAnswerBuilder.append("正确答案：");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            rightAnswerBuilder.append(mRightAnswerArray[i]);
            if (i < mRightAnswerArray.length - 1) {
                rightAnswerBuilder.append(", ");
            }
        }
        mRightAnswer.setText(rightAnswerBuilder.toString());
    }

    /*课堂的投票可编辑布局*/
    private void inflateVoteEditable() {
        inflateNormalEditable();
    }

    /*课堂的投票结果布局*/
    private void inflateVoteAnswer() {
        // Strips brackets, double quotes and spaces, then splits on commas. For example, ["3",
        // "0", "5"] becomes "3,0,5" and then the counts 3, 0 and 5, matched to options by
        // position.
        String originStr = mSheerDataEntity.getAnswerNum();
        String str = originStr.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").replaceAll(" ", "");
        String[] result = str.split(",");
        View current = null;
        LinearLayout linearLayout = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            // Each vote row spans the full width with a bottom margin, so every row is spaced, not
            // just full ones. The first cell is added without explicit layout params, while later
            // cells are mOptionWidth wide with a left margin.
            if (i % 4 == 0) {
                //换行
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout = new LinearLayout(getContext());
                params.setMargins(0, 0, 0, mOptionLinePadding);
                linearLayout.setLayoutParams(params);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                current = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                linearLayout.addView(current);
                mLL.addView(linearLayout);
            } else {
                //不换行
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(mOptionMargin, 0, 0, 0);
                current = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                current.setLayoutParams(params);
                linearLayout.addView(current);
            }
            TextView tvOption = current.findViewById(R.id.tv_option);
            TextView tvPercent = current.findViewById(R.id.tv_percent);
            tvPercent.setTextColor(getContext().getResources().getColor(R.color.color_text));
            String option = mOptionIndex[i];
            tvOption.setText(option);
            // Options beyond the supplied counts show zero votes instead of failing on the array
            // index.
            if (i < result.length) {
                tvPercent.setText(result[i] + "票");
            } else {
                tvPercent.setText("0票");
            }
            // Marks the user's own vote by restyling the option letter and turning the count text
            // blue.
            if (isContentOption(option, mUserAnswerArray)) {
                tvOption.setBackgroundResource(selectBackgroundResource);
                tvOption.setTextColor(getResources().getColor(R.color.color_white));
                tvPercent.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                tvOption.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            }
        }
    }

    /*刷新缓存*/
    private void upDataCache() {
        // Rebuilds the same comma-joined string as getAnswer, from the tags after the latest
        // toggle.
        SelectTag tag;
        StringBuilder receiveAnswer = new StringBuilder();
        for (int i = 0; i < mCheckViewArr.length; i++) {
            tag = (SelectTag) mCheckViewArr[i].getTag();
            if (tag.isSelect) {
                receiveAnswer.append(tag.option).append(",");
            }
        }
        if (receiveAnswer.length() != 0) {
            receiveAnswer.deleteCharAt(receiveAnswer.length() - 1);
        }
        if (receiveAnswer.length() == 0) {//没有选中项时清除缓存
            // Once every pick is cleared, the entry for this plan, practice, chapter and topic is
            // saved as null, so a later rebuild restores nothing.
            TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(), mSheerDataEntity.getPracticeId(), mSheerDataEntity.getPracticeChapterId(), mSheerDataEntity.getTopicId(), null);
        } else {
            // The cache type is set to "CHECK", which is exactly what inflateNormalEditable checks
            // before restoring.
            TopicAnswerCacheUtils.TopicAnswerCacheEntity newCache = new TopicAnswerCacheUtils.TopicAnswerCacheEntity();
            newCache.setPracticeSectionTopicRelId(mSheerDataEntity.getPracticeSectionTopicRelId());
            newCache.setTopicIndex(mSheerDataEntity.getTopicIndex());
            newCache.setType(getQuestionType());
            newCache.setAnswer(receiveAnswer.toString());
            TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(), mSheerDataEntity.getPracticeId(), mSheerDataEntity.getPracticeChapterId(), mSheerDataEntity.getTopicId(), newCache);
        }
    }

}
