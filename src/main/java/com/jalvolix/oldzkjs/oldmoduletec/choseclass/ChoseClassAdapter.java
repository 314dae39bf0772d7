/*
 * Renders each ClassEntity as a row showing its name and a check icon, and draws the selected or
 * unselected look from the entity's ischose flag. Rows are redrawn only from that flag, so the
 * fragment must flip the flag and notify the adapter before a tap shows up on screen.
 */
package com.jalvolix.oldzkjs.oldmoduletec.choseclass;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.ClassEntity;

import java.util.List;

/**
 * 描述：教师课堂的班级选择页面
 */

public class ChoseClassAdapter extends BaseQuickAdapter<ClassEntity,BaseViewHolder> {
    public ChoseClassAdapter(@Nullable List<ClassEntity> data) {
        super(R.layout.item_choseclass_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassEntity item) {
        TextView textView=helper.getView(R.id.item_choseclass_title);
        ImageView imageView =helper.getView(R.id.item_choseclass_icon);
        textView.setText(item.getName());
        // Clicks on the row's main layout reach the fragment's onItemChildClick, which toggles the
        // selection.
        helper.addOnClickListener(R.id.item_choseclass_main);
        LinearLayout main_layout =helper.getView(R.id.item_choseclass_main);
        // Both branches set the icon and the color, because a recycled row would otherwise keep
        // the previous item's look.
        if(item.ischose()){
            imageView.setImageResource(R.mipmap.ic_chose_press);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorbule));
        }else{
            imageView.setImageResource(R.mipmap.ic_chose_normal);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }
    }
}
