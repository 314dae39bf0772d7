/*
 * Shows the classes as a checkable list and starts a class for the ticked ones. When its view is
 * created it sets up the list and asks the presenter for classes, and row taps toggle a check flag
 * kept on each ClassEntity. The menu's confirm action joins the checked names into a dialog, and
 * on confirmation it sends the joined ids to the presenter. The start callbacks hide the loading
 * dialog and then either open the class room, close the screen after a refresh event, or report
 * the message.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.SelectClassingAlertDialog;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.entity.oldstyle.CourseManageEntity;
import com.jalvolix.ui.moduletec.classroom.ClassRoomActivity;
import com.jalvolix.ui.moduletec.selectclassingclasses.adapter.SelectClassingClassesAdapter;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectClassingClassesFragment extends BaseFragment implements
		SelectClassingClassesContract.View,BaseQuickAdapter.OnItemClickListener {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.swipe_refresh)
	SwipeRefreshLayout swipeRefresh;
	Unbinder unbinder;
	/**
	 * Set by the presenter through setPresenter during injection. initView calls it right away, so
	 * it must already be set when onCreateView runs.
	 */
	private SelectClassingClassesContract.Presenter mPresenter;
	/**
	 * The adapter is built on this same list, so clearing or refilling it and then notifying the
	 * adapter updates the rows. Tap positions index into it directly.
	 */
	private List<ClassEntity> classEntities;
	private SelectClassingClassesAdapter mAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
		unbinder = ButterKnife.bind(this, mRootView);
		setHasOptionsMenu(true);
		initView();
		return mRootView;
	}
	private void initView(){
		// Pull-to-refresh is turned off, so the list is requested only once, from here.
		swipeRefresh.setEnabled(false);
		classEntities = new ArrayList<>();
		mAdapter = new SelectClassingClassesAdapter(classEntities);
		mAdapter.setOnItemClickListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Adds 10 dp spacing between rows, with the outer edges included.
		recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
				.spacing(ConvertUtils.dp2px(getContext(),10))
				.orientation(1)
				.includeEdge(true)
				.build());
		recyclerView.setAdapter(mAdapter);
		// The loading dialog stays up until showList or showError hides it.
		showLoading();
		mPresenter.getClassingClass(UserInfoUtils.getToken());
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The flag is flipped on the entity itself, so it survives rebinding. getSelectClassName
		// and getSelectClassId read it back later.
		ClassEntity entity = classEntities.get(position);
		entity.setCheck(!entity.isCheck());
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void showList(MyClassesListEntity entityList) {
		hideLoading();
		// A null result only removes the loading dialog and leaves the current rows as they are.
		if (entityList == null){
			return;
		}
		classEntities.clear();
		// The list is replaced rather than appended to, so a repeated load does not duplicate
		// rows.
		classEntities.addAll(entityList.getClassList());
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onReLoadData() {

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.cm_sure,menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// With nothing ticked, only a toast is shown. Otherwise a non-cancelable dialog asks for
		// confirmation before the class is started.
		String className = getSelectClassName();
		if (TextUtils.isEmpty(className)){
			ToastUtils.showShortToast(getContext(),"未选择班级");
		}else {
			SelectClassingAlertDialog alertDialog = new SelectClassingAlertDialog(getContext(), className);
			alertDialog.setOnSureListener(new SelectClassingAlertDialog.OnSureListener() {
				@Override
				public void onSure() {
					showLoading();
					// The ids are read at confirm time, from the same check flags that produced
					// the dialog's name list.
					mPresenter.startClass(UserInfoUtils.getToken(),getSelectClassId());
				}
			});
			alertDialog.setCancelable(false);
			alertDialog.show();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Joins the checked class names with commas and drops the final comma. With A and C ticked out
	 * of A, B and C, the result is "A,C". With nothing ticked, the result is an empty string,
	 * which triggers the toast.
	 */
	private String getSelectClassName(){
		StringBuilder sb = new StringBuilder();
		int size = 0;
		for (int i = 0 ; i < classEntities.size() ; i++){
			ClassEntity entity = classEntities.get(i);
			if (entity.isCheck()){
				size ++;
				sb.append(entity.getClassName());
				sb.append(",");
			}
		}
		String className = sb.toString();
		// size counts the checked rows. At zero the builder is already empty, so this branch only
		// makes the empty result explicit.
		if (size <= 0){
			className = "";
		}else {
			if (className.endsWith(",")){
				// Cuts at the last comma, which is the one appended after the final name.
				className = className.substring(0,className.lastIndexOf(","));
			}
		}
		return className;
	}

	/**
	 * Walks the list the same way as getSelectClassName but collects ids, so checked ids 12 and 40
	 * become "12,40". That string is the classIds argument of startClass.
	 */
	private String getSelectClassId(){
		StringBuilder sb = new StringBuilder();
		int size = 0;
		for (int i = 0 ; i < classEntities.size() ; i++){
			ClassEntity entity = classEntities.get(i);
			if (entity.isCheck()){
				size ++;
				sb.append(entity.getClassId());
				sb.append(",");
			}
		}
		String classId = sb.toString();
		if (size <= 0){
			classId = "";
		}else {
			if (classId.endsWith(",")){
				classId = classId.substring(0,classId.lastIndexOf(","));
			}
		}
		return classId;
	}

	@Override
	public void showStartSuccess(CourseManageEntity entity) {
		// The refresh event is posted before leaving, for any subscriber listening for it. The
		// class room then opens with the returned id, and this screen closes.
		EventBus.getDefault().post(new MessageEvent("home_refresh_tec"));
		hideLoading();
		ClassRoomActivity.start(getContext(),entity.getOnClassingId());
		getActivity().finish();
	}

	@Override
	public void showStartFail(int code, String msg) {
		// Every failure first hides loading and shows the message. Codes accepted by isOffLine
		// then lead to reLogin. Flag 19 posts the refresh event and closes the screen without
		// opening the class room.
		hideLoading();
		ToastUtils.showShortToast(getContext(),msg);
		if (isOffLine(code)){
			reLogin();
		}else if (code == 19){
			EventBus.getDefault().post(new MessageEvent("home_refresh_tec"));
			getActivity().finish();
		}
	}

	@Override
	public void setPresenter(SelectClassingClassesContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public boolean isActive() {
		// Counts as active only while the fragment is added, and the presenter drops any result
		// that arrives when this is false.
		return isAdded();
	}

	@Override
	public void showLoading() {
		showFragmentDialogLoading(false);
	}

	@Override
	public void hideLoading() {
		hideFragmentDialogLoading();
	}

	@Override
	public void showError(int code, String msg) {
		hideLoading();
		// Unlike showStartFail, load errors get no special codes here; the code and message go
		// straight to the base class's disposeFlag.
		disposeFlag(code,msg);
	}

	@Override
	public void hideError() {

	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the view bindings made in onCreateView.
		unbinder.unbind();
	}
}
