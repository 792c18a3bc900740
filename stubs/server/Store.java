// Stand-in for the app's REST and match servers: the in-memory state and the answers behind
// StubServer's routes (users and devices, points ledger, match queue, pushes per FCM token,
// friends, open chats, uploads, reports). Callers hold the Store's lock.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import server.StubServer.Call;
import server.StubServer.Refusal;

final class Store {
    static final int PAGE = 20;
    static final int OPEN_CHAT_REPORT_LIMIT = 3;
    static final int ATTEND_POINT = 10;
    static final long DAY = 86_400_000L;

    final String baseUrl;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();        // by userId
    private final Map<String, String> devices = new HashMap<>();          // uuid -> userId
    private final Map<String, Integer> deviceSignOuts = new HashMap<>();
    private final Map<String, Long> deviceBlockedUntil = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();            // recovery code -> userId
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>(); // by FCM token
    private final List<Waiting> queue = new ArrayList<>();
    private final Map<Long, OpenChat> openChats = new LinkedHashMap<>();
    private final Map<String, Blob> files = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** GET /v1/properties answer (JSON names of model/Properties.kt). */
    final Map<String, Object> properties = new LinkedHashMap<>();
    /** GET /v1/point/properties answer; also the prices charged here. */
    final List<Map<String, Object>> pointProperties = new ArrayList<>();
    /** Play product id -> its points (the star-plus bonus is a tenth of them). */
    final Map<String, Integer> products = new LinkedHashMap<>();
    private long nextUserId = 1_000_001, nextOpenChatId = 1, nextFileId = 1, lastTick;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        properties.put("showAds", false);
        properties.put("minVersionCode", 0);
        properties.put("latestVersionCode", 2080999);
        properties.put("fullScreenAdCount", 4);
        properties.put("randomCodeCount", 10);
        properties.put("unityAdInterval", 30);
        properties.put("reportAlertCount", 7);
        properties.put("reportInterceptCount", 10);
        long until = System.currentTimeMillis() + 30 * DAY;
        properties.put("events", List.of(event("Attendance", until), event("StarPlus", until)));
        pointProperty("GENDER_SELECT", 10, 0);
        pointProperty("LANGUAGE_SELECT_PER_DAY", 80, 1);
        pointProperty("LANGUAGE_SELECT_PER_7_DAY", 490, 7);
        pointProperty("SEND_MESSAGE_FOR_NEW_FRIEND", 10, 0);
        pointProperty("CHAT_RECONNECT", 35, 0);
        pointProperty("FRIENDS_LIST_UPGRADE", 100, 0);
        pointProperty("CHAT_ROOM_LIST_UPGRADE", 100, 0);
        for (int p : new int[] {100, 500, 1000, 3000}) products.put("point_" + p, p);
    }

    private static Map<String, Object> event(String type, long expiredAt) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("url", "");
        m.put("expiredAt", expiredAt);
        return m;
    }

    private void pointProperty(String status, int point, int day) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("point", point);
        m.put("status", status);
        m.put("day", day);
        pointProperties.add(m);
    }

    // ---- model (field names are the JSON names of model/User.kt and model/OpenChat.kt) ----

    static final class User {
        String userId, uuid, locale, profileUrl, nickName, deviceType, token, countryCode;
        String gender = "Anyone", role = "USER";
        long createdAt, lastAccessAt;
        boolean blocked, exposure = true, isAdBlock;
        int level, point, friendsListMaxCount = 10, chatListMaxCount = 15, blockCount;
        transient String secureKey, recoveryCode;
        transient LocalDate lastAttend;
        transient int streak, connects, deletedChats;
        transient boolean needsCode, signedOut;
        transient long languageUntil;
        transient final Set<String> friends = new LinkedHashSet<>(), requestsFrom = new LinkedHashSet<>(),
                reporters = new HashSet<>();
    }

    static final class OpenChat {
        long openChatId, categoryId, createdAt, profileId, reportCount, deletedCount;
        String userId, title, nickName, country, profileUrl;
        transient String locale;
        transient boolean removed;
        transient final Set<String> reporters = new HashSet<>();
    }

    static final class Waiting {
        final User user;
        final String token, gender, wants, language;
        final int version;

        Waiting(User user, String token, String gender, String wants, String language, int version) {
            this.user = user;
            this.token = token;
            this.gender = gender;
            this.wants = wants;
            this.language = language;
            this.version = version;
        }

        /** GLOBAL takes anyone; another language takes only those who chat in it. */
        boolean accepts(Waiting other) {
            return (wants.equals("ANYONE") || wants.equals(other.gender))
                    && (language.equalsIgnoreCase("GLOBAL") || language.equalsIgnoreCase(other.speaks()));
        }

        /** The language chosen, or for GLOBAL the user's own. */
        String speaks() {
            return language.equalsIgnoreCase("GLOBAL") && user.locale != null ? user.locale : language;
        }
    }

    static final class Blob {
        final byte[] data;
        final String type;

        Blob(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    // ---- helpers ----

    /** Strictly increasing clock, so lastAccessAt / createdAt cursors never tie. */
    private long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    private String randomText(int length, String alphabet) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : Call.present(e.getAsString());
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private int prop(String key) {
        return ((Number) properties.get(key)).intValue();
    }

    private int price(String status) {
        for (Map<String, Object> p : pointProperties) {
            if (status.equals(p.get("status"))) return ((Number) p.get("point")).intValue();
        }
        throw new Refusal(400, "no price for " + status);
    }

    /** Push form of a gender: MALE, FEMALE or ANYONE. */
    private static String pushGender(String g) {
        return "MALE".equals(g) || "FEMALE".equals(g) ? g : "ANYONE";
    }

    /** User JSON form: MALE, FEMALE, or Anyone (the enum constant without SerializedName). */
    private static String userGender(String g) {
        return "MALE".equals(g) || "FEMALE".equals(g) ? g : "Anyone";
    }

    private JsonObject view(User u, boolean self) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        if (!self) {
            o.remove("token");
            o.remove("uuid");
        }
        return o;
    }

    private User live(String userId) {
        User u = userId == null ? null : users.get(userId);
        return u == null || u.signedOut ? null : u;
    }

    private User byToken(String token) {
        if (token == null) return null;
        for (User u : users.values()) if (!u.signedOut && token.equals(u.token)) return u;
        return null;
    }

    /** The caller: the account bound to the device (uuid), else user-id, else the FCM token. */
    private User caller(Call c) {
        User u = live(devices.get(c.header("uuid")));
        if (u == null) u = live(c.header("user-id"));
        if (u == null) u = byToken(c.header("token"));
        if (u != null && c.header("token") != null) setToken(u, c.header("token"));
        return u;
    }

    private User me(Call c, boolean required) {
        User u = caller(c);
        if (u == null && required) throw new Refusal(401, "unknown user");
        return u;
    }

    private void setToken(User u, String token) {
        for (User other : users.values()) if (other != u && token.equals(other.token)) other.token = null;
        u.token = token;
    }

    private User needUser(String userId) {
        User u = live(userId);
        if (u == null) throw new Refusal(404, "no user " + userId);
        return u;
    }

    /** Where a push for the partner goes: the given token, else the token of the given user id. */
    private String partnerToken(String token, String userId) {
        if (token != null) return token;
        User p = live(userId);
        if (p == null || p.token == null) throw new Refusal(404, "partner not found");
        return p.token;
    }

    private Map<String, String> pushFrom(User me, String type) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("pushType", type);
        m.put("userId", me.userId);
        if (me.nickName != null) m.put("nickName", me.nickName);
        if (me.profileUrl != null) m.put("profileUrl", me.profileUrl);
        m.put("gender", pushGender(me.gender));
        return m;
    }

    /**
     * Holds the data in memory under the token until takePushes removes it, whereas FCM delivers a
     * message to the device that holds the token.
     */
    private void push(String token, Map<String, String> data) {
        if (token != null) pushes.computeIfAbsent(token, k -> new ArrayList<>()).add(data);
    }

    private void spend(User u, int points) {
        if (points < 0) throw new Refusal(400, "negative points");
        if (u.point < points) throw new Refusal(412, "not enough points");
        u.point -= points;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    // ---- users ----

    Object signUp(Call c) {
        JsonObject b = c.json();
        String uuid = str(b, "uuid") != null ? str(b, "uuid") : c.header("uuid");
        if (uuid == null) throw new Refusal(400, "uuid required");
        Long until = deviceBlockedUntil.get(uuid);
        if (until != null && until > System.currentTimeMillis()) throw new Refusal(403, String.valueOf(until));
        String gender = str(b, "gender");
        User u = live(devices.get(uuid));
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(nextUserId++);
            u.createdAt = tick();
            u.nickName = "user" + u.userId;
            u.gender = userGender(gender);
            u.blockCount = deviceSignOuts.getOrDefault(uuid, 0);
            users.put(u.userId, u);
            devices.put(uuid, u.userId);
        } else if (!"ANYONE".equals(pushGender(gender))) {
            u.gender = userGender(gender);
        }
        u.uuid = uuid;
        String nick = str(b, "nickName");
        if (nick != null && !nick.isBlank()) u.nickName = nick.trim();
        String locale = str(b, "locale") != null ? str(b, "locale") : c.header("language");
        if (locale != null) u.locale = locale;
        if (u.countryCode == null) u.countryCode = u.locale;
        String token = str(b, "token") != null ? str(b, "token") : c.header("token");
        if (token != null) setToken(u, token);
        u.deviceType = c.header("device_type") != null ? c.header("device_type") : "android";
        u.lastAccessAt = tick();
        return view(u, true);
    }

    Object me(Call c) {
        User u = me(c, true);
        u.lastAccessAt = tick();
        return view(u, true);
    }

    Object changeNickname(Call c) {
        User u = me(c, true);
        u.nickName = c.need("nickName").trim();
        return view(u, true);
    }

    Object changeExposure(Call c) {
        me(c, true).exposure = Boolean.parseBoolean(c.need("exposure"));
        return null;
    }

    Object signOut(Call c) {
        User u = me(c, true);
        reports.add(Map.of("kind", "sign_out", "userId", u.userId,
                "reasonType", c.need("reasonType"), "reasonMessage", String.valueOf(c.q("reasonMessage"))));
        u.signedOut = true;
        u.token = null;
        queue.removeIf(w -> w.user == u);
        for (Iterator<Map.Entry<String, String>> it = devices.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> d = it.next();
            if (!d.getValue().equals(u.userId)) continue;
            deviceSignOuts.merge(d.getKey(), 1, Integer::sum);
            if (u.blockCount > 0) deviceBlockedUntil.put(d.getKey(), System.currentTimeMillis() + u.blockCount * DAY);
            it.remove();
        }
        return one("blockDay", u.blockCount);
    }

    Object recoveryCode(Call c) {
        User u = me(c, true);
        if (u.recoveryCode == null) {
            String code;
            do code = randomText(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); while (codes.containsKey(code));
            u.recoveryCode = code;
            codes.put(code, u.userId);
        }
        return one("code", u.recoveryCode);
    }

    /** 404: no such code; 412: this device already is that account; else binds the device to it. */
    Object recover(Call c) {
        String code = str(c.json(), "code");
        User target = live(code == null ? null : codes.get(code.trim().toUpperCase()));
        if (target == null) throw new Refusal(404, "invalid recovery code");
        if (caller(c) == target) throw new Refusal(412, "already recovered");
        String uuid = c.header("uuid");
        if (uuid == null) throw new Refusal(400, "uuid header required");
        devices.put(uuid, target.userId);
        target.uuid = uuid;
        if (c.header("token") != null) setToken(target, c.header("token"));
        target.lastAccessAt = tick();
        return null;
    }

    /** Exposed users whose nickname contains the text, newest access first, before lastAccessAt. */
    Object search(Call c) {
        User me = me(c, true);
        String text = c.need("nickname").trim().toLowerCase();
        long before = c.qLong("lastAccessAt");
        if (before <= 0) before = Long.MAX_VALUE;
        List<User> found = new ArrayList<>();
        for (User u : users.values()) {
            if (u != me && !u.signedOut && !u.blocked && u.exposure && u.nickName != null
                    && u.nickName.toLowerCase().contains(text) && u.lastAccessAt < before) found.add(u);
        }
        found.sort((a, b) -> Long.compare(b.lastAccessAt, a.lastAccessAt));
        List<JsonObject> page = new ArrayList<>();
        for (User u : found.subList(0, Math.min(PAGE, found.size()))) page.add(view(u, false));
        return page;
    }

    /** send_message / reconnect / openchat send_message: a text push to receiveUserId. */
    Object messageTo(Call c, String pushType) {
        User me = me(c, true);
        User to = needUser(c.need("receiveUserId"));
        Map<String, String> data = pushFrom(me, pushType);
        data.put("message", c.need("message"));
        push(to.token, data);
        return null;
    }

    /** premium_type 1 = chat room list, 2 = friend list; charged from the point properties. */
    Object premium(Call c) {
        User u = me(c, true);
        switch (c.need("premium_type")) {
            case "1":
                spend(u, price("CHAT_ROOM_LIST_UPGRADE"));
                u.chatListMaxCount += 5;
                break;
            case "2":
                spend(u, price("FRIENDS_LIST_UPGRADE"));
                u.friendsListMaxCount += 5;
                break;
            default:
                throw new Refusal(400, "unknown premium_type");
        }
        return view(u, true);
    }

    // ---- points ----

    Object savePoint(Call c) {
        User u = me(c, true);
        long point = num(c.json(), "point");
        if (point <= 0) throw new Refusal(400, "point must be positive");
        u.point += (int) point;
        return one("point", u.point);
    }

    Object consume(Call c) {
        spend(me(c, true), (int) c.qLong("point"));
        return null;
    }

    /** Nothing here can check a receipt with the store, so every purchase is refused (400). */
    Object validatePurchase(Call c) {
        me(c, true);
        throw new Refusal(400, "purchase not verified: no store here to check its receipt with");
    }

    Object products(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : products.keySet()) list.add(one("productId", id));
        return list;
    }

    private boolean starPlusActive() {
        Object events = properties.get("events");
        if (!(events instanceof List)) return false;
        for (Object e : (List<?>) events) {
            if (e instanceof Map && "StarPlus".equals(((Map<?, ?>) e).get("type"))
                    && ((Number) ((Map<?, ?>) e).get("expiredAt")).longValue() > System.currentTimeMillis()) return true;
        }
        return false;
    }

    /** Star-plus bonus: a tenth of the product's points while the StarPlus event runs. */
    private int starPlusBonus(int productIndex) {
        return starPlusActive() ? new ArrayList<>(products.values()).get(productIndex) / 10 : 0;
    }

    Object starPlus(Call c) {
        List<Integer> bonus = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) bonus.add(starPlusBonus(i));
        return bonus;
    }

    /** Once per local day of timeZoneId; consecutive days count up attendDay. */
    Object attend(Call c) {
        User u = me(c, true);
        ZoneId zone;
        try {
            zone = ZoneId.of(c.need("timeZoneId"));
        } catch (RuntimeException e) {
            zone = ZoneId.of("UTC");
        }
        LocalDate today = LocalDate.now(zone);
        if (today.equals(u.lastAttend)) throw new Refusal(409, "already attended today");
        u.streak = today.minusDays(1).equals(u.lastAttend) ? u.streak + 1 : 1;
        u.lastAttend = today;
        u.point += ATTEND_POINT;
        Map<String, Object> m = one("attendDay", u.streak);
        m.put("attendPoint", ATTEND_POINT);
        m.put("totalPoint", u.point);
        return m;
    }

    Object adClick(Call c) {
        c.qLong("id");
        return null;
    }

    Object secure(Call c) {
        User u = me(c, true);
        if (u.secureKey == null) u.secureKey = randomText(16, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
        return one("key", u.secureKey);
    }

    /** A code is due after a failed bot check or randomCodeCount connects since the last pass. */
    Object randomCode(Call c) {
        User u = me(c, true);
        return one("showRandomCode", u.needsCode || u.connects >= prop("randomCodeCount"));
    }

    Object botCheck(Call c) {
        User u = me(c, true);
        boolean ok = c.json().has("isSuccess") && c.json().get("isSuccess").getAsBoolean();
        u.needsCode = !ok;
        if (ok) u.connects = 0;
        return null;
    }

    /** Languages in use (GLOBAL, users' and open chats' locales); me = the caller's own. */
    Object countries(Call c) {
        User u = me(c, true);
        Set<String> all = new TreeSet<>();
        all.add("GLOBAL");
        for (User x : users.values()) if (!x.signedOut && x.locale != null) all.add(x.locale);
        for (OpenChat o : openChats.values()) if (o.locale != null) all.add(o.locale);
        List<String> mine = new ArrayList<>();
        mine.add("GLOBAL");
        if (u.locale != null) mine.add(u.locale);
        Map<String, Object> m = one("list", new ArrayList<>(all));
        m.put("me", mine);
        m.put("defaultLanguage", u.locale != null ? u.locale : "GLOBAL");
        m.put("purchased", u.languageUntil > System.currentTimeMillis());
        return m;
    }

    /** purchaseTime = bought duration in ms; priced by the LANGUAGE_SELECT_* property of that many days. */
    Object purchaseCountry(Call c) {
        User u = me(c, true);
        long ms = c.qLong("purchaseTime");
        Integer cost = null;
        for (Map<String, Object> p : pointProperties) {
            if (String.valueOf(p.get("status")).startsWith("LANGUAGE_SELECT")
                    && ((Number) p.get("day")).longValue() * DAY == ms) cost = ((Number) p.get("point")).intValue();
        }
        if (cost == null) throw new Refusal(400, "no language item for " + ms + " ms");
        spend(u, cost);
        u.languageUntil = Math.max(u.languageUntil, System.currentTimeMillis()) + ms;
        return one("point", u.point);
    }

    Object forceUpdate(Call c) {
        String v = c.header("app-version");
        Map<String, Object> m = new LinkedHashMap<>();
        if (v != null && Long.parseLong(v) < prop("minVersionCode")) {
            m.put("forceUpdateType", "NORMAL_FORCE_UPDATE");
            m.put("message", "version " + v + " is below " + prop("minVersionCode"));
        }
        return m;
    }

    // ---- chat ----

    Object sendChat(Call c) {
        User me = me(c, true);
        JsonObject b = c.json();
        String message = str(b, "chatMessage");
        if (message == null) throw new Refusal(400, "chatMessage required");
        Map<String, String> data = pushFrom(me, "chat");
        data.put("message", message);
        push(partnerToken(str(b, "partnerToken"), str(b, "partnerUserId")), data);
        return null;
    }

    Object typing(Call c) {
        User me = me(c, true);
        JsonObject b = c.json();
        long id = num(b, "opponentUserId");
        push(partnerToken(str(b, "oppenentToken"), id == 0 ? null : String.valueOf(id)), pushFrom(me, "typing"));
        return null;
    }

    /** Multipart upload: the file part(s) are kept and served at /files/<id>; the partner gets the URL. */
    Object upload(Call c, String kind) {
        User me = me(c, true);
        Map<String, String> fields = new HashMap<>();
        Map<String, String> urls = new HashMap<>();
        for (Multipart.Part p : Multipart.parse(c.body, c.contentType())) {
            if (p.filename == null) {
                String v = new String(p.data, StandardCharsets.UTF_8);
                fields.put(p.name, v.startsWith("\"") ? gson.fromJson(v, String.class) : v);
            } else {
                String id = (nextFileId++) + "-" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(id, new Blob(p.data, p.type != null ? p.type : "application/octet-stream"));
                urls.put("thumbnail".equals(p.name) ? "thumbnail" : "file", baseUrl + "files/" + id);
            }
        }
        if (!urls.containsKey("file")) throw new Refusal(400, "no " + kind + " file part");
        Map<String, String> data = pushFrom(me, kind);
        data.put(kind + "Url", urls.get("file"));
        if (urls.containsKey("thumbnail")) data.put("thumbnailUrl", urls.get("thumbnail"));
        push(partnerToken(Call.present(fields.get("partnerToken")), Call.present(fields.get("partnerUserId"))), data);
        return null;
    }

    Blob file(String id) {
        Blob b = files.get(id);
        if (b == null) throw new Refusal(404, "no file " + id);
        return b;
    }

    Object takePushes(Call c) {
        List<Map<String, String>> list = pushes.remove(c.need("token"));
        return list == null ? List.of() : list;
    }

    // ---- reports ----

    /** Reports count distinct reporters; reportInterceptCount of them block the reported user. */
    Object report(Call c) {
        User me = me(c, true);
        JsonObject b = c.json();
        long id = num(b, "opponentUserId");
        User target = id != 0 ? live(String.valueOf(id)) : byToken(str(b, "oppenentToken"));
        log("report", c);
        if (target != null && target.reporters.add(me.userId)
                && target.reporters.size() >= prop("reportInterceptCount")) target.blocked = true;
        return null;
    }

    Object log(String kind, Call c) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("kind", kind);
        User me = caller(c);
        entry.put("from", me == null ? null : me.userId);
        entry.put("query", new HashMap<>(c.query));
        entry.put("body", c.json());
        reports.add(entry);
        return null;
    }

    // ---- friends ----

    Object friend(Call c) {
        me(c, true);
        return view(needUser(c.need("friendUserId")), false);
    }

    Object friendList(Call c) {
        User me = me(c, true);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : me.friends) list.add(friendEntry(me, id, true, false));
        return list;
    }

    private Map<String, Object> friendEntry(User me, String id, boolean added, boolean blocked) {
        User f = users.get(id);
        Map<String, Object> m = one("userId", Long.parseLong(me.userId));
        m.put("friendUserId", Long.parseLong(id));
        m.put("blocked", blocked);
        m.put("profileUrl", f == null ? null : f.profileUrl);
        m.put("nickName", f == null ? null : f.nickName);
        m.put("added", added);
        m.put("isSignOut", f == null || f.signedOut);
        return m;
    }

    /** A request to someone who already asked me makes us friends at once. */
    Object requestFriend(Call c) {
        User me = me(c, true);
        User to = needUser(c.need("friendUserId"));
        if (me.requestsFrom.contains(to.userId)) return acceptFriend(c);
        if (to == me || to.friends.contains(me.userId)) return null;
        to.requestsFrom.add(me.userId);
        push(to.token, pushFrom(me, "friend"));
        return null;
    }

    Object acceptFriend(Call c) {
        User me = me(c, true);
        User from = needUser(c.need("friendUserId"));
        if (!me.requestsFrom.remove(from.userId)) throw new Refusal(404, "no friend request from " + from.userId);
        me.friends.add(from.userId);
        from.friends.add(me.userId);
        push(from.token, pushFrom(me, "friendAccept"));
        push(me.token, pushFrom(from, "friendAccept"));
        return null;
    }

    /** Deleting ends the friendship both ways; the app blocks on the device, not here. */
    Object deleteFriend(Call c) {
        User me = me(c, true);
        String id = c.need("friendUserId");
        me.friends.remove(id);
        me.requestsFrom.remove(id);
        User other = users.get(id);
        if (other != null) {
            other.friends.remove(me.userId);
            other.requestsFrom.remove(me.userId);
        }
        return null;
    }

    // ---- open chats ----

    Object createOpenChat(Call c) {
        User me = me(c, true);
        JsonObject b = c.json();
        OpenChat o = new OpenChat();
        o.title = str(b, "title");
        o.country = str(b, "country");
        if (o.title == null || o.country == null) throw new Refusal(400, "title and country required");
        o.openChatId = nextOpenChatId++;
        o.userId = me.userId;
        o.nickName = me.nickName;
        o.profileId = num(b, "profileId");
        o.profileUrl = str(b, "profileUrl") != null ? str(b, "profileUrl") : me.profileUrl;
        o.locale = str(b, "locale") != null ? str(b, "locale") : o.country;
        o.createdAt = tick();
        o.deletedCount = me.deletedChats;
        openChats.put(o.openChatId, o);
        return o;
    }

    /** openChatId carries the createdAt cursor (Long.MAX_VALUE for the first page); newest first. */
    Object openChats(Call c) {
        User me = me(c, true);
        long before = c.qLong("openChatId");
        String locale = c.q("locale");
        List<OpenChat> list = new ArrayList<>();
        for (OpenChat o : openChats.values()) {
            boolean sameLanguage = locale == null || locale.equalsIgnoreCase("GLOBAL")
                    || locale.equalsIgnoreCase(o.locale) || locale.equalsIgnoreCase(o.country);
            if (!o.removed && o.createdAt < before && sameLanguage && !o.reporters.contains(me.userId)) list.add(o);
        }
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return list.subList(0, Math.min(PAGE, list.size()));
    }

    /** OPEN_CHAT_REPORT_LIMIT distinct reporters take a chat down and count against its host. */
    Object reportOpenChat(Call c) {
        User me = me(c, true);
        OpenChat o = openChats.get(c.qLong("openChatId"));
        if (o == null) throw new Refusal(404, "no open chat");
        log("openchat_report", c);
        o.reporters.add(me.userId);
        o.reportCount = o.reporters.size();
        if (!o.removed && o.reportCount >= OPEN_CHAT_REPORT_LIMIT) {
            o.removed = true;
            User host = users.get(o.userId);
            if (host != null) host.deletedChats++;
        }
        return null;
    }

    Object deleteOpenChat(Call c) {
        User me = me(c, true);
        OpenChat o = openChats.get(c.qLong("openChatId"));
        if (o == null) throw new Refusal(404, "no open chat");
        if (!o.userId.equals(me.userId)) throw new Refusal(403, "not the host");
        openChats.remove(o.openChatId);
        return null;
    }

    // ---- match ----

    /** Queues the caller; the first compatible waiting user is paired and both get a connect push. */
    Object connect(Call c) {
        User me = me(c, true);
        if (me.blocked) throw new Refusal(403, "blocked");
        if (me.token == null) throw new Refusal(400, "token header required");
        JsonObject b = c.json();
        String gender = pushGender(str(b, "gender"));
        if (gender.equals("ANYONE")) gender = pushGender(me.gender);
        String wants = pushGender(str(b, "selectGender"));
        // countryCode is the partner language (GLOBAL or a locale); a language beyond GLOBAL and the
        // user's own needs a running language purchase, else the user's own is used.
        String language = str(b, "countryCode");
        if (language == null || !language.equalsIgnoreCase("GLOBAL") && !language.equalsIgnoreCase(me.locale)
                && me.languageUntil <= System.currentTimeMillis()) language = me.locale != null ? me.locale : "GLOBAL";
        Waiting w = new Waiting(me, me.token, gender, wants, language, (int) num(b, "versionCode"));
        queue.removeIf(x -> x.user == me);
        me.connects++;
        for (Iterator<Waiting> it = queue.iterator(); it.hasNext(); ) {
            Waiting o = it.next();
            if (o.accepts(w) && w.accepts(o)) {
                it.remove();
                push(w.token, connectPush(o, w));
                push(o.token, connectPush(w, o));
                return null;
            }
        }
        queue.add(w);
        return null;
    }

    private Map<String, String> connectPush(Waiting partner, Waiting receiver) {
        Map<String, String> m = pushFrom(partner.user, "connect");
        m.put("meToken", partner.token);
        m.put("gender", partner.gender);
        m.put("genderSelected", String.valueOf(!receiver.wants.equals("ANYONE")));
        m.put("opVersionCode", String.valueOf(partner.version));
        return m;
    }

    Object leave(Call c) {
        User me = caller(c);
        String token = c.header("token");
        queue.removeIf(w -> w.user == me || w.token.equals(token));
        return null;
    }

    Object disconnect(Call c) {
        User me = me(c, true);
        queue.removeIf(w -> w.user == me);
        JsonObject b = c.json();
        long id = num(b, "opponentUserId");
        String token = str(b, "oppenentToken");
        User partner = live(id == 0 ? null : String.valueOf(id));
        if (token == null && partner != null) token = partner.token;
        Map<String, String> data = pushFrom(me, "disconnect");
        data.put("meToken", me.token);
        push(token, data);
        return null;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** multipart/form-data reader for the upload endpoints. */
    static final class Multipart {
        static final class Part {
            String name, filename, type;
            byte[] data;
        }

        static List<Part> parse(byte[] body, String contentType) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) throw new Refusal(400, "multipart body expected");
            String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
            byte[] delimiter = bytes("--" + boundary);
            List<Part> parts = new ArrayList<>();
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headersEnd = indexOf(body, bytes("\r\n\r\n"), start);
                if (next < 0 || headersEnd < 0 || headersEnd > next) break;
                Part p = new Part();
                for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-type:")) p.type = line.substring(13).trim();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = attribute(line, "name");
                        p.filename = attribute(line, "filename");
                    }
                }
                p.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                parts.add(p);
                pos = next;
            }
            return parts;
        }

        private static String attribute(String line, String key) {
            for (String piece : line.split(";")) {
                String t = piece.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }
    }
}
