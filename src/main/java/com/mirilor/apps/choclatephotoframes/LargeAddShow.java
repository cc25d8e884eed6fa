/*
 * Loads a full-screen interstitial ad as soon as it is constructed and shows it once loading
 * completes. The constructor calls init, which sends the request and registers a listener whose
 * onAdLoaded calls displayInterstitial.
 */
package com.mirilor.apps.choclatephotoframes;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LargeAddShow {
	Activity mContext;
	 private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public InterstitialAd interstitial;
	public LargeAddShow(Activity act) {
		mContext=act;
		init();
	}
	
	private void init() {
		interstitial = new InterstitialAd(mContext);
	    interstitial.setAdUnitId(AD_UNIT_ID);
	    // The emulator is registered as a test device, so ads served to it are test ads.
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();
	    interstitial.loadAd(adRequest);
	    interstitial.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {
	            displayInterstitial();
	        }
	    });
	
	}
	 public void displayInterstitial() {
		 Log.e("LARGE ADD", "Into display");
	    // Callers may invoke this early, because it does nothing until the ad has loaded.
	    if (interstitial.isLoaded()) {
	    	Log.e("LARGE ADD", "Into display "+interstitial.isLoaded());
	        interstitial.show();
	    }
	}
}
