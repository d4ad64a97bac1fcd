/*
 * Touch event that cGame obtains from a pool and fills with the type, pointer and virtual
 * position.
 */
package es.quamerel.joe2d.framework;

import com.badlogic.gdx.math.Vector2;

public class cInputEvent {
	public enum Type {
		EMPTY, DOWN, UP, DRAG, BACK
	}

	public Type type = Type.EMPTY;
	public Vector2 position = new Vector2();
	public int pointer = 0;
	public Vector2 localPosition = new Vector2();
}
