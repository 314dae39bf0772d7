/*
 * Runs one spoken-answer question sheet: it records the learner's voice, sends the recording to
 * speech recognition, then asks for a pronunciation score and shows it. Control starts at the
 * record button, then runs through ASRHelper, which reports state changes to handleMsg; handleMsg
 * in turn stops the timer, adds a playback player, starts recognition and, once text arrives, asks
 * for the mark. A one-second Rx timer counts seconds in sCount, and that count sets the minimum
 * and maximum length, the audio entity's length and the player's shown duration. Scores and the
 * diff word stay in fields that getAnswer reads and that a StateChangeListener receives. In
 * show-answer scenes nothing is recorded; the stored file, length and scores are shown instead.
 */
package com.jalvolix.cusview.classactivesheerview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.base.BaseCusNiceVideoPlayerController;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.VoiceMeasurementEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.WebviewUtils;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.NiceUtil;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;
import com.jalvolix.http.ApiCode;

/**
 * Sheet for a recorded answer built on ClassActiveSheerView, from which it takes mSheerDataEntity
 * and the hooks it overrides.
 */
public class ClassActiveSheerViewRecode extends ClassActiveSheerView {

    /**
     * Status codes sent as the first argument of StateChangeListener.onStateChanged so outside
     * code can follow recording, recognition and scoring. The view's own progress is kept in
     * mASRStatus, not in these.
     */
    public static final int STATE_RECODE_NONE = 0;
    public static final int STATE_RECODE_START = 1;
    public static final int STATE_RECODE_RECODING = 2;
    public static final int STATE_RECODE_STOP_RECODE = 3;
    public static final int STATE_RECODE_RECODE_ERROR = 4;
    public static final int STATE_RECODE_RECOGNITION = 5;
    public static final int STATE_RECODE_RECOGNITION_FINISH = 6;
    public static final int STATE_RECODE_RECOGNITION_ERROR = 7;
    public static final int STATE_RECODE_GET_MARK = 8;
    public static final int STATE_RECODE_GET_MARK_ERROR = 9;
    public static final int STATE_RECODE_GET_MARK_SUCCESS = 10;
    /**@desc: 点击重录*/
    public static final int STATE_RECODE_AGAIN = 11;

    public ClassActiveSheerViewRecode(Context context){
        this(context,null);
    }

    public ClassActiveSheerViewRecode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so setup placed here runs for every way the
     * view is built.
     */
    public ClassActiveSheerViewRecode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * tvRecode starts a recording, llRecoding stops it, and llRecodeAgain discards it.
     * llRecodeState holds the player and the result area, where tvMsg shows progress or error text
     * and llMark shows the scores.
     */
    private TextView tvRecode;
    private View llRecoding;
    private TextView tvRecodeTime;
    private View llRecodeState;
    private TextView tvMsg;
    private FrameLayout flAudio;
    private View llRecodeAgain;
    private TextView tvLoadState;
    private TextView tvNeedCheck;
    private LinearLayout llMark;
    private TextView tvRespondent;
    @Override
    protected void initSheerView(View view) {
        // Every other method uses these views without null checks, so these lookups must run
        // before any of them.
        tvRecode = findViewById(R.id.tv_recode);
        llRecoding = findViewById(R.id.ll_recoding);
        tvRecodeTime = findViewById(R.id.tv_recode_time);
        llRecodeState = findViewById(R.id.ll_recode_state);
        tvMsg = findViewById(R.id.tv_msg);
        flAudio = findViewById(R.id.fl_audio);
        llRecodeAgain = findViewById(R.id.ll_recode_again);
        tvLoadState = findViewById(R.id.tv_load_state);
        tvNeedCheck = findViewById(R.id.tv_need_check);
        llMark = findViewById(R.id.ll_mark);
        tvRespondent = findViewById(R.id.tv_respondent);
    }

    @Override
    public String getQuestionType() {
        // A null topic type is stored as "", so callers can call equals on the result without a
        // null check.
        if(mSheerDataEntity.getTopicType() == null){
            mSheerDataEntity.setTopicType("");
        }
        return mSheerDataEntity.getTopicType();
    }

    @Override
    public AnswerSheerAnswer getAnswer() {
        // Ids and the diff word are always filled. The word id is added only for WORD questions,
        // whose recordings are also keyed by both ids in inflateActiveEditable.
        AnswerSheerAnswer answer = new AnswerSheerAnswer(getQuestionType());
        answer.setPracticeSectionTopicRelId(mSheerDataEntity.getPracticeSectionTopicRelId());
        answer.setCourseActiveTopicRelSubId(mSheerDataEntity.getCourseActiveTopicRelSubId());
        answer.setAnswer(mDiffWord);
        if(getQuestionType().equals(QuestionType.WORD.typeString)){
            answer.setWordId(mSheerDataEntity.getTopicId());
        }
        // With no finished recording, no scores, audio or length are set on the answer.
        if(mAudioEntity == null){
            return answer;
        }
        // Mapping: score is the overall mark, fluent is fluency, full is accuracy and complete is
        // completeness. inflateActiveAnswer reads them back in the same pairs. The time length is
        // whole seconds, taken from sCount.
        answer.setScore(mIntegrity);
        answer.setFluentScore(mFluency);
        answer.setFullScore(mAccuracy);
        answer.setCompleteScore(mComplete);
        answer.setAudioEntity(mAudioEntity);
        answer.setTimeLong(mAudioEntity.getLength());
        return answer;
    }

    /**@desc: 最小录制时间（s）*/
    private int mMinRecodeLength = 1;
    /**@desc: 最大录制时间（ms）*/
    private final long F_MAX_RECODE_LENGTH = 3 * 60 * 1000;
    /**@desc: 测评文本最大长度*/
    private int mMaxRecognizerLength = 510;
    /**
     * Last helper state this sheet saw. doRecodeAgain reads it to decide whether a recognition
     * must be cancelled.
     */
    private ASRHelper.ASRHelperState mASRStatus;
    /**
     * Path of the raw PCM file given to recognition. wavPath is the file the player plays and the
     * audio entity points to.
     */
    private String pcmPath;
    /**@desc: 是否需要更新pcmPath */
    private boolean needUpDataPcmPath;
    private String wavPath;
    /**
     * Subscription of the running one-second timer; null until the first recording.
     */
    private Disposable timeObserver;
    /**
     * Whole seconds recorded so far. mM and mS are the same time split into minutes and seconds
     * for display.
     */
    private int sCount;
    private int mM;
    private int mS;
    private StateChangeListener mStateChangeListener;
    private NiceVideoPlayer mVideoPlayer;
    /**@desc: 总分*/
    private double mIntegrity;
    /**@desc: 流利度*/
    private double mFluency;
    /**@desc: 准确度*/
    private double mAccuracy;
    /**@desc: 完整度*/
    private double mComplete;
    private AudioEntity mAudioEntity;
    /**
     * Texts for the timer label, toasts and tvMsg. The retry texts rely on their clickable part
     * starting at character 5, after the comma.
     */
    private String mStartRecode = "开始录音";
    private String mRecodeLengthShort = "录音时间过短";
    private String mRecodeError = "录音错误，请对准麦克风再进行尝试";
    private String mMeasuring = "正在评分...";
    private String mMeasureError = "评分异常，点击重试";
    private String mGetMark = "正在评分...";
    private String mGetMarkError = "评分异常，点击重试";
    private String mMaxErrorTip = "评分异常次数过多，建议重录";
    /**
     * Once mErrorCount reaches this, a failure shows mMaxErrorTip with no retry link.
     */
    private final int mMaxErrorCount = 3;
    /**
     * Failure count shared by recognition and mark failures; it resets to 0 only when a new
     * recording starts.
     */
    private int mErrorCount;
    /**
     * Plain-text right answer sent for scoring; mRecognizerStr is the recognised text sent with
     * it. Both are cut by checkRecognizerLength.
     */
    private String mSourceStr;
    private String mRecognizerStr;
    /**@desc: 是否正在获取评测分数*/
    private boolean isGettingMark;
    /**
     * Starts empty and is replaced by the service's diff words after a successful mark.
     */
    private String mDiffWord = "";

    /**@desc: 获取评分结果,重新录制时释放订阅*/
    private DisposableErrObserver getMarkObserver;

    /**
     * Obtained through getInstance, so it can be shared between sheets. Each sheet tells its own
     * messages apart by the recognition id set from its entity's hashCode.
     */
    private ASRHelper asrHelper;
    private ASRHelper.ASRHelperStatusListener mASRHelperStatusListener;
    /**
     * Wires the three buttons. Each one does nothing while the entity is not editable.
     */
    private void initRecodeView() {
        tvRecode.setVisibility(VISIBLE);
        tvRecode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mSheerDataEntity.isEditable()){
                    return;
                }
                // Any playing player is paused before recording starts.
                NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
                //外部录音状态回调
                if(mStateChangeListener != null){
                    mStateChangeListener.onStateChanged(STATE_RECODE_START,mSheerDataEntity.getRightAnswer(),mRecognizerStr, WebviewUtils.getHtmlToSpanned(mDiffWord));
                }
                // The listener has already been told START above; a second tap while recording or
                // recognising stops here.
                if (asrHelper.isRecoding() || asrHelper.isRecognition()){
                    return;
                }
                //使用hashCode()作为识别ID
                asrHelper.setRecogId(""+mSheerDataEntity.hashCode());
                //开始录制
                mErrorCount = 0;
                initTime();
                startTime();
                asrHelper.startRecode(true,pcmPath,wavPath);

            }
        });
        llRecoding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mSheerDataEntity.isEditable()){
                    return;
                }
                asrHelper.stopRecode();
            }
        });
        llRecodeAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mSheerDataEntity.isEditable()){
                    return;
                }
                doRecodeAgain();
            }
        });
    }

    private void initRecode() {
        // The listener of an earlier call is taken off first, so this sheet handles each message once.
        if(asrHelper != null){
            asrHelper.removeASRHelperStatusListener(mASRHelperStatusListener);
        }
        asrHelper = ASRHelper.getInstance(getContext());
        mASRHelperStatusListener = new ASRHelper.ASRHelperStatusListener() {
            @Override
            public void onStatusChange(ASRHelper.ASRHelperState asrHelperState, Message msg) {
                handleMsg(asrHelperState,msg);
            }
        };
        asrHelper.addASRHelperStatusListener(mASRHelperStatusListener);
        mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
    }

    /**
     * Resets the counters and puts the prompt text back in place of the time.
     */
    private void initTime(){
        mM = 0;
        mS = 0;
        sCount = 0;
        tvRecodeTime.setText(mStartRecode);
    }

    /**
     * Any earlier timer is disposed first, so only one ticks at a time.
     */
    private void startTime(){
        if(timeObserver != null){
            timeObserver.dispose();
        }
        // The first tick comes after one second. Ticks are delivered on the main thread because
        // upTime writes to a TextView.
        timeObserver = Observable.interval(
                1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        upTime();
                    }
                });
    }

    /**
     * Advances the count by one second, shows it as mm:ss and stops recording near the limit.
     */
    private void upTime(){
        sCount++;
        mS++;
        if(mS>59){
            mS = 0;
            mM++;
        }
        String nm = String.format ("%02d",mM);
        String ns = String.format ("%02d",mS);
        tvRecodeTime.setText(nm+":"+ns);
        //sCount以秒计，F_MAX_RECODE_LENGTH以毫秒计
        if((sCount+1)*1000L>=F_MAX_RECODE_LENGTH){
            asrHelper.stopRecode();
            stopTime();
            // Marks recognition as begun, so a redo tapped before the helper's next message still
            // cancels recognition.
            mASRStatus = ASRHelper.ASRHelperState.STATE_RECOGNITION_BEGIN;
        }
    }

    /**
     * Disposing stops further ticks; sCount keeps its value for the length checks that follow.
     */
    private void stopTime(){
        if(timeObserver != null){
            try{
                timeObserver.dispose();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**@desc: 再次录音*/
    private void doRecodeAgain() {
        //外部录音状态回调
        if(mStateChangeListener != null){
            // The listener gets the old recognised text and diff word; the fields are cleared just
            // after.
            mStateChangeListener.onStateChanged(STATE_RECODE_AGAIN,mSheerDataEntity.getRightAnswer(),mRecognizerStr,WebviewUtils.getHtmlToSpanned(mDiffWord));
        }
        mComplete = 0;
        mFluency = 0;
        mAccuracy = 0;
        mIntegrity = 0;
        mRecognizerStr = "";
        mDiffWord = "";
        mAudioEntity = null;
        // The PCM path is rebuilt only for cached entities and only when needUpDataPcmPath is set;
        // otherwise the next recording overwrites the same file.
        if(mSheerDataEntity.isNeedSaveCache() && needUpDataPcmPath){
            pcmPath = TopicAnswerCacheUtils.getRecodeCacheFilePath(mSheerDataEntity.getPracticePlanId(),mSheerDataEntity.getPracticeId(),mSheerDataEntity.getTopicId(),".pcm");
        }
        tvMsg.setText("");
        tvMsg.setVisibility(View.VISIBLE);
        llMark.setVisibility(View.GONE);
        llMark.removeAllViews();
        initTime();
        // Recognition is cancelled only in the states where it may still be running.
        if(mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_READY
                || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_BEGIN
                || mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_PARTIAL_RESULT){
            try{
                asrHelper.cancelRecognition();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Disposing the observer drops a mark request still in flight, so an old result cannot
        // show up after the redo.
        if(isGettingMark && getMarkObserver != null){
            try{
                isGettingMark = false;
                getMarkObserver.dispose();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        tvRecode.setVisibility(View.VISIBLE);
        llRecoding.setVisibility(View.GONE);
        llRecodeState.setVisibility(View.GONE);
        tvLoadState.setVisibility(View.GONE);
    }

    /**
     * Reacts to each ASRHelper state for this sheet and moves the UI and the pipeline on.
     */
    private void handleMsg(ASRHelper.ASRHelperState asrHelperState,final Message msg){
        // The helper may serve more than one sheet; messages tagged with another entity's id are
        // ignored.
        if(!asrHelper.getRecogId().equals(""+mSheerDataEntity.hashCode())){
            return;
        }
        mASRStatus = asrHelperState;
        switch (asrHelperState){
            case STATE_RECODING:
                tvRecode.setVisibility(View.GONE);
                llRecoding.setVisibility(View.VISIBLE);
                llRecodeState.setVisibility(View.GONE);
                break;
            case STATE_STOP_RECODE:
                stopTime();
                // A stop before the first tick (sCount 0, below the 1 s minimum) deletes both
                // files and returns to the start button with a toast.
                if(sCount < mMinRecodeLength){
                    initTime();
                    FileUtils.deleteFile(pcmPath);
                    FileUtils.deleteFile(wavPath);
                    ToastUtils.showShortToast(getContext(),mRecodeLengthShort);
                    tvRecode.setVisibility(View.VISIBLE);
                    llRecoding.setVisibility(View.GONE);
                    llRecodeState.setVisibility(View.GONE);
                    return;
                }
                tvRecode.setVisibility(View.GONE);
                llRecoding.setVisibility(View.GONE);
                llRecodeState.setVisibility(View.VISIBLE);
                //外部录音状态回调
                if(mStateChangeListener != null){
                    mStateChangeListener.onStateChanged(STATE_RECODE_STOP_RECODE,mSheerDataEntity.getRightAnswer(),mRecognizerStr,WebviewUtils.getHtmlToSpanned(mDiffWord));
                }
                // The player gets the recorded length from sCount before recognition starts.
                addNiceVideoPlayer(wavPath);
                //识别
                showRecognition();
                startRecognize();

                // The audio entity is created only after a recording long enough to keep. Its text
                // length copies the label, for example "00:07" for 7 seconds.
                mAudioEntity = new AudioEntity();
                mAudioEntity.setFilePath(wavPath);
                mAudioEntity.setLength(sCount);
                mAudioEntity.setStrLength(tvRecodeTime.getText().toString());
                break;
            // Recording is abandoned: the timer stops, the label resets and the status goes back
            // to NONE.
            case STATE_RECODE_ERROR:
                //录音出错时停止计时并回到开始录音
                stopTime();
                initTime();
                tvRecode.setVisibility(View.VISIBLE);
                llRecoding.setVisibility(View.GONE);
                llRecodeState.setVisibility(View.GONE);
                ToastUtils.showShortToast(getContext(),mRecodeError);
                mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
                break;
            // READY clears the old text and then falls through to BEGIN to show the scoring
            // message.
            case STATE_RECOGNITION_READY:
                mRecognizerStr = "";
            case STATE_RECOGNITION_BEGIN:
                showRecognition();
                break;
            case STATE_RECOGNITION_FINAL_RESULT:
                showRecognition();
                // The recognised text comes in msg.obj. With no text, the previous value stays.
                if(msg != null && msg.obj != null){
                    mRecognizerStr = msg.obj.toString();
                }
                // When the helper reports a mark request already running, this result counts as a
                // failure and no second request starts.
                if(asrHelper.isGettingMark()){
                    showGetMarkFail();
                }else{
                    showGetMark();
                    getAudioMark();
                }
                break;
            // Finishing recognition resets the status, so a later redo does not try to cancel it.
            case STATE_RECOGNITION_FINISH:
                asrHelper.cancelRecognition();
                mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
                break;
            case STATE_RECOGNITION_ERROR:
                asrHelper.cancelRecognition();
                showMeasureFail();
                mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
                break;
            // BUSY counts as a failure but, unlike ERROR, leaves mASRStatus as BUSY.
            case STATE_RECOGNITION_BUSY:
                asrHelper.cancelRecognition();
                showMeasureFail();
                break;
        }
    }

    /**
     * Stops the timer and starts recognition on the PCM file; a recording under the minimum is
     * deleted instead.
     */
    private void startRecognize(){
        stopTime();
        if(sCount < mMinRecodeLength){
            initTime();
            FileUtils.deleteFile(pcmPath);
            FileUtils.deleteFile(wavPath);
            tvRecode.setVisibility(View.GONE);
            llRecoding.setVisibility(View.VISIBLE);
            ToastUtils.showShortToast(getContext(),mRecodeLengthShort);
            return;
        }
        asrHelper.startRecognition(getContext(),new File(pcmPath));
    }

    /**
     * Cuts both texts to at most mMaxRecognizerLength characters before scoring. Example: a
     * 600-character text whose last space in the first 510 characters is at index 505 is sent as
     * 505 characters.
     */
    private void checkRecognizerLength(){
        if(mRecognizerStr.length() > mMaxRecognizerLength){
            mRecognizerStr = mRecognizerStr.substring(0,mMaxRecognizerLength);
            // A long text is cut to 510 characters and then back to its last space, so no half
            // word is sent. Without a space within the first 510 characters the second cut is
            // skipped.
            if(mRecognizerStr.lastIndexOf(" ") > 0){
                mRecognizerStr = mRecognizerStr.substring(0,mRecognizerStr.lastIndexOf(" "));
            }
        }
        // The source text gets the same cut as the recognised text.
        if(mSourceStr.length() > mMaxRecognizerLength){
            mSourceStr = mSourceStr.substring(0,mMaxRecognizerLength);
            if(mSourceStr.lastIndexOf(" ") > 0){
                mSourceStr = mSourceStr.substring(0,mSourceStr.lastIndexOf(" "));
            }
        }
    }

    /**@desc: 获取口语测评分数*/
    private void getAudioMark(){
        // Set before the request so the retry links ignore taps until the result or the error
        // arrives.
        isGettingMark = true;
        // The right answer is HTML; it is turned into plain text, and an empty answer becomes "".
        mSourceStr = getHtmlToString(mSheerDataEntity.getRightAnswer());
        checkRecognizerLength();
        Log.e("getAudioMark","source: " + mSourceStr + " review: " + mRecognizerStr);
        // Kept in a field so doRecodeAgain can dispose it when the request is dropped.
        getMarkObserver = new DisposableErrObserver<BaseEntity<VoiceMeasurementEntity>>() {
            @Override
            public void onCatchNext(BaseEntity<VoiceMeasurementEntity> baseEntity) {
                isGettingMark = false;
                // A null body is treated like a failed request and shows the unknown-request
                // message.
                if(baseEntity != null){
                    if(!baseEntity.isSuccess()){
                        showGetMarkFail();
                        ToastUtils.showShortToast(getContext(),baseEntity.getMsg());
                    }else{
                        showGetMarkSuccess(baseEntity.getData());
                        showMark(baseEntity.getData());
                    }
                }else{
                    showGetMarkFail();
                    ApiException exception = ApiException.handleException(ApiCode.Request.UNKNOWN);
                    ToastUtils.showShortToast(getContext(),exception.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                try{
                    isGettingMark = false;
                    showGetMarkFail();
                    ApiException exception = ApiException.handleException(e);
                    ToastUtils.showShortToast(getContext(),exception.getMessage());
                }catch(Exception err){
                    err.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The length goes out in seconds along with the two trimmed texts.
        asrHelper.getMark(sCount,mSourceStr,mRecognizerStr,getMarkObserver);
    }

    /**
     * Shows the scoring message and hides old scores. The listener gets RECOGNITION with empty
     * texts.
     */
    private void showRecognition(){
        if(mStateChangeListener != null){
            mStateChangeListener.onStateChanged(STATE_RECODE_RECOGNITION,"","",null);
        }
        tvMsg.setText(mMeasuring);
        tvMsg.setVisibility(View.VISIBLE);
        llMark.setVisibility(View.GONE);
    }

    /**
     * Counts a recognition failure. The first two failures offer a red link that reruns
     * recognition on the same PCM file; the third shows only the tip. Example: count 1 or 2 gives
     * a link, count 3 does not.
     */
    private void showMeasureFail(){
        mErrorCount++;
        SpannableString spanString;
        if(mErrorCount < mMaxErrorCount){
            spanString=new SpannableString(mMeasureError);
            ClickableSpan clickSpan=new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if(isGettingMark){
                        return;
                    }
                    // The id is set again, since another sheet may have changed the shared
                    // helper's id in the meantime.
                    asrHelper.setRecogId(""+mSheerDataEntity.hashCode());
                    showRecognition();
                    startRecognize();
                }
            };
            ForegroundColorSpan colorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_red_FF7A7A));
            // Only "点击重试", from character 5 to the end, is clickable; the whole text is red.
            spanString.setSpan(clickSpan,5,spanString.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorSpan,0,spanString.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spanString = new SpannableString(mMaxErrorTip);
            ForegroundColorSpan colorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_red_FF7A7A));
            spanString.setSpan(colorSpan,0,spanString.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvMsg.setText(spanString);
        tvMsg.setVisibility(View.VISIBLE);
        llMark.setVisibility(View.GONE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showGetMark(){
        if(mStateChangeListener != null){
            mStateChangeListener.onStateChanged(STATE_RECODE_GET_MARK,"","",null);
        }
        tvMsg.setText(mGetMark);
        tvMsg.setVisibility(View.VISIBLE);
        llMark.setVisibility(View.GONE);
    }

    /**
     * Same layout as showMeasureFail on the same counter, but its retry asks only for a new mark
     * and keeps the recognised text.
     */
    private void showGetMarkFail(){
        mErrorCount++;
        SpannableString spanString;
        if(mErrorCount < mMaxErrorCount){
            spanString=new SpannableString(mMeasureError);
            ClickableSpan clickSpan=new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if(isGettingMark){
                        return;
                    }
                    showGetMark();
                    getAudioMark();
                }
            };
            ForegroundColorSpan colorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_red_FF7A7A));
            spanString.setSpan(clickSpan,5,spanString.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(colorSpan,0,spanString.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spanString = new SpannableString(mMaxErrorTip);
            ForegroundColorSpan colorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_red_FF7A7A));
            spanString.setSpan(colorSpan,0,spanString.length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvMsg.setText(spanString);
        tvMsg.setVisibility(View.VISIBLE);
        llMark.setVisibility(View.GONE);
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Stores the diff words, tells the listener, then swaps the message for the score area.
     */
    private void showGetMarkSuccess(VoiceMeasurementEntity result){
        mDiffWord = result.getDiffWords();
        if(mStateChangeListener != null){
            mStateChangeListener.onStateChanged(STATE_RECODE_GET_MARK_SUCCESS,mSheerDataEntity.getRightAnswer(),mRecognizerStr,WebviewUtils.getHtmlToSpanned(mDiffWord));
        }
        tvMsg.setText("");
        tvMsg.setVisibility(View.GONE);
        llMark.setVisibility(View.VISIBLE);
    }

    /**
     * The service's values appear to be fractions: each is scaled by 100 and capped at 100.
     * Example: fluency 0.873 becomes 87.3 and shows as 87; 1.05 becomes 100.
     */
    private void showMark(VoiceMeasurementEntity result){
        if(result == null){
            return;
        }
        mFluency = result.getFluency() * 100;
        if(mFluency > 100){
            mFluency = 100;
        }
        mAccuracy = result.getAccuracy() * 100;
        if(mAccuracy > 100){
            mAccuracy = 100;
        }
        mComplete = result.getComplete() * 100;
        if(mComplete > 100){
            mComplete = 100;
        }
        mIntegrity = result.getIntegrity() * 100;
        if(mIntegrity > 100){
            mIntegrity = 100;
        }
        // The int cast truncates and does not round.
        showMarkView((int)mFluency,(int)mAccuracy,(int)mComplete,(int)mIntegrity);
    }

    /**
     * Rebuilds the score row from scratch, so repeated calls never stack items.
     */
    private void showMarkView(int fluency,int accuracy,int complete,int integrity){
        llMark.removeAllViews();
        tvMsg.setVisibility(View.GONE);
        llMark.setVisibility(View.VISIBLE);
        // Each item gets a 10 dp left margin, converted to pixels here.
        int dpValue = UIUtils.dip2px(getContext(),10);
        // WORD questions show only the overall score; every other type shows fluency, accuracy,
        // completeness and overall.
        if(getQuestionType().equals(QuestionType.WORD.getTypeString())){
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(dpValue,0,0,0);
            TextView tvItem = new TextView(getContext());
            tvItem.setLayoutParams(llp);
            tvItem.setGravity(Gravity.CENTER);
            tvItem.setText(integrity+"\n综合评分");
            llMark.addView(tvItem);
        }else{
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(dpValue,0,0,0);
            TextView tvItem = new TextView(getContext());
            tvItem.setLayoutParams(llp);
            tvItem.setGravity(Gravity.CENTER);
            tvItem.setText(fluency+"\n流利度");
            llMark.addView(tvItem);
            LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            llp1.setMargins(dpValue,0,0,0);
            TextView tvItem1 = new TextView(getContext());
            tvItem1.setLayoutParams(llp1);
            tvItem1.setGravity(Gravity.CENTER);
            tvItem1.setText(accuracy+"\n准确度");
            llMark.addView(tvItem1);
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            llp2.setMargins(dpValue,0,0,0);
            TextView tvItem2 = new TextView(getContext());
            tvItem2.setLayoutParams(llp2);
            tvItem2.setGravity(Gravity.CENTER);
            tvItem2.setText(complete+"\n完整度");
            llMark.addView(tvItem2);
            LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            llp3.setMargins(dpValue,0,0,0);
            TextView tvItem3 = new TextView(getContext());
            tvItem3.setLayoutParams(llp3);
            tvItem3.setGravity(Gravity.CENTER);
            tvItem3.setText(integrity+"\n综合度");
            llMark.addView(tvItem3);
        }

    }

    /**
     * Replaces any earlier player in flAudio with a new one for the given file, plus a controller
     * that shows the recorded length.
     */
    private void addNiceVideoPlayer(String videoPath) {
        flAudio.removeAllViews();
        mVideoPlayer = new NiceVideoPlayer(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mVideoPlayer.setLayoutParams(layoutParams);
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);//播放器类型
        mVideoPlayer.setUp(videoPath, null);
        AnswerSheerRecodeController recodeController = new AnswerSheerRecodeController(getContext());
        //设置控制器
        recodeController.setBackgroundColor(getResources().getColor(R.color.color_white));
        // The controller takes milliseconds, so whole seconds are multiplied by 1000.
        recodeController.setTimeLong(sCount * 1000);
        mVideoPlayer.setController(recodeController);
        flAudio.addView(mVideoPlayer);
        ViewTreeObserver viewTreeObserver = flAudio.getViewTreeObserver();
        // One-shot listener: it removes itself at the first layout pass, then sizes the player to
        // the container's measured width and height.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flAudio.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams lp= (FrameLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                lp.width=flAudio.getWidth();
                lp.height=flAudio.getHeight();
                mVideoPlayer.setLayoutParams(lp);
            }
        });
    }

    /**
     * Receives the state code, the right answer, the recognised text and the diff words as styled
     * text. Some calls pass empty strings and null.
     */
    public interface StateChangeListener{
        void onStateChanged(int state,String sourceStr,String recognizerStr,Spanned diffWords);
    }

    /**
     * A single listener; setting a new one replaces the old.
     */
    public void setOnStateChangeListener(StateChangeListener stateChangeListener){
        mStateChangeListener = stateChangeListener;
    }

    @Override
    public int getInflateLayoutId() {
        return R.layout.holder_class_active_recode;
    }

    @Override
    public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {

    }

    @Override
    public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {
        // Chooses between recording, showing the answer, or showing who is answering, from the
        // scene type and sub-type. Unknown sub-types leave the view as inflated.
        if(sheerDataEntity.getSceneType().equals("scene_type_active")){
            switch (sheerDataEntity.getSceneSonType()){
                case "scene_son_type_rush":
                    inflateActiveEditable();
                    break;
                case "scene_son_type_specify":
                case "scene_son_type_random":
                case "scene_son_type_p2m":
                case "scene_son_type_p2p":
                    // In the shared modes only the learner the topic belongs to records; everyone
                    // else sees the respondent's name.
                    if(sheerDataEntity.isSelfTopic()){
                        inflateActiveEditable();
                    }else{
                        tvRecode.setVisibility(View.GONE);
                        llRecoding.setVisibility(View.GONE);
                        llRecodeState.setVisibility(View.GONE);
                        tvRespondent.setVisibility(View.VISIBLE);
                        tvRespondent.setText(sheerDataEntity.getRespondentName()+"正在作答...");
                    }
                    break;
                case "scene_son_type_vote":
                    inflateActiveEditable();
                    break;
            }
        }else if(sheerDataEntity.getSceneType().equals("scene_type_active_show_answer")){
            switch (sheerDataEntity.getSceneSonType()){
                case "scene_son_type_rush":
                    inflateActiveAnswer();
                    break;
                case "scene_son_type_specify":
                case "scene_son_type_random":
                case "scene_son_type_p2m":
                case "scene_son_type_p2p":
                    // Show-answer playback appears only for the learner whose topic it is; for
                    // others nothing changes.
                    if(mSheerDataEntity.isSelfTopic()){
                        inflateActiveAnswer();
                    }
                    break;
            }
        }
    }

    /**
     * Prepares the sheet for a new recording: clears the scores, marks the entity editable,
     * attaches to the helper and picks the file paths.
     */
    private void inflateActiveEditable() {
        mComplete = 0;
        mFluency = 0;
        mAccuracy = 0;
        mIntegrity = 0;
        mSheerDataEntity.setEditable(true);
        // initRecode runs before the buttons are wired, so the helper and listener are in place
        // before any tap.
        initRecode();
        initRecodeView();
        // Cached entities keep files under the cache path built from plan, practice and topic ids;
        // others go in the shared audio folder.
        if(mSheerDataEntity.isNeedSaveCache()){
            pcmPath = TopicAnswerCacheUtils.getRecodeCacheFilePath(mSheerDataEntity.getPracticePlanId(),mSheerDataEntity.getPracticeId(),mSheerDataEntity.getTopicId(),".pcm");
            wavPath = TopicAnswerCacheUtils.getRecodeCacheFilePath(mSheerDataEntity.getPracticePlanId(),mSheerDataEntity.getPracticeId(),mSheerDataEntity.getTopicId(),".wav");
        }else{
            // WORD recordings add the sub-id to the name, so the same topic in different sub-items
            // does not share one file.
            if(getQuestionType().equals(QuestionType.WORD.getTypeString())){
                pcmPath = FileUtils.getAudioFolder().getAbsolutePath()+"/"+mSheerDataEntity.getCourseActiveTopicRelSubId()+"_"+mSheerDataEntity.getTopicId()+".pcm";
                wavPath = FileUtils.getAudioFolder().getAbsolutePath()+"/"+mSheerDataEntity.getCourseActiveTopicRelSubId()+"_"+mSheerDataEntity.getTopicId()+".wav";
            }else{
                pcmPath = FileUtils.getAudioFolder().getAbsolutePath()+"/"+mSheerDataEntity.getTopicId()+".pcm";
                wavPath = FileUtils.getAudioFolder().getAbsolutePath()+"/"+mSheerDataEntity.getTopicId()+".wav";
            }
        }
    }

    /**
     * Shows a stored answer: no record buttons, only the player and the saved scores.
     */
    private void inflateActiveAnswer() {
        tvRecode.setVisibility(View.GONE);
        llRecoding.setVisibility(View.GONE);
        llRecodeAgain.setVisibility(View.GONE);
        llRecodeState.setVisibility(View.VISIBLE);
        // The stored length is split for the controller's reset label. Example: 125 s gives mS 5
        // and mM 2, shown as 02:05.
        sCount = (int)mSheerDataEntity.getTimeLong();
        mS = sCount % 60;
        mM = (sCount - mS) / 60;
        addNiceVideoPlayer(mSheerDataEntity.getFilePath());
        showMarkView((int)mSheerDataEntity.getFluentScore(),(int)mSheerDataEntity.getFullScore(),(int)mSheerDataEntity.getCompleteScore(),(int)mSheerDataEntity.getScore());
    }

    /**
     * Returns "" for null or empty input, otherwise the HTML converted to plain text.
     */
    private String getHtmlToString(String str) {
        if(TextUtils.isEmpty(str)){
            return "";
        }
        String tempStr = WebviewUtils.getHtmlToString(str);
        return tempStr;
    }

    /**
     * Description: 音频控制器
     */
    public class AnswerSheerRecodeController extends BaseCusNiceVideoPlayerController implements View.OnClickListener{

        /**
         * Play icon, duration label and the running play animation. The animation is null until
         * playback first starts.
         */
        private ImageView mRecodePlay;
        private TextView mDuration;
        private AnimationDrawable mAnimation;

        public AnswerSheerRecodeController(Context context) {
            super(context);
            init();
        }

        /**
         * Inflates into itself, so the whole controller and the icon both toggle playback. Any
         * failure here is only printed.
         */
        private void init() {
            try{
                LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_controller_answer_sheer_recode, this, true);
                mRecodePlay = findViewById(R.id.iv_recode_play);
                mDuration = findViewById(R.id.tv_audio_length);
                mRecodePlay.setOnClickListener(this);
                setOnClickListener(this);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * One tap moves playback on: pause while playing, resume when paused or finished, start
         * when idle. The progress timer runs only while playing.
         */
        @Override
        public void onClick(View view) {
            if(mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()){
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
                startUpdateProgressTimer();
            } else if (mNiceVideoPlayer.isIdle()) {//开始播放
                mNiceVideoPlayer.start();
                startUpdateProgressTimer();
            } else if (mNiceVideoPlayer.isCompleted()) {
                mNiceVideoPlayer.restart();
                startUpdateProgressTimer();
            }
        }

        /**
         * Takes milliseconds, as passed by addNiceVideoPlayer.
         */
        public void setTimeLong(int timeLong){
            mDuration.setText(NiceUtil.formatTime(timeLong));
        }

        /**
         * Playing states start the animated icon; paused states stop it and the progress timer;
         * errors and completion reset.
         */
        @Override
        protected void onPlayStateChanged(int playState) {
            switch (playState) {
                case NiceVideoPlayer.STATE_ERROR:
                    reset();
                    break;
                case NiceVideoPlayer.STATE_PLAYING:
                    mRecodePlay.setImageResource(R.drawable.sheer_audio_play_anim);
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();
                    break;
                case NiceVideoPlayer.STATE_PAUSED:
                    cancelUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.mipmap.ic_sheer_audio_3);
                    if(mAnimation != null){
                        mAnimation.stop();
                    }
                    break;
                case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                    mRecodePlay.setImageResource(R.drawable.sheer_audio_play_anim);
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();
                    break;
                case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                    cancelUpdateProgressTimer();
                    mRecodePlay.setImageResource(R.mipmap.ic_sheer_audio_3);
                    if(mAnimation != null){
                        mAnimation.stop();
                    }
                    break;
                case NiceVideoPlayer.STATE_COMPLETED:
                    reset();
                    break;
            }
        }

        /**
         * Puts back the full recorded length from the outer view's mM and mS instead of the last
         * position shown.
         */
        @Override
        protected void reset() {
            cancelUpdateProgressTimer();
            mDuration.setText(String.format ("%02d",mM)+":"+String.format ("%02d",mS));
            mRecodePlay.setImageResource(R.mipmap.ic_sheer_audio_3);
            if(mAnimation != null){
                mAnimation.stop();
            }
        }

        @Override
        protected void updateProgress() {
            // Called by the progress timer; shows the current position in the duration label while
            // playing.
            if(mDuration == null){
                return;
            }
            long totalTime = mNiceVideoPlayer.getCurrentPosition();
            mDuration.setText(NiceUtil.formatTime(totalTime));
        }
    }
}
