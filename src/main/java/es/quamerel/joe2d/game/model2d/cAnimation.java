/*
 * Skeletal animation stored as an ordered list of key frames, empty at first.
 */
package es.quamerel.joe2d.game.model2d;

import java.util.ArrayList;

public class cAnimation {

	ArrayList<cKeyFrame> keyFrames = new ArrayList<cKeyFrame>();
	
	public cAnimation() {
	}
}
