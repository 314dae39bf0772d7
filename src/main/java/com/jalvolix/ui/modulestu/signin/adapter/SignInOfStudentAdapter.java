/*
 * Binds each class entry into a list row that shows its name, its attend count followed by a
 * sign-in suffix, and a coloured mark icon.
 */
package com.jalvolix.ui.modulestu.signin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ClassingClassEntity;

import java.util.List;

public class SignInOfStudentAdapter extends BaseQuickAdapter<ClassingClassEntity, BaseViewHolder> {

    public SignInOfStudentAdapter(@Nullable List<ClassingClassEntity> data) {
        super(R.layout.holder_learning_history_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassingClassEntity item) {
        // The icon colour cycles by layout position minus one: position 1 gives red, 2 gives blue,
        // 3 gives green and 4 gives red again. Position 0 gives -1 in Java, which falls to the
        // green branch.
        int index = (helper.getLayoutPosition() - 1) % 3;
        int imageIcon = 0;
        if (index == 0) {
            imageIcon = R.mipmap.ic_class_mark_red;
        } else if (index == 1) {
            imageIcon = R.mipmap.ic_class_mark_blue;
        } else {
            imageIcon = R.mipmap.ic_class_mark_green;
        }
        helper.setText(R.id.tv_class_name, item.getClassName())
                .setText(R.id.tv_reading_count, item.getAttendNum() + "次签到")
                .setImageResource(R.id.iv_icon, imageIcon);
    }
}
