// Stand-in for media3's result dispatch: hands the relay to the request.
package dispatch;

import results.ResultRelay;
import session.*;

public class ResultDispatcher implements Runnable {
	SessionRequest request;
	ResultRelay relay;
	public ResultDispatcher(SessionWorker worker, SessionRequest request, ResultRelay relay) { this.request = request; this.relay = relay; }
	public void run() { request.relay = relay; }
}
