package com.pelvavex.student.profile;

import com.google.gson.JsonObject;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.InfoSettingActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubserver.StandInServer;

import static com.pelvavex.student.AppRun.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 23: personal information, asked for after a sign-in while it is incomplete. */
@RunWith(RobolectricTestRunner.class)
public class FirstInfoTest {

    /**
     * Shared by every test in the class and created once in start().
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws IOException {
        // The final assertions expect needInfo 2 both on the server and in the local session, so
        // the save must change whatever the seeded record holds.
        server = AppRun.server(0, AppRun.seed("\"needInfo\": 2", "\"needInfo\": 1"));
    }

    private static JsonObject info() {
        // Reads the server's own copy, so the assertions check what was saved rather than what the
        // screen shows.
        return server.user(PHONE).getAsJsonObject("info");
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void incompleteInformationIsAskedForAfterSignInAndKeptByTheServer() {
        InfoSettingActivity setting = Steps.signIn(InfoSettingActivity.class);
        Steps.save(setting, R.id.titleCTB);
        Steps.told("请填写完整信息！");
        Steps.choose(setting, R.id.graduationLL, 2);
        Steps.choose(setting, R.id.isPartyMemberLL, 0);
        Steps.choose(setting, R.id.graduationYearsLL, 0);
        Steps.choose(setting, R.id.experienceYearsLL, 3);
        Steps.choose(setting, R.id.otherExamLL, 2);
        Steps.place(setting, R.id.presentPlaceLL);
        Steps.place(setting, R.id.originLL);
        Steps.place(setting, R.id.nativePlaceLL);
        Steps.type(setting, R.id.schoolTV, "北京某大学");
        Steps.type(setting, R.id.specialtyTV, "法学");
        Steps.type(setting, R.id.contactTV, "林三");
        Steps.type(setting, R.id.contactTelETV, "13900000007");
        // Selecting yes makes the form incomplete again, so this save has to be refused just like
        // the empty one.
        setting.findViewById(R.id.yesRB).performClick();
        Steps.save(setting, R.id.titleCTB);
        Steps.told("请填写完整信息！");
        // With no selected the form is complete, and this choice is what stores examExperience as
        // 0.
        setting.findViewById(R.id.noRB).performClick();
        Steps.save(setting, R.id.titleCTB);
        AppRun.next(setting, MainUiActivity.class);

        JsonObject info = info();
        // Choice indices do not map uniformly to stored values: graduation choice 2 is stored as
        // education 2, party member choice 0 as true, experience choice 3 as 3, and other exam
        // choice 2 as the text below.
        assertEquals(2, info.get("education").getAsInt());
        assertTrue(info.get("partyMember").getAsBoolean());
        assertEquals(3, info.get("experienceYears").getAsInt());
        assertEquals("省考", info.get("otherExam").getAsString());
        // Each place picker keeps its default, so all three addresses come out the same.
        assertEquals("北京市 东城区", info.get("presentPlace").getAsString());
        assertEquals("北京市 东城区", info.get("registerAddr").getAsString());
        assertEquals("北京市 东城区", info.get("nativePlace").getAsString());
        assertEquals("法学", info.get("specialty").getAsString());
        assertEquals("13900000007", info.get("contactTel").getAsString());
        assertEquals("0", info.get("examExperience").getAsString());
        assertEquals(2, info.get("needInfo").getAsInt());
        // The session held in the app must be updated too, not only the server record.
        assertEquals(2, UserSession.getInstance().getUserInfo().getBaseInfo().getNeedInfo());
    }
}
