// Stand-in for MVPArms (com.jess.arms): base presenter holding the model and the view, written from the app's callers.
package com.jess.arms.mvp;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    /**
     * Public: the presenters' helper classes (consumers and actions of their request chains) reach
     * the view of the presenter they are given.
     */
    public V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * Called by the screen when it is destroyed: releases the model and drops the view.
     */
    @Override
    public void onDestroy() {
        // Unlike MVPArms, no disposables are kept, so nothing still running is cancelled here.
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
