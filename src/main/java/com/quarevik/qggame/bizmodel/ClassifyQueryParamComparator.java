/*
 * Key order for ClassifyQueryTask's sign map, by String.compareTo; casting a non-String key to
 * String throws ClassCastException.
 */
package com.quarevik.qggame.bizmodel;

import java.util.Comparator;

class ClassifyQueryParamComparator implements Comparator {

	final ClassifyQueryTask task;

	ClassifyQueryParamComparator(ClassifyQueryTask task) {
		this.task = task;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareKeys((String) o1, (String) o2);
	}

	public int compareKeys(String thisKey, String anotherKey) {
		return thisKey.compareTo(anotherKey);
	}

}
