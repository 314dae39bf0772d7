/*
 * Binds each chapter to a title row. The row shows the chapter's name or, when that is empty,
 * "Part" plus its one-based position. The row at the selected position gets a visible indicator
 * and a blue title, and every other row gets a gray title.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;

import java.util.List;

public class TecChapterAdapter extends BaseQuickAdapter<ResourceChapterEntity, BaseViewHolder> {

    private int mSelectPosition = 0;

    public TecChapterAdapter(@Nullable List<ResourceChapterEntity> data) {
        super(R.layout.holder_chapter_detail_title,data);
    }

    /**
     * Only stores the index. The caller must refresh the adapter for rows to redraw with the new
     * selection, since each row is styled only when convert runs.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceChapterEntity item) {
        int position = helper.getLayoutPosition();
        String practiceChapterName = TextUtils.isEmpty(item.getPracticeChapterName())
            ? "Part" + (position + 1) : item.getPracticeChapterName();
        helper.setText(R.id.tv_title,practiceChapterName)
                .setVisible(R.id.v_page,position == mSelectPosition)
              .setTextColor(R.id.tv_title, mContext.getResources().getColor(position == mSelectPosition ? R
            .color
            .color_main_blue : R.color.color_gray_999999));
    }

}
