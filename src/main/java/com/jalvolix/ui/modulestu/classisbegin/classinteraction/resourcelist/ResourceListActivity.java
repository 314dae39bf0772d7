/*
 * Shows a paged, pull-to-refresh list of resources pushed during the class whose id arrives in the
 * onClassingId extra, and opens ClassResourceDetailActivity for a tapped row. onCreate binds
 * views, registers with EMMsgManager and calls onRefresh, which resets mPage to 1, while
 * onLoadMoreRequested advances it. Both then call getResourceList, whose result showResourceList
 * either replaces (page 1) or appends to mResourceList, the list ResourceListMultiAdapter displays
 * by reference. Messages for this class reload the list and, when live rather than history, open
 * the pushed resource; an end-of-class message closes the screen, and onDestroy unregisters and
 * clears pending requests.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.cusview.dialog.LoadingDialog;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.resource.OnClassingResourceEntity;
import com.jalvolix.entity.newstyle.resource.OnClassingResourceListEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.OnClassingService;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.classresourcedetail.ClassResourceDetailActivity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ResourceListActivity extends BaseClassRoomOnLineStateActivity implements
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, EMMsgManager.EMMsgListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LoadingDialog mLoadingDialog;
    private OnClassingService mOnClassingService;
    private String mOnClassingId;
    /**
     * Page sent with the next request; 1 means a fresh load that replaces the list, and onError
     * steps it back after a failed load-more, e.g. a failed request for page 3 leaves 2 so the
     * next scroll asks for 3 again.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Handed by reference to the adapter in initView, so showResourceList edits it directly before
     * notifyDataSetChanged, and onItemClick indexes it with adapter positions.
     */
    private List<MultiItemEntity> mResourceList;
    private ResourceListMultiAdapter resourceListMultiAdapter;
    /**
     * True from onRefresh until a response or error arrives; onMsgReceived checks it so a resource
     * message does not start a second refresh while one is running. Load-more requests do not set
     * it.
     */
    private boolean isLoading;
    /**
     * Holds each list request's subscription so onDestroy can cancel any still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * The extra key must match the one onCreate reads back.
     */
    public static void start(Context context, String onClassingId) {
        Intent starter = new Intent(context, ResourceListActivity.class);
        starter.putExtra("onClassingId", onClassingId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ac_resource_list);
        ButterKnife.bind(this);

        mOnClassingId = getIntent().getStringExtra("onClassingId");

        setToolBar(R.id.toolbar, R.string.resource_list, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        mOnClassingService = ZKYJApplication.mApp.getAppComponent().getOnClassingService();

        // Paired with removeEMMsgListenerList in onDestroy.
        EMMsgManager.getInstance().addEMMsgListener(this);
        initView();
        // Starts the first page load, which also shows the loading dialog.
        onRefresh();
    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);
        mResourceList = new ArrayList<>();
        resourceListMultiAdapter = new ResourceListMultiAdapter(mResourceList);
        resourceListMultiAdapter.setOnItemClickListener(this);
        // Tying load-more to recyclerView makes the adapter call onLoadMoreRequested when the user
        // scrolls to the end, until showResourceList calls loadMoreEnd.
        resourceListMultiAdapter.setOnLoadMoreListener(this, recyclerView);

        // The adapter shows this view whenever mResourceList holds no items.
        View emptyView = View.inflate(this, R.layout.layout_base_recycle_empty, null);
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无数据");
        resourceListMultiAdapter.setEmptyView(emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(resourceListMultiAdapter);
    }

    @Override
    public void onRefresh() {
        isLoading = true;
        // The swipe spinner stops at once because the LoadingDialog from showLoading serves as the
        // progress indicator.
        swipeRefresh.setRefreshing(false);
        showLoading();
        // Page 1 makes showResourceList clear the list before adding the response.
        mPage = 1;
        getResourceList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; onError steps it back if the request fails.
        mPage++;
        getResourceList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions beyond the data are ignored; the cast matches the one in the adapter's
        // convert. A null item is replaced by an empty entity so the detail screen still opens,
        // with that entity's ids.
        if (position < mResourceList.size()) {
            OnClassingResourceEntity entity = (OnClassingResourceEntity) mResourceList.get(position);
            if (entity == null) {
                entity = new OnClassingResourceEntity();
            }
            ClassResourceDetailActivity.start(this, entity.getId(), entity.getResourcePushId());
        }
    }

    /**
     * Dismissing the previous dialog first keeps repeated refreshes from stacking dialogs.
     */
    private void showLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
    }

    private void hideResourceLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    /**
     * Requests page mPage of mPageSize items for mOnClassingId with the user's token on the IO
     * scheduler and handles the reply on the main thread. Both callbacks skip everything once the
     * activity is finishing, otherwise clearing isLoading and the dialog first.
     */
    private void getResourceList() {
        mDisposables.add(mOnClassingService.getClassingResourceList(UserInfoUtils.getToken(),
                mOnClassingId, mPage, mPageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<OnClassingResourceListEntity>>() {

                    @Override
                    public void onCatchNext(BaseEntity<OnClassingResourceListEntity> onClassingResourceListEntity) {
                        if (!isFinishing()) {
                            isLoading = false;
                            hideResourceLoading();
                            // A successful envelope goes to showResourceList; a failed one passes
                            // its flag and message to disposeFlag.
                            if (null != onClassingResourceListEntity) {
                                if (onClassingResourceListEntity.isSuccess()) {
                                    showResourceList(onClassingResourceListEntity.getData());
                                } else {
                                    disposeFlag(onClassingResourceListEntity.getFlag(), onClassingResourceListEntity.getMsg());
                                }
                            } else {
                                ApiException.handleException(ApiCode.Request.UNKNOWN);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isFinishing()) {
                            isLoading = false;
                            hideResourceLoading();
                            // Only a load-more failure rolls back the page and tells the adapter
                            // the load failed; a failed page-1 load leaves mPage at 1.
                            if (mPage > 1) {
                                mPage--;
                                resourceListMultiAdapter.loadMoreFail();
                            }
                            ApiException apiException = ApiException.handleException(e);
                            disposeFlag(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Example: a refresh and then two scrolls that each return 10 items end with 30 entries in
     * request order, because only page 1 clears the list.
     */
    private void showResourceList(OnClassingResourceListEntity entity) {
        if (null == entity) return;
        if (mPage == 1) {
            mResourceList.clear();
        }

        mResourceList.addAll(entity.getResourceList());

        // hasNextPage chooses between loadMoreComplete, which keeps load-more armed, and
        // loadMoreEnd, which stops further onLoadMoreRequested calls.
        if (entity.hasNextPage()) {
            resourceListMultiAdapter.loadMoreComplete();
        } else {
            resourceListMultiAdapter.loadMoreEnd();
        }
        resourceListMultiAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMsgReceived(EaseMoEntity entity, boolean isHistory) {
        // Acts only on messages not sent in the teacher role, for this screen's class, with a
        // non-empty type; any other message returns false.
        if (null != entity && !entity.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())
                && mOnClassingId.equalsIgnoreCase(entity.getOnClassingId()) && !TextUtils.isEmpty(entity.getType())) {
            if (entity.getType().equalsIgnoreCase("RESOURCE")) {
                // A resource push reloads from page 1 unless a refresh is already running.
                if (!isLoading) {
                    onRefresh();
                }
                // History messages only update the list; a live one also opens the pushed resource
                // and returns true.
                if (!isHistory) {
                    ClassResourceDetailActivity.start(this, entity.getResourceIds(), entity.getResourcePushId());
                    return true;
                }
            }
            if (entity.getType().equalsIgnoreCase("ENDCLASSING")) {
                finish();
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering and clearing the subscriptions stops messages and network results from
        // reaching this activity after it is destroyed.
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
        mDisposables.clear();
        super.onDestroy();
    }
}
