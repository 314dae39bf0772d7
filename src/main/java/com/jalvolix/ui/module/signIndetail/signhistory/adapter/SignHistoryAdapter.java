/*
 * Binds a mixed list of section headers and student rows for a sectioned sign-in history list.
 * Header items are cast to TimestampSectionEntity and shown as a formatted date. Row items carry a
 * StudentEntity in their t field and are shown with avatar, name and code. Every element in data
 * must be of the type its kind expects, because both bind methods cast without checking.
 */
package com.jalvolix.ui.module.signIndetail.signhistory.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.TimestampSectionEntity;
import com.jalvolix.utils.TimeUtils;

import java.util.List;

/*****************************
 *
 * 签到历史适配器
 *
 *****************************/
public class SignHistoryAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> {
    public SignHistoryAdapter(int layoutResId, int sectionHeadResId, List<SectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Each section head shows its own sign-in's date (the header's timestamp) in "yyyy.MM.dd" plus
     * weekday form.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(((TimestampSectionEntity) item).getTimestamp(), "yyyy.MM.dd EEEE"));
    }

    @Override
    protected void convert(BaseViewHolder holder, SectionEntity sectionEntity) {
        // Throws ClassCastException if a row entry holds anything other than a StudentEntity.
        StudentEntity studentEntity = (StudentEntity) sectionEntity.t;

        ImageView imageView = (ImageView) holder.getView(R.id.iv_head);
        // The default avatar fills the slot both while the image loads and when the path fails to
        // load.
        Glide.with(mContext)
                .load(studentEntity.getFilePath())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(imageView);

        // The point icon and shadow are set hidden on every bind, so a recycled row shows them
        // hidden here whatever it displayed before.
        holder.setText(R.id.tv_name, studentEntity.getName())
                .setText(R.id.tv_code, studentEntity.getCode())
                .setVisible(R.id.iv_point, false)
                .setVisible(R.id.ll_shadow, false);

    }
}
