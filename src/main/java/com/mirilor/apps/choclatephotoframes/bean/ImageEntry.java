/*
 * Wraps one image file path, which the gallery adapter decodes for its cell.
 */
package com.mirilor.apps.choclatephotoframes.bean;

public class ImageEntry {
	String sdcardPath;

	public String getSdcardPath() {
		return sdcardPath;
	}

	public void setSdcardPath(String sdcardPath) {
		this.sdcardPath = sdcardPath;
	}
}
