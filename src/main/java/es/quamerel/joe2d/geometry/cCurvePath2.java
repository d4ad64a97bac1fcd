/*
 * Holds a growable list of 2D points; nothing here reads it.
 */
package es.quamerel.joe2d.geometry;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class cCurvePath2 {
	 List<Vector2>  points = new ArrayList<Vector2>();
}
