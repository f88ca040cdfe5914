/*
 * Declares an activity-scoped Dagger component that injects EntranceGuidanceActivity, drawing on
 * ScoreModule2 and on services exported by AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ScoreModule2;
import com.pelvavex.student.mvp.ui.activity.EntranceGuidanceActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ScoreModule2.class,dependencies = AppComponent.class)
public interface EntranceGuidanceComponent {
    void inject(EntranceGuidanceActivity activity);
}
