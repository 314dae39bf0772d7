/*
 * Shows the teacher's classes in a pull-to-refresh list, lets the user toggle several of them, and
 * passes the chosen ids on to course selection. Creating the view binds the widgets, wires the
 * adapter and calls onRefresh, and the presenter's request comes back through showData or
 * showError. Row taps update mClassIds and each entity's ischose flag together, and the confirm
 * icon joins the ids before starting ChoseCourseActivity.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.oldzkjs.entity.ClassEntity;
import com.jalvolix.oldzkjs.oldmoduletec.chosecour.ChoseCourseActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：课堂班级选择页面Fragment
 */

public class ChoseClassFragment extends BaseFragment implements ChoseClassContract.View,
        ErrorLayout.OnViewRefreshListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set through setPresenter while the activity is being injected; onRefresh calls it without a
     * null check, so it must be set before initView runs.
     */
    private ChoseClassContract.Presenter mPresenter;
    @BindView(R.id.ac_choseclass_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ac_choseclass_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_choseclass_mainlayout)
    RelativeLayout mMainLayout;
    /**
     * The adapter is built over this list, and showData refills it in place instead of assigning a
     * new one.
     */
    private List<ClassEntity> mClassList;
    private ClassEntity mClassVo;
    /**
     * Ids of the selected classes in tap order, cleared whenever showData receives a non-null
     * response.
     */
    private List<String> mClassIds;
    private String mToken;
    private ChoseClassAdapter mChoseClassAdapter;
    private LinearLayoutManager mLayoutManager;
    private int mPosition = 0;
    private Unbinder unbinder;
    /**
     * Name of the most recently tapped class, whether that tap selected or deselected it; sent as
     * the courseid extra.
     */
    private String mClassName = null;
    public static ChoseClassActivity CHOSECLASSSTUTAS = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ac_choseclass_main, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    public void initView() {
        // Any exception during setup is only printed, which leaves the screen showing an empty
        // list.
        try {
            mToken = UserInfoUtils.getToken();
            mClassList = new ArrayList<>();
            mClassIds = new ArrayList<>();
            mClassVo = (ClassEntity) getActivity().getIntent().getSerializableExtra("classentity");
            mChoseClassAdapter = new ChoseClassAdapter(mClassList);
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mChoseClassAdapter);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mChoseClassAdapter.setOnItemChildClickListener(this);
            onRefresh();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(ChoseClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching the view, so responses that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
    }

    @Override
    public void hideError() {

    }

    @OnClick({R.id.ac_choseclass_sureicon})
    public void clickCourseEvent(){
        // At least one class must be chosen; otherwise only a short toast is shown.
        if(mClassIds.size()>0) {
            Intent intent = new Intent(getActivity(), ChoseCourseActivity.class);
            intent.putExtra("classid", listSwitchStr());
            intent.putExtra("courseid",mClassName);
            startActivity(intent);
            // Because this screen is finished, going back from course selection does not return
            // here.
            getActivity().finish();
        }else {
            ToastUtils.showShortToast(getActivity(),getString(R.string.str_teacher_48s));
        }
    }

    @Override
    public void clickRefresh() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Swipe, error-layout retry, onReLoadData and initView all reload through here, which
        // turns the spinner on before the request; showData or showError turns it off again.
        mPresenter.requestData(mToken);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles one class: an id not yet in mClassIds is added and its entity marked chosen, and
        // otherwise the id is removed and the mark cleared. Tapping the row with id "5" twice adds
        // it and then removes it again.
        ClassEntity classEntity =(ClassEntity)adapter.getData().get(position);
        mClassName = classEntity.getName();
        String id = classEntity.getClassId();
        if(mClassIds!=null && !mClassIds.contains(id)){
            mClassIds.add(mClassList.get(position).getClassId());
            mClassList.get(position).setIschose(true);
        }else{
            mClassIds.remove(id);
            mClassList.get(position).setIschose(false);
        }
        mChoseClassAdapter.notifyDataSetChanged();
        mPosition = position;
    }

    /**
     * Joins the chosen ids with commas and drops the trailing comma: ["3", "7"] builds "3,7," and
     * returns "3,7"; with no ids nothing is appended and the builder comes back empty.
     */
    private String listSwitchStr(){
        StringBuilder builder =new StringBuilder();
        if(mClassIds!=null && mClassIds.size()>0){
            for (String item :mClassIds){
                builder.append(item).append(",");
            }
        }
        if(builder.length()>0){
            builder.deleteCharAt(builder.length()-1);
        }
        return builder.toString();
    }

    /**
     * A null response leaves the list as it is, and an empty class list clears it. mClassIds is
     * cleared along with the list, so ids picked before a refresh are dropped.
     */
    @Override
    public void showData(ClassEntity entity) {
        // The spinner stops first, so it turns off even when the response is null.
        mSwipeRefreshLayout.setRefreshing(false);
        if(entity!=null){
            mClassList.clear();
            mClassIds.clear();
            if(ArrayListUtils.isListEmpty(entity.getClassList())){
                mChoseClassAdapter.notifyDataSetChanged();
            }else{
                mClassList.addAll(entity.getClassList());
                mChoseClassAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so no callback may use them after the view
        // is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
