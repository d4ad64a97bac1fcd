/*
 * Keeps the current hit count and the best count reached, and draws them as current/best,
 * right-aligned near the top-right corner.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import es.quamerel.joe2d.framework.cRenderer;

public class Score {
	
	public int current = 0;
	public int maxHits = 0;
	
	public void reset() {
		current = 0;
	}
	public void draw(cRenderer r) {
		Assets.fonPoints.drawMultiLine(r, String.format("%d/%d", 
				current, maxHits), 
				780, 470, 0, BitmapFont.HAlignment.RIGHT);
	}

	/**
	 * maxHits only rises and reset clears only current, so the best count survives between rounds.
	 */
	public void addScore(int score) {
		current += score;
		maxHits = Math.max(maxHits, current);
	}
}
