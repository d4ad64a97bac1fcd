/*
 * Base GUI element: with a parent set, getX and getY return the parent's raw x and y plus the
 * offset, not the parent's resolved position; otherwise its own x and y.
 */
package es.quamerel.joe2d.gui;

import es.quamerel.joe2d.game.cEntity2d;

public class cGuiElement extends cEntity2d {
	protected GuiListener listener = null;
	protected cGuiElement parent = null;
	protected float offsetX = 0.0f;
	protected float offsetY = 0.0f;
	
	public int id = -1;
	
	public cGuiElement() {
	}
	
	public cGuiElement(GuiListener listener) {
		this.listener = listener;
	}
	
	@Override
	public float getX() {
		return parent != null ? parent.x + offsetX : x;
	}
	
	@Override
	public float getY() {
		return parent != null ? parent.y + offsetY : y;
	}
	
	public void setListener(GuiListener listener) {
		this.listener = listener;
	}
	
}
