/*
 * Renders a single-select judgement question inside a class-activity answer sheet, drawing into
 * the holder_class_active_judge layout with option, answer and data fields inherited from
 * ClassActiveSheerView. onSetAnswerSheerDataEntity and onUpDataAnswerSheerDataEntity choose a
 * rendering from the scene type and sub-type: an editable grid of round options, a summary that
 * colours the user's picks, a vote tally, or a single message line. In the editable grid, the
 * shared lastCheck field holds the one selected option. optionClickListener updates it, and
 * getAnswer reads it back into an AnswerSheerAnswer tagged "JUDGE". initSheerView must have bound
 * mLl, mTvMsg and mRightAnswer before any rendering method runs, since all of them dereference
 * these views.
 */
package com.jalvolix.cusview.classactivesheerview;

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
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

public class ClassActiveSheerViewJudge extends ClassActiveSheerView {

    /**
     * Label for the correct-answer line, made visible and filled by the two summary renderings.
     */
    private TextView mRightAnswer;

    /**
     * Looks up the three views this class draws into; every rendering method dereferences them, so
     * this lookup must happen first.
     */
    @Override
    protected void initSheerView(View inflate) {
        mLl = (LinearLayout)inflate.findViewById(R.id.ll_parent);
        mTvMsg = (TextView)inflate.findViewById(R.id.tv_msg);
        mRightAnswer = (TextView)inflate.findViewById(R.id.tv_right_answer);
    }

    private LinearLayout mLl;

    private TextView mTvMsg;

    /**
     * The currently selected option view in the editable grid, or null when nothing is selected;
     * getAnswer submits its text.
     */
    private TextView lastCheck;

    /**
     * Green marks the user's options in summaries when isAllRight returns true;
     * selectBackgroundResource2 (blue) marks the live selection while answering.
     */
    private int selectBackgroundResource = R.drawable.shape_bg_green_64e36b_r30;
    private int selectBackgroundResource2 = R.drawable.shape_bg_blue_53b5f8_r30;

    private int selectTextColorResource = R.color.color_white;

    /**
     * Keeps at most one option selected. Tapping A with nothing selected turns A blue with white
     * text. Tapping A again puts it back to the grey oval and sets lastCheck to null. Tapping B
     * while A is selected resets A to grey and turns B blue.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (lastCheck == null) {
                lastCheck = (TextView)v;
                lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource2));
                lastCheck.setTextColor(getResources().getColor(selectTextColorResource));
            }else{
                if (lastCheck == v) {
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                    lastCheck = null;
                }else{
                    lastCheck.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_ededed_oval));
                    lastCheck.setTextColor(getResources().getColor(R.color.color_text));
                    lastCheck = (TextView)v;
                    lastCheck.setBackground(getResources().getDrawable(selectBackgroundResource2));
                    lastCheck.setTextColor(getResources().getColor(selectTextColorResource));
                }
            }
            // Fires after every tap, deselection included, so the host can react to any change; it
            // is optional and skipped when unset.
            if (mOnSingleSelectListener != null) {
                mOnSingleSelectListener.onSelect();
            }
        }
    };

    public ClassActiveSheerViewJudge(Context context) {
        this(context, null);
    }

    public ClassActiveSheerViewJudge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassActiveSheerViewJudge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies the two relation ids from mSheerDataEntity, or empty strings when it is null. The
     * answer text is set only when an option is selected and carries a tag, which
     * inflateActiveEditable gives every cell. That text is also stored as the entity's user
     * answer; any exception there is printed, and the answer is still returned.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        AnswerSheerAnswer answer=new AnswerSheerAnswer(getQuestionType());
        answer.setPracticeSectionTopicRelId(mSheerDataEntity==null?"":mSheerDataEntity.getPracticeSectionTopicRelId());
        answer.setCourseActiveTopicRelSubId(mSheerDataEntity==null?"":mSheerDataEntity.getCourseActiveTopicRelSubId());
        if (lastCheck != null && lastCheck.getTag() != null) {

            try {
                answer.setAnswer(lastCheck.getText().toString());
                mSheerDataEntity.setUserAnswer(answer.getAnswer());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return answer;
    }

    /**
     * The scene type must be non-null. "scene_type_active" builds the answerable grid, except for
     * random and specified-respondent questions assigned to someone else, which hide the grid and
     * show the respondent's name followed by an answering message. "scene_type_active_show_answer"
     * shows results. Unlisted types and sub-types leave the view unchanged.
     */
    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity dataEntity) {
        if (dataEntity.getSceneType().equals("scene_type_active")) {
            switch (dataEntity.getSceneSonType()) {
                case "scene_son_type_rush"://抢答
                    inflateActiveEditable();
                    break;
                case "scene_son_type_random"://随机答题
                case "scene_son_type_specify"://指定人答题
                    if (dataEntity.isSelfTopic()) {
                        inflateActiveEditable();
                    }else {
                        mLl.setVisibility(View.GONE);
                        mTvMsg.setVisibility(View.VISIBLE);
                        mTvMsg.setText(dataEntity.getRespondentName()+ "正在作答...");
                    }
                    break;
                case "scene_son_type_vote"://投票
                    inflateActiveEditable();
                    break;
            }
        }else if(dataEntity.getSceneType().equals("scene_type_active_show_answer")){
            switch (dataEntity.getSceneSonType()) {
                case "scene_son_type_rush"://抢答
                    inflateActiveAnswer();
                    break;
                case "scene_son_type_random"://随机答题
                case "scene_son_type_specify"://指定人答题
                    // Whether the question is this user's is read from mSheerDataEntity here. When
                    // it is not, only the correct answers, joined as in inflateActiveAnswer,
                    // replace the grid.
                    if (mSheerDataEntity.isSelfTopic()) {
                        inflateActiveAnswer();
                    }else {
                        StringBuilder builder = new StringBuilder("正确答案: ");
                        for (int i = 0; i < mRightAnswerArray.length; i++) {
                            builder.append(mRightAnswerArray[i]);
                            if(i+1 < mRightAnswerArray.length){
                                builder.append("、");
                            }
                        }
                        mLl.setVisibility(View.GONE);
                        mTvMsg.setVisibility(View.VISIBLE);
                        mTvMsg.setText(builder.toString());
                    }
                    break;
                case "scene_son_type_vote"://投票
                    inflateActiveVoteAnswer();
                    break;
            }
        }
    }

    /**
     * Handles later updates for the show-answer scene only. Random and specified sub-types always
     * get the full summary here, without the self-assignment check; other scene types are ignored.
     */
    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity dataEntity) {
        if(dataEntity.getSceneType().equals("scene_type_active_show_answer")){
            switch (dataEntity.getSceneSonType()) {
                case "scene_son_type_rush"://抢答
                    inflateActiveAnswer();
                    break;
                case "scene_son_type_random"://随机答题
                case "scene_son_type_specify"://指定人答题
                    inflateActiveAnswer();
                    break;
                case "scene_son_type_vote"://投票
                    inflateActiveVoteAnswer();
                    break;
            }
        }
    }

    /**
     * Passed into every AnswerSheerAnswer that getAnswer builds.
     */
    @Override
    public String getQuestionType() {
        return "JUDGE";
    }

    /**
     * This layout must provide ll_parent, tv_msg and tv_right_answer, which initSheerView looks
     * up.
     */
    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_class_active_judge;
    }

    /**
     * Sizes shared by all three grids. Option cells are square at 13% of the screen width (1080 px
     * wide gives (int)140.4 = 140 px). Rows get 20 dp of bottom padding when there are more than
     * three options, and the same 20 dp is used as a cell's left margin.
     */
    private int mOptionLinePadding = UIUtils.dip2px(getContext(), 20);
    private int mOptionWidth = (int)(ScreenUtil.getScreenWidth(getContext()) * 0.13f);
    private int mOptionMargin = mOptionLinePadding;

    /**
     * 填充可编辑的数据
     */
    private void inflateActiveEditable(){
        // Appends the grid to mLl without clearing it, three cells per row, where i % 3 == 0
        // starts a new centred horizontal row. With 5 options, row one holds indices 0–2 and row
        // two 3–4, and both rows are padded since 5 > 3. With 2 options there is one unpadded row.
        LinearLayout linearLayout = null;
        TextView tvContent;
        for (int i = 0; i < mJudgeOptionIndex.length; i++) {
            if(i%3==0){//添加父类
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(llParams);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if(mJudgeOptionIndex.length > 3){
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                }
                tvContent = new TextView(getContext());
                linearLayout.addView(tvContent);
                mLl.addView(linearLayout);
            }else{
                tvContent = new TextView(getContext());
                linearLayout.addView(tvContent);
            }
            // Each cell is tagged with its option label so getAnswer accepts it. Every cell, the
            // first in a row included, gets the left margin, and all start in the grey unselected
            // look.
            tvContent.setOnClickListener(optionClickListener);
            tvContent.setTag(mJudgeOptionIndex[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
            params.setMargins(mOptionMargin, 0, 0, 0);
            tvContent.setLayoutParams(params);

            tvContent.setTextSize(16);
            tvContent.setText(mJudgeOptionIndex[i]);
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            tvContent.setTextColor(getResources().getColor(R.color.color_text));
        }
    }

    /**
     * 填充总结后的数据
     */
    private void inflateActiveAnswer(){
        // Clears the container first so a repeated update replaces the summary instead of stacking
        // it. The header joins mRightAnswerArray with "、", so {"A","B"} gives "正确答案: A、B".
        mLl.removeAllViews();
        StringBuilder builder = new StringBuilder("正确答案: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            builder.append(mRightAnswerArray[i]);
            if(i+1 < mRightAnswerArray.length){
                builder.append("、");
            }
        }
        mRightAnswer.setVisibility(View.VISIBLE);
        mRightAnswer.setText(builder.toString());
        // An empty user answer means the question was not answered: the grid is hidden and a
        // message is shown instead of coloured options.
        if(TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())){
            mLl.setVisibility(View.GONE);
            mTvMsg.setVisibility(View.VISIBLE);
            mTvMsg.setText("没做这题");
        }else{
            // Computed once for the whole grid, so every option the user picked gets the same
            // colour: green when isAllRight returns true, red otherwise.
            boolean allRight = isAllRight(mUserAnswerArray, mRightAnswerArray);

            LinearLayout linearLayout = null;
            for (int i = 0; i < mJudgeOptionIndex.length; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, mOptionWidth);
                TextView tvContent;
                if(i%3==0){//添加父类
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout = new LinearLayout(getContext());
                    linearLayout.setLayoutParams(llParams);
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    if(mJudgeOptionIndex.length > 3){
                        linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                    }
                    tvContent = new TextView(getContext());
                    linearLayout.addView(tvContent);
                    mLl.addView(linearLayout);
                }else{
                    // Only cells after the first in a row get the left margin, and no cell has a
                    // click listener, so the summary cannot be changed.
                    params.setMargins(mOptionMargin, 0, 0, 0);
                    tvContent = new TextView(getContext());
                    linearLayout.addView(tvContent);
                }
                tvContent.setLayoutParams(params);
                tvContent.setTextSize(16);
                tvContent.setText(mJudgeOptionIndex[i]);
                tvContent.setGravity(Gravity.CENTER);
                // Options for which isContentOption matches the user's answers get white text on
                // green or red; all others keep the grey look.
                if(isContentOption(mJudgeOptionIndex[i], mUserAnswerArray)){
                    tvContent.setTextColor(getResources().getColor(R.color.color_white));
                    if(allRight) {
                        tvContent.setBackgroundResource(selectBackgroundResource);
                    }else{
                        tvContent.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                    }

                }else{
                    tvContent.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
                    tvContent.setTextColor(getResources().getColor(R.color.color_text));
                }
            }
        }
    }

    /**
     * 填充投票的总结数据
     */
    private void inflateActiveVoteAnswer(){
        // Same header as inflateActiveAnswer. Then answerNum has brackets, double quotes and
        // spaces stripped and is split on commas, so results[i] is the count for option i.
        mLl.removeAllViews();
        StringBuilder builder = new StringBuilder("正确答案: ");
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            builder.append(mRightAnswerArray[i]);
            if(i+1 < mRightAnswerArray.length){
                builder.append("、");
            }
        }
        mRightAnswer.setVisibility(View.VISIBLE);
        mRightAnswer.setText(builder.toString());
        String answerNum = mSheerDataEntity.getAnswerNum();
        // Example: ["3", "", "1"] becomes 3,,1 and splits to {"3","","1"}, while ["3", ""] becomes
        // 3, and split drops the trailing empty string, leaving {"3"}.
        answerNum = answerNum.replaceAll("\\[","");
        answerNum = answerNum.replaceAll("\\]","");
        answerNum = answerNum.replaceAll("\"","");
        answerNum = answerNum.replaceAll(" ","");
        String[] results = answerNum.split(",");
        boolean allRight = isAllRight(mUserAnswerArray, mRightAnswerArray);
        LinearLayout linearLayout = null;
        // Vote cells are inflated from holder_class_active_answer_vote, four per row (i % 4 == 0
        // starts a row). Each is as wide as an option cell, with its height wrapping the label and
        // count. Bottom padding still applies when there are more than three options.
        for (int i = 0; i < mJudgeOptionIndex.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mOptionWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tvOption, tvContent;
            if(i % 4 == 0){//添加父类
                linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if(mJudgeOptionIndex.length > 3){
                    linearLayout.setPadding(0, 0, 0, mOptionLinePadding);
                }
                View inflate = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                tvOption = (TextView)inflate.findViewById(R.id.tv_option);
                tvContent = (TextView)inflate.findViewById(R.id.tv_percent);

                inflate.setLayoutParams(params);
                linearLayout.addView(inflate);
                mLl.addView(linearLayout);
            }else{
                params.setMargins(mOptionMargin, 0, 0, 0);

                View inflate = View.inflate(getContext(), R.layout.holder_class_active_answer_vote, null);
                tvOption = (TextView)inflate.findViewById(R.id.tv_option);
                tvContent = (TextView)inflate.findViewById(R.id.tv_percent);

                inflate.setLayoutParams(params);
                linearLayout.addView(inflate);
            }
            tvOption.setTextSize(16);
            tvOption.setGravity(Gravity.CENTER);
            tvOption.setText(mJudgeOptionIndex[i]);
            // Missing and empty counts both show "0票", so results {"3"} shows 3 votes for the
            // first option and 0 for every later one.
            if(i >= results.length){
                tvContent.setText("0票");
            }else if(TextUtils.isEmpty(results[i])){
                tvContent.setText("0票");
            }else{
                tvContent.setText(results[i]+"票");
            }

            // Uses the same colouring rule as the summary grid, applied to the option label only;
            // the count text keeps the style from the layout.
            if(isContentOption(mJudgeOptionIndex[i], mUserAnswerArray)){
                tvOption.setTextColor(getResources().getColor(R.color.color_white));
                if(allRight) {
                    tvOption.setBackgroundResource(selectBackgroundResource);
                }else{
                    tvOption.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                }

            }else{
                tvOption.setTextColor(getResources().getColor(R.color.color_text));
                tvOption.setBackgroundResource(R.drawable.shape_bg_gray_ededed_oval);
            }
        }
    }
}
