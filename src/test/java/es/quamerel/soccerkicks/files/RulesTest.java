/*
 * Checks the match rules on plain objects: the Ball's fall, kick and out-of-bounds end, the
 * Player's foot points, screen clamp and kick pose, and the ScoreBar and CardsBar counters. Before
 * each test, one atlas mock hands out a region per name and remembers it in regions, so draws can
 * be verified by name. Gdx.input is a mock, so accelerometer X reads 0 unless it is stubbed.
 */
package es.quamerel.soccerkicks.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import es.quamerel.joe2d.framework.cRenderer;
import es.quamerel.joe2d.game.Message;
import es.quamerel.joe2d.game.MessageDispatcher;
import es.quamerel.joe2d.game.iMessageListener;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulesTest {
	private final Map<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	@Before
	public void atlases() {
		TextureAtlas atlas = mock(TextureAtlas.class);
		// computeIfAbsent makes repeated lookups of the same name return the same region mock.
		when(atlas.findRegion(anyString())).thenAnswer(call -> regions.computeIfAbsent(call.getArgument(0), name -> mock(TextureAtlas.AtlasRegion.class)));
		Assets.texAtlasPlayer = atlas;
		Assets.texAtlasGui = atlas;
		Gdx.graphics = mock(Graphics.class);
		Gdx.input = mock(Input.class);
	}

	@Test
	public void ballFallsIsKickedOnlyWhileNotRisingAndEndsThePlayOutOfBounds() {
		Ball ball = new Ball();
		ball.load();
		ball.reset();
		ball.update(0.1f);
		assertEquals(-60.0f, ball.vy, 1e-3f);
		assertEquals(391.0f, ball.y, 1e-3f);

		// Kicked 60 left of its centre, with the device flat.
		ball.kick(ball.x + 40.0f - 60.0f);
		assertEquals(650.0f, ball.vy, 1e-3f);
		assertEquals(200.0f, ball.vx, 1e-3f);
		// A second kick while the ball is rising is ignored: vx stays 200 and hits stays 1.
		ball.kick(ball.x + 40.0f);
		assertEquals(200.0f, ball.vx, 1e-3f);
		assertEquals(1, ball.hits);

		// With accelerometer X at 8 and the ball falling (vy -1), a centre kick gives vy 350
		// instead of 650 and no sideways speed.
		when(Gdx.input.getAccelerometerX()).thenReturn(8.0f);
		ball.vy = -1.0f;
		ball.kick(ball.x + 40.0f);
		assertEquals(350.0f, ball.vy, 1e-3f);
		assertEquals(0.0f, ball.vx, 1e-3f);

		List<Message> ends = new ArrayList<Message>();
		iMessageListener listener = ends::add;
		MessageDispatcher.addListener(listener);
		// A play inside the screen sends no message. Moving x to 801, past the 800-wide screen,
		// makes the next update queue exactly one PlayEnd, which MessageDispatcher.update then
		// delivers.
		ball.reset();
		ball.update(0.01f);
		MessageDispatcher.update();
		assertTrue(ends.isEmpty());
		ball.x = 801.0f;
		ball.update(0.01f);
		MessageDispatcher.update();
		MessageDispatcher.removeListener(listener);
		assertEquals(1, ends.size());
		assertTrue(ends.get(0) instanceof Globals.Messages.PlayEnd);
	}

	@Test
	public void playerFeetFollowXWithinTheScreenAndKicksLastKickTime() {
		Player player = new Player();
		// load takes the BRA regions from the shared atlas mock.
		player.load("BRA");
		player.x = 500.0f;
		// At x 500 the feet sit 42 to either side, at 458 and 542, with the right foot at y 101.
		player.update(0.0f);
		assertEquals(458.0f, player.getKickPointLeft().x, 0.0f);
		assertEquals(542.0f, player.getKickPointRight().x, 0.0f);
		assertEquals(101.0f, player.getKickPointRight().y, 0.0f);
		// A rectangle spanning x 470 to 480 touches the left foot only. One spanning x 520 to 530
		// and y 60 to 80 reaches the right foot.
		assertTrue(player.isKickLeft(new Rectangle(470, 95, 10, 10)));
		assertFalse(player.isKickRight(new Rectangle(470, 95, 10, 10)));
		assertTrue(player.isKickRight(new Rectangle(520, 60, 10, 20)));
		// The foot is chosen by comparing x with the player's x: below 500 gives the left foot
		// (-1), and 500 or above gives the right (1).
		assertEquals(-1, player.getKickFoot(499.0f));
		assertEquals(1, player.getKickFoot(500.0f));

		player.vx = -1000.0f;
		// Motion is clamped to the screen: -1000 for 1 s stops at 0, and 2000 for 1 s stops at
		// 800.
		player.update(1.0f);
		assertEquals(0.0f, player.x, 0.0f);
		player.vx = 2000.0f;
		player.update(1.0f);
		assertEquals(800.0f, player.x, 0.0f);

		player.vx = 0.0f;
		// At x 800, 0.2 s after a left kick, the raised left leg is drawn 30 up, with side shorts.
		// A further 0.1 s brings back the resting leg and front shorts.
		player.kickLeft();
		player.update(0.2f);
		cRenderer kicking = mock(cRenderer.class);
		player.draw(kicking);
		verify(kicking).draw(regions.get("LegLeftUp"), 740.0f, 75.0f + 30.0f);
		verify(kicking).draw(regions.get("ShortsLeftBRA"), 746.0f, 180.0f);
		player.update(0.1f);
		cRenderer resting = mock(cRenderer.class);
		player.draw(resting);
		verify(resting).draw(regions.get("LegLeftDown"), 740.0f, 75.0f);
		verify(resting).draw(regions.get("ShortsFrontBRA"), 746.0f, 180.0f);
	}

	@Test
	public void scoreBarFactorFollowsTheHighestBallInsideTheBarAndCardsCount() {
		// With a 378-high bar, reset gives a factor of 1 and y 340 gives 3. A lower y of 200 keeps
		// 3, y 500 gives 4, and y 50 gives 1 again.
		when(regions.computeIfAbsent("BarScore", name -> mock(TextureAtlas.AtlasRegion.class)).getRegionHeight()).thenReturn(378);
		ScoreBar bar = new ScoreBar();
		bar.load();
		bar.ball = new Ball();
		bar.reset();
		assertEquals(1, bar.getScoreFactor());
		bar.ball.y = 340.0f;
		bar.update(0.0f);
		assertEquals(3, bar.getScoreFactor());
		bar.ball.y = 200.0f;
		bar.update(0.0f);
		assertEquals(3, bar.getScoreFactor());
		bar.ball.y = 500.0f;
		bar.update(0.0f);
		assertEquals(4, bar.getScoreFactor());
		bar.ball.y = 50.0f;
		bar.update(0.0f);
		assertEquals(1, bar.getScoreFactor());

		CardsBar cards = new CardsBar();
		// Cards count up from 0, and reset clears them.
		cards.incNumCards();
		cards.incNumCards();
		assertEquals(2, cards.getNumCards());
		cards.reset();
		assertEquals(0, cards.getNumCards());
	}
}
