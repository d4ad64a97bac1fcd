/*
 * Holds the game's shared assets as static fields around one libGDX AssetManager. init must run
 * first; it creates the manager and the linear filter settings. loadTexture then loads a texture
 * synchronously on its first request and returns the managed instance. dispose releases everything
 * the manager loaded.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets
{
	public static AssetManager manager = null;
	/**
	 * Shared by every loadTexture call, so changing it later affects only textures not yet loaded.
	 */
	public static TextureLoader.TextureParameter textureParams = new TextureLoader.TextureParameter();
	
	public static TextureAtlas texAtlasFlags = null;	
	public static TextureAtlas texAtlasPlayer = null;
	public static TextureAtlas texAtlasBacks = null;
	public static TextureAtlas texAtlasGui = null;
	
	public static BitmapFont fonPoints = null;
	public static BitmapFont fonResult = null;
	public static BitmapFont fonFactor = null;
	public static BitmapFont fonEras = null;
	public static BitmapFont fonTitle = null;
	
	public static Sound sndKick = null;
	public static Sound sndWhistle = null;
	public static Sound sndPeopleEnd = null;

	public static Music musIntro = null;
	public static Music musPlay = null;
	public static Music musPeopleLoop = null;
	public static Music musPeopleHight = null;

	public static void init()
	{
		manager = new AssetManager();
		
		textureParams.minFilter = Texture.TextureFilter.Linear;
		textureParams.magFilter = Texture.TextureFilter.Linear;
	}

	public static Texture loadTexture(String fileName)
	{
		// A repeated request for the same file skips loading and returns the instance already
		// held.
		if(!manager.isLoaded(fileName,Texture.class))
		{
			manager.load(fileName,Texture.class,textureParams);
			// Blocks until every queued asset, not only this texture, has finished loading.
			manager.finishLoading();
		}
		
		return manager.get(fileName,Texture.class);
	}
	
	public static void dispose()
	{
		manager.dispose();
	}
}
