/*
 * Shows CourseEntity items as rows of item_coursetopic_view with the item's name as the title. It
 * registers item_coursetopic_layout as a child click target, so taps reach the adapter's
 * item-child click listener.
 */
package com.jalvolix.oldzkjs.oldmoduletec.startcourse;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.CourseEntity;

public class StartCourseAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {

    public StartCourseAdapter() {
        // Passes null data, so the adapter starts empty until items are set.
        super(R.layout.item_coursetopic_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        TextView titleview = helper.getView(R.id.item_coursetopic_title);
        titleview.setText(item.getName());
        helper.addOnClickListener(R.id.item_coursetopic_layout);
    }
}
