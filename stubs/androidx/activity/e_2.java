// Stand-in for androidx saved-state lifecycle observer.
package androidx.activity;

public class e_2 {
	public registry.StateRegistry registry;
	public e_2(registry.StateRegistry registry, int mode) { this.registry = registry; }
}
