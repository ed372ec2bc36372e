// Stand-in for media3's SessionResult.
package session;

public class SessionResult {}
