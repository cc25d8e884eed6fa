// Stand-in for the ad SDK's banner, which no registry here serves: a plain box that shows "Ad"
// once its load completes, later, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFDDDDDD);
	}

	/**
	 * Ignores the request; the SDK fetches an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		post(new Runnable() {
			@Override
			public void run() {
				setText("Ad");
			}
		});
	}
}
