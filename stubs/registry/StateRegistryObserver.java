// Stand-in for androidx's lifecycle observer of a saved-state registry.
package registry;

public class StateRegistryObserver implements androidx.lifecycle.LifecycleObserver {
	public StateRegistry registry;
	public StateRegistryObserver(StateRegistry registry, int mode) { this.registry = registry; }
}
