/*
 * Lets the user pick a practice through three levels (source, type and content) that share one
 * RecyclerView, whose adapter is swapped whenever one of the three tab texts opens. The chosen
 * practice's questions and answers are then shown in two ViewPagers. Each level is first looked up
 * in a MaterialSelectCentreEntity cache keyed by the parent choice. On a miss the presenter is
 * asked, and its callbacks setLeverTwoData, setLeverThreeData and setPracticeData fill the cache
 * and move on to the next level. Chapters after the first load lazily as the question pager turns,
 * through getNextChapterData and setNextChapterData, and the confirm menu item returns the shown
 * practice's name and id to the calling activity.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalvolix.entity.newstyle.PracticeTopicEntity;
import com.jalvolix.entity.newstyle.PracticeTypeEntity;
import com.jalvolix.entity.newstyle.SelectMaterialTypeEntity;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.AnswerInflateAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.ChapterInflatePageAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.SelectHomeWorkContentAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.SelectHomeWorkFromAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.SelectHomeWorkTypeAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.helper.MaterialSelectCentreEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.DividerGridItemDecoration;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class SelectHomeWorkFragment
        extends BaseFragment implements SelectHomeWorkContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Practice now shown in the pagers; null until setPracticeData receives one with a non-empty
     * chapter list. While it is null, onPageSelected returns at once and the confirm item sets no
     * result.
     */
    private PracticeEntity mShowPractice;

    @BindView(R.id.ll_material_type)
    LinearLayout llMaterialType;
    @BindView(R.id.view_page_questions)
    ViewPager viewPagerQuestions;//题目
    @BindView(R.id.view_page)
    ViewPager mAnswerViewPager;//答案解析
    @BindView(R.id.ll_answer_info)
    View llAnswerInfo;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.tv_data_from)
    TextView tvDataFrom;
    @BindView(R.id.tv_data_type)
    TextView tvDataType;
    @BindView(R.id.tv_data_content)
    TextView tvDataContent;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.v_3)
    View v3;

    Unbinder unbinder;

    private MaterialSelectCentreEntity mCentreEntity;

    private SelectHomeWorkContract.Presenter mPresenter;
    //来源
    private SelectHomeWorkFromAdapter mLeverOneAdapter;
    /**
     * Level-one rows, taken from the cache in initData and given to mLeverOneAdapter.
     */
    private List<MenuItemEntity> mDataFormList;
    /**
     * Source picked at level one; empty means none yet, which keeps the type tab from opening. It
     * is also the cache key for level two.
     */
    private String mLeverOneKey = "";
    //类型
    private SelectHomeWorkTypeAdapter mLeverTwoAdapter;
    /**
     * The same list object is handed to mLeverTwoAdapter, so it is cleared and refilled in place
     * and never reassigned.
     */
    private List<PracticeTypeEntity> mDataTypeList;
    /**
     * Type picked at level two; empty means none, which keeps the content tab from opening. It is
     * reset to empty when a different source is picked, and it is the cache key for level three.
     */
    private String mLeverTwoKey = "";
    //内容
    private List<PracticeEntity> mDataContentList;
    /**
     * Shows mDataContentList, which is refilled in place like mDataTypeList and is emptied when
     * the source changes.
     */
    private SelectHomeWorkContentAdapter mLeverThreeAdapter;
    /**
     * Id of the practice picked at level three; used as the content cache key and written into the
     * loaded practice as its id.
     */
    private String mLeverThreeKey = "";
    //题目
    private ChapterInflatePageAdapter mQuestionPageAdapter;
    @BindView(R.id.tv_current_type)
    TextView tvCurrentType;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    //解析
    private AnswerInflateAdapter mAnswerAdapter;

    /**
     * Name of the picked practice, copied into the loaded practice so the confirm result carries
     * it.
     */
    private String mPracticeName = "";
    //加载第几章节的数据 在加载成功后切换
    private String mLoadingChapterId;

    /**
     * Which picker list is open: 0 none, 1 source, 2 type, 3 content. It starts at 0;
     * onViewClicked moves it, and onItemClick reads it to know which level a tapped row belongs
     * to.
     */
    private int mSelectState;
    private final int SELECT_STATE_NONE = 0;//不显示
    private final int SELECT_STATE_FROM = 1;//来源
    private final int SELECT_STATE_TYPE = 2;//类型
    private final int SELECT_STATE_CONTENT = 3;//内容

    /**
     * Underline and text of the tab now open. They are always set or cleared together, so the line
     * is present whenever the text is, and both are null when no list is open.
     */
    private View lastSelectLine;
    private TextView lastSelectText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_select_material, container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        // Lets onCreateOptionsMenu add the confirm item.
        setHasOptionsMenu(true);
        // initData must run before initView, which builds the adapters on its lists. initData
        // calls mPresenter, so setPresenter has to be called before this view is created.
        initData();
        initView();
        // mSelectState is still 0 here, so this opens the source list and hides the pagers.
        onViewClicked(tvDataFrom);

        return mRootView;
    }

    private void initData() {
        mCentreEntity = new MaterialSelectCentreEntity();
        mCentreEntity.setLeverOne(mPresenter.getSelectFromList());
        mDataFormList = mCentreEntity.getLeverOne();

        mDataTypeList = new ArrayList<>();
        mDataContentList = new ArrayList<>();
    }

    private void initView() {

        // All three adapters share one row layout and use this fragment as click listener;
        // onItemClick tells them apart by mSelectState, not by its adapter argument.
        mLeverOneAdapter = new SelectHomeWorkFromAdapter(R.layout.holder_select_material_type, mDataFormList);
        mLeverOneAdapter.setOnItemClickListener(this);

        mLeverTwoAdapter = new SelectHomeWorkTypeAdapter(R.layout.holder_select_material_type, mDataTypeList);
        mLeverTwoAdapter.setOnItemClickListener(this);

        mLeverThreeAdapter = new SelectHomeWorkContentAdapter(R.layout.holder_select_material_type, mDataContentList);
        mLeverThreeAdapter.setOnItemClickListener(this);

        // Three columns; the adapter set here is replaced each time a tab opens.
        recyclerViewType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewType.addItemDecoration(new DividerGridItemDecoration(getContext()));
        recyclerViewType.setAdapter(mLeverOneAdapter);

        // Both pager adapters start with no practice; setPracticeData supplies one.
        mQuestionPageAdapter = new ChapterInflatePageAdapter(getContext(), null);
        viewPagerQuestions.setAdapter(mQuestionPageAdapter);
        viewPagerQuestions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Nothing to load before a practice is shown, or for a position past the chapter
                // list.
                if (mShowPractice == null)
                    return;
                if (mShowPractice.getPracticeChapterList() == null
                        || position >= mShowPractice.getPracticeChapterList().size()) {
                    return;
                }
                // Stored before the request so that setNextChapterData knows which chapter the
                // reply belongs to.
                mLoadingChapterId = mShowPractice.getPracticeChapterList().get(position).getPracticeChapterId();

                // If the chapter is not yet fetched, the question pager is disabled until
                // setNextChapterData re-enables it. If it is cached, the answer pager switches to
                // that chapter and its labels reset to the first topic.
                if (mShowPractice.getChapterEntityMap().get(mLoadingChapterId) == null) {//无数据
                    viewPagerQuestions.setEnabled(false);
                    showLoading();
                    mPresenter.getNextChapterData(UserInfoUtils.getToken(),
                            mShowPractice.getPracticeId(),
                            mLoadingChapterId);
                } else {
                    mAnswerAdapter.switchChapterByPosition(position);
                    upDataAnswerTitle();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAnswerAdapter = new AnswerInflateAdapter(getContext(), null, false);
        mAnswerViewPager.setAdapter(mAnswerAdapter);
        mAnswerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the type, index and total labels in step with the answer page swiped to.
                upDataAnswerTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cm_sure, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Confirm returns the practice's name and id, both set by setPracticeData from the picked
        // list row. With no practice shown, no result is set and the activity still finishes; the
        // method returns false in both cases.
        if (item.getItemId() == R.id.menu_sure) {
            if (mShowPractice != null) {
                Intent intent = new Intent();
                intent.putExtra("name", mShowPractice.getPracticeName());
                intent.putExtra("id", mShowPractice.getPracticeId());
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            getActivity().finish();
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The state tells which level's list is on screen, so position indexes into that level's
        // list.
        switch (mSelectState) {
            case SELECT_STATE_FROM:
                mLeverOneAdapter.setCheckPosition(position);
                mLeverOneAdapter.notifyDataSetChanged();

                MenuItemEntity menuItemEntity = mDataFormList.get(position);
                // A different source voids the type and content choices, so the type key is
                // cleared and the content list emptied; picking the same source again keeps them.
                if (!TextUtils.equals(menuItemEntity.getSource(), mLeverOneKey)) {
                    mLeverTwoKey = "";
                    mDataContentList.clear();
                    mLeverThreeAdapter.notifyDataSetChanged();
                }
                mLeverOneKey = menuItemEntity.getSource();
                tvDataFrom.setText(menuItemEntity.mTitle);

                List<PracticeTypeEntity> practiceTypeList = mCentreEntity.getLeverTwo(
                        mLeverOneKey);
                // Cached types open the type list at once, because onViewClicked swaps
                // mLeverTwoAdapter in over the refilled list. Otherwise the presenter is asked and
                // setLeverTwoData continues.
                if (practiceTypeList != null) {//本地存在
                    mDataTypeList.clear();
                    mDataTypeList.addAll(practiceTypeList);
                    onViewClicked(tvDataType);
                } else {//显示类型 请求接口
                    showLoading();
                    mPresenter.getSecondLeverData(UserInfoUtils.getToken(), mLeverOneKey,
                            "");
                }
                break;
            case SELECT_STATE_TYPE:
                mLeverTwoAdapter.setCheckPosition(position);
                mLeverTwoAdapter.notifyDataSetChanged();

                PracticeTypeEntity practiceTypeEntity = mDataTypeList.get(position);
                mLeverTwoKey = practiceTypeEntity.getId();
                tvDataType.setText(practiceTypeEntity.getTypeName());

                // Same cache-or-fetch step one level down, keyed by the type id; on a miss,
                // setLeverThreeData continues.
                List<PracticeEntity> morningReadingList = mCentreEntity.getLeverThree(mLeverTwoKey);
                if (morningReadingList != null) {//本地已存在 直接切换视图
                    mDataContentList.clear();
                    mDataContentList.addAll(morningReadingList);
                    onViewClicked(tvDataContent);
                } else {//本地不存在 请求数据后再显示
                    showLoading();
                    mPresenter.getThirdLeverData(
                            UserInfoUtils.getToken(), mLeverOneKey, mLeverTwoKey);
                }
                break;
            case SELECT_STATE_CONTENT:
                mLeverThreeAdapter.setCheckPosition(position);
                mLeverThreeAdapter.notifyDataSetChanged();

                PracticeEntity practice = mDataContentList.get(position);
                // Id and name are kept before loading because setPracticeData writes them into the
                // practice.
                mLeverThreeKey = practice.getPracticeId();
                mPracticeName = practice.getPracticeName();
                tvDataContent.setText(practice.getPracticeName());
                //隐藏类型选择
                onViewClicked(tvDataContent);

                // The state is content here, so the call above closed the list and showed the
                // pagers. A cached practice is shown again through setPracticeData; otherwise the
                // presenter loads it.
                PracticeEntity practiceEntity = mCentreEntity.getContentData(mLeverThreeKey);
                if (practiceEntity != null) {
                    setPracticeData(practiceEntity);
                } else {
                    showLoading();
                    mPresenter.getPracticeData(UserInfoUtils.getToken(), mLeverThreeKey);
                }
                break;
        }
    }

    @Override
    public void setLeverTwoData(SelectMaterialTypeEntity data) {
        hideLoading();
        // Cached under the source current when the reply arrives, so choosing that source again
        // needs no request.
        mCentreEntity.putLeverTwo(mLeverOneKey, data.getTypeList());
        mDataTypeList.clear();
        mDataTypeList.addAll(data.getTypeList());
        mLeverTwoAdapter.notifyDataSetChanged();
        //显示下个type的view
        onViewClicked(tvDataType);
    }

    @Override
    public void setLeverThreeData(SelectMaterialTypeEntity data) {
        hideLoading();
        // Cached under the current type key, mirroring setLeverTwoData one level down.
        mCentreEntity.putLeverThree(mLeverTwoKey, data.getPracticeList());
        mDataContentList.clear();
        mDataContentList.addAll(data.getPracticeList());
        mLeverThreeAdapter.notifyDataSetChanged();
        //显示下个content的view
        onViewClicked(tvDataContent);
    }

    @Override
    public void setPracticeData(PracticeEntity data) {
        hideLoading();
        // The answer pager and info row are shown even if the practice has no chapters; in that
        // case nothing else changes.
        mAnswerViewPager.setVisibility(View.VISIBLE);
        llAnswerInfo.setVisibility(View.VISIBLE);

        if (!ArrayListUtils.isListEmpty(data.getPracticeChapterList())) {
            mShowPractice = data;
            // Overrides the id and name with the ones picked from the list, then caches the
            // practice so picking it again skips the request.
            mShowPractice.setPracticeId(mLeverThreeKey);
            mShowPractice.setPracticeName(mPracticeName);
            //获取到数据之后 存到本地 直接切换数据 不用请求接口
            mCentreEntity.putContentData(mLeverThreeKey, mShowPractice);

            //把第一章节一并存到章节集合中
            if (mShowPractice.getPracticeChapterVo() != null) {
                // The reply carries the first chapter's content in a separate object. Labelling it
                // with chapter 0's name and id and putting it in the chapter map lets
                // onPageSelected at position 0 find it instead of fetching it.
                ChapterEntity chapterEntity = mShowPractice.getPracticeChapterList().get(0);
                mShowPractice.getPracticeChapterVo().setPracticeChapterName(chapterEntity.getPracticeChapterName());
                mShowPractice.getPracticeChapterVo().setPracticeChapterId(chapterEntity.getPracticeChapterId());
                mShowPractice.getChapterEntityMap().put(chapterEntity.getPracticeChapterId(),
                        mShowPractice.getPracticeChapterVo());
            }
            // Both pagers are given this same object, and setNextChapterData later adds chapters
            // to it.
            mQuestionPageAdapter.setPracticeEntity(mShowPractice);
            mAnswerAdapter.setPracticeEntity(mShowPractice);
            upDataAnswerTitle();
        }
    }

    @Override
    public void setNextChapterData(ChapterEntity data) {
        // Runs after a chapter request from onPageSelected, so mShowPractice is set. The pager is
        // re-enabled even when data is null; then nothing is stored, and selecting that page again
        // fetches again.
        hideLoading();
        viewPagerQuestions.setEnabled(true);
        if (data != null) {
            // Stored under mLoadingChapterId, the chapter requested last.
            mShowPractice.putChapterEntity(mLoadingChapterId, data);

            mQuestionPageAdapter.notifyDataSetChanged();
            mAnswerAdapter.switchChapterById(mLoadingChapterId);

            upDataAnswerTitle();
        }
    }

    /**
     * Resets the answer pager to its first topic and shows that topic's type with index 1; for a
     * chapter of 5 topics the labels read 1 and /5. An empty or missing list leaves the labels as
     * they were.
     */
    private void upDataAnswerTitle() {
        List<PracticeTopicEntity> list = mAnswerAdapter.getCurrentChapterAttList();
        if (!ArrayListUtils.isListEmpty(list)) {
            mAnswerViewPager.setCurrentItem(0);
            PracticeTopicEntity attachmentChapterVo = list.get(0);
            tvCurrentType.setText(attachmentChapterVo.getCNType());
            tvIndex.setText(String.valueOf(1));
            tvTotal.setText("/" + list.size());
        }
    }

    /**
     * Labels the answer page at index, shown one-based: index 2 of 5 topics reads 3 and /5.
     */
    private void upDataAnswerTitle(int index) {

        List<PracticeTopicEntity> list = mAnswerAdapter.getCurrentChapterAttList();
        if (!ArrayListUtils.isListEmpty(list)) {
            PracticeTopicEntity attachmentChapterVo = list.get(index);
            tvCurrentType.setText(attachmentChapterVo.getCNType());
            tvIndex.setText(String.valueOf(index + 1));
            tvTotal.setText("/" + list.size());
        }
    }


    @Override
    public void setPresenter(SelectHomeWorkContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is still attached to its activity.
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
    public void showError(int flag, String msg) {
        // Closes any loading dialog before showing msg as a short toast.
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void hideError() {
    }


    @OnClick({R.id.tv_data_from, R.id.tv_data_type, R.id.tv_data_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data_from:
                // The source tab needs no earlier choice, so it greys the previous tab before
                // checking its own state; the view check keeps it from greying itself.
                if (lastSelectText != null && lastSelectText != view) {//上次的显示关闭
                    lastSelectText.setTextColor(getResources().getColor(R.color.color_gray_AEAEAE));
                    lastSelectLine.setVisibility(View.GONE);
                }
                if (mSelectState == SELECT_STATE_FROM) {//本次来源显示的 下次消失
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
                    //保存最新显示的
                    lastSelectText = tvDataFrom;
                    lastSelectLine = v1;

                    mSelectState = SELECT_STATE_FROM;
                    recyclerViewType.setAdapter(mLeverOneAdapter);
                    recyclerViewType.setVisibility(View.VISIBLE);
                    hideDetailLayout();
                }
                break;
            case R.id.tv_data_type:
                if (mSelectState == SELECT_STATE_TYPE) {//状态关闭
                    tvDataType.setTextColor(getResources().getColor(R.color.color_gray_AEAEAE));
                    v2.setVisibility(View.INVISIBLE);

                    lastSelectText = null;
                    lastSelectLine = null;

                    mSelectState = SELECT_STATE_NONE;
                    recyclerViewType.setVisibility(View.GONE);
                    showDetailLayout();
                } else {//状态开启
                    // Types need a chosen source; without one, a toast is shown and the state
                    // stays as it was.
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
                    // Content needs a chosen type, and that choice is cleared whenever the source
                    // changes.
                    if (TextUtils.isEmpty(mLeverTwoKey)) {
                        ToastUtils.showShortToast(getContext(), "请选择分类");
                        return;
                    }
                    recyclerViewType.setAdapter(mLeverThreeAdapter);
                    recyclerViewType.setVisibility(View.VISIBLE);
                    hideDetailLayout();
                    if (lastSelectText != null && lastSelectText != view) {//上次的显示关闭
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
     * Shows only the two pagers; llAnswerInfo is shown by setPracticeData.
     */
    private void showDetailLayout() {
        viewPagerQuestions.setVisibility(View.VISIBLE);
        mAnswerViewPager.setVisibility(View.VISIBLE);
    }

    private void hideDetailLayout() {
        viewPagerQuestions.setVisibility(View.GONE);
        mAnswerViewPager.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and detaches the tab click listeners, so no view field may be
        // used after this.
        unbinder.unbind();

        // Pauses, then releases, the player held by the singleton manager, so playback does not
        // outlive the view.
        NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
