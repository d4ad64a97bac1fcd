/*
 * Holds at most one current screen and forwards each call to it; while no screen is set, every
 * call does nothing and input reports the event as unhandled.
 */
package es.quamerel.joe2d.framework;

public class cScreenManager {
	public cScreenManager() {
	}

	public void dispose() {
		if (current != null) {
			current.hide();
		}
	}

	public void resize(int width, int height) {
		if (current != null) {
			current.resize(width, height);
		}
	}

	public void pause() {
		if (current != null) {
			current.pause();
		}
	}

	public void resume() {
		if (current != null) {
			current.resume();
		}
	}

	public boolean input(final cInputEvent _input) {
		boolean handled = false;
		if (current != null) {
			handled = current.input(_input);
		}
		return handled;
	}

	public void update(float dt) {
		if (current != null) {
			current.update(dt);
		}
	}

	public void render(cRenderer r) {
		if (current != null) {
			current.render(r);
		}
	}

	/**
	 * The old screen is hidden before the switch and the new one shown after, so each screen sees
	 * hide and show in that order.
	 */
	public void changeScreen(cScreen screen) {
		if (current != null) {
			current.hide();
		}
		current = screen;
		if (current != null) {
			current.show();
		}
	}

	private cScreen current = null;
}
