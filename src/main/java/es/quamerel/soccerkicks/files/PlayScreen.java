/*
 * Plays one match of keeping the ball up against a target score. show() takes flags and country
 * from playInfo, loads the player, ball and bars, starts the crowd loop, and reset() begins in
 * PrePlay. Each update first advances any running transition; once it has finished it hides the
 * result text and goes to stagesScreen. Otherwise it runs the current state. In Play, the score
 * bar's factor is added for each kick. Beating playInfo.points wins. PLAY_END messages add cards,
 * and the third card loses. Both outcomes, like the menu button, end in a white fade to the same
 * screen.
 */
package es.quamerel.soccerkicks.files;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import es.quamerel.joe2d.framework.cGame;
import es.quamerel.joe2d.framework.cInputEvent;
import es.quamerel.joe2d.framework.cRenderer;
import es.quamerel.joe2d.framework.cScreen;
import es.quamerel.joe2d.framework.cTimer;
import es.quamerel.joe2d.game.Message;
import es.quamerel.joe2d.game.cEntity2d;
import es.quamerel.joe2d.game.iMessageListener;
import es.quamerel.joe2d.gui.cGuiButton;
import es.quamerel.joe2d.util.Easing;
import es.quamerel.joe2d.util.cLerp;

/**
 * Kicking round as a state machine: PrePlay waits, Play handles kicks, PLAY_END moves to PosPlay,
 * which returns to PrePlay or, at three cards, EndPlay.
 */
public class PlayScreen extends cScreen implements cGuiButton.IButtonEvent, iMessageListener {
	//========================================================================
	private enum State {
		PrePlay, Play, PosPlay, EndPlay
	};

	//========================================================================
	public  PlayInfo		playInfo;
	private TextureRegion	mTexBackground;
	private TextureRegion	mTexFlagTeamA;
	private TextureRegion	mTexFlagTeamB;
	private cGuiButton		mButtonMenu;
	private Player			mPlayer;
	private Ball			mBall;
	private CardsBar		mCardsBar;
	private ScoreBar		mScoreBar;
	/**
	 * Points scored this match, compared against playInfo.points to decide a win.
	 */
	private int				mScore;
	private cTimer			mTimerFactor;
	/**
	 * Set on a kick and cleared on the first later frame where the ball's vy is negative.
	 */
	private boolean			mIsKicked;
    ResultText              mResultText;
	private State			mState;
	private cTimer			mTimerPrePlay;
	private cTimer			mTimerPosPlay;
	private cTimer			mTimerEndPlay;
	/**
	 * Set once the menu button starts the exit fade; input is ignored from then on.
	 */
	private boolean			mIsEnding;

	//========================================================================
	public PlayScreen(cGame game) {
		super(game);
		// member init
		playInfo = new PlayInfo();
		mButtonMenu = new cGuiButton();
		mTexBackground = null;
		mTexFlagTeamA = null;
		mTexFlagTeamB = null;
		mPlayer = new Player();
		mBall = new Ball();
		mCardsBar = new CardsBar();
		mScoreBar = new ScoreBar();
		mScore = 0;
		mTimerFactor = new cTimer();
		mIsKicked = false;
        mResultText = new ResultText();
		mState = State.PrePlay;
		mTimerPrePlay = new cTimer();
		mTimerPosPlay = new cTimer();
		mTimerEndPlay = new cTimer();
		mIsEnding = false;
		// init
		mButtonMenu.setEventListener(this);
		// Registered once here, so PLAY_END reaches this screen for as long as the instance
		// lives.
		game.addMessageListener(this);
	}

	//---------------------------------
	// Screen overrides
	//---------------------------------
	@Override
	public void show() {
		// These atlases are filled in by the loading screen, so this screen can only be shown
		// after loading has finished.
		mButtonMenu.setSkinDown(Assets.texAtlasGui.findRegion("BtnMenuDown"));
		mButtonMenu.setSkinUp(Assets.texAtlasGui.findRegion("BtnMenuUp"));
		mButtonMenu.setPosition(704, 0);
		//
		mTexBackground = Assets.texAtlasBacks.findRegion("Stadium");
		// Flags and country are read here, so playInfo must be filled in before this screen is
		// shown.
		mTexFlagTeamA = playInfo.texTeamA;
		mTexFlagTeamB = playInfo.texTeamB;
		mPlayer.load(playInfo.codeCountry);
		mBall.load();
		mCardsBar.load();
		mScoreBar.load();
		// Gives the score bar this screen's ball.
		mScoreBar.ball = mBall;
		//
		Globals.score.reset();
		//
		Assets.musPeopleLoop.setLooping(true);
		Assets.musPeopleLoop.setVolume(0.5f);
	    Assets.musPeopleLoop.play();
		//
		reset();
	}

	@Override
	public void hide() {
	    // Stops the crowd loop started in show when the screen goes away.
	    Assets.musPeopleLoop.stop();
	}

	private void reset() {
		// Clears the match-wide counters (cards, score) here, while prePlay resets only what each
		// attempt needs.
		mPlayer.reset();
		mBall.reset();
		mCardsBar.reset();
		mScoreBar.reset();
		mScore = 0;
		mIsKicked = false;
		mIsEnding = false;
		prePlay();
	}

	@Override
	public boolean input(cInputEvent event) {
		// Returning false leaves the event unused; the button only reacts in Play and never after
		// an exit has begun.
		if (this.mState != State.Play || mIsEnding) {
			return false;
		}
		return mButtonMenu.input(event);
	}

	@Override
	public void update(float dt) {
		if (mTransition.isRunning())	{
			mTransition.update(dt);
			// Returning here skips the state update on the frame the screen changes.
			if (mTransition.hasFinished)
			{
                mResultText.hide();
				game.setScreen(Globals.stagesScreen);
				return;
			}
		}
		//-------------
		switch (this.mState) {
		    case PrePlay : statePrePlay(dt);	break;
		    case Play    : statePlay(dt);		break;
		    case PosPlay : statePosPlay(dt);	break;
		    case EndPlay : stateEndPlay(dt);	break;
		}
	}

	@Override
	public void render(cRenderer r) {
		this.drawPlay(r);
        //--- Transicion ---//
        if ( mTransition.isActive() ) {
            mTransition.draw(r);
        }
	}

	@Override
	public void dispose() {
	}

	//========================================================================
	// Methods
	//========================================================================
	private void prePlay() {
		this.mState = State.PrePlay;
		// Two seconds pass before statePrePlay moves to Play.
		mTimerPrePlay.setTime(2.0f);
		mPlayer.reset();
		mBall.reset();
		Globals.score.reset();
	}

	private void posPlay() {
		this.mState = State.PosPlay;
		mTimerPosPlay.setTime(2.0f);
		// Each PLAY_END costs one card, and statePosPlay ends the match at three.
		mCardsBar.incNumCards();
        Assets.sndWhistle.play();
        Assets.sndPeopleEnd.play();
	}

	private void endPlay() {
		this.mState = State.EndPlay;
		mTimerEndPlay.setTime(3.0f);
		// Shown with empty text; the caller sets the win or lose text right after. It starts at y
		// = 75 and rises from there.
		mResultText.show("", 160, 75);
        Assets.sndPeopleEnd.play();
	}

	//------------------------------------------------------------------------
	// States
	//------------------------------------------------------------------------
	private void statePrePlay(float dt) {
		mTimerPrePlay.update(dt);
		if (mTimerPrePlay.isTimeOut()) {
			this.mState = State.Play;
		}
	}

	private void statePlay(float dt) {
		//--- Events ---//
		mPlayer.events();
		//--- Update Objects ---//
		mPlayer.update(dt);
		mBall.update(dt);
		mCardsBar.update(dt);
		mScoreBar.update(dt);
		mTimerFactor.update(dt);
		// Kicks are only tested while the ball's vy is negative.
		if (mBall.vy < 0) {
			if (mIsKicked) {
				// On the first such frame after a kick, the factor timer restarts at 0.4 s.
				mTimerFactor.setTime(0.4f);
				mIsKicked = false;
			}
			//--- Usar pie izquierdo ---//
			if (mPlayer.getKickFoot(mBall.getKickPoint().x) <= 0) {
				//--- Usar isKickLeft ---//
				if (mPlayer.isKickLeft(mBall.getBounds())) {
					mBall.kick(mPlayer.getKickPointLeft().x);
					mPlayer.kickLeft();
					// The factor is added and the bar restarts, so each kick scores the bar's
					// value at that moment.
					mScore += mScoreBar.getScoreFactor();
					mScoreBar.reset();
                    Assets.sndKick.play();
					mIsKicked = true;
				}
			}
			else {
				//--- Usar isKickRight ---//
				if (mPlayer.isKickRight(mBall.getBounds())) {
					mBall.kick(mPlayer.getKickPointRight().x);
					mPlayer.kickRight();
					mScore += mScoreBar.getScoreFactor();
					mScoreBar.reset();
                    Assets.sndKick.play();
					mIsKicked = true;
				}
			}
			// Strictly greater: with a target of 10, a score of 10 does not win but 11 does.
			if (mScore > playInfo.points)
			{
				endPlay();
                mResultText.text = Globals.langs.getString("txtYouWin");
			}
		}
	}

	private void statePosPlay(float dt) {
		 mTimerPosPlay.update(dt);
		 if (mTimerPosPlay.isTimeOut())
		 {
		 	// prePlay runs first so player, ball and score are reset; on a third card endPlay then
		 	// replaces the PrePlay state.
		 	prePlay();
			if (mCardsBar.getNumCards() >= 3) {
				endPlay();
                mResultText.text = Globals.langs.getString("txtYouLose");
			}
		 }
	}

	private void stateEndPlay(float dt) {
		// Once the timer has run out, this returns early, so the fade starts only once.
		if (mTimerEndPlay.isTimeOut()) return;
		mResultText.update(dt);
		mTimerEndPlay.update(dt);
		if (mTimerEndPlay.isTimeOut()) {
	        // The fade's end is handled in update, which switches to stagesScreen.
	        mTransition.initWhite();
	        mTransition.start(1.5f);
		}
	}

	//------------------------------------------------------------------------
	// Drawing
	//------------------------------------------------------------------------
	private void drawPlay(cRenderer r) {
		// background
		r.draw(mTexBackground, 0, 0, Globals.SCREEN_WIDTH, Globals.SCREEN_HEIGHT);
		// objects
		mScoreBar.draw(r);
		mPlayer.draw(r);
		r.draw(mTexFlagTeamA, 4, 422);
		r.draw(mTexFlagTeamB, 716, 422);
		// Right-aligned in a 200-wide box, so the score ends at x = 180 and the target at x = 704.
		Assets.fonPoints.drawWrapped(r, String.format("%d", mScore), -20, 476, 200, BitmapFont.HAlignment.RIGHT);
		Assets.fonPoints.drawWrapped(r, String.format("%d", playInfo.points), 504, 476, 200, BitmapFont.HAlignment.RIGHT);
		//--- Cards bar ---//
		this.mCardsBar.draw(r);

		// The ball is hidden once the match is over, and the result text is drawn only then.
		if (this.mState != State.EndPlay) this.mBall.draw(r);
		//--- Result text ---//
		if (this.mState == State.EndPlay) mResultText.draw(r);
		//--- GUI ---//
		mButtonMenu.draw(r);
	}

    //========================================================================
    // iButtonEvent
    //========================================================================
    @Override
    public boolean onButtonEvent(cGuiButton button, cGuiButton.TypeEvent typeEvent)
    {
        switch (typeEvent)
        {
        case CLICK:
            if (button == mButtonMenu)
            {
                // Leaves the match: update's transition branch leads to team selection.
                mIsEnding = true;
                mTransition.initWhite();
                mTransition.start(Globals.TRANSITION_TIME);
                return true;
            }
            // Other buttons and event types are left unhandled and return false.
            break;
        }
        return false;
    }

    //========================================================================
    // iMessageListener
    //========================================================================
	@Override
	public void handleMessage(Message message) {
		switch (message.id)
		{
		// PLAY_END ends the current attempt.
		case Globals.Messages.PLAY_END:
			// Enters PosPlay whatever the current state is.
			posPlay();
			break;
		}
	}

    //========================================================================
	class ResultText extends cEntity2d
    {
        //--- Text ---//
        public String text;

        //--- Flags ---//
        final float TIME = 1;
        /**
         * Stays false until show, so draw does nothing before then.
         */
        private boolean isShow = false;

        //--- Movimiento ---//
        protected cLerp		   mLerp=new cLerp();
        protected Easing.Spline mEasingIn=new Easing.Spline(0.3f, 1.3f, 1, 1);

        private float y0 = 0;
        /**
         * Distance the text rises over the TIME-second lerp.
         */
        private float mRange = 240;

        //========================================================================
        public void update(float dt)
        {
            if (mLerp.hasFinished==false)
            {
                mLerp.update(dt);
                // The height is y0 plus 240 times the eased progress, so it starts at y0 and
                // climbs while the lerp runs.
                y = y0 + mRange * mEasingIn.get(mLerp.value);
                if (mLerp.hasFinished)
                {
                }
            }
        }

        //========================================================================
        public void draw(cRenderer r)
        {
            if (isShow)
            {
                // A half-transparent black copy offset by (4, -4) is drawn first as a shadow, then
                // the yellow text on top.
                Assets.fonResult.setColor(0.0f,0.0f,0.0f,0.5f);
                Assets.fonResult.draw(r, text, x+4, y-4);

                Assets.fonResult.setColor(1.0f,0.92941177f,0.03529412f,1.0f);
                Assets.fonResult.draw(r, text, x, y);
            }
        }

        //========================================================================
        public void show(String text, float x, float y)
        {
            this.x = x;
            // Only the base height is stored; y itself is set on the first update.
            y0 = y;
            // Restarts the lerp, so each show replays the rise from y0.
            mLerp.init(TIME);
            isShow = true;
        }

        //========================================================================
        public void hide()
        {
            isShow = false;
        }
    }

}
