/*
 * A dialog that lets the user pick one string from a list and confirm it. The picker starts on the
 * first item, and its select callback keeps mSelectStr current. The confirm button passes that
 * value to the optional listener and then dismisses. With a null or empty list the picker is
 * hidden, and confirming passes null.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvolix.R;
import com.jalvolix.cusview.PickerScrollView;
import com.jalvolix.utils.ArrayListUtils;

import jameson.io.library.util.ScreenUtil;

import java.util.List;

public class CusSingleDataDialog extends Dialog {
    private PickerScrollView mPickerView;
    private List<String> mData;
    /**
     * Holds the picked value. It stays null when there is no data.
     */
    private String mSelectStr;
    private OnSureListener mOnSureListener;

    public CusSingleDataDialog(@NonNull Context context, List<String> data) {
        super(context, R.style.ZKJS_Dialog);
        this.mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cus_single_data);

        try {
            LinearLayout bg_parent = (LinearLayout) findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams layoutParams = bg_parent.getLayoutParams();
            // Sets the card to 70% of the screen width, for example 0.7 × 1080 px = 756 px. Any
            // failure is only logged.
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.7);
            bg_parent.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPickerView = (PickerScrollView) findViewById(R.id.siginlog_timePicker);
        mPickerView.setCurrentColor(getContext().getResources().getColor(R.color.color_main_blue));
        // A null or empty list hides the picker, so mSelectStr stays null.
        if (ArrayListUtils.isListEmpty(mData)) {
            mPickerView.setVisibility(View.GONE);
        } else {
            mPickerView.setDataList(mData);
            // The first item is preselected, so confirming without scrolling returns mData.get(0).
            mSelectStr = mData.get(0);
            mPickerView.setSelected(0);
            mPickerView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(String str) {
                    mSelectStr = str;
                }
            });
        }

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSureListener != null) {
                    // Reports the current pick, which may be null with an empty list, and then
                    // dismisses even when no listener is set.
                    mOnSureListener.onSure(mSelectStr);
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


    public void setOnSureListener(OnSureListener onSureListener) {
        mOnSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure(String sure);
    }
}
