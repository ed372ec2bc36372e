// Stand-in for androidx Recreator.
package androidx.savedstate;

/**
 * Reacts to no lifecycle event, unlike androidx, whose Recreator restores saved components on
 * ON_CREATE.
 */
public class Recreator implements androidx.lifecycle.LifecycleObserver {
	public state.StateOwner owner;
	public Recreator(state.StateOwner owner) { this.owner = owner; }
}
