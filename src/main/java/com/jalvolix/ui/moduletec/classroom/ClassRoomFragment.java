/*
 * Shows the students of one running classroom in a four-column grid and keeps the grid current.
 * The first display or a pull asks the presenter for the classroom. The first successful reply
 * starts a ten-second polling timer. An error either forces re-login, demands an app upgrade, or
 * starts polling. The menu opens a QR scanner; the scanned text is checked through the presenter
 * before the QR class-begin screen opens. The finish button opens a class-over screen and closes
 * the activity when that screen returns OK. A message saying this classroom has ended also closes
 * the screen.
 */
package com.jalvolix.ui.moduletec.classroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.GridSpacingItemDecoration;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.oldstyle.CourseManageEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.ui.module.classisover.ClassIsOverActivity;
import com.jalvolix.ui.module.scanqrcode.ScanQRCodeActivity;
import com.jalvolix.ui.moduletec.classroom.adapter.ClassRoomAdapter;
import com.jalvolix.ui.moduletec.classroom.classbeginforqrcode.ClassBeginForQRCodeActivity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassRoomFragment extends BaseFragment implements ClassRoomContract.View,
        SwipeRefreshLayout.OnRefreshListener, EMMsgManager.EMMsgListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_finish_class)
    TextView tvFinishClass;
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private ClassRoomAdapter mAdapter;
    /**
     * Set by setInitData from the presenter. onMsgReceived calls equalsIgnoreCase on it, so it
     * must be non-null by the time messages arrive.
     */
    private String mOnClassingId;
    private ClassRoomContract.Presenter mPresenter;
    /**
     * The last scanned QR text. It is kept so that qrCodeSuccess can pass it on after the
     * asynchronous check.
     */
    private String mUid;
    /**
     * The two request codes let onActivityResult tell the scanner result apart from the class-over
     * result.
     */
    private final int REQUEST_CODE_QR_CODE = 1001;
    private final int REQUEST_CODE_FINISH_CLASS = 1002;
    /**
     * This is the same list instance the adapter holds. It is cleared and refilled in place, so
     * the adapter sees new data without being replaced.
     */
    private List<CourseManageEntity> studentEntities;
    private boolean isFinishingClass;
    /**
     * 定时轮询获取学生的签到和题的情况
     */
    private Disposable timeObserver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_class_room, container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        setHasOptionsMenu(true);

        // Registered here and removed in onDestroyView, so the listener lives exactly as long as
        // the view.
        EMMsgManager.getInstance().addEMMsgListener(this);

        initView();

        return mRootView;
    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);

        studentEntities = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .verticalSpacing(20)
                .horizontalSpacing(18)
                .includeEdge(true)
                .build());
        mAdapter = new ClassRoomAdapter(studentEntities);
        recyclerView.setAdapter(mAdapter);

        // Loads at once, so setPresenter and setInitData must have run before the view is created.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared immediately and the dialog loader is shown instead.
        // showClassRoomData or showError hides the loader again.
        swipeRefresh.setRefreshing(false);
        showLoading();
        mPresenter.getClassRoomData(UserInfoUtils.getToken(), mOnClassingId);
    }

    @Override
    public void showClassRoomData(CourseManageEntity courseManageEntity) {
        hideLoading();
        // A null reply leaves the grid unchanged and does not start polling.
        if (courseManageEntity == null) {
            return;
        }
        // A missing member list is replaced by an empty one, so the grid empties instead of addAll
        // failing on null.
        if (courseManageEntity.getMemberList() == null) {
            courseManageEntity.setMemberList(new ArrayList<>());
        }
        studentEntities.clear();
        studentEntities.addAll(courseManageEntity.getMemberList());
        mAdapter.notifyDataSetChanged();

        // Polling starts only once. Later replies, including those from the timer itself, find
        // timeObserver set and skip this step.
        if (timeObserver == null) {
            startAutoRefresh();
        }
    }

    @Override
    public void setPresenter(ClassRoomContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setInitData(String onClassingId) {
        this.mOnClassingId = onClassingId;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.scan_qr_code, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 扫描二维码
        ScanQRCodeActivity.start(this, REQUEST_CODE_QR_CODE);

        return super.onOptionsItemSelected(item);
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
    public void showError(int code, String msg) {
        hideLoading();
        // The toast appears only while not polling, so a failing timer does not toast every ten
        // seconds. An error on the first load is still shown.
        if (timeObserver == null) {
            ToastUtils.showShortToast(getContext(), msg);
        }
        // Offline codes stop polling before re-login. The upgrade code does not start polling. Any
        // other code starts polling if it is not already running, so the screen keeps retrying.
        if (isOffLine(code)) {
            stopAutoRefresh();
            reLogin();
        } else if (code == ApiCode.APPFlag.MUST_UP_DATA_APP) {
            // 需要强制升级
            showConstraintUpDataApp();
        } else if (timeObserver == null) {
            startAutoRefresh();
        }
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    private void startAutoRefresh() {
        // Any running timer is disposed first, so two timers never run together.
        stopAutoRefresh();
        // interval first emits after ten seconds and then every ten. Each tick refetches on the
        // main thread with the current token and id. Its reply flows through showClassRoomData or
        // showError, just like a manual refresh.
        timeObserver = Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mPresenter.getClassRoomData(UserInfoUtils.getToken(), mOnClassingId);
                    }
                });
    }

    private void stopAutoRefresh() {
        if (timeObserver != null) {
            timeObserver.dispose();
            // Setting the field to null marks polling as stopped; showClassRoomData and showError
            // test for that.
            timeObserver = null;
        }
    }

    @OnClick(R.id.tv_finish_class)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish_class:
                // 结束课堂
                ClassIsOverActivity.startForResult(this, REQUEST_CODE_FINISH_CLASS);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both requests.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_QR_CODE:
                    // 二维码扫描
                    if (data != null) {
                        // The scanner returns the scanned text in the "scan_result" extra, and
                        // that text is used as the uid to check.
                        mUid = data.getStringExtra("scan_result");
                        // 检验扫描的二维码
                        showLoading();
                        checkQRCode(mUid);
                    }
                    break;

                case REQUEST_CODE_FINISH_CLASS:
                    // An OK result from the class-over screen closes the hosting activity.
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * 校验二维码
     *
     * @param uid
     */
    private void checkQRCode(String uid) {
        mPresenter.checkQRCode(UserInfoUtils.getToken(), uid);
    }

    @Override
    public void qrCodeSuccess() {
        hideLoading();
        // 二维码校验成功 页面跳转
        ClassBeginForQRCodeActivity.start(getContext(), mUid);
    }

    @Override
    public void qrCodeFile(int code, String msg) {
        // Unlike showError, this always toasts and leaves polling alone. Only offline codes
        // trigger re-login.
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
        if (isOffLine(code)) {
            reLogin();
        }
    }

    @Override
    public boolean onMsgReceived(EaseMoEntity entity, boolean isInBack) {
        if (entity == null) {
            return false;
        }
        // Only messages whose role is not the student role are considered. getRole must be
        // non-null here.
        if (!entity.getRole().equalsIgnoreCase(RoleType.STUDENT.getTypeString())) {
            // 老师
            // 是否当前课堂
            if (!mOnClassingId.equalsIgnoreCase(entity.getOnClassingId())) {
                return false;
            }
            if (!TextUtils.isEmpty(entity.getType())) {
                // ENDCLASSING closes the screen. In the foreground it also shows the class-over
                // screen and reports the message as handled by returning true. In the background
                // it only finishes and returns false.
                if (entity.getType().equalsIgnoreCase("ENDCLASSING")) {
                    // 课堂结束

                    if (!isInBack) {
                        // 提示课堂结束
                        ClassIsOverActivity.start(getContext());
                        getActivity().finish();

                        return true;
                    } else {
                        getActivity().finish();

                        return false;
                    }
                }
            }
        }

        // Every other message is reported as unhandled.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener and the timer are stopped before the views are unbound, so no later message
        // or tick reaches the cleared view fields.
        EMMsgManager.getInstance().removeEMMsgListenerList(this);

        stopAutoRefresh();

        unbinder.unbind();
    }


}
