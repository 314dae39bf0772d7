/*
 * Loads a role-play dialogue for one classroom activity, builds one row per dialogue line, and
 * plays the lines' audio one after another. While the activity state is "HANDING", rows spoken by
 * the student's own role get a recorder instead of a player, and auto-play pauses there until the
 * recorder reports a score. Submitting runs a chain of presenter callbacks: gather answers, check
 * that every own-role line was answered, zip the recordings, then upload the zip with the answer
 * JSON. The controller list, mCurrentPlayIndex and mLastRecodeIndex are shared between the
 * auto-play steps and the recorder listeners.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalvolix.R;
import com.jalvolix.base.BaseCusNiceVideoPlayerController;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerView;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerViewRecode;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.TalkContentEntity;
import com.jalvolix.entity.newstyle.TalkDataEntity;
import com.jalvolix.entity.newstyle.TalkDataListEntity;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.P2PTalkGradeActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;
import com.jalvolix.videoutils.NiceVideoPlayer;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 对子对话
 */

public class ClassRoomActiveP2PFragment extends ClassRoomActiveBaseFragment{


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_att)
    LinearLayout llAtt;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * One controller per dialogue row, added in row order, so index i refers to the same line as
     * the i-th child of llTopic.
     */
    private List<RoleAudioPlayController> audioPlayControllerList;
    /**
     * Role the student plays; the empty string when the server sends none.
     */
    private String mReadingRole;
    /**
     * Number of recorder rows built; a submission with any answer-sheet answers must have exactly
     * this many.
     */
    private int mNeedReadCount;
    /**
     * Index of the row the next startNextAutoPlay call handles; it only moves forward until the
     * list is rebuilt.
     */
    private int mCurrentPlayIndex;
    /**
     * Highest row index whose recording has stopped; recorder callbacks use it to skip
     * already-recorded rows.
     */
    private int mLastRecodeIndex;
    private List<ClassActiveSheerView> mActiveSheerViewList;
    /**
     * These two lists are filled by the presenter's gatherAnswer and read in
     * onGatherAnswersFinish.
     */
    private List<AudioEntity> mRecodeAnswerList;
    private List<AnswerSheerAnswer> mAnswerSheerAnswerList;

    private String mAnswerJson;
    private String mDiscussGroupId;
    /**
     * A new timestamped zip path is made for each accepted submission, and the previous file is
     * deleted first.
     */
    private String mZipName;
    private String mZipPath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView=inflater.inflate(R.layout.fm_p2p_talk, container,false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        audioPlayControllerList = new ArrayList<>();
        mActiveSheerViewList=new ArrayList<>();
        mRecodeAnswerList=new ArrayList<>();
        mAnswerSheerAnswerList = new ArrayList<>();
        llRole.setVisibility(View.VISIBLE);
        onRefresh();
        return mRootView;
    }

    private void onRefresh(){
        showLoading();
        // The result arrives in showTalkContent.
        mPresenter.loadTalkData(UserInfoUtils.getToken(), mOnClassingActiveId);
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The submit item is offered only in the same "HANDING" state that turns own-role rows
        // into recorders.
        if (mActiveState.equals("HANDING")){
            inflater.inflate(R.menu.cm_submit, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item starts gathering; the lists are cleared so a retried submit does not
        // append to earlier answers. The presenter then calls onGatherAnswersFinish or
        // onGatherViewAnswersError.
        showLoading();
        mRecodeAnswerList.clear();
        mAnswerSheerAnswerList.clear();
        mPresenter.gatherAnswer(mActiveSheerViewList, mRecodeAnswerList, mAnswerSheerAnswerList);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showTalkContent(TalkDataListEntity dataListEntity) {
        hideLoading();
        // Marked as loaded before the null check, so a null result still ends the first load.
        setFragmentFirstLoad(false);
        if (dataListEntity==null){
            return;
        }
        mDiscussGroupId = dataListEntity.getDiscussGroupId();
        // Containers, lists and the count are reset so a reload rebuilds every row from scratch.
        llAtt.removeAllViews();
        llTopic.removeAllViews();
        audioPlayControllerList.clear();
        mActiveSheerViewList.clear();
        mNeedReadCount = 0;
        // Stops any audio still playing from the previous build.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (TextUtils.isEmpty(dataListEntity.getContent())){
            llAtt.setVisibility(View.GONE);
        }else{
            TextView textView=new TextView(getContext());
            String html = dataListEntity.getContent();
            // The content is HTML, converted to a Spanned for a plain TextView.
            Spanned span = WebviewUtils.getHtmlToSpanned(html);
            textView.setText(span);
            llAtt.addView(textView);
        }
        if (dataListEntity.getRole()==null){
            mReadingRole="";
        }else {
            mReadingRole=dataListEntity.getRole();
        }
        tvRole.setText("你扮演的角色："+mReadingRole);
        List<TalkDataEntity> talkList = dataListEntity.getTalkList();
        Gson gson = new Gson();
        // 10dp gap below each row.
        int margin = UIUtils.dip2px(getContext(), 10);
        // An exception while building rows is printed and ends the loop: rows already added stay,
        // but the auto-play start below is never scheduled.
        try {
            // A rebuilt list always starts auto-play from the first row.
            mCurrentPlayIndex = 0;
            for (int i = 0; i < talkList.size(); i++) {
                TalkDataEntity dataEntity = talkList.get(i);
                View view = View.inflate(getContext(), R.layout.holder_practice_detail_item, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_question_type);
                FrameLayout flAtt = (FrameLayout) view.findViewById(R.id.fl_att);
                FrameLayout flAnswer = (FrameLayout) view.findViewById(R.id.fl_answer);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, margin);
                view.setLayoutParams(params);
                String answerA = dataEntity.getAnswerA();
                // Each row's answerA is JSON holding the speaker's role, the English text and the
                // audio file path.
                TalkContentEntity entity = gson.fromJson(answerA, TalkContentEntity.class);
                String role = entity.getRole();
                String txtEn = entity.getTxtEn();

                // A 1x1 pixel player: only its audio matters, but it still needs a place in the
                // layout.
                LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(1, 1);
                NiceVideoPlayer player = new NiceVideoPlayer(getContext());
                player.setPlayerType(222);
                player.setLayoutParams(playerParams);
                player.setUp(entity.getFilePath(), null);
                RoleAudioPlayController controller = new RoleAudioPlayController(getContext());
                controller.setOnPlayStateChangedListener(new OnPlayStateChangedListener() {
                    @Override
                    public void onPlayStateChanged(int newState) {
                        // Both error and completion move on, so an unplayable file does not stall
                        // the chain.
                        if (newState==NiceVideoPlayer.STATE_ERROR||newState==NiceVideoPlayer.STATE_COMPLETED){
                            startNextAutoPlay();
                        }
                    }
                });
                // Own-role lines still get a controller so the list indexes stay aligned with the
                // rows. startNextAutoPlay only skips starting those the student records.
                controller.setIsMyRole(role.equals(mReadingRole)&&mActiveState.equals("HANDING"));
                player.setController(controller);
                audioPlayControllerList.add(controller);

                textView.setText("角色" + role);

                TextView tvAtt = new TextView(getContext());
                tvAtt.setText(txtEn);
                flAtt.addView(tvAtt);
                // Same condition as the controller's isMyRole, so recorder rows and skipped
                // controllers match.
                boolean needRecode = role.equals(mReadingRole)&&mActiveState.equals("HANDING");
                if (needRecode){
                    ClassActiveSheerViewRecode recodeView = new ClassActiveSheerViewRecode(getContext());
                    AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
                    answerSheerDataEntity.setSceneType("scene_type_active");
                    answerSheerDataEntity.setSceneSonType("scene_son_type_p2p");
                    answerSheerDataEntity.setTopicId(dataEntity.getCourseActiveTopicRelSubId());
                    answerSheerDataEntity.setSelfTopic(true);
                    answerSheerDataEntity.setCourseActiveTopicRelSubId(dataEntity.getCourseActiveTopicRelSubId());
                    answerSheerDataEntity.setRightAnswer(txtEn);
                    answerSheerDataEntity.setTopicType(QuestionType.PHRASE.typeString);
                    recodeView.setAnswerSheerDataEntity(answerSheerDataEntity);
                    // The listener gets the row index i so it can update mLastRecodeIndex.
                    recodeView.setOnStateChangeListener(getRecodeListener(tvAtt, i));
                    flAnswer.addView(recodeView);
                    mActiveSheerViewList.add(recodeView);
                    mNeedReadCount++;
                }else{
                    // Only non-recording rows put the player in the view tree.
                    flAnswer.addView(player);
                }
                llTopic.addView(view);
            }
            // Starts the first auto-play step after 500 ms on the main thread, since
            // startNextAutoPlay scrolls views.
            Observable.just(1).delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    startNextAutoPlay();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the listener for one recorder row; index is that row's position in llTopic and in
     * audioPlayControllerList.
     */
    private ClassActiveSheerViewRecode.StateChangeListener getRecodeListener(final TextView tvContent, final int index){
        return new ClassActiveSheerViewRecode.StateChangeListener() {
            @Override
            public void onStateChanged(int state, String msg, String filePath, Spanned spanned) {
                switch (state) {
                    case ClassActiveSheerViewRecode.STATE_RECODE_AGAIN:
                        tvContent.setText(msg);
                        // Recording again stops any line still playing so it does not overlap the
                        // new take.
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        break;
                    case ClassActiveSheerViewRecode.STATE_RECODE_STOP_RECODE:
                        // Keeps the highest stopped index, so stopping an earlier row never moves
                        // it back.
                        if (mLastRecodeIndex<index){
                            mLastRecodeIndex = index;
                        }
                        break;
                    case ClassActiveSheerViewRecode.STATE_RECODE_GET_MARK_SUCCESS:
                        tvContent.setText(spanned);
                        // continue auto play after the last recorded line
                        if (mCurrentPlayIndex<=mLastRecodeIndex){
                            mCurrentPlayIndex=mLastRecodeIndex+1;
                        }
                        // Example with own rows 1 and 3: row 0 plays and completes, row 1 is
                        // skipped and the index becomes 2. Recording row 1 sets mLastRecodeIndex
                        // to 1, and 2 is not at or below 1, so row 2 plays next. Recording row 3
                        // first instead sets it to 3, which moves the index to 4.
                        startNextAutoPlay();
                        break;
                    case ClassActiveSheerViewRecode.STATE_RECODE_START:
                        // Playback stops while the microphone records.
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        break;
                }
            }
        };
    }

    private void startNextAutoPlay(){
        // Past the last row, auto-play simply ends.
        if (mCurrentPlayIndex>=audioPlayControllerList.size()) return;;
        RoleAudioPlayController controller = audioPlayControllerList.get(mCurrentPlayIndex);
        // An own-role line is not started, so no completion callback follows. Auto-play pauses
        // there until a recorder reports STATE_RECODE_GET_MARK_SUCCESS.
        if (!controller.isMyRole()){
            controller.doStart();
        }
        try {
            // Row 0 is not scrolled to, and the child-count check guards against an index with no
            // row. The row's top inside llTopic plus llTopic's own top gives its offset in the
            // scroll content.
            if (mCurrentPlayIndex>0&&mCurrentPlayIndex<llTopic.getChildCount()) {
                scrollView.smoothScrollTo(0, llTopic.getChildAt(mCurrentPlayIndex).getTop() + llTopic.getTop());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Advances even for own-role rows, so the next call moves past them.
        mCurrentPlayIndex ++;
    }

    @Override
    public void onGatherAnswersFinish(String answerJson) {
        // No recordings at all means nothing to submit.
        if (ArrayListUtils.isListEmpty(mRecodeAnswerList)){
            hideLoading();
            ToastUtils.showShortToast(getContext(), "没有可提交的答案");
            return;
        }
        // Example: with two own-role rows and one scored answer, the size is 1, neither 0 nor 2,
        // so the student is asked to read every line.
        if (mAnswerSheerAnswerList.size()==0||mAnswerSheerAnswerList.size()==mNeedReadCount) {
            if (!ArrayListUtils.isListEmpty(mAnswerSheerAnswerList)){
                for (int i = 0; i < mAnswerSheerAnswerList.size(); i++) {
                    // Each answer is tagged with the student's role before serialising.
                    mAnswerSheerAnswerList.get(i).setRole(mReadingRole);
                }
            }
            mAnswerJson = new Gson().toJson(mAnswerSheerAnswerList);
            if (!TextUtils.isEmpty(mZipPath)){
                FileUtils.deleteFile(mZipPath);
            }
            mZipName = System.currentTimeMillis() + ".zip";
            mZipPath = FileUtils.getAudioZipFolder()+"/"+ mZipName;
            // The presenter reports through showZipSuccess or showZipError.
            mPresenter.zipFiles(mRecodeAnswerList, mZipPath);
        }else{
            hideLoading();
            ToastUtils.showShortToast(getContext(), "请读完所有对话");
        }
    }

    @Override
    public void onGatherViewAnswersError() {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "收集答案失败");
    }

    @Override
    public void showZipSuccess() {
        // The upload starts only once the zip exists, because it sends that file.
        submitAnswers();
    }

    @Override
    public void showZipError(int errorCode, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "文件压缩失败");
    }

    private void submitAnswers(){
        // Upload progress is ignored; the result arrives in submitTalkSuccess or showSubmitError.
        mPresenter.submitTalkAnswer(UserInfoUtils.getToken(), "", mDiscussGroupId, mZipPath, mAnswerJson, new UpLoadProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
            }
        });
    }

    @Override
    public void submitTalkSuccess() {
        hideLoading();
        // Opens the grading screen for this activity, returns RESULT_OK to the caller and closes
        // the host activity.
        P2PTalkGradeActivity.start(getContext(), mOnClassingActiveId);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showSubmitError(int errorCode, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; the temporary zip is also removed here.
        unbinder.unbind();
        if (!TextUtils.isEmpty(mZipPath)) {
            FileUtils.deleteFile(mZipPath);
        }
    }

    /**
     * Player controller that starts playback on demand, forwards each play-state change to one
     * listener and marks the rows the student records.
     */
    public static class RoleAudioPlayController extends BaseCusNiceVideoPlayerController{

        private boolean mIsMyRole;
        private OnPlayStateChangedListener onPlayStateChangedListener;

        public RoleAudioPlayController(Context context) {
            super(context);
        }

        public void setIsMyRole(boolean isMyRole){
            mIsMyRole = isMyRole;
        }

        public boolean isMyRole(){
            return mIsMyRole;
        }

        public void doStart(){
            // Starts the player this controller is attached to.
            mNiceVideoPlayer.start();
        }

        public void setOnPlayStateChangedListener(OnPlayStateChangedListener listener){
            this.onPlayStateChangedListener = listener;
        }

        @Override
        protected void onPlayStateChanged(int playState) {
            // With no listener set, state changes are ignored.
            if (onPlayStateChangedListener!=null){
                onPlayStateChangedListener.onPlayStateChanged(playState);
            }
        }

    }

    /**
     * Receives the player's state values, such as NiceVideoPlayer.STATE_COMPLETED or STATE_ERROR.
     */
    public interface OnPlayStateChangedListener{
        void onPlayStateChanged(int newState);
    }

}
