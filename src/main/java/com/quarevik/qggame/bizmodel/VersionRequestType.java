/*
 * Tags version-check requests so VersionChecker.onEvent can pick out their replies.
 */
package com.quarevik.qggame.bizmodel;

enum VersionRequestType {
    NEW_VERSION,
}
