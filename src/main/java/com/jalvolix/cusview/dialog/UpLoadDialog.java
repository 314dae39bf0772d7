/*
 * Non-cancelable progress dialog for a submission. The caller shows it and then pushes percentages
 * through upDataProgress. The panel is sized to 70% of the screen width. Its cancel button
 * notifies an optional listener before dismissing.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvolix.R;

import jameson.io.library.util.ScreenUtil;

/**
 * 提交进度
 */

public class UpLoadDialog extends Dialog {

    private TextView mTvUpLoadMsg;
    private ProgressBar mProgressBar;
    private TextView mTvCancel;

    private OnCancelListener onCancelListener;

    public UpLoadDialog(@NonNull Context context) {
        super(context, R.style.ZKJS_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_load);
        // Back presses and outside touches do not close it, so the cancel button is the only way
        // out.
        setCancelable(false);

        try {
            LinearLayout llParent = (LinearLayout) findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams layoutParams = llParent.getLayoutParams();
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.7);
            llParent.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mProgressBar = (ProgressBar) findViewById(R.id.loading_progress);
        mTvUpLoadMsg = (TextView) findViewById(R.id.tv_up_load_state);
        mTvUpLoadMsg.setText("正在提交...");

        // Calls this class's own OnCancelListener, not a DialogInterface.OnCancelListener, and
        // dismisses even when none is set.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                dismiss();
            }
        });

    }

    /**
     * Separate from DialogInterface.OnCancelListener; the setOnCancelListener below is an overload
     * taking this type.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Views are assigned in onCreate, so this works only once the dialog has been shown. The value
     * is used as given: 42 shows "42%" and sets the bar to 42.
     */
    public void upDataProgress(int progress) {
        mTvUpLoadMsg.setText("正在提交:" + progress + "%");
        mProgressBar.setProgress(progress);
    }

}
