/*
 * Dialog that lists, as rows of round chips, the entries of a caller-supplied list of
 * comma-separated strings, optionally under matching titles. The constructor only stores the lists
 * and the flag. onCreate sets the panel width, wires the buttons and then fills mLlIndex once
 * through inflateTopicIndex. The isShowChapter flag chooses between the titled and untitled row
 * builders. Confirm notifies the optional sure listener before dismissing, while cancel just
 * dismisses.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.cusview.FlowLayout;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

import java.util.List;

/**
 * 未提交的练习提醒
 */

public class UnSubmitPracticeDialog extends Dialog {

    private TextView mMessage;
    private LinearLayout mLlIndex;
    private TextView mTvSure;
    private TextView mTvCancel;
    private AlertDialog.OnSureListener mSureListener;
    /**
     * Parallel to mEmptyPracticeIndex: entry i titles row i, and it is read only when
     * isShowChapter is true.
     */
    private List<String> mEmptyPracticeTitle;
    /**
     * Each entry is one row; its comma-separated parts become one chip each.
     */
    private List<String> mEmptyPracticeIndex;
    private boolean isShowChapter;

    public UnSubmitPracticeDialog(@NonNull Context context, List<String> mEmptyPracticeTitle, List<String> mEmptyPracticeIndex
                                 , boolean isShowChapter) {
        super(context, R.style.ZKJS_Dialog);
        this.mEmptyPracticeTitle = mEmptyPracticeTitle;
        this.mEmptyPracticeIndex = mEmptyPracticeIndex;
        this.isShowChapter = isShowChapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_un_submit_practice);

        // If ll_parent is missing or has no layout params, the exception is printed and the dialog
        // keeps the width from its layout.
        try {
            LinearLayout llParent = (LinearLayout) findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams layoutParams = llParent.getLayoutParams();
            // Panel width is 80% of the screen width, truncated: a 1080 px wide screen gives 864
            // px.
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
            llParent.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mMessage = (TextView) findViewById(R.id.tv_msg);
        mLlIndex = (LinearLayout) findViewById(R.id.ll_empty_answer);

        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sure listener is optional, and the dialog dismisses either way.
                if(mSureListener!=null){
                    mSureListener.onSure();
                }
                dismiss();
            }
        });
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inflateTopicIndex();//处理dialog数据
    }

    private void inflateTopicIndex() {
        // Chooses the builder once per onCreate, and rows are only added, so mLlIndex is filled
        // exactly once.
        if (isShowChapter) {
            inflateIndexWithTitle();
        } else {
            inflateIndexNoTitle();
        }
    }

    private void inflateIndexWithTitle() {
        // The row count is the shorter list's size, with a null list counted as 0. For example, 3
        // titles and 2 index strings give 2 rows, and the third title is ignored.
        int length = Math.min(mEmptyPracticeTitle == null ? 0 : mEmptyPracticeTitle.size(),
                mEmptyPracticeIndex == null ? 0 : mEmptyPracticeIndex.size());
        // The chip margin and chip side are computed once per call through UIUtils.dip2px and
        // reused for every chip.
        int gap = UIUtils.dip2px(getContext(),5);
        int size = UIUtils.dip2px(getContext(),30);
        for (int i = 0; i < length; i++) {
            String title = mEmptyPracticeTitle.get(i);
            String index = mEmptyPracticeIndex.get(i);
            // String.split drops trailing empty parts. "3,7,12" gives three chips and "3,7," gives
            // two, while an empty string still yields one element and so one blank chip.
            String [] indexArras = index.split(",");

            View indexView = View.inflate(getContext(), R.layout.holder_un_empty_answer, null);
            ((TextView)indexView.findViewById(R.id.tv_title)).setText(title);
            FlowLayout flIndex = (FlowLayout) indexView.findViewById(R.id.fl_index);
            for (int j = 0;j<indexArras.length;j++){
                String indexStr = indexArras[j];

                // Every chip is a fixed size-by-size square with a left and bottom margin of gap,
                // which spaces the chips as the FlowLayout wraps them.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size,size);
                TextView textView = new TextView(getContext());
                params.setMargins(gap, 0,0,gap);
                textView.setLayoutParams(params);

                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_main_blue));
                textView.setBackgroundResource(R.drawable.shape_bg_white_stroke_blue_r100);

                textView.setText(indexStr);
                flIndex.addView(textView);
            }

            mLlIndex.addView(indexView);
        }
    }

    private void inflateIndexNoTitle() {
        // The untitled variant reads only the index list, so the title list may be null here.
        int length =  mEmptyPracticeIndex == null ? 0 : mEmptyPracticeIndex.size();
        int gap = UIUtils.dip2px(getContext(),5);
        int size = UIUtils.dip2px(getContext(),30);
        for (int i = 0; i < length; i++) {
            String index = mEmptyPracticeIndex.get(i);
            String [] indexArras = index.split(",");

            View indexView = View.inflate(getContext(), R.layout.holder_un_empty_answer, null);
            // The same row layout is reused with its title view removed from layout.
            indexView.findViewById(R.id.tv_title).setVisibility(View.GONE);
            FlowLayout flIndex = (FlowLayout) indexView.findViewById(R.id.fl_index);
            for (int j = 0;j<indexArras.length;j++){
                String indexStr = indexArras[j];

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size,size);
                TextView textView = new TextView(getContext());
                params.setMargins(gap, 0,0,gap);
                textView.setLayoutParams(params);

                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_main_blue));
                textView.setBackgroundResource(R.drawable.shape_bg_white_stroke_blue_r100);

                textView.setText(indexStr);
                flIndex.addView(textView);
            }

            mLlIndex.addView(indexView);
        }
    }

    /**
     * A null listener is accepted, and confirm then only dismisses.
     */
    public void setOnSureListener(AlertDialog.OnSureListener sureListener) {
        mSureListener = sureListener;
    }

}
