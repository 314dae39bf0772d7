/*
 * Adapts a list of teaching resources into rows for a RecyclerView. Each row shows the resource
 * name and an icon picked from its type string. Only the first row shows the separator line, and a
 * tap on the row layout is sent to the adapter's item-child-click listener.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;

public class AtdResourceAdapter extends BaseQuickAdapter<TeaResourseEntity,BaseViewHolder> {

    public AtdResourceAdapter() {
        // Starts with no data; the fragment fills rows later through setNewData and addData.
        super(R.layout.item_atdresource_view,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaResourseEntity item) {
        ImageView resIcon = helper.getView(R.id.item_adtresource_icon);
        TextView resTitle = helper.getView(R.id.item_adtresource_title);
        View line = helper.getView(R.id.item_adtresource_line);
        // The separator view is shown only on the row at adapter position 0 and hidden on every
        // other row, so recycled views do not keep it.
        if (helper.getAdapterPosition() == 0){
            line.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.GONE);
        }
        String type = item.getType();
        resTitle.setText(item.getName());
        // The tap is reported as a child click on the row layout, which reaches the fragment's
        // onItemChildClick with this row's position.
        helper.addOnClickListener(R.id.item_adtresource_layout);
        // getType() must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (type){
            case "VIDEO":
                resIcon.setImageResource(R.mipmap.ic_video_icon);
                break;
            case "AUDIO":
                resIcon.setImageResource(R.mipmap.ic_resourse_voice);
                break;
            case "TXT":
                resIcon.setImageResource(R.mipmap.ic_resourse_icon);
                break;
            case "IMAGE":
                resIcon.setImageResource(R.mipmap.ic_resourse_image);
                break;
            case "LINK":
                resIcon.setImageResource(R.mipmap.ic_link_icon);
                break;
            // Any type not matched above gets the same icon as "TXT".
            default:
                resIcon.setImageResource(R.mipmap.ic_resourse_icon);
                break;
        }
    }
}
