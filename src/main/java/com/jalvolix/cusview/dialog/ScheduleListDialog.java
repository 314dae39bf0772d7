/*
 * Lists course plan entries as time and class-name rows next to an image, in a dialog half the
 * screen width. onCreate inflates the layout and finds the image and the row container.
 * setScheduleList then sets the image and adds one inflated row per entry. Both views exist only
 * after onCreate, so a call made before the dialog is shown sets no image and adds no rows.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.entity.newstyle.CoursePlanEntity;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.UIUtils;

import jameson.io.library.util.ScreenUtil;

import java.util.List;

/**
 * Description:课程计划查看
 */
public class ScheduleListDialog extends Dialog{

    private ImageView mImageView;
    private LinearLayout mScheduleLayout;

    public ScheduleListDialog(@NonNull Context context) {
        super(context, R.style.ZKJS_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_schedule_list);

        // Width example: a 1920 px screen gives 960 px. A failure is only logged, and the layout's
        // width stays.
        try {
            LinearLayout llParent = findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams params = llParent.getLayoutParams();
            params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.5);
            llParent.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }
        mImageView = findViewById(R.id.iv_img);
        mScheduleLayout = findViewById(R.id.ll_schedule_list);
        
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    /**
     * Each call adds rows after those already there; nothing is cleared first. resId is applied
     * only when the image view exists.
     */
    public void setScheduleList(List<CoursePlanEntity> list,int resId){
        if (mImageView != null){
            mImageView.setImageResource(resId);
        }
        
        // The container is null before onCreate, so rows are added only once the dialog has been
        // created.
        if (mScheduleLayout == null){
            return;
        }
        
        for (int i = 0; i < list.size(); i++) {
            CoursePlanEntity entity = list.get(i);
            // A null parent means each row gets its layout params from the container when addView
            // runs.
            View view = View.inflate(getContext(), R.layout.view_schedule_item, null);
            TextView tvTime = view.findViewById(R.id.tv_schedule_time);
            TextView tvContent = view.findViewById(R.id.tv_schedule_content);
            
            tvTime.setText(TimeUtils.settingHoursToString(entity.getStartTimeStamp()));
            tvContent.setText(entity.getClassName());
            // The 10 dp bottom padding, turned into pixels by UIUtils.dip2px, spaces the rows
            // apart.
            view.setPadding(0,0,0,UIUtils.dip2px(getContext(),10));
            mScheduleLayout.addView(view);
        }
    }
}
