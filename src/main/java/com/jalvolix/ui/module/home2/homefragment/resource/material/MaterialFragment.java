/*
 * Shows a course's material as a collapsible three-column grid of units above an expandable list
 * of chapters and their sections. onCreateView builds both lists and asks the presenter for the
 * units of mCourseId. showUnitList then selects the first unit and requests its chapters.
 * showThirdLevelResource turns those chapters into expandable rows and caches them on the unit, so
 * onItemClick can reuse them without another request. Tapping a chapter or section opens
 * MaterialDetailActivity with that chapter's items and the index of the tapped one. setInitData
 * and setPresenter must run before onCreateView, because the first request reads mCourseId and
 * mPresenter.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material;

import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.GridSpacingItemDecoration;
import com.jalvolix.entity.newstyle.expandable.LevelExpandable0;
import com.jalvolix.entity.newstyle.expandable.LevelExpandableSon;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSubLevelEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;
import com.jalvolix.entity.newstyle.resource.ResourceUnitEntity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.adapter.MaterialChapterAdapter;
import com.jalvolix.ui.module.home2.homefragment.resource.material.adapter.MaterialUnitAdapter;
import com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.MaterialDetailActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WindowUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：资料列表界面
 */
public class MaterialFragment extends BaseFragment implements MaterialContract.View, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.v_shadow)
    View vShadow;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_chapter)
    LinearLayout llChapter;
    @BindView(R.id.recycler_view_chapter)
    RecyclerView mUnitRecycle;
    @BindView(R.id.view_shadow)
    View viewShadow;

    /**
     * Animation length in milliseconds for the arrow and grid animations, also passed to
     * RxJavaUtils.delay so the shadow hides after they finish.
     */
    private int animatorDuration = 300;
    /**
     * Only showSelectLayout and hideSelectLayout change this, and the ll_chapter click reads it to
     * decide which of the two to call.
     */
    private boolean isShowSelect = true;//默认展开
    /**
     * Highlights the row given to setSelectPosition and reports unit taps to onItemClick.
     */
    private MaterialUnitAdapter mUnitAdapter;
    /**
     * Backing list of mUnitAdapter; it is filled in place so the adapter keeps the same reference.
     */
    private List<ResourceUnitEntity> mUnitList;
    /**
     * Null until showUnitList receives a non-empty list; the click handlers, getResourceSwitchList
     * and getChapterTitle all dereference it.
     */
    private ResourceUnitEntity mCurrentUnit;
    private ResourceChapterEntity mCurrentChapter;
    private MaterialChapterAdapter materialDetailAdapter;
    /**
     * Backing list of materialDetailAdapter; it is cleared and refilled rather than replaced, for
     * the same reason as mUnitList.
     */
    private List<MultiItemEntity> materialDetailList;
    /**
     * The delayed shadow hides, cleared in onDestroyView so none runs on the unbound views.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_material,container,false);
        unbinder = ButterKnife.bind(this,mRootView);
        initView();
        // The dialog stays up across both requests: showUnitList closes it only when there are no
        // units, otherwise showThirdLevelResource or showError does.
        showLoading();
        // Needs mPresenter and mCourseId already set; the result arrives in showUnitList.
        mPresenter.loadResourceUnitList(UserInfoUtils.getToken(),mCourseId);
        return mRootView;
    }

    private void initView() {
        //单元列表,类似于章节列表
        mUnitList = new ArrayList<>();
        mUnitRecycle.setLayoutManager(new GridLayoutManager(getContext(),3));
        // 10dp gaps between cells and around the outer edges of the grid.
        mUnitRecycle.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .verticalSpacing(UIUtils.dip2px(getContext(),10))
                .horizontalSpacing(UIUtils.dip2px(getContext(),10))
                .includeEdge(true)
                .build());
        mUnitAdapter = new MaterialUnitAdapter(mUnitList);
        // The fragment itself handles unit taps, in onItemClick.
        mUnitAdapter.setOnItemClickListener(this);
        mUnitRecycle.setAdapter(mUnitAdapter);

        //资料列表，类似于小节列表
        materialDetailList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        materialDetailAdapter = new MaterialChapterAdapter(materialDetailList);
        materialDetailAdapter.setOnChapterClickListener(new MaterialChapterAdapter.OnChapterClickListener() {
            @Override
            public void onExpandableClick(ResourceChapterEntity materialEntity) {
                //没有二级章节的情况
                ArrayList<ResourceSwitchEntity> resourceSwitchEntities = new ArrayList<>();
                ResourceSwitchEntity resourceSwitchEntity = new ResourceSwitchEntity();
                resourceSwitchEntity.setId(materialEntity.getCourseId());
                resourceSwitchEntity.setTitle(materialEntity.getName());
                resourceSwitchEntities.add(resourceSwitchEntity);
                // The fourth argument is the selected unit's course id, not the chapter's.
                MaterialDetailActivity.start(getContext(),resourceSwitchEntities,0,mCurrentUnit.getCourseId(),resourceSwitchEntity.getTitle());
            }

            @Override
            public void onExpandableSonClick(ResourceSectionEntity materialEntity, int position) {
                // parentId was set on each section in getChapterToExpandable, so this finds every
                // section of the tapped section's chapter.
                ArrayList<ResourceSwitchEntity> resourceSwitchEntities = getResourceSwitchList(materialEntity.getParentId());
                // Stays 0 when no id matches; for sections with ids A, B and C, tapping B gives
                // index 1.
                int indexPosition = 0;
                for (int i = 0; i < resourceSwitchEntities.size(); i++) {
                    if(resourceSwitchEntities.get(i).getId().equals(materialEntity.getCourseId())){
                        indexPosition = i;
                        break;
                    }
                }
                MaterialDetailActivity.start(getContext(),resourceSwitchEntities,indexPosition,mCurrentUnit.getCourseId(),getChapterTitle(materialEntity.getParentId()));
            }
        });
        materialDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Every load-more request is ended at once, so the list never pages; all chapters
                // come from the single showThirdLevelResource response.
                materialDetailAdapter.loadMoreEnd();
                materialDetailAdapter.notifyDataSetChanged();
            }
        },recyclerView);
        recyclerView.setAdapter(materialDetailAdapter);
    }

    /**
     * 显示单元列表
     * @param unitList
     */
    @Override
    public void showUnitList(List<ResourceUnitEntity> unitList) {
        // With no units, the grid is collapsed and nothing more is loaded, so mCurrentUnit stays
        // null.
        if(ArrayListUtils.isListEmpty(unitList)){
            hideLoading();
            hideSelectLayout();
            // Added to mDisposables so onDestroyView can cancel the delayed hide.
            mDisposables.add(RxJavaUtils.delay(animatorDuration).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    viewShadow.setVisibility(View.GONE);
                }
            }));
            return;
        }
        mUnitList.addAll(unitList);
        // The first unit is highlighted, to match mCurrentUnit set below.
        mUnitAdapter.setSelectPosition(0);
        // Height is measured only once layout has run, so getHeight is real; the listener removes
        // itself so this runs once.
        mUnitRecycle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mUnitRecycle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Point point = WindowUtils.getScreenSize(getContext());
                //列表高度最多为屏幕高度的三分之一
                int maxHeight = point.y / 3;
                if(mUnitRecycle.getHeight() > maxHeight){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mUnitRecycle.getLayoutParams();
                    layoutParams.height = maxHeight;
                    mUnitRecycle.setLayoutParams(layoutParams);
                }
                // Collapse starts only after layout because hideSelectLayout slides the grid up by
                // getHeight(), which is 0 before layout.
                hideSelectLayout();
                //动画结束后再隐藏阴影
                mDisposables.add(RxJavaUtils.delay(animatorDuration).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        viewShadow.setVisibility(View.GONE);
                    }
                }));
            }
        });
        mUnitAdapter.notifyDataSetChanged();
        // The chapters of this first unit arrive in showThirdLevelResource.
        mCurrentUnit = mUnitList.get(0);
        tvChapter.setText(mCurrentUnit.getName());
        mPresenter.loadThirdLevelResource(UserInfoUtils.getToken(),mCurrentUnit.getCourseId());
    }

    /**
     * 点击事件
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mUnitList directly, since the adapter was built on that list.
        mUnitAdapter.setSelectPosition(position);
        mUnitAdapter.notifyDataSetChanged();

        mCurrentUnit = mUnitList.get(position);
        tvChapter.setText(mCurrentUnit.getName());
        // No cached chapters means a request. A unit whose chapter list came back empty is
        // therefore requested again on every selection.
        if(ArrayListUtils.isListEmpty(mCurrentUnit.getSubList())){
            showLoading();
            mPresenter.loadThirdLevelResource(UserInfoUtils.getToken(),mCurrentUnit.getCourseId());
        }else{
            // Cached chapters are rebuilt into rows with no request and no loading dialog.
            materialDetailList.clear();
            materialDetailList.addAll(getChapterToExpandable(mCurrentUnit.getSubList()));
            materialDetailAdapter.notifyDataSetChanged();
        }
        // The grid collapses after every selection.
        hideSelectLayout();
    }

    /**
     * 将ResourceChapterEntity的数据用MultiItemEntity实现，为了能有三级数据进行展开或者关闭的展示
     */
    private List<MultiItemEntity> getChapterToExpandable(List<ResourceChapterEntity> subList) {
        // Builds one LevelExpandable0 row per chapter, with its sections as sub-items. A null or
        // empty input gives an empty list.
        List<MultiItemEntity> mList = new ArrayList<>();
        if(ArrayListUtils.isListEmpty(subList)) return mList;
        for (int i = 0; i < subList.size(); i++) {
            LevelExpandable0<ResourceChapterEntity> levelExpandable0 = new LevelExpandable0<>();
            ResourceChapterEntity chapterEntity = subList.get(i);
            levelExpandable0.setTagData(chapterEntity);
            if(!ArrayListUtils.isListEmpty(chapterEntity.getSubList())){
                // Marks chapters that arrived with their sections already filled in.
                chapterEntity.setWasLoadSubList(true);
                List<ResourceSectionEntity> sectionEntities = chapterEntity.getSubList();
                for (int j = 0; j < sectionEntities.size(); j++) {
                    ResourceSectionEntity sectionEntity = sectionEntities.get(j);
                    // The section click handler, getResourceSwitchList and getChapterTitle all
                    // find a section's chapter through this parentId.
                    sectionEntity.setParentId(chapterEntity.getCourseId());
                    LevelExpandableSon<ResourceSectionEntity> levelExpandableSon = new LevelExpandableSon<ResourceSectionEntity>() {
                        @Override
                        public int getItemType() {
                            // Item type 1 marks section rows for the multi-type adapter.
                            return 1;
                        }
                    };
                    levelExpandableSon.setTagData(sectionEntity);
                    levelExpandable0.addSubItem(levelExpandableSon);//添加二级章节数据
                }
            }
            mList.add(levelExpandable0);//添加单元章节数据
        }
        return mList;
    }

    /**
     * 显示二级标题的资料
     * @param subLevelEntity
     */
    @Override
    public void showThirdLevelResource(ResourceSubLevelEntity subLevelEntity) {
        // Closes the dialog opened in onCreateView or onItemClick.
        hideLoading();
        materialDetailList.clear();
        List<ResourceChapterEntity> chapterEntityList = subLevelEntity.getCourseList();
        List<MultiItemEntity> chapterListToExpandable = getChapterToExpandable(chapterEntityList);
        materialDetailList.addAll(chapterListToExpandable);
        // Caching the chapters on the unit lets onItemClick skip the request next time, and gives
        // getResourceSwitchList and getChapterTitle their data.
        mCurrentUnit.setSubList(chapterEntityList);
        materialDetailAdapter.notifyDataSetChanged();
    }

    /**
     * 获取当前的标题的小节
     * @param parentId
     * @return
     */
    private ArrayList<ResourceSwitchEntity> getResourceSwitchList(String parentId) {
        // Builds the list the detail screen can switch through. It is empty if the unit has no
        // chapters or none matches parentId.
        ArrayList<ResourceSwitchEntity> resourceSwitchEntities = new ArrayList<>();
        if(ArrayListUtils.isListEmpty(mCurrentUnit.getSubList())){
            return resourceSwitchEntities;
        }
        ResourceChapterEntity chapterEntity = null;
        for (int i = 0; i < mCurrentUnit.getSubList().size(); i++) {
            if(mCurrentUnit.getSubList().get(i).getCourseId().equals(parentId)){
                chapterEntity = mCurrentUnit.getSubList().get(i);
                break;
            }
        }
        if(chapterEntity == null){
            return resourceSwitchEntities;
        }
        // A chapter without sections becomes a single entry for itself.
        if(ArrayListUtils.isListEmpty(chapterEntity.getSubList())){
            //一级标题只有一个数据
            ResourceSwitchEntity resourceSwitchEntity = new ResourceSwitchEntity();
            resourceSwitchEntity.setId(chapterEntity.getCourseId());
            resourceSwitchEntity.setTitle(chapterEntity.getName());
            resourceSwitchEntities.add(resourceSwitchEntity);
            return resourceSwitchEntities;
        }
        // Otherwise there is one entry per section, in list order, so the index found in
        // onExpandableSonClick lines up with this list.
        for (int i = 0; i < chapterEntity.getSubList().size(); i++) {
            ResourceSwitchEntity resourceSwitchEntity = new ResourceSwitchEntity();
            ResourceSectionEntity sectionEntity = chapterEntity.getSubList().get(i);
            resourceSwitchEntity.setId(sectionEntity.getCourseId());
            resourceSwitchEntity.setTitle(sectionEntity.getName());
            resourceSwitchEntities.add(resourceSwitchEntity);
        }
        return resourceSwitchEntities;
    }

    /**
     * Looks up the name of the chapter in the current unit whose courseId equals parentId, or an
     * empty title when none matches.
     */
    private String getChapterTitle(String parentId) {
        if(ArrayListUtils.isListEmpty(mCurrentUnit.getSubList())){
            return "";
        }
        for (int i = 0; i < mCurrentUnit.getSubList().size(); i++) {
            ResourceChapterEntity chapterEntity = mCurrentUnit.getSubList().get(i);
            if(chapterEntity.getCourseId().equals(parentId)){
                return chapterEntity.getName();
            }
        }
        return "";
    }


    @OnClick({R.id.v_shadow,R.id.ll_chapter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the shadow outside the grid always collapses it.
            case R.id.v_shadow:
                hideSelectLayout();
                break;
            case R.id.ll_chapter:
                // A tap on the header toggles the grid according to isShowSelect.
                if (isShowSelect) {
                    //列表展开，点击之后列表收起
                    hideSelectLayout();
                } else {
                    //列表收起，点击之后对列表进行展开
                    showSelectLayout();
                }
                break;
        }
    }

    private void showSelectLayout() {
        isShowSelect = true;
        // Rotation 0 and translationY 0 put the arrow and grid back in their laid-out positions.
        ObjectAnimator.ofFloat(ivIcon, "rotation", 0).setDuration(animatorDuration).start();
        ObjectAnimator.ofFloat(mUnitRecycle, "TranslationY", 0).setDuration(animatorDuration).start();
        // The shadow is shown so a tap outside the open grid can close it.
        vShadow.setVisibility(View.VISIBLE);
    }

    private void hideSelectLayout() {
        isShowSelect = false;
        // The arrow turns to -180 and the grid slides up by its own height, out of view.
        ObjectAnimator.ofFloat(ivIcon, "rotation", -180).setDuration(animatorDuration).start();
        ObjectAnimator.ofFloat(mUnitRecycle, "TranslationY", -mUnitRecycle.getHeight()).setDuration(animatorDuration).start();
        // The shadow disappears at once, while the slide animation is still running.
        vShadow.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MaterialContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading(false);
    }

    @Override
    public void hideLoading() {
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int code, String msg) {
        // An error from either request closes the loading dialog before disposeFlag runs.
        hideLoading();
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() cancels pending delays but keeps the container usable if the view is created
        // again, unlike dispose().
        mDisposables.clear();
        // Nulls every bound view field and removes the two click listeners.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {

    }

    /**
     * Set through setPresenter; used for both requests.
     */
    private MaterialContract.Presenter mPresenter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set through setInitData; read by the first request in onCreateView.
     */
    private String mCourseId;

    @Override
    public void setInitData(String courseId) {
        this.mCourseId = courseId;
    }
}
