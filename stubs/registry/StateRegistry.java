// Stand-in for androidx SavedStateRegistry.
package registry;

public class StateRegistry {
	public boolean attached, restored;
	public android.os.Bundle restoredState;
	public collection.SafeMap providers = new collection.SafeMap();
}
