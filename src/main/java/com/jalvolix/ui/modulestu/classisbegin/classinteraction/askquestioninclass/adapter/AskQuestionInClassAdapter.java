/*
 * Binds a list of QuestionInClassEntity items into holder_comment_item_stu rows through
 * BaseQuickAdapter, showing name, content and an avatar per row.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.QuestionInClassEntity;

import java.util.List;

public class AskQuestionInClassAdapter extends BaseQuickAdapter<QuestionInClassEntity, BaseViewHolder> {
    public AskQuestionInClassAdapter(@Nullable List<QuestionInClassEntity> data) {
        super(R.layout.holder_comment_item_stu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInClassEntity item) {
        // The name line joins name and code with one space, so name "A" and code "12" give "A 12".
        // The avatar is loaded from the entity's file path with ic_default_avatar as the
        // placeholder.
        ImageView imageView = helper.setText(R.id.tv_name, item.getName() + " " + item.getCode())
                .setText(R.id.tv_comment, item.getContent())
                .getView(R.id.iv_head);

        Glide.with(mContext)
                .load(item.getFilePath())
                .placeholder(R.mipmap.ic_default_avatar)
                .into(imageView);
    }
}
