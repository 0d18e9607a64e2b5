/*
 * Orders the signing map's keys with String.compareTo, so gameType, pageSize, rankType and
 * startRow come out alphabetically; the stored task is not read here.
 */
package com.quarevik.qggame.bizmodel;

import java.util.Comparator;

class RankListComparator implements Comparator<String> {

    final RankListTask task;

    RankListComparator(RankListTask task) {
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
