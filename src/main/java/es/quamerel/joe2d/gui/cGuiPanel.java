/*
 * Nine-slice panel with an open/close animation. The atlas init loads nine regions and sizes the
 * centre so 64-pixel borders fit around it, and draw lays them out row by row. open and close
 * restart a cLerp from the current mValue, and update advances the matching phase each frame,
 * easing mValue until the lerp finishes and the state becomes OPEN or CLOSE.
 */
package es.quamerel.joe2d.gui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import es.quamerel.joe2d.util.Easing;
import es.quamerel.joe2d.util.cLerp;

public class cGuiPanel extends cGuiElement {
	public static enum State {
		CLOSE,
		OPENNING,
		OPEN,
		CLOSSING;
	}
	
	public float width = 0.0f, height = 0.0f;
	
	protected cLerp mLerp = new cLerp();
	/**
	 * mValue is mStart plus mRange times the curve's output, so an output above 1 carries the
	 * value past its target.
	 */
	protected Easing.Spline mEasingIn = new Easing.Spline(0.3f, 1.3f, 0.5f, 1.0f);
	protected Easing.Spline mEasingOut = new Easing.Spline(0.5f, 0.0f, 0.3f, -0.3f);
	protected float mStart = 0;
	protected float mTarget = 0;
	protected float mRange = 0;
	protected float mValue = 0;
	protected State mState = State.CLOSE;
	
	private TextureRegion mTexTL = null;
	private TextureRegion mTexTR = null;
	private TextureRegion mTexBL = null;
	private TextureRegion mTexBR = null;
	
	private TextureRegion mTexL = null;
	private TextureRegion mTexT = null;
	private TextureRegion mTexB = null;
	private TextureRegion mTexR = null;
	private TextureRegion mTexC = null;
	
	private Rectangle mRectCenter = new Rectangle();
	
	public cGuiPanel() {
		super();
	}
	
	/**
	 * Sets only the size; it loads no regions and leaves mRectCenter as it was.
	 */
	public void init(final float width, final float height) {
		this.width = width;
		this.height = height;
	}
	
	public void init(final TextureAtlas texAtlas, final float width, final float height) {
		mTexTL = texAtlas.findRegion("box_topleft");
		mTexTR = texAtlas.findRegion("box_topright");
		mTexBL = texAtlas.findRegion("box_bottomleft");
		mTexBR = texAtlas.findRegion("box_bottomright");
		
		mTexL = texAtlas.findRegion("box_left");
		mTexT = texAtlas.findRegion("box_top");
		mTexR = texAtlas.findRegion("box_right");
		mTexB = texAtlas.findRegion("box_bottom");
		
		mTexC = texAtlas.findRegion("box_center");
		
		// Takes a 64-pixel border off each side: a 300x200 panel gets a 172x72 centre.
		mRectCenter.width = width - (64 * 2);
		mRectCenter.height = height - (64 * 2);
		
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Only the two moving states do any work; OPEN and CLOSE stay idle.
	 */
	public void update(final float dt) {
		switch (mState) {
			case OPENNING:
				openning(dt);
			break;
			
			case CLOSSING:
				clossing(dt);
			break;
			
			default:
			break;
		}
	}
	
	/**
	 * Rows go upward from y, at y, y+64 and y+64 plus the centre height, so the total height is
	 * 128 plus the centre.
	 */
	public void draw(final SpriteBatch batch) {
		float yy = y;
		float inc = 64;
		
		// Bottom
		batch.draw(mTexBL, x, yy, 64, 64);
		batch.draw(mTexB, x + inc, yy, mRectCenter.width, 64);
		batch.draw(mTexBR, x + inc + mRectCenter.width, yy, 64, 64);
		
		yy += 64;
		
		// Center
		batch.draw(mTexL, x, yy, 64, mRectCenter.height);
		batch.draw(mTexC, x + inc, yy, mRectCenter.width, mRectCenter.height);
		batch.draw(mTexR, x + inc + mRectCenter.width, yy, 64, mRectCenter.height);
		
		yy += mRectCenter.height;
		
		// Top
		batch.draw(mTexTL, x, yy, 64, 64);
		batch.draw(mTexT, x + inc, yy, mRectCenter.width, 64);
		batch.draw(mTexTR, x + inc + mRectCenter.width, yy, 64, 64);
	}
	
	public boolean isClose() {
		return mState == State.CLOSE;
	}
	
	public boolean isOpen() {
		return mState == State.OPEN;
	}
	
	/**
	 * True while opening, open or closing.
	 */
	public boolean isShow() {
		return mState != State.CLOSE;
	}
	
	/**
	 * The range is measured from the current mValue, so closing starts where opening left it.
	 * Calling open restarts the lerp.
	 */
	public void open(final float target, final float time) {
		mLerp.init(time);
		mStart = mValue;
		mTarget = target;
		mRange = mTarget - mStart;
		mState = State.OPENNING;
	}
	
	/**
	 * Mirrors open with the out curve: closing to 0 after an open stopped at mValue 40 gives start
	 * 40 and range -40.
	 */
	public void close(final float target, final float time) {
		mLerp.init(time);
		mStart = mValue;
		mTarget = target;
		mRange = mTarget - mStart;
		mState = State.CLOSSING;
	}
	
	private void openning(final float dt) {
		if (mState == State.OPENNING) {
			mLerp.update(dt);
			// The lerp advances before sampling, so the frame that finishes it also writes the end
			// value.
			mValue = mStart + (mRange * mEasingIn.get(mLerp.value));
			
			if (mLerp.hasFinished) {
				mState = State.OPEN;
			}
		}
	}
	
	private void clossing(final float dt) {
		if (mState == State.CLOSSING) {
			mLerp.update(dt);
			mValue = mStart + (mRange * mEasingOut.get(mLerp.value));
			
			if (mLerp.hasFinished) {
				mState = State.CLOSE;
			}
		}
	}
}
