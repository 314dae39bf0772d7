/*
 * Full-screen dialog fragment that shows a caller-supplied title and body text with a confirm
 * button and a close icon. setBaseTitle stores the texts, and onCreateView applies them after
 * inflating the layout and fading in the centre panel. onClick handles the confirm button, the
 * close icon and the centre panel. Confirm calls sureEvent and every other click calls
 * cancleEvent, and both then dismiss. The listener must be set before the first click, because
 * onClick calls it directly.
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
 * 查看角色说明
 */

public class UserRoleSetDialog extends DialogFragment implements View.OnClickListener {


    private View mView;
    private Animation mErrorInAnim;
    private View mCenterView;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mSureView;
    private ImageView mCancleView;

    private String mTitleStr, mContentStr;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same window setup as SignInSetDialog: a platform no-title-bar theme and fade transitions
        // on the host activity, which is attached by the time onCreate runs.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Must be called before onCreateView runs, since the texts are applied only there. If it is
     * never called, setText(null) leaves both views empty.
     */
    public void setBaseTitle(String mTitleStr, String mContentStr) {
        this.mTitleStr = mTitleStr;
        this.mContentStr = mContentStr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When container is null, this returns the inflated layout root; otherwise the layout is
        // attached to container, which is returned instead.
        mView = inflater.inflate(R.layout.view_roleset_diglog, container);
        mCenterView = mView.findViewById(R.id.roleset_layout);
        mTitleView = mView.findViewById(R.id.roleset_title);
        mContentView = mView.findViewById(R.id.roleset_content);
        mSureView = mView.findViewById(R.id.roleset_sure);
        mCancleView = mView.findViewById(R.id.roleset_close);
        //加载动画
        mErrorInAnim = OptAnimationLoader.loadAnimation(getActivity(), R.anim.page_anim_fedein);
        mCenterView.startAnimation(mErrorInAnim);

        mTitleView.setText(mTitleStr);
        mContentView.setText(mContentStr);

        mSureView.setOnClickListener(this);
        mCancleView.setOnClickListener(this);
        // The centre panel has no branch of its own, so a tap on it reaches the else branch and
        // acts like the close icon.
        mCenterView.setOnClickListener(this);
        return mView;
    }


    public void onClick(View view) {
        // Only the confirm id triggers sureEvent; the close icon and the centre panel both count
        // as close.
        if (view.getId() == R.id.roleset_sure) {// 确定
            mOnBaseDialogLister.sureEvent();
            UserRoleSetDialog.this.dismiss();
        } else {//关闭
            mOnBaseDialogLister.cancleEvent();
            UserRoleSetDialog.this.dismiss();
        }
    }


    //定义接口
    public interface OnBaseDialogLister {
        void sureEvent();

        void cancleEvent();
    }

    public OnBaseDialogLister mOnBaseDialogLister;

    public void setOnBaseDialogLister(OnBaseDialogLister onBaseDialogLister) {
        this.mOnBaseDialogLister = onBaseDialogLister;
    }


}
