/*
 * The ball entity moves under its own gravity, sends a PlayEnd message when it leaves the field
 * and takes kicks from the player. reset puts it at the start point and sets gravity, and load
 * takes its texture and bounds size. update integrates the motion and keeps the bounds rectangle
 * on the ball's current position, which getBounds returns.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import es.quamerel.joe2d.framework.cRenderer;
import es.quamerel.joe2d.game.MessageDispatcher;
import es.quamerel.joe2d.game.cEntity2d;

public class Ball extends cEntity2d
{
	static final float X0 = 410.0f;
	static final float Y0 = 400.0f;
	static final float WIDTH = 80.0f;
	static final float HEIGHT = 80.0f;
	static final float VY_KICK = 350.0f;
	static final float JUMP_BOTTOM = 380.0f;
	static final float JUMP_TOPH = 130.0f;
	static final float JUMP_TOPL = 130.0f;
	static final float JUMP_VEL = -350.0f;
	static final float JUMP_ACC = 620.0f;

	public TextureRegion mTexture = null;
	public Sound sndKick = null;

	public float jumpTop = JUMP_TOPH;
	public int hits = 0;

	private Rectangle mBounds = new Rectangle();
	private Vector2 mKickPoint = new Vector2();
	
	public Ball()
	{
		super();
	}

	public void load()
	{
		mTexture = Assets.texAtlasPlayer.findRegion("BrazucaBall");
		mBounds.setSize(WIDTH,HEIGHT);
	}

	public void reset()
	{
		x = X0;
		y = Y0;
		vx = 0.0f;
		vy = 0.0f;
		ax = 0.0f;
		// A downward acceleration of 600 units per second squared, applied by update.
		ay = -600.0f;			
	}

	public void events()
	{
	}

	public void update(float dt)
	{
		vy += ay * dt;
		x += vx * dt;
		// vy is already updated when y moves, and the half-acceleration term is added as well;
		// from rest with dt 0.1, vy becomes -60 and y drops 6 + 3 = 9.
		y += vy * dt + 0.5f * ay * (dt * dt);
		
		// The ball is out of play when it is fully past the left edge, past the right edge of the
		// 800-wide screen, or below height 60; the message is dispatched on every update while
		// this holds.
		if(x + mBounds.width < 0.0f || x > Globals.SCREEN_WIDTH || y < 60.0f)
		{
			MessageDispatcher.dispatch(Globals.Messages.PlayEnd.obtain(),this,0.0f);
		}
		
		mBounds.setPosition(x,y);
	}

	public void draw(cRenderer r)
	{
		r.draw(mTexture,x,y,WIDTH,HEIGHT);
	}

	public float getWidth()
	{
		return WIDTH;
	}

	public float getHeight()
	{
		return HEIGHT;
	}

	public Vector2 getKickPoint()
	{
		// Bottom centre of the ball; the same Vector2 is returned and overwritten on each call.
		mKickPoint.set(x + mBounds.width * 0.5f,y);
		
		return mKickPoint;
	}

	public Rectangle getBounds()
	{
		return mBounds;
	}

	//Ball kick by the player
	public void kick(float xPlayer)
	{
		// Only a falling or peaking ball takes a kick; while it rises, calls change nothing.
		if(vy <= 0.0f)
		{
			//Extra lift from the device tilt, horizontal speed from where the player hits the ball
			float acclX = Gdx.input.getAccelerometerX();			
			float vyPlus = 0.0f;
		
			// Each unit of tilt below 6 adds 50: acclX 0 gives vyPlus 300 and vy 650, while 6 or
			// more gives a plain 350.
			if(acclX < 6.0f) vyPlus = 50.0f * (6.0f - acclX);
			vy = VY_KICK + vyPlus;

			hits++;
			float maxOffset = WIDTH * 0.75f;
			float xkick = x + WIDTH * 0.5f - maxOffset;
			// The offsets cancel, so dx is x + 40 - xPlayer; a player exactly under the centre
			// gives vx 0, and one 30 to the right gives vx -100.
			float dx = xkick + maxOffset - xPlayer;
			// dx is ball centre minus player x. An offset of 60 (maxOffset) gives vx 200, and a
			// player left of centre sends the ball right.
			vx = 100.0f * dx / maxOffset * 2.0f;
		}
	}
}
