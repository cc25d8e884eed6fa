/*
 * One instance, built when the class loads, hands every caller the same live map and list, so
 * edits made by one activity are seen by the next; nothing here keeps the map and list in step,
 * and the setters replace either one outright.
 */
package com.mirilor.apps.choclatephotoframes.bean;

import java.util.ArrayList;
import java.util.HashMap;

/** The selection shared by the activities: path to entry, and the paths in pick order. */
public class MapSingleton {
	private static final MapSingleton instance = new MapSingleton();
	HashMap<String, EntrySinglton> hashMap = new HashMap<String, EntrySinglton>();
	ArrayList<String> poslist = new ArrayList<String>();

	public static MapSingleton getInstance() {
		return instance;
	}

	public HashMap<String, EntrySinglton> getHashMap() {
		return hashMap;
	}

	public void setHashMap(HashMap<String, EntrySinglton> hashMap) {
		this.hashMap = hashMap;
	}

	public ArrayList<String> getPoslist() {
		return poslist;
	}

	public void setPoslist(ArrayList<String> poslist) {
		this.poslist = poslist;
	}
}
