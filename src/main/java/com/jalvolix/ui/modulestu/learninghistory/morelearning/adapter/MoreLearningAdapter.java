/*
 * List adapter that binds each PracticeEntity to a practice row in the student homework-section
 * layout, showing start time, practice name, publisher and a coloured submitted or not-submitted
 * label. Taps on the row body and the grade-table view are registered as child clicks, so the
 * screen that owns the adapter handles them through its item-child click listener.
 */
package com.jalvolix.ui.modulestu.learninghistory.morelearning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class MoreLearningAdapter extends BaseQuickAdapter<PracticeEntity,BaseViewHolder>
{
    public MoreLearningAdapter(@Nullable List<PracticeEntity> data) {
        super(R.layout.holder_home_work_section_stu, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PracticeEntity practiceEntity) {
        // The start timestamp is formatted with a full weekday name between the dotted date and
        // the 24-hour time; the publisher label prefixes the entity's name with a fixed caption.
        baseViewHolder.setText(R.id.tv_date, TimeUtils.getDateTimeString(practiceEntity.getStartTimestamp(),
                "yyyy.MM.dd EEEE HH:mm"))
                .setText(R.id.tv_practice,practiceEntity.getPracticeName())
                .setText(R.id.tv_promulgator, "发布者："+practiceEntity.getName())
                .addOnClickListener(R.id.rl_practice).addOnClickListener(R.id.tv_grade_table);


        baseViewHolder.setGone(R.id.tv_submited,true);
        // Only a value equal to BooleanType.IS_TRUE's type string counts as submitted (green
        // label); any other value falls to the red not-submitted label.
        if (practiceEntity.getIsSubmit().equals(BooleanType.IS_TRUE.getTypeString())) {
            baseViewHolder.setText(R.id.tv_submited, "已提交").setBackgroundRes(R.id.tv_submited, R.drawable.shape_bg_green_64e36b_r30);
        } else {
            baseViewHolder.setText(R.id.tv_submited, "未提交").setBackgroundRes(R.id.tv_submited, R.drawable.shape_bg_red_f85959_r30);
        }
    }
}
