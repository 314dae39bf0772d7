/*
 * A full-screen DialogFragment showing a title and a message, with a confirm text button and a
 * close icon. The caller sets the texts through setBaseTitle and the listener through
 * setOnBaseDialogLister. onCreateView copies the texts into the views and starts a fade-in on the
 * centre layout. Confirm calls sureEvent, and the close icon or the centre layout call
 * cancleEvent. Either way the dialog then dismisses.
 */
package com.jalvolix.cusview.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.utils.OptAnimationLoader;

public class LoginDialog extends DialogFragment implements View.OnClickListener {

	private View mView;
	// controls
	private View mCenterView;
	private TextView mTitleView, mContentView, mSureView;
	private ImageView mCancleView;
	// params
	private String mTitleStr, mContentStr;
	private Animation  mErrorInAnim;

	public OnLoginDialogLister mOnLoginDialogLister;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置 想  Dialog   样式
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
		// 设置 activity 动画
		this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * The texts are copied into views only in onCreateView, so set them before the dialog is
	 * shown; later calls do not change what is on screen.
	 */
	public void setBaseTitle(String title, String content) {
		mTitleStr = title;
		mContentStr = content;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.view_login_diglog, container);
		mCenterView = mView.findViewById(R.id.login_layout);
		mTitleView = (TextView) mView.findViewById(R.id.login_title);
		mContentView = (TextView) mView.findViewById(R.id.login_content);
		mSureView = (TextView) mView.findViewById(R.id.login_register_dialog);
		mCancleView = (ImageView) mView.findViewById(R.id.login_register_close);
		// The fade-in plays once, when the view is created.
		mErrorInAnim = OptAnimationLoader.loadAnimation(this.getActivity(), R.anim.page_anim_fedein);
		mCenterView.startAnimation(mErrorInAnim);
		mTitleView.setText(mTitleStr);
		mContentView.setText(mContentStr);
		mSureView.setOnClickListener(this);
		mCancleView.setOnClickListener(this);
		mCenterView.setOnClickListener(this);
		return mView;
	}


	@Override
	public void onClick(View view) {
		// Both branches call the listener directly, so one must be set before the user can tap.
		switch (view.getId()) {
			case R.id.login_register_dialog:
				mOnLoginDialogLister.sureEvent();
				LoginDialog.this.dismiss();
				break;
			// Covers the close icon and the centre layout, the only other views registered with
			// this listener.
			default:
				mOnLoginDialogLister.cancleEvent();
				LoginDialog.this.dismiss();
				break;
		}

	}

	/**
	 * Replaces any earlier listener; passing null removes it.
	 */
	public void setOnBaseDialogLister(OnLoginDialogLister onCountDialogLister) {
		this.mOnLoginDialogLister = onCountDialogLister;
	}

	public interface OnLoginDialogLister {
		void cancleEvent();
		void sureEvent();
	}
}
