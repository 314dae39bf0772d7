/*
 * Binds each OldCourseEntity row into the item_matepractice layout, with the name as the title and
 * the author field as the descriptive text. The row layout is registered for child clicks, which
 * reach the fragment's OnItemChildClickListener.
 */
package com.jalvolix.oldzkjs.matedata.matepractice;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.oldstyle.OldCourseEntity;

public class MatePracticeAdapter extends BaseQuickAdapter<OldCourseEntity,BaseViewHolder> {

    public MatePracticeAdapter(){
        // Starts with no rows; entries are appended through addData.
        super(R.layout.item_matepractice,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldCourseEntity item) {
        TextView mTvTitle = helper.getView(R.id.item_matepractice_title);
        TextView mTvContext = helper.getView(R.id.item_matepractice_context);
        mTvTitle.setText(item.getName());
        mTvContext.setText(item.getAuthor());
        helper.addOnClickListener(R.id.item_matepractice_layout);
    }

}
