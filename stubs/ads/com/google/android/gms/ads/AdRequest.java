/*
 * Stand-in for Google Mobile Ads (not on a reachable registry): only the members this game calls.
 * It fetches and shows no advert.
 */
package com.google.android.gms.ads;

/**
 * What an advert is asked for with. No advert is fetched, so the builder keeps none of it.
 */
public final class AdRequest {
	public static final int GENDER_UNKNOWN = 0;

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder setGender(int gender) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
