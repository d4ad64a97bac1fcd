/*
 * Callback with one method, ActionDown, which receives the GUI element involved.
 */
package es.quamerel.joe2d.gui;

public interface GuiListener {
	public void ActionDown(cGuiElement guiElement);
}
