// Stand-in for the app's server: account and profile endpoints (AccountApi, UserApi, the exam-type and sample-user calls of ExamApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.obj;
import static stubserver.StandInServer.ok;

final class AccountRoutes {

    private static final String PHONE = "1\\d{10}";

    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("POST", "l/login", false, r -> {
            JsonObject u = st.userByTel(r.p("tel", ""));
            if (u == null) {
                return fail("1001", "账号不存在");
            }
            if (!Store.hasPassword(u)) {
                return fail("1002", "请先设置密码");
            }
            if (!u.get("password").getAsString().equals(r.p("password"))) {
                return fail("1003", "密码错误");
            }
            return ok(st.userInfo(u, st.signIn(u)));
        });

        // 0: a student with a password; 100: a student still without one; other: no student.
        s.on("GET", "l/auth", false, r -> {
            JsonObject u = st.userByTel(r.p("tel", ""));
            if (u == null) {
                return fail("1001", "该手机号非学员用户");
            }
            return Store.hasPassword(u) ? ok() : fail("100", "请设置登录密码");
        });

        s.on("GET", "l/validateCode", false, r -> {
            String phone = r.p("phone", "");
            if (!phone.matches(PHONE)) {
                return fail("1010", "手机号格式不正确");
            }
            st.newCode(phone, r.i("validateType", 0));
            return ok();
        });

        s.on("POST", "l/validateCode", false, r ->
                st.codeMatches(r.p("phone"), r.p("code")) ? ok() : fail("1011", "验证码错误或已过期"));

        // Two forms share this path: tel/pwd/re_pwd/client sets a first password for a student
        // who has none; tel/password/accessSecret sets a password with the phone code (and opens
        // an account for an unknown phone).
        s.on("POST", "l/signin", false, r -> {
            String tel = r.p("tel", "");
            if (r.p("accessSecret") == null) {
                JsonObject u = st.userByTel(tel);
                if (u == null) {
                    return fail("1001", "该手机号非学员用户");
                }
                if (Store.hasPassword(u)) {
                    return fail("1004", "已设置过密码，请直接登录");
                }
                JsonObject refused = checkNewPassword(r.p("pwd"), r.p("re_pwd"));
                if (refused != null) {
                    return refused;
                }
                u.addProperty("password", r.p("pwd"));
                return ok();
            }
            if (!st.codeMatches(tel, r.p("accessSecret"))) {
                return fail("1011", "验证码错误或已过期");
            }
            JsonObject refused = checkNewPassword(r.p("password"), r.p("password"));
            if (refused != null) {
                return refused;
            }
            JsonObject u = st.userByTel(tel);
            if (u == null) {
                u = newStudent(st, tel);
            }
            u.addProperty("password", r.p("password"));
            st.useCode(tel);
            return ok();
        });

        s.on("POST", "l/thirdPart/bind", false, r -> {
            String tel = r.p("tel", "");
            if (!st.codeMatches(tel, r.p("validateCode"))) {
                return fail("1011", "验证码错误或已过期");
            }
            String openId = r.p("openId", "");
            if (openId.isEmpty()) {
                return fail("1005", "第三方账号信息缺失");
            }
            JsonObject u = st.userByTel(tel);
            if (u == null) {
                u = newStudent(st, tel);
            }
            String password = r.p("password", "");
            if (!password.isEmpty()) {
                u.addProperty("password", password);
            }
            u.getAsJsonArray("openIds").add(openId);
            st.useCode(tel);
            return ok(st.userInfo(u, st.signIn(u)));
        });

        s.on("POST", "l/thirdPart", false, r -> {
            String openId = r.p("openId", "");
            for (JsonElement e : st.users) {
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("openIds")) {
                    if (!openId.isEmpty() && id.getAsString().equals(openId)) {
                        JsonObject u = e.getAsJsonObject();
                        return ok(st.userInfo(u, st.signIn(u)));
                    }
                }
            }
            return fail("1005", "该账号未绑定手机号");
        });

        s.on("GET", "l/member/([^/]+)", true, r -> {
            JsonObject u = st.userByTel(r.g(1));
            return u == null ? fail("1001", "账号不存在") : ok(st.userInfo(u, r.token));
        });

        s.on("PUT", "l/password/reset", false, r -> {
            String phone = r.p("phone", "");
            JsonObject u = st.userByTel(phone);
            if (u == null) {
                return fail("1001", "该手机号非学员用户");
            }
            if (!st.codeMatches(phone, r.p("code"))) {
                return fail("1011", "验证码错误或已过期");
            }
            JsonObject refused = checkNewPassword(r.p("password"), r.p("password"));
            if (refused != null) {
                return refused;
            }
            u.addProperty("password", r.p("password"));
            st.useCode(phone);
            return ok();
        });

        s.on("DELETE", "l/logout", true, r -> {
            if (r.token != null) {
                st.sessions.remove(r.token);
            }
            return ok();
        });

        s.on("PUT", "l/password", true, r -> {
            JsonObject u = r.p("tel") != null && !r.p("tel").isEmpty() ? st.userByTel(r.p("tel")) : r.user;
            if (u == null) {
                return fail("1001", "账号不存在");
            }
            if (!Store.hasPassword(u) || !u.get("password").getAsString().equals(r.p("old_pwd"))) {
                return fail("1003", "原密码错误");
            }
            JsonObject refused = checkNewPassword(r.p("new_pwd"), r.p("new_repwd"));
            if (refused != null) {
                return refused;
            }
            u.addProperty("password", r.p("new_pwd"));
            return ok();
        });

        s.on("GET", "l/login/myClass", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.user.getAsJsonArray("classIds")) {
                JsonObject c = st.classById(id.getAsLong());
                if (c != null) {
                    out.add(obj("classId", c.get("classId"), "className", c.get("className")));
                }
            }
            return ok(out);
        });

        // The app sends its whole BaseInfoBean; every field but the id and phone is kept.
        s.on("POST", "l/member", true, r -> {
            JsonObject body = r.jsonObject();
            if (body.size() == 0) {
                return fail("1020", "资料内容为空");
            }
            JsonObject info = r.user.getAsJsonObject("info");
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getKey().equals("studentId") && !e.getKey().equals("tel") && !e.getValue().isJsonNull()) {
                    info.add(e.getKey(), e.getValue());
                }
            }
            info.addProperty("needInfo", 2);
            return ok();
        });

        s.on("PUT", "l/tel", true, r -> {
            String newTel = r.p("newTel", "");
            if (!newTel.matches(PHONE)) {
                return fail("1010", "手机号格式不正确");
            }
            if (!st.codeMatches(newTel, r.p("validateCode"))) {
                return fail("1011", "验证码错误或已过期");
            }
            JsonObject other = st.userByTel(newTel);
            if (other != null && other != r.user) {
                return fail("1007", "该手机号已被占用");
            }
            st.lastTokens.remove(r.user.get("tel").getAsString());
            r.user.addProperty("tel", newTel);
            st.useCode(newTel);
            return ok();
        });

        s.on("PUT", "l/userName", true, r -> {
            String name = r.p("nickName", "").trim();
            if (name.isEmpty() || name.length() > 20) {
                return fail("1014", "昵称须为1到20个字");
            }
            r.user.getAsJsonObject("info").addProperty("nickName", name);
            return ok();
        });

        s.on("PUT", "l/headImg", true, r -> {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(r.p("headImgBase64", ""));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return fail("1020", "图片数据无效");
            }
            String suffix = r.p("suffix", "").replaceAll("[^A-Za-z0-9]", "");
            String path = "avatar/" + r.userId() + "-" + st.newId() + (suffix.isEmpty() ? "" : "." + suffix);
            st.files.put(path, image);
            String url = st.baseUrl + "files/" + path;
            r.user.getAsJsonObject("info").addProperty("headImgUrl", url);
            st.state("uploads").add(obj("studentId", r.userId(), "path", path, "url", url, "size", image.length));
            return ok(url);
        });

        s.on("PUT", "u/v1/examType", true, r -> {
            int type = r.i("exam_type", -1);
            if (type < 0) {
                return fail("1021", "考试类型无效");
            }
            r.user.addProperty("examType", type);
            return ok();
        });

        // The sample user list (ExamApi.getGithubUsers): the stored students, paged by id.
        s.on("GET", "users", false, r -> {
            long since = r.l("since", 0);
            int perPage = r.i("per_page", 10);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.users) {
                JsonObject u = e.getAsJsonObject();
                long id = u.get("studentId").getAsLong();
                if (id > since && out.size() < perPage) {
                    String avatar = StandInServer.str(u.getAsJsonObject("info"), "headImgUrl");
                    out.add(obj("id", id, "login", StandInServer.str(u.getAsJsonObject("info"), "nickName"),
                            "avatar_url", avatar, "avatarUrl", avatar));
                }
            }
            return out;
        });

        // Addresses the app fetches whole (UserApi.fetchUrl, fetchUrlWithParam, fetchResource).
        s.on("GET", "examPaperApp/NewSpecialList", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject set : st.setsOfKind("special")) {
                list.add(obj("id", set.get("id"), "title", set.get("name")));
            }
            return ok(list);
        });
        s.on("GET", "index\\.php", false, r -> new StandInServer.Raw(200, "text/html; charset=utf-8",
                "<html><body><p>stand-in page</p></body></html>".getBytes(StandardCharsets.UTF_8)));
    }

    private static JsonObject checkNewPassword(String pwd, String again) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20) {
            return fail("1013", "密码须为6到20位");
        }
        if (!pwd.equals(again)) {
            return fail("1012", "两次密码不一致");
        }
        return null;
    }

    private static JsonObject newStudent(Store st, String tel) {
        JsonObject info = obj("nickName", "学员" + tel.substring(Math.max(0, tel.length() - 4)),
                "realName", "", "headImgUrl", "", "needInfo", 1);
        JsonObject u = obj("studentId", st.newId(), "tel", tel, "classIds", new JsonArray(),
                "classId", 0, "examType", 32, "openIds", new JsonArray(), "info", info);
        st.users.add(u);
        return u;
    }
}
