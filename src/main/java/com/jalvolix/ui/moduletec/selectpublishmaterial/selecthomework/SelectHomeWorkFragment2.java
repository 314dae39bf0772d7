/*
 * Drives a three-level picker (source, then type, then practice) and then shows the chapters of
 * the chosen practice as a horizontal tab list above a pager. Each level's list comes from the
 * MaterialSelectCentreEntity cache when present; otherwise it is requested through the presenter,
 * and the callbacks setLeverTwoData, setLeverThreeData and setPracticeData fill both the cache and
 * the backing lists. Picking an entry clears the keys of every level below it. The three header
 * TextViews switch which level's adapter the single grid RecyclerView shows, and the chapter area
 * is hidden while a grid is open. setPresenter must run before onCreateView, because initData asks
 * the presenter for the first-level list.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.PracticeTypeEntity;
import com.jalvolix.entity.newstyle.SelectMaterialTypeEntity;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.ChapterAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.ChapterPageAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.SelectHomeWorkContentAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.SelectHomeWorkFromAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.SelectHomeWorkTypeAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.helper.MaterialSelectCentreEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.DividerGridItemDecoration;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One OnItemClickListener serves all four adapters; onItemClick tells them apart by identity.
 */
public class SelectHomeWorkFragment2 extends BaseFragment implements
        SelectHomeWorkContract.View, BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.tv_data_from)
    TextView tvDataFrom;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_data_type)
    TextView tvDataType;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.tv_data_content)
    TextView tvDataContent;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.ll_material_type)
    LinearLayout llMaterialType;
    @BindView(R.id.recycler_view_chapter)
    RecyclerView recyclerViewChapter;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    Unbinder unbinder;
    /**
     * Header text and underline that are currently highlighted; both are null when no grid is
     * open, and they are always set or cleared together.
     */
    private TextView lastSelectText;
    private View lastSelectLine;
    /**
     * These backing lists are cleared and refilled in place and never reassigned, because the
     * adapters built in initView hold these same list references.
     */
    private List<MenuItemEntity> mLeverOneDataList;
    private List<PracticeTypeEntity> mLeverTwoDataList;
    private List<PracticeEntity> mLeverThreeDataList;
    private List<ChapterEntity> mChapterEntityList;
    private SelectHomeWorkFromAdapter mLeverOneAdapter;
    private SelectHomeWorkTypeAdapter mLeverTwoAdapter;
    private SelectHomeWorkContentAdapter mLeverThreeAdapter;
    private ChapterAdapter chapterAdapter;
    private ChapterPageAdapter chapterPageAdapter;
    /**
     * An empty string means the level has not been chosen; every check uses TextUtils.isEmpty.
     */
    private String mLeverOneKey = "";
    private String mLeverTwoKey = "";
    private String mLeverThreeKey = "";
    private String mPracticeName = "";
    private String mLoadingChapterId;
    /**
     * Tracks which header's grid is open. Tapping the same header again closes it and returns to
     * SELECT_STATE_NONE.
     */
    private final int SELECT_STATE_NONE = 0;
    private final int SELECT_STATE_FROM = 1;
    private final int SELECT_STATE_TYPE = 2;
    private final int SELECT_STATE_CONTENT = 3;
    private int mSelectState;
    /**
     * Set through setInitData and passed along with the second- and third-level requests.
     */
    private String mShowType;
    /**
     * Non-null only after a practice with chapters has been loaded; the confirm item sets an
     * activity result only in that case.
     */
    private PracticeEntity mShowPractice;
    private MaterialSelectCentreEntity mCentreDataHelper;
    private SelectHomeWorkContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_select_material2, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);

        // initData must run before initView, because the adapters wrap the lists that initData
        // creates.
        initData();
        initView();
        // mSelectState starts at SELECT_STATE_NONE (0), so this call opens the source grid as the
        // first screen.
        onViewClicked(tvDataFrom);
        return mRootView;
    }
    private void initData() {
        mCentreDataHelper = new MaterialSelectCentreEntity();
        mCentreDataHelper.setLeverOne(mPresenter.getSelectFromList());
        mLeverOneDataList = mCentreDataHelper.getLeverOne();
        mLeverTwoDataList = new ArrayList<>();
        mLeverThreeDataList = new ArrayList<>();

        mChapterEntityList = new ArrayList<>();
    }

    private void initView() {
        // All three level adapters use the same item layout. recyclerViewType shows one of them at
        // a time, starting with level one in a three-column grid.
        mLeverOneAdapter = new SelectHomeWorkFromAdapter(R.layout.holder_select_material_type, mLeverOneDataList);
        mLeverOneAdapter.setOnItemClickListener(this);
        mLeverTwoAdapter = new SelectHomeWorkTypeAdapter(R.layout.holder_select_material_type, mLeverTwoDataList);
        mLeverTwoAdapter.setOnItemClickListener(this);
        mLeverThreeAdapter = new SelectHomeWorkContentAdapter(R.layout.holder_select_material_type, mLeverThreeDataList);
        mLeverThreeAdapter.setOnItemClickListener(this);
        recyclerViewType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewType.addItemDecoration(new DividerGridItemDecoration(getContext()));
        recyclerViewType.setAdapter(mLeverOneAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewChapter.setLayoutManager(manager);
        chapterAdapter = new ChapterAdapter(mChapterEntityList);
        chapterAdapter.setOnItemClickListener(this);
        recyclerViewChapter.setAdapter(chapterAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cm_sure, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Keys are checked top-down, so only the first missing level is reported by a toast and
        // the menu item is not consumed.
        if(item.getItemId() == R.id.menu_sure){
            if (TextUtils.isEmpty(mLeverOneKey)) {
                ToastUtils.showShortToast(getContext(), "请选择来源");
                return false;
            }
            if (TextUtils.isEmpty(mLeverTwoKey)) {
                ToastUtils.showShortToast(getContext(), "请选择分类");
                return false;
            }
            if (TextUtils.isEmpty(mLeverThreeKey)) {
                ToastUtils.showShortToast(getContext(), "请选择练习");
                return false;
            }

            // For a practice without chapters, mShowPractice is null, so the activity finishes
            // without a result being set here.
            if (mShowPractice != null) {
                Intent intent = new Intent();
                intent.putExtra("extra_name", mShowPractice.getPracticeName());
                intent.putExtra("extra_id", mShowPractice.getPracticeId());
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            getActivity().finish();
        }
        return false;
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mLeverOneAdapter) {
            onSelectLeverOne(position);
        } else if (adapter == mLeverTwoAdapter) {
            onSelectLeverTwo(position);
        } else if (adapter == mLeverThreeAdapter) {
            onSelectLeverThree(position);
        } else if (adapter == chapterAdapter) {
            onSelectChapter(position);
        }
    }

    private void onSelectLeverOne(int position) {
        // Marks the tapped cell and redraws the whole grid so the previously checked cell loses
        // its mark.
        mLeverOneAdapter.setCheckPosition(position);
        mLeverOneAdapter.notifyDataSetChanged();
        MenuItemEntity entity = mLeverOneDataList.get(position);
        mLeverOneKey = entity.getSource();
        // Changing the source invalidates both lower selections.
        mLeverTwoKey = "";
        mLeverThreeKey = "";

        // chapterPageAdapter exists only after some practice with chapters was shown; until then
        // there is no chapter area to clear.
        if (chapterPageAdapter != null) {
            mChapterEntityList.clear();
            chapterAdapter.setSelectPosition(-1);
            chapterAdapter.notifyDataSetChanged();
            chapterPageAdapter.cleanFragment(0);
            chapterPageAdapter.notifyDataSetChanged();
        }
        tvDataFrom.setText(entity.mTitle);

        // For example, picking source A misses the cache and fetches; setLeverTwoData then stores
        // the result under A, so picking B and then A again fills the list from the cache without
        // a request.
        List<PracticeTypeEntity> nowTypeList = mCentreDataHelper.getLeverTwo(mLeverOneKey);
        if (nowTypeList != null) {
            mLeverTwoDataList.clear();
            mLeverTwoDataList.addAll(nowTypeList);
            // No notify is needed here, because onViewClicked re-attaches mLeverTwoAdapter to the
            // grid, which rebinds it from the refilled list.
            onViewClicked(tvDataType);
        } else {
            showLoading();
            mPresenter.getSecondLeverData(UserInfoUtils.getToken(), mLeverOneKey, "", mShowType);
        }
    }

    @Override
    public void setLeverTwoData(SelectMaterialTypeEntity data) {
        hideLoading();
        // The result is cached under the source key current when the response arrives, then the
        // type grid is opened.
        mCentreDataHelper.putLeverTwo(mLeverOneKey, data.getTypeList());
        mLeverTwoDataList.clear();
        mLeverTwoDataList.addAll(data.getTypeList());
        mLeverTwoAdapter.notifyDataSetChanged();
        onViewClicked(tvDataType);
    }

    private void onSelectLeverTwo(int position) {
        mLeverTwoAdapter.setCheckPosition(position);
        mLeverTwoAdapter.notifyDataSetChanged();
        PracticeTypeEntity entity = mLeverTwoDataList.get(position);
        mLeverTwoKey = entity.getId();
        // Changing the type invalidates only the practice selection; the source key stays.
        mLeverThreeKey = "";
        if (chapterPageAdapter != null) {
            mChapterEntityList.clear();
            chapterAdapter.setSelectPosition(-1);
            chapterAdapter.notifyDataSetChanged();
            chapterPageAdapter.cleanFragment(0);
            chapterPageAdapter.notifyDataSetChanged();
        }
        tvDataType.setText(entity.getTypeName());

        // The practice list is cached per type id; a miss fetches it with both the source key and
        // the type key.
        List<PracticeEntity> nowContentList = mCentreDataHelper.getLeverThree(mLeverTwoKey);
        if (nowContentList != null) {
            mLeverThreeDataList.clear();
            mLeverThreeDataList.addAll(nowContentList);
            onViewClicked(tvDataContent);
        } else {
            showLoading();
            mPresenter.getThirdLeverData(UserInfoUtils.getToken(), mLeverOneKey, mLeverTwoKey, mShowType);
        }
    }

    @Override
    public void setLeverThreeData(SelectMaterialTypeEntity data) {
        hideLoading();
        mCentreDataHelper.putLeverThree(mLeverTwoKey, data.getPracticeList());
        mLeverThreeDataList.clear();
        mLeverThreeDataList.addAll(data.getPracticeList());
        mLeverThreeAdapter.notifyDataSetChanged();
        onViewClicked(tvDataContent);
    }

    private void onSelectLeverThree(int position) {
        mLeverThreeAdapter.setCheckPosition(position);
        mLeverThreeAdapter.notifyDataSetChanged();

        PracticeEntity entity = mLeverThreeDataList.get(position);
        mLeverThreeKey = entity.getPracticeId();
        mPracticeName = entity.getPracticeName();
        tvDataContent.setText(entity.getPracticeName());
        // The content grid is open at this point (state CONTENT), so this call closes it and shows
        // the chapter area.
        onViewClicked(tvDataContent);

        // Only practices that had chapters are in this cache; any other practice is fetched with
        // its practice id and type id.
        PracticeEntity nowContent = mCentreDataHelper.getContentData(mLeverThreeKey);
        if (nowContent != null) {
            setPracticeData(nowContent);
        } else {
            showLoading();
            mPresenter.getPracticeData(UserInfoUtils.getToken(), mLeverThreeKey, mLeverTwoKey);
        }
    }

    /**
     * A practice without chapters returns early. It isn't cached, so picking it again fetches
     * again; mShowPractice is cleared and the chapter list keeps what it held before.
     */
    @Override
    public void setPracticeData(PracticeEntity data) {
        hideLoading();
        // The chapter area is shown even when the practice has no chapters.
        showDetailLayout();

        if (ArrayListUtils.isListEmpty(data.getPracticeChapterList())) {
            mShowPractice = null;
            return;
        } else {
            mShowPractice = data;
            // The id and name are overwritten with those of the level-three item that was tapped,
            // so the confirm item returns what the user picked.
            mShowPractice.setPracticeId(mLeverThreeKey);
            mShowPractice.setPracticeName(mPracticeName);
            mCentreDataHelper.putContentData(mLeverThreeKey, mShowPractice);

            mChapterEntityList.clear();
            mChapterEntityList.addAll(data.getPracticeChapterList());
            // The first chapter tab is highlighted whenever a new chapter list is loaded.
            chapterAdapter.setSelectPosition(0);
            chapterAdapter.notifyDataSetChanged();

            // The pager adapter is created only once, for the first practice with chapters. Later
            // practices reuse it: it is reset to the new practice id and type id and cleaned with
            // the new chapter count, for example 4 for a practice of four chapters.
            if(chapterPageAdapter == null){
                chapterPageAdapter = new ChapterPageAdapter(getChildFragmentManager(), mChapterEntityList, mShowPractice.getPracticeId(), mLeverTwoKey);
                viewPage.setAdapter(chapterPageAdapter);
            } else{
                chapterPageAdapter.reset(mShowPractice.getPracticeId(), mLeverTwoKey);
                chapterPageAdapter.cleanFragment(data.getPracticeChapterList().size());
                chapterPageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setNextChapterData(ChapterEntity data) {
    }

    private void onSelectChapter(int position) {
        // The tab highlight and the pager page are set together so that they stay in step.
        chapterAdapter.setSelectPosition(position);
        chapterAdapter.notifyDataSetChanged();
        viewPage.setCurrentItem(position);
    }

    @Override
    public void setInitData(String showType) {
        mShowType = showType;
    }

    @Override
    public void setPresenter(SelectHomeWorkContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently attached to its activity.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int code, String msg) {
        // Hides the loading dialog first so that it does not stay up after a failed request.
        hideLoading();
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @OnClick({R.id.tv_data_from, R.id.tv_data_type, R.id.tv_data_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data_from:
                // The source header needs no key, so the previous highlight is cleared before the
                // state check.
                if (lastSelectText != null && lastSelectText != view) {
                    lastSelectText.setTextColor(getResources().getColor(R.color.color_gray_AEAEAE));
                    lastSelectLine.setVisibility(View.GONE);
                }
                if (mSelectState == SELECT_STATE_FROM) {
                    tvDataFrom.setTextColor(getResources().getColor(R.color.color_gray_AEAEAE));
                    v1.setVisibility(View.INVISIBLE);
                    lastSelectText = null;
                    lastSelectLine = null;
                    mSelectState = SELECT_STATE_NONE;
                    recyclerViewType.setVisibility(View.GONE);
                    showDetailLayout();
                } else {
                    tvDataFrom.setTextColor(getResources().getColor(R.color.color_text));
                    v1.setVisibility(View.VISIBLE);
                    lastSelectText = tvDataFrom;
                    lastSelectLine = v1;
                    mSelectState = SELECT_STATE_FROM;
                    recyclerViewType.setAdapter(mLeverOneAdapter);
                    recyclerViewType.setVisibility(View.VISIBLE);
                    hideDetailLayout();
                }
                break;
            case R.id.tv_data_type:
                if (mSelectState == SELECT_STATE_TYPE) {
                    tvDataType.setTextColor(getResources().getColor(R.color.color_gray_AEAEAE));
                    v2.setVisibility(View.INVISIBLE);
                    lastSelectText = null;
                    lastSelectLine = null;
                    mSelectState = SELECT_STATE_NONE;
                    recyclerViewType.setVisibility(View.GONE);
                    showDetailLayout();
                } else {
                    if (TextUtils.isEmpty(mLeverOneKey)) {
                        ToastUtils.showShortToast(getContext(), "请选择来源");
                        return;
                    }
                    recyclerViewType.setAdapter(mLeverTwoAdapter);
                    recyclerViewType.setVisibility(View.VISIBLE);
                    hideDetailLayout();
                    if (lastSelectText != null && lastSelectText != view) {
                        lastSelectText.setTextColor(getResources().getColor(R.color.color_gray_AEAEAE));
                        lastSelectLine.setVisibility(View.GONE);
                    }

                    tvDataType.setTextColor(getResources().getColor(R.color.color_text));
                    v2.setVisibility(View.VISIBLE);
                    lastSelectText = tvDataType;
                    lastSelectLine = v2;
                    mSelectState = SELECT_STATE_TYPE;
                }

                break;
            case R.id.tv_data_content:
                if (mSelectState == SELECT_STATE_CONTENT) {
                    tvDataContent.setTextColor(getResources().getColor(R.color.color_gray_AEAEAE));
                    v3.setVisibility(View.INVISIBLE);
                    lastSelectText = null;
                    lastSelectLine = null;
                    mSelectState = SELECT_STATE_NONE;
                    recyclerViewType.setVisibility(View.GONE);
                    showDetailLayout();
                } else {
                    if (TextUtils.isEmpty(mLeverTwoKey)) {
                        ToastUtils.showShortToast(getContext(), "请选择分类");
                        return;
                    }
                    recyclerViewType.setAdapter(mLeverThreeAdapter);
                    recyclerViewType.setVisibility(View.VISIBLE);
                    hideDetailLayout();
                    if (lastSelectText != null && lastSelectText != view) {
                        lastSelectText.setTextColor(getResources().getColor(R.color.color_gray_AEAEAE));
                        lastSelectLine.setVisibility(View.GONE);
                    }

                    tvDataContent.setTextColor(getResources().getColor(R.color.color_text));
                    v3.setVisibility(View.VISIBLE);
                    lastSelectText = tvDataContent;
                    lastSelectLine = v3;
                    mSelectState = SELECT_STATE_CONTENT;
                }

                break;
        }
    }

    /**
     * The chapter tabs and the pager are shown and hidden together. They never share the screen
     * with an open level grid.
     */
    private void showDetailLayout() {
        recyclerViewChapter.setVisibility(View.VISIBLE);
        viewPage.setVisibility(View.VISIBLE);
    }

    private void hideDetailLayout() {
        recyclerViewChapter.setVisibility(View.GONE);
        viewPage.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound view fields, so they must not be used after this
        // point.
        unbinder.unbind();
    }
}
