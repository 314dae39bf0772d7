/*
 * Binds each pushed-course entity to one row, filling the course name and a section label, and
 * shows a header view only on the first row. Row-layout clicks reach the host's
 * OnItemChildClickListener.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.CoursePushEntity;

/**
 * 推送课程列表,
 */

public class AtdCourseAdapter extends BaseQuickAdapter<CoursePushEntity,BaseViewHolder> {

    public AtdCourseAdapter() {
        super(R.layout.item_attendclass_view,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, CoursePushEntity item) {
        //首条item处理view
        View view = helper.getView(R.id.item_attendclass_view);
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 would otherwise keep the header visible further down.
        if (helper.getAdapterPosition()==0){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        TextView title = helper.getView(R.id.item_attendclass_title);
        TextView remark = helper.getView(R.id.item_attendclass_remark);
        title.setText(item.getCourseName());
        remark.setText("段落"+item.getSection());
        helper.addOnClickListener(R.id.item_attendclass_layout);
    }
}
