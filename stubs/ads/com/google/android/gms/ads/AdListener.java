/*
 * Stand-in for Google Mobile Ads (not on a reachable registry): only the members this game calls.
 * It fetches and shows no advert.
 */
package com.google.android.gms.ads;

/**
 * Callbacks of an advert's life; every one does nothing unless overridden.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
