/*
 * Row adapter for the class-schedule list, using the holer_classchule_view layout and starting
 * with no data. convert looks up each row's time and content views and registers the row icon as a
 * child-click target, so taps on it reach the adapter's OnItemChildClickListener.
 */
package com.jalvolix.ui.moduletec.editclassschedule;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ClassScheduleEntity;

public class EditClassScheduleAdapter extends BaseQuickAdapter<ClassScheduleEntity,BaseViewHolder> {

    public EditClassScheduleAdapter() {
        super(R.layout.holer_classchule_view, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassScheduleEntity classListEntity) {
        TextView timeview = baseViewHolder.getView(R.id.holer_classchule_timeview);
        TextView contextview = baseViewHolder.getView(R.id.holer_classchule_contextview);

        baseViewHolder.addOnClickListener(R.id.holer_classchule_icon);

    }

}
