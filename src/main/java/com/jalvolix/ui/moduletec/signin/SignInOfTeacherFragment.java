/*
 * Runs a teacher's sign-in screen: a header lists the classes now in session, each with a publish
 * button or a live countdown, above a paged list of other classes fetched through the presenter.
 * onRefresh resets to page one and asks the presenter for data. showTeacherData rebuilds the
 * header on page one, appends list rows, and starts a one-second timer when any class has an
 * active sign-in. Publishing for one class, or for every unpublished in-session class, records the
 * class ids and then asks for a duration in a dialog before calling the presenter. A successful
 * publish reloads the whole screen.
 */
package com.jalvolix.ui.moduletec.signin;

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
import com.jalvolix.cusview.dialog.CusSingleDataDialog;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.CheckSignInEntity;
import com.jalvolix.entity.newstyle.ClassingClassEntity;
import com.jalvolix.ui.module.signIndetail.SignInDetailActivity;
import com.jalvolix.ui.moduletec.signin.adapter.TecSignInAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 签到 (老师) view
 */
public class SignInOfTeacherFragment extends BaseFragment implements SignInOfTeacherContract.View, BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Page number sent with the last request; it starts at 1, and showError moves it back when a
     * load-more request fails.
     */
    private int mCurrentPage = 1;
    /**
     * True while a load-more request is pending, so showError knows to roll back mCurrentPage and
     * report the failure to the adapter.
     */
    private boolean mLoadingMore;
    private int mPageSize = 10;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private TecSignInAdapter mTecSignInAdapter;

    /**
     * Backs the adapter rows; this same list instance is handed to TecSignInAdapter, so it is
     * cleared and refilled in place and never reassigned.
     */
    private List<ClassingClassEntity> mFinishClassList;
    /**
     * In-session classes shown as header rows; refilled only when page one arrives.
     */
    private List<ClassingClassEntity> mClassingList;

    SignInOfTeacherContract.Presenter mPresenter;

    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private ImageView mIvEmpty;
    private TextView mTvEmpty;

    /**
     * Maps each header class to its countdown TextView, whose tag holds that row's publish view,
     * so upTime can switch the two on every tick.
     */
    private HashMap<ClassingClassEntity, TextView> mClassingSignInTimeList;

    private LinearLayout mLlClassingLayout;
    private TextView mTvDate;
    private View mTvPublishAll;
    /**
     * Number of header classes already signed in, counted while the rows are built; if it equals
     * the class count, publish-all is disabled.
     */
    private int mSignInClassingCount;
    private View mLlPublishAll;
    /**
     * Ids to send with the next publish: a single class id, or comma-joined ids for publish-all.
     */
    private StringBuilder mPublishClassId;

    private int mPublishType;
    private final int PUBLISH_TYPE_SINGLE = 1;
    private final int PUBLISH_TYPE_ALL = 2;
    /**
     * Value picked in the duration dialog, kept as a string and parsed when sent.
     */
    private String mSignInTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_signinofteacher_view, container, false);
        // Binding must run before initView, which uses swipeRefresh and mRecyclerView.
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        initView(inflater);
        return mRootView;
    }

    public void initView(LayoutInflater inflater) {
        mClassingSignInTimeList = new HashMap<>();
        swipeRefresh.setOnRefreshListener(this);
        // Header view holding the date, the empty-state views, the in-session rows and the
        // publish-all row.
        View view = inflater.inflate(R.layout.layout_tec_signin_head, null);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        mTvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        mLlClassingLayout = (LinearLayout) view.findViewById(R.id.ll_classing_class);
        mLlPublishAll = view.findViewById(R.id.ll_publish_all);

        String currentTimeString = TimeUtils.getDateTimeString(System.currentTimeMillis(), "yyyy.MM.dd EEEE");
        mTvDate.setText(currentTimeString + "(今天)"); //设置日期
        mTvPublishAll = view.findViewById(R.id.tv_publish_all);
        mTvPublishAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishAllSignIn();
            }
        });
        mClassingList = new ArrayList<>();
        mFinishClassList = new ArrayList<>();
        //初始化适配器
        mTecSignInAdapter = new TecSignInAdapter(mFinishClassList);
        mTecSignInAdapter.setOnItemChildClickListener(this);
        mTecSignInAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mTecSignInAdapter);

        // Added as an adapter header, so it scrolls with the list as its first item.
        mTecSignInAdapter.addHeaderView(view);

        // The first load runs here, so mPresenter must already be set through setPresenter.
        onRefresh();

    }

    @Override
    public void setPresenter(SignInOfTeacherContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Stops the countdown before the header rows and the map are rebuilt, so no tick touches
        // views that are being replaced.
        stopTime();
        // getClassingItem fills the map again for the new rows.
        mClassingSignInTimeList.clear();
        showFragmentDialogLoading();
        mLoadingMore = false;
        mCurrentPage = 1;
        mPresenter.attendTeacher(UserInfoUtils.getToken(), mCurrentPage, mPageSize);
    }

    @Override
    public void showTeacherData(CheckSignInEntity checkSignInEntity) {
        hideLoading();
        mLoadingMore = false;
        // A null payload stops only the loading indicators; both lists and the header keep their
        // old contents.
        if (checkSignInEntity == null) {
            return;
        }
        // Page one replaces the header and the list; later pages only append to mFinishClassList.
        if (mCurrentPage == 1) {
            mClassingList.clear();
            mFinishClassList.clear();
            inflateClassingList(checkSignInEntity);

        }
        if (!ArrayListUtils.isListEmpty(checkSignInEntity.getClassList())) {
            mFinishClassList.addAll(checkSignInEntity.getClassList());
        }
        // 监测是否有更多数据
        if (checkSignInEntity.hasNextPage()) {
            mTecSignInAdapter.loadMoreComplete();
        } else {
            mTecSignInAdapter.loadMoreEnd();
        }
        mTecSignInAdapter.notifyDataSetChanged();
        // Runs on every page, so data loaded later can also start the countdown.
        checkHasSignIn(checkSignInEntity);

    }

    private void inflateClassingList(CheckSignInEntity checkSignInEntity) {
        mLlClassingLayout.removeAllViews();
        // With no in-class classes, the publish-all row is hidden and the empty icon and text are
        // shown.
        if (ArrayListUtils.isListEmpty(checkSignInEntity.getOnClassingClassList())) {
            mLlPublishAll.setVisibility(View.GONE);
            mIvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlPublishAll.setVisibility(View.VISIBLE);
            mIvEmpty.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.GONE);
            // mClassingList was cleared just before this call, so addAll replaces the header data.
            mClassingList.addAll(checkSignInEntity.getOnClassingClassList());
            // Reset here because getClassingItem increments it once for each attended class.
            mSignInClassingCount = 0;
            for (int i = 0; i < mClassingList.size(); i++) {
                mLlClassingLayout.addView(getClassingItem(i));
            }
            // For example, 3 classes with 2 signed in leaves publish-all enabled; with 3 signed in
            // it is disabled and gets the masked background.
            mTvPublishAll.setEnabled(mSignInClassingCount != mClassingList.size());
            mTvPublishAll.setBackgroundResource(mSignInClassingCount != mClassingList.size()
            ? R.drawable.shape_bg_orange_gradient5 : R.drawable.shape_bg_orange_gradient5_mask_55);
        }
    }

    private View getClassingItem(int i) {
        final ClassingClassEntity classEntity = mClassingList.get(i);
        View view = View.inflate(getContext(), R.layout.holder_signin_listview, null);
        // Icons cycle by index: 0 red, 1 blue, 2 green, 3 red again.
        if (i % 3 == 0) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.mipmap.ic_class_mark_red);
        } else if (i % 3 == 1) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.mipmap.ic_class_mark_blue);
        } else {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.mipmap.ic_class_mark_green);

        }
        ((TextView) view.findViewById(R.id.tv_class_name)).setText(classEntity.getClassName());
        ((TextView) view.findViewById(R.id.tv_sign_in_count)).setText(classEntity.getAttendNum() + "次签到");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到指定课堂的签到 详情中去了
                SignInDetailActivity.start(getContext(), classEntity.getAttendId(),
                        classEntity.getClassId(), classEntity.getClassName());
            }
        });
        View publishSignInView = view.findViewById(R.id.tv_publish_sign_in);
        TextView tvSignInTime = (TextView) view.findViewById(R.id.tv_sign_in_time);
        // Links the countdown to its publish view for upTime, which toggles the two as a pair.
        tvSignInTime.setTag(publishSignInView);
        mClassingSignInTimeList.put(classEntity, tvSignInTime);
        if (BooleanType.isTrue(classEntity.getIsAttend())) {
            // 已经签到
            mSignInClassingCount++;
            publishSignInView.setVisibility(View.GONE);
            tvSignInTime.setVisibility(View.VISIBLE);
        }else {
            publishSignInView.setVisibility(View.VISIBLE);
            tvSignInTime.setVisibility(View.GONE);
        }
        // The listener reads the entity from the tag, so publishSignIn receives this row's class.
        publishSignInView.setTag(classEntity);
        publishSignInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishSignIn((ClassingClassEntity) v.getTag());
            }
        });
        return view;
    }

    private void publishSignIn(ClassingClassEntity classEntity) {
        mPublishType = PUBLISH_TYPE_SINGLE;
        // A new builder per publish, so ids from an earlier publish are never carried over.
        mPublishClassId = new StringBuilder();
        mPublishClassId.append(classEntity.getClassId());
        getSignInTime();
    }

    private void publishAllSignIn() {
        mPublishType = PUBLISH_TYPE_ALL;
        mPublishClassId = new StringBuilder();
        if (ArrayListUtils.isListEmpty(mClassingList)) {
            return;
        }
        // Collects the ids of classes not yet signed in; for example, unsigned ids 7 and 9 give
        // "7,9".
        for (int i=0; i<mClassingList.size(); i++) {
            ClassingClassEntity classingClassEntity = mClassingList.get(i);
            if (!classingClassEntity.getIsAttend().equals(BooleanType.IS_TRUE.getTypeString())) {
                // 还未发布签到
                if (mPublishClassId.length() > 0) {
                    mPublishClassId.append(",");
                }
                mPublishClassId.append(classingClassEntity.getClassId());
            }
        }
        getSignInTime();
    }

    public void getSignInTime() {
        // Choices shown in the dialog; the chosen string is parsed with Integer.valueOf when sent.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("5");
        list.add("10");
        list.add("15");
        list.add("20");
        list.add("25");
        list.add("30");

        final CusSingleDataDialog cusSingleDataDialog = new CusSingleDataDialog(getContext(), list);
        cusSingleDataDialog.setOnSureListener(new CusSingleDataDialog.OnSureListener() {
            @Override
            public void onSure(String Time) {
                showFragmentDialogLoading(false);
                mSignInTime = Time;
                // Sends the ids that were built before the dialog opened; success comes back
                // through publishSignInSuccess.
                mPresenter.saveAttend(UserInfoUtils.getToken(), mPublishClassId.toString(), Integer.valueOf(mSignInTime));
            }
        });
        cusSingleDataDialog.show();

    }

    /**
     * Starts the countdown if any class is signed in, checking the in-session classes first and
     * then this page's class list, and stopping at the first match.
     */
    private void checkHasSignIn(CheckSignInEntity checkSignInEntity) {
        boolean hasSignIn = false;
        if (!ArrayListUtils.isListEmpty(checkSignInEntity.getOnClassingClassList())) {
            // 判断上课中的课程中是否有一个已经签到了
            for (int i=0;i<checkSignInEntity.getOnClassingClassList().size(); i++) {
                if (BooleanType.isTrue(checkSignInEntity.getOnClassingClassList().get(i).getIsAttend())) {
                    hasSignIn = true;
                    break;
                }
            }
        }
        if (hasSignIn) {
            startTime();
            return;
        }
        if (!ArrayListUtils.isListEmpty(checkSignInEntity.getClassList())) {
            for (int i=0; i<checkSignInEntity.getClassList().size(); i++) {
                if (BooleanType.isTrue(checkSignInEntity.getClassList().get(i).getIsAttend())) {
                    hasSignIn = true;
                    break;
                }
            }
        }
        if (hasSignIn) {
            startTime();
        }
    }

    private DisposableObserver timeObserver;

    private void startTime() {
        // Disposes any earlier timer so only one interval drives upTime at a time.
        if(timeObserver != null){
            timeObserver.dispose();
        }
        timeObserver = new DisposableObserver() {
            @Override
            public void onNext(Object value) {
                //计时
                upTime();
            }
            @Override
            public void onComplete() {

            }
            @Override
            public void onError(Throwable t) {

            }
        };
        // interval emits once a second, beginning one second after subscribing; observeOn moves
        // each tick to the main thread so upTime can update views.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeWith(timeObserver);
    }

    /**
     * On each tick it walks every header class, shows the remaining time for signed-in classes,
     * and counts how many countdowns are still running.
     */
    private void upTime() {
        Set<ClassingClassEntity> classingClassEntities = mClassingSignInTimeList.keySet();
        int count = 0;
        Iterator<ClassingClassEntity> iterator = classingClassEntities.iterator();
        long l = System.currentTimeMillis();
        while (iterator.hasNext()) {
            ClassingClassEntity key = iterator.next();
            TextView textView = mClassingSignInTimeList.get(key);
            if (BooleanType.isTrue(key.getIsAttend())) {
                ((View)textView.getTag()).setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                long end = key.getEndTimeStamp();
                // Remaining milliseconds, found by subtracting the current time from the class's
                // end timestamp.
                long time = end - l;
                if (time <= 0) {
                    // Once time runs out the entity is marked not signed in, so later ticks,
                    // publish-all and publishAllSignIn treat the class as unpublished.
                    key.setIsAttend(BooleanType.IS_FALSE.getTypeString());
                    // 签到结束
                    ((View) textView.getTag()).setVisibility(View.VISIBLE);
                    textView.setText("0:00");
                    textView.setVisibility(View.GONE);
                } else {
                    count++;
                    textView.setText(getTimeString(time));
                }
            } else {
                ((View) textView.getTag()).setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            }
        }
        // Publish-all is disabled only when every header class still has a countdown running.
        mTvPublishAll.setEnabled(count != mClassingList.size());
        mTvPublishAll.setBackgroundResource(count != mClassingList.size()
                ? R.drawable.shape_bg_orange_gradient5 : R.drawable.shape_bg_orange_gradient5_mask_55);
        mTecSignInAdapter.notifyDataSetChanged();
    }

    private void stopTime() {
        if(timeObserver != null){
            timeObserver.dispose();
        }
    }

    //转换时间字符串
    private String getTimeString(long time){
        if(time <= 0 ){
            return "0:00";
        }
        // Caps the display at 99:59:59; the limit 1000*(100*60*60-1) is 359999000 ms.
        if(time >= 1000 * (100 * 60 * 60 - 1 )){
            return "99:59:59";
        }
        // time/1000 is integer division, so fractional seconds are dropped before the value
        // becomes a float.
        float timeConut = time/1000;
        // For example, 3725000 ms gives 3725 s, hour 1, minute 62 and second 3725, which format as
        // "01:02:05".
        int hourInt = (int) Math.floor(timeConut/3600);
        int minuteInt = (int) Math.floor(timeConut/60);
        int secondInt = (int) timeConut;
        StringBuilder stringBuilder = new StringBuilder();
        if(hourInt != 0 ){
            stringBuilder.append(String.format("%02d",hourInt));
            stringBuilder.append(":");
        }
        // 小时已单独显示时，分钟只显示不足一小时的部分
        stringBuilder.append(String.format("%02d",minuteInt - hourInt*60));
        stringBuilder.append(":");
        stringBuilder.append(String.format("%02d",secondInt - minuteInt*60));
        return stringBuilder.toString();
    }

    @Override
    public void publishSignInSuccess(Void data) {
        // Reloading shows the new sign-in states and restarts the countdown through
        // checkHasSignIn.
        mCurrentPage = 1;
        stopTime();
        onRefresh();
    }


    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            // Both cases read mFinishClassList at the adapter's position.
            case R.id.rl_parent: //查看签到详情
                ClassingClassEntity classingClassEntity = mFinishClassList.get(position);
                SignInDetailActivity.start(getContext(), classingClassEntity.getAttendId()
                        , classingClassEntity.getClassId(), classingClassEntity.getClassName());
               break;
            case R.id.tv_publish_sign_in: //发布签到
                publishSignIn(mFinishClassList.get(position));
               break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request; showError lowers it again if the request
        // fails.
        mCurrentPage++;
        mLoadingMore = true;
        // Clears the pull-to-refresh spinner so it does not show while a load-more is running.
        swipeRefresh.setRefreshing(false);
        mPresenter.attendTeacher(UserInfoUtils.getToken(), mCurrentPage, mPageSize);
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        // Only a failed load-more rolls the page back; a failed refresh leaves the page at 1.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
            mTecSignInAdapter.loadMoreFail();
        }
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops the timer so ticks no longer reach the unbound views.
        stopTime();
    }
}
