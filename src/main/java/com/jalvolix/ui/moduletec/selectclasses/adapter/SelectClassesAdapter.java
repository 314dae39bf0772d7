/*
 * Binds each ClassEntity to one list row. The checkbox mirrors the entity's check flag, and the
 * icon cycles through three coloured marks by row position. The class name, the formatted read
 * count and the student count fill three text views.
 */
package com.jalvolix.ui.moduletec.selectclasses.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ClassEntity;

import java.util.List;

public class SelectClassesAdapter extends BaseQuickAdapter<ClassEntity, BaseViewHolder> {

	public SelectClassesAdapter(int layoutResId,@Nullable List<ClassEntity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ClassEntity item) {
		((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.isCheck());
		// Position modulo 3 picks the mark: rows 0, 3 and 6 get red, rows 1, 4 and 7 get blue, and
		// rows 2, 5 and 8 get green, so consecutive rows never share a colour.
		helper.setImageResource(R.id.iv_icon,(helper.getAdapterPosition()%3==0)?R.mipmap.ic_class_mark_red:
				(helper.getAdapterPosition()%3==1)?R.mipmap.ic_class_mark_blue:R.mipmap.ic_class_mark_green)
				.setText(R.id.tv_class_name,item.getClassName())
				.setText(R.id.tv_reading_count, String.format(mContext.getString(R.string.select_classes_read_count),item.getReadNum()))
				.setText(R.id.tv_stu_count, item.getStudentNum() + "人");
	}
}
