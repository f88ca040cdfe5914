// Stand-in for MVPArms (com.jess.arms): an Application that gives the AppComponent, written from the app's callers.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {

    AppComponent getAppComponent();
}
