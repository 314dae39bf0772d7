/*
 * Binds comment entries to list rows, choosing one of two row layouts by each item's type and
 * filling the row with the commenter's name, the comment text and an avatar loaded by Glide.
 */
package com.jalvolix.ui.module.practicecommentdetial.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.PracticeCommentEntity;

import java.util.List;

public class PracticeCommentAdapter extends BaseMultiItemQuickAdapter<PracticeCommentEntity, BaseViewHolder> {

    public static final int COMMENT_TYPE_LEFT = 0;

    public static final int COMMENT_TYPE_RIGHT = 1;

    public PracticeCommentAdapter(List<PracticeCommentEntity> data) {
        super(data);
        // The adapter picks a row layout from the item's type value, so each entity must report
        // COMMENT_TYPE_LEFT or COMMENT_TYPE_RIGHT to match one of the two layouts registered here.
        addItemType(COMMENT_TYPE_LEFT, R.layout.holder_comment_item_stu);
        addItemType(COMMENT_TYPE_RIGHT, R.layout.holder_comment_item_tec);
    }


    @Override
    protected void convert(BaseViewHolder helper, PracticeCommentEntity  item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_comment, item.getText());


        ImageView imageView = helper.getView(R.id.iv_head);

        // The default avatar shows while the image loads and again if the load fails, so a row
        // always has a head image even when the file path is bad.
        Glide.with(mContext)
                .load(item.getFilePath())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(imageView);

    }
}
