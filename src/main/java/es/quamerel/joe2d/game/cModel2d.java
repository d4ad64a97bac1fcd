/*
 * Pairs a texture atlas with a list of cAnimation objects; load does nothing.
 */
package es.quamerel.joe2d.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;

public class cModel2d {

	TextureAtlas texAtlas = null;
	ArrayList<cAnimation> animations = new ArrayList<cAnimation>();

	public void load() {
	}
}
