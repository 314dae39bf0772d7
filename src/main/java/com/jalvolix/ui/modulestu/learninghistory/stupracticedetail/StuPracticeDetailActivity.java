/*
 * Hosts a practice detail screen opened from a fragment. It reads a name, a show type and three
 * ids from the launching Intent, then picks a reading or homework detail fragment by the show
 * type. It then builds a Dagger component whose module passes that fragment and the ids to the
 * presenter injected into mPresenter. The fragment has to exist before the component is built,
 * because the module takes it as the contract view. Back presses are refused while a
 * speech-recognition helper reports recognition or scoring in progress, and on destroy the shared
 * video player and any recognition helper are released.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.permissions.PermissionHelper;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import javax.inject.Inject;

public class StuPracticeDetailActivity extends BaseActivity{

	/**
	 * Intent extra keys shared by start and onCreate; a key changed in only one of them makes
	 * onCreate read null for that extra.
	 */
	private static final String EXTRA_NAME = "extra_name";
	private static final String EXTRA_SHOW_TYPE = "extra_show_type";
	private static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
	private static final String EXTRA_PRACTICE_ID = "extra_practice_id";
	private static final String EXTRA_CLASS_ID = "extra_class_id";
	/**
	 * Passed whole to PermissionHelper.checkPermission together with REQUEST_PERMISSIONS.
	 */
	public static String[] PERMISSIONS = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.INTERNET,
			Manifest.permission.READ_PHONE_STATE
	};
	@Inject
	StuPracticeDetailPresenter mPresenter;
	/**
	 * Request code that onRequestPermissionsResult matches to recognise the answer to
	 * checkPermission's request.
	 */
	private final int REQUEST_PERMISSIONS = 1001;

	/**
	 * Launches through the fragment's startActivityForResult, so the result goes back to that
	 * fragment with the given requestCode.
	 */
	public static void start(Fragment fragment, String name, String showType, String practicePlanId,
							 String practiceId, String classId,int requestCode) {
		Intent starter = new Intent(fragment.getContext(), StuPracticeDetailActivity.class);
		starter.putExtra(EXTRA_NAME, name);
		starter.putExtra(EXTRA_SHOW_TYPE, showType);
		starter.putExtra(EXTRA_PRACTICE_PLAN_ID, practicePlanId);
		starter.putExtra(EXTRA_PRACTICE_ID, practiceId);
		starter.putExtra(EXTRA_CLASS_ID, classId);
		fragment.startActivityForResult(starter,requestCode);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Intent intent = getIntent();
		String name = intent.getStringExtra(EXTRA_NAME);
		String showType = intent.getStringExtra(EXTRA_SHOW_TYPE);
		String practicePlanId = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);
		// Missing ids become empty strings because the module's provider factories pass each id
		// through checkNotNull, so a null id would throw when the presenter is created.
		if(practicePlanId == null)practicePlanId = "";
		String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);
		if(practiceId == null)practiceId = "";
		String classId = intent.getStringExtra(EXTRA_CLASS_ID);
		if(classId == null)classId = "";

		//设置标题栏
		setToolBar(R.id.toolbar, 0, 0);
		setToolbarTitle(name);
		setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

		// A fragment already sitting in content_frame, such as one restored after recreation, is
		// removed so that the newly built fragment is the view wired to the presenter.
		StuPracticeDetailFragment stuPracticeDetailFragment = (StuPracticeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if(stuPracticeDetailFragment != null){
			getSupportFragmentManager().beginTransaction().remove(stuPracticeDetailFragment).commit();
		}
		// showType must be non-null because equals is called on it; any value other than the
		// reading type string falls through to the homework fragment.
		if(showType.equals(HomeWorkType.Reading.getTypeString())){
			stuPracticeDetailFragment = new StuReadingPracticeDetailFragment();
		}else{
			stuPracticeDetailFragment = new StuHomeWorkPracticeDetailFragment();
		}
		addFragmentToActivity(getSupportFragmentManager(), stuPracticeDetailFragment, R.id.content_frame);
		checkPermission();
		// Create the presenter
		DaggerStuPracticeDetailComponent.builder()
		.applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
		.stuPracticeDetailModule(new StuPracticeDetailModule(stuPracticeDetailFragment,practicePlanId,practiceId,classId))
		.build()
		.inject(this);
	}

	private void checkPermission(){
		PermissionHelper.checkPermission(this, PERMISSIONS, REQUEST_PERMISSIONS);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == REQUEST_PERMISSIONS){
			if(grantResults.length > 0){
				int status = grantResults[0];
			}
		}
	}

	@Override
	public void onBackPressed() {
		// hasInstance is checked first so the back press does not go through getInstance when no
		// helper is reported.
		if(ASRHelper.hasInstance()){
			ASRHelper instance = ASRHelper.getInstance(this);
			if(instance.isRecognition() || instance.isGettingMark()){
				ToastUtils.showShortToast(this,"正在评分中");
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
		if(ASRHelper.hasInstance())
			ASRHelper.getInstance(this).release();
		super.onDestroy();
	}
}
