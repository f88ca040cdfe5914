/*
 * Drives PushReceiver directly with command-result intents and checks what it writes to the
 * "share_data" preferences. The test signs in first, which already stores the push uid. answer()
 * then feeds the receiver OnePushCommand results in the order the test chooses, and AppRun.quiet()
 * runs after the test.
 */
package com.pelvavex.student.profile;

import android.content.Intent;
import android.content.SharedPreferences;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.receiver.PushReceiver;
import com.peng.one.push.entity.OnePushCommand;
import com.peng.one.push.receiver.BaseOnePushReceiver;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 26: the push service's answers reach PushReceiver, which keeps the device's push id. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    private static void answer(OnePushCommand command) {
        Intent intent = new Intent(BaseOnePushReceiver.ACTION_RECEIVE_COMMAND_RESULT)
                .putExtra(BaseOnePushReceiver.EXTRA_DATA, command);
        // onReceive is called directly with the application context, so no broadcast delivery is
        // involved and the receiver's writes are done by the time answer() returns.
        new PushReceiver().onReceive(PelvavexApplication.getInstance(), intent);
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aRegisteredPushTokenIsKeptForTheSignedInStudent() {
        AppRun.signIn();
        SharedPreferences kept = PelvavexApplication.getInstance().getSharedPreferences("share_data", 0);
        assertEquals("10001", kept.getString("sp_push_uid", null));
        // nanoTime makes the token unique, so a match below can only come from this run's answers.
        String token = "push-" + System.nanoTime();
        answer(new OnePushCommand(2021, 400, token, null, "timeout"));
        answer(new OnePushCommand(2022, 200, token, null, null));
        // Neither the 2021 answer with code 400 nor the 2022 answer with code 200 stores the
        // token. The "" default passes whether the key is absent or empty.
        assertEquals("", kept.getString("sp_push_token", ""));
        answer(new OnePushCommand(2021, 200, token, null, null));
        // Only the 2021 answer with code 200 stores the token.
        assertEquals(token, kept.getString("sp_push_token", null));
        // The default is true, so this passes only if false was actually written.
        assertFalse(kept.getBoolean("sp_is_bind_token", true));
    }
}
