/*
 * Shows a teacher's resources in two levels: a folder list fetched through the presenter, and
 * paged resource items for one selected folder. initView asks for the folder list. showData makes
 * the first folder current, lists the other folders as clickable rows in the folder panel, and
 * requests page 1 of the current folder's items. showSubData then appends each returned page to
 * the adapter. Folder-row clicks, pull-to-refresh and load-more all reuse mResourceId and
 * mCurrentPage to call requestSubData again. The menu header switches between the folder panel and
 * the item list, and tapping an item opens its detail screen.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.cusview.DropDownMenu;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent.ResContentActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teaselectfile.TeaSelectFileActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the presenter's view and also the refresh, child-click and load-more listener,
 * so initView passes this to each registration.
 */
public class ResourceFragment extends BaseFragment implements ResourceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    private Unbinder unbinder;

    /**
     * Set through setPresenter; initView uses it right away, so it must be set before onCreateView
     * runs.
     */
    private ResourceContract.Presenter mPresenter;

    ResourseAdapter mResourseAdapter;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.course_nodata_view)
    TextView mNoDataView;
    @BindView(R.id.fm_tearesource_swipeview)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fm_tearesource_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_error_view)
    ErrorLayout mErrorLayout;
    @BindView(R.id.fm_tearesource_mainview)
    LinearLayout mMainDataView;
    @BindView(R.id.fm_resource_title)
    TextView mTitleView;

    /**
     * Full folder list from the latest showData; a folder click rebuilds list1 from it.
     */
    List<TeaResourseEntity> mTeaSourceList;
    /**
     * Holds only the most recent page; the adapter accumulates the pages.
     */
    List<TeaResourseEntity> mSubSourceList;
    @BindView(R.id.fm_tearesource_subfolder)
    LinearLayout mFolderDataView;
    @BindView(R.id.fm_tearesource_scorllview)
    NestedScrollView mFolderScorllView;
    @BindView(R.id.fm_resource_menu)
    DropDownMenu mDropDownMenu;

    private List<View> popupViews = new ArrayList<>();
    /**
     * True while the item list is visible and the folder panel hidden; setClickEvent flips it, and
     * a folder click sets it back to true.
     */
    boolean isFolder = true;

    /**
     * Page numbers start at 1. Each page request asks for mPageSize items. mTotalPage comes from
     * the response's page info. With mTotalPage 3, load-more requests pages 2 and 3, and the next
     * call ends loading.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;
    private int mTotalPage = 1;
    /**
     * Id of the folder whose items are listed; every requestSubData call sends it.
     */
    String mResourceId;
    String mTitle;
    /**
     * Folders other than the current one, in the same order as the rows in mFolderDataView, so a
     * row's index picks its entry here.
     */
    final List<TeaResourseEntity> list1 = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated without attaching it, and the fragment manager attaches it.
        // Binding must come before initView because initView uses the bound views.
        View rootView = inflater.inflate(R.layout.fm_tearesource_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Creates the lists and the adapter, registers the listeners, and starts the folder-list
     * request whose result arrives in showData.
     */
    public void initView() {
        mTeaSourceList = new ArrayList<>();
        mSubSourceList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        mResourseAdapter = new ResourseAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mResourseAdapter);
        mResourseAdapter.setOnItemChildClickListener(this);
        mResourseAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //请求资源数据文件
        mPresenter.requestData(UserInfoUtils.getToken(), mCurrentPage, mPageSize);
    }

    @Override
    public void setPresenter(ResourceContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching any view, so responses that arrive after the
        // view is destroyed or the fragment detached are dropped.
        return isAdded() && getView() != null;
    }

    @Override
    public void showError(int flag, String msg) {
    }

    @Override
    public void hideError() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_attend_down, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every option item opens the file-selection screen; the selected item is not checked.
        Intent intent = new Intent(getActivity(), TeaSelectFileActivity.class);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showData(TeaResourseEntity entity) {
        // Any exception thrown while building the folder rows is printed and swallowed, and the
        // screen keeps whatever state it reached.
        try{
            if (entity != null) {
                mTeaSourceList = entity.getResourceFolderList();
                // A null or empty folder list shows the EMPTY error state and sends no item
                // request.
                if (ArrayListUtils.isListEmpty(mTeaSourceList)) {
                    mMainDataView.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                    mErrorLayout.showErrorView(ErrorLayout.EMPTY);
                } else {
                    mMainDataView.setVisibility(View.VISIBLE);
                    mErrorLayout.setVisibility(View.GONE);
                    // The first folder becomes the current one. Its id is sent to the server and
                    // its name becomes the title.
                    String floderId = mTeaSourceList.get(0).getResourceFolderId();
                    mTitle = mTeaSourceList.get(0).getName();

                    // Copies every folder except index 0. For folders A, B and C the title is A,
                    // list1 is [B, C], and the rows are B at index 0 and C at index 1.
                    list1.clear();
                    for (int i = 0; i < mTeaSourceList.size(); i++) {
                        if (i != 0) {
                            list1.add(mTeaSourceList.get(i));
                        }
                    }


                    for (int i = 0; i < list1.size(); i++) {
                        // The inflater gets the parent only for layout params and does not attach
                        // the row; addView attaches it.
                        View viewFolder = LayoutInflater.from(getActivity()).inflate(R.layout.item_tearesource_view, (ViewGroup) mFolderDataView.getParent(), false);
                        TextView mTextView = viewFolder.findViewById(R.id.item_resource_title);
                        ImageView mImageView = viewFolder.findViewById(R.id.item_resource_moreicon);
                        mImageView.setVisibility(View.GONE);
                        mTextView.setText(list1.get(i).getName());
                        mFolderDataView.addView(viewFolder);
                        // i ties the row to its position in list1, which the click handler reads
                        // back.
                        answerclick(viewFolder, list1.get(i).getResourceFolderId(), i);
                    }

                    mTitleView.setText(mTitle);
                    mResourceId = floderId;
                    if (mTeaSourceList != null && !ArrayListUtils.isListEmpty(mTeaSourceList)) {
                        mPresenter.requestSubData(UserInfoUtils.getToken(), floderId, mCurrentPage, mPageSize);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showSubData(TeaResourseEntity entity) {
        if (entity != null) {
            // Stops the pull-to-refresh spinner whether the request was a refresh or not.
            mSwipeRefreshLayout.setRefreshing(false);
            mSubSourceList = entity.getResourceList();
            // When the response carries no page info, mTotalPage keeps its previous value.
            if (entity.getPage() != null) {
                mTotalPage = entity.getPage().getTotalPage();
            }
            if (mSubSourceList != null && !ArrayListUtils.isListEmpty(mSubSourceList)) {
                if (mSubSourceList.size() > 0) {
                    // addData appends, so onRefresh and a folder click clear the adapter first to
                    // make page 1 replace the old items.
                    mResourseAdapter.addData(mSubSourceList);
                    mNoDataView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mNoDataView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mNoDataView.setText(getString(R.string.warn_resource_nodata));
                }
                mResourseAdapter.loadMoreEnd(false);
                mResourseAdapter.loadMoreComplete();
            } else if (mCurrentPage > 1) {
                mResourseAdapter.loadMoreEnd();
            } else {
                mNoDataView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mNoDataView.setText(getString(R.string.warn_resource_nodata));
            }
        }

    }

    /**
     * Gives a folder row a click listener that captures the folder's id and its index in list1 at
     * the moment the row was built.
     */
    private void answerclick(View view, final String answer, final int index) {
        try{
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mResourceId = answer;
                    mCurrentPage = 1;
                    // The name is read from list1 before list1 is cleared below, while index still
                    // points at this row's folder.
                    mTitle = list1.get(index).getName();
                    mTitleView.setText(mTitle);
                    isFolder = true;
                    // Switches back to the item list, matching isFolder = true.
                    mFolderScorllView.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    if(mFolderDataView!=null || !ArrayListUtils.isListEmpty(list1)){
                        mFolderDataView.removeAllViews();
                        list1.clear();
                    }
                    // Clears the previous folder's items so that page 1 of the new folder is not
                    // appended to them.
                    if(mResourseAdapter!=null && !ArrayListUtils.isListEmpty(mResourseAdapter.getData())){
                        mResourseAdapter.getData().clear();
                        mResourseAdapter.notifyDataSetChanged();
                    }
                    // Rebuilds list1 from all folders whose names differ, ignoring case, from the
                    // clicked one. For folders A, B and C, clicking B gives [A, C]. Every folder
                    // sharing the clicked name is left out.
                    for (int j = 0; j < mTeaSourceList.size(); j++) {
                        if (!mTitle.equalsIgnoreCase(mTeaSourceList.get(j).getName())) {
                            list1.add(mTeaSourceList.get(j));
                        }
                    }
                    for (int i = 0; i < list1.size(); i++) {
                        View viewFolder = LayoutInflater.from(getActivity()).inflate(R.layout.item_tearesource_view, (ViewGroup) mFolderDataView.getParent(), false);
                        TextView mTextView = viewFolder.findViewById(R.id.item_resource_title);
                        ImageView mImageView = viewFolder.findViewById(R.id.item_resource_moreicon);
                        mImageView.setVisibility(View.GONE);
                        mTextView.setText(list1.get(i).getName());
                        mFolderDataView.addView(viewFolder);
                        // Each rebuilt row gets a new listener with its new index, so indexes stay
                        // aligned with list1 after every click.
                        answerclick(viewFolder, list1.get(i).getResourceFolderId(), i);
                    }
                    mPresenter.requestSubData(UserInfoUtils.getToken(), mResourceId, mCurrentPage, mPageSize);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, and clears every bound view field.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Clearing first keeps page 1 from being appended to the items already shown.
        if(mResourseAdapter!=null && !ArrayListUtils.isListEmpty(mResourseAdapter.getData())){
            mResourseAdapter.getData().clear();
            mResourseAdapter.notifyDataSetChanged();
        }
        mCurrentPage = 1;
        // Re-fetches only the current folder's items; the folder list is not requested again.
        mPresenter.requestSubData(UserInfoUtils.getToken(), mResourceId, mCurrentPage, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // When the last page known from the server is already loaded, load-more ends. Otherwise
        // the counter is advanced before the request, so showSubData appends the next page.
        if (mCurrentPage >= mTotalPage) {
            mResourseAdapter.loadMoreEnd();
        } else {
            mCurrentPage++;
            mPresenter.requestSubData(UserInfoUtils.getToken(), mResourceId, mCurrentPage, mPageSize);
        }
    }

    /**
     * Bound through the view binding, which debounces taps on the menu header.
     */
    @OnClick(R.id.fm_resource_menuview)
    public void setClickEvent() {
        if (isFolder) {
            mFolderScorllView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            isFolder = false;
        } else {
            mFolderScorllView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            isFolder = true;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // i is the adapter position. The adapter registers only item_droplist_layout as a child
        // click target, so only that area triggers this.
        TeaResourseEntity teaResourseEntity = mResourseAdapter.getData().get(i);
        String resourceId = mResourseAdapter.getData().get(i).getResourceId();
        String resourceName = mResourseAdapter.getData().get(i).getName();
        Intent mIntent = new Intent(getContext(), ResContentActivity.class);
        mIntent.putExtra(Constant.RESOURSE_ID, resourceId);
        mIntent.putExtra(Constant.RESOURSE_NAME, resourceName);
        // The whole entity goes into the intent, so TeaResourseEntity must be Serializable or
        // Parcelable for this putExtra overload to apply.
        mIntent.putExtra(Constant.RESOURSE_VO, teaResourseEntity);
        startActivity(mIntent);
    }

    @Override
    public void onReLoadData() {
        // Reloading uses the refresh path, so it fetches the current folder's items and not the
        // folder list.
        onRefresh();
    }
}
