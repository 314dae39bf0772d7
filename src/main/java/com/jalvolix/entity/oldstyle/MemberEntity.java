package com.jalvolix.entity.oldstyle;

/**
 * 成员.
 */
public class MemberEntity extends BaseEntity {
}
