/*
 * Orders map keys with plain String.compareTo, so the signing map walks its keys in lexicographic
 * order; the stored task is not read here.
 */
package com.quarevik.qggame.bizmodel;

import java.util.Comparator;

class GameDetailComparator implements Comparator<String> {

    final GameDetailTask task;

    GameDetailComparator(GameDetailTask task) {
        this.task = task;
    }

    @Override
    public int compare(String first, String second) {
        return compareStrings(first, second);
    }

    public int compareStrings(String str1, String str2) {
        return str1.compareTo(str2);
    }
}
