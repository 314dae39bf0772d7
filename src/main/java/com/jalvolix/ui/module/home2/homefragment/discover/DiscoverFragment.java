/*
 * Shows a horizontal row of three vote cards, a feedback entry and two store-link rows, and
 * refreshes vote state through the presenter. The root view is kept across view recreations.
 * onCreateView records whether the root is new. onViewCreated then builds the presenter, and the
 * first onResume after a new root runs initView and then onRefresh. The presenter answers through
 * the View callbacks: showVoteList copies server counts into the fixed local list the adapter
 * displays, and a successful vote triggers another refresh. Progress is shown as a dialog rather
 * than the pull-to-refresh spinner.
 */
package com.jalvolix.ui.module.home2.homefragment.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.FeelBackDialog;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.VoteEntity;
import com.jalvolix.ui.module.home2.homefragment.discover.adapter.VoteItemAdapter;
import com.jalvolix.utils.ActivityUtils;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 发现页
 */

public class DiscoverFragment extends BaseFragment implements DiscoverFragmentContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in onViewCreated rather than through setPresenter, which does nothing; onRefresh and
     * the click handlers assume it is non-null by the time they run.
     */
    private DiscoverFragmentContract.Presenter mPresenter;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rl_wordaily)
    RelativeLayout rlWordaily;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.rl_ielts)
    RelativeLayout rlIelts;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_join_develop)
    TextView tvJoinDevelop;
    /**
     * Set on each onCreateView and released in onDestroyView; the retained root view is bound
     * again on the next onCreateView.
     */
    Unbinder unbinder;

    /**
     * True only from the creation of a fresh root view until the next onResume, so initView and
     * the first refresh run once per inflated layout rather than on every resume.
     */
    private boolean mIsFirstLoading;
    /**
     * Tells onViewCreated whether a presenter still has to be created for this root.
     */
    private boolean mIsNewRootView;

    /**
     * Fixed three-entry list built by getEmptyVote and shared with the adapter; its order (ORAL,
     * WORD, TRANSLATE) is what showVoteList and onItemChildClick index by.
     */
    private List<VoteEntity> mVoteEntityList;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VoteItemAdapter voteItemAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A non-null root means the hierarchy was kept from an earlier onCreateView, so nothing is
        // re-inflated and the first-load work is skipped.
        if (mRootView == null) {
            mIsNewRootView = true;
            mIsFirstLoading = true;
            mRootView = inflater.inflate(R.layout.fm_discover, container, false);
        } else {
            mIsNewRootView = false;
            mIsFirstLoading = false;
            // Android throws IllegalStateException when a view that still has a parent is added to
            // another, so the retained root is detached from its old container first.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        setHasOptionsMenu(true);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsNewRootView && mPresenter == null) {
            mPresenter = new DiscoverFragmentPresenter(this);
        }
    }


    /**
     * Called once per new root from onResume; fills the list with placeholders so the three cards
     * appear before any server data arrives.
     */
    private void initView() {
        swipeRefresh.setOnRefreshListener(this);

        mVoteEntityList = getEmptyVote();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        voteItemAdapter = new VoteItemAdapter(mVoteEntityList);
        // Three cards share the screen width with four gaps, the two edges plus two between cards,
        // matching includeEdge(true) below. If paddingSize is 45 px on a 1080 px wide screen, each
        // item is (1080 - 45*4)/3 = 300 px; integer division drops any remainder.
        int paddingSize = UIUtils.dip2px(getContext(), 15);
        int itemWidth = (WindowUtils.getScreenSize(getContext()).x - paddingSize * 4) / 3;
        voteItemAdapter.setItemW(itemWidth);
        voteItemAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(voteItemAdapter);

        LinearSpacingItemDecoration linearSpacingItemDecoration =
                LinearSpacingItemDecoration
                .newBuilder()
                .spacing(paddingSize)
                .orientation(LinearLayoutManager.HORIZONTAL)
                .includeEdge(true)
                .build();
        recyclerView.addItemDecoration(linearSpacingItemDecoration);

    }

    @Override
    public void onRefresh() {
        // showLoading stops the swipe spinner and shows the dialog instead; hideLoading, reached
        // through showVoteList or showError, ends it.
        showLoading();
        mPresenter.getVoteList(UserInfoUtils.getToken());
    }


    @OnClick({R.id.tv_join_develop, R.id.rl_wordaily, R.id.rl_ielts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join_develop:
                // The dialog hands back the typed text, which is sent with the fixed category
                // "DEVELOP"; the presenter hides the loading dialog itself when the reply or error
                // arrives.
                final FeelBackDialog feelBackDialog = new FeelBackDialog(getContext());
                feelBackDialog.setOnSubmitListener(new FeelBackDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String feelbackString) {
                        showLoading();
                        mPresenter.feelBack(UserInfoUtils.getToken(),feelbackString,"DEVELOP");
                    }
                });
                feelBackDialog.show();
                break;
            // Both rows open a store details page for the given package name through
            // ActivityUtils.
            case R.id.rl_wordaily:
                ActivityUtils.goToMarketByDetails(getContext(),"com.wordaily");
                break;
            case R.id.rl_ielts:
                ActivityUtils.goToMarketByDetails(getContext(),"cn.zkjs.bon");
                break;
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the work so later resumes of the same root view do not rebuild the
        // adapter or add a second item decoration.
        if(mIsFirstLoading){
            mIsFirstLoading = false;
            initView();
            onRefresh();
        }
    }

    /**
     * Left empty because the fragment builds its own presenter in onViewCreated.
     */
    @Override
    public void setPresenter(DiscoverFragmentContract.Presenter presenter) {
    }

    @Override
    public void showVoteList(List<VoteEntity> voteEntityList) {
        hideLoading();

        // A null or empty reply still dismisses loading but leaves the current counts unchanged.
        if(ArrayListUtils.isListEmpty(voteEntityList)){
            return;
        }


        // Each server entry is matched by type to the fixed slot from getEmptyVote (ORAL 0, WORD
        // 1, TRANSLATE 2). Only the vote flag and count are copied, so titles, icons and
        // backgrounds stay local. Other types are ignored, and a type that appears twice ends with
        // the later entry's values.
        VoteEntity voteEntity;
        for(int i = 0 ; i < voteEntityList.size() ; i ++){
            voteEntity = voteEntityList.get(i);
            if(voteEntity.getType().equals("ORAL")){
                VoteEntity oldVoteEntity = mVoteEntityList.get(0);
                oldVoteEntity.setIsVote(voteEntity.getIsVote());
                oldVoteEntity.setVoteNum(voteEntity.getVoteNum());
            }else if(voteEntity.getType().equals("WORD")){
                VoteEntity oldVoteEntity = mVoteEntityList.get(1);
                oldVoteEntity.setIsVote(voteEntity.getIsVote());
                oldVoteEntity.setVoteNum(voteEntity.getVoteNum());
            }else if(voteEntity.getType().equals("TRANSLATE")){
                VoteEntity oldVoteEntity = mVoteEntityList.get(2);
                oldVoteEntity.setIsVote(voteEntity.getIsVote());
                oldVoteEntity.setVoteNum(voteEntity.getVoteNum());
            }
        }

        // One full notify is enough, since at most the three existing items change.
        voteItemAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the placeholders in the order the slot indexes in showVoteList rely on; every count
     * starts at zero.
     */
    private List<VoteEntity> getEmptyVote() {
        List<VoteEntity> voteEntityList = new ArrayList<>();
        VoteEntity voteEntity = new VoteEntity();
        voteEntity.setType("ORAL");
        voteEntity.setVoteNum(0);
        voteEntity.setTitle("口语大赛");
        voteEntity.setResourceId(R.mipmap.ic_read_vote);
        voteEntity.setBackgroundId(R.drawable.shape_bg_orange_ff9200_ffe1ba_r20);
        voteEntityList.add(voteEntity);


        voteEntity = new VoteEntity();
        voteEntity.setType("WORD");
        voteEntity.setVoteNum(0);
        voteEntity.setTitle("词汇比拼");
        voteEntity.setResourceId(R.mipmap.ic_vocabulary_vote);
        voteEntity.setBackgroundId(R.drawable.shape_bg_red_fc4212_ffb39e_r20);
        voteEntityList.add(voteEntity);

        voteEntity = new VoteEntity();
        voteEntity.setType("TRANSLATE");
        voteEntity.setVoteNum(0);
        voteEntity.setTitle("翻译竞赛");
        voteEntity.setResourceId(R.mipmap.ic_translate_vote);
        voteEntity.setBackgroundId(R.drawable.shape_bg_blue_218dff_b4dcff_r20);
        voteEntityList.add(voteEntity);

        return voteEntityList;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter position, valid here because the adapter holds this same list.
        VoteEntity voteEntity = mVoteEntityList.get(position);
        // A card already voted on only shows a toast; no request is sent.
        if(BooleanType.isTrue(voteEntity.getIsVote())){
            ToastUtils.showShortToast(getContext(),"您已投票");
            return;
        }
        // No loading dialog is shown for voting; the result arrives in showVoteSuccess or
        // showVoteError.
        mPresenter.vote(UserInfoUtils.getToken(),voteEntity.getType());
    }

    @Override
    public void showVoteSuccess() {
        ToastUtils.showShortToast(getContext(),"投票成功");
        // Reloads the list so the new flag and count come from the server.
        onRefresh();
    }

    @Override
    public void showVoteError(int code, String errorMsg) {
        disposeFlag(code,errorMsg);
    }

    @Override
    public void showFeelBackSuccess() {
        ToastUtils.showShortToast(getContext(),"反馈成功");
    }

    @Override
    public void showFeelBackError(int code, String errorMsg) {
        disposeFlag(code,errorMsg);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every view call, so replies arriving after the fragment
        // is detached are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {
        // The swipe spinner is turned off so only the dialog indicates progress, both when loading
        // starts and when it ends.
        swipeRefresh.setRefreshing(false);
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int flag, String errorMsg) {
        hideLoading();
        disposeFlag(flag,errorMsg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields; mRootView itself is kept for reuse by the next
        // onCreateView.
        unbinder.unbind();
    }
}
