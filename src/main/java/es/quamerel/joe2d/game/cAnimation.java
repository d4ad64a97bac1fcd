/*
 * Builds a frame animation from a sprite-sheet texture and plays it by summing elapsed time across
 * calls.
 */
package es.quamerel.joe2d.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class cAnimation {

	private Animation              mAnimation      = null;
    private float                  mTimeCount      = 0.0f;
    
	public cAnimation(Texture texture, int tsX, int tsY, int dsX, int dsY, int cols, int rows, float speed) {
		// Cells measure texture width/cols by height/rows, and frames are taken row by row from
		// row tsY and column tsX, e.g. cols 4, rows 2, tsX 1, tsY 0 gives 3*2 = 6 frames.
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / cols, texture.getHeight() / rows);
		TextureRegion[] frames = new TextureRegion[(cols - tsX) * (rows - tsY)];
		int index = 0;
		for (int i = tsY; i < rows; i++){
			for(int j = tsX; j < cols; j++){
				frames[index++] = tmp[i][j];
			}
		}
		mAnimation = new Animation(speed, frames);
	}
	
    public TextureRegion getKeyFrame(float deltaTime){
        mTimeCount += deltaTime;
		return mAnimation.getKeyFrame(mTimeCount);
    }

}
