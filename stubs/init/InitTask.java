// Stand-in for the ads SDK's background init task.
package init;

public class InitTask implements Runnable {
	public android.content.Context context;
	public volatile boolean done;
	public InitTask(app.holder.MultiPurposeHolder holder, int mode, android.content.Context context) { this.context = context; }
	public void run() { done = true; }
}
