/*
 * Shows MemberEntity items in a BaseQuickAdapter list using the item_landvies_view row layout. The
 * adapter starts with no data, and each row binds its avatar, number, name and code.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.cusview.RoundImageView;
import com.jalvolix.oldzkjs.entity.MemberEntity;

public class TeaVoteAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {
    public TeaVoteAdapter() {
        super(R.layout.item_landvies_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {
        RoundImageView mQusetionRVIcon = (RoundImageView) helper.getView(R.id.item_landvies_icon);
        TextView mQusetionRVNumber = (TextView) helper.getView(R.id.item_landvies_number);
        TextView mQusetionRVStudent = (TextView) helper.getView(R.id.item_landvies_name);
        TextView mQusetionRVTime = (TextView) helper.getView(R.id.item_landvies_code);

        // The number is cast to int before it is turned into text.
        mQusetionRVNumber.setText(String.valueOf((int) item.getNum()));
        mQusetionRVStudent.setText(item.getName());
        mQusetionRVTime.setText(item.getCode());
        String mUserHeadPath = item.getFilePath();
        // If the avatar path is null or fails to load, Glide shows the default avatar.
        Glide.with(mContext).load(mUserHeadPath)
                .error(R.mipmap.ic_default_avatar)
                .into(mQusetionRVIcon);

        // Registers the row layout as a clickable child, so taps go to the adapter's child-click
        // listener rather than the item-click listener.
        helper.addOnClickListener(R.id.item_landvies_layout);

    }
}
