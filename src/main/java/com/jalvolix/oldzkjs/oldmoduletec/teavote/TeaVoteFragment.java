/*
 * Runs the teacher side of an in-class question activity: it loads a course's topics, pages
 * through them in two alternating TeaActiveFragment panes, and picks a student by rush, random
 * draw, direct choice or class-wide vote. Each mode button stores the mode in mVoteTypeStr and
 * requests the class roster. showStudentData then sends the vote request, and its reply in
 * showVoteData fetches the chosen member and, for VOTE, starts a 5-second survey poll. Rush
 * answers arrive as an EventBus MessageEvent2. mTeaScoreStatu keeps the teacher from leaving until
 * a round is scored or cancelled, and setPresenter must run before the view is created because
 * initView may call the presenter at once.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent2;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.cusview.CustomRatingbar;
import com.jalvolix.oldzkjs.cusview.RoundImageView;
import com.jalvolix.oldzkjs.entity.BaseEntity;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.oldzkjs.entity.EaseMoEntity;
import com.jalvolix.oldzkjs.entity.GrabAnswerEntity;
import com.jalvolix.oldzkjs.entity.MemberEntity;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.entity.VoteResultEntity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.active.TeaActiveFragment;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote.AddVoteActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.VibratorUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the contract's View for presenter replies and as the grid's child-click listener, so
 * that in SPECIFY mode tapping a student sends the vote request for that member; the error-layout
 * refresh callbacks do nothing.
 */
public class TeaVoteFragment extends BaseFragment implements TeaVoteContract.View,ErrorLayout.OnViewRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    private Unbinder unbinder;

    @BindView(R.id.start_action_student_recyc)
    RecyclerView mRecyclerView;

    @BindView(R.id.start_action_userinfo)
    RelativeLayout mUserInfoLayout;

    @BindView(R.id.start_action_stu_headimg)
    RoundImageView mStuIconView;

    @BindView(R.id.start_action_stuname)
    TextView mStuNameView;

    @BindView(R.id.start_action_stucode)
    TextView mStuCodeView;

    @BindView(R.id.start_action_answers)
    TextView mSubmitAnswer;

    @BindView(R.id.viesanwer_start)
    CustomRatingbar mStarView;

    @BindView(R.id.start_action_loging)
    ImageView mLoadImageView;

    @BindView(R.id.start_action_loading)
    RelativeLayout mLoadingLayout;

    @BindView(R.id.start_action_stop)
    TextView mStopAnsView;

    @BindView(R.id.start_action_left)
    ImageView mLiftImageView;

    @BindView(R.id.start_action_right)
    ImageView mRightImageView;

    @BindView(R.id.start_action_student)
    FrameLayout mActionStudentView;

    @BindView(R.id.start_action_answer_layout)
    LinearLayout mActionAnswerView;

    @BindView(R.id.start_action_correct_answer)
    TextView mCorrectAnsView;

    @BindView(R.id.start_action_numberview)
    TextView mTextNumView;

    @BindView(R.id.start_action_answer_cancel)
    TextView mCancleView;

    @BindView(R.id.start_action_addnew)
    TextView mNewAddView;

    @BindView(R.id.start_action_nodataview)
    TextView mNoDataView;

    private String mCourseId;

    private String mOnClassingId;

    private String mToken;

    private List<TopicEntity> mTopicList;

    private TeaVoteAdapter mTeaVoteAdapter;

    private List<MemberEntity> mMemberList;

    /**
     * The two panes are shown alternately so a page change can animate one topic out while the
     * other comes in; showData and swichFragment write into whichever pane is visible.
     */
    private TeaActiveFragment mTeaActiveFragment;
    private TeaActiveFragment mTeaActiveFragment1;

    private List<CourseEntity> mCourseVoList;

    /**
     * Relation id returned in showVoteData; it is passed to requestMemberData and
     * requestVoteScoreData.
     */
    private String mCopyCourseActiveTopicRelId;

    /**
     * Second id from showVoteData, sent with every survey request.
     */
    private String onClassingActiveRelId;

    /**
     * Refreshed from the current topic before cancel and stop requests, and sent with survey
     * requests.
     */
    private String mCourseActiveId;
    /**
     * Holds the current topic's relation id, sent with requestVoteData.
     */
    private String mCourseActiveResultId;
    /**
     * Student code from the last rush message, matched against the roster to find mMemberId.
     */
    private String mCodeId;

    /**
     * Option labels for the survey result; showSurvData pairs the i-th count with the i-th letter,
     * so at most 26 options can be labelled.
     */
    private String[] mConstChar = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U","V","W","X","Y","Z"};

    private TeaVoteContract.Presenter mPresenter;

    /**
     * Zero-based position of the shown topic in mTopicList; only swichFragment changes it, one
     * step at a time.
     */
    private int mIndex = 0;

    /**
     * Star rating chosen by the teacher, sent as the score by requestVoteScoreData.
     */
    private int mScore = 0;

    /**
     * Member id found from the rush student's code in eventMessage and used when the score is
     * submitted.
     */
    private String mMemberId;

    /**
     * True once a student's answer or a finished vote is on screen; it switches the cancel button
     * from cancelling the activity to submitting the score.
     */
    private boolean mStatuStr = false;

    /**
     * Set true by showEndVoteData and false on each poll tick, so showSurvData can tell the final
     * result from an interim one.
     */
    private boolean mStatuVoteFinish = false;

    /**
     * Correct answer of the current topic, revealed by clickCorrectAnswer.
     */
    private String mRightAnswer = null;

    /**
     * Current mode: RUSH, RANDOM, SPECIFY or VOTE. It is null until a mode button is pressed; the
     * back and home handlers read it only after mTeaScoreStatu has turned false, which happens
     * only after a mode is chosen.
     */
    private String mVoteTypeStr;

    private String mEnterVote; //入口类型，为voteall时不显示新增按钮

    /**
     * Copied from Constant.ISBLOOEAN; when it equals "ture" ignoring case, topics come from the
     * launching intent instead of the presenter.
     */
    private String mIsDownLoad;

    /**
     * Topic passed in the intent extra "topicvo"; only its nested topic list is used.
     */
    private TopicEntity mTopicEntity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ac_start_action, container, false);

        // Binding must come before initView, which immediately touches bound views such as
        // mNewAddView, mRecyclerView and mStarView.
        unbinder = ButterKnife.bind(this, root);

        initView();

        return root;

    }

    /**
     * Registers for EventBus, reads the launching intent, builds the 4-column student grid and the
     * topic panes, then loads topics either from the intent or through the presenter.
     */
    public void initView(){

        // Needed so evenBusMsg and eventMessage receive cancel and rush-answer events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        if(getActivity().getIntent()!=null){
            mCourseId = getActivity().getIntent().getStringExtra("courseid");
            mOnClassingId = getActivity().getIntent().getStringExtra("classing_id");
            mEnterVote = getActivity().getIntent().getStringExtra("votetype");
        }

        // Only the exact value "voteall" hides the button; null or any other value shows it.
        if(!StringUtils.isEmpty(mEnterVote) && mEnterVote.equals("voteall")){
            mNewAddView.setVisibility(View.GONE);
        }else{
            mNewAddView.setVisibility(View.VISIBLE);
        }

        mToken = UserInfoUtils.getToken();

        mTopicList = new ArrayList<>();

        mMemberList = new ArrayList<>();

        mCourseVoList = new ArrayList<>();

        mTeaVoteAdapter = new TeaVoteAdapter();

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        mRecyclerView.setAdapter(mTeaVoteAdapter);

        mTeaVoteAdapter.setOnItemChildClickListener(this);

        mStarView.setRating(0);

        clickStar();

        // Panes tagged active_one and active_two may survive a recreation. Both are reused only
        // when both are found; otherwise any leftover one is removed and a fresh pair is added to
        // the same container.
        mTeaActiveFragment = (TeaActiveFragment) getFragmentManager().findFragmentByTag("active_one");
        mTeaActiveFragment1 = (TeaActiveFragment) getFragmentManager().findFragmentByTag("active_two");

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if(mTeaActiveFragment == null || mTeaActiveFragment1 == null){
            if(mTeaActiveFragment != null) transaction.remove(mTeaActiveFragment);
            if(mTeaActiveFragment1 != null) transaction.remove(mTeaActiveFragment1);
            mTeaActiveFragment = new TeaActiveFragment();
            mTeaActiveFragment1 = new TeaActiveFragment();
            transaction.add(R.id.start_action_topic, mTeaActiveFragment, "active_one");
            transaction.add(R.id.start_action_topic,mTeaActiveFragment1, "active_two");
        }
        // The second pane starts visible, so the first topic is drawn into mTeaActiveFragment1.
        transaction.show(mTeaActiveFragment1);
        transaction.hide(mTeaActiveFragment);
        transaction.commit();

        mIsDownLoad = Constant.ISBLOOEAN;

        if(mIsDownLoad.equalsIgnoreCase("ture")){
            mTopicEntity = (TopicEntity) getActivity().getIntent().getSerializableExtra("topicvo");

            if(mTopicEntity!=null){
                // Shows the intent's topics after a 500 ms RxJavaUtils delay, wrapping them in a
                // CourseAttEntity so showData handles both loading paths alike.
                RxJavaUtils.delay(500L).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        CourseAttEntity courseAttEntity = new CourseAttEntity();
                        courseAttEntity.setTopicList(mTopicEntity.getTopicList());
                        showData(courseAttEntity);
                    }
                });

            }
        }else{
            // The "voteall" entry calls requestNewData with 1 and 20 after the classroom range;
            // any other entry calls requestActiveData.
            if(!StringUtils.isEmpty(mEnterVote) && mEnterVote.equals("voteall")){
                mPresenter.requestNewData(UserInfoUtils.getToken(),mCourseId, Constant.COURSE_RANGE_CLASSROOM,1,20);
            }else{
                mPresenter.requestActiveData(UserInfoUtils.getToken(), mCourseId, Constant.COURSE_RANGE_CLASSROOM);
            }
        }
    }

    @Override
    public void setPresenter(TeaVoteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added and its view still exists.
        return this.isAdded() && getView() != null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int error, String msg) {

    }

    @Override
    public void hideError() {

    }

    /**
     * AddVoteActivity is started with request code 100; a return with result code 100 and non-null
     * data reloads the course's active data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==100 && resultCode==100){

            if(data!=null){
                mPresenter.requestActiveData(UserInfoUtils.getToken(), mCourseId, Constant.COURSE_RANGE_CLASSROOM);
            }
        }
    }

    /**
     * Finishes the hosting activity when the "event_teacher_cancleactive" message arrives; null
     * and empty events are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent messageEvent){
        if(messageEvent!=null){
            if (!messageEvent.isEmpty()) {
                switch (messageEvent.getMessage()) {
                    case "event_teacher_cancleactive":
                        getActivity().finish();
                        break;
                }
            }
        }
    }

    /**
     * Handles a student's rush answer: it stops the spinner, shows the student's avatar, name,
     * code and answer, relabels the cancel button "完成", and looks up the member whose code matches
     * so the score can be submitted.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void eventMessage(MessageEvent2 messageEvent2) {
        if (messageEvent2 != null) {
            EaseMoEntity easeMoEntity = messageEvent2.getmEaseMoEntity();
            if (easeMoEntity != null) {

                mStatuStr = true;

                mCodeId = easeMoEntity.getCode();

                mUserInfoLayout.setVisibility(View.VISIBLE);
                mLoadingLayout.setVisibility(View.GONE);
                mLoadImageView.clearAnimation();

                String filePath = easeMoEntity.getFilePath();

                Glide.with(getActivity()).load(filePath).error(R.mipmap.ic_default_avatar).into(mStuIconView);
                mStuNameView.setText(easeMoEntity.getName());
                mStuCodeView.setText(easeMoEntity.getCode());
                mSubmitAnswer.setText(easeMoEntity.getAnswer());
                mCancleView.setText("完成");
                mCancleView.setEnabled(true);
                mActionStudentView.setVisibility(View.GONE);
                // Stops at the first member with a matching code; if none matches, mMemberId keeps
                // its earlier value.
                if(mMemberList!=null && !ArrayListUtils.isListEmpty(mMemberList)){
                    for (int i = 0; i < mMemberList.size(); i++) {
                        String memberId  = mMemberList.get(i).getCode();
                        if(mCodeId.equals(memberId)){
                            mMemberId = mMemberList.get(i).getMemberId();
                            return;
                        }
                    }
                }
               VibratorUtil.Vibrate(500);

            }
        }
    }

    /**
     * Spins the loading image about its centre once per second, repeating without end; only
     * eventMessage clears it.
     */
    private void ImageAnim(){
        RotateAnimation mRotateAnimation = new RotateAnimation(0f, +359f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        mLoadImageView.startAnimation(mRotateAnimation);
    }

    /**
     * Stores each rating change in mScore, which clickAnswerCancel submits as the student's score.
     */
    public void clickStar(){
        mStarView.setClickOnly(false);
        mStarView.setOnRatingBarChangeListener(new CustomRatingbar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(int rating) {
                mScore = rating;
            }
        });
    }

    /**
     * Stores the topic list, updates the arrows and the "n / total" label, and loads the current
     * topic into the visible pane. For example, with mIndex 0 and 3 topics the left arrow is
     * hidden, the right one shown and the label reads "1 / 3". Exceptions from a null or empty
     * list are caught and printed.
     */
    @Override
    public void showData(CourseAttEntity data) {
       try{
           mTopicList = data.getTopicList();

           if(mIndex!=0){
               mLiftImageView.setVisibility(View.VISIBLE);
           }else{
               mLiftImageView.setVisibility(View.INVISIBLE);
           }

           if((mIndex+1)!=mTopicList.size()){
               mRightImageView.setVisibility(View.VISIBLE);
           }else{
               mRightImageView.setVisibility(View.INVISIBLE);
           }

           if(mTopicList!=null && !ArrayListUtils.isListEmpty(mTopicList)){
               // Writes into whichever pane is showing, so the topic appears without a pane
               // switch.
               if(mTeaActiveFragment.isVisible()){
                   mTeaActiveFragment.showData(mTopicList.get(mIndex));
               }else{
                   mTeaActiveFragment1.showData(mTopicList.get(mIndex));
               }

               mRightAnswer = mTopicList.get(mIndex).getRightAnswer();

               mTextNumView.setText((mIndex+1)+" / "+mTopicList.size());
           }else{
               mRightImageView.setVisibility(View.INVISIBLE);
               mLiftImageView.setVisibility(View.INVISIBLE);
           }

          // On an empty list this line throws; the catch absorbs it and mCourseActiveId keeps its
          // old value.
          mCourseActiveId = mTopicList.get(mIndex).getCourseActiveId();

       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Shows survey counts. While polling, mStatuVoteFinish is false, so the spinner, stop button
     * and student panel stay up. After stopping, the finished layout appears, the round counts as
     * closed and the cancel button becomes "完成".
     */
    @Override
    public void showSurvData(VoteResultEntity data) {
        if(data!=null){

            if(mStatuVoteFinish){
                mStatuStr = true;
                mTeaScoreStatu = true;
                mLoadingLayout.setVisibility(View.GONE);
                mStopAnsView.setVisibility(View.GONE);
                mActionStudentView.setVisibility(View.GONE);
                mCancleView.setText("完成");
                mCancleView.setEnabled(true);
            }else{
                mStatuStr = false;
                mTeaScoreStatu = false;
                mLoadingLayout.setVisibility(View.VISIBLE);
                mStopAnsView.setVisibility(View.VISIBLE);
                mActionStudentView.setVisibility(View.VISIBLE);
            }

            // Turns a value such as ["3","0","5"] into 3, 0 and 5 by stripping brackets and quotes
            // and splitting on commas, then labels them "A.3  B.0  C.5  ".
            String answerStr = data.getTopicVo().getAnswerANum();
            answerStr = answerStr.replaceAll("\\[","");
            answerStr = answerStr.replaceAll("\\]","");
            answerStr = answerStr.replaceAll("\"","");
            String answerArr[] = answerStr.split(",");

            List<String> answerList = Arrays.asList(answerArr);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < answerList.size(); i++) {
                stringBuilder.append(mConstChar[i]+"."+answerList.get(i));
                stringBuilder.append("  ");
            }

            mSubmitAnswer.setText(stringBuilder);

        }
    }

    /**
     * Receives the class roster. An empty or null roster shows a toast and stops. Otherwise it
     * fills the grid and opens the student panel, shows the answer panel for every mode except
     * SPECIFY, and for VOTE swaps the stars and answer button for the stop button before
     * setVoteType sends the request.
     */
    @Override
    public void showStudentData(MemberEntity memberEntity) {
        mMemberList = memberEntity.getMemberList();

        if(mMemberList==null|| ArrayListUtils.isListEmpty(mMemberList)){
            ToastUtils.showShortToast(getActivity(),getString(R.string.str_teacher_61s));
            return;
        }

        mSubmitAnswer.setText("");
        mTeaVoteAdapter.setNewData(memberEntity.getMemberList());
        mActionStudentView.setVisibility(View.VISIBLE);
        if(!mVoteTypeStr.equalsIgnoreCase("SPECIFY")){
            mActionAnswerView.setVisibility(View.VISIBLE);
        }else{
            mActionAnswerView.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(mVoteTypeStr)&&mVoteTypeStr.equals("VOTE")){
            mStarView.setVisibility(View.GONE);
            mCorrectAnsView.setVisibility(View.GONE);
            mStopAnsView.setVisibility(View.VISIBLE);
        }else {
            mStarView.setVisibility(View.VISIBLE);
            mCorrectAnsView.setVisibility(View.VISIBLE);
            mStopAnsView.setVisibility(View.GONE);
        }
        setVoteType();
    }

    /**
     * RANDOM, RUSH and VOTE send the vote request at once with an empty member id and start the
     * spinner. SPECIFY sends nothing here and waits for a grid tap in onItemChildClick. Nothing
     * happens while the roster is empty.
     */
    public void setVoteType() {
        if(mMemberList.size()<=0)
            return;

        mCourseActiveResultId = mTopicList.get(mIndex).getCourseActiveTopicRelId();
        switch (mVoteTypeStr){
            case "RANDOM":
                mPresenter.requestVoteData(UserInfoUtils.getToken(), mOnClassingId, mCourseActiveResultId, mVoteTypeStr,"");
                ImageAnim();
                break;
            case "RUSH":
                mPresenter.requestVoteData(UserInfoUtils.getToken(), mOnClassingId, mCourseActiveResultId, mVoteTypeStr,"");
                ImageAnim();
                break;
            case "VOTE":
                mPresenter.requestVoteData(UserInfoUtils.getToken(), mOnClassingId, mCourseActiveResultId, mVoteTypeStr,"");
                ImageAnim();
                break;
            case "SPECIFY":

                break;
        }

    }

    /**
     * After a cancel, hides both panels, resets the answer label to "显示答案", marks the round closed
     * so the teacher may leave, and calls RxJavaUtils.cancel.
     */
    @Override
    public void showCancelData(BaseEntity baseEntity) {
        mActionStudentView.setVisibility(View.GONE);
        mActionAnswerView.setVisibility(View.GONE);
        mCorrectAnsView.setText("显示答案");
        mTeaScoreStatu = true;
        RxJavaUtils.cancel();
    }

    /**
     * Vote reply: stores both relation ids, asks for the chosen member and marks the round open.
     * For SPECIFY it shows the answer panel that clickAppoint hid. setRefreshVoteData runs even
     * when the reply is null.
     */
    @Override
    public void showVoteData(GrabAnswerEntity GrabAnswerEntity) {

        if(GrabAnswerEntity!=null){
            mCopyCourseActiveTopicRelId = GrabAnswerEntity.getCopyCourseActiveTopicRelId();
            onClassingActiveRelId = GrabAnswerEntity.getOnClassingActiveRelId();

            mPresenter.requestMemberData(UserInfoUtils.getToken(),mOnClassingId,mCopyCourseActiveTopicRelId);
            mTeaScoreStatu = false;

            if(mVoteTypeStr.equalsIgnoreCase("SPECIFY")){
                mActionAnswerView.setVisibility(View.VISIBLE);
            }
        }

        setRefreshVoteData(mVoteTypeStr);
    }

    /**
     * Only VOTE polls: every 5000 ms it asks for survey data with the stored ids and resets
     * mStatuVoteFinish, so each reply is treated as interim.
     */
    public void setRefreshVoteData(String msg){
            if(msg.equalsIgnoreCase("VOTE")){

                RxJavaUtils.interval(5000, new RxJavaUtils.IRxNext() {
                    @Override
                    public void doNext(long s) {
                        mPresenter.requestSurvData(UserInfoUtils.getToken(),mOnClassingId,mCourseId, mCourseActiveId,onClassingActiveRelId);

                        mStatuVoteFinish = false;
                    }
                });

            }
    }



    /**
     * Member reply: for RANDOM and SPECIFY it shows the chosen student's avatar, name and code.
     * RUSH waits for eventMessage instead, and VOTE shows no single student.
     */
    @Override
    public void showMemberData(GrabAnswerEntity GrabAnswerEntity) {

        if(GrabAnswerEntity!=null){
            mTeaScoreStatu = false;

            if(mVoteTypeStr.equalsIgnoreCase("RANDOM") || mVoteTypeStr.equalsIgnoreCase("SPECIFY")){
                mLoadingLayout.setVisibility(View.GONE);
                mUserInfoLayout.setVisibility(View.VISIBLE);

                Glide.with(getActivity()).load(GrabAnswerEntity.getMemberVo().getFilePath()).error(R.mipmap.ic_default_avatar).into(mStuIconView);
                mStuNameView.setText(GrabAnswerEntity.getMemberVo().getName());
                mStuCodeView.setText(GrabAnswerEntity.getMemberVo().getCode());

            }
        }
        
    }

    /**
     * Stop reply: requests one last survey, marks the vote finished so showSurvData shows the
     * final layout, and calls RxJavaUtils.cancel.
     */
    @Override
    public void showEndVoteData(QuesetionEntity questionEntity) {
        if(questionEntity!=null){
            mPresenter.requestSurvData(UserInfoUtils.getToken(), mOnClassingId, mCourseId, mCourseActiveId, onClassingActiveRelId);

            mStatuVoteFinish = true;

            RxJavaUtils.cancel();
        }
    }

    /**
     * Closes a round: marks it scored and hides the answer panel. clickAnswerCancel passes null
     * for VOTE, so the argument is never read.
     */
    @Override
    public void showScoreData(GrabAnswerEntity GrabAnswerEntity) {
          mTeaScoreStatu = true;
          mActionAnswerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.start_action_left)
    public void clickLiftImg(){
        // Steps back only when a previous topic exists.
        if(mIndex != 0){
            swichFragment("LIFT");
        }
    }

    @OnClick(R.id.start_action_right)
    public void clickRightImg(){
        // Steps forward only when a next topic exists.
        if((mIndex+1)!=mTopicList.size()){
            swichFragment("RIGHT");
        }
    }

    @OnClick(R.id.start_action_student_close)
    public void clickClose(){
        mActionStudentView.setVisibility(View.GONE);
    }

    @OnClick(R.id.start_action_addnew)
    public void clickAddAnswer(){
        // While a round is open the add button only warns. Otherwise it opens AddVoteActivity with
        // the course id under request code 100, which onActivityResult answers.
        if(!mTeaScoreStatu){
            ToastUtils.showShortToast(getActivity(),"学生抢答或评分后才可以返回哦");
        }else{
            Intent intent = new Intent(getActivity(), AddVoteActivity.class);
            intent.putExtra("courseid",mCourseId);
            startActivityForResult(intent,100);
        }
    }

    /**
     * The four mode buttons share one shape: clear mStatuStr, set the mode, request the roster if
     * topics exist, reset the stars and relabel the cancel button. RUSH and VOTE show the spinner
     * layout; RANDOM and SPECIFY hide it.
     */
    @OnClick(R.id.start_action_answer)
    public void clickAnswer(){
        mStatuStr = false;
        mVoteTypeStr = "RUSH";

        mLoadingLayout.setVisibility(View.VISIBLE);
        mUserInfoLayout.setVisibility(View.GONE);
        if(mTopicList==null || ArrayListUtils.isListEmpty(mTopicList)){
            ToastUtils.showShortToast(getActivity(),"当前没有题");
        }else{
            mPresenter.requestStuData(UserInfoUtils.getToken(),mOnClassingId);
        }
        mStarView.setRating(0);
        mCancleView.setText(getString(R.string.public_cancle));
        mCancleView.setEnabled(true);
    }

    @OnClick(R.id.start_action_random)
    public void clickRandom(){
        mStatuStr = false;
        mVoteTypeStr = "RANDOM";

        mLoadingLayout.setVisibility(View.GONE);

        if(mTopicList==null || ArrayListUtils.isListEmpty(mTopicList)){
            ToastUtils.showShortToast(getActivity(),"当前没有题");
        }else{
            mPresenter.requestStuData(UserInfoUtils.getToken(),mOnClassingId);
        }
        mStarView.setRating(0);
        mCancleView.setText(getString(R.string.public_cancle));
        mCancleView.setEnabled(true);
    }

    @OnClick(R.id.start_action_appoint)
    public void clickAppoint(){
        mStatuStr = false;
        mVoteTypeStr = "SPECIFY";

        mLoadingLayout.setVisibility(View.GONE);

        mActionAnswerView.setVisibility(View.GONE);

        if(mTopicList==null || ArrayListUtils.isListEmpty(mTopicList)){
            ToastUtils.showShortToast(getActivity(),"当前没有题");
        }else{
            mPresenter.requestStuData(UserInfoUtils.getToken(),mOnClassingId);
        }
        mStarView.setRating(0);
        mCancleView.setText(getString(R.string.public_cancle));
        mCancleView.setEnabled(true);
    }

    @OnClick(R.id.start_action_vote)
    public void clickVote(){
        mStatuStr = false;
        mVoteTypeStr = "VOTE";

        mLoadingLayout.setVisibility(View.VISIBLE);
        mUserInfoLayout.setVisibility(View.GONE);

        if(mTopicList==null || ArrayListUtils.isListEmpty(mTopicList)){
            ToastUtils.showShortToast(getActivity(),"当前没有题");
        }else{
            mPresenter.requestStuData(UserInfoUtils.getToken(),mOnClassingId);
        }
        mStarView.setRating(0);
        mCancleView.setText(getString(R.string.public_cancle));
    }

    /**
     * Starts true. It turns false when a vote or member reply opens a round, or while a poll is
     * still running, and back to true after a cancel, a score or the final survey result.
     */
    private boolean mTeaScoreStatu = true; //老师是否打分
    /**
     * With a result on screen, VOTE closes locally through showScoreData and other modes submit
     * mScore for mMemberId; with no result yet, it cancels the current topic's activity.
     */
    @OnClick(R.id.start_action_answer_cancel)
    public void clickAnswerCancel(){

        if(mStatuStr){
            if(!StringUtils.isEmpty(mVoteTypeStr)&&mVoteTypeStr.equals("VOTE")){
                showScoreData(null);
            }else{
                mPresenter.requestVoteScoreData(UserInfoUtils.getToken(),mOnClassingId,mCopyCourseActiveTopicRelId,mMemberId,mScore);
            }
        }else{
            mCourseActiveId = mTopicList.get(mIndex).getCourseActiveId();
            mPresenter.requestCancelData(UserInfoUtils.getToken(),mCourseActiveId);
        }
    }

    @OnClick(R.id.start_action_correct_answer)
    public void clickCorrectAnswer(){
        // Shows "无答案" when the topic has no right answer, null or empty.
        if(!StringUtils.isEmpty(mRightAnswer)){
            mCorrectAnsView.setText(mRightAnswer);
        }else{
            mCorrectAnsView.setText("无答案");
        }
    }

    @OnClick(R.id.start_action_stop)
    public void clickStopAnswer(){
        // Ends the current topic's vote; the reply arrives in showEndVoteData.
        mCourseActiveId = mTopicList.get(mIndex).getCourseActiveId();
        mPresenter.requestEndVoteData(UserInfoUtils.getToken(),mOnClassingId,mCourseActiveId);
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // SPECIFY selection: sends the vote request for the tapped member's id on the current
        // topic and starts the spinner.
        String memberId = mMemberList.get(position).getMemberId();
        mCourseActiveResultId = mTopicList.get(mIndex).getCourseActiveTopicRelId();
        ImageAnim();
        mPresenter.requestVoteData(UserInfoUtils.getToken(), mOnClassingId, mCourseActiveResultId, "SPECIFY",memberId);
    }

    /**
     * "LIFT" steps back with a left-in animation; any other non-empty value steps forward, and an
     * empty one leaves the index alone. It then refreshes the label and arrows and swaps panes,
     * loading the topic into the pane being shown. For example, index 1 of 3 with "RIGHT" becomes
     * index 2, the label reads "3 / 3" and the right arrow is hidden.
     */
    private void swichFragment(String msg){
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if(!StringUtils.isEmpty(msg)){
            if(msg.equals("LIFT")){
                mIndex--;
                transaction.setCustomAnimations(R.anim.fragment_in_from_left, R.anim.fragment_out_to_right);
            }else{
                mIndex++;
                transaction.setCustomAnimations(R.anim.fragment_in_from_right, R.anim.fragment_out_to_left);
            }
        }

        mTextNumView.setText((mIndex+1)+" / "+mTopicList.size());

        if(mIndex != 0){
            mLiftImageView.setVisibility(View.VISIBLE);
        }else{
            mLiftImageView.setVisibility(View.INVISIBLE);
        }

        if((mIndex+1)!=mTopicList.size()){
            mRightImageView.setVisibility(View.VISIBLE);
        }else {
            mRightImageView.setVisibility(View.INVISIBLE);
        }

        if(mIndex <= mTopicList.size()
                && mIndex >= 0){

            if(mTeaActiveFragment.isVisible()) {
                transaction.hide(mTeaActiveFragment);
                transaction.show(mTeaActiveFragment1);
                mTeaActiveFragment1.showData(mTopicList.get(mIndex));
            }else{
                transaction.hide(mTeaActiveFragment1);
                transaction.show(mTeaActiveFragment);
                mTeaActiveFragment.showData(mTopicList.get(mIndex));
            }

            transaction.commit();

        }else{
            // This branch commits no transaction; it only shows the no-data view and hides the
            // answer panel.
            mNoDataView.setVisibility(View.VISIBLE);
            mActionAnswerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery and calls RxJavaUtils.cancel, so nothing reaches the presenter
        // after the fragment is gone.
        EventBus.getDefault().unregister(this);
        RxJavaUtils.cancel();
    }


    /**
     * Only shows a warning while a RUSH or VOTE round is open; it returns nothing, so it blocks
     * nothing itself.
     */
    public void onBackPressed() {
        if(!mTeaScoreStatu && !mVoteTypeStr.equalsIgnoreCase("RANDOM") && !mVoteTypeStr.equalsIgnoreCase("SPECIFY")){
            ToastUtils.showShortToast(getActivity(),"学生抢答或评分后才可以返回哦");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean boo = false;
        if (menuItem.getItemId() == android.R.id.home) {
            // Home finishes the activity when the round is closed or the mode is RANDOM or
            // SPECIFY, otherwise it warns; either way the home press counts as handled.
            if(mTeaScoreStatu || mVoteTypeStr.equalsIgnoreCase("RANDOM")||mVoteTypeStr.equalsIgnoreCase("SPECIFY")){
                getActivity().finish();
            }else{
                ToastUtils.showShortToast(getActivity(),"学生抢答或评分后才可以返回哦");
            }
            boo = true;
        }else{
            boo = super.onOptionsItemSelected(menuItem);
        }

        return boo;
    }

    @Override
    public void onReLoadData() {

    }
}
