/*
 * RecyclerView adapter that shows one avatar per MemberEntity in the item_teasurvey_img layout. It
 * starts with no data, so rows appear only after data is supplied through BaseQuickAdapter.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.cusview.RoundImageView;
import com.jalvolix.oldzkjs.entity.MemberEntity;

public class SurveyVoteAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {

    public SurveyVoteAdapter() {
        super(R.layout.item_teasurvey_img, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {
        RoundImageView avatar = (RoundImageView) helper.getView(R.id.teasurvey_img);
        // Glide loads the member's file path asynchronously, and if loading fails the default
        // avatar is shown instead.
        Glide.with(mContext).load(item.getFilePath()).error(R.mipmap.ic_default_avatar).into(avatar);
    }
}
