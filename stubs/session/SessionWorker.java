// Stand-in for media3's MediaSessionImpl.
package session;

public class SessionWorker {
	public android.os.Handler handler;
	public SessionWorker(android.os.Handler handler) { this.handler = handler; }
}
