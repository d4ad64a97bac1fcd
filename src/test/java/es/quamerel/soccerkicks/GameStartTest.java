/*
 * Drives the activity lifecycle and the first screens through AndroidHost. It checks how the
 * banner follows the lifecycle, which assets and teams are ready when the intro appears, and the
 * music stopping when Play is tapped.
 */
package es.quamerel.soccerkicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.View;

import com.badlogic.gdx.graphics.Color;
import com.google.android.gms.ads.AdView;

import es.quamerel.soccerkicks.files.Assets;
import es.quamerel.soccerkicks.files.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity as Android launches it, then the loading screen, the intro and Play.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Test
	public void activityLaysTheBannerOverTheGameAndShowsItThroughTheHandler() {
		AndroidHost host = new AndroidHost();
		host.controller.create();
		// Child 0 is the GL view and child 1 the banner, which stays hidden until the posted show
		// runs on idle.
		assertTrue(host.layout().getChildAt(0) instanceof GLSurfaceView);
		AdView banner = (AdView) host.layout().getChildAt(1);
		assertEquals(View.GONE, banner.getVisibility());
		host.idle();
		assertEquals(View.VISIBLE, banner.getVisibility());

		// Each lifecycle step reaches the banner: pause pauses it and resume resumes it.
		host.controller.start().resume().pause();
		assertTrue(banner.isPaused());
		host.controller.resume();
		assertFalse(banner.isPaused());
		// A second pause would wait for the GL thread to draw: destroy comes without it.
		host.controller.destroy();
		assertTrue(banner.isDestroyed());
	}

	@Test
	public void loadingLeadsToTheIntroAndPlayToTeamSelection() {
		AndroidHost host = new AndroidHost().start();
		assertEquals(Globals.loadingScreen, host.screen());
		// Loading gets at most 20 seconds of frames to reach the intro.
		assertTrue(host.framesUntil(() -> host.screen() == Globals.introScreen, 20));
		// All four atlases and six sounds must be loaded by the time the intro shows.
		for (String asset : new String[] { "texturesBackgrounds.txt", "texturesGui.txt", "texturesFlags.txt", "texturesPlayer.txt",
				"kick.ogg", "whistle.ogg", "peopleEnd.ogg", "intro.ogg", "peopleLoop.ogg", "peopleHight.ogg" }) {
			assertTrue(asset, Assets.manager.isLoaded(asset));
		}
		assertNotNull(Assets.fonResult);
		assertNotNull(Assets.fonTitle);
		// The points font must be blue; the colours are compared as packed floats.
		assertEquals(Color.BLUE.toFloatBits(), Assets.fonPoints.getColor().toFloatBits(), 0.0f);
		// By the intro, 32 teams have been read.
		assertEquals(32, Globals.teams.teams.size());
		assertTrue(Assets.musIntro.isPlaying());

		// The tap at (400, 50), in y-up virtual coordinates, reaches team selection within 5
		// seconds and stops the intro music.
		host.tap(400, 50);
		assertTrue(host.framesUntil(() -> host.screen() == Globals.stagesScreen, 5));
		assertFalse(Assets.musIntro.isPlaying());
	}
}
