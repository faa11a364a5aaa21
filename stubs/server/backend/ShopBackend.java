/*
 * Serves the shop's API from memory: the constructor reads shop.json, gathers the picture names it
 * mentions and registers every endpoint through on(), and start() then opens the socket. Each
 * request passes through serve, which records it as a Call, answers picture paths directly, and
 * otherwise checks the GET signature, maps the bearer token to a User, runs the endpoint and wraps
 * its result or Failure in the sts/msg/data envelope. Shopping state lives on each User and moves
 * in a fixed order: cart, cashier/checkout, cashier/update, cashier/pay, cashier/payok, then the
 * public ship method, order/signfor and the after-sale flow driven by review.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's backend (the mall API behind app.api.ShopApi and GoodsApi), which cannot be had here.
 * An HTTP server on 127.0.0.1 that keeps users and tokens in memory, seeded from shop.json beside it, and answers
 * each endpoint in the JSON shape of the app's response beans ({"sts", "msg", "data"}), computed from the request
 * and its state. GET requests must carry the app's d_* parameters, ts and a valid sign. The pictures that shop.json
 * names (/img/...) are served as PNGs of one solid colour each.
 */
public class ShopBackend {
    public static final int PORT = 18080;
    /**
     * The sts codes are carried in the JSON envelope, not in the HTTP status. A Failure still goes
     * out as HTTP 200; only an unknown path gets HTTP 404.
     */
    public static final int STS_OK = 0;
    public static final int STS_AUTH_FAILED = 40001;
    public static final int STS_BAD_REQUEST = 40003;
    /** goods/choice: the goods is gone (the app says "当前商品已失效~") */
    public static final int STS_GOODS_GONE = 200;
    /** collect/state "type" (0 removes): add, toggle, query */
    static final int COLLECT_ADD = 1, COLLECT_TOGGLE = 2, COLLECT_QUERY = 3;
    /**
     * Appended after the sorted query values when a GET sign is checked, and after the order
     * number and nonce in the wxpay sign, so both sides must use the same text.
     */
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /** A user of the shop: a guest (by device id) or a member (by phone). */
    public static class User {
        /**
         * The random id is the key of users and the value stored in tokens, so every token maps
         * back to one User through it.
         */
        public final String id = UUID.randomUUID().toString();
        /**
         * Derived from the first eight characters of id, so it is fixed for the life of the User.
         */
        public final String openId = "oid_" + id.substring(0, 8);
        /**
         * Set only for guests. A guest sign-in with the same device id finds this User again
         * instead of creating a new one.
         */
        public String deviceId;
        /**
         * Set at SMS sign-in for members, or by /user/bind for any signed-in user, guests
         * included.
         */
        public String phone;
        public String nick;
        /** 0 female, 1 male */
        public int sex = 1;
        /** yyyy-MM-dd, or empty */
        public String birthday = "";
        /**
         * Sign-in looks up guests only by deviceId and members only by phone. A guest that later
         * binds a phone therefore stays reachable only through its device id.
         */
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
        /** points, user/info's integral */
        public int integral;
        /** ids of the missions whose reward was claimed */
        public final List<Integer> drawnMissions = Collections.synchronizedList(new ArrayList<>());
        /** the checkout the cashier works on (cashier/update and cashier/pay don't repeat its goods), or null */
        public Checkout checkout;
        /** the express records of the user's shipped orders, in the ExpressData shape */
        public final List<JsonObject> expresses = Collections.synchronizedList(new ArrayList<>());
        /** after-sale tickets, in the CustomerServiceTicketDetail shape */
        public final List<JsonObject> tickets = Collections.synchronizedList(new ArrayList<>());
    }

    /** What is being checked out: cashier/checkout starts it, cashier/update changes it, cashier/pay orders it. */
    public static class Checkout {
        /** the lines {"goods_sku_id", "number", "is_check"} as they were checked out */
        public final List<JsonObject> lines;
        /** from the ticked cart lines (they leave the cart once ordered), or one SKU bought now */
        public final boolean fromCart;
        /** the delivery address chosen at the cashier, 0 for the default one */
        public int addressId;
        /** the user's coupon chosen at the cashier, or null */
        public String userCouponId;
        /** the order made of it by cashier/pay, or null */
        public String orderSn;

        /**
         * For a cart checkout, lines holds deep copies of the ticked cart lines, so later cart
         * edits don't change what is being checked out. For a buy-now checkout it holds one fresh
         * line.
         */
        public Checkout(List<JsonObject> lines, boolean fromCart) {
            this.lines = lines;
            this.fromCart = fromCart;
        }
    }

    /** One request as the server saw it. */
    public static class Call {
        /**
         * Taken from the HTTP request line. /address/default uses it to tell a GET read from a
         * setting request.
         */
        public String method;
        /**
         * The path without the query string. Endpoints are looked up by this exact text, and
         * lastCall compares against it.
         */
        public String path;
        /**
         * Names and values are already URL-decoded. If a name repeats, the last value wins.
         */
        public final Map<String, String> query = new LinkedHashMap<>();
        /**
         * Only the first value of each header is kept. Looking up "Authorization" relies on
         * com.sun Headers storing names with the first letter upper-case and the rest lower-case.
         */
        public final Map<String, String> headers = new HashMap<>();
        /**
         * Stays an empty object when the request has no body, so string() and intBody() see absent
         * fields rather than a null body.
         */
        public JsonObject body = new JsonObject();
        /**
         * Filled by serve from the token before the endpoint runs. It is null only on open
         * endpoints called without a valid token.
         */
        public User user;
        /** the answer has been sent */
        public volatile boolean answered;

        /**
         * "Bearer abc" gives "abc". A missing header or any other scheme gives null, and serve
         * then treats the request as signed out.
         */
        public String token() {
            String auth = headers.get("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        /**
         * An absent field or a JSON null gives null. A number is returned as its text, so {"id":
         * 5} gives "5".
         */
        public String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** An answer other than success. */
    public static class Failure extends Exception {
        /**
         * Copied into the envelope's sts by serve, with the exception message as msg.
         */
        final int sts;

        /**
         * sts should be one of the STS_* codes, so the app reads the failure as an answer rather
         * than as a transport error.
         */
        public Failure(int sts, String msg) {
            super(msg);
            this.sts = sts;
        }
    }

    /**
     * The returned object becomes the envelope's data via Gson. Returning null leaves data out of
     * the answer.
     */
    interface Endpoint {
        Object handle(Call call) throws Failure;
    }

    /**
     * Turns endpoint results and Java lists of JsonObject into JSON trees, for example page()
     * results into a JsonArray.
     */
    private final Gson gson = new Gson();
    /**
     * Created and bound in the constructor; it accepts connections only after start().
     */
    private final HttpServer server;
    /**
     * Keyed by the exact path; there is no prefix or pattern matching. Registering a path a second
     * time would replace the first endpoint.
     */
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** endpoints that answer without a signed-in user (a guest counts as signed in) */
    private final List<String> open = new ArrayList<>();
    /**
     * Parsed once and shared by every request. Endpoints such as /config and /region/all hand its
     * subtrees out directly, while edits elsewhere go to deep copies.
     */
    public final JsonObject data;
    /**
     * Insertion-ordered, so findUser returns the earliest-created User that matches.
     */
    public final Map<String, User> users = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Maps a token to a user id. One user may hold several tokens at once, because each sign-in
     * adds one and signout removes only the caller's.
     */
    public final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    /**
     * Every request is appended here before it is answered, including pictures and unknown paths.
     * This lets code driving the server look at what the app sent.
     */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    /** the last SMS code sent to each phone */
    public final Map<String, String> smsCodes = Collections.synchronizedMap(new HashMap<>());
    /**
     * Shared by all users. The first claimed coupon gets user_coupon_id "1", the next "2", and so
     * on.
     */
    private final AtomicLong nextUserCouponId = new AtomicLong();
    /** the pictures that shop.json names (/img/NAME), in the order it names them */
    private final List<String> pictures = new ArrayList<>();

    /**
     * The steps run in a set order: the data must be parsed before the pictures are scanned, and
     * the server must exist before the endpoints are registered. Requests are only served once
     * start() calls server.start().
     */
    public ShopBackend() throws IOException {
        // shop.json is loaded as a class resource from the same package as this class.
        try (InputStream in = ShopBackend.class.getResourceAsStream("shop.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Scans the whole JSON text, so any string containing "/img/NAME" is found. The name runs
        // up to the next quote or comma, so ".../img/banner1.png" yields "banner1.png".
        Matcher picture = Pattern.compile("/img/([^\",]+)").matcher(data.toString());
        while (picture.find()) {
            // Duplicates are dropped while first-seen order is kept. A picture's index, and with
            // it its colour, depends only on where shop.json first names it.
            if (!pictures.contains(picture.group(1))) {
                pictures.add(picture.group(1));
            }
        }
        // A backlog of 0 asks HttpServer for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        // One context handles every path. The /apk/ context registered in profile() is more
        // specific, so HttpServer hands its paths to that handler instead.
        server.createContext("/", this::serve);
        // Each group registers its paths through on(). These must all run before start(), since
        // the endpoints map is not locked.
        account();
        settings();
        home();
        category();
        goods();
        favourites();
        promotions();
        address();
        profile();
        mine();
        coupons();
        cart();
        cashier();
        orders();
        afterSales();
    }

    /**
     * Returns only after the server is accepting requests, so the app can be pointed at PORT right
     * away.
     */
    public static ShopBackend start() throws IOException {
        ShopBackend backend = new ShopBackend();
        backend.server.start();
        return backend;
    }

    /**
     * A delay of 0 closes the listener without waiting for exchanges still in progress.
     */
    public void stop() {
        server.stop(0);
    }

    /**
     * Scans from the end to return the most recent call to the path; the query is not part of the
     * match. Returns null if none was made. The list is locked because iterating a
     * synchronizedList needs its own monitor.
     */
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

    /**
     * True when no calls were made. A call counts as answered only after send has written its
     * whole body, so this shows whether every request has finished.
     */
    public boolean allAnswered() {
        synchronized (calls) {
            for (Call call : calls) {
                if (!call.answered) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The token is 32 hex characters (a UUID without dashes). Earlier tokens of the same user stay
     * valid.
     */
    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /**
     * needsUser false puts the path in open, so serve lets it run without a token. The GET
     * signature check still applies to open paths.
     */
    private void on(String path, boolean needsUser, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        if (!needsUser) {
            open.add(path);
        }
    }

    // ---------- endpoints ----------

    private void account() {
        // "guest" keys the account by device id and "sms" keys it by phone. Either way the
        // matching User is reused or created, and a new token is returned.
        on("/user/signin", false, call -> {
            String type = call.string("type");
            if ("guest".equals(type)) {
                String deviceId = call.string("device_id");
                if (deviceId == null || deviceId.isEmpty()) {
                    throw new Failure(STS_BAD_REQUEST, "缺少设备标识");
                }
                // The lambda can use deviceId because it is effectively final.
                User user = findUser(u -> u.guest && deviceId.equals(u.deviceId));
                if (user == null) {
                    user = new User();
                    user.deviceId = deviceId;
                    users.put(user.id, user);
                }
                // An unknown device makes a new guest user. The same device id signing in again
                // gets the same User and its cart, with a fresh token.
                return tokenData(issueToken(user));
            }
            if ("sms".equals(type)) {
                String phone = call.string("phone");
                // Throws for a null phone or a wrong code, and consumes the code on success. The
                // phone.equals call below therefore never sees null.
                checkSmsCode(phone, call.string("code"));
                // Guests are excluded, so a guest that bound this phone is not found here, and SMS
                // sign-in with that phone creates a separate member.
                User user = findUser(u -> !u.guest && phone.equals(u.phone));
                if (user == null) {
                    user = new User();
                    user.phone = phone;
                    user.guest = false;
                    users.put(user.id, user);
                }
                return tokenData(issueToken(user));
            }
            // A missing or unknown type ends here.
            throw new Failure(STS_BAD_REQUEST, "不支持的登录方式");
        });
        on("/user/code", false, call -> {
            String phone = call.string("phone");
            // Accepts 11 digits starting with 1 followed by 3 to 9, as in 13912345678. A leading
            // 12 or a 10-digit number is refused.
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                throw new Failure(STS_BAD_REQUEST, "手机号码格式不正确");
            }
            // Six digits, zero-padded: a random value of 4821 is stored as "004821". It replaces
            // any earlier unused code for that phone.
            smsCodes.put(phone, String.format("%06d", (int) (Math.random() * 1000000)));
            return null;
        });
        on("/user/signout", true, call -> {
            // Removes only the token of this request; other sign-ins of the same user keep
            // working.
            tokens.remove(call.token());
            return null;
        });
        // Needs a valid SMS code for the phone. It fails if a different member already owns the
        // phone; re-binding the caller's own phone passes.
        on("/user/bind", true, call -> {
            String phone = call.string("phone");
            checkSmsCode(phone, call.string("code"));
            User owner = findUser(u -> !u.guest && phone.equals(u.phone));
            if (owner != null && owner != call.user) {
                throw new Failure(STS_BAD_REQUEST, "该手机号已绑定其他账号");
            }
            // Only phone changes. A guest stays a guest, so it is still found by device id at
            // guest sign-in.
            call.user.phone = phone;
            return null;
        });
        on("/user/close", true, call -> {
            // Removes the user and every token that points at it. The next call with any of those
            // tokens fails with STS_AUTH_FAILED.
            users.remove(call.user.id);
            tokens.values().removeIf(call.user.id::equals);
            return null;
        });
        on("/user/token", true, call -> {
            // The old token is dropped before the new one is issued, so a client must switch to
            // the returned token.
            tokens.remove(call.token());
            return tokenData(issueToken(call.user));
        });
        on("/user/info", true, call -> {
            JsonObject info = new JsonObject();
            info.addProperty("openid", call.user.openId);
            // An empty string stands in for no phone.
            info.addProperty("mobile", call.user.phone == null ? "" : call.user.phone);
            // nick is null until /user/set gives one, and addProperty then stores a JSON null.
            info.addProperty("nick", call.user.nick);
            info.addProperty("sex", call.user.sex);
            info.addProperty("birthday", call.user.birthday);
            JsonObject address = defaultAddress(call.user);
            // 0 when the user has no default address.
            info.addProperty("default_address_id", address == null ? 0 : address.get("user_address_id").getAsInt());
            // integral is sent as text, for example 30 as "30".
            info.addProperty("integral", String.valueOf(call.user.integral));
            return info;
        });
    }

    private void settings() {
        // The shop.json section is passed through as is, with no copy made.
        on("/config", false, call -> data.get("config"));
        // page(name) wraps the URL from shop.json "pages" as {"url": ...}.
        on("/about/privacy", false, call -> page("privacy"));
        on("/about/service", false, call -> page("service"));
    }

    // ---------- home tab, links and welfare coupons ----------

    private void home() {
        // Builds the home tab in one answer. It holds the banners, the welfare coupons dated from
        // today, shortcuts, running activity entries, the daily deals and the rank lists without
        // their goods.
        on("/index", false, call -> {
            JsonObject home = data.getAsJsonObject("home");
            JsonObject index = new JsonObject();
            JsonObject ads = new JsonObject();
            // The ad position of the home banners.
            ads.addProperty("ad_position_ad", 1);
            ads.add("content", home.get("banners"));
            index.add("ad_list", ads);
            JsonArray coupons = new JsonArray();
            for (JsonElement coupon : data.getAsJsonArray("welfare_coupons")) {
                // Each coupon is re-dated on every request: use_start_time is today and
                // use_end_time is today plus its valid_days.
                coupons.add(offeredCoupon(coupon.getAsJsonObject()));
            }
            index.add("qp_list", coupons);
            index.add("qn_list", home.get("shortcuts"));
            JsonArray entries = new JsonArray();
            for (JsonElement element : home.getAsJsonArray("activity_entries")) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                // Entries outside their start and end times are left out. For the ones kept,
                // redirect is removed and link_type 4 is set, so the app must ask
                // /activity_entry/redirect for the target.
                if (running(entry)) {
                    entry.remove("redirect");
                    entry.addProperty("link_type", 4);
                    entries.add(entry);
                }
            }
            index.add("an_list", entries);
            // daily deals: the goods with the deepest discount off the market price
            List<JsonObject> deals = goodsList(spu -> true);
            // Drops goods whose retail price is not below the market price. Only discounted goods
            // take part, and the division in the next line sees no market price at or below the
            // retail one.
            deals.removeIf(g -> g.get("retail_price").getAsDouble() >= g.get("market_price").getAsDouble());
            // Sorts by retail/market, lowest first: 60 of 100 (0.6) comes before 80 of 100 (0.8).
            deals.sort(Comparator.comparingDouble(g -> g.get("retail_price").getAsDouble() / g.get("market_price").getAsDouble()));
            // Only the first three deals are kept.
            index.add("ds_list", gson.toJsonTree(page(deals, 3, 1)));
            index.add("rs_list", withoutGoods(data.getAsJsonArray("rank_qualities")));
            return index;
        });
        // Every goods item, best-selling first, 8 per page by default starting at page 1.
        on("/goods/guess", false, call -> {
            List<JsonObject> goods = goodsList(spu -> true);
            goods.sort(bestSellersFirst());
            return page(goods, intQuery(call, "limit", 8), intQuery(call, "page", 1));
        });
        // The coupon must be one of shop.json's welfare coupons. A missing coupon_id matches no
        // entry and fails inside find.
        on("/coupon/draw", true, call -> {
            String couponId = call.string("coupon_id");
            JsonObject coupon = find(data.getAsJsonArray("welfare_coupons"), "coupon_id", couponId, "优惠券不存在");
            // The check and the claim share one lock on the user's coupons, so two concurrent
            // draws can't both pass the duplicate check.
            synchronized (call.user.coupons) {
                for (JsonObject owned : call.user.coupons) {
                    // A coupon already claimed is refused, even if it has since been used or has
                    // expired.
                    if (couponId.equals(owned.get("coupon_id").getAsString())) {
                        throw new Failure(STS_BAD_REQUEST, "您已领取过该优惠券");
                    }
                }
                claimCoupon(call.user, coupon);
            }
            return null;
        });
        on("/about/cschat", false, call -> page("cschat"));
        // aid defaults to 0 and is compared as text with activity_entry_id. The target is given
        // only while the entry is running.
        on("/activity_entry/redirect", false, call -> {
            JsonObject entry = find(data.getAsJsonObject("home").getAsJsonArray("activity_entries"), "activity_entry_id",
                    String.valueOf(intQuery(call, "aid", 0)), "活动不存在");
            if (!running(entry)) {
                throw new Failure(STS_BAD_REQUEST, "活动未开始或已结束");
            }
            return entry.get("redirect");
        });
    }

    /** whether an activity entry runs now, between its start_time and end_time */
    static boolean running(JsonObject entry) {
        // The times are fixed-width "yyyy-MM-dd HH:mm:ss" text, so string order is time order.
        // Both ends are inclusive, and shop.json times must use the same format.
        String now = now();
        return entry.get("start_time").getAsString().compareTo(now) <= 0 && entry.get("end_time").getAsString().compareTo(now) >= 0;
    }

    /** goods (the app's Goods shape) by their SPU's sales, most sold first */
    Comparator<JsonObject> bestSellersFirst() {
        // Negating sales_volume sorts descending. List.sort is stable, so goods with equal sales
        // keep their catalogue order.
        return Comparator.comparingLong(g -> -spuOf(g.get("goods_sku_id").getAsLong()).get("sales_volume").getAsLong());
    }

    static String now() {
        // Uses the JVM's default time zone. running() and the order times compare against this
        // text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** a welfare coupon as offered today (CouponData shape): usable from today for its valid_days */
    JsonObject offeredCoupon(JsonObject coupon) {
        // Works on a deep copy so shop.json's coupon keeps valid_days.
        JsonObject offered = coupon.deepCopy();
        offered.remove("valid_days");
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        offered.addProperty("use_start_time", format.format(day.getTime()));
        // For example, valid_days 7 sets use_end_time seven calendar days after today. couponState
        // treats that end date as still usable on the day itself.
        day.add(Calendar.DAY_OF_MONTH, coupon.get("valid_days").getAsInt());
        offered.addProperty("use_end_time", format.format(day.getTime()));
        return offered;
    }

    /** gives a user a coupon of shop.json (CouponData shape), kept in the UserCouponData shape */
    public JsonObject claimCoupon(User user, JsonObject coupon) {
        // The dates are fixed at claim time. Unlike /coupon/draw, nothing here refuses a second
        // copy of the same coupon, so code calling this directly can hand out several.
        JsonObject owned = offeredCoupon(coupon);
        // Ids come from nextUserCouponId, which is shared by all users.
        owned.addProperty("user_coupon_id", String.valueOf(nextUserCouponId.incrementAndGet()));
        owned.addProperty("is_used", 0);
        owned.addProperty("is_expired", 0);
        user.coupons.add(owned);
        return owned;
    }

    // ---------- category tab and search ----------

    private void category() {
        // id 0, the default, returns the whole top-level tree. Otherwise it returns the children
        // of that category at any depth, or an empty array for an unknown id or a category without
        // children.
        on("/category/list", false, call -> {
            int id = intQuery(call, "id", 0);
            if (id == 0) {
                return data.get("categories");
            }
            JsonObject category = category(id);
            return category == null || !category.has("child") ? new JsonArray() : category.get("child");
        });
        // Makes one banner per top-level category that has goods in it or below it, or only for
        // the category cid names. A cid naming a subcategory matches no top-level entry and gives
        // an empty list.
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
                    // link is the first SKU id of the category's best-selling goods.
                    banner.addProperty("link", goods.get(0).get("goods_sku_id").getAsString());
                    content.add(banner);
                }
            }
            JsonObject ads = new JsonObject();
            // pid is echoed back as the ad position (0 when absent).
            ads.addProperty("ad_position_ad", intQuery(call, "pid", 0));
            ads.add("content", content);
            return ads;
        });
        on("/goods/search", false, call -> {
            // The query word is trimmed; an empty word matches nothing, so the search returns an
            // empty page.
            String word = call.query.getOrDefault("word", "").trim();
            List<JsonObject> goods = goodsList(spu -> {
                for (JsonObject sku : skus(spu)) {
                    // A goods item matches when any of its SKU names contains the word, compared
                    // case-sensitively. The entry returned is still its first SKU.
                    if (!word.isEmpty() && sku.get("goods_name").getAsString().contains(word)) {
                        return true;
                    }
                }
                return false;
            });
            return page(goods, intQuery(call, "limit", 20), intQuery(call, "page", 1));
        });
        // The category may be at any level, and goods of its subcategories are included, 20 per
        // page by default.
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
        // Searches the whole tree, not just the top level.
        return category(data.getAsJsonArray("categories"), id);
    }

    /**
     * Depth-first and in document order, so a child is found before any later sibling of its
     * parent.
     */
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
        // Walks up from the SPU's own category through parent_id links. With parent_id 1 on
        // category 12, an SPU in 12 is in 12 and in 1. The walk ends at a category without
        // parent_id or at a parent_id that names no category.
        for (JsonObject category = category(spu.get("category_id").getAsInt()); category != null;
             category = category.has("parent_id") ? category(category.get("parent_id").getAsInt()) : null) {
            if (category.get("category_id").getAsInt() == categoryId) {
                return true;
            }
        }
        return false;
    }

    private void goods() {
        // Parses the id query as a long. An unknown SKU answers STS_GOODS_GONE rather than
        // STS_BAD_REQUEST.
        on("/goods/choice", false, call -> {
            long skuId = Long.parseLong(call.query.get("id"));
            JsonObject spu = spuOf(skuId);
            if (spu == null) {
                throw new Failure(STS_GOODS_GONE, "商品不存在");
            }
            JsonObject detail = new JsonObject();
            JsonObject spuInfo = new JsonObject();
            spuInfo.add("goods_spu_id", spu.get("goods_spu_id"));
            spuInfo.add("sales_volume", spu.get("sales_volume"));
            spuInfo.add("desc", spu.get("desc"));
            detail.add("spu_info", spuInfo);
            // sku_list holds every SKU of the SPU in the Goods shape, the requested one included.
            JsonArray skuList = new JsonArray();
            // There is one entry per spec key of every SKU: a SKU with {"color":"red","size":"M"}
            // adds two, each with that SKU's thumb and id.
            JsonArray skuSpec = new JsonArray();
            // Only the spec entries of the SKU named by id, which mark the options currently
            // chosen.
            JsonArray skuSpecOwn = new JsonArray();
            for (JsonObject sku : skus(spu)) {
                skuList.add(goods(sku));
                JsonObject spec = sku.getAsJsonObject("spec");
                // A SKU without spec still appears in sku_list but adds no spec entries.
                if (spec == null) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> entry : spec.entrySet()) {
                    JsonObject specData = new JsonObject();
                    specData.addProperty("name", entry.getKey());
                    specData.add("value", entry.getValue());
                    specData.add("thumb", sku.get("goods_thumb"));
                    specData.add("goods_sku_id", sku.get("goods_sku_id"));
                    skuSpec.add(specData);
                    if (sku.get("goods_sku_id").getAsLong() == skuId) {
                        skuSpecOwn.add(specData);
                    }
                }
            }
            detail.add("sku_list", skuList);
            detail.add("sku_spec", skuSpec);
            detail.add("sku_spec_own", skuSpecOwn);
            // An SPU without spu_spec gives an empty array instead of leaving the field out.
            detail.add("spu_spec", spu.has("spu_spec") ? spu.get("spu_spec") : new JsonArray());
            return detail;
        });
        // Adds quantity to any existing line of that SKU. The combined number must not exceed
        // stock: 3 in the cart plus 2 with a stock of 4 fails, and the cart keeps 3.
        on("/cart/add", true, call -> {
            long skuId = call.body.get("goods_sku_id").getAsLong();
            int quantity = call.body.get("quantity").getAsInt();
            // Fails for an SKU not in the catalogue before the cart is touched.
            JsonObject sku = sku(skuId);
            JsonObject line = call.user.cart.get(skuId);
            int number = (line == null ? 0 : line.get("number").getAsInt()) + quantity;
            // A quantity below 1 is refused with the same message as a shortage.
            if (quantity < 1 || number > sku.get("goods_stock").getAsInt()) {
                throw new Failure(STS_BAD_REQUEST, "库存不足");
            }
            // A new line starts ticked, so it is included in the next cart checkout.
            if (line == null) {
                line = new JsonObject();
                line.addProperty("goods_sku_id", skuId);
                line.addProperty("is_check", 1);
                call.user.cart.put(skuId, line);
            }
            line.addProperty("number", number);
            JsonObject result = new JsonObject();
            result.addProperty("number", number);
            return result;
        });
        // With goods_sku_id in the body this is buy-now: one line of that SKU and quantity, not
        // taken from the cart. Without it, every ticked cart line is used, and none ticked is
        // refused.
        on("/cashier/checkout", true, call -> {
            List<JsonObject> lines = new ArrayList<>();
            if (call.body.has("goods_sku_id")) {
                JsonObject line = new JsonObject();
                line.add("goods_sku_id", call.body.get("goods_sku_id"));
                line.add("number", call.body.get("quantity"));
                line.addProperty("is_check", 1);
                lines.add(line);
            } else {
                synchronized (call.user.cart) {
                    for (JsonObject line : call.user.cart.values()) {
                        if (line.get("is_check").getAsInt() == 1) {
                            lines.add(line.deepCopy());
                        }
                    }
                }
                if (lines.isEmpty()) {
                    throw new Failure(STS_BAD_REQUEST, "请选择要结算的商品");
                }
            }
            // fromCart records which kind of checkout this is, so checkoutOrder later removes cart
            // lines only for a cart checkout.
            Checkout checkout = new Checkout(lines, !call.body.has("goods_sku_id"));
            // Stock and addresses are checked before the checkout is stored. A failing checkout
            // keeps the previous one, chosen coupon and order included.
            JsonObject result = checkOutData(call.user, checkout);
            // Replacing the checkout drops any chosen coupon, address and order number, so the
            // next cashier/pay makes a new order.
            call.user.checkout = checkout;
            return result;
        });
        // type 3 only queries. Any other type first checks that the SKU exists and removes it.
        // type 1 then adds it back at the end (newest), type 2 adds it only if it wasn't there,
        // and 0 leaves it removed.
        on("/collect/state", true, call -> {
            long skuId = call.body.get("sku_id").getAsLong();
            int type = call.body.get("type").getAsInt();
            List<Long> favourites = call.user.favourites;
            boolean collected = favourites.contains(skuId);
            if (type != COLLECT_QUERY) {
                sku(skuId);
                // Long.valueOf makes the list remove the value, not the element at that index.
                favourites.remove(Long.valueOf(skuId));
                if (type == COLLECT_ADD || type == COLLECT_TOGGLE && !collected) {
                    favourites.add(skuId);
                }
            }
            JsonObject result = new JsonObject();
            // Reports the state after the change, with the full favourites list.
            result.addProperty("is_collect", favourites.contains(skuId) ? 1 : 0);
            result.add("list", collectList(call.user));
            return result;
        });
    }

    private void favourites() {
        // Newest first, with goods gone from the catalogue left out.
        on("/collect/list", true, call -> collectList(call.user));
    }

    /**
     * The CheckOutData of a checkout: its goods, the totals (less the chosen coupon), the user's coupons that are
     * still usable (is_allow by min_price, is_used for the chosen one), the chosen or else the default address.
     */
    private JsonObject checkOutData(User user, Checkout checkout) throws Failure {
        // Each line is checked against the SKU's current stock, so a checkout that was valid can
        // fail later if the catalogue changed.
        JsonArray list = new JsonArray();
        int count = 0;
        for (JsonObject line : checkout.lines) {
            JsonObject sku = sku(line.get("goods_sku_id").getAsLong());
            int number = line.get("number").getAsInt();
            if (number < 1 || number > sku.get("goods_stock").getAsInt()) {
                throw new Failure(STS_BAD_REQUEST, sku.get("goods_name").getAsString() + " 库存不足");
            }
            list.add(cartItem(line));
            // total_count is the number of items, not lines: two lines of 2 and 3 give 5.
            count += number;
        }
        double goodsTotal = goodsTotal(checkout);
        double couponPrice = 0;
        JsonArray coupons = new JsonArray();
        synchronized (user.coupons) {
            for (JsonObject coupon : user.coupons) {
                // Used, expired and not-yet-started coupons are left out. A chosen coupon that has
                // since become unusable therefore takes nothing off, even though userCouponId
                // still names it.
                if (!usable(coupon)) {
                    continue;
                }
                JsonObject offered = coupon.deepCopy();
                boolean chosen = coupon.get("user_coupon_id").getAsString().equals(checkout.userCouponId);
                // is_allow says whether the goods total reaches min_price. A coupon can be listed
                // and still not be allowed.
                offered.addProperty("is_allow", couponAllowed(coupon, goodsTotal) ? 1 : 0);
                offered.addProperty("is_used", chosen ? 1 : 0);
                coupons.add(offered);
                if (chosen) {
                    couponPrice = coupon.get("coupon_value").getAsDouble();
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("goods_total_price", goodsTotal);
        result.addProperty("freight_price", 0);
        result.addProperty("coupon_price", couponPrice);
        // Never below 0: goods of 30 with a 50 coupon total 0.
        result.addProperty("total_price", Math.max(0, goodsTotal - couponPrice));
        result.addProperty("total_count", count);
        result.add("list", list);
        result.add("coupon_list", coupons);
        // addressId 0 means the default address. A chosen address that has since been removed
        // makes findAddress fail the whole call.
        JsonObject address = checkout.addressId == 0 ? defaultAddress(user) : findAddress(user, checkout.addressId);
        // Without any address there is no inbox, and checkoutOrder refuses to make an order.
        if (address != null) {
            JsonObject inbox = new JsonObject();
            inbox.add("address_id", address.get("user_address_id"));
            inbox.addProperty("address", fullAddress(address));
            inbox.add("consignee", address.get("consignee"));
            inbox.add("mobile", address.get("mobile"));
            result.add("inbox", inbox);
        }
        return result;
    }

    /** the price of a checkout's goods */
    double goodsTotal(Checkout checkout) throws Failure {
        // Uses current retail prices and the line numbers: 2 of 19.9 plus 1 of 10 gives 49.8.
        double total = 0;
        for (JsonObject line : checkout.lines) {
            total += sku(line.get("goods_sku_id").getAsLong()).get("retail_price").getAsDouble() * line.get("number").getAsInt();
        }
        return total;
    }

    /**
     * The limit is inclusive: a total of 100 meets a min_price of 100. A coupon without min_price
     * is allowed for any total of 0 or more.
     */
    static boolean couponAllowed(JsonObject coupon, double goodsTotal) {
        return goodsTotal >= (coupon.has("min_price") ? coupon.get("min_price").getAsDouble() : 0);
    }

    /** an address as the app writes it out: "province city district detail" */
    static String fullAddress(JsonObject address) {
        // address_full is the region text that /address/update builds with regionNames.
        return address.get("address_full").getAsString() + " " + address.get("address").getAsString();
    }

    /** a cart line {"goods_sku_id", "number", "is_check"} in the CartItem shape */
    JsonObject cartItem(JsonObject line) throws Failure {
        // The caller must make sure the SKU is in the catalogue, since spuOf's result is used
        // without a check. checkOutData does this through sku(), and cartItems skips missing SKUs.
        long skuId = line.get("goods_sku_id").getAsLong();
        JsonObject item = goods(sku(skuId));
        // The cart is keyed by SKU, so cart_id is the SKU id.
        item.addProperty("cart_id", skuId);
        item.add("goods_spu_id", spuOf(skuId).get("goods_spu_id"));
        item.add("number", line.get("number"));
        item.add("is_check", line.get("is_check"));
        item.addProperty("is_selling", 1);
        return item;
    }

    // ---------- cart tab ----------

    private void cart() {
        // Returns the current cart in CartItem form.
        on("/cart/list", true, call -> cartItems(call.user));
        // The line must already be in the cart. The new number replaces the old one, is checked
        // against stock, and is_check is set to whatever the body sent.
        on("/cart/update", true, call -> {
            JsonObject line = cartLine(call.user, call.body.get("goods_sku_id").getAsLong());
            int number = call.body.get("quantity").getAsInt();
            JsonObject sku = sku(line.get("goods_sku_id").getAsLong());
            if (number < 1 || number > sku.get("goods_stock").getAsInt()) {
                throw new Failure(STS_BAD_REQUEST, "库存不足");
            }
            line.addProperty("number", number);
            line.add("is_check", call.body.get("is_check"));
            return cartItems(call.user);
        });
        // goods_sku_id is an array of SKU ids. Each must be in the cart, and each gets the body's
        // is_check value.
        on("/cart/ischeck", true, call -> {
            for (JsonElement skuId : call.body.getAsJsonArray("goods_sku_id")) {
                cartLine(call.user, skuId.getAsLong()).add("is_check", call.body.get("is_check"));
            }
            return cartItems(call.user);
        });
        // goods_sku_id may be a JSON number, which reads as its text. A list such as "12,15,"
        // removes 12 and 15, and the empty piece after the trailing comma is skipped.
        on("/cart/rem", true, call -> {
            // one SKU id, or several as "id1,id2,"
            for (String skuId : call.body.get("goods_sku_id").getAsString().split(",")) {
                if (!skuId.isEmpty()) {
                    // cartLine makes an SKU that isn't in the cart fail instead of being ignored.
                    call.user.cart.remove(cartLine(call.user, Long.parseLong(skuId)).get("goods_sku_id").getAsLong());
                }
            }
            return cartItems(call.user);
        });
    }

    /**
     * Returns the live line, so callers change the cart by editing it.
     */
    private JsonObject cartLine(User user, long skuId) throws Failure {
        JsonObject line = user.cart.get(skuId);
        if (line == null) {
            throw new Failure(STS_BAD_REQUEST, "购物车中没有该商品");
        }
        return line;
    }

    /** the cart in the CartItem shape; goods gone from the catalogue are left out */
    private JsonArray cartItems(User user) throws Failure {
        // Iterating the synchronized map requires its lock. Lines whose SKU left the catalogue
        // stay in the cart but aren't listed.
        JsonArray list = new JsonArray();
        synchronized (user.cart) {
            for (JsonObject line : user.cart.values()) {
                if (spuOf(line.get("goods_sku_id").getAsLong()) != null) {
                    list.add(cartItem(line));
                }
            }
        }
        return list;
    }

    // ---------- cashier desk and payment ----------

    private void cashier() {
        // Needs a checkout made first. It can change the address, the coupon or both, then returns
        // the recomputed CheckOutData.
        on("/cashier/update", true, call -> {
            Checkout checkout = checkout(call.user);
            if (call.body.has("user_address_id")) {
                // The address must exist. Its id is stored, so 0 (the default) is replaced by an
                // explicit choice.
                checkout.addressId = findAddress(call.user, intBody(call, "user_address_id")).get("user_address_id").getAsInt();
            }
            if (call.body.has("user_coupon_id")) {
                // userCoupon refuses coupons that are unknown, used, expired or not started, even
                // for unchoosing.
                JsonObject coupon = userCoupon(call.user, call.string("user_coupon_id"));
                // An absent is_check reads as 0, which unchooses. Unchoosing another coupon than
                // the chosen one changes nothing.
                if (intBody(call, "is_check") == 0) {
                    if (coupon.get("user_coupon_id").getAsString().equals(checkout.userCouponId)) {
                        checkout.userCouponId = null;
                    }
                } else if (!couponAllowed(coupon, goodsTotal(checkout))) {
                    throw new Failure(STS_BAD_REQUEST, "未满足该优惠券的使用条件");
                } else {
                    // Only one coupon is chosen at a time; choosing one replaces the previous
                    // choice.
                    checkout.userCouponId = coupon.get("user_coupon_id").getAsString();
                }
            }
            return checkOutData(call.user, checkout);
        });
        // The points usage text is taken from shop.json "point_tips" as is.
        on("/usage/integral", true, call -> data.get("point_tips"));
        // pay_code must be alipay or wxpay. The answer holds the order number and, under that pay
        // code, sandbox payment parameters. The order stays unpaid until /cashier/payok.
        on("/cashier/pay", true, call -> {
            String payCode = call.string("pay_code");
            if (!"alipay".equals(payCode) && !"wxpay".equals(payCode)) {
                throw new Failure(STS_BAD_REQUEST, "不支持的支付方式");
            }
            // the cashier sends no order number ("null"): the order is the one of the current checkout
            String sn = call.string("order_sn");
            // An explicit order number lets an unpaid order from the order list be paid again.
            // Otherwise checkoutOrder makes the checkout's order, or reuses it on repeat calls.
            JsonObject order = sn == null || "null".equals(sn) ? checkoutOrder(call.user) : order(call.user, sn);
            if (!ORDER_UNPAID.equals(order.get("order_state").getAsString())) {
                throw new Failure(STS_BAD_REQUEST, "订单已支付");
            }
            sn = order.get("order_sn").getAsString();
            // pay_way is recorded here, but /order/detail shows it only once payok has marked the
            // order paid.
            order.addProperty("pay_way", "alipay".equals(payCode) ? "支付宝" : "微信支付");
            JsonObject pay = new JsonObject();
            pay.addProperty("order_sn", sn);
            JsonObject method = new JsonObject();
            method.addProperty("sandbox", true);
            if ("alipay".equals(payCode)) {
                method.addProperty("gateway", "https://openapi.alipaydev.com/gateway.do");
                // The amount is written with two decimals in US format, so a total of 39.8 becomes
                // "39.80".
                method.addProperty("order", "out_trade_no=" + sn + "&total_amount="
                        + String.format(Locale.US, "%.2f", order.get("total_price").getAsDouble()));
            } else {
                JsonObject request = new JsonObject();
                request.addProperty("appid", "YOUR_WECHAT_APP_ID");
                request.addProperty("partnerid", "1900000109");
                request.addProperty("prepayid", "wx" + sn);
                request.addProperty("package", "Sign=WXPay");
                request.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                request.addProperty("timestamp", System.currentTimeMillis() / 1000);
                // The sign is the MD5 of the order number, the nonce and SIGN_SECRET, in that
                // order.
                request.addProperty("sign", md5(sn + request.get("noncestr").getAsString() + SIGN_SECRET));
                method.add("order", request);
            }
            // The key is the pay code, for example {"order_sn": ..., "wxpay": {...}}.
            pay.add(payCode, method);
            return pay;
        });
        // Marks an unpaid order as paid and stamps pay_time. Calling it again on a paid order
        // changes nothing; an unknown order number fails.
        on("/cashier/payok", true, call -> {
            JsonObject order = order(call.user, call.string("order_sn"));
            if (ORDER_UNPAID.equals(order.get("order_state").getAsString())) {
                order.addProperty("order_state", ORDER_PAID);
                order.addProperty("pay_time", now());
            }
            return null;
        });
    }

    /** order_state as app.order.OrderListAdapter reads it */
    public static final String ORDER_UNPAID = "待支付", ORDER_PAID = "待发货";
    /**
     * Gives each order's four-digit suffix: 1 becomes "0001". Two orders in the same second still
     * differ, and past 9999 the suffix simply grows to five digits.
     */
    private final AtomicLong lastOrderNumber = new AtomicLong();

    /**
     * Cashier endpoints other than checkout fail here until /cashier/checkout has stored a
     * checkout.
     */
    private static Checkout checkout(User user) throws Failure {
        if (user.checkout == null) {
            throw new Failure(STS_BAD_REQUEST, "请先选择要结算的商品");
        }
        return user.checkout;
    }

    /**
     * Checks that the coupon exists and is usable, with one message for both failures.
     */
    private static JsonObject userCoupon(User user, String userCouponId) throws Failure {
        JsonObject coupon = find(user.coupons, "user_coupon_id", userCouponId, "优惠券不可用");
        if (!usable(coupon)) {
            throw new Failure(STS_BAD_REQUEST, "优惠券不可用");
        }
        return coupon;
    }

    /**
     * Looks only in this user's orders, so another user's order number is "not found".
     */
    public static JsonObject order(User user, String sn) throws Failure {
        return find(user.orders, "order_sn", sn, "订单不存在");
    }

    /** the entry of a list whose field has the value; else the failure with the message */
    static JsonObject find(Iterable<? extends JsonElement> list, String field, String value, String message) throws Failure {
        synchronized (list) {
            for (JsonElement entry : list) {
                if (entry.getAsJsonObject().get(field).getAsString().equals(value)) {
                    return entry.getAsJsonObject();
                }
            }
        }
        throw new Failure(STS_BAD_REQUEST, message);
    }

    /** copies the fields that one object has to another */
    static void copy(JsonObject from, JsonObject to, String... fields) {
        // Absent fields are skipped rather than written as null.
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
    }

    /**
     * The order of the user's checkout, made on the first call (OrderData shape, 待支付): its goods leave the cart,
     * its coupon is used up; later calls give the same order.
     */
    private JsonObject checkoutOrder(User user) throws Failure {
        // The first call builds and stores the order, and later calls return the same one via
        // orderSn. A new /cashier/checkout is needed for another order.
        Checkout checkout = checkout(user);
        if (checkout.orderSn != null) {
            return order(user, checkout.orderSn);
        }
        // CheckOutData is recomputed here, so stock, address and coupon are checked again when the
        // order is made.
        JsonObject data = checkOutData(user, checkout);
        if (!data.has("inbox")) {
            // Fails before anything changes: the coupon stays unused and the cart untouched.
            throw new Failure(STS_BAD_REQUEST, "请先设置收货地址");
        }
        JsonObject inbox = data.getAsJsonObject("inbox");
        JsonObject order = new JsonObject();
        String sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.US, "%04d", lastOrderNumber.incrementAndGet());
        order.addProperty("order_sn", sn);
        order.addProperty("order_create_time", now());
        copy(data, order, "total_price", "goods_total_price");
        copy(inbox, order, "address", "consignee", "mobile");
        double goodsTotal = data.get("goods_total_price").getAsDouble();
        // This is the fraction of the goods total actually charged. Goods of 100 with a 20 coupon
        // give 80/100 = 0.8, so a 25 line is charged 20. A goods total of 0 uses 1 to avoid
        // dividing by zero.
        double share = goodsTotal == 0 ? 1 : data.get("total_price").getAsDouble() / goodsTotal;
        JsonArray goods = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("list")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject ordered = new JsonObject();
            copy(item, ordered, "goods_sku_id", "goods_name", "goods_brief", "goods_thumb", "category_id",
                    "market_price", "retail_price", "promote_type", "number");
            // what was paid for the line, its share of the coupon taken off
            ordered.addProperty("actual_price", Math.round(item.get("retail_price").getAsDouble() * share * 100) / 100.0);
            // "0" until ship sets "1", so after-sale can't be asked for before shipping.
            ordered.addProperty("is_after", "0");
            ordered.addProperty("after_state", "");
            ordered.addProperty("logistic_code", "");
            goods.add(ordered);
        }
        order.add("goods", goods);
        order.addProperty("order_state", ORDER_UNPAID);
        order.addProperty("life", 0);
        // The coupon is used up when the order is made, not when it is paid. This check and the
        // cart removal run before the order is added, so a failure here leaves the orders list
        // unchanged.
        if (checkout.userCouponId != null) {
            userCoupon(user, checkout.userCouponId).addProperty("is_used", 1);
        }
        // Only a cart checkout removes its SKUs from the cart, and it removes the whole line even
        // if the cart's number changed since checkout.
        if (checkout.fromCart) {
            for (JsonObject line : checkout.lines) {
                user.cart.remove(line.get("goods_sku_id").getAsLong());
            }
        }
        user.orders.add(order);
        // Set last, so repeat pay calls return this order instead of making another.
        checkout.orderSn = sn;
        return order;
    }

    // ---------- orders and delivery ----------

    /** order_state once shipped (ship) and once the member signed for the goods (order/signfor) */
    public static final String ORDER_SHIPPED = "待收货", ORDER_DONE = "已完成";
    /**
     * Feeds 300000000000 + n padded to 12 digits, so the first code is express_code followed by
     * "300000000001".
     */
    private final AtomicLong lastLogisticNumber = new AtomicLong();

    private void orders() {
        // Each list filters by order_state, newest first; null means every order.
        on("/order/all", true, call -> orderList(call.user, null));
        on("/order/unpaid", true, call -> orderList(call.user, ORDER_UNPAID));
        on("/order/undelivery", true, call -> orderList(call.user, ORDER_PAID));
        on("/order/unreceived", true, call -> orderList(call.user, ORDER_SHIPPED));
        on("/order/completed", true, call -> orderList(call.user, ORDER_DONE));
        // Assembles the OrderDetails answer from the stored order and the user's express records.
        on("/order/detail", true, call -> {
            JsonObject order = order(call.user, call.string("order_sn"));
            String state = order.get("order_state").getAsString();
            double goodsTotal = order.get("goods_total_price").getAsDouble();
            double total = order.get("total_price").getAsDouble();
            JsonObject info = new JsonObject();
            copy(order, info, "order_sn", "order_state", "order_create_time", "consignee", "mobile", "address",
                    "total_price", "goods_total_price");
            // The coupon saving is derived from the stored totals: 100 − 80 gives 20.0, rounded to
            // cents.
            info.addProperty("coupon_price", Math.round((goodsTotal - total) * 100) / 100.0);
            info.addProperty("freight_price", 0);
            // An order counts as paid in every state except unpaid.
            info.addProperty("is_pay", ORDER_UNPAID.equals(state) ? 0 : 1);
            info.addProperty("pay_way", ORDER_UNPAID.equals(state) || !order.has("pay_way") ? "" : order.get("pay_way").getAsString());
            info.addProperty("pay_time", order.has("pay_time") ? order.get("pay_time").getAsString() : "");
            JsonArray expressList = new JsonArray();
            synchronized (call.user.expresses) {
                for (JsonObject express : call.user.expresses) {
                    // JsonPrimitive equality compares the order number strings.
                    if (express.get("order_sn").equals(order.get("order_sn"))) {
                        expressList.add(express);
                    }
                }
            }
            JsonObject details = new JsonObject();
            details.add("info", info);
            details.add("goods", order.get("goods"));
            details.add("express_list", expressList);
            return details;
        });
        // Only a shipped order can be signed for; it becomes done.
        on("/order/signfor", true, call -> {
            JsonObject order = order(call.user, call.string("order_sn"));
            if (!ORDER_SHIPPED.equals(order.get("order_state").getAsString())) {
                throw new Failure(STS_BAD_REQUEST, "订单尚未发货");
            }
            order.addProperty("order_state", ORDER_DONE);
            // The express record comes from the first goods line's logistic_code. ship gives every
            // line the same code.
            JsonObject express = express(call.user, order.get("goods").getAsJsonArray().get(0).getAsJsonObject()
                    .get("logistic_code").getAsString());
            // traces is stored as JSON text inside a string, so it is parsed, extended with
            // shop.json's "signed" trace and written back as text.
            JsonArray traces = JsonParser.parseString(express.get("traces").getAsString()).getAsJsonArray();
            traces.add(trace(now(), data.getAsJsonObject("express").get("signed").getAsString()));
            express.addProperty("traces", traces.toString());
            express.addProperty("is_finish", "1");
            // "3" with is_finish "1" marks the delivery as signed, after ship's "2".
            express.addProperty("state", "3");
            express.addProperty("update_time", now());
            return null;
        });
        // Only the user's own express records are searched; an unknown code fails.
        on("/express/query", true, call -> express(call.user, call.string("logistic_code")));
    }

    /** the user's orders in one state (all for null), the latest first */
    private static List<JsonObject> orderList(User user, String state) {
        // Inserting each match at index 0 reverses creation order, so the newest order comes
        // first.
        List<JsonObject> list = new ArrayList<>();
        synchronized (user.orders) {
            for (JsonObject order : user.orders) {
                if (state == null || state.equals(order.get("order_state").getAsString())) {
                    list.add(0, order);
                }
            }
        }
        return list;
    }

    /**
     * Looks only among the caller's own express records.
     */
    private static JsonObject express(User user, String logisticCode) throws Failure {
        return find(user.expresses, "logistic_code", logisticCode, "暂无物流信息");
    }

    /**
     * Builds one {"time", "status"} entry of a traces list.
     */
    private static JsonObject trace(String time, String status) {
        JsonObject trace = new JsonObject();
        trace.addProperty("time", time);
        trace.addProperty("status", status);
        return trace;
    }

    /**
     * The shop ships a paid order (待发货) with the courier of shop.json "express": its express record (ExpressData
     * shape, the courier's "traces" so far) is kept, the order waits for the member to sign for it (待收货) and its lines
     * may go to after-sale (is_after "1").
     */
    public JsonObject ship(User user, String sn) throws Failure {
        // Called from outside the HTTP layer, standing for the shop's side; it is not an endpoint.
        // Only a paid order can be shipped.
        JsonObject order = order(user, sn);
        if (!ORDER_PAID.equals(order.get("order_state").getAsString())) {
            throw new Failure(STS_BAD_REQUEST, "订单不是待发货状态");
        }
        JsonObject courier = data.getAsJsonObject("express");
        String code = courier.get("express_code").getAsString()
                + String.format(Locale.US, "%012d", 300000000000L + lastLogisticNumber.incrementAndGet());
        JsonArray traces = new JsonArray();
        // Every trace from shop.json gets the current time.
        for (JsonElement status : courier.getAsJsonArray("traces")) {
            traces.add(trace(now(), status.getAsString()));
        }
        JsonObject express = new JsonObject();
        copy(courier, express, "express_code", "express_name", "express_logo", "express_tel", "courier", "courier_phone");
        express.addProperty("logistic_code", code);
        express.addProperty("order_sn", sn);
        express.addProperty("traces", traces.toString());
        express.addProperty("is_finish", "0");
        express.addProperty("state", "2");
        express.addProperty("update_time", now());
        user.expresses.add(express);
        // Every line gets the code and is_after "1", which is what afterSaleLine requires for a
        // new ticket.
        for (JsonElement line : order.getAsJsonArray("goods")) {
            line.getAsJsonObject().addProperty("logistic_code", code);
            line.getAsJsonObject().addProperty("is_after", "1");
        }
        order.addProperty("order_state", ORDER_SHIPPED);
        return express;
    }

    // ---------- after-sale tickets ----------

    /**
     * after_state: 1 waits for review, 2 waits for the express number of the goods sent back, 3 waits for the shop to
     * receive them, 4/5 done, 0 closed, 11 refused (may be applied for again), 13 express number refused
     */
    static final int AFTER_REVIEW = 1, AFTER_RETURN = 2, AFTER_RETURNED = 3, AFTER_CLOSED = 0, AFTER_REFUSED = 11,
            AFTER_RETURN_REFUSED = 13;
    /** the states of a ticket still open */
    static final List<String> OPEN_AFTER_STATES = java.util.Arrays.asList("1", "2", "3", "11", "13");
    /**
     * Shared by all users. The first ticket gets id 1.
     */
    private final AtomicLong lastAfterSalesId = new AtomicLong();

    private void afterSales() {
        // Returns one group per ticket, each a list of its goods. The ticket's id, type and state
        // are copied into every goods entry.
        on("/service/after_list", true, call -> {
            // one group per ticket: its goods
            JsonArray groups = new JsonArray();
            synchronized (call.user.tickets) {
                for (JsonObject ticket : call.user.tickets) {
                    JsonArray group = new JsonArray();
                    for (JsonElement goods : ticket.getAsJsonArray("goods_list")) {
                        JsonObject item = goods.getAsJsonObject().deepCopy();
                        copy(ticket, item, "after_sales_id", "after_type", "after_state");
                        group.add(item);
                    }
                    groups.add(group);
                }
            }
            // Tickets are stored oldest first, so the groups are reversed to put the newest first.
            JsonArray latestFirst = new JsonArray();
            for (int i = groups.size() - 1; i >= 0; i--) {
                latestFirst.add(groups.get(i));
            }
            return latestFirst;
        });
        // Reads order_sn and goods_sku_id from the query. It returns a preview of a ticket for the
        // line's full number and stores nothing.
        on("/service/after_req", true, call -> {
            JsonObject order = order(call.user, call.query.get("order_sn"));
            JsonObject line = afterSaleLine(order, call.query.get("goods_sku_id"));
            JsonObject ticket = new JsonObject();
            copy(order, ticket, "order_sn", "consignee", "mobile", "address");
            ticket.add("goods_list", ticketGoods(order, line, line.get("number").getAsInt()));
            return ticket;
        });
        // The same order and line checks as after_req, but the fields come from the body and the
        // ticket is stored.
        on("/service/after_apply", true, call -> {
            JsonObject order = order(call.user, call.string("order_sn"));
            JsonObject line = afterSaleLine(order, call.string("goods_sku_id"));
            JsonObject ticket = new JsonObject();
            ticket.addProperty("after_sales_id", lastAfterSalesId.incrementAndGet());
            copy(order, ticket, "order_sn", "consignee", "mobile", "address");
            ticket.addProperty("create_dt", now());
            ticket.addProperty("result", "");
            ticket.addProperty("logistic_code", "");
            // fillTicket validates the form and may replace the consignee, mobile and address
            // taken from the order.
            fillTicket(call, ticket, order, line);
            call.user.tickets.add(ticket);
            // The new ticket waits for review. afterState also marks the order line with
            // after_sales_id, so a second application for that line is refused.
            afterState(call.user, ticket, AFTER_REVIEW);
            return null;
        });
        // Has two uses, told apart by whether reason is present. Without it, the body carries the
        // return express number. With it, the body carries an edited form, which is allowed only
        // while the ticket waits for review.
        on("/service/after_set", true, call -> {
            JsonObject ticket = ticket(call.user, call.string("after_sales_id"));
            int state = ticket.get("after_state").getAsInt();
            if (!call.body.has("reason")) {
                // the express number of the goods sent back
                if (state != AFTER_RETURN && state != AFTER_RETURN_REFUSED) {
                    throw new Failure(STS_BAD_REQUEST, "当前无需填写物流单号");
                }
                if (empty(call.string("logistic_code"))) {
                    throw new Failure(STS_BAD_REQUEST, "请填写物流单号");
                }
                ticket.addProperty("logistic_code", call.string("logistic_code"));
                afterState(call.user, ticket, AFTER_RETURNED);
                return null;
            }
            if (state != AFTER_REVIEW) {
                throw new Failure(STS_BAD_REQUEST, "当前状态不能修改申请");
            }
            JsonObject order = order(call.user, ticket.get("order_sn").getAsString());
            // The line is looked up directly, because afterSaleLine would refuse a line that
            // already has this ticket.
            fillTicket(call, ticket, order, orderLine(order, ticket.getAsJsonArray("goods_list").get(0).getAsJsonObject()
                    .get("goods_sku_id").getAsString()));
            return null;
        });
        // Reads the id from the query and returns the stored ticket itself.
        on("/service/after_info", true, call -> ticket(call.user, call.query.get("after_sales_id")));
        // A ticket can be withdrawn while under review, agreed, refused or with its express number
        // refused. It can't be withdrawn once the goods are back (3) or the ticket is finished or
        // closed.
        on("/service/after_close", true, call -> {
            JsonObject ticket = ticket(call.user, call.string("after_sales_id"));
            int state = ticket.get("after_state").getAsInt();
            if (state != AFTER_REVIEW && state != AFTER_RETURN && state != AFTER_REFUSED && state != AFTER_RETURN_REFUSED) {
                throw new Failure(STS_BAD_REQUEST, "当前状态不能撤销");
            }
            // Closed (0) is not an open state, so the order leaves after-sale unless another line
            // has an open ticket. The line keeps after_sales_id, so no new ticket can be opened
            // for it.
            afterState(call.user, ticket, AFTER_CLOSED);
            return null;
        });
        // Only a refused ticket can be applied for again. It returns to review with the result
        // cleared and the form kept.
        on("/service/after_reset", true, call -> {
            JsonObject ticket = ticket(call.user, call.string("after_sales_id"));
            if (ticket.get("after_state").getAsInt() != AFTER_REFUSED) {
                throw new Failure(STS_BAD_REQUEST, "当前状态不能重新申请");
            }
            ticket.addProperty("result", "");
            afterState(call.user, ticket, AFTER_REVIEW);
            return null;
        });
    }

    /**
     * Finds an order line by SKU id compared as text.
     */
    private static JsonObject orderLine(JsonObject order, String skuId) throws Failure {
        return find(order.getAsJsonArray("goods"), "goods_sku_id", skuId, "订单中没有该商品");
    }

    /** an order line that may get a new ticket: shipped (is_after "1") and with no ticket yet */
    private static JsonObject afterSaleLine(JsonObject order, String skuId) throws Failure {
        // is_after is "1" only after ship.
        JsonObject line = orderLine(order, skuId);
        if (!"1".equals(line.get("is_after").getAsString())) {
            throw new Failure(STS_BAD_REQUEST, "该商品暂不支持售后");
        }
        // Any ticket, even a closed one, blocks a new application for the same line.
        if (line.has("after_sales_id")) {
            throw new Failure(STS_BAD_REQUEST, "该商品已申请售后");
        }
        return line;
    }

    /** the ticket's goods (GoodsOfServiceTicket shape): the order line, number of them in after-sale */
    private static JsonArray ticketGoods(JsonObject order, JsonObject line, int afterNumber) {
        // The unit price is the line's actual_price. The total is that price times the after-sale
        // number: 26.66 × 2 gives "53.32".
        JsonObject goods = new JsonObject();
        copy(line, goods, "goods_name", "goods_brief", "goods_thumb", "number");
        goods.addProperty("goods_sku_id", line.get("goods_sku_id").getAsString());
        goods.add("order_sn", order.get("order_sn"));
        goods.addProperty("unit_price", String.format(Locale.US, "%.2f", line.get("actual_price").getAsDouble()));
        goods.addProperty("actual_price", String.format(Locale.US, "%.2f", line.get("actual_price").getAsDouble() * afterNumber));
        goods.addProperty("after_number", afterNumber);
        JsonArray list = new JsonArray();
        list.add(goods);
        return list;
    }

    /** the form of after_apply and after_set: type, number, reason, photos, and the address an exchange goes to */
    private void fillTicket(Call call, JsonObject ticket, JsonObject order, JsonObject line) throws Failure {
        // Only types 1 and 2 are accepted. Type 1 gets a refund_value and type 2 may take a
        // delivery address.
        int afterType = intBody(call, "after_type");
        if (afterType != 1 && afterType != 2) {
            throw new Failure(STS_BAD_REQUEST, "请选择售后类型");
        }
        int afterNumber = intBody(call, "after_number");
        // The number must be from 1 up to the number bought on that line.
        if (afterNumber < 1 || afterNumber > line.get("number").getAsInt()) {
            throw new Failure(STS_BAD_REQUEST, "售后数量有误");
        }
        String reason = call.string("reason");
        // empty() is checked first so trim() never sees null. A reason of only spaces is refused.
        if (empty(reason) || reason.trim().isEmpty()) {
            throw new Failure(STS_BAD_REQUEST, "请填写申请原因");
        }
        // For type 2, a given address must exist, and it replaces the order's consignee, mobile
        // and address.
        if (afterType == 2 && !empty(call.string("user_address_id"))) {
            JsonObject address = findAddress(call.user, intBody(call, "user_address_id"));
            ticket.add("consignee", address.get("consignee"));
            ticket.add("mobile", address.get("mobile"));
            ticket.addProperty("address", fullAddress(address));
        }
        ticket.addProperty("after_type", afterType);
        ticket.addProperty("after_number", afterNumber);
        ticket.addProperty("reason", reason);
        // the photos as sent: data URIs joined by commas
        ticket.addProperty("img_url", empty(call.string("img")) ? "" : call.string("img"));
        JsonArray goods = ticketGoods(order, line, afterNumber);
        ticket.add("goods_list", goods);
        // For type 1 this is "¥" plus the line's after-sale total; otherwise it is empty.
        ticket.addProperty("refund_value", afterType == 1 ? "¥" + goods.get(0).getAsJsonObject().get("actual_price").getAsString() : "");
        // The shop's return address and refund way come from shop.json "after_sale".
        copy(data.getAsJsonObject("after_sale"), ticket, "mer_consignee", "mer_mobile", "mer_address", "refund_way");
    }

    /**
     * after_sales_id is stored as a number and compared as text, so "1" finds ticket 1.
     */
    private static JsonObject ticket(User user, String afterSalesId) throws Failure {
        return find(user.tickets, "after_sales_id", afterSalesId, "售后申请不存在");
    }

    /**
     * Sets a ticket's state (its tag and description from shop.json "after_sale"), on its order line too; the order is
     * in after-sale (life 1) while one of its lines has an open ticket.
     */
    void afterState(User user, JsonObject ticket, int state) throws Failure {
        // States are looked up in shop.json under their number as text, for example "2".
        JsonObject described = data.getAsJsonObject("after_sale").getAsJsonObject("states").getAsJsonObject(String.valueOf(state));
        ticket.addProperty("after_state", state);
        ticket.add("after_state_tag", described.get("tag"));
        ticket.add("after_state_dec", described.get("dec"));
        JsonObject order = order(user, ticket.get("order_sn").getAsString());
        JsonObject line = orderLine(order, ticket.getAsJsonArray("goods_list").get(0).getAsJsonObject().get("goods_sku_id").getAsString());
        // The line carries the ticket id and state, which afterSaleLine and the order detail read.
        line.addProperty("after_sales_id", ticket.get("after_sales_id").getAsString());
        line.addProperty("after_state", String.valueOf(state));
        int life = 0;
        for (JsonElement each : order.getAsJsonArray("goods")) {
            // life is 1 while any line's state is an open one. A line in "3" and a line with no
            // ticket ("") give 1; once the first is closed ("0") life drops to 0.
            life |= OPEN_AFTER_STATES.contains(each.getAsJsonObject().get("after_state").getAsString()) ? 1 : 0;
        }
        order.addProperty("life", life);
    }

    /** The shop reviews a ticket waiting for review: agreed (the goods are to be sent back) or refused, with its result. */
    public void review(User user, long afterSalesId, boolean agreed, String result) throws Failure {
        // Like ship, this stands for the shop's side and is not an endpoint. Agreeing moves the
        // ticket to 2, waiting for the return express number; refusing moves it to 11, from which
        // after_reset can reopen it.
        JsonObject ticket = ticket(user, String.valueOf(afterSalesId));
        if (ticket.get("after_state").getAsInt() != AFTER_REVIEW) {
            throw new Failure(STS_BAD_REQUEST, "当前状态不能审核");
        }
        ticket.addProperty("result", result);
        afterState(user, ticket, agreed ? AFTER_RETURN : AFTER_REFUSED);
    }

    /** a user's favourites in the CollectItem shape, the latest first; goods gone from the catalogue are left out */
    private JsonArray collectList(User user) throws Failure {
        // Taken from a reversed copy of the favourites, so the newest comes first and the user's
        // list is left as is.
        JsonArray list = new JsonArray();
        List<Long> favourites = new ArrayList<>(user.favourites);
        Collections.reverse(favourites);
        for (long skuId : favourites) {
            if (spuOf(skuId) == null) {
                continue;
            }
            JsonObject sku = sku(skuId);
            JsonObject item = new JsonObject();
            // Favourites are keyed by SKU, so collect_id and target_id are both the SKU id.
            item.addProperty("collect_id", skuId);
            item.addProperty("target_id", skuId);
            item.addProperty("target_type", 1);
            item.add("name", sku.get("goods_name"));
            item.add("brief", sku.get("goods_brief"));
            item.add("thumb", sku.get("goods_thumb"));
            item.add("price", sku.get("retail_price"));
            list.add(item);
        }
        return list;
    }

    /**
     * Groupon and seckill (shop.json "promotions", by ptid = the goods' promote_type: 1 seckill, 2 groupon), each with its
     * banner and time slots listing SKUs with their promotion fields; rank lists (shop.json "rank_qualities").
     */
    private void promotions() {
        // The promotion is chosen by ptid. Its time slots go out without goods, and goods_list is
        // one page of the chosen or first slot.
        on("/promote/index", false, call -> {
            JsonObject promotion = promotion(call);
            JsonObject result = new JsonObject();
            result.add("ad_list", promotion.get("ad_list"));
            result.add("timer_shaft", withoutGoods(promotion.getAsJsonArray("timer_shaft")));
            result.add("goods_list", gson.toJsonTree(promotionGoods(call, promotion)));
            return result;
        });
        on("/promote/list", false, call -> promotionGoods(call, promotion(call)));
        // Returns the first page with RANK_PAGE_SIZE entries, for the rank named by
        // rank_quality_id or the first rank.
        on("/rank_quality/index", false, call -> {
            JsonObject rank = rankQuality(call);
            JsonObject result = new JsonObject();
            result.add("ad_list", data.get("rank_ad_list"));
            result.add("rank_quality_id", rank.get("rank_quality_id"));
            result.add("rs_list", withoutGoods(data.getAsJsonArray("rank_qualities")));
            result.add("goods_list", gson.toJsonTree(page(rankGoods(rank), RANK_PAGE_SIZE, 1)));
            return result;
        });
        // Pages through one rank list, RANK_PAGE_SIZE per page unless limit says otherwise.
        on("/rank_quality/list", false, call -> page(rankGoods(rankQuality(call)),
                intQuery(call, "limit", RANK_PAGE_SIZE), intQuery(call, "page", 1)));
    }

    private JsonObject promotion(Call call) throws Failure {
        // ptid defaults to 0 and is compared with the entries' ptid as text.
        return find(data.getAsJsonArray("promotions"), "ptid", String.valueOf(intQuery(call, "ptid", 0)), "活动不存在");
    }

    /** a page of the goods of the time slot ptst..ptet (the first slot when none is given), SKUs with their promotion fields */
    private List<JsonObject> promotionGoods(Call call, JsonObject promotion) throws Failure {
        String start = call.query.get("ptst");
        String end = call.query.get("ptet");
        JsonObject slot = null;
        for (JsonElement each : promotion.getAsJsonArray("timer_shaft")) {
            JsonObject candidate = each.getAsJsonObject();
            // && binds tighter than ?:, so with no ptst only the first slot is taken (slot is null
            // only until then). With ptst, the slot must match both ptst and ptet, and the last
            // match wins.
            if (start == null ? slot == null : start.equals(candidate.get("start_time").getAsString())
                    && candidate.get("end_time").getAsString().equals(end)) {
                slot = candidate;
            }
        }
        if (slot == null) {
            throw new Failure(STS_BAD_REQUEST, "活动场次不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement each : slot.getAsJsonArray("goods")) {
            JsonObject entry = each.getAsJsonObject();
            long skuId = entry.get("goods_sku_id").getAsLong();
            JsonObject goods = goods(sku(skuId));
            goods.add("goods_spu_id", spuOf(skuId).get("goods_spu_id"));
            // Every field of the slot's entry is copied over the SKU's Goods fields, so a
            // promotion price given there replaces the usual one.
            entry.entrySet().forEach(field -> goods.add(field.getKey(), field.getValue()));
            list.add(goods);
        }
        // 10 per page by default.
        return page(list, intQuery(call, "limit", 10), intQuery(call, "page", 1));
    }

    /**
     * the entries (time slots, or rank lists: the tabs of the rank page and Home's rank entries) without their goods
     */
    private static JsonArray withoutGoods(JsonArray entries) {
        // Each entry is deep-copied before goods is removed, so shop.json keeps its goods lists.
        JsonArray list = new JsonArray();
        for (JsonElement each : entries) {
            JsonObject entry = each.getAsJsonObject().deepCopy();
            entry.remove("goods");
            list.add(entry);
        }
        return list;
    }

    /** a rank list's page size, which rank_quality/index's first page has too (the app's pages are as long) */
    static final int RANK_PAGE_SIZE = 2;

    /** the rank list named by rank_quality_id, or the first */
    private JsonObject rankQuality(Call call) throws Failure {
        // 0 (or no rank_quality_id) picks the first rank list.
        int id = intQuery(call, "rank_quality_id", 0);
        JsonArray ranks = data.getAsJsonArray("rank_qualities");
        for (JsonElement rank : ranks) {
            if (id == 0 || rank.getAsJsonObject().get("rank_quality_id").getAsInt() == id) {
                return rank.getAsJsonObject();
            }
        }
        throw new Failure(STS_BAD_REQUEST, "榜单不存在");
    }

    /**
     * rank goods are plain SKU ids. One unknown SKU fails the whole list.
     */
    private List<JsonObject> rankGoods(JsonObject rank) throws Failure {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement skuId : rank.getAsJsonArray("goods")) {
            list.add(goods(sku(skuId.getAsLong())));
        }
        return list;
    }

    // ---------- addresses: User.addresses in the AddressItem shape; regions in shop.json "regions" ----------

    public static final int STS_NO_DEFAULT_ADDRESS = 40014;
    /**
     * Shared by all users. The first address gets 1, and 0 stays free to mean "new" in
     * /address/update and "default" in Checkout.
     */
    private int lastAddressId;

    private void address() {
        on("/address/list", true, call -> addressList(call.user));
        // GET returns the default address or STS_NO_DEFAULT_ADDRESS. Any other method makes the
        // given address the default.
        on("/address/default", true, call -> {
            if ("GET".equals(call.method)) {
                JsonObject address = defaultAddress(call.user);
                if (address == null) {
                    throw new Failure(STS_NO_DEFAULT_ADDRESS, "没有默认地址");
                }
                return address;
            }
            JsonObject address = findAddress(call.user, intBody(call, "user_address_id"));
            synchronized (call.user.addresses) {
                for (JsonObject each : call.user.addresses) {
                    // Compared by identity: only the chosen object gets true and every other
                    // address false.
                    each.addProperty("is_default", each == address);
                }
            }
            return address;
        });
        on("/address/rem", true, call -> {
            // Removing the default leaves no default; no other address takes its place.
            call.user.addresses.remove(findAddress(call.user, intBody(call, "user_address_id")));
            return addressList(call.user);
        });
        // user_address_id 0 or absent creates an address, and any other id edits that one. The
        // form and the region are checked before anything is stored, so a rejected form changes
        // nothing.
        on("/address/update", true, call -> {
            int id = intBody(call, "user_address_id");
            JsonObject address = id == 0 ? new JsonObject() : findAddress(call.user, id);
            String consignee = call.string("consignee");
            String mobile = call.string("mobile");
            String detail = call.string("address");
            // The mobile must be 11 digits starting with 1.
            if (consignee == null || consignee.isEmpty() || mobile == null || !mobile.matches("1\\d{10}")
                    || detail == null || detail.isEmpty()) {
                throw new Failure(STS_BAD_REQUEST, "地址信息不完整");
            }
            // Throws for an unknown province or city, or a missing district where the city has
            // districts.
            String area = regionNames(intBody(call, "province_id"), intBody(call, "city_id"), intBody(call, "district_id"));
            synchronized (call.user.addresses) {
                if (id == 0) {
                    id = ++lastAddressId;
                    address.addProperty("user_address_id", id);
                    call.user.addresses.add(address);
                }
                // The fields are stored as the body sent them.
                for (String field : new String[]{"consignee", "mobile", "address", "province_id", "city_id", "district_id"}) {
                    address.add(field, call.body.get(field));
                }
                address.addProperty("address_full", area);
                // With is_default 1 this address becomes the only default. Otherwise only this
                // address is set to false, so editing the default without ticking it leaves no
                // default. Every address thereby gets is_default, which defaultAddress reads.
                boolean isDefault = call.body.has("is_default") && call.body.get("is_default").getAsInt() == 1;
                for (JsonObject each : call.user.addresses) {
                    if (isDefault || each == address) {
                        each.addProperty("is_default", isDefault && each == address);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("user_address_id", id);
            result.add("address_list", gson.toJsonTree(addressList(call.user)));
            return result;
        });
        // Returns shop.json's region tree as is; the ids in it are the ones regionNames accepts.
        on("/region/all", false, call -> data.get("regions"));
    }

    /**
     * Returns a copy taken under the lock, so later edits don't change the answer being
     * serialised.
     */
    private List<JsonObject> addressList(User user) {
        synchronized (user.addresses) {
            return new ArrayList<>(user.addresses);
        }
    }

    /** the user's default address, or null */
    public JsonObject defaultAddress(User user) {
        // Returns the first address marked default.
        synchronized (user.addresses) {
            for (JsonObject address : user.addresses) {
                if (address.get("is_default").getAsBoolean()) {
                    return address;
                }
            }
        }
        return null;
    }

    /**
     * The id is compared as text with user_address_id.
     */
    private JsonObject findAddress(User user, int id) throws Failure {
        return find(user.addresses, "user_address_id", String.valueOf(id), "地址不存在");
    }

    /** "province city district" for a region path of shop.json "regions" (a city without districts gives 0) */
    private String regionNames(int provinceId, int cityId, int districtId) throws Failure {
        // Province 1 "A" with city 11 "B" gives "A B" when B has no districts. If B has districts,
        // district_id must name one, giving "A B C".
        JsonObject province = region(data.getAsJsonArray("regions"), provinceId);
        JsonObject city = province == null ? null : region(province.getAsJsonArray("list"), cityId);
        JsonArray districts = city == null ? null : city.getAsJsonArray("list");
        JsonObject district = districts == null || districts.size() == 0 ? null : region(districts, districtId);
        if (city == null || (districts != null && districts.size() > 0 && district == null)) {
            throw new Failure(STS_BAD_REQUEST, "请选择所在地区");
        }
        String names = province.get("name").getAsString() + " " + city.get("name").getAsString();
        return district == null ? names : names + " " + district.get("name").getAsString();
    }

    /**
     * A linear search of one level by "id"; null when absent.
     */
    private static JsonObject region(JsonArray regions, int id) {
        for (JsonElement region : regions) {
            if (region.getAsJsonObject().get("id").getAsInt() == id) {
                return region.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * An absent field or JSON null gives 0. A number sent as text, such as "5", also reads as 5.
     */
    static int intBody(Call call, String name) {
        JsonElement value = call.body.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    // ---------- profile edits and app updates (shop.json "release": the newest version, if any) ----------

    private void profile() {
        // At least one of nick, sex and birthday must be non-empty. All are validated before any
        // is applied, so a bad sex leaves the nick unchanged too.
        on("/user/set", true, call -> {
            String nick = call.string("nick");
            String sex = call.string("sex");
            String birthday = call.string("birthday");
            if (empty(nick) && empty(sex) && empty(birthday)) {
                throw new Failure(STS_BAD_REQUEST, "昵称不能为空");
            }
            // sex must be "0" or "1". birthday is checked only for the dddd-dd-dd pattern, not for
            // a real date.
            if (!empty(sex) && !sex.matches("[01]") || !empty(birthday) && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new Failure(STS_BAD_REQUEST, "资料格式不正确");
            }
            if (!empty(nick)) {
                call.user.nick = nick;
            }
            if (!empty(sex)) {
                call.user.sex = Integer.parseInt(sex);
            }
            if (!empty(birthday)) {
                call.user.birthday = birthday;
            }
            // Answers exactly as /user/info does, by running that endpoint on the same call.
            return endpoints.get("/user/info").handle(call);
        });
        // An update is offered only when shop.json has a release whose ver is above version_code
        // (default 0).
        on("/about/check", false, call -> {
            JsonObject release = data.getAsJsonObject("release");
            JsonObject result = new JsonObject();
            boolean newer = release != null && release.get("ver").getAsInt() > intQuery(call, "version_code", 0);
            result.addProperty("need_update", newer);
            result.addProperty("need_check_version", true);
            if (newer) {
                copy(release, result, "ver", "version_name", "force", "appurl", "log");
                // appmd5 is the MD5 of the same text that /apk/ serves, so the app's check of the
                // download matches.
                result.addProperty("appmd5", md5(apk(release)));
            }
            return result;
        });
        // the APK of the release, at its appurl, as a download fetches it
        server.createContext("/apk/", exchange -> {
            JsonObject release = data.getAsJsonObject("release");
            // Only the exact path of the release's appurl is served; any other path under /apk/
            // gets 404.
            boolean found = release != null && exchange.getRequestURI().getPath()
                    .equals(java.net.URI.create(release.get("appurl").getAsString()).getPath());
            byte[] bytes = found ? apk(release).getBytes(StandardCharsets.UTF_8) : new byte[0];
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            // A length of -1 tells HttpServer there is no body, so the empty 404 writes nothing.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    // ---------- Mine tab: the dashboard counts, missions (shop.json "missions") and games (shop.json "games") ----------

    private void mine() {
        // Every count is sent as text. The after-sale count is the number of orders with life 1.
        on("/profile", true, call -> {
            User user = call.user;
            JsonObject profile = new JsonObject();
            profile.addProperty("order_unpaid_count", String.valueOf(orderList(user, ORDER_UNPAID).size()));
            profile.addProperty("order_undelivery_count", String.valueOf(orderList(user, ORDER_PAID).size()));
            profile.addProperty("order_unreceived_count", String.valueOf(orderList(user, ORDER_SHIPPED).size()));
            int afterSale = 0;
            synchronized (user.orders) {
                for (JsonObject order : user.orders) {
                    afterSale += order.has("life") && order.get("life").getAsInt() == 1 ? 1 : 0;
                }
            }
            profile.addProperty("order_after_count", String.valueOf(afterSale));
            // Favourites whose goods left the catalogue are not counted, matching /collect/list.
            profile.addProperty("collect_count", String.valueOf(collectList(user).size()));
            // Only unused coupons count; used and expired ones are not included.
            profile.addProperty("coupon_count", String.valueOf(userCoupons(user, "unused").size()));
            profile.add("game_list", data.get("games"));
            return profile;
        });
        on("/mission/list", true, call -> {
            JsonArray list = new JsonArray();
            for (JsonElement mission : data.getAsJsonArray("missions")) {
                list.add(userMission(call.user, mission.getAsJsonObject()));
            }
            return list;
        });
        // user_mission_id equals mission_id once a mission is completed.
        on("/mission/reward", true, call -> {
            String id = call.string("user_mission_id");
            for (JsonElement element : data.getAsJsonArray("missions")) {
                JsonObject mission = element.getAsJsonObject();
                if (!mission.get("mission_id").getAsString().equals(id)) {
                    continue;
                }
                // The checks and the claim share one lock on drawnMissions, so one reward can't be
                // claimed twice by concurrent requests.
                synchronized (call.user.drawnMissions) {
                    JsonObject task = userMission(call.user, mission);
                    if (task.get("is_draw").getAsInt() == 1) {
                        throw new Failure(STS_BAD_REQUEST, "奖励已领取");
                    }
                    if (task.get("is_completed").getAsInt() == 0) {
                        throw new Failure(STS_BAD_REQUEST, "任务未完成");
                    }
                    call.user.drawnMissions.add(mission.get("mission_id").getAsInt());
                    // The reward is added to integral, which /user/info reports.
                    call.user.integral += mission.get("reward").getAsInt();
                }
                return null;
            }
            throw new Failure(STS_BAD_REQUEST, "任务不存在");
        });
    }

    /**
     * a mission as the user stands in it (TaskData shape): progress counts what the mission's "counts" names among
     * the user's favourites, coupons or completed orders; a completed mission has a user_mission_id ("0" otherwise)
     */
    static JsonObject userMission(User user, JsonObject mission) {
        // "favourites" counts the current favourites and "coupons" every claimed coupon, used or
        // not. Any other value counts completed orders.
        String counts = mission.get("counts").getAsString();
        int done = counts.equals("favourites") ? user.favourites.size()
                : counts.equals("coupons") ? user.coupons.size() : orderList(user, ORDER_DONE).size();
        int quantity = mission.get("quantity").getAsInt();
        boolean drawn = user.drawnMissions.contains(mission.get("mission_id").getAsInt());
        // Once drawn, a mission stays completed even if the count later falls.
        boolean completed = drawn || done >= quantity;
        JsonObject task = new JsonObject();
        task.add("title", mission.get("title"));
        task.addProperty("quantity", quantity);
        // Capped at quantity: 5 favourites on a mission of 3 show progress 3.
        task.addProperty("progress", completed ? quantity : done);
        task.add("reward", mission.get("reward"));
        task.add("reward_unit", mission.get("reward_unit"));
        task.addProperty("is_draw", drawn ? 1 : 0);
        task.addProperty("is_completed", completed ? 1 : 0);
        task.addProperty("user_mission_id", completed ? mission.get("mission_id").getAsString() : "0");
        return task;
    }

    // ---------- my coupons ----------

    private void coupons() {
        // Each list is filtered by the state computed today, not by the stored flags alone.
        on("/coupon/unused", true, call -> userCoupons(call.user, "unused"));
        on("/coupon/used", true, call -> userCoupons(call.user, "used"));
        on("/coupon/expired", true, call -> userCoupons(call.user, "expired"));
    }

    /**
     * the user's coupons in one state: used (is_used 1), expired (not used, and is_expired 1 or use_end_time before
     * today), else unused; an unused one may be used (is_allow) from its use_start_time on
     */
    static List<JsonObject> userCoupons(User user, String state) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (user.coupons) {
            for (JsonObject coupon : user.coupons) {
                // The answer uses copies, so the recomputed is_expired and is_allow are not
                // written back to the stored coupon.
                JsonObject item = coupon.deepCopy();
                String itemState = couponState(coupon);
                item.addProperty("is_expired", itemState.equals("expired") ? 1 : 0);
                // is_allow is set from the start date alone, whatever the coupon's state.
                item.addProperty("is_allow", started(coupon) ? 1 : 0);
                if (state.equals(itemState)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** a coupon's state today: used, expired or unused */
    static String couponState(JsonObject coupon) {
        // A used coupon is "used" even after its end date.
        if (coupon.has("is_used") && coupon.get("is_used").getAsInt() == 1) {
            return "used";
        }
        boolean expired = coupon.has("is_expired") && coupon.get("is_expired").getAsInt() == 1
                || coupon.get("use_end_time").getAsString().compareTo(today()) < 0;
        return expired ? "expired" : "unused";
    }

    /** whether a coupon may be used today: unused and from its use_start_time on */
    static boolean usable(JsonObject coupon) {
        // This is what the cashier requires: the coupon is unused and its start date has come.
        return couponState(coupon).equals("unused") && started(coupon);
    }

    private static boolean started(JsonObject coupon) {
        // A start date of today counts as started.
        return coupon.get("use_start_time").getAsString().compareTo(today()) <= 0;
    }

    private static String today() {
        // Uses the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** the content of the release's package (it stands for the APK and names the version) */
    public static String apk(JsonObject release) {
        // Content is a fixed prefix plus the version name. /apk/ serves it and about/check hashes
        // it, so the two always agree.
        return "ZHMall " + release.get("version_name").getAsString();
    }

    /**
     * Treats null and "" alike; spaces count as content.
     */
    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private void checkSmsCode(String phone, String code) throws Failure {
        // A code works only for the phone it was sent to.
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            throw new Failure(STS_BAD_REQUEST, "验证码错误");
        }
        // The code is consumed on success and can't be used again. A wrong code keeps it.
        smsCodes.remove(phone);
    }

    /**
     * Wraps a token as {"token": ...}, the answer of every sign-in and refresh.
     */
    private JsonObject tokenData(String token) {
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return result;
    }

    /**
     * Returns {"url": the shop.json "pages" entry for the name}.
     */
    private JsonObject page(String name) {
        JsonObject result = new JsonObject();
        result.add("url", data.getAsJsonObject("pages").get(name));
        return result;
    }

    // ---------- catalogue: shop.json "goods" holds the SPUs, each with its SKUs ----------

    public List<JsonObject> spus() {
        // Builds a fresh list from shop.json on every call.
        List<JsonObject> spus = new ArrayList<>();
        for (JsonElement spu : data.getAsJsonArray("goods")) {
            spus.add(spu.getAsJsonObject());
        }
        return spus;
    }

    /**
     * Builds a fresh list of the SPU's "skus".
     */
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

    /**
     * Fails for an SKU not in the catalogue. The final throw can't be reached once spuOf has found
     * the SKU.
     */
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
        // Reached only if spuOf's match is not found again among the same SPU's SKUs.
        throw new IllegalStateException();
    }

    /** a SKU in the app's Goods shape: the SKU's own fields and its SPU's category */
    public JsonObject goods(JsonObject sku) {
        // The deep copy keeps shop.json unchanged when spec is removed and category_id is added.
        JsonObject goods = sku.deepCopy();
        goods.remove("spec");
        goods.add("category_id", spuOf(sku.get("goods_sku_id").getAsLong()).get("category_id"));
        return goods;
    }

    /** one entry per goods (its first SKU) for the SPUs that pass the filter, in catalogue order */
    public List<JsonObject> goodsList(SpuFilter filter) {
        // Each passing SPU is represented by its first SKU, so every SPU needs at least one SKU.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject spu : spus()) {
            if (filter.test(spu)) {
                list.add(goods(skus(spu).get(0)));
            }
        }
        return list;
    }

    /**
     * Used by goodsList to choose SPUs, for example by category or search word.
     */
    interface SpuFilter {
        boolean test(JsonObject spu);
    }

    /** page (from 1) of a list, limit entries per page */
    static <T> List<T> page(List<T> list, int limit, int page) {
        // Pages are counted from 1. For 5 entries at limit 2, page 1 is entries 0–1, page 3 is
        // entry 4, and page 4 is empty. Page 0 or less acts as page 1.
        int from = Math.min(list.size(), Math.max(0, (page - 1) * limit));
        // Copied out of subList, so the result doesn't depend on the source list.
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    static int intQuery(Call call, String name, int defaultValue) {
        String value = call.query.get(name);
        // An absent or empty value gives the default.
        return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }

    /**
     * Used by findUser, for example to match a guest by device id or a member by phone.
     */
    interface UserFilter {
        boolean test(User user);
    }

    /**
     * Returns the first matching user in creation order, or null. Iteration holds the map's lock.
     */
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
        // Builds a Call for every request before anything is answered.
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        // The raw query is split on & before decoding, so an encoded & inside a value stays part
        // of it. URLDecoder also turns + into a space.
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                // A name without = gets an empty value.
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                call.query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        // Keeps the first value of each header.
        exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name, values.get(0)));
        byte[] body = exchange.getRequestBody().readAllBytes();
        // A non-empty body must be one JSON object; an empty body keeps the empty default.
        if (body.length > 0) {
            call.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Recorded before answering; answered stays false until send finishes.
        calls.add(call);
        // Pictures are served before the sign and token checks, so image requests need neither.
        // Paths outside /img/ give null, which is never in pictures.
        String picture = call.path.startsWith("/img/") ? call.path.substring("/img/".length()) : null;
        if (pictures.contains(picture)) {
            send(exchange, call, 200, "image/png", picture(picture));
            return;
        }

        JsonObject answer = new JsonObject();
        int status = 200;
        Endpoint endpoint = endpoints.get(call.path);
        // An unknown path gets HTTP 404 with sts 404 in the same envelope.
        if (endpoint == null) {
            status = 404;
            answer.addProperty("sts", 404);
            answer.addProperty("msg", "not found: " + call.path);
        } else {
            try {
                // The sign is checked before the token, so an unsigned GET fails with
                // STS_BAD_REQUEST even when the user is signed out.
                checkSign(call);
                String userId = call.token() == null ? null : tokens.get(call.token());
                call.user = userId == null ? null : users.get(userId);
                // A guest has a token like a member, so guests pass this check.
                if (call.user == null && !open.contains(call.path)) {
                    throw new Failure(STS_AUTH_FAILED, "登录已失效，请重新登录");
                }
                // A Failure thrown here skips data, and the answer carries only its sts and msg.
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
        send(exchange, call, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Content-Length is the exact byte count. Closing the body stream completes the exchange, and
     * only then is the call marked answered.
     */
    private void send(HttpExchange exchange, Call call, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        call.answered = true;
    }

    /**
     * A picture that shop.json names by its URL (/img/NAME.png): a PNG filled with one solid colour, its hue turned by
     * the golden angle from the picture named before it and its brightness one of three in turn, so that pictures side
     * by side differ; banners (banner*, ad_*, the category banners c*b) are wide.
     */
    private byte[] picture(String name) throws IOException {
        // The index is the picture's place in shop.json, so each name always gets the same colour.
        int index = pictures.indexOf(name);
        // "c3b.png" counts as a category banner; names like "c3.png" don't.
        boolean wide = name.startsWith("banner") || name.startsWith("ad_") || name.matches("c\\d+b\\.png");
        BufferedImage image = new BufferedImage(wide ? 750 : 300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        // The hue steps 0.618034 per picture, and getHSBColor uses only the fraction, so index 2
        // gives hue 0.236. Brightness cycles 0.95, 0.75, 0.55 for index % 3 of 0, 1 and 2.
        graphics.setColor(Color.getHSBColor(index * 0.618034f, 0.45f, 0.95f - index % 3 * 0.2f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * GET: sign = MD5(the values of every other parameter, in parameter-name order, then the secret)
     */
    private void checkSign(Call call) throws Failure {
        // Only GET requests are signed; other methods skip the check.
        if (!"GET".equals(call.method)) {
            return;
        }
        TreeMap<String, String> sorted = new TreeMap<>(call.query);
        String sign = sorted.remove("sign");
        // ts and d_uuid must be present, though their values are only hashed, not checked.
        if (sign == null || !sorted.containsKey("ts") || !sorted.containsKey("d_uuid")) {
            throw new Failure(STS_BAD_REQUEST, "缺少签名");
        }
        StringBuilder plain = new StringBuilder();
        // Values are joined in TreeMap name order, using the decoded query. For
        // a=1&ts=100&d_uuid=x the order is a, d_uuid, ts, giving "1x100", and SIGN_SECRET is
        // appended before hashing.
        for (String value : sorted.values()) {
            plain.append(value);
        }
        if (!sign.equals(md5(plain.append(SIGN_SECRET).toString()))) {
            throw new Failure(STS_BAD_REQUEST, "签名错误");
        }
    }

    /**
     * Returns lower-case hex. %032x keeps leading zeros, so the result is always 32 characters.
     */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
