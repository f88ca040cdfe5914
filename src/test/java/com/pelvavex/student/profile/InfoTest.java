/*
 * Opens the basic information screen from the account screen and checks that it shows the server's
 * seeded values. It then edits them, saves, and reopens the screen to confirm that it reloads the
 * stored values. A lone dot in the score field is dropped, and saving with yes selected but no
 * score is refused. After waiting for the screen to finish, the test reads the server's copy
 * through info() for its assertions.
 */
package com.pelvavex.student.profile;

import com.google.gson.JsonObject;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.AccountInfoActivity;
import com.pelvavex.student.mvp.ui.activity.BasicInfoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import stubserver.StandInServer;

import static com.pelvavex.student.AppRun.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 23: personal information edited from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws IOException {
        server = AppRun.server();
    }

    private static JsonObject info() {
        return server.user(PHONE).getAsJsonObject("info");
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void basicInformationShowsWhatTheServerKeepsAndSavesChanges() {
        AccountInfoActivity account = Steps.account();
        BasicInfoActivity basic = Steps.open(account, R.id.infoRL, BasicInfoActivity.class);
        // The phone number is shown masked, with its middle four digits hidden.
        assertTrue(AppRun.texts(basic).containsAll(Arrays.asList("林一", "138****0001", "南京某大学")));
        // Choice 0 is stored as education 4 and shown later as the text checked on the reopened
        // screen, so the index is not the stored value.
        Steps.choose(basic, R.id.graduationLL, 0);
        Steps.place(basic, R.id.presentPlaceLL);
        Steps.place(basic, R.id.nativePlaceLL);
        Steps.type(basic, R.id.schoolTV, "上海某大学");
        Steps.choose(basic, R.id.otherExamLL, 1);
        basic.findViewById(R.id.yesRB).performClick();
        Steps.type(basic, R.id.scoreTV, ".");
        // The score field rejects a bare dot and stays empty, which is why the next save is
        // refused.
        assertEquals("", ((android.widget.TextView) basic.findViewById(R.id.scoreTV)).getText().toString());
        Steps.save(basic, R.id.titleCTB);
        Steps.told("请填写完整信息！");
        Steps.type(basic, R.id.scoreTV, "72.5");
        Steps.choose(basic, R.id.examItemLL, 1);
        Steps.type(basic, R.id.examOrganizationTV, "市人社局");
        Steps.type(basic, R.id.examStationTV, "综合管理");
        Steps.save(basic, R.id.titleCTB);
        // The assertions below rely on the screen finishing as the sign that the save reached the
        // server.
        AppRun.await("saved", basic::isFinishing);

        JsonObject info = info();
        assertEquals(4, info.get("education").getAsInt());
        assertEquals("北京市 东城区", info.get("presentPlace").getAsString());
        assertEquals("北京市 东城区", info.get("nativePlace").getAsString());
        assertEquals("上海某大学", info.get("school").getAsString());
        assertEquals("国考", info.get("otherExam").getAsString());
        // The yes radio is stored as the string 1. Other exam choice 1 and exam item choice 1 map
        // to different texts.
        assertEquals("1", info.get("examExperience").getAsString());
        assertEquals("72.5", info.get("score").getAsString());
        assertEquals("省考", info.get("examItem").getAsString());
        BasicInfoActivity again = Steps.open(account, R.id.infoRL, BasicInfoActivity.class);
        assertTrue(AppRun.texts(again).containsAll(
                Arrays.asList("博士", "北京市 东城区", "上海某大学", "72.5", "省考")));
        // The old school must be gone, which shows that the screen reloads its contents instead of
        // keeping what it first showed.
        assertFalse(AppRun.texts(again).contains("南京某大学"));
    }
}
