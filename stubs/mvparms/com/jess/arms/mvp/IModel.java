// Stand-in for MVPArms (com.jess.arms): the model side of MVP, written from the app's callers.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
