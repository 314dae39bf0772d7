/*
 * Shows the fetched topic list in a pull-to-refresh RecyclerView and acts as the contract view.
 * The presenter supplies itself and the ids through setPresenter and setInitData during injection.
 * onCreateView then binds the views and triggers the first refresh, which asks the presenter for
 * the list. Results and failures come back through showErrorTopicList and showError, and both stop
 * the refresh spinner. The options menu opens PracticeDetailActivity with the stored ids.
 */
package com.jalvolix.ui.module.collecterroranswer;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.TopicListEntity;
import com.jalvolix.ui.module.collecterroranswer.adapter.CollectErrorAnswerAdapter;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectErrorAnswerFragment extends BaseFragment implements CollectErrorAnswerContract.View,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    private CollectErrorAnswerContract.Presenter mPresenter;
    private CollectErrorAnswerAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in initView, so updates must change it in
     * place rather than replace the reference.
     */
    private List<TopicListEntity> mUserAnswerList;
    private String mPracticePlanId;
    private String mPracticeId;
    private String mClassId;
    private String mShowType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        initView();
        // Runs a request immediately, so mPresenter and the ids must already have been supplied by
        // the presenter's setupListeners before the view is created. Otherwise this throws on a
        // null presenter.
        onRefresh();
        return mRootView;
    }

    private void initView(){
        swipeRefresh.setOnRefreshListener(this);

        mUserAnswerList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CollectErrorAnswerAdapter(mUserAnswerList);
        mAdapter.setOnItemClickListener(this); //设置条目item点击监听事件
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setInitData(String practicePlanId, String practiceId, String classId, String showType) {
        mPracticePlanId = practicePlanId;
        mPracticeId = practiceId;
        mClassId = classId;
        mShowType = showType;
    }

    @Override
    public void showErrorTopicList(List<TopicListEntity> datas) {
        swipeRefresh.setRefreshing(false);

        // Only a list that ArrayListUtils does not report as empty replaces the rows; otherwise
        // the rows already shown stay as they are.
        if(!ArrayListUtils.isListEmpty(datas)){
            mUserAnswerList.clear();
            mUserAnswerList.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);

        // The token is read fresh on every refresh, while the three ids are the ones stored by
        // setInitData.
        mPresenter.collectErrorTopic(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.collect_error_answer,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so any entry of the collect_error_answer menu starts the detail
        // screen with showType, practiceId and practicePlanId.
        PracticeDetailActivity.startFromTecBeforePublish(getContext(), mShowType, mPracticeId, mPracticePlanId);

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void setPresenter(CollectErrorAnswerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching the view, so responses arriving after the
        // fragment is removed are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int status, String message) {
        swipeRefresh.setRefreshing(false);

        // Only statuses that isOffLine accepts lead to reLogin; any other failure just stops the
        // spinner.
        if(isOffLine(status)){
            reLogin();
        }
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
