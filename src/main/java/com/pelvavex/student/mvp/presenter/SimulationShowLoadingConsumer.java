/*
 * Stateless no-op Consumer for doOnSubscribe in loadSimulations. create() always returns the one
 * shared instance, and accept() ignores its argument, so subscribing shows no loading indicator.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Consumer;

final class SimulationShowLoadingConsumer implements Consumer {
    private static final SimulationShowLoadingConsumer INSTANCE
            = new SimulationShowLoadingConsumer();
    private SimulationShowLoadingConsumer() { }
    public static Consumer create() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {

    }
}
