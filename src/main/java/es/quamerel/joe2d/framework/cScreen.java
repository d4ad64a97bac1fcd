/*
 * Base class for a game screen: subclasses supply update and render, and cScreenManager passes
 * lifecycle, resize and input calls to the current screen.
 */
package es.quamerel.joe2d.framework;

import es.quamerel.joe2d.game.Message;

public abstract class cScreen {
	protected final cGame game;
	protected cTransitionLayer mTransition = new cTransitionLayer();

	public cScreen(cGame game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void render(cRenderer r);

	/**
	 * Returning false marks the event as unhandled, and cGame passes that result back to libGDX.
	 */
	public boolean input(final cInputEvent _event) {
		return false;
	}

	public void resize(float screenWidth, float screenHeight) {
	}

	public void show() {
	}

	public void hide() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}

	public void handleMessage(Message _msg) {
	}

	public void beginDraw() {
	}

	public void endDraw() {
	}
}
