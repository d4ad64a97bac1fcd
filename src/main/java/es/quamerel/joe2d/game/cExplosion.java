/*
 * Groups particles into explosions and keeps a static list of them. updateAll advances each
 * explosion, which advances and prunes its particles, and drops explosions whose particle list has
 * emptied; drawAll draws those still alive.
 */
package es.quamerel.joe2d.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class cExplosion {

	private static List<cExplosion> explosions = new ArrayList<cExplosion>();

	public static void addExplosion(cExplosion e) {
		explosions.add(e);
	}

	/**
	 * An explosion with no particles is removed on its first updateAll, so particles must be added
	 * before that call.
	 */
	public static void updateAll(float delta) {
		for (Iterator<cExplosion> it = explosions.iterator(); it.hasNext();){
			cExplosion explosion =  it.next(); 
			if (explosion.isAlive()) {
				explosion.update(delta);
			} else {
				it.remove();
			}
		}
	}
	
	public static void drawAll(SpriteBatch batch) {
		for (cExplosion explosion : explosions) {
			if (explosion.isAlive()) {
				explosion.draw(batch);
			} 
		}
	}
	
	protected List<cParticle> mParticles = new ArrayList<cParticle>(50);

	public float x, y;

	public cExplosion(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void update(float deltaTime) {

		// A particle that dies during this update stays listed until the next update removes it,
		// keeping the explosion alive one more frame.
		for (Iterator<cParticle> it = mParticles.iterator(); it.hasNext();){
			cParticle particle = it.next();
			if (particle.isAlive()) particle.update(deltaTime);
			else it.remove();
		}
	}

	public void draw(SpriteBatch batch) {
		for (cParticle particle : mParticles) {
			if (particle.isAlive()) particle.draw(batch);
		}
	}

	public void setPosition(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void addParticle(cParticle particle) {
		mParticles.add(particle);
	}

	public boolean isAlive() {
		return mParticles.size() > 0;
	}

}
