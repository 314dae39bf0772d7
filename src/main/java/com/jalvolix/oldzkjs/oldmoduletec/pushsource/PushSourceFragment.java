/*
 * Lets the user pick resources from a grid and push them either to all members or to a chosen set.
 * Resources come from the hosting activity's Intent and are shown through PushSourceAdapter. Item
 * taps and the select-all row keep mSourceSelectIds in step with each entity's isselect flag. The
 * member target is held in mMemberId. It is "all" by default and after the middle button, or the
 * joined ids returned by SourceSelectMeActivity, whose avatars setFilePathView draws. The left
 * button checks both choices and passes them to the presenter, and showPushData closes the
 * activity on success.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.RoundImageView;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.cusview.NoTitileBaseDialog;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.selectmember.SourceSelectMeActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class PushSourceFragment extends BaseFragment implements PushSourceContract.View,SwipeRefreshLayout.OnRefreshListener
        ,BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle_left)
    TextView mLeftView;
    @BindView(R.id.toolbar_subtitle_middle)
    TextView mMiddleView;
    @BindView(R.id.toolbar_subtitle_right)
    TextView mRightView;
    @BindView(R.id.ac_pushsource_chooseview)
    LinearLayout mChooseView;
    @BindView(R.id.ac_pushsource_iconview)
    LinearLayout mImageListView;
    //选择全部图片
    @BindView(R.id.ac_pushsource_imageview)
    ImageView mImageView;
    @BindView(R.id.ac_pushsource_text)
    TextView mAllChooseView;
    @BindView(R.id.ac_pushsource_swipeview)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ac_pushsource_recycler)
    RecyclerView mRecyclerView;
    PushSourceAdapter mPushSourceAdapter;
    private Unbinder unbinder;
    /**
     * Avatar paths and member ids returned by the member picker. Both are replaced on every
     * result.
     */
    private List<String> mFilePaths;
    private List<String> mMemberIds;
    /**
     * Resource ids of the selected items, in tap order. It is kept parallel to the entities'
     * isselect "Y" flags.
     */
    private List<String> mSourceSelectIds;
    /**
     * null until the first sourceDataView call. After that it is "all", "" when the picker
     * returned no members, or a comma-joined id string.
     */
    private String mMemberId;
    GridLayoutManager mLayourManager;
    private PushSourceContract.Presenter mPresenter;
    private List<TeaResourseEntity> mResourceList;
    private String mResourceId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_pushresource_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Handles the member picker started by clickChooseMember. Both request and result code must be
     * 100. Any exception is printed and swallowed, for example a null path list failing in
     * setFilePathView after the avatar row is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 100&&resultCode==100) {
                mFilePaths = new ArrayList<>();
                mMemberIds = new ArrayList<>();
                mFilePaths = data.getStringArrayListExtra(Constant.RESOURSE_FILEPATH);
                mMemberIds = data.getStringArrayListExtra(Constant.RESOURSE_MEMBERID);
                // The joined string has its last character cut off. An empty or missing id list
                // stores "", which makes clickSureEvent show the no-student dialog instead of
                // pushing.
                if(mMemberIds != null&&!ArrayListUtils.isListEmpty(mMemberIds)){
                    String memberid = ArrayListUtils.listToString(mMemberIds, ",");
                    mMemberId = memberid.substring(0,memberid.length()-1);
                }else{
                    mMemberId = "";
                }
                setFilePathView(mFilePaths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once from onCreateView after ButterKnife has bound the fields, so every view used
     * here is non-null.
     */
    protected void initView() {
        mLeftView.setText(getString(R.string.public_sure));
        mMiddleView.setText(getString(R.string.str_teacher_83s));
        mRightView.setText(getString(R.string.str_teacher_70s));
        mResourceList = new ArrayList<>();
        mSourceSelectIds = new ArrayList<>();
        // The navigation icon closes the whole hosting activity, not just this fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        sourceDataView();
    }


    /**
     * Builds a four-column grid with a fresh adapter on every call, including each refresh, and
     * loads the list from the activity's Intent.
     */
    public void sourceDataView(){
        mLayourManager = new GridLayoutManager(getActivity(),4);
        mPushSourceAdapter = new PushSourceAdapter();
        mRecyclerView.setLayoutManager(mLayourManager);
        mRecyclerView.setAdapter(mPushSourceAdapter);
        mPushSourceAdapter.setOnItemChildClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        if(getActivity().getIntent()!=null){
            mResourceList = (List<TeaResourseEntity>) getActivity().getIntent().getSerializableExtra(Constant.RESOURSE);
        }
        // The mMemberId check that follows is true only on the first call, because every later
        // path sets it. A refresh therefore keeps the current member choice and its button
        // highlight.
        mSwipeRefreshLayout.setRefreshing(false);
        //设置全部选择
        if (mMemberId == null) {
            mMemberId = "all";
            mRightView.setBackgroundResource(R.mipmap.ic_btn_icon);
            mMiddleView.setBackgroundResource(R.mipmap.ic_toolbar_whiteicon);
            mMiddleView.setTextColor(getActivity().getResources().getColor(R.color.colorbule));
            mRightView.setTextColor(getActivity().getResources().getColor(R.color.colorwhite));
        }
        // A missing or empty extra leaves the new adapter with no items.
        if(mResourceList!=null&&!ArrayListUtils.isListEmpty(mResourceList)){
            mPushSourceAdapter.setNewData(mResourceList);
        }
    }

    /**
     * Draws the selected members' avatars in the row. Up to six paths get one 32dp round image
     * each. Longer lists show five single images, then one composite view holding four more.
     */
    public void setFilePathView(List<String> list){
        if(mImageListView!=null){
            mImageListView.removeAllViews();
        }
        // Example: 10 paths give images for indices 0 to 4 plus a composite of indices 5 to 8, and
        // index 9 is not shown.
        if(list.size()>6){
            for (int i = 0; i < 5; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(getActivity(),32),
                        ConvertUtils.dp2px(getActivity(),32));
                RoundImageView imageView = new RoundImageView(getActivity());
                // leftMargin is in raw pixels, while width and height are converted from dp.
                params.leftMargin=14;
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                Glide.with(getActivity()).load(list.get(i))
                        .error(R.mipmap.ic_default_avatar).into(imageView);

                mImageListView.addView(imageView);
            }

            // The inflation takes its layout params from the row's parent but is not attached
            // there. It is added to mImageListView below.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_imageview_view, (ViewGroup) mImageListView.getParent(),false);
            RoundImageView roundImageView=(RoundImageView) view.findViewById(R.id.course_icons_s);
            RoundImageView roundImageView1=(RoundImageView) view.findViewById(R.id.course_icons_one);
            RoundImageView roundImageView2=(RoundImageView) view.findViewById(R.id.course_icons_two);
            RoundImageView roundImageView3=(RoundImageView) view.findViewById(R.id.course_icons_three);
            List<String> filepathlist = new ArrayList<>();
            List<RoundImageView> mImageviewlist = new ArrayList<>();
            mImageviewlist.add(roundImageView);
            mImageviewlist.add(roundImageView1);
            mImageviewlist.add(roundImageView2);
            mImageviewlist.add(roundImageView3);
            // Paths for the four composite slots. With 9 or more entries they are 5 to 8. With
            // exactly 8 they are 5, 6, 7, then 0. With 7 entries they are 5, 6, then 1 and 0,
            // so earlier avatars repeat.
            if(list.size()>=9){
                for(int i=5;i<9;i++){
                    filepathlist.add(list.get(i));
                }
            }else{
                if(list.size()>=8&&list.size()<9){
                    for(int i=5;i<9;i++){
                        if(i==8){
                            filepathlist.add(list.get(0));
                        }else{
                            filepathlist.add(list.get(i));
                        }
                    }
                }else{
                    for(int i=5;i<9;i++){
                        if(i==8){
                            filepathlist.add(list.get(0));
                        }else if(i==7){
                            filepathlist.add(list.get(1));
                        }else{
                            filepathlist.add(list.get(i));
                        }
                    }
                }
            }
            // filepathlist always holds exactly four paths here, matching the four slots by index.
            for(int i=0;i<filepathlist.size();i++){
                Glide.with(getActivity()).load(filepathlist.get(i)).error(R.mipmap.ic_default_avatar).into(mImageviewlist.get(i));
            }
            mImageListView.addView(view);
        }else {
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(getActivity(),32),
                        ConvertUtils.dp2px(getActivity(),32));
                RoundImageView imageView = new RoundImageView(getActivity());
                params.leftMargin=14;
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                Glide.with(getActivity()).load(list.get(i))
                        .error(R.mipmap.ic_default_avatar).into(imageView);

                mImageListView.addView(imageView);
            }
        }
    }

    @Override
    public void showData(TeaResourseEntity entity) {
        try {
            mSwipeRefreshLayout.setRefreshing(false);
            mPushSourceAdapter.setNewData(entity.getResourceList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPushData(TeaResourseEntity entity) {
        if(entity!=null){
            ToastUtils.showShortToast(getActivity(),"推送成功");
            getActivity().finish();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads from the Intent rather than the presenter, keeps the member choice,
        // and turns the spinner off again at once.
        mSwipeRefreshLayout.setRefreshing(true);
        sourceDataView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            TeaResourseEntity  mEntity = (TeaResourseEntity) adapter.getData().get(position);
            String departId = mEntity.getResourceId();
            if(!StringUtils.isEmpty(departId) && !mSourceSelectIds.contains(departId)){
                mEntity.setIsselect("Y");
                mSourceSelectIds.add(departId);
                // Example: with 3 items and 2 already selected, selecting the third makes size 3 ≥
                // 3, so the row switches to the "cancel all" state.
                if(mSourceSelectIds.size()>=adapter.getData().size()){
                    mImageView.setImageResource(R.mipmap.ic_resourse_choose);
                    mAllChooseView.setText(getString(R.string.public_all_cancle));
                }
            }else {
                mSourceSelectIds.remove(departId);
                mEntity.setIsselect("N");
                mImageView.setImageResource(R.mipmap.ic_round_iconroun);
                mAllChooseView.setText(getString(R.string.public_all_choose));
            }
            mPushSourceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * If fewer ids are selected than there are items, every item is selected, otherwise everything
     * is cleared. With an empty grid, 0 < 0 is false, so it clears.
     */
    @OnClick(R.id.ac_pushsource_chooseview)
    public void clickAllItemEvent() {
        //全部的数量大于的话
        if (mSourceSelectIds.size() < mPushSourceAdapter.getData().size()) {
            mImageView.setImageResource(R.mipmap.ic_resourse_choose);
            mAllChooseView.setText(getString(R.string.public_all_cancle));
            selectIsAllClcik(true);
        }else{
            selectIsAllClcik(false);
            mAllChooseView.setText(getString(R.string.public_all_choose));
            mImageView.setImageResource(R.mipmap.ic_round_iconroun);
        }
    }

    /**
     * Needs at least one selected resource and a non-empty mMemberId. Otherwise it shows a toast
     * or the no-student dialog. Resource ids are joined with "," and the last character is cut
     * off, as in onActivityResult.
     */
    @OnClick(R.id.toolbar_subtitle_left)
    public void clickSureEvent(){
        if(mSourceSelectIds!=null&&!ArrayListUtils.isListEmpty(mSourceSelectIds)){
            if(StringUtils.isEmpty(mMemberId)){
                NoTitileBaseDialog baseDialog = new NoTitileBaseDialog();
                baseDialog.setBaseTitle(getString(R.string.reasource_noselect_student));
                baseDialog.show(getFragmentManager(),"notitle");
            }else{
                String id = ArrayListUtils.listToString(mSourceSelectIds, ",");
                String resourceId = id.substring(0, id.length() - 1);
                // "all" is sent as an empty memberIds, and mMemberId keeps "all" afterwards.
                String memberIds = mMemberId;
                if(memberIds.equalsIgnoreCase("all")){
                    memberIds = "";
                }
                mPresenter.requestPushData(UserInfoUtils.getToken(),resourceId,memberIds);
            }
        }else{
            ToastUtils.showShortToast(getActivity(),getString(R.string.reasource_noselect_resource));
        }
    }

    /**
     * Highlights the right button and opens the member picker. Request code 100 is the one
     * onActivityResult expects.
     */
    @OnClick(R.id.toolbar_subtitle_right)
    public void clickChooseMember(){
        mRightView.setBackgroundResource(R.mipmap.ic_toolbar_whiteicon);
        mMiddleView.setBackgroundResource(R.mipmap.ic_btn_icon);
        mRightView.setTextColor(getActivity().getResources().getColor(R.color.colorbule));
        mMiddleView.setTextColor(getActivity().getResources().getColor(R.color.colorwhite));
        Intent intent = new Intent(getActivity(), SourceSelectMeActivity.class);
        startActivityForResult(intent,100);
    }

    /**
     * Switches the target back to all members. It discards the picked avatars but leaves
     * mMemberIds and mFilePaths as they were.
     */
    @OnClick(R.id.toolbar_subtitle_middle)
    public void clickAllMember(){
        mMemberId = "all";
        if(mImageListView!=null){
            mImageListView.removeAllViews();
        }
        mRightView.setBackgroundResource(R.mipmap.ic_btn_icon);
        mMiddleView.setBackgroundResource(R.mipmap.ic_toolbar_whiteicon);
        mMiddleView.setTextColor(getActivity().getResources().getColor(R.color.colorbule));
        mRightView.setTextColor(getActivity().getResources().getColor(R.color.colorwhite));
    }

    /**
     * Rebuilds mSourceSelectIds from scratch. When selecting, it adds every item's id as it
     * stands, without the empty and duplicate checks of onItemChildClick. When clearing, the list
     * is simply left empty and every item is marked "N".
     */
    private void selectIsAllClcik(boolean selecrall){
        try{
            String classid ;
            if(!ArrayListUtils.isListEmpty(mSourceSelectIds)){
                mSourceSelectIds.clear();
            }
            for(int i = 0;i<mPushSourceAdapter.getData().size();i++){
                if(selecrall){
                    mPushSourceAdapter.getData().get(i).setIsselect("Y");
                    classid = mPushSourceAdapter.getData().get(i).getResourceId();
                    mSourceSelectIds.add(classid);
                }else{
                    mPushSourceAdapter.getData().get(i).setIsselect("N");
                }
            }
            mPushSourceAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(PushSourceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Reports whether the fragment is attached, so a presenter can check it before calling back.
     */
    @Override
    public boolean isActive() {
        return isAdded();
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
     * Reloading goes through onRefresh, so it rereads the Intent and does not call the presenter.
     */
    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
