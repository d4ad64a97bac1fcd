/*
 * Full-screen fade layer: a solid black or white sprite drawn with an alpha taken from an easing
 * curve over the interpolated value that cLerp provides. start sets the duration and moves the
 * state to RUN. update advances the interpolation only in RUN and switches to END once cLerp
 * reports that it has finished.
 */
package es.quamerel.joe2d.framework;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.joe2d.util.Easing;
import es.quamerel.joe2d.util.cLerp;

public class cTransitionLayer extends cLerp {
	enum State {
		STOP, RUN, END
	}

	public State state = State.STOP;
	private Sprite mSprite = new Sprite();
	protected cLerp mLerp = new cLerp();
	protected Easing.Spline mEasingIn = new Easing.Spline(0.5f, 1.0f, 1.0f, 1.0f);

	static Pixmap mPixmap = null;

	static TextureRegion textureBlack = null;
	static TextureRegion textureWhite = null;

	public cTransitionLayer() {
	}

	/**
	 * Builds the shared 32x32 solid textures once, and needs a GL context; it must run before
	 * initBlack or initWhite, which would otherwise set a null region.
	 */
	public static void init() {
		if (textureBlack == null) {
			Pixmap pixmap = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
			pixmap.setColor(0.0f, 0.0f, 0.0f, 1.0f);
			pixmap.fill();
			textureBlack = new TextureRegion(new Texture(pixmap));
			pixmap.dispose();
		}

		if (textureWhite == null) {
			Pixmap pixmap = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
			pixmap.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			pixmap.fill();
			textureWhite = new TextureRegion(new Texture(pixmap));
			pixmap.dispose();
		}
	}

	public void initBlack() {
		// Sizes the sprite to the virtual screen, so it must run after cGame.setup.
		init(textureBlack, cGame.screenWidth, cGame.screenHeight);
	}

	public void initWhite() {
		init(textureWhite, cGame.screenWidth, cGame.screenHeight);
	}

	public void init(TextureRegion texRegion, float width, float height) {
		mSprite.setRegion(texRegion);
		mSprite.setSize(width, height);
	}

	public void update(float deltaTime) {
		if (state == State.RUN) {
			super.update(deltaTime);
			if (hasFinished) {
				state = State.END;
			}
		}
	}

	public void draw(SpriteBatch renderer) {
		// The eased value multiplies the sprite's alpha, which produces the fade.
		mSprite.draw(renderer, mEasingIn.get(value));
	}

	public void start(float time) {
		super.init(time);
		state = State.RUN;
	}

	public boolean isRunning() {
		return state == State.RUN;
	}

	public boolean isEnd() {
		return state == State.END;
	}

	public boolean isActive() {
		return isRunning();
	}
}
