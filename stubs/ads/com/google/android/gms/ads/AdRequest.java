/*
 * Stand-in for Google Mobile Ads (not on a reachable registry): only the members this game calls.
 * It fetches and shows no advert.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What an advert is asked for with: the test devices, the gender and the child-directed tag.
 */
public final class AdRequest {
	public static final int GENDER_UNKNOWN = 0;

	private final List<String> testDevices;
	private final int gender;
	private final boolean childDirected;

	private AdRequest(Builder builder) {
		testDevices = Collections.unmodifiableList(new ArrayList<String>(builder.testDevices));
		gender = builder.gender;
		childDirected = builder.childDirected;
	}

	public static final class Builder {
		private final List<String> testDevices = new ArrayList<String>();
		private int gender = GENDER_UNKNOWN;
		private boolean childDirected = false;

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public Builder setGender(int gender) {
			this.gender = gender;
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			this.childDirected = childDirected;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
