/*
 * Static, global message bus: dispatch stamps a message with its sender and time and queues it,
 * and update hands every queued message to every registered listener, then removes the ones
 * delivered.
 */
package es.quamerel.joe2d.game;

import es.quamerel.joe2d.framework.cGame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

public class MessageDispatcher {
	private static PriorityQueue<Message> mQueue = new PriorityQueue<Message>();
	private static List<iMessageListener> mListeners = new ArrayList<iMessageListener>();
	private static List<Message> mUpdates = new ArrayList<Message>();
	
	public static void addListener(iMessageListener listener){
		if (!mListeners.contains(listener)){
			mListeners.add(listener);
		}
	}
	
	public static void removeListener(iMessageListener listener){
		mListeners.remove(listener);
	}

	public static void dispatch(Message message, Object sender, float delay) {
		message.sender = sender;
		// Time is cGame.getDeltaTime() plus delay, e.g. 0.016 + 2 gives 2.016, which sets the
		// message's place in the time-ordered queue.
		message.time = cGame.getDeltaTime() + delay;
		mQueue.offer(message);
	}

	public static void update() {
		// Delivers from a snapshot, so messages a listener dispatches during this pass go into
		// mQueue only, stay unmarked and are delivered on the next update.
		mUpdates.addAll(mQueue);
		for (Message message : mUpdates) {
				for (Iterator<iMessageListener> itListener = mListeners.iterator(); itListener.hasNext();){
					iMessageListener listener = itListener.next();
					listener.handleMessage(message);
				}
			message.isFree = true;
		}
		mUpdates.clear();
		for (Iterator<Message> itMessage = mQueue.iterator(); itMessage.hasNext();){
			Message message = itMessage.next();
			if (message.isFree){
				message.isFree = false;
				message.free();
				itMessage.remove();
			}
		}
	}
}
