/*
 * Marker contract that supplies model and view types with no methods, for screens needing no data.
 */
package com.pelvavex.student.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface EmptyContract {
    interface EmptyModel extends IModel {

    }

    interface EmptyView extends IView {

    }
}
