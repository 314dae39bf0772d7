/*
 * Shows a frame-animated loading image with an optional message. The animation starts in onCreate,
 * is restarted in onStart and stopped in onStop, so it runs only while the dialog is shown. The
 * message comes from the constructor or from setMsg, and an empty or null message hides the text
 * view.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvolix.R;

public class LoadingDialog extends Dialog {

    private ImageView mIvLoading;
    private AnimationDrawable mAnimation;
    private String mMsg;
    private TextView mMegView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.ZKJS_Loading_Dialog);
    }

    public LoadingDialog(Context context,String msg) {
        super(context, R.style.ZKJS_Loading_Dialog);
        mMsg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mIvLoading.setImageResource(R.drawable.app_loading_anim);
        // The cast needs app_loading_anim to be an animation-list drawable.
        mAnimation = (AnimationDrawable) mIvLoading.getDrawable();
        mAnimation.start();

        mMegView = (TextView) findViewById(R.id.tv_msg);
        // A message given to the constructor is shown; with none, the text view is hidden.
        if (TextUtils.isEmpty(mMsg)){
            mMegView.setVisibility(View.GONE);
        }else {
            mMegView.setText(mMsg);
        }
    }

    /**
     * Needs mMegView, so call it only after onCreate has run. Unlike onCreate, it also makes the
     * text visible again after an empty message hid it.
     */
    public void setMsg(String msg){

        if (TextUtils.isEmpty(msg)){
            mMegView.setVisibility(View.GONE);
        }else {
            mMegView.setVisibility(View.VISIBLE);
            mMegView.setText(msg);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the frames each time the dialog is shown again, since onStop stopped them.
        if (mAnimation != null){
            mAnimation.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAnimation != null){
            mAnimation.stop();
        }
    }
}
