/*
 * Supplies a spinner with a fixed pair of term labels whose positions double as their ids. The
 * closed view uses a custom layout with padded white 14-size text, and the dropdown rows use the
 * platform's simple dropdown item with the same text size and colour.
 */
package com.jalvolix.ui.module.myclass.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.jalvolix.R;

public class MyClassSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private Context context;   
	/**
	 * The item count and positions come only from this array, so a position outside 0 and 1 fails
	 * on the array access.
	 */
	private String[] list = { "上学期", "下学期" };

	public MyClassSpinnerAdapter(Context context) {
		super();
		this.context = context;
	}

	public int getCount() {
		return list.length;
	}

	public Object getItem(int position) {
		return list[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {  
		if (convertView == null) {
			// A view is inflated only when none is offered for reuse; reused views are relabelled
			// and restyled below.
			convertView = LayoutInflater.from(context).inflate(R.layout.view_spinner_defaultview, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		tv.setText(list[position]);
		tv.setPadding(14,8,14,8);
		tv.setTextSize(14);
		tv.setTextColor(Color.WHITE);
		return convertView;
	}

	public View getDropDownView(int position, View convertView, ViewGroup parent) {  // 下拉的样式
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
		}

		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		tv.setText(list[position]);
		tv.setTextSize(14);
		tv.setTextColor(Color.WHITE);

		return convertView;
	}
}
