/*
 * Keeps the push uid, push token and a bound flag, all persisted in shared preferences and
 * restored when the singleton is built. Changing the uid, or setting a different token, clears the
 * bound flag so the identity counts as unregistered. buildPushJson packs uid, token, a channel
 * derived from the push platform name and a fixed platform value into a JSON string.
 */
package com.pelvavex.student.app.manager;

import com.google.gson.JsonObject;
import com.pelvavex.student.app.utils.SpUtils;

public class PushRegistrationManager {
    private static final PushRegistrationManager INSTANCE = new PushRegistrationManager();

    public static PushRegistrationManager getInstance() {
        return INSTANCE;
    }

    private String pushUid;
    private String pushToken;
    private boolean tokenBound = false;

    private PushRegistrationManager() {
        // Missing values restore as false and empty strings, so pushToken starts non-null for the
        // equals check in setPushToken.
        tokenBound = (boolean) SpUtils.get("sp_is_bind_token", false);
        pushUid = (String) SpUtils.get("sp_push_uid", "");
        pushToken = (String) SpUtils.get("sp_push_token", "");
    }

    public void setPushUid(String uid) {
        pushUid = uid;
        // A new uid always clears the bound flag, even when it equals the old uid.
        tokenBound = false;
        SpUtils.put("sp_push_uid", pushUid);
        SpUtils.put("sp_is_bind_token", tokenBound);
        onPushIdentityChanged();
    }

    public void setPushToken(String token) {
        // An unchanged token keeps the bound flag, but the change hook below still runs on every
        // call.
        if (!pushToken.equals(token)) {
            pushToken = token;
            SpUtils.put("sp_push_token", pushToken);
            tokenBound = false;
            SpUtils.put("sp_is_bind_token", tokenBound);
        }
        onPushIdentityChanged();
    }

    public void onPushIdentityChanged() {
    }

    private String buildPushJson() {
        JsonObject json = new JsonObject();

        json.addProperty("uid", pushUid);
        json.addProperty("token", pushToken);

        String brand = com.peng.one.push.OnePush.getPushPlatFormName();
        String channel = "UMeng";
        // Only the two recognised platform names get their own channel values. Any other name,
        // including null, keeps the default channel, because the constant-first equals never
        // throws.
        if ("HuaWei".equals(brand)) {
            channel = "Huawei";
        }
        else if ("XiaoMi".equals(brand)) {
            channel = "Mi";
        }
        json.addProperty("channel", channel);
        json.addProperty("platform", "android");

        return json.toString();
    }
}
