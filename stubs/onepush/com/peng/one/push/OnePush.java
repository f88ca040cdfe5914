// Plain stand-in for OnePush (com.peng.one.push), not rebuilt: a push service with no platform behind it, written from the app's callers.
package com.peng.one.push;

/**
 * No push platform is present: registering sends nothing and no token ever arrives.
 */
public final class OnePush {

    private OnePush() {
    }

    /**
     * Does nothing: there is no platform to register with, so no command result follows.
     */
    public static void register() {
    }

    /**
     * Null: no push platform is in use.
     */
    public static String getPushPlatFormName() {
        return null;
    }
}
