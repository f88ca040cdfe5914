/*
 * Declares an activity-scoped Dagger component that takes AvatarPickerModule, depends on
 * AppComponent, and exposes one inject method for AccountInfoActivity.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.AvatarPickerModule;
import com.pelvavex.student.mvp.ui.activity.AccountInfoActivity;

@ActivityScope
@dagger.Component(modules = AvatarPickerModule.class,dependencies = AppComponent.class)
public interface AccountInfoActivityComponent {
    void inject(AccountInfoActivity accountInfoActivity);
}
