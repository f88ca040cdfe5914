/*
 * Feeds the simulation screen's graph: provideView returns the SimulationContract.SimulationView
 * stored at construction, and provideModel returns the injected SimulationModel unchanged as the
 * SimulationContract.SimulationModel interface, so nothing is built inside the module.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.SimulationContract;
import com.pelvavex.student.mvp.model.SimulationModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the simulation view given at construction and hands out SimulationModel as the simulation model.
 */
@Module
public class SimulationModule {
    /**
     * Set only by the constructor; a null here makes the view factory's get() throw.
     */
    private SimulationContract.SimulationView view;

    public SimulationModule(SimulationContract.SimulationView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SimulationContract.SimulationView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SimulationContract.SimulationModel provideModel(SimulationModel model) {
        return model;
    }
}
