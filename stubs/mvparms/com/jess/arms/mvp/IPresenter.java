// Stand-in for MVPArms (com.jess.arms): the presenter side of MVP, written from the app's callers.
package com.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();
}
