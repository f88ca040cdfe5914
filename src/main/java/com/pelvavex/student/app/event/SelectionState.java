package com.pelvavex.student.app.event;

/**
 * Tracks a current mode next to a fixed default mode, with two mode constants.
 */
public class SelectionState {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    /**
     * Starts at 0, which matches neither MODE_FIRST nor MODE_SECOND until setMode is called.
     */
    private int mode = 0;
    private int defaultMode = MODE_FIRST;

    /**
     * The constructor overrides the MODE_FIRST initializer. defaultMode has no setter, so it stays
     * fixed afterwards.
     */
    public SelectionState(int defaultMode) {
        this.defaultMode = defaultMode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDefaultMode() {
        return defaultMode;
    }
}
