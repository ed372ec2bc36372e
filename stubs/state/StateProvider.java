// Stand-in for androidx SavedStateProvider.
package state;

public interface StateProvider {
	android.os.Bundle saveState();
}
