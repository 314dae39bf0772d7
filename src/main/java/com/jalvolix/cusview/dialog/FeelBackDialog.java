/*
 * Collects free-text feedback in a dialog 70% of the screen width. Submit refuses empty text with
 * a toast. Otherwise it hands the text to the registered OnSubmitListener and closes. The close
 * icon only dismisses. No network call is made here, so the listener decides what happens to the
 * content.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvolix.R;
import com.jalvolix.utils.ToastUtils;

import jameson.io.library.util.ScreenUtil;

public class FeelBackDialog extends Dialog{

    private EditText mEditText;
    private OnSubmitListener onSubmitListener;

    public FeelBackDialog(@NonNull Context context) {
        super(context, R.style.ZKJS_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_feelback);

        // Width example: a 1080 px screen gives 756 px. Any failure here is only logged, and the
        // layout's width stays.
        try {
            LinearLayout llParent = findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams params = llParent.getLayoutParams();
            params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.7);
            llParent.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        mEditText = findViewById(R.id.et_feel_back);

        findViewById(R.id.tv_submited).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditText.getText().toString();
                // TextUtils.isEmpty matches only null or zero length, so text made only of spaces
                // still passes.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showShortToast(getContext(),"内容不能为空");
                }else {
                    if (onSubmitListener != null){
                        onSubmitListener.onSubmit(content);
                    }
                    // The dialog closes even when no listener is set, and the text is then
                    // dropped.
                    dismiss();
                }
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
     * The listener is read at click time, so it may be set before or after the dialog is shown.
     */
    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener{
        void onSubmit(String content);
    }
}
