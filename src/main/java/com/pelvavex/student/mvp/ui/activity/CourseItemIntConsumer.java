package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * Raw RxJava Consumer that forwards each emitted item id to CourseItemActivity.handleItemId.
 */
final class CourseItemIntConsumer implements Consumer {
    private final CourseItemActivity activity;

    private CourseItemIntConsumer(CourseItemActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(CourseItemActivity activity) {
        return new CourseItemIntConsumer(activity);
    }

    @Override
    public void accept(Object itemId) throws Exception {
        // Any emission that is not an Integer throws ClassCastException here.
        CourseItemActivity.handleItemId(activity, (Integer) itemId);
    }
}
