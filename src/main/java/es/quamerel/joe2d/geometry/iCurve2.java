/*
 * Empty interface, implemented by cBezierCubic2, that declares no members.
 */
package es.quamerel.joe2d.geometry;

public interface iCurve2 {}
