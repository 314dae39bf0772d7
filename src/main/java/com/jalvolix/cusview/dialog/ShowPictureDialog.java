/*
 * Full-screen DialogFragment that shows the image at mFilePath through Glide with a fade-in, and
 * closes on a tap anywhere on it. setFilePath must be called before the view is created, because
 * the load starts in onCreateView.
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

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.utils.OptAnimationLoader;

/**********************************图片展示*******************************************/
public class ShowPictureDialog extends DialogFragment implements View.OnClickListener {
    private View mView;

    private ImageView mImageView;
    private View mCenterView;
    private Animation mErrorInAnim;

    //文件路径
    private String mFilePath;

    private String mContentStr;

    @Override
    public void onCreate(@Nullable
                                 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Wallpaper_NoTitleBar);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_picture_dialog, container);
        mCenterView = mView.findViewById(R.id.view_picture_layout);
        mImageView = (ImageView) mView.findViewById(R.id.view_picture_iconview);
        // The fade-in runs on the center view each time the view is created.
        mErrorInAnim = OptAnimationLoader.loadAnimation(getActivity(), R.anim.page_anim_fedein);
        mCenterView.startAnimation(mErrorInAnim);

        mImageView.setOnClickListener(this);
        // The root, center and image views all share one listener.
        mView.setOnClickListener(this);
        mCenterView.setOnClickListener(this);

        // If loading fails, Glide shows the gray color resource instead.
        Glide.with(getActivity()).load(mFilePath).error(R.color.color_gray_888888).into(mImageView);
        return mView;
    }

    @Override
    public void onClick(View v) {
        // Every ID reaches dismiss; the listed cases only name the views expected here.
        switch (v.getId()) {
            case R.id.view_picture_iconview:
            case R.id.view_picture_layout:
            default:
                dismiss();
                break;
        }
    }
}
