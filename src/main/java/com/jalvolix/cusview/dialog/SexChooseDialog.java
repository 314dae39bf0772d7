/*
 * Full-screen DialogFragment with a wheel of two fixed options. On confirm, the selected text goes
 * to SexDialogListener, and any other tap on it closes the dialog. Views are found in onCreateView
 * and filled in onActivityCreated, so getSexData returns null before the view exists.
 */
package com.jalvolix.cusview.dialog;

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

/****************************个人信息 - 选择性别**********************************************/
public class SexChooseDialog extends DialogFragment implements View.OnClickListener {
    private View mView;
    private TextView mTitle_view;
    private TextView mRemarkView;
    private FrameLayout mMainView;

    private int mTime = 0;

    private WheelView mWheelView;

    private TextView mSure_view;
    private ImageView mCancle_view;

    public SexDialogListener mSexDialogListener;

    @Override
    public void onCreate(@Nullable
                                 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme with no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
        // The fade transition is applied through the host activity.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_sex_dialog, container);
        mMainView = (FrameLayout) mView.findViewById(R.id.sex_layout);
        mWheelView = (WheelView) mView.findViewById(R.id.sex_wheel);
        mSure_view = (TextView) mView.findViewById(R.id.sex_sure);
        mCancle_view = (ImageView) mView.findViewById(R.id.sex_close_icon);

        mTitle_view = (TextView) mView.findViewById(R.id.sexdialog_title);
        mTitle_view.setText("请选择您的性别");
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initDate();
        mWheelView.setData(getDayData());
        // Data must be set before the default index; index 0 is the first option.
        mWheelView.setDefault(0);

        mCancle_view.setOnClickListener(this);
        // The outer frame shares the listener, so tapping it falls to the default case and closes
        // the dialog.
        mMainView.setOnClickListener(this);
        mSure_view.setOnClickListener(this);
    }

    /**
     * @Description : 获取当前日期（当月第几天）
     */
    private void initDate() {
        Calendar c = Calendar.getInstance();
        mTime = c.get(Calendar.DATE);
    }

    /**
     * @Description : 将性别选项整合成集合
     */
    private ArrayList<String> getDayData() {
        // Builds a new list of the two labels on each call; it returns null only if the try block
        // fails.
        try {
            String[] sextag = {"男", "女"};

            ArrayList<String> wheelist = new ArrayList<>();
            for (int i = 0; i < sextag.length; i++) {
                wheelist.add(String.valueOf(sextag[i]));
            }
            return wheelist;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Text of the wheel's selected item, or null before the views are created.
     */
    public String getSexData() {
        if (mWheelView == null) {
            return null;
        }
        return mWheelView.getSelectedText();
    }

    @Override
    public void onClick(View v) {
        // Any exception thrown in the handler is printed instead of propagating.
        try {
            switch (v.getId()) {
                case R.id.sex_close_icon:
                    dismiss();
                    break;
                case R.id.sex_sure:
                    // Passes the selected text on, then closes.
                    mSexDialogListener.chooseEvent(getSexData());
                    dismiss();
                    break;
                default:
                    dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description 性别 选择接口
     */
    public void setTestTopicListener(SexDialogListener mSexListener) {
        // A null argument is ignored, so any previously set listener stays.
        if (mSexListener != null) {
            mSexDialogListener = mSexListener;
        }
    }

    public interface SexDialogListener {
        void chooseEvent(String str);
    }
}
