/*
 * Rectangle with static hit-test helpers that delegate to contains, and edge accessors where
 * bottom is y and top is y + height, so y marks the lower edge.
 */
package es.quamerel.joe2d.geometry;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class cRect2 extends Rectangle {

	private static final long serialVersionUID = 1L;
	
	public static boolean isPointInside(float x, float y, cRect2 rect) {
		return rect.contains(x, y);
	}
	
	public static boolean contains(Vector2 pos, cRect2 rect) {
		return rect.contains(pos);
	}

	public cRect2() {
		
	}
	
	public cRect2(float x, float y, float w, float h) {
		super(x, y, w, h);
	}
	
	public float left() {
		return x;
	}
	
	public float right() {
		return x + width;
	}
	
	public float top() {
		return y + height;
	}
	
	public float bottom() {
		return y;
	}
}
