/*
 * Binds a list of members to a single-image row layout, loading each member's file path into the
 * row's image.
 */
package com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.entity.MemberEntity;

public class GrabAnswerAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {
    public GrabAnswerAdapter() {
        super(R.layout.item_teasurvey_img, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {
        ImageView imageView = helper.getView(R.id.teasurvey_img);
        // Glide loads the image asynchronously into the view. If the load fails, the default
        // avatar resource is shown instead.
        Glide.with(mContext)
                .load(item.getFilePath())
                .error(R.mipmap.ic_default_avatar)
                .into(imageView);
    }
}
