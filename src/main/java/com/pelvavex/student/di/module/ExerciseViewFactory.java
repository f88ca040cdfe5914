package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExerciseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here; each get() asks ExerciseModule again for its stored view.
 */
public final class ExerciseViewFactory implements Factory<ExerciseContract.ExerciseView> {
    private final ExerciseModule module;

    public ExerciseViewFactory(ExerciseModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ExerciseContract.ExerciseView get() {
        return provideView();
    }

    public ExerciseContract.ExerciseView provideView() {
        // Throws NullPointerException with this message if the module holds a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExerciseContract.ExerciseView> create(ExerciseModule module) {
        return new ExerciseViewFactory(module);
    }

    /**
     * Skips the null check, so a null view is returned as is.
     */
    public static ExerciseContract.ExerciseView proxyProvideView(ExerciseModule instance) {
        return instance.provideView();
    }
}
