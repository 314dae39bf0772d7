/*
 * Renders one card per practice section from that section's first topic, with an optional
 * attachment shown above the read-only answer sheet. A VIDEO attachment gets a video player, AUDIO
 * and AUDIOTXT get an audio player, and every other type gets a text view of its English text.
 * Answer-sheet views are cached by adapter position as in the reading adapter. The audio player
 * that a controller last reported through the callback is handed back for its position, so
 * rebinding that row keeps the same player instance.
 */
package com.jalvolix.ui.module.gradetable.adapter;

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
import com.jalvolix.entity.enums.HomeWorkType;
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

public class GradeTableReadingAttAdapter extends BaseQuickAdapter<PracticeDetailSectionEntity, BaseViewHolder> {

    private boolean mIsTec;
    private NiceVideoPlayer mAudioPlayer;
    private NiceVideoPlayer mVideoPlayer;

    /**
     * Position whose audio player was reported by the callback, where -1 means none. It is paired
     * with mAudioPlayer.
     */
    private int mPlayerPosition = -1;
    private String mShowType;

    public GradeTableReadingAttAdapter(@Nullable List<PracticeDetailSectionEntity> data, String showType) {
        super(R.layout.holder_practice_detail_item, data);
        mShowType = showType;
    }

    /**
     * Index is the adapter position. Slots that have not been built yet hold null.
     * cleanAnswerViewCache must run when the data list changes.
     */
    private List<AnswerSheerView> answerViews = new ArrayList<>();

    public void cleanAnswerViewCache(){
        answerViews.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeDetailSectionEntity item) {
        // Only the first topic of a section is shown, so each section's topic list must be
        // non-empty.
        ResourceTopicEntity item2 = item.getPracticeTopicList().get(0);

        FrameLayout answerView = helper.setText(R.id.tv_question_type,
                (helper.getAdapterPosition() + 1) + "." + QuestionType.getStringCn(item2.getType()))
                .getView(R.id.fl_answer);

        FrameLayout attView = helper.getView(R.id.fl_att);
        // Cleared on every bind so a recycled holder never keeps the previous row's player. It is
        // hidden when the section has no attachment.
        attView.removeAllViews();
        if (item.getPracticeAttVo() != null) {
            attView.setVisibility(View.VISIBLE);
            attView.addView(getAttView(helper.getAdapterPosition(), item.getPracticeAttVo()));
        } else {
            attView.setVisibility(View.GONE);
        }

        answerView.removeAllViews();
        answerView.addView(getAnswerView(helper.getAdapterPosition(), item2));

    }

    private View getAnswerView(int adapterPosition, ResourceTopicEntity item) {

        // A reused view is detached from the frame of whichever holder showed it last, because a
        // view can have only one parent.
        if (answerViews.size() > adapterPosition && answerViews.get(adapterPosition) != null){
            View view = answerViews.get(adapterPosition);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        AnswerSheerView answerSheerView = AnswerSheerViewFactory.getAnswerSheer(item.getType(), mContext);
        AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
        answerSheerDataEntity.setTopic(item.getTopic());
        answerSheerDataEntity.setRightAnswer(item.getRightAnswer());
        answerSheerDataEntity.setOption(item.getAnswer());
        answerSheerDataEntity.setTopicType(item.getType());
        answerSheerDataEntity.setPracticeSectionTopicRelId(item.getPracticeSectionTopicRelId());
        answerSheerDataEntity.setSceneType("scene_type_grade_table");
        // The show type picks the reading sub-scene or the homework one.
        if (mShowType.equals(HomeWorkType.Reading.getTypeString())){
            answerSheerDataEntity.setSceneSonType("scene_son_type_reading");
        }else {
            answerSheerDataEntity.setSceneSonType("scene_son_type_homework");
        }
        answerSheerDataEntity.setIsTeacherCheck(item.getIsTeacherCheck());

        // All user-specific fields are read from getUserAnswerVo, so each topic needs one.
        answerSheerDataEntity.setFilePath(item.getUserAnswerVo().getAnswer());
        answerSheerDataEntity.setScore(item.getUserAnswerVo().getScore());
        answerSheerDataEntity.setFluentScore(item.getUserAnswerVo().getFluentScore());
        answerSheerDataEntity.setFullScore(item.getUserAnswerVo().getFullScore());
        answerSheerDataEntity.setCompleteScore(item.getUserAnswerVo().getCompleteScore());
        answerSheerDataEntity.setTimeLong(item.getUserAnswerVo().getTimeLong());
        answerSheerDataEntity.setUserAnswer(item.getUserAnswerVo().getText());
        answerSheerDataEntity.setEditable(false);

        answerSheerView.setAnswerSheerDataEntity(answerSheerDataEntity);
        // Pads with nulls up to the position so set does not go out of range. For example, size 1
        // and position 3 gives three nulls, then index 3 is set.
        while (answerViews.size() <= adapterPosition) {
            answerViews.add(null);
        }
        answerViews.set(adapterPosition, answerSheerView);
        return answerSheerView;
    }

    private View getAttView(int position, ResourceAttEntity resourceAttEntity) {
        // IMAGE, TEXT, TXT and unknown types all break out of the switch and fall through to the
        // text view below.
        switch (resourceAttEntity.getType()) {
            case "VIDEO":
                return getVideoPlayer(resourceAttEntity.getFilePath(), position);
            case "IMAGE":
                break;
            case "TEXT":
            case "TXT":
                break;
            case "AUDIO":
            case "AUDIOTXT":
                return getAudioPlayer(resourceAttEntity.getFilePath(), position);
            default:
                break;
        }
        TextView textView = new TextView(mContext);
        textView.setText(resourceAttEntity.getTxtEn());
        return textView;
    }

    private NiceVideoPlayer getAudioPlayer(String url, int position) {
        // Hands back the player registered through the callback when its row is rebound, detached
        // from its old frame first. mPlayerPosition only leaves -1 together with mAudioPlayer
        // being set, so the field is non-null here.
        if (position == mPlayerPosition) {
            if (mAudioPlayer.getParent() != null) {
                ((ViewGroup) mAudioPlayer.getParent()).removeView(mAudioPlayer);
            }
            return mAudioPlayer;
        }
        NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(mContext);
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        niceVideoPlayer.setBackground(R.drawable.bg_white_shadow);
        niceVideoPlayer.setUp(url, null);
        ListAudioPlayerController controller = new ListAudioPlayerController(mContext);
        niceVideoPlayer.setController(controller);
        controller.setBackground(R.drawable.shape_audio_play_rectangle);
        // The controller is given this position so it can report this player back through
        // niceVideoPlayerCallBack.
        controller.setNiceVideoPlayerCallBack(niceVideoPlayerCallBack, position);
        return niceVideoPlayer;
    }

    private NiceVideoPlayer getVideoPlayer(String url, int adapterPosition) {
        if (adapterPosition == mPlayerPosition && mVideoPlayer != null) {
            return mVideoPlayer;
        }
        NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(mContext);
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        niceVideoPlayer.setUp(url, null);
        DoWorkVideoPlayerController controller = new DoWorkVideoPlayerController(mContext, "PORTRAIT");
        niceVideoPlayer.setController(controller);
        return niceVideoPlayer;
    }

    /**
     * Records the player and position that a controller reports. From then on, getAudioPlayer
     * returns that instance for that row.
     */
    private ListAudioPlayerController.NiceVideoPlayerCallBack niceVideoPlayerCallBack =
            new ListAudioPlayerController.NiceVideoPlayerCallBack() {
                @Override
                public void callBackNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer, int adapterPosition) {
                    mAudioPlayer = niceVideoPlayer;
                    mPlayerPosition = adapterPosition;
                }
            };

}
