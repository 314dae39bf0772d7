/*
 * Renders rows of pushed class resources, picking one of five layouts by each item's view type and
 * filling the date and viewed-state fields for every row. convert casts each MultiItemEntity to
 * OnClassingResourceEntity, and only text and image rows get extra content.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.R;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.resource.OnClassingResourceEntity;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.WebviewUtils;

import java.util.List;

public class ResourceListMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type ids, each bound to a layout in the constructor; items report their type through
     * MultiItemEntity, so those values must match these constants.
     */
    public static final int ITEM_TYPE_VIDEO = 1;
    public static final int ITEM_TYPE_LINK = 2;
    public static final int ITEM_TYPE_TXT = 3;
    public static final int ITEM_TYPE_IMG = 4;
    public static final int ITEM_TYPE_AUDIO = 5;

    public ResourceListMultiAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_VIDEO, R.layout.holder_classing_resource_video);
        addItemType(ITEM_TYPE_LINK, R.layout.holder_classing_resource_link);
        addItemType(ITEM_TYPE_TXT, R.layout.holder_classing_resource_txt);
        addItemType(ITEM_TYPE_IMG, R.layout.holder_classing_resource_img);
        addItemType(ITEM_TYPE_AUDIO, R.layout.holder_classing_resource_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        OnClassingResourceEntity entity = (OnClassingResourceEntity) item;
        // The time pattern is passed to TimeUtils; read as a date-format pattern it gives an AM/PM
        // marker then an hour from 0 to 11, so 14:05 shows as 2:05 after the PM marker. getIsView
        // picks both the label and a green or red background.
        helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(entity.getTimestamp(), "a K:mm"))
                .setText(R.id.tv_view, BooleanType.isTrue(entity.getIsView()) ? "已查看" : "未查看")
                .setBackgroundRes(R.id.tv_view, BooleanType.isTrue(entity.getIsView()) ? R.drawable.shape_bg_green_64e36b_r30 : R.drawable.shape_bg_red_f85959_r30);

        ImageView iv_resource = helper.getView(R.id.iv_resource);

        // tv_date and tv_view are set for every type, so each of the five layouts needs those ids.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_TXT:
                // HTML content is converted to plain text before display.
                helper.setText(R.id.tv_content, WebviewUtils.getHtmlToString(entity.getContent()));
                break;
            case ITEM_TYPE_IMG:
                iv_resource = helper.getView(R.id.iv_resource);
                // Glide loads a half-size thumbnail first and shows the placeholder image if
                // loading fails.
                Glide.with(mContext).load(entity.getFilePath())
                        .thumbnail(0.5f)
                        .error(R.mipmap.ic_video_bg_big)
                        .into(iv_resource);
                break;
            // Video, link and audio rows show only the shared fields.
            default:
                break;
        }
    }
}
