// Stand-in for RxCache (io.rx_cache2): when true, only the entry of the given dynamic key is dropped before loading, written from the app's callers.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
