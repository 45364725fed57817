// Backend stand-in (stubs/server): the app's real backend can't be had, so this small JDK-only
// server answers its paths. This file: the in-memory data (loaded from the JSON data file given
// on the command line, then changed by requests) and its rendering into the JSON shapes that the
// app's bean/JsonParser reads (key "a_b" fills setA_b; an Object field "x" is typed by "x_type").
package meijia.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
final class Store {
    static final String[] TABLES = {"cities", "styles", "files", "sellers", "buyers", "fans", "customers", "foremen",
            "albums", "cases", "questions", "answers", "orders", "announcements", "messages", "chats", "hot_keywords",
            "view_counts", "album_clicks", "suggestions"};
    static final String COMPANY = "DecorationCompany", DESIGNER = "Designer";

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> fileBytes = new HashMap<>();
    Map<String, Object> appVersion;
    /** Base URL for file links in responses, e.g. http://127.0.0.1:8080/api; set per request. */
    String base = "";
    private final Path dataDir;

    Store(Path dataFile) throws IOException {
        dataDir = dataFile == null ? null : dataFile.toAbsolutePath().getParent();
        Map<String, Object> root = dataFile == null ? new HashMap<>()
                : (Map<String, Object>) Json.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        for (String t : TABLES) {
            List<Map<String, Object>> rows = new ArrayList<>();
            Object v = root.get(t);
            if (v instanceof List) for (Object o : (List<Object>) v) if (o instanceof Map) rows.add((Map<String, Object>) o);
            tables.put(t, rows);
        }
        if (root.get("app_version") instanceof Map) appVersion = (Map<String, Object>) root.get("app_version");
    }

    // ---- small helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String S(Object v) { return v == null ? null : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v); }

    static String S(Object v, String def) { String s = S(v); return s == null ? def : s; }

    static Integer I(Object v) {
        if (v == null) return null;
        if (v instanceof Number) return ((Number) v).intValue();
        try { return (int) Double.parseDouble(v.toString().trim()); } catch (NumberFormatException e) { return null; }
    }

    static int I(Object v, int def) { Integer i = I(v); return i == null ? def : i; }

    static boolean same(Object a, Object b) { return a != null && b != null && S(a).equals(S(b)); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static List<Object> ids(Object v) { return v instanceof List ? (List<Object>) v : new ArrayList<>(); }

    static final Comparator<Map<String, Object>> NEWEST = Comparator
            .comparing((Map<String, Object> r) -> S(r.get("created_at"), ""))
            .thenComparing(r -> I(r.get("id"), 0)).reversed();

    static final Comparator<Map<String, Object>> OLDEST = Comparator.comparing((Map<String, Object> r) -> I(r.get("id"), 0));

    List<Map<String, Object>> t(String table) { return tables.get(table); }

    Map<String, Object> find(String table, Object id) {
        if (id == null) return null;
        for (Map<String, Object> r : t(table)) if (same(r.get("id"), id)) return r;
        return null;
    }

    List<Map<String, Object>> where(String table, String key, Object value) {
        return t(table).stream().filter(r -> same(r.get(key), value)).collect(Collectors.toList());
    }

    long nextId(String table) {
        long max = 0;
        for (Map<String, Object> r : t(table)) { Integer i = I(r.get("id")); if (i != null) max = Math.max(max, i); }
        return max + 1;
    }

    Map<String, Object> insert(String table, Map<String, Object> r) {
        if (r.get("id") == null) r.put("id", nextId(table));
        if (r.get("created_at") == null) r.put("created_at", now());
        t(table).add(r);
        return r;
    }

    // ---- files ----

    Map<String, Object> addFile(String filename, byte[] bytes) {
        int[] size = Media.size(bytes);
        Map<String, Object> f = insert("files", m("filename", filename == null ? "upload" : filename,
                "mime", Media.mime(filename, bytes), "width", size[0], "height", size[1], "size", bytes.length, "hash", md5(bytes)));
        fileBytes.put(S(f.get("id")), bytes);
        return f;
    }

    /** Bytes of a file: uploaded, read from "path" (beside the data file), or a plain PNG. */
    byte[] bytes(Map<String, Object> f) {
        String key = S(f.get("id"));
        byte[] b = fileBytes.get(key);
        if (b != null) return b;
        try {
            if (f.get("path") != null && dataDir != null) b = Files.readAllBytes(dataDir.resolve(S(f.get("path"))));
        } catch (IOException e) {
            b = null;
        }
        if (b == null) b = Media.png(I(f.get("width"), 64), I(f.get("height"), 64), S(f.get("color")));
        fileBytes.put(key, b);
        return b;
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ---- renderers: one per bean ----

    Map<String, Object> file(Object id) {
        Map<String, Object> f = find("files", id);
        if (f == null) return null;
        String fid = S(f.get("id"));
        if (f.get("hash") == null) f.put("hash", md5(bytes(f)));
        return m("id", I(fid), "url", base + "/file?id=" + fid, "filename", S(f.get("filename"), "file" + fid),
                "storage", m("id", I(fid), "hash", S(f.get("hash")), "width", I(f.get("width"), 0), "height", I(f.get("height"), 0),
                        "size", I(f.get("size")), "mime", S(f.get("mime"))),
                "created_at", S(f.get("created_at")));
    }

    List<Object> files(Object idList) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids(idList)) { Map<String, Object> f = file(id); if (f != null) out.add(f); }
        return out;
    }

    Map<String, Object> city(Object id) { return find("cities", id); }

    List<Object> styles(Object idList) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids(idList)) { Map<String, Object> s = find("styles", id); if (s != null) out.add(s); }
        return out;
    }

    static boolean isCompany(Map<String, Object> s) { return COMPANY.equals(s.get("role_type")); }

    static Map<String, Object> role(Map<String, Object> s) {
        Object r = s.get("role");
        if (!(r instanceof Map)) { r = new LinkedHashMap<String, Object>(); s.put("role", r); }
        return (Map<String, Object>) r;
    }

    List<Map<String, Object>> designersOf(Map<String, Object> company) {
        return t("sellers").stream().filter(s -> DESIGNER.equals(s.get("role_type")) && same(s.get("company_id"), company.get("id")))
                .collect(Collectors.toList());
    }

    List<Map<String, Object>> albumsOf(Object sellerId) { return where("albums", "seller_id", sellerId); }

    Map<String, Object> companyRole(Map<String, Object> s) {
        Map<String, Object> r = role(s);
        return m("id", I(r.get("id"), I(s.get("id"), 0)), "logo", file(r.get("logo_id")), "full_name", S(r.get("full_name"), ""),
                "short_name", S(r.get("short_name"), ""), "address", S(r.get("address"), ""), "tel", S(r.get("tel"), ""),
                "security_deposit", S(r.get("security_deposit"), "0.00"), "decoration_secured", S(r.get("decoration_secured"), "No"),
                "introduction", S(r.get("introduction"), ""), "license_images", files(r.get("license_image_ids")),
                "team_count", designersOf(s).size() + where("foremen", "seller_id", s.get("id")).size());
    }

    Map<String, Object> designerRole(Map<String, Object> s) {
        Map<String, Object> r = role(s);
        Map<String, Object> company = find("sellers", s.get("company_id"));
        return m("id", I(r.get("id"), I(s.get("id"), 0)), "decorationCompany", company == null ? null : companyRole(company),
                "avatar", file(r.get("avatar_id")), "realname", S(r.get("realname"), ""), "experience", I(r.get("experience"), 0),
                "price", S(r.get("price"), "0"), "introduction", S(r.get("introduction"), ""), "address", S(r.get("address"), ""),
                "work_position", S(r.get("work_position"), ""), "license_images", files(r.get("license_image_ids")));
    }

    Map<String, Object> anyRole(Map<String, Object> s) { return isCompany(s) ? companyRole(s) : designerRole(s); }

    /** BeanSeller; withCases adds the latest cases (the designer list shows them). */
    Map<String, Object> seller(Map<String, Object> s, boolean withCases) {
        if (s == null) return null;
        List<Object> cases = null;
        if (withCases) {
            cases = new ArrayList<>();
            for (Map<String, Object> a : albumsOf(s.get("id")))
                for (Map<String, Object> c : where("cases", "album_id", a.get("id"))) if (cases.size() < 3) cases.add(dcase(c, false));
        }
        return m("id", I(s.get("id")), "mobile", S(s.get("mobile")), "city", city(s.get("city_id")), "score", I(s.get("score"), 0),
                "case_count", albumsOf(s.get("id")).size(), "fans_count", where("fans", "seller_id", s.get("id")).size(),
                "role", anyRole(s), "role_type", S(s.get("role_type")), "verify", S(s.get("verify"), "No"),
                "longitude", S(s.get("longitude"), ""), "latitude", S(s.get("latitude"), ""), "styles", styles(s.get("style_ids")),
                "cases", cases, "created_at", S(s.get("created_at")), "attentioned", false,
                "acreage", S(s.get("acreage"), "0"), "price", S(s.get("price"), "0"));
    }

    /** XBeanLoginUserInfo: like BeanSeller but acreage/price are integers and role is XBeanRoleInfo. */
    Map<String, Object> loginInfo(Map<String, Object> s) {
        Map<String, Object> role = anyRole(s);
        return m("id", I(s.get("id")), "mobile", S(s.get("mobile")), "score", I(s.get("score"), 0),
                "case_count", albumsOf(s.get("id")).size(), "fans_count", where("fans", "seller_id", s.get("id")).size(),
                "role_id", role.get("id"), "role_type", S(s.get("role_type")), "verify", S(s.get("verify"), "No"),
                "longitude", S(s.get("longitude"), ""), "latitude", S(s.get("latitude"), ""), "created_at", S(s.get("created_at")),
                "acreage", I(s.get("acreage"), 0), "price", I(s.get("price"), 0), "city", city(s.get("city_id")),
                "role", role, "styles", styles(s.get("style_ids")));
    }

    Map<String, Object> buyer(Object id) {
        Map<String, Object> b = find("buyers", id);
        if (b == null) return null;
        return m("id", I(b.get("id")), "mobile", S(b.get("mobile")), "nickname", S(b.get("nickname"), ""),
                "attention_count", I(b.get("attention_count"), 0), "favorites_count", I(b.get("favorites_count"), 0),
                "avatar", file(b.get("avatar_id")), "city", city(b.get("city_id")), "address", S(b.get("address"), ""),
                "created_at", S(b.get("created_at")), "distance", S(b.get("distance")));
    }

    /** "Buyer" or "Seller" user by type, for the Object fields typed by a "_type" sibling. */
    Object user(Object type, Object id) {
        return "Seller".equals(type) ? seller(find("sellers", id), false) : "Buyer".equals(type) ? buyer(id) : null;
    }

    List<Map<String, Object>> casesOf(Object albumId) {
        List<Map<String, Object>> l = where("cases", "album_id", albumId);
        l.sort(OLDEST);
        return l;
    }

    int questionCount(Object caseId) { return where("questions", "dcase_id", caseId).size(); }

    Map<String, Object> album(Map<String, Object> a, boolean withSeller) {
        if (a == null) return null;
        List<Map<String, Object>> cases = casesOf(a.get("id"));
        int questions = 0;
        for (Map<String, Object> c : cases) questions += questionCount(c.get("id"));
        Map<String, Object> style = find("styles", a.get("style_id"));
        return m("id", I(a.get("id")), "seller", withSeller ? seller(find("sellers", a.get("seller_id")), false) : null,
                "cover", cases.isEmpty() ? null : dcase(cases.get(0), false), "name", S(a.get("name"), ""),
                "like_count", I(a.get("like_count"), 0), "favorites_count", I(a.get("favorites_count"), 0),
                "city", city(a.get("city_id")), "community", S(a.get("community"), ""), "space", S(a.get("space"), ""),
                "room", S(a.get("room"), ""), "style_id", I(a.get("style_id")), "type", S(a.get("type"), ""),
                "acreage", S(a.get("acreage"), ""), "price", S(a.get("price"), ""), "dcase_count", cases.size(),
                "questions_count", questions, "city_id", I(a.get("city_id")), "latitude", S(a.get("latitude"), ""),
                "longitude", S(a.get("longitude"), ""), "introduction", S(a.get("introduction"), ""),
                "style", style == null ? "" : S(style.get("name"), ""), "created_at", S(a.get("created_at")));
    }

    Map<String, Object> dcase(Map<String, Object> c, boolean withAlbum) {
        if (c == null) return null;
        return m("id", I(c.get("id")), "case_album", withAlbum ? album(find("albums", c.get("album_id")), true) : null,
                "picture", file(c.get("picture_id")), "question_count", questionCount(c.get("id")),
                "like_count", I(c.get("like_count"), 0), "favorites_count", I(c.get("favorites_count"), 0),
                "title", S(c.get("title"), ""), "content", S(c.get("content"), ""), "liked", false, "favorited", false,
                "created_at", S(c.get("created_at")));
    }

    Map<String, Object> order(Map<String, Object> o) {
        Map<String, Object> b = o.get("body") instanceof Map ? (Map<String, Object>) o.get("body") : new HashMap<>();
        String acreage = S(b.get("acreage"), "0.00");
        boolean construction = "ConstructionOrder".equals(o.get("body_type"));
        Map<String, Object> body = m("id", S(b.get("id"), S(o.get("id"))), "free_time", S(b.get("free_time"), ""),
                "city", city(b.get("city_id")), "address", S(b.get("address"), ""), "acreage", acreage,
                "budget_min", I(b.get("budget_min"), 0), "budget_max", I(b.get("budget_max"), 0),
                "security_deposit", construction ? S(b.get("security_deposit"), "0.00") : null);
        List<Object> sellers = new ArrayList<>();
        for (Object id : ids(o.get("candidate_ids"))) { Map<String, Object> s = seller(find("sellers", id), false); if (s != null) sellers.add(s); }
        List<Object> logs = new ArrayList<>();
        for (Object l : ids(o.get("logs"))) if (l instanceof Map) logs.add(l);
        List<Object> files = new ArrayList<>();
        for (Object l : ids(o.get("files"))) if (l instanceof Map)
            files.add(m("type", S(((Map<String, Object>) l).get("type")), "picture", file(((Map<String, Object>) l).get("picture_id"))));
        return m("id", S(o.get("id")), "buyer", buyer(o.get("buyer_id")), "seller", seller(find("sellers", o.get("seller_id")), false),
                "price", S(o.get("price"), "0.00"), "paid", S(o.get("paid"), "0.00"), "status", S(o.get("status"), ""),
                "progress", S(o.get("progress"), "0"), "body", body, "body_type", S(o.get("body_type"), "DesignOrder"),
                "sellers", sellers, "logs", logs, "files", files, "created_at", S(o.get("created_at")));
    }

    Map<String, Object> foreman(Map<String, Object> f) {
        return m("id", I(f.get("id")), "real_name", S(f.get("real_name"), ""), "mobile", S(f.get("mobile"), ""),
                "created_at", S(f.get("created_at")), "seller", seller(find("sellers", f.get("seller_id")), false),
                "avatar", file(f.get("avatar_id")));
    }

    Map<String, Object> question(Map<String, Object> q, boolean withAnswers) {
        List<Map<String, Object>> answers = where("answers", "question_id", q.get("id"));
        answers.sort(OLDEST);
        List<Object> rendered = null;
        if (withAnswers) { rendered = new ArrayList<>(); for (Map<String, Object> a : answers) rendered.add(answer(a, false)); }
        Map<String, Object> pic = file(q.get("picture_id"));
        return m("id", I(q.get("id")), "content", S(q.get("content"), ""), "created_at", S(q.get("created_at")),
                "user", q.get("user_type") == null ? buyer(q.get("buyer_id")) : user(q.get("user_type"), q.get("user_id")),
                "user_type", S(q.get("user_type"), "Buyer"), "type", S(q.get("type"), "Design"),
                "answer_count", answers.size(), "picture", pic, "pictrue", pic, "pic", pic, "dcase_id", I(q.get("dcase_id")),
                "dcase", dcase(find("cases", q.get("dcase_id")), false),
                "answers", rendered);
    }

    Map<String, Object> answer(Map<String, Object> a, boolean withQuestion) {
        Map<String, Object> q = find("questions", a.get("question_id"));
        return m("id", I(a.get("id")), "question", withQuestion && q != null ? question(q, false) : null,
                "user", user(a.get("user_type"), a.get("user_id")), "user_type", S(a.get("user_type")),
                "reply", user(a.get("reply_type"), a.get("reply_id")), "reply_type", a.get("reply_id") == null ? null : S(a.get("reply_type")),
                "content", S(a.get("content"), ""), "created_at", S(a.get("created_at")));
    }

    Map<String, Object> message(Map<String, Object> msg) {
        return m("id", I(msg.get("id")), "type", S(msg.get("type"), "System"), "read", S(msg.get("read"), "No"),
                "created_at", S(msg.get("created_at")),
                "body", m("id", I(msg.get("id")), "title", S(msg.get("title"), ""), "content", S(msg.get("content"), ""),
                        "created_at", S(msg.get("created_at"))),
                "body_type", "MessageGeneral");
    }

    Map<String, Object> chat(Map<String, Object> c) {
        boolean fromBuyer = !"Seller".equals(c.get("from_type"));
        Object buyer = buyer(c.get("buyer_id"));
        Object seller = seller(find("sellers", c.get("seller_id")), false);
        return m("id", I(c.get("id")), "room", "b" + S(c.get("buyer_id")) + "-s" + S(c.get("seller_id")),
                "content", S(c.get("content"), ""), "read", S(c.get("read"), "No"), "created_at", S(c.get("created_at")),
                "from", fromBuyer ? buyer : seller, "from_type", fromBuyer ? "Buyer" : "Seller",
                "to", fromBuyer ? seller : buyer, "to_type", fromBuyer ? "Seller" : "Buyer");
    }

    Map<String, Object> attention(Map<String, Object> f) {
        return m("id", I(f.get("id")), "buyer", buyer(f.get("buyer_id")), "seller", seller(find("sellers", f.get("seller_id")), false),
                "created_at", S(f.get("created_at")));
    }

    Map<String, Object> customer(Map<String, Object> c) {
        return m("id", I(c.get("id")), "buyer", buyer(c.get("buyer_id")), "created_at", S(c.get("created_at")));
    }

    Map<String, Object> announcement(Map<String, Object> a) {
        String url = S(a.get("url"), "/announcement/show?id=" + S(a.get("id")));
        return m("id", I(a.get("id")), "title", S(a.get("title"), ""), "content", S(a.get("content"), ""),
                "url", url.startsWith("/") ? base + url : url, "created_at", S(a.get("created_at"), now()));
    }

    Map<String, Object> albumClick(Map<String, Object> l) {
        return m("id", I(l.get("id")), "dcase_album", album(find("albums", l.get("album_id")), false),
                "click_count", I(l.get("click_count"), 0), "click_date", S(l.get("click_date"), ""),
                "created_at", S(l.get("created_at"), S(l.get("click_date"))));
    }

    Map<String, Object> keyword(Map<String, Object> k) {
        String name = S(k.get("name"), S(k.get("keyword"), ""));
        return m("id", I(k.get("id")), "name", name, "keyword", name);
    }
}
