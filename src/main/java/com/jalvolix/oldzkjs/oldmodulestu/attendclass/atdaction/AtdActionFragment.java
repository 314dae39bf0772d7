/*
 * Lists the class activities a student can join and opens the matching screen when one is tapped.
 * onCreateView binds views, builds a presenter, registers on the event bus and then loads. The
 * presenter calls back showData or showError on the main thread. Pull-to-refresh, the reload hook
 * and a bus message all go through onRefresh, which empties the list and requests again. The bus
 * registration and view bindings taken in onCreateView are released in onDestroyView.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.oldzkjs.entity.AttendClassEntity;
import com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer.GrabAnswerActivity;
import com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote.SurveyVoteActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AtdActionFragment extends BaseFragment implements
        AtdActionContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener{
    private Unbinder unbinder;
    @BindView(R.id.attend_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.attend_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.atten_noview)
    TextView mNoDataView;
    private AtdActionAdapter mAttendClassAdapter;
    private AtdActionContract.Presenter mPresenter;
    private String mCourseId;
    private String mClassingId;

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_attend, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        // The presenter is built directly with this fragment as its view. Its constructor fetches
        // the attend service from the application component.
        this.mPresenter = new AtdActionPresenter(this);
        // Registering before initView means a refresh event can arrive as soon as this view
        // exists. The matching unregister happens in onDestroyView, so each view pairs one
        // register with one unregister.
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    protected void initView() {
        try {
            // The ids come from the host activity's intent, the same extras the activity reads.
            // Without extras they stay null and are sent as null.
            if (getActivity().getIntent().getExtras() != null) {
                this.mCourseId = getActivity().getIntent().getStringExtra("classid");
                this.mClassingId = getActivity().getIntent().getStringExtra("classing_id");
            }
            this.mAttendClassAdapter = new AtdActionAdapter();
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.mRecyclerView.setAdapter(this.mAttendClassAdapter);
            this.mAttendClassAdapter.setOnItemChildClickListener(this);
            this.mSwipeRefreshLayout.setOnRefreshListener(this);
            this.mPresenter.requestData(UserInfoUtils.getToken(), this.mCourseId, this.mClassingId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * Stops the refresh spinner in every case. A null entity leaves the current visibility
     * unchanged. A null or empty activity list swaps the list for the no-data text; otherwise the
     * adapter takes the new list.
     */
    public void showData(AttendClassEntity baseEntity) {
        this.mSwipeRefreshLayout.setRefreshing(false);
        if (baseEntity != null) {
            if (ArrayListUtils.isListEmpty(baseEntity.getCourseActiveList())) {
                this.mNoDataView.setVisibility(View.VISIBLE);
                mNoDataView.setText(getString(R.string.warn_course_nodata));
                this.mRecyclerView.setVisibility(View.GONE);
            } else {
                this.mAttendClassAdapter.setNewData(baseEntity.getCourseActiveList());
                this.mRecyclerView.setVisibility(View.VISIBLE);
                this.mNoDataView.setVisibility(View.GONE);
            }
        }
    }

    public void showError(int flag, String msg) {
    }

    public void hideError() {
    }

    public void onRefresh() {
        // Calling setRefreshing(true) makes the spinner show when the refresh comes from the event
        // bus or the reload hook rather than a swipe.
        this.mSwipeRefreshLayout.setRefreshing(true);
        // The backing list is emptied in place and the adapter is notified at once.
        if (this.mAttendClassAdapter.getData() != null) {
            this.mAttendClassAdapter.getData().clear();
            this.mAttendClassAdapter.notifyDataSetChanged();
        }
        this.mPresenter.requestData(UserInfoUtils.getToken(), this.mCourseId, this.mClassingId);
    }

    /**
     * Runs on the main thread at priority 1, so it is delivered before lower-priority subscribers
     * of the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent messageEvent) {
        if (messageEvent != null && !messageEvent.isEmpty()) {
            switch (messageEvent.getMessage()) {
                // Only this message triggers a reload; all other messages are ignored.
                case "event_student_active":
                    onRefresh();
                    mAttendClassAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * The tapped row's entity supplies the ids for the next screen. Cancelled and not-yet-started
     * activities only show a toast. Status is compared ignoring case here, and a null status
     * throws. For any other status, the case-sensitive type switch picks the screen.
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AttendClassEntity attendClassEntity = (AttendClassEntity) adapter.getData().get(position);
        String title = attendClassEntity.getName();
        String type = attendClassEntity.getType();
        String isVote = attendClassEntity.getIsVote();
        String topicID = attendClassEntity.getTopicId();
        String activeResultId = attendClassEntity.getCourseActiveTopicRelId();
        String onClassingActiveId = attendClassEntity.getOnClassingActiveRelId();
        String activeId = attendClassEntity.getCourseActiveId();
        String status = attendClassEntity.getStatus();
        if (status.equalsIgnoreCase("INVALID")) {
            ToastUtils.showShortToast(getActivity(), "活动已取消");
        } else if (status.equalsIgnoreCase("NOTBEGIN")) {
            ToastUtils.showShortToast(getActivity(), "活动还没开始哦");
        } else {
            Intent intent;
            switch (type) {
                // Test activities open nothing from this list.
                case "TEST":
                    break;
                case "QUESTION":
                    intent = new Intent(getActivity(), SurveyVoteActivity.class);
                    intent.putExtra("classing_id", this.mClassingId);
                    intent.putExtra("courseid", this.mCourseId);
                    intent.putExtra("topic_id", topicID);
                    intent.putExtra("topic_name", title);
                    intent.putExtra("vote_status", status);
                    intent.putExtra("isvote_activeid", isVote);
                    intent.putExtra("course_active_resultid", activeResultId);
                    intent.putExtra("active_id", activeId);
                    intent.putExtra("vote_type", type);
                    intent.putExtra("active_statu", "attendclass");
                    intent.putExtra("vote_courseActiveid", onClassingActiveId);
                    startActivityForResult(intent, 100);
                    break;
                // Rush, specified-user and random activities share one screen. activeResultId is
                // sent under both vote_activeid and active_resultid.
                case "RUSH":
                case "SPECIFY":
                case "RANDOM":
                    intent = new Intent(getActivity(), GrabAnswerActivity.class);
                    intent.putExtra("classing_id", this.mClassingId);
                    intent.putExtra("courseid", this.mCourseId);
                    intent.putExtra("topic_id", topicID);
                    intent.putExtra("vote_activeid", activeResultId);
                    intent.putExtra("active_resultid", activeResultId);
                    intent.putExtra("vote_courseActiveid", onClassingActiveId);
                    intent.putExtra("vote_status", status);
                    intent.putExtra("vote_type", type);
                    intent.putExtra("vote_entrytype", "stuaction");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unregisters before unbinding, so no bus event reaches onRefresh after the view fields are
     * cleared.
     */
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.unbinder.unbind();
    }

    /**
     * Lets an injected presenter replace the one built in onCreateView.
     */
    public void setPresenter(AtdActionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Being attached with a view is what lets the presenter deliver results. Responses are dropped
     * once the fragment is detached or the pager has destroyed its view.
     */
    public boolean isActive() {
        // Example: once onDestroyView unbinds, mSwipeRefreshLayout is null, so this returns false
        // even while the fragment is still added.
        return isAdded() && this.mSwipeRefreshLayout != null;
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
