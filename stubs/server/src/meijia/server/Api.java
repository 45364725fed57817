// Backend stand-in (stubs/server): the app's real backend can't be had, so this small JDK-only
// server answers its paths. This file: the routes (the paths api/MerchantApi calls, relative to
// its base URL), sessions by cookie and SMS codes. Every answer is
// {"status":200|400|401|404,"message":"...","data":...}; a route marked "auth" answers status 401
// when the request carries no valid session cookie.
package meijia.server;

import static meijia.server.Store.I;
import static meijia.server.Store.S;
import static meijia.server.Store.m;
import static meijia.server.Store.same;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
final class Api {
    static final String COOKIE = "MJSESSION";

    /** One request: path without the base prefix, query and form/multipart fields, session. */
    static final class Req {
        String method, path, sid;
        final Map<String, String> p = new HashMap<>();
        final List<Map<String, Object>> uploaded = new ArrayList<>();
        Map<String, Object> me;

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        Integer i(String k) { return I(s(k)); }

        int page() { Integer v = i("page"); return v == null || v < 1 ? 1 : v; }

        int limit() { Integer v = i("limit"); return v == null || v < 1 ? 10 : v; }
    }

    /** A JSON answer, or raw bytes (served files). */
    static final class Resp {
        int status = 200;
        String message = "OK", setCookie, type;
        Object data;
        byte[] raw;
        int http = 200;
    }

    private final Store db;
    private final Map<String, Object> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Req, Resp>> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> needsAuth = new HashMap<>();

    Api(Store db) {
        this.db = db;
        register();
    }

    String lastSmsCode(String phone) { return sms.get(phone); }

    static Resp ok(Object data) { Resp r = new Resp(); r.data = data; return r; }

    static Resp ok(Object data, String message) { Resp r = ok(data); r.message = message; return r; }

    static Resp fail(int status, String message) { Resp r = new Resp(); r.status = status; r.message = message; return r; }

    static <T> List<T> page(List<T> all, Req r) {
        int from = (r.page() - 1) * r.limit();
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.limit())));
    }

    private void on(String path, boolean auth, Function<Req, Resp> h) {
        routes.put(path, h);
        needsAuth.put(path, auth);
    }

    Resp handle(Req r) {
        Object sellerId = r.sid == null ? null : sessions.get(r.sid);
        r.me = sellerId == null ? null : db.find("sellers", sellerId);
        Function<Req, Resp> h = routes.get(r.path);
        if (h == null) {
            if (!r.uploaded.isEmpty()) return ok(r.uploaded.stream().map(f -> db.file(f.get("id"))).collect(Collectors.toList()));
            Resp nf = fail(404, "no such path: " + r.path);
            nf.http = 404;
            return nf;
        }
        if (needsAuth.get(r.path) && r.me == null) return fail(401, "请先登录");
        return h.apply(r);
    }

    private String newSession(Object sellerId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        sessions.put(sb.toString(), sellerId);
        return sb.toString();
    }

    private Resp loggedIn(Map<String, Object> s, Req r) {
        Resp resp = ok(db.loginInfo(s), "登录成功");
        resp.setCookie = COOKIE + "=" + newSession(s.get("id")) + "; Path=/; HttpOnly"
                + ("true".equals(r.s("remember_me")) ? "; Max-Age=2592000" : "");
        return resp;
    }

    private Map<String, Object> sellerByMobile(String mobile) {
        for (Map<String, Object> s : db.t("sellers")) if (same(s.get("mobile"), mobile)) return s;
        return null;
    }

    private boolean codeOk(Req r) {
        String code = sms.get(r.s("mobile"));
        return code != null && code.equals(r.s("smsvcode"));
    }

    /** Copies the named request fields that are present onto a record. */
    private static void copy(Req r, Map<String, Object> to, String... keys) {
        for (String k : keys) if (r.s(k) != null) to.put(k, r.s(k));
    }

    /** Adds an album's style to its seller's styles (the styles follow the works). */
    private static void addStyle(Map<String, Object> seller, Object styleId) {
        if (Store.ids(seller.get("style_ids")).stream().noneMatch(id -> same(id, styleId))) append(seller, "style_ids", styleId);
    }

    private static void append(Map<String, Object> rec, String listKey, Object id) {
        if (id == null) return;
        List<Object> l = rec.get(listKey) instanceof List ? (List<Object>) rec.get(listKey) : new ArrayList<>();
        l.add(id);
        rec.put(listKey, l);
    }

    private Map<String, Object> ownAlbum(Req r, Object id) {
        Map<String, Object> a = db.find("albums", id);
        return a != null && same(a.get("seller_id"), r.me.get("id")) ? a : null;
    }

    private Map<String, Object> ownOrder(Req r, Object id) {
        Map<String, Object> o = db.find("orders", id);
        if (o == null) return null;
        boolean mine = same(o.get("seller_id"), r.me.get("id"));
        for (Object c : Store.ids(o.get("candidate_ids"))) mine |= same(c, r.me.get("id"));
        return mine ? o : null;
    }

    private static void log(Map<String, Object> order, String action, String content) {
        List<Object> logs = order.get("logs") instanceof List ? (List<Object>) order.get("logs") : new ArrayList<>();
        logs.add(m("id", logs.size() + 1, "action", action, "status", S(order.get("status")), "content", content, "created_at", Store.now()));
        order.put("logs", logs);
    }

    private Map<String, Object> teamMember(Req r, Object id) {
        Map<String, Object> d = db.find("sellers", id);
        if (d == null) for (Map<String, Object> s : db.designersOf(r.me)) if (same(Store.role(s).get("id"), id)) d = s;
        return d != null && same(d.get("company_id"), r.me.get("id")) ? d : null;
    }

    private void register() {
        // ---- accounts ----
        on("/captcha/sms", false, r -> {
            String mobile = r.s("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail(400, "手机号码不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(mobile, code);
            System.out.println("[server] SMS code for " + mobile + ": " + code);
            return ok(null, "验证码已发送");
        });
        on("/captcha/sms-check", false, r -> codeOk(r) ? ok(null, "验证通过") : fail(400, "验证码错误"));
        on("/signup", false, r -> {
            String mobile = r.s("mobile"), pwd = r.s("password"), type = r.s("role_type");
            if (mobile == null || pwd == null) return fail(400, "请输入手机号和密码");
            if (!codeOk(r)) return fail(400, "验证码错误");
            if (sellerByMobile(mobile) != null) return fail(400, "该手机号已注册");
            if (!Store.COMPANY.equals(type) && !Store.DESIGNER.equals(type)) return fail(400, "请选择注册类型");
            sms.remove(mobile);
            long roleId = 0;
            for (Map<String, Object> s : db.t("sellers")) roleId = Math.max(roleId, I(Store.role(s).get("id"), 0));
            Map<String, Object> s = db.insert("sellers", m("mobile", mobile, "password", pwd, "role_type", type, "verify", "No",
                    "score", 0, "style_ids", new ArrayList<>(), "role", m("id", roleId + 1)));
            return loggedIn(s, r);
        });
        on("/login", false, r -> {
            Map<String, Object> s = sellerByMobile(r.s("mobile"));
            if (s == null || r.s("password") == null || !same(s.get("password"), r.s("password"))) return fail(400, "手机号或密码错误");
            return loggedIn(s, r);
        });
        on("/logout", false, r -> {
            if (r.sid != null) sessions.remove(r.sid);
            Resp resp = ok(null, "已退出");
            resp.setCookie = COOKIE + "=; Path=/; Max-Age=0";
            return resp;
        });
        on("/forget", false, r -> {
            Map<String, Object> s = sellerByMobile(r.s("mobile"));
            if (s == null) return fail(400, "该手机号未注册");
            if (!codeOk(r)) return fail(400, "验证码错误");
            if (r.s("password") == null) return fail(400, "请输入新密码");
            s.put("password", r.s("password"));
            sms.remove(r.s("mobile"));
            return ok(m("id", I(s.get("id")), "mobile", S(s.get("mobile"))), "密码已重置");
        });
        on("/auth", true, r -> ok(db.loginInfo(r.me)));
        on("/user/password", true, r -> {
            if (!same(r.me.get("password"), r.s("password"))) return fail(400, "原密码错误");
            if (r.s("new_password") == null) return fail(400, "请输入新密码");
            r.me.put("password", r.s("new_password"));
            return ok("修改成功", "修改成功");
        });
        on("/user/edit-company", true, r -> {
            if (!Store.isCompany(r.me)) return fail(400, "不是装修公司账号");
            Map<String, Object> role = Store.role(r.me);
            copy(r, role, "full_name", "short_name", "address", "introduction", "tel");
            if (r.i("logo_id") != null) role.put("logo_id", r.i("logo_id"));
            append(role, "license_image_ids", r.i("certificates_id"));
            if (r.i("city_id") != null) r.me.put("city_id", r.i("city_id"));
            return ok(db.seller(r.me, false), "保存成功");
        });
        on("/user/edit-designer", true, r -> {
            if (Store.isCompany(r.me)) return fail(400, "不是设计师账号");
            Map<String, Object> role = Store.role(r.me);
            copy(r, role, "realname", "address", "introduction", "price");
            if (r.i("experience") != null) role.put("experience", r.i("experience"));
            if (r.i("avatar_id") != null) role.put("avatar_id", r.i("avatar_id"));
            append(role, "license_image_ids", r.i("identity_id"));
            if (r.i("city_id") != null) r.me.put("city_id", r.i("city_id"));
            return ok(db.seller(r.me, false), "保存成功");
        });
        on("/user/company-license", true, r -> ok(db.companyRole(r.me)));
        on("/user/designer-license", true, r -> ok(db.designerRole(r.me)));
        on("/user/device-sign", true, r -> { r.me.put("device_token", r.s("token")); r.me.put("device_type", r.i("type")); return ok(null); });
        on("/user/device-out", true, r -> { r.me.remove("device_token"); return ok(null); });
        on("/decoration-secured", true, r -> {
            Map<String, Object> role = Store.role(r.me);
            String v = "Yes".equals(role.get("decoration_secured")) ? "No" : "Yes";
            role.put("decoration_secured", v);
            return ok(m("decoration_secured", v), "Yes".equals(v) ? "已开通装修保" : "已取消装修保");
        });

        // ---- files ----
        on("/file", false, r -> {
            if (!r.uploaded.isEmpty()) return ok(db.file(r.uploaded.get(0).get("id")), "上传成功");
            if ("POST".equals(r.method) && r.s("id") == null) return fail(400, "没有收到文件");
            Map<String, Object> f = db.find("files", r.s("id"));
            if (f == null) { Resp nf = fail(404, "文件不存在"); nf.http = 404; return nf; }
            Resp resp = new Resp();
            resp.raw = db.bytes(f);
            resp.type = S(f.get("mime"), Media.mime(S(f.get("filename")), resp.raw));
            return resp;
        });
        on("/upload", false, r -> ok(r.uploaded.stream().map(f -> db.file(f.get("id"))).collect(Collectors.toList()), "上传成功"));
        on("/file-hash", false, r -> {
            for (Map<String, Object> f : db.t("files")) {
                if (f.get("hash") == null) f.put("hash", Store.md5(db.bytes(f)));
                if (same(f.get("hash"), r.s("hash"))) return ok(db.file(f.get("id")));
            }
            return fail(404, "文件不存在");
        });

        // ---- catalogues (from the data file) ----
        on("/style/list", false, r -> ok(db.t("styles")));
        on("/keywords", false, r -> {
            int last = r.i("last_id") == null ? 0 : r.i("last_id");
            List<Map<String, Object>> all = new ArrayList<>(db.t("hot_keywords"));
            all.sort(Store.OLDEST);
            List<Object> out = all.stream().filter(k -> I(k.get("id"), 0) > last).limit(10).map(db::keyword).collect(Collectors.toList());
            if (out.isEmpty()) out = all.stream().limit(10).map(db::keyword).collect(Collectors.toList());
            return ok(out);
        });
        on("/app/latest", false, r -> ok(db.appVersion));
        on("/announcement/list", true, r -> {
            List<Map<String, Object>> all = new ArrayList<>(db.t("announcements"));
            all.sort(Store.NEWEST);
            return ok(page(all, r).stream().map(db::announcement).collect(Collectors.toList()));
        });
        on("/announcement/show", false, r -> {
            Map<String, Object> a = db.find("announcements", r.s("id"));
            if (a == null) { Resp nf = fail(404, "公告不存在"); nf.http = 404; return nf; }
            Resp resp = new Resp();
            resp.type = "text/html; charset=utf-8";
            resp.raw = ("<html><head><meta charset=\"utf-8\"><title>" + html(a.get("title")) + "</title></head><body><h3>"
                    + html(a.get("title")) + "</h3><p>" + html(a.get("content")) + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return resp;
        });
        on("/message/list", true, r -> {
            List<Map<String, Object>> all = db.t("messages").stream()
                    .filter(x -> x.get("seller_id") == null || same(x.get("seller_id"), r.me.get("id")))
                    .filter(x -> r.s("type") == null || same(S(x.get("type"), "System"), r.s("type")))
                    .filter(x -> r.s("read") == null || same(S(x.get("read"), "No"), r.s("read")))
                    .sorted(Store.NEWEST).collect(Collectors.toList());
            List<Map<String, Object>> pg = page(all, r);
            List<Object> out = pg.stream().map(db::message).collect(Collectors.toList());
            if ("true".equals(r.s("auto-tagging"))) for (Map<String, Object> x : pg) x.put("read", "Yes");
            return ok(out);
        });
        on("/statistics/list", true, r -> {
            for (Map<String, Object> v : db.t("view_counts"))
                if (same(v.get("seller_id"), r.me.get("id")))
                    return ok(m("one", I(v.get("one"), 0), "two", I(v.get("two"), 0), "three", I(v.get("three"), 0), "four", I(v.get("four"), 0)));
            return ok(m("one", 0, "two", 0, "three", 0, "four", 0));
        });
        on("/statistics/albumList", true, r -> {
            List<Map<String, Object>> all = db.t("album_clicks").stream()
                    .filter(l -> { Map<String, Object> a = db.find("albums", l.get("album_id")); return a != null && same(a.get("seller_id"), r.me.get("id")); })
                    .sorted((a, b) -> S(b.get("click_date"), "").compareTo(S(a.get("click_date"), ""))).collect(Collectors.toList());
            return ok(page(all, r).stream().map(db::albumClick).collect(Collectors.toList()));
        });

        // ---- people ----
        on("/customers/list", true, r -> {
            List<Map<String, Object>> all = db.where("customers", "seller_id", r.me.get("id"));
            all.sort(Store.NEWEST);
            return ok(page(all, r).stream().map(db::customer).collect(Collectors.toList()));
        });
        on("/fans/list", true, r -> {
            Object sellerId = r.s("seller_id") == null ? r.me.get("id") : r.s("seller_id");
            String kw = r.s("keyword");
            List<Map<String, Object>> all = db.where("fans", "seller_id", sellerId).stream().filter(f -> {
                if (kw == null) return true;
                Map<String, Object> b = db.find("buyers", f.get("buyer_id"));
                return b != null && (S(b.get("nickname"), "").contains(kw) || S(b.get("mobile"), "").contains(kw));
            }).sorted(Store.NEWEST).collect(Collectors.toList());
            return ok(page(all, r).stream().map(db::attention).collect(Collectors.toList()));
        });
        on("/designer/list", true, r -> {
            List<Map<String, Object>> all = db.designersOf(r.me);
            all.sort(Store.OLDEST);
            return ok(page(all, r).stream().map(d -> db.seller(d, true)).collect(Collectors.toList()));
        });
        on("/designer/detail", true, r -> {
            Map<String, Object> d = teamMember(r, r.s("id"));
            if (d == null && same(r.me.get("id"), r.s("id"))) d = r.me;
            return d == null ? fail(404, "设计师不存在") : ok(db.designerRole(d));
        });
        on("/designer/del", true, r -> {
            Map<String, Object> d = teamMember(r, r.s("id"));
            if (d == null) return fail(404, "设计师不存在");
            d.remove("company_id");
            return ok(db.designerRole(d), "已移出团队");
        });
        on("/qrcode/fetch", true, r -> {
            Map<String, Object> role = Store.role(r.me);
            if (role.get("team_token") == null) role.put("team_token", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
            return ok("meijia-team:" + role.get("team_token"));
        });
        on("/qrcode/commit", true, r -> {
            String token = r.s("token") == null ? "" : r.s("token").replace("meijia-team:", "");
            for (Map<String, Object> s : db.t("sellers"))
                if (Store.isCompany(s) && same(Store.role(s).get("team_token"), token)) {
                    if (Store.isCompany(r.me)) return fail(400, "只有设计师可以加入团队");
                    r.me.put("company_id", s.get("id"));
                    return ok(null, "已加入团队");
                }
            return fail(400, "二维码无效");
        });
        on("/foreman/list", true, r -> {
            List<Map<String, Object>> all = db.where("foremen", "seller_id", r.me.get("id"));
            all.sort(Store.OLDEST);
            return ok(page(all, r).stream().map(db::foreman).collect(Collectors.toList()));
        });
        on("/foreman/add", true, r -> {
            if (r.s("real_name") == null || r.s("mobile") == null) return fail(400, "请填写姓名和手机号");
            Map<String, Object> f = db.insert("foremen", m("seller_id", r.me.get("id"), "real_name", r.s("real_name"),
                    "mobile", r.s("mobile"), "avatar_id", r.i("avatar_id")));
            return ok(db.foreman(f), "添加成功");
        });
        on("/foreman/edit", true, r -> {
            Map<String, Object> f = db.find("foremen", r.s("id"));
            if (f == null || !same(f.get("seller_id"), r.me.get("id"))) return fail(404, "工长不存在");
            copy(r, f, "real_name", "mobile");
            if (r.i("avatar_id") != null) f.put("avatar_id", r.i("avatar_id"));
            return ok(db.foreman(f), "保存成功");
        });
        on("/foreman/del", true, r -> {
            Map<String, Object> f = db.find("foremen", r.s("id"));
            if (f == null || !same(f.get("seller_id"), r.me.get("id"))) return fail(404, "工长不存在");
            db.t("foremen").remove(f);
            return ok(null, "已删除");
        });
        on("/suggestion", true, r -> {
            if (r.s("content") == null) return fail(400, "请填写反馈内容");
            db.insert("suggestions", m("seller_id", r.me.get("id"), "content", r.s("content"), "contact", r.s("contact")));
            return ok(null, "感谢您的反馈");
        });

        // ---- chat ----
        on("/chat/add", true, r -> {
            if (r.s("content") == null) return fail(400, "内容不能为空");
            if (!"Buyer".equals(r.s("to_type")) && r.s("to_type") != null) return fail(400, "只能给业主发私信");
            if (db.find("buyers", r.s("to_id")) == null) return fail(404, "用户不存在");
            Map<String, Object> c = db.insert("chats", m("seller_id", r.me.get("id"), "buyer_id", I(r.s("to_id")),
                    "from_type", "Seller", "content", r.s("content"), "read", "No"));
            return ok(db.chat(c), "发送成功");
        });
        on("/chat/group-list", true, r -> {
            Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
            List<Map<String, Object>> mine = db.where("chats", "seller_id", r.me.get("id"));
            mine.sort(Store.NEWEST);
            for (Map<String, Object> c : mine) latest.putIfAbsent(S(c.get("buyer_id")), c);
            return ok(page(new ArrayList<>(latest.values()), r).stream().map(db::chat).collect(Collectors.toList()));
        });
        on("/chat/list", true, r -> {
            List<Map<String, Object>> all = db.where("chats", "seller_id", r.me.get("id")).stream()
                    .filter(c -> same(c.get("buyer_id"), r.s("to_id"))).sorted(Store.NEWEST).collect(Collectors.toList());
            List<Object> out = page(all, r).stream().map(db::chat).collect(Collectors.toList());
            for (Map<String, Object> c : all) if (!"Seller".equals(c.get("from_type"))) c.put("read", "Yes");
            return ok(out);
        });

        // ---- questions and answers ----
        on("/issue/question/list", true, r -> {
            List<Map<String, Object>> all = db.t("questions").stream().filter(q -> {
                if (r.s("dcase_id") != null) return same(q.get("dcase_id"), r.s("dcase_id"));
                if (r.s("buyer_id") != null && !same(q.get("buyer_id"), r.s("buyer_id"))) return false;
                Map<String, Object> c = db.find("cases", q.get("dcase_id"));
                Map<String, Object> a = c == null ? null : db.find("albums", c.get("album_id"));
                return a != null && same(a.get("seller_id"), r.me.get("id"));
            }).sorted(Store.NEWEST).collect(Collectors.toList());
            return ok(page(all, r).stream().map(q -> db.question(q, true)).collect(Collectors.toList()));
        });
        on("/issue/question/create", true, r -> {
            if (db.find("cases", r.s("dcase_id")) == null) return fail(404, "作品不存在");
            if (r.s("content") == null) return fail(400, "内容不能为空");
            Map<String, Object> q = db.insert("questions", m("dcase_id", I(r.s("dcase_id")), "user_type", "Seller",
                    "user_id", r.me.get("id"), "content", r.s("content")));
            return ok(db.question(q, true), "提问成功");
        });
        on("/issue/answer/list", true, r -> {
            List<Map<String, Object>> all = db.where("answers", "question_id", r.s("question_id"));
            all.sort(Store.OLDEST);
            return ok(page(all, r).stream().map(a -> db.answer(a, true)).collect(Collectors.toList()));
        });
        on("/issue/answer/create", true, r -> {
            if (db.find("questions", r.s("question_id")) == null) return fail(404, "问题不存在");
            if (r.s("content") == null) return fail(400, "回答不能为空");
            Map<String, Object> to = db.find("answers", r.s("answer_id"));
            Map<String, Object> a = db.insert("answers", m("question_id", I(r.s("question_id")), "user_type", "Seller",
                    "user_id", r.me.get("id"), "reply_type", to == null ? null : to.get("user_type"),
                    "reply_id", to == null ? null : to.get("user_id"), "content", r.s("content")));
            return ok(db.answer(a, true), "回答成功");
        });

        // ---- case albums (products) ----
        String[] albumKeys = {"name", "community", "space", "room", "type", "acreage", "price", "longitude", "latitude", "introduction"};
        on("/dcase/album-list", false, r -> {
            String kw = r.s("keyword");
            List<Map<String, Object>> all = db.t("albums").stream()
                    .filter(a -> r.s("seller_id") == null || same(a.get("seller_id"), r.s("seller_id")))
                    .filter(a -> r.s("city_id") == null || same(a.get("city_id"), r.s("city_id")))
                    .filter(a -> kw == null || (S(a.get("name"), "") + S(a.get("community"), "") + S(a.get("introduction"), "")
                            + S(db.album(a, false).get("style"), "")).contains(kw))
                    .sorted(Store.NEWEST).collect(Collectors.toList());
            return ok(page(all, r).stream().map(a -> db.album(a, true)).collect(Collectors.toList()));
        });
        on("/dcase/album-detail", false, r -> {
            Map<String, Object> a = db.find("albums", r.s("album_id"));
            return a == null ? fail(404, "作品不存在") : ok(db.album(a, true));
        });
        on("/dcase/case-list", false, r -> {
            List<Map<String, Object>> all = db.casesOf(r.s("id"));
            // Whole album unless a page is asked for.
            return ok((r.s("page") == null ? all : page(all, r)).stream().map(c -> db.dcase(c, true)).collect(Collectors.toList()));
        });
        on("/dcase/album-create", true, r -> {
            if (r.s("name") == null) return fail(400, "请填写作品名称");
            Map<String, Object> a = m("seller_id", r.me.get("id"), "like_count", 0, "favorites_count", 0);
            copy(r, a, albumKeys);
            a.put("style_id", r.i("style_id"));
            a.put("city_id", r.i("city_id"));
            addStyle(r.me, a.get("style_id"));
            return ok(db.album(db.insert("albums", a), true), "创建成功");
        });
        on("/dcase/album-edit", true, r -> {
            Map<String, Object> a = ownAlbum(r, r.s("album_id"));
            if (a == null) return fail(404, "作品不存在");
            copy(r, a, albumKeys);
            if (r.i("style_id") != null) a.put("style_id", r.i("style_id"));
            if (r.i("city_id") != null) a.put("city_id", r.i("city_id"));
            addStyle(r.me, a.get("style_id"));
            return ok(db.album(a, true), "保存成功");
        });
        on("/dcase/add-dcase", true, r -> {
            Map<String, Object> a = ownAlbum(r, r.s("case_album_id"));
            if (a == null) return fail(404, "作品不存在");
            if (db.find("files", r.s("picture_id")) == null) return fail(400, "图片不存在");
            Map<String, Object> c = db.insert("cases", m("album_id", a.get("id"), "picture_id", I(r.s("picture_id")),
                    "title", r.s("title"), "content", r.s("content"), "like_count", 0, "favorites_count", 0));
            return ok(db.dcase(c, true), "上传成功");
        });
        on("/dcase/delete-dcase", true, r -> {
            Map<String, Object> c = db.find("cases", r.s("id"));
            if (c == null || ownAlbum(r, c.get("album_id")) == null) return fail(404, "图片不存在");
            db.t("cases").remove(c);
            return ok(null, "已删除");
        });
        on("/dcase/delete-dcase-album", true, r -> {
            Map<String, Object> a = ownAlbum(r, r.s("id"));
            if (a == null) return fail(404, "作品不存在");
            db.t("cases").removeIf(c -> same(c.get("album_id"), a.get("id")));
            db.t("albums").remove(a);
            return ok(null, "已删除");
        });

        // ---- orders ----
        on("/order/list", true, r -> {
            String st = r.s("status");
            List<Map<String, Object>> all = db.where("orders", "seller_id", r.me.get("id")).stream().filter(o -> {
                boolean closed = isClosed(S(o.get("status"), ""));
                return st == null || ("Open".equals(st) && !closed) || ("Close".equals(st) && closed) || same(o.get("status"), st);
            }).sorted(Store.NEWEST).collect(Collectors.toList());
            return ok(page(all, r).stream().map(db::order).collect(Collectors.toList()));
        });
        on("/order/distribution-list", true, r -> {
            List<Map<String, Object>> all = db.t("orders").stream().filter(o -> o.get("seller_id") == null)
                    .filter(o -> Store.ids(o.get("candidate_ids")).stream().anyMatch(c -> same(c, r.me.get("id"))))
                    .sorted(Store.NEWEST).collect(Collectors.toList());
            return ok(page(all, r).stream().map(db::order).collect(Collectors.toList()));
        });
        on("/order/detail", true, r -> {
            Map<String, Object> o = ownOrder(r, r.s("id"));
            return o == null ? fail(404, "订单不存在") : ok(db.order(o));
        });
        on("/order/grab", true, r -> {
            Map<String, Object> o = ownOrder(r, r.s("id") == null ? r.s("order_id") : r.s("id"));
            if (o == null) return fail(404, "订单不存在");
            if (o.get("seller_id") != null && !same(o.get("seller_id"), r.me.get("id"))) return fail(400, "订单已被抢");
            o.put("seller_id", r.me.get("id"));
            o.put("status", "WaitingRoomVolume");
            log(o, "Grab", "抢单成功");
            return ok(db.order(o), "抢单成功");
        });
        on("/order-design/post-price", true, r -> price(r, "PostPrice", "设计师报价"));
        on("/order-construction/draftQuotation", true, r -> price(r, "DraftQuotation", "预算报价"));
        on("/order-construction/finalQuotation", true, r -> price(r, "FinalQuotation", "最终报价"));
        on("/order-construction/end", true, r -> {
            Map<String, Object> o = ownOrder(r, r.s("order_id"));
            if (o == null || !same(o.get("seller_id"), r.me.get("id"))) return fail(404, "订单不存在");
            o.put("status", "Complete");
            log(o, "End", "装修完成");
            return ok(db.order(o), "装修完成");
        });
        on("/order-design/post-file", true, r -> postFile(r, r.s("type") == null ? "Design" : r.s("type")));
        on("/order-design/quotation-post-file", true, r -> postFile(r, "Quotation"));
    }

    private static String html(Object v) {
        return S(v, "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static boolean isClosed(String status) {
        return status.equals("Complete") || status.equals("Close") || status.equals("Closed") || status.equals("Cancel");
    }

    private Resp price(Req r, String action, String text) {
        Map<String, Object> o = ownOrder(r, r.s("order_id"));
        if (o == null || !same(o.get("seller_id"), r.me.get("id"))) return fail(404, "订单不存在");
        if (r.s("price") == null) return fail(400, "请填写报价");
        o.put("price", r.s("price"));
        log(o, action, text + ": " + r.s("price"));
        return ok(db.order(o), "报价成功");
    }

    private Resp postFile(Req r, String type) {
        Map<String, Object> o = ownOrder(r, r.s("order_id"));
        if (o == null || !same(o.get("seller_id"), r.me.get("id"))) return fail(404, "订单不存在");
        if (db.find("files", r.s("picture_id")) == null) return fail(400, "文件不存在");
        List<Object> files = o.get("files") instanceof List ? (List<Object>) o.get("files") : new ArrayList<>();
        files.add(m("type", type, "picture_id", I(r.s("picture_id"))));
        o.put("files", files);
        log(o, "PostFile", type);
        return ok("上传成功", "上传成功");
    }

    List<String> paths() { return Collections.unmodifiableList(new ArrayList<>(routes.keySet())); }
}
