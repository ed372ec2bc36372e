// Stand-in for a library's queued task.
package tasks;

public interface PendingTask {
	void runOn(TaskTarget target);
}
