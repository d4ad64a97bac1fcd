/*
 * Drives one owner through states: on update the optional global state executes before the current
 * one, messages go to either, and changeState records the state it leaves so it can be restored.
 */
package es.quamerel.joe2d.game;

public class StateMachine<T>{
	
	 public interface State<T>{
		 public void enter(T e);
		 public void execute(T e, float delta);
		 public void exit(T e);
		 public boolean onMessage(T e, Message msg);
	 }
	 
	 public T owner = null;
	 
	 protected State<T> mCurrentState = null;
	 protected State<T> mPreviousState = null;
	 protected State<T> mGlobalState = null;
	 
	 public StateMachine(T owner){
		 this.owner = owner;
	 }
	 
	 public void setCurrentState(State<T> state){
		 mCurrentState = state;
	 }

	 public void setGlobalState(State<T> state){
		 mGlobalState = state;
	 }

	 public void setPreviousState(State<T> state){
		 mPreviousState = state;
	 }
	 
	 public void update(float deltaTime){
		 if (mGlobalState != null) 
			 mGlobalState.execute(owner, deltaTime);
		 if (mCurrentState != null) 
			 mCurrentState.execute(owner, deltaTime);
	 }
	 
	 /**
	  * The outgoing state is saved before exit so revertToPreviousState can return to it; newState
	  * must be non-null because enter is called on it unconditionally.
	  */
	 public void changeState(State<T> newState){
		 mPreviousState = mCurrentState;
		 if(mCurrentState != null)
			 mCurrentState.exit(owner);
		 mCurrentState = newState;
		 mCurrentState.enter(owner);
	 }
	 
	 /**
	  * Reverting makes the state just left the new previous one, so two calls in a row end where
	  * they began.
	  */
	 void revertToPreviousState(){ 
		 if (mPreviousState != null)
			 changeState(mPreviousState);
	 }
	 public State<T> getCurrentState(){
		 return mCurrentState;
	 }

	 public State<T> getGlobalState(){
		 return mGlobalState;
	 }

	 public State<T> getPreviousState(){
		 return mPreviousState;
	 }
	 
	 public boolean isInState (State<T> state)
	 { 
	   return state == mCurrentState; 
	 }
	 
	 /**
	  * The current state gets the message first; the global state sees it only when the current
	  * state is absent or returns false.
	  */
	 public boolean handleMessage (Message msg){
		    //first see if the current state is valid and that it can handle the message
		    if (mCurrentState != null && mCurrentState.onMessage(owner, msg))
		    {
		      return true;
		    }

		    //if not, and if a global state has been implemented, send the message to the global state
		    if (mGlobalState != null && mGlobalState.onMessage(owner, msg))
		    {
		      return true;
		    }

		    return false;
		  }
}
