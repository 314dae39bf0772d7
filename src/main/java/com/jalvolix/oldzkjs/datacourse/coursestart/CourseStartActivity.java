/*
 * Shows one course's start page and steps to the previous or next course through two arrow images.
 * Two StartTopicFragment instances share one container and take turns: each click swaps which one
 * is visible, then loads data into the visible one. Data comes from the presenter by course id, or
 * in download mode from a course list in the intent indexed by mIndex. showData sets the arrows
 * and forwards the entity.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.datacourse.coursestart.startopic.StartTopicFragment;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseStartActivity extends BaseActivity implements CourseStartContract.View {
    @BindView(R.id.course_start_main)
    View mStratMianView;
    @BindView(R.id.course_lift)
    ImageView mLiftImageView;
    @BindView(R.id.course_right)
    ImageView mRightImageView;
    @BindView(R.id.toolbar_title)
    TextView  mSubtitleView;
    @Inject
    CourseStartPresenter mPresenter;
    private Unbinder              unbinder;
    private List<BaseFragment> mFragments;

    /**
     * The two fragments take turns in the same container, and after initialization one is shown
     * while the other is hidden.
     */
    private StartTopicFragment mStartTopicFragment;//主题课
    private StartTopicFragment mStartTopicFragment1;//主题课
    /**
     * Both ids are set from each showData entity. Outside download mode they are the ids requested
     * by the left and right clicks.
     */
    private String             mPreCourseId;//上一个课程id
    private String             mNextCourseId;
    /**
     * Position in the intent's course list. Every arrow click changes it, but only the
     * download-mode paths read it.
     */
    private int                mIndex = 0;
    private String             mTitleStr = null;
    private String             mCourseId;
    private List<CourseEntity> mCourseVoList;
    private CourseAttEntity    mCourseAttVo;
    /**
     * mEntryType and mIsDownLoad are copied from Constant in iniyView, and they choose between
     * download loading and network loading.
     */
    private String             mEntryType;
    private String             mIsDownLoad;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_course_start);
        ButterKnife.bind(this);
        // The presenter is created directly here, so mPresenter does not depend on the component's
        // inject call.
        mPresenter = new CourseStartPresenter(this);
        iniyView();
    }

    protected void iniyView() {
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseid");
            mTitleStr = getIntent().getStringExtra("unitsubname");
            mIndex = getIntent().getIntExtra("position", 0);
        }

        getIntent();
        setToolBar(R.id.toolbar, 0, 0);

        setToolbarTitle(mTitleStr);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        mEntryType = Constant.ENTRY_TYPE;
        mIsDownLoad = Constant.ISBLOOEAN;
        mCourseVoList = new ArrayList<>();
        // After the activity is recreated, the fragment manager may already hold the tagged
        // fragments, so they are looked up before any new ones are made.
        mStartTopicFragment = (StartTopicFragment) getSupportFragmentManager().findFragmentByTag("topic_one");
        mStartTopicFragment1 = (StartTopicFragment) getSupportFragmentManager().findFragmentByTag("topic_two");
        //因为控件重叠gone  Fragmen不能全部显示
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If either tag is missing, the remaining fragment is removed and a fresh pair is added,
        // so a restored fragment is never paired with a new one.
        if (mStartTopicFragment == null || mStartTopicFragment1 == null) {
            if (mStartTopicFragment != null) transaction.remove(mStartTopicFragment);
            if (mStartTopicFragment1 != null) transaction.remove(mStartTopicFragment1);
            mStartTopicFragment = new StartTopicFragment();
            mStartTopicFragment1 = new StartTopicFragment();
            transaction.add(R.id.course_start_main, mStartTopicFragment, "topic_one");
            transaction.add(R.id.course_start_main, mStartTopicFragment1, "topic_two");
        }
        // Whether new or restored, the second fragment starts visible and the first starts hidden,
        // and later isVisible checks rely on this.
        transaction.show(mStartTopicFragment1);
        transaction.hide(mStartTopicFragment);
        transaction.commit();

        setIndata();
    }

    public void setIndata() {
        // Entry type "download" (exact match) or a download flag equal to "ture" in any case loads
        // from the intent list. Anything else asks the presenter for mCourseId.
        if (mEntryType.equals("download")) {
            showDownloadData();
        } else { //初始化CourseId
            if (mIsDownLoad.equalsIgnoreCase("ture")) {
                showDownloadData();
            } else {
                mPresenter.requestData(UserInfoUtils.getToken(), mCourseId);
            }
        }
    }

    @Override
    public void showData(CourseAttEntity entity) {
        try {
            //下载复用
            if (mEntryType.equalsIgnoreCase("download") || mIsDownLoad.equalsIgnoreCase("ture")) {
                // In download mode the arrows follow the list position. For example, with size 3
                // the left arrow shows at 1 and 2, and the right at 0 and 1. The id checks below
                // apply only outside download mode.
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
            mPreCourseId = entity.getPreCourseId();
            mNextCourseId = entity.getNextCourseId();
            // Outside download mode an arrow shows only when the server gave a non-empty id for
            // that direction. INVISIBLE keeps the arrow's layout space.
            if (!mEntryType.equalsIgnoreCase("download") && !mIsDownLoad.equalsIgnoreCase("ture")) {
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

            // Data goes to whichever fragment is visible, which after an arrow click is the one
            // just swapped in.
            if (mStartTopicFragment.isVisible()) {
                mStartTopicFragment.showData(entity);
            } else {
                mStartTopicFragment1.showData(entity);
            }
        } catch (Exception e) {
            // A null entity stops the method at getPreCourseId, after any download-mode arrow
            // update. Exceptions are only printed.
            e.printStackTrace();
        }
    }


    @OnClick(R.id.course_lift)
    public void clickLiftImg() {
        try {
            // The swap comes first so that the data loaded below lands in the incoming fragment.
            // Outside download mode mIndex still changes, but only mPreCourseId drives the
            // request.
            swichFragment("LIFT");
            mIndex--;
            if (mEntryType.equals("download")) {
                showDownloadData();
            } else {
                if (mIsDownLoad.equalsIgnoreCase("ture")) {
                    showDownloadData();
                } else {
                    mPresenter.requestData(UserInfoUtils.getToken(), mPreCourseId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.course_right)
    public void clickRightImg() {
        try {
            // Mirrors clickLiftImg with mNextCourseId and mIndex++. In download mode the right
            // arrow is hidden on the last item, so a click expects mIndex to be below size - 1.
            swichFragment("RIGHT");
            mIndex++;
            if (mEntryType.equals("download")) {
                showDownloadData();
            } else {
                if (mIsDownLoad.equalsIgnoreCase("ture")) {
                    showDownloadData();
                } else {
                    mPresenter.requestData(UserInfoUtils.getToken(), mNextCourseId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDownloadData() {
        // Loading waits 500 ms, so the isVisible checks below run well after the swap that a click
        // has just committed.
        mDisposables.add(RxJavaUtils.delay(500).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The list is reread from the intent each time. A missing extra makes it null, and
                // the load is skipped. mIndex must lie within the list, or get throws.
                mCourseVoList = (List<CourseEntity>) getIntent().getSerializableExtra("courselist");
                if (mCourseVoList != null) {
                    String data26 = mCourseVoList.get(mIndex).getData326();
                    // An entry without data326 shows its own name as the subtitle. Gson then
                    // returns null for it, and showData stops after the arrow update.
                    if (StringUtils.isEmpty(data26)) {
                        mSubtitleView.setText(mCourseVoList.get(mIndex).getName());
                    }
                    Gson gson = new Gson();
                    CourseAttEntity attentity = gson.fromJson(data26, CourseAttEntity.class);
                    showData(attentity);
                    // data42 is parsed as a TopicEntity and given to the visible fragment after
                    // the course data.
                    String data42 = mCourseVoList.get(mIndex).getData42();
                    TopicEntity topicEntity = gson.fromJson(data42, TopicEntity.class);

                    if (mStartTopicFragment.isVisible()) {
                        mStartTopicFragment.setTopicVo(topicEntity);
                    } else {
                        mStartTopicFragment1.setTopicVo(topicEntity);
                    }
                }
            }
        }));
    }

    /**
     * anmin "LIFT" slides the incoming fragment in from the left. Any other non-empty value slides
     * it in from the right, and an empty value adds no animation.
     */
    private void swichFragment(String anmin) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!StringUtils.isEmpty(anmin)) {
            if (anmin.equals("LIFT")) {
                transaction.setCustomAnimations(R.anim.fragment_in_from_left,
                        R.anim.fragment_out_to_right);
            } else {
                transaction.setCustomAnimations(R.anim.fragment_in_from_right,
                        R.anim.fragment_out_to_left);
            }
        }

        // Swaps visibility between the pair. The fragment manager applies the commit later, not
        // during this call.
        if (mStartTopicFragment.isVisible()) {
            transaction.hide(mStartTopicFragment);
            transaction.show(mStartTopicFragment1);
        } else {
            transaction.hide(mStartTopicFragment1);
            transaction.show(mStartTopicFragment);
        }
        transaction.commit();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared video player each time the page stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        // Disposing pending delayed loads keeps the showDownloadData callback from touching views
        // after destruction.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first. If it reports that it handled it, the
        // activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void setPresenter(CourseStartContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // The presenter drops results once the screen is finishing or destroyed.
        return !isFinishing() && !isDestroyed();
    }

    /**
     * The loading and error callbacks are empty, so the presenter's failures show nothing on this
     * page.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int errorcode, String msg) {

    }

    @Override
    public void hideError() {

    }
}
