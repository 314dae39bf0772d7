package com.jalvolix.entity.newstyle.resource;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.ResourceListMultiAdapter;

/**
 * A resource pushed to the class in session. Its item type picks the row layout of
 * ResourceListMultiAdapter from the resource type.
 */
public class OnClassingResourceEntity implements MultiItemEntity {

    private String id;
    private String resourcePushId;
    private String type;// VIDEO / LINK / TXT / TEXT / IMAGE / AUDIO / AUDIOTXT
    private String content;
    private String filePath;
    private String isView;// 是否已查看 Y/N
    private long timestamp;// 推送时间

    public String getId() {
        return id;
    }

    public String getResourcePushId() {
        return resourcePushId;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIsView() {
        return isView;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The row type of ResourceListMultiAdapter. Unknown types show as text.
     */
    @Override
    public int getItemType() {
        if (type == null) {
            return ResourceListMultiAdapter.ITEM_TYPE_TXT;
        }
        switch (type) {
            case "VIDEO":
                return ResourceListMultiAdapter.ITEM_TYPE_VIDEO;
            case "LINK":
                return ResourceListMultiAdapter.ITEM_TYPE_LINK;
            case "IMAGE":
                return ResourceListMultiAdapter.ITEM_TYPE_IMG;
            case "AUDIO":
            case "AUDIOTXT":
                return ResourceListMultiAdapter.ITEM_TYPE_AUDIO;
            default:
                return ResourceListMultiAdapter.ITEM_TYPE_TXT;
        }
    }
}
