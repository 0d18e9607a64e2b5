/*
 * Sorts GameByClassifyTask's sign keys with String.compareTo, giving classifyId, gameType,
 * pageSize, startRow; casting a non-String key throws ClassCastException.
 */
package com.quarevik.qggame.bizmodel;

import java.util.Comparator;

class ClassifyParamComparator implements Comparator {

	final GameByClassifyTask task;

	ClassifyParamComparator(GameByClassifyTask task) {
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
