/*
 * Shows a full-screen message dialog with a single body text and a confirm button, fading the
 * central panel in when the view is built. The text must be passed to setBaseTitle before the view
 * is created, because onCreateView copies it into the content view only once. Tapping either the
 * confirm button or the central panel dismisses the dialog.
 */
package com.jalvolix.oldzkjs.cusview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.utils.OptAnimationLoader;

public class NoTitileBaseDialog extends DialogFragment implements View.OnClickListener {
    private TextView mTitleView;
    private TextView mSureView;
    private TextView mCancleView;
    private View mView;
    private View mCenterView;
    private TextView mContentView;
    private Animation mErrorInAnim;
    private String mTitleStr;
    private String mContentStr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Stores the body text shown in the content view, not a title; calls made after onCreateView
     * do not update the displayed text.
     */
    public void setBaseTitle(String content) {
        mContentStr = content;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_notitle_dialog, container);
        mCenterView = mView.findViewById(R.id.notitle_base_layout);
        mContentView = (TextView) mView.findViewById(R.id.notitle_base_content);
        mSureView = (TextView) mView.findViewById(R.id.notitle_base_sure);
        // The fade-in animation plays on the central panel each time the view is created.
        mErrorInAnim = OptAnimationLoader.loadAnimation(getActivity(), R.anim.page_anim_fedein);
        mCenterView.startAnimation(mErrorInAnim);
        mContentView.setText(mContentStr);
        mSureView.setOnClickListener(this);
        mCenterView.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notitle_base_sure:
                dismiss();
                break;
            // Taps on the central panel reach this branch and also close the dialog.
            default:
                dismiss();
                break;
        }
    }


    public interface OnBaseDialogLister {
        void sureEvent();
    }

    public OnBaseDialogLister mOnBaseDialogLister;

    public void setOnBaseDialogLister(OnBaseDialogLister dialogLister) {
        mOnBaseDialogLister = dialogLister;
    }
}
