/*
 * Creates AdMob banner, full-banner and interstitial adverts inside an Android RelativeLayout and
 * controls them through IAdverts. The create methods build each view and start its first ad load,
 * and they leave the banners hidden. The show methods only post a Message to a Handler. The
 * Handler's handleMessage then touches the views, so view changes run on the handler's thread
 * rather than the caller's. pause, resume and destroy forward the host activity's lifecycle to the
 * banner views.
 */
package es.quamerel.soccerkicks;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import es.quamerel.joe2d.platform.IAdverts;

public class AndroidAdverts implements IAdverts
{
	public interface InterstitialCallback
	{
		void onDismissScreen();
	}
	
	/**
	 * Message.what codes read by MessageHandler; each show method picks one from its boolean.
	 */
	private static final int 
    	SHOW_BANNER = 0,
    	HIDE_BANNER = 1,
    	SHOW_BANNERFULL = 2,
    	HIDE_BANNERFULL = 3,
    	SHOW_INTERSTITIAL = 4;

	/**
	 * Each stays null until its create method runs, and a banner also stays null when its create
	 * method returns early on an empty id; destroy, pause and resume check for that.
	 */
	private AdView adViewBanner = null;
	private AdView adViewFull = null;
	private InterstitialAd adInterstitial = null;
	/**
	 * Built in the constructor, so it is bound to the Looper of the constructing thread;
	 * MainActivity constructs the platform, and with it this object, as a field during activity
	 * creation on the UI thread.
	 */
	private MessageHandler messageHandler = null;
	
  	/**
  	 * Static, so it holds no hidden reference to an AndroidAdverts; the target instance travels in
  	 * msg.obj and each case casts it back.
  	 */
  	public static class MessageHandler extends Handler
  	{
		@Override
		public void handleMessage(Message msg)
		{
			AndroidAdverts source;
			
			switch(msg.what)
			{
			case SHOW_BANNER:
				source = (AndroidAdverts)msg.obj;
				source.adViewBanner.setVisibility(View.VISIBLE);
				break;
				
			case HIDE_BANNER:
				source = (AndroidAdverts)msg.obj;
				source.adViewBanner.setVisibility(View.GONE);
				break;

			case SHOW_BANNERFULL:
				source = (AndroidAdverts)msg.obj;
				source.adViewFull.setVisibility(View.VISIBLE);
				break;

			case HIDE_BANNERFULL:
				source = (AndroidAdverts)msg.obj;
				source.adViewFull.setVisibility(View.GONE);
				break;

			case SHOW_INTERSTITIAL:
				source = (AndroidAdverts)msg.obj;
				// If no ad has finished loading, the request is dropped, not queued; the
				// AdListener set in createInterstitial starts a fresh load after each close.
				if(source.adInterstitial.isLoaded()) source.adInterstitial.show();
				break;
			}
		}
  	};
  	
  	public AndroidAdverts()
  	{
  		messageHandler = new MessageHandler();
  	}
  	
  	public void destroy()
  	{
  		if(adViewBanner != null) adViewBanner.destroy();
  		if(adViewFull != null) adViewFull.destroy();
  	}
  	
  	/**
  	 * Forwarded from the activity's onPause and onResume, so the banner views stop and restart
  	 * their ad refresh along with it.
  	 */
  	public void pause()
  	{
  		if(adViewBanner != null) adViewBanner.pause();
  		if(adViewFull != null) adViewFull.pause();
  	}
  	
  	public void resume()
  	{
  		if(adViewBanner != null) adViewBanner.resume();
  		if(adViewFull != null) adViewFull.resume();
  	}
  	  	
  	public void createBanner(Context context,View view,RelativeLayout layout,String advId)
  	{
  		// A null or empty unit id skips the banner entirely and leaves adViewBanner null.
  		if(advId == null || advId.length() == 0) return;

  		adViewBanner = new AdView(context);
		adViewBanner.setAdUnitId(advId);
  		adViewBanner.setAdSize(AdSize.BANNER);
  		
		// Anchored to the bottom-left corner at its wrapped size; it is added after the game view,
		// so RelativeLayout draws it on top.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
  		layout.addView(adViewBanner,lp);

  		// The request marks two test devices, which then receive test ads, and it declares the
  		// viewer's gender unknown.
  		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("BX903CQYW8")
				.addTestDevice("20080411413fc082")
				.setGender(AdRequest.GENDER_UNKNOWN)
				.build();
		
		adViewBanner.loadAd(adRequest);
		// Starts hidden; only a SHOW_BANNER message makes it visible.
		adViewBanner.setVisibility(View.GONE);
  	}
  	
  	public void createBannerFull(Context context,View view,RelativeLayout layout,String advId)
  	{
  		if(advId == null || advId.length() == 0) return;

  		adViewFull = new AdView(context);
  		adViewFull.setAdUnitId(advId);
  		adViewFull.setAdSize(AdSize.FULL_BANNER);
  		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centred in the layout rather than placed in a corner; its request also tags the content
		// as child-directed.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
  		layout.addView(adViewFull,lp);
  		
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("BX903CQYW8")
				.setGender(AdRequest.GENDER_UNKNOWN)
				.tagForChildDirectedTreatment(true)
				.build();
		
		adViewFull.loadAd(adRequest);
		adViewFull.setVisibility(View.GONE);
  	}

  	public void createInterstitial(Context context,String advId)
  	{
  		// Unlike the banners, the interstitial is never added to the layout; it appears as its own
  		// full-screen ad when handleMessage calls show.
  		adInterstitial = new InterstitialAd(context);
  		adInterstitial.setAdUnitId(advId);

  		// The first load starts at once, so an ad can be ready by the first showInterstitial.
  		requestNewInterstitial();
  		adInterstitial.setAdListener(new AdListener()
  		{
  			@Override
  			public void onAdClosed()
  			{
  				// An interstitial shows once per load, so closing it requests the next ad.
  				requestNewInterstitial();
  			} 
  		});
  	}

  	private void requestNewInterstitial()
  	{
  		AdRequest adRequest = new AdRequest.Builder()
  				.addTestDevice("BX903CQYW8")
  				.tagForChildDirectedTreatment(true)
  				.build();
	
  		adInterstitial.loadAd(adRequest);
  	}
  	
	@Override
	public void showBanner(boolean show)
	{
		// From Android's message pool; the Looper recycles it once handled.
		Message msg = Message.obtain();
		
        msg.what = show ? SHOW_BANNER : HIDE_BANNER;
        // msg.obj carries this instance because the static MessageHandler has no other way to know
        // which AndroidAdverts to change.
        msg.obj = this;
        // Returns at once; the visibility change happens later, in posting order, when the
        // handler's Looper reaches the message.
        messageHandler.sendMessage(msg);
	}

	@Override
	public void showBannerFull(boolean show)
	{
		Message msg = Message.obtain();
		
        // Same path as showBanner, using the full-banner codes.
        msg.what = show ? SHOW_BANNERFULL : HIDE_BANNERFULL;
        msg.obj = this;
        messageHandler.sendMessage(msg);
	}

	@Override
	public void showInterstitial(boolean show)
	{
		// An interstitial closes itself, so only a show is sent; it must be shown on the UI thread.
		if(!show) return;

		Message msg = Message.obtain();
		msg.what = SHOW_INTERSTITIAL;
		msg.obj = this;
		messageHandler.sendMessage(msg);
	}
}
