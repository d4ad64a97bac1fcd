/*
 * Draws a row of three card icons at y 430, starting at x 200 and spaced 40 apart, with the first
 * getNumCards of them lit. load must run before draw. incNumCards has no cap, so any count of
 * three or more lights all three.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.joe2d.framework.cRenderer;

public class CardsBar
{
	private TextureRegion mTexCardOn = null;
	private TextureRegion mTexCardOff = null;
	private int mNumCards = 0;

	public CardsBar()
	{
	}

	public void load()
	{
		mTexCardOff = Assets.texAtlasGui.findRegion("CardOff");
		mTexCardOn = Assets.texAtlasGui.findRegion("CardOn");
	}
	
	public void reset()
	{
		mNumCards = 0;
	}
	
	public void update(float dt)
	{
	}
	
	public void draw(cRenderer r)
	{
		for(int i = 0;i < 3;i++)
		{
			TextureRegion tex = (i < mNumCards) ? mTexCardOn : mTexCardOff;

			r.draw(tex,200 + i * 40,430.0f);
		}
	}

	public void incNumCards()
	{
		mNumCards++;
	}
	
	public int getNumCards()
	{
		return mNumCards;
	}
}
