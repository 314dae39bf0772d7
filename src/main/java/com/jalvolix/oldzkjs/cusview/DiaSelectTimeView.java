/*
 * Shows a dialog with a wheel listing durations "1" to "60" and passes the selected text to a
 * SelectTimeDialogListener when the confirm control is tapped. onCreateView inflates the shared
 * selector layout and titles it for setting a duration. onActivityCreated runs after it, fills the
 * wheel and attaches click handlers. The listener must be set with setTestTopicListener before
 * confirm is tapped.
 */
package com.jalvolix.oldzkjs.cusview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pl.wheelview.WheelView;
import com.jalvolix.R;

import java.util.ArrayList;
import java.util.Calendar;

public class DiaSelectTimeView extends DialogFragment implements View.OnClickListener{
    private TextView mTitle_view,mRemarkView,mSure_view;
    private FrameLayout mMainView;
    private ImageView mCancle_view;
    private View mView;
    private WheelView mWheelView;
    private int mTime = 0;
    public SelectTimeDialogListener mTimeDialogListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a no-title platform theme and asks the host activity to fade its transitions.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_createvote_selector, container);
        mMainView = (FrameLayout)mView.findViewById(R.id.createvote_layout);
        mWheelView = (WheelView) mView.findViewById(R.id.createvote_wheelview);
        mSure_view = (TextView)mView.findViewById(R.id.createvote_sureicon);
        mCancle_view  = (ImageView)mView.findViewById(R.id.createvote_close_icon);
        mTitle_view  = (TextView)mView.findViewById(R.id.createvote_title);
        mTitle_view.setText("设置时长");
        return mView;
    }

    /**
     * Runs after onCreateView, so the wheel and controls found there already exist; default index
     * 0 makes "1" the initial selection.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDate();
        mWheelView.setData(getDayData());
        mWheelView.setDefault(0);
        mCancle_view.setOnClickListener(this);
        mMainView.setOnClickListener(this);
        mSure_view.setOnClickListener(this);
    }
    /**
     * Stores the current day of the month in mTime.
     */
    private void initDate() {
        Calendar c = Calendar.getInstance();
        mTime = c.get(Calendar.DATE);
    }

    /**
     * Every integer passes i % 1 == 0, so both loops keep all of 0 to 60, giving size 61 and month
     * = {0,...,60}. Starting the last loop at index 1 drops 0, so the wheel gets 60 entries, "1"
     * to "60".
     */
    private ArrayList<String> getDayData() {
        ArrayList<String> arrContent = null;
        try
        {
            int size = 0;
            for (int i = 0; i<= 60; i++) {
                if (i%1==0) {
                    size++;
                }
            }
            int[] month = new int[size];
            int dd = 0;
            for (int j = 0; j<= 60; j++) {
                if (j%1==0) {
                    month[dd] = j;
                    dd++;
                }
            }
            arrContent = new ArrayList<>();
            for (int i = 1; i < month.length; i++) {
                arrContent.add(String.valueOf(month[i]));
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return arrContent;
    }

    /**
     * Returns the wheel's selected text, or null before onCreateView has created the wheel.
     */
    public String getSexData()
    {
        if (mWheelView == null) {
            return null;
        }
        return mWheelView.getSelectedText();
    }

    /**
     * Confirm hands the selection to the listener and then closes the dialog, while the close icon
     * and a tap on the outer layout just close it. Exceptions raised in here, including from the
     * listener, are printed and not rethrown.
     */
    @Override
    public void onClick(View v) {
        try
        {

            switch (v.getId()) {
                case R.id.createvote_sureicon ://确定
                    mTimeDialogListener.chooseTimeEvent(getSexData());
                    dismiss();
                    break;
                case R.id.createvote_close_icon:
                    dismiss();
                    break;
                default:
                    dismiss();
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored, so a listener already set stays in place.
     */
    public void setTestTopicListener(SelectTimeDialogListener listener)
    {
        if(listener != null)
        {
            mTimeDialogListener = listener;
        }
    }

    public interface SelectTimeDialogListener
    {
        void chooseTimeEvent(String time);
    }
}
