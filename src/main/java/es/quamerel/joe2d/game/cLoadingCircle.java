/*
 * Spinning loading indicator: a sprite cut from the texture's top-left width by height region,
 * rotated around its centre on each update.
 */
package es.quamerel.joe2d.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class cLoadingCircle extends Sprite {

	public void init(Texture texture, int width, int height,
			int rows, int cols) {
		this.setTexture(texture);
		this.setRegion(0, 0, width, height);
		this.setSize(width, height);
		this.setOrigin(width*0.5f, height*0.5f);
	}
	
	public void update(float delta){
		// Turns 500 degrees per second, e.g. a delta of 0.02 rotates by -10.
		this.rotate(-500*delta);
	}
	
	@Override
	public void draw(SpriteBatch batch){
		super.draw(batch);
	}

}
