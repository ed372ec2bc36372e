// Stand-in for media3's MediaSession.
package session;

public class SessionHost {
	public SessionWorker worker;
	public SessionHost(SessionWorker worker) { this.worker = worker; }
}
