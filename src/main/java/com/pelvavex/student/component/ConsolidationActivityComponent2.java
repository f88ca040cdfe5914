package com.pelvavex.student.component;

import com.pelvavex.student.di.module.NoteModule;
import com.pelvavex.student.mvp.ui.activity.ConsolidationActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(modules = NoteModule.class, dependencies = com.jess.arms.b.a.a_2.class)
public interface ConsolidationActivityComponent2 {
    /**
     * Fills the activity's injectable members using NoteModule and the dependency component's
     * bindings.
     */
    void inject(ConsolidationActivity activity);
}
