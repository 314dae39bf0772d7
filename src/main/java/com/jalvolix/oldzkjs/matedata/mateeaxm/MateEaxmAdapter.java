/*
 * Binds each OldEaxmEntity row into the item_mateeaxm layout. The name goes to the title view and
 * the description to the context view. The row's layout view is registered for child clicks, which
 * reach the fragment through its OnItemChildClickListener.
 */
package com.jalvolix.oldzkjs.matedata.mateeaxm;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.oldstyle.OldEaxmEntity;
import com.jalvolix.utils.StringUtils;

public class MateEaxmAdapter extends BaseQuickAdapter<OldEaxmEntity,BaseViewHolder> {

    public MateEaxmAdapter(){
        // Starts with no rows; the fragment appends each fetched page with addData.
        super(R.layout.item_mateeaxm,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldEaxmEntity item) {
        TextView mTvTitle = helper.getView(R.id.item_mateeaxm_title);
        TextView mTvContext = helper.getView(R.id.item_mateeaxm_context);
        mTvTitle.setText(item.getName());
        String describe = item.getDescribe();
        // A fixed fallback text replaces an empty description, so the second line of a row is
        // never left blank.
        if ( StringUtils.isEmpty(describe) ) describe = "真题透视，预测实战";
        mTvContext.setText(describe);
        helper.addOnClickListener(R.id.item_mateeaxm_layout);
    }

}
