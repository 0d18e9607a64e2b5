/*
 * Mutable holder for one slice of a game download: game id, thread index, URL, state code, start
 * and end positions and the completed size, all boxed and so nullable.
 */
package com.quarevik.qggame.db.dao.common;

public class DownloadScheduleRecord {

    private Long gameId;
    private Integer threadId;
    private String downloadUrl;
    private Integer state;
    /**
     * The three positions are Long and stay null until set, so unboxing them before then throws a
     * NullPointerException.
     */
    private Long startPos;
    private Long endPos;
    private Long completeSize;

    /**
     * Leaves every field null.
     */
    public DownloadScheduleRecord() {
    }

    /**
     * Takes its arguments in field order; startPos, endPos and completeSize are all Long, so
     * swapping two of them still compiles.
     */
    public DownloadScheduleRecord(Long gameId, Integer threadId, String downloadUrl, Integer state, Long startPos, Long endPos, Long completeSize) {
        this.gameId = gameId;
        this.threadId = threadId;
        this.downloadUrl = downloadUrl;
        this.state = state;
        this.startPos = startPos;
        this.endPos = endPos;
        this.completeSize = completeSize;
    }


    public Long getGameId() {
        return this.gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }
    public Integer getThreadId() {
        return this.threadId;
    }

    public void setThreadId(Integer threadId) {
        this.threadId = threadId;
    }
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public Integer getState() {
        return this.state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
    public Long getStartPos() {
        return this.startPos;
    }

    public void setStartPos(Long startPos) {
        this.startPos = startPos;
    }
    public Long getEndPos() {
        return this.endPos;
    }

    public void setEndPos(Long endPos) {
        this.endPos = endPos;
    }
    public Long getCompleteSize() {
        return this.completeSize;
    }

    public void setCompleteSize(Long completeSize) {
        this.completeSize = completeSize;
    }

}
