/*
 * Sprite used as a background; draw simply defers to Sprite.draw.
 */
package es.quamerel.joe2d.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class cBackground extends Sprite {
	
	@Override
	public void draw(SpriteBatch batch){
		super.draw(batch);
	}

}
