/*
 * RecyclerView adapter that binds each OldCourseEntity to an item_matecourse row showing name,
 * author, two formatted timestamps and chapter count. Taps on the row layout are reported as child
 * clicks, which MaterialsFragment handles.
 */
package com.jalvolix.ui.module.materials;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.utils.TimeUtils;

public class MateeialsAdapter extends BaseQuickAdapter<OldCourseEntity, BaseViewHolder> {
    public MateeialsAdapter() {
        // Starts with no data list; rows arrive later through addData.
        super(R.layout.item_matecourse, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldCourseEntity item) {
        TextView title = helper.getView(R.id.item_matecourse_title);
        TextView author = helper.getView(R.id.item_matecourse_author);
        TextView remark = helper.getView(R.id.item_matecourse_remark);
        TextView chapter = helper.getView(R.id.item_courdata_chapter);
        title.setText(item.getName());
        author.setText("出品人：" + item.getAuthor());
        // str_teacher_55s receives getTimeStamp and then getUpdTimeStamp, each formatted by
        // TimeUtils.getDateTimeToString.
        String remarktText = String.format(mContext.getString(R.string.str_teacher_55s),
                TimeUtils.getDateTimeToString(item.getTimeStamp()),
                TimeUtils.getDateTimeToString(item.getUpdTimeStamp()));
        remark.setText(remarktText);
        chapter.setText("共 " + item.getSubCourseNum() + " 章节");
        // Registering the row layout for child clicks is what lets onItemChildClick receive the
        // tapped position.
        helper.addOnClickListener(R.id.item_matecourse_layout);
    }
}
