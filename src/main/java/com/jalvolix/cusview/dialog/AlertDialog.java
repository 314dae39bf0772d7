/*
 * Shows a confirm/cancel dialog with an optional title and message, sized to 70% of the screen
 * width. The constructors only store the text. onCreate runs when the dialog is first shown: it
 * inflates the layout, looks up the views and wires both buttons so each calls its listener, if
 * one is set, and then dismisses. The text, colour, title and message setters write straight into
 * those views, so they work only after onCreate. Listeners can be set at any time because they are
 * read on each click.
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

public class AlertDialog extends Dialog{
    private Context mContext;
    private TextView mTitle;
    private String title;
    private TextView mMessage;
    private String msg;

    private TextView mTvSure;
    private TextView mTvCancel;

    private OnSureListener mSureListener;
    private OnCancelListener mOnCancelListener;

    /**
     * Delegates to the one-argument constructor for the style, then keeps the title and message
     * until onCreate puts them into the views.
     */
    public AlertDialog(@NonNull Context context,String title,String msg) {
        this(context);
        this.mContext = context;
        this.title=title;
        this.msg=msg;

    }

    public AlertDialog(@NonNull Context context) {
        super(context,R.style.ZKJS_Dialog);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        try{
            LinearLayout mLinearLayout=(LinearLayout)findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams mLayoutParams=mLinearLayout.getLayoutParams();
            // For a 1080 px wide screen this gives int(0.7 × 1080) = 756 px; if the parent view or
            // its layout params are missing, the exception is printed and the layout's own width
            // stays.
            mLayoutParams.width=(int)(0.7*ScreenUtil.getScreenWidth(getContext()));
            mLinearLayout.setLayoutParams(mLayoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
        mTitle = (TextView) findViewById(R.id.tv_title);
        // An empty or null title leaves whatever text the layout defines, while the message is set
        // for any non-null value, including an empty one.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }

        mMessage = (TextView) findViewById(R.id.tv_msg);
        if (msg != null) {
            mMessage.setText(msg);
        }

        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSureListener != null) {
                    mSureListener.onSure();
                }
                // Dismissal follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });

        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * 设置确定按钮文案
     * */
    public AlertDialog setSureText(String text){
        // mTvSure is only assigned in onCreate, so calling this before the dialog is shown fails;
        // returning the dialog allows chained calls.
        mTvSure.setText(text);
        return this;
    }

    /**
     * 设置确定按钮字体颜色
     * */
    public AlertDialog setSureTextColor(int color){
        mTvSure.setTextColor(color);
        return this;
    }

    /**
     * 设置取消按钮文案
     * */
    public AlertDialog setCancelText(String text){
        mTvCancel.setText(text);
        return this;
    }

    /**
     * 设置取消按钮字体颜色
     * */
    public AlertDialog setCancelTextColor(int color){
        mTvCancel.setTextColor(color);
        return this;
    }

    /**
     * Unlike the constructor's title, this sets the text even when it is empty, and like the other
     * setters it needs the views found in onCreate.
     */
    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setTitleSize(float size){
        mTitle.setTextSize(size);
    }

    public void setMessage(String message){
        mMessage.setText(message);
    }

    public interface OnSureListener {
        void onSure();
    }

    public void setOnSureListener(OnSureListener listener) {
        this.mSureListener = listener;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.mOnCancelListener = listener;
    }
}
