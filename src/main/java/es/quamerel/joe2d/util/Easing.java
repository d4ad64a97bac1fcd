/*
 * Wraps a cKeySpline built from two control points, so an easing curve can map a fraction through
 * it with get.
 */
package es.quamerel.joe2d.util;

import es.quamerel.joe2d.geometry.cKeySpline;

public class Easing
{
	public static class Spline
	{
		private cKeySpline spline = null;
		
		public Spline(float ax,float ay,float bx,float by)
		{
			spline = new cKeySpline(ax,ay,bx,by);
		}
		
		public float get(float fraction)
		{
			return spline.getValue(fraction);
		}		
	}
}
