package com.norrolio.runtime;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * String to int map (the touch locals handed to scripts, the cloud variables).
 */
public class StringIntMap {

	private final HashMap<String, Integer> myMap = new HashMap<String, Integer>();

	public void put(String key, int value) {
		myMap.put(key, value);
	}

	public Set<Map.Entry<String, Integer>> entrySet() {
		// A live view of the map, in HashMap's unspecified order, with boxed values.
		return myMap.entrySet();
	}

	public void clear() {
		myMap.clear();
	}
}
