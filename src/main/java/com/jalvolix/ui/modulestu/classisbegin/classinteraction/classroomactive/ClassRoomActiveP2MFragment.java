/*
 * Runs a role-play dialogue activity: it loads the dialogue, shows one row per line, plays the
 * other roles' audio in order, and lets the student record their own role's lines before zipping
 * and uploading the recordings. showTalkContent builds lists that run in row order: one play
 * controller per row and one recorder view per student line. It then starts a playback chain that
 * each finished clip continues through startNextAutoPlay, and that a scored recording resumes past
 * the last recorded line. Submitting runs gatherAnswer, onGatherAnswersFinish, zipFiles,
 * showZipSuccess and submitTalkAnswer in that order, and each failure callback hides the loader
 * and shows a toast.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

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
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade.P2MTalkGradeActivity;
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

public class ClassRoomActiveP2MFragment extends ClassRoomActiveBaseFragment{


    @BindView(R.id.ll_att)
    LinearLayout llAtt;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    Unbinder unbinder;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * One controller per dialogue row, in row order, so an index into this list is also the row
     * index in llTopic and the line index given to getRecodeListener.
     */
    private List<ClassRoomActiveP2PFragment.RoleAudioPlayController> audioPlayControllerList;
    //当前需要播放的Audio
    private int mCurrentPlayIndex;
    //需要学生朗读的对话数量
    private int mNeedReadCount;
    //学生朗读用的答题卡视图
    private List<ClassActiveSheerView> mActiveSheerViewList;
    //学生阅读的答案
    private List<AudioEntity> mRecodeAnswerList;
    private List<AnswerSheerAnswer> mAnswerSheerAnswerList;
    //学生需要朗读的角色
    private String mReadingRole;
    /**
     * Answer list serialized in onGatherAnswersFinish and sent with the zip in submitAnswers.
     */
    private String mAnswerJson;
    private String mZipName;
    /**
     * Path of the last zip built; it is deleted before a new zip is made and again in
     * onDestroyView.
     */
    private String mZipPath;
    private String mDiscussGroupId;
    /**
     * Highest line index whose recorder has reported STATE_RECODE_STOP_RECODE.
     * STATE_RECODE_GET_MARK_SUCCESS uses it to resume autoplay after that line.
     */
    private int mLastRecodeIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_p2p_talk, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        // The lists are created before the first load because showTalkContent and the submit path
        // use them without null checks.
        audioPlayControllerList = new ArrayList<>();
        mActiveSheerViewList = new ArrayList<>();
        mRecodeAnswerList = new ArrayList<>();
        mAnswerSheerAnswerList = new ArrayList<>();
        onRefresh();
        return mRootView;
    }

    private void onRefresh() {
        showLoading();
        mPresenter.loadTalkData(UserInfoUtils.getToken(), mOnClassingActiveId);
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The submit menu appears only when the student views their own work in the HANDING state,
        // the same condition that creates recorder rows.
        if (mIsSelf && mActiveState.equals("HANDING")) {
            inflater.inflate(R.menu.cm_submit, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showLoading();
        // Both output lists are cleared before gatherAnswer fills them, since
        // onGatherAnswersFinish checks their sizes and stale entries from an earlier attempt would
        // skew that check.
        mRecodeAnswerList.clear();
        mAnswerSheerAnswerList.clear();
        mPresenter.gatherAnswer(mActiveSheerViewList, mRecodeAnswerList, mAnswerSheerAnswerList);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showTalkContent(TalkDataListEntity list) {
        // Loading is hidden before the null check so an empty result does not leave the loader
        // showing.
        hideLoading();
        setFragmentFirstLoad(false);

        if (list == null) return;

        mDiscussGroupId = list.getDiscussGroupId();

        // Views, controllers, recorder views and the counter are reset so a reload rebuilds the
        // screen from scratch, and the current player is released so audio from the previous build
        // stops.
        llAtt.removeAllViews();
        llTopic.removeAllViews();
        audioPlayControllerList.clear();
        mActiveSheerViewList.clear();
        mNeedReadCount = 0;
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if(TextUtils.isEmpty(list.getContent())){
            llAtt.setVisibility(View.GONE);
        }else {
            llAtt.setVisibility(View.VISIBLE);
            TextView textView = new TextView(getContext());
            textView.setText(WebviewUtils.getHtmlToSpanned(list.getContent()));
            llAtt.addView(textView);
        }

        /** 本次对话需要阅读的角色 */
        if (list.getRole() == null) {
            mReadingRole = "";
        } else {
            mReadingRole = list.getRole();
        }

        List<TalkDataEntity> topicList = list.getTalkList();
        Gson gson = new Gson();

        int margin10 = UIUtils.dip2px(getContext(), 10f);

        // Any exception while building, such as malformed JSON in a line's answerA, is printed and
        // leaves the rows built so far with no autoplay started.
        try {
            // Autoplay restarts from the first row on every rebuild.
            mCurrentPlayIndex = 0;
            for (int i = 0; i < topicList.size(); i++) {
                TalkDataEntity dataEntity = topicList.get(i);

                View view = View.inflate(getContext(), R.layout.holder_practice_detail_item, null);
                TextView tvQuestionType = view.findViewById(R.id.tv_question_type);
                FrameLayout flAtt = view.findViewById(R.id.fl_att);
                FrameLayout flAnswer = view.findViewById(R.id.fl_answer);

                LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vp.setMargins(0,0,0,margin10);
                view.setLayoutParams(vp);

                // Each line's role, English text and audio path come from JSON stored in answerA.
                TalkContentEntity dataContent = gson.fromJson(dataEntity.getAnswerA(), TalkContentEntity.class);

                String currRole = dataContent.getRole();
                String text = dataContent.getTxtEn();

                NiceVideoPlayer videoPlayer = new NiceVideoPlayer(getContext());
                // The player is only 1x1 pixel, so it acts as an audio source whose playback the
                // controller drives.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, 1);
                videoPlayer.setPlayerType(222);
                videoPlayer.setLayoutParams(lp);
                videoPlayer.setBackgroundResource(R.drawable.shape_bg_white_r5);
                videoPlayer.setUp(dataContent.getFilePath(), null);

                //普通播放控制器
                ClassRoomActiveP2PFragment.RoleAudioPlayController playController = new ClassRoomActiveP2PFragment.RoleAudioPlayController(getContext());
                playController.setOnPlayStateChangedListener(new ClassRoomActiveP2PFragment.OnPlayStateChangedListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        // 播放出错或结束后继续播放下一段
                        if (playState == NiceVideoPlayer.STATE_ERROR || playState == NiceVideoPlayer.STATE_COMPLETED)
                            startNextAutoPlay();
                    }
                });
                // Controllers for the lines the student records stay in the list but are never
                // started, which keeps the indexes aligned.
                playController.setIsMyRole(mIsSelf && currRole.equals(mReadingRole) && mActiveState.equals("HANDING"));

                videoPlayer.setController(playController);

                audioPlayControllerList.add(playController);


                tvQuestionType.setText("角色"+currRole);

                TextView tvContent = new TextView(getContext());
                tvContent.setText(text);
                flAtt.addView(tvContent);
                /** 显示我扮演的角色 */
                if (mIsSelf && currRole.equals(mReadingRole) && mActiveState.equals("HANDING")) {
                    ClassActiveSheerViewRecode activeSheerViewRecode = new ClassActiveSheerViewRecode(getContext());
                    AnswerSheerDataEntity dataEntity1 = new AnswerSheerDataEntity();
                    dataEntity1.setSceneType("scene_type_active");
                    dataEntity1.setSceneSonType("scene_son_type_p2p");
                    dataEntity1.setTopicId(dataEntity.getCourseActiveTopicRelSubId());
                    dataEntity1.setSelfTopic(true);
                    dataEntity1.setCourseActiveTopicRelSubId(dataEntity.getCourseActiveTopicRelSubId());
                    dataEntity1.setRightAnswer(text);
                    dataEntity1.setTopicType(QuestionType.PHRASE.typeString);
                    activeSheerViewRecode.setAnswerSheerDataEntity(dataEntity1);
                    activeSheerViewRecode.setOnStateChangeListener(getRecodeListener(tvContent, i));
                    flAnswer.addView(activeSheerViewRecode);
                    mActiveSheerViewList.add(activeSheerViewRecode);
                    // Counts recorder rows; onGatherAnswersFinish requires this many answers.
                    mNeedReadCount++;
                } else {
                    flAnswer.addView(videoPlayer);
                }
                llTopic.addView(view);
            }

            // Autoplay starts after 500 ms, and observeOn moves back to the main thread because
            // delay emits on a background scheduler while the players and scroll view must be
            // touched on the UI thread.
            Observable.just(1)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            startNextAutoPlay();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取录音状态改变监听器
     *
     * @param tvContent   显示对话文本的控件
     * @param recodeIndex 该录音所在对话的位置
     */
    private ClassActiveSheerViewRecode.StateChangeListener getRecodeListener(TextView tvContent, int recodeIndex) {
        return new ClassActiveSheerViewRecode.StateChangeListener() {
            @Override
            public void onStateChanged(int state, String wrongText, String errorField, Spanned htmlText) {
                // Each listener tracks one recorder row, identified by recodeIndex.
                switch (state) {
                    case ClassActiveSheerViewRecode.STATE_RECODE_GET_MARK_SUCCESS:
                        tvContent.setText(htmlText);
                        //防止自动播放的紊乱
                        if (mCurrentPlayIndex <= mLastRecodeIndex){
                            mCurrentPlayIndex = mLastRecodeIndex + 1;
                        }
                        startNextAutoPlay();
                        break;
                    case ClassActiveSheerViewRecode.STATE_RECODE_AGAIN:
                        // A retry shows the wrong-text feedback and releases the player so no clip
                        // plays over the new recording.
                        tvContent.setText(wrongText);
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        break;
                    case ClassActiveSheerViewRecode.STATE_RECODE_START:
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        break;
                    case ClassActiveSheerViewRecode.STATE_RECODE_STOP_RECODE:
                        // The mark only rises, so re-recording an earlier line never pulls
                        // autoplay back.
                        if (mLastRecodeIndex < recodeIndex){
                            mLastRecodeIndex = recodeIndex;
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Plays the line at the current index and scrolls to it, then always advances the index. On
     * the student's own line nothing starts, so no end callback follows. The chain resumes only
     * when the recorder reports STATE_RECODE_GET_MARK_SUCCESS.
     */
    private void startNextAutoPlay() {
        // Reaching the end of the list ends the chain, including when a scored recording pushed
        // the index past the end.
        if (mCurrentPlayIndex >= audioPlayControllerList.size())
            return;
        ClassRoomActiveP2PFragment.RoleAudioPlayController playController = audioPlayControllerList.get(mCurrentPlayIndex);
        if (!playController.isMyRole()) {
            playController.doStart();
        }
        try {
            // A row's getTop is relative to llTopic, so llTopic's own offset is added to get the
            // position inside the scroll view.
            if (mCurrentPlayIndex < llTopic.getChildCount())
                scrollView.smoothScrollTo(0, llTopic.getChildAt(mCurrentPlayIndex).getTop() + llTopic.getTop());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCurrentPlayIndex++;
    }

    @Override
    public void onGatherAnswersFinish(String answerJson) {
        // A submission needs at least one recording, and if any answer entries exist their count
        // must equal mNeedReadCount. Example: three lines for the role with two recorded gives 2
        // != 3 and the "read all" toast.
        if (ArrayListUtils.isListEmpty(mRecodeAnswerList)) {
            hideLoading();
            ToastUtils.showShortToast(getContext(), "没有可提交的答案");
            return;
        }
        if (mAnswerSheerAnswerList.size() != 0 && mAnswerSheerAnswerList.size() != mNeedReadCount) {
            hideLoading();
            ToastUtils.showShortToast(getContext(), "请读完所有对话");
            return;
        }
        if (!ArrayListUtils.isListEmpty(mAnswerSheerAnswerList)) {
            for (int i = 0; i < mAnswerSheerAnswerList.size(); i++) {
                // Every answer is stamped with the role the student played.
                mAnswerSheerAnswerList.get(i).setRole(mReadingRole);
            }
        }
        mAnswerJson = new Gson().toJson(mAnswerSheerAnswerList);

        if (!TextUtils.isEmpty(mZipPath)) {
            FileUtils.deleteFile(mZipPath);
        }
        // The zip is named by the current time in milliseconds inside the audio zip folder;
        // zipFiles reports back through showZipSuccess or showZipError.
        mZipName = System.currentTimeMillis() + ".zip";
        mZipPath = FileUtils.getAudioZipFolder() + "/" + mZipName;
        mPresenter.zipFiles(mRecodeAnswerList, mZipPath);
    }

    @Override
    public void onGatherViewAnswersError() {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "收集答案失败");
    }

    @Override
    public void showZipSuccess() {
        submitAnswers();
    }

    @Override
    public void showZipError(int errodCode, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "文件压缩失败");
    }

    private void submitAnswers() {
        // Uploads the zip together with the answer JSON and discussion group id; progress updates
        // are ignored.
        mPresenter.submitTalkAnswer(UserInfoUtils.getToken(), "",
                mDiscussGroupId, mZipPath, mAnswerJson, new UpLoadProgressListener() {
                    @Override
                    public void onProgress(long currentBytes, long contentLength, boolean done) {

                    }
                });
    }

    @Override
    public void submitTalkSuccess() {
        hideLoading();
        // Opens the grading screen for the same activity and finishes the host with result -1, the
        // value of Activity.RESULT_OK.
        P2MTalkGradeActivity.start(getContext(), mOnClassingActiveId);
        getActivity().setResult(-1);
        getActivity().finish();
    }

    @Override
    public void showSubmitError(int errorCode, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(),msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The temporary zip is removed with the view so it does not outlive the screen.
        if (!TextUtils.isEmpty(mZipPath)) {
            FileUtils.deleteFile(mZipPath);
        }
    }
}
