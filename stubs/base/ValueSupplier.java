// Stand-in for ExoPlayer's Supplier.
package base;

public interface ValueSupplier {
	Object get();
}
