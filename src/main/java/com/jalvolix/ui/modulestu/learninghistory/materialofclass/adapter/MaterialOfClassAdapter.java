/*
 * Renders each SubmitEntity as one card. The card has a date header taken from its start timestamp
 * and a column of practice rows inflated by hand into ll_material. Clicking a row forwards that
 * row's PracticeEntity to the listener set through setOnPracticeClickListener, if one is set.
 */
package com.jalvolix.ui.modulestu.learninghistory.materialofclass.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.SubmitEntity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class MaterialOfClassAdapter extends BaseQuickAdapter <SubmitEntity,BaseViewHolder>{

    public void setOnPracticeClickListener(OnPracticeClickListener mPracticeClickListener) {
        this.mPracticeClickListener = mPracticeClickListener;
    }

    private OnPracticeClickListener mPracticeClickListener;
    public MaterialOfClassAdapter(int layoutResId,@Nullable List<SubmitEntity> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubmitEntity submitEntity) {
        // The pattern gives a dot-separated year.month.day followed by the full weekday name.
        baseViewHolder.setText(R.id.tv_date,TimeUtils.getDateTimeString(submitEntity.getStartTimestamp(),"yyyy.MM.dd EEEE"));
        List<PracticeEntity> practiceList = submitEntity.getSubList();
        LinearLayout ll_material = baseViewHolder.getView(R.id.ll_material);
        // View holders are recycled, so rows added for an earlier SubmitEntity must be cleared
        // here, or rows from different days would pile up in one card.
        ll_material.removeAllViews();
        // A null sub list throws a NullPointerException here; an empty one leaves the card with
        // only its date.
        for(int i=0;i<practiceList.size();i++){
            PracticeEntity entity = practiceList.get(i);
            View item = View.inflate(mContext, R.layout.holder_learning_history_item,null);
            TextView tv_title = (TextView) item.findViewById(R.id.tv_title);
            tv_title.setText(entity.getPracticeName());
            // Only the exact string "Y" shows the submitted marker; any other value hides it, and
            // a null value throws.
            if(entity.getIsSubmit().equals("Y")){
                item.findViewById(R.id.tv_submit_state).setVisibility(View.VISIBLE);
            }else{
                item.findViewById(R.id.tv_submit_state).setVisibility(View.GONE);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, not at bind time, so a listener set
                    // after the rows are bound still receives clicks; with none set, clicks are
                    // ignored.
                    if(mPracticeClickListener != null) mPracticeClickListener.onPracticeClick(entity);
                }
            });
            ll_material.addView(item);
        }
    }

    public interface OnPracticeClickListener{
        void onPracticeClick(PracticeEntity practiceEntity);
    }
}
