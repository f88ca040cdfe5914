// Stand-in for the app's server: the data it serves (loaded from seed.json) and everything it keeps from the app's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** All access is under the store's lock (StandInServer takes it around every handler). */
final class Store {

    final JsonObject seed;
    final JsonArray users;
    String baseUrl;
    long currentUserId;

    final Map<String, Long> sessions = new HashMap<>();          // token -> studentId
    final Map<String, String> lastTokens = new HashMap<>();      // tel -> last token
    final Map<String, JsonObject> codes = new HashMap<>();       // tel -> {code, type, time}
    final Map<String, byte[]> files = new HashMap<>();           // path under files/ -> bytes
    private final Map<String, JsonArray> state = new LinkedHashMap<>();
    private final Map<Long, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Long, JsonObject> sets = new LinkedHashMap<>();
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();  // flat, with parentId and level
    private final SecureRandom random = new SecureRandom();
    private long nextId = 900001;

    Store(JsonObject seed) {
        this.seed = seed;
        this.users = seed.getAsJsonArray("users").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            questions.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("sets")) {
            sets.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        flatten(seed.getAsJsonArray("categories"), 0, 1);
        for (JsonElement e : seed.getAsJsonArray("signIns")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("time", now());
            state("signIns").add(s);
        }
        currentUserId = users.get(0).getAsJsonObject().get("studentId").getAsLong();
    }

    private void flatten(JsonArray nodes, long parentId, int level) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            JsonObject flat = StandInServer.obj("id", n.get("id"), "name", n.get("name"),
                    "parentId", parentId, "level", level, "tab", n.has("tab") ? n.get("tab").getAsInt() : 0);
            categories.put(n.get("id").getAsLong(), flat);
            if (n.has("list")) {
                flatten(n.getAsJsonArray("list"), n.get("id").getAsLong(), level + 1);
            }
        }
    }

    /** A kept collection by name, created empty on first use. */
    JsonArray state(String name) {
        return state.computeIfAbsent(name, k -> new JsonArray());
    }

    long newId() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    // ---- users and sessions ----

    JsonObject userByTel(String tel) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("tel").getAsString().equals(tel)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject userById(long id) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("studentId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        Long id = sessions.get(token);
        return id == null ? null : userById(id);
    }

    JsonObject currentUser() {
        JsonObject u = userById(currentUserId);
        return u != null ? u : users.size() > 0 ? users.get(0).getAsJsonObject() : null;
    }

    String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long id = user.get("studentId").getAsLong();
        sessions.put(token, id);
        lastTokens.put(user.get("tel").getAsString(), token);
        currentUserId = id;
        return token;
    }

    static boolean hasPassword(JsonObject user) {
        return user.has("password") && !user.get("password").isJsonNull()
                && !user.get("password").getAsString().isEmpty();
    }

    /** The profile in the form the app's UserInfo reads. */
    JsonObject userInfo(JsonObject user, String token) {
        JsonObject base = user.getAsJsonObject("info").deepCopy();
        base.addProperty("studentId", user.get("studentId").getAsLong());
        base.addProperty("tel", user.get("tel").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("access_token", token == null ? "" : token);
        info.add("baseInfo", base);
        long classId = user.has("classId") ? user.get("classId").getAsLong() : 0;
        JsonObject cls = classById(classId);
        if (cls != null) {
            info.add("classInfo", StandInServer.obj("classId", classId, "className", cls.get("className")));
            JsonObject t = teacher(cls.get("adminTeacher").getAsString());
            if (t != null) {
                info.add("adminTeacherInfo", StandInServer.obj("headImg", t.get("headImg"), "name", t.get("name"),
                        "id", t.get("id"), "tel", t.get("tel")));
            }
        }
        return info;
    }

    // ---- phone codes ----

    String newCode(String tel, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, StandInServer.obj("code", code, "type", type, "time", now()));
        return code;
    }

    /** True when code is the live code sent to tel. */
    boolean codeMatches(String tel, String code) {
        JsonObject c = tel == null ? null : codes.get(tel);
        long validMs = seed.get("codeValidMinutes").getAsLong() * 60000L;
        return c != null && code != null && c.get("code").getAsString().equals(code.trim())
                && now() - c.get("time").getAsLong() <= validMs;
    }

    void useCode(String tel) {
        codes.remove(tel);
    }

    // ---- seed lookups ----

    JsonObject question(long id) {
        return questions.get(id);
    }

    List<JsonObject> allQuestions() {
        return new ArrayList<>(questions.values());
    }

    JsonObject set(long id) {
        return sets.get(id);
    }

    List<JsonObject> setsOfKind(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sets.values()) {
            if (s.get("kind").getAsString().equals(kind)) {
                out.add(s);
            }
        }
        return out;
    }

    JsonObject category(long id) {
        return categories.get(id);
    }

    List<JsonObject> childCategories(long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            if (c.get("parentId").getAsLong() == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    /** True when category qt is cat or lies below it. */
    boolean under(long qt, long cat) {
        for (JsonObject c = categories.get(qt); c != null; c = categories.get(c.get("parentId").getAsLong())) {
            if (c.get("id").getAsLong() == cat) {
                return true;
            }
        }
        return false;
    }

    JsonObject topCategory(long qt) {
        JsonObject c = categories.get(qt);
        while (c != null && c.get("parentId").getAsLong() != 0) {
            c = categories.get(c.get("parentId").getAsLong());
        }
        return c;
    }

    String categoryPath(long qt) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject c = categories.get(qt); c != null; c = categories.get(c.get("parentId").getAsLong())) {
            sb.insert(0, sb.length() == 0 ? c.get("name").getAsString() : c.get("name").getAsString() + " > ");
        }
        return sb.toString();
    }

    JsonObject classById(long id) {
        return find(seed.getAsJsonArray("classes"), "classId", id);
    }

    JsonObject teacher(String id) {
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject lesson(long id) {
        return find(seed.getAsJsonArray("lessons"), "id", id);
    }

    static JsonObject find(JsonArray a, String key, long value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == value) {
                return o;
            }
        }
        return null;
    }

    static boolean inClasses(JsonObject user, long classId) {
        for (JsonElement e : user.getAsJsonArray("classIds")) {
            if (e.getAsLong() == classId) {
                return true;
            }
        }
        return false;
    }

    // ---- time ----

    /** Midnight of today plus dayOffset days, local time. */
    static long dayStart(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return c.getTimeInMillis();
    }

    /** Milliseconds of "HH:mm" on the day dayOffset from today. */
    static long at(int dayOffset, String hhmm) {
        String[] p = hhmm.split(":");
        return dayStart(dayOffset) + (Integer.parseInt(p[0]) * 60L + Integer.parseInt(p[1])) * 60000L;
    }

    static long lessonBegin(JsonObject lesson) {
        return at(lesson.get("day").getAsInt(), lesson.get("begin").getAsString());
    }

    static long lessonEnd(JsonObject lesson) {
        return at(lesson.get("day").getAsInt(), lesson.get("end").getAsString());
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
