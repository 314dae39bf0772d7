/*
 * Fills a RecyclerView with one row per practice section, showing the section's attachment, if
 * any, in fl_att and an answer sheet for its first topic in fl_answer. convert hands the
 * attachment to getAttView, which routes audio types to getAudioPlayer, video to getVideoPlayer
 * and everything else to a TextView. convert also hands the topic to getAnswerView. Answer sheet
 * views are cached in answerViews by adapter position, and the audio player reported through
 * niceVideoPlayerCallBack is reused for its position, so both caches depend on positions staying
 * stable between binds.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment.adapter;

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
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.videoutils.DoWorkVideoPlayerController;
import com.jalvolix.videoutils.ListAudioPlayerController;
import com.jalvolix.videoutils.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class ChapterItemAttAdapter extends
    BaseQuickAdapter<PracticeDetailSectionEntity, BaseViewHolder> {

    private String mShowType;
    /**
     * Holds -1 until the audio controller reports a position through the callback; both player
     * getters compare it with the bound position.
     */
    private int mPlayerPosition = -1;
    private NiceVideoPlayer mVideoPlayer;
    private NiceVideoPlayer mAudioPlayer;
    // Remembers the audio player and the position it was started from
    private ListAudioPlayerController.NiceVideoPlayerCallBack niceVideoPlayerCallBack = new ListAudioPlayerController.NiceVideoPlayerCallBack() {
        @Override
        public void callBackNiceVideoPlayer(NiceVideoPlayer player, int position) {
            mAudioPlayer = player;
            mPlayerPosition = position;
        }
    };
    /**
     * Looked up by adapter position rather than by topic, so a row gets back whatever view sits at
     * its index.
     */
    private List<View> answerViews = new ArrayList<>();

    public ChapterItemAttAdapter(@Nullable List<PracticeDetailSectionEntity> data, String showType) {
        super(R.layout.holder_practice_detail_item, data);
        this.mShowType = showType;

    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeDetailSectionEntity item) {
        // The frame is cleared on every bind because the holder may be recycled from a row with an
        // attachment; a section without one only hides the frame.
        FrameLayout flAtt = helper.getView(R.id.fl_att);
        flAtt.removeAllViews();
        if (item.getPracticeAttVo() != null) {
            flAtt.setVisibility(View.VISIBLE);
            flAtt.addView(getAttView(helper.getAdapterPosition(), item.getPracticeAttVo()));
        } else {
            flAtt.setVisibility(View.GONE);
        }
        // A section with no topics still gets a row: its label is the position number plus a fixed
        // placeholder, and its answer view is a blank sheet made from an empty type.
        if (ArrayListUtils.isListEmpty(item.getPracticeTopicList())) {
            FrameLayout flanswer = helper.setText(R.id.tv_question_type,
                (helper.getAdapterPosition() + 1) + ".未知")
                .getView(R.id.fl_answer);
            flanswer.removeAllViews();
            flanswer.addView(getAnswerView(helper.getAdapterPosition(), null));
        } else {
            // Only the first topic is shown.
            ResourceTopicEntity resourceTopicEntity = item.getPracticeTopicList().get(0);
            FrameLayout flanswer = helper.setText(R.id.tv_question_type,
                (helper.getAdapterPosition() + 1) + "." + QuestionType.getStringCn(
                    resourceTopicEntity.getType()))
                .getView(R.id.fl_answer);
            flanswer.removeAllViews();
            flanswer.addView(getAnswerView(helper.getAdapterPosition(), resourceTopicEntity));
        }

    }

    private View getAnswerView(int position, ResourceTopicEntity item) {
        // Topic-less rows get a new view on every bind, stored at their own position so that the
        // index of later views is not shifted.
        if (item == null) {
            AnswerSheerView view = AnswerSheerViewFactory.getAnswerSheer("", mContext);
            if (answerViews.size() > position) {
                answerViews.set(position, view);
            } else {
                answerViews.add(view);
            }
            return view;
        }
        // A new view is appended, so its index equals position only when every earlier position
        // already has an entry, as happens when rows are first bound from the top down.
        if (answerViews.size() > position) {
            View view = answerViews.get(position);
            // Detached first because a View can have only one parent, and the row that last held
            // it may not have been rebound yet.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        } else {
            AnswerSheerView answerSheer1 = AnswerSheerViewFactory
                .getAnswerSheer(item.getType(), mContext);
            AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
            answerSheerDataEntity.setTopic(item.getTopic());
            answerSheerDataEntity.setRightAnswer(item.getRightAnswer());
            answerSheerDataEntity.setOption(item.getAnswer());
            answerSheerDataEntity.setTopicType(item.getType());
            answerSheerDataEntity.setPracticeSectionTopicRelId(item.getPracticeSectionTopicRelId());
            if (mShowType
                .equalsIgnoreCase(HomeWorkType.Reading.getTypeString())) {
                answerSheerDataEntity.setSceneType("scene_type_reading");
            } else {
                answerSheerDataEntity.setSceneType("scene_type_homework");
            }
            answerSheerDataEntity
                .setSceneSonType("scene_son_type_normal");
            answerSheer1.setAnswerSheerDataEntity(answerSheerDataEntity);
            answerViews.add(answerSheer1);
            return answerSheer1;
        }
    }

    private View getAttView(int position, ResourceAttEntity resourceAttEntity) {
        View view;
        // Switching on a String calls its hashCode, so a null type throws NullPointerException.
        // IMAGE, text and unknown types all end up as a TextView showing getTxtEn.
        switch (resourceAttEntity.getType()) {
            case "AUDIO":
            case "AUDIOTXT":
                view = getAudioPlayer(resourceAttEntity.getFilePath(), position);
                break;
            case "VIDEO":
                view = getVideoPlayer(resourceAttEntity.getFilePath(), position);
                break;
            case "IMAGE":
                view = new TextView(mContext);
                ((TextView) view).setText(resourceAttEntity.getTxtEn());
                break;
            case "TXT":
            case "TEXT":
                view = new TextView(mContext);
                ((TextView) view).setText(resourceAttEntity.getTxtEn());
                break;
            default:
                view = new TextView(mContext);
                ((TextView) view).setText(resourceAttEntity.getTxtEn());
                break;
        }
        return view;
    }

    private NiceVideoPlayer getAudioPlayer(String url, int position) {
        // Reuse applies only to the row whose controller reported back, so that one audio player
        // survives rebinding; it is detached from its old frame before being returned.
        if (position == mPlayerPosition) {
            if (mAudioPlayer.getParent() != null) {
                ((ViewGroup) mAudioPlayer.getParent()).removeView(mAudioPlayer);
            }
            return mAudioPlayer;
        }
        // Any other row gets a new IJK-backed player with a white shadow background on each bind.
        NiceVideoPlayer player = new NiceVideoPlayer(mContext);
        player.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        player.setBackground(R.drawable.bg_white_shadow);
        player.setUp(url, null);
        ListAudioPlayerController playerController = new ListAudioPlayerController(
            mContext);
        player.setController(playerController);
        playerController.setBackground(R.drawable.shape_audio_play_rectangle);
        // The callback receives a player and a position; once it stores them, later binds of that
        // same position return the stored player from the branch above.
        playerController.setNiceVideoPlayerCallBack(niceVideoPlayerCallBack, position);
        return player;
    }

    private NiceVideoPlayer getVideoPlayer(String url, int position) {
        // Video rows share mPlayerPosition with audio rows; otherwise a new player with a
        // portrait-mode controller is built on every bind.
        if (position == mPlayerPosition && mVideoPlayer != null) {
            return mVideoPlayer;
        }
        NiceVideoPlayer player = new NiceVideoPlayer(mContext);
        player.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        player.setUp(url, null);
        DoWorkVideoPlayerController controller = new DoWorkVideoPlayerController(mContext,
            "PORTRAIT");
        player.setController(controller);
        return player;
    }
}
