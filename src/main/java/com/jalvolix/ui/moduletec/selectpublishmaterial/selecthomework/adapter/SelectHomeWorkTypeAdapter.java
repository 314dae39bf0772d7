/*
 * Lists practice types by getTypeName() as a single-choice menu; the row at checkPosition gets the
 * selected background and blue text, and the others get a gray-bordered white background.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.PracticeTypeEntity;

import java.util.List;

public class SelectHomeWorkTypeAdapter extends BaseQuickAdapter<PracticeTypeEntity, BaseViewHolder> {

    /**
     * Index of the chosen type. The initial -1 equals no adapter position, so no row starts
     * highlighted.
     */
    private int checkPosition = -1;

    public SelectHomeWorkTypeAdapter(int layoutResId, @Nullable List<PracticeTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeTypeEntity item) {
        helper.setText(R.id.tv_title,item.getTypeName());
        if (helper.getAdapterPosition() == checkPosition){
            helper.setBackgroundRes(R.id.tv_title, R.mipmap.bg_selected_menu).setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_main_blue));
        }else {
            helper.setBackgroundRes(R.id.tv_title,R.drawable.shape_bg_white_stroke_gray_r3).setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.color_text));
        }
    }

    /**
     * Saves the index only. Rows change look when the caller notifies the adapter, and the index
     * must match getAdapterPosition() numbering.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }
}
