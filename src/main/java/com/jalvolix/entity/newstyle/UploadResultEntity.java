package com.jalvolix.entity.newstyle;

/**
 * Answer of the file server to an upload. The app reads nothing from it yet.
 */
public class UploadResultEntity {
}
