// Stand-in for the ads SDK's executors.
package adutil;

import java.util.concurrent.*;

public class AdExecutors {
	public static Executor background = ForkJoinPool.commonPool();
}
