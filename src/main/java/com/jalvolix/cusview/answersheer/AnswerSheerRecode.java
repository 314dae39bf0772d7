/*
 * Shows a reading question in which the student records speech, gets it scored and can play the
 * recording back; in read-only mode it shows the reference answer instead. setEditable(true) must
 * run before recording, because it picks the file paths, gets the recognizer and registers
 * handleMsg. setPracticeTopicEntity must also run first, because the topic's hash code tags every
 * recognizer session. Taps on the record button and recognizer messages both drive the shared
 * status field. A finished recording goes through conversion (PCM to WAV, then playback and the
 * voiceMeasurement request), and getAnswer packages the audio and its scores.
 */
package com.jalvolix.cusview.answersheer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.entity.newstyle.VoiceMeasurementEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;
import com.jalvolix.videoutils.NiceUtil;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.brivolio.library.control.MyRecognizer;
import net.brivolio.library.recognization.RecogStatusListener;
import net.brivolio.library.util.PcmToWavUtil;

/**
 * Answer sheet for the "READ" question type; the recording, scoring and playback controls all live
 * in the layout inflated by init.
 */
public class AnswerSheerRecode extends AnswerSheer {

    private ScrollView mScrollView;
    private TextView mRightAnswer;

    private TextView mTvProgressState; //提示显示评分内容

    private TextView mTvRecodeAgain; //再次录音
    private RelativeLayout mFlAudio;
    private ImageView mIvRecode; //录音按钮
    private TextView mTvRecodeMsg; //显示录音时间

    private TextView mTvMarkFluency; //流利评分
    private TextView mTvMarkAccuracy;//准确评分
    private TextView mTvMarkIntegrity;//完整评分
    private NiceVideoPlayer mVideoPlayer;
    /**
     * Scores for the current recording, each multiplied by 100 and rounded to one decimal in
     * showMark; doRecodeAgain sets them back to 0.
     */
    private double mFluency;
    private double mAccuracy;
    private double mIntegrity;

    private ResourceTopicEntity mTopicEntity; //题目实体类
    /**
     * Both paths are built once in initRecode from the same millisecond timestamp, so each PCM
     * file and its WAV file share one name stem.
     */
    private String pcmPath;
    private String wavPath;

    /**
     * Whole seconds of the current recording, counted by upTime; conversion compares it with
     * mMinRecodeLength, and it is sent with the scoring request and stored as the audio length.
     */
    private int sCount;

    /**
     * Minute and second parts of the on-screen recording clock, kept apart from sCount only for
     * formatting.
     */
    private int mM;
    private int mS;
    private PcmToWavUtil pcmToWavUtil = new PcmToWavUtil();

    private int mMinRecodeLength = 4; //最短时间 秒

    /**
     * The running one-second ticker; startTime replaces it and stopTime disposes it, so the clock
     * stops only through stopTime.
     */
    private DisposableObserver timeObserver;
    private HomeWorkService mHomeWorkService;
    /**
     * Set only after a successful PCM-to-WAV conversion and cleared by doRecodeAgain; getAnswer
     * attaches audio only while it is non-null.
     */
    private AudioEntity mAudioEntity;

    /**
     * Character limit on the recognized text sent for scoring; checkRecognizerLength trims to it.
     */
    private int mMaxRecognizerLength = 510;
    private LinearLayout mLlRecode;

    public AnswerSheerRecode(Context context) {
        this(context,null);
    }

    public AnswerSheerRecode(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnswerSheerRecode(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the views and wires three click handlers. The record button drives the status machine,
     * the progress text retries scoring, and the record-again text resets the sheet; the button
     * and the record-again text only act while mEditable is true.
     */
    @Override
    protected void init(Context context) {
        View view = View.inflate(context, R.layout.view_answer_sheer_recode, this);
        mTvRecodeAgain = (TextView) view.findViewById(R.id.tv_recode_again);
        mFlAudio = (RelativeLayout) view.findViewById(R.id.fl_audio);
        mIvRecode = (ImageView) view.findViewById(R.id.iv_recode);
        mTvRecodeMsg = (TextView) view.findViewById(R.id.tv_recode);
        mLlRecode = (LinearLayout) view.findViewById(R.id.ll_recode);
        mTvRecodeAgain.setVisibility(View.GONE);

        mTvMarkFluency = (TextView) view.findViewById(R.id.tv_mark_fluency);
        mTvMarkAccuracy = (TextView) view.findViewById(R.id.tv_mark_accuracy);
        mTvMarkIntegrity = (TextView) view.findViewById(R.id.tv_mark_integrity);

        hideMark();

        mScrollView = (ScrollView) view.findViewById(R.id.scrollView);
        mRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);

        mTvProgressState = (TextView) view.findViewById(R.id.tv_load_state);


        // The isMeasurement guard keeps repeated taps from sending a second scoring request while
        // one is running. showMeasureFail and showMeasureNetWorkFail later replace this listener.
        mTvProgressState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMeasurement){
                    mTvProgressState.setVisibility(View.VISIBLE);
                    mTvProgressState.setText(mMeasureing);
                    voiceMeasurement();
                }
            }
        });

        mIvRecode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the editable check, a read-only sheet would reach myRecognizer, which is
                // only set up by setEditable(true).
                if (mEditable){
                    switch (status){
                        // Idle: other players are paused first, then the session is tagged with
                        // this topic's hash code so handleMsg can drop messages from other
                        // sessions. Recording into pcmPath then starts, and the clock restarts
                        // from 0.
                        case 2: // 初始状态
                            Log.i("AnswerSheerRecode", "onClick: STATUS_NONE");
                            NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
                            myRecognizer.setRecogId(""+mTopicEntity.hashCode());
                            myRecognizer.start(pcmPath);
                            initTime();
                            startTime();
                            break;
                        // The engine is ready but no speech has been detected yet. The toast tells
                        // a too-short attempt (under 4 seconds) apart from a general failure; the
                        // session is cancelled, the clock cleared and the status set to 10.
                        case 3:// 引擎准备就绪，可以开始说话
                        case 8001:
                            Log.i("AnswerSheerRecode", "onClick: STATUS_READY");
                            if (sCount < mMinRecodeLength){
                                ToastUtils.showShortToast(getContext(),mRecodeLengthShort);
                            }else {
                                ToastUtils.showShortToast(getContext(),mRecodeError);
                            }
                            mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                            myRecognizer.cancel();
                            stopTime();
                            initTime();
                            status = 10;
                            break;
                        // Speech is under way or done. stop() ends the session rather than
                        // discarding it, and the clock is halted without being cleared, so sCount
                        // is still there for the length check in conversion.
                        case 4: // 检测到语音起点
                        case 5:// 已有识别结果
                        case 6: // 识别结束，结果已经回传
                            Log.i("AnswerSheerRecode", "onClick: STATUS_RECOGNITION");
                            myRecognizer.stop();
                            mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                            stopTime();
                            status = 10;
                            break;
                        // From the stopped state a tap only cancels and returns to 2, so it takes
                        // a second tap to start a new recording.
                        case 10: //结束
                            Log.i("AnswerSheerRecode", "onClick: STATUS_STOPPED");
                            myRecognizer.cancel();
                            status = 2;
                            mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                            break;
                    }
                }
                }
        });

        // Record-again only clears the UI and score state; the next recording writes to the same
        // pcmPath and wavPath.
        mTvRecodeAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditable) doRecodeAgain();
            }
        });
    }

    /**
     * Called from setEditable(true). The listener receives every recognizer message and hands it
     * to handleMsg; status 2 puts the record button in its idle state.
     */
    private void initRecode(){

        long lTime = System.currentTimeMillis();
        pcmPath = FileUtils.getAudioFolder().getAbsolutePath()+"/"+lTime+"_p.pcm";
        wavPath =FileUtils.getAudioFolder().getAbsolutePath()+"/"+lTime+"_w.wav";
        myRecognizer = MyRecognizer.getInstance(getContext());
        myRecognizer.addRecogStatusListener(new RecogStatusListener() {
            @Override
            public void sendMessage(Message message) {
                handleMsg(message);
            }
        });

        status = 2;
    }

    /**
     * Turns recognizer messages into UI and status changes. Codes 2 to 5 mirror the status values
     * used by the record-button handler.
     */
    protected void handleMsg(Message msg) {
        // The recognizer comes from getInstance and each sheet adds its own listener, so each
        // message is matched against this sheet's session id; messages for other topics return
        // here.
        if (!myRecognizer.getRecogId().equals(""+mTopicEntity.hashCode())){
            return;
        }
        // Any message for this session pauses active players, so playback never overlaps
        // recording.
        NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
        switch (msg.what) {
            case 2: //初始化状态
                Log.i("AnswerSheerRecode", "handleMsg: STATUS_NONE");
                mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                this.status = msg.what;
                stopTime();
                break;
            case 3: //引擎初始化成功，开始录音
            case 4: // 检测到语音起点
            case 5:// 已有识别结果
                Log.i("AnswerSheerRecode", "handleMsg: STATUS_RECOGNITION");
                mIvRecode.setImageResource( R.mipmap.ic_recording_pause);
                this.status = msg.what;
                break;
            case 6: // 识别结束，结果已经回传
                Log.i("AnswerSheerRecode", "handleMsg: STATUS_FINISHED");
                // A finished message is acted on only when arg2 is 1. Its obj holds the recognized
                // text, which voiceMeasurement later sends.
                if (msg.arg2 == 1) {
                    mRecognizerStr = msg.obj.toString();
                    showMeasuring();
                    status = msg.what;
                    conversion();
                    mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                }
                break;
            // Resets the same way as a cancel from the button: recognizer cancelled, status 2,
            // icon and clock cleared.
            case 1024:
                Log.i("AnswerSheerRecode", "handleMsg: 1024");
                myRecognizer.cancel();
                status = 2;
                mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
                stopTime();
                initTime();
                break;
        }
    }

    /**
     * Runs after recognition finishes, and again from the retry in showMeasureFail. The clock is
     * stopped first so sCount is final. Recordings under 4 seconds are thrown away with their PCM
     * file; longer ones are converted off the main thread.
     */
    private void conversion(){
        stopTime();
        if (sCount < mMinRecodeLength){
            initTime();
            myRecognizer.cancel();
            status = 2;
            FileUtils.deleteFile(pcmPath);
            mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
            ToastUtils.showShortToast(getContext(),mRecodeLengthShort);
        }else {
            // The emitter only completes or errors and never emits a value, so the empty onNext
            // never runs. Conversion runs on the IO scheduler, and the callbacks come back on the
            // main thread where views can be touched.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                    try {
                        pcmToWavUtil.pcmToWav(pcmPath, wavPath);
                        observableEmitter.onComplete();
                    } catch (Exception e) {
                        observableEmitter.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A conversion failure shows the retry text, whose listener calls
                            // conversion again instead of voiceMeasurement.
                            myRecognizer.cancel();
                            showMeasureFail();
                            ToastUtils.showShortToast(getContext(), e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // Order of steps: cancel the recognizer, show record-again, swap the
                            // record button for a player on wavPath, start scoring, then build the
                            // audio entity. Scoring is asynchronous, so the scores reach getAnswer
                            // later through the fields, not through this entity.
                            myRecognizer.cancel();
                            mTvRecodeAgain.setVisibility(View.VISIBLE);
                            addNiceVideoPlayer(wavPath);
                            voiceMeasurement();
                            // The length string is the clock text at this moment, such as "00:12",
                            // read before any playback rewrites that view.
                            mAudioEntity = new AudioEntity();
                            mAudioEntity.setFilePath(wavPath);
                            mAudioEntity.setLength(sCount);
                            mAudioEntity.setStrLength(mTvRecodeMsg.getText().toString()); //显示录音时间
                        }
                    });
        }
    }

    /**
     * Clears every clock counter and puts the prompt text back in place of the time.
     */
    private void initTime(){
        mM = 0;
        mS = 0;
        sCount = 0;
        mTvRecodeMsg.setText(mStartRecode);
    }

    /**
     * Observable.interval ticks on RxJava's computation scheduler; observeOn moves each tick to
     * the main thread before upTime touches the view.
     */
    private void startTime(){
        timeObserver = new DisposableObserver() {
            @Override
            public void onNext(Object aLong) {
                upTime();
            }
            @Override
            public void onError(Throwable e) {}
            @Override
            public void onComplete() {}
        };

        // The Disposable returned here is the same object as timeObserver, which is why stopTime
        // can dispose the field.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeWith(timeObserver);
    }

    /**
     * Advances the clock by one second. Example: at 75 seconds, mM is 1 and mS is 15, shown as
     * "01:15".
     */
    private void upTime(){
        sCount++;
        mS++;
        if (mS > 59){
            mS = 0;
            mM++;
        }
        // The two-digit padding works because mS stays in 0..59. Minutes have no cap here because
        // the limit below stops the clock first.
        mTvRecodeMsg.setText(String.format("%02d",mM)+":"+String.format("%02d",mS));

        // sCount counts seconds, the limit is in milliseconds
        if (sCount +1 >= F_MAX_RECODE_LENGTH / 1000){
            // With the 180000 ms limit the check fires when sCount reaches 179, showing "02:59".
            // The session is stopped like a manual stop, and status 10 is set so the next tap only
            // cancels.
            myRecognizer.stop();
            stopTime();
            status = 10;

        }
    }

    /**
     * Safe to call when no clock has started, or twice in a row, because of the null check.
     */
    private void stopTime(){
        if (timeObserver != null){
            try {
                timeObserver.dispose();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    private void showMeasuring(){
        mTvProgressState.setVisibility(View.VISIBLE);
        mTvProgressState.setText(mMeasureing);
    }

    /**
     * Shows the failure text and points its tap at conversion, because the failure happened before
     * any scoring request; isMeasurement still blocks taps while a request runs.
     */
    private void showMeasureFail(){
        mTvProgressState.setVisibility(View.VISIBLE);
        mTvProgressState.setText(mMeasureError);
        mTvProgressState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isMeasurement) {
                    showMeasuring();
                    conversion();
                }
            }
        });

    }

    private void showMeasureNetWorkSuccess(){
        mTvProgressState.setVisibility(View.GONE);
        mTvProgressState.setText("");
    }

    /**
     * Shows the same failure text as showMeasureFail, but a tap here resends only the scoring
     * request, since the WAV file already exists.
     */
    private void showMeasureNetWorkFail(){
        mTvProgressState.setVisibility(View.VISIBLE);
        mTvProgressState.setText(mMeasureError);
        mTvProgressState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isMeasurement) {
                    showMeasuring();
                    voiceMeasurement();
                }
            }
        });
    }

    /**
     * Undoes what conversion and showMark added: scores and audio cleared, player paused and
     * removed, record button shown again, progress text and scores hidden.
     */
    private void doRecodeAgain(){
        mAudioEntity = null;
        mIntegrity = 0;
        mFluency = 0;
        mAccuracy = 0;
        initTime();
        mIvRecode.setImageResource(R.mipmap.ic_recording_icon);
        mIvRecode.setVisibility(View.VISIBLE);
        if (mVideoPlayer != null){
            mVideoPlayer.pause();
        }
        mFlAudio.removeView(mVideoPlayer);
        mTvProgressState.setVisibility(View.GONE);
        mTvRecodeAgain.setVisibility(View.GONE);
        hideMark(); //隐藏分数
    }

    /**
     * Text from the last finished recognition; voiceMeasurement needs it set, and
     * checkRecognizerLength may trim it.
     */
    private String mRecognizerStr;

    /**
     * True from the moment a scoring request is sent until its onNext or onError runs; the retry
     * listeners check it.
     */
    private boolean isMeasurement;
    /**
     * Sends token, duration in seconds, reference answer and recognized text to the scoring
     * service. The response comes back on the main thread: success shows the scores, and a failed
     * result or error shows retry text and a toast.
     */
    private void voiceMeasurement(){
        isMeasurement = true;
        checkRecognizerLength();
        Log.e("voiceMeasurement", "source: "+mTopicEntity.getRightAnswer() +" review: " + mRecognizerStr);
        mHomeWorkService.voiceMeasurement(UserInfoUtils.getToken(),
                sCount, mTopicEntity.getRightAnswer(), mRecognizerStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<VoiceMeasurementEntity>>() {
                    @Override
                    public void onNext(BaseEntity<VoiceMeasurementEntity> voiceMeasurementEntityBaseEntity) {
                        // The flag is cleared before the null check, so a null body still allows a
                        // retry, though the progress text stays as it was.
                        isMeasurement = false;
                        if (voiceMeasurementEntityBaseEntity != null){
                            if (voiceMeasurementEntityBaseEntity.isSuccess()){
                                showMeasureNetWorkSuccess();//显示网络评请求成功
                                showMark(voiceMeasurementEntityBaseEntity.getData());
                            }else {
                                showMeasureNetWorkFail();
                                ToastUtils.showShortToast(getContext(),voiceMeasurementEntityBaseEntity.getMsg());
                            }
                        }
                    }

                    // ApiException.handleException turns the raw throwable into the message shown
                    // in the toast.
                    @Override
                    public void onError(Throwable e) {
                        isMeasurement = false;
                        showMeasureNetWorkFail();
                        ApiException exception = ApiException.handleException(e);
                        ToastUtils.showShortToast(getContext(),exception.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Trims long text to the limit without cutting a word. Example: 600 characters become 510; if
     * the last space is at index 505, 505 characters are sent. With no space, or only one at index
     * 0, all 510 are kept.
     */
    private void checkRecognizerLength() {
        if (mRecognizerStr.length() > mMaxRecognizerLength){
            mRecognizerStr = mRecognizerStr.substring(0,mMaxRecognizerLength);
            int lastSpace = mRecognizerStr.lastIndexOf(" ");
            if (lastSpace > 0){
                mRecognizerStr = mRecognizerStr.substring(0,lastSpace);
            }
        }
    }

    /**
     * Service scores are multiplied by 100 and rounded to one decimal. Example: 0.8567 becomes
     * 85.67, formatted as "85.7", stored as 85.7.
     */
    private void showMark(VoiceMeasurementEntity measurementEntity) {
        if (measurementEntity != null){
            // US symbols force a dot decimal separator; with a comma-decimal locale,
            // Double.valueOf would fail to parse the formatted text.
            DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
            mIntegrity  = Double.valueOf(df.format(measurementEntity.getIntegrity() * 100));
            mFluency = Double.valueOf(df.format(measurementEntity.getFluency() * 100));
            mAccuracy = Double.valueOf(df.format(measurementEntity.getAccuracy() * 100));
            mTvMarkFluency.setText("流利:"+mFluency);
            mTvMarkAccuracy.setText("准确:"+mAccuracy);
            mTvMarkIntegrity.setText("综合:"+mIntegrity);
            mTvMarkFluency.setVisibility(View.VISIBLE);
            mTvMarkAccuracy.setVisibility(View.VISIBLE);
            mTvMarkIntegrity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scores stay hidden until showMark succeeds; init and doRecodeAgain both call this.
     */
    private void hideMark(){
        mTvMarkFluency.setVisibility(View.GONE);
        mTvMarkAccuracy.setVisibility(View.GONE);
        mTvMarkIntegrity.setVisibility(View.GONE);
    }

    /**
     * Swaps the record button for a playback view of the WAV file. The controller gets the clock
     * text view, so during playback that view shows the play position instead of the recording
     * time.
     */
    private void addNiceVideoPlayer(String path){
        mVideoPlayer = new NiceVideoPlayer(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoPlayer.setLayoutParams(layoutParams);
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        mVideoPlayer.setUp(path, null);
        AnswerSheerRecodeController mController = new AnswerSheerRecodeController(getContext());
        mController.setBackgroundColor(getResources().getColor(R.color.color_white));
        mController.setDurationTextView(mTvRecodeMsg);
        mVideoPlayer.setController(mController);
        mIvRecode.setVisibility(View.GONE);
        mFlAudio.addView(mVideoPlayer);
    }

    /**
     * Inner playback controller: the whole control and its icon toggle playback, the icon animates
     * while sound plays, and the position is written to the view given by setDurationTextView.
     */
    public class AnswerSheerRecodeController extends BaseCusNiceVideoPlayerController
            implements View.OnClickListener{

        private ImageView mRecodePlay;
        private TextView mDuration;
        private AnimationDrawable mAnimation;


        public AnswerSheerRecodeController(Context context) {
            super(context);
            init();
        }

        private void init() {
            try {
                LayoutInflater.from(getContext()).inflate(R.layout.layout_controller_answer_sheer_recode, this, true);
                mRecodePlay = (ImageView) findViewById(R.id.iv_recode_play);
                mRecodePlay.setOnClickListener(this);
                this.setOnClickListener(this);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        /**
         * Maps each player state to its next action: playing pauses; paused, buffering-paused or
         * completed restarts; idle starts for the first time.
         */
        @Override
        public void onClick(View v) {
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
            } else if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            }else if (mNiceVideoPlayer.isCompleted()) {
                mNiceVideoPlayer.restart();
            }
        }

        /**
         * Optional; updateProgress does nothing until this is set.
         */
        public void setDurationTextView(TextView duration){
            mDuration = duration;
        }


        /**
         * Playing and buffering while playing run the play animation (playing also restarts the
         * progress timer), paused and buffering while paused stop the progress timer and the
         * animation, and error and completed reset the controller.
         */
        @Override
        protected void onPlayStateChanged(int playState) {
            switch (playState) {
                case NiceVideoPlayer.STATE_ERROR:
                    reset();
                    break;
                // Preparing also starts the progress timer, so the position appears before the
                // playing state is reached.
                case NiceVideoPlayer.STATE_PREPARED:
                    startUpdateProgressTimer();
                    break;
                case NiceVideoPlayer.STATE_PLAYING:
                    startUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.drawable.audio_play_anim2);
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();
                    break;
                case NiceVideoPlayer.STATE_PAUSED:
                    cancelUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.mipmap.ic_audio_border_0);
                    if (mAnimation != null){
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
                    if (mAnimation != null){
                        mAnimation.stop();
                    }
                    break;
                case NiceVideoPlayer.STATE_COMPLETED:
                    reset();
                    break;
            }
        }

        @Override
        protected void reset() {
            cancelUpdateProgressTimer();
            mRecodePlay.setImageResource(R.mipmap.ic_audio_border_0);
            if (mAnimation != null){
                mAnimation.stop();
            }
        }

        /**
         * Called by the base controller's progress timer; it writes the player's current position,
         * formatted by NiceUtil, over the clock text.
         */
        @Override
        protected void updateProgress() {
            if (mDuration != null){
                long position = mNiceVideoPlayer.getCurrentPosition();
                mDuration.setText(NiceUtil.formatTime(position));
            }
        }
    }

    /**
     * Holds a recognizer message code (2 to 6), 10 for stopped by this view, or 8001, which is
     * only checked in the button handler.
     */
    private int status; // 当前识别引擎的工作状态
    protected MyRecognizer myRecognizer;

    /**
     * 3 minutes in milliseconds; upTime divides it by 1000 to compare with sCount.
     */
    private final long F_MAX_RECODE_LENGTH = 3 * 60 * 1000; //单次录音的最长时间
    private String mStartRecode = "点击录音";
    private String mRecodeLengthShort = "录音时间过短";
    private String mRecodeError = "识别失败，请对准麦克风再进行尝试";
    private String mMeasureing = "正在识别...";
    private String mMeasureError = "评分识别失败，点击重试";

    /**
     * Always returns a new answer with empty text. Audio and the three scores are attached only
     * after a successful recording. Integrity goes into the score, fluency into the fluent score
     * and accuracy into the full score.
     */
    @Override
    public AnswerSheerAnswer getAnswer() {
        mAnswer = new AnswerSheerAnswer(getQuestionType());
        mAnswer.setPracticeSectionTopicRelId(mTopicEntity == null ? "" :
                mTopicEntity.getPracticeSectionTopicRelId());
        mAnswer.setAnswer("");
        // An audio entity exists only after conversion, which needs mTopicEntity, so the topic is
        // non-null in this branch.
        if (mAudioEntity != null){
            mAudioEntity.setPracticeSectionTopicRelId(mTopicEntity.getPracticeSectionTopicRelId());
            mAudioEntity.setScore(mIntegrity);
            mAudioEntity.setFluentScore(mFluency);
            mAudioEntity.setFullScore(mAccuracy);

            mAnswer.setAudioEntity(mAudioEntity);
        }
        return mAnswer;
    }

    @Override
    public String getQuestionType() {
        return "READ";
    }

    /**
     * Only an editable sheet sets up recording and the scoring service; a read-only one never
     * touches the recognizer.
     */
    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        if (mEditable){
            initRecode();
            mHomeWorkService = ZKYJApplication.mApp.getAppComponent().getHomeWorkService();
        }

    }

    /**
     * Stores the topic that recording tags and scoring compare against; a null topic is stored but
     * nothing is shown.
     */
    @Override
    public void setPracticeTopicEntity(ResourceTopicEntity topicEntity) {
        mTopicEntity = topicEntity;
        if (mTopicEntity != null){
            // Depends on setEditable having run first, because mEditable decides between the
            // recording UI and the reference answer.
            if (!mEditable){
                showRightAnswer();
            }

            if (!mEditable && mTopicEntity.getUserAnswerVo() != null
                    && !TextUtils.isEmpty(mTopicEntity.getUserAnswerVo().getAnswer())){
            }
        }
    }

    /**
     * Read-only view: hides the recording controls and shows the reference answer, converted from
     * HTML to plain text.
     */
    private void showRightAnswer(){
        mLlRecode.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mRightAnswer.setText(WebviewUtils.getHtmlToString(mTopicEntity.getRightAnswer()));
    }

}
