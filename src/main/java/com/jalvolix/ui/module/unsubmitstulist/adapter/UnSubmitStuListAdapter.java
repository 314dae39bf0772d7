/*
 * Binds MemberEntity items to rows built from holder_un_submit_stu. Each row gets an avatar loaded
 * by Glide from the member's file path, plus the member's name and code as text.
 */
package com.jalvolix.ui.module.unsubmitstulist.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.MemberEntity;

import java.util.List;

public class UnSubmitStuListAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {


    public UnSubmitStuListAdapter(@Nullable List<MemberEntity> data) {
        super(R.layout.holder_un_submit_stu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {

        ImageView iv = helper.getView(R.id.iv_head);
        // The default avatar shows while the image loads and stays if the load fails.
        Glide.with(mContext) .load(item.getFilePath())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(iv);
        // setText returns the holder, which lets both text fields be set in one chain.
        helper.setText(R.id.tv_name, item.getName())
        .setText(R.id.tv_code, item.getCode());
    }
}
