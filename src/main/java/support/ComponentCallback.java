/*
 * Handler queued on a PendingSource. Once provide runs, it stores the provided native component in
 * deferrer.delegate. The value is never null at that point, because provide rejects null.
 */
package support;

import app.ads2.NativeSessionDeferrer;

import component.PendingSource;

import provider.LazySource;

/** Once the native component is ready, makes it the deferrer's delegate. */
public final class ComponentCallback implements PendingSource.Handler {
    public final NativeSessionDeferrer deferrer;

    /** kind tells merged callback classes apart; 11 is the only one used, so it is not kept. */
    public ComponentCallback(int kind, NativeSessionDeferrer deferrer) {
        this.deferrer = deferrer;
    }

    @Override
    public void handle(LazySource source) {
        deferrer.delegate.set(source.get());
    }
}
