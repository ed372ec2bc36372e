// Stand-in for what queued tasks run on.
package tasks;

public class TaskTarget {}
