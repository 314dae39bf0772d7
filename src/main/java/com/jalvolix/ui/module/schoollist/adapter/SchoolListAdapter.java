/*
 * Binds a list of SchoolBean items to rows inflated from holder_school_list, setting each row's
 * tv_name text to the item's getNAME value.
 */
package com.jalvolix.ui.module.schoollist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.db.SchoolBean;

import java.util.List;

public class SchoolListAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    /**
     * The possibly null list goes to BaseQuickAdapter unchanged, together with the row layout.
     */
    public SchoolListAdapter(@Nullable List<SchoolBean> data) {
        super(R.layout.holder_school_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {
       helper.setText(R.id.tv_name,item.getNAME());
    }
}
