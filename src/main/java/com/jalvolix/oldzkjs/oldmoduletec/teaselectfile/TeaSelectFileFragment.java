/*
 * Shows a teacher's resource folders in a list and the resources of the highlighted folder in a
 * four-column grid, where the user ticks resources and confirms through the options menu. The
 * presenter fetches folders with requestFileList and answers through showData, which then requests
 * the first folder's resources. Folder taps, pull-to-refresh and load-more call requestFileData,
 * which is answered through showFileData. mPosition, mCurrentPage, mPageSize and mTotalPage form
 * the shared paging state of the highlighted folder. Selections live in mSelectIds and
 * mResourceSubList, are written to SPUtils on pause and are restored in initView when the
 * preservation flag is set.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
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

import net.brivolio.mosby.utils.logger.ILogger;

public class TeaSelectFileFragment extends BaseFragment implements TeaSelectFileContract.View ,SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener,TeaFieAdapter.OnItemListener,BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.ac_resourcefolderlist_list)
    RecyclerView mRecyclerView; //课件资源文件夹;
    @BindView(R.id.ac_resourceList_list)
    RecyclerView mFolderRecyclerView; //二级目录文件夹;
    @BindView(R.id.ac_subresource_nodataview)
    TextView mNoSubdataView; //展示没有数据
    @BindView(R.id.ac_resource_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;//刷新数据
    @BindView(R.id.ac_resource_check)
    ImageView mSelectimage; //全选||全不选
    @BindView(R.id.ac_resource_remark)
    TextView mChoseRemarkView; //备注的文字
    @BindView(R.id.ac_resource_nodataview)
    TextView mNodataView; //课件没有数据展示
    @BindView(R.id.ac_resource_main)
    LinearLayout mMainDataView;
    @BindView(R.id.ac_resource_layout)
    LinearLayout mSelectAll;  //全选按钮;
    private Unbinder unbinder;
    private String mToken; //用户的参数
    private TeaSelectFileContract.Presenter mPresenter; //关联的Presenter层
    private List<TeaResourseEntity> mTeaResourseFolderList; //课件文件夹列表信息;
    private TeaSelectFileAdapter mTeaSelectFileAdapter; //课件资源文件夹适配器;
    private TeaFieAdapter mTeaFieAdapter; //二级文件文件夹适配器;
    private List<TeaResourseEntity> mResourceList; //二级目录文件夹;
    private List<TeaResourseEntity> mResourceSubList; //已经被选中的课件;
    private GridLayoutManager mGridLayoutManager; //网格布局;
    private LinearLayoutManager mLayoutManager; //布局;
    /**
     * Ids of ticked resources, kept in step with mResourceSubList by onIndexItemClick and
     * saveData; on confirm they are joined into the extra passed on.
     */
    private List<String> mSelectIds = new ArrayList<>(); //选中的id;
    private TeaResourseEntity mTeaResourseEntity; //课件对象返回数据;
    /**
     * Maps a folder id to the number of items loaded for it, stored as a string; after two pages
     * of 20 it holds "40", so reopening that folder requests page 1 with size 40.
     */
    private HashMap<String,String> mFolderPageSize = new HashMap<>(); //记录各文件夹已加载的条数;
    private int mCurrentPage = 1; //当前页面;
    private int mPageSize = 20; //默认每页20条;
    /**
     * Set from the page info of the latest showFileData; load-more stops once mCurrentPage reaches
     * it.
     */
    private int mTotalPage = 1; //总页数;
    /**
     * Index in the folder list of the highlighted folder whose resources the grid shows; 0 matches
     * the adapter's default highlight.
     */
    private int mPosition = 0; //列表默认的位置;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_teaselect_file,container,false);
        unbinder = ButterKnife.bind(this,rootView);
        setHasOptionsMenu(true);
        initView();
        return rootView;
    }

    /**
     * Reads the token and asks for the folder list, then builds both lists and attaches the
     * listeners. saveData runs last so restored selections exist before showFileData merges them
     * into fetched pages.
     */
    public void initView(){
        mToken = UserInfoUtils.getToken();
        // A failing request is only logged; the screen still builds, with empty lists.
        try {
            //请求文件夹;
            mPresenter.requestFileList(mToken,mCurrentPage,mPageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTeaResourseFolderList = new ArrayList<>();
        mResourceList = new ArrayList<>();
        mResourceSubList = new ArrayList<>();
        mTeaSelectFileAdapter = new TeaSelectFileAdapter();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mTeaSelectFileAdapter);
        mTeaSelectFileAdapter.setOnItemChildClickListener(this);
        mTeaFieAdapter = new TeaFieAdapter();
        // Four columns, with 5 dp spacing that includes the outer edges.
        mGridLayoutManager = new GridLayoutManager(getActivity(),4);
        mFolderRecyclerView.setLayoutManager(mGridLayoutManager);
        mFolderRecyclerView.setAdapter(mTeaFieAdapter);
        mFolderRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getActivity(),5.0f))
                .orientation(0)
                .includeEdge(true)
                .build());
        mTeaFieAdapter.setOnItemListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTeaFieAdapter.setOnLoadMoreListener(this,mFolderRecyclerView);
        mTeaFieAdapter.loadMoreEnd(false);
        mTeaFieAdapter.loadMoreComplete();

        saveData(); //恢复本地保存的选中数据;
    }


    @Override
    public void setPresenter(TeaSelectFileContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * True only while the fragment is attached and its view exists, letting callers check before
     * touching views.
     */
    @Override
    public boolean isActive() {
        return isAdded() && getView() != null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String error) {

    }

    @Override
    public void hideError() {

    }

    /**
     * Reloads page 1 of the highlighted folder at the default size of 20 and resets the folder's
     * stored count to 20. With no folders loaded, get(mPosition) throws IndexOutOfBoundsException;
     * the catch stops the spinner, since no showFileData call would clear it.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        mCurrentPage = 1;
        mPageSize = 20;
        try {
            mPresenter.requestFileData(mToken,mTeaResourseFolderList.get(mPosition).getResourceFolderId(),mCurrentPage,mPageSize);
            mFolderPageSize.put(mTeaResourseFolderList.get(mPosition).getResourceFolderId(),String.valueOf(20));
        } catch (Exception e) {
            e.printStackTrace();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Example: with mTotalPage 3 and mCurrentPage 3, only loadMoreEnd runs. At page 2 the counter
     * moves to 3 before the request and stays there even if the request throws.
     */
    @Override
    public void onLoadMoreRequested() {
        if (mCurrentPage >= mTotalPage) {
            mTeaFieAdapter.loadMoreEnd();
        } else {
            mCurrentPage++;
            ILogger.i("当前页数："+mCurrentPage);
            try {
                mPresenter.requestFileData(mToken,mTeaResourseFolderList.get(mPosition).getResourceFolderId(),mCurrentPage,mPageSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the folder list, shows it, and requests the resources of the folder at mPosition with
     * the current page and size. A null entity leaves the screen unchanged. A null or empty folder
     * list shows the no-data text in place of the main view.
     */
    @Override
    public void showData(TeaResourseEntity mTeaResourseEntity) {
        if(mTeaResourseEntity != null){
            try {
                this.mTeaResourseEntity = mTeaResourseEntity; //课件列表文件夹对象;
                mTeaResourseFolderList = mTeaResourseEntity.getResourceFolderList(); //获取文件列表;
                if(mTeaResourseFolderList != null && !ArrayListUtils.isListEmpty(mTeaResourseFolderList)){
                    mNodataView.setVisibility(View.GONE);  //课件数据;
                    mMainDataView.setVisibility(View.VISIBLE);
                    //默认展示主目录信息
                    if(mTeaResourseFolderList.size() > 0){
                        mTeaSelectFileAdapter.setNewData(mTeaResourseFolderList); //展示课件列表;
                        mPresenter.requestFileData(mToken,mTeaResourseFolderList.get(mPosition).getResourceFolderId(),mCurrentPage,mPageSize);
                    } else{
                        mNodataView.setVisibility(View.VISIBLE);
                        mNodataView.setText(getString(R.string.warn_resource_nodata));
                        mMainDataView.setVisibility(View.GONE);
                    }
                }else{
                    mNodataView.setVisibility(View.VISIBLE);
                    mMainDataView.setVisibility(View.GONE);
                    mNodataView.setText(getString(R.string.warn_resource_nodata));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showFileData(TeaResourseEntity mFileEntity,boolean isLoadMore) {
        try {
            // The spinner stops first, so it clears even when the entity is null or a later step
            // throws.
            mSwipeRefreshLayout.setRefreshing(false);
            if (mFileEntity != null) {
                mTeaResourseEntity = mFileEntity;
                mResourceList = mFileEntity.getResourceList();    //文件夹目录列表信息;
                // Without page info, mTotalPage keeps its previous value.
                if (mFileEntity.getPage() != null) {
                    mTotalPage = mFileEntity.getPage().getTotalPage();
                }
                if (mResourceList != null && !ArrayListUtils.isListEmpty(mResourceList)) {
                    mNoSubdataView.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    if (mResourceList.size() > 0) {
                        // Each fetched entry whose id matches an already selected one is replaced
                        // by the selected object. Its "Y" mark then carries over, and
                        // mResourceSubList.remove in onIndexItemClick can find it.
                        for(int i=0;i<mResourceList.size();i++){
                            TeaResourseEntity mEntity = mResourceList.get(i);
                            if(mResourceSubList != null && !ArrayListUtils.isListEmpty(mResourceSubList) ) {
                                for (int j = 0; j < mResourceSubList.size(); j++) {
                                    TeaResourseEntity mResourseEntity = mResourceSubList.get(j);
                                    if (mEntity.getResourceId().equalsIgnoreCase(mResourseEntity.getResourceId())) {
                                        //课件id相同的替换成已选中的课件对象;
                                        mResourceList.remove(i);
                                        mResourceList.add(i, mResourseEntity);
                                    }
                                }
                            }
                        }
                        // Load-more appends the page; a first page, a refresh or a folder switch
                        // replaces the grid's data.
                        if (isLoadMore) {
                            //加载更多;
                            mTeaFieAdapter.addData(mResourceList);
                        } else {
                            mTeaFieAdapter.setNewData(mResourceList);
                        }
                        //判断是否全部选中;
                        if(isselectAll(mTeaFieAdapter)){
                            //显示选中的状态;
                            mSelectimage.setImageResource(R.mipmap.ic_resourse_choose); //选择状态;
                            mChoseRemarkView.setText(getString(R.string.public_all_cancle));
                        }else{
                            mSelectimage.setImageResource(R.mipmap.ic_round_iconroun);//不是选择状态;
                            mChoseRemarkView.setText(getString(R.string.public_all_choose));
                        }
                    } else {
                        mNoSubdataView.setVisibility(View.VISIBLE);
                        mNoSubdataView.setText(getString(R.string.warn_resource_nodata));
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                } else if (!isLoadMore) {
                    mNoSubdataView.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mNoSubdataView.setText(getString(R.string.warn_resource_nodata));
                }
                // Both load-more calls run on every non-null response. The count stored next is
                // the grid's full size: 20 after the first page, 40 after one load-more.
                mTeaFieAdapter.loadMoreEnd(false);
                mTeaFieAdapter.loadMoreComplete();
                //保存父类目录下的子列表条数;
                mFolderPageSize.put(mTeaSelectFileAdapter.getData().get(mPosition).getResourceFolderId(),String.valueOf(mTeaFieAdapter.getData().size()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.cm_sure, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every menu item takes this path. With a selection, the ids are joined with commas, the last
     * character of the joined text is dropped, the result goes to ShowResourcesActivity under
     * Constant.RESOURSE_ID, and the host activity finishes. With no selection, a toast asks the
     * user to pick a resource.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(mSelectIds != null && !ArrayListUtils.isListEmpty(mSelectIds)){
            String id = ArrayListUtils.listToString(mSelectIds,",");
            String resourceId = id.substring(0,id.length()-1);
            Intent intent = new Intent(getActivity(),ShowResourcesActivity.class);
            intent.putExtra(Constant.RESOURSE_ID,resourceId);
            startActivity(intent);
            getActivity().finish();
        }else{
            ToastUtils.showShortToast(getActivity(),getString(R.string.reasource_noselect_resource));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     *  课程资源文件夹点击事件
     * @param baseQuickAdapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try{
            // The highlight moves and the select-all header resets even when the same folder is
            // tapped again; only a different folder triggers a request.
            mTeaSelectFileAdapter.setItemPosition(position);
            mTeaSelectFileAdapter.notifyDataSetChanged();
            mSelectimage.setImageResource(R.mipmap.ic_round_iconroun);//不是选择状态;
            mChoseRemarkView.setText(getString(R.string.public_all_choose));
            if(mPosition != position) {
                mCurrentPage = 1;
                //请求下一级目录页面
                TeaResourseEntity entity = mTeaSelectFileAdapter.getData().get(position);
                // The page size defaults to 20 but takes the count remembered for that folder, so
                // a folder that had loaded 60 items is requested again as page 1 of size 60.
                int currentPageSize = 20;
                if(!StringUtils.isEmpty(mFolderPageSize.get(entity.getResourceFolderId()))) {
                    currentPageSize = StringUtils.toInt(mFolderPageSize.get(entity.getResourceFolderId()),20);
                }
                try {
                    mPresenter.requestFileData(mToken,entity.getResourceFolderId(),mCurrentPage,currentPageSize);
                    // mPosition and mPageSize change only after the request call returns, so a
                    // request that throws leaves the previous folder as the paging target.
                    mPosition = position;
                    mPageSize = currentPageSize;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles one grid entry. An id not yet selected is marked "Y" and added to both selection
     * lists; otherwise the entry is marked "N" and removed from both. An empty id always takes the
     * removal branch. The entry is read from the adapter at position.
     */
    @Override
    public void onIndexItemClick(RelativeLayout type, ImageView select,TeaResourseEntity item, int position) {
        try {
            TeaResourseEntity entity = (TeaResourseEntity) mTeaFieAdapter.getData().get(position);
            String departId = entity.getResourceId();
            if (!StringUtils.isEmpty(departId) && !mSelectIds.contains(departId)) {
                //添加到列表
                entity.setIsselect("Y");
                mSelectIds.add(departId);
                mResourceSubList.add(entity);
            }else{
                //先去除当前列表的id;
                mSelectIds.remove(departId);
                entity.setIsselect("N");
                mResourceSubList.remove(entity);
            }
            mTeaFieAdapter.notifyDataSetChanged();
            //当所有数据都被选中需要让他转为全选不选状态;
            if(isselectAll(mTeaFieAdapter)){
                //显示选中的状态;
                mSelectimage.setImageResource(R.mipmap.ic_resourse_choose); //选择状态;
                mChoseRemarkView.setText(getString(R.string.public_all_cancle));
            }else{
                mSelectimage.setImageResource(R.mipmap.ic_round_iconroun);//不是选择状态;
                mChoseRemarkView.setText(getString(R.string.public_all_choose));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counts grid entries marked "Y" and returns true as soon as the count equals the grid size.
     * An empty grid or any unmarked entry gives false. It also refreshes the grid on every call.
     */
    public boolean isselectAll(TeaFieAdapter mTeaFieAdapter){
        //校验数据是否全被选中;
        List<String> mResourceIdList = new ArrayList<>();
        if(mResourceIdList.size() > 0){
            mResourceIdList.clear();
        }
        mTeaFieAdapter.notifyDataSetChanged();
        for(int i=0;i<mTeaFieAdapter.getData().size();i++){
            TeaResourseEntity teaResourseEntity = (TeaResourseEntity) mTeaFieAdapter.getData().get(i);
            if(!StringUtils.isEmpty(teaResourseEntity.getIsselect()) && teaResourseEntity.getIsselect().equals("Y")){
                mResourceIdList.add(teaResourseEntity.getIsselect());
                if(mResourceIdList.size() == mTeaFieAdapter.getData().size()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 恢复本地保存的已选课件,不保留时清除本地数据
     */
    private void saveData(){
        // The stored list is the one onPause last wrote. With preservation on, its entries refill
        // mResourceSubList and their ids refill mSelectIds, so earlier ticks show as selected once
        // showFileData merges them.
        boolean preservation = SPUtils.getInstance().getBoolean("preservation",false);
        if(preservation){
            mResourceList.clear();
            List<TeaResourseEntity> subList = (List<TeaResourseEntity>) SPUtils.getInstance().getSerializable("mResourceSubList");
            if(subList != null && !ArrayListUtils.isListEmpty(subList)){
                for(int i=0;i<subList.size();i++){
                    TeaResourseEntity teaResourseEntity = subList.get(i);
                    String resourceId = teaResourseEntity.getResourceId();
                    mSelectIds.add(resourceId);
                }
                mResourceSubList.addAll(subList);
            }
        }else{
            // With preservation off, any stored selection is deleted, so the screen starts with
            // nothing selected.
            boolean isConstain = SPUtils.getInstance().contains("mResourceSubList");
            if(isConstain){
                SPUtils.getInstance().remove("mResourceSubList");
                mResourceList.clear();
            }
        }
    }

    /**
     * Writing on every pause keeps the stored list in line with the latest selection for the next
     * saveData.
     */
    @Override
    public void onPause() {
        super.onPause();
        //暂停时把选中的数据保存到本地;
        SPUtils.getInstance().putSerializable("mResourceSubList",mResourceSubList);
    }

    /**
     * After unbinding, the bound fields are null, and isActive returns false because getView is
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A reload is handled exactly like pull-to-refresh on the highlighted folder.
     */
    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
