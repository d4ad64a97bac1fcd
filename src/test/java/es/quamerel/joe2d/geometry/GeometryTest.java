/*
 * Checks the cubic Bézier evaluator at its ends and middle, and the rectangle edge and containment
 * helpers, using libGDX vectors.
 */
package es.quamerel.joe2d.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class GeometryTest {
	@Test
	public void bezierStartsAtTheFirstPointAndEndsAtTheLast() {
		Vector2 p0 = new Vector2(0, 0), p1 = new Vector2(0, 10), p2 = new Vector2(10, 10), p3 = new Vector2(10, 0);
		Vector2 out = new Vector2();
		cBezierCubic2.eval(out, p0, p1, p2, p3, 0.0f);
		assertEquals(p0, out);
		cBezierCubic2.eval(out, p0, p1, p2, p3, 1.0f);
		assertEquals(p3, out);
		// At t 0.5 the cubic weights are 1/8, 3/8, 3/8 and 1/8. That gives x = (0 + 0 + 30 + 10) /
		// 8 = 5 and y = (0 + 30 + 30 + 0) / 8 = 7.5.
		cBezierCubic2.eval(out, p0, p1, p2, p3, 0.5f);
		assertEquals(new Vector2(5.0f, 7.5f), out);
	}

	@Test
	public void rectEdgesGrowUpwards() {
		// The arguments are x, y, width and height, with y growing upward. The top is 20 + 40 =
		// 60, so y 55 is inside and y 65 is above it.
		cRect2 rect = new cRect2(10, 20, 30, 40);
		assertEquals(10, rect.left(), 0);
		assertEquals(40, rect.right(), 0);
		assertEquals(20, rect.bottom(), 0);
		assertEquals(60, rect.top(), 0);
		assertTrue(cRect2.isPointInside(15, 55, rect));
		assertFalse(cRect2.contains(new Vector2(15, 65), rect));
	}
}
