// Stand-in for MVPArms (com.jess.arms): access to the Retrofit and RxCache services, written from the app's callers.
package com.jess.arms.integration;

public interface IRepositoryManager {

    /**
     * The Retrofit implementation of a service interface, made once and kept.
     */
    <T> T obtainRetrofitService(Class<T> service);

    /**
     * The RxCache implementation of a cache interface, made once and kept.
     */
    <T> T obtainCacheService(Class<T> cache);
}
