/*
 * Static game-wide constants, screen instances and pooled message types. init builds the four
 * screens around the given cGame, and dispose tears them down in reverse order. Teams and Score
 * are created when the class loads instead. Messages gives each message kind an integer id and,
 * for three kinds, a subclass whose instances come from a libGDX pool and return to it.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import es.quamerel.joe2d.framework.cGame;
import es.quamerel.joe2d.game.Message;
import es.quamerel.joe2d.util.LanguagesManager;

public class Globals
{
	static final float GRAVITY = 9.8f;
		
	public static final int SCREEN_WIDTH = 800;
	public static final int SCREEN_HEIGHT = 480;
	/**
	 * The cast makes the division use floats: 800 / 480f is about 1.667, where integer division
	 * would give 1.
	 */
	public static final float ASPECT_RATIO = SCREEN_WIDTH / (float)SCREEN_HEIGHT;	
	public static final float FLOOR_Y = 0.0f;
	public static final float TRANSITION_TIME = 0.5f;
	
	/*
	 * Translations
	 */
	public static LanguagesManager langs = null;

	/*
	 * Screens
	 */
	public static LoadingScreen loadingScreen = null;
	public static IntroScreen introScreen = null;
	public static StagesScreen stagesScreen = null;
	public static PlayScreen playScreen = null;

	/*
	 * Game data
	 */
	public static Teams teams = new Teams();
	public static Score score = new Score();
	
	public static void init(cGame game)
	{
		loadingScreen = new LoadingScreen(game);
		introScreen = new IntroScreen(game);
		stagesScreen = new StagesScreen(game);
		playScreen = new PlayScreen(game);		
	}
	
	public static void dispose()
	{
		playScreen.dispose();
		stagesScreen.dispose();
		introScreen.dispose();
		loadingScreen.dispose();
	}
	
	/**
	 * The id constants are package-private; only FREE_ITEM, PLAY_END and ADD_SCORE have a message
	 * class here.
	 */
	public static class Messages
	{
		static final int FREE_ITEM = 0;
		static final int SPECIAL_POPPED = 1;
		static final int INSECT_POPPED = 2;
		static final int INSECT_FROGGED = 3;
		static final int PLAY_END = 4;
		static final int SCORE_REACHED = 5;
		static final int PRESENT_POPPED = 6;
		static final int ADD_SCORE = 7;		
		
		public static class FreeItem extends Message
		{
			/**
			 * Pools.get creates instances through the public no-argument constructor below, so
			 * that constructor must stay.
			 */
			public static Pool<FreeItem> pool = Pools.get(FreeItem.class);
			
			public static FreeItem obtain()
			{
				return pool.obtain();
			}
			
			@Override
			public void free()
			{
				// Returns this instance for reuse by obtain; it must not be used after free.
				pool.free(this);
			}
			
			public FreeItem()
			{
				super(FREE_ITEM);
			}
		}

		public static class PlayEnd extends Message
		{
			public static Pool<PlayEnd> pool = Pools.get(PlayEnd.class);
			
			public static PlayEnd obtain()
			{
				return pool.obtain();
			}
			
			@Override
			public void free()
			{
				pool.free(this);
			}
			
			public PlayEnd()
			{
				super(PLAY_END);
			}
		}

		public static class AddScore extends Message
		{
			public static Pool<AddScore> pool = Pools.get(AddScore.class);
			
			public static AddScore obtain()
			{
				return pool.obtain();
			}
			
			@Override
			public void free()
			{
				pool.free(this);
			}
			
			public AddScore()
			{
				super(ADD_SCORE);
			}
		}
	}
}
