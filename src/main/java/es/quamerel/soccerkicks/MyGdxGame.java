/*
 * libGDX game entry that passes the Android platform to the framework's cGame, sets an 800x480
 * virtual screen and opens the loading screen.
 */
package es.quamerel.soccerkicks;

import es.quamerel.joe2d.framework.cGame;
import es.quamerel.joe2d.gui.GuiGlobals;
import es.quamerel.joe2d.platform.IPlatform;
import es.quamerel.soccerkicks.files.Assets;
import es.quamerel.soccerkicks.files.Globals;

public class MyGdxGame extends cGame
{
	public MyGdxGame(IPlatform platform)
	{
		super(platform);
	}
	
	@Override
	public void init()
	{
		setup(Globals.SCREEN_WIDTH,Globals.SCREEN_HEIGHT);
		setScreen(Globals.loadingScreen);
	}

	@Override
	public void initGlobals()
	{
		GuiGlobals.init();
		Assets.init();
		Globals.init(this);
	}
	
	@Override
	public void disposeGlobals()
	{
		// Tears down in the reverse order of initGlobals: screens first, then the asset manager,
		// then the GUI globals.
		Globals.dispose();
		Assets.dispose();
		GuiGlobals.dispose();
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
	}
}
