// Stand-in for the app's server: exercise sets, answer sheets and their scoring, records, reports, wrong-answer book, collections and exam lists (ExerciseApi, QuestionApi, parts of ClassApi and ExamApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.ok;

/**
 * A record is one attempt of one student at a list of questions: a seed set (setId) or a list the
 * server drew (daily, smart practice, wrong questions, collections, similar questions). The
 * ExerciseEntity the app gets carries the record id as its "id"; answer sheets are posted to it.
 * Record ids start at 900001, set ids come from the seed, so one id names one thing.
 * Record status: 1 in progress, 2 handed in. Question status in a sheet: 0 open, 1 right, 2 wrong.
 */
final class StudyRoutes {

    private static final String NOT_FOUND = "604";

    private StudyRoutes() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        // ---- getting exercises ----

        s.on("POST", "qs/q/v1/question/daily", true, r -> {
            String today = Store.format(Store.now(), "yyyy-MM-dd");
            for (JsonObject rec : records(st, r.userId())) {
                if (rec.get("kind").getAsString().equals("daily") && rec.get("status").getAsInt() == 1
                        && Store.format(rec.get("createTime").getAsLong(), "yyyy-MM-dd").equals(today)) {
                    return ok(exercise(st, rec, false));
                }
            }
            List<Long> pool = new ArrayList<>();
            for (JsonObject q : st.allQuestions()) {
                if (category(q) != 3) {
                    pool.add(q.get("id").getAsLong());
                }
            }
            int size = Math.min(practiceSize(st), pool.size());
            int start = pool.isEmpty() ? 0 : (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) * size) % pool.size();
            List<Long> pick = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                pick.add(pool.get((start + i) % pool.size()));
            }
            if (pick.isEmpty()) {
                return fail(NOT_FOUND, "未找到相关试题");
            }
            return ok(exercise(st, newRecord(st, r.userId(), "daily", 2, "每日一练 " + today, pick, 0, 0, true), false));
        });

        // Smart practice: up to practiceSize questions under a category, those not yet answered
        // right first.
        s.on("GET", "qs/q/v1/question", true, r -> smart(st, r, r.l("question_type", -1)));

        s.on("GET", "qs/q/v1/questionrecord/(\\d+)/(\\d+)", true, r -> {
            int type = (int) r.gl(1);
            long sid = r.gl(2);
            JsonObject rec = record(st, r.userId(), sid);
            if (rec != null) {
                return ok(exercise(st, rec, type == 2));
            }
            JsonObject set = st.set(sid);
            return set == null ? fail(NOT_FOUND, "未找到相关试题") : ok(exercise(st, startOrResume(st, r.userId(), set), false));
        });

        s.on("POST", "qs/set/v1/questionset", true, r -> {
            long id = r.l("id", -1);
            JsonObject set = st.set(id);
            if (set != null) {
                return ok(exercise(st, startOrResume(st, r.userId(), set), false));
            }
            return smart(st, r, id);
        });

        // With a type the set itself (getTestSet), without one its report (getTestBulletin).
        s.on("GET", "u/test/(\\d+)", true, r -> {
            long id = r.gl(1);
            if (r.p("type") == null) {
                return bulletin(st, r.userId(), id);
            }
            JsonObject rec = record(st, r.userId(), id);
            if (rec != null) {
                return ok(exercise(st, rec, false));
            }
            JsonObject set = st.set(id);
            return set == null ? fail(NOT_FOUND, "未找到相关试题") : ok(exercise(st, startOrResume(st, r.userId(), set), false));
        });

        s.on("GET", "qs/q/v1/error_question", true, r -> entryPractice(st, r, "wrongBook", "errors", "错题练习"));

        s.on("GET", "qs/q/v1/collection/qts", true, r -> entryPractice(st, r, "collections", "collection", "收藏练习"));

        s.on("GET", "qs/q/v1/otherSample/(\\d+)", true, r -> {
            JsonObject q = st.question(r.gl(1));
            if (q == null) {
                return fail(NOT_FOUND, "未找到相关试题");
            }
            long qt = q.get("qt").getAsLong();
            List<Long> ids = new ArrayList<>();
            for (int pass = 0; pass < 2 && ids.isEmpty(); pass++) {
                JsonObject top = st.topCategory(qt);
                long scope = pass == 0 || top == null ? qt : top.get("id").getAsLong();
                for (JsonObject o : st.allQuestions()) {
                    if (o != q && st.under(o.get("qt").getAsLong(), scope) && ids.size() < practiceSize(st)) {
                        ids.add(o.get("id").getAsLong());
                    }
                }
            }
            if (ids.isEmpty()) {
                return fail(NOT_FOUND, "未找到相关试题");
            }
            return ok(exercise(st, newRecord(st, r.userId(), "sample", 1, "同类题", ids, 0, qt, false), false));
        });

        // ---- answer sheets ----

        StandInServer.Handler submit = r -> {
            int type = (int) r.gl(1);
            long sid = r.gl(2);
            JsonObject rec = record(st, r.userId(), sid);
            if (rec == null && st.set(sid) != null) {
                rec = startOrResume(st, r.userId(), st.set(sid));
            }
            if (rec == null) {
                return fail(NOT_FOUND, "试卷不存在");
            }
            JsonObject body = r.jsonObject();
            if (!body.has("params") || !body.get("params").isJsonArray()) {
                return fail("1030", "答题卡为空");
            }
            JsonObject answers = rec.getAsJsonObject("answers");
            long used = 0;
            for (JsonElement e : body.getAsJsonArray("params")) {
                JsonObject a = e.getAsJsonObject();
                long qid = a.has("questionId") ? a.get("questionId").getAsLong() : -1;
                if (!contains(rec.getAsJsonArray("qids"), qid)) {
                    continue;
                }
                JsonArray ua = a.has("userAnswer") && a.get("userAnswer").isJsonArray()
                        ? a.getAsJsonArray("userAnswer") : new JsonArray();
                long usedTime = a.has("usedTime") ? a.get("usedTime").getAsLong() : 0;
                used += usedTime;
                answers.add(String.valueOf(qid), obj("userAnswer", ua, "usedTime", usedTime));
                JsonObject q = st.question(qid);
                if (q != null && ua.size() > 0 && category(q) != 3 && !right(q, ua)) {
                    addOnce(st.state("wrongBook"), r.userId(), q, obj());
                }
            }
            long total = body.has("totalTime") ? body.get("totalTime").getAsLong() : 0;
            rec.addProperty("totalTime", total > 0 ? total : used);
            if (body.has("currentTask") && !body.get("currentTask").isJsonNull()) {
                rec.add("currentTask", body.get("currentTask"));
            }
            rec.addProperty("listed", true);
            int[] score = score(st, rec);
            rec.addProperty("rightNumber", score[0]);
            rec.addProperty("score", score[2]);
            if (type == 2) {
                rec.addProperty("status", 2);
                rec.addProperty("submitTime", Store.now());
            }
            return ok(obj("recordId", rec.get("id"), "rightNumber", score[0],
                    "allNumber", rec.getAsJsonArray("qids").size(), "score", score[2], "status", rec.get("status")));
        };
        s.on("POST", "u/test/(\\d+)/(\\d+)", true, submit);
        s.on("POST", "u/step/test/(\\d+)/(\\d+)", true, submit);

        // ---- lists ----

        // list/{1|2}/{examType}/0: past papers of that group; list/1/{examType}/{1|2}: mock papers
        // (1) or expert papers (2).
        s.on("GET", "qs/set/v1/questionset/list/(\\d+)/(\\d+)/(\\d+)", true, r -> {
            long a = r.gl(1);
            long c = r.gl(3);
            String kind = c == 0 ? "overyear" : "simulation";
            long group = c == 0 ? a : c;
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject set : st.setsOfKind(kind)) {
                if (set.get("group").getAsLong() == group) {
                    all.add(set);
                }
            }
            int completed = 0;
            JsonArray list = new JsonArray();
            // SimulationPresenter and OverYearListPresenter count these pages from 0.
            for (JsonObject set : page(all, r.i("page", 0) + 1, r.i("pageSize", 20))) {
                JsonObject open = openRecord(st, r.userId(), set.get("id").getAsLong());
                list.add(obj("id", set.get("id"), "title", set.get("name"), "isNew", set.get("isNew"),
                        "difficult", set.get("difficult"), "uncompleted", open == null ? 0 : open.get("id").getAsLong()));
            }
            for (JsonObject set : all) {
                completed += progress(st, r.userId(), set.get("id").getAsLong()) == 2 ? 1 : 0;
            }
            return ok(obj("info", obj("total", all.size(), "completed", completed), "list", list));
        });

        s.on("GET", "qs/i/v1/tree/(\\d+)", true, r -> {
            long tab = r.gl(1);
            List<JsonObject> tops = st.childCategories(0);
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject c : tops) {
                if (c.get("tab").getAsLong() == tab) {
                    chosen.add(c);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : chosen.isEmpty() ? tops : chosen) {
                out.add(practiceNode(st, r.userId(), c));
            }
            return ok(out);
        });

        s.on("GET", "qs/q/v1/question/log", true, r -> {
            List<JsonObject> listed = new ArrayList<>();
            for (JsonObject rec : records(st, r.userId())) {
                if (rec.get("listed").getAsBoolean()) {
                    listed.add(rec);
                }
            }
            Collections.reverse(listed);
            int offset = Math.max(0, r.i("offset", 0));
            int size = Math.max(1, r.i("pageSize", 20));
            JsonArray out = new JsonArray();
            for (int i = offset; i < listed.size() && i < offset + size; i++) {
                JsonObject rec = listed.get(i);
                boolean done = rec.get("status").getAsInt() == 2;
                out.add(obj("id", rec.get("id"), "title", rec.get("title"), "total", rec.getAsJsonArray("qids").size(),
                        "difficult", String.format("%.1f", difficulty(st, rec)), "icon", rec.get("icon"),
                        "isCompleted", done ? 2 : 1, "rightTotal", done ? rec.get("rightNumber").getAsInt() : -1,
                        "createDate", Store.format(rec.get("createTime").getAsLong(), "yyyy-MM-dd HH:mm")));
            }
            return ok(out);
        });

        // ---- wrong-answer book and collections ----

        s.on("GET", "qs/q/v1/error_question_list", true, r -> ok(countTree(st, st.state("wrongBook"), r.userId())));
        s.on("GET", "qs/q/v1/collection", true, r -> ok(countTree(st, st.state("collections"), r.userId())));

        s.on("DELETE", "qs/submit/v1/errorquestion", true, r ->
                removeEntry(st.state("wrongBook"), r.userId(), r.l("qid", -1)) ? ok() : fail("1404", "错题不存在"));

        s.on("POST", "qs/c1/collection", true, r -> {
            JsonObject body = r.jsonObject();
            JsonObject q = body.has("collect_id") ? st.question(body.get("collect_id").getAsLong()) : null;
            if (q == null) {
                return fail("1404", "试题不存在");
            }
            addOnce(st.state("collections"), r.userId(), q, obj("examType", body.has("exam_type") ? body.get("exam_type") : null,
                    "collectType", body.has("collect_type") ? body.get("collect_type") : new JsonArray()));
            return ok();
        });

        s.on("DELETE", "qs/c1/collection", true, r ->
                removeEntry(st.state("collections"), r.userId(), r.l("collect_id", -1)) ? ok() : fail("1404", "未收藏该试题"));

        s.on("POST", "qs/c1/collection/status", true, r -> {
            JsonArray out = new JsonArray();
            JsonElement body = r.json();
            if (body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) {
                    if (entry(st.state("collections"), r.userId(), e.getAsLong()) != null) {
                        out.add(e.getAsLong());
                    }
                }
            }
            return ok(out);
        });

        // ---- reports and assessments ----

        StandInServer.Handler ability = r -> ok(ability(st, r.userId()));
        s.on("GET", "eva/cability", true, ability);
        s.on("GET", "qs/eva/cability", true, ability);

        s.on("GET", "c/service/v2/entranceAssessmentList", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject set : st.setsOfKind("entrance")) {
                long id = set.get("id").getAsLong();
                // questionStatus as the entrance screen reads it: 0 not started, 1 begun, 2 handed in.
                out.add(obj("questionId", id, "questionName", set.get("name"), "questionStatus", progress(st, r.userId(), id)));
            }
            return ok(out);
        });

        s.on("GET", "c/service/v2/entranceAssessmentStatus", true, r -> {
            boolean all = true;
            for (JsonObject set : st.setsOfKind("entrance")) {
                all &= progress(st, r.userId(), set.get("id").getAsLong()) == 2;
            }
            return ok(all);
        });

        s.on("GET", "u/study/report", true, r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject rec : records(st, r.userId())) {
                if (rec.get("status").getAsInt() == 2) {
                    groups.computeIfAbsent(iconName(rec.get("icon").getAsInt()), k -> new JsonArray())
                            .add(obj("status", 2, "title", rec.get("title"), "score", rec.get("score"),
                                    "id", rec.get("id"), "type", rec.get("examType")));
                }
            }
            JsonArray out = new JsonArray();
            groups.forEach((name, list) -> out.add(obj("name", name, "list", list)));
            return ok(out);
        });

        s.on("GET", "u/study/progress", true, r -> {
            JsonArray out = new JsonArray();
            String[][] kinds = {{"homework", "课后作业"}, {"stage", "阶段测评"}, {"mock", "全真模考"}};
            for (String[] kind : kinds) {
                JsonArray list = new JsonArray();
                for (JsonObject set : classSets(st, r.user, kind[0], 0)) {
                    long id = set.get("id").getAsLong();
                    JsonObject last = lastDone(st, r.userId(), id);
                    list.add(obj("status", progress(st, r.userId(), id) == 2 ? 2 : 1, "title", set.get("name"),
                            "score", last == null ? 0 : last.get("score").getAsInt(), "id", id, "type", set.get("examType")));
                }
                if (list.size() > 0) {
                    out.add(obj("name", kind[1], "list", list));
                }
            }
            return ok(out);
        });

        // ---- class exam lists ----

        s.on("GET", "c/resource/v2/practiceExamList", true, r -> ok(gateList(st, r, "mock")));
        s.on("GET", "c/resource/v2/stageExamList", true, r -> ok(gateList(st, r, "stage")));

        s.on("GET", "c/class/v2/homework", true, r -> {
            String day = r.p("workTime", Store.format(Store.now(), "yyyyMMdd")).replace("-", "");
            JsonArray out = new JsonArray();
            for (JsonObject set : classSets(st, r.user, "homework", 0)) {
                if (Store.format(Store.dayStart(set.get("day").getAsInt()), "yyyyMMdd").equals(day)) {
                    long id = set.get("id").getAsLong();
                    out.add(obj("questionId", id, "questionName", set.get("name"),
                            "completeState", progress(st, r.userId(), id) == 2 ? 2 : 1));
                }
            }
            return ok(out);
        });

        s.on("GET", "c/service/consolidation", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("consolidation")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("sets")) {
                    list.add(obj("name", st.set(id.getAsLong()).get("name"), "id", id));
                }
                out.add(obj("qt", c.get("qt"), "knowledgeName", c.get("knowledgeName"), "list", list));
            }
            return ok(out);
        });

        s.on("GET", "c/resource/v2/taskAll", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("gates")) {
                JsonObject g = e.getAsJsonObject();
                int done = 0;
                int total = 0;
                JsonArray parts = new JsonArray();
                for (JsonElement pe : g.getAsJsonArray("parts")) {
                    JsonObject p = pe.getAsJsonObject();
                    JsonArray forms = new JsonArray();
                    for (JsonElement id : p.getAsJsonArray("sets")) {
                        int state = progress(st, r.userId(), id.getAsLong());
                        done += state == 2 ? 1 : 0;
                        total++;
                        forms.add(obj("questionId", id, "questionName", st.set(id.getAsLong()).get("name"), "completeState", state));
                    }
                    parts.add(obj("partName", p.get("partName"), "partId", p.get("partId"), "questionFormList", forms));
                }
                out.add(obj("orders", g.get("orders"), "gateId", g.get("gateId"), "gateName", g.get("gateName"),
                        "currentGateTask", String.valueOf(done), "currentGateTotalTask", String.valueOf(total), "partList", parts));
            }
            return ok(out);
        });

        // The same gates as taskAll, so a task done on one screen shows as done on the other.
        s.on("GET", "c/resource/v2/specialTrain", true, r -> {
            JsonObject sp = st.seed.getAsJsonObject("specialTraining");
            JsonArray gates = st.seed.getAsJsonArray("gates");
            int totalTask = 0;
            int doneTask = 0;
            int current = -1;
            for (int i = 0; i < gates.size(); i++) {
                int inGate = 0;
                int doneInGate = 0;
                for (JsonElement pe : gates.get(i).getAsJsonObject().getAsJsonArray("parts")) {
                    for (JsonElement id : pe.getAsJsonObject().getAsJsonArray("sets")) {
                        inGate++;
                        doneInGate += progress(st, r.userId(), id.getAsLong()) == 2 ? 1 : 0;
                    }
                }
                totalTask += inGate;
                doneTask += doneInGate;
                if (current < 0 && doneInGate < inGate) {
                    current = i;
                }
            }
            if (current < 0) {
                current = gates.size() - 1;
            }
            JsonObject gate = gates.get(current).getAsJsonObject();
            JsonArray data = new JsonArray();
            int gateTotal = 0;
            for (JsonElement pe : gate.getAsJsonArray("parts")) {
                JsonObject p = pe.getAsJsonObject();
                JsonArray sources = new JsonArray();
                int order = 1;
                for (JsonElement id : p.getAsJsonArray("sets")) {
                    gateTotal++;
                    sources.add(obj("questionId", id, "questionName", st.set(id.getAsLong()).get("name"),
                            "orders", String.valueOf(order++), "completeState", progress(st, r.userId(), id.getAsLong())));
                }
                data.add(obj("id", p.get("partId"), "chapterId", p.get("chapterId"), "partName", p.get("partName"),
                        "orders", p.get("orders"), "sourceList", sources));
            }
            return ok(obj("currentGate", current + 1, "totalGate", gates.size(), "totalTask", totalTask,
                    "completeTotalTask", doneTask, "currentGateTotalTask", gateTotal, "recommendMin", sp.get("recommendMin"),
                    "gateName", gate.get("gateName"), "gateId", gate.get("gateId"), "data", data));
        });

        s.on("GET", "testProgress/([^/]+)", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject set : st.setsOfKind(r.g(1))) {
                long id = set.get("id").getAsLong();
                out.add(obj("questionId", id, "questionName", set.get("name"), "status", progress(st, r.userId(), id)));
            }
            return ok(out);
        });

        // ---- QR exams ----

        s.on("GET", "u/qrCode/test/([^/]+)", true, r -> {
            JsonObject set = st.set(r.gl(1));
            if (set == null) {
                return fail("1404", "无效二维码");
            }
            long id = set.get("id").getAsLong();
            return ok(obj("status", progress(st, r.userId(), id) == 2 ? 2 : 1,
                    "level", set.has("level") ? set.get("level") : 1, "setName", set.get("name")));
        });

        s.on("POST", "u/testStage/qrCode", true, r -> {
            JsonObject service = stageService(st, r.p("serviceId", ""));
            if (service == null) {
                return fail("1404", "无效二维码");
            }
            st.state("stageScans").add(obj("studentId", r.userId(), "serviceId", service.get("serviceId"),
                    "setId", service.get("setId"), "time", Store.now()));
            return ok();
        });

        s.on("GET", "u/testStage/qrCode", true, r -> {
            String serviceId = r.p("serviceId", "");
            long uid = r.l("uid", r.userId());
            for (JsonElement e : st.state("stageScans")) {
                JsonObject scan = e.getAsJsonObject();
                if (scan.get("studentId").getAsLong() == uid && scan.get("serviceId").getAsString().equals(serviceId)) {
                    return ok(obj("status", 1));
                }
            }
            return ok(obj("status", 0));
        });
    }

    // ---- records ----

    static List<JsonObject> records(Store st, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.state("records")) {
            if (e.getAsJsonObject().get("studentId").getAsLong() == userId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject record(Store st, long userId, long id) {
        for (JsonObject rec : records(st, userId)) {
            if (rec.get("id").getAsLong() == id) {
                return rec;
            }
        }
        return null;
    }

    private static JsonObject openRecord(Store st, long userId, long setId) {
        for (JsonObject rec : records(st, userId)) {
            if (rec.get("setId").getAsLong() == setId && rec.get("status").getAsInt() == 1) {
                return rec;
            }
        }
        return null;
    }

    private static JsonObject lastDone(Store st, long userId, long setId) {
        JsonObject last = null;
        for (JsonObject rec : records(st, userId)) {
            if (rec.get("setId").getAsLong() == setId && rec.get("status").getAsInt() == 2) {
                last = rec;
            }
        }
        return last;
    }

    /**
     * A practice sheet over the questions of the student's entries in a list (wrong book,
     * collections) under category qt; every entry when qt is 0 or no category.
     */
    private static JsonObject entryPractice(Store st, StandInServer.Req r, String list, String kind, String title) {
        long qt = r.l("qt", 0);
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : st.state(list)) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("studentId").getAsLong() == r.userId() && (qt <= 0 || st.category(qt) == null
                    || st.under(entry.get("qt").getAsLong(), qt))) {
                ids.add(entry.get("questionId").getAsLong());
            }
        }
        if (ids.isEmpty()) {
            return fail(NOT_FOUND, "未找到相关试题");
        }
        return ok(exercise(st, newRecord(st, r.userId(), kind, 1, title, ids, 0, qt, false), false));
    }

    /** 2 handed in, 1 started, 0 not started. */
    static int progress(Store st, long userId, long setId) {
        if (lastDone(st, userId, setId) != null) {
            return 2;
        }
        JsonObject open = openRecord(st, userId, setId);
        return open != null && open.getAsJsonObject("answers").size() > 0 ? 1 : 0;
    }

    private static JsonObject newRecord(Store st, long userId, String kind, int icon, String title,
                                        List<Long> qids, long setId, long qt, boolean listed) {
        JsonArray ids = new JsonArray();
        qids.forEach(ids::add);
        JsonObject set = st.set(setId);
        JsonObject rec = obj("id", st.newId(), "studentId", userId, "setId", setId, "kind", kind, "icon", icon,
                "title", title, "qids", ids, "answers", new JsonObject(), "status", 1, "listed", listed,
                "totalTime", 0, "createTime", Store.now(), "submitTime", 0, "qt", qt,
                "examType", set != null && set.has("examType") ? set.get("examType").getAsInt() : 0,
                "rightNumber", 0, "score", 0);
        st.state("records").add(rec);
        return rec;
    }

    private static JsonObject startOrResume(Store st, long userId, JsonObject set) {
        long id = set.get("id").getAsLong();
        JsonObject open = openRecord(st, userId, id);
        if (open != null) {
            return open;
        }
        List<Long> qids = new ArrayList<>();
        for (JsonElement e : set.getAsJsonArray("questions")) {
            qids.add(e.getAsLong());
        }
        String kind = set.get("kind").getAsString();
        int icon = kind.equals("overyear") ? 3 : kind.equals("simulation") ? (set.get("group").getAsInt() == 2 ? 5 : 4)
                : kind.equals("mock") ? 4 : 2;
        return newRecord(st, userId, kind, icon, set.get("name").getAsString(), qids, id, 0, true);
    }

    private static Object smart(Store st, StandInServer.Req r, long qt) {
        JsonObject cat = st.category(qt);
        if (cat == null) {
            return fail(NOT_FOUND, "未找到相关试题");
        }
        List<Long> fresh = new ArrayList<>();
        List<Long> known = new ArrayList<>();
        for (JsonObject q : st.allQuestions()) {
            if (st.under(q.get("qt").getAsLong(), qt)) {
                (answeredRight(st, r.userId(), q) ? known : fresh).add(q.get("id").getAsLong());
            }
        }
        fresh.addAll(known);
        if (fresh.isEmpty()) {
            return fail(NOT_FOUND, "未找到相关试题");
        }
        List<Long> pick = fresh.subList(0, Math.min(practiceSize(st), fresh.size()));
        return ok(exercise(st, newRecord(st, r.userId(), "smart", 1, "专项智能练习（" + cat.get("name").getAsString() + "）",
                pick, 0, qt, true), false));
    }

    // ---- scoring ----

    private static int category(JsonObject q) {
        return q.has("category") ? q.get("category").getAsInt() : 1;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString().trim());
            }
        }
        return out;
    }

    static boolean right(JsonObject q, JsonArray userAnswer) {
        List<String> want = strings(q.getAsJsonArray("right"));
        List<String> got = strings(userAnswer);
        Collections.sort(want);
        Collections.sort(got);
        return !want.isEmpty() && want.equals(got);
    }

    private static JsonArray answerOf(JsonObject rec, long qid) {
        JsonObject a = rec.getAsJsonObject("answers").getAsJsonObject(String.valueOf(qid));
        return a == null ? new JsonArray() : a.getAsJsonArray("userAnswer");
    }

    private static int status(JsonObject q, JsonArray ua) {
        if (ua.size() == 0) {
            return 0;
        }
        return category(q) == 3 || right(q, ua) ? 1 : 2;
    }

    /** {right, objective questions, score in percent of the objective ones}. */
    private static int[] score(Store st, JsonObject rec) {
        int right = 0;
        int objective = 0;
        for (JsonElement e : rec.getAsJsonArray("qids")) {
            JsonObject q = st.question(e.getAsLong());
            if (q == null || category(q) == 3) {
                continue;
            }
            objective++;
            right += right(q, answerOf(rec, e.getAsLong())) ? 1 : 0;
        }
        return new int[]{right, objective, objective == 0 ? 0 : Math.round(right * 100f / objective)};
    }

    private static boolean answeredRight(Store st, long userId, JsonObject q) {
        for (JsonObject rec : records(st, userId)) {
            if (right(q, answerOf(rec, q.get("id").getAsLong()))) {
                return true;
            }
        }
        return false;
    }

    private static double difficulty(Store st, JsonObject rec) {
        double sum = 0;
        int n = 0;
        for (JsonElement e : rec.getAsJsonArray("qids")) {
            JsonObject q = st.question(e.getAsLong());
            if (q != null && q.has("difficulty")) {
                sum += q.get("difficulty").getAsDouble();
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    private static int practiceSize(Store st) {
        return st.seed.get("practiceSize").getAsInt();
    }

    // ---- what the app reads ----

    /** ExerciseEntity: the record's questions grouped into parts by their top category. */
    private static JsonObject exercise(Store st, JsonObject rec, boolean wrongOnly) {
        Map<Long, JsonObject> parts = new LinkedHashMap<>();
        for (JsonElement e : rec.getAsJsonArray("qids")) {
            JsonObject q = st.question(e.getAsLong());
            if (q == null) {
                continue;
            }
            JsonArray ua = answerOf(rec, e.getAsLong());
            if (wrongOnly && status(q, ua) != 2) {
                continue;
            }
            JsonObject found = st.topCategory(q.get("qt").getAsLong());
            JsonObject top = found != null ? found : obj("id", 0, "name", "其他");
            JsonObject part = parts.computeIfAbsent(top.get("id").getAsLong(), k -> obj("name", top.get("name"),
                    "desc", "", "typeId", top.get("id"), "questions", new JsonArray(), "materialList", new JsonArray()));
            part.getAsJsonArray("questions").add(subject(st, rec, q));
            long mid = q.has("materialId") ? q.get("materialId").getAsLong() : 0;
            if (mid != 0 && category(q) != 3 && Store.find(part.getAsJsonArray("materialList"), "materialId", mid) == null) {
                part.getAsJsonArray("materialList").add(material(st, mid));
            }
        }
        JsonArray partList = new JsonArray();
        int index = 0;
        for (JsonObject part : parts.values()) {
            part.addProperty("desc", "共" + part.getAsJsonArray("questions").size() + "题");
            partList.add(part);
            // SubjectEntity.index: the question's number in the set as shown, from 1.
            for (JsonElement q : part.getAsJsonArray("questions")) {
                q.getAsJsonObject().addProperty("index", ++index);
            }
        }
        int[] score = score(st, rec);
        return obj("id", rec.get("id"), "name", rec.get("title"), "usedTime", rec.get("totalTime"),
                "allNumber", rec.getAsJsonArray("qids").size(), "rightNumber", score[0], "lastPosition", 0,
                "isComplete", rec.get("status").getAsInt() == 2 ? 1 : 0, "difficulty", difficulty(st, rec),
                "correctRate", score[2] + "%", "parts", partList, "materialMap", new JsonObject());
    }

    private static JsonObject material(Store st, long id) {
        JsonObject m = Store.find(st.seed.getAsJsonArray("materials"), "materialId", id);
        return obj("materialId", id, "material", m == null ? "" : m.get("material").getAsString());
    }

    /** SubjectEntity of question q inside record rec. */
    private static JsonObject subject(Store st, JsonObject rec, JsonObject q) {
        long qid = q.get("id").getAsLong();
        long qt = q.get("qt").getAsLong();
        boolean essay = category(q) == 3;
        long mid = q.has("materialId") ? q.get("materialId").getAsLong() : 0;
        JsonObject info = obj("materialId", essay ? 0 : mid, "questionTypeId", q.get("type"), "content", q.get("content"),
                "imgUrl", "", "analytic", q.get("analytic"), "from", q.get("from"),
                "material", essay && mid != 0 ? material(st, mid).get("material") : "",
                "answers", q.get("answers"), "rightAnswers", q.get("right"));
        JsonObject kept = rec.getAsJsonObject("answers").getAsJsonObject(String.valueOf(qid));
        JsonArray ua = answerOf(rec, qid);
        int[] stats = questionStats(st, q);
        JsonArray points = new JsonArray();
        points.add(qt);
        JsonObject cat = st.category(qt);
        return obj("questionInfo", info, "questionType", q.get("type"), "questionId", qid, "userAnswer", ua,
                "usedTime", kept == null ? 0 : kept.get("usedTime").getAsLong(), "status", status(q, ua),
                "correctRate", stats[0] == 0 ? "" : Math.round(stats[1] * 100f / stats[0]) + "%",
                "proneError", proneError(st, q), "knowledgePoints", points,
                "examPoint", obj("rate", q.has("difficulty") ? String.valueOf(q.get("difficulty").getAsDouble()) : "",
                        "path", st.categoryPath(qt), "title", cat == null ? "" : cat.get("name")),
                "category", category(q), "doubt", 0,
                "isCollect", entry(st.state("collections"), rec.get("studentId").getAsLong(), qid) == null ? 0 : 1);
    }

    /** {answered, right} over every sheet kept for question q. */
    private static int[] questionStats(Store st, JsonObject q) {
        int answered = 0;
        int right = 0;
        for (JsonElement e : st.state("records")) {
            JsonArray ua = answerOf(e.getAsJsonObject(), q.get("id").getAsLong());
            if (ua.size() > 0) {
                answered++;
                right += right(q, ua) ? 1 : 0;
            }
        }
        return new int[]{answered, right};
    }

    /** The wrong answer given most often, as option letters, or "". */
    private static String proneError(Store st, JsonObject q) {
        Map<String, Integer> counts = new HashMap<>();
        for (JsonElement e : st.state("records")) {
            JsonArray ua = answerOf(e.getAsJsonObject(), q.get("id").getAsLong());
            if (ua.size() > 0 && category(q) != 3 && !right(q, ua)) {
                StringBuilder sb = new StringBuilder();
                for (String a : strings(ua)) {
                    try {
                        sb.append((char) ('A' + Integer.parseInt(a) - 1));
                    } catch (NumberFormatException ex) {
                        sb.append(a);
                    }
                }
                counts.merge(sb.toString(), 1, Integer::sum);
            }
        }
        return counts.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
    }

    /** ExerciseBulletinEntity for a record id, or the last handed-in (else last) sheet of a set id (0: of any set). */
    private static Object bulletin(Store st, long userId, long id) {
        JsonObject rec = record(st, userId, id);
        if (rec == null) {
            for (JsonObject r : records(st, userId)) {
                if ((id == 0 || r.get("setId").getAsLong() == id) && r.get("listed").getAsBoolean()
                        && (rec == null || r.get("status").getAsInt() > rec.get("status").getAsInt()
                        || r.get("status").getAsInt() == rec.get("status").getAsInt()
                        && r.get("submitTime").getAsLong() >= rec.get("submitTime").getAsLong())) {
                    rec = r;
                }
            }
        }
        if (rec == null) {
            return fail(NOT_FOUND, "暂无报告");
        }
        JsonObject ex = exercise(st, rec, false);
        JsonArray status = new JsonArray();
        for (JsonElement pe : ex.getAsJsonArray("parts")) {
            JsonObject p = pe.getAsJsonObject();
            status.add(obj("questionCategory", p.get("name"), "questionList", p.get("questions")));
        }
        int[] score = score(st, rec);
        int all = rec.getAsJsonArray("qids").size();
        long total = rec.get("totalTime").getAsLong();
        double sum = 0;
        int n = 0;
        for (JsonElement e : st.state("records")) {
            JsonObject o = e.getAsJsonObject();
            boolean same = rec.get("setId").getAsLong() != 0 ? o.get("setId").getAsLong() == rec.get("setId").getAsLong() : o == rec;
            if (same && o.get("status").getAsInt() == 2) {
                sum += o.get("score").getAsInt();
                n++;
            }
        }
        long when = rec.get("submitTime").getAsLong() > 0 ? rec.get("submitTime").getAsLong() : rec.get("createTime").getAsLong();
        return ok(obj("totalTime", total, "averageTime", all == 0 ? 0 : total / all,
                "correctRate", score[1] == 0 ? 0f : score[0] * 100f / score[1], "assignTime", when / 1000,
                "averageScore", n == 0 ? 0f : (float) (sum / n), "allNumber", all, "rightNumber", score[0],
                "obtainScore", score[2], "difficult", difficulty(st, rec), "titleName", rec.get("title"),
                "recordId", rec.get("id"), "questionStatus", status));
    }

    /** HomeExamEntity node: question counts of a category for this student, children below. */
    private static JsonObject practiceNode(Store st, long userId, JsonObject cat) {
        long id = cat.get("id").getAsLong();
        int total = 0;
        int done = 0;
        for (JsonObject q : st.allQuestions()) {
            if (st.under(q.get("qt").getAsLong(), id)) {
                total++;
                for (JsonObject rec : records(st, userId)) {
                    if (answerOf(rec, q.get("id").getAsLong()).size() > 0) {
                        done++;
                        break;
                    }
                }
            }
        }
        long open = 0;
        for (JsonObject rec : records(st, userId)) {
            if (rec.get("kind").getAsString().equals("smart") && rec.get("qt").getAsLong() == id
                    && rec.get("status").getAsInt() == 1) {
                open = rec.get("id").getAsLong();
            }
        }
        JsonArray children = new JsonArray();
        for (JsonObject c : st.childCategories(id)) {
            children.add(practiceNode(st, userId, c));
        }
        return obj("id", id, "name", cat.get("name"), "level", cat.get("level"), "parentId", cat.get("parentId"),
                "totalNumber", total, "completedNumber", done, "uncompleted", open, "list", children);
    }

    /** ErrorEntity / CollectionEntity tree: categories holding at least one of the student's entries. */
    private static JsonArray countTree(Store st, JsonArray entries, long userId) {
        return countNodes(st, entries, userId, 0);
    }

    private static JsonArray countNodes(Store st, JsonArray entries, long userId, long parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.childCategories(parentId)) {
            long id = c.get("id").getAsLong();
            int total = 0;
            for (JsonElement e : entries) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("studentId").getAsLong() == userId && st.under(w.get("qt").getAsLong(), id)) {
                    total++;
                }
            }
            if (total > 0) {
                out.add(obj("id", id, "name", c.get("name"), "level", c.get("level"), "total", total,
                        "list", countNodes(st, entries, userId, id)));
            }
        }
        return out;
    }

    private static JsonObject entry(JsonArray entries, long userId, long qid) {
        for (JsonElement e : entries) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("studentId").getAsLong() == userId && w.get("questionId").getAsLong() == qid) {
                return w;
            }
        }
        return null;
    }

    private static void addOnce(JsonArray entries, long userId, JsonObject q, JsonObject extra) {
        if (entry(entries, userId, q.get("id").getAsLong()) == null) {
            JsonObject w = obj("studentId", userId, "questionId", q.get("id"), "qt", q.get("qt"), "time", Store.now());
            extra.entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
            entries.add(w);
        }
    }

    private static boolean removeEntry(JsonArray entries, long userId, long qid) {
        JsonObject w = entry(entries, userId, qid);
        return w != null && entries.remove(w);
    }

    /** AssementEntity: the student's answers summed up, overall and by category. */
    private static JsonObject ability(Store st, long userId) {
        int answered = 0;
        int right = 0;
        long time = 0;
        long updated = 0;
        JsonArray scores = new JsonArray();
        Map<Long, int[]> byQuestion = new HashMap<>();
        for (JsonObject rec : records(st, userId)) {
            if (rec.get("status").getAsInt() == 2) {
                scores.add(obj("score", rec.get("score")));
                updated = Math.max(updated, rec.get("submitTime").getAsLong());
            }
            for (Map.Entry<String, JsonElement> e : rec.getAsJsonObject("answers").entrySet()) {
                JsonObject q = st.question(Long.parseLong(e.getKey()));
                JsonArray ua = e.getValue().getAsJsonObject().getAsJsonArray("userAnswer");
                if (q == null || ua.size() == 0 || category(q) == 3) {
                    continue;
                }
                answered++;
                boolean ok = right(q, ua);
                right += ok ? 1 : 0;
                time += e.getValue().getAsJsonObject().get("usedTime").getAsLong();
                int[] c = byQuestion.computeIfAbsent(q.get("id").getAsLong(), k -> new int[2]);
                c[0]++;
                c[1] += ok ? 1 : 0;
            }
        }
        float rate = answered == 0 ? 0f : right / (float) answered;
        int wrong = 0;
        for (JsonElement e : st.state("wrongBook")) {
            wrong += e.getAsJsonObject().get("studentId").getAsLong() == userId ? 1 : 0;
        }
        return obj("examName", st.seed.getAsJsonObject("ability").get("examName"),
                "updateTime", (updated == 0 ? Store.now() : updated) / 1000, "correctRate", rate,
                "completedNumber", byQuestion.size(), "errorNumber", wrong,
                "avgCompletedTime", answered == 0 ? 0 : time / answered, "score", Math.round(rate * 100),
                "scores", scores, "list", abilityNodes(st, byQuestion, 0));
    }

    private static JsonArray abilityNodes(Store st, Map<Long, int[]> byQuestion, long parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.childCategories(parentId)) {
            int answered = 0;
            int right = 0;
            for (Map.Entry<Long, int[]> e : byQuestion.entrySet()) {
                if (st.under(st.question(e.getKey()).get("qt").getAsLong(), c.get("id").getAsLong())) {
                    answered += e.getValue()[0];
                    right += e.getValue()[1];
                }
            }
            out.add(obj("id", c.get("id"), "name", c.get("name"), "level", c.get("level"), "total", answered,
                    "rate", answered == 0 ? 0f : right / (float) answered,
                    "list", abilityNodes(st, byQuestion, c.get("id").getAsLong())));
        }
        return out;
    }

    /** Sets of a kind for a class: the classId parameter, else the student's current class. */
    private static List<JsonObject> classSets(Store st, JsonObject user, String kind, long classId) {
        long cid = classId > 0 ? classId : user.get("classId").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject set : st.setsOfKind(kind)) {
            if (set.get("classId").getAsLong() == cid) {
                out.add(set);
            }
        }
        return out;
    }

    /** MockItemEnity / FormativeItemEnity list. */
    private static JsonArray gateList(Store st, StandInServer.Req r, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject set : classSets(st, r.user, kind, r.l("classId", 0))) {
            long id = set.get("id").getAsLong();
            out.add(obj("questionId", id, "gateName", set.get("name"), "status", progress(st, r.userId(), id) == 2 ? 2 : 1));
        }
        return out;
    }

    private static JsonObject stageService(Store st, String serviceId) {
        for (JsonElement e : st.seed.getAsJsonArray("stageServices")) {
            if (e.getAsJsonObject().get("serviceId").getAsString().equals(serviceId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String iconName(int icon) {
        switch (icon) {
            case 1: return "专项练习";
            case 3: return "历年真题";
            case 4: return "模拟真题";
            case 5: return "专家密卷";
            default: return "章节练习";
        }
    }

    private static boolean contains(JsonArray a, long v) {
        for (JsonElement e : a) {
            if (e.getAsLong() == v) {
                return true;
            }
        }
        return false;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(1, page) - 1) * Math.max(1, size));
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }
}
