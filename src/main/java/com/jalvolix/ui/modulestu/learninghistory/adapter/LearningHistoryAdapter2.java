/*
 * Binds each PracticeEntity into the holder_home_work_section_stu row layout. The start timestamp
 * becomes a formatted date line, and the practice name and publisher name fill their text views.
 * The submitted flag picks both a label and a green or red background. Taps on rl_practice and
 * tv_grade_table are registered as child clicks, so the hosting screen's item-child listener
 * receives them.
 */
package com.jalvolix.ui.modulestu.learninghistory.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class LearningHistoryAdapter2 extends BaseQuickAdapter<PracticeEntity, BaseViewHolder> {

    private String mListType;
    public static final String LIST_TYPE_TODAY = "list_type_today";
    public static final String LIST_TYPE_UN_FINISH = "list_type_un_finish";

    /**
     * convert calls equals on listType, so it must not be null; the two LIST_TYPE constants are
     * the intended values.
     */
    public LearningHistoryAdapter2(@Nullable List<PracticeEntity> data, String listType) {
        super(R.layout.holder_home_work_section_stu, data);
        mListType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeEntity item) {
        long time = item.getStartTimestamp();
        if (mListType.equals(LIST_TYPE_TODAY)) {
        }else {
        }
        helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(time, "yyyy.MM.dd EEEE HH:mm"))
                .setText(R.id.tv_practice, item.getPracticeName())
                .setText(R.id.tv_promulgator, "发布者：" + item.getName())
                .addOnClickListener(R.id.rl_practice)
                .addOnClickListener(R.id.tv_grade_table);
        // The flag is compared as an exact, case-sensitive string against BooleanType.IS_TRUE's
        // type string; any other value falls to the not-submitted branch.
        if (item.getIsSubmit().equals(BooleanType.IS_TRUE.getTypeString())) {
            helper.setText(R.id.tv_submited, "已提交")
                    .setBackgroundRes(R.id.tv_submited, R.drawable.shape_bg_green_64e36b_r30);
        } else {
            helper.setText(R.id.tv_submited, "未提交")
                    .setBackgroundRes(R.id.tv_submited, R.drawable.shape_bg_red_f85959_r30);
        }
    }

}
