/*
 * Checks cGuiButton's touch handling and skin choice, and cGuiPanel's timed opening and closing.
 * Hand-built cInputEvents are fed to the button, and its listener appends each button event to a
 * shared list that the assertions compare.
 */
package es.quamerel.joe2d.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.joe2d.framework.cInputEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuiTest {
	/**
	 * Event log shared by the button's listener; the button test clears it before each phase it
	 * checks.
	 */
	private final List<cGuiButton.TypeEvent> events = new ArrayList<cGuiButton.TypeEvent>();

	private static cInputEvent event(cInputEvent.Type type, float x, float y) {
		cInputEvent event = new cInputEvent();
		event.type = type;
		event.position.set(x, y);
		return event;
	}

	/**
	 * Builds a 100x50 button at (10, 10), spanning x 10 to 110 and y 10 to 60. The point (50, 30)
	 * is inside it and (200, 30) is outside.
	 */
	private cGuiButton button() {
		cGuiButton button = new cGuiButton();
		button.setSkinUp(mock(Texture.class), 0, 0, 100, 50);
		button.setPosition(10, 10);
		button.setEventListener((b, e) -> events.add(e));
		return button;
	}

	@Test
	public void buttonClicksOnlyWhenReleasedInsideAndIgnoresAllWhileInactive() {
		cGuiButton button = button();
		// Down then up inside gives DOWN followed by CLICK.
		button.input(event(cInputEvent.Type.DOWN, 50, 30));
		button.input(event(cInputEvent.Type.UP, 50, 30));
		assertEquals(Arrays.asList(cGuiButton.TypeEvent.DOWN, cGuiButton.TypeEvent.CLICK), events);

		// Pressed with no down skin, the button keeps drawing its up skin.
		button.input(event(cInputEvent.Type.DOWN, 50, 30));
		SpriteBatch batch = mock(SpriteBatch.class);
		button.draw(batch);
		verify(batch).draw(any(TextureRegion.class), any(Float.class), any(Float.class));
		button.input(event(cInputEvent.Type.UP, 50, 30));

		events.clear();
		button.input(event(cInputEvent.Type.DOWN, 50, 30));
		// Dragging outside while pressed cancels the click, so the later up inside reports UP, not
		// CLICK.
		button.input(event(cInputEvent.Type.DRAG, 200, 30));
		button.input(event(cInputEvent.Type.UP, 50, 30));
		assertEquals(Arrays.asList(cGuiButton.TypeEvent.DOWN, cGuiButton.TypeEvent.UP), events);

		events.clear();
		// An inactive button reports nothing for any input.
		button.isActive = false;
		button.input(event(cInputEvent.Type.DOWN, 50, 30));
		button.input(event(cInputEvent.Type.UP, 50, 30));
		assertTrue(events.isEmpty());
	}

	@Test
	public void panelOpensAndClosesOverTime() {
		cGuiPanel panel = new cGuiPanel();
		// open(100, 0.5) moves mValue toward 100 over 0.5 s. At 0.3 s the panel shows but is not
		// yet open; by 0.6 s it is open.
		panel.init(300, 200);
		panel.open(100.0f, 0.5f);
		panel.update(0.3f);
		assertTrue(panel.isShow());
		assertFalse(panel.isOpen());
		panel.update(0.3f);
		assertTrue(panel.isOpen());
		panel.close(0.0f, 0.5f);
		// Closing to 0 over 0.5 s leaves mValue still above half after 0.1 s. After 0.6 s in total
		// the panel is closed at exactly 0.
		panel.update(0.1f);
		assertTrue(panel.mValue > 50.0f);
		panel.update(0.5f);
		assertTrue(panel.isClose());
		assertEquals(0.0f, panel.mValue, 1e-4f);
	}
}
