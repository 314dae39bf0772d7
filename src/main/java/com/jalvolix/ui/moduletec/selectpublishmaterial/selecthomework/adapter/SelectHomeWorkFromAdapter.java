/*
 * Shows menu entries by their mTitle as a single-choice list, drawing the row at mCheckPosition
 * with the selected background and blue text and the rest with a gray-bordered white background.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.MenuItemEntity;

import java.util.List;

public class SelectHomeWorkFromAdapter extends BaseQuickAdapter<MenuItemEntity, BaseViewHolder> {

    /**
     * Selected row index. It starts at -1, which no adapter position equals, so no row is selected
     * at first.
     */
    private int mCheckPosition = -1;

    public SelectHomeWorkFromAdapter(int layoutResId, @Nullable List<MenuItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemEntity item) {
        helper.setText(R.id.tv_title,item.mTitle);
        if (helper.getAdapterPosition() == mCheckPosition){
            helper.setBackgroundRes(R.id.tv_title, R.mipmap.bg_selected_menu).setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_main_blue));
        }else {
            helper.setBackgroundRes(R.id.tv_title,R.drawable.shape_bg_white_stroke_gray_r3).setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.color_text));
        }
    }

    /**
     * Stores the index without redrawing, so the caller must notify the adapter. The value is
     * compared with getAdapterPosition().
     */
    public void setCheckPosition(int checkPosition) {
        mCheckPosition = checkPosition;
    }
}
