/*
 * Callback that MessageDispatcher.update calls on every registered listener for each queued
 * message.
 */
package es.quamerel.joe2d.game;

public interface iMessageListener {

	public void handleMessage(Message m);

}
