/*
 * Binds each in-class activity entry to a list row. The row shows a numbered label and a type
 * label, then either a star rating or a colored text message. Which one depends on the activity
 * type, whether it has ended, whether the current user is the one involved, and whether an answer
 * was submitted. Each matched branch makes one of the star strip and the message visible and hides
 * the other. showStar turns a numeric score into red and gray star icons.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.ActiveType;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.OnClassingActiveEntity;
import com.jalvolix.utils.StringUtils;

import java.util.List;

public class ClassRoomActiveAdapter extends BaseQuickAdapter<OnClassingActiveEntity, BaseViewHolder>{
    public ClassRoomActiveAdapter(@Nullable List<OnClassingActiveEntity> data) {
        super(R.layout.holder_active_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnClassingActiveEntity item) {
        String activeType=item.getType();
        // Numbering is one-based from the holder's adapter position, so position 0 reads as
        // activity 1; the type label comes from the type string through ActiveType.
        helper.setText(R.id.tv_index,"活动"+(helper.getAdapterPosition()+1))
                .setText(R.id.tv_active, ActiveType.getTypeCNString(activeType));
        //随机点名或指定点名
        if(ActiveType.RANDOM.typeString.equals(item.getType())
                ||ActiveType.SPECIFY.typeString.equals(item.getType())){
            // The user's own roll-call row shows stars once an answer is submitted or any score
            // exists, and otherwise a red not-answered note. Anyone else's row shows that person's
            // name in blue.
            if(BooleanType.IS_TRUE.typeString.equalsIgnoreCase(item.getIsSelf())){
                //点名有2种1种是被选中的 一种是选中没选中
                if(BooleanType.IS_TRUE.typeString.equalsIgnoreCase(item.getIsSubmit())||item.getScore()>0){
                    // setGone(id, true) shows a view and false hides it; toggling both views stops
                    // a reused row from keeping the other view from its previous item.
                    LinearLayout ll_star= helper.setGone(R.id.ll_star, true).setGone(R.id.tv_msg, false).getView(R.id.ll_star);
                    showStar((int) item.getScore(),ll_star);
                }else {
                    //设置未作答
                    helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                            .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_red_F85959))
                            .setText(R.id.tv_msg, "未作答");
                }
            }else {
                //未被选中
                helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                        .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_main_blue))
                        .setText(R.id.tv_msg, item.getName());
            }
        }else {
            //抢答
            if (ActiveType.RUSH.typeString.equals(item.getType())){
                // Quick answer: with a submit flag present, stars need both a true submit flag and
                // the user's own row. Otherwise an ended activity shows the answerer's name and an
                // open one shows not-answered. With no submit flag, ended shows ended in blue, and
                // open shows not-answered.
                if (!TextUtils.isEmpty(item.getIsSubmit())){
                    // The constant is the receiver of equalsIgnoreCase, so a null flag simply
                    // compares false and counts as not submitted or not self.
                    if (BooleanType.IS_TRUE.typeString.equalsIgnoreCase(item.getIsSubmit())&& BooleanType.IS_TRUE.typeString.equalsIgnoreCase(item.getIsSelf())){
                        //用户已提交 并且是用户自己
                        LinearLayout ll_star= helper.setGone(R.id.ll_star, true).setGone(R.id.tv_msg, false).getView(R.id.ll_star);
                        showStar((int) item.getScore(),ll_star);
                    }else {
                        //未提交 或者 不是用户自己
                        if(!StringUtils.isEmpty(item.getStatus()) && item.getStatus().equals("END"))
                        {
                            //已结束 显示名字
                            helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                    .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_main_blue))
                                    .setText(R.id.tv_msg, item.getName());
                        }else {
                            //未作答
                            helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                    .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_red_F85959))
                                    .setText(R.id.tv_msg, "未作答");
                        }
                    }
                }else {
                    // Only the exact, case-sensitive status END counts as ended.
                    if(!StringUtils.isEmpty(item.getStatus()) && item.getStatus().equals("END"))
                    {
                        //已结束
                        helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_main_blue))
                                .setText(R.id.tv_msg, "已结束");
                    }else {
                        //未作答
                        helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_red_F85959))
                                .setText(R.id.tv_msg, "未作答");
                    }
                }
            }
            //投票
            if (ActiveType.VOTE.typeString.equals(item.getType()) || ActiveType.P2PTALK.typeString.equals(item.getType())){
                // Vote and P2P talk: once ended, the truncated score must be at least 1 to show
                // stars, so 0.9 falls to the blue ended text. While open, a true submit flag alone
                // shows stars, whatever the score.
                if(!StringUtils.isEmpty(item.getStatus()) && item.getStatus().equals("END"))
                {
                    //判断出分数给出星级 没有就显示已结束
                    if(((int) item.getScore())>0)
                    {
                        LinearLayout ll_star= helper.setGone(R.id.ll_star, true).setGone(R.id.tv_msg, false).getView(R.id.ll_star);
                        showStar((int) item.getScore(),ll_star);
                    }else {
                        helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_main_blue))
                                .setText(R.id.tv_msg, "已结束");
                    }

                }else {
                    if(BooleanType.IS_TRUE.typeString.equalsIgnoreCase(item.getIsSubmit()))
                    {
                        LinearLayout ll_star= helper.setGone(R.id.ll_star, true).setGone(R.id.tv_msg, false).getView(R.id.ll_star);
                        showStar((int) item.getScore(),ll_star);
                    }else {
                        //未作答
                        helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_red_F85959))
                                .setText(R.id.tv_msg, "未作答");
                    }
                }
            }
            // Like the rush and vote checks above, this is a separate if, so a type matching none
            // of them sets neither view and the reused holder keeps its earlier state. Once ended,
            // this group behaves like vote. While open, only the user's own submitted row shows
            // stars, and other users' rows read not selected.
            if (ActiveType.P2MTALK.typeString.equals(item.getType())){
                //判断是否已经结束
                if(!StringUtils.isEmpty(item.getStatus()) && item.getStatus().equals("END"))
                {
                    //判断出分数给出星级 没有就显示已结束
                    if(((int) item.getScore())>0)
                    {
                        LinearLayout ll_star= helper.setGone(R.id.ll_star, true).setGone(R.id.tv_msg, false).getView(R.id.ll_star);
                        showStar((int) item.getScore(),ll_star);
                    }else {
                        helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_main_blue))
                                .setText(R.id.tv_msg, "已结束");
                    }
                }else {
                    //用户自己的判断 唯一
                    if(BooleanType.IS_TRUE.typeString.equalsIgnoreCase(item.getIsSelf())){
                        //用户自己 并且提交了
                        if(BooleanType.IS_TRUE.typeString.equalsIgnoreCase(item.getIsSubmit()))
                        {
                            //提交的用户
                            LinearLayout ll_star= helper.setGone(R.id.ll_star, true).setGone(R.id.tv_msg, false).getView(R.id.ll_star);
                            showStar((int) item.getScore(),ll_star);
                        }else {
                            //未作答
                            helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                    .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_red_F85959))
                                    .setText(R.id.tv_msg, "未作答");
                        }

                    }else {
                        //不是用户自己 显示未选中
                        helper.setGone(R.id.ll_star, false).setGone(R.id.tv_msg, true)
                                .setTextColor(R.id.tv_msg, mContext.getResources().getColor(R.color.color_main_blue))
                                .setText(R.id.tv_msg, "未选中");
                    }
                }
            }
        }
    }

    /**
     * Clamps the count to at most 5 and casts every child of the strip to ImageView, so the strip
     * must hold only image views. Children below the count get the red icon and the rest gray. A
     * score of 3.7 arrives as 3, so children 0 to 2 are red. A count of 8 becomes 5, and zero or a
     * negative count leaves every star gray.
     */
    private void showStar(int starCount,LinearLayout ll_star){
        if(starCount>5)
            starCount=5;
        for (int i = 0; i < ll_star.getChildCount(); i++) {
            ImageView iv_star= (ImageView) ll_star.getChildAt(i);
            if(i<starCount)iv_star.setImageResource(R.mipmap.ic_star_red_small);
            else iv_star.setImageResource(R.mipmap.ic_star_gray_small);
        }
    }
}
