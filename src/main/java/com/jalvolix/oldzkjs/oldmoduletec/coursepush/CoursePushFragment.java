/*
 * Lists a course's sections and sends a push for a chosen section, either without a member id or
 * to one member picked in CourseClassManActivity. Rows come either from a serialized course entity
 * in the launching intent or from the presenter through showData. A child click stores that row's
 * id, section and choice flag in fields, which the push request reads either at once or after the
 * picker returns a member id. Push controls are off while a request is pending.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.oldzkjs.entity.CourseSectionEntity;
import com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass.CourseClassManActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.clickutil.AntiShake;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CoursePushFragment extends BaseFragment implements CoursePushContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.main_error_view)
    ErrorLayout mErrorLayout;
    private Unbinder unbinder;
    @BindView(R.id.ac_pushcourse_cyclerview)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;
    CoursePushAdapter mCoursePushAdapter;
    private String mToken;
    private String mCourseId;
    private CoursePushContract.Presenter mPresenter;

    private String mIsDownLoad;
    CourseAttEntity mCourseAttEntity;

    private List<CourseSectionEntity> mCourseSectionList;
    List<CourseEntity> mCourseFileList;
    List<CourseAttEntity> mCourseVoList;

    /**
     * mIsContainTopic, mSection and mCourseAttRelId hold the values of the last clicked row. The
     * member push in onActivityResult sends whatever they held when the picker was opened.
     */
    private String mIsContainTopic="Y";
    private int mSection=0;
    private int mIndexPosition=0;
    private String mCourseAttRelId;
    private String mClassingId;

    private AntiShake mAntiShake;
    private boolean mIsSameCourse=false;
    private String mMemberId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_pushcourse_view,container,false);
        unbinder = ButterKnife.bind(this,rootView);
        mAntiShake=new AntiShake();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void initView() {

        // Extras are read only when the intent carries any; otherwise mCourseId and mClassingId
        // stay null.
        if (getActivity().getIntent().getExtras() != null) {
            mCourseId = getActivity().getIntent().getStringExtra("courseid");
            mClassingId = getActivity().getIntent().getStringExtra("classing_id");
        }
        mIsDownLoad = Constant.ISBLOOEAN;
        mCourseSectionList = new ArrayList<>();
        mCourseFileList = new ArrayList<>();
        mCourseVoList = new ArrayList<>();
        mCoursePushAdapter = new CoursePushAdapter();
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getActivity(), 20))
                .orientation(1)
                .includeEdge(true).build());
        mRecyclerView.setAdapter(mCoursePushAdapter);
        mCoursePushAdapter.setOnItemChildClickListener(this);
        // The token is read once here and reused by requestData, while the push calls read a fresh
        // token from UserInfoUtils.
        mToken = UserInfoUtils.getToken();
        mIsDownLoad = Constant.ISBLOOEAN;
        initData();
    }

    @Override
    public void setPresenter(CoursePushContract.Presenter presenter) {
        mPresenter = presenter;
    }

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
    public void showError(int type, String msg) {
        // Until a row is shown there are no push buttons to turn back on.
        if (!ArrayListUtils.isListEmpty(mCoursePushAdapter.getData())) {
            mCoursePushAdapter.setEnableEvent(true);
        }
    }

    @Override
    public void hideError() {

    }

    public void initData() {
        // Uses the same flag check as CoursePushAdapter: a matching value means the rows are built
        // from the coursevo intent extra instead of being requested from the presenter.
        if (mIsDownLoad.equalsIgnoreCase("ture")){
            mCourseAttEntity = (CourseAttEntity) getActivity().getIntent().getSerializableExtra("coursevo");
            List<CourseSectionEntity> sectionEntityList=new ArrayList<>();
            CourseSectionEntity entity=new CourseSectionEntity();
                // Each attachment becomes its own row, whose attList holds only that row, so the
                // adapter draws one thumbnail per row. For example, a coursevo with three
                // attachments gives three rows of one thumbnail each. The row's CourseAttRelId is
                // taken from the attachment's otherId.
                for (int i = 0; i <mCourseAttEntity.getCourseAttList().size() ; i++) {
                    List<CourseSectionEntity> attList=new ArrayList<>();
                    CourseAttEntity attEntity=(CourseAttEntity) mCourseAttEntity.getCourseAttList().get(i);
                    CourseSectionEntity sectionEntity=new CourseSectionEntity();
                    sectionEntity.setCourseAttRelId(attEntity.getOtherId());
                    sectionEntity.setTxtEn(attEntity.getTxtEn());
                    sectionEntity.setFilePath(attEntity.getFilePath());
                    sectionEntity.setType(attEntity.getType());
                    sectionEntity.setSection(attEntity.getSection());//段落节点

                    attList.add(sectionEntity);
                    sectionEntity.setAttList(attList);
                    sectionEntityList.add(sectionEntity);
                }
                entity.setSectionList(sectionEntityList);
                mCourseSectionList=entity.getSectionList();
                // Every row starts as "Y", the value that is later sent as the choice flag of a
                // push.
                for (int i = 0; i <entity.getSectionList().size() ; i++) {
                    mCourseSectionList.get(i).setIschose("Y");
                }
                mCoursePushAdapter.setNewData(mCourseSectionList);
        }else {
            mPresenter.requestData(mToken, mCourseId);
        }

    }

    @Override
    public void showData(CourseSectionEntity entity) {
        if (entity != null) {
            List<CourseSectionEntity> courseDetailsEntities = new ArrayList<>();
            // The entity's own list becomes both mCourseSectionList and the adapter data, so the
            // icon handler can edit rows through mCourseSectionList. A null entity leaves the list
            // unchanged.
            mCourseSectionList=entity.getSectionList();
            for (int i = 0; i <entity.getSectionList().size() ; i++) {
                mCourseSectionList.get(i).setIschose("Y");
            }
            mCoursePushAdapter.setNewData(mCourseSectionList);

        }
    }

    @Override
    public void showPushData(BaseEntity entity) {
        ToastUtils.showShortToast(getActivity(), "成功");
        // The controls come back on only after RxJavaUtils.delay(300) emits, not as soon as the
        // reply arrives.
        RxJavaUtils.delay(300).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                mCoursePushAdapter.setEnableEvent(true);

            }
        });


    }


    @Override
    public void onRefresh() {
        // Clears the rows on screen and then always calls requestData, even when the rows were
        // first built from the coursevo extra.
        try {
            if (!ArrayListUtils.isListEmpty(mCoursePushAdapter.getData())) {
                mCoursePushAdapter.getData().clear();
                mCoursePushAdapter.notifyDataSetChanged();
            }
            mPresenter.requestData(mToken, mCourseId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These three fields are set before the switch so that every branch, and the later push in
        // onActivityResult, sees this row's values.
        CourseSectionEntity entity=(CourseSectionEntity) adapter.getData().get(position);

        mCourseAttRelId=entity.getCourseAttRelId();
        mIsContainTopic= entity.getIschose();
        mSection=entity.getSection();//段落节点
        switch (view.getId()) {
            case R.id.item_coursepush_all:
                // The push buttons are disabled before the request is sent and turned back on
                // in showPushData or showError.
                if(!mAntiShake.check()){
                    mCoursePushAdapter.setEnableEvent(false);
                    //推送全班
                    mPresenter.requestPushData(UserInfoUtils.getToken(),UserInfoUtils.getOnClassingId(),
                            mCourseAttRelId,"",mIsContainTopic,mSection);
                }
                 break;
            case R.id.item_coursepush_specified:
                // Opens the member picker with request code 100. Nothing is pushed, and the
                // controls stay enabled, until onActivityResult handles the reply.
                Intent intent = new Intent(getActivity(), CourseClassManActivity.class);
                intent.putExtra("classing_id", mClassingId);
                startActivityForResult(intent,100);
                break;
            case R.id.item_coursepush_icon:
                // The flip uses the flag read before the switch, and every other row is then set
                // to "N", so at most one row stays "Y". For example, rows Y,Y,Y tapped at row 1
                // become N,N,N, and tapping row 1 again gives N,Y,N.
                if(!StringUtils.isEmpty(mIsContainTopic)&&mIsContainTopic.equals("Y")){
                    entity.setIschose("N");
                }else {
                    entity.setIschose("Y");
                }
                for (int i = 0; i <mCourseSectionList.size() ; i++) {
                    if(i!=position){
                        mCourseSectionList.get(i).setIschose("N");
                    }
                }
                mCoursePushAdapter.notifyDataSetChanged();

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100, and a reply without data is
        // ignored.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            //获取返回值
            mMemberId = data.getExtras().getString("memberid");
            // When StringUtils.isEmpty reports the id as empty, nothing is sent and the controls
            // are left as they were.
            if (!StringUtils.isEmpty(mMemberId)) {
                mCoursePushAdapter.setEnableEvent(false);
                // Unlike the push-all path, this push uses mClassingId from the launching intent
                // and the member id returned by the picker.
                mPresenter.requestPushData(UserInfoUtils.getToken(),mClassingId,
                        mCourseAttRelId,mMemberId,mIsContainTopic,mSection);
            }
        }

    }



    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
