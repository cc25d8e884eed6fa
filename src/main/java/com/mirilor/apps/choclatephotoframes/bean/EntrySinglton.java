/*
 * Holds one picked photo's position, index, selected flag and drawable; only the drawable can be
 * read back, and the other three are write-only here.
 */
package com.mirilor.apps.choclatephotoframes.bean;

import android.graphics.drawable.Drawable;

public class EntrySinglton {
	int position, index;
	boolean selected;
	Drawable drawable;

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
