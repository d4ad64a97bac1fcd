/*
 * Declares an animation player type that has no fields or methods.
 */
package es.quamerel.joe2d.game;

public class cAnimationPlayer {
}
