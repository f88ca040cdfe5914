// Plain stand-in for OnePush (com.peng.one.push), not rebuilt: the base of the app's push receiver, written from the app's callers.
package com.peng.one.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peng.one.push.entity.OnePushCommand;
import com.peng.one.push.entity.OnePushMsg;

/**
 * Hands each push broadcast to the method for its action. The stand-in push service sends none,
 * so only a broadcast made with these actions and the extra {@link #EXTRA_DATA} reaches it.
 */
public abstract class BaseOnePushReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_NOTIFICATION = "com.peng.one.push.ACTION_RECEIVE_NOTIFICATION";
    public static final String ACTION_RECEIVE_NOTIFICATION_CLICK = "com.peng.one.push.ACTION_RECEIVE_NOTIFICATION_CLICK";
    public static final String ACTION_RECEIVE_MESSAGE = "com.peng.one.push.ACTION_RECEIVE_MESSAGE";
    public static final String ACTION_RECEIVE_COMMAND_RESULT = "com.peng.one.push.ACTION_RECEIVE_COMMAND_RESULT";
    /**
     * A OnePushMsg, or a OnePushCommand for the command action.
     */
    public static final String EXTRA_DATA = "com.peng.one.push.EXTRA_DATA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Object data = intent.getSerializableExtra(EXTRA_DATA);
        if (ACTION_RECEIVE_COMMAND_RESULT.equals(action) && data instanceof OnePushCommand) {
            onCommandResult(context, (OnePushCommand) data);
        } else if (data instanceof OnePushMsg) {
            OnePushMsg msg = (OnePushMsg) data;
            if (ACTION_RECEIVE_NOTIFICATION.equals(action)) {
                onReceiveNotification(context, msg);
            } else if (ACTION_RECEIVE_NOTIFICATION_CLICK.equals(action)) {
                onReceiveNotificationClick(context, msg);
            } else if (ACTION_RECEIVE_MESSAGE.equals(action)) {
                onReceiveMessage(context, msg);
            }
        }
    }

    /**
     * A notification was shown; nothing more is done by default.
     */
    public void onReceiveNotification(Context context, OnePushMsg msg) {
    }

    public abstract void onReceiveNotificationClick(Context context, OnePushMsg msg);

    public abstract void onReceiveMessage(Context context, OnePushMsg msg);

    public abstract void onCommandResult(Context context, OnePushCommand command);
}
