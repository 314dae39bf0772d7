/*
 * Shows a homework practice's chapters as a horizontal tab strip above a pager of per-chapter
 * pages. onCreateView binds the views, shows loading, and asks the presenter for page 1 with 10
 * items, using the ids held by the base class. The presenter answers through showHomeWorkData,
 * which builds both adapters on the first non-null result and schedules a one-time guide overlay.
 * Tapping a tab selects it and moves the pager to the same index. Reading results are ignored
 * here.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.cusview.EnableScrollViewPage;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.adapter.TecChapterAdapter;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.adapter.TecChapterPageAdapter;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TecHomeWorkPracticeDetailFragment extends TecPracticeDetailFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view_chapter)
    RecyclerView recyclerViewChapter;
    @BindView(R.id.view_page)
    EnableScrollViewPage viewPage;

    private List<ResourceChapterEntity> mChapterEntityList;
    private TecChapterPageAdapter pageAdapter;
    private TecChapterAdapter tecChapterAdapter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_tec_practice_detail, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        showLoading();
        // mPresenter comes from setPresenter in the base class; if it has not been set before
        // onCreateView runs, this call throws NullPointerException. onReLoadData repeats the same
        // request.
        mPresenter.loadHomeWorkData(UserInfoUtils.getToken(),
                mPracticePlanId, mPracticeId, mClassId, "", 1, 10);
        return mRootView;
    }

    @Override
    public void showReadingData(PracticeDetailEntity data) {

    }

    @Override
    public void showHomeWorkData(PracticeDetailEntity data) {
        hideLoading();
        // Clearing the first-load flag switches later showLoading and hideLoading calls from the
        // full-fragment loader to the dialog spinner, as decided in TecPracticeDetailFragment.
        if(isFragmentFistLoad())setFragmentFirstLoad(false);
        // A null result leaves the views unchanged, although loading has already been hidden and
        // the first-load flag cleared.
        if(data == null) {
            return;
        }
        mChapterEntityList = data.getPracticeChapterList();
        // Adapters are built only on the first non-null result. Later results reassign
        // mChapterEntityList, while the adapters built here keep the list they were given.
        if(pageAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(OrientationHelper.HORIZONTAL);
            recyclerViewChapter.setLayoutManager(manager);
            tecChapterAdapter = new TecChapterAdapter(mChapterEntityList);
            tecChapterAdapter.setOnItemClickListener(this);
            recyclerViewChapter.setAdapter(tecChapterAdapter);
            // Both adapters receive the same chapter list, so tab position n and pager page n
            // refer to the same chapter; onItemClick relies on that.
            pageAdapter = new TecChapterPageAdapter(
                    getChildFragmentManager(),
                    mChapterEntityList,
                    HomeWorkType.HomeWork.getTypeString(),
                    mClassId,
                    mPracticeId,
                    mPracticePlanId
            );
            viewPage.setAdapter(pageAdapter);
            // Waits one second, then calls showGuideView on the Android main thread, where adding
            // views to the window has to happen.
            Observable.just(1).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    showGuideView();
                }
            });

        }
    }

    /**
     * Adds a full-screen guide image over the activity's decor view. The "tec_homeWork_detail"
     * preference is checked first and set only after the overlay is added, so later calls return
     * immediately. The bottom margin equals the navigation bar height when a navigation bar
     * exists, so the image stops above it. Any exception, for example getActivity() returning null
     * after detach, is swallowed, and in that case the flag stays unset.
     */
    private void showGuideView() {
        try {
            if(SPUtils.getInstance().getBoolean("tec_homeWork_detail",false)) return;
            FrameLayout rootFrame = (FrameLayout) getActivity().getWindow().getDecorView();
            int navigation = BaseActivity.isHaveNavigationBar(getContext())?((BaseActivity)getActivity()).getNavigationBarHeight(getActivity()):0;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0,0,0,navigation);
            ImageView guideView = new ImageView(getContext());
            guideView.setLayoutParams(layoutParams);
            guideView.setScaleType(ImageView.ScaleType.FIT_XY);
            guideView.setImageResource(R.mipmap.guide_home_work);
            rootFrame.addView(guideView);
            // Tapping the overlay removes it from its parent; the parent check avoids a second
            // removal once it is already detached.
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });
            SPUtils.getInstance().put("tec_homeWork_detail",true);
        } catch (Exception e) {
        }
    }

    /**
     * 错误后请求的接口
     */
    @Override
    public void onReLoadData() {
        mPresenter.loadHomeWorkData(UserInfoUtils.getToken(),
                mPracticePlanId, mPracticeId, mClassId, "", 1, 10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The tab highlight and the pager page use the same position, which holds because both
     * adapters share one chapter list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        tecChapterAdapter.setSelectPosition(position);
        tecChapterAdapter.notifyDataSetChanged();
        viewPage.setCurrentItem(position);
    }
}
