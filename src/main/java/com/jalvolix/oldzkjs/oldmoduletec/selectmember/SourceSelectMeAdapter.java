/*
 * Binds each member entity to a grid cell. It shows the name and code, loads the avatar from the
 * file path with a default image on failure, and registers the avatar layout for child clicks. The
 * selection overlay appears only when the entity is marked "Y". The fragment flips that mark and
 * redraws the list, so the overlay follows its selection state.
 */
package com.jalvolix.oldzkjs.oldmoduletec.selectmember;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.cusview.RoundImageView;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

public class SourceSelectMeAdapter extends BaseQuickAdapter<CourseManageEntity,BaseViewHolder> {
    public SourceSelectMeAdapter() {
        // Items arrive later through setNewData from the fragment.
        super(R.layout.item_sourceselect_view,null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseManageEntity courseManageEntity) {
        RoundImageView roundImageView = (RoundImageView)baseViewHolder.getView(R.id.item_sourceselect_icon);
        RelativeLayout select = (RelativeLayout) baseViewHolder.getView(R.id.item_sourceselect_view);
        TextView name = baseViewHolder.getView(R.id.item_sourceselect_name);
        TextView code = baseViewHolder.getView(R.id.item_sourceselect_code);
        View lineView =  baseViewHolder.getView(R.id.item_sourceselect_lineview);
        int position = baseViewHolder.getAdapterPosition();
        // With the fragment's six-column grid, positions 0 to 5 form the first row, so only that
        // row shows the line view; position 6 starts row two and hides it.
        if(position<6){
            lineView.setVisibility(View.VISIBLE);
        }else{
            lineView.setVisibility(View.GONE);
        }
        name.setText(courseManageEntity.getName());
        code.setText(courseManageEntity.getCode());

        Glide.with(mContext).load(courseManageEntity.getFilePath()).error(R.mipmap.ic_default_avatar).into(roundImageView);
        // Taps on this layout reach the fragment's onItemChildClick with the item position.
        baseViewHolder.addOnClickListener(R.id.item_sourceselect_iconlayout);
        String isSelect = courseManageEntity.getIsSelect();
        // Null, empty and any value other than "Y" all hide the overlay.
        if(isSelect!=null && !isSelect.equals("")){
            if(isSelect.equals("Y")){
                select.setVisibility(View.VISIBLE);
            }else{
                select.setVisibility(View.GONE);
            }
        }else{
            select.setVisibility(View.GONE);
        }

    }

}
