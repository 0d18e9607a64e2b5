package com.quarevik.qggame.bizmodel;

import java.util.Comparator;

class StringComparator implements Comparator {
    final GetBannerTask delegate;


    StringComparator(GetBannerTask delegate) {
        this.delegate = delegate;
    }

    /**
     * Compares the two objects as strings; both must be non-null strings.
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        return compareStrings((String) obj1, (String) obj2);

    }

    public int compareStrings(String s1, String s2) {
        return s1.compareTo(s2);
    }
}
