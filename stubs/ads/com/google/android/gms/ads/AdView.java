/*
 * Stand-in for Google Mobile Ads (not on a reachable registry): only the members this game calls.
 * It fetches and shows no advert: the view is empty, and it keeps what it was asked to do.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view that keeps its unit id, size and last request, and whether it is paused or
 * destroyed.
 */
public class AdView extends View {
	private String adUnitId = null;
	private AdSize adSize = null;
	private AdRequest request = null;
	private boolean paused = false;
	private boolean destroyed = false;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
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
