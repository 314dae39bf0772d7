/*
 * Binds each MenuEntity to a holder_popuwindow_view row for Custmenu: the name goes in the title,
 * and a separator line shows on every row except the first.
 */
package com.jalvolix.cusview.menu;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.MenuEntity;

public class CustmenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {


    public CustmenuAdapter() {
        super(R.layout.holder_popuwindow_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        View mHiline = helper.getView(R.id.view_item_populine);
        // Position 0 hides the separator, so a three-row list shows two separators.
        if(helper.getAdapterPosition() == 0){
            mHiline.setVisibility(View.GONE);
        }else{
            mHiline.setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) helper.getView(R.id.view_item_title);
        textView.setText(item.getName());
        // Registers the row layout for child clicks, which the adapter reports to
        // Custmenu.onItemChildClick along with the row position.
        helper.addOnClickListener(R.id.view_menu_layout);
    }
}
