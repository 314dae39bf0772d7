/*
 * Binds each choice option of a question to an item_radio_view row, showing its letter and text, a
 * selected or unselected icon, and blue or black text. When setAnswerList has supplied submitted
 * answers, the row whose letter matches the first answer is marked again with a correct or wrong
 * icon, which overrides the selection styling. setAnswerList does not refresh anything, so only
 * rows bound after it see the list.
 */
package com.jalvolix.oldzkjs.questionsstu;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.AnswerEntity;
import com.jalvolix.oldzkjs.entity.RadioEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;

import java.util.List;

public class QuesWorkAdapter extends BaseQuickAdapter<RadioEntity, BaseViewHolder> {

    /**
     * Submitted answers; only the first entry is read, and a null or empty list leaves every row
     * with plain selection styling.
     */
    private List<AnswerEntity> mAnswerList;

    public QuesWorkAdapter() {
        super(R.layout.item_radio_view, null);
    }

    public void setAnswerList(List<AnswerEntity> mAnswerList) {
        this.mAnswerList = mAnswerList;
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioEntity item) {
        TextView titleview = helper.getView(R.id.item_radio_text);
        ImageView imageView = helper.getView(R.id.item_radio_icon);
        String anwers = item.getOptions() + " . " + item.getContext();
        titleview.setText(anwers);
        // Registers the row view so taps go to the adapter's child-click listener instead of being
        // handled here.
        helper.addOnClickListener(R.id.item_radio_view);

        // Only the exact value "Y" counts as chosen; anything else, including empty, shows the
        // normal icon and black text.
        if (!StringUtils.isEmpty(item.getIschoose()) && item.getIschoose().equals("Y")) {
            imageView.setImageResource(R.mipmap.ic_chose_press);
            titleview.setTextColor(mContext.getResources().getColor(R.color.colorbule));
        } else {
            imageView.setImageResource(R.mipmap.ic_chose_normal);
            titleview.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }

        //已提交的答案：标出所选选项及其对错
        if (mAnswerList != null && !ArrayListUtils.isListEmpty(mAnswerList)) {
            String options = mAnswerList.get(0).getAnswer();
            String isright = mAnswerList.get(0).getIsRight();
            // Letters are compared ignoring case, so an answer "b" marks option "B"; when no
            // option matches, no row is marked.
            if (options.equalsIgnoreCase(item.getOptions())) {
                titleview.setTextColor(mContext.getResources().getColor(R.color.colorbule));
                if ("Y".equalsIgnoreCase(isright)) {
                    imageView.setImageResource(R.mipmap.ic_chose_press);
                } else {
                    imageView.setImageResource(R.mipmap.ic_vote_delete);
                }
            }
        }
    }
}
