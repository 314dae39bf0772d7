/*
 * Records a spoken answer, has it recognized to text and scored by a server, and reports the
 * scores as an answer. Tapping the record icon starts an ASRHelper recording and a one-second
 * timer. Helper status messages arrive in handleMsg. On stop, handleMsg deletes takes shorter than
 * mMinRecodeLength seconds; otherwise it mounts a playback player for the WAV file and starts
 * recognition on the PCM file. The final recognized text and the topic's right answer go to
 * HomeWorkService.voiceMeasurement, and showMark stores the returned scores, which getAnswer later
 * packs. setEditable(true) must run before the recorder is used and before setPracticeTopicEntity,
 * because it creates the helper listener and the service, and the topic setter branches on
 * mEditable.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseCusNiceVideoPlayerController;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.VoiceMeasurementEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.NiceUtil;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;
import com.jalvolix.http.ApiCode;

public class AnswerSheerRecode2 extends AnswerSheer {
    private RelativeLayout mFlAudio;
    private TextView mTvRecodeMsg;
    private ImageView mIvRecode;
    private LinearLayout mLlRecode;
    private TextView mTvRecodeAgain;
    private NiceVideoPlayer mVideoPlayer;

    /**
     * Minutes-and-seconds pair shown as mm:ss by upTime; mS wraps to 0 after 59 and then
     * increments mM.
     */
    private int mS;
    private int mM;
    /**
     * Total recorded seconds, one per timer tick. It is the length checked against
     * mMinRecodeLength, sent to the scoring service and stored in the AudioEntity.
     */
    private int sCount;
    private DisposableObserver timeObserver;
    private TextView mTvMarkFluency;
    private TextView mTvMarkAccuracy;
    private TextView mTvMarkIntegrity;
    /**
     * Scores on a 0-100 scale once showMark has run. They stay zero until a mark arrives and are
     * reset by setEditable and doRecodeAgain.
     */
    private double mFluency;
    private double mAccuracy;
    private double mIntegrity;
    private TextView mTvProgressState;

    /**
     * Last status reported by ASRHelper, or one set locally; the click and touch handlers branch
     * on it. It is null until initRecode runs.
     */
    private ASRHelper.ASRHelperState mASRStatus;
    /**
     * Takes shorter than this many seconds are deleted instead of scored.
     */
    private int mMinRecodeLength = 4;
    /**
     * Character cap that checkRecognizerLength applies to both texts before they are sent.
     */
    private int mMaxRecognizerLength = 510;
    private HomeWorkService mHomeWorkService;
    private final long F_MAX_RECODE_LENGTH = 60 * 1000 * 3;//最大录音
    private DisposableObserver getMarkObserver;
    /**
     * True from the moment the scoring request is sent until it answers or is disposed; both retry
     * banners ignore clicks while it holds.
     */
    private boolean isGettingMark;

    private ASRHelper asrHelper;
    private ASRHelper.ASRHelperStatusListener mASRHelperStatusListener;
    private ScrollView mScrollView;
    private TextView mRightAnswer;
    private ResourceTopicEntity mTopicEntity;
    /**
     * Both paths are built from the topic's rel id in setPracticeTopicEntity; the PCM file feeds
     * recognition and the WAV file feeds playback.
     */
    private String wavPath;
    private String pcmPath;
    private String mSourceStr;
    private String mRecognizerStr;
    private AudioEntity mAudioEntity;

    private String  mStartRecode = "开始录音";
    private String  mRecodeLengthShort = "录音时间过短";
    private String  mRecodeError = "录音错误，请对准麦克风再进行尝试";
    private String  mMeasuring = "正在评分...";
    private String  mMeasureError = "评分失败，点击重试";
    private String  mGetMark = "正在评分...";
    private String  mGetMarkError = "评分失败，点击重试";
    private OnStartRecodeListener mOnStartRecodeListener;

    public AnswerSheerRecode2(Context context) {
        this(context, null);
    }

    public AnswerSheerRecode2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerSheerRecode2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // Inflates the layout into this view and wires the record icon, the retake label and the
        // touch handling; the helper and the service are created later, by setEditable(true).
        View view = View.inflate(context, R.layout.view_answer_sheer_recode, this);
        mTvRecodeAgain = view.findViewById(R.id.tv_recode_again);
        mFlAudio = view.findViewById(R.id.fl_audio);
        mIvRecode = view.findViewById(R.id.iv_recode);
        mTvRecodeMsg = view.findViewById(R.id.tv_recode);
        mLlRecode = view.findViewById(R.id.ll_recode);

        // Registering a click listener, even an empty one, makes the view clickable, so it keeps
        // receiving the later events of a gesture, which the touch listener below inspects.
        view.findViewById(R.id.rl_parent).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        view.findViewById(R.id.rl_parent).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!mEditable) {
                    return false;
                }
                if (mASRStatus == ASRHelper.ASRHelperState.STATE_RECODING
                        || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_READY
                        || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_BEGIN
                        || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_PARTIAL_RESULT
                        || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_END
                        || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_FINAL_RESULT) {
                    // While recording or recognizing, the grandparent is told not to intercept, so
                    // a scrolling or paging container cannot take over the gesture; returning
                    // false still lets normal handling continue.
                    view.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mTvRecodeAgain.setVisibility(GONE);
        mTvMarkFluency = view.findViewById(R.id.tv_mark_fluency);
        mTvMarkAccuracy = view.findViewById(R.id.tv_mark_accuracy);
        mTvMarkIntegrity = view.findViewById(R.id.tv_mark_integrity);
        initMark();

        mScrollView = view.findViewById(R.id.scrollView);
        mRightAnswer = view.findViewById(R.id.tv_right_answer);
        mTvProgressState = view.findViewById(R.id.tv_load_state);

        mIvRecode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mEditable) {
                    return;
                }
                // Only two states act: STATE_NONE starts a take and STATE_RECODING stops it.
                // During recognition or scoring, taps do nothing.
                switch (mASRStatus) {
                    case STATE_NONE:
                        if(mOnStartRecodeListener != null) {
                            mOnStartRecodeListener.onStartRecode();
                        }
                        // Pauses any playing media before the microphone opens.
                        NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
                        // Tags this run with the topic's hash code so that handleMsg can drop
                        // messages that belong to another topic using the same helper.
                        asrHelper.setRecogId("" + mTopicEntity.hashCode());
                        // initTime then startTime clears the counters and shows 00:00 before the
                        // helper starts writing the PCM and WAV files.
                        initTime();
                        startTime();
                        asrHelper.startRecode(true, pcmPath, wavPath);
                        break;
                    case STATE_RECODING:
                        asrHelper.stopRecode();
                        break;
                    default:
                        break;
                }
            }
        });
        mTvRecodeAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mEditable) {
                    return;
                }
                doRecodeAgain();
            }
        });
    }

    private void initRecode() {
        // The listener of an earlier call is taken off first, so this view handles each message once.
        if (asrHelper != null) {
            asrHelper.removeASRHelperStatusListener(mASRHelperStatusListener);
        }
        // The helper comes from ASRHelper.getInstance, and the recog-id check in handleMsg is what
        // keeps other topics' messages out of this view.
        asrHelper = ASRHelper.getInstance(getContext());
        mASRHelperStatusListener = new ASRHelper.ASRHelperStatusListener() {
            @Override
            public void onStatusChange(ASRHelper.ASRHelperState state, Message message) {
                handleMsg(state, message);
            }
        };
        asrHelper.addASRHelperStatusListener(mASRHelperStatusListener);
        // Setting STATE_NONE makes the next icon tap start a recording.
        mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // Only editable mode needs the recorder. Scores start at zero, so getAnswer reports 0
        // until a mark arrives.
        if (mEditable) {
            mFluency = 0;
            mAccuracy = 0;
            mIntegrity = 0;
            initRecode();
            mHomeWorkService = ZKYJApplication.mApp.getAppComponent().getHomeWorkService();
        }
    }

    @Override
    public void setPracticeTopicEntity(ResourceTopicEntity practiceTopicEntity) {
        mTopicEntity = practiceTopicEntity;
        if (mTopicEntity != null) {
            // Reads mEditable, so setEditable must be called first for the right mode to show.
            if (!mEditable) {
                showRightAnswer();
            } else {
                // Example: a rel id of 42 gives <audio folder>/42.pcm and <audio folder>/42.wav,
                // so each topic has one fixed pair of files.
                pcmPath = FileUtils.getAudioFolder().getAbsolutePath() + "/" + mTopicEntity.getPracticeSectionTopicRelId() + ".pcm";
                wavPath = FileUtils.getAudioFolder().getAbsolutePath() + "/" + mTopicEntity.getPracticeSectionTopicRelId() + ".wav";
            }
        }
    }

    private void showRightAnswer() {
        mLlRecode.setVisibility(GONE);
        mScrollView.setVisibility(VISIBLE);
        mRightAnswer.setText(getHtmlToString(mTopicEntity.getRightAnswer()));
    }

    private String getHtmlToString(String string) {
        // Empty or null input yields an empty string without calling WebviewUtils.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return WebviewUtils.getHtmlToString(string);
    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        // Builds a fresh answer on each call. The text answer is always empty, and the scores map
        // as score = integrity, fluent score = fluency, full score = accuracy.
        mAnswer = new AnswerSheerAnswer(getQuestionType());
        mAnswer.setPracticeSectionTopicRelId(mTopicEntity == null ? "" : mTopicEntity.getPracticeSectionTopicRelId());
        mAnswer.setAnswer("");

        mAnswer.setScore(mIntegrity);
        mAnswer.setFluentScore(mFluency);
        mAnswer.setFullScore(mAccuracy);
        // Audio details are attached only after a take long enough to keep; the time length is the
        // take's length in seconds, taken from sCount.
        if (mAudioEntity != null) {
            mAudioEntity.setPracticeSectionTopicRelId(mTopicEntity.getPracticeSectionTopicRelId());
            mAudioEntity.setScore(mIntegrity);
            mAudioEntity.setFluentScore(mFluency);
            mAudioEntity.setFullScore(mAccuracy);
            mAnswer.setAudioEntity(mAudioEntity);
            mAnswer.setTimeLong(mAudioEntity.getLength());
        }
        return mAnswer;
    }

    /**
     * Applies one ASRHelper status to this view. Messages whose recog id is not this topic's are
     * dropped before mASRStatus changes.
     */
    private void handleMsg(final ASRHelper.ASRHelperState status, Message msg) {
        if (!asrHelper.getRecogId().equals("" + mTopicEntity.hashCode())) {
            return;
        }
        this.mASRStatus = status;
        switch (status) {
            case STATE_NONE:
                mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                stopTime();
                break;
            case STATE_RECODING:
                mIvRecode.setImageResource(R.mipmap.ic_recording_pause);
                break;
            case STATE_STOP_RECODE:
                mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                stopTime();
                // Example: stopping after 3 ticks (sCount 3 < 4) deletes the PCM file, shows the
                // too-short toast and returns to STATE_NONE without starting recognition.
                if (sCount < mMinRecodeLength) {
                    initTime();
                    FileUtils.deleteFile(pcmPath);
                    ToastUtils.showShortToast(getContext(), mRecodeLengthShort);
                    mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
                    return;
                } else {
                    // A long enough take gets a retake label, a player for the WAV file, the
                    // measuring banner and recognition of the PCM file. The AudioEntity keeps the
                    // path, the seconds and the mm:ss text still shown in the timer label.
                    mTvRecodeAgain.setVisibility(VISIBLE);
                    addNiceVideoPlayer(wavPath);
                    showRecognition();
                    conversion();

                    mAudioEntity = new AudioEntity();
                    mAudioEntity.setFilePath(wavPath);
                    mAudioEntity.setLength(sCount);
                    mAudioEntity.setStrLength(mTvRecodeMsg.getText().toString());
                }
                break;
            case STATE_RECODE_ERROR:
                stopTime();
                mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
                break;
            case STATE_RECOGNITION_READY:
                // READY clears the previous recognized text and then falls through to BEGIN, so
                // both states show the measuring banner.
                mRecognizerStr = "";
            case STATE_RECOGNITION_BEGIN:
                showRecognition();
                break;
            case STATE_RECOGNITION_FINAL_RESULT:
                showRecognition();

                // The final text arrives in msg.obj; if it is absent, whatever text READY or an
                // earlier result left is scored.
                if (msg != null && msg.obj != null) {
                    mRecognizerStr = msg.obj.toString();
                }
                showGetMark();
                getAudioMark();
                break;
            case STATE_RECOGNITION_FINISH:
                // FINISH and ERROR cancel recognition and return to STATE_NONE. BUSY also cancels
                // and shows the retry banner, but leaves the status as BUSY.
                asrHelper.cancelRecognition();
                mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
                break;
            case STATE_RECOGNITION_ERROR:
                asrHelper.cancelRecognition();
                showMeasureFail();
                mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
                break;
            case STATE_RECOGNITION_BUSY:
                asrHelper.cancelRecognition();
                showMeasureFail();
                break;

        }
    }

    /**
     * Discards the current take and its scores and restores the record icon. Recognition is
     * cancelled only while it is still running, and a pending scoring request is disposed so that
     * its result cannot land on the reset view.
     */
    private void doRecodeAgain() {
        mAudioEntity = null;
        mFluency = 0;
        mAccuracy = 0;
        mIntegrity = 0;
        initTime();
        Log.i("doRecodeAgain", "ASRHelper.ASRHelperState: " + mASRStatus);

        if (mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_READY
                || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_BEGIN
                || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_PARTIAL_RESULT) {
            try {
                Log.i("doRecodeAgain", "stopRecognition: ");
                asrHelper.cancelRecognition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isGettingMark && getMarkObserver != null) {
            try {
                isGettingMark = false;
                getMarkObserver.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
        mIvRecode.setVisibility(VISIBLE);
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
        // Clearing the container removes the player as well as the icon, so the icon is added back
        // on its own.
        mFlAudio.removeAllViews();
        mFlAudio.addView(mIvRecode);
        mTvProgressState.setVisibility(View.GONE);
        mTvRecodeAgain.setVisibility(GONE);
        initMark();
    }

    private void initTime() {
        this.mM = 0;
        this.mS = 0;
        this.sCount = 0;
        mTvRecodeMsg.setText(mStartRecode);
    }

    private void startTime() {
        // Starts a one-second interval, observed on the main thread, that drives upTime; any
        // earlier timer is disposed first so two timers never tick together.
        mTvRecodeMsg.setText("00:00");

        if (this.timeObserver != null) {
            this.timeObserver.dispose();
        }
        timeObserver = new DisposableObserver() {
            @Override
            public void onNext(Object o) {
                upTime();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        };

        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(timeObserver);
    }

    private void upTime() {
        // Example: the 65th tick leaves mM at 1 and mS at 5, shown as 01:05.
        sCount++;
        mS++;
        if (mS > 59) {
            mS = 0;
            mM++;
        }
        mTvRecodeMsg.setText(String.format("%02d", mM) + ":" + String.format("%02d", mS));
        // sCount counts seconds, F_MAX_RECODE_LENGTH is in milliseconds
        if ((sCount + 1) * 1000L >= F_MAX_RECODE_LENGTH) {
            // With a limit of 180000 ms the check passes when sCount reaches 179, so a take stops
            // at 02:59. Setting STATE_RECOGNITION_BEGIN immediately makes icon taps do nothing
            // until the helper reports the stop.
            asrHelper.stopRecode();
            stopTime();
            mASRStatus = ASRHelper.ASRHelperState.STATE_RECOGNITION_BEGIN;
            return;
        }
    }

    private void stopTime() {
        // Disposes the timer without clearing the counts, so sCount still holds the take length
        // for the checks that follow.
        if (this.timeObserver != null) {
            try {
                timeObserver.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getAudioMark() {
        // Sends the recognized text, the right answer as plain text and the length in seconds to
        // the scoring service on an IO thread, and handles the reply on the main thread. Both
        // outcomes clear isGettingMark; a failure or null reply switches the banner to a retry
        // that calls this method again.
        isGettingMark = true;
        mSourceStr = getHtmlToString(mTopicEntity.getRightAnswer());

        checkRecognizerLength();

        Log.e("getAudioMark", "source: " + mSourceStr + " review: " + mRecognizerStr);
        getMarkObserver = mHomeWorkService.voiceMeasurement(UserInfoUtils.getToken(), sCount, mSourceStr, mRecognizerStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<VoiceMeasurementEntity>>() {
                    @Override
                    public void onNext(BaseEntity<VoiceMeasurementEntity> httpResult) {
                        try {
                            isGettingMark = false;
                            if (httpResult != null) {
                                if (httpResult.isSuccess()) {
                                    showGetMarkSuccess();
                                    showMark(httpResult.getData());
                                } else {
                                    showGetMarkFail();
                                    ToastUtils.showShortToast(getContext(), httpResult.getMsg());
                                }
                            } else {
                                showGetMarkFail();
                                // A null reply carries no message of its own, so the toast text
                                // comes from the UNKNOWN request code.
                                ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
                                ToastUtils.showShortToast(getContext(), apiException.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            isGettingMark = false;
                            showGetMarkFail();
                            ApiException apiException = ApiException.handleException(e);
                            ToastUtils.showShortToast(getContext(), apiException.getMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void checkRecognizerLength() {
        // Cuts each text to at most 510 characters, then back to the last space so no word is
        // split. Example: a 600-character text whose last space within the first 510 is at index
        // 505 becomes 505 characters; with no space after index 0, the 510-character cut stays.
        if (mRecognizerStr.length() > mMaxRecognizerLength) {
            mRecognizerStr = mRecognizerStr.substring(0, mMaxRecognizerLength);
            int recognizerEnd = mRecognizerStr.lastIndexOf(" ");
            if (recognizerEnd > 0) {
                mRecognizerStr = mRecognizerStr.substring(0, recognizerEnd);
            }
        }
        if (mSourceStr.length() > mMaxRecognizerLength) {
            mSourceStr = mSourceStr.substring(0, mMaxRecognizerLength);
            int sourceEnd = mSourceStr.lastIndexOf(" ");
            if (sourceEnd > 0) {
                mSourceStr = mSourceStr.substring(0, sourceEnd);
            }
        }
    }

    private void conversion() {
        // Starts recognition of the PCM file. The length check repeats here because the retry
        // banner calls this method without going through handleMsg.
        stopTime();

        if (sCount < mMinRecodeLength) {
            initTime();
            FileUtils.deleteFile(pcmPath);
            mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
            ToastUtils.showShortToast(getContext(), mRecodeLengthShort);
            return;
        }

        asrHelper.startRecognition(getContext(), new File(pcmPath));

    }

    /**
     * 识别评分
     */
    private void showRecognition() {
        mTvProgressState.setVisibility(View.VISIBLE);
        mTvProgressState.setText(mMeasuring);
        mTvProgressState.setOnClickListener(null);
    }

    /**
     * 语音识别出错
     */
    private void showMeasureFail() {
        mTvProgressState.setVisibility(View.VISIBLE);
        mTvProgressState.setText(mMeasureError);
        mTvProgressState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGettingMark) {
                    return;
                }
                // The recog id is set again before retrying, as another topic may have tagged the
                // helper since.
                asrHelper.setRecogId("" + mTopicEntity.hashCode());
                showRecognition();
                conversion();
            }
        });
    }

    /**
     * 正在评分
     */
    private void showGetMark() {
        mTvProgressState.setVisibility(View.VISIBLE);
        mTvProgressState.setText(mGetMark);
        mTvProgressState.setOnClickListener(null);
    }

    /**
     * 获取评分出错
     */
    private void showGetMarkFail() {
        mTvProgressState.setVisibility(View.VISIBLE);
        mTvProgressState.setText(mGetMarkError);
        // Offers a retry of only the server request; the recognized text from the last run is sent
        // again.
        mTvProgressState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGettingMark) {
                    return;
                }
                showGetMark();
                getAudioMark();
            }
        });
    }

    /**
     * 获取评分成功
     */
    private void showGetMarkSuccess() {
        mTvProgressState.setVisibility(View.GONE);
        mTvProgressState.setText("");
        mTvProgressState.setOnClickListener(null);
    }

    private void showMark(VoiceMeasurementEntity markEntity) {
        // Scores arrive as fractions; each is scaled by 100 and capped at 100, and the labels show
        // the truncated int. Example: a fluency of 0.873 is stored as 87.3 and shown as 流利:87, and
        // 1.04 becomes 100. A null entity leaves the earlier scores unchanged.
        if (markEntity == null) {
            return;
        }
        mIntegrity = markEntity.getIntegrity() * 100;
        if (mIntegrity > 100) {
            mIntegrity = 100;
        }
        mFluency = markEntity.getFluency() * 100;
        if (mFluency > 100) {
            mFluency = 100;
        }
        mAccuracy = markEntity.getAccuracy() * 100;
        if (mAccuracy > 100) {
            mAccuracy = 100;
        }

        mTvMarkFluency.setText("流利:" + (int) mFluency);
        mTvMarkAccuracy.setText("准确:" + (int) mAccuracy);
        mTvMarkIntegrity.setText("综合:" + (int) mIntegrity);

        mTvMarkFluency.setVisibility(View.VISIBLE);
        mTvMarkAccuracy.setVisibility(View.VISIBLE);
        mTvMarkIntegrity.setVisibility(View.VISIBLE);
    }

    private void hideMark() {
        mTvMarkFluency.setVisibility(View.GONE);
        mTvMarkAccuracy.setVisibility(View.GONE);
        mTvMarkIntegrity.setVisibility(View.GONE);
    }

    private void initMark() {
        // Dash placeholders mark the scores as not yet available.
        mTvMarkFluency.setText("流利度:-");
        mTvMarkAccuracy.setText("准确度:-");
        mTvMarkIntegrity.setText("综合度:-");
    }

    public void setOnStartRecodeListener(OnStartRecodeListener onStartRecodeListener) {
        // The listener fires from the STATE_NONE tap, just before a new take starts.
        this.mOnStartRecodeListener = onStartRecodeListener;
    }

    private void addNiceVideoPlayer(String uri) {
        // Places an IJK player for the recorded file in the audio container, in place of the
        // record icon. The controller shares the timer label, so playback progress and the
        // recorded length show in the same place.
        mVideoPlayer = new NiceVideoPlayer(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mVideoPlayer.setLayoutParams(layoutParams);
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        mVideoPlayer.setUp(uri, null);
        AnswerSheerRecodeController controller = new AnswerSheerRecodeController(getContext());
        controller.setBackgroundColor(getResources().getColor(R.color.color_white));
        controller.setDurationTextView(mTvRecodeMsg);
        mVideoPlayer.setController(controller);

        mIvRecode.setVisibility(View.GONE);
        mFlAudio.addView(mVideoPlayer);
    }

    @Override
    public String getQuestionType() {
        // The type key given to each AnswerSheerAnswer that getAnswer builds.
        return "AUDIO";
    }

    public interface OnStartRecodeListener {
        void onStartRecode();
    }

    /**
     * An inner, non-static class, so reset can read the outer mM and mS and put the recorded
     * length back in the shared label after playback ends or fails.
     */
    public class AnswerSheerRecodeController extends BaseCusNiceVideoPlayerController implements View.OnClickListener {

        private ImageView mRecodePlay;
        private TextView mDuration;
        private AnimationDrawable mAnimation;

        public AnswerSheerRecodeController(Context context) {
            super(context);
            init();
        }

        private void init() {
            try {
                LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_controller_answer_sheer_recode, this, true);
                mRecodePlay = (ImageView) findViewById(R.id.iv_recode_play);
                mRecodePlay.setOnClickListener(this);
                setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // A tap acts by player state: it pauses when playing, resumes from paused or
            // completed, and starts when idle. Each path that starts playback also starts the
            // progress timer.
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
                startUpdateProgressTimer();
            } else if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
                startUpdateProgressTimer();
            } else if (mNiceVideoPlayer.isCompleted()) {
                mNiceVideoPlayer.restart();
                startUpdateProgressTimer();
            }
        }

        public void setDurationTextView(TextView msTextView) {
            this.mDuration = msTextView;
        }

        @Override
        protected void onPlayStateChanged(int playState) {
            switch (playState) {
                case NiceVideoPlayer.STATE_ERROR:
                    reset();
                    break;
                case NiceVideoPlayer.STATE_PLAYING:
                    mRecodePlay.setImageResource(R.drawable.audio_play_anim2);
                    // The animated drawable is read back after it is set, so this same instance
                    // can be stopped on pause or reset.
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();
                    break;
                case NiceVideoPlayer.STATE_PAUSED:
                    cancelUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.mipmap.ic_audio_border_0);
                    if(mAnimation != null){
                        mAnimation.stop();
                    }
                    break;
                case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                    mRecodePlay.setImageResource(R.drawable.audio_play_anim2);
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();
                    break;
                case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                    cancelUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.mipmap.ic_audio_border_0);
                    if(mAnimation != null){
                        mAnimation.stop();
                    }
                    break;
                case NiceVideoPlayer.STATE_COMPLETED:
                    reset();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void reset() {
            cancelUpdateProgressTimer();
            mDuration.setText(String.format("%02d", mM) + ":" + String.format("%02d", mS));
            mRecodePlay.setImageResource(R.mipmap.ic_audio_border_0);
            if(mAnimation != null){
                mAnimation.stop();
            }
        }

        @Override
        protected void updateProgress() {
            // The label is set only after construction, through setDurationTextView, so a null
            // check guards progress updates that come before that.
            if (mDuration == null) return;
            long position = mNiceVideoPlayer.getCurrentPosition();
            mDuration.setText(NiceUtil.formatTime(position));
        }

    }

}
