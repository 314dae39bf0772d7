/*
 * Renders each dialogue group as a card with a 1-based group label and a grid of slots, two per
 * row, with as many slots as the group's allowed number. The first slots show members with avatar,
 * name and code. The remaining slots show a join view whose click passes the group's theme
 * relation id and group id to the listener registered through the setter. Each bind rebuilds the
 * grid from scratch.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.DialogGroupEntity;
import com.jalvolix.entity.newstyle.MemberEntity;
import com.jalvolix.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogueGroupAdapter extends BaseQuickAdapter<DialogGroupEntity, BaseViewHolder> {
    /**
     * Optional; while unset, taps on join slots are ignored.
     */
    private OnJoinDialogClickListener onJoinDialogClickListener;

    public DialogueGroupAdapter(@Nullable List<DialogGroupEntity> data) {
        super(R.layout.holder_dialogue_group, data);
    }

    public void setOnJoinDialogClickListener(OnJoinDialogClickListener onJoinDialogClickListener){
        this.onJoinDialogClickListener = onJoinDialogClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogGroupEntity item) {
        // The label uses the 1-based adapter position, so position 2 gives "第3组".
        LinearLayout linearLayout = helper.setText(R.id.tv_index,
                "第" +(helper.getAdapterPosition()+1)+"组").getView(R.id.ll_group);
        List<MemberEntity> subList = item.getSubList();
        // A null member list counts as empty, so every slot becomes a join slot.
        if(subList == null){
            subList = new ArrayList<>();
        }
        // The holder may be recycled, so views from a previously bound group are removed first.
        linearLayout.removeAllViews();
        // Assigned at position 0, which is even, before any slot is added, so it is set whenever
        // it is used.
        LinearLayout rowLayout = null;
        int margins = UIUtils.dip2px(mContext,10);
        // The slot count follows getAllowNum, not the member count, so members beyond it are not
        // shown. Example: allowNum 3 with 1 member gives row one as member and join, and row two
        // as a single join taking half the width.
        for (int position = 0; position < item.getAllowNum(); position++) {
            // Zero width with weight 1 in a row whose weightSum is 2 makes each slot half a row
            // wide.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, UIUtils.dip2px(mContext, 100));
            params.weight = 1;
            // Even positions open a new row; only this left slot gets a right margin, which forms
            // the gap between the pair.
            if (position % 2 == 0) {
                rowLayout = new LinearLayout(mContext);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setWeightSum(2);
                params.setMargins(0, 0, margins, 0);
                linearLayout.addView(rowLayout);
            }
            View itemView;
            if(position < subList.size()){
                MemberEntity member = subList.get(position);
                itemView = View.inflate(mContext, R.layout.holder_dialog_member, null);
                ImageView ivHead = itemView.findViewById(R.id.iv_head);
                TextView tvName = itemView.findViewById(R.id.tv_name);
                TextView tvCode = itemView.findViewById(R.id.tv_code);
                Glide.with(mContext)
                        .load(member.getFilePath())
                        .placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar)
                        .into(ivHead);
                tvName.setText(member.getName());
                tvCode.setText(member.getCode());
            }else {
                itemView = View.inflate(mContext, R.layout.holder_dialog_join, null);
                //添加点击监听，方便加入对话
                final String discussGroupId = item.getDiscussGroupId();
                final String themeDiscussGroupRelId = item.getThemeDiscussGroupRelId();
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked on each click, so a listener set after binding still receives
                        // it.
                        if(onJoinDialogClickListener != null){
                            onJoinDialogClickListener.onClickJoin(themeDiscussGroupRelId,discussGroupId);
                        }
                    }
                });
            }
            itemView.setLayoutParams(params);
            rowLayout.addView(itemView);
        }
    }
    public interface OnJoinDialogClickListener {
        void onClickJoin(String themeId,String groupId);
    }
}
