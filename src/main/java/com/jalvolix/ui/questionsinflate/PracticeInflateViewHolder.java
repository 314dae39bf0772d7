/*
 * Fills a question row: every fill method casts the item to PracticeTopicEntity and writes the
 * numbered topic as HTML into tv_question, and the choice-style ones also rebuild the option list.
 * The other methods delegate to inflateRadio or inflateBlank, so each question type uses one of
 * those two renderings.
 */
package com.jalvolix.ui.questionsinflate;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.PracticeTopicEntity;

public class PracticeInflateViewHolder extends BaseViewHolder {

    /**
     * Taken from the row view at construction and used to create option TextViews.
     */
    private Context mContext;

    public PracticeInflateViewHolder(View view) {
        super(view);
        mContext = view.getContext();
    }

    public void inflateRadio(MultiItemEntity item){
        PracticeTopicEntity temp = (PracticeTopicEntity) item;
        // The prefix is the zero-based adapter position, so position 3 with topic Hello shows
        // 3.Hello, and any markup in the topic is rendered.
        setText(R.id.tv_question, Html.fromHtml(getAdapterPosition() + "." + temp.getTopic()));
        LinearLayout llOptions = getView(R.id.ll_answers);
        // Rows are recycled, so the old options are cleared first; without this, options from an
        // earlier row would pile up.
        llOptions.removeAllViews();
        TextView option;
        // answer is a JSON-like array string: strip brackets and quotes, then split into options
        String answers = temp.getAnswer().replaceAll("\\[","").replaceAll("\\]","").replaceAll("\"", "");
        // For example, ["A","B","C"] becomes A,B,C and then three options. An empty answer still
        // yields one empty option, and a comma inside an option's text splits it in two.
        String[] answerArr = answers.split(",");
        for(int i=0;i<answerArr.length;i++){
            option = new TextView(mContext);
            option.setText(answerArr[i]);
            llOptions.addView(option);
        }
    }

    public void inflateCheck(MultiItemEntity item){
        // Check rows look the same as radio rows: topic plus a plain text list of options.
        inflateRadio(item);
    }

    public void inflateBlank(MultiItemEntity item){
        PracticeTopicEntity temp = (PracticeTopicEntity) item;
        setText(R.id.tv_question, Html.fromHtml(getAdapterPosition() + "." + temp.getTopic()));
    }

    public void inflateBlank2(MultiItemEntity item){
        inflateBlank(item);
    }

    public void inflateJudge(MultiItemEntity item){
        // Judge rows list their choices like radio rows.
        inflateRadio(item);
    }

    public void inflateJudge2(MultiItemEntity item){
        // Unlike inflateJudge, this renders topic only, with no options.
        inflateBlank(item);
    }

    public void inflateRead(MultiItemEntity item){
        inflateBlank(item);
    }

    public void inflateWrite(MultiItemEntity item){
        inflateBlank(item);
    }

    public void inflateTranslate(MultiItemEntity item){
        inflateBlank(item);
    }

}
