package com.pelvavex.student.component;

import com.pelvavex.student.di.module.ScoreModule;
import com.pelvavex.student.mvp.ui.activity.CourseItemActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(modules = ScoreModule.class, dependencies = com.jess.arms.b.a.a_2.class)
public interface CourseItemActivityComponent {
    /**
     * Fills the activity's injectable members using ScoreModule and the dependency component's
     * bindings.
     */
    void inject(CourseItemActivity activity);
}
