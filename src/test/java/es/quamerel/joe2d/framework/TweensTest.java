/*
 * Unit checks of the time-based helpers: a countdown timer, a linear interpolator, a cubic easing
 * spline and a transition layer. Each is driven only by explicit update deltas, and the assertions
 * trace their values step by step.
 */
package es.quamerel.joe2d.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.quamerel.joe2d.util.Easing;
import es.quamerel.joe2d.util.cLerp;

import org.junit.Test;

public class TweensTest {
	@Test
	public void timerCountsDownToATimeOut() {
		// A fresh timer reads as timed out. From 1.0 s it drops to 0.4 after the first 0.6 s step
		// and is still active, then to -0.2 and timed out. Once timed out it stops counting, so
		// the third step still leaves -0.2.
		cTimer timer = new cTimer();
		assertTrue(timer.isTimeOut());
		timer.setTime(1.0f);
		timer.update(0.6f);
		assertTrue(timer.isActive());
		timer.update(0.6f);
		assertTrue(timer.isTimeOut());
		timer.update(0.6f);
		assertEquals(-0.2f, timer.getSeconds(), 1e-4f);
	}

	@Test
	public void lerpTakesItsRangeAsADuration() {
		cLerp lerp = new cLerp();
		// init sets the duration, so 0.5 s of 2.0 gives 0.25. A step past the end clamps the value
		// to exactly 1 and sets hasFinished.
		lerp.init(2.0f);
		lerp.update(0.5f);
		assertEquals(0.25f, lerp.value, 1e-6f);
		assertFalse(lerp.hasFinished);
		lerp.update(2.0f);
		assertEquals(1.0f, lerp.value, 0.0f);
		assertTrue(lerp.hasFinished);
	}

	@Test
	public void splineIsTheIdentityOnTheDiagonalAndEndsAtZeroAndOne() {
		// Control points on the diagonal make the curve the identity, so 0.3 maps to exactly 0.3.
		// The ease-out curve keeps its ends at 0 and 1 but runs ahead of linear at the middle.
		assertEquals(0.3f, new Easing.Spline(0.25f, 0.25f, 0.75f, 0.75f).get(0.3f), 0.0f);
		Easing.Spline easeOut = new Easing.Spline(0.5f, 1.0f, 1.0f, 1.0f);
		assertEquals(0.0f, easeOut.get(0.0f), 1e-4f);
		assertEquals(1.0f, easeOut.get(1.0f), 1e-4f);
		assertTrue(easeOut.get(0.5f) > 0.5f);
	}

	@Test
	public void transitionGoesFromStopThroughRunToEnd() {
		cTransitionLayer layer = new cTransitionLayer();
		// The layer starts stopped, and an update before start leaves it stopped. After
		// start(0.5), it is still active at 0.3 s and has ended by 0.6 s. A new start from the end
		// state runs again.
		assertFalse(layer.isRunning() || layer.isEnd());
		layer.update(1.0f);
		assertFalse(layer.isRunning() || layer.isEnd());
		layer.start(0.5f);
		layer.update(0.3f);
		assertTrue(layer.isActive());
		layer.update(0.3f);
		assertTrue(layer.isEnd());
		assertFalse(layer.isActive());
		layer.start(0.5f);
		assertTrue(layer.isRunning());
	}
}
