package es.quamerel.joe2d.game;

/**
 * Base of every moving thing: position, velocity and acceleration in virtual screen units.
 */
public class cEntity2d {
	public float x, y;
	public float vx, vy;
	public float ax, ay;

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
