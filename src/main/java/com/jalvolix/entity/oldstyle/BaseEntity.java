package com.jalvolix.entity.oldstyle;

/**
 * 旧接口返回的实体基类: the same envelope as com.jalvolix.oldzkjs.entity.BaseEntity
 * ({"flag":0,"msg":"..."} with the entity's own fields beside them, "page" on list answers).
 */
public class BaseEntity extends com.jalvolix.oldzkjs.entity.BaseEntity {
}
