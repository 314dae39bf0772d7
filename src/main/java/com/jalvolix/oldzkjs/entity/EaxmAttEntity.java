package com.jalvolix.oldzkjs.entity;

/**
 * 考试附件. The app reads nothing from it yet.
 */
public class EaxmAttEntity extends BaseEntity {
}
