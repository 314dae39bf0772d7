/*
 * Lets the user pick resource files from folders and passes their ids on to ShowResourcesActivity.
 * On start it asks the presenter for the folder list; showData fills the folder list and requests
 * the first folder's files, and showFileData fills the file grid, paging through onRefresh and
 * onLoadMoreRequested. Folder clicks switch the requested folder, and file clicks toggle selection
 * in mSelectIds and mResourceSubList. That selection survives folder switches because fetched
 * entries are swapped for their selected copies, and it is written to SPUtils on pause and read
 * back when the preservation flag is set.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.showresource.ShowResourcesActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.brivolio.mosby.utils.logger.ILogger;

public class TeaSelectFileActivity extends BaseActivity implements TeaSelectFileContract.View
        ,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener, TeaFieAdapter.OnItemListener, BaseQuickAdapter.RequestLoadMoreListener{
    @Inject
    TeaSelectFilePresenter mPresenter;
    //文件夹列表
    @BindView(R.id.ac_resourcefolderlist_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_resourceList_list)
    RecyclerView mFolderRecyclerView;
    @BindView(R.id.ac_resource_nodataview)
    TextView mNodataView;
    @BindView(R.id.ac_subresource_nodataview)
    TextView mNoSubdataView;
    @BindView(R.id.ac_resource_layout)
    LinearLayout mSelectAll;
    @BindView(R.id.ac_resource_check)
    ImageView mSelectimage;
    @BindView(R.id.ac_resource_remark)
    TextView mChoseRemarkView;
    @BindView(R.id.ac_resource_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ac_resource_main)
    LinearLayout mMainDataView;
    @BindView(R.id.toolbar_subtitle_left)
    TextView mTextView;
    @BindView(R.id.toolbar_subtitle)
    TextView mTextView1;
    private  String mToken;

    /**
     * 点击选中资源的ID
     */
    private List<String> mSelectIds = new ArrayList();
    //*********************资源********************************
    //文件夹适配器
    private TeaSelectFileAdapter mTeaSelectFileAdapter;
    //布局管理器
    private LinearLayoutManager mLayoutManager;
    //布局管理器
    private GridLayoutManager mGridLayoutManager;
    //资源适配器
    private TeaFieAdapter mTeaFieAdapter;
    private TeaResourseEntity mTeaResourseEntity;
    /**
     * Folders from the last showData; mPosition indexes into this list to pick which folder's
     * files to request.
     */
    private List<TeaResourseEntity> mTeaResourseFolderList;
    /**
     * Files of the latest response only; showFileData replaces this reference each time, so it
     * never holds the whole grid.
     */
    private List<TeaResourseEntity> mResourceList;
    /**
     * Selected file entities across all folders; showFileData substitutes these objects for
     * matching fetched entries so their "Y" flag carries over.
     */
    private List<TeaResourseEntity> mResourceSubList;
    /**
     * Maps a folder id to the number of files loaded for it, stored as a string. A later click on
     * that folder requests page 1 with this many items, so the same amount reappears. Example:
     * after two pages of 20 the value is "40", and returning to the folder asks for page 1 of size
     * 40.
     */
    private HashMap<String,String> mFolderPageSize = new HashMap<String,String>();
    //当前页面
    private int mCurrentPage = 1;
    //每页显示条数
    private int mPageSize = 20;
    //总页数
    private int mTotalPage = 1;
    /**
     * Index of the currently shown folder; it starts at 0, so the first folder loads by default.
     */
    private int mPosition = 0;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_teaselect_file);
        unbinder = ButterKnife.bind(TeaSelectFileActivity.this, TeaSelectFileActivity.this);
        getIntent();
        //设置标题
        this.setToolBar(R.id.toolbar, 0, 0);
        this.setToolbarNavigation(R.mipmap.ic_back_icon, null);
        //presenter创建
        mPresenter = new TeaSelectFilePresenter(this,null);
        initView();
    }

    public void initView() {
        mTextView.setText(getString(R.string.public_sure));
        mTextView.setVisibility(View.VISIBLE);
        mToken = UserInfoUtils.getToken();
        try {
            //请求文件夹列表
            mPresenter.requestFileList(mToken,mCurrentPage,mPageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lists are created after the folder request is issued; saveData at the end adds
        // into mResourceSubList, so it must run after this point.
        mTeaResourseFolderList = new ArrayList<TeaResourseEntity>();
        mResourceList = new ArrayList<TeaResourseEntity>();
        mResourceSubList = new ArrayList<TeaResourseEntity>();
        //实例化adapter
        mTeaSelectFileAdapter = new TeaSelectFileAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mTeaSelectFileAdapter);
        mTeaSelectFileAdapter.setOnItemChildClickListener(this);

        //资源
        mTeaFieAdapter = new TeaFieAdapter();
        // Files are laid out four per row.
        mGridLayoutManager = new GridLayoutManager(this,4);
        mFolderRecyclerView.setLayoutManager(mGridLayoutManager);
        mFolderRecyclerView.setAdapter(mTeaFieAdapter);
        mFolderRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(this, 5)).orientation(StaggeredGridLayoutManager.HORIZONTAL).includeEdge(true).build());
        mTeaFieAdapter.setOnItemListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTeaFieAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mTeaFieAdapter.loadMoreEnd(false);
        mTeaFieAdapter.loadMoreComplete();

        // Must stay after the list and adapter setup, since restored entries go into
        // mResourceSubList and their ids into mSelectIds.
        saveData();
    }

    @Override
    public void setPresenter(TeaSelectFileContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // A refresh restarts the current folder at page 1 with the default size and records that
        // size for the folder until showFileData replaces it with the loaded count.
        mCurrentPage = 1;
        try {
            // With no folders loaded, get(mPosition) throws and the catch below swallows it, so
            // nothing is requested.
            mPresenter.requestFileData(mToken, mTeaResourseFolderList.get(mPosition).getResourceFolderId(),mCurrentPage,mPageSize);
            mFolderPageSize.put(mTeaResourseFolderList.get(mPosition).getResourceFolderId(), String.valueOf(mPageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Stops once the last known page is reached. Example: with mTotalPage 3 and mCurrentPage
        // 1, the next call requests page 2; after page 3, the footer is ended.
        if (mCurrentPage >= mTotalPage) {
            mTeaFieAdapter.loadMoreEnd();
        } else {
            mCurrentPage++;
            ILogger.i("当前页数：" + mCurrentPage);
            try {
                // The page size stays mPageSize, so later pages line up with the default 20-item
                // paging.
                mPresenter.requestFileData(mToken, mTeaResourseFolderList.get(mPosition).getResourceFolderId(),mCurrentPage,mPageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 上层获取到数据后赋值
     * @param entity 文件夹数据
     */
    @Override
    public void showData(TeaResourseEntity entity) {
        if (entity != null) {
            try {
                mTeaResourseEntity = entity;
                if (mTeaResourseEntity != null) {
                    mTeaResourseFolderList = entity.getResourceFolderList();
                    if (mTeaResourseFolderList != null && !ArrayListUtils.isListEmpty(mTeaResourseFolderList)) {
                        mNodataView.setVisibility(View.GONE);
                        mMainDataView.setVisibility(View.VISIBLE);
                        if (mTeaResourseFolderList.size() > 0) {
                            mTeaSelectFileAdapter.setNewData(mTeaResourseFolderList);
                            // Loads the files of the folder at mPosition (0 at first) using the
                            // current page, so the file grid fills without a folder click.
                            mPresenter.requestFileData(mToken, mTeaResourseFolderList.get(mPosition).getResourceFolderId(),mCurrentPage,mPageSize);

                        } else {
                            mNodataView.setVisibility(View.VISIBLE);
                            mNodataView.setText(getString(R.string.warn_resource_nodata));
                            mMainDataView.setVisibility(View.GONE);
                        }
                    }else{
                        mNodataView.setVisibility(View.VISIBLE);
                        mMainDataView.setVisibility(View.GONE);
                        mNodataView.setText(getString(R.string.warn_resource_nodata));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showFileData(TeaResourseEntity entity,boolean isLoadMore) {
        try {
            // The refresh spinner is stopped first, so it clears even when the entity is null.
            mSwipeRefreshLayout.setRefreshing(false);
            if (entity != null) {
                mTeaResourseEntity = entity;
                if (mTeaResourseEntity != null) {
                    mResourceList = entity.getResourceList();
                    // mTotalPage keeps its old value when the response carries no page info; that
                    // value governs onLoadMoreRequested.
                    if (entity.getPage() != null) {
                        mTotalPage = entity.getPage().getTotalPage();
                    }
                    if (mResourceList != null && !ArrayListUtils.isListEmpty(mResourceList)) {
                        mNoSubdataView.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        if (mResourceList.size() > 0) {
                            // Each fetched entry whose id matches a selected entity, compared
                            // case-insensitively, is swapped for that selected object in the same
                            // slot. The list size stays unchanged, and the grid shows the stored
                            // "Y" flag.
                            for(int i=0;i<mResourceList.size();i++){
                                TeaResourseEntity mEntity = mResourceList.get(i);
                                if (mResourceSubList != null && !ArrayListUtils.isListEmpty(mResourceSubList) ){
                                    for(int j=0;j<mResourceSubList.size();j++){
                                        TeaResourseEntity mResourseEntity = mResourceSubList.get(j);
                                        if(mEntity.getResourceId().equalsIgnoreCase(mResourseEntity.getResourceId())){
                                            mResourceList.remove(i);
                                            mResourceList.add(i,mResourseEntity);
                                        }
                                    }
                                }
                            }

                            // Load-more appends this page to the grid; otherwise the grid is
                            // replaced, as on a folder switch or a refresh.
                            if(isLoadMore){
                                mTeaFieAdapter.addData(mResourceList);
                            }else{
                                mTeaFieAdapter.setNewData(mResourceList);
                            }
                            // The select-all icon and label show whether every file now in the
                            // grid is selected.
                            if(isselectAll(mTeaFieAdapter)){
                                mSelectimage.setImageResource(R.mipmap.ic_resourse_choose);
                                mChoseRemarkView.setText(getString(R.string.public_all_cancle));
                            }else{
                                mSelectimage.setImageResource(R.mipmap.ic_round_iconroun);
                                mChoseRemarkView.setText(getString(R.string.public_all_choose));
                            }
                        } else {
                            mNoSubdataView.setVisibility(View.VISIBLE);
                            mNoSubdataView.setText(getString(R.string.warn_resource_nodata));
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }else{
                        mNoSubdataView.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mNoSubdataView.setText(getString(R.string.warn_resource_nodata));
                    }
                    mTeaFieAdapter.loadMoreEnd(false);
                    mTeaFieAdapter.loadMoreComplete();
                    // Records how many files the grid now holds for the selected folder;
                    // onItemChildClick later uses this as the page size.
                    mFolderPageSize.put(mTeaSelectFileAdapter.getData().get(mPosition).getResourceFolderId(), String.valueOf(mTeaFieAdapter.getData().size()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 确定选择
     */
    @OnClick(R.id.toolbar_subtitle_left)
    public void clicksure() {
        if (mSelectIds != null && !ArrayListUtils.isListEmpty(mSelectIds)) {
            String id = ArrayListUtils.listToString(mSelectIds, ",");
            // The final character of the joined string is cut off before the ids are passed under
            // Constant.RESOURSE_ID.
            String resourceId = id.substring(0, id.length() - 1);
            Intent intent = new Intent(this, ShowResourcesActivity.class);
            intent.putExtra(Constant.RESOURSE_ID, resourceId);
            startActivity(intent);
            // The picker closes once ShowResourcesActivity is started; with nothing selected it
            // stays open and only shows a toast.
            finish();
        }else{
            ToastUtils.showShortToast(this,getString(R.string.reasource_noselect_resource));
        }
    }

    /**
     * 资源文件夹点击
     *
     * @param baseQuickAdapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            // The folder highlight and the select-all reset happen on every click, even on the
            // folder already shown.
            mTeaSelectFileAdapter.setItemPosition(position);
            mTeaSelectFileAdapter.notifyDataSetChanged();
            mSelectimage.setImageResource(R.mipmap.ic_round_iconroun);
            mChoseRemarkView.setText(getString(R.string.public_all_choose));
            // Only a different folder triggers a request. Page 1 is asked for with the item count
            // stored for that folder if one exists, otherwise with mPageSize.
            if(mPosition != position){
                mCurrentPage = 1;
                TeaResourseEntity entity = mTeaSelectFileAdapter.getData().get(position);
                int currentPageSize = mPageSize;
                if(!StringUtils.isEmpty(mFolderPageSize.get(entity.getResourceFolderId()))){
                    currentPageSize = StringUtils.toInt(mFolderPageSize.get(entity.getResourceFolderId()), mPageSize);
                }
                try {
                    mPresenter.requestFileData(mToken, entity.getResourceFolderId(),mCurrentPage,currentPageSize);
                    // mPosition moves only after the request call returns without throwing, so a
                    // failed call keeps the old folder as current.
                    this.mPosition = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 资源点击
     * @param type
     * @param select
     * @param item
     * @param position
     */
    @Override
    public void onIndexItemClick(RelativeLayout type, ImageView select, TeaResourseEntity item, int position) {
        try{
            // The entity is looked up by position in the adapter's data rather than taken from the
            // item argument.
            TeaResourseEntity entity = mTeaFieAdapter.getData().get(position);
            String departId = entity.getResourceId();
            // A non-empty id not yet chosen is selected. Anything else, including an empty id,
            // goes to the deselect branch, which removes it from both lists and sets "N".
            if(!StringUtils.isEmpty(departId) && !mSelectIds.contains(departId)){
                entity.setIsselect("Y");
                mSelectIds.add(departId);
                mResourceSubList.add(entity);
            }else{
                mSelectIds.remove(departId);
                entity.setIsselect("N");
                // Removal uses equals on the entity. The swap in showFileData puts the same
                // selected object into the grid, so the object found here is the one in the list.
                mResourceSubList.remove(entity);
            }
            mTeaFieAdapter.notifyDataSetChanged();
            if(isselectAll(mTeaFieAdapter)){
                mSelectimage.setImageResource(R.mipmap.ic_resourse_choose);
                mChoseRemarkView.setText(getString(R.string.public_all_cancle));
            }else{
                mSelectimage.setImageResource(R.mipmap.ic_round_iconroun);
                mChoseRemarkView.setText(getString(R.string.public_all_choose));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when every item in the adapter's data has isselect "Y"; it counts matches
     * and stops as soon as the count equals the data size. Example: three items all "Y" return
     * true on the third, two of three return false, and an empty grid returns false. Each call
     * also runs notifyDataSetChanged on the given adapter.
     */
    public boolean isselectAll(TeaFieAdapter mTeaFieAdapter) {
        List<String> mResourceIdList = new ArrayList<String>();
        if(mResourceIdList.size()>0){
            mResourceIdList.clear();
        }
        mTeaFieAdapter.notifyDataSetChanged();
        for (int i=0;i<mTeaFieAdapter.getData().size(); i++) {
            TeaResourseEntity teaResourseEntity = mTeaFieAdapter.getData().get(i);
            if(!StringUtils.isEmpty(teaResourseEntity.getIsselect()) && teaResourseEntity.getIsselect().equals("Y")){
                mResourceIdList.add(teaResourseEntity.getIsselect());
                if(mResourceIdList.size()==mTeaFieAdapter.getData().size()){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 多选时存取集合
     */
    private void saveData() {
        boolean preservation = SPUtils.getInstance().getBoolean("preservation", false);
        if (preservation) {
            mResourceList.clear();
            List<TeaResourseEntity> subList = (List<TeaResourseEntity>) SPUtils.getInstance().getSerializable("mResourceSubList");
            if (subList != null && !ArrayListUtils.isListEmpty(subList)) {
                for (int i = 0; i < subList.size(); i++) {
                    TeaResourseEntity teaResourseEntity = subList.get(i);
                    String resourceId =teaResourseEntity.getResourceId();
                    mSelectIds.add(resourceId);
                }
            }
            if (subList != null) {
                mResourceSubList.addAll(subList);
            }
        } else {
            if (SPUtils.getInstance().contains("mResourceSubList")) {
                SPUtils.getInstance().remove("mResourceSubList");
                mResourceList.clear();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the current selection on every pause; saveData reads it back on a later visit
        // when preservation is true.
        SPUtils.getInstance().putSerializable("mResourceSubList", mResourceSubList);
    }
}
