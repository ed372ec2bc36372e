// Stand-in for media3's pending session request.
package session;

public class SessionRequest {
	public results.ResultRelay relay;
}
