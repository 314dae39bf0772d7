/*
 * Shows one chapter resource at a time in fl_chapter, with left and right arrows stepping through
 * mList. setInitData stores the list, position and unit course id, and onCreateView reads them
 * through initView, so it must be called before the view is created. Each switch creates or reuses
 * a cached ChapterDetailFragment, swaps it into the container with replace, then refreshes the
 * title and arrows. Touch results from the child pages arrive through onTouchResultListener and
 * show or hide the bottom option bar and the host toolbar, throttled by timestamps.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail.ActiveDetailActivity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.chilefragment.ChapterDetailFragment;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;

public class MaterialDetailFragment extends BaseFragment implements MaterialDetailContract.View {

    private MaterialDetailContract.Presenter mPresenter;

    /**
     * Must be non-null before onCreateView, because initView calls size on it.
     */
    private ArrayList<ResourceSwitchEntity> mList;

    /**
     * Starts as the clickIndex given to setInitData; the switch methods move it by one only while
     * it stays within 0..size-1.
     */
    private int mFragmentPosition;

    private String mUnitCourseId;

    /**
     * Released in onDestroyView; unbinding twice throws.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.fl_chapter)
    FrameLayout flChapter;

    //切换的Fragment
    private Fragment mCurrentFragment;

    /**
     * One slot per list item, filled lazily, so returning to an item reuses the same child
     * instance. The array stays null when the list is empty.
     */
    private ChapterDetailFragment[] chapterFragmentArray;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initView, which reads tvActivity, tvTitle and the arrows.
        mRootView=inflater.inflate(R.layout.fm_material_detail,container,false);
        unbinder= ButterKnife.bind(this,mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        //教师显示
        if (!UserInfoUtils.isTeacher()){
            tvActivity.setVisibility(View.GONE);
        }

        // With an empty list nothing is created, and the title and arrows keep their layout
        // defaults.
        if (mList.size()!=0){
            chapterFragmentArray=new ChapterDetailFragment[mList.size()];
            Fragment fragment = new ChapterDetailFragment();
            ((ChapterDetailFragment)fragment).setOnTouchResultListener(onTouchResultListener);
            Bundle bundle = new Bundle();
            // The selected item is handed to the child as a Serializable argument under
            // "bundle_entity".
            bundle.putSerializable("bundle_entity", mList.get(mFragmentPosition));
            fragment.setArguments(bundle);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // replace also drops any child already restored into the container; later switches
            // use replace as well.
            ft.replace(R.id.fl_chapter,fragment);
            ft.commit();
            mCurrentFragment = fragment;

            // Caching the first page at its position lets a later switch back to it reuse this
            // instance.
            chapterFragmentArray[mFragmentPosition] = (ChapterDetailFragment) fragment;
            upDataTitle(mFragmentPosition);
            upDataArrow(mFragmentPosition);
        }


    }
    /**
     * The position must be a valid index into mList.
     */
    private void upDataTitle(int position){
        ResourceSwitchEntity resourceSwitchEntity=mList.get(position);
        tvTitle.setText(resourceSwitchEntity.getTitle());
    }

    /**
     * Enables each arrow only when there is an item on that side. For a list of 3: position 0
     * gives left disabled and right enabled, position 2 gives left enabled and right disabled, and
     * position 1 enables both.
     */
    private void upDataArrow(int position){
        if (mList.size() == 0){
            ivArrowLeft.setImageResource(R.mipmap.ic_arrow_left_blue_un_enable_bold);
            ivArrowLeft.setEnabled(false);
            ivArrowRight.setImageResource(R.mipmap.ic_arrow_right_blue_un_enable_bold);
            ivArrowRight.setEnabled(false);
            return;
        }

        // Checked before the last-item branch, so a one-item list lands here and both arrows end
        // disabled.
        if (position == 0){
            ivArrowLeft.setImageResource(R.mipmap.ic_arrow_left_blue_un_enable_bold);
            ivArrowLeft.setEnabled(false);
            if (mList.size() > 1){
                ivArrowRight.setImageResource(R.mipmap.ic_arrow_right_blue_bold);
                ivArrowRight.setEnabled(true);
            } else {
                ivArrowRight.setImageResource(R.mipmap.ic_arrow_right_blue_un_enable_bold);
                ivArrowRight.setEnabled(false);
            }

        } else if (position == mList.size() -1){
            ivArrowLeft.setImageResource(R.mipmap.ic_arrow_left_blue_bold);
            ivArrowLeft.setEnabled(true);
            ivArrowRight.setImageResource(R.mipmap.ic_arrow_right_blue_un_enable_bold);
            ivArrowRight.setEnabled(false);
        }

        else {
            ivArrowLeft.setImageResource(R.mipmap.ic_arrow_left_blue_bold);
            ivArrowLeft.setEnabled(true);
            ivArrowRight.setImageResource(R.mipmap.ic_arrow_right_blue_bold);
            ivArrowRight.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_arrow_left, R.id.iv_arrow_right, R.id.tv_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left://左切
                switchLeftFragment();
                break;
            case R.id.iv_arrow_right://右切
                switchRightFragment();
                break;
            // Opens the activity screen for the stored unit course id.
            case R.id.tv_activity://活动
                ActiveDetailActivity.start(getContext(),mUnitCourseId);
                break;
        }
    }

    /**
     * The position is decremented before the cache lookup so the slot read is the new one.
     * Example: from 2 the position moves to 1, and an empty slot 1 gets a new child that is cached
     * there.
     */
    private void switchLeftFragment(){
        if (mFragmentPosition == 0)
        {
            return;
        }
        mFragmentPosition--;
        Fragment fragment;
        if (chapterFragmentArray[mFragmentPosition]!=null){
            fragment = chapterFragmentArray[mFragmentPosition];
        } else {
            fragment = new ChapterDetailFragment();
            ((ChapterDetailFragment)fragment).setOnTouchResultListener(onTouchResultListener);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_entity", mList.get(mFragmentPosition));
            fragment.setArguments(bundle);

            chapterFragmentArray[mFragmentPosition] = (ChapterDetailFragment) fragment;
        }

        switchFragment(fragment,mFragmentPosition);

    }

    private void switchRightFragment(){
        // Stops at the last item; with 3 items, position 2 returns without change. With an empty
        // list the bound is -1, so any position returns.
        if (mFragmentPosition >= mList.size() -1)
        {
            return;
        }
        mFragmentPosition++;
        Fragment fragment;
        if (chapterFragmentArray[mFragmentPosition]!=null){
            fragment = chapterFragmentArray[mFragmentPosition];
        } else {
            fragment = new ChapterDetailFragment();
            ((ChapterDetailFragment)fragment).setOnTouchResultListener(onTouchResultListener);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_entity", mList.get(mFragmentPosition));
            fragment.setArguments(bundle);

            chapterFragmentArray[mFragmentPosition] = (ChapterDetailFragment) fragment;
        }
        switchFragment(fragment,mFragmentPosition);
    }

    /**
     * replace removes the previous child from the child manager, but the cached reference in
     * chapterFragmentArray keeps it available for reuse. Title and arrows are refreshed only after
     * the swap is committed.
     */
    private void switchFragment(Fragment fragment,int position){
        if (fragment == null)
            return;
        getChildFragmentManager().beginTransaction().replace(R.id.fl_chapter,fragment).commit();
        mCurrentFragment = fragment;
        upDataTitle(position);
        upDataArrow(position);
    }

    @Override
    public void setPresenter(MaterialDetailContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    /**
     * The arguments are stored as given, and initView reads them when the view is created.
     */
    @Override
    public void setInitData(ArrayList<ResourceSwitchEntity> list,int clickIndex,String unitCourseId)
    {
        mList=list;
        mFragmentPosition=clickIndex;
        mUnitCourseId=unitCourseId;
    }

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is added to its activity.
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
    public void showError(int code,String msg) {
        // Loading is dismissed before the error code and message are passed to disposeFlag.
        hideLoading();
        disposeFlag(code,msg);
    }

    /**************************************滑动显示与隐藏控件********************************************/
    /**
     * 是否显示操作控件
     */
    private boolean isShowOption=true;

    /**
     * 动画时长
     */
    private int animatorDuration=300;

    /**
     * 显示操作控件
     */
    private void showOption() {
        // Marks the bar shown and slides llOption back to its resting position, along with
        // tvActivity for teachers.
        isShowOption=true;
        ObjectAnimator.ofFloat(llOption,"TranslationY",0).setDuration(animatorDuration).start();
        if (UserInfoUtils.isTeacher()){
            ObjectAnimator.ofFloat(tvActivity,"TranslationY",0).setDuration(animatorDuration).start();
        }
        if (getActivity()instanceof BaseActivity)
            ((MaterialDetailActivity)getActivity()).showToolbar();
        // Restores a 50 dp bottom margin so the chapter area ends above the option bar.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) flChapter.getLayoutParams();
        layoutParams.setMargins(0,0,0, UIUtils.dip2px(getContext(),50));
        flChapter.setLayoutParams(layoutParams);
    }

    /**
     * 隐藏操作控件
     */
    private void hideOption(){
        isShowOption=false;
        // Slides llOption down by its own height, and tvActivity moves by the same amount so the
        // two stay together.
        ObjectAnimator.ofFloat(llOption,"TranslationY",llOption.getHeight()).setDuration(animatorDuration).start();
        if (UserInfoUtils.isTeacher()){
            ObjectAnimator.ofFloat(tvActivity,"TranslationY",llOption.getHeight()).setDuration(animatorDuration).start();
        }
        // The toolbar is hidden only when the host really is MaterialDetailActivity.
        if (getActivity()instanceof MaterialDetailActivity)
            ((MaterialDetailActivity)getActivity()).hideToolbar();
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) flChapter.getLayoutParams();
        // A zero bottom margin lets the chapter area fill the space the bar leaves.
        layoutParams.setMargins(0,0,0, 0);
        flChapter.setLayoutParams(layoutParams);
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void hideError() {

    }

    private int lastAction;
    /**
     * Time of the last show or hide triggered by action 1 or 2; action 0 reads it but never
     * updates it.
     */
    private long mOptionChangeMillis;

    /**
     * Maps the child's action codes to option-bar changes. Example: action 1 shows the bar at
     * t=10000 ms. Action 2 at t=10600 is ignored because 600 < 1000, and action 0 at t=11500 is
     * ignored because 1500 < 2000. Action 0 at t=12100 toggles the bar.
     */
    private ChapterDetailFragment.OnTouchResultListener onTouchResultListener = new ChapterDetailFragment.OnTouchResultListener() {
        @Override
        public void onMutual(boolean isLeft,int action) {
            switch (action){
                case 0:
                    // Toggles the bar unless an automatic change happened within the last 2000 ms.
                    if (System.currentTimeMillis()-mOptionChangeMillis<2000){
                        return;
                    }
                    if (isShowOption){
                        hideOption();
                    }else {
                        showOption();
                    }
                    break;
                case 1:
                    // Ignored when isLeft is true; otherwise it only shows the bar, and it stamps
                    // the time only when it actually does so.
                    if (isLeft)
                        return;
                    lastAction = 1;
                    if (!isShowOption){
                        mOptionChangeMillis = System.currentTimeMillis();
                        showOption();
                    }
                    break;
                case 2:
                    // Hides the bar only if it is shown and at least 1000 ms have passed since the
                    // last automatic change.
                    if (System.currentTimeMillis()-mOptionChangeMillis<1000){
                        return;
                    }
                    lastAction = 2;
                    if (isShowOption){
                        mOptionChangeMillis = System.currentTimeMillis();
                        hideOption();
                    }
                    break;
                case 3:
                    lastAction = 3;
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and detaches their click listeners.
        unbinder.unbind();
    }
}
