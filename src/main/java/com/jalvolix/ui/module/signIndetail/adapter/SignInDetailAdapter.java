/*
 * Binds each StudentEntity to one grid row of the sign-in detail list: the avatar, name, code and
 * an online or offline dot, plus a shadow overlay shown only on the row at mShowShadowPosition.
 */
package com.jalvolix.ui.module.signIndetail.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.StudentEntity;

import java.util.List;

public class SignInDetailAdapter extends BaseQuickAdapter<StudentEntity, BaseViewHolder> {

    private int mShowShadowPosition = -1;//需要展示阴影的位置

    public SignInDetailAdapter(@Nullable List<StudentEntity> data) {
        super(R.layout.holder_signin_detailview, data);

    }

    /**
     * Only stores the position. Rows already bound keep their old shadow state until the adapter
     * rebinds them, so callers must notify the adapter afterwards for the change to appear.
     */
    public void setShowShadowPosition(int showShadowPosition) {
        this.mShowShadowPosition = showShadowPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity item) {
        ImageView imageView= (ImageView) helper.getView(R.id.iv_head);
        Glide.with(mContext)
                .load(item.getFilePath())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(imageView);

        // The dot shows online only when isAttend equals the IS_TRUE type string; any other value
        // shows offline. The four clickable children report through the adapter's item-child click
        // callback, not its row click.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_code, item.getCode())
                .setImageResource(R.id.iv_point, item.getIsAttend().equals(BooleanType.IS_TRUE.getTypeString()) ?
                        R.mipmap.ic_online_icon : R.mipmap.ic_offline_icon)
                .setVisible(R.id.ll_shadow, mShowShadowPosition == helper.getAdapterPosition())
                .addOnClickListener(R.id.fl_parent)
                .addOnClickListener(R.id.ll_shadow)
                .addOnClickListener(R.id.tv_sign_in)
                .addOnClickListener(R.id.tv_un_sign_in);

    }
}
