/*
 * Full-screen drawing screen: a PaletteView canvas with pen, eraser, revoke and close buttons.
 * onCreate binds the views, makes the status bar transparent, registers this activity as the
 * canvas callback and click listener, and starts in pen mode. Pen and eraser clicks flip the two
 * buttons' selected state and switch the canvas mode. The revoke button is driven by its own touch
 * listener, which clears the canvas on release. Close clears the canvas, then finishes with an
 * exit animation.
 */
package com.jalvolix.ui.module.magicpen;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvolix.R;

/**
 * 涂鸦界面
 */

public class MagicPenActivity extends Activity implements PaletteView.Callback,View.OnClickListener {

    @BindView(R.id.paletteView)
    PaletteView mPaletteView;

    @BindView(R.id.magic_pen)
    ImageView mPenimageView;
    @BindView(R.id.magic_eraser)
    ImageView mEraserimageView;
    @BindView(R.id.magic_revoke)
    ImageView mRevokeimageView;
    @BindView(R.id.magic_close)
    ImageView mBlackimageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_magic_pen);
        // Must run after setContentView and before any bound field is used, since it fills the
        // @BindView fields from the inflated layout.
        ButterKnife.bind(this);
        // Passing false lays content under a transparent status bar but leaves the navigation bar
        // as it is.
        setStatusBar(false);
        mPaletteView.setCallback(this);
        mPenimageView.setOnClickListener(this);
        mEraserimageView.setOnClickListener(this);
        mRevokeimageView.setOnClickListener(this);
        mBlackimageView.setOnClickListener(this);
        // Pen mode is the canvas's starting state, so its button starts selected to match.
        mPenimageView.setSelected(true);
        //撤销按钮监听
        mRevokeimageView.setOnTouchListener(new View.OnTouchListener() {
            // Returning true for every event consumes the whole gesture. The click listener set
            // above therefore never fires for this button, and this listener alone handles it.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下时显示按下状态图标
                        mRevokeimageView.setImageResource(R.mipmap.ic_revoke_press);
                        break;
                    case MotionEvent.ACTION_UP:
                        //松开后恢复图标并清空画板
                        mRevokeimageView.setImageResource(R.mipmap.ic_revoke);
                        mPaletteView.clear();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mRevokeimageView.setImageResource(R.mipmap.ic_revoke_press);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onUndoRedoStatusChanged() {
        // Runs as the canvas callback registered in onCreate; the revoke button is disabled
        // whenever the canvas reports nothing to undo.
        mRevokeimageView.setEnabled(mPaletteView.canUndo());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.magic_pen:
                mPenimageView.setSelected(true);
                mEraserimageView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.DRAW);
                break;
            case R.id.magic_eraser:
                mPenimageView.setSelected(false);
                mEraserimageView.setSelected(true);
                mPaletteView.setMode(PaletteView.Mode.ERASER);
                break;
            case R.id.magic_close:
                mPaletteView.clear();
                finish();
                // An enter animation of 0 leaves the incoming screen unanimated while ac_magic_out
                // plays on this one.
                overridePendingTransition(0, R.anim.ac_magic_out);
                break;
        }
    }

    /**
     * Lets content draw beneath a transparent or translucent status bar. On API 21 and up this
     * uses window colors and layout flags, on API 19 and 20 translucent-bar flags, and on older
     * versions nothing changes. fillNavigationBar also extends the content under the navigation
     * bar.
     */
    public void setStatusBar(boolean fillNavigationBar) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Without this flag the bar colors set below have no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (fillNavigationBar) {
                // LAYOUT_STABLE keeps the insets reported to views fixed as the system bars show
                // or hide.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            if (fillNavigationBar) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
