/*
 * SpriteBatch that cGame creates once and passes to the screens.
 */
package es.quamerel.joe2d.framework;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class cRenderer extends SpriteBatch {
}
