/*
 * Shows a text message with a confirm button and a close icon in a dialog 80% of the screen width.
 * The message comes from the constructor and is applied in onCreate; setContent replaces it later.
 * Confirm tells the OnSureListener, if one is set, then dismisses. Close only dismisses.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;

import jameson.io.library.util.ScreenUtil;

public class SelectClassingAlertDialog extends Dialog {

    private String mContent;
    private TextView mTvContent;
    private OnSureListener mOnSureListener;

    public SelectClassingAlertDialog(@NonNull Context context, String content) {
        super(context, R.style.ZKJS_Dialog);
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_classing_alert);

        // Width example: a 1080 px screen gives 864 px. A failure is only logged, and the layout's
        // width stays.
        try {
            LinearLayout llParent = findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams params = llParent.getLayoutParams();
            params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
            llParent.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }

        mTvContent = findViewById(R.id.tv_content);
        mTvContent.setText(mContent);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; confirm still closes the dialog without one.
                if (mOnSureListener != null){
                    mOnSureListener.onSure();
                }
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Writes to mTvContent, which exists only after onCreate; before that, use the constructor
     * argument.
     */
    public void setContent(String content){
        mContent = content;
        mTvContent.setText(mContent);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        mOnSureListener = onSureListener;
    }

    public interface OnSureListener{
        void onSure();
    }
}
