/*
 * Lets game code show or hide banner, full-banner and interstitial adverts without touching
 * platform types.
 */
package es.quamerel.joe2d.platform;

public interface IAdverts
{
	void showBanner(boolean show);
	void showBannerFull(boolean show);
	void showInterstitial(boolean show);
}
