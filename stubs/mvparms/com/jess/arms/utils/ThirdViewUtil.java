// Stand-in for MVPArms (com.jess.arms): binds ButterKnife views of a holder or other target, written from the app's callers.
package com.jess.arms.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public final class ThirdViewUtil {

    private ThirdViewUtil() {
    }

    public static Unbinder bindTarget(Object target, View view) {
        return ButterKnife.bind(target, view);
    }
}
