/*
 * Orders AnalogousGameTask's sign keys by String.compareTo, so "gameName" precedes "gameType".
 */
package com.quarevik.qggame.bizmodel;

import java.util.Comparator;

class AnalogousParamComparator implements Comparator {

	final AnalogousGameTask task;

	AnalogousParamComparator(AnalogousGameTask task) {
		this.task = task;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// A non-String key throws ClassCastException here.
		return compareKeys((String) o1, (String) o2);
	}

	public int compareKeys(String thisKey, String anotherKey) {
		return thisKey.compareTo(anotherKey);
	}
}
