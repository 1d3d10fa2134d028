/*
 * Stand-in for the app's backend server (the client/... API, the older Appusercommon/, Appmerchant/
 * and AppHome/ endpoints, uploaded files, the pages its web views load, and the machine-translation
 * endpoint): written from the paths, parameters and parsers of the app's velvalia.obfuscated.*Request
 * classes and JsInteraction bridges. State lives in
 * memory, seeded from stubs/backend-seed.json. Runs in-process (start()) or alone (main).
 */
package com.renbetia.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {

    /** Reply status for an unknown or expired token (the client's SessionCheckRequest reads it). */
    public static final int STATUS_SESSION_EXPIRED = 1001;

    /** System property the app's ApiClient reads for its base URL. */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private static final int PAGE = 10;

    /** Paths whose requests the client signs; a missing or wrong sign is refused. */
    private static final Set<String> SIGNED = new HashSet<String>(Arrays.asList(
            "client/oauth/user/login", "client/oauth/user/register", "client/oauth/user/logout",
            "client/oauth/user/sendRegSms", "client/oauth/user/getPasswdSms", "client/oauth/user/findAccountPasswd",
            "client/user/account/updateUserInfo", "client/user/account/ajaxSendSMS",
            "client/user/account/modifyDealPassword", "client/user/card/ajaxSendSMS", "client/user/card/submitCard",
            "client/user/card/deleteCard", "client/user/mark/addMarkInfo", "client/user/msg/setMsgReaded",
            "client/user/comment/shopReplyCommentInfo", "client/pay/index/balancePay",
            "client/pay/index/addPayHistory", "client/user/recharge/submitRecharge",
            "client/user/withdraw/submitWithdraw"));

    private static BackendServer running;

    private final HttpServer http;
    private final JSONObject seed;
    private final String signKey;
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, JSONObject> users = new LinkedHashMap<Integer, JSONObject>();
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final List<JSONObject> merchants = new ArrayList<JSONObject>();
    private final List<JSONObject> products = new ArrayList<JSONObject>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<String, JSONObject>();
    private final List<JSONObject> userCoupons = new ArrayList<JSONObject>();
    private final Map<Integer, JSONObject> cards = new HashMap<Integer, JSONObject>();
    private final List<JSONObject> details = new ArrayList<JSONObject>();
    private final Map<String, String> marks = new HashMap<String, String>();
    private final List<JSONObject> comments = new ArrayList<JSONObject>();
    private final List<JSONObject> messages = new ArrayList<JSONObject>();
    private final Map<String, JSONObject> recharges = new HashMap<String, JSONObject>();
    private final Set<String> paidByChannel = new HashSet<String>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final List<String> feedback = new ArrayList<String>();
    private int nextId = 100;

    public BackendServer(int port) throws IOException, JSONException {
        seed = new JSONObject(readSeed());
        signKey = seed.optString("sign_key");
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the shared in-process server once, points the app at it (the api.base.url system
     * property ApiClient reads) and returns its base URL. Tests call it before each test, so the
     * setting points at the server of their own class loader.
     */
    public static synchronized String start() {
        try {
            if (running == null) {
                running = new BackendServer(0);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        String url = running.baseUrl();
        System.setProperty(BASE_URL_PROPERTY, url);
        return url;
    }

    /** The running in-process server (started if needed). */
    public static BackendServer get() {
        start();
        return running;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- hooks for tests and the other stand-ins ----

    /** The last SMS code sent to a phone (the stand-in sends no SMS; it logs and keeps them). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** What the last device-info upload sent for a user (lng, lat, device_token, login_ip, content), or null. */
    public synchronized JSONObject deviceInfo(int uid) {
        return users.containsKey(uid) ? users.get(uid).optJSONObject("device") : null;
    }

    /** The comments a user wrote, as recorded ("images": how many photos arrived as file parts). */
    public synchronized List<JSONObject> commentsBy(int uid) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject c : comments) if (c.getInt("uid") == uid) list.add(c);
        return list;
    }

    /** Marks an order or recharge number as paid by an outside channel (Alipay/WeChat). */
    public synchronized void setPaidByChannel(String orderNum) {
        paidByChannel.add(orderNum);
    }

    /** True when the chat account was issued by login/register with this password. */
    public synchronized boolean checkChatAccount(String name, String password) {
        for (JSONObject u : users.values()) {
            if (u.optString("im_name").equals(name)) return u.optString("im_pwd").equals(password);
        }
        return false;
    }

    /** Sets the advert pages that the start-page config lists (the seed lists none). */
    public synchronized void setAdPages(JSONArray pages) throws JSONException {
        seed.put("ad_pages", pages);
    }

    // ---- seed ----

    private static String readSeed() throws IOException {
        String path = System.getProperty("backend.seed", "stubs/backend-seed.json");
        InputStream in = new File(path).exists() ? new FileInputStream(path)
                : BackendServer.class.getResourceAsStream("/backend-seed.json");
        if (in == null) throw new IOException("seed file not found: " + path);
        try {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private void load() throws JSONException {
        JSONArray a = seed.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            JSONObject u = a.getJSONObject(i);
            completeUser(u);
            users.put(u.getInt("uid"), u);
            nextId = Math.max(nextId, u.getInt("uid") + 1);
        }
        addAll(merchants, seed.getJSONArray("merchants"));
        addAll(products, seed.getJSONArray("products"));
        addAll(messages, seed.getJSONArray("messages"));
        JSONArray seedOrders = seed.getJSONArray("orders");
        for (int i = 0; i < seedOrders.length(); i++) newOrder(seedOrders.getJSONObject(i));
        JSONArray uc = seed.getJSONArray("user_coupons");
        for (int i = 0; i < uc.length(); i++) {
            JSONObject c = coupon(uc.getJSONObject(i).getString("coupon_num"));
            giveCoupon(uc.getJSONObject(i).getInt("uid"), c);
        }
    }

    private static void addAll(List<JSONObject> list, JSONArray a) throws JSONException {
        for (int i = 0; i < a.length(); i++) list.add(a.getJSONObject(i));
    }

    private void completeUser(JSONObject u) throws JSONException {
        u.put("im_name", "nb" + u.getInt("uid"));
        if (!u.has("im_pwd")) u.put("im_pwd", randomHex(8));
        if (!u.has("key")) u.put("key", randomHex(16));
        if (!u.has("balance")) u.put("balance", 0);
    }

    // ---- HTTP ----

    private static class Req {
        String path;
        final Map<String, String> p = new LinkedHashMap<String, String>();
        final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        final Map<String, String> fileNames = new HashMap<String, String>();

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int num(String k) {
            try {
                return (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double dbl(String k) {
            try {
                return Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A business error: answered with HTTP 200, the status and the text as message and info. */
    private static class Fail extends RuntimeException {
        final Object status;

        Fail(Object status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Req r = parse(ex);
            if (Boolean.getBoolean("backend.log")) System.out.println("[backend stand-in] " + r.path + " " + r.p);
            byte[] file = files.get(r.path);
            if (file != null || r.path.startsWith("img/")) {
                body = file != null ? file : PNG;
                type = "image/png";
            } else if (PAGES.contains(r.path)) {
                String html;
                try {
                    synchronized (this) {
                        html = webPage(r);
                    }
                } catch (Fail f) { // an unknown item
                    code = 404;
                    html = html(f.getMessage(), "", "");
                }
                body = html.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JSONObject reply;
                try {
                    synchronized (this) {
                        if (SIGNED.contains(r.path) && !signOk(r)) throw new Fail(2, "签名错误");
                        reply = route(r);
                    }
                    if (reply == null) {
                        code = 404;
                        reply = error(404, "接口不存在: " + r.path);
                    }
                } catch (Fail f) {
                    reply = error(f.status, f.getMessage());
                }
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            body = ("{\"status\":500,\"message\":\"" + e + "\",\"info\":\"server error\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static JSONObject error(Object status, String message) {
        try {
            return new JSONObject().put("status", status).put("message", message).put("info", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        r.path = path;
        parseForm(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            parseMultipart(r, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            parseForm(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void parseForm(Req r, String form) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.p.put(k, v);
        }
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
                r.p.put(name, "FILE");
            } else {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) return null;
        i += a.length();
        return s.substring(i, s.indexOf(b, i));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The client's signature: md5 of the other params sorted by key as k=v&, then the key. */
    private boolean signOk(Req r) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (!e.getKey().equals("sign")) joined.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        SortedMap<String, String> sorted = new TreeMap<String, String>();
        for (String pair : joined.toString().split("&")) {
            if (pair.isEmpty()) break;
            String[] kv = pair.split("=");
            if (kv.length >= 2) sorted.put(kv[0], kv[1]);
        }
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (e.getKey().isEmpty()) break;
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(s + signKey).equals(r.str("sign"));
    }

    // ---- routes ----

    private JSONObject route(Req r) throws JSONException {
        switch (r.path) {
            // launch, home, search
            case "client/home/index/getStartPage":
                return ok(new JSONObject().put("start_pages", seed.get("start_pages"))
                        .put("guide_pages", seed.get("guide_pages")).put("ad_pages", seed.get("ad_pages")));
            case "client/home/index/index":
                return home();
            case "client/search/index/getHotWord": {
                JSONObject words = new JSONObject();
                JSONArray hot = seed.getJSONArray("hot_words");
                for (int i = 0; i < hot.length(); i++) words.put(hot.getString(i), hot.length() - i);
                return ok(words);
            }
            case "client/search/index/getSearchParam":
                return ok(seed.get("search_params"));
            case "client/common/language/getLanguageList": {
                JSONArray list = new JSONArray();
                JSONArray langs = seed.getJSONArray("languages");
                for (int i = 0; i < langs.length(); i++) {
                    JSONObject l = langs.getJSONObject(i);
                    list.put(new JSONObject().put("id", "" + l.getInt("id")).put("title", l.getString("title"))
                            .put("is_recommend", "" + l.optInt("is_recommend")).put("sort", "" + i).put("status", "1")
                            .put("flag", l.optString("code")).put("create_time", "2016-01-01"));
                }
                return ok(list);
            }
            case "client/search/index/query":
                return search(r);
            case "client/shop/index/getProductById":
                return ok(productItem(product(r.num("id"))));
            case "api/trans/vip/translate":
                return translate(r);

            // accounts and captchas
            case "client/oauth/user/sendRegSms":
                if (userByPhone(r.str("telephone")) != null) throw new Fail(1, "该手机号已注册");
                return sms(r.str("telephone"));
            case "client/oauth/user/getPasswdSms":
                if (userByPhone(r.str("account")) == null) throw new Fail(1, "账号不存在");
                return sms(r.str("account"));
            case "client/user/account/ajaxSendSMS":
                return sms(user(r).getString("phone"));
            case "client/user/card/ajaxSendSMS":
                user(r);
                return sms(r.str("mobile"));
            case "Appusercommon/Register/registerCode":
            case "Appusercommon/Forgetpassword/forgetCode": {
                String code = newSmsCode(r.str("account"));
                return new JSONObject().put("status", "1").put("registerId", "" + (nextId++)).put("code", code);
            }
            case "client/oauth/user/register":
                return register(r);
            case "client/oauth/user/login": {
                JSONObject u = userByPhone(r.str("account"));
                if (u == null || !u.getString("password").equals(r.str("passWord"))) throw new Fail(1, "账号或密码错误");
                return session(u);
            }
            case "client/oauth/user/logout": {
                JSONObject u = userByPhone(r.str("account"));
                if (u != null) tokens.values().removeIf(uid -> uid == u.optInt("uid"));
                return ok(null);
            }
            case "client/oauth/user/findAccountPasswd": {
                JSONObject u = userByPhone(r.str("account"));
                if (u == null) throw new Fail(1, "账号不存在");
                checkSms(r.str("account"), r.str("code"));
                checkNewPassword(r.str("passWord"), r.str("repeatPassWord"));
                u.put("password", r.str("passWord"));
                return ok(null);
            }
            case "client/user/account/modifyDealPassword": {
                JSONObject u = user(r);
                checkSms(u.getString("phone"), r.str("code"));
                checkNewPassword(r.str("new_password"), r.str("new_password"));
                u.put("deal_password", r.str("new_password"));
                return ok(null);
            }
            case "Appusercommon/ChangePassword/index": {
                JSONObject u = oldUser(r);
                String field = "0".equals(r.str("type")) ? "password" : "deal_password";
                if (!u.optString(field).equals(r.str("oldPassword"))) throw new Fail("0", "原密码错误");
                checkNewPassword(r.str("password"), r.str("confirmPassword"));
                u.put(field, r.str("password"));
                return new JSONObject().put("status", "1").put("info", "修改成功");
            }
            case "client/user/account/updateUserInfo": {
                JSONObject u = user(r);
                if (!r.str("nick_name").isEmpty()) u.put("nick_name", r.str("nick_name"));
                if (!r.str("logo").isEmpty()) u.put("logo", r.str("logo"));
                return ok(null);
            }
            case "client/user/account/saveDeviceInfo": {
                JSONObject u = users.get(r.num("uid"));
                if (u == null) throw new Fail(1, "用户不存在");
                u.put("device", new JSONObject().put("lng", r.str("lng")).put("lat", r.str("lat"))
                        .put("device_token", r.str("device_token")).put("login_ip", r.str("login_ip")).put("content", r.str("content")));
                return ok(null);
            }

            // user information
            case "client/user/account/getUserInfo":
                return ok(new JSONObject().put("balance", money(user(r).getDouble("balance"))));
            case "client/user/index/userInfo": {
                JSONObject u = user(r);
                int uid = u.getInt("uid");
                return ok(new JSONObject().put("balance", money(u.getDouble("balance")))
                        .put("card_count", cards.containsKey(uid) ? 1 : 0).put("mark_count", marksOf(uid).size())
                        .put("user_name", u.getString("nick_name")).put("user_logo", u.getString("logo"))
                        .put("nick_name", u.getString("nick_name")).put("phone", u.getString("phone")));
            }
            case "client/user/index/transInfo": {
                JSONObject u = user(r);
                JSONObject shop = shopOf(u.getInt("uid"));
                if (shop == null) throw new Fail(1, "您还没有开店");
                return ok(new JSONObject().put("balance", money(u.getDouble("balance"))).put("175", shop.optDouble("star_num"))
                        .put("shop_title", shop.getString("subject")).put("shop_logo", shop.getString("shop_logo"))
                        .put("shop_date", shop.optString("shop_date")));
            }
            case "client/pay/index/getPayConfig": {
                user(r);
                JSONObject config = new JSONObject(seed.getJSONObject("pay_config").toString());
                JSONObject alipay = config.getJSONObject("alipay"), wxpay = config.getJSONObject("wxpay");
                alipay.put("privateKey", scramble(alipay.getString("privateKey"), 50, 60, 100, 135, 156))
                        .put("publicKey", scramble(alipay.getString("publicKey"), 50, 60, 100, 135, 156))
                        .put("notify_url", baseUrl() + alipay.getString("notify_url"));
                wxpay.put("appkey", scramble(wxpay.getString("appkey"), 5, 8, 15, 23, 29)).put("notify_url", baseUrl() + wxpay.getString("notify_url"));
                return ok(base64(config.toString()));
            }

            // uploads
            case "client/common/uploadFile/img": {
                String url = store(r, "file_name");
                return ok(new JSONObject().put("url", url)).put("img_url", url).put("url", new JSONObject().put("url", url).toString());
            }
            case "Appmerchant/UpdateImg/save_face": {
                JSONObject u = oldUser(r);
                String url = store(r, "img");
                u.put("logo", url);
                return new JSONObject().put("status", "1").put("img", url);
            }

            // messages and chat
            case "client/user/msg/index":
                return messageIndex(user(r).getInt("uid"));
            case "client/user/msg/getSysMsg":
                return messagePage(user(r).getInt("uid"), "sys", r.num("offset"));
            case "client/user/msg/getPrivateMsg":
                return messagePage(user(r).getInt("uid"), "private", r.num("offset"));
            case "client/user/msg/setMsgReaded": {
                int uid = user(r).getInt("uid");
                List<String> ids = Arrays.asList(r.str("ids").split(","));
                for (JSONObject m : messages) {
                    if (m.getInt("uid") == uid && ids.contains("" + m.getInt("id"))) m.put("read", true);
                }
                return ok(new JSONObject());
            }
            case "client/common/chat/getUserListInfo": {
                JSONArray list = new JSONArray();
                List<String> names = Arrays.asList(r.str("uids").split(","));
                for (JSONObject u : users.values()) {
                    if (names.contains(u.getString("im_name"))) {
                        list.put(new JSONObject().put("uid", u.getString("im_name"))
                                .put("show_name", u.getString("nick_name")).put("logo", u.getString("logo")));
                    }
                }
                return ok(list);
            }
            case "client/common/chat/addFriend":
                return ok(null);
            case "easemob/login": // for the chat SDK stand-in: the chat account issued at login/register
                if (!checkChatAccount(r.str("username"), r.str("password"))) throw new Fail(1, "聊天账号或密码错误");
                return ok(null);

            // favourites, comments, feedback
            case "client/user/mark/getMarkList": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                int uid = user(r).getInt("uid");
                for (int shopId : marksOf(uid)) list.add(new JSONObject().put("info", shopItem(shop(shopId), true).put("chrono", marks.get(uid + ":" + shopId))));
                return ok(new JSONObject().put("list", new JSONArray(page(list, r.num("offset"), PAGE))));
            }
            case "client/user/mark/addMarkInfo": {
                int uid = user(r).getInt("uid");
                shop(r.num("mark_id"));
                marks.put(uid + ":" + r.num("mark_id"), now());
                return ok(null);
            }
            case "client/user/comment/getCommentList":
                return commentList(user(r).getInt("uid"), r.num("type"), r.num("offset"));
            case "client/user/comment/shopReplyCommentInfo": {
                int uid = user(r).getInt("uid");
                for (JSONObject c : comments) {
                    if (c.getInt("id") == r.num("id") && c.getInt("tuid") == uid) {
                        c.put("reply", r.str("comment_content"));
                        return ok(null);
                    }
                }
                throw new Fail(1, "评论不存在");
            }
            case "Appusercommon/OrderApp/app_sub_comment":
                return submitComment(r);
            case "AppHome/Settings/feed":
                oldUser(r);
                if (r.str("content").isEmpty()) throw new Fail("0", "请输入反馈内容");
                feedback.add(r.str("content"));
                return new JSONObject().put("status", "1").put("info", "提交成功");

            // buying
            case "client/order/buy/buyProduct":
                return buyProduct(user(r), product(r.num("product_id")));
            case "client/order/buy/priceCalculate":
                user(r);
                return ok(new JSONObject().put("total_price", money(product(r.num("product_id")).getDouble("product_price") * r.num("num"))));
            case "client/order/buy/myCoupons": {
                JSONArray list = new JSONArray();
                for (JSONObject c : couponsOf(user(r).getInt("uid"), 10)) {
                    if (c.getDouble("money") < r.dbl("total_price")) list.put(c);
                }
                return ok(list);
            }
            case "client/user/coupon/couponList":
                return ok(new JSONObject().put("conpons", new JSONArray(page(couponsOf(user(r).getInt("uid"), r.num("status")), r.num("offset"), PAGE))));
            case "client/user/coupon/receiveCoupon": {
                JSONObject u = user(r);
                JSONObject c = coupon(r.str("coupon_num"));
                if (c == null) throw new Fail(1, "优惠券不存在");
                for (JSONObject own : userCoupons) {
                    if (own.getInt("uid") == u.getInt("uid") && own.getString("coupon_num").equals(c.getString("coupon_num"))) throw new Fail(1, "您已领取过该优惠券");
                }
                giveCoupon(u.getInt("uid"), c);
                return ok(null);
            }
            case "client/order/buy/addOrder":
                return addOrder(user(r), r);

            // buyer orders
            case "client/order/user/index":
                return orderList(user(r).getInt("uid"), false, r.str("status"), r.num("page"));
            case "client/order/translate/index":
                return orderList(user(r).getInt("uid"), true, r.str("status"), r.num("page"));
            case "client/order/user/details":
            case "client/order/translate/details":
                user(r);
                return orderDetail(order(r.str("order_num")));
            case "client/order/user/orderDone":
                return move(buyerOrder(r), "20", "4", "5");
            case "client/order/user/cancelOrder": {
                JSONObject o = buyerOrder(r);
                boolean wasPaid = "2".equals(o.getString("status"));
                move(o, "30", "1", "2");
                if (wasPaid) credit(o.getInt("buyer"), o.getDouble("pay_price"), "订单退款", o.getString("order_num"));
                return ok(null);
            }
            case "client/order/user/userApplyRefund": {
                JSONObject o = buyerOrder(r);
                o.put("refund_reason", r.str("desc"));
                return move(o, "34", "5");
            }
            case "client/order/user/uploadOrderFile": {
                JSONObject o = order(r.str("order_num"));
                int uid = user(r).getInt("uid");
                if (o.getInt("buyer") != uid && o.getInt("seller") != uid) throw new Fail(1, "无权操作该订单");
                o.put("order_file", r.str("file_url")).put("order_file_title", r.str("file_name"));
                if (o.getInt("seller") == uid && "4".equals(o.getString("status"))) o.put("status", "5"); // the translation is delivered
                return ok(null);
            }
            case "client/order/translate/translatorAgreedOrder":
                return move(sellerOrder(r), "4", "2");
            case "client/order/translate/translatorRefuseOrder": {
                JSONObject o = sellerOrder(r);
                move(o, "30", "2");
                credit(o.getInt("buyer"), o.getDouble("pay_price"), "订单退款", o.getString("order_num"));
                return ok(null);
            }
            case "client/order/translate/translateRefund": {
                JSONObject o = sellerOrder(r);
                double refund = Math.min(r.dbl("money"), o.getDouble("pay_price"));
                move(o, "35", "34");
                credit(o.getInt("buyer"), refund, "订单退款", o.getString("order_num"));
                return ok(null);
            }

            // payment, recharge, withdrawal, cards
            case "client/pay/index/wxPay":
                user(r);
                throw new Fail(1, "微信支付未开通");
            case "client/pay/index/balancePay": {
                JSONObject u = user(r);
                JSONObject o = buyerOrder(r);
                checkDealPassword(u, r.str("pwd"));
                if (!"1".equals(o.getString("status"))) throw new Fail(1, "订单状态不允许支付");
                debit(u, o.getDouble("pay_price"), "订单支付", o.getString("order_num"));
                return paid(o, "1", "余额支付");
            }
            case "client/pay/index/addPayHistory": {
                JSONObject o = buyerOrder(r);
                if (!paidByChannel.contains(o.getString("order_num"))) throw new Fail(1, "未支付");
                return paid(o, r.str("pay_type"), "2".equals(r.str("pay_type")) ? "微信支付" : "支付宝支付");
            }
            case "client/user/recharge/submitRecharge": {
                JSONObject u = user(r);
                if (r.dbl("amount") <= 0) throw new Fail(1, "请输入充值金额");
                String num = "R" + System.currentTimeMillis() + (nextId++);
                recharges.put(num, new JSONObject().put("uid", u.getInt("uid")).put("amount", r.dbl("amount")).put("credited", false));
                return ok(num);
            }
            case "client/user/recharge/ajaxIsSuccess": {
                JSONObject u = user(r);
                JSONObject rc = recharges.get(r.str("order_num"));
                if (rc == null || rc.getInt("uid") != u.getInt("uid")) throw new Fail(1, "充值单不存在");
                if (!paidByChannel.contains(r.str("order_num"))) throw new Fail(1, "未支付");
                if (!rc.getBoolean("credited")) {
                    rc.put("credited", true);
                    credit(u.getInt("uid"), rc.getDouble("amount"), "账户充值", r.str("order_num"));
                }
                return ok(null);
            }
            case "client/user/withdraw/index":
            case "client/user/card/userCardList": {
                JSONObject card = cards.get(user(r).getInt("uid"));
                return ok(card == null ? new JSONObject() : new JSONObject().put("card", card));
            }
            case "client/user/withdraw/submitWithdraw": {
                JSONObject u = user(r);
                checkDealPassword(u, r.str("pwd"));
                if (!cards.containsKey(u.getInt("uid"))) throw new Fail(1, "请先绑定银行卡");
                if (r.dbl("amount") <= 0) throw new Fail(1, "请输入提现金额");
                debit(u, r.dbl("amount"), "提现", "W" + (nextId++));
                return ok(null);
            }
            case "client/user/detail/detailList": {
                String uid = "" + user(r).getInt("uid");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject d : details) if (d.getString("member_id").equals(uid)) list.add(0, d);
                return ok(new JSONObject().put("details", new JSONArray(page(list, r.num("offset"), PAGE))));
            }
            case "client/user/card/addCardSecond": {
                user(r);
                checkSms(r.str("phone"), r.str("code"));
                if (r.str("card_num").length() < 12) throw new Fail(1, "银行卡号不正确");
                return ok(new JSONObject().put("banks", seed.getJSONArray("banks")));
            }
            case "client/user/card/submitCard": {
                JSONObject u = user(r);
                checkSms(r.str("mobile"), r.str("code"));
                JSONObject card = new JSONObject().put("id", "" + (nextId++));
                for (String k : new String[] {"real_name", "bank_name", "bank_address", "card_num", "id_card_num"}) card.put(k, r.str(k));
                cards.put(u.getInt("uid"), card);
                return ok(null);
            }
            case "client/user/card/deleteCard": {
                JSONObject u = user(r);
                JSONObject card = cards.get(u.getInt("uid"));
                if (card == null || !card.getString("id").equals(r.str("id"))) throw new Fail(1, "银行卡不存在");
                cards.remove(u.getInt("uid"));
                return ok(null);
            }
            default:
                return null;
        }
    }

    private static JSONObject ok(Object data) throws JSONException {
        JSONObject reply = new JSONObject().put("status", 0).put("message", "成功").put("info", "成功");
        return data == null ? reply : reply.put("data", data);
    }

    // ---- users and sessions ----

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) if (u.optString("phone").equals(phone)) return u;
        return null;
    }

    /** The user of a client/... request: its token must be live and belong to the uid sent. */
    private JSONObject user(Req r) {
        Integer uid = tokens.get(r.str("token"));
        if (uid == null || (r.num("uid") > 0 && r.num("uid") != uid)) {
            throw new Fail(STATUS_SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return users.get(uid);
    }

    /**
     * The user of an older endpoint: home_member_id with that user's key. The app sends as key
     * either the key handed at login (the avatar screens) or the chat user name (the comment and
     * password screens); both are taken.
     */
    private JSONObject oldUser(Req r) {
        JSONObject u = users.get(r.num("home_member_id"));
        String key = r.str("key");
        if (u == null || key.isEmpty() || !(key.equals(u.optString("key")) || key.equals(u.optString("im_name")))) {
            throw new Fail("0", "请先登录");
        }
        return u;
    }

    private JSONObject session(JSONObject u) throws JSONException {
        String token = randomHex(16);
        tokens.put(token, u.getInt("uid"));
        return ok(new JSONObject().put("uid", u.getInt("uid")).put("token", token).put("phone", u.getString("phone"))
                .put("type", u.getInt("type")).put("logo", u.optString("logo")).put("im_name", u.getString("im_name"))
                .put("im_pwd", u.getString("im_pwd")).put("key", u.getString("key")));
    }

    private JSONObject register(Req r) throws JSONException {
        String phone = r.str("account");
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        if (userByPhone(phone) != null) throw new Fail(1, "该手机号已注册");
        checkSms(phone, r.str("code"));
        checkNewPassword(r.str("passWord"), r.str("repeatPassWord"));
        int type = r.num("type") >= 1 && r.num("type") <= 3 ? r.num("type") : 1;
        JSONObject u = new JSONObject().put("uid", nextId++).put("phone", phone).put("password", r.str("passWord"))
                .put("type", type).put("nick_name", phone).put("logo", "");
        completeUser(u);
        users.put(u.getInt("uid"), u);
        smsCodes.remove(phone);
        return session(u);
    }

    private static void checkNewPassword(String pwd, String repeat) {
        if (pwd.length() < 6) throw new Fail(1, "密码至少6位");
        if (!pwd.equals(repeat)) throw new Fail(1, "两次密码输入不一致");
    }

    private static void checkDealPassword(JSONObject u, String pwd) {
        if (u.optString("deal_password").isEmpty()) throw new Fail(1, "请先设置交易密码");
        if (!u.optString("deal_password").equals(pwd)) throw new Fail(1, "交易密码错误");
    }

    // ---- SMS codes: the client accepts a typed code when md5(phone + code + key) equals verifyCode ----

    private String newSmsCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    private JSONObject sms(String phone) throws JSONException {
        if (phone.isEmpty()) throw new Fail(1, "请输入手机号");
        String code = newSmsCode(phone);
        String key = randomHex(8);
        return ok(new JSONObject().put("key", key).put("verifyCode", md5(phone + code + key)));
    }

    private void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(1, "验证码错误");
    }

    // ---- shops and products ----

    private JSONObject shop(int id) {
        for (JSONObject m : merchants) if (m.optInt("shop_id") == id) return m;
        throw new Fail(1, "译员不存在");
    }

    private JSONObject shopOf(int uid) {
        for (JSONObject m : merchants) if (m.optInt("uid") == uid) return m;
        return null;
    }

    private JSONObject product(int id) {
        for (JSONObject p : products) if (p.optInt("product_id") == id) return p;
        throw new Fail(1, "商品不存在");
    }

    private String language(int id) throws JSONException {
        JSONArray langs = seed.getJSONArray("languages");
        for (int i = 0; i < langs.length(); i++) {
            if (langs.getJSONObject(i).getInt("id") == id) return langs.getJSONObject(i).getString("title");
        }
        return "";
    }

    /** A shop as the lists read it; the favourites list wants its flags as "1"/"0". */
    private JSONObject shopItem(JSONObject m, boolean flagsAsText) throws JSONException {
        JSONObject s = new JSONObject(m.toString());
        JSONObject owner = users.get(m.getInt("uid"));
        for (String f : new String[] {"identity", "education", "qualified", "tax", "license"}) {
            String k = "shop_qualification_" + f;
            if (flagsAsText) s.put(k, m.optBoolean(k) ? "1" : "0");
        }
        s.put("shop_star_level", m.optDouble("star_num"));
        s.put("translator_phone_number", owner.getString("phone"));
        s.put("shop_logo", new JSONObject().put("small_thumb", m.getString("shop_logo")));
        s.put("shop_im_info", new JSONObject().put("name", owner.getString("im_name")).put("pwd", ""));
        return s;
    }

    private JSONObject productItem(JSONObject p) throws JSONException {
        JSONObject m = shop(p.getInt("shop_id"));
        JSONObject shop = shopItem(m, false);
        JSONObject item = new JSONObject(p.toString());
        item.put("shop_title", m.getString("subject"));
        item.put("product_source_language", language(p.getInt("source_language_id")));
        item.put("product_to_language", language(p.getInt("to_language_id")));
        item.put("product_type_title", p.getInt("product_type") == 1 ? "笔译" : "口译");
        item.put("product_logo", new JSONObject().put("small_thumb", p.getString("product_logo")));
        for (String k : new String[] {"shop_address", "shop_logo", "translator_phone_number", "shop_translate_year", "shop_type", "shop_im_info"}) {
            item.put(k, shop.get(k));
        }
        return item;
    }

    private JSONObject home() throws JSONException {
        JSONArray prods = new JSONArray();
        for (JSONObject p : products) prods.put(productItem(p));
        JSONArray shops = new JSONArray();
        for (JSONObject m : merchants) if (m.optInt("shop_is_recommend") == 1) shops.put(shopItem(m, false));
        JSONArray banners = new JSONArray();
        JSONArray seeded = seed.getJSONArray("banners");
        for (int i = 0; i < seeded.length(); i++) { // each banner opens its page, served here
            JSONObject b = new JSONObject(seeded.getJSONObject(i).toString());
            banners.put(b.put("url", baseUrl() + "client/home/index/banner?id=" + b.getInt("id")));
        }
        return ok(new JSONObject().put("banners", banners).put("translation_kinds", seed.get("translation_kinds"))
                .put("interpretation_kinds", seed.get("interpretation_kinds")).put("recommend_prods", prods)
                .put("recommend_translators", shops));
    }

    /** t=2 searches products, anything else shops; q, sl, tl, sf, st, sst (or cl) and, for products, clt (the product type) filter; p and offset page. */
    private JSONObject search(Req r) throws JSONException {
        String q = r.str("q");
        String sl = r.num("sl") > 0 ? language(r.num("sl")) : null;
        String tl = r.num("tl") > 0 ? language(r.num("tl")) : null;
        String field = r.num("sf") > 0 ? seed.getJSONObject("search_params").getJSONObject("shop_fields").optString("" + r.num("sf")) : null;
        List<JSONObject> found = new ArrayList<JSONObject>();
        if (r.num("t") == 2) {
            for (JSONObject p : products) {
                JSONObject item = productItem(p);
                if (!item.getString("subject").contains(q) && !item.getString("shop_title").contains(q)) continue;
                if (sl != null && !item.getString("product_source_language").equals(sl)) continue;
                if (tl != null && !item.getString("product_to_language").equals(tl)) continue;
                if (field != null && !item.getString("product_field").contains(field)) continue;
                int kind = r.num("sst") > 0 ? r.num("sst") : r.num("cl"); // cl: the kind id of a home category tile
                if (kind > 0 && p.getInt("product_type") != (kind <= 3 ? 1 : 2)) continue;
                if (r.num("clt") > 0 && p.getInt("product_type") != r.num("clt")) continue; // clt: 1 笔译, 2 口译 (the home header)
                found.add(item);
            }
        } else {
            for (JSONObject m : merchants) {
                JSONObject item = shopItem(m, false);
                String langs = item.getString("shop_service_language");
                if (!item.getString("subject").contains(q) && !langs.contains(q) && !item.getString("shop_field").contains(q)) continue;
                if ((sl != null && !langs.contains(sl) && !"中文".equals(sl)) || (tl != null && !langs.contains(tl) && !"中文".equals(tl))) continue;
                if (field != null && !item.getString("shop_field").contains(field)) continue;
                if (r.num("st") > 0 && item.getInt("shop_type") != r.num("st")) continue;
                found.add(item);
            }
        }
        int limit = r.num("p") > 0 ? r.num("p") : PAGE;
        int offset = r.p.containsKey("offset") ? r.num("offset") : r.num("o");
        return ok(new JSONObject().put("list", new JSONArray(page(found, offset, limit))).put("total_count", found.size()));
    }

    // ---- the pages that the app's web views load ----

    private static final Set<String> PAGES = new HashSet<String>(Arrays.asList("client/shop/index/index",
            "client/shop/index/productDetail", "client/home/index/aboutUs", "AppHome/Help/clause", "client/home/index/banner"));

    /** A page of PAGES; an unknown item fails. The merchant and product pages call the app's JsInteraction bridge (the merchant page hands its merchant to the share too). */
    private String webPage(Req r) throws JSONException {
        switch (r.path) {
            case "client/shop/index/index": {
                JSONObject m = shop(r.num("id"));
                String info = merchantInfo(m).toString();
                StringBuilder list = new StringBuilder();
                for (JSONObject p : products) {
                    if (p.getInt("shop_id") == m.getInt("shop_id")) list.append(button(p.getString("subject") + " ¥" + money(p.getDouble("product_price")), "buyProduct", "" + p.getInt("product_id")));
                }
                return html(m.getString("subject"), "<p>" + esc(shopTypeTitle(m)) + " · " + esc(m.getString("shop_address")) + " · " + m.optDouble("star_num") + "分</p><p>服务语言："
                        + esc(m.getString("shop_service_language")) + "</p><p>擅长领域：" + esc(m.getString("shop_field")) + "</p><p>" + esc(join(m.getJSONArray("shop_label")))
                        + "</p>" + list + button("联系译员", "contactMerchant", info), bridge("loadMerchantInfo", info) + ";" + bridge("contactMerchant", info) + ";");
            }
            case "client/shop/index/productDetail": {
                JSONObject item = productItem(product(r.num("id")));
                String info = merchantInfo(shop(item.getInt("shop_id"))).toString();
                return html(item.getString("subject"), "<p>" + esc(item.getString("product_source_language")) + " → " + esc(item.getString("product_to_language"))
                        + " · " + esc(item.getString("product_type_title")) + " · " + esc(item.getString("product_field")) + "</p><p>¥" + money(item.getDouble("product_price"))
                        + "</p><p>" + esc(join(item.getJSONArray("service_promise"))) + "</p>" + button(item.getString("shop_title"), "showMerchantDetail", "" + item.getInt("shop_id"))
                        + button("联系译员", "contactMerchant", info) + button("立即购买", "buyProduct", "" + item.getInt("product_id")), bridge("loadMerchantInfo", info) + ";");
            }
            case "client/home/index/aboutUs":
                return html("关于我们", "<p>" + esc(seed.getString("about_us")) + "</p><p>" + esc(r.str("version")) + "</p>", "");
            case "AppHome/Help/clause":
                return html("用户协议", "<p>" + esc(seed.getString("clause")) + "</p>", "");
            default: { // a banner's page
                JSONArray banners = seed.getJSONArray("banners");
                for (int i = 0; i < banners.length(); i++) {
                    JSONObject b = banners.getJSONObject(i);
                    if (b.getInt("id") == r.num("id")) return html(b.getString("title"), "<p>" + esc(b.getString("content")) + "</p>", "");
                }
                throw new Fail(1, "页面不存在");
            }
        }
    }

    /** A shop as the pages hand it to the bridge (the keys MerchantJsBridge and ProductJsBridge read). */
    private JSONObject merchantInfo(JSONObject m) throws JSONException {
        JSONObject owner = users.get(m.getInt("uid"));
        return new JSONObject().put("id", "" + m.getInt("shop_id")).put("phone", owner.getString("phone")).put("look", m.getString("shop_logo"))
                .put("year", m.optString("shop_translate_year")).put("type", shopTypeTitle(m)).put("shopType", "" + m.getInt("shop_type"))
                .put("im", owner.getString("im_name")).put("name", m.getString("subject")).put("strTags", join(m.getJSONArray("shop_label")))
                .put("shopAddr", m.getString("shop_address"));
    }

    private String shopTypeTitle(JSONObject m) throws JSONException {
        return seed.getJSONObject("search_params").getJSONObject("shop_type_list").optString("" + m.getInt("shop_type"));
    }

    private static String join(JSONArray a) throws JSONException {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < a.length(); i++) s.append(i > 0 ? " " : "").append(a.getString(i));
        return s.toString();
    }

    /** The page's call of a bridge method with one text argument, as a script statement. */
    private static String bridge(String method, String argument) {
        return "JsInteraction." + method + "(" + JSONObject.quote(argument) + ")";
    }

    private static String button(String text, String method, String argument) {
        return "<p><button onclick=\"" + esc(bridge(method, argument)) + "\">" + esc(text) + "</button></p>";
    }

    private static String html(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>"
                + body + (script.isEmpty() ? "" : "<script>" + script + "</script>") + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    private JSONObject translate(Req r) throws JSONException {
        JSONObject table = seed.getJSONObject("words").optJSONObject(r.str("from") + ">" + r.str("to"));
        String q = r.str("q").trim();
        if (q.isEmpty()) return new JSONObject().put("error_code", "54000").put("error_msg", "缺少必填参数");
        if (table == null) return new JSONObject().put("error_code", "58001").put("error_msg", "译文语言方向不支持");
        String dst = table.optString(q.toLowerCase(), null);
        if (dst == null) {
            StringBuilder b = new StringBuilder();
            for (String w : q.split("\\s+")) b.append(b.length() > 0 ? " " : "").append(table.optString(w.toLowerCase(), w));
            dst = b.toString();
        }
        return new JSONObject().put("from", r.str("from")).put("to", r.str("to"))
                .put("trans_result", new JSONArray().put(new JSONObject().put("src", q).put("dst", dst)));
    }

    // ---- favourites, messages, comments ----

    private List<Integer> marksOf(int uid) {
        List<Integer> list = new ArrayList<Integer>();
        for (String m : marks.keySet()) if (m.startsWith(uid + ":")) list.add(Integer.parseInt(m.substring(m.indexOf(':') + 1)));
        return list;
    }

    private List<JSONObject> messagesOf(int uid, String kind) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject m : messages) if (m.optInt("uid") == uid && m.optString("kind").equals(kind)) list.add(m);
        return list;
    }

    private JSONObject messageIndex(int uid) throws JSONException {
        JSONObject data = new JSONObject();
        for (String kind : new String[] {"sys", "private"}) {
            JSONArray list = new JSONArray();
            for (JSONObject m : messagesOf(uid, kind)) {
                list.put(new JSONObject().put("id", m.getInt("id")).put("status", m.optBoolean("read") ? "2" : "1").put("content", m.getString("content")));
            }
            data.put(kind + "_msg", list).put(kind + "_total_count", list.length());
        }
        return ok(data);
    }

    private JSONObject messagePage(int uid, String kind, int offset) throws JSONException {
        List<JSONObject> all = messagesOf(uid, kind);
        JSONArray msgs = new JSONArray();
        for (JSONObject m : page(all, offset, PAGE)) {
            msgs.put(new JSONObject().put("id", "" + m.getInt("id")).put("title", m.getString("title")).put("content", m.getString("content"))
                    .put("type", m.getString("type")).put("client_type", m.getString("client_type")).put("create_time", m.getString("create_time")));
        }
        return ok(new JSONObject().put("offset", offset).put("limit", PAGE).put("total_count", all.size()).put("msgs", msgs));
    }

    /** The comments on the user's own shop of one level (type): 0 good (4-5 stars), 1 normal (2-3), 2 bad (1). */
    private JSONObject commentList(int uid, int type, int offset) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject c : comments) {
            long stars = Math.round(c.optDouble("star_num", 0)); // the app sends the average of three ratings
            if (c.getInt("tuid") == uid && type == (stars >= 4 ? 0 : stars >= 2 ? 1 : 2)) list.add(c);
        }
        return ok(new JSONObject().put("list", new JSONArray(page(list, offset, PAGE))).put("total_count", list.size())
                .put("request_param", new JSONObject().put("limit", PAGE)));
    }

    private JSONObject submitComment(Req r) throws JSONException {
        JSONObject u = oldUser(r);
        JSONObject o = null;
        for (JSONObject each : orders.values()) {
            // the comment screen sends the order's id; its number is accepted too
            if (each.getString("id").equals(r.str("order_id")) || each.getString("order_num").equals(r.str("order_id"))) o = each;
        }
        if (o == null || o.getInt("buyer") != u.getInt("uid")) throw new Fail("0", "订单不存在");
        if (!"20".equals(o.getString("status")) || "0".equals(o.getString("is_comment"))) throw new Fail("0", "订单完成后才能评价");
        if (r.str("content").isEmpty()) throw new Fail("0", "请输入评价内容");
        JSONObject shopOwner = users.get(o.getInt("seller"));
        comments.add(new JSONObject().put("id", nextId++).put("uid", u.getInt("uid")).put("tuid", o.getInt("seller"))
                .put("user_logo", u.optString("logo")).put("create_time", now()).put("comment_content", r.str("content"))
                .put("tname", shopOwner.getString("nick_name")).put("order_num", o.getString("order_num")).put("reply", "")
                .put("star_num", r.str("star_num")).put("images", r.files.size()));
        o.put("is_comment", "0");
        return new JSONObject().put("status", "1").put("info", "评价成功");
    }

    // ---- coupons ----

    private JSONObject coupon(String num) throws JSONException {
        JSONArray all = seed.getJSONArray("coupons");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("coupon_num").equals(num)) return all.getJSONObject(i);
        return null;
    }

    private void giveCoupon(int uid, JSONObject c) throws JSONException {
        userCoupons.add(new JSONObject(c.toString()).put("id", "" + (nextId++)).put("uid", uid).put("status", 10).put("create_time", now()));
    }

    /** A coupon's status is 10 usable, 20 used or 30 expired; status 10 lists the usable ones, any other the rest. */
    private List<JSONObject> couponsOf(int uid, int status) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject c : userCoupons) {
            int st = c.getInt("status") == 10 && c.getString("end_time").compareTo(now()) < 0 ? 30 : c.getInt("status");
            if (c.getInt("uid") == uid && (st == 10) == (status == 10)) {
                list.add(new JSONObject(c.toString()).put("money", money(c.getDouble("money"))).put("status", st));
            }
        }
        return list;
    }

    // ---- orders, in the app's codes: 1 awaiting payment, 2 paid (awaiting the translator), 4 in
    // progress, 5 translation delivered, 20 done, 30 cancelled, 34 refund asked, 35 refunded ----

    private static final Map<String, String> STATUS_TITLES = new HashMap<String, String>();

    static {
        String[] titles = {"1", "待付款", "2", "已付款", "4", "进行中", "5", "待确认", "20", "已完成", "30", "已取消", "34", "退款中", "35", "已退款"};
        for (int i = 0; i < titles.length; i += 2) STATUS_TITLES.put(titles[i], titles[i + 1]);
    }

    private JSONObject buyProduct(JSONObject u, JSONObject p) throws JSONException {
        JSONObject data = new JSONObject().put("id", p.getInt("product_id")).put("shop_id", p.getInt("shop_id"))
                .put("source_language", language(p.getInt("source_language_id"))).put("to_language", language(p.getInt("to_language_id")))
                .put("type", p.getInt("product_type")).put("doc_format", p.getJSONArray("doc_format"))
                .put("service_promise", p.getJSONArray("service_promise")).put("address", seed.getJSONArray("addresses"));
        return ok(data).put("title", p.getString("subject"));
    }

    private JSONObject addOrder(JSONObject u, Req r) throws JSONException {
        JSONObject p = product(r.num("product_id"));
        boolean written = p.getInt("product_type") == 1;
        int qty = written ? r.num("total_font_count") : r.num("service_time");
        if (qty <= 0) throw new Fail(1, written ? "请填写字数" : "请填写服务时长");
        double total = p.getDouble("product_price") * qty;
        double favourable = 0;
        for (JSONObject c : userCoupons) {
            if (c.getInt("uid") == u.getInt("uid") && c.getString("coupon_num").equals(r.str("coupon_id")) && c.getInt("status") == 10) {
                favourable = Math.min(total, c.getDouble("money"));
                c.put("status", 20);
                break;
            }
        }
        JSONObject o = newOrder(new JSONObject().put("buyer", u.getInt("uid")).put("product_id", p.getInt("product_id"))
                .put("qty", qty).put("favourable_money", favourable).put("desc", r.str("desc"))
                .put("estimate_start", r.str("estimate_start")).put("estimate_end", r.str("estimate_end"))
                .put("file_path", r.str("file_or_str")).put("file_title", r.str("file_name"))
                .put("service_address", r.str("service_address")).put("doc_format", r.str("doc_format")));
        return ok(new JSONObject().put("order_num", o.getString("order_num")));
    }

    /** Completes an order from its buyer, product, quantity and the optional fields given. */
    private JSONObject newOrder(JSONObject given) throws JSONException {
        JSONObject p = product(given.getInt("product_id"));
        double total = p.getDouble("product_price") * given.getInt("qty");
        double favourable = given.optDouble("favourable_money", 0);
        String num = given.optString("order_num", "NB" + System.currentTimeMillis() + (nextId++));
        JSONObject o = new JSONObject().put("id", "" + (nextId++)).put("order_num", num).put("buyer", given.getInt("buyer"))
                .put("seller", shop(p.getInt("shop_id")).getInt("uid")).put("product_id", p.getInt("product_id"))
                .put("status", given.optString("status", "1")).put("desc", given.optString("desc")).put("create_time", now())
                .put("estimate_start", seconds(given.optString("estimate_start"))).put("estimate_end", seconds(given.optString("estimate_end")))
                .put("product_type", "" + p.getInt("product_type")).put("qty", "" + given.getInt("qty"))
                .put("file_path", given.optString("file_path")).put("file_title", given.optString("file_title"))
                .put("order_file", "").put("order_file_title", "").put("is_comment", "1") // the buyer's action flag: "0" once commented
                .put("service_address", given.optString("service_address")).put("doc_format", given.optString("doc_format"))
                .put("total_price", total).put("favourable_money", favourable).put("pay_price", total - favourable);
        orders.put(num, o);
        return o;
    }

    /** Estimate times arrive as Unix seconds or as "yyyy-MM-dd HH:mm"; they are answered in seconds. */
    private static String seconds(String value) {
        if (value.matches("\\d+")) return value.length() > 10 ? value.substring(0, value.length() - 3) : value;
        for (String f : new String[] {"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return "" + new SimpleDateFormat(f).parse(value).getTime() / 1000;
            } catch (java.text.ParseException e) {
                // try the next form
            }
        }
        return "" + System.currentTimeMillis() / 1000;
    }

    private JSONObject order(String num) {
        JSONObject o = orders.get(num);
        if (o == null) throw new Fail(1, "订单不存在");
        return o;
    }

    private JSONObject buyerOrder(Req r) throws JSONException {
        JSONObject o = order(r.str("order_num"));
        if (o.getInt("buyer") != user(r).getInt("uid")) throw new Fail(1, "订单不存在");
        return o;
    }

    private JSONObject sellerOrder(Req r) throws JSONException {
        JSONObject o = order(r.str("order_num"));
        if (o.getInt("seller") != user(r).getInt("uid")) throw new Fail(1, "订单不存在");
        return o;
    }

    private static JSONObject move(JSONObject o, String to, String... from) throws JSONException {
        if (!Arrays.asList(from).contains(o.getString("status"))) throw new Fail(1, "订单当前状态为" + STATUS_TITLES.get(o.getString("status")) + "，不能进行此操作");
        o.put("status", to);
        return ok(null);
    }

    private JSONObject paid(JSONObject o, String payType, String payText) throws JSONException {
        move(o, "2", "1");
        o.put("pay_type", payType).put("pay_type_text", payText).put("pay_time", now());
        return ok(null);
    }

    /** One order as the lists read it (both the buyer's and the translator's parsers). */
    private JSONObject orderItem(JSONObject o) throws JSONException {
        JSONObject p = product(o.getInt("product_id"));
        JSONObject other = users.get(o.getInt("seller"));
        JSONObject shop = shopOf(other.getInt("uid"));
        JSONObject productInfo = new JSONObject().put("id", "" + p.getInt("product_id"))
                .put("product_ability_id_text", p.getString("product_category")).put("product_industry_id_text", p.getString("product_field"))
                .put("product_level_id_text", "专业级").put("to_language", language(p.getInt("to_language_id")))
                .put("language", language(p.getInt("source_language_id"))).put("type", "" + p.getInt("product_type"))
                .put("type_name", p.getInt("product_type") == 1 ? "笔译" : "口译").put("price", money(p.getDouble("product_price")))
                .put("title", p.getString("subject")).put("logo_s", p.getString("product_logo")).put("qty", o.getString("qty"))
                .put("service_commitment_name_arr", p.getJSONArray("service_promise"));
        JSONObject userInfo = new JSONObject().put("uid", "" + other.getInt("uid")).put("real_name", shop != null ? shop.getString("subject") : other.getString("nick_name"))
                .put("type", other.getInt("type")).put("logo", other.optString("logo")).put("phone", other.getString("phone"))
                .put("translate_year", shop != null ? shop.optString("shop_translate_year") : "");
        JSONObject item = new JSONObject();
        for (String k : new String[] {"id", "order_num", "desc", "status", "create_time", "estimate_start", "estimate_end", "file_path",
                "file_title", "order_file", "order_file_title", "product_type", "is_comment"}) {
            item.put(k, o.get(k));
        }
        return item.put("description", o.getString("desc")).put("status_title", STATUS_TITLES.get(o.getString("status")))
                .put("font_count", o.getString("qty")).put("service_time_count", o.getString("qty"))
                .put("ext_data", new JSONObject().put("doc_translate_format", o.getString("doc_format"))
                        .put("service_address", o.getString("service_address")).put("shop_order_user_info", userInfo)
                        .put("product_info", productInfo))
                .put("order_main_info", prices(o));
    }

    private static JSONObject prices(JSONObject o) throws JSONException {
        return new JSONObject().put("total_price", money(o.getDouble("total_price"))).put("favourable_money", money(o.getDouble("favourable_money")));
    }

    /** tab "0" lists all orders, "50" those in progress (4, 5), "51" refunds (34, 35), others that status. */
    /** One page (numbered from 0) of the user's orders under a tab, the newest first. */
    private JSONObject orderList(int uid, boolean asSeller, String tab, int pageIndex) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject o : orders.values()) {
            if (o.getInt(asSeller ? "seller" : "buyer") != uid) continue;
            String st = o.getString("status");
            if (!tab.isEmpty() && !"0".equals(tab) && !tab.equals(st) && !("50".equals(tab) && st.matches("4|5")) && !("51".equals(tab) && st.matches("34|35"))) continue;
            list.add(0, orderItem(o));
        }
        return ok(new JSONObject().put("order_list", new JSONObject().put("data", new JSONArray(page(list, pageIndex * PAGE, PAGE)))));
    }

    private JSONObject orderDetail(JSONObject o) throws JSONException {
        JSONObject payInfo = new JSONObject().put("pay_type", o.optString("pay_type")).put("pay_type_text", o.optString("pay_type_text"))
                .put("create_time", o.optString("pay_time"));
        JSONObject ext = orderItem(o); // its estimate times as text: the detail screen cuts off the seconds
        ext.put("estimate_start", date(o.getString("estimate_start"))).put("estimate_end", date(o.getString("estimate_end")));
        return ok(new JSONObject().put("order_info", new JSONObject().put("order", prices(o)).put("ext", ext))
                .put("order_pay_info", payInfo));
    }

    // ---- money ----

    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    private void debit(JSONObject u, double amount, String what, String orderNum) throws JSONException {
        if (u.getDouble("balance") < amount) throw new Fail(1, "余额不足");
        u.put("balance", u.getDouble("balance") - amount);
        detail(u.getInt("uid"), -amount, what, orderNum);
    }

    private void credit(int uid, double amount, String what, String orderNum) throws JSONException {
        JSONObject u = users.get(uid);
        u.put("balance", u.getDouble("balance") + amount);
        detail(uid, amount, what, orderNum);
    }

    private void detail(int uid, double amount, String what, String orderNum) throws JSONException {
        details.add(new JSONObject().put("id", "" + (nextId++)).put("create_time", now()).put("pid_order_num", orderNum)
                .put("description", what).put("from_member_id", "" + uid).put("frozen", "0").put("frozen_text", "")
                .put("is_buy", amount < 0 ? "1" : "0").put("amount", money(amount)).put("order_num", orderNum)
                .put("pay_type", "1").put("type_name", what).put("status", "1").put("status_name", "成功")
                .put("type", amount < 0 ? "2" : "1").put("trade_type_name", what).put("member_id", "" + uid));
    }

    // ---- files ----

    private String store(Req r, String field) {
        byte[] data = r.files.get(field);
        if (data == null) throw new Fail(1, "请选择文件");
        String name = r.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + (nextId++) + "_" + name;
        files.put(path, data);
        return path;
    }

    /** A 1x1 PNG answered for the seeded image paths (img/...). */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    // ---- helpers ----

    /** Cut at the five points into pieces 0..5, sent in the order 0 3 2 4 1 5 (the client puts them back). */
    private static String scramble(String key, int... at) {
        if (key.length() < at[4]) return key;
        String[] p = {key.substring(0, at[0]), key.substring(at[0], at[1]), key.substring(at[1], at[2]), key.substring(at[2], at[3]),
                key.substring(at[3], at[4]), key.substring(at[4])};
        return p[0] + p[3] + p[2] + p[4] + p[1] + p[5];
    }

    private static String base64(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String date(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds) * 1000));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x));
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
