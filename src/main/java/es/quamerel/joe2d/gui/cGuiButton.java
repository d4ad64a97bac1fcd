/*
 * Clickable button: input hit-tests each event against mRect, moved to getX/getY before every
 * test, and turns presses into listener callbacks while tracking isPressed; draw picks a skin from
 * the pressed and active flags and centres the label. Only setSkinUp gives the hit area its size.
 */
package es.quamerel.joe2d.gui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import es.quamerel.joe2d.framework.cInputEvent;

public class cGuiButton extends cGuiElement {

	public interface IButtonEvent {
		boolean onButtonEvent(final cGuiButton button, final TypeEvent event);
	}

	public enum TypeEvent {
		DOWN,
		UP,
		CLICK;
	}

	protected IButtonEvent listener = null;
	public boolean isActive = true;

	private Rectangle mRect = new Rectangle();
	private boolean isPressed = false;

	private TextureRegion mRegionUp = null;
	private TextureRegion mRegionDown = null;
	private TextureRegion mRegionActive = null;
	private TextureRegion mRegionInActive = null;
	private BitmapFont mFont = null;
	private String mText = "";

	public cGuiButton() {
		super();
	}

	public void setEventListener(final IButtonEvent eventListener) {
		this.listener = eventListener;
	}

	/**
	 * Returns the listener's answer for the event it fired, or false when inactive, with no
	 * listener, or when nothing fires; an inactive button leaves isPressed unchanged.
	 */
	public boolean input(final cInputEvent input) {
		boolean ret = false;

		if (isActive) {
			final boolean isInside = contains(input.position.x,
					input.position.y);

			switch (input.type) {
			case DOWN:
				if (isInside && !isPressed) {
					if (listener != null) {
						ret = listener.onButtonEvent(this, TypeEvent.DOWN);
					}
					isPressed = true;
				}
				break;

			// A release inside after a press fires CLICK and clears isPressed, so the next branch
			// is skipped; a release outside fires UP instead.
			case UP:
				if (isInside && isPressed) {
					if (listener != null) {
						ret = listener.onButtonEvent(this, TypeEvent.CLICK);
					}
					isPressed = false;
				}

				if (isPressed) {
					if (listener != null) {
						ret = listener.onButtonEvent(this, TypeEvent.UP);
					}
					isPressed = false;
				}
				break;

			// Dragging off a pressed button cancels it with UP, so a later release gives no CLICK.
			case DRAG:
				if (!isInside && isPressed) {
					isPressed = false;
					if (listener != null) {
						ret = listener.onButtonEvent(this, TypeEvent.UP);
					}
				}
				break;
			default:
				break;
			}

			if (!isInside) {
				isPressed = false;
			}
		}

		return ret;
	}

	/**
	 * Preference: the down skin while pressed, then the skin matching isActive, with mRegionUp as
	 * the fallback.
	 */
	public void draw(SpriteBatch batch) {
		if (isPressed && mRegionDown != null) {
			batch.draw(mRegionDown, getX(), getY());
		} else {
			if (!isActive && mRegionInActive != null) {
				batch.draw(mRegionInActive, getX(), getY());
			} else if (isActive && mRegionActive != null) {
				batch.draw(mRegionActive, getX(), getY());
			} else {
				batch.draw(mRegionUp, getX(), getY());
			}
		}

		if (!mText.isEmpty() && mFont != null) {
			BitmapFont.TextBounds bounds = mFont.getBounds(mText);
			// A 100x40 button with 60x20 text gives tx = x+20 and ty = y+10, and the font is given
			// y+30.
			float tx = getX() + ((mRect.width - bounds.width) * 0.5f);
			float ty = getY() + ((mRect.height - bounds.height) * 0.5f);
			mFont.draw(batch, mText, tx, (ty + bounds.height));
		}
	}

	@Override
	public void setPosition(float x, float y) {
		// While a parent is set, getX and getY ignore these fields and use the parent plus the
		// offset.
		this.x = x;
		this.y = y;
	}

	public void setOffset(cGuiElement parent, float x, float y) {
		this.parent = parent;
		this.offsetX = x;
		this.offsetY = y;
	}

	public void setSkinUp(final Texture texture, int x, int y, int w, int h) {
		mRegionUp = new TextureRegion(texture);
		mRegionUp.setRegion(x, y, w, h);
		mRect.setSize(w, h);
	}

	public void setSkinUp(final TextureRegion region) {
		mRegionUp = new TextureRegion(region);
		mRect.setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public void setSkinDown(final Texture texture, int x, int y, int w, int h) {
		mRegionDown = new TextureRegion(texture);
		mRegionDown.setRegion(x, y, w, h);
	}

	public void setSkinDown(final TextureRegion region) {
		mRegionDown = new TextureRegion(region);
	}

	public void setSkinActive(final TextureRegion region) {
		mRegionActive = new TextureRegion(region);
	}

	public void setSkinInActive(final TextureRegion region) {
		mRegionInActive = new TextureRegion(region);
	}

	public void setFont(final BitmapFont font) {
		mFont = font;
	}

	public void setText(final String text) {
		mText = text;
	}

	/**
	 * Returns the shared mRect, so changing its size changes the hit area.
	 */
	public Rectangle getRect() {
		mRect.x = getX();
		mRect.y = getY();
		return mRect;
	}

	public float getWidth() {
		return mRect.width;
	}

	public float getHeight() {
		return mRect.height;
	}

	public boolean contains(float x, float y) {
		mRect.x = getX();
		mRect.y = getY();
		return mRect.contains(x, y);
	}
}
