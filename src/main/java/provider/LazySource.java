/*
 * Read access to a value that may be supplied later; PendingSource returns null until then.
 */
package provider;

public interface LazySource {
    Object get();
}
