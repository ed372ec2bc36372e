// Stand-in for a Glide request.
package request;

public class TrackedRequest implements Request {
	public boolean running, complete, cleared;
	public void begin() { running = true; cleared = false; }
	public void clear() { running = complete = false; cleared = true; }
	public boolean isComplete() { return complete; }
	public boolean isCleared() { return cleared; }
}
