/*
 * Screen whose update and render do nothing and whose input always reports the event as unhandled.
 */
package es.quamerel.joe2d.framework;

public class cScreenTransition extends cScreen {
	cScreen mFirst = null;
	cScreen mNext = null;

	public cScreenTransition(cGame game) {
		super(game);
	}

	@Override
	public boolean input(cInputEvent _input) {
		return false;
	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void render(cRenderer r) {

	}
}
