/*
 * Holds a list of cAnimation objects and an index selecting the current one, which starts at the
 * first added.
 */
package es.quamerel.joe2d.game;

import java.util.ArrayList;
import java.util.List;

public class cAnimationSet {

	protected List<cAnimation> mAnimations = new ArrayList<cAnimation>();
	protected int mAnimationIndex = 0;
	public cAnimationSet(){
		
	}
	
	public void addAnimation(cAnimation animation){
		mAnimations.add(animation);
	}
	
	/**
	 * Indices out of range are ignored and the selection stays unchanged.
	 */
	public void setAnimationIndex(int index){
		if (index >= 0 && index < mAnimations.size()){
			mAnimationIndex = index;
		}
	}
	
	public cAnimation getCurrent(){
		return mAnimations.get(mAnimationIndex); 
	}
}
