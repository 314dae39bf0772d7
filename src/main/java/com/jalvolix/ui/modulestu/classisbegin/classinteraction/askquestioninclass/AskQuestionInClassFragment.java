/*
 * Shows the questions asked in the current class session and lets the student post new ones. Page
 * 1 holds the newest questions; it is fetched as soon as the fragment starts and again every 60
 * seconds, and each fetch replaces the whole list. Each pull-down asks the presenter for the next
 * older page and inserts it at the top. A posted question is appended at once as a local entry and
 * is removed again only if the presenter reports a publish failure. The pull-down, the timer and
 * the result callbacks share mPage and mLoadingHistory, and a message that ends the class closes
 * the activity.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.CusLoadMoreView;
import com.jalvolix.cusview.RatioImageView;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.QuestionInClassEntity;
import com.jalvolix.entity.newstyle.QuestionInClassListEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass.adapter.AskQuestionInClassAdapter;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description
 * <p>
 * 课中提问Fragment
 */
public class AskQuestionInClassFragment extends BaseFragment implements AskQuestionInClassContract.View,
        EMMsgManager.EMMsgListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Set through setPresenter by the presenter itself while the activity is being injected.
     */
    private AskQuestionInClassContract.Presenter mPresenter;
    /**
     * The adapter is built over this same list, so clearing it or indexing into it here acts on
     * the adapter's data.
     */
    private List<QuestionInClassEntity> mDataList;
    private AskQuestionInClassAdapter mAdapter;
    private String mOnClassingId;
    /**
     * Number of the most recently requested page. Page 1 holds the newest questions, each
     * pull-down raises the number by one to reach older ones, and the timer or the footer resets
     * it to 1.
     */
    private int mPage;
    private int mPageSize = 10;
    /**
     * Text of the latest send, read before the input box is cleared.
     */
    private String mPublishStr;
    /**
     * Subscription of the 60-second timer; it is replaced on each start and disposed on stop.
     */
    private Disposable mAutoRefresh;
    /**
     * Header row whose text tells whether older pages remain.
     */
    private TextView mHeadView;
    /**
     * True while a pull-down request for an older page is in flight.
     */
    private boolean mLoadingHistory;
    /**
     * The question shown before the server confirms it.
     */
    private QuestionInClassEntity mNewOne;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_ask_question_in_class, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        EMMsgManager.getInstance().addEMMsgListener(this);
        mOnClassingId = UserInfoUtils.getOnClassingId();
        initView(inflater);
        return mRootView;
    }

    /**
     * The header, empty view and footer are all attached before the adapter is set on the
     * RecyclerView. With the header at position 0, data item i sits at adapter position i + 1.
     */
    private void initView(LayoutInflater inflater) {
        // With the first-load flag cleared, showLoading and hideLoading take the dialog branch
        // instead of the full-page loader.
        setFragmentFirstLoad(false);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataList = new ArrayList<>();
        mAdapter = new AskQuestionInClassAdapter(mDataList);
        mAdapter.addHeaderView(getHeadView());
        mAdapter.setEmptyView(getEmptyView(inflater));
        mAdapter.setLoadMoreView(getCusLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    private View getHeadView(){
        mHeadView = new TextView(getContext());
        mHeadView.setText("下拉加载历史数据");
        mHeadView.setTextSize(12);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = UIUtils.dip2px(getContext() ,10);
        mHeadView.setPadding(padding ,0 ,padding ,padding);
        mHeadView.setLayoutParams(lp);
        mHeadView.setGravity(Gravity.CENTER);
        return mHeadView;
    }

    private View getEmptyView(LayoutInflater inflater){
        View emptyView = inflater.inflate(R.layout.layout_base_recycle_empty, null);
        RatioImageView imageView = (RatioImageView) emptyView.findViewById(R.id.iv_empty);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext() ,250),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setRatio(1,0.37f);
        imageView.setImageResource(R.mipmap.ic_ask_in_class_empty);
        textView.setTextSize(17);
        textView.setPadding(0 ,UIUtils.dip2px(getContext() ,10) ,0 ,0);
        textView.setText("来吧！做一个敢于提问的学生");
        textView.setTextColor(getResources().getColor(R.color.color_gray_999999));
        return emptyView;
    }

    /**
     * 获取加载更多类型
     * @return
     */
    private LoadMoreView getCusLoadMoreView() {
        CusLoadMoreView loadMoreView = new CusLoadMoreView();
        loadMoreView.setPaddingBottom(0);
        loadMoreView.setLoadingText("正在刷新");
        loadMoreView.setLoadMoreFailText("点击刷新");
        return loadMoreView;
    }

    /**
     * The swipe spinner is stopped at once because a loading dialog is shown instead.
     * mLoadingHistory stops the timer from resetting mPage to 1 while the older page is in flight.
     * Example: with pages 1 and 2 loaded, a pull requests page 3.
     */
    @Override
    public void onRefresh() {
        showLoading();
        swipeRefresh.setRefreshing(false);
        mPage++;
        mLoadingHistory = true;
        mPresenter.loadQuestionList(UserInfoUtils.getToken() ,mOnClassingId ,mPage ,mPageSize);
    }

    /**
     * Called both by the adapter's footer and by the timer. It always reloads page 1, which
     * replaces the list and so drops any older pages and the unconfirmed local entry.
     */
    @Override
    public void onLoadMoreRequested() {
        mPage = 1;
        mPresenter.loadQuestionList(UserInfoUtils.getToken() ,mOnClassingId ,mPage ,mPageSize);
    }

    @Override
    public void showQuestionList(QuestionInClassListEntity entity) {
        hideLoading();
        mLoadingHistory = false;
        if(entity == null){
            return;
        }
        // 反转下
        Collections.reverse(entity.getQuestionList());
        // Page 1 replaces everything: the list is cleared, the new items are appended, and
        // loadMoreFail puts the footer into its failed state with the fail text set in
        // getCusLoadMoreView. Any other page is an older one and is inserted above the current
        // items.
        if(mPage == 1){
            mDataList.clear();
            mAdapter.addData(entity.getQuestionList());
            mAdapter.loadMoreFail();
        }else {
            mAdapter.addData(0,entity.getQuestionList());
        }
        // When the server reports no next page, pull-down is disabled so mPage cannot go past the
        // last page.
        if(entity.hasNextPage()){
            mHeadView.setText("下拉加载历史数据");
            swipeRefresh.setEnabled(true);
        }else {
            mHeadView.setText("已加载所有");
            swipeRefresh.setEnabled(false);
        }
        // Position mDataList.size() is the last question because the header shifts the data by
        // one: with 10 questions they occupy positions 1 to 10.
        if(mPage == 1){
            recyclerView.smoothScrollToPosition(mDataList.size());
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        startAutoRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAutoRefresh();
    }

    /**
     * Any earlier timer is disposed first, so repeated starts do not leave two timers running.
     * interval(0, 60) fires immediately and then every 60 seconds on the main thread. A tick is
     * skipped while a history page loads, because reloading page 1 then would reset mPage under
     * the pending request.
     */
    private void startAutoRefresh() {
        stopAutoRefresh();
        showLoading();
        mAutoRefresh = Observable.interval(0, 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!mLoadingHistory) {
                            AskQuestionInClassFragment.this.onLoadMoreRequested();
                        }
                    }
                });
    }

    /**
     * The field stays non-null after disposal; disposing it again does nothing further.
     */
    private void stopAutoRefresh() {
        if (mAutoRefresh != null) {
            mAutoRefresh.dispose();
        }
    }

    @Override
    public void setPresenter(AskQuestionInClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Uses the full-page loader when the first-load flag is set and a loading dialog otherwise.
     */
    @Override
    public void showLoading() {
        if(isFragmentFistLoad()){
            showFragmentLoading();
        }else {
            showFragmentDialogLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(isFragmentFistLoad()){
            hideFragmentLoading();
        }else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        // This is cleared on failure as well, otherwise the timer would skip every later tick.
        mLoadingHistory = false;
        if(isFragmentFistLoad()){
            showFragmentError(code ,msg);
        }
        // Stepping back one page lets the next pull-down request the same page again.
        if(mPage > 1 ){
            // Example: a pull from page 2 to page 3 fails, mPage returns to 2, and the next pull
            // asks for page 3 again; a failed page-1 load leaves mPage at 1.
            mPage --;
        }
        // Only a footer that is still loading is switched to its failed state.
        if(mAdapter.isLoading()){
            mAdapter.loadMoreFail();
        }
        disposeFlag(code ,msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    /**
     * The message listener registered in onCreateView is removed here, so its lifetime matches the
     * view's, before the bindings are cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
        unbinder.unbind();
    }

    /**
     * Empty input stops before anything is added or sent. Order matters here: mPublishStr is read
     * before the box is cleared, addNewOne uses it for the local entry, and the same text is then
     * sent to the presenter.
     */
    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                mPublishStr = etQuestion.getText().toString();
                if(TextUtils.isEmpty(mPublishStr)){
                    hideLoading();
                    ToastUtils.showShortToast(getContext() ,"问题不能为空");
                    return;
                }
                addNewOne();
                etQuestion.setText("");
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etQuestion.getWindowToken(),0);
                mPresenter.publishQuestion(UserInfoUtils.getToken() ,mOnClassingId ,mPublishStr);
                break;
            default:
                break;
        }
    }

    /**
     * Only the loading state changes here; the local entry stays until the next page-1 load
     * replaces the list with the server's data.
     */
    @Override
    public void showPublishSuccess() {
        hideLoading();
    }

    /**
     * 先在列表末尾显示刚发布的问题
     */
    private void addNewOne() {
        // The entry is built from the current user's code, file path and name. mNewOne keeps a
        // reference to it so a failed publish can find it, and a second send before the first
        // result replaces that reference.
        QuestionInClassEntity entity = new QuestionInClassEntity();
        entity.setCode(UserInfoUtils.getInstance().getCode());
        entity.setFilePath(UserInfoUtils.getInstance().getFilePath());
        entity.setName(UserInfoUtils.getInstance().getName());
        entity.setContent(mPublishStr);
        mNewOne = entity;
        mAdapter.addData(entity);
        recyclerView.smoothScrollToPosition(mDataList.size());
    }

    /**
     * The local entry is dropped before the message is shown, so the list matches again what the
     * server accepted.
     */
    @Override
    public void showPublishError(int code, String msg) {
        removeNewOne();
        ToastUtils.showShortToast(getContext() ,msg);
    }

    private void removeNewOne() {
        // The optimistic entry is removed only if it is still in the list; a reload of page 1
        // may already have dropped it.
        for (int i = mDataList.size() - 1; i >= 0; i--) {
            // This is a reference comparison, so only the exact object made by addNewOne matches,
            // never a server item with the same text; the scan starts at the end, where that
            // object was appended.
            if (mDataList.get(i) == mNewOne) {
                mAdapter.remove(i);
                break;
            }
        }
    }

    /**
     * Filters run in this order: teacher messages, messages for another class session and messages
     * without a type are ignored, and an ENDCLASSING message for this session closes the hosting
     * activity. The method returns false on every path.
     */
    @Override
    public boolean onMsgReceived(EaseMoEntity easeMoEntity, boolean isEvery) {
        if(easeMoEntity != null){
            // 排除老师消息
            if(easeMoEntity.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())){
                return false;
            }
            if(!mOnClassingId.equalsIgnoreCase(easeMoEntity.getOnClassingId())){
                return false;
            }
            if(TextUtils.isEmpty(easeMoEntity.getType())){
                return false;
            }
            if(easeMoEntity.getType().equalsIgnoreCase("ENDCLASSING")){
                getActivity().finish();
                return false;
            }
        }
        return false;
    }
}
