/*
 * Stand-in for the app's two backend hosts, which can't be had here: the health server
 * (ApiRetrofit.BASE_SERVER_URL, every endpoint of NetworkService) and the appointment host
 * (APPOINT_BASE_SERVER_URL, APP/GetOrderInfo). One small HTTP server on this machine serves both,
 * working in memory from stubs/backend/data.json: SMS codes (printed on the console in place of an
 * SMS), accounts, the name/ID check, columns, paged contents, headlines, banners, the region tree,
 * the cities by letter, avatars, and the signed, AES-encrypted order query.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    /** The appointment host's keys, the same as the app's AesUtils and AppointRecordActivity. */
    static final String AES_KEY = "REPLACE_ME_KEY16";
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final Path DATA = Paths.get("stubs/backend/data.json");

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on the port (0 takes a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Starts the stand-in once per JVM and points the app's system properties at it. */
    public static synchronized BackendServer startForApp() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("sxjk.base.url", shared.url());
            System.setProperty("sxjk.appoint.url", shared.url());
        }
        return shared;
    }

    private static BackendServer shared;

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to the phone, as its owner would read it. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    /** While set, every request is answered 503, as by a host that is down for a while. */
    public volatile boolean down;

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (down) {
                send(exchange, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("upload/") && images.containsKey(path)) {
                send(exchange, 200, "image/jpeg", images.get(path));
                return;
            }
            Object answer = route(path, q, exchange.getRequestHeaders().getFirst("Content-Type"), body);
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) answer);
            } else {
                send(exchange, 200, "application/json;charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized Object route(String path, Map<String, String> q, String contentType, byte[] body) throws Exception {
        switch (path) {
            case "captcha.svl":
                return captcha();
            case "api/front/jksx/getCodeMessage":
                return sendCode(q.get("phone"));
            case "api/front/jksx/signIn":
                return signIn(q.get("phone"), q.get("pwd"));
            case "api/front/jksx/registerUser":
                return register(q.get("phone"), q.get("password"), q.get("code"));
            case "api/front/jksx/resetPwd":
                return resetPassword(q.get("phoneNumber"), q.get("password"), q.get("code"));
            case "api/front/jksx/updateUserName":
                return changePhone(q.get("id"), q.get("phone"), q.get("code"));
            case "api/front/jksx/cardByNameValid":
                return ok(!empty(q.get("name")) && validId(q.get("cardId")) ? 1 : 0,
                        validId(q.get("cardId")) ? "实名验证通过" : "姓名与身份证号不匹配");
            case "api/front/jksx/updateUser":
                return updateUser(q);
            case "api/front/jksx/upload":
                return upload(q.get("userId"), contentType, body);
            case "api/front/channel/get":
                return find("channels", "id", q.get("id"));
            case "api/front/content/get":
                return find("contents", "id", q.get("id"));
            case "api/front/channel/list":
                return ok(data.get("channels"), "");
            case "api/front/content/page":
                return contentPage(q);
            case "api/front/content/list":
                return contentList(q);
            case "api/front/ad/list":
                return banners(q.get("adspaceId"));
            case "api/front/jksx/queryCountryList":
                return ok(data.get("regions"), "");
            case "api/front/jksx/queryCityList":
                return ok(data.get("cities"), "");
            case "APP/GetOrderInfo":
                return orders(q.get("request"));
            default:
                return null;
        }
    }

    // ---- accounts ----

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return error("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + code);
        return ok(null, "验证码已发送");
    }

    /** Checks and uses up the phone's SMS code; null when it matches. */
    private String checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return "验证码错误";
        smsCodes.remove(phone);
        return null;
    }

    private Object signIn(String phone, String pwd) {
        JsonObject user = userBy("phone", phone);
        if (user == null || !user.get("pwd").getAsString().equals(pwd)) return error("手机号或密码错误");
        user.addProperty("sessionKey", UUID.randomUUID().toString().replace("-", ""));
        return ok(profile(user), user.get("sessionKey").getAsString());
    }

    private Object register(String phone, String password, String code) {
        if (userBy("phone", phone) != null) return error("该手机号已注册");
        String wrong = checkCode(phone, code);
        if (wrong != null) return error(wrong);
        JsonObject user = new JsonObject();
        int next = 1001;
        for (JsonElement u : data.getAsJsonArray("users")) next = Math.max(next, u.getAsJsonObject().get("userId").getAsInt() + 1);
        user.addProperty("userId", String.valueOf(next));
        user.addProperty("phone", phone);
        user.addProperty("pwd", password);
        for (String key : new String[]{"realName", "carId", "provinceId", "cityId", "areaId", "userImg"}) user.addProperty(key, "");
        data.getAsJsonArray("users").add(user);
        return ok(null, "注册成功");
    }

    private Object resetPassword(String phone, String password, String code) {
        JsonObject user = userBy("phone", phone);
        if (user == null) return error("该手机号未注册");
        String wrong = checkCode(phone, code);
        if (wrong != null) return error(wrong);
        user.addProperty("pwd", password);
        return ok(null, "密码已重置");
    }

    private Object changePhone(String id, String phone, String code) {
        JsonObject user = userBy("userId", id);
        if (user == null) return error("用户不存在");
        if (userBy("phone", phone) != null) return error("该手机号已被使用");
        String wrong = checkCode(phone, code);
        if (wrong != null) return error(wrong);
        user.addProperty("phone", phone);
        return ok(null, "手机号已修改");
    }

    private Object updateUser(Map<String, String> q) {
        JsonObject user = userBy("userId", q.get("id"));
        if (user == null) return error("用户不存在");
        if (!validId(q.get("carId"))) return error("身份证号不正确");
        user.addProperty("realName", q.get("linkName"));
        user.addProperty("carId", q.get("carId"));
        for (String key : new String[]{"provinceId", "cityId", "areaId"}) user.addProperty(key, q.getOrDefault(key, ""));
        return ok(null, "保存成功");
    }

    private Object upload(String userId, String contentType, byte[] body) {
        JsonObject user = userBy("userId", userId);
        if (user == null) return error("用户不存在");
        byte[] image = multipartFile(contentType, body);
        if (image == null || image.length == 0) return error("没有收到图片");
        String path = "upload/" + UUID.randomUUID() + ".jpg";
        images.put(path, image);
        user.addProperty("userImg", "/" + path);
        JsonObject answer = new JsonObject();
        answer.addProperty("userImg", "/" + path);
        return ok(answer, "上传成功");
    }

    private JsonObject userBy(String key, String value) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get(key).getAsString().equals(value)) return u.getAsJsonObject();
        }
        return null;
    }

    /** The profile as sign-in answers it, with the region names looked up in the tree. */
    private JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"userId", "realName", "carId", "userImg", "sessionKey"}) p.add(key, user.get(key));
        String[][] levels = {{"province", "provinceId", "provinceName"}, {"city", "cityId", "cityName"}, {"area", "areaId", "areaName"}};
        JsonArray list = data.getAsJsonArray("regions");
        for (String[] level : levels) {
            String id = user.get(level[1]).getAsString();
            JsonObject region = null;
            for (JsonElement r : list == null ? new JsonArray() : list) {
                if (r.getAsJsonObject().get("id").getAsString().equals(id)) region = r.getAsJsonObject();
            }
            if (region == null) break;
            JsonObject o = new JsonObject();
            o.addProperty(level[1], id);
            o.addProperty(level[2], region.get("name").getAsString());
            p.add(level[0], o);
            list = region.has("cityList") ? region.getAsJsonArray("cityList") : region.getAsJsonArray("districtList");
        }
        return p;
    }

    /** An 18-digit resident ID with a real birth date and check digit. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        try {
            java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---- contents ----

    private Object find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return ok(e, "");
        }
        return error("内容不存在");
    }

    private JsonArray contentsOf(String channelIds, String typeIds) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (!empty(channelIds) && !("," + channelIds + ",").contains("," + c.get("channelId").getAsString() + ",")) continue;
            if (!empty(typeIds) && !("," + typeIds + ",").contains("," + c.get("typeId").getAsString() + ",")) continue;
            out.add(c);
        }
        return out;
    }

    private Object contentPage(Map<String, String> q) {
        JsonArray all = contentsOf(q.get("channelIds"), q.get("typeIds"));
        int pageNo = Math.max(1, parse(q.get("pageNo"), 1));
        int pageSize = Math.max(1, parse(q.get("pageSize"), 10));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) page.add(all.get(i));
        JsonObject body = new JsonObject();
        body.add("data", page);
        body.addProperty("totalCount", all.size());
        return ok(body, "");
    }

    private Object contentList(Map<String, String> q) {
        JsonArray all = contentsOf(q.get("channelIds"), q.get("typeIds"));
        int first = parse(q.get("first"), 0);
        int count = parse(q.get("count"), all.size());
        JsonArray out = new JsonArray();
        for (int i = first; i < Math.min(all.size(), first + count); i++) out.add(all.get(i));
        return ok(out, "");
    }

    private Object banners(String adspaceId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            if (empty(adspaceId) || e.getAsJsonObject().get("adspaceId").getAsString().equals(adspaceId)) out.add(e);
        }
        return ok(out, "");
    }

    // ---- the appointment host ----

    private Object orders(String request) throws Exception {
        JsonObject envelope = JsonParser.parseString(request).getAsJsonObject();
        String reqEncrypted = envelope.get("reqEncrypted").getAsString();
        String signed = "funCode=" + envelope.get("funCode").getAsString() + "&reqEncrypted=" + reqEncrypted
                + "&userName=" + envelope.get("userName").getAsString() + "&key=" + SIGN_KEY;
        if (!md5(signed).equalsIgnoreCase(envelope.get("sign").getAsString())) return appoint("SIGN_ERROR", "签名错误", null);
        JsonObject req = JsonParser.parseString(decrypt(reqEncrypted)).getAsJsonObject();
        String idCode = req.get("idCode").getAsString();
        int pageSize = Math.max(1, req.get("pageSize").getAsInt());
        int pageIndex = Math.max(1, req.get("pageIndex").getAsInt());
        JsonArray mine = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("idCode").getAsString().equals(idCode)) mine.add(e);
        }
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) page.add(mine.get(i));
        JsonObject response = new JsonObject();
        response.addProperty("count", mine.size());
        response.add("orderList", page);
        return mine.size() == 0 ? appoint("SYS_NODATA", "暂无数据", response) : appoint("SUCCESS", "", response);
    }

    /** Reads text that the app's AesUtils encrypted (the appointment host's request, the page code). */
    public static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
        return hex.toString();
    }

    // ---- helpers ----

    private static Map<String, Object> ok(Object body, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("message", message);
        m.put("body", body);
        return m;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = ok(null, message);
        m.put("code", "500");
        return m;
    }

    private static Map<String, Object> appoint(String code, String msg, Object response) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnCode", code);
        m.put("returnMsg", msg);
        m.put("response", response);
        return m;
    }

    /** A small PNG with a random code drawn on it. */
    private static byte[] captcha() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.BLUE);
        g.drawString(String.format("%04d", new Random().nextInt(10000)), 20, 20);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The content of the first part of a multipart body that carries a file. */
    static byte[] multipartFile(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("filename=")) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
