// Stand-in for gRPC's SynchronizationContext: one task at a time, in order.
package rpc;

import java.util.Queue;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;

public class SerialExecutor implements Executor {
	Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
	AtomicReference<Thread> drainer = new AtomicReference<>();
	public void execute(Runnable task) {
		queue.add(task);
		while (!queue.isEmpty() && drainer.compareAndSet(null, Thread.currentThread())) {
			try {
				// A throwing task stops the drain here; SynchronizationContext reports it and
				// keeps draining.
				for (Runnable r; (r = queue.poll()) != null; ) r.run();
			} finally {
				drainer.set(null);
			}
		}
	}
}
