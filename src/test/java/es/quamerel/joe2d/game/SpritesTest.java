/*
 * Checks sprite-level game objects: particles and explosions under the static explosion list,
 * animations cut from a texture sheet, the animation set, a loading spinner, a full-screen
 * background and a value counter that moves toward a target. Textures are mocks that report only a
 * pixel size, which is enough for the region arithmetic.
 */
package es.quamerel.joe2d.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;

public class SpritesTest {
	/**
	 * Returns a texture mock that reports only its width and height, so regions can be cut from it
	 * without a GL context.
	 */
	private static Texture texture(int width, int height) {
		Texture texture = mock(Texture.class);
		when(texture.getWidth()).thenReturn(width);
		when(texture.getHeight()).thenReturn(height);
		return texture;
	}

	@Test
	public void deadParticlesAndExplosionsAreDropped() {
		cParticle particle = new cParticle();
		particle.mIsAlive = true;
		// The 0.1 s lifetime is shorter than the 0.5 s step, so one update kills the particle
		// after moving it: x = 10 * 0.5 = 5 and vy = 4 * 0.5 = 2.
		particle.mLifeTime = 0.1f;
		particle.vx = 10.0f;
		particle.ay = 4.0f;
		cExplosion explosion = new cExplosion(0.0f, 0.0f);
		explosion.addParticle(particle);
		cExplosion.addExplosion(explosion);

		cExplosion.updateAll(0.5f);
		assertEquals(5.0f, particle.x, 1e-4f);
		assertEquals(2.0f, particle.vy, 1e-4f);
		assertFalse(particle.isAlive());
		// The explosion outlives its last particle by one update: it is still alive after the step
		// that kills the particle and dies on the next.
		assertTrue(explosion.isAlive());
		cExplosion.updateAll(0.5f);
		assertFalse(explosion.isAlive());
		// Updating again after the explosion has died must run without failing.
		cExplosion.updateAll(0.5f);
	}

	@Test
	public void animationPlaysTheSheetAndTheSetIgnoresIndexesOutOfRange() {
		// Two 64x64 frames sit side by side at 0.1 s each, so time 0.15 falls in the second frame,
		// at x 64.
		cAnimation walk = new cAnimation(texture(128, 64), 0, 0, 64, 64, 2, 1, 0.1f);
		assertEquals(0, walk.getKeyFrame(0.0f).getRegionX());
		assertEquals(64, walk.getKeyFrame(0.15f).getRegionX());
		cAnimation skipFirst = new cAnimation(texture(128, 64), 1, 0, 64, 64, 2, 1, 0.1f);
		assertEquals(64, skipFirst.getKeyFrame(0.15f).getRegionX());

		cAnimation jump = new cAnimation(texture(64, 64), 0, 0, 64, 64, 1, 1, 0.1f);
		cAnimationSet set = new cAnimationSet();
		set.addAnimation(walk);
		set.addAnimation(jump);
		// Index 1 selects jump. Indexes 2 and -1 are out of range for two animations and are
		// ignored, which leaves jump current.
		set.setAnimationIndex(1);
		set.setAnimationIndex(2);
		set.setAnimationIndex(-1);
		assertSame(jump, set.getCurrent());
	}

	@Test
	public void loadingCircleSpinsInPlaceAndBackgroundDrawsItsTexture() {
		Texture texture = texture(64, 64);
		cLoadingCircle circle = new cLoadingCircle();
		circle.init(texture, 64, 64, 1, 1);
		// 0.1 s of spin gives -50 degrees, a rate of -500 per second. The origin of 32 puts the
		// pivot at the centre of the 64-pixel frame.
		circle.update(0.1f);
		assertEquals(-50.0f, circle.getRotation(), 1e-3f);
		assertEquals(32.0f, circle.getOriginX(), 0.0f);

		cBackground background = new cBackground();
		background.setTexture(texture);
		SpriteBatch batch = mock(SpriteBatch.class);
		background.draw(batch);
		// The background goes to the batch as one vertex array of 20 floats, which is four corners
		// of five floats each.
		verify(batch).draw(eq(texture), any(float[].class), eq(0), eq(20));
	}

	@Test
	public void valueUpdaterReachesItsTargetAndStops() {
		cValueUpdater updater = new cValueUpdater();
		updater.setValue(10.0f);
		// A +5 increment on 10 moves at 5 units per second, so 0.4 s gives 12. The next 0.7 s
		// would reach 15.5 but stops at the target of 15 and ends the work.
		updater.addIncrement(5);
		updater.update(0.4f);
		assertEquals(12.0f, updater.getValue(), 1e-4f);
		assertTrue(updater.isWorking());
		updater.update(0.7f);
		assertEquals(15.0f, updater.getValue(), 1e-4f);
		assertFalse(updater.isWorking());

		// A negative increment counts down at the same rate: 15 - 2 = 13 after 0.4 s.
		updater.addIncrement(-5);
		updater.update(0.4f);
		assertEquals(13.0f, updater.getValue(), 1e-4f);
		assertTrue(updater.isWorking());
	}
}
