/*
 * Eases an input in 0..1 through a cubic Bezier from (0,0) to (1,1) with control points (x1,y1)
 * and (x2,y2): getValue finds the curve parameter whose x equals the input, then returns that
 * parameter's y.
 */
package es.quamerel.joe2d.geometry;

/**************************************************************
 * 
 *	UnitBezier:
 * 	A unit bezier spline
 *
 *  'a' = anchor
 *  'o' = off-curve support point
 *		\        .-"  
 *		 o...  .'
 *		       |
 *		       |
 *		       '._
 *		          '"o--a
 *
 *****************************************************************/

public class cKeySpline{
	
	private float ax,bx,ay,by;

	/**
	 * A, B and C are power-form coefficients of a one-dimensional Bezier with end values 0 and 1,
	 * so bezier(1, ...) gives 1.
	 */
	private static float A(float aA1, float aA2) { return 1.0f - 3.0f * aA2 + 3.0f * aA1; }
	private static float B(float aA1, float aA2) { return 3.0f * aA2 - 6.0f * aA1; }
	private static float C(float aA1) { return 3.0f * aA1; }

	public cKeySpline(float x1, float y1, float x2, float y2){
		ax = x1;
		ay = y1;
		bx = x2;
		by = y2;
	}
	
	public float getValue(float t){
		return ax == ay && bx == by ? t : bezier(getTForX(t),ay,by);
	}

	private float bezier(float param, float aA1, float aA2){
		return ((A(aA1,aA2)*param + B(aA1,aA2))*param + C(aA1))*param;
	}

	private float getTForX(float aX){
		float aGuessT = aX;
		// Four Newton steps starting from t equal to x; a zero slope stops early rather than
		// dividing by zero.
		for (int i = 0; i < 4; i++){
			float currentSlope = slope(aGuessT,ax,bx);
			if (currentSlope == 0.0f) return aGuessT;
			float currentX = bezier(aGuessT,ax, bx) - aX;
			aGuessT -= currentX / currentSlope;
		}
		return aGuessT;
	}

	private float slope(float param, float aA1, float aA2){
		return 3.0f*A(aA1,aA2)*param*param + 2.0f*B(aA1,aA2)*param + C(aA1);
	}
}
