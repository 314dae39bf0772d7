/*
 * Shows a full-screen two-button dialog with a title and body, and routes the buttons to two
 * separate listeners. setBaseTitle must be called before the view is created, because onCreateView
 * copies both strings into their views once and starts the fade-in on the central panel. The
 * confirm button notifies the retain listener and then dismisses. The cancel button notifies the
 * eliminate listener and leaves the dialog open. A tap on the central panel just dismisses.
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

public class ResourceFallbackDialog extends DialogFragment implements View.OnClickListener {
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
     * Stores the title and body text read by onCreateView; calls made after that do not change the
     * visible text.
     */
    public void setBaseTitle(String title, String content) {
        mTitleStr = title;
        mContentStr = content;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_resources_fallback_dialog, container);
        mCenterView = mView.findViewById(R.id.base_layout);
        mTitleView = (TextView) mView.findViewById(R.id.base_title);
        mContentView = (TextView) mView.findViewById(R.id.base_content);
        mSureView = (TextView) mView.findViewById(R.id.base_sure);
        mCancleView = (TextView) mView.findViewById(R.id.base_cancle);
        mErrorInAnim = OptAnimationLoader.loadAnimation(getActivity(), R.anim.page_anim_fedein);
        mCenterView.startAnimation(mErrorInAnim);
        mTitleView.setText(mTitleStr);
        mContentView.setText(mContentStr);
        mSureView.setOnClickListener(this);
        mCancleView.setOnClickListener(this);
        mCenterView.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel path calls the eliminate listener and breaks without dismissing; that
            // listener must be set before this button is tapped.
            case R.id.base_cancle:
                mOneliminateDialogLister.eliminateEvent();
                break;
            // No break here: after the retain listener runs, control falls through to default and
            // the dialog is dismissed.
            case R.id.base_sure:
                mOnretainDialogLister.retainEvent();
            // Reached by the confirm button through fall-through and by taps on the central panel.
            default:
                dismiss();
                break;
        }
    }

    public interface OnretainDialogLister {
        void retainEvent();
    }
    public OnretainDialogLister mOnretainDialogLister;
    /**
     * Must be set before the confirm button is tapped, since onClick calls it without a null
     * check.
     */
    public void setOnretainDialogLister(OnretainDialogLister dialogLister) {
        mOnretainDialogLister = dialogLister;
    }

    public interface OneliminateDialogLister {
        void eliminateEvent();
    }
    public OneliminateDialogLister mOneliminateDialogLister;

    /**
     * Must be set before the cancel button is tapped, since onClick calls it without a null check.
     */
    public void setOneliminateDialogLister(OneliminateDialogLister dialogLister) {
        mOneliminateDialogLister = dialogLister;
    }
}
