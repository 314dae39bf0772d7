/*
 * Shows one resource at a time from a list that the presenter fetches, using two ReceptionFragment
 * instances in the same container. The two fragments swap visibility on each step, and the next
 * item is drawn into whichever one is about to appear. onCreate binds the views and builds the
 * presenter; iniyView then sets up the toolbar, restores or adds the tagged fragments and requests
 * data for the resourceId extra. An EventBus MessageEvent2 can trigger a fresh request for another
 * resource id. showData resets to the first item, the arrow clicks move mPosition and call
 * swichFragment, and video playback is released on pause and stop.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent2;
import com.jalvolix.oldzkjs.entity.EaseMoEntity;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception.ReceptionFragment;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceptionSourceActivity extends BaseActivity implements ReceptionSourceContract.View
{

    @BindView(R.id.ac_reception_right)
    ImageView mImageRight;
    @BindView(R.id.ac_reception_left)
    ImageView mImageLeft;

    private String mToken;
    private String mResourceId;
    private FragmentTransaction mTransaction;
    private ReceptionFragment mReceptionFragment;
    private ReceptionFragment mReceptionFragment1;
    /**
     * Set only by showData; both arrow handlers and swichFragment index into it.
     */
    private List<TeaResourseEntity> mResourceList;
    Unbinder unbinder;
    /**
     * Index in mResourceList of the item on screen; each showData resets it to 0.
     */
    private int mPosition = 0;

    @Inject
    ReceptionSourcePresenter mPresenter;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_show_reception1);
        unbinder = ButterKnife.bind(this, this);
        // The presenter is built directly with this activity as its view, and it must exist before
        // iniyView can request data.
        mPresenter = new ReceptionSourcePresenter(this);
        iniyView();

    }

    public void iniyView()
    {
        // Registered here and unregistered in onDestroy, so evenBusMsg receives messages for the
        // activity's whole life.
        EventBus.getDefault().register(this);
        try
        {
            getIntent();
            setToolBar(R.id.toolbar,R.string.push_resources,0);
            setToolbarNavigation(R.mipmap.ic_back_icon,null);
            mToken = UserInfoUtils.getToken();
            if (getIntent() != null)
            {
                mResourceId = getIntent().getStringExtra("resourceId");
            }
            // After a recreation, the fragment manager may still hold the tagged fragments, so
            // they are looked up by tag before any new ones are added.
            mReceptionFragment = (ReceptionFragment) getSupportFragmentManager().findFragmentByTag("reception_one");
            mReceptionFragment1 = (ReceptionFragment) getSupportFragmentManager().findFragmentByTag("reception_two");
            mTransaction = getSupportFragmentManager().beginTransaction();
            // The pair is reused only when both fragments are found; otherwise any survivor is
            // removed and a fresh pair is added, keeping both fields pointing at fragments in the
            // container.
            if (mReceptionFragment == null || mReceptionFragment1 == null)
            {
                if (mReceptionFragment != null) mTransaction.remove(mReceptionFragment);
                if (mReceptionFragment1 != null) mTransaction.remove(mReceptionFragment1);
                mReceptionFragment = new ReceptionFragment();
                mReceptionFragment1 = new ReceptionFragment();
                mTransaction.add(R.id.ac_show_recetpion, mReceptionFragment, "reception_one");
                mTransaction.add(R.id.ac_show_recetpion, mReceptionFragment1, "reception_two");
            }
            // Starts with the second fragment shown and the first hidden; the first data then goes
            // into the shown one.
            mTransaction.show(mReceptionFragment1);
            mTransaction.hide(mReceptionFragment);
            mTransaction.commit();
            // With no resource id there is no request, and the screen waits for an EventBus
            // message instead.
            if (!StringUtils.isEmpty(mResourceId))
            {
                mPresenter.requestData(mToken,mResourceId);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void setPresenter(ReceptionSourceContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(TeaResourseEntity entity)
    {
        try
        {
            if (entity != null)
            {
                mResourceList = entity.getResourceList();
                // A new list starts at index 0. With one item both arrows are hidden; otherwise
                // only the left arrow, which steps forward, is shown.
                mPosition = 0;
                if (mResourceList.size() == 1)
                {
                    mImageRight.setVisibility(View.GONE);
                    mImageLeft.setVisibility(View.GONE);
                } else
                {
                    mImageRight.setVisibility(View.GONE);
                    mImageLeft.setVisibility(View.VISIBLE);
                }
                TeaResourseEntity teaResourseEntity = mResourceList.get(0);
                // The first item is written into the visible fragment, so it appears without a
                // switch.
                if (mReceptionFragment.isVisible())
                {
                    mReceptionFragment.showData(teaResourseEntity);
                } else
                {
                    mReceptionFragment1.showData(teaResourseEntity);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    @OnClick(R.id.ac_reception_right)
    public void clicktoright()
    {
        // Steps back one item. Reaching index 0 hides the right arrow; for example, going from 2
        // to 1 leaves both arrows shown.
        --mPosition;
        if (mPosition == 0)
        {
            mImageRight.setVisibility(View.GONE);
            mImageLeft.setVisibility(View.VISIBLE);
        } else
        {
            mImageLeft.setVisibility(View.VISIBLE);
            mImageRight.setVisibility(View.VISIBLE);
        }
        try
        {
            if (mPosition < mResourceList.size())
            {
                swichFragment("LIFT", mPosition);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ac_reception_left)
    public void clicktoleft()
    {
        // Steps forward one item. Reaching the last index hides the left arrow; for example, with
        // 3 items, going from 1 to 2 leaves only the right arrow.
        ++mPosition;
        if (mPosition == (mResourceList.size() - 1))
        {
            mImageLeft.setVisibility(View.GONE);
            mImageRight.setVisibility(View.VISIBLE);
        } else
        {
            mImageLeft.setVisibility(View.VISIBLE);
            mImageRight.setVisibility(View.VISIBLE);
        }
        try
        {
            // The switch happens only for an index inside the list, so the fragments are not
            // touched when the index is out of range.
            if (mPosition > 0 && mPosition < mResourceList.size())
            {
                swichFragment("RIGHT", mPosition);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Draws the item at postion into the hidden fragment and swaps which fragment is shown, all in
     * one transaction.
     */
    private void swichFragment(String anmin, int postion)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!StringUtils.isEmpty(anmin))
        {
            if (anmin.equals("LIFT"))
            {
            } else
            {
            }
        }
        // isVisible tells which fragment is current, so the data goes to the other one, which this
        // transaction makes visible.
        if (mReceptionFragment.isVisible())
        {
            transaction.hide(mReceptionFragment);
            transaction.show(mReceptionFragment1);
            mReceptionFragment1.showData(mResourceList.get(postion));

        } else
        {
            transaction.hide(mReceptionFragment1);
            transaction.show(mReceptionFragment);
            mReceptionFragment.showData(mResourceList.get(postion));
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        //在全屏或者小窗口时按返回键要先退出全屏或小窗口，
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here as well as in onPause lets go of the player whichever way the screen is
        // left.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
    @Override
    protected void onPause() {
        super.onPause();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Runs on the main thread with priority 1. A message carrying an EaseMoEntity replaces
     * mResourceId and reloads the data, reusing the token read in iniyView.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void evenBusMsg(MessageEvent2 messageEvent)
    {
        if (messageEvent != null)
        {
            EaseMoEntity easeMoEntity = messageEvent.getmEaseMoEntity();
            if (easeMoEntity != null)
            {
                mResourceId = easeMoEntity.getResourceIds();
                mPresenter.requestData(mToken,mResourceId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
