/*
 * Screen for drawing on a PaletteView, with four image buttons: pen, eraser, clear and close.
 * onCreate binds the views and makes the status bar transparent over the content. It then
 * registers this activity as the palette's callback and as click listener for all four buttons,
 * and starts with the pen selected. Pen and eraser clicks change the selected icons and the
 * palette mode together, so the two always agree. The palette reports undo state changes through
 * onUndoRedoStatusChanged, which enables or disables the revoke button.
 */
package com.jalvolix.oldzkjs.cusview.magicpen;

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
 * Description :MagicPenActivity为魔术笔的主 Activity，实现了 PaletteView 的回调接口，
 * 其主要功能为响应按钮事件，然后设置 PaletteView 的状态。
 */
public class MagicPenActivity extends Activity implements PaletteView.Callback, View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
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
        ButterKnife.bind(this);
        setStatusBar(false);
        mPaletteView.setCallback(this);
        mPenimageView.setOnClickListener(this);
        mEraserimageView.setOnClickListener(this);
        mRevokeimageView.setOnClickListener(this);
        mBlackimageView.setOnClickListener(this);
        mPenimageView.setSelected(true);
        // The revoke button swaps to its pressed icon on down and move and back to the normal icon
        // on up, and on up it clears the palette. Returning true consumes every event, so the
        // click listener set on it above never fires. ACTION_CANCEL has no case, so a cancelled
        // touch leaves the pressed icon showing.
        mRevokeimageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mRevokeimageView.setImageResource(R.mipmap.ic_revoke_press);
                        break;
                    case MotionEvent.ACTION_UP:
                        mRevokeimageView.setImageResource(R.mipmap.ic_revoke);
                        mPaletteView.clear();
                        break;
                    case  MotionEvent.ACTION_MOVE:
                        mRevokeimageView.setImageResource(R.mipmap.ic_revoke_press);
                        break;
                }
                return true;
            }
        });
    }


    /**
     * PaletteView calls this; the revoke button is enabled only while the palette reports
     * something to undo.
     */
    @Override
    public void onUndoRedoStatusChanged() {
        mRevokeimageView.setEnabled(mPaletteView.canUndo());
    }


    /**
     * Pen and eraser are mutually exclusive: each case selects one icon, deselects the other and
     * sets the matching palette mode. The revoke id has no case here because its touch listener
     * consumes its events.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.magic_eraser:
                mPenimageView.setSelected(false);
                mEraserimageView.setSelected(true);
                mPaletteView.setMode(PaletteView.Mode.ERASER);
                break;

            case R.id.magic_pen:
                mPenimageView.setSelected(true);
                mEraserimageView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.DRAW);
                break;

            // Clears the drawing before finishing, then replaces the default exit animation. The 0
            // means no enter animation for the screen underneath, and ac_magic_out plays for this
            // one.
            case R.id.magic_close:
                mPaletteView.clear();
                finish();
                overridePendingTransition(0, R.anim.ac_magic_out);
                break;
        }
    }

    /**
     * Lays the content out behind the status bar, and also behind the navigation bar when navi is
     * true. From Lollipop the window draws the bars transparent and uses layout flags. On KitKat
     * only translucent window flags exist, so the bars are translucent rather than fully clear.
     * Below KitKat nothing changes. LAYOUT_STABLE keeps the insets reported to the layout constant
     * while bars show or hide.
     */
    public void setStatusBar(boolean navi) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (navi) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (navi) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
