/*
 * Shows a translation question on an answer sheet and reports what the user answered.
 * initSheerView looks up the child views once. onSetAnswerSheerDataEntity then picks a layout by
 * scene type, and onUpDataAnswerSheerDataEntity refreshes the answer text and may write it to the
 * topic answer cache. Rendering and caching read the inherited mSheerDataEntity, not the argument
 * passed in, so that field must already hold the data. It inflates the same layout as the write
 * view, but tags answers TRANSLATE, and in editable mode it hides the check marker and sets the
 * look-all label.
 */
package com.jalvolix.cusview.answersheerview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;

public class AnswerSheerViewTranslate extends AnswerSheerView{

    /**
     * These views stay null until initSheerView runs, and every inflate helper dereferences them,
     * so the view lookup must come before any data callback.
     */
    private TextView mTopic;
    private TextView mContent;
    private TextView mLookAll;
    private View mNeedCheck;
    private View vLine;

    public AnswerSheerViewTranslate(Context context) {
        this(context, null);
    }

    public AnswerSheerViewTranslate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerViewTranslate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initSheerView(View sheerView) {
        mTopic = (TextView) sheerView.findViewById(R.id.tv_topic);
        mContent = (TextView) sheerView.findViewById(R.id.tv_content);
        mLookAll = (TextView) sheerView.findViewById(R.id.tv_look_all);
        mNeedCheck = sheerView.findViewById(R.id.tv_need_check);
        vLine = sheerView.findViewById(R.id.view_line);
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_answer_sheer_view_write;
    }

    /**
     * This tag goes into each answer and each new cache entry, and inflateNormalEditable compares
     * it with the cached type, so an answer cached for another question type is not restored here.
     */
    @Override
    public String getQuestionType() {
        return "TRANSLATE";
    }

    /**
     * Always returns a new object carrying the type tag; when no data entity is set yet, its id
     * and answer are left unset.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        AnswerSheerAnswer answerSheerAnswer = new AnswerSheerAnswer(getQuestionType());
        if(mSheerDataEntity!=null){
            answerSheerAnswer.setPracticeSectionTopicRelId(mSheerDataEntity.getPracticeSectionTopicRelId());
            answerSheerAnswer.setAnswer(mSheerDataEntity.getUserAnswer());
        }
        return answerSheerAnswer;
    }

    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity answerSheerDataEntity) {
        // Scene type picks the layout: active changes nothing, reading and homework split on
        // editability, grade shows history, grade table acts only for a teacher's homework view,
        // and any other value falls back to the read-only layout.
        String SceneType = answerSheerDataEntity.getSceneType();
        switch (SceneType){
            case "scene_type_active":
                break;
            case "scene_type_reading":
            case "scene_type_homework":
                if(answerSheerDataEntity.isEditable()){
                    inflateNormalEditable();
                }else{
                    inflateNormalAnswer();
                }
                break;
            case "scene_type_grade":
                inflateGradeHistory();
                break;
            case "scene_type_grade_table":
                String son_type = answerSheerDataEntity.getSceneSonType();
                if(son_type.equals("scene_son_type_reading")){

                }else if(son_type.equals("scene_son_type_homework")){
                    // In the homework grade table, a non-teacher gets no view changes at all.
                    if(UserInfoUtils.isTeacher()){
                        inflateGradeTableHomeWorkByTec();
                    }
                }
                break;

            default:
                inflateNormalAnswer();
                break;
        }
    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity answerSheerDataEntity) {
        // TextUtils.isEmpty is true for null and for an empty string, so an answer that was
        // cleared collapses the content row instead of showing a blank line.
        if(TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())){
            mContent.setVisibility(GONE);
        }else{
            mContent.setVisibility(VISIBLE);
            mContent.setText(mSheerDataEntity.getUserAnswer());
        }
        // Only entities flagged for caching are written, so views that merely display an answer
        // leave the cache untouched.
        if(mSheerDataEntity.isNeedSaveCache()){
            saveCache();
        }
    }

    private void saveCache(){
        // Entries are keyed by plan, practice, chapter and topic id; an empty answer stores null
        // under that key, otherwise an entry with rel id, topic index, type tag and answer.
        if(TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())){
            TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(),mSheerDataEntity.getPracticeId(),mSheerDataEntity.getPracticeChapterId(),mSheerDataEntity.getTopicId(),null);
        }else{
            TopicAnswerCacheUtils.TopicAnswerCacheEntity topicAnswerCacheEntity = new TopicAnswerCacheUtils.TopicAnswerCacheEntity();
            topicAnswerCacheEntity.setPracticeSectionTopicRelId(mSheerDataEntity.getPracticeSectionTopicRelId());
            topicAnswerCacheEntity.setTopicIndex(mSheerDataEntity.getTopicIndex());
            topicAnswerCacheEntity.setType(getQuestionType());
            topicAnswerCacheEntity.setAnswer(mSheerDataEntity.getUserAnswer());
            TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(),mSheerDataEntity.getPracticeId(),mSheerDataEntity.getPracticeChapterId(),mSheerDataEntity.getTopicId(),topicAnswerCacheEntity);
        }
    }

    private void inflateNormalEditable(){
        mNeedCheck.setVisibility(GONE);
        // The label is set only in editable mode; the other layouts either hide this view or keep
        // the layout's own text.
        mLookAll.setText("点击翻译");
        if(TextUtils.isEmpty(mSheerDataEntity.getTopic())){
            mTopic.setVisibility(View.GONE);
        }else{
            mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getTopic()));
        }
        // A cached answer is restored only if it exists, its type equals TRANSLATE and its text is
        // non-empty; a cached entry of type WRITE, for example, is skipped.
        if(mSheerDataEntity.getCacheEntity()!=null){
            if(mSheerDataEntity.getCacheEntity().getType().equals(getQuestionType())){
                if(!TextUtils.isEmpty(mSheerDataEntity.getCacheEntity().getAnswer())){
                    mContent.setText(mSheerDataEntity.getCacheEntity().getAnswer());
                }
            }
        }
    }

    private void inflateNormalAnswer(){
        if(TextUtils.isEmpty(mSheerDataEntity.getTopic())){
            mTopic.setVisibility(View.GONE);
        }else{
            mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getTopic()));
        }
        // The read-only layout shows only the topic; content and the look-all view are hidden.
        mContent.setVisibility(GONE);
        mLookAll.setVisibility(View.GONE);
    }

    private void inflateGradeHistory(){
        if(TextUtils.isEmpty(mSheerDataEntity.getTopic())){
            mTopic.setVisibility(View.GONE);
        }else{
            mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getTopic()));
        }
        if(TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())){
            // With no answer, a fixed notice is shown instead, colored in the main blue over its
            // whole span from 0 to its length, and the look-all view is hidden since there is
            // nothing to expand.
            SpannableString ss = new SpannableString("偷懒，没做这题");
            ForegroundColorSpan color = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_main_blue));
            ss.setSpan(color,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.setText(ss);
            mLookAll.setVisibility(View.GONE);
        }else{
            mContent.setText(mSheerDataEntity.getUserAnswer());
        }
    }

    private void inflateGradeTableHomeWorkByTec(){
        // For a teacher's grade table the topic and divider are hidden, leaving only the student's
        // answer or the notice, which here starts with TA.
        mTopic.setVisibility(View.GONE);
        vLine.setVisibility(GONE);
        if(TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())){
            SpannableString ss = new SpannableString("TA偷懒，没做这题");
            ForegroundColorSpan color = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_main_blue));
            ss.setSpan(color,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.setText(ss);
            mLookAll.setVisibility(View.GONE);
        }else{
            mContent.setText(mSheerDataEntity.getUserAnswer());
        }
    }

}
