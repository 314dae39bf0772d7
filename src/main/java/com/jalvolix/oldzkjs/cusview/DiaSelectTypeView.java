/*
 * Shows a full-screen dialog with a wheel picker of three question-type labels and reports the
 * chosen label to a SelectTypeDialogListener. onCreateView inflates the layout and looks up the
 * views. onActivityCreated then fills the wheel, selects the first entry and wires the click
 * handlers, so the wheel is only populated after both have run. Tapping the confirm icon passes
 * the wheel's selected text to the listener and dismisses. Tapping the close icon or the
 * surrounding layout just dismisses.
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

public class DiaSelectTypeView extends DialogFragment implements View.OnClickListener {

    private TextView mTitle_view;
    private TextView mRemarkView;
    private ImageView mCancle_view;
    private TextView mSure_view;
    private WheelView mWheelView;
    private FrameLayout mMainView;
    private int mTime = 0;

    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-window theme with no title bar; the fade animations are applied as the hosting
        // activity's pending transition.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_createvote_selector, container);
        mMainView = (FrameLayout) mView.findViewById(R.id.createvote_layout);
        mWheelView = (WheelView) mView.findViewById(R.id.createvote_wheelview);
        mSure_view = (TextView) mView.findViewById(R.id.createvote_sureicon);
        mCancle_view = (ImageView) mView.findViewById(R.id.createvote_close_icon);
        mTitle_view = (TextView) mView.findViewById(R.id.createvote_title);
        mTitle_view.setText("选择类型");
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDate();
        // The wheel shows the labels single choice, multiple choice and true/false, and starts on
        // index 0, so confirming without scrolling reports the first label.
        mWheelView.setData(getDayData());
        mWheelView.setDefault(0);
        mCancle_view.setOnClickListener(this);
        mMainView.setOnClickListener(this);
        mSure_view.setOnClickListener(this);
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        mTime = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds a fresh list of the three type labels in display order; the catch path would return
     * null instead of a list.
     */
    private ArrayList<String> getDayData() {

        ArrayList<String> arrayList = null;
        try {
            String sexarray[] = new String[]{"单选", "多选", "判断"};
            arrayList = new ArrayList<String>();
            for (int i = 0; i < sexarray.length; i++) {
                arrayList.add(String.valueOf(sexarray[i]));
            }
        } catch (Exception e) {
            e.printStackTrace();
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * Returns the wheel's currently selected label, or null if called before onCreateView has
     * assigned the wheel.
     */
    public String getSexData() {
        if (mWheelView == null)
            return null;
        return mWheelView.getSelectedText();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.createvote_sureicon:
                    // Any exception from this call is printed by the catch below, and the dismiss
                    // on the next line is then not reached.
                    mTypeDialogListener.chooseType(getSexData());
                    dismiss();
                    break;
                case R.id.createvote_close_icon:
                    dismiss();
                    break;
                // Any other clicked view, which here is the outer layout, closes the dialog
                // without reporting a choice.
                default:
                    dismiss();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 选择器监听
     */
    public interface SelectTypeDialogListener {
        void chooseType(String data);
    }

    public SelectTypeDialogListener mTypeDialogListener;

    /**
     * A null argument is ignored, leaving any earlier listener in place.
     */
    public void setTestTopicListener(SelectTypeDialogListener selectTimeListener) {
        if (selectTimeListener != null) {
            mTypeDialogListener = selectTimeListener;
        }
    }

}
