package com.pelvavex.student.app.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.peng.one.push.d.a_2;
import com.peng.one.push.entity.OnePushCommand;
import com.peng.one.push.entity.OnePushMsg;

/**
 * 描述：推送广播接收器 <br>
 */
public class PushReceiver extends a_2 {
    /**
     * Takes one %s and gives the header line for both formatMessage and describeCommand.
     */
    public static final String separatorFormat = "-------%s-------";

    @Override
    public void a(Context context, OnePushMsg msg) {
        super.a(context, msg);
    }

    @Override
    public void b(Context context, OnePushMsg msg) {
    }

    @Override
    public void c(Context context, OnePushMsg msg) {
    }

    /**
     * Only command 2021 (registration, as describeCommand labels it) with result 200 or 400 is
     * acted on. All other commands and results are ignored.
     */
    @Override
    public void a(Context context, OnePushCommand cmd) {
        //根据返回码和commandId判断是哪个操作
        if (cmd.a() == 2021 && cmd.b() == 200) {
            //注册推送成功
            PushRegistrationManager.getInstance().setPushToken(cmd.c());
        } else if (cmd.a() == 2021 && cmd.b() == 400) {
            //注册推送失败
            com.peng.one.push.a_2.a();
        }
    }

    /**
     * When d() is non-null it is shown alone and b() and c() are skipped. e() and f() are appended
     * only when non-empty.
     */
    public String formatMessage(String title, OnePushMsg msg) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(separatorFormat, title)).append("\n");
        if (msg.d() != null) {
            sb.append("消息内容：" + msg.d()).append("\n");
        } else {
            sb.append("通知标题：" + msg.b()).append("\n");
            sb.append("通知内容：" + msg.c()).append("\n");
        }
        if (!TextUtils.isEmpty(msg.e())) {
            sb.append("额外信息：" + msg.e()).append("\n");
        }
        if (msg.f() != null && !msg.f().isEmpty()) {
            sb.append("键值对：").append(msg.f().toString()).append("\n");
        }
        return sb.toString();
    }

    /**
     * Codes outside 2021–2027 keep "未定义类型".
     */
    public String describeCommand(OnePushCommand cmd) {
        StringBuilder sb = new StringBuilder();
        String typeDesc = "未定义类型";
        switch (cmd.a()) {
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
        if (!TextUtils.isEmpty(cmd.c())) {
            sb.append("推送token：").append(cmd.c()).append("\n");
        }
        if (!TextUtils.isEmpty(cmd.d())) {
            sb.append("额外信息(tag/alias)：").append(cmd.d()).append("\n");
        }
        // Any result other than 200 shows cmd.e() instead, and a null e() appends "null". Unlike
        // the lines above, this last line has no trailing newline.
        sb.append("操作结果：").append(cmd.b() == 200 ? "成功" : cmd.e());
        return sb.toString();
    }
}
