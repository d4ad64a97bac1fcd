/*
 * Plays team selection and matches through AndroidHost with real taps and tilts. PLAY, BACK and
 * MENU hold button centres, tapFlag finds a flag button by group and row, and toMatch leads from
 * start to the play screen. The assertions read screen changes, the match info handed to
 * PlayScreen, the result text and the music.
 */
package es.quamerel.soccerkicks.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.soccerkicks.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Team selection and the match, played through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
	/**
	 * Button centres on the 800x480 virtual screen, with y up.
	 */
	private static final float[] PLAY = { 706, 35 }, BACK = { 538, 35 }, MENU = { 749, 35 };

	private static void tap(AndroidHost host, float[] button) {
		host.tap(button[0], button[1]);
	}

	/**
	 * The flag button of a group's team, as StagesScreen lays them out.
	 */
	private static void tapFlag(AndroidHost host, int group, int team) {
		// Groups are columns 100 wide starting at x 10, and teams are rows 63 high going down from
		// y 290; the +40 and +27 aim inside the flag. For example, group 2, team 1 is tapped at
		// (250, 254).
		host.tap(10 + 100 * group + 40, 290 - 63 * team + 27);
	}

	private static TextureRegion flag(String code) {
		return Globals.teams.teams.get(code).texFlag;
	}

	/**
	 * Picks the first team of the first two groups and plays.
	 */
	private static AndroidHost toMatch() {
		AndroidHost host = new AndroidHost().toTeamSelection();
		tapFlag(host, 0, 0);
		tapFlag(host, 1, 0);
		tap(host, PLAY);
		assertTrue(host.framesUntil(() -> host.screen() == Globals.playScreen, 3));
		return host;
	}

	@Test
	public void teamSelectionHandsTheMatchBothFlagsTheCodeAndATarget() {
		AndroidHost host = new AndroidHost().toTeamSelection();
		// Tapping the same flag twice does not make a pair, so Play leaves the screen on team
		// selection.
		tapFlag(host, 0, 0);
		tapFlag(host, 0, 0);
		tap(host, PLAY);
		host.frames(0.8f);
		assertSame(Globals.stagesScreen, host.screen());

		tapFlag(host, 1, 0);
		// After a second team is picked, two BACK taps undo the picks, so Play stays on selection
		// again.
		tap(host, BACK);
		tap(host, BACK);
		tap(host, PLAY);
		host.frames(0.8f);
		assertSame(Globals.stagesScreen, host.screen());

		// The first flag picked becomes team A and the player's country: group 2, row 1 is GRE,
		// and group 0, row 0 is BRA.
		tapFlag(host, 2, 1);
		tapFlag(host, 0, 0);
		tap(host, PLAY);
		assertTrue(host.framesUntil(() -> host.screen() == Globals.playScreen, 3));
		PlayInfo info = Globals.playScreen.playInfo;
		assertSame(flag("GRE"), info.texTeamA);
		assertSame(flag("BRA"), info.texTeamB);
		assertEquals("GRE", info.codeCountry);
		// The match target falls between 50 and 199 points.
		assertTrue(info.points >= 50 && info.points <= 199);
		assertTrue(Assets.musPeopleLoop.isPlaying());
	}

	@Test
	public void ballLostThreeTimesLosesAndFadesBackToTeamSelection() {
		AndroidHost host = toMatch();
		// The player is private to PlayScreen, so it is read by reflection.
		Player player = (Player) AndroidHost.field(Globals.playScreen, PlayScreen.class, "mPlayer");
		// A -5 tilt drives the player to the left edge, x 0, within 4 s. Held there, the match
		// ends with the lose text within 25 s, then fades back to selection.
		host.tilt(0, -5);
		assertTrue(host.framesUntil(() -> player.x == 0.0f, 4));
		assertTrue(host.framesUntil(() -> Globals.langs.getString("txtYouLose").equals(Globals.playScreen.mResultText.text), 25));
		assertTrue(Assets.musPeopleHight.isPlaying());
		assertTrue(host.framesUntil(() -> host.screen() == Globals.stagesScreen, 6));
	}

	@Test
	public void kickAboveALowTargetWins() {
		AndroidHost host = toMatch();
		// With a target of 0 points, the match is won within 6 s.
		Globals.playScreen.playInfo.points = 0;
		assertTrue(host.framesUntil(() -> Globals.langs.getString("txtYouWin").equals(Globals.playScreen.mResultText.text), 6));
		assertTrue(host.framesUntil(() -> host.screen() == Globals.stagesScreen, 6));
	}

	@Test
	public void menuLeavesTheMatchAndTheNextMatchTakesMenuAgain() {
		AndroidHost host = toMatch();
		// The match runs for 2.2 s before MENU is tapped; the next match must answer MENU the same
		// way.
		host.frames(2.2f);
		tap(host, MENU);
		assertTrue(host.framesUntil(() -> host.screen() == Globals.stagesScreen, 2));

		tapFlag(host, 0, 0);
		tapFlag(host, 1, 0);
		tap(host, PLAY);
		assertTrue(host.framesUntil(() -> host.screen() == Globals.playScreen, 3));
		host.frames(2.2f);
		tap(host, MENU);
		assertTrue(host.framesUntil(() -> host.screen() == Globals.stagesScreen, 2));
	}
}
