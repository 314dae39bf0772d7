/*
 * Binds each ClassEntity to one row of a class list that can be checked. Each row shows the check
 * state, a colored icon that rotates by position, the class name and code, the lesson count, the
 * student count and a term line.
 */
package com.jalvolix.ui.moduletec.selectclassingclasses.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.TermType;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

public class SelectClassingClassesAdapter extends BaseQuickAdapter<ClassEntity, BaseViewHolder> {
    public SelectClassingClassesAdapter(@Nullable List<ClassEntity> data) {
        super(R.layout.holder_select_classing_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassEntity classEntity) {
        // The checkbox only mirrors the entity's isCheck flag; nothing in this adapter writes the
        // flag back when the box is toggled.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(classEntity.isCheck());

        // Colors cycle by adapter position modulo 3: 0 is red, 1 is blue and 2 is green. For
        // example, position 4 gives 1, which is blue. A position of -1 gives -1 in Java, which
        // matches neither case and falls to green.
        int icon = helper.getAdapterPosition()%3 ==0 ?R.mipmap.ic_class_mark_red:
                helper.getAdapterPosition()%3 ==1 ?R.mipmap.ic_class_mark_blue:
                        R.mipmap.ic_class_mark_green;

        String start = TimeUtils.getDateTimeString(classEntity.getStartTimeStamp(), "yyyy/MM/dd");
        String end = TimeUtils.getDateTimeString(classEntity.getEndTimeStamp(), "yyyy/MM/dd");
        // Any term type for which isUpper is false, including unknown values, is labeled LOWER.
        TermType termType = TermType.isUpper(classEntity.getTermType())?TermType.UPPER:TermType.LOWER;
        StringBuilder semester = new StringBuilder();
        // Produces "start~end (term)" with both dates formatted as year/month/day.
        semester.append(start).append("~").append(end).append(" (")
                .append(termType.getTypeCNString()).append(")");

        // Counts are appended to fixed Chinese suffixes, so a zero count still renders, for
        // example as "0人".
        helper
                .setImageResource(R.id.iv_icon, icon)
                .setText(R.id.tv_class_name, classEntity.getClassName())
                .setText(R.id.tv_class_code, "班级编号:" + classEntity.getClassCode())
                .setText(R.id.tv_classing_num, classEntity.getOnClassingNum() + "次课")
                .setText(R.id.tv_stu_count, classEntity.getStudentNum() + "人")
                .setText(R.id.tv_class_semester, semester.toString());
    }
}
