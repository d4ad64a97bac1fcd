/*
 * Stand-in for Google Mobile Ads (not on a reachable registry): only the members this game calls.
 * It fetches and shows no advert: the view is empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view that keeps whether it is paused or destroyed.
 */
public class AdView extends View {
	private boolean paused = false;
	private boolean destroyed = false;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void destroy() {
		destroyed = true;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
}
