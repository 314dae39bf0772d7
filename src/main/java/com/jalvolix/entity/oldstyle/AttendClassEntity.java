package com.jalvolix.entity.oldstyle;

/**
 * 课堂活动. The app reads nothing beyond flag and msg yet.
 */
public class AttendClassEntity extends BaseEntity {
}
