/*
 * Shows one resource at a time from a fetched list and pages through it with two arrow buttons,
 * using two stacked ResourcesFragment instances. onCreate binds the views, makes a presenter and
 * sets up the fragments. The presenter's result then arrives in showData, and the arrow handlers
 * move postion and swap which fragment is visible. The fragments are looked up by tag first, so a
 * recreated activity reuses them instead of adding duplicates. Toolbar actions open the push
 * screen with the list, go to file selection, or ask before leaving, and each leaving path records
 * a "preservation" flag in SPUtils.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.cusview.ResourceFallbackDialog;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.oldzkjs.oldmoduletec.pushsource.PushSourceActivity;
import com.jalvolix.oldzkjs.oldmoduletec.showresource.resources.ResourcesFragment;
import com.jalvolix.oldzkjs.oldmoduletec.teaselectfile.TeaSelectFileActivity;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class ShowResourcesActivity extends BaseActivity implements ShowResourcesContract.View {

    @BindView(R.id.toolbar_subtitle)
    TextView mTextViewresources;

    @BindView(R.id.toolbar_subtitle_left)
    TextView mTextViewpush;

    @BindView(R.id.ac_reception_right)
    ImageView mImageViewtoright;

    @BindView(R.id.ac_reception_left)
    ImageView mImageViewtoleft;

    @Inject
    ShowResourcesPresenter mPresenter;

    /**
     * The two fragments take turns: the visible one holds the current resource, the hidden one is
     * cleared, and swichFragment flips them.
     */
    private ResourcesFragment mOnefragment;
    private ResourcesFragment mTwofragment;
    private FragmentTransaction mTransaction;
    private TeaResourseEntity mTeaResourseEntity;
    private List<TeaResourseEntity> mResourceList;
    private String mResourceId;
    private String mToken;
    /**
     * Index into mResourceList of the resource on screen. It starts at 0, which matches the first
     * entry that showData loads.
     */
    private int postion;
    private List<String> mresourceidList;

    Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_show_reception);

        unbinder = ButterKnife.bind(this, this);

        // Builds the presenter directly with this activity as its view; no component injection is
        // performed in this method.
        mPresenter = new ShowResourcesPresenter(this);

        iniyView();
    }

    protected void iniyView() {
        getIntent();
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        mTextViewpush.setVisibility(View.VISIBLE);
        mTextViewpush.setText("推送");

        mTextViewresources.setVisibility(View.VISIBLE);
        mTextViewresources.setText("资源");

        try {

            // The token and resource id are read inside the try, so a failure here is only printed
            // and the screen is left without data.
            mToken = UserInfoUtils.getToken();

            if (this.getIntent() != null) {

                mResourceId = this.getIntent().getStringExtra(Constant.RESOURSE_ID);
            }

            // Looks up the fragments by tag so that instances restored after recreation are
            // reused. If only one of them survived, it is removed and both are recreated, so the
            // pair always exists under both tags.
            mOnefragment = (ResourcesFragment) this.getSupportFragmentManager().findFragmentByTag("res_one");
            mTwofragment = (ResourcesFragment) this.getSupportFragmentManager().findFragmentByTag("res_two");
            mTransaction = this.getSupportFragmentManager().beginTransaction();
            if (mOnefragment == null || mTwofragment == null) {
                if (mOnefragment != null) mTransaction.remove(mOnefragment);
                if (mTwofragment != null) mTransaction.remove(mTwofragment);
                mOnefragment = new ResourcesFragment();
                mTwofragment = new ResourcesFragment();
                mTransaction.add(R.id.ac_show_recetpion, mOnefragment, "res_one");
                mTransaction.add(R.id.ac_show_recetpion, mTwofragment, "res_two");
            }
            // Starts with the first fragment shown and the second hidden, which is the state
            // swichFragment reads when it checks which fragment is visible.
            mTransaction.show(mOnefragment);
            mTransaction.hide(mTwofragment);
            mTransaction.commit();

            // Loads data only when an id arrived in the intent; with an empty or missing id both
            // fragments stay blank.
            if (!StringUtils.isEmpty(mResourceId)) {

                mPresenter.showResourceData(mToken, mResourceId);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showData(TeaResourseEntity teaResourseEntity) {

        // A null entity is ignored, and a null or empty resource list throws inside the try, where
        // the exception is only printed.
        if (teaResourseEntity != null) {
            try {

                mTeaResourseEntity = teaResourseEntity;

                mResourceList = teaResourseEntity.getResourceList();

                // The first entry goes to the visible fragment, matching postion 0.
                TeaResourseEntity entity = mResourceList.get(0);

                mOnefragment.showData(entity);

                // The left arrow moves to higher indices, so it appears only when a second entry
                // exists; for example, three entries show it and one entry does not.
                if(mResourceList.size() > 1)

                    mImageViewtoleft.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps back one entry. Reaching index 0 hides and disables the right arrow and enables the
     * left one; for example, stepping from 1 to 0 makes the right arrow disappear. At any other
     * index both arrows are shown.
     */
    @OnClick(R.id.ac_reception_right)
    public void clicktoright() {

        postion--;
        if (postion == 0) {

            mImageViewtoright.setVisibility(View.GONE);
            mImageViewtoright.setEnabled(false);

            mImageViewtoleft.setVisibility(View.VISIBLE);
            mImageViewtoleft.setEnabled(true);

        } else {

            mImageViewtoleft.setVisibility(View.VISIBLE);

            mImageViewtoright.setVisibility(View.VISIBLE);
            mImageViewtoleft.setEnabled(true);
        }

        try {
            // Switches only while postion is below the list size; if no list has arrived, size
            // throws and the exception is caught.
            if (postion < mResourceList.size())
                swichFragment("RIGHT", postion);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Steps forward one entry. Reaching the last index hides and disables the left arrow and
     * enables the right one; for example, with three entries, stepping from 1 to 2 hides the left
     * arrow. At any other index both arrows are shown.
     */
    @OnClick(R.id.ac_reception_left)
    public void clicktoleft() {

        postion++;
        if (postion == mResourceList.size() - 1) {

            mImageViewtoleft.setVisibility(View.GONE);
            mImageViewtoleft.setEnabled(false);

            mImageViewtoright.setVisibility(View.VISIBLE);
            mImageViewtoright.setEnabled(true);

        } else {

            mImageViewtoleft.setVisibility(View.VISIBLE);

            mImageViewtoright.setVisibility(View.VISIBLE);
            mImageViewtoright.setEnabled(true);
        }

        try {
            // Switches only for an index strictly between 0 and the list size, which is the range
            // a forward step can reach.
            if (postion > 0 && postion < mResourceList.size()) {

                swichFragment("LIFT", postion);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads entry postion into whichever fragment is hidden, shows that fragment, and clears and
     * hides the other, so the two alternate on every step.
     */
    private void swichFragment(String anmin, int postion) {

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        if (!StringUtils.isEmpty(anmin) && anmin.equals("LIFT")) {

        } else {

        }

        // isVisible picks the fragment currently on screen, which is cleared with showData(null)
        // before it is hidden.
        if (mOnefragment.isVisible()) {
            mOnefragment.showData(null);
            transaction.hide(mOnefragment);

            mTwofragment.showData(mResourceList.get(postion));
            transaction.show(mTwofragment);
        } else {
            mTwofragment.showData(null);
            transaction.hide(mTwofragment);

            mOnefragment.showData(mResourceList.get(postion));
            transaction.show(mOnefragment);
        }

        transaction.commit();
    }

    @OnClick(R.id.toolbar_subtitle_left)
    public void clickPushSource() {

        Intent intent = new Intent(this, PushSourceActivity.class);
        // The cast succeeds only if the runtime list type is Serializable and throws
        // ClassCastException otherwise; a list that has not arrived is passed as null.
        intent.putExtra(Constant.RESOURSE,(Serializable) mResourceList);
        this.startActivity(intent);
    }

    @OnClick(R.id.toolbar_subtitle)
    public void clikcPushBack() {

        // Opens file selection, sets "preservation" to true, and finishes this screen, writing the
        // same flag value as the dialog's retain choice.
        Intent intent = new Intent(this, TeaSelectFileActivity.class);
        this.startActivity(intent);
        SPUtils.getInstance().put("preservation", true);
        this.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Releases the shared video player each time the screen stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 视频播放处理返回
     */
    @Override
    public void onBackPressed() {
        // The video manager gets the back press first; the activity handles back normally only
        // when the manager returns false.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's home button asks for confirmation instead of finishing at once. The
        // dialog's two callbacks store true or false under "preservation" and then finish.
        // Returning true marks the event as handled, so the default handling is skipped.
        if (id == android.R.id.home) {

            ResourceFallbackDialog dialog  = new ResourceFallbackDialog();
            dialog.setBaseTitle("系统提示","退出将清除当前资源调用记录，清除吗？");
            dialog.show(this.getSupportFragmentManager(),"close");

            dialog.setOnretainDialogLister(new ResourceFallbackDialog.OnretainDialogLister() {
                @Override
                public void retainEvent() {
                    SPUtils.getInstance().put("preservation", true);
                    finish();

                }
            });

            dialog.setOneliminateDialogLister(new ResourceFallbackDialog.OneliminateDialogLister() {
                @Override
                public void eliminateEvent() {

                    SPUtils.getInstance().put("preservation", false);

                    finish();
                }
            });
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, because the presenter is assigned in onCreate instead.
     */
    @Override
    public void setPresenter(ShowResourcesContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * The loading and error callbacks are empty, so a failed request or a failure flag from the
     * server shows nothing on screen.
     */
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
}
