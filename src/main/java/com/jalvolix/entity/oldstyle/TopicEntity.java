package com.jalvolix.entity.oldstyle;

/**
 * 题目, the same as com.jalvolix.oldzkjs.entity.TopicEntity.
 */
public class TopicEntity extends com.jalvolix.oldzkjs.entity.TopicEntity {
}
