/*
 * Models the on-field kicker as a body built from atlas regions placed at fixed offsets around (x,
 * y), plus two foot boxes that other code tests against the ball. load fetches the regions for a
 * team code and then calls reset. Each frame, events turns Android tilt into vx, update moves and
 * clamps x and repositions the feet, and draw renders the parts. kickLeft or kickRight switches
 * the leg and shorts frames and starts a timer, and update restores the resting frames once that
 * timer times out.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import es.quamerel.joe2d.framework.cRenderer;
import es.quamerel.joe2d.framework.cTimer;
import es.quamerel.joe2d.game.cEntity2d;

public class Player extends cEntity2d {

	static final float HEAD_OFFSETX = -58;
	static final float HEAD_OFFSETY = 268;

	static final float TSHIRT_OFFSETX = -74;
	static final float TSHIRT_OFFSETY = 172;

	static final float ARMLEFT_OFFSETX = -109;
	static final float ARMLEFT_OFFSETY = 176;

	static final float ARMRIGHT_OFFSETX = 10;
	static final float ARMRIGHT_OFFSETY = 182;

	static final float SHORTS_OFFSETX = -54;
	static final float SHORTS_OFFSETY = 105;

	static final int LEG_NONE = 0;
	static final int LEG_DOWN = 0;
	static final int LEG_UP = 1;

	static final int LEG_LEFT = 1;
	static final int LEG_RIGHT = 2;

	/**
	 * Horizontal distance from x to each foot's outer edge: the left leg starts 60 left of x and
	 * the right leg ends 60 right of it.
	 */
	static final float LEG_OFFSET = 60;
	/**
	 * Upward shift of a raised leg while kicking; only the drawn leg moves, while the foot boxes
	 * stay at y.
	 */
	static final float KICK_OFFSET = 30;

	static final float KICK_TIME = 0.25f;
	static final float FOOT_WIDTH = 36;
	static final float FOOT_HEIGHT = 26;
	/**
	 * Distance from a foot box's outer edge to its kick point, which is half of FOOT_WIDTH, so
	 * each kick point sits at the centre of its box's top edge.
	 */
	static final float FOOT_OFFSET = 18;

	public static Ball _ball = null;

	private TextureRegion mTexHead = null;
	private TextureRegion mTexArmLeft = null;
	private TextureRegion mTexArmRight = null;
	private TextureRegion mTexTshirt = null;
	/**
	 * Indexed 0 for front, 1 for left kick and 2 for right kick, matching the values that kickLeft
	 * and kickRight set.
	 */
	private TextureRegion[] mTexShorts = new TextureRegion[3];
	private TextureRegion[] mTexLegLeft = new TextureRegion[2];
	private TextureRegion[] mTexLegRight = new TextureRegion[2];

	private int mIndexTexLegLeft = LEG_DOWN;
	private int mIndexTexLegRight = LEG_DOWN;
	private int mIndexTexShorts = 0;

	private Rectangle mBoundsFootLeft = new Rectangle();
	private Rectangle mBoundsFootRight = new Rectangle();

	private Vector2 mKickPointLeft = new Vector2();
	private Vector2 mKickPointRight = new Vector2();

	private float mFootLeftX = 0;
	private float mFootRightX = 0;

	private float mFootLeftDy = 0;
	private float mFootRightDy = 0;

	private cTimer mTimerKick = new cTimer();

	public class Info {
		String mCountry = null;
	}

	/**
	 * Must run before draw, because draw dereferences every region fetched here; the foot box
	 * sizes set here are kept, since reset and update only move the boxes.
	 */
	public void load(String teamCode) {
		mTexHead = Assets.texAtlasPlayer.findRegion("Head");
		mTexArmLeft = Assets.texAtlasPlayer.findRegion("ArmLeft");
		mTexArmRight = Assets.texAtlasPlayer.findRegion("ArmRight");
		mTexTshirt = Assets.texAtlasPlayer.findRegion("Tshirt" + teamCode + "1");

		mTexShorts[0] = Assets.texAtlasPlayer.findRegion("ShortsFront"
				+ teamCode);
		mTexShorts[1] = Assets.texAtlasPlayer
				.findRegion("ShortsLeft" + teamCode);
		mTexShorts[2] = Assets.texAtlasPlayer.findRegion("ShortsRight"
				+ teamCode);

		mTexLegLeft[LEG_UP] = Assets.texAtlasPlayer.findRegion("LegLeftUp");
		mTexLegLeft[LEG_DOWN] = Assets.texAtlasPlayer.findRegion("LegLeftDown");
		mTexLegRight[LEG_UP] = Assets.texAtlasPlayer.findRegion("LegRightUp");
		mTexLegRight[LEG_DOWN] = Assets.texAtlasPlayer
				.findRegion("LegRightDown");

		mBoundsFootLeft.setSize(FOOT_WIDTH, FOOT_HEIGHT);
		mBoundsFootRight.setSize(FOOT_WIDTH, FOOT_HEIGHT);

		reset();
	}

	public void reset() {

		mIndexTexShorts = 0;
		mIndexTexLegLeft = LEG_DOWN;
		mIndexTexLegRight = LEG_DOWN;

		// Places the player at (400, 75) and positions the feet the same way update does, so the
		// foot boxes and kick points are valid before the first update. With x = 400 the left box
		// spans 340..376 and the right box 424..460, and the kick points are (358, 101) and (442,
		// 101).
		x = 400f;
		y = 75f;

		mFootLeftX = x - LEG_OFFSET;
		mFootRightX = x + LEG_OFFSET;

		mKickPointLeft.set(mFootLeftX + FOOT_OFFSET, y + FOOT_HEIGHT);
		mKickPointRight.set(mFootRightX - FOOT_OFFSET, y + FOOT_HEIGHT);

		mBoundsFootLeft.setPosition(mKickPointLeft.x - FOOT_OFFSET, y);
		mBoundsFootRight.setPosition(mKickPointRight.x - FOOT_OFFSET, y);
	}

	public void events() {
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			float acclY = Gdx.input.getAccelerometerY();

			// Squaring the tilt while keeping its sign gives finer control near level: a tilt of 1
			// gives 100, 3 gives 900 and -2 gives -400 pixels per second.
			vx = Math.abs(acclY) * acclY * 100;

			// Tilts beyond 2 in either direction start the crowd sound, unless it is already
			// playing, so it is not restarted every frame.
			if (Math.abs(acclY) > 2.0f) {
				if (!Assets.musPeopleHight.isPlaying()) {
					Assets.musPeopleHight.setVolume(0.6f);
					Assets.musPeopleHight.play();
				}
			}
		} else if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
		}
	}

	public void update(float dt) {
		x += vx * dt;
		// Clamps x to the screen width, so the player's centre never leaves the screen, though its
		// outer parts may.
		if (x < 0)
			x = 0;
		else if (x > Globals.SCREEN_WIDTH)
			x = Globals.SCREEN_WIDTH;

		mTimerKick.update(dt);
		// When the kick timer reports its timeout, the resting frames and leg heights are
		// restored, ending the pose set by kickLeft or kickRight.
		if (mTimerKick.isTimeOut()) {
			mIndexTexShorts = 0;
			mIndexTexLegLeft = LEG_DOWN;
			mIndexTexLegRight = LEG_DOWN;
			mFootLeftDy = 0f;
			mFootRightDy = 0f;
		}

		// The feet follow x every frame, so isKickLeft and isKickRight test against the current
		// position.
		mFootLeftX = x - LEG_OFFSET;
		mFootRightX = x + LEG_OFFSET;

		mKickPointLeft.set(mFootLeftX + FOOT_OFFSET, y + FOOT_HEIGHT);
		mKickPointRight.set(mFootRightX - FOOT_OFFSET, y + FOOT_HEIGHT);

		mBoundsFootLeft.setPosition(mKickPointLeft.x - FOOT_OFFSET, y);
		mBoundsFootRight.setPosition(mKickPointRight.x - FOOT_OFFSET, y);
	}

	public void draw(cRenderer r) {
		r.draw(mTexHead, x + HEAD_OFFSETX, y + HEAD_OFFSETY);
		r.draw(mTexArmLeft, x + ARMLEFT_OFFSETX, y + ARMLEFT_OFFSETY);
		r.draw(mTexArmRight, x + ARMRIGHT_OFFSETX, y + ARMRIGHT_OFFSETY);
		r.draw(mTexLegLeft[mIndexTexLegLeft], mFootLeftX, y + mFootLeftDy);
		// The right leg is anchored by its right edge at mFootRightX, mirroring the left leg,
		// which is anchored by its left edge at mFootLeftX.
		r.draw(mTexLegRight[mIndexTexLegRight], mFootRightX
				- mTexLegRight[mIndexTexLegRight].getRegionWidth(), y
				+ mFootRightDy);
		r.draw(mTexShorts[mIndexTexShorts], x + SHORTS_OFFSETX, y
				+ SHORTS_OFFSETY);
		r.draw(mTexTshirt, x + TSHIRT_OFFSETX, y + TSHIRT_OFFSETY);
	}

	public boolean isKickLeft(Rectangle bounds) {
		return mBoundsFootLeft.overlaps(bounds);
	}

	public boolean isKickRight(Rectangle bounds) {
		return mBoundsFootRight.overlaps(bounds);
	}

	/**
	 * Returns the live vector, which update overwrites each frame, so a caller that keeps it sees
	 * it move.
	 */
	public Vector2 getKickPointLeft() {
		return mKickPointLeft;
	}

	public Vector2 getKickPointRight() {
		return mKickPointRight;
	}

	public void kickLeft() {
		mIndexTexShorts = 1;
		mIndexTexLegLeft = LEG_UP;
		mFootLeftDy = KICK_OFFSET;
		mTimerKick.setTime(KICK_TIME);
	}

	public void kickRight() {
		mIndexTexShorts = 2;
		mIndexTexLegRight = LEG_UP;
		mFootRightDy = KICK_OFFSET;
		mTimerKick.setTime(KICK_TIME);
	}

	public float getKickY() {
		return y + FOOT_HEIGHT;
	}

	/**
	 * Chooses a foot by which side of the player's centre x lies on: -1 for left, and 1 for right
	 * or when x equals this.x.
	 */
	public int getKickFoot(float x) {
		return (x < this.x) ? -1 : 1;
	}
}
