/*
 * Shows the material being taught in the current class session: a cover image, the course name,
 * the first unit's name and an expandable list of that unit's chapters and sections. Requests go
 * out through the presenter's getResourceData on view creation, on pull-to-refresh, every 30
 * seconds while the fragment is started, and when a message switches the course. Each request is
 * answered by showClassingResource or showError. isRefreshing keeps one request in flight at a
 * time, and isRefreshPending reissues a request when the course id changed mid-flight. Messages
 * from the shared EMMsgManager also close the screen when class ends and open resource, sign-in
 * and classroom-activity screens. mPresenter and mOnClassingId must be set through setPresenter
 * and setInitData before onCreateView, because it calls refresh at once.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.RatioImageView;
import com.jalvolix.entity.enums.ActiveType;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.expandable.LevelExpandable0;
import com.jalvolix.entity.newstyle.expandable.LevelExpandableSon;
import com.jalvolix.entity.newstyle.resource.ClassingResourceEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSwitchEntity;
import com.jalvolix.entity.newstyle.resource.ResourceUnitEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.adapter.MaterialChapterAdapter;
import com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.MaterialDetailActivity;
import com.jalvolix.ui.module.image.ImageWatcherActivity;
import com.jalvolix.ui.modulestu.classisbegin.adapter.CurriculumAdapter;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive.ClassRoomActiveActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup.DialogueGroupActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.classresourcedetail.ClassResourceDetailActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass.SignInClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.VibratorUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassIsBeginFragment extends BaseFragment implements ClassIsBeginContract.View,
        SwipeRefreshLayout.OnRefreshListener, EMMsgManager.EMMsgListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private CurriculumAdapter mAdapter;
    Unbinder unbinder;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.riv_practice)
    RatioImageView ivPractice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    private ClassIsBeginContract.Presenter mPresenter;
    private String mOnClassingId;//上课ID

    /**
     * Course id sent with each request. onCreateView sets it to an empty string, SECTION and
     * COURSE messages replace it with their resourceIds, and a null from a message is stored as
     * "".
     */
    private String mCourseId;
    /**
     * True from the moment a request is sent until showClassingResource or showError runs; while
     * it is set, refresh returns without sending anything.
     */
    private boolean isRefreshing;
    /**
     * Set when the course changes while a request is outstanding, so its response is replaced by a
     * new request.
     */
    private boolean isRefreshPending;

    /**
     * The adapter was built on this list, so it is cleared and refilled in place followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private List<MultiItemEntity> itemEntityList;
    /**
     * First unit of the first course in the last response that had units; the chapter and section
     * click handlers, getResourceSwitchList and getChapterTitle all look chapters up in it.
     */
    private ResourceUnitEntity mCurrentUnit;

    /**
     * Polling subscription created by startRefresh and disposed by stopRefresh.
     */
    private Disposable timeObservable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_class_is_begin, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Registered here and removed in onDestroyView, so messages arrive only while the view
        // exists.
        EMMsgManager.getInstance().addEMMsgListener(this);
        mCourseId = "";
        initView(inflater);
        // This needs mPresenter to be set already, since refresh calls it directly.
        refresh();
        return mRootView;
    }

    private void initView(LayoutInflater inflater) {
        swipeRefresh.setOnRefreshListener(this);

        itemEntityList = new ArrayList<>();
        mAdapter = new CurriculumAdapter(itemEntityList);

        // A chapter click opens the material viewer on a one-entry list holding only that chapter.
        // A section click opens it on every section of the parent chapter, starting at the tapped
        // one.
        mAdapter.setOnChapterClickListener(new MaterialChapterAdapter.OnChapterClickListener() {
            @Override
            public void onExpandableClick(ResourceChapterEntity chapterEntity) {
                ArrayList<ResourceSwitchEntity> dataList = new ArrayList<>();
                ResourceSwitchEntity data = new ResourceSwitchEntity();
                data.setId(chapterEntity.getCourseId());
                data.setTitle(chapterEntity.getCourseName());
                dataList.add(data);
                //切换
                MaterialDetailActivity.start(getContext(), dataList, 0, mCurrentUnit.getCourseId(), data.getTitle());
            }

            @Override
            public void onExpandableSonClick(ResourceSectionEntity sectionEntity, int position) {
                ArrayList<ResourceSwitchEntity> data = getResourceSwitchList(sectionEntity.getParentId());
                //切换的当前postion
                int currentPosition = 0;
                // Example: the sections are A, B and C and B is tapped, so currentPosition becomes
                // 1; when no id matches it stays 0.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId().equals(sectionEntity.getCourseId())) {
                        currentPosition = i;
                        break;
                    }
                }
                MaterialDetailActivity.start(getContext(), data, currentPosition, mCurrentUnit.getCourseId(), getChapterTitle(sectionEntity.getParentId()));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // All chapters come in a single response, so a load-more request is ended at once
                // without fetching anything.
                mAdapter.loadMoreEnd();
                mAdapter.notifyDataSetChanged();
            }
        }, recyclerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh() {
        // Hides the swipe spinner and shows the dialog loader in its place; hideLoading clears
        // both.
        swipeRefresh.setRefreshing(false);
        showLoading();
        refresh();
    }

    private void refresh() {
        // Pull-to-refresh, the timer and onCreateView all land here, so an extra call made while a
        // request is running is dropped rather than queued.
        if(isRefreshing){
            return;
        }
        isRefreshing = true;
        mPresenter.getResourceData(UserInfoUtils.getToken(), mOnClassingId, mCourseId);
    }


    @Override
    public void showClassingResource(final ClassingResourceEntity entity) {
        // The flag is cleared before the pending check so that the reissued refresh below is not
        // blocked by its own guard.
        isRefreshing = false;
        if (isRefreshPending) {
            isRefreshPending = false;
            // This response was for the previous course id, so it is thrown away and a request
            // with the new id takes its place.
            refresh();
            return;
        }
        if (entity == null) {
            hideLoading();
            return;
        }
        if (ArrayListUtils.isListEmpty(entity.getCourseList())) {
            hideLoading();
            return;
        }
        // Only the first course in the response is shown, and further down only its first unit.
        ResourceEntity resourceEntity = entity.getCourseList().get(0);
        if (resourceEntity == null) {
            hideLoading();
            return;
        }
        // The list is cleared only after the response has passed validation; each early return
        // above leaves the previous chapters on screen.
        itemEntityList.clear();
        Glide.with(getActivity())
                .load(resourceEntity.getFilePath())
                .placeholder(R.mipmap.ic_practice)
                .into(ivPractice);
        // The click listener is set or cleared on every response, so a tap never opens an image
        // path left over from an earlier response.
        if (!TextUtils.isEmpty(resourceEntity.getFilePath())) {
            ivPractice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageWatcherActivity.start(getActivity(), resourceEntity.getFilePath());
                }
            });
        } else {
            ivPractice.setOnClickListener(null);
        }
        tvName.setText(resourceEntity.getCourseName());
        tvUnit.setText("");
        // If the course has no units, the list stays cleared and empty and the unit label is
        // hidden.
        if (ArrayListUtils.isListEmpty(resourceEntity.getSubList())) {
            tvUnit.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            hideLoading();
            return;
        }
        tvUnit.setVisibility(View.VISIBLE);

        mCurrentUnit = resourceEntity.getSubList().get(0);
        tvUnit.setText(mCurrentUnit.getCourseName());

        itemEntityList.addAll(getChapterToExpandable(mCurrentUnit.getSubList()));
        mAdapter.notifyDataSetChanged();
        hideLoading();
    }

    /**
     * Turns each chapter into a top-level expandable item and each of its sections into a child
     * item of type 1. Every section's parentId is set to its chapter's courseId, which is how
     * section clicks later find their chapter. Example: two chapters with 3 and 0 sections give 2
     * top-level items, the first holding 3 children; only the first chapter is marked with
     * setWasLoadSubList(true).
     */
    private List<MultiItemEntity> getChapterToExpandable(List<ResourceChapterEntity> chapterEntityList) {
        List<MultiItemEntity> entityList = new ArrayList<>();
        if (ArrayListUtils.isListEmpty(chapterEntityList)) {
            return entityList;
        }
        for (int i = 0; i < chapterEntityList.size(); i++) {
            LevelExpandable0<ResourceChapterEntity> expandableEntity = new LevelExpandable0<>();
            ResourceChapterEntity chapterEntity = chapterEntityList.get(i);
            expandableEntity.setTagData(chapterEntity);
            if (!ArrayListUtils.isListEmpty(chapterEntity.getSubList())) {
                chapterEntity.setWasLoadSubList(true);
                List<ResourceSectionEntity> subList = chapterEntity.getSubList();
                for (int j = 0; j < subList.size(); j++) {
                    ResourceSectionEntity sectionEntity = subList.get(j);
                    sectionEntity.setParentId(chapterEntity.getCourseId());
                    LevelExpandableSon<ResourceSectionEntity> levelExpandableSon = new LevelExpandableSon<ResourceSectionEntity>() {
                        @Override
                        public int getItemType() {
                            return 1;
                        }
                    };
                    levelExpandableSon.setTagData(sectionEntity);
                    expandableEntity.addSubItem(levelExpandableSon);
                }
            }
            entityList.add(expandableEntity);
        }
        return entityList;
    }

    /**
     * Looks up the chapter with this id in mCurrentUnit and returns its sections as id/title
     * pairs. A chapter with no sections gives a single pair for the chapter itself, and an unknown
     * id or a unit with no chapters gives an empty list.
     */
    private ArrayList<ResourceSwitchEntity> getResourceSwitchList(String chapterId) {
        ArrayList<ResourceSwitchEntity> dataList = new ArrayList<>();
        if (ArrayListUtils.isListEmpty(mCurrentUnit.getSubList())) {
            return dataList;
        }
        ResourceChapterEntity parentEntity = null;
        for (int i = 0; i < mCurrentUnit.getSubList().size(); i++) {
            ResourceChapterEntity entity = mCurrentUnit.getSubList().get(i);
            if (entity.getCourseId().equals(chapterId)) {
                parentEntity = entity;
                break;
            }
        }
        if (parentEntity == null) {
            return dataList;
        }
        if (ArrayListUtils.isListEmpty(parentEntity.getSubList())) {
            ResourceSwitchEntity data = new ResourceSwitchEntity();
            data.setId(parentEntity.getCourseId());
            data.setTitle(parentEntity.getCourseName());
            dataList.add(data);
            return dataList;
        }
        for (int i = 0; i < parentEntity.getSubList().size(); i++) {
            ResourceSwitchEntity data = new ResourceSwitchEntity();
            ResourceSectionEntity sectionEntity = parentEntity.getSubList().get(i);
            data.setId(sectionEntity.getCourseId());
            data.setTitle(sectionEntity.getCourseName());
            dataList.add(data);
        }
        return dataList;
    }

    /**
     * Returns the name of the chapter in mCurrentUnit with this id, or "" when none matches.
     */
    private String getChapterTitle(String chapterId) {
        if (ArrayListUtils.isListEmpty(mCurrentUnit.getSubList())) {
            return "";
        }
        for (int i = 0; i < mCurrentUnit.getSubList().size(); i++) {
            ResourceChapterEntity entity = mCurrentUnit.getSubList().get(i);
            if (entity.getCourseId().equals(chapterId)) {
                return entity.getCourseName();
            }
        }
        return "";
    }


    /**
     * The iv_more case has no action, so a tap on the more icon changes nothing.
     */
    @OnClick(R.id.iv_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                break;
        }
    }


    @Override
    public void onReLoadData() {
    }

    @Override
    public void hideError() {
    }

    @Override
    public void setPresenter(ClassIsBeginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * This session id goes with every request, and onMsgReceived drops messages that carry any
     * other session id.
     */
    @Override
    public void setInitData(String onClassingId) {
        mOnClassingId = onClassingId;

    }

    @Override
    public boolean isActive() {
        // The presenter's isActive check is true only while this fragment is attached.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        // Stops both the swipe spinner and the dialog loader, whichever one the refresh started.
        swipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        // Clears the in-flight flag and reissues a pending request, as showClassingResource does,
        // but the error below is still reported for the failed request.
        isRefreshing = false;
        hideLoading();
        if (isRefreshPending) {
            isRefreshPending = false;
            refresh();
        }
        // Code 63 shows the server's message as a short toast; every other code goes to
        // disposeFlag.
        if (errorCode == 63) {
            ToastUtils.showShortToast(getActivity(), errorMsg);
        } else {
            disposeFlag(errorCode, errorMsg);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Polling restarts on every onStart, and startRefresh disposes any old subscription first,
        // so repeated starts never leave two timers running.
        startRefresh();
    }

    private void startRefresh() {
        stopRefresh();
        // An initial delay of 0 makes the first tick fire at once, then one every 30 seconds, each
        // delivered on the main thread. Example: ticks at 0, 30 and 60 s; a tick that arrives
        // while a request is still running is dropped by refresh's guard.
        timeObservable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                refresh();
                            }
                        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling pauses whenever the fragment is not started.
        stopRefresh();
    }

    private void stopRefresh() {
        if (timeObservable != null) {
            timeObservable.dispose();
        }
    }

    /**
     * Runs its checks in order: null message, teacher role, a different session id, empty type. It
     * then dispatches on the type. RESOURCE and classroom-activity messages return true when they
     * are acted on; ignored ones and ENDCLASSING return false.
     */
    @Override
    public boolean onMsgReceived(EaseMoEntity data, boolean isBackground) {
        if (data == null) {
            return false;
        }
        // Messages whose role is the teacher type are ignored here.
        if (data.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())) {
            return false;
        }
        if (!mOnClassingId.equalsIgnoreCase(data.getOnClassingId())) {
            return false;
        }
        if (TextUtils.isEmpty(data.getType())) {
            return false;
        }
        if (data.getType().equalsIgnoreCase("ENDCLASSING")) {
            //下课了
            getActivity().finish();
            return false;
        } else if (data.getType().equalsIgnoreCase("SECTION") ||
                data.getType().equalsIgnoreCase("COURSE")) {
            // A course id equal to the current one needs no new request.
            if (mCourseId.equals(data.getResourceIds())) {
                return false;
            }
            mCourseId = data.getResourceIds();
            if (mCourseId == null) {
                mCourseId = "";
            }
            //课程切换
            isRefreshPending = isRefreshing;
            // If a request is already running, this call returns at once and the pending flag set
            // just above makes the response handler resend it with the new id; otherwise it sends
            // directly.
            refresh();
        } else if (data.getType().equalsIgnoreCase("RESOURCE")) {
            // In the background, RESOURCE and ATTENDANCE messages report handled but open no
            // screen.
            if (isBackground) {
                return true;
            }
            // The screen is started from the topmost activity, so it appears over whatever the
            // student is viewing.
            Activity activity = ActivityConllector.getTopActivity();
            if (activity != null) {
                ClassResourceDetailActivity.start(activity, data.getResourceIds(),data.getResourcePushId());
            }
            return true;
        } else if (data.getType().equalsIgnoreCase("ATTENDANCE")) {
            //签到
            if (isBackground) {
                return true;
            }
            Activity activity = ActivityConllector.getTopActivity();
            if (activity != null) {
                SignInClassActivity.start(activity);
                return true;
            }
        }
        // Reached by SECTION and COURSE after their refresh, by ATTENDANCE when there is no top
        // activity, and by all other types; in the background every one of these counts as
        // handled.
        if (isBackground) {
            return true;
        }
        //课堂活动
        String type = data.getType();
        if (type.equalsIgnoreCase(ActiveType.QUESTION.typeString) ||
                type.equalsIgnoreCase(ActiveType.VOTE.typeString) ||
                type.equalsIgnoreCase(ActiveType.RUSH.typeString) ||
                type.equalsIgnoreCase(ActiveType.RANDOM.typeString) ||
                type.equalsIgnoreCase(ActiveType.SPECIFY.typeString) ||
                type.equalsIgnoreCase(ActiveType.P2MTALK.typeString) ||
                type.equalsIgnoreCase(ActiveType.P2PTALK_RADOM.typeString) ||
                type.equalsIgnoreCase(ActiveType.P2PTALK_FREE.typeString)) {
            // An activity-ended status returns false without vibrating or opening anything.
            if (data.getStatus().equalsIgnoreCase("END")) {
                //活动结束广播不做处理
                return false;
            }
            VibratorUtil.Vibrate(500);
            // The free one-to-one talk opens the dialogue group screen for a result with request
            // code 1001; every other activity type opens the classroom activity screen.
            if (type.equals(ActiveType.P2PTALK_FREE.typeString)) {
                DialogueGroupActivity.start(this, data.getOnClassingActiveId(), data.getStatus(), 1001);
            } else {
                // Both one-to-one talk types reach ClassRoomActiveActivity under the single
                // P2PTALK type string.
                if (ActiveType.P2PTALK_RADOM.typeString.equalsIgnoreCase(type) ||
                        ActiveType.P2PTALK_FREE.typeString.equalsIgnoreCase(type)) {
                    type = ActiveType.P2PTALK.typeString;
                }

                boolean isPlaying = false;
                if (type.equals(ActiveType.P2MTALK.typeString)) {
                    //因为所有学生都可以接受老师一对多讨论的邀请。但是能进入讨论的必须是老师再邀请函里选择的人才可以显示。
                    if (data.getMemberIds().contains(UserInfoUtils.getMemberId())) {
                        isPlaying = true;
                    }

                } else {
                    // Example: with no memberId in the message, every student plays; with one,
                    // only the student whose member id matches does.
                    isPlaying = TextUtils.isEmpty(data.getMemberId()) ||
                            data.getMemberId().equals(UserInfoUtils.getInstance().getMemberId());
                }
                // Always passes 0 and "" as the final two arguments.
                ClassRoomActiveActivity.start(getContext(), data.getOnClassingActiveId(), type, data.getTopicType(),
                        data.getCourseActiveTopicResultId(), data.getStatus(), isPlaying, 0, "");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The message listener and the timer are released before unbind clears the bound view
        // fields.
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
        stopRefresh();
        unbinder.unbind();
    }

}
