/*
 * Declares an adapter for old-style message entities that passes its layout id and list to
 * BaseQuickAdapter; its convert step binds nothing to the row view.
 */
package com.jalvolix.ui.module.message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.entity.oldstyle.OldMessageEntity;

import java.util.List;

public class MessAgeAdapter extends BaseQuickAdapter<OldMessageEntity,BaseViewHolder>{


    public MessAgeAdapter(int layoutResId, @Nullable List<OldMessageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldMessageEntity item) {
    }
}
