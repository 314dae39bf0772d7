/*
 * A full-screen DialogFragment that collects a class code, a student name and a student code and
 * passes them to a listener. onCreateView inflates the layout and binds codeAddText through
 * ButterKnife, so the confirm button's background follows whether the code field has text. It also
 * fills the name and student-code fields from stored user info. buttonClick checks the three
 * fields in order and stops at the first empty one with a toast. When all are filled it calls the
 * listener and leaves the dialog open. The close icon and the centre layout dismiss it through
 * onClick.
 */
package com.jalvolix.cusview.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.jalvolix.R;
import com.jalvolix.cusview.CusButtonView;
import com.jalvolix.cusview.TimerTextView;
import com.jalvolix.utils.OptAnimationLoader;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

/**
 * 加入班级界面
 */
public class JoinClassDialog extends DialogFragment implements View.OnClickListener, CusButtonView.OnButtonListener {

	private View mView;
	// controls
	private View mFuzzyView, mCenterView;
	private EditText mCodeView,mNameView,mStuCodeView;
	private ImageView mLoadingView, mCancleView;
	private CusButtonView mSureView;
	private TimerTextView mVerfiyText;
	private Animation  mErrorInAnim;
	private String mVerfiydStr,mUserNameStr,mUserCodeStr;
	public OnJoinClassDialogLister mOnJoinClassDialogLister;

	public void setIsJoinClass(boolean joinClass) {
		this.mIsJoinClass = joinClass;
	}

	private boolean mIsJoinClass = false;
	private String mStuName = null;
	private String mStuCode = null;
	private boolean isjoinIng = false;

	private String names;
	private String codes;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置 想  Dialog   样式
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
		// 设置 activity 动画
		this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.view_joinclass_view, container);
		// Binding must follow inflation; it attaches the text watcher that calls codeAddText for
		// the code field.
		ButterKnife.bind(this, mView);
		mCenterView = mView.findViewById(R.id.joinclass_dialog_layout);
		mSureView = (CusButtonView)mView.findViewById(R.id.joinclass_sureview);
		mSureView.setTextViewData(getString(R.string.public_sure));
		mCancleView = (ImageView) mView.findViewById(R.id.joinclass_close_icon);
		mCodeView = (EditText) mView.findViewById(R.id.joinclass_dialog_code);
		mNameView = (EditText) mView.findViewById(R.id.joinclass_dialog_name);
		mNameView.setText(names);
		mStuCodeView = (EditText) mView.findViewById(R.id.joinclass_dialog_stucode);
		mStuCodeView.setText(codes);
		mErrorInAnim = OptAnimationLoader.loadAnimation(this.getActivity(), R.anim.page_anim_fedein);
		mCenterView.startAnimation(mErrorInAnim);
		mStuName = UserInfoUtils.getInstance().getName();
		mStuCode = UserInfoUtils.getInstance().getCode();
		// Stored user info replaces the names/codes values set just above. An empty stored value
		// clears the field instead of keeping them.
		if (StringUtils.isEmpty(mStuName))
			mNameView.setText("");
		else
			mNameView.setText(mStuName);

		if (StringUtils.isEmpty(mStuCode))
			mStuCodeView.setText("");
		else
			mStuCodeView.setText(mStuCode);
		mSureView.setOnButtonListener(this);
		mCancleView.setOnClickListener(this);
		mCenterView.setOnClickListener(this);
		return mView;
	}


	/**
	 * Both branches dismiss, so any view registered here, the close icon or the centre layout,
	 * closes the dialog.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.joinclass_sureview:
				JoinClassDialog.this.dismiss();
				break;
			default:
				JoinClassDialog.this.dismiss();
				break;
		}

	}
	@OnTextChanged(R.id.joinclass_dialog_code)
	public void codeAddText(CharSequence text) {
		// Runs on every edit of the code field. Typing the first character passes true, and
		// deleting the last one passes false.
		mSureView.changebackground(!StringUtils.isEmpty(text));
	}

	@Override
	public void buttonClick() {
		mVerfiydStr = mCodeView.getText().toString();
		mUserNameStr = mNameView.getText().toString();
		mUserCodeStr = mStuCodeView.getText().toString();
		// Checks run code, then name, then student code; the first empty field shows a toast and
		// ends the method.
		if (StringUtils.isEmpty(mVerfiydStr)) {
			ToastUtils.showShortToast(getContext(),getString(R.string.my_class_code));
			return;
		}
		if (StringUtils.isEmpty(mUserNameStr)) {
			ToastUtils.showShortToast(getContext(),getString(R.string.my_class_code));
			return;
		}
		if (StringUtils.isEmpty(mUserCodeStr)) {
			ToastUtils.showShortToast(getContext(),getString(R.string.my_class_code));
			return;
		}
		// With no listener the input is read and checked but nothing else happens, and the dialog
		// stays open.
		if (mOnJoinClassDialogLister != null) {
			mOnJoinClassDialogLister.JoinClassEvent(mVerfiydStr, mUserNameStr, mUserCodeStr);
		}
	}

	/**
	 * A null argument is ignored, so this setter cannot clear a listener that is already set.
	 */
	public void setOnJoinClassDialogLister(OnJoinClassDialogLister onJoinClassDialogLister) {
		if (onJoinClassDialogLister != null) {
			this.mOnJoinClassDialogLister = onJoinClassDialogLister;
		}
	}

	public interface OnJoinClassDialogLister {
		void JoinClassEvent(String mVerfiydStr, String mUserNameStr, String mUserCodeStr);
	}
}
