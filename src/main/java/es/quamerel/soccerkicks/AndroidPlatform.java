/*
 * Android implementation of IPlatform: it owns an AndroidAdverts from construction, hands it out
 * through getAdverts and destroys its ad views on dispose.
 */
package es.quamerel.soccerkicks;

import android.app.Activity;

import es.quamerel.joe2d.platform.IAdverts;
import es.quamerel.joe2d.platform.IPlatform;

public class AndroidPlatform implements IPlatform
{
	public Activity activity = null;
	public AndroidAdverts adverts = null;

	public AndroidPlatform()
	{
		adverts = new AndroidAdverts();		
	}
	
	public void init(Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void dispose()
	{
		if(adverts != null) adverts.destroy();
	}

	@Override
	public IAdverts getAdverts()
	{
		return adverts;
	}
}
