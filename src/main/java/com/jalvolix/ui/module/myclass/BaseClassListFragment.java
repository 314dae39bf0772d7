/*
 * Shared base for the class-list screens, which show current-term or finished-term classes under
 * two tab labels. onCreateView inflates the layout, binds the views and resets paging and tab
 * state through initView. It then shows a loading indicator and calls the subclass's
 * loadFirstTime. Tab clicks restyle the labels and hand off to showCurrentTermList or
 * showFinishTermList. Loading and error display use BaseFragment helpers, picking full-page or
 * dialog forms by isFragmentFistLoad.
 */
package com.jalvolix.ui.module.myclass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.MyClassesListEntity;

/**
 * 班级基类列表fragment
 */
public abstract class BaseClassListFragment extends BaseFragment implements MyClassContract.View
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Null until setPresenter runs.
     */
    protected MyClassContract.Presenter mPresenter;

    @BindView(R.id.tv_current_term)
    TextView tvCurrentTerm;
    @BindView(R.id.tv_finish_term)
    TextView tvFinishTerm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    Unbinder unbinder;

    /**
     * The tab label currently styled as selected. onViewClicked uses it to ignore repeat clicks
     * and to restyle the previous tab.
     */
    private TextView mLastClickTypeView;
    /**
     * Page counters for the current-term and finished-term lists; initView sets both to 1.
     */
    protected int mCurrentPage;
    protected int mFinishPage;
    protected int mPageSize =10;
    protected final String CLASS_TYPE_CURRENT="CURRENT";
    protected final String CLASS_TYPE_END="END";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_class_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);

        // initView runs before loadFirstTime, so the page counters and refresh listener are in
        // place before the first load starts.
        initView(inflater);
        //初始化加载
        showLoading();
        loadFirstTime();
        return mRootView;
    }

    abstract void loadFirstTime();

    /**
     * An override that skips super leaves mLastClickTypeView null, and the first tab click then
     * fails when it restyles that label.
     */
    protected void initView(LayoutInflater inflater) {
        mCurrentPage=1;
        mFinishPage=1;
        swipeRefresh.setOnRefreshListener(this);
        mLastClickTypeView=tvCurrentTerm;
    }

    @Override
    public void setPresenter(MyClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // On first load the loading view fills the fragment; otherwise a dialog is shown, with
        // false passed as its flag.
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        } else {
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        if (isFragmentFistLoad()) {
            hideFragmentLoading();
        } else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int code, String error) {
        // The full-page error view appears only on first load, while disposeFlag runs in either
        // case.
        hideLoading();
        if (isFragmentFistLoad()) {
            showFragmentError(code, error);
        }
        disposeFlag(code,error);
    }

    @Override
    public void hideError() {
        hideFragmentError();
    }

    @OnClick({R.id.tv_current_term, R.id.tv_finish_term})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_current_term:
                // Clicking the tab that is already selected does nothing, so its list is not shown
                // again.
                if (mLastClickTypeView == tvCurrentTerm) {
                    return;
                }
                // The old tab is reset to plain white before mLastClickTypeView moves to the new
                // one.
                mLastClickTypeView.setBackgroundColor(getResources().getColor(R.color.color_white));
                mLastClickTypeView.setTextColor(getResources().getColor(R.color.color_text));

                mLastClickTypeView = tvCurrentTerm;
                showCurrentTermList();
                break;
            case R.id.tv_finish_term:
                if (mLastClickTypeView == tvFinishTerm) {
                    return;
                }
                mLastClickTypeView.setBackgroundColor(getResources().getColor(R.color.color_white));
                mLastClickTypeView.setTextColor(getResources().getColor(R.color.color_text));

                mLastClickTypeView = tvFinishTerm;
                showFinishTermList();
                break;
            default:
                break;
        }
        // Reached after either switch, since repeat clicks return early; gives the newly selected
        // tab the blue underline and text color.
        mLastClickTypeView.setBackgroundResource(R.drawable.shape_bg_white_under_line_blue);
        mLastClickTypeView.setTextColor(getResources().getColor(R.color.color_main_blue));
    }

    abstract void showCurrentTermList();

    abstract void showFinishTermList();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this depends on that having run; afterwards the
        // bound view fields are null.
        unbinder.unbind();
    }

    /**
     * No-op here; a subclass that shows these lists overrides it.
     */
    @Override
    public void showTecClassesList(MyClassesListEntity stuClassesListEntity) {

    }

    @Override
    public void showStuClassesList(MyClassesListEntity teacherEntity) {

    }

}
