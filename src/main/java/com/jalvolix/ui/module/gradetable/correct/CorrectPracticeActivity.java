/*
 * Hosts the screen where a teacher corrects one student's practice. The caller passes practice,
 * plan, class and member ids and a score through start, which opens it for a result. onCreate
 * reads those extras, turning missing strings into empty ones, then reuses or adds the
 * CorrectPracticeFragment. It then asks for recording and storage permissions and builds the
 * Dagger component that creates the presenter from the fragment and the ids. onDestroy releases
 * the shared video player and speech helper.
 */
package com.jalvolix.ui.module.gradetable.correct;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.permissions.PermissionHelper;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import javax.inject.Inject;

/**
 * 批改练习界面
 */
public class CorrectPracticeActivity extends BaseActivity {

    /**
     * Set by the inject call at the end of onCreate; it is null before that call.
     */
    @Inject
    CorrectPracticePresenter mPresenter;

    /**
     * Intent keys shared by start, which writes them, and onCreate, which reads them back.
     */
    private static final String EXTRA_PRACTICE_ID = "extra_practice_id";
    private static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
    private static final String EXTRA_CLASS_ID = "extra_class_id";
    private static final String EXTRA_MEMBER_ID = "extra_member_id";
    private static final String EXTRA_SCORE = "extra_score";

    public static final String REQUEST_EXTRA_SCORE="request_extra_score";



    /**
     * Permissions requested when the screen opens; RECORD_AUDIO and the storage permissions are
     * listed together with the network and phone-state ones.
     */
    public static String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE"
    };

    /**
     * Request code that ties the permission result in onRequestPermissionsResult to
     * checkPermission.
     */
    private final int REQUEST_PERMISSIONS = 1001;

    /**
     * Started through the fragment for a result, so that fragment's onActivityResult gets the
     * outcome under requestCode.
     */
    public static void start(Fragment fragment, String practiceId, String practicePlanId, String classId, String memberId,double score,int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CorrectPracticeActivity.class);
        intent.putExtra(EXTRA_PRACTICE_ID,practiceId);
        intent.putExtra(EXTRA_PRACTICE_PLAN_ID,practicePlanId);
        intent.putExtra(EXTRA_CLASS_ID,classId);
        intent.putExtra(EXTRA_MEMBER_ID,memberId);
        intent.putExtra(EXTRA_SCORE,score);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.correct, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        Intent intent = getIntent();
        String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);
        String practicePlanId = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);
        String classId = intent.getStringExtra(EXTRA_CLASS_ID);
        String memberId = intent.getStringExtra(EXTRA_MEMBER_ID);
        // Missing extras become empty strings, so the module and presenter always receive non-null
        // ids.
        practiceId = practiceId==null?"":practiceId;
        practicePlanId = practicePlanId==null?"":practicePlanId;
        classId = classId==null?"":classId;
        memberId = memberId==null?"":memberId;
        // The score defaults to 0 when the caller gave none.
        double score = intent.getDoubleExtra(EXTRA_SCORE, 0);
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment, so it is reused rather than a second one being added to content_frame.
        CorrectPracticeFragment correctPracticeFragment = (CorrectPracticeFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (correctPracticeFragment == null) {
            correctPracticeFragment = new CorrectPracticeFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    correctPracticeFragment, R.id.content_frame);
        }
        //检查权限
        checkPermission();

        // The module gets the fragment as the view plus the ids and score, and inject then fills
        // mPresenter from the component's graph.
        DaggerCorrectPracticeComponent.builder().
                applicationComponent(((ZKYJApplication) getApplication()).getAppComponent()).
                correctPracticeModule(new CorrectPracticeModule(correctPracticeFragment,
                        practiceId,practicePlanId,classId,memberId,score)).build().inject(this);

    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        PermissionHelper.checkPermission(this, PERMISSIONS, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only the first grant result is checked, and the granted branch takes no action.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 点击了授权
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the shared video player when the screen closes; hasInstance keeps getInstance from
        // creating a speech helper only to release it.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (ASRHelper.hasInstance()) {
            ASRHelper.getInstance(this).release();
        }
        super.onDestroy();
    }
}
