/*
 * Stand-in for Google Mobile Ads (not on a reachable registry): only the members this game calls.
 * It fetches and shows no advert.
 */
package com.google.android.gms.ads;

/**
 * A banner size; the empty banner view takes its size from its layout instead.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize FULL_BANNER = new AdSize();

	private AdSize() {
	}
}
