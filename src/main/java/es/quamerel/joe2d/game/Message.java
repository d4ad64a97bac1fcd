/*
 * Carries an event id, its sender, an optional receiver and a time. compareTo orders messages by
 * time, so the dispatcher's PriorityQueue keeps the earliest at its head.
 */
package es.quamerel.joe2d.game;

import com.badlogic.gdx.utils.Pool;

public class Message implements Pool.Poolable, Comparable<Message> {
	public int id;
	public Object sender;
	public iMessageListener receiver;
	public Float time;
	public boolean isFree = false;

	/**
	 * Leaves sender, receiver and time null; MessageDispatcher.dispatch fills in sender and time
	 * before queueing.
	 */
	public Message(int id) {
		this.id = id;
	}

	public Message(int id, Object sender) {
		this.id = id;
		this.sender = sender;
		this.time = 0.f;
	}

	public Message(int id, Object sender, float time) {
		this.id = id;
		this.sender = sender;
		this.time = time;
	}
	
	public Message(int id, Object sender, iMessageListener receiver, float time) {
		this.id = id;
		this.sender = sender;
		this.receiver = receiver;
		this.time = time;
	}

	@Override
	public void reset() {
	}
	
	public void free(){
		
	}

	@Override
	public int compareTo(Message other) {
		return time.compareTo(other.time);
	}

}
