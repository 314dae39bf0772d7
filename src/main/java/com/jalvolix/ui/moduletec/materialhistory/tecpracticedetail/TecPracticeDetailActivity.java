/*
 * Hosts one practice-detail fragment and its presenter. start packs a name, a show type and three
 * ids into the intent. onCreate reads them back, removes any fragment already in content_frame,
 * and adds a reading or homework fragment chosen by show type. It then builds the component with a
 * module holding that fragment and the ids, and injects mPresenter. The video player manager is
 * released when the activity is destroyed.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import javax.inject.Inject;

public class TecPracticeDetailActivity extends BaseActivity {

  private static final String EXTRA_NAME = "extra_name";
  private static final String EXTRA_SHOW_TYPE = "extra_show_type";
  private static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
  private static final String EXTRA_PRACTICE_ID = "extra_practice_id";
  private static final String EXTRA_CLASS_ID = "extra_class_id";

  public static void start(Context context, String name, String showType,
      String practicePlanId, String practiceId, String classId) {
    Intent intent = new Intent(context, TecPracticeDetailActivity.class);
    intent.putExtra(EXTRA_NAME, name);
    intent.putExtra(EXTRA_SHOW_TYPE, showType);
    intent.putExtra(EXTRA_PRACTICE_PLAN_ID, practicePlanId);
    intent.putExtra(EXTRA_PRACTICE_ID, practiceId);
    intent.putExtra(EXTRA_CLASS_ID, classId);
    context.startActivity(intent);
  }

  @Inject
  TecPracticeDetailPresenter mPresenter;



  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sample);
    Intent intent = getIntent();
    String name = intent.getStringExtra(EXTRA_NAME);
    String showType = intent.getStringExtra(EXTRA_SHOW_TYPE);
    String practicePlanId = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);
    // Missing ids become empty strings because module providers such as provideClassId are wrapped
    // in null-rejecting factories, so a null id would throw while the presenter is being created.
    if(practicePlanId == null)practicePlanId = "";
    String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);
    if(practiceId == null)practiceId = "";
    String classId = intent.getStringExtra(EXTRA_CLASS_ID);
    if(classId == null)classId = "";

    setToolBar(R.id.toolbar, 0, 0);
    setToolbarTitle(name);
    setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
    TecPracticeDetailFragment fragment = (TecPracticeDetailFragment) getSupportFragmentManager()
        .findFragmentById(R.id.content_frame);
    // Any fragment already in content_frame, such as one restored after recreation, is removed so
    // that only the newly created fragment stays.
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
    // showType gets no default, so a missing EXTRA_SHOW_TYPE makes this line throw
    // NullPointerException; any value other than the Reading type string selects the homework
    // fragment.
    if(showType.equals(HomeWorkType.Reading.getTypeString())) {
      fragment = new TecReadingPracticeDetailFragment();
    } else {
      fragment = new TecHomeWorkPracticeDetailFragment();
    }
    addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
    // The fragment is passed to the module as the contract view, so the presenter built during
    // injection is tied to the fragment just added.
    DaggerTecPracticeDetailComponent.builder()
        .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
        .tecPracticeDetailModule(new TecPracticeDetailModule(fragment, practicePlanId,
            practiceId, classId))
        .build()
        .inject(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
  }
}
