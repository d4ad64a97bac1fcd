/*
 * Animates a float toward a new value: addIncrement starts a one-second cLerp from the current
 * value, and update moves mValue along it until the lerp reports it has finished.
 */
package es.quamerel.joe2d.game;

import es.quamerel.joe2d.util.cLerp;

public class cValueUpdater{


	protected float      mTargetValue = 0.0f;
	final float          LERP_TIME = 1.0f;
	protected boolean    mIsUpdating = false;
	protected float      mValue = 0.0f;
	protected float      mValue0 = 0.0f;
	protected float 	mIncrement = 0.0f;
	protected cLerp        mLerp = new cLerp();

	public void update(float delta){
		if (mIsUpdating){
			mLerp.update(delta);
			// E.g. from 10 with addIncrement(5), a lerp value of 0.5 gives 10 + 5*0.5 = 12.5.
			mValue = mValue0 + mIncrement * mLerp.value;
			if (mLerp.hasFinished){
				mIsUpdating = false;
			}
		}
	}
	
	public float getValue(){
		return mValue;
	}

	public void setValue(float value){
		mValue = value;
		mIsUpdating = false;
	}
	
	public void addIncrement(int i){
		mValue0 = mValue;
		mIncrement = i;
		mTargetValue = mValue + i; 
		mLerp.init(LERP_TIME);
		mIsUpdating = true;
	}

	public boolean isWorking(){
		return mIsUpdating;
	}
}
