/*
 * Runs MainActivity under Robolectric through AndroidHost. It checks that the game's advert calls
 * change the banner, the full banner and the interstitial only once the main looper runs, so the
 * calls are posted rather than applied at once.
 */
package es.quamerel.soccerkicks;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import es.quamerel.joe2d.framework.cGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertsTest {
	@Test
	public void gameCallsReachTheAdViewsThroughTheHandler() {
		AndroidHost host = new AndroidHost();
		host.controller.create();
		host.idle();
		cGame game = (cGame) host.activity.getApplicationListener();
		// The layout holds the game view first, then the banner, then the full-size banner.
		AdView banner = (AdView) host.layout().getChildAt(1);
		AdView full = (AdView) host.layout().getChildAt(2);
		// The interstitial belongs to AndroidAdverts inside MainActivity's private
		// AndroidPlatform, so it is reached by reflection.
		InterstitialAd interstitial = (InterstitialAd) AndroidHost.field(
				((AndroidPlatform) AndroidHost.field(host.activity, MainActivity.class, "androidPlatform")).adverts,
				AndroidAdverts.class, "adInterstitial");
		assertEquals(View.GONE, full.getVisibility());

		game.showBanner(false);
		game.showBannerFull(true);
		game.showInterstitial(true);
		// Nothing has changed before the looper idles: the banner is still visible and no
		// interstitial has been shown.
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(0, interstitial.getShows());
		host.idle();
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(View.VISIBLE, full.getVisibility());
		assertEquals(1, interstitial.getShows());

		// Hiding the full banner takes effect on idle. showInterstitial(false) shows nothing, so
		// the count stays at 1.
		game.showBannerFull(false);
		game.showInterstitial(false);
		host.idle();
		assertEquals(View.GONE, full.getVisibility());
		assertEquals(1, interstitial.getShows());
	}
}
