/*
 * Mutable holder for one game download: its id, two integer codes (state and status), an md5
 * string, display strings, the download URL, the package name and two byte counts. Every field is
 * a boxed type, so any of them may be null, and the class has no behaviour beyond its two
 * constructors and plain getters and setters.
 */
package com.quarevik.qggame.db.dao.common;

public class DownloadInfoRecord {

    private Long gameId;
    private Integer state;
    private String md5;
    private String imageUrl;
    private String gameName;
    private String gameVersion;
    private String downloadUrl;
    private String packageName;
    /**
     * Both sizes are Long and may be null, so unboxing either one into long arithmetic before it
     * is set throws a NullPointerException.
     */
    private Long downloadSize;
    private Long totalSize;
    private Integer status;

    /**
     * Leaves every field null; fill it through the setters before any value is unboxed.
     */
    public DownloadInfoRecord() {
    }

    /**
     * Arguments are positional in field order, and several share a type (downloadSize and
     * totalSize are both Long, state and status both Integer), so swapped arguments still compile.
     */
    public DownloadInfoRecord(Long gameId, Integer state, String md5, String imageUrl, String gameName, String gameVersion, String downloadUrl, String packageName, Long downloadSize, Long totalSize, Integer status) {
        this.gameId = gameId;
        this.state = state;
        this.md5 = md5;
        this.imageUrl = imageUrl;
        this.gameName = gameName;
        this.gameVersion = gameVersion;
        this.downloadUrl = downloadUrl;
        this.packageName = packageName;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
        this.status = status;
    }


    public Long getGameId() {
        return this.gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }
    public Integer getState() {
        return this.state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    public String getGameVersion() {
        return this.gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public Long getDownloadSize() {
        return this.downloadSize;
    }

    public void setDownloadSize(Long downloadSize) {
        this.downloadSize = downloadSize;
    }
    public Long getTotalSize() {
        return this.totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
