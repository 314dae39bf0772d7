/*
 * Renders chapter titles in a list and marks the row at mSelectPosition with a visible indicator
 * and blue text, while the other rows get gray text.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ChapterEntity;

import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter<ChapterEntity, BaseViewHolder> {
    private int mSelectPosition = 0;

    public ChapterAdapter(@Nullable List<ChapterEntity> data) {
        super(R.layout.holder_chapter_detail_title, data);
    }

    /**
     * Only stores the index; the caller must refresh the adapter for the change to show.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterEntity item) {
        // An empty chapter name falls back to "Part" plus the 1-based position, so the first row
        // reads "Part1".
        helper.setText(R.id.tv_title,
                TextUtils.isEmpty(item.getPracticeChapterName()) ? "Part" + (helper.getLayoutPosition() + 1) : item.getPracticeChapterName())
                .setVisible(R.id.v_page, helper.getLayoutPosition() == mSelectPosition)
                .setTextColor(R.id.tv_title, mContext.getResources().getColor(helper.getLayoutPosition() == mSelectPosition ? R.color.color_main_blue : R.color.color_gray_999999));
    }
}
