/*
 * Key frame that owns its own cSkeleton, created with each instance.
 */
package es.quamerel.joe2d.game.model2d;

public class cKeyFrame {

	cSkeleton skeleton = new cSkeleton();

	public cKeyFrame() {
 
	}
}
