/*
 * Full-screen dialog fragment that lets the user pick one value from a fixed list on a scrolling
 * picker and reports the choice to a registered listener. onCreateView inflates the layout and
 * fades in the centre panel. It loads numberlist into the picker and records each selection in
 * mSelectStr. onClick is shared by the confirm button, the cancel button and the centre panel.
 * Confirm passes mSelectStr to the listener, any other click calls the cancel callback, and both
 * paths then dismiss. setOnSignInDialogLister must be called before the first click, because
 * onClick calls the listener directly.
 */
package com.jalvolix.cusview.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.PickerScrollView;
import com.jalvolix.utils.OptAnimationLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到提醒
 */

public class SignInSetDialog extends DialogFragment implements View.OnClickListener {

    private View mView;
    private Animation mErrorInAnim;
    private View mCenterView;
    private PickerScrollView mPickerView;
    private TextView mSureView,mCancleView;

    /**
     * Value reported on confirm when the picker never fires onSelect; it matches one of the
     * entries in numberlist.
     */
    private String mSelectStr = "15";
    String[] numberlist = {"1", "5", "10", "15", "20", "25", "30"};


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
        // getActivity() is usable here because onCreate runs after the fragment is attached to its
        // host activity.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When container is null, this returns the inflated layout root; with a non-null container
        // the layout is attached and container is returned, and the lookups below still search
        // inside it.
        mView = inflater.inflate(R.layout.view_signin_diglog, container);
        mCenterView = mView.findViewById(R.id.siginlog_layout);
        mPickerView = mView.findViewById(R.id.siginlog_timePicker);
        mSureView = mView.findViewById(R.id.siginlog_sure);
        mCancleView = mView.findViewById(R.id.siginlog_cancle);
        //加载动画
        mErrorInAnim = OptAnimationLoader.loadAnimation(getActivity(), R.anim.page_anim_fedein);
        mCenterView.startAnimation(mErrorInAnim);

        // setDataList takes a List, so the array entries are copied in order, and the picker shows
        // them in numberlist order.
        List<String> timeList = new ArrayList<>();
        for (int i = 0; i < numberlist.length; i++) {
            timeList.add(numberlist[i]);
        }
        mPickerView.setDataList(timeList);
        mPickerView.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(String pickers) {
                // Keeps only the latest selection; it is read only when confirm is pressed.
                mSelectStr = pickers;
            }
        });
        mSureView.setOnClickListener(this);
        mCancleView.setOnClickListener(this);
        // The centre panel has no id branch of its own, so a tap on it reaches the else branch and
        // cancels and dismisses like the cancel button.
        mCenterView.setOnClickListener(this);
        return mView;
    }


    public void onClick(View view) {
        // Only the confirm id reports a value; any other registered view is treated as close.
        if (view.getId() == R.id.siginlog_sure) {// 确定
            mOnBaseDialogLister.sureEvent(mSelectStr);
            SignInSetDialog.this.dismiss();
        } else {//关闭
            mOnBaseDialogLister.cancleEvent();
            SignInSetDialog.this.dismiss();
        }
    }


    //定义接口
    public interface OnSignInDialogLister {
        void sureEvent(String mTimeStr);
        void cancleEvent();
    }

    public OnSignInDialogLister mOnBaseDialogLister;

    public void setOnSignInDialogLister(OnSignInDialogLister onBaseDialogLister) {
        this.mOnBaseDialogLister = onBaseDialogLister;
    }


}
