/*
 * Shows a student's homework result for one chapter per row: a title, then one numbered round
 * badge per section, green for a correct answer and red for any other. convert sets the title and
 * padding on the recycled holder and passes the chapter's section list to showStuAnswerList, which
 * rebuilds the badges inside the row's FlowLayout. Pixel sizes are worked out once from dp values
 * and shared by every row.
 */
package com.jalvolix.ui.module.gradetable.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.cusview.FlowLayout;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSectionEntity;
import com.jalvolix.utils.UIUtils;

import java.util.List;

public class GradeTableStuHomeWorkAdapter extends BaseQuickAdapter<ResourceChapterEntity, BaseViewHolder> {

    /**
     * Pixel values for 5, 10, 15 and 40 dp; they stay 0 until the first convert call fills them.
     */
    private int dp5,dp10,dp15,dp40;


    public GradeTableStuHomeWorkAdapter(@Nullable List<ResourceChapterEntity> data) {
        super(R.layout.holder_un_empty_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceChapterEntity item) {

        // dp40 still being 0 means the sizes were never computed, so this block runs only on the
        // first bind and later rows reuse the cached values.
        if(dp40==0){
            dp5=UIUtils.dip2px(mContext,5);
            dp10=UIUtils.dip2px(mContext,10);
            dp15=UIUtils.dip2px(mContext,15);
            dp40=UIUtils.dip2px(mContext,40);
        }
        // When the chapter has no name, the title falls back to "Part" plus the adapter position,
        // so the row at position 3 reads "Part3".
        helper
                .setText(R.id.tv_title, TextUtils.isEmpty(item.getPracticeChapterName()) ? "Part" + helper.getAdapterPosition() : item.getPracticeChapterName())
                .setBackgroundColor(R.id.ll_parent, mContext.getResources().getColor(R.color.color_white));
        ((LinearLayout)helper.getView(R.id.ll_parent)).setPadding(dp15,dp15,dp15,dp15);

        FlowLayout flowLayout = helper.getView(R.id.fl_index);
        showStuAnswerList(item.getSubList(), flowLayout);
    }

    /**
     * 学习端自己的作答
     *
     * @param answerDetailList 作答详情list
     * @param flowLayout       容器
     */
    private void showStuAnswerList(List<ResourceSectionEntity> answerDetailList, FlowLayout flowLayout) {

        // Badge labels count from 1 in list order, so three sections show 1, 2 and 3.
        int index = 1;
        // The holder is recycled, so badges from the previous chapter must be removed first, also
        // when this chapter has no section list.
        flowLayout.removeAllViews();
        if (answerDetailList == null) {
            return;
        }
        for (int i = 0; i < answerDetailList.size(); i++) {
            // Each badge is a 40 dp square with a 10 dp left margin and a 5 dp bottom margin,
            // which spaces the badges as they wrap inside the FlowLayout.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(dp40, dp40);
            TextView tvIndex = new TextView(mContext);
            layoutParams.setMargins(dp10, 0, 0, dp5);
            tvIndex.setLayoutParams(layoutParams);
            tvIndex.setGravity(Gravity.CENTER);
            tvIndex.setTextColor(mContext.getResources().getColor(R.color.color_white));
            // A section counts as right only when its isRight string matches BooleanType.IS_TRUE's
            // type string, ignoring case; any other value gets the red background.
            if (answerDetailList.get(i).getIsRight().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString())) {
                tvIndex.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
            } else {
                tvIndex.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
            }
            tvIndex.setText("" + index++);
            flowLayout.addView(tvIndex);
        }
    }
}
