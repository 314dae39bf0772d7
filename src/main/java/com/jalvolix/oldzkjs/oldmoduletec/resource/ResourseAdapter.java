/*
 * Renders each resource entity as a row with its name and an icon chosen by its type string. It
 * registers the row layout as a child click target, so the fragment's onItemChildClick receives
 * taps. The adapter starts with no data, and the fragment fills it with addData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.resource;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public class ResourseAdapter extends BaseQuickAdapter<TeaResourseEntity, BaseViewHolder> {
    public ResourseAdapter() {
        super(R.layout.item_teadroplist_view, null);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeaResourseEntity teaResourseEntity) {
        ImageView itemImage = (ImageView)baseViewHolder.getView(R.id.item_droplist_icon);
        TextView itemTitle = (TextView)baseViewHolder.getView(R.id.item_droplist_title);
        itemTitle.setText(teaResourseEntity.getName());
        String type = teaResourseEntity.getType();
        // getType must be non-null, because a switch on a null String throws NullPointerException;
        // matching is exact and case-sensitive.
        switch (type){
            case "VIDEO":
                itemImage.setImageResource(R.mipmap.ic_video_icon);
                break;
            case "TXT":
                itemImage.setImageResource(R.mipmap.ic_resourse_icon);
                break;
            case "LINK":
                itemImage.setImageResource(R.mipmap.ic_link_icon);
                break;
            case "IMAGE":
                itemImage.setImageResource(R.mipmap.ic_resourse_image);
                break;
            case "AUDIO":
                itemImage.setImageResource(R.mipmap.ic_resourse_voice);
                break;
            // Unknown types get the same icon as TXT.
            default:
                itemImage.setImageResource(R.mipmap.ic_resourse_icon);
                break;
        }
        // The click is registered as a child-view click, which the adapter reports through
        // setOnItemChildClickListener and not through item clicks.
        baseViewHolder.addOnClickListener(R.id.item_droplist_layout);
    }
}
