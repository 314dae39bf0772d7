/*
 * Binds each VoteEntity to the holder_discover_vote row through BaseQuickAdapter, which calls
 * convert once for each bound position. The owner sets a fixed row width with setItemW, and
 * convert picks card and button backgrounds from the row position.
 */
package com.jalvolix.ui.module.home2.homefragment.discover.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.VoteEntity;

import java.util.List;

public class VoteItemAdapter extends BaseQuickAdapter<VoteEntity,BaseViewHolder> {
    /**
     * Row width in pixels applied to each row's root; it stays 0 until setItemW is called.
     */
    private int itemW;

    public VoteItemAdapter(@Nullable List<VoteEntity> data) {
        super(R.layout.holder_discover_vote,data);
    }

    public void setItemW(int itemW) {
        this.itemW = itemW;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteEntity item) {
        int res;
        int btnBg;
        // Position modulo 3 picks the colour set: positions 0, 3 and 6 get orange, 1 and 4 get
        // red, 2 and 5 get blue, so neighbouring rows never share a colour.
        if (helper.getLayoutPosition() % 3 ==0){
            res = R.drawable.shape_bg_orange_ff9200_ffe1ba_r20;
            btnBg = R.drawable.shape_bg_orange_fd8103_r30;
        }else if (helper.getLayoutPosition() % 3 ==1){
            res = R.drawable.shape_bg_red_fc4212_ffb39e_r20;
            btnBg = R.drawable.shape_bg_red_ec3407_r30;
        }else {
            res = R.drawable.shape_bg_blue_218dff_b4dcff_r20;
            btnBg = R.drawable.shape_bg_blue_386ffd_r30;
        }
        // Layout params are replaced on every bind so recycled rows also take the current itemW.
        helper.getView(R.id.ll_parent).setLayoutParams(new RecyclerView.LayoutParams(itemW, RecyclerView.LayoutParams.WRAP_CONTENT));
       helper.setImageResource(R.id.iv_icon,item.getResourceId())
               .setBackgroundRes(R.id.ll_parent, res)
               .setBackgroundRes(R.id.tv_vote, btnBg)
               .setText(R.id.tv_name,item.getTitle())
               .setText(R.id.tv_vote, BooleanType.isTrue(item.getIsVote())?"已投票":"投票")
               .setText(R.id.tv_vote_count,item.getVoteNum()+"票")
               .addOnClickListener(R.id.tv_vote);

    }
}
