/*
 * A one-button alert with a title and a message. The two-argument constructor passes its strings
 * in, and onCreate applies each one only when it is not empty, so the layout's own text stays
 * otherwise. The setters write straight to the views that onCreate binds. The confirm button calls
 * the optional listener and then dismisses.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;

import jameson.io.library.util.ScreenUtil;

public class EitClassDialog extends Dialog {

    private TextView mTitle;
    private TextView mMessage;
    private TextView mTvSure;
    private OnSureListener mSureListener;
    private Context mContext;
    private String title;
    private String msg;

    public EitClassDialog(@NonNull Context context, String title, String msg) {
        // Delegates so that both constructors use the same dialog style.
        this(context);
        this.mContext = context;
        this.title = title;
        this.msg = msg;
    }


    public EitClassDialog(@NonNull Context context) {
        super(context, R.style.ZKJS_Dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);

        try {
            LinearLayout bg_parent = (LinearLayout) findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams layoutParams = bg_parent.getLayoutParams();
            // Sets the card to 70% of the screen width, for example 0.7 × 720 px = 504 px. Any
            // failure is only logged.
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.7);
            bg_parent.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTitle = (TextView) findViewById(R.id.tv_title);
        // A null or empty title leaves the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        mMessage = (TextView) findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(msg)) {
            mMessage.setText(msg);
        }

        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSureListener != null) {
                    mSureListener.onSure();
                }
                // Dismisses after the listener, whether or not one is set.
                dismiss();
            }
        });
    }

    /**
     * mTitle is assigned in onCreate, so call this once the dialog has been created.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Takes the size in scaled pixels, as TextView.setTextSize(float) does. It also needs the
     * views bound by onCreate.
     */
    public void setTitleSize(float size) {
        mTitle.setTextSize(size);
    }

    public void setMessage(String msg) {
        mMessage.setText(msg);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        mSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure();
    }
}
