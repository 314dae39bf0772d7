package com.jalvolix.entity.oldstyle;

import java.util.List;

/**
 * 消息. The answer holds the messages in messageList, items of the same type (one page).
 */
public class OldMessageEntity extends OldBaseEntity {

    private List<OldMessageEntity> messageList;

    public List<OldMessageEntity> getMessageList() {
        return messageList;
    }
}
