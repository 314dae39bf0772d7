/*
 * Lists practices by name as a single-choice menu: the row whose adapter position equals
 * checkPosition gets the selected background and blue text, and every other row gets a
 * gray-bordered white background.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.PracticeEntity;

import java.util.List;

public class SelectHomeWorkContentAdapter extends BaseQuickAdapter<PracticeEntity, BaseViewHolder> {

    /**
     * Highlighted row. -1 matches no adapter position, so nothing is highlighted at first.
     */
    private int checkPosition = -1;

    public SelectHomeWorkContentAdapter(int layoutResId, @Nullable List<PracticeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeEntity item) {
        helper.setText(R.id.tv_title,item.getPracticeName());
        if (helper.getAdapterPosition() == checkPosition){
            helper.setBackgroundRes(R.id.tv_title, R.mipmap.bg_selected_menu).setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_main_blue));
        }else {
            helper.setBackgroundRes(R.id.tv_title,R.drawable.shape_bg_white_stroke_gray_r3).setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.color_text));
        }
    }

    /**
     * Only stores the value. Rows repaint only after the caller notifies the adapter, and the
     * value must use the same numbering as getAdapterPosition().
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }
}
