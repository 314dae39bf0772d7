/*
 * Binds each CourseManageEntity to one grid cell of item_classmanage_view: an avatar, an online or
 * offline marker, a name and a code. The adapter starts with no data, and the fragment fills it
 * through setNewData or addData.
 */
package com.jalvolix.oldzkjs.oldmoduletec.classmanage;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.cusview.RoundImageView;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

public class ClassManageAdapter extends BaseQuickAdapter<CourseManageEntity, BaseViewHolder> {

    public ClassManageAdapter() {
        super(R.layout.item_classmanage_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseManageEntity item) {
        RoundImageView mRoundImageView =  helper.getView(R.id.item_classman_icon);
        String mUserHeadPath = item.getFilePath();
        mRoundImageView.setBorderWidth(2);
        // Glide loads the avatar from the entity's file path and falls back to the default avatar
        // if loading fails.
        Glide.with(mContext)
                .load(mUserHeadPath)
                .error(R.mipmap.ic_default_avatar)
                .into(mRoundImageView);
        ImageView mImageView = helper.getView(R.id.item_classman_iconmark);
        TextView mStuName = helper.getView(R.id.item_classman_name);
        TextView mStuId = helper.getView(R.id.item_classman_code);
        // Only the exact string Y gives the online icon and any other value gives the offline one;
        // getIsOnline must not return null, since equals is called on it.
        if (item.getIsOnline().equals("Y")) {
            mImageView.setImageResource(R.mipmap.ic_online_big);
        }  else {
            mImageView.setImageResource(R.mipmap.ic_offline_big);
        }
        mStuName.setText(item.getName());
        mStuId.setText(item.getCode());
    }
}
