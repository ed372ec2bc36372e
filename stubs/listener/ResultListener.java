// Stand-in for Guava's FutureCallback.
package listener;

public interface ResultListener {
	void onSuccess(Object result);
	void onError(Throwable error);
}
