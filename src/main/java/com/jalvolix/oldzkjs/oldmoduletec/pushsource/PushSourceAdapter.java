/*
 * Renders each TeaResourseEntity as a grid cell showing its name, an icon picked from its type
 * string, and a check overlay that appears only when its isselect flag is "Y". Taps are registered
 * on the item_ac_resource child view, so the host's item-child listener receives them. The host
 * changes isselect and calls notifyDataSetChanged, and convert reads the flag again on every bind.
 */
package com.jalvolix.oldzkjs.oldmoduletec.pushsource;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public class PushSourceAdapter extends BaseQuickAdapter<TeaResourseEntity, BaseViewHolder> {
    public PushSourceAdapter() {
        // Starts with no data. The host fills it later through setNewData.
        super(R.layout.item_ac_resource_file, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeaResourseEntity item) {
        ImageView type = baseViewHolder.getView(R.id.item_ac_resource_type);
        TextView typename = baseViewHolder.getView(R.id.item_ac_resource_type_name);
        ImageView selectcheck = baseViewHolder.getView(R.id.item_ac_resource_check);
        RelativeLayout view = baseViewHolder.getView(R.id.item_ac_resource_layout);
        RelativeLayout selectlayout = baseViewHolder.getView(R.id.item_ac_resource_checkview);
        // Child-click registration is how PushSourceFragment.onItemChildClick gets the tap and its
        // position.
        baseViewHolder.addOnClickListener(R.id.item_ac_resource);
        typename.setText(item.getName());

        // Matching is exact and case-sensitive. Any other type leaves the ImageView as it was, so
        // a recycled cell keeps the previous item's icon, and a null type throws in the string
        // switch.
        switch (item.getType()){
            case "VIDEO":
                type.setImageResource(R.mipmap.ic_video_icon);
                break;
            case "AUDIO":
                type.setImageResource(R.mipmap.ic_resourse_voice);
                break;
            case "TXT":
                type.setImageResource(R.mipmap.ic_resourse_icon);
                break;
            case "IMAGE":
                type.setImageResource(R.mipmap.ic_resourse_image);
                break;
            case "LINK":
                type.setImageResource(R.mipmap.ic_link_icon);
                break;
        }
        String select = item.getIsselect();

        // Every path sets both visibilities, so a recycled cell never keeps a stale check. null,
        // "" and any value other than "Y" all hide the overlay.
        if(select==null || select.equals("")){
            selectlayout.setVisibility(View.GONE);
            selectcheck.setVisibility(View.GONE);
        }else{
            if (select.equals("Y")) {
                selectlayout.setVisibility(View.VISIBLE);
                selectcheck.setImageResource(R.mipmap.ic_resourse_choose);
                selectcheck.setVisibility(View.VISIBLE);
            } else {
                selectlayout.setVisibility(View.GONE);
                selectcheck.setVisibility(View.GONE);
            }
        }
    }
}
