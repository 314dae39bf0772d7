/*
 * Shows one course at a time in two stacked TeaTopicFragment instances and pages through courses
 * with left and right arrows. mIsDownLoad, compared with "ture" ignoring case, picks the source:
 * list mode parses the entry at mIndex from the intent's serialized course list through
 * RxJavaUtils.delay(500), while request mode asks the presenter for a course id and gets the
 * result back in showData. Each arrow click first swaps the visible fragment, then loads the next
 * course into whichever fragment is visible. Toolbar buttons open TeaSelectFileActivity and
 * MagicPenActivity, and the video player is released on stop.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.oldmoduletec.startcourse.teastarttopic.TeaTopicFragment;
import com.jalvolix.oldzkjs.oldmoduletec.teaselectfile.TeaSelectFileActivity;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 上课
 */
public class StartCourseActivity extends BaseActivity implements StartCourseContract.View {
    @BindView(R.id.course_start_main)
    View mStratMianView;
    @Inject
    StartCoursePresenter mPresenter;
    @BindView(R.id.course_right)
    ImageView mRightImageView;
    @BindView(R.id.course_lift)
    ImageView mLiftImageView;
    Unbinder unbinder;
    private List<CourseEntity> mCourseVoList;
    private List<CourseEntity> mCourseFileList;
    /**
     * Mode switch read by setIndata, showData and both click handlers; iniyView sets it from
     * Constant.ISBLOOEAN, so that constant decides the mode.
     */
    private String mIsDownLoad;
    private String mTitleStr = null;
    private String mClassingId = null;
    private String mCourseId = null;
    /**
     * Neighbour ids from the last entity given to showData; request-mode arrow clicks pass them to
     * requestData, and before the first showData they are still null.
     */
    private String mPreCourseId = null;
    private String mNextCourseId = null;
    private int mIndexPosition = 0;
    private boolean mIsSameCourse = false;
    private TeaTopicFragment mTeaTopicFragment;
    private TeaTopicFragment mTeaTopicFragment1;
    /**
     * Position in the intent's course list, starting at the "position" extra (default 0); the
     * arrows move it by one in both modes, but only list mode reads it.
     */
    private int mIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_course_start_tec);
        unbinder = ButterKnife.bind(this, this);
        mPresenter = new StartCoursePresenter(this);
        iniyView();
    }

    private void iniyView() {
        // Reads classing_id, courseid, unitsubname (the toolbar title) and position; without an
        // intent all four keep their defaults.
        if (getIntent() != null) {
            mClassingId = getIntent().getStringExtra("classing_id");
            mCourseId = getIntent().getStringExtra("courseid");
            mTitleStr = getIntent().getStringExtra("unitsubname");
            mIndex = getIntent().getIntExtra("position", 0);
        }
        Intent intent = getIntent();

        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(mTitleStr);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        mCourseVoList = new ArrayList<>();
        mCourseFileList = new ArrayList<>();

        mIsDownLoad = Constant.ISBLOOEAN;

        // After recreation the fragment manager still holds the fragments, so they are looked up
        // by tag first; adding new ones every time would stack duplicates in course_start_main.
        mTeaTopicFragment = (TeaTopicFragment) getSupportFragmentManager().findFragmentByTag("topic_one");
        mTeaTopicFragment1 = (TeaTopicFragment) getSupportFragmentManager().findFragmentByTag("topic_two");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If only one survived, it is removed and both are made again, so the pair always exists
        // with the tags topic_one and topic_two.
        if (mTeaTopicFragment == null || mTeaTopicFragment1 == null) {
            if (mTeaTopicFragment != null) transaction.remove(mTeaTopicFragment);
            if (mTeaTopicFragment1 != null) transaction.remove(mTeaTopicFragment1);
            mTeaTopicFragment = new TeaTopicFragment();
            mTeaTopicFragment1 = new TeaTopicFragment();
            transaction.add(R.id.course_start_main, mTeaTopicFragment, "topic_one");
            transaction.add(R.id.course_start_main, mTeaTopicFragment1, "topic_two");
        }
        // topic_two starts visible, so the first course lands there; commit only schedules the
        // transaction, and the visibility change takes effect once it runs.
        transaction.show(mTeaTopicFragment1);
        transaction.hide(mTeaTopicFragment);
        transaction.commit();
        setIndata();
    }

    /**
     * 附件资源
     */
    @OnClick(R.id.toolbar_subtitle_left)
    public void mResources() {
        Intent intent = new Intent(this, TeaSelectFileActivity.class);
        startActivity(intent);
    }

    /**
     * 画笔
     */
    @OnClick(R.id.toolbar_subtitle)
    public void paintpen() {
        Intent intent = new Intent();
        // The target is named by a string, so renaming MagicPenActivity still compiles but fails
        // here with ActivityNotFoundException.
        intent.setClassName(this, "com.jalvolix.oldzkjs.cusview.magicpen.MagicPenActivity");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_anim_in, 0);
    }

    /**
     * Loads the first course: list mode goes through the delayed showListCourse, and request mode
     * asks the presenter, which answers through showData.
     */
    public void setIndata() {
        if (mIsDownLoad.equalsIgnoreCase("ture")) {
            RxJavaUtils.delay(500).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    showListCourse();
                }
            });

        } else {
            // The static id is set before the request, so code that reads Constant.CORURSE_TOPICID
            // sees the course being loaded.
            Constant.CORURSE_TOPICID = mCourseId;
            mPresenter.requestData(UserInfoUtils.getToken(), mCourseId);
        }
    }

    /**
     * In list mode the arrows first follow the index. With 3 items, index 0 hides left and index 2
     * hides right. The entity's previous and next ids set the arrows only in request mode.
     * Any exception, such as one from a null entity, is printed and leaves the view partly
     * updated.
     */
    @Override
    public void showData(CourseAttEntity entity) {
        try {
            if (mIsDownLoad.equalsIgnoreCase("ture")) {
                if (mIndex != 0) {
                    mLiftImageView.setVisibility(View.VISIBLE);
                } else {
                    mLiftImageView.setVisibility(View.INVISIBLE);
                }
                if (mIndex < mCourseVoList.size() - 1) {
                    mRightImageView.setVisibility(View.VISIBLE);
                } else {
                    mRightImageView.setVisibility(View.INVISIBLE);
                }
            }
            // Read in both modes, but only request mode uses them to set the arrows; the click
            // handlers later pass them to requestData.
            mPreCourseId = entity.getPreCourseId();
            mNextCourseId = entity.getNextCourseId();

            if (!mIsDownLoad.equalsIgnoreCase("ture")) {
                if (!StringUtils.isEmpty(mPreCourseId)) {
                    mLiftImageView.setVisibility(View.VISIBLE);
                } else {
                    mLiftImageView.setVisibility(View.INVISIBLE);
                }
                if (!StringUtils.isEmpty(mNextCourseId)) {
                    mRightImageView.setVisibility(View.VISIBLE);
                } else {
                    mRightImageView.setVisibility(View.INVISIBLE);
                }
            }
            // Delivery follows visibility: swichFragment swaps the fragments before each load, so
            // the course lands in the fragment just shown. If the first fragment does not report
            // visible, the second one gets the data.
            if (mTeaTopicFragment.isVisible()) {
                mTeaTopicFragment.showData(entity);
            } else {
                mTeaTopicFragment1.showData(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(StartCourseContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    /**
     * 上一节
     */
    @OnClick(R.id.course_lift)
    public void clickLiftImg() {

        try {
            // The swap comes before the index change and the load, so the data goes to the
            // fragment sliding in. For example, mIndex goes from 2 to 1, and list mode then shows
            // entry 1, while request mode ignores the index and loads mPreCourseId.
            swichFragment("LIFT");
            mIndex--;
            if (mIsDownLoad.equalsIgnoreCase("ture")) {
                RxJavaUtils.delay(500).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        showListCourse();
                    }
                });
            } else {
                Constant.CORURSE_TOPICID = mPreCourseId;
                mPresenter.requestData(UserInfoUtils.getToken(), mPreCourseId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下一节
     */
    @OnClick(R.id.course_right)
    public void clickRightImg() {
        try {
            // Mirrors clickLiftImg: mIndex rises by one, for example 0 to 1, and request mode
            // loads mNextCourseId. In list mode, showData hides this arrow at the last entry,
            // which keeps mIndex inside the list.
            swichFragment("RIGHT");
            mIndex++;
            if (mIsDownLoad.equalsIgnoreCase("ture")) {
                RxJavaUtils.delay(500).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        showListCourse();
                    }
                });
            } else {
                Constant.CORURSE_TOPICID = mNextCourseId;
                mPresenter.requestData(UserInfoUtils.getToken(), mNextCourseId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * List mode: shows the course at mIndex of the intent's list, its attachments and its topic,
     * in the visible fragment.
     */
    private void showListCourse() {
        // The list is read again from the intent on every call; without a "courselist" extra
        // nothing is shown.
        mCourseVoList = (List<CourseEntity>) getIntent().getSerializableExtra("courselist");
        if (mCourseVoList != null) {
            // Each entry holds two JSON strings: getData326 becomes the attachment entity passed
            // to showData, and getData42 becomes the topic set on the same visible fragment.
            String data26 = mCourseVoList.get(mIndex).getData326();
            Gson gson = new Gson();
            CourseAttEntity attentity = gson.fromJson(data26, CourseAttEntity.class);
            showData(attentity);
            String data42 = mCourseVoList.get(mIndex).getData42();
            TopicEntity topicEntity = gson.fromJson(data42, TopicEntity.class);
            if (mTeaTopicFragment.isVisible()) {
                mTeaTopicFragment.setTopicVo(topicEntity);
            } else {
                mTeaTopicFragment1.setTopicVo(topicEntity);
            }
        }
    }

    /**
     * The argument picks only the slide direction: "LIFT" slides in from the left, any other
     * non-empty value from the right, and an empty one uses no custom animation. The hide and show
     * pair always flips which fragment is visible.
     */
    private void swichFragment(String anmin) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!StringUtils.isEmpty(anmin)) {
            if (anmin.equals("LIFT")) {
                transaction.setCustomAnimations(R.anim.fragment_in_from_left, R.anim.fragment_out_to_right);
            } else {
                transaction.setCustomAnimations(R.anim.fragment_in_from_right, R.anim.fragment_out_to_left);
            }
        }
        if (mTeaTopicFragment.isVisible()) {
            transaction.hide(mTeaTopicFragment);
            transaction.show(mTeaTopicFragment1);
        } else {
            transaction.hide(mTeaTopicFragment1);
            transaction.show(mTeaTopicFragment);
        }
        transaction.commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared video player whenever the screen leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The video player manager gets the back press first, and the activity closes only if the
        // manager does not consume it.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
