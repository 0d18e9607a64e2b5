package com.quarevik.qggame.bizmodel.event;

/**
 * A package was installed (success true) or removed (success false); message is its package name.
 * PackageReceiver posts it, DownloadManager reads it. Not a server reply.
 */
public class ResultMessage {
    public String message;
    public boolean success;
}
