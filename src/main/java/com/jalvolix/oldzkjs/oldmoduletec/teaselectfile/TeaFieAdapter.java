/*
 * Binds resource entries to grid cells of item_ac_resource_file, choosing an icon from the entry's
 * type string and showing a check overlay when the entry's isselect flag is "Y". Clicks on a cell
 * are not handled here. setOnclick forwards them to whichever OnItemListener was registered,
 * passing the overlay views, the entry and the bind-time position, so selection state lives in
 * that listener.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teaselectfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.utils.StringUtils;

public class TeaFieAdapter extends BaseQuickAdapter<TeaResourseEntity,BaseViewHolder> {

    private OnItemListener mOnItemListener;

    public TeaFieAdapter() {
        super(R.layout.item_ac_resource_file);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TeaResourseEntity item) {
        ImageView type = baseViewHolder.getView(R.id.item_ac_resource_type);
        TextView typename = baseViewHolder.getView(R.id.item_ac_resource_type_name);
        final ImageView selectcheck = baseViewHolder.getView(R.id.item_ac_resource_check);
        RelativeLayout layout = baseViewHolder.getView(R.id.item_ac_resource_layout);
        final RelativeLayout selectlayout = baseViewHolder.getView(R.id.item_ac_resource_checkview);
        // The position is captured when the cell is bound and travels into the click listener, so
        // the listener receives the index held at bind time.
        final int position = baseViewHolder.getAdapterPosition();
        // Only the five listed type strings set an icon, a name and a click handler; any other
        // value leaves those views as they were.
        switch (item.getType()) {
            case "VIDEO":
                type.setImageResource(R.mipmap.ic_video_icon);
                typename.setText(item.getName());
                setOnclick(layout, selectlayout, selectcheck, item, position);
                break;
            case "AUDIO":
                type.setImageResource(R.mipmap.ic_resourse_voice);
                typename.setText(item.getName());
                setOnclick(layout, selectlayout, selectcheck, item, position);
                break;
            case "TXT":
                type.setImageResource(R.mipmap.ic_resourse_icon);
                typename.setText(item.getName());
                setOnclick(layout, selectlayout, selectcheck, item, position);
                break;
            case "IMAGE":
                type.setImageResource(R.mipmap.ic_resourse_image);
                typename.setText(item.getName());
                setOnclick(layout, selectlayout, selectcheck, item, position);
                break;
            case "LINK":
                type.setImageResource(R.mipmap.ic_link_icon);
                typename.setText(item.getName());
                setOnclick(layout, selectlayout, selectcheck, item, position);
                break;
        }
        //根据目前选择情况显示选择状态
        String select = item.getIsselect();
        // Only an exact "Y" shows the overlay and the check. Null, empty or any other value such
        // as "N" hides both, so the flag alone drives the display on each bind.
        if (!StringUtils.isEmpty(select)) {
            if (select.equals("Y")) {
                selectlayout.setVisibility(View.VISIBLE);
                selectcheck.setImageResource(R.mipmap.ic_resourse_choose);
                selectcheck.setVisibility(View.VISIBLE);
            }else{
                selectlayout.setVisibility(View.GONE);
                selectcheck.setVisibility(View.GONE);
            }
        }else{
            selectlayout.setVisibility(View.GONE);
            selectcheck.setVisibility(View.GONE);
        }
    }

    private void setOnclick(RelativeLayout layout, final RelativeLayout type, final ImageView select, final TeaResourseEntity item, final int position) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a click does nothing.
                if (mOnItemListener != null) {
                    mOnItemListener.onIndexItemClick(type, select, item, position);
                }
            }
        });
    }

    /**
     * 设置Item子布局点击的监听事件
     * @param mOnItemListener
     */
    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * 设置item选中
     */
    public interface OnItemListener {
        void onIndexItemClick(RelativeLayout type,ImageView select, TeaResourseEntity item, int position);
    }


}
