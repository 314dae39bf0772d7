/*
 * Screen for changing a member's practice score once. The user types a score that is held between
 * 0 and 100, may add comment text, and may record a voice comment to a WAV file with a running
 * timer. After recording stops, the file can be played back in an embedded player. initView shows
 * whatever mScore holds when the view is created, so setInitData has to run before onCreateView
 * for the incoming score to appear. Confirming the menu item sends everything through the
 * presenter, and showSubmitSuccess hands the new score back to the calling activity and closes it.
 */
package com.jalvolix.ui.module.gradetable.correct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseCusNiceVideoPlayerController;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.recode.pcmrecode.PcmRecode;
import com.jalvolix.videoutils.NiceUtil;
import com.jalvolix.videoutils.NiceVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the View side of CorrectPracticeContract: the presenter is injected through setPresenter
 * and reports back through showLoading, showError and showSubmitSuccess.
 */
public class CorrectPracticeFragment extends BaseFragment implements CorrectPracticeContract.View{

    @BindView(R.id.et_score) EditText etScore;
    @BindView(R.id.tv_recode) TextView tvRecode;
    @BindView(R.id.iv_stop_recode) ImageView ivStopRecode;
    @BindView(R.id.tv_recode_time) TextView tvRecodeTime;
    @BindView(R.id.ll_recoding) LinearLayout llRecoding;
    @BindView(R.id.fl_audio) FrameLayout flAudio;
    @BindView(R.id.iv_delete) ImageView ivDelete;
    @BindView(R.id.rl_recode_end) RelativeLayout rlRecodeEnd;
    @BindView(R.id.et_comment) EditText etComment;
    /**
     * Released in onDestroyView, which clears every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_score) View llScore;

    @Override
    public void hideError() {

    }


    @Override
    public void onReLoadData() {

    }

    /**
     * The one-second ticker that runs while recording. onDestroyView treats "non-null and not
     * disposed" as "a recording is still in progress".
     */
    private Disposable timeObserver;
    /**
     * mM and mS are the minute and second shown on screen. sCount is total elapsed seconds, sent
     * as milliseconds on submit; for example, 75 ticks give mM=1, mS=15, sCount=75 and a duration
     * of 75000.
     */
    private int mS;
    private int mM;
    private int sCount;
    private String mPcmFilePath;
    private String mAudioFilePath;
    private NiceVideoPlayer mAudioPlayer;

    /**
     * Set only by setInitData. An empty mMemberId makes the confirm dialog do nothing.
     */
    private String mPracticeId,mPracticePlanId,mClassId,mMemberId;
    /**
     * Starts as the incoming score, is replaced by the parsed field value on confirm, and is
     * returned as the activity result.
     */
    private double mScore;
    private CorrectPracticeContract.Presenter mPresenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_correct_practice,container,false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        // showLoading, hideLoading and showError all branch on isFragmentFistLoad to choose
        // between full-screen and dialog loading.
        setFragmentFirstLoad(false);
        initRecode();
        initView();
        // Both temp files have fixed names in the audio folder, so each recording replaces the
        // last one. They are deleted here, so an earlier student's recording is never sent, and
        // startRecode deletes both before it records.
        mPcmFilePath = FileUtils.getAudioFolder().getAbsolutePath() + "/correctPcmTemp.pcm";
        mAudioFilePath = FileUtils.getAudioFolder().getAbsolutePath() + "/correctTemp.wav";
        FileUtils.deleteFile(mPcmFilePath);
        FileUtils.deleteFile(mAudioFilePath);
        return mRootView;
    }

    private PcmRecode pcmRecode;
    private void initRecode() {
        // getInstance hands back one shared recorder, so the listener set here replaces any
        // earlier one, and onDestroyView removes it.
        pcmRecode = PcmRecode.getInstance();
        pcmRecode.setOnStateListener(new PcmRecode.OnState() {

            @Override
            public void onStateChanged(PcmRecode.RecodeState state) {
                handleRecodeState(state);
            }
        });
    }

    private void initView() {
        // The cast drops any fraction, so a score of 87.5 shows as "87".
        etScore.setText((int) mScore+"");
        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clamps the text as it is typed: empty becomes "0", below 0 becomes "0", and above
            // 100 becomes "100" (typing "150" leaves "100"). setText re-enters this method, but
            // the new text is already in range, so it runs only one more time. Text that does not
            // parse is caught and left unchanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    if (TextUtils.isEmpty(s)){
                        etScore.setText("0");
                        etScore.setSelection(s.length());
                    }else{
                        int intScore = Integer.valueOf(etScore.getText().toString());
                        if (intScore < 0 ){
                            etScore.setText("0");
                        }else if (intScore > 100){
                            etScore.setText("100");
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after each change, including the clamped rewrites.
                etScore.setSelection(s.length());
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cm_sure, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog dialog = new AlertDialog(getContext(),"提示","仅可以修改一次，确认修改吗?");
        dialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                if (TextUtils.isEmpty(mMemberId)){
                    return;
                }
                showLoading();
                // The field holds integer text from 0 to 100 after clamping, and it is parsed as a
                // double here because correctPractice takes a double score.
                mScore = Double.valueOf(etScore.getText().toString());
                // The WAV path is always passed, whether or not a recording exists, and the
                // duration is sCount seconds converted to milliseconds.
                mPresenter.correctPractice(UserInfoUtils.getToken(),"PRACTICE",mPracticeId,mPracticePlanId,mClassId,mMemberId,mScore,etComment.getText().toString(),mAudioFilePath,sCount*1000);
            }
        });
        dialog.show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(CorrectPracticeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setInitData(String practiceId, String practicePlanId, String classId, String memberId, double score) {
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mClassId = classId;
        mMemberId = memberId;
        mScore = score;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        if (isFragmentFistLoad()){
            showFragmentLoading();
        }else{
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        if (isFragmentFistLoad()){
            hideFragmentLoading();
        }else{
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int error, String msg) {
        // Loading is hidden first so a failed submit does not leave the dialog on screen. The full
        // error view is used only in first-load mode.
        hideLoading();
        if (isFragmentFistLoad()) {
            showFragmentError(error, msg);
        }
        disposeFlag(error, msg);
    }

    /**
     * Switches between three panels: the record button, the recording row with its timer, and the
     * finished row with its delete button. Delete removes both temp files and shows the record
     * button again.
     */
    @OnClick({R.id.ll_score,R.id.tv_recode, R.id.iv_stop_recode, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_score:
                showSoftInput(etScore);
                break;
            case R.id.tv_recode:
                startRecode(true,mPcmFilePath,mAudioFilePath);
                tvRecode.setVisibility(View.GONE);
                llRecoding.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_stop_recode:
                stopRecode();
                llRecoding.setVisibility(View.GONE);
                rlRecodeEnd.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                addAudioPlay();
                break;
            case R.id.iv_delete:
                tvRecode.setVisibility(View.VISIBLE);
                rlRecodeEnd.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                FileUtils.deleteFile(mPcmFilePath);
                FileUtils.deleteFile(mAudioFilePath);
                break;
        }
    }
    /**
     * Makes the score field focusable, forces the soft keyboard open and moves the cursor to the
     * end.
     */
    private void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Resets the counters and deletes the old files before the timer and recorder start, so the
     * first tick counts from zero. Nothing happens when pcmRecode is null.
     */
    public void startRecode(boolean isDeleteSourceFile,String pcmFilePath,String audioFilePath) {
        if (pcmRecode != null) {
            initTime();
            FileUtils.deleteFile(mPcmFilePath);
            FileUtils.deleteFile(mAudioFilePath);
            startTime();
            pcmRecode.startRecord(isDeleteSourceFile,pcmFilePath,audioFilePath);
        }
    }


    /**
     * Stops the recorder and the ticker together. upTime also calls it on its own at five minutes,
     * and that path leaves the panels as they are.
     */
    public void stopRecode() {
        if (pcmRecode != null) {
            pcmRecode.stopRecord();
            stopTime();
        }
    }

    /**
     * Only ERROR is acted on: recording stops, a toast appears and the panels go back to the
     * record button.
     */
    private void handleRecodeState(PcmRecode.RecodeState state) {
        switch (state) {
            case ERROR:
                stopRecode();
                ToastUtils.showShortToast(getContext(), "录音错误");
                tvRecode.setVisibility(View.VISIBLE);
                llRecoding.setVisibility(View.GONE);
                rlRecodeEnd.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initTime() {
        mM = 0;
        mS = 0;
        sCount = 0;
        // This starting text differs in format from the "00:01" style that upTime writes.
        tvRecodeTime.setText("0:00");
    }

    /**
     * Disposes any previous ticker so only one counts. interval emits its first value after one
     * second, and the ticks are moved to the main thread so upTime can touch views.
     */
    private void startTime() {
        if (timeObserver != null){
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

    //每秒更新时间
    private void upTime() {
        // Rolls seconds into minutes: the 60th tick turns mS 59 into mS 0 and mM 1, which shows
        // "01:00". The 300th tick reaches "05:00", and at that point recording stops.
        sCount++;
        mS++;

        if (mS > 59) {
            mS = 0;
            mM++;
        }
        tvRecodeTime.setText(String.format("%02d", mM) + ":" + String.format("%02d", mS));
        if (mM >= 5) {
            stopRecode();
        }
    }

    /**
     * dispose does not null the field, so timeObserver.isDisposed() turns true after this runs,
     * which onDestroyView relies on. Calling it twice is harmless.
     */
    private void stopTime() {
        if (timeObserver != null){
            try{
                timeObserver.dispose();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any earlier player with a new one: width wraps its content, height is 35dp, it is
     * centred, and it plays the WAV path. The controller gets the recorded mM and mS so its idle
     * label shows the length of the recording.
     */
    private void addAudioPlay(){
        flAudio.removeAllViews();
        mAudioPlayer = new NiceVideoPlayer(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                UIUtils.dip2px(getContext(),35));
        layoutParams.gravity = Gravity.CENTER;
        mAudioPlayer.setLayoutParams(layoutParams);
        mAudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        mAudioPlayer.setUp(mAudioFilePath, null);
        RecodeController recodeController = new RecodeController(getContext());
        recodeController.setInitTime(mM,mS);
        recodeController.setBackgroundColor(getResources().getColor(R.color.color_white));
        mAudioPlayer.setController(recodeController);
        // Registered before addView, so child 0 is the new player. After the first layout the
        // listener removes itself and pins the player's layout size to what was measured, so later
        // content changes do not resize it.
        flAudio.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flAudio.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flAudio.getChildAt(0).getLayoutParams();
                layoutParams.width = flAudio.getChildAt(0).getWidth();
                layoutParams.height = flAudio.getChildAt(0).getHeight();
                flAudio.getChildAt(0).setLayoutParams(layoutParams);
            }
        });
        flAudio.addView(mAudioPlayer);
    }

    /**
     * Compact playback control: one image toggles play and pause, and one label shows either the
     * recorded length or the current play position.
     */
    public static class RecodeController extends BaseCusNiceVideoPlayerController implements View.OnClickListener {
        private ImageView mRecodePlay;
        private TextView mDuration;
        private AnimationDrawable mAnimation;
        private int mMinute,mSecond;

        public RecodeController(Context context) {
            super(context);
            init();
        }

        /**
         * Taps on the image and on the controller itself both go to onClick. If inflation fails
         * the error is printed and the fields stay null, which is why updateProgress checks
         * mDuration.
         */
        private void init() {
            try{
                LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_correct_controller, this, true);
                mRecodePlay = (ImageView) findViewById(R.id.iv_recode_play);
                mDuration = (TextView) findViewById(R.id.tv_audio_length);
                mRecodePlay.setOnClickListener(this);
                setOnClickListener(this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Stores the length that reset shows, so it should be called before the first reset.
         */
        public void setInitTime(int minute,int second){
            mMinute = minute;
            mSecond = second;
        }

        @Override
        public void onClick(View v) {
            // Paused and completed playback both resume through restart(). The progress timer is
            // started again each time because the paused states cancel it.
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

        @Override
        protected void onPlayStateChanged(int playState) {
            // An error or the end resets the label to the recorded length. Playing (also while
            // buffering) starts the play animation. A pause stops both the animation and progress
            // updates.
            switch (playState) {
                case NiceVideoPlayer.STATE_ERROR:
                    reset();
                    break;
                case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                    mRecodePlay.setImageResource(R.drawable.sheer_audio_play_anim);
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();
                    break;
                case NiceVideoPlayer.STATE_PLAYING:
                    mRecodePlay.setImageResource(R.drawable.sheer_audio_play_anim);
                    mAnimation = (AnimationDrawable) mRecodePlay.getDrawable();
                    mAnimation.start();
                    break;
                case NiceVideoPlayer.STATE_PAUSED:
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
            }
        }

        @Override
        protected void reset() {
            cancelUpdateProgressTimer();
            mDuration.setText(String.format("%02d", mMinute) + ":" + String.format("%02d", mSecond));
            mRecodePlay.setImageResource(R.mipmap.ic_recode_play);
            if (mAnimation != null){
                mAnimation.stop();
            }
        }

        @Override
        protected void updateProgress() {
            if (mDuration == null) return;
            long position = mNiceVideoPlayer.getCurrentPosition();
            String time = NiceUtil.formatTime(position);
            mDuration.setText(time);
        }
    }

    @Override
    public void showSubmitSuccess() {
        hideLoading();
        ToastUtils.showShortToast(getContext(),"修改成功");
        Intent intent = new Intent();
        intent.putExtra("request_extra_score",mScore);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A ticker that is still live means a recording is in progress, so the recorder is stopped
        // before the views go away.
        if (timeObserver != null && !timeObserver.isDisposed()) {
            stopRecode();
        }
        stopTime();
        if (pcmRecode != null) {
            // Detaches from the shared recorder so later state changes do not reach views that
            // unbind is about to clear.
            pcmRecode.setOnStateListener(null);
        }
        unbinder.unbind();
    }
}
