/*
 * Implements an answer-sheet view for read-aloud questions that either shows a stored recording
 * with its scores or lets the user record, recognize and score a new one, depending on the
 * entity's scene type. In the editable mode a take is recorded to PCM and WAV files, the PCM is
 * sent for speech recognition, and the recognized text is sent with the plain reference text for
 * scoring. Results arrive through a status listener on an ASRHelper and pass a recog id filter
 * built from the entity's hash code. Each step updates shared fields (the seconds counter,
 * recognized text, four scores, diff text) and saves a cache entry tagged with a RecodeState
 * string. On the next inflate, upDataCacheUI reads that entry and resumes the view at the same
 * step. Playback uses a NiceVideoPlayer driven by the inner controller, which reads the minute and
 * second fields for its length label.
 */
package com.jalvolix.cusview.answersheerview;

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
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.VoiceMeasurementEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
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
 * description 录音题
 */

public class AnswerSheerViewRecode extends AnswerSheerView{
  /**
   * Shortest recording accepted, in seconds, because it is compared with sCount: a 3-second take
   * is deleted with a toast and a 4-second one goes on to recognition.
   */
  private int mMinRecodeLength = 4;
  /**
   * Character limit that checkRecognizerLength applies to both the reference text and the
   * recognized text before they are sent for scoring.
   */
  private int mMaxRecognizerLength = 510;
  /**
   * Recording cap in milliseconds (180000); upTime divides it by 1000 to compare it with the
   * seconds counter.
   */
  private final long F_MAX_RECODE_LENGTH = 3 * 60 * 1000L;

  /**
   * Binds the layout's views to fields; every inflate method below reads these fields, so this
   * must run before onSetAnswerSheerDataEntity.
   */
  @Override
  protected void initSheerView(View rootView) {
    mTopic = (TextView) findViewById(R.id.tv_topic);
    vLine = findViewById(R.id.view_line);
    tvRecode = (TextView) findViewById(R.id.tv_recode);
    llRecoding = findViewById(R.id.ll_recoding);
    tvRecodeTime = (TextView) findViewById(R.id.tv_recode_time);
    llRecodeState = findViewById(R.id.ll_recode_state);
    tvMsg = (TextView) findViewById(R.id.tv_msg);
    flAudio = (FrameLayout) findViewById(R.id.fl_audio);
    llRecodeAgain = findViewById(R.id.ll_recode_again);
    tvLoadState = (TextView) findViewById(R.id.tv_load_state);
    tvNeedCheck = (TextView) findViewById(R.id.tv_need_check);
    llMark = (LinearLayout) findViewById(R.id.ll_mark);
  }

  private TextView mTopic;
  private View vLine;
  private TextView tvRecode;
  private View llRecoding;
  private TextView tvRecodeTime;
  private View llRecodeState;
  private TextView tvMsg;
  private LinearLayout llMark;
  private FrameLayout flAudio;
  private View llRecodeAgain;

  private TextView tvLoadState;
  private TextView tvNeedCheck;

  private NiceVideoPlayer mVideoPlayer;

  /**
   * Subscription of the one-second ticker; startTime disposes any earlier one first, so only one
   * ticker drives the counter at a time.
   */
  private Disposable timeObserver;
  /**
   * sCount is elapsed seconds, and mM and mS hold the same value split for display, e.g. 125
   * seconds gives mM 2 and mS 5. The controller's reset also reads mM and mS.
   */
  private int sCount;
  private int mM;
  private int mS;


  /**
   * Overall score; like the three below it, it holds a 0 to 100 value after showMark, is returned
   * by getAnswer and is saved in the cache.
   */
  private double mIntegrity;
  /**
   * 流利程度
   */
  private double mFluency;
  /**
   * 准确程度
   */
  private double mAccuracy;
  /**
   * 完整程度
   */
  private double mComplete;

  /**
   * 源字符串
   * 评分时使用
   */
  private String mSourceStr;
  /**
   * 识别后的字符串
   * 评分时使用
   */
  private String mRecognizerStr;
  
  /**
   * Set once a recording exists (after a stop or when restored from the cache) and cleared by
   * doRecodeAgain; getAnswer adds scores and audio only when it is non-null.
   */
  private AudioEntity mAudioEntity;
  
  //录音
  private String pcmPath;
  /**
   * Cache file paths: the raw PCM file is read by recognition and the WAV file is used for
   * playback. Both are derived from plan, practice and topic ids in inflateNormalEditable.
   */
  private String wavPath;

  private ASRHelper asrHelper;
  private ASRHelper.ASRHelperStatusListener mASRHelperStatusListener;
  /**
   * Last status received from the helper; doRecodeAgain reads it to decide whether a running
   * recognition must be cancelled.
   */
  private ASRHelper.ASRHelperState mASRStatus;

  private String mStartRecode = "开始录音";
  private String mRecodeLengthShort = "录音时间过短";
  private String mRecodeError = "录音错误，请对准麦克风再进行尝试";
  private String mMeasuring = "正在评分...";
  private String mMeasureError = "评分异常，点击重试";
  private String mGetMark = "正在评分...";
  private String mGetMarkError = "评分异常，点击重试";
  private String mMaxErrorTip = "评分异常次数过多，建议重录";

  /**
   * Failure count shared by both fail views and reset to zero when a new recording starts. Below
   * mMaxErrorCount a retry link is offered; at or above it the view only advises re-recording.
   */
  private int mErrorCount;
  private final int mMaxErrorCount = 3;

  /**
   * Highlighted HTML returned by scoring; it is shown in mTopic, used as the answer text and
   * cached.
   */
  private String mDiffWord = "";

  //判断是否开始评分
  private boolean isGettingMark;
  /**
   * True while a scoring request is in flight; both retry links return early while it is set, so a
   * second request is not started.
   */
  private DisposableErrObserver getMarkObserver;

  private OnStartRecodeListener mOnStartRecodeListener;
  /**
   * True when the cached PCM path differs from the default path, so that doRecodeAgain switches
   * back to the default path for the new take.
   */
  private boolean needUpDataPcmPath;

  @Override
  public String getQuestionType() {
    return "AUDIO";
  }

  public AnswerSheerViewRecode(Context context) {
    this(context, null);
  }

  public AnswerSheerViewRecode(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnswerSheerViewRecode(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  
  }

  @Override
  public int getInflateLayoutId() {
    return R.layout.holder_answer_sheer_view_recode;
  }
  
  /**
   * Builds the answer from the current fields. The diff text is always included; the four scores,
   * the audio and its length in seconds are added only when a recording exists. Without an entity
   * the relation id is empty.
   */
  @Override
  public AnswerSheerAnswer getAnswer() {
    AnswerSheerAnswer answer = new AnswerSheerAnswer(getQuestionType());
    answer.setPracticeSectionTopicRelId(mSheerDataEntity == null ? "" : mSheerDataEntity.getPracticeSectionTopicRelId());
    answer.setAnswer(mDiffWord);
    if (mAudioEntity == null) {
      return answer;
    }
    answer.setScore(mIntegrity);
    answer.setFluentScore(mFluency);
    answer.setFullScore(mAccuracy);
    answer.setCompleteScore(mComplete);
  
    
    
    answer.setAudioEntity(mAudioEntity);
    answer.setTimeLong(mAudioEntity.getLength());
    return answer;
  }

  /**
   * Chooses the mode by scene type. Editable reading or homework allows recording, and grade
   * scenes show a stored answer for a teacher or a student. The "scene_type_active" case and
   * grade-table son types other than the two listed leave the view untouched. Unknown types fall
   * back to the read-only prompt.
   */
  @Override
  public void onSetAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {
    switch (sheerDataEntity.getSceneType()) {
      case "scene_type_reading":
      case "scene_type_homework":
        if (sheerDataEntity.isEditable()) {
          inflateNormalEditable();
        } else {
          inflateNormalAnswer();
        }
        break;
      case "scene_type_grade":
        inflateStuCheck();
        break;
      case "scene_type_grade_table":
        if (sheerDataEntity.getSceneSonType().equals("scene_son_type_reading")) {
          inflateGradeTableReading();
        } else if (sheerDataEntity.getSceneSonType().equals("scene_son_type_homework")) {
          inflateGradeTableHomeWorkByTec();
        }
        break;
      case "scene_type_active":

        break;
      default:
        inflateNormalAnswer();
        break;
    }
  }

  @Override
  public void onUpDataAnswerSheerDataEntity(AnswerSheerDataEntity sheerDataEntity) {
  
  }
  
  /**
   * Resets the scores, then attaches the helper listener before wiring the clicks that use the
   * helper. The default file paths are computed before upDataCacheUI, because it compares the
   * cached PCM path with them.
   */
  private void inflateNormalEditable() {
    mComplete = 0.;
    mFluency = 0.;
    mAccuracy = 0;
    mIntegrity = 0;
    initRecode();
    initRecodeView();
    pcmPath = TopicAnswerCacheUtils.getRecodeCacheFilePath(mSheerDataEntity.getPracticePlanId(),mSheerDataEntity.getPracticeId(),mSheerDataEntity.getTopicId(),".pcm");
    wavPath = TopicAnswerCacheUtils.getRecodeCacheFilePath(mSheerDataEntity.getPracticePlanId(),mSheerDataEntity.getPracticeId(),mSheerDataEntity.getTopicId(),".wav");
    upDataCacheUI();
  }
  
  /**
   * Restores the view to the step saved in the cache. Nothing happens when there is no cache
   * entry, when the state is empty or STATE_NONE, or when either cached audio file no longer
   * exists.
   */
  private void upDataCacheUI() {
    TopicAnswerCacheUtils.TopicAnswerCacheEntity cacheEntity = mSheerDataEntity.getCacheEntity();
    if (cacheEntity == null) {
      return;
    }
    if (!TextUtils.isEmpty(cacheEntity.getRecodeState()) && !cacheEntity.getRecodeState().equals(RecodeState.STATE_NONE)) {
      if (new File(cacheEntity.getWavFilePath()).exists() && new File(cacheEntity.getPcmFilePath()).exists()) {
        // Keeps the cached PCM file for recognition retries and records that it differs from the
        // default path.
        if (!cacheEntity.getPcmFilePath().equals(pcmPath)){
          pcmPath = cacheEntity.getPcmFilePath();
          needUpDataPcmPath = true;
        }
        mAudioEntity = new AudioEntity();
        mAudioEntity.setLength(cacheEntity.getTimeLong());
        mAudioEntity.setFilePath(cacheEntity.getWavFilePath());
        mAudioEntity.setStrLength(cacheEntity.getStrTimeLong());
        tvRecode.setVisibility(View.GONE);
        llRecoding.setVisibility(View.GONE);
        llRecodeState.setVisibility(View.VISIBLE);
        // The cached length is already in seconds; it is split before addNiceVideoPlayer, whose
        // controller reads sCount and later mM and mS.
        sCount = cacheEntity.getTimeLong();
        mS = sCount % 60;
        mM = (sCount - mS) / 60;
        addNiceVideoPlayer(mAudioEntity.getFilePath());
        // A take that was recorded but not recognized gets a recognition retry, and one that was
        // recognized but not scored gets a scoring retry. A scored take gets back its highlighted
        // text and four score figures.
        switch (cacheEntity.getRecodeState()) {
          case RecodeState.STATE_RECODE_SUCCESS:
          case RecodeState.STATE_RECOGNIZE_ERROR:
            showMeasureFail();
            break;
          case RecodeState.STATE_RECOGNIZE_SUCCESS:
          case RecodeState.STATE_MARK_ERROR:
            mRecognizerStr = cacheEntity.getRecognizeStr();
            // Without recognized text a scoring retry would have nothing to send, so the status
            // message is left unchanged.
            if (TextUtils.isEmpty(mRecognizerStr)) {
              return;
            }
            showGetMarkFail();
            break;
          case RecodeState.STATE_MARK_SUCCESS:
            mDiffWord = cacheEntity.getLightText();
            mTopic.setText(WebviewUtils.getHtmlToSpanned(mDiffWord));
            mFluency = cacheEntity.getFluentScore();
            mAccuracy = cacheEntity.getFullScore();
            mComplete = cacheEntity.getCompleteScore();
            mIntegrity = cacheEntity.getScore();
            tvMsg.setVisibility(View.GONE);
            llMark.setVisibility(View.VISIBLE);
            // The cached scores are already on the 0 to 100 scale, so they are only truncated to
            // whole numbers for display.
            showMarkView((int)mFluency,(int)mAccuracy,(int)mComplete,(int)mIntegrity);
            break;
          default:
            break;
        }
      }
    }
  }

  private void initRecodeView() {
    mTopic.setText(mSheerDataEntity.getRightAnswer());
    tvRecode.setVisibility(View.VISIBLE);
    // The start button is ignored when the entity is not editable, and it returns early while the
    // helper is still recording or recognizing; the listener call and the pause of other players
    // still run in that case. Otherwise it tags the helper with this entity's id, so that
    // handleMsg accepts the coming messages. It then resets the failure count and the timer and
    // starts recording to the two paths.
    tvRecode.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!mSheerDataEntity.isEditable()){
          return;
        }
        if (mOnStartRecodeListener != null) {
          mOnStartRecodeListener.onStartRecode();
        }
        NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
        if (asrHelper.isRecoding() || asrHelper.isRecognition()) {
          return;
        }
        asrHelper.setRecogId("" + mSheerDataEntity.hashCode());
        mErrorCount = 0;
        initTime();
        startTime();
        asrHelper.startRecode(true, pcmPath, wavPath);
      }
    });
    // Tapping the recording indicator stops recording; the resulting STATE_STOP_RECODE message
    // continues the flow in handleMsg.
    llRecoding.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!mSheerDataEntity.isEditable()){
          return;
        }
        asrHelper.stopRecode();
      }
    });
    llRecodeAgain.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!mSheerDataEntity.isEditable()){
          return;
        }
        doRecodeAgain();
      }
    });
  }

  /**
   * Read-only mode shows the reference text as HTML (or hides it when empty) and a fixed prompt,
   * with no player and no re-record button.
   */
  private void inflateNormalAnswer() {
    if (TextUtils.isEmpty(mSheerDataEntity.getRightAnswer())) {
      mTopic.setVisibility(View.GONE);
    } else {
      mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getRightAnswer()));
    }
    llRecodeState.setVisibility(View.VISIBLE);
    tvMsg.setText("跟读文本内容，机器评分");
    flAudio.setVisibility(View.GONE);
    llRecodeAgain.setVisibility(View.GONE);
  }

  /**
   * Student review shows the user's answer, or the reference text when there is none. A blue
   * notice appears when there is no audio file, and a notice plus the player when teacher checking
   * is flagged. Otherwise the player and the stored scores are shown.
   */
  private void inflateStuCheck() {
    if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
      mTopic.setText(mSheerDataEntity.getRightAnswer());
    } else {
      mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getUserAnswer()));
    }
    llRecodeState.setVisibility(View.VISIBLE);
    llRecodeAgain.setVisibility(View.GONE);
    if (TextUtils.isEmpty(mSheerDataEntity.getFilePath())) {
      SpannableString spannableString = new SpannableString("偷懒，没做这题");
      spannableString.setSpan(new ForegroundColorSpan(getResources()
          .getColor(R.color.color_main_blue)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      tvMsg.setText(spannableString);
      flAudio.setVisibility(View.GONE);
    } else {
      if (mSheerDataEntity.getIsTeacherCheck().equals(BooleanType.IS_TRUE.getTypeString())) {
        SpannableString spannableString = new SpannableString("该题需要老师审阅");
        spannableString.setSpan(new ForegroundColorSpan(getResources()
            .getColor(R.color.color_main_blue)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        if (!TextUtils.isEmpty(mSheerDataEntity.getFilePath())) {
          // The stored length is divided by 1000 before it is split, e.g. 95500 becomes 95
          // seconds, shown as 01:35.
          sCount = (int) (mSheerDataEntity.getTimeLong() / 1000);
          mS = sCount % 60;
          mM = (sCount - mS) / 60;
          addNiceVideoPlayer(mSheerDataEntity.getFilePath());
        }
      } else {
        sCount = (int) (mSheerDataEntity.getTimeLong() / 1000);
        mS = sCount % 60;
        mM = (sCount - mS) / 60;
        addNiceVideoPlayer(mSheerDataEntity.getFilePath());
        tvMsg.setVisibility(View.GONE);
        llMark.setVisibility(View.VISIBLE);
        showMarkView((int)mSheerDataEntity.getFluentScore(),(int)mSheerDataEntity.getFullScore(),(int)mSheerDataEntity.getCompleteScore(),(int)mSheerDataEntity.getScore());
      }
    }
  }


  /**
   * The grade-table reading view depends on the user's role, because teachers see no topic text
   * and a different notice.
   */
  private void inflateGradeTableReading() {
    if (UserInfoUtils.isTeacher()) {
      inflateGradeTableReadingByTec();
    } else {
      inflateGradeTableReadingByStu();
    }
  }

  /**
   * Teacher view of a reading answer, with the topic and divider hidden. Teacher-check answers
   * show a notice and the player; other answers show the "not done" notice when no file exists, or
   * else the player with scores.
   */
  private void inflateGradeTableReadingByTec() {
    mTopic.setVisibility(View.GONE);
    vLine.setVisibility(View.GONE);
    llRecodeState.setVisibility(View.VISIBLE);
    llRecodeAgain.setVisibility(View.GONE);
    if (mSheerDataEntity.getIsTeacherCheck().equals(BooleanType.IS_TRUE.getTypeString())) {
      SpannableString spannableString = new SpannableString("该题需要老师审阅");
      spannableString.setSpan(new ForegroundColorSpan(getResources()
          .getColor(R.color.color_main_blue)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      tvMsg.setText(spannableString);
      if (!TextUtils.isEmpty(mSheerDataEntity.getFilePath())) {
        sCount = (int) (mSheerDataEntity.getTimeLong() / 1000);
        mS = sCount % 60;
        mM = (sCount - mS) / 60;
        addNiceVideoPlayer(mSheerDataEntity.getFilePath());
      }
    } else {
      if (TextUtils.isEmpty(mSheerDataEntity.getFilePath())) {
        SpannableString spannableString = new SpannableString("TA偷懒，没做这题");
        spannableString.setSpan(new ForegroundColorSpan(getResources()
            .getColor(R.color.color_main_blue)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        flAudio.setVisibility(View.GONE);
      } else {
        sCount = (int) (mSheerDataEntity.getTimeLong() / 1000);
        mS = sCount % 60;
        mM = (sCount - mS) / 60;
        addNiceVideoPlayer(mSheerDataEntity.getFilePath());
        tvMsg.setVisibility(View.GONE);
        llMark.setVisibility(View.VISIBLE);
        showMarkView((int)mSheerDataEntity.getFluentScore(),(int)mSheerDataEntity.getFullScore(),(int)mSheerDataEntity.getCompleteScore(),(int)mSheerDataEntity.getScore());
      }
    }
  }

  /**
   * Student view of a grade-table reading answer. Unlike inflateStuCheck, it shows the tvNeedCheck
   * marker instead of a text notice when teacher checking is flagged, and it tests that flag
   * before the file.
   */
  private void inflateGradeTableReadingByStu() {
  
    if (TextUtils.isEmpty(mSheerDataEntity.getUserAnswer())) {
      mTopic.setText(mSheerDataEntity.getRightAnswer());
    } else {
      mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getUserAnswer()));
    }
    llRecodeState.setVisibility(View.VISIBLE);
    llRecodeAgain.setVisibility(View.GONE);
    if (mSheerDataEntity.getIsTeacherCheck().equals(BooleanType.IS_TRUE.getTypeString())) {
      tvNeedCheck.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(mSheerDataEntity.getFilePath())) {
        sCount = (int) (mSheerDataEntity.getTimeLong() / 1000);
        mS = sCount % 60;
        mM = (sCount - mS) / 60;
        addNiceVideoPlayer(mSheerDataEntity.getFilePath());
      }
    } else {
      if (TextUtils.isEmpty(mSheerDataEntity.getFilePath())) {
        SpannableString spannableString = new SpannableString("偷懒，没做这题");
        spannableString.setSpan(new ForegroundColorSpan(getResources()
            .getColor(R.color.color_main_blue)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        flAudio.setVisibility(View.GONE);
      } else {
        sCount = (int) (mSheerDataEntity.getTimeLong() / 1000);
        mS = sCount % 60;
        mM = (sCount - mS) / 60;
        addNiceVideoPlayer(mSheerDataEntity.getFilePath());
        tvMsg.setVisibility(View.GONE);
        llMark.setVisibility(View.VISIBLE);
        showMarkView((int)mSheerDataEntity.getFluentScore(),(int)mSheerDataEntity.getFullScore(),(int)mSheerDataEntity.getCompleteScore(),(int)mSheerDataEntity.getScore());
      }
    }
  }
  
  /**
   * Teacher view of homework; a missing file is checked before the teacher-check flag, so an
   * unanswered item shows the blue "not done" notice whatever the flag says.
   */
  private void inflateGradeTableHomeWorkByTec() {
    mTopic.setVisibility(View.GONE);
    vLine.setVisibility(View.GONE);
    llRecodeState.setVisibility(View.VISIBLE);
    llRecodeAgain.setVisibility(View.GONE);

    if (TextUtils.isEmpty(mSheerDataEntity.getFilePath())) {
      SpannableString spannableString = new SpannableString("TA偷懒，没做这题");
      spannableString.setSpan(new ForegroundColorSpan(getResources()
          .getColor(R.color.color_main_blue)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      tvMsg.setText(spannableString);
      flAudio.setVisibility(View.GONE);
    } else {
      if (mSheerDataEntity.getIsTeacherCheck().equals(BooleanType.IS_TRUE.getTypeString())) {
        SpannableString spannableString = new SpannableString("该题需要老师审阅");
        spannableString.setSpan(new ForegroundColorSpan(getResources()
            .getColor(R.color.color_main_blue)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        if (!TextUtils.isEmpty(mSheerDataEntity.getFilePath())) {
          sCount = (int) (mSheerDataEntity.getTimeLong() / 1000);
          mS = sCount % 60;
          mM = (sCount - mS) / 60;
          addNiceVideoPlayer(mSheerDataEntity.getFilePath());
        }
      } else {
        sCount = (int) (mSheerDataEntity.getTimeLong() / 1000);
        mS = sCount % 60;
        mM = (sCount - mS) / 60;
        addNiceVideoPlayer(mSheerDataEntity.getFilePath());
        tvMsg.setVisibility(View.GONE);
        llMark.setVisibility(View.VISIBLE);
        showMarkView((int)mSheerDataEntity.getFluentScore(),(int)mSheerDataEntity.getFullScore(),(int)mSheerDataEntity.getCompleteScore(),(int)mSheerDataEntity.getScore());
      }
    }
  }
  
  
  /**
   * Converts the reference HTML to plain text for scoring; null or empty input gives an empty
   * string.
   */
  private String getHtmlToString(String html){
    if (TextUtils.isEmpty(html)) {
      return "";
    }
    return WebviewUtils.getHtmlToString(html);
  }
  

  /**
   * Attaches a new status listener that routes every helper message to handleMsg, and resets the
   * remembered status.
   */
  private void initRecode() {
    // The listener of an earlier call is taken off first, so this view handles each message once.
    if (asrHelper != null) {
      asrHelper.removeASRHelperStatusListener(mASRHelperStatusListener);
    }
    asrHelper = ASRHelper.getInstance(getContext());
    mASRHelperStatusListener = new ASRHelper.ASRHelperStatusListener() {
      @Override
      public void onStatusChange(ASRHelper.ASRHelperState status, Message msg) {
          handleMsg(status, msg);
      }
    };
    asrHelper.addASRHelperStatusListener(mASRHelperStatusListener);
    mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
  }
  
  /**
   * Clears the counter fields and shows the start prompt where the time will appear.
   */
  private void initTime() {
    mM = 0;
    mS = 0;
    sCount = 0;
    tvRecodeTime.setText(mStartRecode);
  }
  /**
   * Ticks once per second on the main thread, so upTime can update views directly.
   */
  private void startTime() {
    if (timeObserver != null) {
      timeObserver.dispose();
    }
    timeObserver = Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            upTime();
          }
        });
  }
  /**
   * Advances the seconds counter and the mm:ss display, carrying 59 seconds into the next minute,
   * e.g. 01:59 becomes 02:00.
   */
  private void upTime() {
    sCount += 1;
    mS += 1;
    if (mS > 59) {
      mS = 0;
      mM += 1;
    }
    tvRecodeTime.setText(String.format("%02d", mM) + ":" + String.format("%02d", mS));
    //超过3分钟，停止录音（sCount 为秒数）
    if (sCount + 1 >= F_MAX_RECODE_LENGTH / 1000) {
      asrHelper.stopRecode();
      stopTime();
      mASRStatus = ASRHelper.ASRHelperState.STATE_RECOGNITION_BEGIN;
    }
  }
  /**
   * Disposes the ticker; it is called on every stop path, and an exception from dispose is only
   * logged.
   */
  private void stopTime() {
    if (timeObserver != null) {
      try {
        timeObserver.dispose();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns the editable view to its start state. The reference text is restored, and the scores,
   * recognized text, diff text and audio are cleared. The default PCM path comes back when a
   * cached one was in use.
   */
  private void doRecodeAgain(){
    mTopic.setText(WebviewUtils.getHtmlToSpanned(mSheerDataEntity.getRightAnswer()));
    mComplete = 0.;
    mFluency = 0.;
    mAccuracy = 0;
    mIntegrity = 0;
    mRecognizerStr= "";
    mDiffWord = "";
    mAudioEntity = null;
    if (mSheerDataEntity.isNeedSaveCache() && needUpDataPcmPath){
      pcmPath = TopicAnswerCacheUtils.getRecodeCacheFilePath(mSheerDataEntity.getPracticePlanId(),mSheerDataEntity.getPracticeId(),mSheerDataEntity.getTopicId(),".pcm");
    }
    tvMsg.setText("");
    tvMsg.setVisibility(View.VISIBLE);
    llMark.setVisibility(GONE);
    // Removes the score labels, so a later showMarkView starts from an empty row.
    llMark.removeAllViews();
    initTime();
    // Only a recognition that may still deliver results is cancelled. A scoring request in flight
    // is disposed next and its flag cleared, so the retry links work again.
    if (mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_READY ||
        mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_BEGIN ||
        mASRStatus == ASRHelper.ASRHelperState.STATE_RECOGNITION_PARTIAL_RESULT) {
      try {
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
    tvRecode.setVisibility(View.VISIBLE);
    llRecoding.setVisibility(View.GONE);
    llRecodeState.setVisibility(View.GONE);
    tvLoadState.setVisibility(View.GONE);
    // Saving STATE_NONE replaces this topic's cache entry with null, so a reload shows the empty
    // start state.
    saveCache(false,false,false,RecodeState.STATE_NONE);
  }
  
  /**
   * Handles helper status messages for this view only; messages tagged with another entity's id
   * are ignored, since the helper accepts several listeners. The flow runs from recording, to stop
   * (length check, playback, recognition), to recognition results, and then to scoring through
   * getAudioMark.
   */
  private void handleMsg(ASRHelper.ASRHelperState status, Message msg) {
    if (!asrHelper.getRecogId().equals("" + mSheerDataEntity.hashCode())) {
      return;
    }
    
    mASRStatus = status;
    
    switch (mASRStatus) {
      case STATE_RECODING:
        tvRecode.setVisibility(View.GONE);
        llRecoding.setVisibility(View.VISIBLE);
        llRecodeState.setVisibility(View.GONE);
        break;
      case STATE_STOP_RECODE:
        stopTime();
        // Takes shorter than mMinRecodeLength seconds have both files deleted, the start button
        // shown again and the cache entry cleared.
        if (sCount < mMinRecodeLength) {
          initTime();
          FileUtils.deleteFile(pcmPath);
          FileUtils.deleteFile(wavPath);
          ToastUtils.showShortToast(getContext(), mRecodeLengthShort);
          tvRecode.setVisibility(View.VISIBLE);
          llRecoding.setVisibility(View.GONE);
          llRecodeState.setVisibility(View.GONE);
          saveCache(false, false, false,RecodeState.STATE_NONE);
          return;
        }
        tvRecode.setVisibility(View.GONE);
        llRecoding.setVisibility(View.GONE);
        llRecodeState.setVisibility(View.VISIBLE);
        addNiceVideoPlayer(wavPath);
        // The recorded state is saved before recognition starts, so a reload after a failed
        // recognition can still offer the retry link.
        saveCache(true,false,false,RecodeState.STATE_RECODE_SUCCESS);
        showRecognition();
        startRecognize();
        mAudioEntity = new AudioEntity();
        mAudioEntity.setFilePath(wavPath);
        mAudioEntity.setLength(sCount);
        // The audio's length string is the timer text at the moment recording stopped, e.g.
        // "00:12".
        mAudioEntity.setStrLength(tvRecodeTime.getText().toString());
        break;
      case STATE_RECODE_ERROR:
        // A recording error resets the status, stops the timer and returns to the start button.
        mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
        stopTime();
        initTime();
        tvRecode.setVisibility(View.VISIBLE);
        llRecoding.setVisibility(View.GONE);
        llRecodeState.setVisibility(View.GONE);
        ToastUtils.showShortToast(getContext(), mRecodeError);
        break;
      // The ready status clears any earlier recognized text and then falls through to show the
      // scoring message, as the begin status does.
      case STATE_RECOGNITION_READY:
        mRecognizerStr = "";
      case STATE_RECOGNITION_BEGIN:
        showRecognition();
        break;
      case STATE_RECOGNITION_FINAL_RESULT:
        showRecognition();
        // The final text comes from msg.obj when present; otherwise the previous value of
        // mRecognizerStr is kept and saved.
        if (msg != null && msg.obj != null) {
          mRecognizerStr = msg.obj.toString();
        }
        saveCache(true, true, false,RecodeState.STATE_RECOGNIZE_SUCCESS);
        // When the helper reports that scoring is already running, the retry message is shown
        // instead of a second request being started.
        if (asrHelper.isGettingMark()) {
          showGetMarkFail();
        } else {
          showGetMark();
          getAudioMark();
        }
        break;
      case STATE_RECOGNITION_FINISH:
        // After recognition finishes, the helper's recognition is cancelled and the status goes
        // back to none.
        asrHelper.cancelRecognition();
        mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
        break;
      case STATE_RECOGNITION_ERROR:
        asrHelper.cancelRecognition();
        showMeasureFail();
        mASRStatus = ASRHelper.ASRHelperState.STATE_NONE;
        saveCache(true,false,false,RecodeState.STATE_RECOGNIZE_ERROR);
        break;
      // Busy is shown to the user like a recognition error and cached as RECOGNIZE_ERROR, but
      // mASRStatus keeps the busy value.
      case STATE_RECOGNITION_BUSY:
        asrHelper.cancelRecognition();
        showMeasureFail();
        saveCache(true,false,false,RecodeState.STATE_RECOGNIZE_ERROR);
        break;
      default:
        break;
    }
  }
  
  /**
   * Recognition reads the PCM file, so the length check is repeated here for calls that come from
   * the retry link.
   */
  private void startRecognize() {
    stopTime();
    if (sCount < mMinRecodeLength) {
      initTime();
      FileUtils.deleteFile(pcmPath);
      FileUtils.deleteFile(wavPath);
      tvRecode.setVisibility(View.VISIBLE);
      llRecoding.setVisibility(View.GONE);
      ToastUtils.showShortToast(getContext(), mRecodeLengthShort);
      saveCache(false, false, false,RecodeState.STATE_NONE);
      return;
    }
    asrHelper.startRecognition(getContext(), new File(pcmPath));
  }

  /**
   * Cuts each text to mMaxRecognizerLength characters and then back to its last space. For
   * example, a 600-character text becomes its first 510 characters, and if the last space is at
   * index 505 it becomes the first 505. A text with no space, or with a space only at index 0,
   * keeps all 510. Both strings must be non-null.
   */
  private void checkRecognizerLength() {
    if (mRecognizerStr.length() > mMaxRecognizerLength) {
      mRecognizerStr = mRecognizerStr.substring(0, mMaxRecognizerLength);
      int recognizerSpace = mRecognizerStr.lastIndexOf(" ");
      if (recognizerSpace > 0) {
        mRecognizerStr = mRecognizerStr.substring(0, recognizerSpace);
      }
    }
    if (mSourceStr.length() > mMaxRecognizerLength) {
      mSourceStr = mSourceStr.substring(0, mMaxRecognizerLength);
      int sourceSpace = mSourceStr.lastIndexOf(" ");
      if (sourceSpace > 0) {
        mSourceStr = mSourceStr.substring(0, sourceSpace);
      }
    }
  }
  
  
  /**
   * Sends the duration in seconds, the plain reference text and the recognized text for scoring.
   * The observer updates the view and the cache, and counts failures, in every outcome.
   */
  private void getAudioMark() {
    isGettingMark = true;
    
    mSourceStr = getHtmlToString(mSheerDataEntity.getRightAnswer());
    checkRecognizerLength();
    Log.e("getAudioMark", "source: " + mSourceStr + " review: " + mRecognizerStr);
    getMarkObserver = new DisposableErrObserver<BaseEntity<VoiceMeasurementEntity>>() {
      @Override
      public void onCatchNext(BaseEntity<VoiceMeasurementEntity> voiceMeasurementEntityBaseEntity) {
        isGettingMark = false;
        // A null response and an unsuccessful one both end in the retry message and a MARK_ERROR
        // cache entry that keeps the recognized text.
        if (voiceMeasurementEntityBaseEntity != null) {
          if (voiceMeasurementEntityBaseEntity.isSuccess()) {
            // showGetMarkSuccess stores the diff text and showMark the scores before saveCache
            // writes them, so this order matters.
            showGetMarkSuccess(voiceMeasurementEntityBaseEntity.getData());
            showMark(voiceMeasurementEntityBaseEntity.getData());
            saveCache(true, true, true,RecodeState.STATE_MARK_SUCCESS);
          } else {
            showGetMarkFail();
            ToastUtils.showShortToast(getContext(), voiceMeasurementEntityBaseEntity.getMsg());
            saveCache(true, true, false,RecodeState.STATE_MARK_ERROR);
          }
        } else {
          showGetMarkFail();
          ApiException apiException = ApiException.handleException(ApiCode.Request.UNKNOWN);
          ToastUtils.showShortToast(getContext(), apiException.getMessage());
          saveCache(true, true, false,RecodeState.STATE_MARK_ERROR);
        }
      }
      
      @Override
      public void onError(Throwable e) {
        try {
          isGettingMark = false;
          showGetMarkFail();
          ApiException apiException = ApiException.handleException(e);
          ToastUtils.showShortToast(getContext(), apiException.getMessage());
          saveCache(true, true, false,RecodeState.STATE_MARK_ERROR);
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
      
      @Override
      public void onComplete() {
      
      }
    };
    asrHelper.getMark(sCount, mSourceStr, mRecognizerStr, getMarkObserver);
  }
  
  /**
   * Writes one cache entry per topic when the entity asks for caching. The flags choose which
   * groups of fields are filled, and STATE_NONE stores null instead of an entry.
   */
  private void saveCache(boolean needSaveFile, boolean needSaveRecognize, boolean needSaveMark
  ,String recogneState) {
    if (!mSheerDataEntity.isNeedSaveCache()) {
      return;
    }
    if (recogneState.equals(RecodeState.STATE_NONE)){
      TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(), mSheerDataEntity.getPracticeId(),
        mSheerDataEntity.getPracticeChapterId(), mSheerDataEntity.getTopicId(), null);
      return;
    }
    TopicAnswerCacheUtils.TopicAnswerCacheEntity cacheEntity = new TopicAnswerCacheUtils.TopicAnswerCacheEntity();
    //题id
    cacheEntity.setPracticeSectionTopicRelId(mSheerDataEntity.getPracticeSectionTopicRelId());
    //题号
    cacheEntity.setTopicIndex(mSheerDataEntity.getTopicIndex());
    cacheEntity.setType(getQuestionType());
    if (needSaveFile) {
      cacheEntity.setPcmFilePath(pcmPath);
      cacheEntity.setWavFilePath(wavPath);
      // The saved time is in seconds and the string is the timer text; upDataCacheUI reads both
      // back.
      cacheEntity.setTimeLong(sCount);
      cacheEntity.setStrTimeLong(tvRecodeTime.getText().toString());
    }
    if (needSaveRecognize) {
      cacheEntity.setRecognizeStr(mRecognizerStr);
    }
    if (needSaveMark) {
      cacheEntity.setLightText(mDiffWord);
      cacheEntity.setFluentScore(mFluency);
      cacheEntity.setFullScore(mAccuracy);
      cacheEntity.setCompleteScore(mComplete);
      cacheEntity.setScore(mIntegrity);
    }
    // upDataCacheUI switches on this state string after a reload.
    cacheEntity.setRecodeState(recogneState);
    TopicAnswerCacheUtils.saveCache(mSheerDataEntity.getPracticePlanId(), mSheerDataEntity.getPracticeId(),
      mSheerDataEntity.getPracticeChapterId(), mSheerDataEntity.getTopicId(), cacheEntity);
  }
  
  private void showRecognition() {
    tvMsg.setText(mMeasuring);
    tvMsg.setVisibility(VISIBLE);
    llMark.setVisibility(GONE);
  }
  
  /**
   * Shows the recognition-failure message, and each call adds one failure. For the first two
   * failures (count 1 and 2), the text from index 5 onward is a link that re-runs recognition on
   * the saved PCM file. The third failure shows only the advice to re-record.
   */
  private void showMeasureFail() {
    mErrorCount++;
    SpannableString spannableString;
    if (mErrorCount < mMaxErrorCount) {
      spannableString = new SpannableString(mMeasureError);
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          if (isGettingMark) {
            return;
          }
          // The id is set again before the retry, so handleMsg accepts the recognition messages
          // even if the helper's id changed since the recording.
          asrHelper.setRecogId("" + mSheerDataEntity.hashCode());
          showRecognition();
          startRecognize();
        }
      };
      ForegroundColorSpan foregroundColorSpan = new
        ForegroundColorSpan(getResources().getColor(R.color.color_red_FF7A7A));
      spannableString.setSpan(clickableSpan, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      spannableString = new SpannableString(mMaxErrorTip);
      ForegroundColorSpan foregroundColorSpan = new
        ForegroundColorSpan(getResources().getColor(R.color.color_red_FF7A7A));
      spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    tvMsg.setText(spannableString);
    tvMsg.setVisibility(VISIBLE);
    llMark.setVisibility(GONE);
    // LinkMovementMethod is what lets the ClickableSpan receive taps.
    tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
  }
  
  private void showGetMark() {
    tvMsg.setText(mGetMark);
    tvMsg.setVisibility(VISIBLE);
    llMark.setVisibility(GONE);
  }
  
  /**
   * Counts failures on the same counter as showMeasureFail, but its link re-sends the recognized
   * text for scoring instead of re-running recognition.
   */
  private void showGetMarkFail() {
    mErrorCount++;
    SpannableString spannableString;
    if (mErrorCount < mMaxErrorCount) {
      spannableString = new SpannableString(mMeasureError);
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          if (isGettingMark) {
            return;
          }
          showGetMark();
          getAudioMark();
        }
      };
      ForegroundColorSpan foregroundColorSpan = new
        ForegroundColorSpan(getResources().getColor(R.color.color_red_FF7A7A));
      spannableString.setSpan(clickableSpan, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      spannableString = new SpannableString(mMaxErrorTip);
      ForegroundColorSpan foregroundColorSpan = new
        ForegroundColorSpan(getResources().getColor(R.color.color_red_FF7A7A));
      spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    tvMsg.setText(spannableString);
    tvMsg.setVisibility(VISIBLE);
    llMark.setVisibility(GONE);
    tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
  }
  
  /**
   * Replaces the topic text with the highlighted diff HTML and swaps the status message for the
   * score row.
   */
  private void showGetMarkSuccess(VoiceMeasurementEntity voiceMeasurementEntity) {
    mDiffWord = voiceMeasurementEntity.getDiffWords();
    mTopic.setText(WebviewUtils.getHtmlToSpanned(mDiffWord));
    tvMsg.setText("");
    tvMsg.setVisibility(GONE);
    llMark.setVisibility(VISIBLE);
  }
  
  /**
   * Multiplies each score by 100 and caps it at 100; for example, 0.876 becomes 87.6 (shown as 87)
   * and 1.02 becomes 100. A null entity leaves the scores and the view unchanged.
   */
  private void showMark(VoiceMeasurementEntity voiceMeasurementEntity) {
    if (voiceMeasurementEntity == null) {
      return;
    }
    mFluency = voiceMeasurementEntity.getFluency() * 100;
    if (mFluency > 100) {
      mFluency = 100;
    }
    mAccuracy = voiceMeasurementEntity.getAccuracy() * 100;
    if (mAccuracy > 100) {
      mAccuracy = 100;
    }
    mComplete = voiceMeasurementEntity.getComplete() * 100;
    if (mComplete > 100) {
      mComplete = 100;
    }
    mIntegrity = voiceMeasurementEntity.getIntegrity() * 100;
    if (mIntegrity > 100) {
      mIntegrity = 100;
    }
    tvMsg.setVisibility(GONE);
    llMark.setVisibility(VISIBLE);
    showMarkView((int)mFluency,(int)mAccuracy,(int)mComplete,(int)mIntegrity);
  }
  
  /**
   * Builds a one-line label with each score truncated to an int, e.g. 87.6 becomes 87.
   */
  private String getScoreString(double fluency,double accuracy,double complete,double integrity) {
    return "流利度:" + (int)fluency + " 准确度:" + (int)accuracy + " 完整度:" + (int)complete + " 综合度:" + (int)integrity;
  }
  
  /**
   * Rebuilds the score row as four centred labels, each with a 10dp left margin, in the order
   * fluency, accuracy, completeness, overall. Existing labels are removed first, so repeated calls
   * do not stack.
   */
  private void showMarkView(int fluency,int accuracy,int complete,int integrity) {
    llMark.removeAllViews();
    int leftMargin = UIUtils.dip2px(getContext(),10f);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(leftMargin,0,0,0);
    TextView tvFluency = new TextView(getContext());
    tvFluency.setLayoutParams(layoutParams);
    tvFluency.setGravity(Gravity.CENTER);
    tvFluency.setText(fluency + "\n流利度");
    llMark.addView(tvFluency);
    
    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams1.setMargins(leftMargin,0,0,0);
    TextView tvAccuracy = new TextView(getContext());
    tvAccuracy.setLayoutParams(layoutParams1);
    tvAccuracy.setGravity(Gravity.CENTER);
    tvAccuracy.setText(accuracy + "\n准确度");
    llMark.addView(tvAccuracy);
    
    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams2.setMargins(leftMargin,0,0,0);
    TextView tvComplete = new TextView(getContext());
    tvComplete.setLayoutParams(layoutParams2);
    tvComplete.setGravity(Gravity.CENTER);
    tvComplete.setText(complete + "\n完整度");
    llMark.addView(tvComplete);
  
    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams3.setMargins(leftMargin,0,0,0);
    TextView tvIntegrity = new TextView(getContext());
    tvIntegrity.setLayoutParams(layoutParams3);
    tvIntegrity.setGravity(Gravity.CENTER);
    tvIntegrity.setText(integrity+ "\n综合度");
    llMark.addView(tvIntegrity);
  }

  /**
   * Replaces any previous player in flAudio with one for the given file. sCount must hold the
   * length in seconds before the call, because the controller shows sCount × 1000 milliseconds.
   */
  private void addNiceVideoPlayer(String path) {
    flAudio.removeAllViews();
    mVideoPlayer = new NiceVideoPlayer(getContext());
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    mVideoPlayer.setLayoutParams(layoutParams);
    mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
    mVideoPlayer.setUp(path, null);
    AnswerSheerRecodeController videoController = new
      AnswerSheerRecodeController(getContext());
    videoController.setBackgroundColor(getResources().getColor(R.color.color_white));
    videoController.setTimeLong(sCount*1000);
    mVideoPlayer.setController(videoController);
    flAudio.addView(mVideoPlayer);
    // After the first layout pass, the listener removes itself and sizes the player to flAudio's
    // measured width and height.
    flAudio.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        flAudio.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVideoPlayer.getLayoutParams();
        layoutParams.width = flAudio.getWidth();
        layoutParams.height = flAudio.getHeight();
        mVideoPlayer.setLayoutParams(layoutParams);
      }
    });
  }

  /**
   * Notified when the start button is tapped in an editable view, before the check for a busy
   * helper.
   */
  public interface OnStartRecodeListener{
    void onStartRecode();
  }

  public void setOnStartRecodeListener(OnStartRecodeListener onStartRecodeListener) {
    mOnStartRecodeListener = onStartRecodeListener;
  }

  /**
   * Cache state strings that saveCache stores and upDataCacheUI compares; they mark how far a
   * recording got.
   */
  public class RecodeState {
    public static final String STATE_NONE = "state_none";
    public static final String STATE_RECODE_SUCCESS = "state_recode_success";
    public static final String STATE_RECODE_ERROR = "state_recode_error";
    public static final String STATE_RECOGNIZE_SUCCESS = "state_recognize_success";
    public static final String STATE_RECOGNIZE_ERROR = "state_recognize_error";
    public static final String STATE_MARK_SUCCESS = "state_mark_success";
    public static final String STATE_MARK_ERROR = "state_mark_error";
  }

  /**
   * Playback controller for the recording, in which a tap toggles between pausing and playing and
   * the icon animates while playing. The length label shows the current position during playback,
   * and after reset it shows the total from the outer mM and mS.
   */
  public class AnswerSheerRecodeController extends BaseCusNiceVideoPlayerController implements View.OnClickListener{
    private ImageView mRecodePlay;
    private TextView mDuration;
    private AnimationDrawable mAnimation;
    public AnswerSheerRecodeController(Context context) {
      super(context);
      init();
    }
    /**
     * Both the play icon and the controller itself are registered as click targets, so a tap
     * anywhere on the controller toggles playback.
     */
    private void init() {
      try {
        LayoutInflater.from(getContext()).inflate
          (R.layout.layout_audio_controller_answer_sheer_recode, this, true);

        mRecodePlay = (ImageView) findViewById(R.id.iv_recode_play);
        mDuration = (TextView) findViewById(R.id.tv_audio_length);
        mRecodePlay.setOnClickListener(this);
        setOnClickListener(this);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Playing or buffering states pause. Paused or buffering-paused states call restart, idle
     * starts playback, and completed calls restart. Each of these last three also starts the
     * progress timer.
     */
    @Override
    public void onClick(View v) {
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
    /**
     * Shows the given length in milliseconds, formatted by NiceUtil.
     */
    public void setTimeLong(int timeLong) {
      mDuration.setText(NiceUtil.formatTime(timeLong));
    }
    /**
     * Playing states start the frame animation from the drawable just set. Paused states stop the
     * progress timer and the animation and show the static icon, and completion and errors reset.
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
          if (mAnimation != null){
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
          if (mAnimation != null){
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

    /**
     * Restores the total length from the outer mM and mS along with the static icon, e.g. mM 1 and
     * mS 5 show 01:05.
     */
    @Override
    protected void reset() {
      cancelUpdateProgressTimer();
      mDuration.setText(String.format("%02d", mM) + ":" + String.format("%02d", mS));
      mRecodePlay.setImageResource(R.mipmap.ic_sheer_audio_3);
      if (mAnimation != null){
        mAnimation.stop();
      }
    }

    /**
     * Called by the progress timer; it shows the current playback position and does nothing before
     * the length label is bound.
     */
    @Override
    protected void updateProgress() {
      if (mDuration == null) {
        return;
      }
      long position = mNiceVideoPlayer.getCurrentPosition();
      mDuration.setText(NiceUtil.formatTime(position));
    }
  }
  
}
