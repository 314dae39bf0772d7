package com.jalvolix.entity.oldstyle;

/**
 * 投票结果. The app reads nothing beyond flag and msg yet.
 */
public class VoteResultEntity extends BaseEntity {
}
