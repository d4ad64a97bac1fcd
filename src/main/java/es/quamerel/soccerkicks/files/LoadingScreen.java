/*
 * Shows a spinning loading indicator under a logo while the game's shared assets load, then fades
 * into the intro screen. show() loads the logo and spinner textures at once so they can be drawn
 * straight away, queues the atlases, sounds and music, and builds the fonts. Each frame, update()
 * advances the queue while the circle spins. When loading is done, it copies every queued asset
 * into its Assets field, sets up languages, teams and transitions, and starts a white fade. When
 * the fade ends, it restores the black clear colour and switches screens. dispose() unloads only
 * the two preload textures.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.joe2d.framework.cGame;
import es.quamerel.joe2d.framework.cRenderer;
import es.quamerel.joe2d.framework.cScreen;
import es.quamerel.joe2d.framework.cTransitionLayer;
import es.quamerel.joe2d.util.LanguagesManager;

public class LoadingScreen extends cScreen {
	
	private Sprite		mCircle;
	private Sprite		mLogo;
	/**
	 * Seconds that must pass before the hand-off; starting at 0, any positive frame time already
	 * makes it negative.
	 */
	private float		mMinTimeLoading;

	public LoadingScreen(cGame game) {
		super(game);
		mCircle = new Sprite();
		mLogo = new Sprite();
		mMinTimeLoading = 0;
	}

	@Override
	public void show() {
		Assets.init();
        //--- Preload Assets ---//
        Assets.manager.clear();
        Assets.manager.load("load_circle.png", Texture.class, Assets.textureParams);
        Assets.manager.load("logo_quamerel.png", Texture.class, Assets.textureParams);
        // Blocks until both preload textures are ready, because the next lines fetch them with
        // get.
        Assets.manager.finishLoading();
        mLogo.setTexture(Assets.manager.get("logo_quamerel.png", Texture.class));
        // Takes a 512x128 region and draws it scaled to 480x104.
        mLogo.setRegion(0, 0, 512, 128);
        mLogo.setSize(480, 104);
        mLogo.setPosition(160, 228);
        
        mCircle.setRegion(new TextureRegion(Assets.manager.get("load_circle.png", Texture.class)), 0, 0, 64, 64);
        // Origin at the centre of the 64x64 sprite, so rotate spins it in place.
        mCircle.setOrigin(32, 32);
        mCircle.setSize(64, 64);
        // Placed from the logo: x = 160 + 480 - 100 = 540, y = 228 - 80 = 148.
        mCircle.setPosition(mLogo.getX()+mLogo.getWidth()-100, mLogo.getY()-80);

		// These are only queued here; they are fetched in update once manager.update() reports the
		// queue done.
		Assets.manager.load("texturesBackgrounds.txt", TextureAtlas.class);
		Assets.manager.load("texturesGui.txt", TextureAtlas.class);
		Assets.manager.load("texturesFlags.txt", TextureAtlas.class);
		Assets.manager.load("texturesPlayer.txt", TextureAtlas.class);
		
		Assets.manager.load("kick.ogg", Sound.class);
		Assets.manager.load("whistle.ogg", Sound.class);
		Assets.manager.load("peopleEnd.ogg", Sound.class);
		
		Assets.manager.load("intro.ogg", Music.class);
		Assets.manager.load("peopleLoop.ogg", Music.class);
		Assets.manager.load("peopleHight.ogg", Music.class);

        //--- End Preload ---//
        Assets.fonEras = cGame.newFont("erasdemi.ttf", 36, Color.BLACK);
        Assets.fonPoints = cGame.newBitmapFont("fontScore2.fnt", 2, Color.BLUE);
        Assets.fonTitle = cGame.newBitmapFont("fontText.fnt", 1, Color.BLUE);
        Assets.fonFactor = cGame.newFont("erasdemi.ttf", 40, Color.RED);
        Assets.fonResult = cGame.newFont("erasdemi.ttf", 100, Color.RED);

		// White background while loading; update sets it back to black before leaving.
		cGame.clearColor = Color.WHITE;
	}

	@Override
	public void hide() {
	}

	@Override
	public void update(float dt) {
		if (mTransition.isRunning())	{ 
			mTransition.update(dt);
			if (mTransition.isEnd()) {
				cGame.clearColor = Color.BLACK;
				game.setScreen(Globals.introScreen);
			}
		}
		else {
			// update() is called first in the condition every frame, so loading keeps moving even
			// while the minimum time has not run out.
			mMinTimeLoading -= dt;
			//--- Loading Assets ---//
			if (Assets.manager.update() && mMinTimeLoading < 0) {
				//--- Assign Assets ---//
				Assets.texAtlasBacks = Assets.manager.get("texturesBackgrounds.txt", TextureAtlas.class);
				Assets.texAtlasGui = Assets.manager.get("texturesGui.txt", TextureAtlas.class);
				Assets.texAtlasFlags = Assets.manager.get("texturesFlags.txt", TextureAtlas.class);
				Assets.texAtlasPlayer= Assets.manager.get("texturesPlayer.txt", TextureAtlas.class);

				Assets.sndKick = Assets.manager.get("kick.ogg", Sound.class);
				Assets.sndWhistle= Assets.manager.get("whistle.ogg", Sound.class);
				Assets.sndPeopleEnd= Assets.manager.get("peopleEnd.ogg", Sound.class);

				Assets.musIntro= Assets.manager.get("intro.ogg", Music.class);
				Assets.musPeopleLoop= Assets.manager.get("peopleLoop.ogg", Music.class);
				Assets.musPeopleHight= Assets.manager.get("peopleHight.ogg", Music.class);
			    //--- Global Loading ---//
				Globals.langs = LanguagesManager.getInstance();
				// Teams load after the language manager is in place.
				Globals.teams.load();
				cTransitionLayer.init();
				mTransition.initWhite();
				// With the fade running, later frames take the first branch, which switches
				// screens when it ends.
				mTransition.start(1.5f);
			}
			else {
				//--- loading effect ---//
				mCircle.rotate(500*dt);
			}
		}
	}

	@Override
	public void render(cRenderer r) {
		mLogo.draw(r);
		mCircle.draw(r);
		Assets.fonEras.setColor(0.25490198f, 0.70980394f, 1, 1);
		// With the layout above the text starts at x = 160 + 150 = 310, y = 148 + 40 = 188.
		Assets.fonEras.draw(r, "presents...", mLogo.getX()+150, mCircle.getY()+40);
        // transiciones
        if ( mTransition.isActive() ) {
			mTransition.draw(r);
        }
	}

	@Override
	public void dispose() {
        //--- Unload Assets ---//
        Assets.manager.unload("load_circle.png");
        Assets.manager.unload("logo_quamerel.png");
	}

}
