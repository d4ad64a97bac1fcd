/*
 * Shows a vertical bar with an arrow marking the highest kick point the ball has reached inside
 * the bar, and turns that height into a score multiplier.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.joe2d.framework.cRenderer;
import es.quamerel.joe2d.game.cEntity2d;

public class ScoreBar extends cEntity2d {
	final float BAR_Y0 = 88;
	public Ball ball = null;
	
	private TextureRegion mTexBar = null;
	private TextureRegion mTexArrow = null;

	private float mArrowY = 0;
	
	public void load() {
		mTexBar = Assets.texAtlasGui.findRegion("BarScore");
		mTexArrow = Assets.texAtlasGui.findRegion("ArrowScore");
	}
	
	public void reset() {
		mArrowY = BAR_Y0;
	}
	
	/**
	 * The arrow only rises while the ball is inside the bar. It drops back to the bottom as soon
	 * as the ball falls below BAR_Y0, and it sticks to the top when the ball goes above. Needs
	 * ball set and load called first.
	 */
	public void update(float dt) {
		float ballY = ball.getKickPoint().y;
		if (ballY < BAR_Y0) {
			mArrowY = BAR_Y0;
		} else if (ballY > (BAR_Y0 + mTexBar.getRegionHeight())) {
			mArrowY = (BAR_Y0 + mTexBar.getRegionHeight());
		} else {
			mArrowY = Math.max(mArrowY, ballY);
		}
	}
	
	public void draw(cRenderer r) {
		r.draw(mTexBar, 8.5f, BAR_Y0);
		r.draw(mTexArrow, 0, mArrowY - 5);
	}
	
	/**
	 * Adds one factor per 126 units of arrow height above the bar's base, truncated: an arrow at
	 * 88 gives 1, 214 gives 2 and 300 gives 2.
	 */
	public int getScoreFactor() {
		return (int)(1.0f + (mArrowY - BAR_Y0) / 126.0f);
	}
}
