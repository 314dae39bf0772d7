/*
 * Shows two horizontal selector rows, one for the resource source and one for the resource type,
 * above a three-column grid of resources with pull-to-refresh and paged load-more. The presenter
 * builds the selector entries synchronously. It requests the resource list asynchronously and
 * answers through showResourceList or showError. The root view is inflated once and reused when
 * the fragment's view is recreated, and setup runs only on the first onResume after inflation. The
 * current source, current type and page number are shared state: any selector click goes back to
 * page 1, load-more moves the page forward, and a failed load-more moves it back.
 */
package com.jalvolix.ui.module.home2.homefragment.resource;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.resource.ResourceEntity;
import com.jalvolix.entity.newstyle.resource.ResourceListEntity;
import com.jalvolix.ui.module.home2.homefragment.resource.adapter.ResourceDataAdapter;
import com.jalvolix.ui.module.home2.homefragment.resource.adapter.ResourceTypeAdapter;
import com.jalvolix.ui.module.home2.homefragment.resource.material.MaterialActivity;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class ResourceFragment extends BaseFragment implements ResourceFragmentContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recycler_view_source_from)
    RecyclerView recyclerViewSourceFrom;
    @BindView(R.id.recycler_view_source_type)
    RecyclerView recyclerViewSourceType;
    @BindView(R.id.recycler_view_practice)
    RecyclerView recyclerViewPractice;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set on every onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    private List<MenuItemEntity> fromDataList;
    private ResourceTypeAdapter resourceFromAdapter;
    private ResourceTypeAdapter resourceTypeAdapter;
    private List<MenuItemEntity> typeDataList;
    /**
     * Items requested per page and sent with every list request.
     */
    private int mPageSize = 10;
    private ResourceFragmentContract.Presenter mPresenter;
    /**
     * True from a fresh inflation until the first onResume runs setup; it stops setup from running
     * again on later resumes.
     */
    private boolean mIsFirstLoading;
    /**
     * True only when onCreateView inflated a new root, which is the only case where onViewCreated
     * may create the presenter.
     */
    private boolean mIsNewRootView;
    /**
     * Source code of the selected source entry, sent with every list request.
     */
    private String mCurrentSource;
    /**
     * Source code of the selected type entry; it also decides which screen a grid click opens.
     */
    private String mCurrentType;
    private List<ResourceEntity> resourceEntityList;
    private ResourceDataAdapter resourceAdapter;
    /**
     * Page last requested: 1 after a refresh, raised by each load-more, lowered again when a
     * load-more fails.
     */
    private int mPage;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached root keeps the adapters and the loaded data when the view is
        // recreated; the two flags record whether this root still needs first-time setup.
        if (mRootView == null) {
            mIsNewRootView = true;
            mIsFirstLoading = true;
            mRootView = inflater.inflate(R.layout.fm_resource, container, false);
        } else {
            mIsNewRootView = false;
            mIsFirstLoading = false;
            // A reused root may still be attached to its old parent, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        // Binding runs on both paths because onDestroyView unbinds and nulls the view fields each
        // time.
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only for a freshly inflated root, and the null check keeps an
        // existing one.
        if (mIsNewRootView) {
            if (mPresenter == null) {
                mPresenter = new ResourceFragmentPresenter(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup waits for onResume and runs once per inflated root; initData must come before
        // initView because the adapters are built on its lists, and both need the presenter
        // created in onViewCreated.
        if (mIsFirstLoading) {
            mIsFirstLoading = false;
            initData();
            initView();
            onRefresh();
        }
    }

    private void initData() {
        fromDataList = new ArrayList<>();
        typeDataList = new ArrayList<>();
        resourceEntityList = new ArrayList<>();

        // get(0) needs at least one entry; the first source and the first type become the initial
        // selection, which matches setSelectPosition(0) in initView.
        fromDataList.addAll(mPresenter.getFromData());
        mCurrentSource = fromDataList.get(0).getSource();

        typeDataList.addAll(mPresenter.getTypeData());
        mCurrentType = typeDataList.get(0).getSource();
    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSourceFrom.setLayoutManager(linearLayoutManager);

        resourceFromAdapter = new ResourceTypeAdapter(R.layout.holder_resource_type_item, fromDataList);
        resourceFromAdapter.setOnItemClickListener(this);
        resourceFromAdapter.setSelectPosition(0);
        recyclerViewSourceFrom.setAdapter(resourceFromAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSourceType.setLayoutManager(linearLayoutManager2);

        resourceTypeAdapter = new ResourceTypeAdapter(R.layout.holder_resource_type_item, typeDataList);
        resourceTypeAdapter.setOnItemClickListener(this);
        resourceTypeAdapter.setSelectPosition(0);
        recyclerViewSourceType.setAdapter(resourceTypeAdapter);

        // Resources are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        recyclerViewPractice.setLayoutManager(layoutManager);

        resourceAdapter = new ResourceDataAdapter(R.layout.holder_resource_practice, resourceEntityList);
        resourceAdapter.setOnItemClickListener(this);
        // Load-more is attached to the grid, and further pages are requested through
        // onLoadMoreRequested.
        resourceAdapter.setOnLoadMoreListener(this,recyclerViewPractice);

        // Shown by the adapter in place of the grid while resourceEntityList is empty.
        View customEmptyView = View.inflate(getContext(), R.layout.layout_resource_empty, null);
        resourceAdapter.setEmptyView(customEmptyView);

        recyclerViewPractice.setAdapter(resourceAdapter);
        recyclerViewPractice.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .verticalSpacing(UIUtils.dip2px(getContext(), 30))
                .horizontalSpacing(0)
                .includeEdge(true)
                .build());
    }

    @Override
    public void onRefresh() {
        // Goes back to the first page so showResourceList replaces the list instead of adding to
        // it; every selector click comes through here.
        showLoading();
        mPage = 1;
        mPresenter.getResourceList(UserInfoUtils.getToken(),mCurrentSource,mCurrentType,mPage,mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request; showError moves it back if this request
        // fails.
        mPage ++;
        mPresenter.getResourceList(UserInfoUtils.getToken(),mCurrentSource,mCurrentType,mPage,mPageSize);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showResourceList(ResourceListEntity resourceListEntity) {
        hideLoading();
        // A null response only hides the loader; the list and the load-more state stay as they
        // were.
        if(resourceListEntity == null){
            return;
        }
        // Page 1 replaces the list and later pages add to it: after a refresh returns 10 items and
        // one load-more returns 10 more, the grid holds 20.
        if(mPage == 1){
            resourceEntityList.clear();
        }

        // A null page list counts as empty, so a page with no items still updates the load-more
        // state below.
        if(resourceListEntity.getResourceList() == null){
            resourceListEntity.setResourceList(new ArrayList<ResourceEntity>());
        }
        resourceEntityList.addAll(resourceListEntity.getResourceList());
        // loadMoreComplete allows another load-more; loadMoreEnd stops further requests until the
        // next refresh.
        if(resourceListEntity.hasNextPage()){
            resourceAdapter.loadMoreComplete();
        }else {
            resourceAdapter.loadMoreEnd();
        }
        resourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(ResourceFragmentContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // Stops the pull-to-refresh spinner so that only the dialog loader shows during the
        // request.
        swipeRefresh.setRefreshing(false);
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        // Only a failed load-more rolls back: if page 3 fails, mPage goes back to 2 and the next
        // load-more asks for page 3 again.
        if(mPage > 1){
            mPage --;
            resourceAdapter.loadMoreFail();
        }
        disposeFlag(code,msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The three adapters share this listener and are told apart by identity; any other adapter
        // is taken to be the resource grid.
        if(adapter == resourceFromAdapter){
            onFromItemClick(view,position);
        }else if(adapter == resourceTypeAdapter){
            onTypeItemClick(view,position);
        }else{
            onPracticeItemClick(view,position);
        }
    }

    private void onFromItemClick(View view, int position) {
        mCurrentSource = fromDataList.get(position).getSource();
        resourceFromAdapter.setSelectPosition(position);
        resourceFromAdapter.notifyDataSetChanged();
        onRefresh();
    }

    private void onTypeItemClick(View view, int position) {
        mCurrentType = typeDataList.get(position).getSource();
        resourceTypeAdapter.setSelectPosition(position);
        resourceTypeAdapter.notifyDataSetChanged();
        onRefresh();
    }

    /**
     * position indexes resourceEntityList directly, the same list the grid adapter was built on.
     */
    private void onPracticeItemClick(View view, int position) {
        ResourceEntity resourceEntity = resourceEntityList.get(position);
        // The selected type chooses the screen: PRACTICE opens the practice detail, and any other
        // type opens the material screen; the two start methods take name and id in opposite
        // orders.
        if(mCurrentType.equals("PRACTICE")){
            PracticeDetailActivity.startForDetail(getContext(),resourceEntity.getName(),resourceEntity.getId());
        }else{
            MaterialActivity.start(getContext(),resourceEntity.getId(),resourceEntity.getName());
        }
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; they stay null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }
}
