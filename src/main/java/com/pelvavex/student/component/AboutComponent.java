package com.pelvavex.student.component;

import com.pelvavex.student.di.module.ClassifyModule;
import com.pelvavex.student.mvp.ui.activity.AboutActivity;

import dagger.Component;

/**
 * Dagger component for AboutActivity, built from ClassifyModule and the com.jess.arms.b.a.a_2
 * dependency.
 */
@com.jess.arms.b.c.a_2
@Component(modules = ClassifyModule.class, dependencies = com.jess.arms.b.a.a_2.class)
public interface AboutComponent {
    void inject(AboutActivity activity);
}
