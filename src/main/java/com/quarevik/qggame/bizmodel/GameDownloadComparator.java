/*
 * Orders String keys with String.compareTo, which gives GameDownloadTask's signed TreeMap a fixed
 * key order; a non-String key throws ClassCastException.
 */
package com.quarevik.qggame.bizmodel;

import java.util.Comparator;

class GameDownloadComparator implements Comparator {
    final GameDownloadTask task;

    GameDownloadComparator(GameDownloadTask task) {
        this.task = task;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareKeys((String) lhs, (String) rhs);
    }

    public int compareKeys(String key1, String key2) {
        return key1.compareTo(key2);
    }
}
