/*
 * Spinner adapter over a caller-owned list. getView and getDropDownView both go through bindText,
 * which reuses or inflates the platform's simple spinner row for the given layout and fills its
 * text1 view with the item's label.
 */
package com.jalvolix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 普通下拉框：实现了 SpinnerItem 的项显示 getShowText()，其他项显示 toString()
 */
public class NormalSpinnerAdapter<T> extends BaseAdapter implements SpinnerAdapter {

    private Context mContext;
    private List<T> mList;

    public NormalSpinnerAdapter(Context context, List<T> list) {
        mContext = context;
        // The list reference is stored as given, so later changes to that list show up once the
        // adapter is refreshed.
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving a spinner with no rows. getItem still expects a
        // non-null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id follows the slot, not the item, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindText(int position, View convertView, ViewGroup parent, int layoutId) {
        // A recycled row is reused as is. Both platform layouts passed in here contain
        // android.R.id.text1.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        T item = getItem(position);
        TextView textView = convertView.findViewById(android.R.id.text1);
        // String.valueOf renders a null item as the text null instead of throwing.
        textView.setText(item instanceof SpinnerItem ? ((SpinnerItem) item).getShowText() : String.valueOf(item));
        return convertView;
    }
}
