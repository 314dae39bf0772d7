/*
 * Shows a two-column, paged grid of dialogue groups for one classroom activity, lets the student
 * join one, and closes the host screen when a class-end message arrives. onCreateView binds the
 * views, registers with EMMsgManager, builds the grid and calls onRefresh, which asks the
 * presenter for page 1. The presenter answers through showDialogGroup, showError or the join
 * callbacks. mPage is shared by refresh, load-more and error handling. Each successful page-1
 * result schedules another refresh after 5 seconds, so page 1 keeps being polled until load-more
 * or onDestroyView cancels the timer. setPresenter and setInitData must run before onCreateView,
 * because onRefresh uses their values at once.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.GridSpacingItemDecoration;
import com.jalvolix.entity.enums.ActiveType;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.DialogGroupEntity;
import com.jalvolix.entity.newstyle.DialogGroupListEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive.ClassRoomActiveActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup.adapter.DialogueGroupAdapter;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DialogueGroupFragment extends BaseFragment implements DialogueGroupContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, EMMsgManager.EMMsgListener, DialogueGroupAdapter.OnJoinDialogClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Set in onCreateView and released in onDestroyView; the view fields are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    private DialogueGroupContract.Presenter mPresenter;
    /**
     * Activity id sent with every page request and passed to ClassRoomActiveActivity after a join;
     * set by setInitData.
     */
    private String mOnClassingActiveId;
    /**
     * 1-based number of the page last requested: onRefresh resets it to 1, onLoadMoreRequested
     * increments it, and showError rolls back a failed load-more.
     */
    private int mPage;
    private int mPageSize = 10;
    /**
     * Compared with "END" in onClickJoin to block joining.
     */
    private String mActiveState;
    /**
     * Kept from the join click until showJoinSuccess, which receives no ids of its own.
     */
    private String mThemeDiscussGroupRelId;
    /**
     * Pending 5-second refresh; disposed before a new one is scheduled, on load-more and in
     * onDestroyView, so it cannot fire once the views are unbound.
     */
    private Disposable mRefreshDisposable;

    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<DialogGroupEntity> groupList;
    private DialogueGroupAdapter groupAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Paired with the removal in onDestroyView so a destroyed view gets no more messages.
        EMMsgManager.getInstance().addEMMsgListener(this);
        initView();
        // The first page is requested as soon as the view exists.
        onRefresh();
        return mRootView;
    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);
        // 10dp in pixels, used both as padding around the grid and as the gap between cells.
        int space = UIUtils.dip2px(getContext(), 10);
        recyclerView.setPadding(space, space, space, space);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .spacing(UIUtils.dip2px(getContext(), 10))
                .build());
        groupList = new ArrayList<>();
        groupAdapter = new DialogueGroupAdapter(groupList);
        groupAdapter.setOnJoinDialogClickListener(this);
        recyclerView.setAdapter(groupAdapter);
    }


    @Override
    public void onRefresh() {
        // Only stops the pull spinner; the field is null before binding, hence the guard.
        if (swipeRefresh != null){
            swipeRefresh.setRefreshing(false);
        }
        // Page 1 tells showDialogGroup to replace the list instead of appending to it.
        mPage = 1;
        mPresenter.loadDialogGroup(UserInfoUtils.getToken(), mOnClassingActiveId, mPage, mPageSize);
    }

    @Override
    public void showDialogGroup(DialogGroupListEntity data) {
        // Runs before the null check, so a null payload still ends the loading state.
        hideLoading();
        if (data == null){
            return;
        }
        // From now on showLoading and hideLoading use the dialog style instead of the
        // full-fragment one.
        setFragmentFirstLoad(false);
        // Page 1 replaces the list and later pages append; for example, 10 groups on page 1
        // followed by 4 on page 2 leave 14 in the list.
        if (mPage == 1){
            groupList.clear();
        }
        groupList.addAll(data.getGroupList());
        // hasNextPage decides whether the adapter keeps offering load-more.
        if (data.hasNextPage()) {
            groupAdapter.loadMoreComplete();
        } else {
            groupAdapter.loadMoreEnd();
        }
        groupAdapter.notifyDataSetChanged();
        //5秒后定时刷新
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        // Every result cancels the old timer, but only a page-1 result starts a new one, so
        // loading page 2 stops polling until the next refresh.
        if (mPage == 1) {
            // delay waits off the main thread, and observeOn brings the callback back to the main
            // thread before onRefresh touches the views.
            mRefreshDisposable = Observable.just(Integer.valueOf(1))
                    .delay( 5000, TimeUnit.MILLISECONDS )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            onRefresh();
                        }
                    });
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Cancelled so a timed page-1 reload cannot reset mPage and clear the list in the middle
        // of paging.
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        // Raised before the request; showError lowers it again if the request fails.
        mPage++;
        mPresenter.loadDialogGroup(UserInfoUtils.getToken(), mOnClassingActiveId, mPage, mPageSize);
    }

    @Override
    public void setPresenter(DialogueGroupContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setInitData(String OnClassingActiveId, String ActiveState) {
        mOnClassingActiveId = OnClassingActiveId;
        mActiveState = ActiveState;
    }

    @Override
    public void onClickJoin(String ThemeDiscussGroupRelId, String dialogGroupId) {
        // In state "END" the click only shows a toast; otherwise the relation id is stored first,
        // because the join result arrives later and carries no ids.
        if (mActiveState.equals("END")) {
            ToastUtils.showShortToast(getContext(), "活动已经结束");
        } else {
            showLoading();
            mThemeDiscussGroupRelId = ThemeDiscussGroupRelId;
            mPresenter.joinGroup(UserInfoUtils.getToken(), dialogGroupId);
        }
    }

    @Override
    public void showJoinSuccess() {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "加入成功");
        // Opens the activity screen as P2PTALK in state "HANDING" with the stored relation id,
        // then returns RESULT_OK to the caller and closes this screen.
        ClassRoomActiveActivity.start(getContext(), mOnClassingActiveId, ActiveType.P2PTALK.typeString, "", "", "HANDING", true, 0, mThemeDiscussGroupRelId);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showJoinError(int code, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }


    @Override
    public void hideError() {

    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every callback, so results that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void showLoading() {
        // The first-load flag picks the style, a full-fragment indicator before any list has
        // loaded and a dialog after.
        if (isFragmentFistLoad()){
            showFragmentLoading();
        } else {
            showFragmentDialogLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (isFragmentFistLoad()){
            hideFragmentLoading();
        } else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        // If a load-more failed, the page is rolled back so the next attempt asks for the same
        // page; for example, a failure while requesting page 3 sets mPage to 2, and the next
        // load-more asks for 3 again. The mPage > 1 guard keeps it at 1 or above.
        if (groupAdapter.isLoading()){
            if (mPage > 1){
                mPage--;
            }
            groupAdapter.loadMoreFail();
        }
        // The full-fragment error view appears only while no list has loaded.
        if (isFragmentFistLoad()){
            showFragmentError(code, msg);
        }
        disposeFlag(code, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending refresh before the views are unbound below.
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        unbinder.unbind();
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
    }

    @Override
    public boolean onMsgReceived(EaseMoEntity msg, boolean isHistory) {
        // Acts only on messages whose role is not the teacher type string and whose onClassing id
        // matches the current user's; type "ENDCLASSING" finishes the host activity. Every path
        // returns false.
        if (msg != null && !msg.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())) {
            if (UserInfoUtils.getOnClassingId().equalsIgnoreCase(msg.getOnClassingId())) {
                if (TextUtils.isEmpty(msg.getType())) {
                    return false;
                }
                // 老师已下课
                if (msg.getType().equalsIgnoreCase("ENDCLASSING")) {
                    getActivity().finish();
                }
            }
        }
        return false;
    }
}
