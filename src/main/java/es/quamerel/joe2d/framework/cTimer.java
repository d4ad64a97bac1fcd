/*
 * Countdown timer: update subtracts frame time only while time remains, so 0.1 with a 0.15 step
 * ends at -0.05, which counts as timed out.
 */
package es.quamerel.joe2d.framework;

public class cTimer {
	private float mSeconds = 0.0f;

	public void setTime(float seconds) {
		mSeconds = seconds;
	}

	public boolean isActive() {
		return mSeconds > 0.0f;
	}

	public boolean isTimeOut() {
		return mSeconds <= 0.0f;
	}

	public void update(float deltaTime) {
		if (mSeconds > 0.0f) {
			mSeconds -= deltaTime;
		}
	}

	public float getSeconds() {
		return mSeconds;
	}
}
