/*
 * Binds practice-detail sections to list rows: a numbered question-type label, an optional
 * attachment (audio player, video player or text) in fl_att, and an answer sheet in fl_answer.
 * Answer sheets are built lazily and cached by adapter position in answerViews, so a rebound row
 * gets back the same sheet instance rather than a new one. Each sheet is configured through
 * getAnswerSheerDataEntity from the section's first topic plus the plan, practice and chapter ids
 * and topic count given to the constructor. Audio players report themselves through a callback
 * that records the player and its row, letting getAudioPlayer hand back that instance when the row
 * is bound again.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.cusview.answersheerview.AnswerSheerViewFactory;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.ListAudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows each show one section; the answer sheets it builds are reachable through
 * getAnswerViews.
 */
public class StuChapterAttendItemAdapter extends BaseQuickAdapter<PracticeDetailSectionEntity,
        BaseViewHolder>{
    /**
     * Compared case-insensitively with the Reading type string to pick the scene type written into
     * every sheet's data, so it must be non-null before the first bind.
     */
    private String mShowType;
    private String mPracticePlanId;
    private String mPracticeId;
    private String mPracticeChapterId;
    /**
     * Total topic count for the chapter, copied unchanged into each sheet's data.
     */
    private int mChapterTopicCount;

    private  NiceVideoPlayer mAudioPlayer;
    private  NiceVideoPlayer mVideoPlayer;
    /**
     * Starts at -1, which matches no adapter position, so no audio player is reused until the
     * controller callback has fired at least once.
     */
    private  int mPlayerPosition = -1;
    public StuChapterAttendItemAdapter(@Nullable List<PracticeDetailSectionEntity> data,String showType,String planId,String practiceId,String chapterId,int count) {
        super(R.layout.holder_practice_detail_item, data);
        mShowType = showType;
        mPracticePlanId = planId;
        mPracticeId = practiceId;
        mPracticeChapterId = chapterId;
        mChapterTopicCount = count;
    }
    /**
     * Element i is the sheet for row i; getAnswerView only appends, and this class removes nothing
     * from it.
     */
    private List<AnswerSheerView>  answerViews = new ArrayList<AnswerSheerView>();
    /**
     * Invoked by ListAudioPlayerController with the player and the row position passed to
     * setNiceVideoPlayerCallBack, so the two fields always change together.
     */
    private ListAudioPlayerController.NiceVideoPlayerCallBack niceVideoPlayerCallBack = new ListAudioPlayerController.NiceVideoPlayerCallBack() {
        @Override
        public void callBackNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer, int position) {
              mAudioPlayer = niceVideoPlayer;
              mPlayerPosition = position;
        }
    };
    /**
     * Returns the live list, so callers see sheets in row order and any sheet built later.
     */
    public List<AnswerSheerView> getAnswerViews() {
        return answerViews;
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeDetailSectionEntity item) {
        // Only the first topic of a section is shown; a section with an empty topic list makes
        // get(0) throw IndexOutOfBoundsException.
        ResourceTopicEntity topicEntity = item.getPracticeTopicList().get(0);
        // Label is the 1-based row number plus the type name, e.g. position 0 gives "1." followed
        // by the name; the click registration lets the adapter's child-click listener receive taps
        // on the answer frame.
        FrameLayout frameLayoutAnswer =  helper.setText(R.id.tv_question_type,helper.getAdapterPosition()+1+"."+ QuestionType.getStringCn(topicEntity.getType()))
                .addOnClickListener(R.id.fl_answer)
                .getView(R.id.fl_answer);
        FrameLayout frameLayoutAtt = helper.getView(R.id.fl_att);
        // Cleared first because a recycled holder may still contain the previous row's attachment.
        frameLayoutAtt.removeAllViews();
        if (item.getPracticeAttVo() != null) {
            frameLayoutAtt.setVisibility(View.VISIBLE);
            frameLayoutAtt.addView(getAttView(helper.getAdapterPosition(),item.getPracticeAttVo()));
        }else {
            frameLayoutAtt.setVisibility(View.GONE);
        }

        // A cached sheet may belong to another frame; getAnswerView detaches it first, because
        // addView throws if the child already has a parent.
        frameLayoutAnswer.removeAllViews();
        frameLayoutAnswer.addView(getAnswerView(helper.getAdapterPosition(),topicEntity));
    }

    /**
     * On a cache hit the stored sheet is detached and returned, keeping its state; otherwise
     * missing sheets up to index are created in order.
     */
    private View getAnswerView(int index, ResourceTopicEntity topicEntity){
        if (answerViews.size() > index) {
            View childView = answerViews.get(index);
            ViewParent viewParent = childView.getParent();
            if (viewParent != null) {
                ViewGroup vg = (ViewGroup) childView.getParent();
                vg.removeView(childView);
            }
            return childView;
        }else {
            // Sheets for earlier rows not yet bound are built first, so the new sheet lands at index.
            while (answerViews.size() < index) {
                // Example: with 2 cached sheets and index 5, rows 2, 3 and 4 are built from
                // getData, then the sheet for row 5 is appended at index 5.
                ResourceTopicEntity earlierTopic = getData().get(answerViews.size()).getPracticeTopicList().get(0);
                AnswerSheerView earlierView = AnswerSheerViewFactory.getAnswerSheer(earlierTopic.getType(), mContext);
                earlierView.setAnswerSheerDataEntity(getAnswerSheerDataEntity(earlierTopic, answerViews.size()));
                answerViews.add(earlierView);
            }
            AnswerSheerView answerSheerView = AnswerSheerViewFactory.getAnswerSheer(topicEntity.getType(), mContext);
            answerSheerView.setAnswerSheerDataEntity(getAnswerSheerDataEntity(topicEntity,index));
            answerViews.add(answerSheerView);
            return answerSheerView;
        }
    }


    /**
     * Rebuilds the data for an already created sheet; for a position not yet bound it does
     * nothing, and the sheet picks up the topic when first built.
     */
    public void upDataAnswerView(int position, ResourceTopicEntity topicEntity){
        if (answerViews.size() > position) {
            answerViews.get(position).upDataAnswerSheerDataEntity(getAnswerSheerDataEntity(topicEntity,position));
        }
    }


    /**
     * Side effect: a topic without a user answer gets an empty UserAnswerEntity attached, so later
     * reads of getUserAnswerVo on it are non-null.
     */
    private AnswerSheerDataEntity getAnswerSheerDataEntity(ResourceTopicEntity topicEntity,int position){
        AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
        answerSheerDataEntity.setNeedSaveCache(true);
        answerSheerDataEntity.setTopicType(topicEntity.getType());
        answerSheerDataEntity.setTopic(topicEntity.getTopic());
        answerSheerDataEntity.setRightAnswer(topicEntity.getRightAnswer());
        answerSheerDataEntity.setOption(topicEntity.getAnswer());
        answerSheerDataEntity.setPracticeSectionTopicRelId(topicEntity.getPracticeSectionTopicRelId());

        answerSheerDataEntity.setPracticePlanId(mPracticePlanId);
        answerSheerDataEntity.setPracticeId(mPracticeId);
        answerSheerDataEntity.setPracticeChapterId(mPracticeChapterId);
        answerSheerDataEntity.setTopicId(topicEntity.getPracticeSectionTopicRelId());
        answerSheerDataEntity.setChapterTopicCount(mChapterTopicCount);
        // Stored 1-based, so position 3 becomes topic index 4.
        answerSheerDataEntity.setTopicIndex(position+1);
        answerSheerDataEntity.setCacheEntity(topicEntity.getCacheEntity());
        if (mShowType.equalsIgnoreCase(HomeWorkType.Reading.getTypeString())){
            answerSheerDataEntity.setSceneType("scene_type_reading");
        }else {
            answerSheerDataEntity.setSceneType("scene_type_homework");
        }
        if(null == topicEntity.getUserAnswerVo()){
            topicEntity.setUserAnswerVo(new UserAnswerEntity());
        }
        answerSheerDataEntity.setUserAnswer(topicEntity.getUserAnswerVo().getAnswer());
        answerSheerDataEntity.setSceneSonType("scene_son_type_normal");
        answerSheerDataEntity.setEditable(true);
        return answerSheerDataEntity;
    }

    /**
     * Audio types and VIDEO get players; IMAGE, TXT, TEXT and any other type fall through to a
     * TextView showing getTxtEn.
     */
    private View getAttView(int position,ResourceAttEntity attEntity){
        switch (attEntity.getType()) {
            case "AUDIO":
            case "AUDIOTXT":
                return getAudioPlayer(attEntity.getFilePath(),position);
            case "VIDEO":
                return getVideoPlayer(attEntity.getFilePath(),position);
            case "IMAGE":
            case "TXT":
            case "TEXT":
            default:
                TextView textView = new TextView(mContext);
                textView.setText(attEntity.getTxtEn());
                return textView;
        }
    }

    private NiceVideoPlayer getAudioPlayer(String url, int position) {
        // Reuse the player the controller last reported for this position
        if (position == mPlayerPosition) {
            // The reused player may still sit in the frame of the holder that showed it before, so
            // it is detached before being returned.
            ViewParent playerParent = mAudioPlayer.getParent();
            if (playerParent != null) {
                ((ViewGroup) playerParent).removeView(mAudioPlayer);
            }
            return mAudioPlayer;
        }
        NiceVideoPlayer videoPlayer = new NiceVideoPlayer(mContext);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        videoPlayer.setBackground(R.drawable.bg_white_shadow);
        videoPlayer.setUp(url, null);
        ListAudioPlayerController controller = new ListAudioPlayerController(mContext);
        videoPlayer.setController(controller);
        controller.setBackground(R.drawable.shape_audio_play_rectangle);
        // Passing the row lets the callback record which position this player belongs to.
        controller.setNiceVideoPlayerCallBack(niceVideoPlayerCallBack,position);
        return videoPlayer;
    }

    /**
     * Builds a new player with a portrait controller each bind unless mVideoPlayer is set and the
     * position matches.
     */
    private NiceVideoPlayer getVideoPlayer(String url,int position){
        if (position == mPlayerPosition && mVideoPlayer != null) {
            return mVideoPlayer;
        }
        NiceVideoPlayer videoPlayer = new NiceVideoPlayer(mContext);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        videoPlayer.setUp(url, null);
        DoWorkVideoPlayerController controller = new DoWorkVideoPlayerController( mContext,"PORTRAIT");
        videoPlayer.setController(controller);
        return videoPlayer;
    }
}
