/*
 * Builds a true/false answer card inside a view whose layout and data come from the superclass.
 * initSheerView caches the inflated layout's views. onSetAnswerSheerDataEntity then picks one
 * builder by scene type and sub-type, and that builder fills the container with option views.
 * Editable builders attach a shared click listener to each option; it keeps at most one option
 * selected in lastCheck, writes the choice to the answer cache when the data asks for it, and
 * notifies the single-select listener. Read-only builders colour options from the right-answer and
 * user-answer arrays or show vote counts, and getAnswer reads lastCheck to report the current
 * choice.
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

/**
 * ================================================
 *
 * @des  判断题答题卡
 * ================================================
 */
public class AnswerSheerViewJudge extends AnswerSheerView{

    /**
     * Every builder appends its rows of options to this container, which is found in the inflated
     * layout.
     */
    private LinearLayout mLL;//容器
    private View vLine;
    private TextView mTopic;//题目
    private TextView mRightAnswer;
    /**
     * Selected-state drawable and text colour. The click listener, the cache restore and the
     * graded views all reuse them, so changing them changes every "chosen" look together.
     */
    private int selectBackgroundResource = R.drawable.shape_bg_green_64e36b_r30;
    private int selectTextColorResource = R.color.color_white;
    /**
     * Holds the one currently selected option view, or null when nothing is selected. The listener
     * and the cache restore write it, and getAnswer reads it.
     */
    private TextView lastCheck;//上一个选中的选项
    /**
     * A single listener is shared by every editable option view; it tells them apart only by
     * comparing the clicked view with lastCheck.
     */
    private OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // No previous selection: the clicked view becomes the selection and takes the selected
            // look.
            if (lastCheck == null) {
                lastCheck = (TextView) v;
                lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource));
                lastCheck.setTextColor(getResources().getColor(selectTextColorResource));
            } else {
                // Clicking the selected option again turns it back to the grey look and clears
                // lastCheck, so the card can return to "no answer".
                if (lastCheck == v) {//取消选择
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                    lastCheck = null;
                } else {//选择另一个
                    // A different option was clicked: the old one is reset to grey before the new
                    // one is marked, which keeps exactly one option highlighted.
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                    lastCheck = (TextView) v;
                    lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource));
                    lastCheck.setTextColor(getResources().getColor(selectTextColorResource));
                }
            }

            // The cache is touched only when the data entity asks for it. It is keyed by plan,
            // practice, chapter and topic ids.
            if (mSheerDataEntity.isNeedSaveCache()) {
                // After a deselect, null is passed in place of an entry for this topic key.
                if (lastCheck == null)
                    TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(), mSheerDataEntity.getPracticeId(),
                            mSheerDataEntity.getPracticeChapterId(), mSheerDataEntity.getTopicId(), null);
                else {
                    // The entry records the relation id, topic index, the question type "JUDGE"
                    // and the selected view's tag. restoreFromCache later compares that type
                    // before reusing the answer.
                    TopicAnswerCacheUtils.TopicAnswerCacheEntity cacheEntity = new TopicAnswerCacheUtils.TopicAnswerCacheEntity();
                    cacheEntity.setPracticeSectionTopicRelId(mSheerDataEntity.getPracticeSectionTopicRelId());
                    cacheEntity.setTopicIndex(mSheerDataEntity.getTopicIndex());
                    cacheEntity.setType(AnswerSheerViewJudge.this.getQuestionType());
                    // The tag holds the option index string set when the view was built, not the
                    // shown text. In the editable builder both come from the same
                    // mJudgeOptionIndex element.
                    cacheEntity.setAnswer((String) lastCheck.getTag());
                    TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(), mSheerDataEntity.getPracticeId(),
                            mSheerDataEntity.getPracticeChapterId(), mSheerDataEntity.getTopicId(), cacheEntity);
                }
            }
            // The listener is notified after the highlight and cache are updated, including after
            // a deselect, so it fires on every click.
            if (mOnSingleSelectListener != null)
                mOnSingleSelectListener.onSelect();
        }
    };

    /**
     * The row spacing is 20 dp converted to pixels, and the same value serves as the gap between
     * options in a row. These initializers run only after the superclass constructor has returned.
     */
    private int mOptionLinePadding = UIUtils.dip2px(getContext(), 20);    //选项行之间距离
    /**
     * Each option is sized as 13% of the screen width, truncated to an int. For example, a 1080 px
     * wide screen gives 1080 * 0.13 = 140.4, so 140 px.
     */
    private int mOptionWidth = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.13f);  //选项宽度
    private int mOptionMargin = mOptionLinePadding; //选项之间距离



    /**
     * The one- and two-argument constructors chain down to the three-argument form with null
     * attributes and a 0 default style.
     */
    public AnswerSheerViewJudge(Context context) {
        this(context, null);
    }

    public AnswerSheerViewJudge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerViewJudge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initSheerView(View view) {
        // These views must exist in the layout returned by getInflateLayoutId. The builders use
        // them without null checks.
        mTopic = (TextView) view.findViewById(R.id.tv_topic);
        mLL = (LinearLayout) view.findViewById(R.id.ll_parent);
        mRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        vLine = view.findViewById(R.id.view_line);
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_answer_sheer_view_judge;
    }


    /**
     * 返回选中的答案
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        // The answer is typed with getQuestionType(). When nothing is selected, only the type and
        // relation id are filled in.
        AnswerSheerAnswer sheerAnswer = new AnswerSheerAnswer(getQuestionType());
        // With no data entity the relation id becomes an empty string rather than null.
        sheerAnswer.setPracticeSectionTopicRelId(mSheerDataEntity == null ? "" : mSheerDataEntity.getPracticeSectionTopicRelId());
        // A selection with no tag is reported as unanswered. Views built by the editable builder
        // always have a tag.
        if (lastCheck != null && lastCheck.getTag() != null) {
            try {
                // The answer text comes from the label shown on the view, and the index string
                // comes from its tag. If the tag cast throws, the exception is printed and the
                // answer fields set so far are kept.
                sheerAnswer.setAnswer(lastCheck.getText().toString());
                sheerAnswer.setAnswerIndexStr((String) lastCheck.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sheerAnswer;
    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {

    }

    /**
     * The inflate helpers below read the mSheerDataEntity field, not this parameter, so that field
     * must already hold the data when this runs.
     */
    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {
        //读书会可编辑和不可编辑
        //作业可编辑和不可编辑
        //成绩查看
        //成绩统计-教师查看作业
        //课程活动可编辑或者不可编辑
        switch (sheerDataEntity.getSceneType()) {
            // Reading and homework share one branch: the editable flag chooses between answering
            // and seeing the right answers highlighted.
            case "scene_type_reading":
            case "scene_type_homework":
                if (sheerDataEntity.isEditable())//需要学生自己答题
                    inflateNormalEditable();
                else//直接查看正确答案，不需要学生自己
                    inflateNormalAnswer();
                break;
            // The grade scene always shows the graded history, whatever the editable flag says.
            case "scene_type_grade":
                inflateGradeHistory();
                break;
            case "scene_type_grade_table":
                // In the grade-table scene, the reading sub-type and non-teacher users get no
                // options. Only a teacher viewing homework gets the graded view.
                if (sheerDataEntity.getSceneSonType().equals("scene_son_type_reading")) {//老师阅读活动
                } else if (sheerDataEntity.getSceneSonType().equals("scene_son_type_homework")) {
                    if (UserInfoUtils.isTeacher()) {//老师进入成绩统计查看作业
                        inflateGradeTableHomeWorkByTec();
                    }
                }
                break;
            case "scene_type_active":
                if (sheerDataEntity.getSceneSonType().equals("scene_son_type_normal")) {//普通活动
                    if (sheerDataEntity.isEditable())//编辑答案
                        inflateActiveEditable();
                    else//直接查看正确答案,不需要学生自己答题
                        inflateActiveRightAnswer();
                } else if (sheerDataEntity.getSceneSonType().equals("scene_son_type_vote")) {//投票
                    if (sheerDataEntity.isEditable())//编辑答案
                        inflateVoteEditable();
                    else//查看投票结果
                        inflateVoteAnswer();
                }
                break;
            // Any other scene type falls back to the read-only right-answer view.
            default:
                inflateNormalAnswer();
                break;
        }
    }

    /**
     * 做题（可编辑、可选择）
     */
    private void inflateNormalEditable() {
        // The topic is rendered from HTML into styled text.
        mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getTopic()));

        // 从缓存中取出答案
        String answer = null;
        // A cached answer is reused only if its stored type matches "JUDGE" and it is not empty.
        // Only the first element of the parsed array is used, since one option can be chosen.
        if (mSheerDataEntity.getCacheEntity() != null && mSheerDataEntity.getCacheEntity().getType().equals(this.getQuestionType()) &&
                !TextUtils.isEmpty(mSheerDataEntity.getCacheEntity().getAnswer()))
            answer = getUserAnswerArr(mSheerDataEntity.getCacheEntity().getAnswer())[0];

        LinearLayout.LayoutParams linearParams = null;
        LinearLayout linearLayout = null;
        // Options are laid out three per row. For example, five options give row one with indices
        // 0–2 and row two with 3–4. Every option is a square of mOptionWidth with a left margin of
        // mOptionMargin.
        for (int i = 0; i < mJudgeOptionIndex.length; i++) {
            TextView tv;
            // Every third index starts a new centred horizontal row. Its first option is added
            // before the row itself is attached to mLL.
            if (i % 3 == 0) {//换行
                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Bottom padding is added only when there is more than one row. The usual
                // two-option judge card stays a single unpadded row.
                if (mJudgeOptionIndex.length > 3)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                tv = new TextView(getContext());
                linearLayout.addView(tv);
                mLL.addView(linearLayout);
            } else {
                tv = new TextView(getContext());
                linearLayout.addView(tv);
            }
            // Only this builder attaches the click listener. The tag is the value later saved to
            // the cache and returned by getAnswer.
            tv.setOnClickListener(optionClickListener);
            tv.setTag(mJudgeOptionIndex[i]);

            linearParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
            linearParams.setMargins(mOptionMargin, 0, 0, 0);
            tv.setLayoutParams(linearParams);
            tv.setTextSize(16);
            tv.setText(mJudgeOptionIndex[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            tv.setTextColor(getResources().getColor(R.color.color_text));

            //选中已经选择过的答案
            if (!TextUtils.isEmpty(answer) && answer.equals(mJudgeOptionIndex[i])) {
                // The cached option is made the current selection through lastCheck. getAnswer
                // therefore returns it, and the next click toggles from it, without the user
                // having clicked first.
                lastCheck = tv;
                lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource));
                lastCheck.setTextColor(getResources().getColor(selectTextColorResource));
            }
        }
    }

    /**
     * 查看答案：（不可选择、不可编辑）不显示成绩
     */
    private void inflateNormalAnswer() {
        // When the topic is empty, the topic view is hidden instead of showing an empty line.
        if (TextUtils.isEmpty(mSheerDataEntity.getTopic())) {
            mTopic.setVisibility(GONE);
        } else {
            mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getTopic()));
        }

        LinearLayout.LayoutParams linearParams = null;
        LinearLayout linearLayout = null;
        for (int i = 0; i < mJudgeOptionIndex.length; i++) {
            TextView tv;
            if (i % 3 == 0) {//换行
                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (mJudgeOptionIndex.length > 3)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                tv = new TextView(getContext());
                linearLayout.addView(tv);
                mLL.addView(linearLayout);
            } else {
                tv = new TextView(getContext());
                linearLayout.addView(tv);
            }


            linearParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
            linearParams.setMargins(mOptionMargin, 0, 0, 0);
            tv.setLayoutParams(linearParams);
            tv.setTextSize(16);
            tv.setText(mJudgeOptionIndex[i]);
            tv.setGravity(Gravity.CENTER);
            // An option is drawn green with the selected text colour when it appears in the
            // right-answer array, and grey otherwise. No user answer is shown.
            if (isContentOption(mJudgeOptionIndex[i], mRightAnswerArray)) {//正确答案
                tv.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
                tv.setTextColor(getResources().getColor(selectTextColorResource));
            } else {//其他选项
                tv.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
                tv.setTextColor(getResources().getColor(R.color.color_text));
            }
        }
    }

    /**
     * 查看成绩历史：（不可选择、不可编辑）显示成绩
     */
    private void inflateGradeHistory() {
        // This graded view shows a text line of right answers and then the user's options coloured
        // by correctness.
        mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getTopic()));

        StringBuilder answerBuilder = new StringBuilder();
        // A fixed label prefix is followed by each right answer, separated by a fixed separator
        // character that is not appended after the last one. For example, with answers A and B the
        // label is followed by A, the separator and B.
        answerBuilder.append("\u6b63\u786e\u7b54\u6848: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            answerBuilder.append(mRightAnswerArray[i]);
            if (i + 1 < mRightAnswerArray.length)
                answerBuilder.append("\u3001");
        }
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(answerBuilder.toString());

        // When the user answer is empty, a single placeholder text is added in place of any option
        // views.
        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
            TextView tv = new TextView(getContext());
            tv.setText("\u5077\u61d2\uff0c\u8fd9\u9898\u6ca1\u505a");
            tv.setTextColor(getResources().getColor(R.color.color_main_blue));
            mLL.addView(tv);
        } else {
            // Correctness is computed once for the whole answer, so every option the user chose is
            // green when isAllRight holds and red otherwise.
            boolean isRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
            LinearLayout linearLayout = null;
            for (int i = 0; i < mJudgeOptionIndex.length; i++) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                TextView tv;
                // This loop works like the editable builder's three-per-row layout, but the row
                // uses its own params object. Only options after the first in a row get the left
                // margin, so the first option in each row sits without one.
                if (i % 3 == 0) {//换行
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout = new LinearLayout(getContext());
                    linearLayout.setLayoutParams(rowParams);
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    if (mJudgeOptionIndex.length > 3)
                        linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                    tv = new TextView(getContext());
                    linearLayout.addView(tv);
                    mLL.addView(linearLayout);
                } else {
                    // The margin is set before the view is created; the params object is applied
                    // to whichever branch's view a few lines below.
                    linearParams.setMargins(mOptionMargin, 0, 0, 0);
                    tv = new TextView(getContext());
                    linearLayout.addView(tv);
                }

                tv.setLayoutParams(linearParams);
                tv.setTextSize(16);
                tv.setText(mJudgeOptionIndex[i]);
                tv.setGravity(Gravity.CENTER);
                // User-chosen options get white text on green or red. Unchosen options stay grey
                // with normal text.
                if (isContentOption(mJudgeOptionIndex[i], mUserAnswerArray)) {//用户选中的选项
                    tv.setTextColor(getResources().getColor(R.color.color_white));
                    if (isRight)  //选项正确
                        tv.setBackgroundResource(selectBackgroundResource);
                    else//选项错误
                        tv.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                } else {
                    tv.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
                    tv.setTextColor(getResources().getColor(R.color.color_text));
                }
            }
        }
    }

    /**
     * 成绩统计-作业-教师查看
     */
    private void inflateGradeTableHomeWorkByTec() {
        // The teacher's grade-table view hides the topic and divider line and shows only the
        // right-answer text and the student's options.
        mTopic.setVisibility(GONE);
        vLine.setVisibility(GONE);

        StringBuilder answerBuilder = new StringBuilder();
        answerBuilder.append("\u6b63\u786e\u7b54\u6848: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            answerBuilder.append(mRightAnswerArray[i]);
            if (i + 1 < mRightAnswerArray.length)
                answerBuilder.append("\u3001");
        }
        mRightAnswer.setVisibility(VISIBLE);
        mRightAnswer.setText(answerBuilder.toString());

        // Same empty-answer placeholder as the history view, using a different fixed string.
        if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
            TextView tv = new TextView(getContext());
            tv.setText("TA\u5077\u61d2\uff0c\u8fd9\u9898\u6ca1\u505a");
            tv.setTextColor(getResources().getColor(R.color.color_main_blue));
            mLL.addView(tv);
        } else {
            // Same whole-answer correctness rule as the history view: all chosen options share one
            // colour.
            boolean isRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
            LinearLayout linearLayout = null;
            for (int i = 0; i < mJudgeOptionIndex.length; i++) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                TextView tv;
                if (i % 3 == 0) {//换行
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout = new LinearLayout(getContext());
                    linearLayout.setLayoutParams(rowParams);
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    if (mJudgeOptionIndex.length > 3)
                        linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                    tv = new TextView(getContext());
                    linearLayout.addView(tv);
                    mLL.addView(linearLayout);
                } else {
                    linearParams.setMargins(mOptionMargin, 0, 0, 0);
                    tv = new TextView(getContext());
                    linearLayout.addView(tv);
                }

                tv.setLayoutParams(linearParams);
                tv.setTextSize(16);
                tv.setText(mJudgeOptionIndex[i]);
                tv.setGravity(Gravity.CENTER);
                if (isContentOption(mJudgeOptionIndex[i], mUserAnswerArray)) {//用户选中的选项
                    tv.setTextColor(getResources().getColor(R.color.color_white));
                    if (isRight)  //选项正确
                        tv.setBackgroundResource(selectBackgroundResource);
                    else//选项错误
                        tv.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                } else {
                    tv.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
                    tv.setTextColor(getResources().getColor(R.color.color_text));
                }
            }
        }
    }


    /**
     * 发布活动：判断（可以选择、不可编辑）
     */
    private void inflateActiveEditable() {
        inflateNormalEditable();
    }

    /**
     * 查看答案：判断（不可选择、不可编辑）
     */
    private void inflateActiveRightAnswer() {
        // This read-only view lays out mOptionArray rather than mJudgeOptionIndex, two per row,
        // and marks chosen options with a green or red stroke.
        boolean isRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
        LinearLayout.LayoutParams linearParams = null;
        LinearLayout linearLayout = null;
        // Every second index starts a row, and padding is added only when more than two options
        // make more than one row.
        for (int i = 0; i < mOptionArray.length; i++) {
            TextView tv;
            if (i % 2 == 0) {//换行
                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length > 2)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                tv = new TextView(getContext());
                linearLayout.addView(tv);
                mLL.addView(linearLayout);
            } else {
                tv = new TextView(getContext());
                // The second option in a row is mOptionWidth wide and a third of that tall. For
                // example, 140 px gives 140 × 46. The first option in a row is added without
                // explicit params.
                linearParams = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth / 3);
                linearParams.setMargins(mOptionMargin, 0, 0, 0);
                tv.setLayoutParams(linearParams);
                linearLayout.addView(tv);
            }
            tv.setTextSize(16);
            tv.setText(mOptionArray[i]);
            tv.setGravity(Gravity.CENTER);
            // Text uses the normal text color for every option; only the stroke background
            // differs between chosen and unchosen options.
            tv.setTextColor(getResources().getColor(R.color.color_text));

            // Chosen options are outlined green when the whole answer is right and red when it is
            // wrong. Unchosen ones get a grey outline.
            if (isContentOption(mOptionArray[i], mUserAnswerArray)) {//用户选中的选项
                if (isRight)  //选项正确
                    tv.setBackgroundResource(R.drawable.shape_bg_white_stroke_green_r3);
                else//选项错误
                    tv.setBackgroundResource(R.drawable.shape_bg_white_stroke_red_r3);
            } else {
                tv.setBackgroundResource(R.drawable.shape_bg_white_stroke_gray_r3);
            }
        }
    }

    /**
     * 投票活动做题
     */
    private void inflateVoteEditable() {
        inflateNormalEditable();
    }

    /**
     * 投票结果
     */
    private void inflateVoteAnswer() {
        //去掉中括号、引号和空格后按逗号拆分出各选项的票数
        String answerNum = mSheerDataEntity.getAnswerNum();
        // All brackets, double quotes and spaces are removed, leaving a plain comma-separated
        // list. For example, ["3", "5"] becomes 3,5.
        answerNum = answerNum.replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"","").replaceAll(" ","");
        // After the split, the i-th count belongs to the i-th entry of mOptionArray.
        String[] answerNumArr = answerNum.split(",");

        LinearLayout.LayoutParams linearParams = null;
        LinearLayout linearLayout = null;
        for (int i = 0; i < mOptionArray.length; i++) {
            View voteView;
            if (i % 2 == 0) {//换行
                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (mOptionArray.length > 2)
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                voteView = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                linearLayout.addView(voteView);
                mLL.addView(linearLayout);
            } else {
                // The second vote item in a row has a fixed width of mOptionWidth, with content
                // height and a left margin.
                linearParams = new LinearLayout.LayoutParams(mOptionWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(mOptionMargin, 0, 0, 0);
                voteView = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                voteView.setLayoutParams(linearParams);
                linearLayout.addView(voteView);
            }

            TextView mTxtOption = (TextView) voteView.findViewById(R.id.tv_option);
            TextView mTxtPercent = (TextView) voteView.findViewById(R.id.tv_percent);
            mTxtPercent.setTextColor(getContext().getResources().getColor(R.color.color_text));

            mTxtOption.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            mTxtOption.setText(mOptionArray[i]);
            // When there are fewer counts than options, the remaining options show a count of 0.
            // For example, three options with counts 2,1 show 0 for the third. Each count gets the
            // same fixed suffix.
            if (i < answerNumArr.length)
                mTxtPercent.setText(answerNumArr[i] + "\u7968");
            else
                mTxtPercent.setText("0\u7968");

            // The option the user voted for gets a filled blue circle, white label and blue count.
            // All others keep the white outlined circle.
            if (isContentOption(mOptionArray[i], mUserAnswerArray)) {//用户选中的选项
                mTxtOption.setBackgroundResource(R.drawable.shape_bg_main_blue_oval);
                mTxtOption.setTextColor(getResources().getColor(R.color.color_white));
                mTxtPercent.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                mTxtOption.setBackgroundResource(R.drawable.shape_bg_white_stroke_oval);
            }
        }
    }

    /**
     * 该答题卡问题类型
     */
    @Override
    public String getQuestionType() {
        // This type string is stored in cache entries and answers. The cache restore checks it
        // before reusing a saved answer.
        return "JUDGE";
    }
}
