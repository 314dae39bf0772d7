/*
 * Binds each ClassEntity row of a list. It picks a coloured class icon from the row's position and
 * shows the class name. It then fills a count label whose wording depends on the show type set
 * through setmShowType.
 */
package com.jalvolix.ui.modulestu.learninghistory.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.ClassEntity;

import java.util.List;

public class LearningHistoryAdapter extends BaseQuickAdapter<ClassEntity, BaseViewHolder> {
    /**
     * Show type string that convert compares against HomeWorkType values; setmShowType must be
     * called before the first row binds, because convert calls equals on this field.
     */
    private String mShowType;

    public void setmShowType(String showType) {
        mShowType = showType;
    }

    public LearningHistoryAdapter(int layoutResId, @Nullable List<ClassEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassEntity classEntity) {
        // Class icon colour cycles red, blue, green by position
        int iconId;
        // Position 4 gives 4 % 3 == 1 and so the blue icon; a position of -1 gives -1 % 3 == -1 in
        // Java and falls through to green.
        if (baseViewHolder.getAdapterPosition() % 3 == 0) {
            iconId = R.mipmap.ic_class_mark_red;
        } else if (baseViewHolder.getAdapterPosition() % 3 ==1) {
            iconId = R.mipmap.ic_class_mark_blue;

        } else {
            iconId = R.mipmap.ic_class_mark_green;
        }
        baseViewHolder.setImageResource(R.id.iv_icon,iconId)
                .setText(R.id.tv_class_name,classEntity.getClassName());
        // Both known types show getReadNum through their own string template; any other type
        // leaves the label untouched.
        if (mShowType.equals(HomeWorkType.Reading.getTypeString())) {
            baseViewHolder.setText(R.id.tv_reading_count,
                    String.format(mContext.getString(R.string.morning_reading_read_count),classEntity.getReadNum()));
        } else if (mShowType.equals(HomeWorkType.HomeWork.getTypeString())) {
            baseViewHolder.setText(R.id.tv_reading_count,
                    String.format(mContext.getString(R.string.home_work_work_count),classEntity.getReadNum()));
        }
    }
}
