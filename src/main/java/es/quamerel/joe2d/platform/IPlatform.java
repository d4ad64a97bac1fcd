/*
 * Platform services the game needs: releasing platform resources on shutdown and reaching the
 * adverts interface.
 */
package es.quamerel.joe2d.platform;

public interface IPlatform
{
	void dispose();
	IAdverts getAdverts();
}
