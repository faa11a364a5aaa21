package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the shop's backend (the mall API behind app.api.ShopApi and GoodsApi), which cannot be had here.
 * An HTTP server on 127.0.0.1 that keeps users and tokens in memory, seeded from shop.json beside it, and answers
 * each endpoint in the JSON shape of the app's response beans ({"sts", "msg", "data"}), computed from the request
 * and its state. GET requests must carry the app's d_* parameters, ts and a valid sign.
 */
public class ShopBackend {
    public static final int PORT = 18080;
    public static final int STS_OK = 0;
    public static final int STS_AUTH_FAILED = 40001;
    public static final int STS_BAD_REQUEST = 40003;
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /** A user of the shop: a guest (by device id) or a member (by phone). */
    public static class User {
        public final String id = UUID.randomUUID().toString();
        public final String openId = "oid_" + id.substring(0, 8);
        public String deviceId;
        public String phone;
        public String nick;
        public boolean guest = true;
        /** the cart: SKU id → its line {"goods_sku_id", "number", "is_check"} */
        public final Map<Long, JsonObject> cart = Collections.synchronizedMap(new LinkedHashMap<>());
        /** SKU ids of the favourite goods */
        public final List<Long> favourites = Collections.synchronizedList(new ArrayList<>());
        /** delivery addresses, in the AddressItem shape */
        public final List<JsonObject> addresses = Collections.synchronizedList(new ArrayList<>());
        /** claimed coupons, in the UserCouponData shape */
        public final List<JsonObject> coupons = Collections.synchronizedList(new ArrayList<>());
        /** orders made at the cashier, in the OrderData shape */
        public final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());
    }

    /** One request as the server saw it. */
    public static class Call {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject body = new JsonObject();
        public User user;

        public String token() {
            String auth = headers.get("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        public String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** An answer other than success. */
    public static class Failure extends Exception {
        final int sts;

        public Failure(int sts, String msg) {
            super(msg);
            this.sts = sts;
        }
    }

    interface Endpoint {
        Object handle(Call call) throws Failure;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** endpoints that answer without a signed-in user (a guest counts as signed in) */
    private final List<String> open = new ArrayList<>();
    public final JsonObject data;
    public final Map<String, User> users = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    /** the last SMS code sent to each phone */
    public final Map<String, String> smsCodes = Collections.synchronizedMap(new HashMap<>());
    private final AtomicLong nextUserCouponId = new AtomicLong();

    public ShopBackend() throws IOException {
        try (InputStream in = ShopBackend.class.getResourceAsStream("shop.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::serve);
        account();
        settings();
        home();
        category();
    }

    public static ShopBackend start() throws IOException {
        ShopBackend backend = new ShopBackend();
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public Call lastCall(String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).path.equals(path)) {
                    return calls.get(i);
                }
            }
        }
        return null;
    }

    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    private void on(String path, boolean needsUser, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        if (!needsUser) {
            open.add(path);
        }
    }

    // ---------- endpoints ----------

    private void account() {
        on("/user/signin", false, call -> {
            String type = call.string("type");
            if ("guest".equals(type)) {
                String deviceId = call.string("device_id");
                if (deviceId == null || deviceId.isEmpty()) {
                    throw new Failure(STS_BAD_REQUEST, "缺少设备标识");
                }
                User user = findUser(u -> u.guest && deviceId.equals(u.deviceId));
                if (user == null) {
                    user = new User();
                    user.deviceId = deviceId;
                    users.put(user.id, user);
                }
                return tokenData(issueToken(user));
            }
            if ("sms".equals(type)) {
                String phone = call.string("phone");
                checkSmsCode(phone, call.string("code"));
                User user = findUser(u -> !u.guest && phone.equals(u.phone));
                if (user == null) {
                    user = new User();
                    user.phone = phone;
                    user.guest = false;
                    users.put(user.id, user);
                }
                return tokenData(issueToken(user));
            }
            throw new Failure(STS_BAD_REQUEST, "不支持的登录方式");
        });
        on("/user/code", false, call -> {
            String phone = call.string("phone");
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                throw new Failure(STS_BAD_REQUEST, "手机号码格式不正确");
            }
            smsCodes.put(phone, String.format("%06d", (int) (Math.random() * 1000000)));
            return null;
        });
        on("/user/signout", true, call -> {
            tokens.remove(call.token());
            return null;
        });
        on("/user/bind", true, call -> {
            String phone = call.string("phone");
            checkSmsCode(phone, call.string("code"));
            User owner = findUser(u -> !u.guest && phone.equals(u.phone));
            if (owner != null && owner != call.user) {
                throw new Failure(STS_BAD_REQUEST, "该手机号已绑定其他账号");
            }
            call.user.phone = phone;
            return null;
        });
        on("/user/close", true, call -> {
            users.remove(call.user.id);
            tokens.values().removeIf(call.user.id::equals);
            return null;
        });
        on("/user/token", true, call -> {
            tokens.remove(call.token());
            return tokenData(issueToken(call.user));
        });
        on("/user/info", true, call -> {
            JsonObject info = new JsonObject();
            info.addProperty("openid", call.user.openId);
            info.addProperty("mobile", call.user.phone);
            info.addProperty("nick", call.user.nick);
            info.addProperty("sex", 1);
            info.addProperty("integral", "0");
            return info;
        });
    }

    private void settings() {
        on("/config", false, call -> data.get("config"));
        on("/about/privacy", false, call -> page("privacy"));
        on("/about/service", false, call -> page("service"));
    }

    // ---------- home tab, links and welfare coupons ----------

    private void home() {
        on("/index", false, call -> {
            JsonObject home = data.getAsJsonObject("home");
            JsonObject index = new JsonObject();
            JsonObject ads = new JsonObject();
            ads.addProperty("ad_position_ad", 1);
            ads.add("content", home.get("banners"));
            index.add("ad_list", ads);
            JsonArray coupons = new JsonArray();
            for (JsonElement coupon : data.getAsJsonArray("welfare_coupons")) {
                coupons.add(offeredCoupon(coupon.getAsJsonObject()));
            }
            index.add("qp_list", coupons);
            index.add("qn_list", home.get("shortcuts"));
            JsonArray entries = new JsonArray();
            String now = now();
            for (JsonElement element : home.getAsJsonArray("activity_entries")) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                if (entry.get("start_time").getAsString().compareTo(now) <= 0
                        && entry.get("end_time").getAsString().compareTo(now) >= 0) {
                    entry.remove("redirect");
                    entry.addProperty("link_type", 4);
                    entries.add(entry);
                }
            }
            index.add("an_list", entries);
            // daily deals: the goods with the deepest discount off the market price
            List<JsonObject> deals = goodsList(spu -> true);
            deals.removeIf(g -> g.get("retail_price").getAsDouble() >= g.get("market_price").getAsDouble());
            deals.sort(Comparator.comparingDouble(g -> g.get("retail_price").getAsDouble() / g.get("market_price").getAsDouble()));
            index.add("ds_list", gson.toJsonTree(page(deals, 3, 1)));
            // rank entries: one per top-level category
            JsonArray ranks = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                JsonObject rank = new JsonObject();
                rank.add("rank_quality_id", category.get("category_id"));
                rank.addProperty("label", category.get("name").getAsString() + "热销榜");
                rank.add("icon", category.get("banner_url"));
                ranks.add(rank);
            }
            index.add("rs_list", ranks);
            return index;
        });
        on("/goods/guess", false, call -> {
            List<JsonObject> goods = goodsList(spu -> true);
            goods.sort(bestSellersFirst());
            return page(goods, intQuery(call, "limit", 8), intQuery(call, "page", 1));
        });
        on("/coupon/draw", true, call -> {
            String couponId = call.string("coupon_id");
            JsonObject coupon = null;
            for (JsonElement element : data.getAsJsonArray("welfare_coupons")) {
                if (element.getAsJsonObject().get("coupon_id").getAsString().equals(couponId)) {
                    coupon = element.getAsJsonObject();
                }
            }
            if (coupon == null) {
                throw new Failure(STS_BAD_REQUEST, "优惠券不存在");
            }
            synchronized (call.user.coupons) {
                for (JsonObject owned : call.user.coupons) {
                    if (couponId.equals(owned.get("coupon_id").getAsString())) {
                        throw new Failure(STS_BAD_REQUEST, "您已领取过该优惠券");
                    }
                }
                claimCoupon(call.user, coupon);
            }
            return null;
        });
        on("/about/cschat", false, call -> page("cschat"));
        on("/activity_entry/redirect", false, call -> {
            int aid = intQuery(call, "aid", 0);
            for (JsonElement element : data.getAsJsonObject("home").getAsJsonArray("activity_entries")) {
                JsonObject entry = element.getAsJsonObject();
                if (entry.get("activity_entry_id").getAsInt() == aid) {
                    String now = now();
                    if (entry.get("start_time").getAsString().compareTo(now) > 0
                            || entry.get("end_time").getAsString().compareTo(now) < 0) {
                        throw new Failure(STS_BAD_REQUEST, "活动未开始或已结束");
                    }
                    return entry.get("redirect");
                }
            }
            throw new Failure(STS_BAD_REQUEST, "活动不存在");
        });
    }

    /** goods (the app's Goods shape) by their SPU's sales, most sold first */
    Comparator<JsonObject> bestSellersFirst() {
        return Comparator.comparingLong(g -> -spuOf(g.get("goods_sku_id").getAsLong()).get("sales_volume").getAsLong());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** a welfare coupon as offered today (CouponData shape): usable from today for its valid_days */
    JsonObject offeredCoupon(JsonObject coupon) {
        JsonObject offered = coupon.deepCopy();
        offered.remove("valid_days");
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        offered.addProperty("use_start_time", format.format(day.getTime()));
        day.add(Calendar.DAY_OF_MONTH, coupon.get("valid_days").getAsInt());
        offered.addProperty("use_end_time", format.format(day.getTime()));
        return offered;
    }

    /** gives a user a coupon of shop.json (CouponData shape), kept in the UserCouponData shape */
    public JsonObject claimCoupon(User user, JsonObject coupon) {
        JsonObject owned = offeredCoupon(coupon);
        owned.addProperty("user_coupon_id", String.valueOf(nextUserCouponId.incrementAndGet()));
        owned.addProperty("is_used", 0);
        owned.addProperty("is_expired", 0);
        user.coupons.add(owned);
        return owned;
    }

    // ---------- category tab and search ----------

    private void category() {
        on("/category/list", false, call -> {
            int id = intQuery(call, "id", 0);
            if (id == 0) {
                return data.get("categories");
            }
            JsonObject category = category(id);
            return category == null || !category.has("child") ? new JsonArray() : category.get("child");
        });
        on("/ad/req", false, call -> {
            int cid = intQuery(call, "cid", 0);
            JsonArray content = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                int id = category.get("category_id").getAsInt();
                List<JsonObject> goods = goodsList(spu -> inCategory(spu, id));
                if ((cid == 0 || cid == id) && !goods.isEmpty()) {
                    // a category's banner leads to its best-selling goods
                    goods.sort(bestSellersFirst());
                    JsonObject banner = new JsonObject();
                    banner.add("media_content", category.get("banner_url"));
                    banner.addProperty("link", goods.get(0).get("goods_sku_id").getAsString());
                    content.add(banner);
                }
            }
            JsonObject ads = new JsonObject();
            ads.addProperty("ad_position_ad", intQuery(call, "pid", 0));
            ads.add("content", content);
            return ads;
        });
        on("/goods/search", false, call -> {
            String word = call.query.getOrDefault("word", "").trim();
            List<JsonObject> goods = goodsList(spu -> {
                for (JsonObject sku : skus(spu)) {
                    if (!word.isEmpty() && sku.get("goods_name").getAsString().contains(word)) {
                        return true;
                    }
                }
                return false;
            });
            return page(goods, intQuery(call, "limit", 20), intQuery(call, "page", 1));
        });
        on("/goods/list", false, call -> {
            int catId = intQuery(call, "catid", 0);
            if (category(catId) == null) {
                throw new Failure(STS_BAD_REQUEST, "分类不存在");
            }
            List<JsonObject> goods = goodsList(spu -> inCategory(spu, catId));
            return page(goods, intQuery(call, "limit", 20), intQuery(call, "page", 1));
        });
    }

    /** a category of any level by id, or null */
    public JsonObject category(int id) {
        return category(data.getAsJsonArray("categories"), id);
    }

    private static JsonObject category(JsonArray categories, int id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            JsonObject found = category.get("category_id").getAsInt() == id ? category
                    : category.has("child") ? category(category.getAsJsonArray("child"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** whether an SPU is in a category or below it */
    boolean inCategory(JsonObject spu, int categoryId) {
        for (JsonObject category = category(spu.get("category_id").getAsInt()); category != null;
             category = category.has("parent_id") ? category(category.get("parent_id").getAsInt()) : null) {
            if (category.get("category_id").getAsInt() == categoryId) {
                return true;
            }
        }
        return false;
    }

    private void checkSmsCode(String phone, String code) throws Failure {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            throw new Failure(STS_BAD_REQUEST, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private JsonObject tokenData(String token) {
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return result;
    }

    private JsonObject page(String name) {
        JsonObject result = new JsonObject();
        result.add("url", data.getAsJsonObject("pages").get(name));
        return result;
    }

    // ---------- catalogue: shop.json "goods" holds the SPUs, each with its SKUs ----------

    public List<JsonObject> spus() {
        List<JsonObject> spus = new ArrayList<>();
        for (JsonElement spu : data.getAsJsonArray("goods")) {
            spus.add(spu.getAsJsonObject());
        }
        return spus;
    }

    public List<JsonObject> skus(JsonObject spu) {
        List<JsonObject> skus = new ArrayList<>();
        for (JsonElement sku : spu.getAsJsonArray("skus")) {
            skus.add(sku.getAsJsonObject());
        }
        return skus;
    }

    /** the SPU that holds a SKU, or null */
    public JsonObject spuOf(long skuId) {
        for (JsonObject spu : spus()) {
            for (JsonObject sku : skus(spu)) {
                if (sku.get("goods_sku_id").getAsLong() == skuId) {
                    return spu;
                }
            }
        }
        return null;
    }

    public JsonObject sku(long skuId) throws Failure {
        JsonObject spu = spuOf(skuId);
        if (spu == null) {
            throw new Failure(STS_BAD_REQUEST, "商品不存在");
        }
        for (JsonObject sku : skus(spu)) {
            if (sku.get("goods_sku_id").getAsLong() == skuId) {
                return sku;
            }
        }
        throw new IllegalStateException();
    }

    /** a SKU in the app's Goods shape: the SKU's own fields and its SPU's category */
    public JsonObject goods(JsonObject sku) {
        JsonObject goods = sku.deepCopy();
        goods.remove("spec");
        goods.add("category_id", spuOf(sku.get("goods_sku_id").getAsLong()).get("category_id"));
        return goods;
    }

    /** one entry per goods (its first SKU) for the SPUs that pass the filter, in catalogue order */
    public List<JsonObject> goodsList(SpuFilter filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject spu : spus()) {
            if (filter.test(spu)) {
                list.add(goods(skus(spu).get(0)));
            }
        }
        return list;
    }

    interface SpuFilter {
        boolean test(JsonObject spu);
    }

    /** page (from 1) of a list, limit entries per page */
    static <T> List<T> page(List<T> list, int limit, int page) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * limit));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    static int intQuery(Call call, String name, int defaultValue) {
        String value = call.query.get(name);
        return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }

    interface UserFilter {
        boolean test(User user);
    }

    public User findUser(UserFilter filter) {
        synchronized (users) {
            for (User user : users.values()) {
                if (filter.test(user)) {
                    return user;
                }
            }
        }
        return null;
    }

    // ---------- HTTP ----------

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                call.query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name, values.get(0)));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            call.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        calls.add(call);

        JsonObject answer = new JsonObject();
        int status = 200;
        Endpoint endpoint = endpoints.get(call.path);
        if (endpoint == null) {
            status = 404;
            answer.addProperty("sts", 404);
            answer.addProperty("msg", "not found: " + call.path);
        } else {
            try {
                checkSign(call);
                String userId = call.token() == null ? null : tokens.get(call.token());
                call.user = userId == null ? null : users.get(userId);
                if (call.user == null && !open.contains(call.path)) {
                    throw new Failure(STS_AUTH_FAILED, "登录已失效，请重新登录");
                }
                Object result = endpoint.handle(call);
                answer.addProperty("sts", STS_OK);
                answer.addProperty("msg", "ok");
                if (result != null) {
                    answer.add("data", gson.toJsonTree(result));
                }
            } catch (Failure failure) {
                answer.addProperty("sts", failure.sts);
                answer.addProperty("msg", failure.getMessage());
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * GET: sign = MD5(the values of every other parameter, in parameter-name order, then the secret)
     */
    private void checkSign(Call call) throws Failure {
        if (!"GET".equals(call.method)) {
            return;
        }
        TreeMap<String, String> sorted = new TreeMap<>(call.query);
        String sign = sorted.remove("sign");
        if (sign == null || !sorted.containsKey("ts") || !sorted.containsKey("d_uuid")) {
            throw new Failure(STS_BAD_REQUEST, "缺少签名");
        }
        StringBuilder plain = new StringBuilder();
        for (String value : sorted.values()) {
            plain.append(value);
        }
        if (!sign.equals(md5(plain.append(SIGN_SECRET).toString()))) {
            throw new Failure(STS_BAD_REQUEST, "签名错误");
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
