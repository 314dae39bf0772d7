/*
 * Puts a RecyclerView in a three-column grid fed by a fixed twelve-entry list, giving rows 1-3,
 * 4-6, 7-9 and blank, 0, delete. The view stores no typed input. Callers register a listener and
 * map the reported position back to text through getDatas.
 */
package com.jalvolix.oldzkjs.cusview.inputview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 数字键盘：三列，依次为 1-9、空位、0、删除。
 */
public class KeyboardView extends FrameLayout {

    /**
     * Index 9 is the empty slot and index 11 the delete key, whose text is never entered.
     */
    private final List<String> mDatas = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "");
    private final KeyboardAdapter mAdapter;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setBackgroundColor(Color.WHITE);
        mAdapter = new KeyboardAdapter(context, mDatas);
        recyclerView.setAdapter(mAdapter);
        // The grid wraps its content, so the keyboard is as tall as its four rows.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyboardClickListener listener) {
        mAdapter.setOnKeyboardClickListener(listener);
    }

    /**
     * 键盘数据，下标与回调里的 position 对应
     */
    public List<String> getDatas() {
        // The list comes from Arrays.asList, so set works but add or remove throws
        // UnsupportedOperationException.
        return mDatas;
    }
}
