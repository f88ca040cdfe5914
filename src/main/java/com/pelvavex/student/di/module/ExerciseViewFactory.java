/*
 * Supplies the ExerciseView contract by calling ProfileModule.provideView and checking the result
 * for null on each request. create wraps a module in a factory, and proxyProvideView calls the
 * module without the check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExerciseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here; each get() asks ProfileModule again for its stored view.
 */
public final class ExerciseViewFactory implements Factory<ExerciseContract.ExerciseView> {
    private final ProfileModule module;

    public ExerciseViewFactory(ProfileModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ExerciseContract.ExerciseView get() {
        return provideView();
    }

    public ExerciseContract.ExerciseView provideView() {
        // A null view throws NullPointerException with this message at request time, not when the
        // factory is constructed.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExerciseContract.ExerciseView> create(ProfileModule module) {
        return new ExerciseViewFactory(module);
    }

    /**
     * Unlike provideView, this returns the module's answer as it is, null included.
     */
    public static ExerciseContract.ExerciseView proxyProvideView(ProfileModule instance) {
        return instance.provideView();
    }
}
