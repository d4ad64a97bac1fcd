package es.quamerel.soccerkicks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gles_jni.StandInGL10;

import es.quamerel.joe2d.framework.cGame;
import es.quamerel.joe2d.framework.cScreen;
import es.quamerel.joe2d.framework.cScreenManager;
import es.quamerel.soccerkicks.files.Globals;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs MainActivity as Android does and does the host's part: an accelerometer, media for the
 * MediaPlayer, the GL thread's calls on an 800x480 surface, touches and tilts.
 */
public class AndroidHost {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final GL10 gl = StandInGL10.create();
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private final SensorManager sensorManager;
	private AndroidGraphics graphics = null;

	/**
	 * libGDX 0.9.9 has its desktop natives for x86 Linux only.
	 */
	private static void assumeNatives() {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("libGDX 0.9.9 has natives for x86 Linux only, not for " + arch,
				System.getProperty("os.name").startsWith("Linux") && arch.matches("amd64|x86_64|x86|i386"));
	}

	/**
	 * Builds the activity, which loads libGDX's natives, so the natives are checked first.
	 */
	public AndroidHost() {
		assumeNatives();
		controller = Robolectric.buildActivity(MainActivity.class);
		activity = controller.get();
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensorManager).addSensor(accelerometer);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Launches the activity, then hands libGDX its surface, which creates the game.
	 */
	public AndroidHost start() {
		controller.setup();
		idle();
		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 800, 480);
		return this;
	}

	/**
	 * The RelativeLayout that MainActivity sets as its content.
	 */
	public ViewGroup layout() {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * The game's current screen, which the game keeps to itself.
	 */
	public cScreen screen() {
		return (cScreen) field(field(activity.getApplicationListener(), cGame.class, "screenManager"), cScreenManager.class, "current");
	}

	/**
	 * A private field's value, for what the program keeps to itself.
	 */
	public static Object field(Object owner, Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Starts the game and goes as a player does through loading and the intro to team selection.
	 */
	public AndroidHost toTeamSelection() {
		start();
		framesUntil(() -> screen() == Globals.introScreen, 20);
		tap(400, 50);
		framesUntil(() -> screen() == Globals.stagesScreen, 5);
		return this;
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frame() {
		graphics.onDrawFrame(gl);
		idle();
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Draws frames until done holds, for at most the given seconds; tells whether it held.
	 */
	public boolean framesUntil(BooleanSupplier done, float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!done.getAsBoolean()) {
			if (System.nanoTime() > end) return false;
			frame();
		}
		return true;
	}

	public void frames(float seconds) {
		framesUntil(() -> false, seconds);
	}

	/**
	 * A touch down and up at a point of the 800x480 virtual screen (y up); libGDX hands both to the
	 * game in the next frame.
	 */
	public void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, 480 - y, 0);
			layout().getChildAt(0).dispatchTouchEvent(event);
			event.recycle();
		}
		frame();
	}

	public void tilt(float x, float y) {
		shadowOf(sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(System.nanoTime()).setValues(new float[] { x, y, 9.8f }).build());
	}
}
