// Stand-in for MVPArms (com.jess.arms): the app-wide event every BaseActivity receives, written from the app's callers.
package com.jess.arms.base;

public class GlobalEvent {
    public final int code;

    public GlobalEvent(int code) {
        this.code = code;
    }
}
