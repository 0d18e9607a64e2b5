/*
 * Mutable record for one game download: downloadSize tracks progress against totalSize, alongside
 * the source URL, expected md5, a state code and the package name.
 */
package com.quarevik.qggame.bizmodel.model;

public class DownloadInfo {

    public long downloadSize;
    public int gameId;
    public String gameName;
    public String gameVersion;
    public String downloadUrl;
    public String imageUrl;
    public String md5;
    public long totalSize;
    public int state;
    public String packageName;


    /**
     * The text covers every field except packageName, so two entries that differ only there print
     * identically.
     */
    @Override
    public String toString() {
        return "DownloadInfo{" +
                "downloadSize=" + downloadSize +
                ", gameId=" + gameId +
                ", gameName='" + gameName + '\'' +
                ", gameVersion='" + gameVersion + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", totalSize=" + totalSize +
                ", state=" + state +
                '}';
    }
}
