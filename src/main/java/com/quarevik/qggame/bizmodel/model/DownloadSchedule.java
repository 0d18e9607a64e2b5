/*
 * Per-thread slice of a download: threadId covers the range from startPos to endPos, and
 * completeSize records progress within it.
 */
package com.quarevik.qggame.bizmodel.model;

public class DownloadSchedule {

    public long completeSize;
    public int gameId;
    public String downloadUrl;
    public int threadId;
    public long startPos;
    public long endPos;
    public int state;

    /**
     * state is left out of the printed text.
     */
    @Override
    public String toString() {
        return "DownloadSchedule{" +
                "completeSize=" + completeSize +
                ", gameId=" + gameId +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", threadId=" + threadId +
                ", startPos=" + startPos +
                ", endPos=" + endPos +
                '}';
    }
}
