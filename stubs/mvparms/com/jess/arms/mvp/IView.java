// Stand-in for MVPArms (com.jess.arms): the view side of MVP, written from the app's callers.
package com.jess.arms.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

public interface IView {

    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Intent intent);

    void killMyself();
}
