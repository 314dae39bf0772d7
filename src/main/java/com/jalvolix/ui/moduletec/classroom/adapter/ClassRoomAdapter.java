/*
 * Binds each CourseManageEntity to a holder_signin_detailview row in a BaseQuickAdapter list: an
 * avatar loaded with Glide from the file path, the name and code text, and an online or offline
 * marker image.
 */
package com.jalvolix.ui.moduletec.classroom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.oldstyle.CourseManageEntity;

import java.util.List;

public class ClassRoomAdapter extends BaseQuickAdapter<CourseManageEntity, BaseViewHolder> {
    public ClassRoomAdapter(@Nullable List<CourseManageEntity> data) {
        super(R.layout.holder_signin_detailview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseManageEntity item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        // The default avatar is used both while loading and when the load fails, so an empty or
        // broken path still shows an image.
        Glide.with(mContext)
                .load(item.getFilePath())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(imageView);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_code, item.getCode())
                .setImageResource(R.id.iv_point, BooleanType.isTrue(item.getIsOnline()) ? R.mipmap.ic_online_icon : R.mipmap.ic_offline_icon);
    }
}
