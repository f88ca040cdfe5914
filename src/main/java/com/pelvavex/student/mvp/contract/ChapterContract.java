/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface ChapterContract {

    interface ChapterModel extends com.jess.arms.mvp.IModel {

    }

    interface ChapterView extends com.jess.arms.mvp.IView {

    }
}
