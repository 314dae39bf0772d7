/*
 * Binds each ClassTermEntity to a class card that shows either its last or its next term, chosen
 * by a radio toggle on the card. A toggle change goes to the CheckChangeListener with this adapter
 * and the row position, so the owner can store the choice and rebind. The role string and the
 * finished flag, fixed in the constructor, decide which action icons appear and whether the dates
 * carry a finished suffix.
 */
package com.jalvolix.ui.module.myclass.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.ClassTermEntity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<ClassTermEntity, BaseViewHolder> {

    private String mRoleType;

    private boolean mIsFinished;

    public interface CheckChangeListener{

        /**
         * Passes the adapter itself so one listener can serve several adapters and tell which
         * one's data the position refers to.
         */
        void onCheckedChange(ClassListAdapter listAdapter, int checkedId, int position);

    }

    private CheckChangeListener checkChangeListener;

    public void setCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public ClassListAdapter(@Nullable List<ClassTermEntity> termEntities,
            String mRoleType, boolean isFinished) {
        super(R.layout.holder_my_class_item, termEntities);
        this.mRoleType = mRoleType;
        this.mIsFinished = isFinished;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTermEntity item) {
        // Captured at bind time and used by the toggle callback, so a rebind is needed for the
        // callback to see a new position.
        int position = helper.getAdapterPosition();
        RadioGroup radioGroup = helper.getView(R.id.radio_group);
        boolean showNextTerm = item.isShowNextTerm();
        // The listener is removed before check() so that restoring a reused row's state doesn't
        // report a change that the user never made.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.check(showNextTerm ? R.id.radio_btn_next_term : R.id.radio_btn_last_term);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               if (checkChangeListener != null) {
                   checkChangeListener.onCheckedChange(ClassListAdapter.this, checkedId, position);
               }
            }
        });
        int iconRes;
        // Icon colours cycle by position, with remainders 0, 1 and 2 giving red, blue and green,
        // so position 4 is blue.
        if (helper.getAdapterPosition() % 3 == 0) {
            iconRes = R.mipmap.ic_class_mark_red;
        } else if (helper.getAdapterPosition() % 3 == 1) {
            iconRes = R.mipmap.ic_class_mark_blue;
        } else {
            iconRes = R.mipmap.ic_class_mark_green;
        }
        // Every text on the card comes from this one term.
        ClassEntity classEntity = showNextTerm ? item.getNextTerm() : item.getLastTerm();
        helper
            .setTextColor(R.id.radio_btn_last_term,
                    mContext.getResources().getColor(showNextTerm ? R.color.color_main_blue : R.color.color_white))
            .setTextColor(R.id.radio_btn_next_term,
                    mContext.getResources().getColor(!showNextTerm ? R.color.color_main_blue : R.color.color_white))
            .setText(R.id.tv_date, getDateString(classEntity.getStartTimeStamp(),
                    classEntity.getEndTimeStamp()))
            .setImageResource(R.id.iv_icon, iconRes)
            .setText(R.id.tv_class_name, classEntity.getClassName())
            .setText(R.id.tv_class_id, "班号："+classEntity.getClassCode())
            .setText(R.id.tv_stu_count, "人数："+classEntity.getStudentNum()+"人")
            .setText(R.id.tv_classing_num, classEntity.getOnClassingNum()+"")
            .setText(R.id.tv_reading_count, classEntity.getReadNum()+"")
            .setText(R.id.tv_home_work_count, classEntity.getWorkNum()+"")
            .setText(R.id.tv_sign_in_count, classEntity.getAttendNum()+"");
        // Teachers get the edit icon on unfinished lists and never the exit icon; other roles get
        // the exit icon on unfinished lists and never the edit icon.
        if (mRoleType.equals(RoleType.TEACHER.getTypeString())) {
            helper.setVisible(R.id.iv_edit, !mIsFinished).setGone(R.id.iv_exit, false);
        } else {
            helper.setVisible(R.id.iv_edit, false).setGone(R.id.iv_exit, !mIsFinished);
        }
        // Icon clicks are wired only for unfinished lists.
        if (!mIsFinished) {
            helper.addOnClickListener(R.id.iv_edit).addOnClickListener(R.id.iv_exit);
        }
    }

    /**
     * Formats both timestamps with the pattern "yyyy/M/d" and joins them with a hyphen, adding the
     * finished suffix when the adapter shows finished terms.
     */
    private String getDateString(long startTime, long endTime) {
        StringBuilder sb = new StringBuilder();
        sb.append(TimeUtils.getDateTimeString(startTime, "yyyy/M/d"));
        sb.append("-");
        sb.append(TimeUtils.getDateTimeString(endTime, "yyyy/M/d"));
        if (mIsFinished) {
            sb.append(" (结束)");
        }
        return sb.toString();
    }

}
