/*
 * Binds each CourseEntity to one list row. The row shows the course name, a chapter count taken
 * from the size of its sub-list, and a divider line that is visible only on the row at adapter
 * position 0. Taps on the row layout are registered as child clicks, so the owning screen handles
 * them through the adapter's child-click listener.
 */
package com.jalvolix.ui.module.offline.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.CourseEntity;

import java.util.List;

public class OffLineAdapter extends BaseQuickAdapter<CourseEntity,BaseViewHolder>{


	public OffLineAdapter(int layoutResId, @Nullable List<CourseEntity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, CourseEntity item) {
		View lineview = helper.getView(R.id.item_teadown_lineview);
		TextView title = helper.getView(R.id.item_teadown_title);
		TextView remarkView = helper.getView(R.id.item_teadown_chapter);
		title.setText(item.getName());
		if(helper.getAdapterPosition()==0){
			lineview.setVisibility(View.VISIBLE);
		}else{
			lineview.setVisibility(View.GONE);
		}
		// getSubList() must not be null here; a course with 4 sub-entries shows 共4章节.
		remarkView.setText("共"+item.getSubList().size()+"章节");
		helper.addOnClickListener(R.id.item_teadown_layout);
	}
}
