// Stand-in for media3's result relay.
package results;

import app.holder.MultiPurposeHolder;
import session.SessionResult;

public class ResultRelay {
	public MultiPurposeHolder holder;
	public SessionResult result;
	public boolean flag;
	public ResultRelay(MultiPurposeHolder holder, SessionResult result, boolean flag) { this.holder = holder; this.result = result; this.flag = flag; }
}
