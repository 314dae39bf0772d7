package com.jalvolix.entity.newstyle.resource;

import com.chad.library.adapter.base.entity.MultiItemEntity;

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
     * ResourceListMultiAdapter types: 1 video, 2 link, 3 text, 4 image, 5 audio. Unknown types show as
     * text.
     */
    @Override
    public int getItemType() {
        if (type == null) {
            return 3;
        }
        switch (type) {
            case "VIDEO":
                return 1;
            case "LINK":
                return 2;
            case "IMAGE":
                return 4;
            case "AUDIO":
            case "AUDIOTXT":
                return 5;
            default:
                return 3;
        }
    }
}
