/*
 * Renders each error-answer topic as a list row, choosing its layout by item view type: 2, 3 and 7
 * map to the check, blank and audio layouts. For every row, convert writes a 1-based position,
 * clears the option container and refills it from the topic's answer list. For types 2 and 3,
 * right answers are coloured green and each answer's percentage is shown with one decimal place.
 */
package com.jalvolix.ui.module.collecterroranswer.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.TopicListEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;

import java.text.DecimalFormat;
import java.util.List;

public class CollectErrorAnswerAdapter extends BaseMultiItemQuickAdapter<TopicListEntity,BaseViewHolder> {
    /**
     * BaseMultiItemQuickAdapter picks the layout from each entity's item type, so a
     * TopicListEntity must report 2, 3 or 7 to have a layout registered here.
     */
    public CollectErrorAnswerAdapter(List<TopicListEntity> data) {
        super(data);
        addItemType(2, R.layout.holder_error_answer_check);
        addItemType(3,R.layout.holder_error_answer_blank);
        addItemType(7,R.layout.holder_error_answer_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListEntity item) {
        // Adapter positions are zero-based, so the first row shows 1.
        helper.setText(R.id.tv_position,String.valueOf(helper.getAdapterPosition()+1));

        // The pattern ##0.0 keeps one decimal and at least one integer digit, so 7 becomes 7.0 and
        // 12.34 becomes 12.3.
        DecimalFormat df = new DecimalFormat("##0.0");
        // ll_option and tv_position are looked up before the type switch, so every registered
        // layout, including the audio one, must contain them.
        LinearLayout ll_option = helper.getView(R.id.ll_option);
        // Rows are recycled, so option views left by a previous item must be removed before this
        // item's options are added.
        ll_option.removeAllViews();

        switch (helper.getItemViewType()){
            case 2:

                LinearLayout ll_option_item = null;
                for(int i=0;i<item.getAnswerList().size();i++){
                    UserAnswerEntity answerEntity = item.getAnswerList().get(i);
                    // Options go four to a row: a new horizontal row starts at indices 0, 4 and 8,
                    // so six answers give one row of four and one row of two. Index 0 always opens
                    // a row, so ll_option_item is set before it is first used.
                    if(i % 4 == 0){
                        ll_option_item=new LinearLayout(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        ll_option_item.setLayoutParams(params);
                        ll_option_item.setGravity(Gravity.CENTER);
                        ll_option_item.setOrientation(LinearLayout.HORIZONTAL);
                        ll_option.addView(ll_option_item);
                    }

                    View option_view = View.inflate(mContext, R.layout.holder_error_answer_option_check,null);
                    TextView tv_option = option_view.findViewById(R.id.tv_option);
                    TextView tv_percent = option_view.findViewById(R.id.tv_percent);

                    tv_option.setText(answerEntity.getAnswer());
                    // Right answers use the green colour and all others use the normal text
                    // colour; the blank case below uses the same rule.
                    tv_option.setTextColor(mContext.getResources().getColor(answerEntity.isRight()?R.color.color_green_42CD3D:R.color.color_text));
                    tv_percent.setText(df.format(answerEntity.getPercent())+"%");
                    ll_option_item.addView(option_view);
                }
                break;
            case 3:
                // Blank answers are stacked, with one inflated view per answer added directly to
                // ll_option rather than grouped into rows.
                for(int i=0;i<item.getAnswerList().size();i++){
                    UserAnswerEntity answerEntity = item.getAnswerList().get(i);
                    View option_view = View.inflate(mContext, R.layout.holder_error_answer_option_blank,null);
                    TextView tv_option = option_view.findViewById(R.id.tv_option);
                    TextView tv_percent = option_view.findViewById(R.id.tv_percent);

                    tv_option.setText(answerEntity.getAnswer());
                    tv_option.setTextColor(mContext.getResources().getColor(answerEntity.isRight()?R.color.color_green_42CD3D:R.color.color_text));
                    tv_percent.setText(df.format(answerEntity.getPercent())+"%正确率");
                    ll_option.addView(option_view);
                }

                break;
            case 7:
                for(int i=0;i<item.getAnswerList().size();i++){
                    UserAnswerEntity answerEntity = item.getAnswerList().get(i);
                    // Every entry writes into the single tv_percent view of the audio layout;
                    // nothing is added to ll_option for this type.
                    helper.setText(R.id.tv_percent,df.format(answerEntity.getPercent())+"%提交");
                }
                break;
        }
    }
}
