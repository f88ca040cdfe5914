/*
 * Pairs an empty model with a view that shows one HiMessageEntity.MessageEntity, a type nested in
 * the entity HiMessageModel lists, and takes an int code in markRead.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.HiMessageEntity;

public interface MessageDetailContract {
    interface MessageDetailView extends com.jess.arms.mvp.IView {
        void showMessage(HiMessageEntity.MessageEntity body);

        void markRead(int code);
    }

    interface MessageDetailModel extends com.jess.arms.mvp.IModel {
    }
}
