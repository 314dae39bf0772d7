/*
 * Shows the activities of the current class session in a three-column grid, with pull-to-refresh
 * and paged load-more, and reacts to pushed class messages. onCreateView binds views, registers
 * with EMMsgManager, builds the adapter in initView and calls onRefresh to request page 1.
 * showActiveList replaces or appends entries, and showError rolls back the page counter after a
 * failed load-more. A tap opens a screen chosen by the item's submit state, status and type.
 * Incoming messages can end the class, open resource or sign-in screens, or refresh the list and
 * open a new activity. setPresenter must run before onCreateView, because onRefresh uses
 * mPresenter at once.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.CusLoadMoreView;
import com.jalvolix.cusview.decoration.GridSpacingItemDecoration;
import com.jalvolix.cusview.dialog.EndClassDialog;
import com.jalvolix.entity.enums.ActiveType;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.OnClassingActiveEntity;
import com.jalvolix.entity.newstyle.OnClassingActiveListEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.adapter.ClassRoomActiveAdapter;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass.AskQuestionInClassActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive.ClassRoomActiveActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup.DialogueGroupActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade.P2MTalkGradeActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.P2PTalkGradeActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.ResourceListActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.classresourcedetail.ClassResourceDetailActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass.SignInClassActivity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.VibratorUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassInteractionFragment extends BaseFragment implements ClassInteractionContract.View, EMMsgManager.EMMsgListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both status strings are compared against item and message statuses. END is also passed as
     * the state when a submitted item is reopened.
     */
    public static final String ACTIVE_STATE_HANDING = "HANDING";
    public static final String ACTIVE_STATE_END = "END";
    @BindView(R.id.tv_ask_questions)
    TextView tvAskQuestions;
    @BindView(R.id.tv_push_resources)
    TextView tvPushResources;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private ClassInteractionContract.Presenter mPresenter;
    private ClassRoomActiveAdapter mActiveAdapter;
    /**
     * The same list instance is given to the adapter, so showActiveList changes it in place and
     * then notifies. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<OnClassingActiveEntity> mActiveList;
    /**
     * Read once in initView. onMsgReceived calls equalsIgnoreCase on it, so it must not be null.
     */
    private String mOnClassingId;
    /**
     * After a refresh mPage is 1 and each load-more adds one. For example, refresh followed by two
     * load-mores asks for pages 1, 2 and 3, each of up to mPageSize items.
     */
    private int mPage;//分页
    private int mPageSize = 18;//分页每页数量

    public ClassInteractionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_interaction, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // The listener is registered before the first load and removed either in onDestroyView or
        // when an end-of-class message arrives.
        EMMsgManager.getInstance().addEMMsgListener(this);
        setFragmentFirstLoad(false);
        initView(inflater);
        // The first page is requested as soon as the view exists, without waiting for a swipe.
        onRefresh();
        return mRootView;
    }

    private void initView(LayoutInflater inflater) {
        mOnClassingId = UserInfoUtils.getOnClassingId();
        swipeRefresh.setOnRefreshListener(this);
        mActiveList = new ArrayList<>();
        // Three columns, with spacing of 10 dip converted to pixels for the current screen.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(GridSpacingItemDecoration
                .newBuilder()
                .spacing(UIUtils.dip2px(getContext(), 10)).build());
        mActiveAdapter = new ClassRoomActiveAdapter(mActiveList);
        mActiveAdapter.setOnItemClickListener(this);
        // The load-more trigger is tied to recyclerView's scrolling and calls onLoadMoreRequested.
        mActiveAdapter.setOnLoadMoreListener(this, recyclerView);

        // The adapter shows this view when mActiveList is empty. It is inflated without a parent
        // because the adapter places it.
        View view = inflater.inflate(R.layout.layout_base_recycle_empty, null);
        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无活动");
        tvEmpty.setTextSize(16);
        tvEmpty.setTextColor(getResources().getColor(R.color.color_gray_D6D6D6));
        tvEmpty.setPadding(0, 0, 0, 0);
        mActiveAdapter.setEmptyView(view);

        CusLoadMoreView cusLoadMoreView = new CusLoadMoreView();
        cusLoadMoreView.setPaddingBottom(0);
        cusLoadMoreView.setLoadMoreEndText("已经全部加载完毕");
        mActiveAdapter.setLoadMoreView(cusLoadMoreView);
        recyclerView.setAdapter(mActiveAdapter);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is turned off at once and the fragment's own loading indicator is
        // shown instead. Resetting mPage to 1 makes showActiveList replace the list when the
        // answer comes.
        swipeRefresh.setRefreshing(false);
        showLoading();
        mPage = 1;
        mPresenter.loadActiveList(UserInfoUtils.getToken(), mOnClassingId, mPage, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so that showActiveList appends the result.
        // showError undoes the step if the request fails.
        mPage++;
        mPresenter.loadActiveList(UserInfoUtils.getToken(), mOnClassingId, mPage, mPageSize);
    }

    @Override
    public void setPresenter(ClassInteractionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // isFragmentFistLoad chooses between the full-fragment loading view and the dialog-style
        // indicator. hideLoading and showError use the same test, so they hide the matching
        // indicator.
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        } else {
            showFragmentDialogLoading();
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
    public void showError(int code, String errorMsg) {
        hideLoading();
        // Only a failed load-more is rolled back. For example, if mPage went from 2 to 3 and the
        // request failed, it returns to 2, so the next load-more asks for page 3 again. mPage
        // never drops below 1.
        if (mActiveAdapter.isLoading()) {
            if (mPage > 1) {
                mPage--;
            }
            mActiveAdapter.loadMoreFail();
        }
        // The full error view is shown only in first-load mode. The code and message are always
        // passed on to disposeFlag.
        if (isFragmentFistLoad()) {
            showFragmentError(code, errorMsg);
        }
        disposeFlag(code, errorMsg);
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }

    @Override
    public void showActiveList(OnClassingActiveListEntity entity) {
        hideLoading();
        // A null entity only hides loading and leaves the list and load-more state as they were.
        if (entity == null) {
            return;
        }
        // Page 1 replaces the list and later pages append. For example, a refresh returning 18
        // items followed by page 2 returning 7 leaves 25 items. If page 2 reports no next page,
        // loadMoreEnd stops further load-more requests.
        if (mPage == 1) {
            mActiveList.clear();
        }
        mActiveList.addAll(entity.getActiveList());
        if (entity.hasNextPage()) {
            mActiveAdapter.loadMoreComplete();
        } else {
            mActiveAdapter.loadMoreEnd();
        }
        // The whole list may have changed, so every item is rebound rather than only the new
        // range.
        mActiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No header is added to the adapter, so the clicked position indexes mActiveList directly.
        OnClassingActiveEntity entity = mActiveList.get(position);
        // The checks run in this order: submitted items by type, then ended items, then debate
        // items without a group, then everything else as in progress. For example, an unsubmitted
        // P2PTALK item in HANDING with no discussGroupId opens DialogueGroupActivity. Once it has
        // a group id, it opens ClassRoomActiveActivity with that group id.
        if (BooleanType.isTrue(entity.getIsSubmit())) {//已经提交了 ==》评分of自己的固定块view
            if (entity.getType().equalsIgnoreCase(ActiveType.P2MTALK.getTypeString())) {//是否是讨论课
                P2MTalkGradeActivity.start(getContext(), entity.getOnClassingActiveId());
            } else if (entity.getType().equalsIgnoreCase(ActiveType.P2PTALK.getTypeString())) {//是否是辩论课的分组讨论课
                P2PTalkGradeActivity.start(getContext(), entity.getOnClassingActiveId());
            } else {
                // Submitted items of other types reopen with ACTIVE_STATE_END whatever their own
                // status, and with an empty group id. isSelf counts as true only when it equals
                // BooleanType.IS_TRUE's string.
                ClassRoomActiveActivity.start(this, entity.getOnClassingActiveId(), entity.getType(), entity.getTopicType(), "",
                        ACTIVE_STATE_END, entity.getIsSelf().equals(BooleanType.IS_TRUE.typeString), (int)entity.getScore(), "", REQUEST_CODE_SUBMIT_ACTIVE);
            }
        } else if (!TextUtils.isEmpty(entity.getStatus()) && entity.getStatus().equals(ACTIVE_STATE_END)) {//活动状态是否结束
            if (entity.getType().equalsIgnoreCase(ActiveType.P2PTALK.typeString)) {//辩论课有二级列表(对话群组页面为第二级)
                // Ended debate items still go through the group page, passing the item's own
                // status.
                DialogueGroupActivity.start(this, entity.getOnClassingActiveId(), entity.getStatus(), REQUEST_CODE_JOIN_GROUP);
            } else {//否则可以直接打开页面获取结果
                ClassRoomActiveActivity.start(this, entity.getOnClassingActiveId(), entity.getType(), entity.getTopicType(), "",
                        entity.getStatus(), entity.getIsSelf().equals(BooleanType.IS_TRUE.typeString), (int)entity.getScore(), entity.getDiscussGroupId(), REQUEST_CODE_SUBMIT_ACTIVE);
            }
        } else if (entity.getType().equalsIgnoreCase(ActiveType.P2PTALK.typeString) && TextUtils.isEmpty(entity.getDiscussGroupId())) {
            DialogueGroupActivity.start(this, entity.getOnClassingActiveId(), entity.getStatus(), REQUEST_CODE_JOIN_GROUP);
        } else {//活动进行中
            ClassRoomActiveActivity.start(this, entity.getOnClassingActiveId(), entity.getType(), entity.getTopicType(), "",
                    entity.getStatus(), entity.getIsSelf().equals(BooleanType.IS_TRUE.typeString), (int)entity.getScore(), entity.getDiscussGroupId(), REQUEST_CODE_SUBMIT_ACTIVE);
        }

    }

    @OnClick({R.id.tv_ask_questions, R.id.tv_push_resources, R.id.tv_sign_in})
    public void onViewClicked(View view) {
        // The resource list receives the session id read afresh from UserInfoUtils, not the
        // mOnClassingId field.
        switch (view.getId()) {
            case R.id.tv_ask_questions:
                AskQuestionInClassActivity.start(getContext());
                break;
            case R.id.tv_push_resources:
                ResourceListActivity.start(getContext(), UserInfoUtils.getOnClassingId());
                break;
            case R.id.tv_sign_in:
                SignInClassActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either request code with RESULT_OK reloads page 1. Any other result leaves the list
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_JOIN_GROUP:
                    onRefresh();
                    break;
                case REQUEST_CODE_SUBMIT_ACTIVE:
                    onRefresh();
                    break;
            }
        }
    }

    /**
     * These request codes are passed to the launched screens and matched in onActivityResult.
     */
    private final int REQUEST_CODE_JOIN_GROUP = 1001;
    private final int REQUEST_CODE_SUBMIT_ACTIVE = 1002;

    /**
     * Returns true when it opened a screen for the message, or for an activity-type history
     * message. Otherwise it returns false.
     */
    @Override
    public boolean onMsgReceived(EaseMoEntity easeMoEntity, boolean isHistoryMsg) {
        // Messages with the teacher role are ignored. So are messages for another session or
        // without a type, compared case-insensitively with mOnClassingId.
        if (easeMoEntity == null || easeMoEntity.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())) {
            return false;
        }
        if (!mOnClassingId.equalsIgnoreCase(easeMoEntity.getOnClassingId()) || TextUtils.isEmpty(easeMoEntity.getType())) {
            return false;
        }
        String type = easeMoEntity.getType();
        if (type.equalsIgnoreCase("ENDCLASSING")) {//课程结束
            // The listener is removed before the dialog appears, so no further messages reach this
            // fragment. The host activity finishes only when the dialog's grade listener fires.
            EMMsgManager.getInstance().removeEMMsgListenerList(this);
            EndClassDialog endClassDialog = new EndClassDialog(getContext());
            endClassDialog.setOnGradeListener(new EndClassDialog.OnGradeListener() {
                @Override
                public void onGradeFinish() {
                    getActivity().finish();
                }
            });
            endClassDialog.show();
            return false;
        } else if (type.equalsIgnoreCase("SECTION")) {//切换章节

        } else if (type.equalsIgnoreCase("COURSE")) {//切换课程

        } else if (type.equalsIgnoreCase("RESOURCE")) {//推送资源
            // Only live resource pushes open the detail screen. If no activity is on top, the
            // application object is used as the context.
            if (!isHistoryMsg) {
                ContextWrapper topActivity = ActivityConllector.getTopActivity();
                topActivity = topActivity == null ? ZKYJApplication.mApp : topActivity;
                ClassResourceDetailActivity.start(topActivity, easeMoEntity
                        .getResourceIds(), easeMoEntity.getResourcePushId());
                return true;
            }
        } else if (easeMoEntity.getType().equalsIgnoreCase("ATTENDANCE")) {//签到
            // Only live sign-in messages open SignInClassActivity, and only when a top activity
            // exists to start it from.
            if (!isHistoryMsg) {
                Activity topActivity = ActivityConllector.getTopActivity();
                if (topActivity == null) {
                    return false;
                } else {
                    SignInClassActivity.start(topActivity);
                    return true;
                }
            }
        } else if (ActiveType.QUESTION.typeString.equalsIgnoreCase(type)
                || ActiveType.VOTE.typeString.equalsIgnoreCase(type)
                || ActiveType.RUSH.typeString.equalsIgnoreCase(type)
                || ActiveType.RANDOM.typeString.equalsIgnoreCase(type)
                || ActiveType.SPECIFY.typeString.equalsIgnoreCase(type)
                || ActiveType.P2MTALK.typeString.equalsIgnoreCase(type)
                || ActiveType.P2PTALK_RADOM.typeString.equalsIgnoreCase(type)
                || ActiveType.P2PTALK_FREE.typeString.equalsIgnoreCase(type)) {
            // Every activity-type message reloads page 1 first, including history. History
            // messages then return true without opening anything.
            onRefresh();
            if (isHistoryMsg) {
                return isHistoryMsg;
            }
            // An END or INVALID status, compared case-insensitively, refreshes the list but opens
            // no screen.
            if (ACTIVE_STATE_END.equalsIgnoreCase(easeMoEntity.getStatus())
                    || "INVALID".equalsIgnoreCase(easeMoEntity.getStatus())) {
                return false;
            } else {//提醒并跳转活动页面
                VibratorUtil.Vibrate(500);
                Activity topActivity = ActivityConllector.getTopActivity();
                if (topActivity == null) {
                    return false;
                } else if (type.equals(ActiveType.P2PTALK_FREE.typeString)) {//辩论课需先加入组讨论
                    DialogueGroupActivity.start(this, easeMoEntity.getOnClassingActiveId(), easeMoEntity.getStatus(), REQUEST_CODE_JOIN_GROUP);
                } else {
                    // Both debate variants are passed to the activity screen as the plain P2PTALK
                    // type.
                    if (ActiveType.P2PTALK_RADOM.typeString.equalsIgnoreCase(type) || ActiveType.P2PTALK_FREE.typeString.equalsIgnoreCase(type)) {
                        type = ActiveType.P2PTALK.typeString;
                    }
                    boolean isSelfAttribute;
                    // For P2MTALK, the user counts as self when their member id is contained in
                    // getMemberIds. For other types, an empty memberId counts as self, and
                    // otherwise it must equal the user's member id.
                    if (type.equals(ActiveType.P2MTALK.typeString)) {
                        isSelfAttribute = easeMoEntity.getMemberIds().contains(UserInfoUtils.getMemberId());
                    } else {
                        isSelfAttribute = TextUtils.isEmpty(easeMoEntity.getMemberId())
                                ? true : easeMoEntity.getMemberId().equals(UserInfoUtils.getInstance().getMemberId());
                    }
                    // A freshly pushed activity opens with score 0 and an empty group id, with the
                    // message's status and topic result id.
                    ClassRoomActiveActivity.start(this, easeMoEntity.getOnClassingActiveId(), type,
                            easeMoEntity.getTopicType(), easeMoEntity.getCourseActiveTopicResultId(), easeMoEntity.getStatus(),
                            isSelfAttribute, 0, "", REQUEST_CODE_SUBMIT_ACTIVE);
                }
                return true;
            }

        }
        // SECTION, COURSE, other types, and history RESOURCE or ATTENDANCE messages all end here.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields. Removing the listener afterwards stops messages from
        // reaching a fragment whose views are gone.
        unbinder.unbind();
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
    }

    @Override
    public void hideError() {
    }
}
