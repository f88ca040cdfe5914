// Stand-in for RxCache (io.rx_cache2): when true, every entry of the provider is dropped before loading, written from the app's callers.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
