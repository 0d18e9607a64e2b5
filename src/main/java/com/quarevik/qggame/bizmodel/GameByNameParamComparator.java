/*
 * Sorts GameByNameTask's sign keys by String.compareTo into gameName, gameType, pageSize,
 * startRow; a non-String key throws ClassCastException.
 */
package com.quarevik.qggame.bizmodel;

import java.util.Comparator;

class GameByNameParamComparator implements Comparator {

	final GameByNameTask task;

	GameByNameParamComparator(GameByNameTask task) {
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
