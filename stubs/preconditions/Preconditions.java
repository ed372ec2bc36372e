// Stand-in for Guava's Preconditions.
package preconditions;

public class Preconditions {
	public static void checkState(String message, boolean ok) { if (!ok) throw new IllegalStateException(message); }
}
