/*
 * Answers every route from state held in this one object: the seed's studios, instructors and
 * categories are indexed at start, buildSchedule turns class templates into dated ClassEntry
 * objects, and users, tokens and bookings live only in maps that are lost when the process ends.
 * handle parses each exchange into a Request and calls route while holding the server's lock, so
 * requests run one at a time against that state. Handlers return a JSON tree, playlist text or
 * segment bytes, or throw Reply to choose the status.
 */
package com.cyvator.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's three backends on 127.0.0.1: the brand API (under /api/), the video API
 * (under /zype/, its receipt host under /zype-mkt/ and its player host under /zype-player/) and the pass
 * API (under /xpass/). Plain JDK HTTP server and Gson; every reply is computed from in-memory state that
 * the calls change, seeded from seed.json beside this file.
 *
 * Payments stay in force: card payments for packages and Play receipts are declined, a new user has no
 * credits and no video subscription. Only the test-only requests under /test/ grant credits or a
 * subscription.
 *
 * {@link #start()} starts it on a free port and sets the app's DEV host setting (system property
 * cyvator.dev.host) to it; the app reaches it once its build environment preference is "dev".
 */
public final class StubServer {

    public static final String DEV_HOST_PROPERTY = "cyvator.dev.host";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    static final Gson GSON = new Gson();
    private static StubServer running;

    final HttpServer http;
    final JsonObject seed;
    final Map<String, JsonObject> studios = new LinkedHashMap<>();
    final Map<String, JsonObject> instructors = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, ClassEntry> classes = new LinkedHashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, User> zypeTokens = new HashMap<>();
    final PassApi pass = new PassApi(this);
    final SessionApi sessions = new SessionApi(this);
    final RevenueCatApi revenueCat = new RevenueCatApi();

    /** Starts the stand-in on a free port of 127.0.0.1 once, points the app's DEV host at it, returns the port. */
    public static synchronized int start() {
        if (running == null) {
            try {
                running = new StubServer(loadSeed());
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in failed to start", e);
            }
        }
        int port = running.http.getAddress().getPort();
        System.setProperty(DEV_HOST_PROPERTY, "http://127.0.0.1:" + port);
        return port;
    }

    static JsonObject loadSeed() throws IOException {
        Path path = Paths.get(System.getProperty("cyvator.stub.seed", "stubs/server/com/cyvator/stubserver/seed.json"));
        return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private StubServer(JsonObject seed) throws IOException {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("studios")) studios.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("instructors")) instructors.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("class_categories")) categories.put(str(e, "id"), e.getAsJsonObject());
        buildSchedule();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ---------------------------------------------------------------- state

    static final class User {
        String email, password, firstName, lastName, phone, locationId, clubreadyId, zypeId;
        JsonObject profile = new JsonObject();
        final Map<String, Integer> credits = new HashMap<>();      // location id -> credits left
        final List<JsonObject> purchases = new ArrayList<>();
        final Map<String, Booking> bookings = new LinkedHashMap<>(); // class id -> booking
        final Map<String, String> favorites = new LinkedHashMap<>(); // id -> type
        final Set<String> studios = new LinkedHashSet<>(); // the studios the user has signed up or in at
        final Map<String, String> videoFavorites = new LinkedHashMap<>(); // favorite id -> video id
        JsonArray paymentSources = new JsonArray();
        boolean videoSubscription;
        boolean trialed;                                           // has used the video plan's free trial
        int goalTarget = 8;
        String resetCode;                                          // last code the reset mail would carry
        int points;                                                  // pass points
        final java.util.Set<String> challenges = new java.util.HashSet<>();           // challenge ids opted into
        final Map<String, String> favoriteSeats = new HashMap<>();  // room id -> seat id
        final Map<String, SessionApi.Session> sessions = new LinkedHashMap<>();
        final List<JsonObject> passPurchases = new ArrayList<>();
        final java.util.Set<String> claimed = new java.util.LinkedHashSet<>();        // emails of linked studio accounts
        final java.util.Set<String> verifiedEmails = new java.util.HashSet<>();
    }

    static final class Booking {
        String status;
        String seatId;
        boolean creditTaken;
        int points;
        String bookedAt;
        boolean checkedIn;
    }

    static final class ClassEntry {
        String id, studioId, categoryId, instructorId;
        ZonedDateTime startsAt, endsAt;
        int capacity;
        final List<String> booked = new ArrayList<>();
        final List<String> waitlist = new ArrayList<>();
    }

    void buildSchedule() {
        int days = seed.get("schedule_days").getAsInt();
        int n = 0;
        for (JsonElement t : seed.getAsJsonArray("class_templates")) {
            JsonObject studio = studios.get(str(t, "studio"));
            ZoneId zone = ZoneId.of(str(studio, "timezone"));
            LocalDate today = LocalDate.now(zone);
            // The schedule is built once at start from each studio's today, so a server left
            // running for days adds no later dates and its window of classes does not move.
            for (int d = -seed.get("history_days").getAsInt(); d < days; d++) {
                LocalDate date = today.plusDays(d);
                boolean runs = false;
                for (JsonElement day : t.getAsJsonObject().getAsJsonArray("days")) {
                    runs |= DayOfWeek.of(day.getAsInt()) == date.getDayOfWeek();
                }
                if (!runs) continue;
                ClassEntry c = new ClassEntry();
                c.id = "e" + (++n);
                c.studioId = str(t, "studio");
                c.categoryId = str(t, "category");
                c.instructorId = str(t, "instructor");
                // a template with "starts_in_minutes" holds one class that starts that long after the server
                if (t.getAsJsonObject().has("starts_in_minutes")) {
                    if (d != 0) continue;
                    c.startsAt = ZonedDateTime.now(zone).plusMinutes(t.getAsJsonObject().get("starts_in_minutes").getAsInt()).withSecond(0).withNano(0);
                } else
                c.startsAt = ZonedDateTime.of(date, LocalTime.parse(str(t, "time")), zone);
                c.endsAt = c.startsAt.plusMinutes(t.getAsJsonObject().get("minutes").getAsInt());
                c.capacity = t.getAsJsonObject().get("capacity").getAsInt();
                classes.put(c.id, c);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Reply extends RuntimeException {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    static final class Request {
        String method, path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
    }

    void handle(HttpExchange ex) throws IOException {
        Request rq = new Request();
        rq.method = ex.getRequestMethod();
        rq.path = ex.getRequestURI().getPath();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                rq.query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) rq.body = JsonParser.parseString(text).getAsJsonObject();
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) rq.token = auth.substring(7);
        if (rq.token == null) rq.token = rq.query.get("access_token");
        int code = 200;
        String body;
        byte[] bytes = null;
        String type = "application/json";
        try {
            Object result;
            synchronized (this) {
                result = route(rq);
            }
            if (result instanceof byte[]) {
                bytes = (byte[]) result;
                body = "";
                type = "video/mp2t";
            } else if (result instanceof String) {
                body = (String) result;
                type = rq.path.startsWith("/contracts/") ? "text/html" : "application/vnd.apple.mpegurl";
            } else {
                body = result == null ? "" : GSON.toJson((JsonElement) result);
                if (result == null) code = 204;
            }
        } catch (Reply r) {
            code = r.code;
            body = r.body == null ? "" : GSON.toJson(r.body);
        } catch (RuntimeException e) {
            code = 500;
            body = GSON.toJson(error(500, String.valueOf(e)));
        }
        if (bytes == null) bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
        if (code != 204) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    Object route(Request rq) {
        String[] p = rq.path.replaceAll("^/+|/+$", "").split("/");
        switch (p[0]) {
            case "api": return api(rq, slice(p, 1));
            case "zype": return zype(rq, slice(p, 1));
            case "zype-mkt": return receipt(rq);
            case "zype-player": return manifest(slice(p, 1));
            case "xpass": return pass.route(rq, slice(p, 1));
            case "test": return testOnly(rq, slice(p, 1));
            case "contracts": return contract(p[p.length - 1]);
            case "geocode": return geocode(rq.query);
            case "v1": return revenueCat.route(rq, slice(p, 1));
            default: throw new Reply(404, error(404, "No route " + rq.path));
        }
    }

    // ---------------------------------------------------------------- brand API

    Object api(Request rq, String[] p) {
        String m = rq.method;
        String route = String.join("/", p);
        if (route.equals("user_profiles") && m.equals("POST")) return register(rq);
        if (route.equals("sessions") && m.equals("POST")) return login(rq);
        if (route.equals("password_resets")) {
            User who = users.get(String.valueOf(str(rq.body, "email")).toLowerCase());
            if (who == null) throw new Reply(404, error(404, "No account uses this email"));
            // No mail is sent: the six-digit code only sits on the user until POST
            // /test/reset_code reads it, and the null result makes handle answer 204.
            who.resetCode = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            return null;
        }
        if (p[0].equals("brands") && p.length == 3 && p[2].equals("locations")) return locations(rq, p[1]);
        if (p[0].equals("locations") && p.length == 2) return obj("location", studioJson(p[1]));
        if (p[0].equals("locations") && p.length == 3 && p[2].equals("instructors")) return instructorsOf(p[1]);
        User viewer = rq.token == null ? null : tokens.get(rq.token);
        if (p[0].equals("locations") && p.length == 3 && p[2].equals("challenges")) return obj("challenges", challenges(viewer, p[1]));
        if (p[0].equals("locations") && p.length == 3 && p[2].equals("service_types")) return obj("service_types", sessions.types(p[1]));
        if (p[0].equals("locations") && p.length == 4 && p[2].equals("service_types")) return sessions.schedule(rq, p[1], p[3]);
        if (p[0].equals("locations") && p.length == 3 && p[2].matches("waiver(\\.json)?")) return waiver(p[1]);
        if (p[0].equals("locations") && p.length == 3 && p[2].equals("offers")) return obj("offers", offers(viewer, p[1]));
        if (p[0].equals("locations") && p.length == 3 && p[2].equals("packages")) return obj("packages", packages("packages"));
        if (p[0].equals("locations") && p.length == 4 && p[2].equals("packages")) return packageDetail(p[3], rq.query.get("promo_code"));
        if (route.equals("class_categories")) return obj("class_categories", categoryList(rq.query.get("location_id")));
        if (p[0].equals("instructors") && p.length == 2) return instructorDetail(p[1]);
        if (p[0].equals("v2") && p.length == 4 && p[1].equals("locations") && p[3].equals("schedule_entries")) {
            return schedule(rq, p[2]);
        }

        User u = requireUser(rq);
        if (route.equals("sessions")) return obj("user", session(u, rq.token));
        if (route.equals("user_profiles") && m.equals("GET")) return profile(u);
        if (route.equals("user_profiles") && m.equals("PUT")) return updateProfile(u, rq);
        if (route.equals("device_tokens")) {
            JsonObject r = new JsonObject();
            r.addProperty("token", str(rq.body, "token"));
            r.addProperty("platform", "android");
            // The device token is echoed but kept nowhere, and user_id is computed from the
            // email's hash on every call rather than read from a record, so nothing is registered
            // for push.
            r.addProperty("user_id", Math.abs(u.email.hashCode()));
            return r;
        }
        if (route.equals("zype_token")) return zypeToken(u);
        if (route.equals("v2/payment_sources") && m.equals("GET")) return obj("payment_sources", u.paymentSources);
        if (route.equals("v2/payment_sources") && m.equals("PUT")) {
            savePaymentSource(u, rq);
            return obj("payment_sources", u.paymentSources);
        }
        if (route.equals("logbook_user") || route.equals("logbook_oauth")) return logbook(u);
        if (route.equals("visits")) return visits(u, rq);
        if (p[0].equals("goals")) return goal(u, rq);
        if (p[0].equals("performance_stats")) return stats(u, p[1]);
        if (route.equals("covid_waiver_agreements")) {
            u.profile.addProperty("covid_waiver_accepted_at", TIME.format(ZonedDateTime.now()));
            return obj("user", profileJson(u));
        }
        if (route.equals("v2/user_opt_ins")) {
            for (JsonElement ch : challenges(u, u.locationId)) {
                if (ch.getAsJsonObject().get("active").getAsBoolean()) u.challenges.add(str(ch, "id"));
            }
            return obj("challenges", challenges(u, u.locationId));
        }
        if (p[0].startsWith("favorite_") && p.length >= 2) {
            if (m.equals("DELETE")) u.favorites.remove(p[1]); else u.favorites.put(p[1], p[0]);
            return null;
        }
        if (p[0].equals("locations") && p.length == 4 && p[2].equals("favorite_seats")) {
            u.favoriteSeats.put(p[3], str(rq.body, "seat_id"));
            return null;
        }
        if (p[0].equals("v2") && p.length == 4 && p[1].equals("locations") && p[3].equals("dashboard")) {
            return obj("packages", activePackages(u, p[2]));
        }
        if (p[0].equals("v2") && p.length == 4 && p[1].equals("locations") && p[3].equals("vod_subscriptions")) {
            return vodSubscriptions(u);
        }
        if (p[0].equals("locations") && p.length == 5 && p[2].equals("packages") && p[4].equals("purchases")) {
            // Declined before the body is read, so every package purchase fails with 402 whatever
            // card, promo code or saved payment source is involved.
            throw new Reply(402, error(402, "Your payment was declined."));
        }
        if (p[0].equals("locations") && p.length == 3 && p[2].equals("purchases")) return purchases(u, p[1]);
        if (route.equals("v2/bookings")) return userBookings(u, rq);
        if (p[0].equals("locations") && p.length == 3 && p[2].equals("service_bookings")) return sessions.book(u, rq, p[1]);
        if (p[0].equals("locations") && p.length == 9 && p[2].equals("service_bookings")) {
            return sessions.status(u, p[1], p[4], p[6], p[8]);
        }
        if (p[0].equals("v2") && p.length >= 5 && p[3].equals("bookings") && u.sessions.containsKey(p[4])) {
            return sessions.change(u, u.sessions.get(p[4]), p.length == 6);
        }
        if (p[0].equals("v2") && p.length >= 5 && p[1].equals("locations") && p[3].equals("bookings")) {
            if (p.length == 6 && p[5].equals("checkins")) return checkIn(u, p[4]);
            return booking(u, rq, p[4]);
        }
        throw new Reply(404, error(404, "No route " + rq.path));
    }

    JsonObject register(Request rq) {
        JsonObject in = rq.body.getAsJsonObject("user");
        String email = str(in, "email").toLowerCase();
        User known = users.get(email);
        if (known != null) {
            // one account an email: signing up at a studio it has not joined, with its password, joins it there
            String studio = str(in, "location_id");
            if (known.studios.contains(studio) || !known.password.equals(str(in, "password"))) {
                throw new Reply(422, errorList("Email has already been taken"));
            }
            known.studios.add(known.locationId = studio);
            return obj("user", session(known, newToken(known)));
        }
        if (str(in, "password") == null || str(in, "password").length() < 6) {
            throw new Reply(422, errorList("Password is too short (minimum is 6 characters)"));
        }
        User u = new User();
        u.email = email;
        u.password = str(in, "password");
        u.firstName = str(in, "first_name");
        u.lastName = str(in, "last_name");
        u.phone = str(in, "phone_main");
        u.locationId = str(in, "location_id");
        u.studios.add(u.locationId);
        // Ids follow the user count, so the first account gets 100000 and zype id zc_100000, the
        // second 100001.
        u.clubreadyId = String.valueOf(100000 + users.size());
        u.zypeId = "zc_" + u.clubreadyId;
        u.profile.addProperty("first_name", u.firstName);
        u.profile.addProperty("last_name", u.lastName);
        u.profile.addProperty("phone_main", u.phone);
        u.profile.addProperty("country_code", "US");
        users.put(email, u);
        return obj("user", session(u, newToken(u)));
    }

    JsonObject login(Request rq) {
        String email = String.valueOf(str(rq.body, "email")).toLowerCase();
        User u = users.get(email);
        if (u == null || !u.password.equals(str(rq.body, "password"))) {
            throw new Reply(401, error(401, "Invalid email or password."));
        }
        if (str(rq.body, "location_id") != null) u.studios.add(u.locationId = str(rq.body, "location_id"));
        return obj("user", session(u, newToken(u)));
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    User requireUser(Request rq) {
        User u = rq.token == null ? null : tokens.get(rq.token);
        if (u == null) throw new Reply(401, error(401, "You need to sign in or sign up before continuing."));
        return u;
    }

    JsonObject session(User u, String token) {
        JsonObject s = new JsonObject();
        s.addProperty("email", u.email);
        s.addProperty("access_token", token);
        // The 30-day expiry is only reported: tokens is never pruned, so a token works for as long
        // as the process runs, and each sign-in adds another valid one beside the old.
        s.addProperty("access_token_expires_at", Instant.now().getEpochSecond() + 30L * 24 * 3600);
        s.addProperty("brand_id", studios.get(u.locationId) == null ? "cyclebar" : str(studios.get(u.locationId), "brand_id"));
        s.addProperty("attendance_count", attended(u).size());
        s.addProperty("is_frozen", false);
        // member_type turns to member as soon as any purchase is recorded, whatever credits are
        // left or however old the package is.
        s.addProperty("member_type", u.purchases.isEmpty() ? "prospect" : "member");
        JsonArray locs = new JsonArray();
        if (studios.containsKey(u.locationId)) locs.add(studioJson(u.locationId));
        s.add("locations", locs);
        s.addProperty("first_name", u.firstName);
        s.addProperty("last_name", u.lastName);
        JsonArray favInstructors = new JsonArray();
        JsonArray favCategories = new JsonArray();
        u.favorites.forEach((id, type) -> {
            if (type.equals("favorite_instructors") && instructors.containsKey(id)) favInstructors.add(instructorSummary(id));
            if (type.equals("favorite_class_categories") && categories.containsKey(id)) favCategories.add(categories.get(id));
        });
        s.add("instructors", favInstructors);
        s.add("class_categories", favCategories);
        s.addProperty("clubready_id", u.clubreadyId);
        return s;
    }

    JsonObject profileJson(User u) {
        JsonObject p = u.profile.deepCopy();
        if (!p.has("screen_name") || p.get("screen_name").isJsonNull()) p.addProperty("screen_name", u.firstName); // a saved screen name stays
        p.addProperty("barcode", u.clubreadyId);
        return p;
    }

    JsonObject profile(User u) {
        JsonObject r = obj("user_profile", profileJson(u));
        JsonArray settings = new JsonArray();
        String[][] kinds = {{"1", "Class reminders"}, {"2", "Waitlist updates"}};
        for (String[] k : kinds) {
            JsonObject s = new JsonObject();
            s.addProperty("id", k[0]);
            s.addProperty("name", k[1]);
            JsonObject via = new JsonObject();
            via.addProperty("sms", false);
            via.addProperty("email", true);
            via.addProperty("push", true);
            s.add("via", via);
            settings.add(s);
        }
        r.add("notification_settings", settings);
        return r;
    }

    JsonObject updateProfile(User u, Request rq) {
        JsonObject in = rq.body.getAsJsonObject("user_profile");
        if (in != null) {
            for (Map.Entry<String, JsonElement> e : in.entrySet()) u.profile.add(e.getKey(), e.getValue());
            if (in.has("first_name")) u.firstName = str(in, "first_name");
            if (in.has("last_name")) u.lastName = str(in, "last_name");
        }
        return profile(u);
    }

    JsonObject zypeToken(User u) {
        String token = UUID.randomUUID().toString();
        zypeTokens.put(token, u);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token);
        t.addProperty("created_at", Instant.now().getEpochSecond());
        // expires_in is reported but zypeUser never checks a token's age, so this token works
        // until the process ends; the refresh token is not stored, so nothing can exchange it.
        t.addProperty("expires_in", 7200);
        t.addProperty("refresh_token", UUID.randomUUID().toString());
        t.addProperty("scope", "consumer");
        t.addProperty("token_type", "bearer");
        t.addProperty("zype_user_id", u.zypeId);
        return t;
    }

    JsonObject savePaymentSource(User u, Request rq) {
        JsonObject in = rq.body.getAsJsonObject("payment_source");
        JsonObject src = new JsonObject();
        boolean ach = in.has("bank_account_number") && !in.get("bank_account_number").isJsonNull();
        src.addProperty("type", ach ? "ach" : "card");
        String number = str(in, ach ? "bank_account_number" : "cc_number");
        // Only the length is checked: any number of four or more characters is accepted and
        // nothing is verified or charged, unlike a payment processor, which checks a card with its
        // issuer.
        if (number == null || number.length() < 4) throw new Reply(422, errorList("Number is invalid"));
        String last4 = number.substring(number.length() - 4);
        if (ach) {
            src.addProperty("bank_account_number_last4", last4);
            src.addProperty("bank_account_type", str(in, "bank_account_type"));
        } else {
            src.addProperty("cc_last4", last4);
            // The brand is guessed from the first digit alone; anything not starting with 4 or 5
            // is labelled amex.
            src.addProperty("cc_type", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "amex");
            src.add("cc_exp_month", in.get("cc_exp_month"));
            src.add("cc_exp_year", in.get("cc_exp_year"));
        }
        for (String k : new String[]{"first_name", "last_name", "zip", "country_code"}) src.add(k, in.get(k));
        if (!ach && str(src, "first_name") == null) { src.addProperty("first_name", u.firstName); src.addProperty("last_name", u.lastName); } // a card's holder: the member
        src.addProperty("is_default", true);
        JsonArray kept = new JsonArray();
        // One source per type is kept: a new card replaces the stored card and a new bank account
        // the stored account, while the other type stays.
        for (JsonElement e : u.paymentSources) if (!str(e, "type").equals(str(src, "type"))) kept.add(e);
        kept.add(src);
        u.paymentSources = kept;
        return obj("payment_source", src);
    }

    JsonObject logbook(User u) {
        JsonObject lb = new JsonObject();
        // Always reports an unconnected logbook with no error; both logbook routes land here, so
        // none connects one.
        lb.addProperty("is_connected", false);
        lb.addProperty("has_error", false);
        lb.addProperty("recently_connected", false);
        JsonObject user = new JsonObject();
        user.addProperty("email", u.email);
        user.add("logbook", lb);
        return obj("user", user);
    }

    // studios, instructors, classes

    JsonObject studioJson(String id) {
        JsonObject s = studios.get(id);
        if (s == null) throw new Reply(404, error(404, "Location not found"));
        JsonObject r = s.deepCopy();
        r.remove("room");
        r.addProperty("open_status", "open");
        r.addProperty("coming_soon", false);
        r.add("emails", new JsonArray());
        r.add("challenges", challenges(null, id));
        r.addProperty("disable_checkins", false);
        r.addProperty("checkins_require_geolocation", false);
        r.addProperty("seq", Integer.parseInt(id));
        return r;
    }

    JsonObject locations(Request rq, String brand) {
        JsonArray list = new JsonArray();
        String email = rq.query.get("user_email");
        User u = email == null ? null : users.get(email.toLowerCase());
        double lat = rq.query.containsKey("lat") ? Double.parseDouble(rq.query.get("lat")) : Double.NaN;
        double lng = rq.query.containsKey("lng") ? Double.parseDouble(rq.query.get("lng")) : Double.NaN;
        for (String id : studios.keySet()) {
            JsonObject s = studios.get(id);
            if (!str(s, "brand_id").equalsIgnoreCase(brand)) continue;
            if (email != null && (u == null || !u.studios.contains(id))) continue;
            JsonObject j = studioJson(id);
            if (!Double.isNaN(lat)) {
                double dLat = s.get("lat").getAsDouble() - lat;
                double dLng = (s.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                // A flat estimate in miles, 69 per degree with longitude shrunk by cos(lat): a
                // studio 0.1 degree due north reads 6.9. Over long spans it drifts from a
                // great-circle distance.
                j.addProperty("distance", Math.sqrt(dLat * dLat + dLng * dLng) * 69.0);
            }
            list.add(j);
        }
        return obj("locations", list);
    }

    /**
     * The geocoding service behind the phone's Geocoder: a name ("City, ST" or a zip) is placed at the centre of the
     * studios there; a point (lat, lng) is named after the city of the nearest studio.
     */
    JsonArray geocode(Map<String, String> q) {
        // Unlike the phone's Geocoder, which resolves any address, this knows only studio places:
        // a q that is not exactly some studio's "City, ST" (case ignored) or its zip gives an
        // empty list.
        JsonArray out = new JsonArray();
        double lat = 0, lng = 0, best = Double.MAX_VALUE;
        JsonObject place = null;
        int n = 0;
        for (JsonObject s : studios.values()) {
            if (q.containsKey("q")) {
                if (!q.get("q").equalsIgnoreCase(str(s, "city") + ", " + str(s, "state")) && !q.get("q").equals(str(s, "zip"))) continue;
                // Several studios in one place are averaged: two studios give the midpoint of
                // their coordinates.
                lat += s.get("lat").getAsDouble();
                lng += s.get("lng").getAsDouble();
                n++;
                place = s;
            } else {
                double d = Math.hypot(s.get("lat").getAsDouble() - Double.parseDouble(q.get("lat")),
                        s.get("lng").getAsDouble() - Double.parseDouble(q.get("lng")));
                // Nearest is measured in raw degrees with no cos(lat) scaling, so a degree of
                // longitude weighs as much as one of latitude.
                if (d < best) { best = d; place = s; lat = s.get("lat").getAsDouble(); lng = s.get("lng").getAsDouble(); n = 1; }
            }
        }
        if (place == null) return out;
        JsonObject a = new JsonObject();
        a.addProperty("locality", str(place, "city"));
        a.addProperty("admin_area", str(place, "state"));
        a.addProperty("lat", lat / n);
        a.addProperty("lng", lng / n);
        out.add(a);
        return out;
    }

    JsonObject instructorJson(String id) {
        JsonObject i = instructors.get(id).deepCopy();
        i.remove("studios");
        i.addProperty("same_as", (String) null);
        return i;
    }

    JsonObject instructorSummary(String id) {
        JsonObject i = new JsonObject();
        i.addProperty("id", id);
        i.addProperty("name", str(instructors.get(id), "name"));
        i.addProperty("global_id", id);
        return i;
    }

    JsonObject instructorsOf(String studioId) {
        JsonArray list = new JsonArray();
        instructors.forEach((id, i) -> {
            for (JsonElement s : i.getAsJsonArray("studios")) if (s.getAsString().equals(studioId)) list.add(instructorJson(id));
        });
        return obj("instructors", list);
    }

    JsonObject instructorDetail(String id) {
        if (!instructors.containsKey(id)) throw new Reply(404, error(404, "Instructor not found"));
        JsonObject i = instructorJson(id);
        JsonArray entries = new JsonArray();
        for (ClassEntry c : classes.values()) {
            if (c.instructorId.equals(id) && c.startsAt.isAfter(ZonedDateTime.now())) entries.add(entryJson(c, null));
        }
        i.add("schedule_entries", entries);
        return obj("instructor", i);
    }

    /** The categories of the classes a studio runs; every category when no studio is named. */
    JsonArray categoryList(String studioId) {
        JsonArray list = new JsonArray();
        categories.forEach((id, c) -> {
            if (studioId == null || classes.values().stream().anyMatch(e -> e.studioId.equals(studioId) && e.categoryId.equals(id))) list.add(c);
        });
        return list;
    }

    JsonObject waiver(String studioId) {
        JsonObject c = new JsonObject();
        c.addProperty("body", "I take part in classes at " + str(studios.get(studioId), "name") + " at my own risk.");
        c.addProperty("category", "waiver");
        c.addProperty("state", str(studios.get(studioId), "state"));
        c.addProperty("package_type", "package");
        return obj("contract", c);
    }

    JsonObject schedule(Request rq, String studioId) {
        JsonObject studio = studioJson(studioId);
        ZoneId zone = ZoneId.of(str(studio, "timezone"));
        LocalDate from = LocalDate.parse(rq.query.getOrDefault("start_date", LocalDate.now(zone).toString()));
        LocalDate to = LocalDate.parse(rq.query.getOrDefault("end_date", from.plusDays(7).toString()));
        User u = rq.token == null ? null : tokens.get(rq.token);
        JsonArray list = new JsonArray();
        for (ClassEntry c : classes.values()) {
            LocalDate day = c.startsAt.toLocalDate();
            if (c.studioId.equals(studioId) && !day.isBefore(from) && !day.isAfter(to)) list.add(entryJson(c, u));
        }
        JsonObject r = obj("schedule_entries", list);
        JsonArray locs = new JsonArray();
        locs.add(studio);
        r.add("locations", locs);
        return r;
    }

    JsonObject entryJson(ClassEntry c, User u) {
        JsonObject e = new JsonObject();
        Booking b = u == null ? null : u.bookings.get(c.id);
        String type = "schedule";
        if (b != null && b.status.equals("booked")) type = "booking";
        if (b != null && b.status.equals("waitlisted")) type = "waitlist";
        e.addProperty("type", type);
        JsonObject room = studios.get(c.studioId).getAsJsonObject("room");
        e.addProperty("room_id", room == null ? null : str(room, "id"));
        e.addProperty("clubready_id", "cr_" + c.id);
        e.addProperty("clubready_class_type_id", c.categoryId);
        e.addProperty("clubready_name", str(categories.get(c.categoryId), "name"));
        e.addProperty("starts_at", TIME.format(c.startsAt));
        e.addProperty("ends_at", TIME.format(c.endsAt));
        e.addProperty("booking_url", "");
        e.addProperty("title", str(categories.get(c.categoryId), "name"));
        e.addProperty("subtitle", str(instructors.get(c.instructorId), "name"));
        e.addProperty("description", str(categories.get(c.categoryId), "name") + " with " + str(instructors.get(c.instructorId), "name"));
        int free = Math.max(0, c.capacity - c.booked.size());
        e.addProperty("free_spots", free);
        e.addProperty("is_full", free == 0);
        e.addProperty("capacity", c.capacity);
        e.add("class_category", categories.get(c.categoryId));
        e.add("instructor", instructorJson(c.instructorId));
        e.addProperty("has_waitlist", true);
        e.addProperty("waitlist_size", c.waitlist.size());
        e.addProperty("waitlist_position", u == null ? 0 : c.waitlist.indexOf(u.email) + 1);
        e.addProperty("location_id", c.studioId);
        e.add("location", studioJson(c.studioId));
        e.addProperty("id", c.id);
        e.addProperty("free_cancel_until", TIME.format(c.startsAt.minusHours(12)));
        e.addProperty("waitlist_until", TIME.format(c.startsAt.minusHours(1)));
        e.addProperty("check_in_from", TIME.format(c.startsAt.minusMinutes(30)));
        e.addProperty("check_in_until", TIME.format(c.startsAt.plusMinutes(10)));
        return e;
    }

    /**
     * The seeded challenges of a studio, dated from today; a user's attendance counts the classes attended
     * at that studio between the challenge's dates once opted in.
     */
    JsonArray challenges(User u, String studioId) {
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("challenges")) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            boolean here = false;
            for (JsonElement s : ch.getAsJsonArray("studios")) here |= s.getAsString().equals(studioId);
            if (!here) continue;
            // Dates are recomputed from today on each call, so active depends only on the seed's
            // numbers: starts_in_days -3 with days 10 gives a start three days ago and an end
            // seven days ahead, active on every day the server runs.
            LocalDate start = today.plusDays(ch.remove("starts_in_days").getAsInt());
            LocalDate end = start.plusDays(ch.remove("days").getAsInt());
            ch.remove("studios");
            ch.addProperty("start_date", start.toString());
            ch.addProperty("end_date", end.toString());
            ch.addProperty("active", !today.isBefore(start) && !today.isAfter(end));
            boolean optedIn = u != null && u.challenges.contains(str(ch, "id"));
            int count = 0;
            if (optedIn) {
                // Only classes whose booking is still booked and that have ended count; a
                // cancelled or waitlisted class never does.
                for (ClassEntry c : attended(u)) {
                    LocalDate d = c.startsAt.toLocalDate();
                    if (c.studioId.equals(studioId) && !d.isBefore(start) && !d.isAfter(end)) count++;
                }
            }
            ch.addProperty("opted_in", optedIn);
            ch.addProperty("attendance_count", count);
            list.add(ch);
        }
        return list;
    }

    /** The seeded offers of a studio; offers for new clients only are left out once the user has a purchase. */
    JsonArray offers(User u, String studioId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            boolean here = false;
            for (JsonElement s : o.getAsJsonArray("studios")) here |= s.getAsString().equals(studioId);
            boolean newOnly = o.remove("new_clients_only").getAsBoolean();
            // A viewer who is not signed in sees new-client offers too, since only a known user
            // with a purchase drops them.
            if (!here || (newOnly && u != null && !u.purchases.isEmpty())) continue;
            o.remove("studios");
            o.addProperty("location_id", studioId);
            list.add(o);
        }
        return list;
    }

    // packages and purchases

    JsonObject packageJson(JsonObject p) {
        JsonObject j = new JsonObject();
        j.addProperty("id", str(p, "id"));
        j.addProperty("clubready_id", "cr_" + str(p, "id"));
        j.addProperty("name", str(p, "name"));
        j.addProperty("package_type", str(p, "package_type"));
        double price = p.get("price").getAsDouble();
        JsonObject pr = new JsonObject();
        pr.addProperty("formatted", String.format("$%.2f", price));
        pr.addProperty("numeric", price);
        pr.addProperty("currency_code", "USD");
        j.add("price", pr);
        boolean membership = str(p, "package_type").equals("membership");
        j.addProperty("is_recurring", p.has("is_recurring") && p.get("is_recurring").getAsBoolean());
        j.addProperty("is_membership", membership);
        j.addProperty("is_service", false);
        j.addProperty("is_addon", false);
        j.addProperty("is_free", price == 0);
        j.addProperty("has_contract", membership);
        j.addProperty("is_unlimited", p.get("is_unlimited").getAsBoolean());
        j.addProperty("credit_count", p.get("credit_count").getAsInt());
        j.addProperty("credit_type", "class");
        j.addProperty("interval", membership ? "month" : "day");
        j.addProperty("interval_count", membership ? 1 : 365);
        j.addProperty("description", str(p, "name"));
        if (p.has("contract")) j.addProperty("contract_url", System.getProperty(DEV_HOST_PROPERTY) + "/contracts/" + str(p, "id"));
        return j;
    }

    /** The studio packages ("packages") or the pass plans ("pass_plans") of the seed. */
    JsonArray packages(String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray(kind)) list.add(packageJson(p.getAsJsonObject()));
        return list;
    }

    JsonObject packageDetail(String id, String promoCode) {
        // A promo code must be one the seed lists; it takes its percentage off the price.
        double off = 0;
        if (promoCode != null && !promoCode.isEmpty()) {
            JsonElement promo = null;
            for (JsonElement c : seed.getAsJsonArray("promo_codes")) if (str(c, "code").equalsIgnoreCase(promoCode)) promo = c;
            if (promo == null) throw new Reply(422, errorList("Promo code is invalid"));
            off = promo.getAsJsonObject().get("percent_off").getAsDouble();
        }
        JsonArray all = seed.getAsJsonArray("packages").deepCopy();
        all.addAll(seed.getAsJsonArray("pass_plans"));
        for (JsonElement p : all) {
            if (!str(p, "id").equals(id)) continue;
            JsonObject pkg = packageJson(p.getAsJsonObject());
            // Percent off, rounded to cents, then a fixed 8.875% tax whatever the studio's state:
            // price 100 with 20 off gives round(8000)/100 = 80.00, tax round(710)/100 = 7.10,
            // total 87.10.
            double price = Math.round(p.getAsJsonObject().get("price").getAsDouble() * (100 - off)) / 100.0;
            double tax = Math.round(price * 8.875) / 100.0;
            JsonObject plan = new JsonObject();
            plan.add("today_subtotal", money(price));
            plan.add("today_tax", money(tax));
            plan.add("today_total", money(price + tax));
            // The lifetime price equals today's total and payments stays empty even for a
            // recurring membership, so no later instalments are shown.
            plan.add("lifetime_package_price", money(price + tax));
            plan.add("payments", new JsonArray());
            plan.add("fees", new JsonArray());
            JsonObject r = obj("package", pkg);
            r.add("plan", plan);
            return r;
        }
        throw new Reply(404, error(404, "Package not found"));
    }

    /** The contract page of a package that has one, as its contract_url shows it. */
    String contract(String id) {
        for (JsonElement p : seed.getAsJsonArray("packages")) {
            if (str(p, "id").equals(id) && p.getAsJsonObject().has("contract")) {
                return "<html><body><h1>" + str(p, "name") + "</h1><p>" + str(p, "contract") + "</p></body></html>";
            }
        }
        throw new Reply(404, error(404, "No contract for " + id));
    }

    static JsonObject money(double v) {
        JsonObject m = new JsonObject();
        m.addProperty("formatted", String.format("$%.2f", v));
        m.addProperty("numeric", v);
        m.addProperty("currency_code", "USD");
        return m;
    }

    JsonObject purchases(User u, String studioId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : u.purchases) {
            JsonObject j = p.deepCopy();
            if (str(p, "location_id").equals(studioId)) {
                j.addProperty("credit_count_remaining", u.credits.getOrDefault(studioId, 0));
                list.add(j);
            }
        }
        JsonObject r = obj("purchases", list);
        r.addProperty("total_credits", u.credits.getOrDefault(studioId, 0));
        return r;
    }

    JsonArray activePackages(User u, String studioId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : u.purchases) if (str(p, "location_id").equals(studioId)) list.add(p.get("package"));
        return list;
    }

    JsonObject vodSubscriptions(User u) {
        JsonArray list = new JsonArray();
        if (u.videoSubscription) {
            // Whatever was granted, the subscription is always described by the seed's first video
            // plan, with Google Play as its source.
            JsonObject plan = seed.getAsJsonObject("video").getAsJsonArray("plans").get(0).getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("subscription_id", "sub_" + u.zypeId);
            s.addProperty("subscription_type", "single");
            s.addProperty("subscription_brand", str(plan, "keyword").toLowerCase());
            s.addProperty("subscription_source", "googleplay");
            s.addProperty("subscription_plan_name", str(plan, "name"));
            s.addProperty("subscription_amount", str(plan, "amount"));
            list.add(s);
        }
        return obj("subscriptions", list);
    }

    // bookings

    JsonObject userBookings(User u, Request rq) {
        LocalDate from = rq.query.containsKey("start_date") && !rq.query.get("start_date").equals("null")
                ? LocalDate.parse(rq.query.get("start_date")) : null;
        JsonArray list = new JsonArray();
        Map<String, JsonObject> locs = new LinkedHashMap<>();
        // in time order, as the app lists them
        u.bookings.entrySet().stream().sorted(java.util.Comparator.comparing(e -> classes.get(e.getKey()).startsAt)).forEach(e -> {
            ClassEntry c = classes.get(e.getKey());
            Booking b = e.getValue();
            if (from != null && c.startsAt.toLocalDate().isBefore(from)) return;
            if (b.status.equals("waitlisted") && !"true".equals(rq.query.get("include_waitlist"))) return;
            list.add(bookingJson(u, c, b));
            locs.put(c.studioId, studioJson(c.studioId));
        });
        JsonObject r = obj("bookings", list);
        r.add("service_bookings", sessions.list(u, from));
        JsonArray l = new JsonArray();
        locs.values().forEach(l::add);
        r.add("locations", l);
        return r;
    }

    JsonObject bookingJson(User u, ClassEntry c, Booking b) {
        JsonObject j = new JsonObject();
        j.addProperty("seat_id", b.seatId);
        j.addProperty("seat_label", b.seatId);
        String status = b.status;
        // A booked class reads as completed once checked in or ended; the stored status itself is
        // never set to completed.
        if (status.equals("booked") && (b.checkedIn || c.endsAt.isBefore(ZonedDateTime.now()))) status = "completed";
        j.addProperty("status", status);
        j.add("schedule_entry", entryJson(c, u));
        j.add("room", roomJson(u, c));
        j.addProperty("waitlist_position", c.waitlist.indexOf(u.email) + 1);
        return j;
    }

    JsonElement roomJson(User u, ClassEntry c) {
        JsonObject room = studios.get(c.studioId).getAsJsonObject("room");
        if (room == null) return JsonNull.INSTANCE;
        Map<String, Boolean> taken = new HashMap<>();
        for (User other : users.values()) {
            Booking b = other.bookings.get(c.id);
            if (b != null && b.status.equals("booked") && b.seatId != null) taken.put(b.seatId, true);
        }
        int rows = room.get("rows").getAsInt();
        int perRow = room.get("seats_per_row").getAsInt();
        JsonArray cells = new JsonArray();
        JsonArray front = new JsonArray();
        JsonObject instructor = new JsonObject();
        instructor.addProperty("type", "instructor");
        instructor.addProperty("seat", "I");
        front.add(instructor);
        for (int i = 1; i < perRow; i++) {
            JsonObject empty = new JsonObject();
            empty.addProperty("type", "empty");
            front.add(empty);
        }
        cells.add(front);
        for (int r = 0; r < rows; r++) {
            JsonArray row = new JsonArray();
            for (int s = 1; s <= perRow; s++) {
                String id = String.valueOf(r * perRow + s);
                JsonObject seat = new JsonObject();
                seat.addProperty("type", "seat");
                seat.addProperty("seat_id", id);
                seat.addProperty("reserved", taken.containsKey(id));
                seat.addProperty("seat_label", id);
                row.add(seat);
            }
            cells.add(row);
        }
        JsonObject j = new JsonObject();
        j.addProperty("id", str(room, "id"));
        j.addProperty("name", str(room, "name"));
        j.addProperty("width", perRow);
        j.addProperty("height", rows + 1);
        j.add("cells", cells);
        j.addProperty("favorite_seat_id", u.favoriteSeats.get(str(room, "id")));
        return j;
    }

    JsonObject bookingResponse(User u, ClassEntry c, String code, boolean canBook) {
        Booking b = u.bookings.get(c.id);
        JsonObject r = new JsonObject();
        r.add("booking", b == null ? JsonNull.INSTANCE : bookingJson(u, c, b));
        JsonObject st = new JsonObject();
        st.addProperty("status", b == null ? "unbooked" : b.status);
        st.add("schedule_entry", entryJson(c, u));
        st.addProperty("code", code);
        st.addProperty("can_book", canBook);
        st.addProperty("is_in_booking_group", false);
        r.add("booking_status", st);
        r.add("location", studioJson(c.studioId));
        r.add("room", roomJson(u, c));
        return r;
    }

    /** The booking rule for one user and class now: can_book, or why not (late, full, credits). */
    String bookingCode(User u, ClassEntry c) {
        if (c.startsAt.isBefore(ZonedDateTime.now())) return "late";
        if (c.startsAt.isAfter(ZonedDateTime.now().plusDays(30))) return "early";
        if (u.credits.getOrDefault(c.studioId, 0) <= 0 && !unlimited(u, c.studioId)) return "credits";
        if (c.booked.size() >= c.capacity) return "full";
        return "can_book";
    }

    boolean unlimited(User u, String studioId) {
        for (JsonObject p : u.purchases) {
            if (str(p, "location_id").equals(studioId) && p.getAsJsonObject("package").get("is_unlimited").getAsBoolean()) return true;
        }
        return false;
    }

    Object booking(User u, Request rq, String classId) {
        ClassEntry c = classes.get(classId);
        if (c == null) throw new Reply(404, error(404, "Class not found"));
        Booking b = u.bookings.get(classId);
        boolean active = b != null && (b.status.equals("booked") || b.status.equals("waitlisted"));
        switch (rq.method) {
            case "GET": {
                String code = active ? "can_book" : bookingCode(u, c);
                JsonObject r = bookingResponse(u, c, code, !active && code.equals("can_book"));
                if (!active) { // a cancelled class reads as never booked here; the visit stays in the history
                    r.add("booking", JsonNull.INSTANCE);
                    r.getAsJsonObject("booking_status").addProperty("status", "unbooked");
                }
                return r;
            }
            case "POST": {
                if (active) throw new Reply(422, bookingError(u, c, "You are already booked into this class."));
                String code = bookingCode(u, c);
                boolean waitlist = rq.body.has("waitlist") && rq.body.get("waitlist").getAsBoolean();
                if (code.equals("full") && waitlist) {
                    b = new Booking();
                    b.status = "waitlisted";
                    c.waitlist.add(u.email);
                    u.bookings.put(classId, b);
                    return bookingResponse(u, c, "full", false);
                }
                if (!code.equals("can_book")) {
                    String msg = code.equals("credits") ? "You need a package to book this class."
                            : code.equals("full") ? "This class is full." : "This class cannot be booked now.";
                    JsonObject err = bookingError(u, c, msg);
                    err.add("booking_status", bookingResponse(u, c, code, false).get("booking_status"));
                    throw new Reply(422, err);
                }
                b = new Booking();
                b.status = "booked";
                b.seatId = seat(c, str(rq.body, "seat_id"));
                takeCredit(u, c, b);
                c.booked.add(u.email);
                u.bookings.put(classId, b);
                return bookingResponse(u, c, "can_book", false);
            }
            case "PUT": {
                if (b == null || !b.status.equals("booked")) throw new Reply(422, bookingError(u, c, "You are not booked into this class."));
                b.seatId = null;
                b.seatId = seat(c, str(rq.body, "seat_id"));
                return bookingResponse(u, c, "can_book", false);
            }
            case "DELETE": {
                if (!active) throw new Reply(422, bookingError(u, c, "You are not booked into this class."));
                // One 12-hour line decides refunds: before it the credit returns; after it a
                // booked spot needs late_cancel=true and keeps the credit, while a waitlist entry
                // may leave at any time.
                boolean late = ZonedDateTime.now().isAfter(c.startsAt.minusHours(12));
                if (late && b.status.equals("booked") && !"true".equals(rq.query.get("late_cancel"))) {
                    JsonObject err = bookingError(u, c, "Cancelling now is a late cancel: your credit is not returned.");
                    err.addProperty("error_code", "late_cancel");
                    throw new Reply(400, err); // the app reads a failed cancel's body on 400 only
                }
                if (b.status.equals("waitlisted")) {
                    c.waitlist.remove(u.email);
                    b.status = "cancelled_refund";
                } else {
                    c.booked.remove(u.email);
                    b.status = late ? "cancelled_no_refund" : "cancelled_refund";
                    if (!late && b.creditTaken) u.credits.merge(c.studioId, 1, Integer::sum);
                    promoteWaitlist(c);
                }
                b.seatId = null;
                return bookingResponse(u, c, bookingCode(u, c), false);
            }
            default:
                throw new Reply(405, error(405, "Method not allowed"));
        }
    }

    void takeCredit(User u, ClassEntry c, Booking b) {
        if (!unlimited(u, c.studioId)) {
            u.credits.merge(c.studioId, -1, Integer::sum);
            b.creditTaken = true;
        }
    }

    void promoteWaitlist(ClassEntry c) {
        // Walks a copy because entries are removed in the loop; users with no credits and no
        // unlimited package are passed over and stay waitlisted, and a promoted user gets no seat.
        for (String email : new ArrayList<>(c.waitlist)) {
            if (c.booked.size() >= c.capacity) return;
            User w = users.get(email);
            if (w.credits.getOrDefault(c.studioId, 0) <= 0 && !unlimited(w, c.studioId)) continue;
            Booking wb = w.bookings.get(c.id);
            c.waitlist.remove(email);
            c.booked.add(email);
            wb.status = "booked";
            takeCredit(w, c, wb);
        }
    }

    String seat(ClassEntry c, String wanted) {
        if (wanted == null || studios.get(c.studioId).getAsJsonObject("room") == null) return null;
        for (User other : users.values()) {
            Booking b = other.bookings.get(c.id);
            if (b != null && b.status.equals("booked") && wanted.equals(b.seatId)) {
                throw new Reply(422, error(422, "That spot is taken."));
            }
        }
        return wanted;
    }

    JsonObject checkIn(User u, String classId) {
        ClassEntry c = classes.get(classId);
        Booking b = c == null ? null : u.bookings.get(classId);
        if (b == null || !b.status.equals("booked") || b.checkedIn) throw new Reply(422, error(422, "You are not booked into this class."));
        ZonedDateTime now = ZonedDateTime.now();
        if (now.isBefore(c.startsAt.minusMinutes(30)) || now.isAfter(c.startsAt.plusMinutes(10))) {
            throw new Reply(422, error(422, "Check-in is open from 30 minutes before class until 10 minutes after it starts."));
        }
        b.checkedIn = true;
        return bookingResponse(u, c, "can_book", false);
    }

    JsonObject bookingError(User u, ClassEntry c, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        Booking b = u.bookings.get(c.id);
        err.add("booking", b == null ? JsonNull.INSTANCE : bookingJson(u, c, b));
        return err;
    }

    // attendance and stats

    List<ClassEntry> attended(User u) {
        List<ClassEntry> list = new ArrayList<>();
        u.bookings.forEach((id, b) -> {
            ClassEntry c = classes.get(id);
            if (b.status.equals("booked") && c.endsAt.isBefore(ZonedDateTime.now())) list.add(c);
        });
        return list;
    }

    JsonObject visits(User u, Request rq) {
        LocalDate from = LocalDate.parse(rq.query.get("start_date"));
        LocalDate to = LocalDate.parse(rq.query.get("end_date"));
        JsonArray visits = new JsonArray();
        Map<String, JsonObject> locs = new LinkedHashMap<>();
        for (ClassEntry c : attended(u)) {
            LocalDate d = c.startsAt.toLocalDate();
            if (d.isBefore(from) || d.isAfter(to)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("location_id", c.studioId);
            v.addProperty("date", d.toString());
            visits.add(v);
            locs.put(c.studioId, studioJson(c.studioId));
        }
        JsonObject r = obj("visits", visits);
        JsonArray l = new JsonArray();
        locs.values().forEach(l::add);
        r.add("locations", l);
        return r;
    }

    JsonObject goal(User u, Request rq) {
        if (rq.method.equals("PUT")) {
            int target = rq.body.get("target").getAsInt();
            if (target < 1 || target > 31) throw new Reply(422, errorList("Target must be between 1 and 31"));
            u.goalTarget = target;
        }
        LocalDate monthStart = LocalDate.now().withDayOfMonth(1);
        int progress = 0;
        for (ClassEntry c : attended(u)) if (!c.startsAt.toLocalDate().isBefore(monthStart)) progress++;
        JsonObject g = new JsonObject();
        g.addProperty("id", "attendance");
        g.addProperty("target", u.goalTarget);
        g.addProperty("progress", progress);
        g.addProperty("unit", "classes");
        g.addProperty("period", "monthly");
        g.addProperty("user_configurable", true);
        g.addProperty("target_min", 1);
        g.addProperty("target_max", 31);
        g.addProperty("start_date", monthStart.toString());
        return obj("goal", g);
    }

    JsonObject stats(User u, String kind) {
        JsonArray items = new JsonArray();
        long energy = 0, distance = 0, calories = 0;
        int i = 0;
        for (ClassEntry c : attended(u)) {
            int minutes = (int) java.time.Duration.between(c.startsAt, c.endsAt).toMinutes();
            JsonObject s = new JsonObject();
            s.add("schedule_entry", entryJson(c, u));
            // Figures come from the class length alone, not from any device: a 45-minute ride
            // gives 495 calories, 270 energy and 15 miles, a 45-minute row 9900 metres; rank is
            // just the position in the list and every power, pace and heart-rate field is 0.
            s.addProperty("calories", minutes * 11);
            s.addProperty("rank", ++i);
            s.addProperty("distance", kind.equals("rowing") ? minutes * 220 : minutes / 3); // rows in metres, rides in miles
            s.addProperty("total_energy", minutes * 6);
            if (kind.equals("cycling")) {
                for (String k : new String[]{"high_rpm", "avg_rpm", "ftp", "high_power", "avg_power", "power_iq"}) s.addProperty(k, 0);
            } else if (kind.equals("rowing")) {
                s.addProperty("avg_pace", 0);
                s.addProperty("best_pace", 0);
            } else {
                for (String k : new String[]{"avg_hr", "avg_hr_percent", "high_hr", "high_hr_percent", "max_hr", "iq_points"}) s.addProperty(k, 0);
                s.add("zones", new JsonArray());
                s.add("zone_times", new JsonArray());
            }
            energy += minutes * 6L;
            distance += s.get("distance").getAsLong();
            calories += minutes * 11L;
            items.add(s);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("total_energy", energy);
        summary.addProperty("distance", distance);
        summary.addProperty("calories", calories);
        summary.addProperty("avg_rpm", 0);
        summary.addProperty("avg_power", 0);
        JsonObject r = obj("class_stats", items);
        r.add("summary_stats", summary);
        return r;
    }

    // ---------------------------------------------------------------- video API

    JsonObject video() {
        return seed.getAsJsonObject("video");
    }

    Object zype(Request rq, String[] p) {
        JsonObject video = video();
        switch (p[0]) {
            case "plans": {
                JsonArray list = new JsonArray();
                String q = rq.query.get("q");
                for (JsonElement e : video.getAsJsonArray("plans")) {
                    if (q != null && !q.isEmpty() && !q.equalsIgnoreCase(str(e, "keyword"))) continue;
                    list.add(planJson(e.getAsJsonObject()));
                }
                return page(list, rq);
            }
            case "playlists": {
                if (p.length == 1) {
                    JsonArray list = new JsonArray();
                    String parent = rq.query.get("parent_id");
                    for (JsonElement e : video.getAsJsonArray("playlists")) {
                        if (parent == null || parent.equals(str(e, "parent_id"))) list.add(playlistJson(e.getAsJsonObject()));
                    }
                    return page(list, rq);
                }
                JsonObject playlist = find(video.getAsJsonArray("playlists"), p[1]);
                if (p.length == 2) {
                    JsonObject j = playlistJson(playlist);
                    j.add("categories", categoryValues());
                    return obj("response", j);
                }
                JsonArray list = new JsonArray();
                for (JsonElement v : video.getAsJsonArray("videos")) {
                    for (JsonElement pl : v.getAsJsonObject().getAsJsonArray("playlists")) {
                        if (pl.getAsString().equals(p[1]) && inCategories(v.getAsJsonObject(), rq)) list.add(videoJson(v.getAsJsonObject()));
                    }
                }
                return page(list, rq);
            }
            case "categories": {
                if (p.length == 1) return page(video.getAsJsonArray("categories"), rq);
                return obj("response", find(video.getAsJsonArray("categories"), p[1]));
            }
            case "videos": {
                if (p.length == 1) {
                    JsonArray list = new JsonArray();
                    String q = rq.query.get("q");
                    for (JsonElement v : video.getAsJsonArray("videos")) {
                        if (q == null || str(v, "title").toLowerCase().contains(q.toLowerCase())) list.add(videoJson(v.getAsJsonObject()));
                    }
                    return page(list, rq);
                }
                JsonObject v = videoJson(find(video.getAsJsonArray("videos"), p[1]));
                if (p.length == 3 && p[2].equals("download")) {
                    requireSubscriber(rq);
                    JsonObject f = new JsonObject();
                    f.addProperty("url", "/zype-player/manifest/" + p[1] + ".m3u8");
                    f.addProperty("filesize", 0);
                    return f;
                }
                return obj("response", v);
            }
            case "manifest": {
                JsonObject f = new JsonObject();
                f.addProperty("url", "/zype-player/manifest/live/" + p[p.length - 1] + ".m3u8");
                return obj("response", f);
            }
            case "consumers": {
                User u = zypeUser(rq);
                if (!p[1].equals(u.zypeId)) throw new Reply(403, error(403, "Forbidden"));
                if (p.length == 2) return obj("response", consumerJson(u));
                if (rq.method.equals("POST")) {
                    String id = "fav_" + UUID.randomUUID().toString().substring(0, 8);
                    find(video.getAsJsonArray("videos"), rq.query.get("video_id"));
                    u.videoFavorites.put(id, rq.query.get("video_id"));
                    return obj("response", favoriteJson(u, id));
                }
                if (rq.method.equals("DELETE")) {
                    if (u.videoFavorites.remove(p[3]) == null) throw new Reply(404, error(404, "Favorite not found"));
                    return null;
                }
                JsonArray list = new JsonArray();
                for (String id : u.videoFavorites.keySet()) list.add(favoriteJson(u, id));
                return page(list, rq);
            }
            default:
                throw new Reply(404, error(404, "No route " + rq.path));
        }
    }

    /** A playlist with its playlist_item_count: the number of the seed's videos in it. */
    JsonObject playlistJson(JsonObject playlist) {
        JsonObject j = playlist.deepCopy();
        int count = 0;
        for (JsonElement v : video().getAsJsonArray("videos")) {
            if (v.getAsJsonObject().getAsJsonArray("playlists").contains(playlist.get("_id"))) count++;
        }
        j.addProperty("playlist_item_count", count);
        return j;
    }

    /** The seed's video categories the way a playlist lists them: category_id, title and the values. */
    JsonArray categoryValues() {
        JsonArray list = new JsonArray();
        for (JsonElement e : video().getAsJsonArray("categories")) {
            JsonObject c = new JsonObject();
            c.addProperty("category_id", str(e, "_id"));
            c.addProperty("title", str(e, "title"));
            c.add("value", e.getAsJsonObject().get("values"));
            list.add(c);
        }
        return list;
    }

    /** Whether the video holds the value of each category[TITLE][]=VALUE in the query. */
    boolean inCategories(JsonObject v, Request rq) {
        for (Map.Entry<String, String> e : rq.query.entrySet()) {
            if (!e.getKey().startsWith("category[")) continue;
            JsonArray values = v.getAsJsonObject("categories").getAsJsonArray(e.getKey().substring(9, e.getKey().indexOf(']')));
            if (values == null || !values.toString().contains("\"" + e.getValue() + "\"")) return false;
        }
        return true;
    }

    User zypeUser(Request rq) {
        User u = rq.token == null ? null : zypeTokens.get(rq.token);
        if (u == null) throw new Reply(401, error(401, "Invalid access token"));
        return u;
    }

    void requireSubscriber(Request rq) {
        User u = zypeUser(rq);
        if (!u.videoSubscription) throw new Reply(403, error(403, "A subscription is required to play this video."));
    }

    JsonObject consumerJson(User u) {
        JsonObject c = new JsonObject();
        c.addProperty("_id", u.zypeId);
        c.addProperty("email", u.email);
        c.addProperty("name", u.firstName + " " + u.lastName);
        c.addProperty("has_trialed", u.trialed);
        // Trial days, passes and transactions are fixed at zero; in this file only
        // /test/end_subscription sets has_trialed.
        c.addProperty("days_trialed", 0);
        c.addProperty("site_id", "");
        JsonArray plans = new JsonArray();
        if (u.videoSubscription) plans.add(str(video().getAsJsonArray("plans").get(0), "_id"));
        c.add("subscription_plans", plans);
        c.add("subscription_ids", plans);
        c.addProperty("subscription_count", plans.size());
        c.addProperty("pass_count", 0);
        c.addProperty("transaction_count", 0);
        return c;
    }

    JsonObject favoriteJson(User u, String id) {
        JsonObject f = new JsonObject();
        f.addProperty("_id", id);
        f.addProperty("consumer_id", u.zypeId);
        f.addProperty("video_id", u.videoFavorites.get(id));
        f.addProperty("created_at", TIME.format(ZonedDateTime.now()));
        f.addProperty("updated_at", TIME.format(ZonedDateTime.now()));
        return f;
    }

    JsonObject planJson(JsonObject p) {
        JsonObject j = p.deepCopy();
        JsonObject ids = new JsonObject();
        ids.addProperty("googleplay", str(p, "googleplay"));
        j.add("marketplace_ids", ids);
        j.addProperty("active", true);
        j.addProperty("created_at", TIME.format(ZonedDateTime.now().minusYears(1)));
        j.add("_keywords", new JsonArray());
        j.addProperty("entitlement_type", "global");
        j.addProperty("position", 1);
        j.addProperty("site_id", "");
        return j;
    }

    JsonObject videoJson(JsonObject v) {
        JsonObject j = v.deepCopy();
        JsonArray cats = new JsonArray();
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("categories").entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("title", e.getKey());
            c.add("value", e.getValue());
            cats.add(c);
        }
        j.add("categories", cats);
        j.addProperty("active", true);
        j.addProperty("subscription_required", true);
        // Both times are computed on every request as three days ago, so they move with the clock.
        j.addProperty("published_at", TIME.format(ZonedDateTime.now().minusDays(3)));
        j.addProperty("created_at", TIME.format(ZonedDateTime.now().minusDays(3)));
        j.addProperty("on_air", false);
        j.add("thumbnails", new JsonArray());
        return j;
    }

    JsonObject page(JsonArray items, Request rq) {
        int perPage = Integer.parseInt(rq.query.getOrDefault("per_page", "50"));
        int current = Integer.parseInt(rq.query.getOrDefault("page", "1"));
        int pages = Math.max(1, (items.size() + perPage - 1) / perPage);
        JsonArray slice = new JsonArray();
        for (int i = (current - 1) * perPage; i < Math.min(items.size(), current * perPage); i++) slice.add(items.get(i));
        JsonObject pg = new JsonObject();
        pg.addProperty("current", current);
        pg.addProperty("previous", current > 1 ? current - 1 : null);
        pg.addProperty("next", current < pages ? current + 1 : null);
        pg.addProperty("per_page", perPage);
        pg.addProperty("pages", pages);
        JsonObject r = obj("response", slice);
        r.add("pagination", pg);
        return r;
    }

    /** Play receipts: Play Billing here answers unpaid, so no receipt is ever valid. */
    Object receipt(Request rq) {
        throw new Reply(402, error(402, "The purchase token could not be verified with Google Play."));
    }

    Object manifest(String[] p) {
        String name = p[p.length - 1];
        String id = name.replaceAll("(-0\\.ts|\\.m3u8)$", "");
        find(video().getAsJsonArray("videos"), id);
        if (name.endsWith(".ts")) return segment();
        // Every video gets the same single 10-second segment named after it, whatever its real
        // length, and a request for that segment is answered with the segment() bytes.
        return "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n" + id + "-0.ts\n#EXT-X-ENDLIST\n";
    }

    /**
     * The manifest's one segment: an MPEG transport stream (PAT, PMT, one AAC audio PES) holding 10 s of
     * silence, 431 ADTS frames of AAC-LC, mono, 44.1 kHz, each the coded silent frame.
     */
    static byte[] segment() {
        byte[] pat = {0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xF0, 0x00};
        byte[] pmt = {0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
            0x0F, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00};
        byte[] silence = {0x00, (byte) 0xC8, 0x00, (byte) 0x80, 0x23, (byte) 0x80};
        java.io.ByteArrayOutputStream es = new java.io.ByteArrayOutputStream();
        int len = 7 + silence.length;
        for (int i = 0; i < 431; i++) {
            es.writeBytes(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x40 | len >> 11), (byte) (len >> 3),
                (byte) ((len & 7) << 5 | 0x1F), (byte) 0xFC});
            es.writeBytes(silence);
        }
        byte[] pes = new byte[14 + es.size()];
        byte[] head = {0x00, 0x00, 0x01, (byte) 0xC0, (byte) ((pes.length - 6) >> 8), (byte) (pes.length - 6),
            (byte) 0x80, (byte) 0x80, 0x05, 0x21, 0x00, 0x01, 0x00, 0x01}; // PTS 0
        System.arraycopy(head, 0, pes, 0, 14);
        System.arraycopy(es.toByteArray(), 0, pes, 14, es.size());
        java.io.ByteArrayOutputStream ts = new java.io.ByteArrayOutputStream();
        packets(ts, 0, section(pat));
        packets(ts, 0x1000, section(pmt));
        packets(ts, 0x100, pes);
        return ts.toByteArray();
    }

    /** A PSI section behind its pointer field, its CRC-32/MPEG-2 appended. */
    static byte[] section(byte[] s) {
        int crc = -1;
        for (byte b : s) {
            crc ^= (b & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        byte[] out = new byte[s.length + 5]; // pointer field 0
        System.arraycopy(s, 0, out, 1, s.length);
        for (int k = 0; k < 4; k++) out[s.length + 1 + k] = (byte) (crc >>> (24 - 8 * k));
        return out;
    }

    /** Cuts a payload into 188-byte transport packets of one PID; the last is filled out by an adaptation field. */
    static void packets(java.io.ByteArrayOutputStream ts, int pid, byte[] payload) {
        for (int at = 0, cc = 0; at < payload.length; at += 184, cc++) {
            int n = Math.min(184, payload.length - at);
            ts.writeBytes(new byte[] {0x47, (byte) ((at == 0 ? 0x40 : 0) | pid >> 8), (byte) pid, (byte) ((n < 184 ? 0x30 : 0x10) | cc & 15)});
            if (n < 184) {
                byte[] fill = new byte[184 - n];
                java.util.Arrays.fill(fill, (byte) 0xFF);
                fill[0] = (byte) (183 - n);
                if (fill.length > 1) fill[1] = 0x00;
                ts.writeBytes(fill);
            }
            ts.write(payload, at, n);
        }
    }

    // ---------------------------------------------------------------- pass API

    // ---------------------------------------------------------------- test-only requests

    /**
     * Test-only: POST /test/grant_credits {email, location_id, credits[, package_id]} records a granted package
     * (the 10 ride pack unless package_id names another) with those credits; POST /test/grant_subscription {email} gives the user the video subscription;
     * POST /test/end_subscription {email} ends it, its free trial used;
     * POST /test/grant_points {email, points} adds pass points; POST /test/grant_pass_plan {email, package_id}
     * records a pass plan as bought with its points; POST /test/attend {email, location_id[, count]} records the
     * latest ended class (or the latest count of them) there as attended; POST /test/email_code {email} reads the
     * last code the pass API mailed to that address (the mailbox a user would read).
     */
    Object testOnly(Request rq, String[] p) {
        String email = String.valueOf(str(rq.body, "email")).toLowerCase();
        if (p[0].equals("email_code")) {
            String code = null;
            for (Map.Entry<String, String> e : pass.codes.entrySet()) if (e.getValue().equals(email)) code = e.getKey();
            if (code == null) throw new Reply(404, error(404, "No code was sent to " + email));
            return obj("code", new com.google.gson.JsonPrimitive(code));
        }
        User u = users.get(email);
        if (u == null) throw new Reply(404, error(404, "No such user"));
        if (p[0].equals("grant_credits")) {
            String loc = str(rq.body, "location_id");
            int credits = rq.body.get("credits").getAsInt();
            u.credits.merge(loc, credits, Integer::sum);
            JsonObject granted = seed.getAsJsonArray("packages").get(1).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("packages")) if (str(e, "id").equals(str(rq.body, "package_id"))) granted = e.getAsJsonObject();
            JsonObject pkg = packageJson(granted);
            JsonObject purchase = new JsonObject();
            purchase.addProperty("id", "pu_" + (u.purchases.size() + 1));
            purchase.addProperty("location_id", loc);
            purchase.add("package", pkg);
            purchase.addProperty("is_recurring", granted.has("is_recurring") && granted.get("is_recurring").getAsBoolean());
            purchase.add("recurring_price", pkg.get("price"));
            purchase.addProperty("is_cancelled", false);
            purchase.add("paid_upfront", money(0));
            purchase.add("total_price", money(0));
            purchase.addProperty("credit_count_total", credits);
            purchase.addProperty("seems_expired", false);
            purchase.addProperty("can_purchase_again", true);
            purchase.addProperty("agreed_at", TIME.format(ZonedDateTime.now()));
            purchase.addProperty("credits_expire_at", TIME.format(ZonedDateTime.now().plusMonths(3)));
            u.purchases.add(purchase);
            return obj("credits", new com.google.gson.JsonPrimitive(u.credits.get(loc)));
        }
        if (p[0].equals("reset_code")) return obj("code", new com.google.gson.JsonPrimitive(String.valueOf(u.resetCode)));
        if (p[0].equals("grant_subscription")) {
            u.videoSubscription = true;
            return obj("response", consumerJson(u));
        }
        if (p[0].equals("end_subscription")) { // the granted subscription ran out after its free trial
            u.videoSubscription = false;
            u.trialed = true;
            return obj("response", consumerJson(u));
        }
        if (p[0].equals("grant_pass_plan")) return pass.grantPlan(u, str(rq.body, "package_id"));
        if (p[0].equals("attend")) {
            // the studio's check-ins: the user took the latest count (default 1) classes at location_id that have ended
            List<ClassEntry> ended = new ArrayList<>();
            for (ClassEntry c : classes.values()) {
                if (c.studioId.equals(str(rq.body, "location_id")) && c.endsAt.isBefore(ZonedDateTime.now())) ended.add(c);
            }
            ended.sort((a, b) -> b.startsAt.compareTo(a.startsAt));
            int count = rq.body.has("count") ? rq.body.get("count").getAsInt() : 1;
            if (ended.size() < Math.max(count, 1)) throw new Reply(404, error(404, "Fewer than " + count + " classes have ended there"));
            for (ClassEntry last : ended.subList(0, count)) {
                Booking b = new Booking();
                // Attendance is stored as a booked Booking with no credit taken and no seat, and
                // the user joins the class's booked list, so the ended class counts as attended at
                // once and its free spots drop by one.
                b.status = "booked";
                last.booked.add(u.email);
                u.bookings.put(last.id, b);
            }
            return obj("class_id", new com.google.gson.JsonPrimitive(ended.get(0).id));
        }
        if (p[0].equals("grant_points")) {
            u.points += rq.body.get("points").getAsInt();
            return obj("points", new com.google.gson.JsonPrimitive(u.points));
        }
        throw new Reply(404, error(404, "No route " + rq.path));
    }

    // ---------------------------------------------------------------- JSON helpers

    static String[] slice(String[] a, int from) {
        String[] r = new String[Math.max(1, a.length - from)];
        r[0] = "";
        System.arraycopy(a, from, r, 0, a.length - from);
        return r;
    }

    static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (id != null && id.equals(str(e, "_id"))) return e.getAsJsonObject();
        throw new Reply(404, error(404, "Not found: " + id));
    }

    static JsonObject error(int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("status", status);
        e.addProperty("error", message);
        e.addProperty("message", message);
        return e;
    }

    static JsonObject errorList(String message) {
        JsonObject e = error(422, message);
        JsonArray list = new JsonArray();
        list.add(message);
        e.add("error_messages", list);
        return e;
    }
}
