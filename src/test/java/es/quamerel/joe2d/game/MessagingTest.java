/*
 * Checks the message machinery. The static MessageDispatcher queue delivers messages to registered
 * listeners on update. StateMachine runs enter, execute and exit on its owner and routes messages
 * to the current state before the global one. Counted records free calls and Logged records each
 * state callback in a shared list, so the order can be asserted.
 */
package es.quamerel.joe2d.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessagingTest {
	/**
	 * Counts free calls instead of releasing anything, so the test sees how often the dispatcher
	 * frees a message.
	 */
	static class Counted extends Message {
		int frees = 0;

		Counted(int id) {
			super(id);
		}

		@Override
		public void free() {
			frees++;
		}
	}

	@Test
	public void dispatcherDeliversOnceToEachListenerThenFrees() {
		Gdx.graphics = mock(Graphics.class);
		List<String> got = new ArrayList<String>();
		Counted later = new Counted(2);
		// On message 1, listener a queues message 2 from inside delivery, to show that it waits
		// for a later update.
		iMessageListener a = m -> {
			got.add("a" + m.id);
			if (m.id == 1) MessageDispatcher.dispatch(later, this, 0.0f);
		};
		iMessageListener b = m -> got.add("b" + m.id);
		MessageDispatcher.addListener(a);
		MessageDispatcher.addListener(b);
		// Adding a a second time must not make it receive twice: the expected log has a1 only
		// once.
		MessageDispatcher.addListener(a);
		Counted first = new Counted(1);
		MessageDispatcher.dispatch(first, this, 0.0f);

		// One update delivers message 1 to a, then b, in registration order. It frees the message
		// exactly once and keeps the given sender on it.
		MessageDispatcher.update();
		assertEquals(Arrays.asList("a1", "b1"), got);
		assertEquals(1, first.frees);
		assertSame(this, first.sender);
		// A message dispatched during delivery goes out on the next update.
		MessageDispatcher.update();
		// Whichever of the two updates delivers message 2, it reaches each listener once and is
		// freed once.
		MessageDispatcher.update();
		assertEquals(Arrays.asList("a1", "b1", "a2", "b2"), got);
		assertEquals(1, later.frees);
		// The dispatcher's listeners are static, so they are removed here to keep later tests from
		// receiving messages.
		MessageDispatcher.removeListener(a);
		MessageDispatcher.removeListener(b);
	}

	/**
	 * Logs each callback under its name. takesMessages is what onMessage returns, so it decides
	 * whether a message stops at this state.
	 */
	static class Logged implements StateMachine.State<List<String>> {
		final String name;
		final boolean takesMessages;

		Logged(String name, boolean takesMessages) {
			this.name = name;
			this.takesMessages = takesMessages;
		}

		public void enter(List<String> log) {
			log.add("enter " + name);
		}

		public void execute(List<String> log, float delta) {
			log.add("execute " + name);
		}

		public void exit(List<String> log) {
			log.add("exit " + name);
		}

		public boolean onMessage(List<String> log, Message msg) {
			log.add("message " + name);
			return takesMessages;
		}
	}

	@Test
	public void stateMachineChangesRevertsRunsGlobalFirstAndRoutesMessages() {
		List<String> log = new ArrayList<String>();
		StateMachine<List<String>> machine = new StateMachine<List<String>>(log);
		Logged a = new Logged("A", false), b = new Logged("B", true), global = new Logged("G", true);
		machine.setGlobalState(global);
		// With no current state, the first change only enters A. The second exits A, enters B and
		// records A as previous.
		machine.changeState(a);
		machine.changeState(b);
		assertSame(a, machine.getPreviousState());
		// Reverting swaps current and previous, so A is current again and B becomes previous.
		machine.revertToPreviousState();
		assertSame(a, machine.getCurrentState());
		assertSame(b, machine.getPreviousState());
		// update runs the global state's execute before the current state's.
		machine.update(0.1f);
		// A returns false for the message, so it falls through to the global state G.
		machine.handleMessage(new Message(0));
		assertEquals(Arrays.asList("enter A", "exit A", "enter B", "exit B", "enter A", "execute G", "execute A",
				"message A", "message G"), log);

		log.clear();
		// A second revert goes back to B. B takes the message, so G is never asked.
		machine.revertToPreviousState();
		machine.handleMessage(new Message(0));
		assertEquals(Arrays.asList("exit A", "enter B", "message B"), log);
	}
}
