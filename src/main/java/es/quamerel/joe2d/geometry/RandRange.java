package es.quamerel.joe2d.geometry;

/**
 * WARNING!!! (min + rand) diff min*rand 
 * example: min = -1, max = 1
 * nextFloat(-1.0f, 1.0f) == (-1.0f + Math.random() * (1 - (-1))) 
 * nextFloat(-1.0f, 1.0f) != (-1.0f * Math.random() * (1 - (-1)))
 * 
 * */
public class RandRange {
	
	static int nextInt(int min, int max) {
		// The +1 lets truncation reach max. For min >= 0, e.g. 1..3 gives 1 + [0,3), truncated to
		// 1, 2 or 3.
		return (int) (min + Math.random() * (max - min + 1));
	}
	
	static float nextFloat(float min, float max) {
		return (float) (min + (max - min) * Math.random());
	}
	
	static double nextDouble(double min, double max) {
		return (max - min) * Math.random() + min;
	}
}
