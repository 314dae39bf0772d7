/*
 * Renders practices as list rows. Each row shows the practice's start time and name, plus delete
 * and edit icons chosen by the list type, followed by one inflated row for each class in the
 * practice. Each class row carries a PracticeClassPage tag built from the practice and the class,
 * and clicking it passes that tag to the registered class-click listener. Clicks on the name,
 * delete and edit views are registered as child clicks through the base adapter.
 */
package com.jalvolix.ui.moduletec.materialhistory.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.PracticeClassPage;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class MaterialHistory2Adapter extends BaseQuickAdapter<PracticeEntity, BaseViewHolder> {
    public static final String LIST_TYPE_HISTORY = "list_type_history";
    public static final String LIST_TYPE_TODAY = "list_type_today";
    public static final String LIST_TYPE_UN_PUBLISH = "list_type_un_publish";

    /**
     * Compared with the LIST_TYPE constants using equals, so it must not be null; a value that
     * matches none of them gets the plain date format and neither icon flag.
     */
    private String mListType;
    private OnMaterialClassClickListener mOnMaterialClassClickListener;

    public MaterialHistory2Adapter(@Nullable List<PracticeEntity> data, String listType) {
        super(R.layout.holder_home_work_section, data);
        mListType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeEntity item) {
        String template = "yyyy.MM.dd EEEE HH:mm";
        // Only the today list puts the literal marker between the weekday and the time in the date
        // pattern.
        if (mListType.equals(LIST_TYPE_TODAY)) {
            template = "yyyy.MM.dd EEEE(今天) HH:mm";
        }
        // The delete icon's setGone flag is true only for the today list, and the edit icon's flag
        // is true only for the un-publish list.
        LinearLayout llMaterialList = helper
                .setText(R.id.tv_date, TimeUtils.getDateTimeString(item.getStartTimestamp(), template))
                .setGone(R.id.iv_delete, mListType.equals(LIST_TYPE_TODAY))
                .setGone(R.id.iv_edit, mListType.equals(LIST_TYPE_UN_PUBLISH))
                .setText(R.id.tv_practice, item.getPracticeName())
                .addOnClickListener(R.id.tv_practice)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_edit)
                .getView(R.id.ll_material_list);
        // Row views are reused across items, so old class rows are cleared first; otherwise each
        // bind would add to the previous item's rows. getClassList must return a non-null list.
        llMaterialList.removeAllViews();
        for (int i = 0; i < item.getClassList().size(); i++) {
            View itemView = getClassItemView(item, item.getClassList().get(i), i);
            llMaterialList.addView(itemView);
        }

    }

    private View getClassItemView(PracticeEntity practiceEntity, ClassEntity classEntity, int position) {
        int icon;
        // Mark colours repeat every three classes; for example, position 4 gives 4 % 3 = 1, which
        // is a blue mark.
        int index = position % 3;
        if (index == 0) {
            icon = R.mipmap.ic_class_mark_red;
        } else if (index == 1) {
            icon = R.mipmap.ic_class_mark_blue;
        } else {
            icon = R.mipmap.ic_class_mark_green;
        }
        View view = View.inflate(mContext, R.layout.holder_material_history_class, null);
        TextView tvClassName = view.findViewById(R.id.tv_class_name);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(icon);
        tvClassName.setText(classEntity.getClassName());
        PracticeClassPage pager = new PracticeClassPage();
        pager.classId = classEntity.getClassId();
        pager.className = classEntity.getClassName();
        pager.practiceId = practiceEntity.getPracticeId();
        pager.practicePlanId = practiceEntity.getPracticePlanId();
        pager.isSubmit = practiceEntity.getIsSubmit();
        // The click handler reads this page back from the tag of the clicked view.
        view.setTag(pager);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set. The check runs at click time, so a
                // listener set later also works for rows that already exist.
                if (null != mOnMaterialClassClickListener) {
                    PracticeClassPage center = (PracticeClassPage) v.getTag();
                    mOnMaterialClassClickListener.onClassClick(center);
                }
            }
        });
        return view;
    }

    public void setOnMaterialClassClickListener(OnMaterialClassClickListener onMaterialClassClickListener) {
        mOnMaterialClassClickListener = onMaterialClassClickListener;
    }

    public interface OnMaterialClassClickListener {

        void onClassClick(PracticeClassPage pager);
    }
}
