/*
 * Shows a student's sign-in screen: a header lists the classes open now, each with a live
 * countdown and a sign-in button, above a paged list of other classes. Refresh and load-more call
 * the presenter with a page number. showSignInData then either rebuilds everything on page 1 or
 * appends later pages. Rows whose sign-in is still open put their countdown text in
 * mNeedSignInList, and a one-second timer repaints those rows until each one expires or is marked
 * signed in. View tags link each countdown to its button and each button to its class entity, and
 * both the tick and the click handler read them back.
 */
package com.jalvolix.ui.modulestu.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.CheckSignInEntity;
import com.jalvolix.entity.newstyle.ClassingClassEntity;
import com.jalvolix.ui.module.signIndetail.SignInDetailActivity;
import com.jalvolix.ui.modulestu.signin.adapter.SignInOfStudentAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignInOfStudentFragment extends BaseFragment implements SignInOfStudentContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{

    /**
     * Set by the presenter through setPresenter during the activity's injection; every data
     * request goes through it.
     */
    SignInOfStudentContract.Presenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    private SignInOfStudentAdapter mAdapter;
    private TextView mTvDate;
    //正在进行中的课程
    private LinearLayout mLlClassingLayout;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;

    /**
     * Classes open now, shown in the header; rebuilt only when page 1 arrives.
     */
    private List<ClassingClassEntity> mClassingClassList;
    /**
     * Handed to the adapter in initView and filled in place on each page, after which the adapter
     * is told the data changed.
     */
    private List<ClassingClassEntity> mFinishClassList;
    //需要倒计时刷新的控件
    private List<TextView> mNeedSignInList;

    //当前签到的课程
    private ClassingClassEntity mSignInClass;

    Unbinder unbinder;

    /**
     * Page last requested, starting at 1. Load-more raises it before asking, and showError lowers
     * it again when a load-more fails.
     */
    private int mCurrentPage = 1;
    /**
     * True only while a load-more request is pending, so showError knows whether to roll the page
     * back.
     */
    private boolean mLoadingMore;
    private int mPageSize = 10;
    private int mTotalPage = 1;

    @Override
    public void setPresenter(SignInOfStudentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_signofstudent_view, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView(inflater);
        // The first page is requested as soon as the views exist, which relies on mPresenter
        // already being set by the activity's injection.
        onRefresh();
        return mRootView;
    }

    public void initView(LayoutInflater inflater) {
        mSwipeRefresh.setOnRefreshListener(this);

        mClassingClassList = new ArrayList<>();
        mFinishClassList = new ArrayList<>();
        mNeedSignInList = new ArrayList<>();
        // The header is inflated without a parent and added to the adapter, so the open classes
        // scroll together with the list below them.
        View headerView = inflater.inflate(R.layout.layout_stu_signin_head, null);
        mTvDate = (TextView)headerView.findViewById(R.id.tv_date);
        mIvEmpty = (ImageView)headerView.findViewById(R.id.iv_empty);
        mTvEmpty = (TextView)headerView.findViewById(R.id.tv_empty);
        mLlClassingLayout = (LinearLayout)headerView.findViewById(R.id.ll_classing_class);
        String today = TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy.MM.dd EEEE");
        mTvDate.setText(today + "(今天)");

        mAdapter = new SignInOfStudentAdapter(mFinishClassList);
        mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        showLoading();
        // Clearing mLoadingMore means a failed refresh never rolls mCurrentPage back below 1.
        mLoadingMore = false;
        mCurrentPage = 1;
        mPresenter.getSignInData(UserInfoUtils.getToken(), mCurrentPage, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. For example, a failed request for page 3 returns
        // mCurrentPage to 2 in showError, so the next load-more asks for page 3 again.
        mCurrentPage++;
        mLoadingMore = true;
        mPresenter.getSignInData(UserInfoUtils.getToken(), mCurrentPage, mPageSize);
    }

    @Override
    public void showSignInData(CheckSignInEntity signInEntity) {
        hideLoading();
        mLoadingMore = false;
        // A null result only hides the loader and leaves the list as it was.
        if (null == signInEntity) return;
        // Page 1 means a refresh: old items are dropped and the header of open classes is rebuilt.
        // Later pages only append.
        if (mCurrentPage == 1) {
            mClassingClassList.clear();
            mFinishClassList.clear();
            //初始化正在进行的课程
            inflateClassingList(signInEntity);
        }

        mFinishClassList.addAll(signInEntity.getClassList());

        // hasNextPage decides whether the adapter may ask for another page (loadMoreComplete) or
        // stops asking (loadMoreEnd).
        if (signInEntity.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void inflateClassingList(CheckSignInEntity signInEntity) {
        // Clearing the layout also detaches the empty-state image and text, which is why they are
        // added back in the empty case.
        mLlClassingLayout.removeAllViews();

        if (ArrayListUtils.isListEmpty(signInEntity.getAttendClassList())) {
            mIvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mLlClassingLayout.addView(mIvEmpty);
            mLlClassingLayout.addView(mTvEmpty);
        } else {
            mIvEmpty.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.GONE);
            mClassingClassList.addAll(signInEntity.getAttendClassList());
            // The countdown list is rebuilt from the new rows only, and the timer starts only if
            // at least one row is still open.
            mNeedSignInList.clear();
            //显示正在上课的课程
            for (int i = 0; i < mClassingClassList.size(); i++) {
                mLlClassingLayout.addView(getClassingItem(i));
            }
            if (mNeedSignInList.size() > 0) {
                startTime();
            }
        }
    }

    /**
     * Builds one header row for the open class at index i, in one of three states. A signed-in
     * class shows the span from sign-in to class end and a disabled button. A class past its end
     * shows 0:00, since the negative span is clamped, and a disabled expired button. Otherwise the
     * row shows the time left, gets a working button and is queued for the countdown.
     */
    private View getClassingItem(int i) {
        View itemView = View.inflate(getContext(), R.layout.holder_stu_sign_in, null);
        final ClassingClassEntity entity = mClassingClassList.get(i);
        ((TextView)itemView.findViewById(R.id.tv_class_name)).setText(entity.getClassName());
        TextView tvTime = (TextView)itemView.findViewById(R.id.tv_sign_in_time);
        TextView tvSignIn = (TextView)itemView.findViewById(R.id.tv_sign_in);
        //点击课程查看签到详情
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看签到详情
                SignInDetailActivity.start(getContext(), entity.getAttendId(), entity.getClassId(), entity.getClassName());
            }
        });

        if (BooleanType.isTrue(entity.getIsAttend())) {
            tvTime.setText(getTimeString(entity.getEndTimeStamp() - entity.getAttendTimeStamp()));
            tvSignIn.setText("已签到");
            tvSignIn.setBackgroundResource(R.drawable.shape_bg_orange_r30_mask_55);
            tvSignIn.setEnabled(false);
        } else {
            if (entity.getEndTimeStamp() < System.currentTimeMillis()) {
                tvTime.setText(getTimeString(entity.getEndTimeStamp() - System.currentTimeMillis()));
                tvSignIn.setText("已过期");
                tvSignIn.setBackgroundResource(R.drawable.shape_bg_orange_r30_mask_55);
                tvSignIn.setEnabled(false);
            } else {
                tvTime.setText(getTimeString(entity.getEndTimeStamp() - System.currentTimeMillis()));
                tvSignIn.setText("签到");
                tvSignIn.setBackgroundResource(R.drawable.shape_bg_orange_r30);
                // The countdown text carries its button and the button carries its entity; upTime
                // and the click handler read this chain back.
                tvTime.setTag(tvSignIn);
                tvSignIn.setTag(entity);
                tvSignIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entity comes from the tag, so the click signs in whatever entity the
                        // button holds at that moment.
                        ClassingClassEntity entity = (ClassingClassEntity)v.getTag();
                        signIn(entity);
                    }
                });
                mNeedSignInList.add(tvTime);
            }
        }
        return itemView;
    }

    /**
     * Formats a span in milliseconds as [HH:]MM:SS, dropping the hour part when it is zero. Zero
     * or negative gives 0:00, and 359999000 ms (99:59:59) or more is capped at that text. Whole
     * seconds come from integer division before the float conversion. For example, 3725000 ms
     * gives 3725 s, h 1, m 62 % 60 = 2 and s 5, so 01:02:05; 65000 ms gives 01:05.
     */
    private String getTimeString(long millSecond) {
        if (millSecond <= 0) {
            return "0:00";
        } else if (millSecond >= 359999000) {
            return "99:59:59";
        }
        float second = millSecond / 1000;
        int h = (int) Math.floor(second / 3600);
        int m = (int) Math.floor(second / 60) % 60;
        StringBuilder builder = new StringBuilder();
        if (h != 0) {
            builder.append(String.format("%02d", h))
                    .append(":");
        }
        builder.append(String.format("%02d", m))
                .append(":")
                .append(String.format("%02d", (int)second % 60));
        return builder.toString();
    }

    private void signIn(ClassingClassEntity entity) {
        // Remembered so showSignInSuccess can mark this class; a newer sign-in replaces it.
        mSignInClass = entity;
        mPresenter.signIn(UserInfoUtils.getToken(), entity.getAttendId(), entity.getClassId());
    }

    @Override
    public void showSignInSuccess() {
        // Only the entity's flag changes here. The next timer tick sees the flag, switches the
        // button to signed in and drops the row from the countdown.
        if (null != mSignInClass) {
            mSignInClass.setIsAttend(BooleanType.IS_TRUE.getTypeString());
        }
    }

    @Override
    public void showSignInError(int code, String msg) {
        disposeFlag(code, msg);
    }

    private DisposableObserver timeObserver;
    /**
     * Any earlier observer is disposed first, so only one one-second ticker runs. Ticks are
     * observed on the main thread because upTime changes views, and the first tick comes one
     * second after start.
     */
    private void startTime() {
        if (null != timeObserver) {
            timeObserver.dispose();
        }
        timeObserver = new DisposableObserver() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object object) {
                upTime();
            }
        };
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(timeObserver);
    }

    /**
     *  刷新倒计时
     */
    private void upTime() {
        // Each tick walks the countdown rows. An unsigned row gets a fresh remaining time and
        // stays enabled, or is marked expired once it reaches zero. A signed-in row switches to
        // the signed-in look. Rows that expire or are signed in leave the list, and i steps back
        // so the row that slides into their place is not skipped.
        for (int i = 0; i < mNeedSignInList.size(); i++) {
            TextView tv = mNeedSignInList.get(i);
            TextView tvSignIn = (TextView)tv.getTag();
            ClassingClassEntity entity = (ClassingClassEntity)tvSignIn.getTag();
            if (entity.getIsAttend().equals(BooleanType.IS_FALSE.getTypeString())) {
                //未签到
                long millTime = entity.getEndTimeStamp() - System.currentTimeMillis();
                tv.setText(getTimeString(millTime));
                if (millTime <= 0) {
                    tvSignIn.setText("已过期");
                    tvSignIn.setEnabled(false);
                    tvSignIn.setBackgroundResource(R.drawable.shape_bg_orange_r30_mask_55);
                    mNeedSignInList.remove(tv);
                    i--;
                } else {
                    tvSignIn.setText("签到");
                    tvSignIn.setEnabled(true);
                    tvSignIn.setBackgroundResource(R.drawable.shape_bg_orange_r30);
                }
            } else {
                tvSignIn.setText("已签到");
                tvSignIn.setEnabled(false);
                tvSignIn.setBackgroundResource(R.drawable.shape_bg_orange_r30_mask_55);
                mNeedSignInList.remove(tv);
                i--;
            }
        }
    }

    private void stopTime() {
        if (null != timeObserver) {
            timeObserver.dispose();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into mFinishClassList.
        final ClassingClassEntity entity = mFinishClassList.get(position);
        //查看签到详情
        SignInDetailActivity.start(getContext(), entity.getAttendId(), entity.getClassId(), entity.getClassName());
    }

    /**
     * The presenter checks this before delivering results, so replies that arrive after the
     * fragment is detached are dropped.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void showLoading() {
        // The swipe spinner is turned off and the dialog loader shown in its place, so only one
        // progress indicator appears.
        mSwipeRefresh.setRefreshing(false);
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        mSwipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        // Only a failed load-more rolls the page back and tells the adapter the load failed; other
        // errors just report the message.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
            mAdapter.loadMoreFail();
        }
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stopping the ticker here keeps it from updating rows of a view that has been torn down.
        stopTime();
    }
}
