// Stand-in for the app's server: classes, timetable, attendance, QR sign-in, leave, evaluations, messages, videos, handouts, feedback, uploads, banners, the update check and served files (ClassApi, MiscApi, parts of ExamApi and QuestionApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.ok;

/** A QR sign-in code is any path containing "checkinByQRCode" that ends in the lesson id, e.g. c/attendance/v2/checkinByQRCode/3005. */
final class ClassRoutes {

    private ClassRoutes() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        // ---- classes and timetable ----

        s.on("GET", "l/login/class/homePage", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.user.getAsJsonArray("classIds")) {
                JsonObject c = st.classById(id.getAsLong());
                if (c == null) {
                    continue;
                }
                JsonObject t = st.teacher(c.get("adminTeacher").getAsString());
                out.add(obj("bucket", c.get("bucket"), "headImage", c.get("headImage"), "classLocation", c.get("classLocation"),
                        "tel", t == null ? "" : t.get("tel").getAsString(), "classId", c.get("classId"),
                        "className", c.get("className"), "teachderName", t == null ? "" : t.get("name").getAsString(),
                        "classDays", c.get("classDays")));
            }
            return ok(out);
        });

        s.on("GET", "pk/v1/studentService/getClassTableItem", true, r -> {
            long from = r.l("beginTime", Long.MIN_VALUE);
            long to = r.l("endTime", Long.MAX_VALUE);
            JsonArray out = new JsonArray();
            for (JsonObject lesson : lessons(st, r.l("subClassId", -1))) {
                if (Store.lessonEnd(lesson) > from && Store.lessonBegin(lesson) < to) {
                    out.add(obj("beginTime", Store.lessonBegin(lesson), "endTime", Store.lessonEnd(lesson)));
                }
            }
            return ok(out);
        });

        s.on("GET", "pk/v1/studentService/getOneDayClassTable", true, r -> {
            String day = Store.format(r.l("dateTime", Store.now()), "yyyyMMdd");
            JsonArray out = new JsonArray();
            for (JsonObject lesson : lessons(st, r.l("classId", -1))) {
                if (Store.format(Store.lessonBegin(lesson), "yyyyMMdd").equals(day)) {
                    out.add(obj("beginTime", Store.lessonBegin(lesson), "endTime", Store.lessonEnd(lesson)));
                }
            }
            return ok(obj("oneDayCourseTableItems", out));
        });

        s.on("GET", "teacher/admin", true, r -> {
            JsonObject c = st.classById(r.l("class_id", r.user.get("classId").getAsLong()));
            JsonObject t = c == null ? null : st.teacher(c.get("adminTeacher").getAsString());
            return t == null ? fail("1404", "暂无班主任信息")
                    : ok(obj("id", t.get("id"), "name", t.get("name"), "tel", t.get("tel"), "headImg", t.get("headImg")));
        });

        // ---- attendance, sign-in and leave ----

        s.on("GET", "c/attendance/v2/studentAttendanceInfo", true, r -> {
            String day = Store.format(r.l("attendanceDate", Store.now()), "yyyyMMdd");
            JsonArray out = new JsonArray();
            for (JsonObject lesson : lessons(st, r.l("subClassId", -1))) {
                if (Store.format(Store.lessonBegin(lesson), "yyyyMMdd").equals(day)) {
                    out.add(obj("attendanceStatus", attendanceStatus(st, r.userId(), lesson),
                            "teachTime", lesson.get("begin").getAsString() + "-" + lesson.get("end").getAsString(),
                            "teachContent", lesson.get("content"), "lessionId", lesson.get("id")));
                }
            }
            return ok(out);
        });

        s.on("GET", "c/attendance/v2/list", true, r -> {
            List<JsonObject> past = new ArrayList<>();
            for (JsonObject lesson : lessons(st, r.l("subClassId", -1))) {
                if (Store.lessonBegin(lesson) <= Store.now() || signedIn(st, r.userId(), lesson)) {
                    past.add(lesson);
                }
            }
            past.sort(Comparator.comparingLong(Store::lessonBegin).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject lesson : StudyRoutes.page(past, r.i("pageIndex", 1), r.i("pageSize", 20))) {
                String result = signedIn(st, r.userId(), lesson) ? "已签到" : onLeave(st, r.userId(), lesson) ? "请假" : "缺勤";
                out.add(obj("attendanceDate", Store.format(Store.lessonBegin(lesson), "yyyyMMdd"), "attenResult", result));
            }
            return ok(out);
        });

        s.on("POST", "(.*)checkinByQRCode(.*)", true, r -> {
            long lessonId = r.l("lessonId", r.l("id", r.l("qtId", -1)));
            if (lessonId < 0) {
                Matcher m = Pattern.compile("(\\d+)\\D*$").matcher(r.path);
                lessonId = m.find() ? Long.parseLong(m.group(1)) : -1;
            }
            JsonObject lesson = st.lesson(lessonId);
            if (lesson == null) {
                return fail("1404", "无效的签到二维码");
            }
            JsonObject student = st.userById(r.l("studentId", r.userId()));
            if (student == null) {
                student = r.user;
            }
            long studentId = student.get("studentId").getAsLong();
            if (!Store.inClasses(student, lesson.get("classId").getAsLong())) {
                return fail("1405", "您不是本班学员");
            }
            if (!signedIn(st, studentId, lesson)) {
                st.state("signIns").add(obj("lessonId", lessonId, "studentId", studentId, "time", Store.now()));
            }
            int materials = 0;
            for (JsonElement e : st.seed.getAsJsonArray("resources")) {
                materials += e.getAsJsonObject().get("classId").getAsLong() == lesson.get("classId").getAsLong() ? 1 : 0;
            }
            return ok(obj("materials", materials));
        });

        s.on("POST", "c/attendance/v2/leave", true, r -> {
            JsonObject b = r.jsonObject();
            long classId = b.has("subClassId") ? b.get("subClassId").getAsLong() : -1;
            if (!Store.inClasses(r.user, classId)) {
                return fail("1405", "您不是本班学员");
            }
            String reason = StandInServer.str(b, "reason").trim();
            if (reason.isEmpty()) {
                return fail("1031", "请填写请假理由");
            }
            long begin = b.has("begin") ? b.get("begin").getAsLong() : 0;
            long end = b.has("end") ? b.get("end").getAsLong() : 0;
            if (begin <= 0 || end <= begin) {
                return fail("1032", "结束时间须晚于开始时间");
            }
            float days = b.has("leaveDays") ? b.get("leaveDays").getAsFloat() : 0;
            if (days <= 0) {
                return fail("1033", "请假天数须大于0");
            }
            String name = !StandInServer.str(b, "memberName").isEmpty()
                    ? StandInServer.str(b, "memberName") : StandInServer.str(r.user.getAsJsonObject("info"), "realName");
            String dayText = days == Math.rint(days) ? String.valueOf((long) days) : String.valueOf(days);
            st.state("leaves").add(obj("id", st.newId(), "studentId", r.userId(), "subClassId", classId, "reason", reason,
                    "begin", begin, "end", end, "leaveDays", dayText, "memberName", name, "createTime", Store.now(),
                    "approvalStatus", 1, "approvalName", "", "approvalTime", 0));
            return ok();
        });

        s.on("GET", "c/attendance/v2/stuAttendanceLeaveList", true, r -> {
            long classId = r.l("subClassId", -1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.state("leaves")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("studentId").getAsLong() == r.userId() && (classId <= 0 || l.get("subClassId").getAsLong() == classId)) {
                    mine.add(0, l);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject l : StudyRoutes.page(mine, r.i("page", 1), r.i("pageSize", 20))) {
                JsonObject copy = l.deepCopy();
                copy.remove("studentId");
                out.add(copy);
            }
            return ok(out);
        });

        // ---- evaluations and satisfaction ----

        s.on("GET", "c/evaluation/v2/teacherDetails", true, r -> {
            long classId = r.l("subClassId", r.user.get("classId").getAsLong());
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("evaluations")) {
                JsonObject ev = e.getAsJsonObject();
                if (ev.get("classId").getAsLong() != classId) {
                    continue;
                }
                int qnType = ev.get("evaluateType").getAsInt();
                JsonArray list = new JsonArray();
                for (JsonElement te : ev.getAsJsonArray("list")) {
                    JsonObject t = te.getAsJsonObject();
                    if (!evaluated(st, r.userId(), classId, qnType, t.get("id").getAsString())) {
                        JsonObject item = t.deepCopy();
                        item.addProperty("qnType", qnType);
                        item.addProperty("itemType", 2);
                        list.add(item);
                    }
                }
                if (list.size() > 0) {
                    out.add(obj("evaluateType", qnType, "evaluateName", ev.get("evaluateName"), "list", list));
                }
            }
            return ok(out);
        });

        s.on("GET", "t1/teacher/appraisal/questionaire", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("questionnaires")) {
                if (e.getAsJsonObject().get("qnType").getAsInt() == r.i("qnType", -1)) {
                    out.add(obj("id", e.getAsJsonObject().get("id"), "questions", e.getAsJsonObject().get("questions")));
                }
            }
            return ok(out);
        });

        s.on("POST", "t1/teacher/appraisal/people", true, r -> {
            JsonObject b = r.jsonObject();
            JsonObject qn = Store.find(st.seed.getAsJsonArray("questionnaires"), "id",
                    b.has("questionaireId") ? b.get("questionaireId").getAsLong() : -1);
            if (qn == null) {
                return fail("1404", "问卷不存在");
            }
            int overall = b.has("overallScore") ? b.get("overallScore").getAsInt() : 0;
            if (overall < 1 || overall > 5) {
                return fail("1033", "请给出综合评分");
            }
            String teacher = StandInServer.str(b, "toTeacher");
            if (teacher.isEmpty()) {
                return fail("1031", "请选择评价对象");
            }
            long classId = b.has("classId") ? b.get("classId").getAsLong() : 0;
            int qnType = qn.get("qnType").getAsInt();
            if (evaluated(st, r.userId(), classId, qnType, teacher)) {
                return fail("1034", "已评价过该老师");
            }
            b.addProperty("studentId", r.userId());
            b.addProperty("qnType", qnType);
            b.addProperty("time", Store.now());
            st.state("evaluations").add(b);
            return ok();
        });

        s.on("POST", "u/admin/assess", true, r -> {
            JsonObject b = r.jsonObject();
            String content = StandInServer.str(b, "content").trim();
            boolean satisfied = b.has("isSatisfy") && b.get("isSatisfy").getAsBoolean();
            if (!satisfied && content.isEmpty()) {
                return fail("1031", "请填写评价内容");
            }
            for (JsonElement e : st.state("satisfaction")) {
                if (e.getAsJsonObject().get("studentId").getAsLong() == r.userId()) {
                    return fail("605", "已提交过满意度评价");
                }
            }
            st.state("satisfaction").add(obj("studentId", r.userId(), "isSatisfy", satisfied, "content", content,
                    "adminId", b.has("adminId") ? b.get("adminId") : null, "time", Store.now()));
            return ok();
        });

        // ---- messages ----

        s.on("GET", "hi/message/default", true, r -> {
            JsonArray defaults = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                List<JsonObject> list = messages(st, type);
                int unread = 0;
                for (JsonObject m : list) {
                    unread += isRead(st, r.userId(), m) ? 0 : 1;
                }
                JsonObject latest = list.isEmpty() ? null : list.get(0);
                defaults.add(obj("type", type, "number", unread, "message", latest == null ? null
                        : obj("info", latest.get("title"), "createTime", time(latest))));
            }
            List<JsonObject> all = messages(st, 0);
            return ok(obj("defaultList", defaults, "newMessage", all.isEmpty() ? null : message(all.get(0))));
        });

        s.on("GET", "hi/message/list", true, r -> {
            int type = r.i("type", 0);
            JsonArray page = new JsonArray();
            for (JsonObject m : StudyRoutes.page(messages(st, type), r.i("page", 1), r.i("pageSize", 20))) {
                page.add(message(m));
                if (!isRead(st, r.userId(), m)) {
                    st.state("readMessages").add(obj("studentId", r.userId(), "messageId", m.get("id")));
                }
            }
            JsonArray out = new JsonArray();
            out.add(obj("type", type, "message", page));
            return ok(out);
        });

        s.on("GET", "teacher/notice", true, r -> {
            List<JsonObject> notices = messages(st, 3);
            return notices.isEmpty() ? fail("1404", "暂无通知") : ok(message(notices.get(0)));
        });

        // ---- videos ----

        s.on("GET", "c/resource/v2/exclusiveClass", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("videoPackages")) {
                if (Store.inClasses(r.user, e.getAsJsonObject().get("classId").getAsLong())) {
                    out.add(room(st, e.getAsJsonObject()));
                }
            }
            return ok(out);
        });

        s.on("GET", "c/service/v2/exclusiveClassCategory", true, r -> ok(st.seed.getAsJsonArray("exclusiveCategories")));

        s.on("GET", "c/resource/v2/resourceCourceList", true, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("videoPackages")) {
                if (e.getAsJsonObject().get("orders").getAsInt() == r.i("orders", -1)) {
                    all.add(e.getAsJsonObject());
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : StudyRoutes.page(all, r.i("pageIndex", 1), r.i("pageSize", 20))) {
                out.add(room(st, p));
            }
            return ok(out);
        });

        s.on("GET", "service/pageIndex", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("videoPackages")) {
                if (e.getAsJsonObject().get("classId").getAsLong() == r.l("classId", -1)) {
                    out.add(room(st, e.getAsJsonObject()));
                }
            }
            return ok(out);
        });

        s.on("GET", "c/resource/v2/findCourseVideo", true, r ->
                videos(st, Store.find(st.seed.getAsJsonArray("videoPackages"), "id", r.l("videoPackageId", -1)), r));

        // Without pageIndex the address of the tutorial page; with it the tutorial's videos.
        s.on("GET", "c/resource/v2/findTutorialLession", true, r -> {
            JsonObject lesson = Store.find(st.seed.getAsJsonArray("tutorialLessons"), "orders", r.l("orders", -1));
            if (r.p("pageIndex") == null) {
                return lesson == null ? fail("-1", "暂无课程讲义") : ok(abs(st, lesson.get("url").getAsString()));
            }
            return videos(st, lesson == null ? null
                    : Store.find(st.seed.getAsJsonArray("videoPackages"), "id", lesson.get("packageId").getAsLong()), r);
        });

        // ---- handouts and files ----

        s.on("GET", "c/resource/v2/getClassResource", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("resources")) {
                JsonObject res = e.getAsJsonObject();
                if (res.get("classId").getAsLong() == r.l("subClassId", -1) && res.get("type").getAsInt() == r.i("type", 0)) {
                    out.add(obj("file_name", res.get("file_name"), "tid", res.get("tid"),
                            "object_name", res.get("object_name"), "size", res.get("size")));
                }
            }
            return ok(out);
        });

        s.on("GET", "c/resource/v2/downloadAddr", true, r -> {
            String name = r.p("resource", "");
            return resource(st, name) == null ? fail("1404", "资源不存在") : ok(st.baseUrl + "files/" + name);
        });

        s.on("GET", "files/(.+)", false, r -> {
            String path = r.g(1);
            byte[] kept = st.files.get(path);
            if (kept != null) {
                return new StandInServer.Raw(200, contentType(path), kept);
            }
            if (resource(st, path) != null) {
                return new StandInServer.Raw(200, contentType(path), path.endsWith(".pdf")
                        ? pdf("Handout " + path) : ("Handout " + path).getBytes(StandardCharsets.UTF_8));
            }
            if (path.endsWith(".html")) {
                return new StandInServer.Raw(200, "text/html; charset=utf-8",
                        ("<html><body><h3>" + path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            if (path.equals(st.seed.getAsJsonObject("update").get("downloadUrl").getAsString().replaceFirst("^files/", ""))) {
                return new StandInServer.Raw(200, "application/vnd.android.package-archive", new byte[]{'P', 'K', 3, 4});
            }
            if (path.startsWith("pictures/") && path.endsWith(".png")) {
                // Pictures that texts show (a question's <img>): a small plain one under any name.
                return new StandInServer.Raw(200, "image/png", Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGMwyfuHFTEMLQkAcKBoAampTsMAAAAASUVORK5CYII="));
            }
            return new StandInServer.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        });

        // ---- feedback, uploads, banners, update ----

        s.on("POST", "l/problem", true, r -> {
            String content = r.p("content", "").trim();
            if (content.isEmpty()) {
                return fail("1031", "请填写反馈内容");
            }
            if (content.length() > 500) {
                return fail("1035", "反馈内容不能超过500字");
            }
            st.state("feedback").add(obj("studentId", r.userId(), "content", content, "time", Store.now()));
            return ok();
        });

        s.on("POST", "v1/upload", true, r -> {
            JsonArray urls = new JsonArray();
            for (Object[] part : multipart(r)) {
                String file = ((String) part[1]).replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "uploads/" + r.userId() + "-" + st.newId() + "-" + file;
                st.files.put(path, (byte[]) part[2]);
                String url = st.baseUrl + "files/" + path;
                urls.add(url);
                st.state("uploads").add(obj("studentId", r.userId(), "part", part[0], "path", path, "url", url,
                        "size", ((byte[]) part[2]).length));
            }
            return urls.size() == 0 ? fail("1020", "未选择图片") : ok(urls);
        });

        StandInServer.Handler banner = r -> {
            JsonObject b = st.seed.getAsJsonObject("banner").deepCopy();
            for (JsonElement e : b.getAsJsonArray("banners")) {
                e.getAsJsonObject().addProperty("url", abs(st, e.getAsJsonObject().get("url").getAsString()));
            }
            return ok(b);
        };
        s.on("GET", "u/index", true, banner);
        s.on("GET", "qs/u/v1/index", true, banner);

        // The update check reads the object itself, with no envelope.
        s.on("GET", "student/android/android-version\\.json", false, r -> {
            JsonObject u = st.seed.getAsJsonObject("update").deepCopy();
            u.addProperty("downloadUrl", abs(st, u.get("downloadUrl").getAsString()));
            return u;
        });
    }

    // ---- helpers ----

    private static List<JsonObject> lessons(Store st, long classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("lessons")) {
            if (e.getAsJsonObject().get("classId").getAsLong() == classId) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingLong(Store::lessonBegin));
        return out;
    }

    private static boolean signedIn(Store st, long studentId, JsonObject lesson) {
        for (JsonElement e : st.state("signIns")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("studentId").getAsLong() == studentId && s.get("lessonId").getAsLong() == lesson.get("id").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    /** The app's attendance codes: 1 signed in, 2 on leave, 4 absent (an earlier day), 0 still to sign in. */
    private static int attendanceStatus(Store st, long studentId, JsonObject lesson) {
        if (signedIn(st, studentId, lesson)) {
            return 1;
        }
        if (onLeave(st, studentId, lesson)) {
            return 2;
        }
        return lesson.get("day").getAsInt() < 0 ? 4 : 0;
    }

    private static boolean onLeave(Store st, long studentId, JsonObject lesson) {
        long begin = Store.lessonBegin(lesson);
        for (JsonElement e : st.state("leaves")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("studentId").getAsLong() == studentId && l.get("subClassId").getAsLong() == lesson.get("classId").getAsLong()
                    && l.get("approvalStatus").getAsInt() != 3 && l.get("begin").getAsLong() <= begin && l.get("end").getAsLong() > begin) {
                return true;
            }
        }
        return false;
    }

    private static boolean evaluated(Store st, long studentId, long classId, int qnType, String teacher) {
        for (JsonElement e : st.state("evaluations")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.get("studentId").getAsLong() == studentId && ev.get("qnType").getAsInt() == qnType
                    && ev.get("toTeacher").getAsString().equals(teacher)
                    && (!ev.has("classId") || ev.get("classId").getAsLong() == classId)) {
                return true;
            }
        }
        return false;
    }

    /** Messages of a type (0: all), newest first. */
    private static List<JsonObject> messages(Store st, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("messages")) {
            if (type == 0 || e.getAsJsonObject().get("type").getAsInt() == type) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingLong(ClassRoutes::time).reversed());
        return out;
    }

    private static long time(JsonObject m) {
        return Store.at(m.get("day").getAsInt(), "08:00") + m.get("id").getAsLong() % 60 * 60000L;
    }

    private static JsonObject message(JsonObject m) {
        return obj("title", m.get("title"), "info", m.get("info"), "fromUser", m.get("fromUser"), "createTime", time(m));
    }

    private static boolean isRead(Store st, long studentId, JsonObject m) {
        for (JsonElement e : st.state("readMessages")) {
            JsonObject read = e.getAsJsonObject();
            if (read.get("studentId").getAsLong() == studentId && read.get("messageId").getAsLong() == m.get("id").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    /** ClassRoomEntity of a video package. */
    private static JsonObject room(Store st, JsonObject p) {
        return obj("id", p.get("id"), "videoName", p.get("videoName"), "description", p.get("description"),
                "imgUrl", abs(st, p.get("imgUrl").getAsString()), "orders", p.get("orders"));
    }

    private static Object videos(Store st, JsonObject pack, StandInServer.Req r) {
        if (pack == null) {
            return fail("-1", "暂无视频");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : pack.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("tempH5Url", abs(st, v.get("tempH5Url").getAsString()));
            v.addProperty("imgUrl", abs(st, v.get("imgUrl").getAsString()));
            all.add(v);
        }
        JsonArray out = new JsonArray();
        StudyRoutes.page(all, r.i("pageIndex", 1), r.i("pageSize", 20)).forEach(out::add);
        return ok(out);
    }

    private static JsonObject resource(Store st, String objectName) {
        for (JsonElement e : st.seed.getAsJsonArray("resources")) {
            if (e.getAsJsonObject().get("object_name").getAsString().equals(objectName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Seed addresses under files/ become addresses of this server; others stay as they are. */
    private static String abs(Store st, String url) {
        return url.startsWith("files/") ? st.baseUrl + url : url;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return p.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
    }

    /** {name, filename, bytes} of each file part of a multipart/form-data body. */
    private static List<Object[]> multipart(StandInServer.Req r) {
        List<Object[]> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (!r.contentType.startsWith("multipart/") || !bm.find()) {
            return parts;
        }
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(Pattern.quote("--" + bm.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"").matcher(head.replace("\r\n", ";"));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find() && content.length() > 0) {
                parts.add(new Object[]{name.find() ? name.group(1) : "", file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)});
            }
        }
        return parts;
    }

    /** A one-page PDF showing text (ASCII). */
    private static byte[] pdf(String text) {
        String safe = text.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 14 Tf 50 780 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
