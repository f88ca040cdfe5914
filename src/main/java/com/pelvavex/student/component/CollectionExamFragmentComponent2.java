package com.pelvavex.student.component;

import com.pelvavex.student.di.module.RankModule;
import com.pelvavex.student.mvp.ui.fragment.CollectionExamFragment;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(modules = RankModule.class, dependencies = com.jess.arms.b.a.a_2.class)
public interface CollectionExamFragmentComponent2 {
    /**
     * Fills the fragment's injectable members using RankModule and the dependency component's
     * bindings.
     */
    void inject(CollectionExamFragment fragment);
}
