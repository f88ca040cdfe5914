package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * Raw RxJava Consumer that shows CourseItemActivity's refresh indicator for each emitted item.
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
        // The emitted value itself is not used.
        activity.mSwipeRefreshLayout.setRefreshing(true);
    }
}
