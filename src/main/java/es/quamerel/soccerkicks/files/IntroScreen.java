/*
 * Title screen with a background and a centred Play button over looping intro music. show fetches
 * the textures, places the button and starts the music, and hide stops it. A Play click starts a
 * white transition. update advances the transition and, once it ends, sets the clear colour to
 * black and switches to the stages screen. render draws the transition over the screen while it is
 * active.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.joe2d.framework.cGame;
import es.quamerel.joe2d.framework.cInputEvent;
import es.quamerel.joe2d.framework.cRenderer;
import es.quamerel.joe2d.framework.cScreen;
import es.quamerel.joe2d.gui.cGuiButton;

public class IntroScreen extends cScreen implements cGuiButton.IButtonEvent
{
	private TextureRegion mTexBackground = null;
	private cGuiButton mButtonPlay = new cGuiButton();

	public IntroScreen(cGame game)
	{
		super(game);

		//Buttons events to this
		mButtonPlay.setEventListener(this);
	}

	@Override
	public void show()
	{
		mTexBackground = Assets.texAtlasBacks.findRegion("Intro");
		
		//Buttons
		mButtonPlay.setSkinUp(Assets.texAtlasGui.findRegion("BtnPlayUp"));
		mButtonPlay.setSkinDown(Assets.texAtlasGui.findRegion("BtnPlayDown"));
		// Centred horizontally using the skin's width, so the skins must be set first; it sits 20
		// units above the bottom edge.
		mButtonPlay.setPosition((Globals.SCREEN_WIDTH - mButtonPlay.getWidth()) * 0.5f,20.0f);

		//Music
		Assets.musIntro.setLooping(true);
		Assets.musIntro.play();
	}

	@Override
	public void hide()
	{
		Assets.musIntro.stop();
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public boolean input(cInputEvent event)
	{
		// Only the Play button receives input; its return value tells whether the event was used.
		return mButtonPlay.input(event);
	}

	@Override
	public void update(float deltaTime)
	{
		if(mTransition.isRunning())
		{
			mTransition.update(deltaTime);
			if(mTransition.isEnd())
			{
				cGame.clearColor = Color.BLACK;
				game.setScreen(Globals.stagesScreen);
			}	
		}
	}

	@Override
	public void render(cRenderer r)
	{
		r.draw(mTexBackground,0.0f,0.0f,Globals.SCREEN_WIDTH,Globals.SCREEN_HEIGHT);
		mButtonPlay.draw(r);
		
		//Transition screen
		if(mTransition.isActive())
		{
			mTransition.draw(r);
		}
	}

	@Override
	public boolean onButtonEvent(cGuiButton button,cGuiButton.TypeEvent typeEvent)
	{
		// True only for a click on Play; other buttons and event types are left unhandled.
		boolean ret = false;
		
		switch(typeEvent)
		{
		case CLICK:
			if(button == mButtonPlay)
			{
				mTransition.initWhite();
				mTransition.start(Globals.TRANSITION_TIME);
				ret = true;
			}
			break;
			
		default:
			break;
		}
		
		return ret;
	}
}
