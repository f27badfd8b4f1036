// A stand-in for the app's API server (the service behind RetrofitHelper's base URL), written from the app's calls.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Answers the app's POST calls under /api/ with {result_code, result_info, data}, always HTTP 200.
 * result_code: 1 ok, 0 message, -1 login invalid (BaseObserver). Static content comes from
 * stubs/data/api-data.json; users, codes, sign-ups, uploads, scores, reservations and practice
 * records live in memory per instance. Also serves /files/solid/RRGGBB.png (generated solid
 * images), /files/up/NAME (uploaded files) and /pages/... (the HTML behind the app's web links).
 */
public class ApiServer {
    /** The salt SignParamsBuilder puts between secretKey and token. */
    static final String SALT = System.getProperty("api.sign.salt", "YOUR_SIGN_SALT");
    /** Reachable without a login (home tabs, update check, login itself). */
    private static final Set<String> PUBLIC = Set.of("home", "contact_us_list", "teacher_list", "news_list",
            "app/android", "professions_introduce", "sendsms", "login");
    private static final String[] XJ_KEYS = {"id_card", "id_card_reverse", "blue_background",
            "education_background", "work_background", "skills"};
    private static final long CODE_TTL = 10 * 60 * 1000L;

    static final Gson GSON = new Gson();

    final JsonObject data;
    final Practice practice;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path uploads;
    private final String host;
    private final SecureRandom random = new SecureRandom();

    private final List<SmsCode> codes = new ArrayList<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Map<String, Object>> appFeedback = new ArrayList<>();
    private final List<Map<String, Object>> examsFeedback = new ArrayList<>();
    private int nextUserId = 1;

    static class Fail extends Exception {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A payload with its own result_info. */
    static class Result {
        final Object data; final String info;
        Result(Object data, String info) { this.data = data; this.info = info; }
    }

    interface Route { Object handle(Req r) throws Exception; }

    static class Part { String name, filename, contentType; byte[] body; }

    static class Req {
        String path, token = "", clientKey;
        final Map<String, String> form = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        User user;

        String str(String k) { String v = form.get(k); return v == null ? "" : v.trim(); }
        int num(String k) { try { return Integer.parseInt(str(k)); } catch (NumberFormatException e) { return 0; } }
    }

    static class SmsCode { String code, clientKey, phone; long time; boolean used; }

    static class User {
        int id, prof1, prof2, signState;
        String phone, name, idNumber, createTime, loginTime, xjUpdated = "";
        boolean signedUp;
        final Map<String, String> xjImg = new HashMap<>();
        final Map<String, Integer> xjState = new HashMap<>();
        final Map<String, String> scores = new HashMap<>();
        final Set<String> joined = new LinkedHashSet<>();
        final Set<Integer> reserved = new LinkedHashSet<>();
    }

    private final Map<String, Route> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8)
                .replace("{host}", host)).getAsJsonObject();
        uploads = Files.createTempDirectory("apiserver-files");
        practice = new Practice(data, host);
        registerRoutes();
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server: " + e, e);
        }
    }

    public String baseUrl() { return host + "/api/"; }

    /** The newest code issued for this phone; codes not yet tied to a phone (sendsms cannot read it) count for any phone. */
    public synchronized String lastCode(String phone) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            SmsCode c = codes.get(i);
            if (phone.equals(c.phone) || (c.phone == null && !c.used)) return c.code;
        }
        return null;
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private static Path dataFile() {
        String p = System.getProperty("api.data");
        if (p != null) return Paths.get(p);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/data/api-data.json");
            if (Files.exists(f)) return f;
        }
        return Paths.get("stubs/data/api-data.json");
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/")) {
                Req r = new Req();
                r.path = path.substring(5);
                String token = ex.getRequestHeaders().getFirst("token");
                r.token = token == null ? "" : token.trim();
                r.clientKey = ex.getRemoteAddress().getAddress().getHostAddress() + "|"
                        + ex.getRequestHeaders().getFirst("deviceModel");
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) parseMultipart(type, body, r);
                else parseForm(new String(body, StandardCharsets.UTF_8), r.form);
                if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), r.form);
                send(ex, 200, "application/json;charset=UTF-8", dispatch(r).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/solid/") && path.matches("/files/solid/[0-9A-Fa-f]{6}\\.png")) {
                send(ex, 200, "image/png", solidPng(Integer.parseInt(path.substring(13, 19), 16)));
            } else if (path.startsWith("/files/up/") && path.substring(10).matches("[A-Za-z0-9._-]+")
                    && Files.exists(uploads.resolve(path.substring(10)))) {
                Path f = uploads.resolve(path.substring(10));
                String ct = Files.probeContentType(f);
                send(ex, 200, ct == null ? "application/octet-stream" : ct, Files.readAllBytes(f));
            } else if (path.startsWith("/pages/")) {
                String html = page(path.substring(7));
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + html
                        + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private synchronized String dispatch(Req r) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Route route = routes.get(r.path);
            if (route == null) throw new Fail(0, "接口不存在：" + r.path);
            r.user = tokens.get(r.token);
            if (r.user == null && !PUBLIC.contains(r.path)) throw new Fail(-1, "登录信息已失效，请重新登录");
            // error_topic, get_topic and get_exams_collect_topic carry SignParamsBuilder's pair
            if (r.form.containsKey("secretKey") && !sign(r.str("secretKey"), r.token).equals(r.str("sign"))) {
                throw new Fail(0, "签名错误");
            }
            Object out = route.handle(r);
            Result res = out instanceof Result ? (Result) out : new Result(out, "操作成功");
            env.put("result_code", 1);
            env.put("result_info", res.info);
            env.put("data", res.data);
        } catch (Fail f) {
            env.put("result_code", f.code);
            env.put("result_info", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.put("result_code", 0);
            env.put("result_info", "服务器错误：" + e);
        }
        return GSON.toJson(env);
    }

    static void parseForm(String s, Map<String, String> form) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to the form, parts with a filename to files. */
    static void parseMultipart(String contentType, byte[] body, Req r) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : all.substring(start, headEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.body = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (p.name != null) {
                if (p.filename != null) r.files.add(p);
                else r.form.put(p.name, new String(p.body, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                return new String((v.startsWith("\"") ? v.substring(1, v.length() - 1) : v)
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** SignParamsBuilder.buildSignParams: three upper-cased md5 rounds, then one more over the hash plus a space. */
    static String sign(String secretKey, String token) {
        String s = md5(secretKey + SALT + token);
        s = md5(s);
        s = md5(s);
        return md5(s + " ");
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 24x24 PNG of one RGB colour. */
    static byte[] solidPng(int rgb) {
        int size = 24;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = body.length;
        out.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    private synchronized String page(String name) {
        if (name.startsWith("secret/")) {
            String[] p = name.split("/");
            return p.length == 3 ? practice.secretPage(p[1], p[2]) : null;
        }
        JsonElement html = data.getAsJsonObject("pages").get(name);
        return html == null ? null : html.getAsString();
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        // account
        routes.put("sendsms", this::sendSms);
        routes.put("login", this::login);
        routes.put("students_info", r -> userBean(r.user, r.token));
        routes.put("logout", r -> { tokens.remove(r.token); return new Result(null, "退出登录成功"); });
        // static content
        routes.put("home", r -> map("swiper", data.get("swiper"), "school", data.get("schools"),
                "teacher", data.get("teachers"), "news", data.get("news")));
        routes.put("contact_us_list", r -> data.get("schools"));
        routes.put("teacher_list", r -> data.get("teachers"));
        routes.put("news_list", r -> data.get("news"));
        routes.put("app/android", r -> data.get("update"));
        routes.put("professions_introduce", r -> data.get("introduce"));
        // sign-up
        routes.put("sign_up_info", this::signUpInfo);
        routes.put("get_layer_list", r -> layers());
        routes.put("get_school_list", r -> idNames(data.getAsJsonArray("sign_schools"), null));
        routes.put("get_professions_list", r -> idNames(data.getAsJsonArray("professions"), p ->
                p.get("layer_id").getAsInt() == r.num("layer_id") && p.get("school_id").getAsInt() == r.num("school_id")));
        routes.put("sign_up_update", this::signUpUpdate);
        // student records
        routes.put("results_list", this::resultsList);
        routes.put("results_edit", r -> { r.user.scores.put(r.str("code"), r.str("results")); return new Result(null, "保存成功"); });
        routes.put("get_xj_img", r -> studyData(r.user));
        routes.put("update_xj_img", this::updateXjImg);
        routes.put("app_feedback", this::appFeedback);
        routes.put("exams_feedback", r -> {
            Map<String, Object> f = new LinkedHashMap<>(r.form);
            f.put("users_id", r.user.id);
            f.put("time", now());
            examsFeedback.add(f);
            return new Result(null, "提交成功，感谢您的反馈");
        });
        // live
        routes.put("today_live", r -> liveDays(r.user, true));
        routes.put("recently_live", r -> liveDays(r.user, false));
        routes.put("appointment_live", this::appointLive);
        // courses
        routes.put("getCourses", this::getCourses);
        routes.put("get_join_courses", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement c : courseRefs(profession(r))) out.add(courseBean(r.user, c.getAsJsonObject()));
            return out;
        });
        routes.put("join_courses", r -> {
            String code = r.str("code");
            if (practice.course(code) == null) throw new Fail(0, "课程不存在");
            boolean add = r.user.joined.add(code);
            if (!add) r.user.joined.remove(code);
            return new Result(null, add ? "添加课程成功" : "已移除课程");
        });
        // practice content and engine
        routes.put("get_chapter_list", r -> practice.chapters(r.str("code")));
        routes.put("get_chapter_video_list", r -> practice.videos(r.str("code")));
        routes.put("exams_real_paper", r -> practice.papers(r.str("code")));
        routes.put("get_topic_type", r -> practice.topicTypes(r.str("code"), r.num("type")));
        routes.put("get_yami_content", r -> practice.secret(r.str("code")));
        routes.put("is_continue", r -> practice.isContinue(r.user.id, r.str("code"), r.num("type"), r.num("topic_type")));
        routes.put("get_topic", r -> practice.topics(r.user.id, r.str("code"), r.num("type"), r.num("topic_type"),
                r.num("page"), r.num("is_continue")));
        routes.put("add_topic", r -> practice.addTopic(r.user.id, r.form.get("topic")));
        routes.put("complete", r -> practice.complete(r.user.id, r.str("code"), r.num("type"), r.num("topic_type"),
                r.num("count"), r.num("status")));
        routes.put("exams_collect", r -> practice.collect(r.user.id, r.str("code"), r.num("mainType"), r.num("exams_id")));
        routes.put("get_exams_collect_courses", r -> practice.collectCourses(r.user.id));
        routes.put("get_exams_collect_topic", r -> practice.collectTopics(r.user.id, r.str("code"), r.num("page")));
        routes.put("error_topic", r -> practice.errorTopic(r.user.id, r.num("status"), r.str("code"), r.num("type"),
                r.num("topic_type"), r.num("page")));
    }

    // ---------------------------------------------------------------- account

    private Object sendSms(Req r) {
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.clientKey = r.clientKey;
        c.time = System.currentTimeMillis();
        codes.add(c);
        // The phone is inside the RSA-sealed "data"; the code is tied to the first phone that logs in with it.
        System.out.println("[sms] 验证码 " + c.code + " (client " + r.clientKey + ")");
        return new Result(null, "验证码已发送");
    }

    private Object login(Req r) throws Fail {
        String phone = r.str("phone"), code = r.str("verifyCode");
        if (phone.isEmpty()) throw new Fail(0, "请输入手机号");
        SmsCode match = null;
        for (SmsCode c : codes) {
            if (!c.used && c.code.equals(code) && (c.phone == null || c.phone.equals(phone))
                    && c.clientKey.equals(r.clientKey) && System.currentTimeMillis() - c.time < CODE_TTL) match = c;
        }
        if (match == null) throw new Fail(0, "验证码错误或已过期");
        match.used = true;
        match.phone = phone;
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.phone = phone;
            u.createTime = now();
            usersByPhone.put(phone, u);
        }
        u.loginTime = now();
        String token;
        do { token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()); } while (tokens.containsKey(token));
        tokens.put(token, u);
        return new Result(userBean(u, token), "登录成功");
    }

    private Map<String, Object> userBean(User u, String token) {
        Map<String, Object> m = map("id", u.id, "students_id", u.id, "token", token, "name", u.name, "phone", u.phone,
                "institutions_id", 4, "is_del", 0, "create_time", u.createTime, "updated_at", u.createTime,
                "login_time", u.loginTime, "professions_id", u.prof1, "professions_id_two", u.prof2, "id_number", u.idNumber);
        m.putAll(professionNames(u.prof1, ""));
        m.putAll(professionNames(u.prof2, "_two"));
        return m;
    }

    // ---------------------------------------------------------------- sign-up

    JsonObject professionById(int id) {
        for (JsonElement e : data.getAsJsonArray("professions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** professions_name, school_name, layer_name, form_name (and batch) of a profession, with a suffix. */
    private Map<String, Object> professionNames(int id, String suffix) {
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject p = professionById(id);
        if (p == null) return m;
        JsonObject school = byId(data.getAsJsonArray("sign_schools"), p.get("school_id").getAsInt());
        JsonObject layer = byId(data.getAsJsonArray("layers"), p.get("layer_id").getAsInt());
        m.put("professions_name" + suffix, p.get("name").getAsString());
        m.put("school_name" + suffix, school == null ? "" : school.get("name").getAsString());
        m.put("layer_name" + suffix, layer == null ? "" : layer.get("name").getAsString());
        m.put("form_name" + suffix, layer == null ? "" : layer.get("form_name").getAsString());
        m.put("batch" + suffix, p.get("batch").getAsString());
        return m;
    }

    private Object signUpInfo(Req r) throws Fail {
        User u = r.user;
        if (!u.signedUp) throw new Fail(0, "您还没有报名");
        Map<String, Object> m = map("students_id", u.id, "name", u.name, "id_number", u.idNumber, "state", u.signState,
                "professions_id", u.prof1, "professions_id_two", u.prof2);
        m.putAll(professionNames(u.prof1, ""));
        m.putAll(professionNames(u.prof2, "_two"));
        return m;
    }

    private Object signUpUpdate(Req r) throws Fail {
        User u = r.user;
        if (r.str("name").isEmpty()) throw new Fail(0, "请输入姓名");
        if (professionById(r.num("professions_id")) == null) throw new Fail(0, "请选择报考专业");
        if (r.num("professions_id_two") != 0 && professionById(r.num("professions_id_two")) == null) {
            throw new Fail(0, "第二志愿专业不存在");
        }
        u.name = r.str("name");
        if (r.form.containsKey("id_number")) u.idNumber = r.str("id_number");
        u.prof1 = r.num("professions_id");
        u.prof2 = r.num("professions_id_two");
        u.signedUp = true;
        u.signState = 0;
        return new Result(null, "报名信息已提交，等待审核");
    }

    private List<Object> layers() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("layers")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("institutions_id", 4);
            l.addProperty("is_del", 0);
            out.add(l);
        }
        return out;
    }

    private static List<Object> idNames(JsonArray list, java.util.function.Predicate<JsonObject> keep) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (keep == null || keep.test(o)) out.add(map("id", o.get("id").getAsInt(), "name", o.get("name").getAsString()));
        }
        return out;
    }

    // ---------------------------------------------------------------- courses and scores

    /** The profession asked for, or the user's first choice when the app sends 0 (no current profession yet). */
    private JsonObject profession(Req r) {
        int id = r.num("professions_id") != 0 ? r.num("professions_id") : r.num("type");
        return professionById(id != 0 ? id : r.user.prof1);
    }

    private static JsonArray courseRefs(JsonObject profession) {
        return profession == null ? new JsonArray() : profession.getAsJsonArray("courses");
    }

    private Map<String, Object> courseBean(User u, JsonObject ref) {
        String code = ref.get("code").getAsString();
        return map("code", code, "name", practice.courseName(code), "type", ref.get("type").getAsInt(),
                "joined", u.joined.contains(code) ? 1 : 0, "is_in_plan", ref.get("is_in_plan").getAsInt());
    }

    /** Two groups, 已报考 and 未报考; with "type" (PracticeTrueActivity) the headings sit inside courses. */
    private Object getCourses(Req r) {
        boolean trueShape = !r.form.containsKey("professions_id") && r.form.containsKey("type");
        List<Object> out = new ArrayList<>();
        for (String group : new String[]{"已报考", "未报考"}) {
            List<Object> courses = new ArrayList<>();
            if (trueShape) courses.add(map("code", "", "name", group));
            for (JsonElement e : courseRefs(profession(r))) {
                Map<String, Object> c = courseBean(r.user, e.getAsJsonObject());
                if (((Integer) c.get("joined") == 1) != group.equals("已报考")) continue;
                courses.add(trueShape ? map("code", c.get("code"), "name", c.get("name")) : c);
            }
            out.add(map("name", group, "group", group, "courses", courses));
        }
        return out;
    }

    private Object resultsList(Req r) {
        List<Object> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (int prof : new int[]{r.user.prof1, r.user.prof2}) {
            for (JsonElement e : courseRefs(professionById(prof))) seen.add(e.getAsJsonObject().get("code").getAsString());
        }
        for (String code : seen) {
            String score = r.user.scores.get(code);
            out.add(map("code", code, "name", practice.courseName(code), "score", score == null ? "" : score));
        }
        return out;
    }

    // ---------------------------------------------------------------- study data and feedback

    private Map<String, Object> studyData(User u) {
        Map<String, Object> m = map("id", u.id, "users_id", u.id, "updated_at", u.xjUpdated);
        for (String k : XJ_KEYS) {
            m.put(k, u.xjImg.getOrDefault(k, ""));
            m.put(k + "_state", u.xjState.getOrDefault(k, 0));
        }
        return m;
    }

    private String store(User u, Part p) throws IOException {
        String ext = p.filename != null && p.filename.matches(".*\\.[A-Za-z0-9]{1,5}")
                ? p.filename.substring(p.filename.lastIndexOf('.')) : ".jpg";
        String name = "u" + u.id + "_" + p.name.replaceAll("[^A-Za-z0-9_]", "") + "_" + System.nanoTime() + ext;
        Files.write(uploads.resolve(name), p.body);
        return host + "/files/up/" + name;
    }

    private Object updateXjImg(Req r) throws Exception {
        int stored = 0;
        for (Part p : r.files) {
            if (!List.of(XJ_KEYS).contains(p.name) || p.body.length == 0) continue;
            r.user.xjImg.put(p.name, store(r.user, p));
            r.user.xjState.put(p.name, 0); // 等待审核
            stored++;
        }
        if (stored == 0) throw new Fail(0, "请选择要上传的图片");
        r.user.xjUpdated = now();
        return new Result(null, "上传成功，等待审核");
    }

    private Object appFeedback(Req r) throws Exception {
        List<String> images = new ArrayList<>();
        for (Part p : r.files) if (p.body.length > 0) images.add(store(r.user, p));
        appFeedback.add(map("users_id", r.user.id, "type", r.str("type"), "detail", r.str("detail"),
                "contact", r.str("contact"), "images", images, "time", now()));
        return new Result(null, "提交成功，感谢您的反馈");
    }

    // ---------------------------------------------------------------- live

    /** Days with entries: today's only, or the other days around it. State: 1 live, 2/3 reserved or not, 4 replay. */
    private List<Object> liveDays(User u, boolean today) {
        Map<Integer, List<Object>> days = new java.util.TreeMap<>();
        String nowHm = new SimpleDateFormat("HH:mm").format(new Date());
        for (JsonElement e : data.getAsJsonArray("live")) {
            JsonObject l = e.getAsJsonObject();
            int day = l.get("day").getAsInt();
            if ((day == 0) != today) continue;
            String start = l.get("start_time").getAsString(), end = l.get("end_time").getAsString();
            int id = l.get("id").getAsInt();
            boolean over = day < 0 || (day == 0 && end.compareTo(nowHm) < 0);
            boolean live = day == 0 && !over && start.compareTo(nowHm) <= 0;
            int state = live ? 1 : over ? 4 : u.reserved.contains(id) ? 2 : 3;
            days.computeIfAbsent(day, d -> new ArrayList<>()).add(map("course_arrange_id", id,
                    "course_name", l.get("course_name").getAsString(), "live_teacher_id", l.get("teacher_id").getAsString(),
                    "live_teacher_name", l.get("teacher_name").getAsString(), "live_teacher_img", l.get("teacher_img").getAsString(),
                    "start_time", start, "end_time", end, "room_id", l.get("room_id").getAsString(),
                    "live_Id", l.get("live_Id").getAsString(), "playback_id", l.get("playback_id").getAsString(),
                    "count", l.get("count").getAsInt() + reservations(id), "state", state));
        }
        List<Object> out = new ArrayList<>();
        String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        for (Map.Entry<Integer, List<Object>> d : days.entrySet()) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, d.getKey());
            out.add(map("day", new SimpleDateFormat("MM月dd日 ").format(c.getTime()) + week[c.get(Calendar.DAY_OF_WEEK) - 1],
                    "list", d.getValue()));
        }
        return out;
    }

    private int reservations(int id) {
        int n = 0;
        for (User u : usersByPhone.values()) if (u.reserved.contains(id)) n++;
        return n;
    }

    private Object appointLive(Req r) throws Fail {
        int id = r.num("course_arrange_id");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("live")) known |= e.getAsJsonObject().get("id").getAsInt() == id;
        if (!known) throw new Fail(0, "直播课程不存在");
        boolean add = r.user.reserved.add(id);
        if (!add) r.user.reserved.remove(id);
        int count = reservations(id);
        for (JsonElement e : data.getAsJsonArray("live")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) count += e.getAsJsonObject().get("count").getAsInt();
        }
        return new Result(map("count", count), add ? "预约成功" : "已取消预约");
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
