/*
 * A full-screen dialog fragment with a title, content text and confirm, cancel and close controls.
 * The caller sets the texts with setBaseTitle and the listener with setOnBaseDialogLister before
 * the dialog is shown, because onCreateView reads them only once. The confirm control calls
 * sureEvent. Every other registered view, including the centre layout, calls cancleEvent. Both
 * paths then dismiss the dialog.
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

/**
 * 基础弹窗
 */
public class BaseDialog extends DialogFragment implements View.OnClickListener{

    private View mView;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mSureView;
    private TextView mCancleView;
    private ImageView mCloseView;
    private View mCenterView;

    private String mTitleStr;
    private String mContentStr;

    /**
     * Called from onClick without a null check, so it is expected to be set before the user can
     * tap anything.
     */
    public OnBaseDialogLister mOnBaseDialogLister;

    private Animation mErrorInAnim;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //对话框样式
        setStyle(DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Wallpaper_NoTitleBar);
        // Needs the fragment to be attached, since getActivity() supplies the fade transition.
        getActivity().overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
    /**
     * Only stores the strings. They reach the views in onCreateView, so changes made after that
     * are not shown.
     */
    public void setBaseTitle(String title,String content){
        this.mTitleStr = title;
        this.mContentStr = content;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_base_diglog,
                container);
        mCenterView = mView.findViewById(R.id.base_layout);
        mTitleView = (TextView)mView.findViewById(R.id.base_title);
        mContentView = (TextView)mView.findViewById(R.id.base_content);
        mSureView = (TextView)mView.findViewById(R.id.base_sure);
        mCancleView = (TextView)mView.findViewById(R.id.base_cancle);
        mCloseView = (ImageView) mView.findViewById(R.id.iv_close);
        //加载动画
        mErrorInAnim = OptAnimationLoader.loadAnimation(getActivity(),
                R.anim.page_anim_fedein);
        // The fade-in animation is started on the centre layout each time the view is created.
        mCenterView.startAnimation(mErrorInAnim);
        mTitleView.setText(mTitleStr);
        mContentView.setText(mContentStr);
        mSureView.setOnClickListener(this);
        mCancleView.setOnClickListener(this);
        mCenterView.setOnClickListener(this);
        mCloseView.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View view) {
        // Only base_sure confirms. Cancel, close and the centre layout all fall through to the
        // default case.
        switch (view.getId()){
            case R.id.base_sure:
                mOnBaseDialogLister.sureEvent();
                dismiss();
                break;
            default:
                mOnBaseDialogLister.cancleEvent();
                dismiss();
                break;
        }
    }
    /**
     * 设置点击事件监听
     */
    public void setOnBaseDialogLister(OnBaseDialogLister lister) {
        this.mOnBaseDialogLister = lister;
    }
    public interface OnBaseDialogLister{
        void sureEvent();
        void cancleEvent();

    }
}
