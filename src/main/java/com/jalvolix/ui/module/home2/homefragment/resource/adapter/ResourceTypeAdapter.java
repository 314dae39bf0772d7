/*
 * Renders menu items as rounded labels. The item whose layout position equals selectPosition gets
 * the main blue text on a gray background, and every other item gets the normal text color on
 * white.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.MenuItemEntity;

import java.util.List;

public class ResourceTypeAdapter extends BaseQuickAdapter<MenuItemEntity,BaseViewHolder> {

    /**
     * -1 matches no layout position, so no item is highlighted until a position is set.
     */
    private int selectPosition = -1;
    public ResourceTypeAdapter(@LayoutRes int layoutResId, @Nullable List<MenuItemEntity> data) {
        super(layoutResId, data);
    }

    /**
     * This only stores the value and does not refresh any rows. The highlight moves only after the
     * affected rows are bound again.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemEntity item) {
        // The position comparison is made twice, once for the text color and once for the
        // background, so both always agree.
        helper.setText(R.id.tv_item,item.mTitle)
                .setTextColor(R.id.tv_item,mContext.getResources().getColor(
                        helper.getLayoutPosition() == selectPosition?R.color.color_main_blue:R.color.color_text))
                .setBackgroundRes(R.id.tv_item,helper.getLayoutPosition() == selectPosition ?
                        R.drawable.shape_bg_gray_f8f8f8_r100:R.drawable.shape_bg_white_r100);
    }
}
