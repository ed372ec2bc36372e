// Stand-in for androidx SavedStateRegistryOwner.
package state;

public interface StateOwner {
	androidx.lifecycle.LifecycleRegistry getLifecycleRegistry();
}
