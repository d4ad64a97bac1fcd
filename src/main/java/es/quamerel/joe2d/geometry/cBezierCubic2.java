package es.quamerel.joe2d.geometry;

import com.badlogic.gdx.math.Vector2;

public class cBezierCubic2 implements iCurve2
{


	/* Bezier Cubic:
	---------------------------------------------
	p0*b0 + p1*b1 + p2*b2 + p3*b3
	b0 = (1-t)^3;
	b1 = 3(1-t)^2*t;
	b2 = 3(1-t)*t^2;
	b3 = t^3

	t =[0,1]

	---------------------------------------------*/
	public static void eval(Vector2 out, Vector2 p0, Vector2 p1, Vector2 p2, Vector2 p3, float t) {
		// The four weights always sum to 1, so t = 0 returns p0 and t = 1 returns p3.
		float b1,b2,b3,b0;
		float st=1.0f-t;
		float t2 = t*t;
		float t3 = t2*t;
		float s02= st*st;
		float s03= s02*st;

		b0 = s03;
		b1 = 3.0f * s02 * t;
		b2 = 3.0f * st * t2;
		b3 = t3;

		// Writes into out and returns nothing, so a caller can reuse one vector across calls.
		out.set( p0.x * b0 + p1.x * b1 + p2.x * b2 + p3.x * b3,  p0.y * b0 + p1.y * b1 + p2.y * b2 + p3.y * b3);
	}
}
