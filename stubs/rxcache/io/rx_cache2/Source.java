// Stand-in for RxCache (io.rx_cache2): where a Reply's data came from, written from the app's callers.
package io.rx_cache2;

public enum Source {
    MEMORY, PERSISTENCE, CLOUD
}
