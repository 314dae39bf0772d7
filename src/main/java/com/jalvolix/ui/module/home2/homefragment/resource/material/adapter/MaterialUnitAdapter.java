/*
 * Lists unit names as rounded rows, highlighting the row whose layout position equals
 * selectPosition.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.resource.ResourceUnitEntity;

import java.util.List;

public class MaterialUnitAdapter extends BaseQuickAdapter<ResourceUnitEntity, BaseViewHolder> {
    
    /**
     * -1 matches no layout position, so no row starts highlighted.
     */
    private int selectPosition = -1;
    
    public MaterialUnitAdapter(@Nullable List<ResourceUnitEntity> data) {
        super(R.layout.holder_chapter_select, data);
    }

    /**
     * Only stores the index; rows show the change when they are next bound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceUnitEntity item) {
        // The selected row gets the blue background and white text, and every other row gets the
        // white stroked background and normal text colour. For example, with selectPosition 2 only
        // the third row is blue.
        helper.setText(R.id.tv_chapter, item.getName())
                .setBackgroundRes(R.id.tv_chapter, helper.getLayoutPosition() == selectPosition ?
                        R.drawable.shape_bg_blue_r100 : R.drawable.shape_bg_white_stroke_gray_r100)
                .setTextColor(R.id.tv_chapter, mContext.getResources().getColor(helper.getLayoutPosition() == selectPosition ?
                        R.color.color_white : R.color.color_text));
    }
}
