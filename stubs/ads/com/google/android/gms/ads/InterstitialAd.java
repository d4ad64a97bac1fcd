/*
 * Stand-in for Google Mobile Ads (not on a reachable registry): only the members this game calls.
 * It fetches and shows no advert: a request loads an empty one at once, and a shown one is closed
 * at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen advert: loadAd makes it ready, show counts the showing and closes it through the
 * listener.
 */
public class InterstitialAd {
	private AdListener adListener = null;
	private boolean loaded = false;
	private int shows = 0;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Shows only a loaded advert, which is then used up.
	 */
	public void show() {
		if (!loaded) return;
		loaded = false;
		shows++;
		if (adListener != null) adListener.onAdClosed();
	}

	public int getShows() {
		return shows;
	}
}
