/*
 * Binds each course record to one row of the course list: title, author, a remark line with two
 * formatted times, and the chapter count. A click on the row layout is reported as a child click
 * to the listener the owning fragment registers.
 */
package com.jalvolix.oldzkjs.matedata.matecourse;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.utils.TimeUtils;

/**
 * <p>Title:课程列表Adapter</p>
 */
public class MateCourseAdapter extends BaseQuickAdapter<OldCourseEntity, BaseViewHolder> {

    public MateCourseAdapter() {
        // Starts with no data; rows arrive later when the fragment calls addData.
        super(R.layout.item_matecourse, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldCourseEntity item) {
        TextView tvTitle = helper.getView(R.id.item_matecourse_title);
        TextView tvAuthor = helper.getView(R.id.item_matecourse_author);
        TextView tvRemark = helper.getView(R.id.item_matecourse_remark);
        TextView tvChapter = helper.getView(R.id.item_courdata_chapter);
        tvTitle.setText(item.getName());
        tvAuthor.setText("出品人：" + item.getAuthor());
        // Both timestamps are first turned into date strings, then filled into the format resource
        // in order: getTimeStamp first, then getUpdTimeStamp.
        String remark = String.format(mContext.getString(R.string.str_teacher_55s),
                TimeUtils.getDateTimeToString(item.getTimeStamp()),
                TimeUtils.getDateTimeToString(item.getUpdTimeStamp()));
        tvRemark.setText(remark);
        tvChapter.setText("共 " + item.getSubCourseNum() + " 章节");
        // Registers the row layout, so its clicks reach onItemChildClick with the row position.
        helper.addOnClickListener(R.id.item_matecourse_layout);
    }
}
