/*
 * Advances value from 0 toward 1 as elapsed time over range, clamps it at 1 and sets hasFinished;
 * after init(2), four update(0.5) calls give 0.25, 0.5, 0.75 and 1.
 */
package es.quamerel.joe2d.util;

public class cLerp
{
	public float value;
	public boolean hasFinished;
	private float range;	
	private float sum;

	public cLerp()
	{
		value = 0.0f;
		hasFinished = true;
		range = 0.0f;
		sum = 0.0f;
	}

	public void init(float r)
	{
		range = r;
		sum = 0.0f;
		hasFinished = false;
	}

	public void init(float v0, float v1)
	{
		range = v1 - v0;
		sum = 0.0f;
		hasFinished = false;
	}

	public void update(float dt)
	{
		if(!hasFinished)
		{
			sum += dt;
			value = sum / range; 
			if(value >= 1.0f)
			{
				value = 1.0f;
				hasFinished = true;
			}
		}
	}
}
