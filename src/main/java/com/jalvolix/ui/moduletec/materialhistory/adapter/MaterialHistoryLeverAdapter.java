/*
 * Shows the same history as a flat multi-type list, where a date row, its practice rows and their
 * class rows follow one another instead of being nested in one card. The view type of each row
 * picks the layout registered in the constructor and the cast applied in convert: level 0 rows are
 * dates, level 1 rows practices, and the third type classes. Class rows find their parent practice
 * through the adapter, both to pick a mark colour and to build the ids for the class detail
 * screen.
 */
package com.jalvolix.ui.moduletec.materialhistory.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.DateMorningReadingListEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.ui.module.practicedetail.practiceclassdetail.PracticeClassDetailActivity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class MaterialHistoryLeverAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View types; an item whose reported type does not match its entity class fails the cast in
     * convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    /**
     * Ids carried in a class row's tag for its click handler.
     */
    private class PracticeClassPage {
        public String classId;
        public String className;
        public String practiceId;
        public String practicePlanId;
    }

    /**
     * Show type forwarded to both detail screens.
     */
    private String mShowType;

    public MaterialHistoryLeverAdapter(List<MultiItemEntity> data, String showType) {
        super(data);
        mShowType = showType;
        addItemType(TYPE_LEVEL_0, R.layout.holder_material_history_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.holder_material_history_lv1);
        addItemType(TYPE_PERSON, R.layout.holder_material_history_lv2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final DateMorningReadingListEntity readingListEntity = (DateMorningReadingListEntity) item;
                helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(readingListEntity.getStartTimeStamp(), "yyyy.MM.dd EEEE"));

                break;
            case TYPE_LEVEL_1:
                final PracticeEntity practiceEntity = (PracticeEntity) item;
                helper.setText(R.id.tv_material_title, practiceEntity.getPracticeName());
                helper.getView(R.id.tv_material_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PracticeDetailActivity.startFromTecAfterPublish(mContext, mShowType, practiceEntity.getPracticeId(), practiceEntity.getPracticePlanId(), practiceEntity.getClassId());
                    }
                });
                break;
            case TYPE_PERSON:
                final ClassEntity classEntity = ((ClassEntity) item);
                // Index of the class within its practice, counting from the row after the parent:
                // parent at 5 and this row at 8 give 8 - 5 - 1 = 2, so green.
                switch ((helper.getAdapterPosition() - getParentPosition(classEntity)-1) % 3) {
                    case 0:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.ic_class_mark_red);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.ic_class_mark_blue);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.ic_class_mark_green);
                        break;
                }
                final PracticeClassPage practiceClassPage = new PracticeClassPage();
                // The practice and plan ids come from the parent practice row, found by the same
                // parent position.
                final PracticeEntity parentPracticeEntity = (PracticeEntity) getItem(getParentPosition(classEntity));
                practiceClassPage.classId = classEntity.getClassId();
                practiceClassPage.className = classEntity.getClassName();
                practiceClassPage.practiceId = parentPracticeEntity.getPracticeId();
                practiceClassPage.practicePlanId = parentPracticeEntity.getPracticePlanId();

                final View parent = helper.getView(R.id.ll_parent);
                // The listener reads the ids back from the tag at click time; a failure there is
                // printed rather than thrown.
                parent.setTag(practiceClassPage);
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final PracticeClassPage tagItem = (PracticeClassPage) v.getTag();
                            PracticeClassDetailActivity.start(mContext, mShowType, tagItem.practicePlanId, tagItem.practiceId, tagItem.classId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                helper.setText(R.id.tv_class_name, classEntity.getClassName())
                        .getView(R.id.tv_class_name);
                break;
        }
    }
}
