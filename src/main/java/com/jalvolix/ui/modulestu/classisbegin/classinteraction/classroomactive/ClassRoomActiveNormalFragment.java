/*
 * Loads one classroom activity's questions through the presenter, builds an answer view for each
 * question, collects and submits the student's answers, then shows the result and score.
 * onCreateView runs init and onRefresh, and onRefresh picks one of three presenter loads by topic
 * type; the presenter answers through showNormalActiveTopic, showReadWordTopic or
 * showReadSentenceTopic, and each of these rebuilds llTopic and mActiveSheerViewList. Submitting
 * runs in this order: gatherAnswer, onGatherAnswersFinish, an optional zipFiles, showZipSuccess,
 * submitAnswers, and then a success callback that reloads the score. mCanSubmit decides whether
 * the submit menu appears and works, and mIsSubmit stops a second submission while one is in
 * flight.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalvolix.R;
import com.jalvolix.base.BaseCusNiceVideoPlayerController;
import com.jalvolix.cusview.GradeRadarView;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerView;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerViewFactory;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerViewRecode;
import com.jalvolix.entity.enums.ActiveType;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.QuestionType;
import com.jalvolix.entity.newstyle.ActiveNormalTopicEntity;
import com.jalvolix.entity.newstyle.ActiveNormalTopicListEntity;
import com.jalvolix.entity.newstyle.ActiveReadSentenceEntity;
import com.jalvolix.entity.newstyle.ActiveReadSentenceListEntity;
import com.jalvolix.entity.newstyle.ActiveReadWordEntity;
import com.jalvolix.entity.newstyle.ActiveReadWordListEntity;
import com.jalvolix.entity.newstyle.ActiveScoreEntity;
import com.jalvolix.entity.newstyle.ActiveSubmitResultEntity;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.ReadSentenceEntity;
import com.jalvolix.entity.newstyle.WordEntity;
import com.jalvolix.entity.newstyle.WordMeanEntity;
import com.jalvolix.entity.newstyle.WordSentenceEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.NiceVideoPlayer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ClassRoomActiveNormalFragment extends ClassRoomActiveBaseFragment {

    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * views below are only valid between those two calls.
     */
    Unbinder unbinder;
    /**
     * llTopic holds every question view this fragment builds. flHeadMsg and tvMsg form the top
     * message banner. flStar, llStar and tvStarTitle form the star-score panel. flGrade, tvGrade
     * and grvGrade form the follow-read score panel.
     */
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.fl_head_msg)
    FrameLayout flHeadMsg;
    @BindView(R.id.grv_grade)
    GradeRadarView grvGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.fl_grade)
    FrameLayout flGrade;
    @BindView(R.id.fl_star)
    FrameLayout flStar;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.tv_star_title)
    TextView tvStarTitle;

    /**
     * Controls whether the submit menu item is inflated and whether tapping it gathers answers.
     * Most assignments are followed by invalidateOptionsMenu so the menu is rebuilt. The recorder
     * callbacks only flip the flag, so while a recording is being scored the menu item can stay
     * visible but is refused by onOptionsItemSelected.
     */
    private boolean mCanSubmit;
    private String mOnClassingId;
    /**
     * Topics from the last showNormalActiveTopic call. showNormalActiveScore copies the user's
     * answers into these same entities and renders from them, so the topic load must come before
     * the score load.
     */
    private List<ActiveNormalTopicEntity> mTopicList;
    /**
     * Every answer view currently inside llTopic, in on-screen order. It is cleared whenever
     * llTopic is rebuilt, handed to the presenter to gather answers, and its size is compared with
     * the number of recordings before zipping.
     */
    private List<ClassActiveSheerView> mActiveSheerViewList;
    /**
     * Recordings that the presenter's gatherAnswer adds for the views in mActiveSheerViewList.
     * When this list is non-empty, its files are zipped before upload.
     */
    private List<AudioEntity> mRecodeAnswerList;
    /**
     * Answers that gatherAnswer fills in. An empty list stops submission, and otherwise the list
     * is serialized with Gson into mAnswerJson.
     */
    private List<AnswerSheerAnswer> mAnswerSheerAnswerList;
    /**
     * JSON form of mAnswerSheerAnswerList that is sent with both kinds of submission.
     */
    private String mAnswerJson;
    /**
     * Path of the most recent zip, or empty when the answers had no recordings. The previous zip
     * is deleted before a new one is made and again in onDestroyView.
     */
    private String mZipPath;
    /**
     * Built from the current time in milliseconds plus ".zip", so two zips made in different
     * milliseconds never share a name.
     */
    private String mZipName;
    /**
     * Set to true whenever the layout for a lone, untyped topic is shown in place of answer views.
     */
    private boolean mIsAskInClass;
    /**
     * The tap button from the lone-topic rush layout. It is kept so submitNormalSuccess can hide
     * it once the tap has been sent.
     */
    private View mRushView;
    /**
     * In-flight guard: set before a submit request, cleared in submitNormalSuccess,
     * submitFollowReadSuccess and showSubmitError. A second tap or menu press in between is
     * ignored.
     */
    private boolean mIsSubmit;
    /**
     * Starts as "Y" and after a follow-read submission takes the server's value, or "N" when the
     * server sends nothing. Only "Y" lets the word and sentence screens show the student's own
     * score and recorded answers; any other non-empty value turns each sentence into plain text.
     */
    private String mIsFirst="Y";

    /**
     * setHasOptionsMenu must be called so the host calls onCreateOptionsMenu for this fragment.
     * init runs before onRefresh so the lists exist before any presenter callback writes into
     * them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_classroom_active_normal, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        init();
        onRefresh();
        return mRootView;
    }

    /**
     * Makes sure every list used by the callbacks is non-null, and replaces a missing classing id
     * with an empty string.
     */
    private void init() {
        mOnClassingId = UserInfoUtils.getOnClassingId();
        if (mOnClassingId == null) {
            mOnClassingId = "";
        }
        mActiveSheerViewList = new ArrayList<>();
        mRecodeAnswerList = new ArrayList<>();
        mAnswerSheerAnswerList = new ArrayList<>();
    }

    /**
     * Picks the loader from the topic type with case-insensitive matches: WORD loads read-word
     * topics and PHRASE loads read-sentence topics. Any other value, including null
     * (equalsIgnoreCase returns false for null), loads the ordinary question topics. The loading
     * indicator is shown first and is hidden by the matching show callback.
     */
    private void onRefresh() {
        showLoading();
        if (QuestionType.WORD.getTypeString().equalsIgnoreCase(mTopicType)) {
            mPresenter.loadReadWordTopic(UserInfoUtils.getToken(), mOnClassingActiveId);
        } else if (QuestionType.PHRASE.getTypeString().equalsIgnoreCase(mTopicType)) {
            mPresenter.loadReadSentenceTopic(UserInfoUtils.getToken(), mOnClassingActiveId);
        } else {
            mPresenter.loadNormalActiveTopic(UserInfoUtils.getToken(), mOnClassingActiveId);
        }
    }

    /**
     * Retry hook: repeats the same load that onCreateView started.
     */
    @Override
    public void onReLoadData() {
        onRefresh();
    }

    /**
     * The submit item exists only while mCanSubmit is true. Each invalidateOptionsMenu call
     * elsewhere in this class rebuilds the menu through this method.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (mCanSubmit) {
            inflater.inflate(R.menu.cm_submit, menu);
        }
    }

    /**
     * When submitting is allowed, both output lists are emptied and the presenter refills them
     * from the current answer views. The result comes back through onGatherAnswersFinish or
     * onGatherViewAnswersError. When submitting is not allowed, only word and sentence topics get
     * a toast, because for them the flag is off while a recording is being scored. Any other topic
     * type is silently ignored.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mCanSubmit) {
            showLoading();
            // Emptied here so the gather step starts from empty lists and never keeps answers from
            // an earlier attempt.
            mRecodeAnswerList.clear();
            mAnswerSheerAnswerList.clear();
            mPresenter.gatherAnswer(mActiveSheerViewList, mRecodeAnswerList, mAnswerSheerAnswerList);
        } else {
            if (QuestionType.WORD.getTypeString().equalsIgnoreCase(mTopicType)) {
                ToastUtils.showShortToast(getContext(), "正在评分中禁止提交");
            } else if (QuestionType.PHRASE.getTypeString().equalsIgnoreCase(mTopicType)) {
                ToastUtils.showShortToast(getContext(), "正在评分中禁止提交");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A null entity or null topic list just ends loading. Otherwise the view is rebuilt according
     * to activity type and state. While the state is HANDING, RANDOM and SPECIFY are editable only
     * for the chosen student (mIsSelf) and everyone else sees a banner, VOTE is editable for
     * everyone and turns submit on, and RUSH is editable for everyone. In every other state the
     * score is requested, and the loading indicator stays up until showNormalActiveScore answers.
     */
    @Override
    public void showNormalActiveTopic(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        if (activeNormalTopicListEntity == null || activeNormalTopicListEntity.getTopicList() == null) {
            hideLoading();
            setFragmentFirstLoad(false);
            return;
        }
        llTopic.removeAllViews();
        mActiveSheerViewList.clear();
        // Kept because showNormalActiveScore merges the user's answers into these same entities.
        mTopicList = activeNormalTopicListEntity.getTopicList();
        switch (mActiveType) {
            case "RANDOM"://随机
                if ("HANDING".equalsIgnoreCase(mActiveState)) {
                    if (mIsSelf) {
                        hideLoading();
                        setFragmentFirstLoad(false);
                        inflateEditableRandom(activeNormalTopicListEntity);
                    } else {
                        flHeadMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("随机作答，可惜不是你");
                        mPresenter.refreshNormalActiveScore(UserInfoUtils.getToken(), mOnClassingActiveId);
                    }
                } else {//显示评分数据
                    mPresenter.refreshNormalActiveScore(UserInfoUtils.getToken(), mOnClassingActiveId);
                }
                break;
            case "SPECIFY"://指定
                if ("HANDING".equalsIgnoreCase(mActiveState)) {
                    if (mIsSelf) {
                        hideLoading();
                        setFragmentFirstLoad(false);
                        inflateEditableSpecify(activeNormalTopicListEntity);
                    } else {
                        flHeadMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("指定作答，可惜不是你");
                        mPresenter.refreshNormalActiveScore(UserInfoUtils.getToken(), mOnClassingActiveId);
                    }
                } else {//显示评分数据
                    mPresenter.refreshNormalActiveScore(UserInfoUtils.getToken(), mOnClassingActiveId);
                }
                break;
            case "VOTE"://投票
                if ("HANDING".equalsIgnoreCase(mActiveState)) {
                    hideLoading();
                    setFragmentFirstLoad(false);
                    // Unlike the other types, VOTE turns submit on here before building its views,
                    // because inflateEditableVote does not set the flag.
                    mCanSubmit = true;
                    getActivity().invalidateOptionsMenu();
                    inflateEditableVote(activeNormalTopicListEntity);
                } else {//显示评分数据
                    mPresenter.refreshNormalActiveScore(UserInfoUtils.getToken(), mOnClassingActiveId);
                }
                break;
            case "RUSH"://抢答
                if ("HANDING".equalsIgnoreCase(mActiveState)) {
                    hideLoading();
                    setFragmentFirstLoad(false);
                    inflateEditableRush(activeNormalTopicListEntity);
                } else {
                    mPresenter.refreshNormalActiveScore(UserInfoUtils.getToken(), mOnClassingActiveId);
                }
                break;
        }
    }

    /**
     * A list with exactly one topic whose type is empty means an answer given aloud. That case
     * shows only the rush button and no submit menu. Tapping the button submits "[]" as the answer
     * list, which sends just the rush claim, and mIsSubmit blocks repeat taps until the request
     * succeeds or fails. Any other list gets editable answer views with isSelf forced to true, so
     * every student may answer.
     */
    private void inflateEditableRush(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        flHeadMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("拼手速的时候到了!");
        List<ActiveNormalTopicEntity> topicList = activeNormalTopicListEntity.getTopicList();
        if (topicList.size() == 1 && TextUtils.isEmpty(topicList.get(0).getType())) {//表示点名回答
            mCanSubmit = false;
            mIsAskInClass = true;
            getActivity().invalidateOptionsMenu();
            View view = View.inflate(getContext(), R.layout.layout_active_extemporaneous, null);
            mRushView = view.findViewById(R.id.tv_rush);
            mRushView.setVisibility(View.VISIBLE);
            mRushView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeat taps are dropped until submitNormalSuccess or showSubmitError clears
                    // the flag.
                    if (mIsSubmit) {
                        return;
                    }
                    mIsSubmit = true;
                    showLoading();
                    mPresenter.submitNormalAnswer(UserInfoUtils.getToken(), mOnClassingActiveId, mActiveType, "[]");
                }
            });
            llTopic.addView(view);
        } else {
            mCanSubmit = true;
            getActivity().invalidateOptionsMenu();
            inflateSheerView(topicList, "scene_type_active", "scene_son_type_rush", true, "");
        }
    }

    /**
     * For the chosen student, shows the banner and, for a spoken answer (one untyped topic), swaps
     * it for the teacher-score stars filled from mScore. A spoken answer never turns submit on.
     * Otherwise editable views are built, and they are editable only when mIsSelf is true.
     */
    private void inflateEditableSpecify(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        if (mIsSelf) {
            flHeadMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("茫茫人海,眼中只有你!");
        }
        List<ActiveNormalTopicEntity> topicList = activeNormalTopicListEntity.getTopicList();
        if (topicList.size() == 1 && TextUtils.isEmpty(topicList.get(0).getType())) {//表示点名回答
            if (mIsSelf) {
                flHeadMsg.setVisibility(View.GONE);
                tvStarTitle.setText("老师评分");
                flHeadMsg.setVisibility(View.GONE);
                flStar.setVisibility(View.VISIBLE);
                showStar(mScore, llStar);
            }
            mCanSubmit = false;
            mIsAskInClass = true;
            getActivity().invalidateOptionsMenu();
            View view = View.inflate(getContext(), R.layout.layout_active_extemporaneous, null);
            llTopic.addView(view);
        } else {
            mCanSubmit = true;
            getActivity().invalidateOptionsMenu();
            inflateSheerView(topicList, "scene_type_active", "scene_son_type_specify", mIsSelf, "");
        }
    }

    /**
     * Works the same way as inflateEditableSpecify, with RANDOM's banner text and the random scene
     * sub-type.
     */
    private void inflateEditableRandom(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        if (mIsSelf) {
            flHeadMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("天选之人就是你啦!");
        }
        List<ActiveNormalTopicEntity> topicList = activeNormalTopicListEntity.getTopicList();
        if (topicList.size() == 1 && TextUtils.isEmpty(topicList.get(0).getType())) {//表示点名回答
            if (mIsSelf) {
                tvStarTitle.setText("老师评分");
                flHeadMsg.setVisibility(View.GONE);
                flStar.setVisibility(View.VISIBLE);
                showStar(mScore, llStar);
            }
            mCanSubmit = false;
            mIsAskInClass = true;
            getActivity().invalidateOptionsMenu();
            View view = View.inflate(getContext(), R.layout.layout_active_extemporaneous, null);
            llTopic.addView(view);
        } else {
            mCanSubmit = true;
            getActivity().invalidateOptionsMenu();
            inflateSheerView(topicList, "scene_type_active", "scene_son_type_random", mIsSelf, "");
        }
    }

    /**
     * Always builds answer views for VOTE and skips the spoken-answer check. The submit flag was
     * already set by the caller.
     */
    private void inflateEditableVote(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        List<ActiveNormalTopicEntity> topicList = activeNormalTopicListEntity.getTopicList();
        flHeadMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("赶紧投，就差你的一票了");
        inflateSheerView(topicList, "scene_type_active", "scene_son_type_vote", mIsSelf, "");
    }

    /**
     * Rebuilds llTopic to show submitted answers and scores. When the server sends a score record,
     * mIsSelf is re-derived from its isSelfAnswer; otherwise the previous value stays. Scores are
     * cast to int, which truncates, so 3.8 becomes 3 stars. RANDOM, SPECIFY and RUSH show the
     * teacher's stars only to the respondent and a banner to everyone else.
     */
    @Override
    public void showNormalActiveScore(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        hideLoading();
        llTopic.removeAllViews();
        mActiveSheerViewList.clear();
        if (activeNormalTopicListEntity.getActiveScoreVo() != null) {
            mIsSelf = BooleanType.IS_TRUE.typeString.equalsIgnoreCase(activeNormalTopicListEntity.getActiveScoreVo().getIsSelfAnswer());
        }
        flHeadMsg.setVisibility(View.GONE);
        // Relies on mTopicList from a prior showNormalActiveTopic call, and removes matched
        // entries from the server's list as it goes.
        encaseUserAnswer(activeNormalTopicListEntity.getTopicList());
        switch (mActiveType) {
            case "RANDOM"://随机
                if (mIsSelf) {
                    tvStarTitle.setText("老师评分");
                    flStar.setVisibility(View.VISIBLE);
                    if (activeNormalTopicListEntity.getActiveScoreVo() != null) {
                        showStar((int) activeNormalTopicListEntity.getActiveScoreVo().getScore(), llStar);
                    }
                } else {
                    flHeadMsg.setVisibility(View.VISIBLE);
                    flStar.setVisibility(View.GONE);
                    tvMsg.setText("随机作答，可惜不是你");
                }
                inflateRandomAnswer(activeNormalTopicListEntity);
                break;
            case "SPECIFY"://指定
                if (mIsSelf) {
                    tvStarTitle.setText("老师评分");
                    flStar.setVisibility(View.VISIBLE);
                    if (activeNormalTopicListEntity.getActiveScoreVo() != null) {
                        showStar((int) activeNormalTopicListEntity.getActiveScoreVo().getScore(), llStar);
                    }
                } else {
                    flHeadMsg.setVisibility(View.VISIBLE);
                    flStar.setVisibility(View.GONE);
                    tvMsg.setText("指定作答，可惜不是你");
                }
                inflateSpecifyAnswer(activeNormalTopicListEntity);
                break;
            case "VOTE"://投票
                // Vote shows the participation score to everyone.
                tvStarTitle.setText("参与得分");
                flStar.setVisibility(View.VISIBLE);
                if (activeNormalTopicListEntity.getActiveScoreVo() != null) {
                    showStar((int) activeNormalTopicListEntity.getActiveScoreVo().getScore(), llStar);
                }
                inflateVoteAnswer(activeNormalTopicListEntity);
                break;
            case "RUSH"://抢答
                if (mIsSelf) {
                    tvStarTitle.setText("老师评分");
                    flStar.setVisibility(View.VISIBLE);
                    if (activeNormalTopicListEntity.getActiveScoreVo() != null) {
                        showStar((int) activeNormalTopicListEntity.getActiveScoreVo().getScore(), llStar);
                    }
                } else {
                    flHeadMsg.setVisibility(View.VISIBLE);
                    flStar.setVisibility(View.GONE);
                    tvMsg.setText("很遗憾，慢了一步没抢到");
                }
                inflateRushAnswer(activeNormalTopicListEntity);
                break;
        }
    }

    /**
     * Clamps the score to 5, then paints children with index below the score red and the rest
     * gray. With 5 children and a score of 3, children 0 to 2 are red and 3 to 4 are gray. A score
     * of 0 or below leaves every star gray. If a child is not an ImageView, the cast throws, the
     * stars already painted keep their colour, and the exception is only printed.
     */
    private void showStar(int score, LinearLayout llStar) {
        if (score > 5) {
            score = 5;
        }
        try {
            for (int i = 0; i < llStar.getChildCount(); i++) {
                ImageView imageView = (ImageView) llStar.getChildAt(i);
                if (i < score) {
                    imageView.setImageResource(R.mipmap.ic_star_red_big);
                } else {
                    imageView.setImageResource(R.mipmap.ic_star_gray_big);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 封装用户的答案到对应的题目
     */
    private void encaseUserAnswer(List<ActiveNormalTopicEntity> userTopicList) {
        // For each loaded topic, scans the server's list for the entry with the same
        // courseActiveTopicRelSubId, copies its user answer and answer count, and removes that
        // entry from the server's list. This changes the caller's list.
        for (int i = 0; i < mTopicList.size(); i++) {
            ActiveNormalTopicEntity activeNormalTopicEntity = mTopicList.get(i);
            for (int j = 0; j < userTopicList.size(); j++) {
                ActiveNormalTopicEntity userActiveNormalTopicEntity = userTopicList.get(j);
                if (activeNormalTopicEntity.getCourseActiveTopicRelSubId().equals(userActiveNormalTopicEntity.getCourseActiveTopicRelSubId())) {
                    activeNormalTopicEntity.setUserAnswer(userActiveNormalTopicEntity.getUserAnswer());
                    activeNormalTopicEntity.setAnswerANum(userActiveNormalTopicEntity.getAnswerANum());
                    userTopicList.remove(j);
                }
            }
        }
    }

    /**
     * Answer display for RUSH after loading scores. A spoken answer shows only the layout for it.
     * Otherwise the views are editable while the state is still HANDING and read-only in every
     * other state. The respondent name comes from the score record, or is empty when there is
     * none.
     */
    private void inflateRushAnswer(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        if (mTopicList.size() == 1 && TextUtils.isEmpty(mTopicList.get(0).getType())) {//表示点名回答
            mIsAskInClass = true;
            View view = View.inflate(getContext(), R.layout.layout_active_extemporaneous, null);
            llTopic.addView(view);
        } else {
            inflateSheerView(mTopicList, "HANDING".equalsIgnoreCase(mActiveState) ? "scene_type_active" : "scene_type_active_show_answer", "scene_son_type_rush", mIsSelf, activeNormalTopicListEntity.getActiveScoreVo() == null ? "" : activeNormalTopicListEntity.getActiveScoreVo().getName());
        }
    }

    /**
     * Same display rule as inflateRushAnswer, with the specify scene sub-type.
     */
    private void inflateSpecifyAnswer(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        if (mTopicList.size() == 1 && TextUtils.isEmpty(mTopicList.get(0).getType())) {//表示点名回答
            mIsAskInClass = true;
            View view = View.inflate(getContext(), R.layout.layout_active_extemporaneous, null);
            llTopic.addView(view);
        } else {
            inflateSheerView(mTopicList, "HANDING".equalsIgnoreCase(mActiveState) ? "scene_type_active" : "scene_type_active_show_answer", "scene_son_type_specify", mIsSelf, activeNormalTopicListEntity.getActiveScoreVo() == null ? "" : activeNormalTopicListEntity.getActiveScoreVo().getName());
        }
    }

    /**
     * Same display rule as inflateRushAnswer, with the random scene sub-type.
     */
    private void inflateRandomAnswer(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        if (mTopicList.size() == 1 && TextUtils.isEmpty(mTopicList.get(0).getType())) {//表示点名回答
            mIsAskInClass = true;
            View view = View.inflate(getContext(), R.layout.layout_active_extemporaneous, null);
            llTopic.addView(view);
        } else {
            inflateSheerView(mTopicList, "HANDING".equalsIgnoreCase(mActiveState) ? "scene_type_active" : "scene_type_active_show_answer", "scene_son_type_random", mIsSelf, activeNormalTopicListEntity.getActiveScoreVo() == null ? "" : activeNormalTopicListEntity.getActiveScoreVo().getName());
        }
    }

    /**
     * Same display rule as inflateRushAnswer, with the vote scene sub-type, but it does not set
     * mIsAskInClass for a spoken answer.
     */
    private void inflateVoteAnswer(ActiveNormalTopicListEntity activeNormalTopicListEntity) {
        if (mTopicList.size() == 1 && TextUtils.isEmpty(mTopicList.get(0).getType())) {//表示点名回答
            View view = View.inflate(getContext(), R.layout.layout_active_extemporaneous, null);
            llTopic.addView(view);
        } else {
            inflateSheerView(mTopicList, "HANDING".equalsIgnoreCase(mActiveState) ? "scene_type_active" : "scene_type_active_show_answer", "scene_son_type_vote", mIsSelf, activeNormalTopicListEntity.getActiveScoreVo() == null ? "" : activeNormalTopicListEntity.getActiveScoreVo().getName());
        }
    }

    /**
     * For each topic, inflates a card with a 10dp bottom margin converted to pixels, writes its
     * number, type name and text, and gets an answer view from the factory by topic type. The view
     * receives the scene, answer, right answer, options and answer count. Views are added to
     * mActiveSheerViewList in topic order, so gathered answers follow the on-screen order.
     */
    private void inflateSheerView(List<ActiveNormalTopicEntity> topicList, String sceneType, String sceneSonType, boolean isSelf, String name) {
        int dividerHeight = UIUtils.dip2px(getContext(), 10);
        for (int i = 0; i < topicList.size(); i++) {
            ActiveNormalTopicEntity activeNormalTopicEntity = topicList.get(i);
            View view = View.inflate(getContext(), R.layout.holder_class_room_active_topic_item, null);
            TextView tvQuestionType = (TextView) view.findViewById(R.id.tv_question_type);
            TextView tvTopic = (TextView) view.findViewById(R.id.tv_topic);
            FrameLayout flAnswer = (FrameLayout) view.findViewById(R.id.fl_answer);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, dividerHeight);
            view.setLayoutParams(layoutParams);
            // Evaluated left to right, so the int addition runs before concatenation: i = 0 gives
            // "1." followed by the Chinese type name, not "01.".
            tvQuestionType.setText(i + 1 + "." + QuestionType.getStringCn(activeNormalTopicEntity.getType()));
            tvTopic.setText(getTopicStr(activeNormalTopicEntity));
            ClassActiveSheerView answerSheer = ClassActiveSheerViewFactory.getAnswerSheer(activeNormalTopicEntity.getType(), getContext());
            AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
            answerSheerDataEntity.setTopicType(activeNormalTopicEntity.getType());
            answerSheerDataEntity.setCourseActiveTopicRelSubId(activeNormalTopicEntity.getCourseActiveTopicRelSubId());
            answerSheerDataEntity.setSelfTopic(isSelf);
            answerSheerDataEntity.setRespondentName(name);
            answerSheerDataEntity.setSceneType(sceneType);
            answerSheerDataEntity.setSceneSonType(sceneSonType);
            answerSheerDataEntity.setUserAnswer(activeNormalTopicEntity.getUserAnswer());
            answerSheerDataEntity.setRightAnswer(activeNormalTopicEntity.getRightAnswer());
            answerSheerDataEntity.setOption(activeNormalTopicEntity.getAnswerA());
            answerSheerDataEntity.setAnswerNum(activeNormalTopicEntity.getAnswerANum());
            answerSheer.setAnswerSheerDataEntity(answerSheerDataEntity);
            flAnswer.addView(answerSheer);
            mActiveSheerViewList.add(answerSheer);
            llTopic.addView(view);
        }
    }

    /**
     * Builds HTML and converts it to a Spanned. Single and multiple choice add the option list
     * under the topic: answerA ["cat","dog"] loses its brackets and quotes, becomes cat,dog,
     * splits into two parts and renders as mOptionIndex[0]:cat<br/>mOptionIndex[1]:dog. Blank,
     * judge, word and phrase types show only the topic text, and any other type yields an empty
     * string.
     */
    private Spanned getTopicStr(ActiveNormalTopicEntity activeNormalTopicEntity) {
        StringBuilder stringBuilder = new StringBuilder();
        if (QuestionType.RADIO.getTypeString().equalsIgnoreCase(activeNormalTopicEntity.getType()) || QuestionType.CHECK.getTypeString().equalsIgnoreCase(activeNormalTopicEntity.getType())) {
            stringBuilder.append(activeNormalTopicEntity.getTopic());
            stringBuilder.append("<br/>");
            String options = activeNormalTopicEntity.getAnswerA();
            options = options.replaceAll("\\[", "");
            options = options.replaceAll("\\]", "");
            options = options.replaceAll("\"", "");
            String[] split = options.split(",");
            for (int i = 0; i < split.length; i++) {
                stringBuilder.append(ClassActiveSheerView.mOptionIndex[i]);
                stringBuilder.append(":");
                stringBuilder.append(split[i]);
                if (i + 1 < split.length) {
                    stringBuilder.append("<br/>");
                }
            }
        } else if (QuestionType.BLANK.getTypeString().equalsIgnoreCase(activeNormalTopicEntity.getType()) || QuestionType.BLANK2.getTypeString().equalsIgnoreCase(activeNormalTopicEntity.getType())) {
            stringBuilder.append(activeNormalTopicEntity.getTopic());
        } else if (QuestionType.JUDGE.getTypeString().equalsIgnoreCase(activeNormalTopicEntity.getType()) || QuestionType.JUDGE2.getTypeString().equalsIgnoreCase(activeNormalTopicEntity.getType())) {
            stringBuilder.append(activeNormalTopicEntity.getTopic());
        } else if (QuestionType.WORD.getTypeString().equalsIgnoreCase(activeNormalTopicEntity.getType())) {
            stringBuilder.append(activeNormalTopicEntity.getTopic());
        } else if (QuestionType.PHRASE.getTypeString().equalsIgnoreCase(activeNormalTopicEntity.getType())) {
            stringBuilder.append(activeNormalTopicEntity.getTopic());
        }
        return WebviewUtils.getHtmlToSpanned(stringBuilder.toString());
    }


    /**
     * Builds the read-aloud word screen. First it resets every panel. In the END state submit is
     * off, and the composite score is shown only when mIsSelf is true and mIsFirst is "Y";
     * otherwise a banner for the activity type is shown. Before END, RUSH lets everyone submit,
     * while RANDOM and SPECIFY let only the chosen student submit. Any exception thrown while
     * building, for example from a null list in the response, lands in the catch below and is
     * reported through showError.
     */
    @Override
    public void showReadWordTopic(ActiveReadWordListEntity activeReadWordListEntity) {
        if (activeReadWordListEntity == null) {
            hideLoading();
            setFragmentFirstLoad(false);
            return;
        }
        try {
            llTopic.removeAllViews();
            mActiveSheerViewList.clear();
            flStar.setVisibility(View.GONE);
            flGrade.setVisibility(View.GONE);
            grvGrade.setVisibility(View.GONE);
            flHeadMsg.setVisibility(View.GONE);
            if (mActiveState.equals("END")) {
                mCanSubmit = false;
                getActivity().invalidateOptionsMenu();
                if (mIsSelf && !StringUtils.isEmpty(mIsFirst) && mIsFirst.equals("Y")) {
                    flGrade.setVisibility(View.VISIBLE);
                    // "#0.##" keeps at most two decimals and drops trailing zeros: 90.0 becomes
                    // "90", 87.5 stays "87.5" and 86.456 becomes "86.46".
                    DecimalFormat df = new DecimalFormat("#0.##");
                    String scoreStr = df.format(activeReadWordListEntity.getScore());
                    tvGrade.setText("综合评分：" + scoreStr);
                } else {
                    if (ActiveType.RUSH.typeString.equals(mActiveType)) {
                        flHeadMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("很遗憾，慢了一步没抢到");
                    } else if (ActiveType.SPECIFY.typeString.equals(mActiveType)) {
                        flHeadMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("指定作答，可惜不是你");
                    } else if (ActiveType.RANDOM.typeString.equals(mActiveType)) {
                        flHeadMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("随机作答，可惜不是你");
                    }
                }
            } else {
                if (ActiveType.RUSH.typeString.equals(mActiveType)) {
                    mCanSubmit = true;
                    flHeadMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("拼手速的时候到了!");
                } else {
                    if (mIsSelf) {
                        mCanSubmit = true;
                        if (ActiveType.RANDOM.typeString.equals(mActiveType)) {
                            flHeadMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("天选之人就是你啦!");
                        } else if (ActiveType.SPECIFY.typeString.equals(mActiveType)) {
                            flHeadMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("茫茫人海,眼中只有你!");
                        }
                    } else {
                        mCanSubmit = false;
                        if (ActiveType.SPECIFY.typeString.equals(mActiveType)) {
                            flHeadMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("指定作答，可惜不是你");
                        } else if (ActiveType.RANDOM.typeString.equals(mActiveType)) {
                            flHeadMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("随机作答，可惜不是你");
                        }
                    }
                }
                getActivity().invalidateOptionsMenu();
            }

            // Each sound group gets a full-width player labelled with its sound mark, followed by
            // one card per word in the group.
            List<ActiveReadWordEntity> symbolList = activeReadWordListEntity.getSymbolList();
            int dividerHeight = UIUtils.dip2px(getContext(), 10);
            for (int i = 0; i < symbolList.size(); i++) {
                final ActiveReadWordEntity activeReadWordEntity = symbolList.get(i);
                NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(getContext());
                niceVideoPlayer.setPlayerType(222);
                niceVideoPlayer.setBackgroundColor(getResources().getColor(R.color.color_Background));
                niceVideoPlayer.setUp(activeReadWordEntity.getFilePath(), null);
                SymbolController symbolController = new SymbolController(getContext());
                symbolController.setBackgroundColor(getResources().getColor(R.color.color_Background));
                symbolController.setSoundMark(activeReadWordEntity.getSymbol());
                niceVideoPlayer.setController(symbolController);
                llTopic.addView(niceVideoPlayer);
                List<WordEntity> wordList = activeReadWordEntity.getWordList();
                for (int j = 0; j < wordList.size(); j++) {
                    final WordEntity wordEntity = wordList.get(j);
                    View view = View.inflate(getContext(), R.layout.holder_class_room_active_follow_read, null);
                    final TextView finalTvWord = (TextView) view.findViewById(R.id.tv_word);
                    LinearLayout llSoundMark = (LinearLayout) view.findViewById(R.id.ll_sound_mark);
                    LinearLayout llMeaning = (LinearLayout) view.findViewById(R.id.ll_meaning);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, dividerHeight);
                    view.setLayoutParams(layoutParams);
                    // After submission the server's content, HTML shown in place of the plain
                    // spelling, is preferred when present. Before submission the plain spelling is
                    // shown.
                    if (BooleanType.isTrue(activeReadWordListEntity.getIsSubmit())) {
                        Spanned spanned = WebviewUtils.getHtmlToSpanned(TextUtils.isEmpty(wordEntity.getContent()) ? wordEntity.geteSpell() : wordEntity.getContent());
                        finalTvWord.setText(spanned);
                    } else {
                        finalTvWord.setText(wordEntity.geteSpell());
                    }
                    // A player is added only when the phonetic is non-empty. Zero width with
                    // weight 1 makes the British and American players share the row equally when
                    // both exist, and lets a single player fill it.
                    if (!TextUtils.isEmpty(wordEntity.getePhonetic())) {
                        NiceVideoPlayer smallSymbolPlayer = getSmallSymbolPlayer(wordEntity.geteFilePath(), "英" + wordEntity.getePhonetic());
                        LinearLayout.LayoutParams playerLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        playerLayoutParams.weight = 1;
                        smallSymbolPlayer.setLayoutParams(playerLayoutParams);
                        llSoundMark.addView(smallSymbolPlayer);
                    }
                    if (!TextUtils.isEmpty(wordEntity.getaPhonetic())) {
                        NiceVideoPlayer smallSymbolPlayer = getSmallSymbolPlayer(wordEntity.getaFilePath(), "美" + wordEntity.getaPhonetic());
                        LinearLayout.LayoutParams playerLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        playerLayoutParams.weight = 1;
                        smallSymbolPlayer.setLayoutParams(playerLayoutParams);
                        llSoundMark.addView(smallSymbolPlayer);
                    }

                    List<WordMeanEntity> wordMeaningList = wordEntity.getWordMeaningList();
                    // Each meaning appends its word class in gray, then its Chinese meaning in the
                    // text colour, then a newline. Span bounds come from the builder length before
                    // each append: for "n." followed by a meaning, the gray span covers 0 to 2 and
                    // the meaning span starts at 2.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    for (int k = 0; k < wordMeaningList.size(); k++) {
                        WordMeanEntity wordMeanEntity = wordMeaningList.get(k);
                        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_gray_999999));
                        int start = builder.length();
                        int end = start + wordMeanEntity.getWordClassNameEn().length();
                        // append returns the same builder, so setSpan is applied to the builder
                        // with indices already inside the appended text.
                        builder.append(wordMeanEntity.getWordClassNameEn()).setSpan(grayColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_text));
                        int meanStart = builder.length();
                        int meanEnd = meanStart + wordMeanEntity.getMeaningCn().length();
                        builder.append(wordMeanEntity.getMeaningCn()).setSpan(foregroundColorSpan, meanStart, meanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append("\n");
                    }
                    TextView textView = new TextView(getContext());
                    // The example-sentence heading goes after all the meanings. The numbered
                    // example sentences follow as separate views in the same container.
                    int sentenceStart = builder.length();
                    final ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_text));
                    builder.append("\n例句：").setSpan(textColorSpan, sentenceStart, sentenceStart + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                    llMeaning.addView(textView);
                    List<WordSentenceEntity> sentenceList = wordEntity.getSentenceList();
                    for (int k = 0; k < sentenceList.size(); k++) {
                        WordSentenceEntity sentenceEntity = sentenceList.get(k);
                        View sentenceView = View.inflate(getContext(), R.layout.holder_follow_read_word_sentence, null);
                        TextView tvIndex = (TextView) sentenceView.findViewById(R.id.tv_index);
                        TextView tvSentence = (TextView) sentenceView.findViewById(R.id.tv_sentence);
                        TextView tvTranslate = (TextView) sentenceView.findViewById(R.id.tv_translate);
                        tvIndex.setText((k + 1) + ".");
                        tvSentence.setText(WebviewUtils.getHtmlToSpanned(sentenceEntity.getSentenceEn()));
                        tvTranslate.setText(WebviewUtils.getHtmlToSpanned(sentenceEntity.getSentenceCn()));
                        llMeaning.addView(sentenceView);
                    }
                    // A card without a recorder goes to anyone who is not the chosen student,
                    // except during an unsubmitted RUSH. Tracing RUSH for another student before
                    // submission: the first test fails because nothing is submitted yet, the
                    // second fails because the type is RUSH, so that student gets a recorder.
                    if ((BooleanType.isTrue(activeReadWordListEntity.getIsSubmit()) && !mIsSelf) || (!mActiveType.equals(ActiveType.RUSH.typeString) && !mIsSelf)) {
                        llTopic.addView(view);
                    } else {
                        FrameLayout flAnswer = (FrameLayout) view.findViewById(R.id.fl_answer);
                        ClassActiveSheerView answerSheer = ClassActiveSheerViewFactory.getAnswerSheer(QuestionType.WORD.typeString, getContext());
                        AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
                        // A submitted entry shows the stored recording with its score and
                        // duration. Otherwise the view is set up to record.
                        if (BooleanType.isTrue(activeReadWordListEntity.getIsSubmit())) {
                            answerSheerDataEntity.setSceneType("scene_type_active_show_answer");
                            answerSheerDataEntity.setFilePath(wordEntity.getAnswer());
                            answerSheerDataEntity.setScore(wordEntity.getScore());
                            answerSheerDataEntity.setTimeLong(wordEntity.getTimeLong());
                        } else {
                            answerSheerDataEntity.setSceneType("scene_type_active");
                        }
                        answerSheerDataEntity.setTopicId(wordEntity.getWordId());
                        answerSheerDataEntity.setSceneSonType(getActiveSonType());
                        answerSheerDataEntity.setRightAnswer(wordEntity.geteSpell());
                        answerSheerDataEntity.setSelfTopic(mIsSelf);
                        answerSheerDataEntity.setTopicType(mTopicType);
                        answerSheerDataEntity.setTimeLong(wordEntity.getTimeLong());
                        answerSheerDataEntity.setCourseActiveTopicRelSubId(activeReadWordEntity.getCourseActiveTopicRelSubId());
                        answerSheer.setAnswerSheerDataEntity(answerSheerDataEntity);
                        // Recorder state drives the submit flag and the word text. A successful
                        // mark allows submit again and shows the scored text. Recognition and
                        // marking block submit while they run. A retry state shows the returned
                        // message. The menu is not rebuilt here, which is why
                        // onOptionsItemSelected checks the flag again.
                        if (answerSheer instanceof ClassActiveSheerViewRecode) {
                            ((ClassActiveSheerViewRecode) answerSheer).setOnStateChangeListener(new ClassActiveSheerViewRecode.StateChangeListener() {
                                @Override
                                public void onStateChanged(int state, String resultMsg, String filePath, Spanned resultStr) {
                                    switch (state) {
                                        case ClassActiveSheerViewRecode.STATE_RECODE_GET_MARK_SUCCESS:
                                            mCanSubmit = true;
                                            finalTvWord.setText(resultStr);
                                            break;
                                        case ClassActiveSheerViewRecode.STATE_RECODE_RECOGNITION:
                                            mCanSubmit = false;
                                            break;
                                        case ClassActiveSheerViewRecode.STATE_RECODE_GET_MARK:
                                            mCanSubmit = false;
                                            break;
                                        case ClassActiveSheerViewRecode.STATE_RECODE_AGAIN:
                                            finalTvWord.setText(resultMsg);
                                            break;
                                    }

                                }
                            });
                        }
                        flAnswer.addView(answerSheer);
                        mActiveSheerViewList.add(answerSheer);
                        llTopic.addView(view);
                    }

                }
            }
            // Reached only when the whole screen was built without an exception. The catch below
            // hides loading and reports an error instead.
            hideLoading();
            setFragmentFirstLoad(false);
        } catch (Exception ex) {
            hideLoading();
            showError(ApiCode.Request.UNKNOWN, ex.getMessage());
        }

    }

    /**
     * Maps the activity type, ignoring case, to the scene sub-type string of the answer views.
     * QUESTION and VOTE share the vote sub-type, and an unknown type gives an empty string.
     */
    private String getActiveSonType() {
        String sceneSonType = "";
        if (ActiveType.RUSH.typeString.equalsIgnoreCase(mActiveType)) {
            sceneSonType = "scene_son_type_rush";
        } else if (ActiveType.QUESTION.typeString.equalsIgnoreCase(mActiveType) || ActiveType.VOTE.typeString.equalsIgnoreCase(mActiveType)) {
            sceneSonType = "scene_son_type_vote";
        } else if (ActiveType.SPECIFY.typeString.equalsIgnoreCase(mActiveType)) {
            sceneSonType = "scene_son_type_specify";
        } else if (ActiveType.RANDOM.typeString.equalsIgnoreCase(mActiveType)) {
            sceneSonType = "scene_son_type_random";
        }
        return sceneSonType;
    }

    /**
     * Small inline player with a white background, a small speaker icon and the given label, used
     * for phonetics and sentence audio.
     */
    private NiceVideoPlayer getSmallSymbolPlayer(String filePath, String content) {
        NiceVideoPlayer smallSymbolPlayer = new NiceVideoPlayer(getContext());
        smallSymbolPlayer.setPlayerType(222);
        smallSymbolPlayer.setBackgroundColor(getResources().getColor(R.color.color_white));
        smallSymbolPlayer.setUp(filePath, null);
        SymbolController symbolController = new SymbolController(getContext());
        symbolController.setBackgroundColor(getResources().getColor(R.color.color_white));
        symbolController.setPlayerIcon(R.mipmap.ic_loundspeaker_small_blue);
        symbolController.setSoundMark(content);
        smallSymbolPlayer.setController(symbolController);
        return smallSymbolPlayer;
    }

    /**
     * Player controller that shows an icon and a sound mark or label. Tapping it toggles playback,
     * and after an error or completion the controller is reset.
     */
    private class SymbolController extends BaseCusNiceVideoPlayerController implements View.OnClickListener {

        private ImageView mRecodePlay;
        private TextView mSoundMark;

        public SymbolController(Context context) {
            super(context);
            init();
        }

        /**
         * Inflates holder_soundmark into this controller and listens for clicks on the whole view.
         * An inflation failure is only printed, which leaves the icon and text fields unset.
         */
        private void init() {
            try {
                LayoutInflater.from(getContext()).inflate(R.layout.holder_soundmark, this, true);
                mRecodePlay = (ImageView) findViewById(R.id.iv_player);
                mSoundMark = (TextView) findViewById(R.id.tv_sound_mark);
                this.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setPlayerIcon(int resId) {
            mRecodePlay.setImageResource(resId);
        }

        public void setSoundMark(String soundMark) {
            mSoundMark.setText(soundMark);
        }

        /**
         * Error and completion both reset the controller so a later tap can play again.
         */
        @Override
        protected void onPlayStateChanged(int playState) {
            switch (playState) {
                case NiceVideoPlayer.STATE_ERROR:
                    reset();
                    break;
                case NiceVideoPlayer.STATE_COMPLETED:
                    reset();
                    break;
            }
        }

        /**
         * Taps do nothing while the speech recorder is active, so playback cannot overlap a
         * recording. hasInstance is checked first so getInstance is only called when an instance
         * already exists. Otherwise playing or buffering pauses, paused or buffering-paused
         * restarts, idle starts, and completed restarts.
         */
        @Override
        public void onClick(View v) {
            if (ASRHelper.hasInstance() && ASRHelper.getInstance(ClassRoomActiveNormalFragment.this.getActivity()).isRecoding()) {
                return;
            }
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
            } else if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            } else if (mNiceVideoPlayer.isCompleted()) {
                mNiceVideoPlayer.restart();
            }
        }
    }

    /**
     * Builds the read-aloud sentence screen with the same banner and submit rules as the word
     * screen. In addition, at END the chosen student also sees a radar chart of the complete,
     * fluent and full sub-scores. Here the menu is rebuilt only outside the END state.
     */
    @Override
    public void showReadSentenceTopic(ActiveReadSentenceListEntity activeReadSentenceListEntity) {
        if (activeReadSentenceListEntity == null) {
            hideLoading();
            setFragmentFirstLoad(false);
            return;
        }
        try{
            llTopic.removeAllViews();
            mActiveSheerViewList.clear();
            flStar.setVisibility(View.GONE);
            flGrade.setVisibility(View.GONE);
            grvGrade.setVisibility(View.GONE);
            flHeadMsg.setVisibility(View.GONE);
            if (mActiveState.equals("END")) {
                mCanSubmit = false;
                if (mIsSelf && !StringUtils.isEmpty(mIsFirst) && mIsFirst.equals("Y")) {
                    flGrade.setVisibility(View.VISIBLE);
                    grvGrade.setVisibility(View.VISIBLE);
                    ActiveScoreEntity sentenceScoreVo = activeReadSentenceListEntity.getSentenceScoreVo();
                    if (sentenceScoreVo != null) {
                        DecimalFormat df = new DecimalFormat("#0.##");
                        String scoreStr = df.format(sentenceScoreVo.getScore());
                        tvGrade.setText("综合评分：" + scoreStr);
                        grvGrade.setNeedGradient(true);
                        grvGrade.setCompleteScore((float) sentenceScoreVo.getCompleteScore());
                        grvGrade.setFluentScore((float) sentenceScoreVo.getFluentScore());
                        grvGrade.setFullScore((float) sentenceScoreVo.getFullScore());
                    }
                } else {
                    if (ActiveType.RUSH.typeString.equals(mActiveType)) {
                        flHeadMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("很遗憾，慢了一步没抢到");
                    } else if (ActiveType.SPECIFY.typeString.equals(mActiveType)) {
                        flHeadMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("指定作答，可惜不是你");
                    } else if (ActiveType.RANDOM.typeString.equals(mActiveType)) {
                        flHeadMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("随机作答，可惜不是你");
                    }
                }
            } else {
                if (ActiveType.RUSH.typeString.equals(mActiveType)) {
                    mCanSubmit = true;
                    flHeadMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("拼手速的时候到了!");
                } else {
                    if (mIsSelf) {
                        mCanSubmit = true;
                        if (ActiveType.RANDOM.typeString.equals(mActiveType)) {
                            flHeadMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("天选之人就是你啦!");
                        } else if (ActiveType.SPECIFY.typeString.equals(mActiveType)) {
                            flHeadMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("茫茫人海,眼中只有你!");
                        }
                    } else {
                        mCanSubmit = false;
                        if (ActiveType.SPECIFY.typeString.equals(mActiveType)) {
                            flHeadMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("指定作答，可惜不是你");
                        } else if (ActiveType.RANDOM.typeString.equals(mActiveType)) {
                            flHeadMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText("随机作答，可惜不是你");
                        }
                    }
                }
                getActivity().invalidateOptionsMenu();
            }

            int dividerHeight = UIUtils.dip2px(getContext(), 10);
            // Every sentence's answerA holds JSON parsed into a ReadSentenceEntity that supplies
            // the audio path and the English and Chinese text. A null answerA makes fromJson
            // return null, and the next call then throws into the catch.
            List<ActiveReadSentenceEntity> sentenceList = activeReadSentenceListEntity.getSentencetList();
            Gson gson = new Gson();
            for (int i = 0; i < sentenceList.size(); i++) {
                final ActiveReadSentenceEntity activeReadSentenceEntity = sentenceList.get(i);
                View view = View.inflate(getContext(), R.layout.holder_class_room_active_follow_read, null);
                view.findViewById(R.id.ll_word).setVisibility(View.GONE);
                view.findViewById(R.id.view_line).setVisibility(View.GONE);
                LinearLayout llMeaning = (LinearLayout) view.findViewById(R.id.ll_meaning);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, dividerHeight);
                view.setLayoutParams(layoutParams);
                String answerA = activeReadSentenceEntity.getAnswerA();
                ReadSentenceEntity readSentenceEntity = gson.fromJson(answerA, ReadSentenceEntity.class);
                NiceVideoPlayer smallSymbolPlayer = getSmallSymbolPlayer(readSentenceEntity.getFilePath(), "");
                llMeaning.addView(smallSymbolPlayer);
                final TextView tvLine = new TextView(getContext());
                tvLine.setTextColor(getResources().getColor(R.color.color_text));
                // The server's marked-up content is used only at END for the chosen student with
                // mIsFirst "Y". Every other case shows the plain English sentence.
                if (mActiveState.equals("END")) {
                    if (mIsSelf && !StringUtils.isEmpty(mIsFirst) && mIsFirst.equals("Y")) {//自己，跟服务器的数据一致
                        tvLine.setText(WebviewUtils.getHtmlToSpanned(activeReadSentenceEntity.getContent()));
                    } else {
                        tvLine.setText(readSentenceEntity.getTxtEn());
                    }
                } else {
                    tvLine.setText(readSentenceEntity.getTxtEn());
                }
                llMeaning.addView(tvLine);
                final TextView cn = new TextView(getContext());
                cn.setTextColor(getResources().getColor(R.color.color_text));
                cn.setText(readSentenceEntity.getTxtCn());
                llMeaning.addView(cn);

                // A card with text only goes to anyone who is not the chosen student once the
                // activity has ended, and to everyone when mIsFirst is non-empty and not "Y".
                // Otherwise RUSH, and the chosen student in any type, get a recorder. Other
                // students before END get the card without a recorder, for example during SPECIFY.
                if ((mActiveState.equals("END") && !mIsSelf) || (!StringUtils.isEmpty(mIsFirst) && !mIsFirst.equals("Y"))) {
                    llTopic.addView(view);
                } else {
                    if (mActiveType.equals(ActiveType.RUSH.typeString) || mIsSelf) {
                        FrameLayout flAnswer = (FrameLayout) view.findViewById(R.id.fl_answer);
                        ClassActiveSheerView answerSheer = ClassActiveSheerViewFactory.getAnswerSheer(QuestionType.PHRASE.typeString, getContext());
                        AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
                        // At END the view replays the stored recording with all four scores and
                        // the duration. Before END it gets the sub id and the English sentence as
                        // the right answer, for scoring the recording.
                        if (mActiveState.equals("END")) {
                            answerSheerDataEntity.setSceneType("scene_type_active_show_answer");
                            answerSheerDataEntity.setFilePath(activeReadSentenceEntity.getAnswer());
                            answerSheerDataEntity.setScore(activeReadSentenceEntity.getScore());
                            answerSheerDataEntity.setFullScore(activeReadSentenceEntity.getFullScore());
                            answerSheerDataEntity.setFluentScore(activeReadSentenceEntity.getFluentScore());
                            answerSheerDataEntity.setCompleteScore(activeReadSentenceEntity.getCompleteScore());
                            answerSheerDataEntity.setTimeLong(activeReadSentenceEntity.getTimeLong());
                        } else {
                            answerSheerDataEntity.setSceneType("scene_type_active");
                            answerSheerDataEntity.setCourseActiveTopicRelSubId(activeReadSentenceEntity.getCourseActiveTopicRelSubId());
                            answerSheerDataEntity.setRightAnswer(readSentenceEntity.getTxtEn());
                        }
                        answerSheerDataEntity.setTopicType(QuestionType.PHRASE.typeString);
                        answerSheerDataEntity.setSelfTopic(mIsSelf);
                        answerSheerDataEntity.setTopicId(activeReadSentenceEntity.getCourseActiveTopicRelSubId());
                        answerSheerDataEntity.setSceneSonType(getActiveSonType());
                        answerSheer.setAnswerSheerDataEntity(answerSheerDataEntity);
                        // Same submit-flag handling as the word screen. A successful mark replaces
                        // the sentence line with the scored result.
                        if (answerSheer instanceof ClassActiveSheerViewRecode) {
                            ((ClassActiveSheerViewRecode) answerSheer).setOnStateChangeListener(new ClassActiveSheerViewRecode.StateChangeListener() {
                                @Override
                                public void onStateChanged(int state, String resultMsg, String filePath, Spanned resultStr) {
                                    switch (state) {
                                        case ClassActiveSheerViewRecode.STATE_RECODE_GET_MARK_SUCCESS:
                                            mCanSubmit = true;
                                            tvLine.setText(resultStr);
                                            break;
                                        case ClassActiveSheerViewRecode.STATE_RECODE_RECOGNITION:
                                            mCanSubmit = false;
                                            break;
                                        case ClassActiveSheerViewRecode.STATE_RECODE_GET_MARK:
                                            mCanSubmit = false;
                                            break;
                                        case ClassActiveSheerViewRecode.STATE_RECODE_AGAIN:
                                            tvLine.setText(resultMsg);
                                            break;
                                    }

                                }
                            });
                        }
                        // Added before being attached, so list order still matches the order of
                        // the cards.
                        mActiveSheerViewList.add(answerSheer);
                        flAnswer.addView(answerSheer);
                    }
                    llTopic.addView(view);
                }

            }
            hideLoading();
            setFragmentFirstLoad(false);
        }catch (Exception ex) {
            hideLoading();
            showError(ApiCode.Request.UNKNOWN, ex.getMessage());
        }


    }

    /**
     * Works from the lists the presenter filled. No answers shows a toast and stops. Without
     * recordings the zip path is cleared and submission continues straight through showZipSuccess.
     * With recordings, fewer recordings than answer views blocks submission: three words with two
     * recordings shows the unfinished-recording toast. Otherwise the old zip is deleted and a new
     * one is requested, which reports back through showZipSuccess or showZipError.
     */
    @Override
    public void onGatherAnswersFinish(String answerJson) {
        if (ArrayListUtils.isListEmpty(mAnswerSheerAnswerList)) {
            hideLoading();
            ToastUtils.showShortToast(getContext(), "没有可提交的答案");
            return;
        }
        mAnswerJson = new Gson().toJson(mAnswerSheerAnswerList);
        if (ArrayListUtils.isListEmpty(mRecodeAnswerList)) {
            mZipPath = "";
            showZipSuccess();
        } else {
            if (mActiveSheerViewList.size() > mRecodeAnswerList.size()) {
                hideLoading();
                ToastUtils.showShortToast(getContext(), "还有录音未完成");
                return;
            }
            if (!TextUtils.isEmpty(mZipPath)) {//删除上一次压缩文件
                FileUtils.deleteFile(mZipPath);
            }
            mZipName = System.currentTimeMillis() + ".zip";
            mZipPath = FileUtils.getAudioZipFolder() + "/" + mZipName;
            mPresenter.zipFiles(mRecodeAnswerList, mZipPath);
        }
    }

    /**
     * Shared continuation for both the zipped path and the path without recordings.
     */
    @Override
    public void showZipSuccess() {
        submitAnswers();
    }

    /**
     * Only ends loading. mZipPath still names the failed zip, which the next attempt or
     * onDestroyView deletes.
     */
    @Override
    public void showZipError(int errorCode, String errorMsg) {
        hideLoading();
    }

    /**
     * Returns at once while a submission is in flight. Word and sentence topics upload the zip
     * path and the answer JSON together and ignore upload progress. Every other topic sends the
     * answer JSON with the activity type.
     */
    private void submitAnswers() {
        if (mIsSubmit) {
            return;
        }
        mIsSubmit = true;
        if (mTopicType.equalsIgnoreCase(QuestionType.WORD.getTypeString()) || mTopicType.equalsIgnoreCase(QuestionType.PHRASE.getTypeString())) {
            mPresenter.submitFollowRead(UserInfoUtils.getToken(), mOnClassingActiveId, mZipPath, mAnswerJson, new UpLoadProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done) {
                }
            });
        } else {
            mPresenter.submitNormalAnswer(UserInfoUtils.getToken(), mOnClassingActiveId, mActiveType, mAnswerJson);
        }
    }

    /**
     * Gathering failed in the presenter, so loading ends and a toast is shown.
     */
    @Override
    public void onGatherViewAnswersError() {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "收集答案失败");
    }

    /**
     * Clears the guard, marks the activity ended and turns submit off. A RUSH submission that was
     * not first marks this student as not the respondent and shows the missed banner. The rush
     * button is hidden, the activity result is set to RESULT_OK, and the score is reloaded into
     * showNormalActiveScore, which can set mIsSelf again from the server.
     */
    @Override
    public void submitNormalSuccess(ActiveSubmitResultEntity activeSubmitResultEntity) {
        hideLoading();
        mIsSubmit = false;
        mActiveState = "END";
        if (mActiveType.equalsIgnoreCase(ActiveType.RUSH.typeString) && activeSubmitResultEntity.getIsFirst().equalsIgnoreCase(BooleanType.IS_FALSE.typeString)) {
            mIsSelf = false;
            flHeadMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("很遗憾，慢了一步没抢到");
        }
        mCanSubmit = false;
        if (mRushView != null) {
            mRushView.setVisibility(View.GONE);
        }
        getActivity().invalidateOptionsMenu();
        getActivity().setResult(Activity.RESULT_OK);
        ToastUtils.showShortToast(getContext(), "提交成功");
        showLoading();
        mPresenter.refreshNormalActiveScore(UserInfoUtils.getToken(), mOnClassingActiveId);
    }

    /**
     * Marks this student as the respondent and stores the server's first flag, or "N" when it is
     * empty. onRefresh then reloads the topics, so the END branches show the score only when that
     * flag is "Y".
     */
    @Override
    public void submitFollowReadSuccess(String isFirst) {
        hideLoading();
        mActiveState = "END";
        mCanSubmit = false;
        mIsSubmit = false;
        mIsSelf = true;
        if (!StringUtils.isEmpty(isFirst)) {
            mIsFirst = isFirst;
        } else {
            mIsFirst = "N";
        }
        getActivity().invalidateOptionsMenu();
        getActivity().setResult(Activity.RESULT_OK);
        ToastUtils.showShortToast(getContext(), "提交成功");
        onRefresh();
    }

    /**
     * Clears the guard so the student can submit again, and shows the server's message.
     */
    @Override
    public void showSubmitError(int errorcode, String errorMsg) {
        hideLoading();
        mIsSubmit = false;
        ToastUtils.showShortToast(getContext(), errorMsg);
    }


    /**
     * Unbinds the views and removes the recording files when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        deleteRecodeFile();
    }

    /**
     * Deletes every file in the shared audio folder, not only this fragment's recordings, and then
     * the last zip when a path is set.
     */
    private void deleteRecodeFile() {
        FileUtils.deleteFilesInDir(FileUtils.getAudioFolder().getAbsolutePath());
        if (!TextUtils.isEmpty(mZipPath)) {
            FileUtils.deleteFile(mZipPath);
        }
    }

}
