/*
 * Renders one card per date: the date header and, inside it, a block per practice with its title
 * and one row per class. convert rebuilds the card's nested views from scratch on every bind,
 * inflating a practice block per entry and filling it through getClassItemView. The show type
 * given at construction and the class-clickable flag set through setClassClickable are shared by
 * every bind, and the flag is read at bind time, so rows already drawn keep the state they were
 * built with. Title taps open the practice detail screen; class taps, when enabled, open the class
 * detail screen.
 */
package com.jalvolix.ui.moduletec.materialhistory.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.DateMorningReadingListEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.ui.module.practicedetail.practiceclassdetail.PracticeClassDetailActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class MaterialHistoryAdapter extends BaseQuickAdapter<DateMorningReadingListEntity, BaseViewHolder> {

    /**
     * Show type passed on to both detail screens opened from this list.
     */
    private String mShowType;
    /**
     * When false, class rows get no click listener and their arrow is hidden.
     */
    private boolean mClassClickable=false;

    public MaterialHistoryAdapter(int layoutResId, @Nullable List<DateMorningReadingListEntity> data, String showType) {
        super(layoutResId, data);
        mShowType=showType;
    }

    public void setClassClickable(boolean clickable){
        this.mClassClickable=clickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, DateMorningReadingListEntity item) {
        // Formats the start timestamp as the date plus the full weekday name.
        helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(item.getStartTimeStamp(),"yyyy.MM.dd EEEE"));
        final List<PracticeEntity> practiceList = item.getPracticeList();
        final LinearLayout ll_material = helper.getView(R.id.ll_material);
        // Recycled holders still carry the previous item's practice blocks, so they are cleared
        // first; without this each rebind would stack duplicate blocks.
        ll_material.removeAllViews();
        for (int index = 0; index < practiceList.size(); index++) {
            final PracticeEntity practiceEntity = practiceList.get(index);
            final View classView = View.inflate(mContext, R.layout.holder_material_class, null);
            final LinearLayout ll_classes = classView.findViewById(R.id.ll_classes);
            final TextView tv_title=classView.findViewById(R.id.tv_material_title);
            tv_title.setText(practiceEntity.getPracticeName());
            //title点击
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the practice captured for this block, so each title opens its own
                    // practice.
                    PracticeDetailActivity.startFromTecAfterPublish(mContext, mShowType, practiceEntity.getPracticeId(),practiceEntity.getPracticePlanId(),practiceEntity.getClassId());
                }
            });
            final List<ClassEntity> classesList = practiceEntity.getClassList();
            // A practice with a null or empty class list still gets its block, showing only the
            // title.
            if (!ArrayListUtils.isListEmpty(classesList)) {
                for (int i = 0; i < classesList.size(); i++) {
                    ll_classes.addView(getClassItemView(practiceEntity, classesList, i));
                }
            }
            ll_material.addView(classView);
        }
    }

    @NonNull
    private View getClassItemView(PracticeEntity practiceEntity, List<ClassEntity> classesList, int i) {
        int classMarkRes;
        // The mark colour cycles red, blue, green by index: index 4 gives 4 % 3 = 1, so blue.
        if (i % 3 == 0) {
            classMarkRes = R.mipmap.ic_class_mark_red;
        } else if (i % 3 == 1) {
            classMarkRes = R.mipmap.ic_class_mark_blue;
        } else {
            classMarkRes = R.mipmap.ic_class_mark_green;
        }
        final ClassEntity classEntity = classesList.get(i);
        final View item_class = View.inflate(mContext, R.layout.holder_material_history_class, null);
        final TextView classTv = (TextView) item_class.findViewById(R.id.tv_class_name);
        final ImageView iv_mark = (ImageView) item_class.findViewById(R.id.iv_icon);
        iv_mark.setImageResource(classMarkRes);
        classTv.setText(classEntity.getClassName());
        if (mClassClickable){
            // The ids the click needs are stored in the view's tag and read back from it when the
            // row is tapped.
            final PracticeClassPage practiceClassPage = new PracticeClassPage();
            practiceClassPage.classId=classEntity.getClassId();
            practiceClassPage.className=classEntity.getClassName();
            practiceClassPage.practiceId=practiceEntity.getPracticeId();
            practiceClassPage.practicePlanId=practiceEntity.getPracticePlanId();
            item_class.setTag(practiceClassPage);
            item_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final PracticeClassPage practiceClassPage=(PracticeClassPage)(v.getTag());
                        PracticeClassDetailActivity.start(mContext,mShowType,practiceClassPage.practicePlanId,practiceClassPage.practiceId,practiceClassPage.classId);
                    }catch (Exception e){

                    }
                }
            });
        }else {
            // Non-clickable rows drop the arrow so they do not look tappable.
            item_class.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        }
        return item_class;
    }

    /**
     * Holder for the class, practice and plan ids carried in a class row's tag.
     */
    public static class PracticeClassPage {
        public String classId;
        public String className;
        public String practiceId;
        public String practicePlanId;
    }
}
