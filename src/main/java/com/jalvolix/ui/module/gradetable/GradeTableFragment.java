/*
 * Shows the grade table for one practice: a horizontal strip of students, a header describing the
 * selected student, and a sort bar that slides with the practice list. onCreateView binds the
 * views, initView builds one adapter per ordering, and onRefresh asks the presenter for students
 * in the current order. The presenter answers through showStuList, which fills only the list for
 * that order. Selecting a student in either list sets mCurrentMemberEntity, redraws the header and
 * mirrors the selection into the other list. mPresenter and the ids from setInitData must be set
 * before the view is created, because onCreateView calls onRefresh straight away.
 */
package com.jalvolix.ui.module.gradetable;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.MemberEntity;
import com.jalvolix.entity.newstyle.SortMemberListEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.ui.module.gradetable.adapter.GradeTableStuAdapter;
import com.jalvolix.ui.module.gradetable.correct.CorrectPracticeActivity;
import com.jalvolix.ui.module.unsubmitstulist.UnSubmitStuListActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述: 成绩单通用界面
 */

public abstract class GradeTableFragment extends BaseFragment implements GradeTableContract.View
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned through setPresenter. It is used as soon as onCreateView runs, so it has to be set
     * before this fragment's view is created.
     */
    protected GradeTableContract.Presenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mPracticeListView;
    /**
     * Not bound in this class, so it stays null unless another class assigns it; upDataGradeHead
     * checks it for null before writing the right/wrong counts.
     */
    protected TextView tvRightWrongCount;
    /**
     * Horizontal strip of students. Its adapter is swapped between mStuScoreAdapter and
     * mStuCodeAdapter when the sort tab changes.
     */
    @BindView(R.id.recycler_sort)
    RecyclerView mStudentListView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.iv_ranking)
    ImageView ivRanking;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.iv_correct)
    ImageView ivCorrect;
    @BindView(R.id.ll_correct)
    LinearLayout llCorrect;


    @BindView(R.id.tv_grade_sort)
    TextView tvGradeSort;
    @BindView(R.id.tv_code_sort)
    TextView tvCodeSort;

    /**
     * Sort bar that slides down with translationY, kept between 0 (fully shown) and its own height
     * (fully pushed out) as the practice list scrolls.
     */
    @BindView(R.id.ll_sort)
    LinearLayout llSort;

    protected int mPageSize = 10;

    // 期次练习id
    protected String mPracticePlanId;
    // 练习id
    protected String mPracticeId;
    // 班级id
    protected String mClassId;
    // 显示的类型 班级等
    protected String mShowType;

    /**
     * Active ordering, either ORDER_BY_SCORE or ORDER_BY_CODE. It is sent to loadStuList and
     * decides which list showStuList fills.
     */
    protected String mOrderByType;
    /**
     * Backing list of mStuScoreAdapter, kept in score order, so index + 1 is the rank shown in the
     * header. It is sorted again by descending score after a correction.
     */
    protected List<MemberEntity> mScoreSortList;
    protected GradeTableStuAdapter mStuScoreAdapter;
    /**
     * Backing list of mStuCodeAdapter, sorted by MemberEntity's natural ordering each time it is
     * loaded.
     */
    protected List<MemberEntity> mCodeSortList;
    protected GradeTableStuAdapter mStuCodeAdapter;
    /**
     * Selected student, shared by both lists; null until the first selection. The header, like and
     * correct actions all read it.
     */
    protected MemberEntity mCurrentMemberEntity;

    public static final String ORDER_BY_CODE = "CODE";
    public static final String ORDER_BY_SCORE = "SCORE";

    protected final String GUIDE_KEY_STU = "guide_key_stu";
    protected final String GUIDE_KEY_TEC = "guide_key_tec";

    /**
     * Identifies the correction screen's result in onActivityResult.
     */
    private final int REQUEST_CODE_CHANGE_SCORE = 1001;

    protected boolean mIsSubmit;

    Unbinder unbinder;

    /**
     * Pending delayed auto-selection of the first student. onDestroyView disposes it so it cannot
     * fire against unbound views.
     */
    private Disposable mAutoSelectDisposable;

    public GradeTableFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_grade_table,container,false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this,mRootView);
        // Without this, onCreateOptionsMenu is never called and the menu entry for unsubmitted
        // students would not appear.
        setHasOptionsMenu(true);
        // Must come before onRefresh, which reads swipeRefresh and the mOrderByType value set in
        // initView.
        initView();
        onRefresh();
        return mRootView;
    }

    protected void initView() {
        swipeRefresh.setOnRefreshListener(this);
        // Non-teachers cannot correct scores. INVISIBLE hides the button but keeps its space in
        // the layout.
        if (!UserInfoUtils.isTeacher()) {
            llCorrect.setVisibility(View.INVISIBLE);
        }
        // Score order is the default. It is set here so the first onRefresh requests score order.
        mOrderByType = ORDER_BY_SCORE;
        mScoreSortList = new ArrayList<>();
        // Each ordering gets its own adapter over its own list, and only one is attached to the
        // strip at a time.
        mStuScoreAdapter = new GradeTableStuAdapter(mScoreSortList,ORDER_BY_SCORE);
        mStuScoreAdapter.setOnItemClickListener(this);
        mCodeSortList = new ArrayList<>();
        mStuCodeAdapter = new GradeTableStuAdapter(mCodeSortList,ORDER_BY_CODE);
        mStuCodeAdapter.setOnItemClickListener(this);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mStudentListView.setLayoutManager(mLinearLayoutManager);

        // Puts 10dp between students, including before the first and after the last item.
        mStudentListView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 10f))
                .orientation(LinearLayoutManager.HORIZONTAL)
                .includeEdge(true)
                .build());

        // Attaches the score adapter first to match the default order.
        mStudentListView.setAdapter(mStuScoreAdapter);
        mPracticeListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the bar snaps to whichever end is nearer. Example: height
                // 120 and translation 50 (under 60) animates back to 0; translation 70 animates to
                // 120.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(llSort.getTranslationY() < llSort.getHeight()/2){
                        ObjectAnimator.ofFloat(llSort, "translationY",0)
                                .setDuration(500)
                                .start();
                    }else {
                        ObjectAnimator.ofFloat(llSort, "translationY", llSort.getHeight())
                                .setDuration(500)
                                .start();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy pushes the bar down by the same amount, clamped so it stops at its
                // height. Example: height 120, translation 100, dy 40 gives dy 20 and a final
                // translation of 120.
                if(dy>0){ //检测向下滑动
                    if(llSort.getTranslationY() >= llSort.getHeight()) {
                        return;
                    }else if((llSort.getTranslationY() + dy)>llSort.getHeight()){//,超过了最大距离
                        dy =(int) (llSort.getHeight()-llSort.getTranslationY());//让它刚好到最大距离
                    }
                }else { //检测向上滑动
                    // Negative dy pulls the bar back up, clamped at 0. A bar already at 0 is left
                    // untouched.
                    if (llSort.getTranslationY() <= 0) {
                        return;
                    }else if((llSort.getTranslationY() + dy)<0){
                        dy =(int) -(llSort.getTranslationY());
                    }
                }
                llSort.setTranslationY(llSort.getTranslationY()+dy);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.un_submit_stu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item in this menu opens the unsubmitted-students screen for the current plan,
        // practice and class.
        UnSubmitStuListActivity.start(getContext(),mPracticePlanId,mPracticeId,mClassId);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once; showLoading gives the progress feedback instead.
        swipeRefresh.setRefreshing(false);
        showLoading();
        // The result comes back through showStuList, or through showError on failure.
        mPresenter.loadStuList(UserInfoUtils.getToken(),mPracticeId
                ,mPracticePlanId,mClassId,mOrderByType);
    }

    @Override
    public void onReLoadData() {
        // A retry from the error page repeats a normal refresh.
        onRefresh();
    }

    @Override
    public void showStuList(SortMemberListEntity sortMemberListEntity) {
        hideLoading();
        // A null result is shown as an unknown error instead of an empty list.
        if(null == sortMemberListEntity) {
            showError(ApiCode.Request.UNKNOWN,"未知错误");
            return;
        }
        // On the first load an empty list shows the empty page and returns while the first-load
        // flag is still set. Only a non-empty list clears the flag, so the next load is still
        // treated as the first.
        if(isFragmentFistLoad()) {
            if(ArrayListUtils.isListEmpty(sortMemberListEntity.getMemberList())) {
                showFragmentEmpty(0,"暂无数据");
                return;
            }
            setFragmentFirstLoad(false);
        }
        // Fills only the list that matches the active order; the other list keeps its earlier
        // contents.
        if(mOrderByType.equalsIgnoreCase(ORDER_BY_SCORE)) { // 成绩排序
            mScoreSortList.clear();
            mScoreSortList.addAll(sortMemberListEntity.getMemberList());
            mStuScoreAdapter.notifyDataSetChanged();

            if (!ArrayListUtils.isListEmpty(mScoreSortList)) {
                // After 300 ms, on the main thread, index 0 is selected as if tapped, so the
                // header shows the top-ranked student. The view argument is null, which
                // onItemClick never reads.
                mAutoSelectDisposable = Observable.just(1)
                        .delay(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                onItemClick(mStuScoreAdapter,null,0);
                            }
                        });
            }

            // After the next layout pass, fixes the strip's height at its measured pixel value so
            // it stops wrapping to content that changes later. The cast assumes the strip's parent
            // is a LinearLayout.
            llSort.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes the listener first so the height is fixed only once per load.
                    llSort.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStudentListView.getLayoutParams();
                    layoutParams.height = mStudentListView.getHeight();
                    mStudentListView.setLayoutParams(layoutParams);
                }
            });
        }else { // 编号排序
            mCodeSortList.clear();
            mCodeSortList.addAll(sortMemberListEntity.getMemberList());
            // Relies on MemberEntity being Comparable; its natural order defines the code order.
            Collections.sort(mCodeSortList);

            // Restores the highlight of the student already selected. If that student is missing
            // from the new list, the selection index is left unchanged.
            if(mCurrentMemberEntity != null){
                for(int i =0;i < mCodeSortList.size();i++){
                    if(mCurrentMemberEntity.getMemberId().equals(mCodeSortList.get(i).getMemberId())){
                        mStuCodeAdapter.setSelectPosition(i);
                        break;
                    }
                }
            }

            mStuCodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hook for subclasses. It is called only when the selected student differs from the previous
     * one.
     */
    abstract void onStuItemClick(MemberEntity memberEntity);

    @Override
    public void setPresenter(GradeTableContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setInitData(String practiceId, String practicePlanId, String classId, String showType, boolean isSubmit) {
        this.mPracticeId = practiceId;
        this.mPracticePlanId = practicePlanId;
        this.mClassId = classId;
        this.mShowType = showType;
        this.mIsSubmit = isSubmit;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is identified by reference. The header and cross-list sync run before this
        // adapter's own highlight is redrawn.
        if(adapter == mStuScoreAdapter) {
            onScoreSoreItemClick(position);
            mStuScoreAdapter.setSelectPosition(position);
            mStuScoreAdapter.notifyDataSetChanged();
        }else if(adapter == mStuCodeAdapter) {
            onCodeSoreItemClick(position,mCodeSortList.get(position));
            mStuCodeAdapter.setSelectPosition(position);
            mStuCodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 成绩排序列表item 点击
     * @param position
     */
    private void onScoreSoreItemClick(int position){
        // Position equals rank minus one because this list is in score order. Only the top three
        // get a medal. Example: position 1 shows "第2名" with ic_ranking_2.
        ivRanking.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        if(position == 0){
            ivRanking.setImageResource(R.mipmap.ic_ranking_1);
        }else if(position == 1){
            ivRanking.setImageResource(R.mipmap.ic_ranking_2);
        }else if(position == 2){
            ivRanking.setImageResource(R.mipmap.ic_ranking_3);
        }
        tvRanking.setText("第"+(position + 1) + "名");

        MemberEntity memberEntity = mScoreSortList.get(position);
        if(memberEntity == null) {
            return;
        }

        tvUsername.setText(memberEntity.getName());
        // Calls the hook only when the student changes, so tapping the same student again just
        // redraws the header.
        if(mCurrentMemberEntity == null || !mCurrentMemberEntity.getMemberId().equals(memberEntity.getMemberId())){
            mCurrentMemberEntity = memberEntity;

            onStuItemClick(mCurrentMemberEntity);
        }
        mCurrentMemberEntity = memberEntity;

        upDataGradeHead();

        // Stores the matching index in the code adapter so the right student is highlighted when
        // that adapter is attached.
        for(int i = 0; i < mCodeSortList.size();i++){
            if(mCurrentMemberEntity.getMemberId().equals(mCodeSortList.get(i).getMemberId())){
                mStuCodeAdapter.setSelectPosition(i);
                break;
            }
        }
    }

    /**
     * 编号排序列表item 点击
     * @param position
     */
    private void onCodeSoreItemClick(int position,MemberEntity memberEntity){

        // The entity is read from mCodeSortList by position; it is the same element onItemClick
        // passes in as memberEntity.
        MemberEntity memberClick = mCodeSortList.get(position);
        if(memberClick == null) {
            return;
        }

        if(mCurrentMemberEntity == null || !mCurrentMemberEntity.getMemberId().equals(memberClick.getMemberId())){
            mCurrentMemberEntity = memberClick;

            onStuItemClick(mCurrentMemberEntity);
        }
        mCurrentMemberEntity = memberClick;

        upDataGradeHead();

        // The rank comes from the student's index in the score list. If the student is not in that
        // list, for example because it has not been loaded, the rank, medal and name are left as
        // they were.
        for(int i = 0; i < mScoreSortList.size();i++){
            if(mCurrentMemberEntity.getMemberId().equals(mScoreSortList.get(i).getMemberId())){
                tvRanking.setText("第"+(i+1) + "名");
                ivRanking.setVisibility(i < 3 ? View.VISIBLE : View.GONE);
                if(i == 0){
                    ivRanking.setImageResource(R.mipmap.ic_ranking_1);
                }else if(i == 1){
                    ivRanking.setImageResource(R.mipmap.ic_ranking_2);
                }else if(i == 2){
                    ivRanking.setImageResource(R.mipmap.ic_ranking_3);
                }
                if(memberEntity != null && !StringUtils.isEmpty(memberEntity.getName())) {
                    tvUsername.setText(memberEntity.getName());
                }
                mStuScoreAdapter.setSelectPosition(i);
                break;
            }
        }
    }

    /**
     * 选择item升级后刷新头部view
     */
    private void upDataGradeHead() {

        // "##.##" prints at most two decimals and drops trailing zeros. Example: 87.5 prints
        // "87.5", 90.0 prints "90", and 87.456 prints "87.46".
        DecimalFormat decimalFormat=new DecimalFormat("##.##");

        tvGrade.setText(decimalFormat.format(mCurrentMemberEntity.getScore())+"分");
        tvLike.setText(mCurrentMemberEntity.getPraiseNum()+"");
        // A praised student gets a filled red heart and red count; otherwise a hollow heart and
        // white count.
        if(mCurrentMemberEntity.getIsPraise().equals(BooleanType.IS_TRUE.getTypeString())){
            ivLike.setImageResource(R.mipmap.ic_like_red);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.color_red_F85959));
        }else{
            ivLike.setImageResource(R.mipmap.ic_like_hollow);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.color_white));
        }

        // The null check is needed because this class never binds the view.
        if(tvRightWrongCount != null) {
            tvRightWrongCount.setText("错题:"+mCurrentMemberEntity.getWrongNum() + "  对题:"+mCurrentMemberEntity.getRightNum());
        }


        // A teacher-corrected score is shown in red with the corrected icon; otherwise white with
        // the comment icon.
        if(mCurrentMemberEntity.getIsTeacherScore().equals(BooleanType.IS_TRUE.getTypeString())){
            tvGrade.setTextColor(getResources().getColor(R.color.color_red_F85959));
            ivCorrect.setImageResource(R.mipmap.ic_is_correct);
        }else{
            tvGrade.setTextColor(getResources().getColor(R.color.color_white));
            ivCorrect.setImageResource(R.mipmap.ic_comment_stroke);
        }

    }

    @Override
    public boolean isActive() {
        // Reports the fragment as active only while it is attached to its activity.
        return isAdded();
    }

    @Override
    public void showLoading() {
        // The first load shows a full-page loading view; later loads show a dialog. hideLoading
        // follows the same split.
        if(isFragmentFistLoad()) {
            showFragmentLoading();
        }else {
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        if(isFragmentFistLoad()) {
            hideFragmentLoading();
        }else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        hideLoading();
        // The error page appears only on the first load; later failures keep the current content
        // and leave the rest to disposeFlag.
        if(isFragmentFistLoad()) {
            showFragmentError(errorCode,errorMsg);
        }
        disposeFlag(errorCode,errorMsg);
    }


    @Override
    public void hideError() {

    }

    @OnClick({R.id.ll_like, R.id.tv_grade_sort, R.id.tv_code_sort,R.id.ll_correct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_correct:
                // Without a selected student there is nothing to correct, so the click is ignored.
                if(mCurrentMemberEntity == null) {
                    break;
                }
                // Only a score that has not been corrected yet can be changed. The new score comes
                // back through onActivityResult with REQUEST_CODE_CHANGE_SCORE.
                if(mCurrentMemberEntity.getIsTeacherScore().equals(BooleanType.IS_FALSE.getTypeString())) {
                    CorrectPracticeActivity.start(this
                            ,mPracticeId
                            ,mPracticePlanId
                            ,mClassId
                            ,mCurrentMemberEntity.getMemberId()
                            ,mCurrentMemberEntity.getScore()
                            ,REQUEST_CODE_CHANGE_SCORE);
                }else {
                    ToastUtils.showShortToast(getContext(),"已修改过分数");
                }
                break;
            case R.id.ll_like:
                if(mCurrentMemberEntity == null) {
                    break;
                }
                // Likes or unlikes through the member's practice relation id. On success the
                // presenter calls showOperationPraiseSuccess.
                showLoading();
                mPresenter.operationLike(UserInfoUtils.getToken(),mCurrentMemberEntity.getPracticeMemberRelId());
                break;
            case R.id.tv_grade_sort:
                // Tapping the tab that is already active does nothing.
                if(mOrderByType.equals(ORDER_BY_SCORE)) {
                    return;
                }

                mOrderByType = ORDER_BY_SCORE;
                mStudentListView.setAdapter(mStuScoreAdapter);

                // Asks the server only when this ordering has never been loaded. Otherwise the
                // cached list is shown as it stands.
                if(ArrayListUtils.isListEmpty(mScoreSortList)) {
                    mPresenter.loadStuList(UserInfoUtils.getToken(),mPracticeId
                            ,mPracticePlanId,mClassId,mOrderByType);
                }

                tvGradeSort.setTextColor(getResources().getColor(R.color.color_main_blue));
                tvCodeSort.setTextColor(getResources().getColor(R.color.color_text));
                tvGradeSort.setBackgroundResource(R.drawable.shape_bg_white_under_line_blue);
                tvCodeSort.setBackgroundColor(getResources().getColor(R.color.color_white));

                break;
            case R.id.tv_code_sort:
                if(mOrderByType.equals(ORDER_BY_CODE)) {
                    return;
                }
                mOrderByType = ORDER_BY_CODE;
                mStudentListView.setAdapter(mStuCodeAdapter);

                if(ArrayListUtils.isListEmpty(mCodeSortList)) {
                    mPresenter.loadStuList(UserInfoUtils.getToken(),mPracticeId
                            ,mPracticePlanId,mClassId,mOrderByType);
                }

                tvGradeSort.setTextColor(getResources().getColor(R.color.color_text));
                tvCodeSort.setTextColor(getResources().getColor(R.color.color_main_blue));
                tvGradeSort.setBackgroundColor(getResources().getColor(R.color.color_white));
                tvCodeSort.setBackgroundResource(R.drawable.shape_bg_white_under_line_blue);
                break;
        }
    }

    @Override
    public void showOperationPraiseSuccess() {
        hideLoading();
        MemberEntity memberEntity;
        // Flips the praise state and count locally in both lists, which come from separate loads,
        // instead of fetching again. Example: praised with 4 likes becomes not praised with 3.
        for(int i = 0; i < mScoreSortList.size();i++) {
            memberEntity = mScoreSortList.get(i);
            if(mCurrentMemberEntity.getMemberId().equals(memberEntity.getMemberId())){
                if(memberEntity.getIsPraise().equals(BooleanType.IS_TRUE.getTypeString())){
                    memberEntity.setIsPraise(BooleanType.IS_FALSE.getTypeString());
                    memberEntity.setPraiseNum(memberEntity.getPraiseNum()-1);
                }else{
                    memberEntity.setIsPraise(BooleanType.IS_TRUE.getTypeString());
                    memberEntity.setPraiseNum(memberEntity.getPraiseNum()+1);
                }
                break;
            }
        }

        for(int i = 0; i < mCodeSortList.size();i++) {
            memberEntity = mCodeSortList.get(i);
            if(mCurrentMemberEntity.getMemberId().equals(memberEntity.getMemberId())){
                if(memberEntity.getIsPraise().equals(BooleanType.IS_TRUE.getTypeString())){
                    memberEntity.setIsPraise(BooleanType.IS_FALSE.getTypeString());
                    memberEntity.setPraiseNum(memberEntity.getPraiseNum()-1);
                }else{
                    memberEntity.setIsPraise(BooleanType.IS_TRUE.getTypeString());
                    memberEntity.setPraiseNum(memberEntity.getPraiseNum()+1);
                }
                break;
            }
        }

        // The header reads mCurrentMemberEntity, which is an element taken from one of the lists,
        // so it already carries the flipped values.
        if(mCurrentMemberEntity.getIsPraise().equals(BooleanType.IS_TRUE.getTypeString())){
            ivLike.setImageResource(R.mipmap.ic_like_red);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.color_red_F85959));
        }else{
            ivLike.setImageResource(R.mipmap.ic_like_hollow);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.color_white));
        }
        tvLike.setText(mCurrentMemberEntity.getPraiseNum()+"");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful result from the correction screen.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CODE_CHANGE_SCORE) {
                int memberLenght = mScoreSortList.size();
                MemberEntity memberEntity;
                for(int i = 0; i < memberLenght;i++) {
                    memberEntity = mScoreSortList.get(i);
                    if(mCurrentMemberEntity.getMemberId().equals(memberEntity.getMemberId())){
                        memberEntity.setIsTeacherScore(BooleanType.IS_TRUE.getTypeString());
                        // Marks the student as teacher-scored in both lists and stores the new
                        // score from "request_extra_score", which defaults to 0 when missing.
                        memberEntity.setScore(data.getDoubleExtra("request_extra_score",0));
                        break;
                    }
                }

                memberLenght = mCodeSortList.size();
                for(int i = 0; i < memberLenght;i++) {
                    memberEntity = mCodeSortList.get(i);
                    if(mCurrentMemberEntity.getMemberId().equals(memberEntity.getMemberId())){
                        memberEntity.setIsTeacherScore(BooleanType.IS_TRUE.getTypeString());
                        memberEntity.setScore(data.getDoubleExtra("request_extra_score",0));
                        break;
                    }
                }

                // Redraws the header and the visible adapter first, then re-sorts, because the new
                // score can change the rank.
                upDataGradeHead();

                if(mOrderByType.equals(ORDER_BY_CODE)) {
                    mStuCodeAdapter.notifyDataSetChanged();
                }else {
                    mStuScoreAdapter.notifyDataSetChanged();
                }

                sortScore();
            }
        }
    }

    private void sortScore() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // Sorts on an io thread by descending score. Example: scores 80, 95, 70 become 95,
                // 80, 70.
                Collections.sort(mScoreSortList, new Comparator<MemberEntity>() {
                    @Override
                    public int compare(MemberEntity o1, MemberEntity o2) {
                        return Double.compare(o2.getScore(), o1.getScore());
                    }
                });
                e.onNext(1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Back on the main thread, reselects the current student at its new index so the
                // rank, medal and highlight match the new order.
                for(int i = 0; i < mScoreSortList.size();i++){
                    if(mCurrentMemberEntity.getMemberId().equals(mScoreSortList.get(i).getMemberId())){
                        onItemClick(mStuScoreAdapter,null,i);
                        break;
                    }
                }
                mStuScoreAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending auto-selection so it cannot run after the views are unbound.
        if(mAutoSelectDisposable != null) {
            mAutoSelectDisposable.dispose();
        }
        // Releases the view bindings, then releases the shared video player.
        unbinder.unbind();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
