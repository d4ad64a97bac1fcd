/*
 * Android entry activity that starts the libGDX game and overlays advert views on it. onCreate
 * configures libGDX and a title-less full-screen window. It then wraps the game's view in a
 * RelativeLayout, creates the three adverts in that layout and posts a request to show the bottom
 * banner. The pause, resume and destroy callbacks forward to the platform's adverts.
 */
package es.quamerel.soccerkicks;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends AndroidApplication
{
	private static final String ADV_BANNER1_ID = "YOUR_AD_UNIT_ID";
	private static final String ADV_BANNERFULL1_ID = "YOUR_AD_UNIT_ID";
	private static final String ADV_INTERSTITIAL1_ID = "YOUR_AD_UNIT_ID";
		
	private final AndroidPlatform androidPlatform = new AndroidPlatform();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = true;
		config.hideStatusBar = true;
		config.useAccelerometer = true;
		config.useCompass = true;
		config.useWakelock = false;

		// Window features must be requested before setContentView, so these calls come before it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		// initializeForView returns the game's view instead of setting it as content, so it can be
		// placed in a layout that also holds the ad views.
		View gameView = initializeForView(new MyGdxGame(androidPlatform),config);
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(gameView);
		
		androidPlatform.adverts.createBanner(this,gameView,layout,ADV_BANNER1_ID);
		androidPlatform.adverts.createBannerFull(this,gameView,layout,ADV_BANNERFULL1_ID);
		androidPlatform.adverts.createInterstitial(this,ADV_INTERSTITIAL1_ID);
		
		setContentView(layout);
		
		// Posted as a message, so the banner appears only after onCreate returns and the UI thread
		// handles it.
		androidPlatform.adverts.showBanner(true);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		androidPlatform.dispose();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		androidPlatform.adverts.pause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		androidPlatform.adverts.resume();
	}	
}
