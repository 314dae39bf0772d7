/*
 * Adapter that shows class members as grid items. Each CourseManageEntity supplies an avatar that
 * Glide loads from its file path, plus a name and a code. The adapter starts with no data, since
 * the super constructor gets a null list, and receives rows later through setNewData. Taps on the
 * item layout reach the fragment's listener as child clicks.
 */
package com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.oldzkjs.cusview.RoundImageView;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;

public class CourseClassManAdapter extends BaseQuickAdapter<CourseManageEntity,BaseViewHolder>{

    public CourseClassManAdapter() {
        super(R.layout.item_classmanage_view,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseManageEntity item) {

        RoundImageView iconView = (RoundImageView) helper.getView(R.id.item_classman_icon);
        String mUserHeadPath = item.getFilePath();
        // The border is set on every bind because recycled holders reuse the same RoundImageView.
        iconView.setBorderWidth(2);
        // If the path fails to load, Glide shows the default avatar resource instead.
        Glide.with(mContext)
                .load(mUserHeadPath)
                .error(R.mipmap.ic_default_avatar)
                .into(iconView);

        ImageView iconMarkView = (ImageView) helper.getView(R.id.item_classman_iconmark);

        // The mark icon is hidden on every row, recycled or not.
        iconMarkView.setVisibility(View.GONE);

        TextView nameView = (TextView) helper.getView(R.id.item_classman_name);
        TextView codeView = (TextView) helper.getView(R.id.item_classman_code);

        nameView.setText(item.getName());
        codeView.setText(item.getCode());

        // Registering the layout id makes taps arrive through OnItemChildClickListener with the
        // row position.
        helper.addOnClickListener(R.id.item_classman_layout);
    }
}
