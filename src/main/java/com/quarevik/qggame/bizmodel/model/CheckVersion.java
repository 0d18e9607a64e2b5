/*
 * Version-check reply with version, size, checksum and download location; needUpdate is compared
 * against the two constants below.
 */
package com.quarevik.qggame.bizmodel.model;

public class CheckVersion {

    public String version;
    public int needUpdate;// 1：需要； 0：不需要
    public long totalSize;
    public String gameId;
    public String md5Str;
    public String downloadUrl;
    public static final int NEED_UPDATE = 1;
    public static final int NOT_NEED_UPDATE = 0;
}
