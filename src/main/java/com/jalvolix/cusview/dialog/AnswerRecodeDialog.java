/*
 * Shows one recorded answer with an audio player, the reference answer and three score fields, and
 * lets a teacher change and submit those scores. The constructor stores the answer entity and gets
 * the homework service. onCreate fills every view from that entity and, when the answer URL is
 * present, attaches a player driven by the inner DialogController. That controller swaps the play
 * icon and its animation as the player changes state, and writes the elapsed time into the same
 * label that first shows the total length. The edit button switches between read-only and edit
 * modes. Leaving edit mode checks the three values, then upDataScore sends them in the background
 * and reports the result on the main thread. onStop pauses and releases playback through the
 * shared player manager.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseCusNiceVideoPlayerController;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;
import com.jalvolix.videoutils.NiceUtil;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import jameson.io.library.util.ScreenUtil;

public class AnswerRecodeDialog extends Dialog {

    private NiceVideoPlayer mVideoPlayer;
    private UserAnswerEntity mUserAnswerEntity;
    private View ivClose;
    private EditText etFluency;
    private EditText etIntegrity;
    private EditText etAccuracy;
    private TextView tvIntegrityMark;
    private TextView tvContent;
    private TextView tvAudioLength;
    private LinearLayout llContent;
    private TextView tvEditMark;
    private View loadingProgress;
    private RelativeLayout rlAudio;
    /**
     * Read by both onCreate and the edit button's listener. False means the fields cannot take
     * focus and the button reads "修改评分". True means they are editable and the button reads "确定".
     */
    private boolean mIsEditable;
    private HomeWorkService homeService;
    private UpdatePracticeScoreListener mUpdatePracticeScoreListener;

    public AnswerRecodeDialog(@NonNull Context context, UserAnswerEntity userAnswerEntity) {
        super(context, R.style.ZKJS_Dialog);
        this.mUserAnswerEntity = userAnswerEntity;
        // The service is fetched once, here, so it is ready before the first submit.
        homeService = ZKYJApplication.mApp.getAppComponent().getHomeWorkService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is paused and then released through the global manager, so audio stops when the
        // dialog stops.
        NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_recode);

        // Sets the card to 80% of the screen width, for example 0.8 × 1080 px = 864 px. Any
        // failure is only logged, and the layout's own width stays.
        try {
            LinearLayout bg_parent = (LinearLayout) findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams layoutParams = bg_parent.getLayoutParams();
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
            bg_parent.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mIsEditable = false;
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        rlAudio = (RelativeLayout) findViewById(R.id.rl_audio);
        loadingProgress = findViewById(R.id.loading_progress);
        tvAudioLength = (TextView) findViewById(R.id.tv_audio_length);
        // Shows the total length at first. The controller later overwrites this same label with
        // the play position.
        tvAudioLength.setText(NiceUtil.formatTime(mUserAnswerEntity.getTimeLong()));

        // A player is built only for a non-empty answer URL. Otherwise mVideoPlayer stays null.
        if (!TextUtils.isEmpty(mUserAnswerEntity.getAnswer())) {
            addNiceVideoPlayer();
        }

        tvIntegrityMark = (TextView) findViewById(R.id.tv_mark);
        // The int cast drops the fraction, so 87.6 is shown as "87分".
        tvIntegrityMark.setText((int) mUserAnswerEntity.getScore() + "分");

        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText(WebviewUtils.getHtmlToString(mUserAnswerEntity.getRightAnswer()));

        etFluency = (EditText) findViewById(R.id.et_fluency);
        // All three fields start non-focusable, which keeps them read-only until a teacher taps
        // the edit button.
        etFluency.setFocusable(mIsEditable);
        etFluency.setFocusableInTouchMode(mIsEditable);
        etFluency.setText(String.valueOf((int) mUserAnswerEntity.getFluentScore()));

        etIntegrity = (EditText) findViewById(R.id.et_integrity);
        etIntegrity.setFocusable(mIsEditable);
        etIntegrity.setFocusableInTouchMode(mIsEditable);
        etIntegrity.setText(String.valueOf((int) mUserAnswerEntity.getScore()));

        etAccuracy = (EditText) findViewById(R.id.et_accuracy);
        etAccuracy.setFocusable(mIsEditable);
        etAccuracy.setFocusableInTouchMode(mIsEditable);
        etAccuracy.setText(String.valueOf((int) mUserAnswerEntity.getFullScore()));

        tvEditMark = (TextView) findViewById(R.id.tv_edit_mark);
        // Only teachers get the toggle. For everyone else the button is removed from the layout.
        if (UserInfoUtils.isTeacher()) {
            tvEditMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode flips before anything is checked. If a value is rejected below, the
                    // fields are already locked again, and the teacher must tap once more to edit.
                    mIsEditable = !mIsEditable;
                    tvEditMark.setText(mIsEditable ? "确定" : "修改评分");
                    etFluency.setFocusable(mIsEditable);
                    etFluency.setFocusableInTouchMode(mIsEditable);
                    etIntegrity.setFocusable(mIsEditable);
                    etIntegrity.setFocusableInTouchMode(mIsEditable);
                    etAccuracy.setFocusable(mIsEditable);
                    etAccuracy.setFocusableInTouchMode(mIsEditable);

                    if (mIsEditable) {
                        // Each requestFocus takes focus from the one before, so etFluency ends up
                        // focused.
                        etIntegrity.requestFocus();
                        etAccuracy.requestFocus();
                        etFluency.requestFocus();
                    }
                    // Double.valueOf throws NumberFormatException on empty or non-numeric text,
                    // and that shows the "enter a valid score" toast. Any value above 100, such as
                    // 101, shows the max-100 toast instead. Either case returns without sending
                    // anything.
                    if (!mIsEditable) {
                        try {
                            if (Double.valueOf(etFluency.getText().toString()) > 100 ||
                                    Double.valueOf(etIntegrity.getText().toString()) > 100 ||
                                    Double.valueOf(etAccuracy.getText().toString()) > 100) {
                                ToastUtils.showShortToast(getContext(),"最大不能超过100分");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            ToastUtils.showShortToast(getContext(), "请输入正确的分数");
                            return;
                        }
                        // Runs only after all three fields have parsed and none is above 100.
                        upDataScore();
                    }
                }
            });
        } else {
            tvEditMark.setVisibility(View.GONE);
        }

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Builds a player that fills rlAudio, uses the IJK engine and takes the answer string as its
     * source, with no headers. Its controller gets tvAudioLength as the elapsed-time label. The
     * loading indicator is hidden until playback begins preparing.
     */
    private void addNiceVideoPlayer() {
        mVideoPlayer = new NiceVideoPlayer(getContext());
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mVideoPlayer.setLayoutParams(layoutParams);
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        mVideoPlayer.setUp(mUserAnswerEntity.getAnswer(), null);

        DialogController dialogController =
                new DialogController(getContext());
        dialogController.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
        dialogController.setDurationTextView(tvAudioLength);
        mVideoPlayer.setController(dialogController);
        rlAudio.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        rlAudio.addView(mVideoPlayer);
    }

    /**
     * Links the player's states to the play icon and its frame animation, and toggles playback
     * when tapped.
     */
    private class DialogController extends BaseCusNiceVideoPlayerController implements View.OnClickListener {

        private ImageView mRecodePlay;
        private TextView mDuration;

        /**
         * Null until the first playing state. The null checks keep a pause or reset that comes
         * before any play from failing.
         */
        private AnimationDrawable mAnimation;

        public DialogController(Context context) {
            super(context);
            init();
        }

        private void init() {
            try {
                // Inflates the layout into the controller itself. Both the icon and the whole
                // controller get this click listener, so a tap anywhere toggles playback.
                LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_controller_dialog, this, true);
                mRecodePlay = (ImageView) findViewById(R.id.iv_recode_play);
                mRecodePlay.setImageResource(R.mipmap.ic_audio_dialog_border_0);
                mRecodePlay.setOnClickListener(this);
                setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setDurationTextView(TextView duration) {
            mDuration = duration;
        }

        /**
         * PREPARING hides the player and shows the loading view, and PREPARED reverses that. The
         * playing states start the frame animation, and the paused states restore the still icon.
         * ERROR and COMPLETED both go through reset.
         */
        @Override
        protected void onPlayStateChanged(int playState) {
            switch (playState) {
                case NiceVideoPlayer.STATE_ERROR:
                    reset();
                    break;
                case NiceVideoPlayer.STATE_IDLE:
                    break;
                case NiceVideoPlayer.STATE_PREPARING:
                    mVideoPlayer.setVisibility(View.GONE);
                    loadingProgress.setVisibility(View.VISIBLE);
                    break;
                case NiceVideoPlayer.STATE_PREPARED:
                    startUpdateProgressTimer();
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                    break;
                case NiceVideoPlayer.STATE_PLAYING:
                    startUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.drawable.audio_play_anim_dialog);
                    // getDrawable returns the drawable just set. The cast holds only while
                    // audio_play_anim_dialog is an animation-list.
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();

                    break;
                case NiceVideoPlayer.STATE_PAUSED:
                    cancelUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.mipmap.ic_audio_dialog_border_0);
                    if (mAnimation != null) {
                        mAnimation.stop();
                    }
                    break;
                case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                    // Restarts the icon animation but leaves the progress timer as it is.
                    mRecodePlay.setImageResource(R.drawable.audio_play_anim_dialog);
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();
                    break;
                case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                    cancelUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.mipmap.ic_audio_dialog_border_0);
                    if (mAnimation != null) {
                        mAnimation.stop();
                    }
                    break;
                case NiceVideoPlayer.STATE_COMPLETED:
                    reset();
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
            } else if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            } else if (mNiceVideoPlayer.isCompleted()) {
                mNiceVideoPlayer.restart();
            } else if (mNiceVideoPlayer.isError()) {
                mNiceVideoPlayer.restart();
            }
        }

        @Override
        protected void reset() {
            cancelUpdateProgressTimer();

            mRecodePlay.setImageResource(R.mipmap.ic_audio_dialog_border_0);
            if (mAnimation != null) {
                mAnimation.stop();
            }
        }


        @Override
        protected void updateProgress() {
            if (mDuration == null) {
                return;
            }
            long position = mNiceVideoPlayer.getCurrentPosition();
            mDuration.setText(NiceUtil.formatTime(position));
        }

    }

    /**
     * Sends the token, the practice-score id, and then fluency, accuracy, the constant 0.0 and
     * integrity, in that order. The request runs on the IO scheduler, and the result arrives on
     * the main thread, where the toasts and the listener need it. The dialog stays open whatever
     * the outcome.
     */
    private void upDataScore() {
        homeService.updatePracticeScore(UserInfoUtils.getToken(), mUserAnswerEntity.getPracticeScoreId(),
                Double.valueOf(etFluency.getText().toString()),
                Double.valueOf(etAccuracy.getText().toString()),
                0.0, Double.valueOf(etIntegrity.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> baseEntity) {
                        // A null response is ignored with no toast.
                        if (baseEntity == null) {
                            return;
                        }

                        // On success the optional listener is told, for example so the caller can
                        // reload the scores. On failure the server's message is shown.
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showShortToast(getContext(), "修改评分成功");
                            if (mUpdatePracticeScoreListener != null) {
                                mUpdatePracticeScoreListener.onUpdateScoreSuccess();
                            }
                        } else {
                            ToastUtils.showShortToast(getContext(), baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Turns any error into an ApiException whose message is shown to the user.
                        ApiException exception = ApiException.handleException(e);
                        ToastUtils.showShortToast(getContext(), exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Optional. When it is null, a successful update only shows the toast.
     */
    public void setUpdatePracticeScoreListener(UpdatePracticeScoreListener updatePracticeScoreListener) {
        mUpdatePracticeScoreListener = updatePracticeScoreListener;
    }

    public interface UpdatePracticeScoreListener {
        void onUpdateScoreSuccess();
    }
}
