/*
 * Binds OldCourseEntity items to rows of item_coursetopic_view. Each name becomes the row title,
 * and the row layout is registered for child-click callbacks, which the adapter's owner handles.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.oldstyle.OldCourseEntity;

public class  CourseTopicAdapter extends BaseQuickAdapter<OldCourseEntity,BaseViewHolder> {

    public CourseTopicAdapter() {
        // Starts with no data list; the rows come from data supplied to the adapter later.
        super(R.layout.item_coursetopic_view,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldCourseEntity item) {
        helper.setText(R.id.item_coursetopic_title,item.getName())
                .addOnClickListener(R.id.item_coursetopic_layout);
    }
}
