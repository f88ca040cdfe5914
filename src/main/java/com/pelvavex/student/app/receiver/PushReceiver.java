/*
 * Receives OnePush callbacks and acts only on command results. A command of type 2021 (labelled
 * 注册推送 in describeCommand) with result 200 stores the push token in PushRegistrationManager. The
 * same type with result 400 calls OnePush.register() again. Notification and message callbacks add
 * nothing to the base class. formatMessage and describeCommand build multi-line text for a message
 * or a command, each headed by separatorFormat; the callbacks in this class do not call them.
 */
package com.pelvavex.student.app.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.peng.one.push.receiver.BaseOnePushReceiver;
import com.peng.one.push.entity.OnePushCommand;
import com.peng.one.push.entity.OnePushMsg;

/**
 * 描述：推送广播接收器 <br>
 */
public class PushReceiver extends BaseOnePushReceiver {
    /**
     * The %s takes a title or command label; for example, formatting 注册推送 gives
     * -------注册推送-------.
     */
    public static final String separatorFormat = "-------%s-------";

    @Override
    public void onReceiveNotification(Context context, OnePushMsg msg) {
        super.onReceiveNotification(context, msg);
    }

    @Override
    public void onReceiveNotificationClick(Context context, OnePushMsg msg) {
    }

    @Override
    public void onReceiveMessage(Context context, OnePushMsg msg) {
    }

    /**
     * Result codes other than 200 and 400, and every command type other than 2021, pass through
     * with no action.
     */
    @Override
    public void onCommandResult(Context context, OnePushCommand cmd) {
        //根据返回码和commandId判断是哪个操作
        if (cmd.getType() == 2021 && cmd.getResultCode() == 200) {
            //注册推送成功
            PushRegistrationManager.getInstance().setPushToken(cmd.getToken());
        } else if (cmd.getType() == 2021 && cmd.getResultCode() == 400) {
            //注册推送失败
            com.peng.one.push.OnePush.register();
        }
    }

    /**
     * When getMsg() is non-null it is shown alone and getTitle() and getContent() are skipped.
     * getExtraMsg() and getKeyValue() are appended only when non-empty.
     */
    public String formatMessage(String title, OnePushMsg msg) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(separatorFormat, title)).append("\n");
        if (msg.getMsg() != null) {
            sb.append("消息内容：" + msg.getMsg()).append("\n");
        } else {
            sb.append("通知标题：" + msg.getTitle()).append("\n");
            sb.append("通知内容：" + msg.getContent()).append("\n");
        }
        if (!TextUtils.isEmpty(msg.getExtraMsg())) {
            sb.append("额外信息：" + msg.getExtraMsg()).append("\n");
        }
        if (msg.getKeyValue() != null && !msg.getKeyValue().isEmpty()) {
            sb.append("键值对：").append(msg.getKeyValue().toString()).append("\n");
        }
        return sb.toString();
    }

    /**
     * Builds the report in this order: the type label line, the token line and extra line when
     * each is non-empty, and then the result line.
     */
    public String describeCommand(OnePushCommand cmd) {
        StringBuilder sb = new StringBuilder();
        String typeDesc = "未定义类型";
        // Types 2021 to 2027 each map to a label; any other value keeps 未定义类型 as the header.
        switch (cmd.getType()) {
            case 2021:
                typeDesc = "注册推送";
                break;
            case 2022:
                typeDesc = "取消注册推送";
                break;
            case 2023:
                typeDesc = "添加标签";
                break;
            case 2024:
                typeDesc = "删除标签";
                break;
            case 2025:
                typeDesc = "绑定别名";
                break;
            case 2026:
                typeDesc = "解绑别名";
                break;
            case 2027:
                typeDesc = "添加或删除标签";
                break;
        }
        sb.append(String.format(separatorFormat, typeDesc)).append("\n");
        if (!TextUtils.isEmpty(cmd.getToken())) {
            sb.append("推送token：").append(cmd.getToken()).append("\n");
        }
        if (!TextUtils.isEmpty(cmd.getExtraMsg())) {
            sb.append("额外信息(tag/alias)：").append(cmd.getExtraMsg()).append("\n");
        }
        // Any result other than 200 shows cmd.getError() instead, and a null error appends "null". Unlike
        // the lines above, this last line has no trailing newline.
        sb.append("操作结果：").append(cmd.getResultCode() == 200 ? "成功" : cmd.getError());
        return sb.toString();
    }
}
