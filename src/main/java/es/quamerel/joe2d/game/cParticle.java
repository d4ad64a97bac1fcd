/*
 * Moving sprite that dies once its lifetime drops below zero. It starts dead, so update and draw
 * do nothing until mIsAlive is set.
 */
package es.quamerel.joe2d.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class cParticle extends cEntity2d {

	protected float  mLifeTime = 0.0f;
	protected boolean     mIsAlive      = false;
	protected Sprite      mSprite       = new Sprite();
	
	public void update(float deltaTime){
		if (mIsAlive){
			// Position advances with the old velocity before acceleration changes it.
			x+=vx*deltaTime;
			y+=vy*deltaTime;
			vx += ax * deltaTime;
			vy += ay * deltaTime;
			mSprite.setPosition(x, y);
			mLifeTime -= deltaTime;
			if (mLifeTime < 0.0f){
				mIsAlive = false;
			}
		}
	}

	public void draw(SpriteBatch batch){		
		if (mIsAlive){
			mSprite.draw(batch);
		}
	}
	
	public boolean isAlive(){
		return mIsAlive;
	}
}
