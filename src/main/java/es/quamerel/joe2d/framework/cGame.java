/*
 * Runs the libGDX application: it owns the shared camera, sprite batch and shape renderer, and
 * forwards lifecycle calls, frames and touch input to whichever screen the cScreenManager holds.
 * setup fixes the virtual screen size in static fields, and it uses the camera and renderer that
 * create builds, so it can only run after create, for example from init. resize letterboxes the
 * virtual screen into the window and stores the result in viewportRect. The touch handlers then
 * use viewportRect to turn window pixels into virtual coordinates before they hand each event to
 * the current screen.
 */
package es.quamerel.joe2d.framework;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Pools;

import es.quamerel.joe2d.game.MessageDispatcher;
import es.quamerel.joe2d.game.iMessageListener;
import es.quamerel.joe2d.platform.IAdverts;
import es.quamerel.joe2d.platform.IPlatform;

public abstract class cGame implements ApplicationListener, InputProcessor {
	public static class TouchInfo {
		public static int TOUCH_NONE = 0;
		public static int TOUCH_DOWN = 1;
		public static int TOUCH_UP = 2;
		public static int TOUCH_DRAG = 3;

		public boolean touched = false;
		public int type = TOUCH_NONE;
		public float touchX = 0.0f;
		public float touchY = 0.0f;
		public int pointer = 0;
	}

	/**
	 * Touches with a pointer index at or above this value are dropped, and the touch handlers then
	 * return false.
	 */
	public static int MAX_TOUCHS = 10;

	/**
	 * Virtual screen size, set by setup; the camera, fonts, letterboxing and transition layers all
	 * measure in these units, and they stay 0 until setup runs.
	 */
	public static float screenWidth = 0.0f;
	public static float screenHeight = 0.0f;
	public static float screenAspectRatio = 0.0f;
	/**
	 * Letterboxed viewport in window pixels, written by resize and read by every unproject call
	 * that maps window coordinates into the camera.
	 */
	public static Rectangle viewportRect = new Rectangle();

	/**
	 * Shared scratch vectors: each touch event and unproject call overwrites touchCoord and
	 * mouseMoved overwrites mouseCoord, so read them before the next event.
	 */
	public static Vector3 touchCoord = new Vector3();
	public static Vector3 mouseCoord = new Vector3();

	public static cRenderer renderer = null;
	public static ShapeRenderer shapeRenderer = null;

	public static OrthographicCamera camera = null;
	/**
	 * Only the red, green and blue parts are used; render always clears with alpha 1.
	 */
	public static Color clearColor = Color.WHITE;

	private cScreenManager screenManager = new cScreenManager();

	private final IPlatform platform;

	public static BitmapFont newFont(final String filename, final int size, final Color color) {
		// Generate the font at the real screen resolution and scale it back to virtual units
		float fonScale = Gdx.graphics.getWidth() * 1.0f / screenWidth;
		if (fonScale < 1.0f) {
			fonScale = 1.0f;
		}
		final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(filename));
		final BitmapFont bitmapFont = generator.generateFont((int) (size * fonScale));
		bitmapFont.setScale(1.0f / fonScale);
		bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bitmapFont.setColor(color);
		// The generator is only needed to rasterize, and the returned font belongs to the caller.
		generator.dispose();
		return bitmapFont;
	}

	public static BitmapFont newBitmapFont(String filename, int size, Color color) {
		float fonScale = Gdx.graphics.getWidth() * 1.0f / screenWidth;
		if (fonScale < 1.0f) {
			fonScale = 1.0f;
		}
		BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal(filename), false);
		bitmapFont.setScale(size / fonScale);
		bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bitmapFont.setColor(color);
		return bitmapFont;
	}

	public static float getDeltaTime() {
		return Gdx.graphics.getDeltaTime();
	}

	/**
	 * Converts window pixel coordinates into virtual camera coordinates through the letterboxed
	 * viewport, and leaves the result in touchCoord instead of returning it.
	 */
	public static void unproject(int x, int y) {
		touchCoord.x = x;
		touchCoord.y = y;
		camera.unproject(touchCoord, viewportRect.x, viewportRect.y, viewportRect.width, viewportRect.height);
	}

	public cGame(IPlatform _minigiltPlatform) {
		platform = _minigiltPlatform;
	}

	public abstract void initGlobals();

	public abstract void disposeGlobals();

	public abstract void init();

	@Override
	public void create() {
		// The camera and batches are built before initGlobals and init, so those hooks can rely on
		// them.
		camera = new OrthographicCamera();
		renderer = new cRenderer();
		shapeRenderer = new ShapeRenderer();
		Gdx.input.setInputProcessor(this);
		initGlobals();
		init();
	}

	@Override
	public void resize(int width, int height) {
		// Fit the virtual screen into the window keeping its aspect ratio (letterboxing)
		float realWidth = width;
		float realHeight = height;
		float viewportWidth = 0;
		float viewportHeight = 0;
		float viewportX = 0;
		float viewportY = 0;
		// Example: a 480x800 virtual screen (0.6) in a 1080x1920 window (0.5625) takes the
		// narrower branch, scale 2.25, viewport 1080x1800 with bars of 60 at top and bottom; a
		// 1920x1080 window takes the wider branch, scale 1.35, viewport 648x1080 at x 636.
		float aspectRatio = realWidth / realHeight;
		float scale = 1.0f;
		if (aspectRatio > screenAspectRatio) {
			scale = realHeight / screenHeight;
			viewportX = (realWidth - screenWidth * scale) / 2;
		} else if (aspectRatio < screenAspectRatio) {
			scale = realWidth / screenWidth;
			viewportY = (realHeight - screenHeight * scale) / 2;
		} else {
			scale = realWidth / screenWidth;
		}
		viewportWidth = screenWidth * scale;
		viewportHeight = screenHeight * scale;
		viewportRect.set(viewportX, viewportY, viewportWidth, viewportHeight);
		// The GL viewport and the screen receive truncated integers, while viewportRect keeps the
		// float values used for unprojecting.
		Gdx.gl.glViewport((int) viewportX, (int) viewportY, (int) viewportWidth, (int) viewportHeight);
		screenManager.resize((int) viewportWidth, (int) viewportHeight);
	}

	@Override
	public void render() {
		// Messages are dispatched and the screen updated before the frame is cleared and drawn, so
		// render sees this frame's state; the screen draws inside begin and end of the shared
		// batch.
		MessageDispatcher.update();
		screenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		renderer.begin();

		screenManager.render(renderer);
		renderer.end();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Subclass globals are released first, while the batches are still valid.
		disposeGlobals();
		renderer.dispose();
		shapeRenderer.dispose();
	}

	/**
	 * The previous screen is hidden before the new one is shown; passing null leaves no screen
	 * active.
	 */
	public void setScreen(final cScreen screen) {
		screenManager.changeScreen(screen);
	}

	public void setup(final int screen_width, final int screen_height) {
		cGame.screenWidth = screen_width;
		cGame.screenHeight = screen_height;
		// Example: 480x800 gives 0.6; the float cast avoids integer division, which would give 0.
		cGame.screenAspectRatio = (float) screen_width / screen_height;
		// With the y-down flag false, y grows upward from the bottom-left corner of the virtual
		// screen.
		cGame.camera.setToOrtho(false, cGame.screenWidth, cGame.screenHeight);

		// The batch takes a copy of the matrix, so later camera changes need this call again.
		cGame.renderer.setProjectionMatrix(cGame.camera.combined);
	}

	public void addMessageListener(iMessageListener _listener) {
		MessageDispatcher.addListener(_listener);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// The pooled event goes back to the pool as soon as the screen returns, so screens must
		// copy anything they keep from it; the screen's result tells libGDX whether the touch was
		// consumed.
		if (pointer < MAX_TOUCHS) {
			touchCoord.x = x;
			touchCoord.y = y;
			camera.unproject(touchCoord, viewportRect.x, viewportRect.y, viewportRect.width, viewportRect.height);
			cInputEvent input = Pools.obtain(cInputEvent.class);
			input.position.set(touchCoord.x, touchCoord.y);
			input.type = cInputEvent.Type.DOWN;
			input.pointer = pointer;

			boolean handled = screenManager.input(input);
			Pools.free(input);
			return handled;
		}

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Same flow as touchDown, with an UP event.
		if (pointer < MAX_TOUCHS) {
			touchCoord.x = x;
			touchCoord.y = y;
			camera.unproject(touchCoord, viewportRect.x, viewportRect.y, viewportRect.width, viewportRect.height);
			cInputEvent input = Pools.obtain(cInputEvent.class);
			input.position.set(touchCoord.x, touchCoord.y);
			input.type = cInputEvent.Type.UP;
			input.pointer = pointer;

			boolean handled = screenManager.input(input);
			Pools.free(input);
			return handled;
		}

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// Same flow as touchDown, with a DRAG event and no button.
		if (pointer < MAX_TOUCHS) {
			touchCoord.x = x;
			touchCoord.y = y;
			camera.unproject(touchCoord, viewportRect.x, viewportRect.y, viewportRect.width, viewportRect.height);
			cInputEvent input = Pools.obtain(cInputEvent.class);
			input.position.set(touchCoord.x, touchCoord.y);
			input.type = cInputEvent.Type.DRAG;
			input.pointer = pointer;

			boolean handled = screenManager.input(input);
			Pools.free(input);
			return handled;
		}
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		// Only records the unprojected pointer position and always reports the move as handled.
		mouseCoord.x = x;
		mouseCoord.y = y;
		camera.unproject(mouseCoord, viewportRect.x, viewportRect.y, viewportRect.width, viewportRect.height);
		return true;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	public void showBanner(boolean _show) {
		// Does nothing when there is no platform or no adverts service; showBannerFull and
		// showInterstitial use the same guard.
		if (platform != null) {
			IAdverts adverts = platform.getAdverts();
			if (adverts != null) {
				adverts.showBanner(_show);
			}
		}
	}

	public void showBannerFull(boolean _show) {
		if (platform != null) {
			IAdverts adverts = platform.getAdverts();
			if (adverts != null) {
				adverts.showBannerFull(_show);
			}
		}
	}

	public void showInterstitial(boolean _show) {
		if (platform != null) {
			IAdverts adverts = platform.getAdverts();
			if (adverts != null) {
				adverts.showInterstitial(_show);
			}
		}
	}
}
