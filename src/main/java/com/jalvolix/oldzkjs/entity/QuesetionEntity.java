package com.jalvolix.oldzkjs.entity;

/**
 * 问卷/投票题的提交结果; only flag and msg are read.
 */
public class QuesetionEntity extends BaseEntity {
}
