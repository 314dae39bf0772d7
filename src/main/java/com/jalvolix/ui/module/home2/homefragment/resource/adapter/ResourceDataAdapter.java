/*
 * Binds each ResourceEntity to a list row: the name fills two text views, the timestamp is
 * formatted as year/month/day, and Glide loads an image into iv_practice. Rows with no file path
 * show a fixed practice icon and hide the material title. Rows with a path load that path, with
 * the same icon as a placeholder.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.resource.ResourceEntity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class ResourceDataAdapter extends BaseQuickAdapter<ResourceEntity,BaseViewHolder> {

    public ResourceDataAdapter(@LayoutRes int layoutResId, @Nullable List<ResourceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceEntity item) {
        // The same name goes into both tv_practice and tv_material_title. The "yyyy/M/d" pattern
        // writes month and day without zero padding.
        helper.setText(R.id.tv_practice, item.getName())
                .setText(R.id.tv_material_title,item.getName())
                .setText(R.id.tv_date, TimeUtils.getDateTimeString(item.getTimestamp(),"yyyy/M/d"));
        ImageView ivPractice = helper.getView(R.id.iv_practice);
        // TextUtils.isEmpty treats null and "" alike. Both branches set the title's visibility
        // because rows are rebound on reuse, and a recycled row would otherwise keep the previous
        // item's state.
        if(TextUtils.isEmpty(item.getFilePath())){
            helper.setGone(R.id.tv_material_title,true);
            Glide.with(mContext)
                    .load(R.mipmap.ic_practice)
                    .placeholder(R.mipmap.ic_practice)
                    .into(ivPractice);
        }else {
            helper.setGone(R.id.tv_material_title,false);
            Glide.with(mContext)
                    .load(item.getFilePath())
                    .placeholder(R.mipmap.ic_practice)
                    .thumbnail(0.1f)
                    .into(ivPractice);
        }

    }
}
