/*
 * Fill-in-the-blank answer sheet: once the base class has parsed the entity,
 * onSetAnswerSheerDataEntity picks a layout from the scene type and the editable flag. Editing
 * mode builds one EditText per right-answer segment, two to a row, and restores earlier input from
 * the cache entity. When the entity asks for it, editing mode also writes the joined text back to
 * TopicAnswerCacheUtils on every focus change. Display modes instead fill a FlowLayout, either
 * with the right answers or with each user answer colored against its right answer. getAnswer
 * joins the EditTexts with @#, so it only carries text after editing mode has run.
 */
package com.jalvolix.cusview.answersheerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.FlowLayout;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;

import jameson.io.library.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheerViewBlank extends AnswerSheerView  {

    private TextView mTopic;
    private LinearLayout mLl;
    private View vLine;

    //EditText焦点改变监听
    private View.OnFocusChangeListener onFocusChangeListener=new View.OnFocusChangeListener() {
        // Runs on both gaining and losing focus, since hasFocus is ignored. Each time, it rewrites
        // the whole question's cache entry from all EditTexts, not just from v.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // 数据变动  是 + 数据  不是 + null
            StringBuilder answer=new StringBuilder();
            // Joins every field with @# even when a field is empty, so "cat", "", "dog" gives
            // "cat@#@#dog" and each answer keeps its blank's position. allEmpty records whether
            // any field has text.
            boolean allEmpty=true;
            for (int i = 0; i < mEditTextList.size(); i++) {
                answer.append(mEditTextList.get(i).getText().toString());
                if (mEditTextList.get(i).getText().length()>0){
                    allEmpty=false;
                }

                if (i!=mEditTextList.size()-1){//最后一道不分割
                    answer.append(BLANK_SPLIT);
                }
            }

            //填空空实体
            if (allEmpty){
                // When every field is empty, null is saved for this question's ids rather than a
                // string made only of separators.
                TopicAnswerCacheUtils.saveCache(
                        mSheerDataEntity.getPracticePlanId(),//练习计划 “Id”
                        mSheerDataEntity.getPracticeId(),//练习 “Id”
                        mSheerDataEntity.getPracticeChapterId(),//章节 “Id”
                        mSheerDataEntity.getTopicId(),//题目 “Id”
                        null);
            }else {
                TopicAnswerCacheUtils.TopicAnswerCacheEntity entity=new TopicAnswerCacheUtils.TopicAnswerCacheEntity();
                entity.setPracticeSectionTopicRelId(mSheerDataEntity.getPracticeSectionTopicRelId());
                entity.setTopicIndex(mSheerDataEntity.getTopicIndex());
                // The type is stored as "BLANK", so the getType check in inflateNormalEditable
                // accepts this entry when restoring it.
                entity.setType(getQuestionType());
                entity.setAnswer(answer.toString());
                TopicAnswerCacheUtils.saveCache(
                        mSheerDataEntity.getPracticePlanId(),//练习计划 “Id”
                        mSheerDataEntity.getPracticeId(),//练习 “Id”
                        mSheerDataEntity.getPracticeChapterId(),//章节 “Id”
                        mSheerDataEntity.getTopicId(),//题目 “Id”
                        entity);
            }


        }
    };
    /**
     * Both the row bottom spacing and, through mOptionMargin, the gap between a row's two fields
     * are 20dp in pixels. Like the other initialized fields, these are set only after the base
     * constructor has run initSheerView.
     */
    private int mOptionLinePadding = UIUtils.dip2px(getContext(), 20);
    private int mOptionWidth = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.4F);
    private int mOptionMargin = mOptionLinePadding;
    /**
     * Only inflateNormalEditable adds to this list, while the focus listener and getAnswer both
     * read it. Outside editing mode it stays empty.
     */
    private List<EditText> mEditTextList = new ArrayList<>();

    public AnswerSheerViewBlank(Context context) {
        this(context,null);
    }

    public AnswerSheerViewBlank(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnswerSheerViewBlank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the base constructor before this class's field initializers run. These three
     * fields have no initializer, so the views found here are kept.
     */
    @Override
    protected void initSheerView(View rootView) {
        mTopic= (TextView) rootView.findViewById(R.id.tv_topic);
        vLine = rootView.findViewById(R.id.view_line);
        mLl= (LinearLayout) rootView.findViewById(R.id.ll_answer_sheer);
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_answer_sheer_view_blank;
    }

    @Override
    public String getQuestionType() {
        return "BLANK";
    }


    @Override
    public AnswerSheerAnswer getAnswer() {
        // The rel id falls back to "" when no entity has been set. The answer is set only if
        // editing fields exist.
        AnswerSheerAnswer answerSheerAnswer=new AnswerSheerAnswer(getQuestionType());
        answerSheerAnswer.setPracticeSectionTopicRelId(mSheerDataEntity==null?"":mSheerDataEntity.getPracticeSectionTopicRelId());

        if (!ArrayListUtils.isListEmpty(mEditTextList)){
            StringBuilder answers=new StringBuilder();
            // Uses the same @# join as the focus listener, so the returned value matches what was
            // cached: fields "cat" and "" give "cat@#".
            for (int i = 0; i < mEditTextList.size(); i++) {
                answers.append(mEditTextList.get(i).getText().toString());

                if (i!=mEditTextList.size()-1){//最后一道不分割
                    answers.append(BLANK_SPLIT);
                }
            }

            answerSheerAnswer.setAnswer(answers.toString());
        }

        return answerSheerAnswer;
    }

    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity holder) {

        String mSceneType=holder.getSceneType();
        // Each call appends to mLl, and in editing mode to mEditTextList, without clearing either.
        // SCENE_TYPE_NORMAL has no case of its own, so like unknown types it falls to the
        // read-only answer display.
        switch (mSceneType){
            case SCENE_TYPE_READING:
                if (holder.isEditable()){
                    inflateNormalEditable();
                }else{
                    inflateNormalAnswer();
                }
                break;
            case SCENE_TYPE_HOMEWORK:
                if (holder.isEditable()){
                    inflateNormalEditable();
                }else{
                    inflateNormalAnswer();
                }
                break;
            case SCENE_TYPE_GRADE_HISTORY:
                inflateGradeHistory();
                break;
            case SCENE_TYPE_GRADE_TABLE:
                String type=holder.getSceneSonType();
                // Grade-table sheets only show blanks for homework viewed by a teacher. The
                // reading sub-type, other sub-types and non-teachers all leave mLl empty.
                if (type.equals(SCENE_SON_TYPE_READING)){
                    //课外阅读不展示
                }else if (type.equals(SCENE_SON_TYPE_HOMEWORK)){
                    if (UserInfoUtils.isTeacher()){
                        inflateGradeTableHomeWorkByTec();
                    }
                }
                break;
            case SCENE_TYPE_ACTIVE:
                String mSceneSonType=holder.getSceneSonType();
                if (mSceneSonType.equals(SCENE_SON_TYPE_NORMAL)){
                    if (holder.isEditable()){
                        inflateActiveEditable();
                    }else{
                        inflateActiveRightAnswer();
                    }
                }else if (mSceneSonType.equals(SCENE_SON_TYPE_VOTE)) {
                    if (holder.isEditable()) {
                        inflateVoteEditable();
                    } else {
                        inflateVoteAnswer();
                    }
                }
                break;
            default:
                inflateNormalAnswer();
        }

    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity holder) {

    }

    /**
     * 普通答题类型(可编辑)
     */
    private void inflateNormalEditable() {
        mTopic.setText(WebviewUtils.getHtmlToString(mSheerDataEntity.getTopic()));


        //缓存数据读取
        String[] cacheDatas=null;
        // A cached answer is reused only if its type is "BLANK" and its text is non-empty. It is
        // split like a user answer, so "cat@#@#dog" gives {"cat","","dog"}, while "cat@#@#" gives
        // just {"cat"}.
        if (mSheerDataEntity.getCacheEntity()!=null&&mSheerDataEntity.getCacheEntity().getType().equals(getQuestionType())
                 &&!TextUtils.isEmpty(mSheerDataEntity.getCacheEntity().getAnswer())
                ){
            cacheDatas=getUserAnswerArr(mSheerDataEntity.getCacheEntity().getAnswer());
        }

        LinearLayout childLl=null;
        // The number of fields comes from the right answer, not from the cache. An empty right
        // answer still yields one field, because initData leaves {""}.
        for (int i = 0; i < mRightAnswerArray.length; i++) {
            EditText editText=null;
            // Even indexes start a new horizontal row with weightSum 2 and add its left field,
            // which has a right margin. Odd indexes add the right field to that same row. With
            // three blanks the rows are [0,1] and [2]; the lone field takes half the width and is
            // centered by the row's gravity.
            if (i%2==0){
                LinearLayout.LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0,mOptionLinePadding);

                childLl=new LinearLayout(getContext());
                childLl.setWeightSum(2);
                childLl.setLayoutParams(layoutParams);
                childLl.setGravity(Gravity.CENTER);
                childLl.setOrientation(LinearLayout.HORIZONTAL);

                editText=new EditText(getContext());
                LayoutParams editParams=new LayoutParams(0,UIUtils.dip2px(getContext(),40));
                editParams.setMargins(0,0,mOptionMargin,0);
                editParams.weight=1;
                editText.setLayoutParams(editParams);

                childLl.addView(editText);

                mLl.addView(childLl);
            }else{
                editText=new EditText(getContext());
                LayoutParams editParams=new LayoutParams(0,UIUtils.dip2px(getContext(),40));
                editParams.weight=1;
                editText.setLayoutParams(editParams);

                childLl.addView(editText);
            }

            editText.setTextSize(16);
            editText.setGravity(Gravity.CENTER);
            editText.setTextColor(getResources().getColor(R.color.color_text));
            editText.setBackgroundResource(R.drawable.shape_bg_white_stroke_gray_r3);
            mEditTextList.add(editText);


            // Cached text is applied by position. Fields past the end of cacheDatas, such as
            // trailing blanks dropped by split, stay empty.
            if (cacheDatas!=null&&i<cacheDatas.length){
                editText.setText(cacheDatas[i]);
            }

            // Without this listener nothing is written to the cache, though typed text can still
            // be read through getAnswer.
            if (mSheerDataEntity.isNeedSaveCache()){
                editText.setOnFocusChangeListener(onFocusChangeListener);
            }
        }


    }

    /**
     * 答案展示
     */
    private void inflateNormalAnswer() {
        // An empty topic hides the TextView instead of leaving a blank line.
        if (TextUtils.isEmpty(mSheerDataEntity.getTopic())){
            mTopic.setVisibility(GONE);
        }else{
            mTopic.setText(WebviewUtils.getHtmlToString(mSheerDataEntity.getTopic()));
        }


        LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FlowLayout flowLayout=new FlowLayout(getContext());
        flowLayout.setLayoutParams(layoutParams);

        // sp holds 5dp in pixels, so each right answer gets a 10dp left margin and a 5dp bottom
        // margin.
        int sp=UIUtils.dip2px(getContext(),5);

        for (int i = 0; i < mRightAnswerArray.length; i++) {
            ViewGroup.MarginLayoutParams textParams=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(sp*2, 0,0, sp);
            TextView textView=new TextView(getContext());
            textView.setLayoutParams(textParams);
            textView.setTextSize(16);
            // Shows only the right answers, one green text per @#-separated segment. User answers
            // do not appear in this mode.
            textView.setText(mRightAnswerArray[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.color_green_73EC7A));

            flowLayout.addView(textView);
        }

        mLl.addView(flowLayout);

    }

    /**
     * 练习成绩册
     */
    private void inflateGradeHistory() {
        if (TextUtils.isEmpty(mSheerDataEntity.getTopic())){
            mTopic.setVisibility(GONE);
        }else{
            mTopic.setText(WebviewUtils.getHtmlToString(mSheerDataEntity.getTopic()));
        }
        LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FlowLayout flowLayout=new FlowLayout(getContext());
        flowLayout.setLayoutParams(layoutParams);

        int sp=UIUtils.dip2px(getContext(),5);

        for (int i = 0; i < mRightAnswerArray.length; i++) {
            ViewGroup.MarginLayoutParams textParams=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(sp, 0,0, sp);

            // Each blank gets an inflated item showing the user answer next to the right answer in
            // parentheses.
            View rootView=View.inflate(getContext(), R.layout.holder_class_active_answer_blank,null);
            rootView.setLayoutParams(textParams);

            TextView tv_user_answer= (TextView) rootView.findViewById(R.id.tv_answer);
            TextView tv_right_answer= (TextView) rootView.findViewById(R.id.tv_right_answer);

            tv_right_answer.setText("("+mRightAnswerArray[i]+")");
            // User answers are matched by index and compared with equals, so the match is exact
            // and case-sensitive. With right {"cat","dog"} and user {"cat"}, blank 0 shows cat in
            // green and blank 1 shows 空 in red. User answers beyond the right-answer count are not
            // shown.
            if (i<mUserAnswerArray.length){
                String answer=mUserAnswerArray[i];// blank有答案且对应 填空题，有多个 有的对有的错
                tv_user_answer.setText(TextUtils.isEmpty(answer)?"空":answer);
                if (answer.equals(mRightAnswerArray[i])){
                    tv_user_answer.setTextColor(getResources().getColor(R.color.color_green_73EC7A));
                }else{
                    tv_user_answer.setTextColor(getResources().getColor(R.color.color_red_F85959));
                }
            }else{
                tv_user_answer.setText("空");
                tv_user_answer.setTextColor(getResources().getColor(R.color.color_red_F85959));
            }

            flowLayout.addView(rootView);
        }
        mLl.addView(flowLayout);
    }

    /**
     * 分层成绩册
     */
    private void inflateGradeTableHomeWorkByTec() {
        // Uses the same per-blank comparison as inflateGradeHistory, but hides the topic and the
        // divider line.
        mTopic.setVisibility(GONE);
        vLine.setVisibility(GONE);
        LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FlowLayout flowLayout=new FlowLayout(getContext());
        flowLayout.setLayoutParams(layoutParams);

        int sp=UIUtils.dip2px(getContext(),5);

        for (int i = 0; i < mRightAnswerArray.length; i++) {
            ViewGroup.MarginLayoutParams textParams=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(sp, 0,0, sp);

            View rootView=View.inflate(getContext(), R.layout.holder_class_active_answer_blank,null);
            rootView.setLayoutParams(textParams);

            TextView tv_user_answer= (TextView) rootView.findViewById(R.id.tv_answer);
            TextView tv_right_answer= (TextView) rootView.findViewById(R.id.tv_right_answer);

            tv_right_answer.setText("("+mRightAnswerArray[i]+")");
            if (i<mUserAnswerArray.length){
                String answer=mUserAnswerArray[i];// blank有答案且对应 填空题，有多个 有的对有的错
                tv_user_answer.setText(TextUtils.isEmpty(answer)?"空":answer);
                if (answer.equals(mRightAnswerArray[i])){
                    tv_user_answer.setTextColor(getResources().getColor(R.color.color_green_73EC7A));
                }else{
                    tv_user_answer.setTextColor(getResources().getColor(R.color.color_red_F85959));
                }
            }else{
                tv_user_answer.setText("空");
                tv_user_answer.setTextColor(getResources().getColor(R.color.color_red_F85959));
            }

            flowLayout.addView(rootView);
        }
        mLl.addView(flowLayout);

    }

    /**
     * 堂堂测-答题模式
     */
    private void inflateActiveEditable() {

    }

    /**
     * 堂堂测-答案模式
     */
    private void inflateActiveRightAnswer() {

    }


    /**
     * 投票-答题模式
     */
    private void inflateVoteEditable() {

    }

    /**
     * 投票-答案模式
     */
    private void inflateVoteAnswer() {

    }

}
