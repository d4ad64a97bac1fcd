/*
 * Lazily builds two shared 32x32 solid textures, a half-transparent black and an opaque white.
 * init creates only the ones still null, so repeated calls are harmless, and dispose frees and
 * nulls both so a later init rebuilds them.
 */
package es.quamerel.joe2d.gui;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class GuiGlobals {
	public static Texture textureBlack = null;
	public static Texture textureWhite = null;
	
	public static void init() {
		if( textureBlack == null ) {
			Pixmap pix = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
			pix.setColor(0.0f, 0.0f, 0.0f, 0.5f);
			pix.fill();
			textureBlack = new Texture(pix);
			// The Texture has already uploaded the pixels, so the pixmap can be freed here.
			pix.dispose();
		}
		
		if( textureWhite == null ) {
			Pixmap pix = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
			pix.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			pix.fill();
			textureWhite = new Texture(pix);
			pix.dispose();
		}
	}
	
	public static void dispose() {
		if( textureBlack != null ) {
			textureBlack.dispose();
			textureBlack = null;
		}
		if( textureWhite != null ) {
			textureWhite.dispose();
			textureWhite = null;
		}
	}
}
