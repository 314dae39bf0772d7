/*
 * Lets the user pick resources from a four-column grid and choose recipients, then sends one push
 * request through the presenter. Resources come from a serialized list in the launching intent.
 * Selection is tracked twice, as an isselect flag on each entity and as resource ids in
 * mSourceSelectIds, and the item and select-all handlers keep the two in step. Recipients are
 * either everyone (mMemberId "all") or ids returned by SourceSelectMeActivity under request code
 * 100, whose avatar paths fill the header strip. Confirm joins the ids and calls requestPushData,
 * and a non-null reply in showPushData shows a toast and closes the screen.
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
import com.jalvolix.base.BaseActivity;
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

import javax.inject.Inject;

public class PushSourceActivity extends BaseActivity implements PushSourceContract.View,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle_right)
    TextView mRightView;
    @BindView(R.id.toolbar_subtitle_middle)
    TextView mMiddleView;
    @BindView(R.id.toolbar_subtitle_left)
    TextView mLeftView;
    @BindView(R.id.ac_pushsource_swipeview)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ac_pushsource_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_pushsource_iconview)
    LinearLayout mImageListView;
    @BindView(R.id.ac_pushsource_imageview)
    ImageView mImageView;
    @BindView(R.id.ac_pushsource_text)
    TextView mAllChooseView;
    @BindView(R.id.ac_pushsource_chooseview)
    LinearLayout mChooseView;
    GridLayoutManager mLayourManager;
    PushSourceAdapter mPushSourceAdapter;

    private Unbinder unbinder;
    /**
     * Resource entities read from the intent extra on each call to sourceDataView; may be null if
     * the extra is absent.
     */
    private List<TeaResourseEntity> mResourceList;
    private List<String> mMemberIds;
    /**
     * Resource ids of currently selected entities, in click order; read by the confirm button and
     * compared against the adapter size to drive the select-all toggle.
     */
    private List<String> mSourceSelectIds;

    @Inject
    PushSourcePresenter mPresenter;

    /**
     * Null until the first sourceDataView call sets it to "all". Afterwards it is "all", "" after
     * the picker returned no ids, or the joined ids from the picker.
     */
    private String mMemberId;
    private List<String> mFilePaths;
    private String mResourceId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pushresource_view);
        unbinder = ButterKnife.bind(this,this);
        // The presenter is constructed here with this activity as its view, so this field does not
        // depend on any injector.
        mPresenter = new PushSourcePresenter(this);
        setToolBar(R.id.toolbar,R.string.str_teacher_7s,0);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request code 100 matches startActivityForResult in clickChooseMember. The picker
            // must also return result code 100, or the result is ignored.
            if (requestCode==100 && resultCode==100){
                mFilePaths = new ArrayList();
                mMemberIds = new ArrayList<>();
                mFilePaths = data.getStringArrayListExtra(Constant.RESOURSE_FILEPATH);
                mMemberIds = data.getStringArrayListExtra(Constant.RESOURSE_MEMBERID);
                // An empty or missing id list leaves mMemberId as "", which makes confirm show the
                // no-student dialog rather than push to everyone.
                if (mMemberIds!=null &&!ArrayListUtils.isListEmpty(mMemberIds)){
                    String memberid = ArrayListUtils.listToString(mMemberIds,",");
                    // Drops the last character of the joined string before storing it as the
                    // member id.
                    mMemberId = memberid.substring(0,memberid.length()-1);
                }else{
                    mMemberId = "";
                }
                // A null data intent or a null path list throws inside this try, and the catch
                // only prints the trace, so the avatar strip keeps whatever it showed before.
                setFilePathView(mFilePaths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initView() {
        mLeftView.setText(getString(R.string.public_sure));
        mMiddleView.setText(getString(R.string.str_teacher_83s));
        mRightView.setText(getString(R.string.str_teacher_70s));
        mResourceList = new ArrayList<>();
        mSourceSelectIds = new ArrayList<>();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sourceDataView();
    }

    //设置资源列表
    public void sourceDataView() {
        // Recreated on every call, including each pull-to-refresh, so the adapter starts empty and
        // is only refilled below when the intent list is non-empty.
        mLayourManager = new GridLayoutManager(this, 4);
        mPushSourceAdapter = new PushSourceAdapter();
        mRecyclerView.setLayoutManager(mLayourManager);
        mRecyclerView.setAdapter(mPushSourceAdapter);
        mPushSourceAdapter.setOnItemChildClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The list is always re-read from the intent, so refresh reloads the same data rather than
        // fetching new data.
        if (getIntent()!=null){
            mResourceList = (List<TeaResourseEntity>)getIntent().getSerializableExtra(Constant.RESOURSE);
        }
        // Stops the spinner right after onRefresh started it, since loading from the intent is
        // synchronous.
        mSwipeRefreshLayout.setRefreshing(false);
        // Only the first call sees null, so the "all members" tab is highlighted by default. Later
        // refreshes keep the current recipient choice and tab styling.
        if (mMemberId == null) {
            mMemberId = "all";
            mRightView.setBackgroundResource(R.mipmap.ic_btn_icon);
            mMiddleView.setBackgroundResource(R.mipmap.ic_toolbar_whiteicon);
            mMiddleView.setTextColor(getResources().getColor(R.color.colorbule));
            mRightView.setTextColor(getResources().getColor(R.color.colorwhite));
        }

        if (mResourceList!=null &&!ArrayListUtils.isListEmpty(mResourceList)){
            mPushSourceAdapter.setNewData(mResourceList);
        }
    }


    //设置选中的学生头像列表
    public void setFilePathView(List<String> filepath){
        // Clears earlier avatars so repeated picker results replace the strip rather than append
        // to it.
        if (mImageListView!=null){
            mImageListView.removeAllViews();
        }
        // Up to six paths get one avatar each. Seven or more show the first five individually plus
        // a four-cell grid, so the strip never exceeds six slots.
        if (filepath.size() > 6){
            for (int i =0; i < 5; i++) {
                LinearLayout.LayoutParams layPara = new LinearLayout.LayoutParams(ConvertUtils.dp2px(this,32),
                        ConvertUtils.dp2px(this,32));
                RoundImageView mImageView = new RoundImageView(this);
                // Margin values on LayoutParams are raw pixels, so this 14 is not scaled like the
                // 32dp size above.
                layPara.leftMargin = 14;
                layPara.gravity = Gravity.CENTER;
                mImageView.setLayoutParams(layPara);
                Glide.with(this).load(filepath.get(i)).error(R.mipmap.ic_default_avatar).into(mImageView);
                mImageListView.addView(mImageView);
            }
            //其余头像以四宫格视图显示
            View gridChoose = LayoutInflater.from(this).inflate(R.layout.view_imageview_view,
                    (ViewGroup) mImageListView.getParent(), false);
            RoundImageView courseIconsS = (RoundImageView) gridChoose.findViewById(R.id.course_icons_s);
            RoundImageView courseIconsOne = (RoundImageView) gridChoose.findViewById(R.id.course_icons_one);
            RoundImageView courseIconsTwo = (RoundImageView) gridChoose.findViewById(R.id.course_icons_two);
            RoundImageView courseIconsThree = (RoundImageView) gridChoose.findViewById(R.id.course_icons_three);
            // Built to hold exactly four paths, one per grid cell in mImageviewlist, in the same
            // order.
            List<String> filepathlist = new ArrayList<>();
            List<RoundImageView> mImageviewlist = new ArrayList<>();
            mImageviewlist.add(courseIconsS);
            mImageviewlist.add(courseIconsOne);
            mImageviewlist.add(courseIconsTwo);
            mImageviewlist.add(courseIconsThree);
            // Grid cells: with 9 or more paths they show items 5–8. With exactly 8 they show 5,
            // 6, 7 and then item 0. Otherwise (7 paths) they show 5, 6, 1, 0, so all four cells
            // are always filled.
            if (filepath.size() >= 9){
                for (int i =5; i < 9; i++) {
                    filepathlist.add(filepath.get(i));
                }
            }else if (filepath.size() >= 8 && filepath.size() < 9){
                for (int i =5; i < 9; i++) {
                    if (i == 8){
                        filepathlist.add(filepath.get(0));
                    }else{
                        filepathlist.add(filepath.get(i));
                    }
                }
            }else{
                for (int i =5; i < 9; i++) {
                    if (i == 8){
                        filepathlist.add(filepath.get(0));
                    }else if (i== 7){
                        filepathlist.add(filepath.get(1));
                    }else{
                        filepathlist.add(filepath.get(i));
                    }
                }
            }
            // filepathlist always has four entries here, so the index stays within the four image
            // views.
            for (int i =0; i < filepathlist.size(); i++) {
                Glide.with(this).load(filepathlist.get(i)).error(R.mipmap.ic_default_avatar).into(mImageviewlist.get(i));
            }
            mImageListView.addView(gridChoose);

        }else {
            // With zero paths nothing is added and the strip stays empty.
            for (int i =0; i < filepath.size(); i++) {
                LinearLayout.LayoutParams layPara = new LinearLayout.LayoutParams(ConvertUtils.dp2px(this,32),
                        ConvertUtils.dp2px(this,32));
                RoundImageView mImageView = new RoundImageView(this);
                layPara.leftMargin = 14;
                layPara.gravity = Gravity.CENTER;
                mImageView.setLayoutParams(layPara);
                Glide.with(this).load(filepath.get(i)).error(R.mipmap.ic_default_avatar).into(mImageView);
                mImageListView.addView(mImageView);
            }
        }
    }

    @Override
    public void setPresenter(PushSourceContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Always reports active, so anything that checks before updating the view never skips it.
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(TeaResourseEntity entity) {
        try {
            // A null entity or other failure is caught, so the spinner may already be stopped
            // while the old data stays.
            mSwipeRefreshLayout.setRefreshing(false);
            mPushSourceAdapter.setNewData(entity.getResourceList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPushData(TeaResourseEntity entity) {
        // A null reply leaves the screen open with no message.
        if (entity!=null){
            ToastUtils.showShortToast(this,"推送成功");
            finish();
        }
    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void onRefresh() {
        // sourceDataView sets refreshing back to false almost at once.
        mSwipeRefreshLayout.setRefreshing(true);
        sourceDataView();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The clicked entity's isselect flag is flipped in place, so the adapter redraws from
            // the same objects after notifyDataSetChanged.
            TeaResourseEntity entity  = (TeaResourseEntity)adapter.getData().get(position);
            String departId = entity.getResourceId();
            // An item with an empty resource id always takes the deselect branch, so it can never
            // be selected by tapping. Any deselect also resets the select-all control, even if it
            // already showed "select all".
            if (StringUtils.isEmpty(departId) || mSourceSelectIds.contains(departId)){
                mSourceSelectIds.remove(departId);
                entity.setIsselect("N");
                mImageView.setImageResource(R.mipmap.ic_round_iconroun);
                mAllChooseView.setText(getString(R.string.public_all_choose));
            }else{
                entity.setIsselect("Y");
                mSourceSelectIds.add(departId);
                // Switches the control to "cancel all" once the count reaches the item total. For
                // example, with three items, selecting the third makes size 3 >= 3.
                if (mSourceSelectIds.size() >= adapter.getData().size()){
                    mImageView.setImageResource(R.mipmap.ic_resourse_choose);
                    mAllChooseView.setText(getString(R.string.public_all_cancle));
                }
            }
            mPushSourceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @OnClick(R.id.ac_pushsource_text)
    public void clickAllItemEvent(){
        // Compares counts only. Fewer selected ids than items selects everything; otherwise it
        // clears everything.
        if (mSourceSelectIds.size() < mPushSourceAdapter.getData().size()){
            mImageView.setImageResource(R.mipmap.ic_resourse_choose);
            mAllChooseView.setText(getString(R.string.public_all_cancle));
            // Rebuilds mSourceSelectIds from every entity, so the list ends up the same size as
            // the adapter data.
            selectIsAllClcik(true);
        }else{
            selectIsAllClcik(false);
            mAllChooseView.setText(getString(R.string.public_all_choose));
            mImageView.setImageResource(R.mipmap.ic_round_iconroun);
        }
    }

    @OnClick(R.id.toolbar_subtitle_left)
    public void clickSureEvent(){
        // Both a selected resource and a non-empty member choice are required before any request
        // is sent.
        if (mSourceSelectIds!=null && !ArrayListUtils.isListEmpty(mSourceSelectIds)){
            // Empty only after a picker result returned no member ids; the default "all" passes
            // this check.
            if (StringUtils.isEmpty(mMemberId)){
                NoTitileBaseDialog baseDialog = new NoTitileBaseDialog();
                baseDialog.setBaseTitle(getString(R.string.reasource_noselect_student));
                baseDialog.show(getSupportFragmentManager(),"notitle");
            }else{
                // Same trailing-character trim as in onActivityResult, giving the comma-joined
                // resource ids for the request.
                String id = ArrayListUtils.listToString(mSourceSelectIds,",");
                String resourceId = id.substring(0, id.length() - 1);
                // "all" is sent as an empty member id; mMemberId itself keeps "all".
                String memberId = mMemberId;
                if (memberId.equalsIgnoreCase("all")){
                    memberId = "";
                }
                mPresenter.requestPushData(UserInfoUtils.getToken(),resourceId,memberId);
            }
        }else{
            ToastUtils.showShortToast(this,getString(R.string.reasource_noselect_resource));
        }
    }

    @OnClick(R.id.toolbar_subtitle_middle)
    public void clickChooseMember(){
        mRightView.setBackgroundResource(R.mipmap.ic_toolbar_whiteicon);
        mMiddleView.setBackgroundResource(R.mipmap.ic_btn_icon);
        mRightView.setTextColor(getResources().getColor(R.color.colorbule));
        mMiddleView.setTextColor(getResources().getColor(R.color.colorwhite));
        Intent intent = new Intent(this,SourceSelectMeActivity.class);
        // Launches the member picker, whose result onActivityResult accepts only for request code
        // 100.
        startActivityForResult(intent,100);
    }

    @OnClick(R.id.toolbar_subtitle_right)
    public void clickAllMember(){
        // Switching back to everyone discards the picked ids and clears the avatar strip; the next
        // picker result replaces them again.
        mMemberId = "all";
        if (mImageListView!=null){
            mImageListView.removeAllViews();
        }
        mRightView.setBackgroundResource(R.mipmap.ic_btn_icon);
        mMiddleView.setBackgroundResource(R.mipmap.ic_toolbar_whiteicon);
        mMiddleView.setTextColor(getResources().getColor(R.color.colorbule));
        mRightView.setTextColor(getResources().getColor(R.color.colorwhite));
    }

    private void selectIsAllClcik(boolean selecrall) {
        try {
            // Always starts from an empty id list, so repeated select-all clicks never add an id
            // twice.
            if (!ArrayListUtils.isListEmpty(mSourceSelectIds)){
                mSourceSelectIds.clear();
            }
            // When selecting, each entity's id is added, including empty ones; when deselecting,
            // only the flags change because the list is already clear.
            for (int i =0; i < mPushSourceAdapter.getData().size(); i++) {
                if (selecrall){
                    mPushSourceAdapter.getData().get(i).setIsselect("Y");
                    String classid = mPushSourceAdapter.getData().get(i).getResourceId();
                    mSourceSelectIds.add(classid);
                }else {
                    mPushSourceAdapter.getData().get(i).setIsselect("N");
                }
            }
            mPushSourceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
