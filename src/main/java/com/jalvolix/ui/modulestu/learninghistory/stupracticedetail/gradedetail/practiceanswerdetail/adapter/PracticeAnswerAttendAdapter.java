/*
 * Binds each practice section to a row that shows the read-only answer sheet of its first topic
 * and, when the section has an attachment, an audio player, video player or text view above it.
 * convert fills both frames. getAnswerView keeps one sheet per adapter position in answerViews,
 * keyed by the topic object stored in the view's tag. getAttView picks the attachment view by
 * type. The audio controller's callback records which player and position started, so rebinding
 * that position hands back the same player instead of a new one.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.cusview.answersheerview.AnswerSheerViewFactory;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.ListAudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class PracticeAnswerAttendAdapter extends BaseQuickAdapter<PracticeDetailSectionEntity, BaseViewHolder> {


    private String mShowType;

    /**
     * Answer-sheet views, looked up by adapter position. A position reuses the entry at its index
     * when it was built for the same topic. Otherwise a new view is built and stored at that index,
     * so each view is built once and keeps its state when rows are recycled.
     */
    private List<AnswerSheerView> answerViews;

    /**
     * 记录正在播放的audio position
     */
    private int mPlayerPosition = -1;
    /**
     * 记录audioPlayer
     */
    private NiceVideoPlayer mAudioPlayer;
    private NiceVideoPlayer mVideoPlayer;


    /**
     * Every row inflates holder_practice_detail_item, and the sheet cache starts empty and grows
     * as positions are bound.
     */
    public PracticeAnswerAttendAdapter( @Nullable List<PracticeDetailSectionEntity> data, String showType) {
        super(R.layout.holder_practice_detail_item, data);
        mShowType = showType;
        answerViews = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeDetailSectionEntity item) {


        // Only the first topic of the section is shown, so each section must hold at least one
        // topic; an empty list throws IndexOutOfBoundsException here.
        ResourceTopicEntity entity = item.getPracticeTopicList().get(0);



        // The number is computed before concatenation, so position 2 with its type name gives "3."
        // followed by that name; clicks on fl_answer go to the adapter's child-click listener.
        final FrameLayout flAnswer = helper.setText(R.id.tv_question_type, helper.getAdapterPosition() + 1 + "." + QuestionType.getStringCn(entity.getType()))
                .addOnClickListener(R.id.fl_answer)
                .getView(R.id.fl_answer);

        final FrameLayout flAtt = helper.getView(R.id.fl_att);

        // Rows are recycled, so the previous row's attachment view must be cleared first or views
        // would stack in the frame.
        flAtt.removeAllViews();

        if (item.getPracticeAttVo() != null) {
            flAtt.setVisibility(View.VISIBLE);

            // The adapter position is passed so getAudioPlayer can match it against the position
            // recorded as playing.
            flAtt.addView(getAttView(helper.getAdapterPosition(),item.getPracticeAttVo()));
        }else {

            flAtt.setVisibility(View.GONE);

        }

        // Clearing first keeps a recycled row from holding the previous position's sheet next to
        // the new one.
        flAnswer.removeAllViews();

        flAnswer.addView(getAnswerView(helper.getAdapterPosition(),entity));




    }


    private View getAnswerView(int position, ResourceTopicEntity item){

        // Pads with nulls so set(position) below is valid; with an empty list and position 2,
        // three nulls are added.
        while (answerViews.size() <= position) {
            answerViews.add(null);
        }
        // The match uses ==, so a sheet is reused only for the same topic instance; a refreshed
        // list with equal but new objects rebuilds every sheet.
        if (answerViews.get(position) != null && answerViews.get(position).getTag(R.id.fl_answer) == item){
            View view = answerViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);// 因为缓存的view都已经attach了父View，所以这里要先移除
            }
            return view;
        }else {
            AnswerSheerView answerSheer = AnswerSheerViewFactory.getAnswerSheer(item.getType(), mContext);

            AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
            answerSheerDataEntity.setTopicType(item.getType());
            answerSheerDataEntity.setPracticeSectionTopicRelId(item.getPracticeSectionTopicRelId());
            // Every sheet gets the fixed scene type "scene_type_grade" and, further down, editable
            // false.
            answerSheerDataEntity.setSceneType("scene_type_grade");
            answerSheerDataEntity.setIsTeacherCheck(item.getIsTeacherCheck());
            answerSheerDataEntity.setRightAnswer(item.getRightAnswer());

            // For AUDIO and READ, the user answer's answer field goes in as the file path and its
            // text field as the user answer, along with the scores and duration. Other types pass
            // the topic content and the answer's answer field, with the topic's own answer as
            // options. Both branches need getUserAnswerVo() to be non-null.
            if ((item.getType().equals("AUDIO") || item.getType().equals("READ"))){
                answerSheerDataEntity.setFilePath(item.getUserAnswerVo().getAnswer());
                answerSheerDataEntity.setScore(item.getUserAnswerVo().getScore());
                answerSheerDataEntity.setFluentScore(item.getUserAnswerVo().getFluentScore());
                answerSheerDataEntity.setFullScore(item.getUserAnswerVo().getFullScore());
                answerSheerDataEntity.setCompleteScore(item.getUserAnswerVo().getCompleteScore());
                answerSheerDataEntity.setTimeLong(item.getUserAnswerVo().getTimeLong());

                answerSheerDataEntity.setUserAnswer(item.getUserAnswerVo().getText());
            }else {

                answerSheerDataEntity.setTopic(item.getTopic());
                answerSheerDataEntity.setTopicId(item.getTopicId());

                answerSheerDataEntity.setUserAnswer(item.getUserAnswerVo().getAnswer());
                answerSheerDataEntity.setOption(item.getAnswer());

            }

            answerSheerDataEntity.setEditable(false);

            answerSheer.setAnswerSheerDataEntity(answerSheerDataEntity);

            // The tag holds the topic so a later bind can tell whether the cached sheet still
            // belongs to it.
            answerSheer.setTag(R.id.fl_answer, item);
            answerViews.set(position, answerSheer);

            return answerSheer;

        }


    }


    private View getAttView(int position,ResourceAttEntity entity){
        // A String switch throws NullPointerException on a null type. AUDIO and AUDIOTXT share the
        // audio player. IMAGE, TXT, TEXT and any unknown type fall through to a TextView showing
        // getTxtEn.
        switch (entity.getType()){
            case "AUDIO":
            case "AUDIOTXT":
                return getAudioPlayer(entity.getFilePath(),position);
            case "VIDEO":
                return getVideoPlayer(entity.getFilePath(),position);
            case "IMAGE":
            case "TXT":
            case "TEXT":
            default:
                TextView textView = new TextView(mContext);
                textView.setText(entity.getTxtEn());
                return textView;
        }
    }

    /**
     * audio
     */
    private NiceVideoPlayer getAudioPlayer(String audioUrl, int position) {
        // When this position is the one the callback recorded, the recorded player is detached and
        // returned, so it is not replaced by a new instance on rebind.
        if (position == mPlayerPosition) {
            if (mAudioPlayer.getParent() != null) {
                ((ViewGroup) mAudioPlayer.getParent()).removeView(mAudioPlayer);
            }
            return mAudioPlayer;
        }
        NiceVideoPlayer mNiceVideoAudioPlayer = new NiceVideoPlayer(mContext);
        mNiceVideoAudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        mNiceVideoAudioPlayer.setBackground(R.drawable.bg_white_shadow);
        mNiceVideoAudioPlayer.setUp(audioUrl, null);
        ListAudioPlayerController listAudioPlayerController = new ListAudioPlayerController(mContext);
        mNiceVideoAudioPlayer.setController(listAudioPlayerController);
        listAudioPlayerController.setBackground(R.drawable.shape_audio_play_rectangle);
        // Passing the position lets the controller report it back through niceVideoPlayerCallBack
        // together with this player.
        listAudioPlayerController.setNiceVideoPlayerCallBack(niceVideoPlayerCallBack, position);
        return mNiceVideoAudioPlayer;
    }

    /**
     * 播放时调用
     */
    private ListAudioPlayerController.NiceVideoPlayerCallBack niceVideoPlayerCallBack = new ListAudioPlayerController.NiceVideoPlayerCallBack() {
        @Override
        public void callBackNiceVideoPlayer(NiceVideoPlayer afterVideoPlayer, int afterPosition) {
            // These two fields are what getAudioPlayer compares against on the next bind of that
            // position.
            mAudioPlayer = afterVideoPlayer;
            mPlayerPosition = afterPosition;
        }
    };

    /**
     * video
     */
    private NiceVideoPlayer getVideoPlayer(String videoUrl, int position) {
        if (position == mPlayerPosition && mVideoPlayer != null) {
            return mVideoPlayer;
        }
        // In every other case a new portrait-controlled player is created for the URL.
        NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(mContext);
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        niceVideoPlayer.setUp(videoUrl, null);
        DoWorkVideoPlayerController controller = new DoWorkVideoPlayerController(mContext, "PORTRAIT");
        niceVideoPlayer.setController(controller);
        return niceVideoPlayer;
    }



}
