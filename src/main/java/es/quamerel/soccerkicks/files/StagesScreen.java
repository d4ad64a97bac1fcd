/*
 * Runs the team selection screen: a grid of flag buttons built from the loaded groups, plus Back
 * and Play buttons, driven by a three-step state machine. Clicks arrive through onButtonEvent,
 * which moves from ChooseTeam to ChooseOpponent to ReadyPlay, while Back steps the other way, and
 * each step toggles which buttons are active. Play starts a white transition. When update sees
 * that transition end, it hands the chosen flags, country code and a random points value to the
 * play screen and switches to it.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.joe2d.framework.cGame;
import es.quamerel.joe2d.framework.cInputEvent;
import es.quamerel.joe2d.framework.cRenderer;
import es.quamerel.joe2d.framework.cScreen;
import es.quamerel.joe2d.gui.cGuiButton;

import java.util.Random;

public class StagesScreen extends cScreen implements cGuiButton.IButtonEvent {

	class ButtonFlag extends cGuiButton {
		public TextureRegion texFlag = null;
		public String code = null;
	}
	
	enum State { ChooseTeam, ChooseOpponent, ReadyPlay } 
	
	private State mState = State.ChooseTeam;
	
	private TextureRegion mTexTeamUnknown = null;
	private TextureRegion mTexBackground = null;
	private TextureRegion mTexFlagA = null;
	private TextureRegion mTexFlagB = null;
	
	private String mCountryCode = null;

	/**
	 * Room for eight groups of four; show indexes it with a running counter, so more than 32
	 * grouped teams would overflow it.
	 */
	private ButtonFlag[] mButtonFlags = new ButtonFlag[4*8];
	
	private Random mRand = new Random();
	
	private cGuiButton mButtonPlay = new cGuiButton();
	private cGuiButton mButtonBack = new cGuiButton();
	
	/**
	 * The screen listens to every button's events, so all clicks land in onButtonEvent.
	 */
	public StagesScreen(cGame game) {
		super(game);
		mButtonPlay.setEventListener(this);
		mButtonBack.setEventListener(this);
		for (int i = 0; i < mButtonFlags.length; i++) {
			mButtonFlags[i] = new ButtonFlag();
			mButtonFlags[i].setEventListener(this);
		}
	}

	@Override
	public void show() {
		
		mTexBackground = Assets.texAtlasBacks.findRegion("WorldMap");
		mTexTeamUnknown = Assets.texAtlasGui.findRegion("TeamUnknown");
		mTexFlagA = mTexTeamUnknown;
		mTexFlagB = mTexTeamUnknown;
		
		// Each group becomes a column, 100 apart starting at x = 10, with its four flags at y =
		// 290, 227, 164 and 101; button ids follow the same order, group by group.
		float x = 10;
		int i = 0;
		for (Teams.Group g : Globals.teams.groups) {
			float y = 290;
			for (int j = 0; j < Teams.Group.SIZE; j++) {
				// Every code listed in a group must exist in the teams map, or t is null here.
				Teams.Team t = Globals.teams.teams.get(g.teams[j]);
				mButtonFlags[i].setSkinUp(t.texFlag);
				mButtonFlags[i].setSkinDown(t.texFlag);
				mButtonFlags[i].id = i;
				mButtonFlags[i].isActive = true;
				mButtonFlags[i].setPosition(x, y);
				mButtonFlags[i].texFlag = t.texFlag;
				mButtonFlags[i].code = t.code;
				y -= 63;
				i++;
			}
			x += 100;
		}

		mButtonPlay.setSkinUp(Assets.texAtlasGui.findRegion("BtnPlay2Up"));
		mButtonPlay.setSkinDown(Assets.texAtlasGui.findRegion("BtnPlay2Down"));

		mButtonBack.setSkinUp(Assets.texAtlasGui.findRegion("BtnBackUp"));
		mButtonBack.setSkinDown(Assets.texAtlasGui.findRegion("BtnBackDown"));
		
		mButtonBack.setPosition(458, 0);
		mButtonPlay.setPosition(626, 0);
		// Back and Play start inactive, and only selections made in onButtonEvent turn them on.
		mButtonBack.isActive = false;
		mButtonPlay.isActive = false;
		
		mState = State.ChooseTeam;
	}

	@Override
	public boolean input(cInputEvent event) {
		// Buttons receive the event in the order Back, Play, then flags, and the first one that
		// handles it stops the rest.
		if (mButtonBack.input(event)) return true;
		if (mButtonPlay.input(event)) return true;
		for (ButtonFlag button : mButtonFlags) {
			if (button.input(event)) return true;
		}
		return false;
	}

	@Override
	public void update(float delta) {
		if (mTransition.isRunning()) {
			mTransition.update(delta);
			if (mTransition.isEnd()) { 
				Globals.playScreen.playInfo.texTeamA = mTexFlagA;
				Globals.playScreen.playInfo.texTeamB = mTexFlagB;
				// Points fall in 50..199, since nextInt(150) returns 0..149.
				Globals.playScreen.playInfo.points = 50 + mRand.nextInt(150);
				Globals.playScreen.playInfo.codeCountry = mCountryCode;
				game.setScreen(Globals.playScreen);
			}		
		} else {
			switch (mState) {
			}
		}
	}
	
	@Override
	public void render(cRenderer r) {
		r.draw(mTexBackground, 0,0, Globals.SCREEN_WIDTH, Globals.SCREEN_HEIGHT);
		r.draw(mTexFlagA, 22, 360, 140, 92);
		r.draw(mTexFlagB, 638, 360, 140, 92);
		String title = null;
		
		if (mState == State.ChooseTeam) {
			title = Globals.langs.getString("txtChooseTeam");
		} else if (mState == State.ChooseOpponent) {
			title = Globals.langs.getString("txtChooseOpponent");
		} else if (mState == State.ReadyPlay) {
			title = Globals.langs.getString("txtReadyPlay");
		}
		Assets.fonTitle.drawWrapped(r, title, 0, 460, Globals.SCREEN_WIDTH, BitmapFont.HAlignment.CENTER);
		for(int i = 0; i < mButtonFlags.length; i++) {
			cGuiButton button = mButtonFlags[i];
			button.draw(r);
		}
		
		mButtonBack.draw(r);
		mButtonPlay.draw(r);
		// The transition is drawn last so that it covers the whole screen.
		if (mTransition.isActive()) { mTransition.draw(r); }
	}
	
	@Override
	public void hide() {
		
	}

	@Override 
	public void dispose() {
		
	}

	@Override
	public boolean onButtonEvent(cGuiButton button, cGuiButton.TypeEvent typeEvent) {
		switch (typeEvent) {
			case CLICK:
				if (button == mButtonBack) {
					// Back undoes one step: from ReadyPlay it clears the opponent flag, and from
					// ChooseOpponent it clears the team flag and deactivates Back itself.
					if (mState == State.ReadyPlay) {
						mState = State.ChooseOpponent;
						mTexFlagB = mTexTeamUnknown; 
						mButtonPlay.isActive = false;
					} else if (mState == State.ChooseOpponent) {					
						mState = State.ChooseTeam;
						mTexFlagA = mTexTeamUnknown; 
						mButtonBack.isActive = false;
					}
					return true;
				} else if (button == mButtonPlay) {
					mTransition.initWhite();
					mTransition.start(Globals.TRANSITION_TIME);
					return true;
				} else for (ButtonFlag button_i : mButtonFlags) {
					if (button == button_i) {
						if (mState == State.ChooseTeam) {
							mTexFlagA = button_i.texFlag;
							// The country code sent to the play screen comes from the first team
							// chosen, not the opponent.
							mCountryCode = button_i.code;
							mState = State.ChooseOpponent;
							mButtonBack.isActive = true;
							mButtonPlay.isActive = false;
						} else if (mState == State.ChooseOpponent) {
							// The opponent must differ from the chosen team, compared by texture
							// reference; picking the same flag leaves the state unchanged.
							if (mTexFlagA != button_i.texFlag) {
								mTexFlagB = button_i.texFlag;
								mState = State.ReadyPlay;
								mButtonBack.isActive = true;
								mButtonPlay.isActive = true;
							}
						}
						// Any flag click is consumed, even in ReadyPlay, where it changes nothing.
						return true;
					}
				}
		}
		return false;
	}
}
