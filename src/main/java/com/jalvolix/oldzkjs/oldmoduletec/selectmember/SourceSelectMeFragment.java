/*
 * Lets the user pick members from a grid. It requests the class data through the presenter, marks
 * members already chosen, and toggles a member's selection when its avatar is tapped. Two parallel
 * lists hold the chosen member ids and their file paths. They are returned as intent extras with
 * result code 100 when the user leaves by the back arrow or any other menu item. The presenter
 * must be set through setPresenter before initView runs, because initView requests data
 * immediately.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class SourceSelectMeFragment extends BaseFragment implements SourceSelectMeContract.View,SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Changed together with mSelectMemberIds in onItemChildClick, one path added or removed per
     * member id.
     */
    private List<String> mSelectFilepaths;
    private List<String> mSelectMemberIds;


    private SourceSelectMeContract.Presenter mPresenter;
    private Unbinder unbinder;
    @BindView(R.id.ac_sourceselect_cyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_sourceselect_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;

    GridLayoutManager mLayoutManager;
    SourceSelectMeAdapter mSourceSelectMeAdapter;
    List<CourseManageEntity> mManageList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_sourceselect_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        initView();
        return rootView;
    }

    protected void initView() {
        mManageList = new ArrayList<>();
        mSelectFilepaths = new ArrayList<>();
        mSelectMemberIds = new ArrayList<>();
        mSourceSelectMeAdapter = new SourceSelectMeAdapter();
        // Six columns per row; the adapter's line-view rule depends on this count to treat
        // positions 0 to 5 as the first row.
        mLayoutManager = new GridLayoutManager(getContext(),6);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mSourceSelectMeAdapter);
        mSourceSelectMeAdapter.setOnItemChildClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Requires mPresenter, which the presenter's setupListeners assigns during the activity's
        // injection.
        mPresenter.requestData(UserInfoUtils.getToken(),UserInfoUtils.getOnClassingId());
    }

    @Override
    public void showData(CourseManageEntity entity) {
        // Only a non-null entity stops the refresh indicator and replaces the list.
        if(entity != null){
            mSwipeRefreshLayout.setRefreshing(false);
            if(entity.getMemberList() != null){
                // A fresh list from the server carries no marks, so members whose id is already
                // chosen are set to "Y" before display; selecting member A and then pulling to
                // refresh keeps A highlighted. Members with empty ids are never marked.
                for(CourseManageEntity member : entity.getMemberList()){
                    if(!StringUtils.isEmpty(member.getMemberId()) && mSelectMemberIds.contains(member.getMemberId())){
                        member.setIsSelect("Y");
                    }
                }
            }
            mSourceSelectMeAdapter.setNewData(entity.getMemberList());
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Clears the current items so old members are not shown while the new request runs;
        // showData later replaces the list through setNewData.
        if(mSourceSelectMeAdapter != null && !ArrayListUtils.isListEmpty(mSourceSelectMeAdapter.getData())){
            mSourceSelectMeAdapter.getData().clear();
            mSourceSelectMeAdapter.notifyDataSetChanged();
        }
        mPresenter.requestData(UserInfoUtils.getToken(),UserInfoUtils.getOnClassingId());
    }

    @Override
    public void setPresenter(SourceSelectMeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Lets the presenter drop replies that arrive after the fragment is detached or its view
        // is gone.
        return isAdded() && getView() != null;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            CourseManageEntity courseManageEntity = (CourseManageEntity) adapter.getData().get(position);
            String muId = courseManageEntity.getMemberId();
            String mfilePath = courseManageEntity.getFilePath();
            // Toggle rule: an id already chosen is removed with its file path and marked "N", and
            // a new id is added with its path and marked "Y". An empty id always takes the removal
            // branch, so such a member is never selected. Tapping member A twice adds A, then
            // removes it.
            if(StringUtils.isEmpty(muId) || mSelectMemberIds.contains(muId)){
                mSelectMemberIds.remove(muId);
                mSelectFilepaths.remove(mfilePath);
                courseManageEntity.setIsSelect("N");
            }else {
                courseManageEntity.setIsSelect("Y");
                mSelectMemberIds.add(muId);
                mSelectFilepaths.add(mfilePath);
            }
            // Redraws every cell so the adapter re-reads each isSelect flag.
            mSourceSelectMeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception, such as an out-of-range position, is printed and the tap leaves the
            // selection unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow and every other menu item both close the screen with the current
        // selection; only the home arrow returns true directly.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }else{
            Intent intent = new Intent();
            // The casts succeed because initView creates both lists as ArrayList.
            intent.putStringArrayListExtra(Constant.RESOURSE_FILEPATH, (ArrayList<String>) mSelectFilepaths);
            intent.putStringArrayListExtra(Constant.RESOURSE_MEMBERID, (ArrayList<String>) mSelectMemberIds);
            // The caller receives result code 100 with both lists as extras.
            getActivity().setResult(100, intent);
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.cm_sure, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns the same result as the menu path, so leaving by the arrow keeps the selection.
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(Constant.RESOURSE_FILEPATH, (ArrayList<String>) mSelectFilepaths);
        intent.putStringArrayListExtra(Constant.RESOURSE_MEMBERID, (ArrayList<String>) mSelectMemberIds);
        getActivity().setResult(100, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; mRecyclerView and mSwipeRefreshLayout must not be used after
        // this.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // A reload reuses the pull-to-refresh path, clearing the list and requesting again.
        onRefresh();
    }
}
