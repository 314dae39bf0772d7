/*
 * Binds each sign-in class row to holder_signin_listview, showing the class name, the sign-in
 * count, an icon that cycles red, blue and green down the list, and either a publish button or a
 * mm:ss countdown depending on the item's attend flag. Clicks on the row and on the publish button
 * are registered as child clicks. A countdown whose end time has already passed resets the item's
 * attend flag to false, so this and later binds show the publish button instead.
 */
package com.jalvolix.ui.moduletec.signin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.ClassingClassEntity;

import java.util.List;

public class TecSignInAdapter extends BaseQuickAdapter<ClassingClassEntity, BaseViewHolder> {

    public TecSignInAdapter(@Nullable List<ClassingClassEntity> data) {
        super(R.layout.holder_signin_listview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassingClassEntity item) {

        // Layout position 1 gives 0 (red), 2 gives 1 (blue), 3 gives 2 (green) and 4 starts over
        // at red; position 0 gives -1 in Java and falls to the green branch.
        int position = (helper.getLayoutPosition() - 1) % 3;
        int imageId = R.mipmap.ic_class_mark_red;
        if (position == 0) {
            imageId = R.mipmap.ic_class_mark_red;
        } else if (position == 1) {
            imageId = R.mipmap.ic_class_mark_blue;
        } else {
            imageId = R.mipmap.ic_class_mark_green;
        }
        helper.setText(R.id.tv_class_name,item.getClassName())
                .setText(R.id.tv_sign_in_count,item.getAttendNum()+"次签到")
                .setImageResource(R.id.iv_icon,imageId)
                .setVisible(R.id.tv_publish_sign_in, !BooleanType.isTrue(item.getIsAttend()))
                .setVisible(R.id.tv_sign_in_time,BooleanType.isTrue(item.getIsAttend()))
                .addOnClickListener(R.id.rl_parent)
                .addOnClickListener(R.id.tv_publish_sign_in);
        if (BooleanType.isTrue(item.getIsAttend())){
            // Remaining milliseconds until the sign-in window closes.
            long temp = item.getEndTimeStamp() - System.currentTimeMillis();
            if (temp <= 0){
                // Mutates the bound item, so the flip to not attending persists beyond this bind.
                item.setIsAttend(BooleanType.IS_FALSE.getTypeString());
                helper.setVisible(R.id.tv_publish_sign_in, !BooleanType.isTrue(item.getIsAttend()))
                        .setVisible(R.id.tv_sign_in_time,BooleanType.isTrue(item.getIsAttend()));
                return;
            }
            // Example: 125500 ms left gives 125 seconds and 2 minutes, shown as "02:05"; minutes
            // are not capped, so 125 minutes prints "125".
            int second = (int)(temp / 1000);
            int miniute = (int)Math.floor((second / 60f));
            helper.setText(R.id.tv_sign_in_time,String.format("%02d",miniute)+":"+String.format("%02d",second - miniute * 60));
        }
    }
}
