/*
 * Fills each row of the class member list from a StudentOfClassEntity, using the
 * holder_studentofclass_view layout. Rows cycle through red, blue and yellow gradient backgrounds
 * by adapter position. Text fields show the name, code, motto and three counts, and Glide loads
 * the avatar into the head image.
 */
package com.jalvolix.ui.module.myclass.studentofclass.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.StudentOfClassEntity;

import java.util.List;

/**
 * ================================================
 * 班级成员adapter
 * ================================================
 */
public class StudentOfClassAdapter extends BaseQuickAdapter<StudentOfClassEntity, BaseViewHolder> {



    public StudentOfClassAdapter(@Nullable List<StudentOfClassEntity> data) {
        super(R.layout.holder_studentofclass_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentOfClassEntity item) {
        int resId = 0 ;
        // The position modulo 3 picks the background: positions 0, 3 and 6 get red, 1, 4 and 7
        // blue, and 2, 5 and 8 yellow. The starting value 0 is always overwritten.
        if (helper.getAdapterPosition() % 3 == 0) {
            resId = R.drawable.shape_bg_red_gradient5;
        } else if(helper.getAdapterPosition() % 3 == 1) {
            resId = R.drawable.shape_bg_blue_gradient5;
        }else {
            resId = R.drawable.shape_bg_yellow_gradient5;
        }

        // setGone with true means visible in BaseViewHolder, so the motto row shows only for a
        // non-empty motto. Each count is appended to "" to make it a string for setText.
        ImageView imageView = helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_member_id, item.getCode())
                .setText(R.id.tv_motto, item.getMotto())
                .setGone(R.id.tv_motto, !TextUtils.isEmpty(item.getMotto()))
                .setBackgroundRes(R.id.rl_member,resId)
                .setText(R.id.tv_reading_count, item.getReadNum() + "")
                .setText(R.id.tv_home_work_count, item.getWorkNum() + "")
                .setText(R.id.tv_sign_in_count, item.getAttendNum() + "")
                .getView(R.id.iv_head);

        // mContext comes from BaseQuickAdapter. ic_default_avatar is shown while the image loads
        // and stays if the load fails.
        Glide.with(mContext).load(item.getFilePath()).error(R.mipmap.ic_default_avatar).placeholder(R.mipmap.ic_default_avatar).into(imageView);
    }


}
