package com.cyvator.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.cyvator.stubserver.StubServer.TIME;
import static com.cyvator.stubserver.StubServer.error;
import static com.cyvator.stubserver.StubServer.errorList;
import static com.cyvator.stubserver.StubServer.obj;
import static com.cyvator.stubserver.StubServer.str;

/**
 * The pass API of the stand-in (under /xpass/): its accounts are the brand API's users; classes, studios,
 * instructors and bookings are the same in-memory state. A pass class costs points (one per 15 minutes);
 * a user has no points until a test's own request grants them (/test/grant_points). Pass plan purchases
 * are declined like any card payment. Emailed codes are printed to the log and kept per email (a test reads them with
 * /test/email_code, as a user reads the mail).
 */
final class PassApi {

    private final StubServer s;
    final Map<String, String> codes = new LinkedHashMap<>(); // code -> email it was sent to, in the order mailed
    private final Random random = new Random();

    PassApi(StubServer s) {
        this.s = s;
    }

    Object route(StubServer.Request rq, String[] p) {
        String route = String.join("/", p);
        String m = rq.method;
        if (route.equals("data/aggregated_locations.json")) return ok("locations", searchMap(rq.query.get("brand")));
        if (route.equals("xpass/sessions") || (route.equals("xpass/users") && m.equals("POST"))) {
            JsonObject body = rq.body.has("user") ? rq.body.getAsJsonObject("user") : rq.body;
            if (route.equals("xpass/users")) {
                StubServer.Request reg = new StubServer.Request();
                reg.body = obj("user", body);
                s.register(reg);
            }
            StubServer.Request log = new StubServer.Request();
            log.body = body;
            return ok("user", s.login(log).getAsJsonObject("user"));
        }
        if (route.equals("xpass/password_resets")) {
            String email = String.valueOf(str(rq.body, "email")).toLowerCase();
            if (!s.users.containsKey(email)) throw new StubServer.Reply(404, error(404, "No account uses that email."));
            return ok("message", new com.google.gson.JsonPrimitive("We sent password reset instructions to " + email + "."));
        }
        if (route.equals("xpass/v2/packages")) return ok("packages", plans()); // guests see the offer too
        // A guest (no token) browses brands, studios, instructors, classes and services.
        boolean browse = route.equals("xpass/brands") || route.equals("xpass/schedule_entries") || route.equals("xpass/service_entries")
                || (p.length == 3 && List.of("brands", "schedule_entries", "locations", "instructors").contains(p[1]));
        StubServer.User u = browse && rq.token == null ? null : s.requireUser(rq);
        if (route.equals("xpass/users")) return ok("user", s.session(u, rq.token));
        if (route.equals("xpass/mobile/user_details")) return profile(u, rq.token);
        if (route.equals("xpass/token_sessions")) {
            String loc = str(rq.body, "location_id");
            if (loc != null && s.studios.containsKey(loc)) u.studios.add(u.locationId = loc);
            return ok("user", s.session(u, rq.token));
        }
        if (route.equals("api/user_profile")) {
            for (String k : new String[]{"first_name", "last_name", "phone_main", "zip", "birth_date"}) {
                if (rq.body.has(k)) u.profile.add(k, rq.body.get(k));
            }
            if (rq.body.has("first_name")) u.firstName = str(rq.body, "first_name");
            if (rq.body.has("last_name")) u.lastName = str(rq.body, "last_name");
            return ok("user", s.session(u, rq.token));
        }
        if (route.equals("verify") && m.equals("POST")) {
            String email = String.valueOf(str(rq.body, "email")).toLowerCase();
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(code, email);
            System.out.println("[stand-in] pass email code for " + email + ": " + code); // in place of the mail
            return ok("message", new com.google.gson.JsonPrimitive("We sent a code to " + email + "."));
        }
        if (p[0].equals("verify") && p.length == 2) {
            String email = codes.remove(p[1]);
            JsonObject r = ok(null, null);
            r.addProperty("success", email != null);
            r.addProperty("error", email == null ? "That code is not valid." : "");
            if (email == null) r.addProperty("message", "That code is not valid.");
            if (email != null) u.verifiedEmails.add(email);
            return r;
        }
        if (route.equals("xpass/user_lookups")) {
            String email = String.valueOf(str(rq.body, "email")).toLowerCase();
            JsonArray list = new JsonArray();
            StubServer.User owner = s.users.get(email);
            if (owner != null && (owner == u || u.verifiedEmails.contains(email))) list.add(account(u, owner));
            return ok("user_lookups", obj("users", list));
        }
        if (route.equals("xpass/user_claims") && m.equals("POST")) {
            int n = 0;
            for (JsonElement id : rq.body.getAsJsonArray("user_ids")) {
                StubServer.User owner = byAccountId(id.getAsInt());
                if (owner == null || (owner != u && !u.verifiedEmails.contains(owner.email))) {
                    throw new StubServer.Reply(422, errorList("That account cannot be linked."));
                }
                if (u.claimed.add(owner.email)) n++;
            }
            return ok("message", new com.google.gson.JsonPrimitive(n + " account(s) linked."));
        }
        if (route.equals("xpass/user_claims")) {
            JsonArray list = new JsonArray();
            for (String email : u.claimed) list.add(account(u, s.users.get(email)));
            return ok("claimed_users", list);
        }
        if (p.length == 3 && p[1].equals("packages")) return s.packageDetail(p[2], rq.query.get("promo_code"));
        if (p.length == 4 && p[1].equals("packages") && p[3].equals("purchases")) {
            throw new StubServer.Reply(402, error(402, "Your payment was declined."));
        }
        if (route.equals("xpass/purchases")) return ok("purchases", purchases(u));
        if (p.length == 3 && p[1].equals("purchases")) {
            for (JsonObject pu : u.passPurchases) {
                if (!str(pu, "id").equals(p[2]) || pu.get("is_cancelled").getAsBoolean()) continue;
                pu.addProperty("is_cancelled", true);
                pu.addProperty("cancelled_at", TIME.format(ZonedDateTime.now()));
                return ok("purchase", pu);
            }
            throw new StubServer.Reply(404, error(404, "Purchase not found"));
        }
        if (route.equals("xpass/balances")) return balances(u);
        if (route.equals("xpass/locations") || (p.length == 3 && p[1].equals("locations"))) {
            return studioDetail(u, p.length == 3 ? p[2] : u.locationId);
        }
        if (route.equals("xpass/schedule_entries")) return ok("schedule_entries", search(u, rq));
        if (p.length == 3 && p[1].equals("schedule_entries")) {
            StubServer.ClassEntry c = entry(p[2]);
            JsonObject r = ok("schedule_entry", classJson(u, c));
            r.add("upcoming_classes", upcoming(u, e -> e.categoryId.equals(c.categoryId) && e.studioId.equals(c.studioId) && e != c));
            return r;
        }
        if (route.equals("xpass/bookings") && m.equals("GET")) return bookingsJson(u);
        if (route.equals("xpass/bookings") && m.equals("POST")) return book(u, str(rq.body, "id"));
        if (p.length == 3 && p[1].equals("bookings") && m.equals("DELETE")) return cancel(u, p[2]);
        if (route.equals("xpass/brands")) {
            JsonArray list = new JsonArray();
            for (JsonElement b : s.seed.getAsJsonArray("brands")) list.add(brandJson(str(b, "id")));
            return ok("brands", list);
        }
        if (p.length == 3 && p[1].equals("brands")) return ok("brand", brandJson(p[2]));
        if (p.length == 3 && p[1].equals("instructors")) return instructor(u, p[2]);
        if (p.length == 3 && p[1].equals("waivers")) {
            JsonObject w = new JsonObject();
            JsonObject st = s.studioJson(p[2]); // 404 for a studio it does not know
            w.addProperty("covid", st.has("covid_waiver_enabled") && st.get("covid_waiver_enabled").getAsBoolean() ? str(st, "covid_waiver") : "");
            w.addProperty("terms", str(s.waiver(p[2]).getAsJsonObject("contract"), "body"));
            return ok("waivers", w);
        }
        if (route.equals("v2/payment_sources") && m.equals("PUT")) {
            JsonObject card = new JsonObject();
            card.add("cc_number", rq.body.get("number"));
            card.add("cc_exp_month", rq.body.get("exp_month"));
            card.add("cc_exp_year", rq.body.get("exp_year"));
            card.add("zip", rq.body.get("postal_code"));
            StubServer.Request save = new StubServer.Request();
            save.body = obj("payment_source", card);
            JsonObject r = ok("payment_source", cardJson(s.savePaymentSource(u, save).getAsJsonObject("payment_source")));
            r.add("payment_sources", cards(u)); // the add-card screen reads the saved cards back
            return r;
        }
        if (route.equals("v2/payment_sources")) return ok("payment_sources", cards(u));
        if (route.equals("favorite_locations")) {
            JsonArray list = new JsonArray();
            u.favorites.forEach((id, type) -> {
                if (type.equals("favorite_locations") && s.studios.containsKey(id)) list.add(favoriteJson(id));
            });
            return ok("locations", list);
        }
        if (p[0].equals("favorite_locations") && p.length == 2) {
            s.studioJson(p[1]);
            if (m.equals("DELETE")) u.favorites.remove(p[1]); else u.favorites.put(p[1], "favorite_locations");
            return ok(null, null);
        }
        if (route.equals("xpass/service_types")) return ok("service_types", s.sessions.types(String.valueOf(rq.query.get("location_id"))));
        if (route.equals("xpass/service_entries")) return ok("service_locations", serviceLocations());
        if (p.length == 3 && p[1].equals("service_types")) return ok("schedule_entries", serviceSlots(p[2], rq.query.get("location_id"), rq.query.get("date")));
        if (route.equals("xpass/service_bookings")) return bookService(u, rq.body);
        if (route.equals("xpass/dashboard/location_brands")) return visits(u);
        throw new StubServer.Reply(404, error(404, "No route " + rq.path));
    }

    // ---------------------------------------------------------------- replies

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("success", true);
        if (key != null) r.add(key, value);
        return r;
    }

    /** The studio list of the storage host: the pass map reads slug, the brand's studio list (brand=) id and address. */
    private JsonArray searchMap(String brand) {
        JsonArray list = new JsonArray();
        for (String id : s.studios.keySet()) {
            JsonObject st = s.studios.get(id);
            if (brand != null && !brand.equalsIgnoreCase(str(st, "brand_id"))) continue;
            JsonObject j = new JsonObject();
            j.addProperty("slug", id);
            j.addProperty("id", id);
            j.add("address", st.get("address"));
            j.addProperty("name", str(st, "name"));
            j.add("lat", st.get("lat"));
            j.add("lng", st.get("lng"));
            j.addProperty("brand_slug", str(st, "brand_id"));
            j.addProperty("coming_soon", false);
            for (String k : new String[]{"city", "state", "zip"}) j.add(k, st.get(k));
            j.addProperty("image_url", "");
            j.addProperty("classes_available", s.classes.values().stream().anyMatch(c -> c.studioId.equals(id)));
            j.addProperty("xpass_opted_in", true);
            list.add(j);
        }
        return list;
    }

    private JsonObject studioJson(String id) {
        JsonObject j = s.studioJson(id);
        j.add("brand_slug", j.get("brand_id"));
        j.addProperty("enabled", true);
        j.addProperty("xpass_opted_in", true);
        j.addProperty("classes_available", true);
        return j;
    }

    private JsonObject favoriteJson(String id) {
        JsonObject j = studioJson(id);
        JsonObject details = new JsonObject();
        details.addProperty("hero_image_url", "");
        details.add("brand_slug", j.get("brand_id"));
        j.add("details", details);
        return j;
    }

    private JsonObject brandJson(String slug) {
        JsonObject b = null;
        for (JsonElement e : s.seed.getAsJsonArray("brands")) if (str(e, "id").equalsIgnoreCase(slug)) b = e.getAsJsonObject();
        if (b == null) throw new StubServer.Reply(404, error(404, "Brand not found"));
        int locations = 0, classCount = 0;
        java.util.Set<String> instructors = new java.util.HashSet<>(), categories = new java.util.HashSet<>();
        for (StubServer.ClassEntry c : s.classes.values()) {
            if (!str(s.studios.get(c.studioId), "brand_id").equals(str(b, "id"))) continue;
            classCount++;
            instructors.add(c.instructorId);
            categories.add(c.categoryId);
        }
        for (JsonObject st : s.studios.values()) if (str(st, "brand_id").equals(str(b, "id"))) locations++;
        JsonObject j = new JsonObject();
        j.add("id", b.get("id"));
        j.add("name", b.get("name"));
        j.addProperty("subtitle", locations + " studios");
        j.addProperty("meta_description", b.get("name").getAsString() + " classes with your pass.");
        j.addProperty("attributes", "");
        j.addProperty("class_categories_count", categories.size());
        j.addProperty("instructors_count", instructors.size());
        j.addProperty("locations_count", locations);
        j.addProperty("hero_image", "");
        j.addProperty("hero_video", "");
        JsonArray metrics = new JsonArray();
        if (classCount > 0) {
            for (String cat : categories) {
                long n = s.classes.values().stream().filter(c -> c.categoryId.equals(cat)).count();
                JsonObject mt = new JsonObject();
                mt.add("name", s.categories.get(cat).get("name"));
                mt.addProperty("percentage", (int) (100 * n / classCount));
                metrics.add(mt);
            }
        }
        j.add("metrics", metrics);
        return j;
    }

    private StubServer.ClassEntry entry(String id) {
        StubServer.ClassEntry c = s.classes.get(id);
        if (c == null) throw new StubServer.Reply(404, error(404, "Class not found"));
        return c;
    }

    static int points(StubServer.ClassEntry c) {
        return (int) Math.max(1, java.time.Duration.between(c.startsAt, c.endsAt).toMinutes() / 15);
    }

    private JsonObject classJson(StubServer.User u, StubServer.ClassEntry c) {
        JsonObject e = s.entryJson(c, u);
        JsonObject j = new JsonObject();
        for (String k : new String[]{"id", "title", "clubready_id", "clubready_name", "starts_at", "ends_at", "description",
                "check_in_from", "check_in_until", "free_cancel_until"}) j.add(k, e.get(k));
        j.addProperty("duration", java.time.Duration.between(c.startsAt, c.endsAt).toMinutes());
        j.addProperty("cancellation_policy", "Cancel 12 hours ahead to get your points back.");
        j.addProperty("class_image", "");
        j.add("brand", brandJson(str(s.studios.get(c.studioId), "brand_id")));
        JsonObject instructor = s.instructorJson(c.instructorId);
        instructor.add("bio", instructor.get("description"));
        j.add("instructor", instructor);
        j.add("location", studioJson(c.studioId));
        j.addProperty("xpass_credits", points(c));
        j.addProperty("is_xpass_free", false);
        StubServer.Booking b = u == null ? null : u.bookings.get(c.id);
        j.addProperty("status", b == null ? (c.booked.size() >= c.capacity ? "full" : "open") : b.status);
        j.addProperty("booking_opens_at", TIME.format(c.startsAt.minusDays(30)));
        j.addProperty("booking_closes_at", TIME.format(c.startsAt));
        return j;
    }

    private JsonArray upcoming(StubServer.User u, java.util.function.Predicate<StubServer.ClassEntry> which) {
        JsonArray list = new JsonArray();
        s.classes.values().stream().filter(c -> c.startsAt.isAfter(ZonedDateTime.now()) && which.test(c))
                .sorted(java.util.Comparator.comparing(c -> c.startsAt)).limit(10).forEach(c -> list.add(classJson(u, c)));
        return list;
    }

    /** Classes from start_start_time to end_time, filtered by locations, brands, points and distance (miles from lat, lng). */
    private JsonArray search(StubServer.User u, StubServer.Request rq) {
        Map<String, String> q = rq.query;
        ZonedDateTime from = q.containsKey("start_start_time") ? LocalDateTime.parse(q.get("start_start_time")).atZone(ZoneId.of("UTC")) : ZonedDateTime.now();
        ZonedDateTime to = q.containsKey("end_time") ? LocalDateTime.parse(q.get("end_time")).atZone(ZoneId.of("UTC")) : from.plusDays(7);
        List<String> locations = q.containsKey("locations") ? List.of(q.get("locations").split(",")) : null;
        String brands = q.getOrDefault("brands", "");
        int min = Integer.parseInt(q.getOrDefault("minimum_credits", "0"));
        int max = Integer.parseInt(q.getOrDefault("maximum_credits", "100"));
        JsonArray list = new JsonArray();
        for (StubServer.ClassEntry c : s.classes.values()) {
            ZonedDateTime at = c.startsAt;
            String brand = str(s.studios.get(c.studioId), "brand_id");
            if (at.isBefore(from) || at.isAfter(to) || points(c) < min || points(c) > max) continue;
            if (locations != null && !locations.contains(c.studioId)) continue;
            if (!brands.isEmpty() && !List.of(brands.toLowerCase().split(",")).contains(brand)) continue;
            if (q.containsKey("lat") && miles(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lng")),
                    s.studios.get(c.studioId)) > Double.parseDouble(q.getOrDefault("distance", "50"))) continue;
            list.add(classJson(u, c));
        }
        return list;
    }

    private static double miles(double lat, double lng, JsonObject studio) {
        double lat2 = studio.get("lat").getAsDouble(), dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(studio.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(a));
    }

    private JsonObject studioDetail(StubServer.User u, String id) {
        JsonObject r = ok("location", studioJson(id));
        r.getAsJsonObject("location").add("instructors", s.instructorsOf(id).get("instructors")); // who teaches there
        JsonObject details = new JsonObject();
        details.add("brand_slug", s.studios.get(id).get("brand_id"));
        details.addProperty("hero_image_url", "");
        r.add("details", details);
        r.add("upcoming_classes", upcoming(u, c -> c.studioId.equals(id)));
        r.add("suggested_classes", upcoming(u, c -> !c.studioId.equals(id)));
        return r;
    }

    private JsonObject instructor(StubServer.User u, String id) {
        if (!s.instructors.containsKey(id)) throw new StubServer.Reply(404, error(404, "Instructor not found"));
        JsonObject i = s.instructorJson(id);
        i.add("bio", i.get("description"));
        String home = s.instructors.get(id).getAsJsonArray("studios").get(0).getAsString();
        i.add("location", studioJson(home));
        JsonObject r = ok("instructor", i);
        r.add("upcoming_classes", upcoming(u, c -> c.instructorId.equals(id)));
        r.add("details", obj("brand_slug", s.studios.get(home).get("brand_id")));
        return r;
    }

    private JsonObject bookingsJson(StubServer.User u) {
        JsonArray list = new JsonArray();
        int completed = 0;
        for (Map.Entry<String, StubServer.Booking> e : u.bookings.entrySet()) {
            StubServer.ClassEntry c = s.classes.get(e.getKey());
            StubServer.Booking b = e.getValue();
            boolean done = b.status.equals("booked") && c.endsAt.isBefore(ZonedDateTime.now());
            if (done) completed++;
            JsonObject j = new JsonObject();
            j.addProperty("type", "booking");
            j.addProperty("status", done ? "completed" : b.status);
            j.addProperty("booked_at", b.bookedAt);
            j.addProperty("seat_id", b.seatId);
            j.addProperty("waitlist_position", c.waitlist.indexOf(u.email) + 1);
            j.add("schedule_entry", classJson(u, c));
            list.add(j);
        }
        JsonArray services = new JsonArray();
        for (SessionApi.Session b : u.sessions.values()) services.add(serviceBookingJson(b));
        JsonObject r = ok("bookings", list);
        r.add("service_bookings", services);
        r.addProperty("class_completed_count", completed);
        return r;
    }

    /** Booking with points: the class must be ahead, not full, and the points must cover it. */
    private JsonObject book(StubServer.User u, String id) {
        StubServer.ClassEntry c = entry(id);
        StubServer.Booking b = u.bookings.get(id);
        if (b != null && (b.status.equals("booked") || b.status.equals("waitlisted"))) {
            throw new StubServer.Reply(422, errorList("You are already booked into this class."));
        }
        if (c.startsAt.isBefore(ZonedDateTime.now())) throw new StubServer.Reply(422, errorList("This class has already started."));
        if (c.booked.size() >= c.capacity) throw new StubServer.Reply(422, errorList("This class is full."));
        if (u.points < points(c)) throw new StubServer.Reply(422, errorList("You need " + points(c) + " points to book this class."));
        u.points -= points(c);
        b = new StubServer.Booking();
        b.status = "booked";
        b.points = points(c);
        b.bookedAt = TIME.format(ZonedDateTime.now());
        c.booked.add(u.email);
        u.bookings.put(id, b);
        return said(ok("booking", bookingsJson(u).getAsJsonArray("bookings").get(indexOf(u, id))),
                "You're booked into " + str(s.entryJson(c, u), "title") + " for " + b.points + " points.");
    }

    private static JsonObject said(JsonObject reply, String message) {
        reply.addProperty("message", message);
        return reply;
    }

    /** Cancelling gives the points back until free_cancel_until (12 hours before the class). */
    private JsonObject cancel(StubServer.User u, String id) {
        SessionApi.Session session = u.sessions.get(id);
        if (session != null) {
            if (!session.status.equals("booked")) throw new StubServer.Reply(422, errorList("You are not booked into this session."));
            boolean late = ZonedDateTime.now().isAfter(session.startsAt.minusHours(12));
            session.status = late ? "cancelled_no_refund" : "cancelled_refund";
            if (!late) u.points += session.points;
            return ok("booking", serviceBookingJson(session));
        }
        StubServer.ClassEntry c = entry(id);
        StubServer.Booking b = u.bookings.get(id);
        if (b == null || !b.status.equals("booked")) throw new StubServer.Reply(422, errorList("You are not booked into this class."));
        boolean late = ZonedDateTime.now().isAfter(c.startsAt.minusHours(12));
        c.booked.remove(u.email);
        b.status = late ? "cancelled_no_refund" : "cancelled_refund";
        if (!late) u.points += b.points;
        if (!late && b.creditTaken) u.credits.merge(c.studioId, 1, Integer::sum);
        b.seatId = null;
        s.promoteWaitlist(c);
        return said(ok("booking", bookingsJson(u).getAsJsonArray("bookings").get(indexOf(u, id))),
                "Your booking for " + str(s.entryJson(c, u), "title") + " is cancelled"
                        + (late ? "; it is too late to refund its points." : " and its " + b.points + " points are back."));
    }

    /** Studios with private sessions and the earliest open slot of each service type within a week. */
    private JsonArray serviceLocations() {
        JsonArray list = new JsonArray();
        for (JsonElement t : s.sessions.allTypes()) {
            String studioId = str(t, "studio");
            JsonObject st = s.studios.get(studioId);
            JsonObject first = null;
            for (int d = 0; d < 7 && first == null; d++) {
                JsonArray slots = s.sessions.slots(studioId, t.getAsJsonObject(), LocalDate.now(ZoneId.of(str(st, "timezone"))).plusDays(d), null);
                if (slots.size() > 0) first = slots.get(0).getAsJsonObject();
            }
            JsonObject j = new JsonObject();
            j.addProperty("id", studioId);
            j.add("brand_id", st.get("brand_id"));
            j.add("title", t.getAsJsonObject().get("name"));
            j.add("name", st.get("name"));
            j.add("clubready_id", st.get("clubready_id"));
            for (String k : new String[]{"address", "city", "state", "zip", "lat", "lng"}) j.add(k, st.get(k));
            j.addProperty("class_image", "");
            if (first != null) {
                j.add("earliest_availability", first.get("starts_at"));
                j.add("duration", first.getAsJsonObject("service_duration").get("duration_minutes"));
                j.add("service_duration", first.get("service_duration"));
            }
            list.add(j);
        }
        return list;
    }

    /** The open slots on a day of every service type of a studio, or of one type (its id, the studio's in location_id), in the pass API's form. */
    private JsonArray serviceSlots(String key, String locationId, String date) {
        String studioId = s.studios.containsKey(key) ? key : locationId;
        JsonObject st = s.studioJson(studioId);
        LocalDate day = date == null ? LocalDate.now(ZoneId.of(str(st, "timezone"))) : LocalDate.parse(date);
        JsonArray list = new JsonArray();
        for (JsonElement t : s.sessions.allTypes()) {
            if (!str(t, "studio").equals(studioId) || !(key.equals(studioId) || str(t, "id").equals(key))) continue;
            for (JsonElement e : s.sessions.slots(studioId, t.getAsJsonObject(), day, null)) {
                JsonObject slot = e.getAsJsonObject();
                String id = studioId + "_" + str(slot, "instructor_id") + "_" + ZonedDateTime.parse(str(slot, "starts_at"), TIME).toEpochSecond();
                list.add(passSlot(studioId, slot, id, "open"));
            }
        }
        return list;
    }

    private static int sessionPoints(JsonObject duration) {
        return Math.max(1, duration.get("duration_minutes").getAsInt() / 15);
    }

    private JsonObject passSlot(String studioId, JsonObject slot, String id, String status) {
        JsonObject j = slot.deepCopy();
        String instructorId = str(slot, "instructor_id");
        ZonedDateTime start = ZonedDateTime.parse(str(slot, "starts_at"), TIME);
        j.addProperty("id", id);
        j.addProperty("booking_opens_at", TIME.format(start.minusDays(30)));
        j.add("booking_closes_at", slot.get("starts_at"));
        j.addProperty("check_in_from", TIME.format(start.minusMinutes(30)));
        j.addProperty("check_in_until", TIME.format(start.plusMinutes(10)));
        j.addProperty("xpass_credits", sessionPoints(slot.getAsJsonObject("service_duration")));
        j.addProperty("location_id", studioId);
        j.add("location_name", s.studios.get(studioId).get("name"));
        j.add("instructor_name", s.instructors.get(instructorId).get("name"));
        j.addProperty("status", status);
        j.add("brand", brandJson(str(s.studios.get(studioId), "brand_id")));
        JsonObject instructor = s.instructorJson(instructorId);
        instructor.add("bio", instructor.get("description"));
        j.add("instructor", instructor);
        j.add("location", studioJson(studioId));
        return j;
    }

    private JsonObject serviceBookingJson(SessionApi.Session b) {
        JsonObject d = SessionApi.duration(s.sessions.typeOf(b.studioId, b.durationId), b.durationId);
        JsonObject j = new JsonObject();
        j.addProperty("type", "service");
        j.addProperty("status", b.status.equals("booked") && b.endsAt.isBefore(ZonedDateTime.now()) ? "completed" : b.status);
        j.addProperty("booked_at", b.bookedAt);
        j.add("schedule_entry", passSlot(b.studioId, s.sessions.slot(b.instructorId, d, b.startsAt), b.id, b.status));
        return j;
    }

    /** A private session paid with points: the slot must be open and the points must cover it. */
    private JsonObject bookService(StubServer.User u, JsonObject body) {
        String studioId = str(body, "location_id");
        String instructorId = str(body, "instructor_id");
        String durationId = str(body, "duration_id");
        JsonObject type = s.sessions.typeOf(studioId, durationId);
        JsonObject d = SessionApi.duration(type, durationId);
        ZonedDateTime start = OffsetDateTime.parse(str(body, "starts_at")).atZoneSameInstant(ZoneId.of(str(s.studios.get(studioId), "timezone")));
        ZonedDateTime end = start.plusMinutes(d.get("duration_minutes").getAsInt());
        if (start.isBefore(ZonedDateTime.now()) || s.sessions.taken(instructorId, start, end) != null) {
            throw new StubServer.Reply(422, errorList("This time is no longer available."));
        }
        if (u.points < sessionPoints(d)) throw new StubServer.Reply(422, errorList("You need " + sessionPoints(d) + " points to book this session."));
        SessionApi.Session b = new SessionApi.Session();
        b.id = "xs" + (u.sessions.size() + 1) + "_" + Math.abs(u.email.hashCode());
        b.studioId = studioId;
        b.typeId = str(type, "id");
        b.instructorId = instructorId;
        b.durationId = durationId;
        b.status = "booked";
        b.bookedAt = TIME.format(ZonedDateTime.now());
        b.startsAt = start;
        b.endsAt = end;
        b.points = sessionPoints(d);
        u.points -= b.points;
        u.sessions.put(b.id, b);
        return ok("booking", serviceBookingJson(b));
    }

    private static int indexOf(StubServer.User u, String id) {
        return new java.util.ArrayList<>(u.bookings.keySet()).indexOf(id);
    }

    /** The pass plans of the seed; the free one (is_xpass_free) is the offer and carries its texts. */
    private JsonArray plans() {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("pass_plans")) {
            JsonObject p = e.getAsJsonObject(), j = s.packageJson(p);
            for (String k : new String[]{"is_xpass_free", "title", "footer"}) if (p.has(k)) j.add(k, p.get(k));
            list.add(j);
        }
        return list;
    }

    /** Pass plans a test granted; a cancelled one stays listed until its renewal date, then seems expired. */
    private static JsonArray purchases(StubServer.User u) {
        JsonArray list = new JsonArray();
        for (JsonObject pu : u.passPurchases) {
            boolean over = pu.get("is_cancelled").getAsBoolean()
                    && ZonedDateTime.parse(str(pu, "renews_at"), TIME).isBefore(ZonedDateTime.now());
            pu.addProperty("seems_expired", over);
            list.add(pu);
        }
        return list;
    }

    /** Test-only: records the pass plan as bought (no payment is taken) and adds its points. */
    JsonObject grantPlan(StubServer.User u, String packageId) {
        JsonObject pkg = s.packageDetail(packageId, null).getAsJsonObject("package");
        JsonObject pu = new JsonObject();
        pu.addProperty("id", "xp_" + (u.passPurchases.size() + 1));
        pu.add("package", pkg);
        pu.addProperty("renews_at", TIME.format(ZonedDateTime.now().plusMonths(1)));
        pu.addProperty("seems_expired", false);
        pu.addProperty("is_cancelled", false);
        u.passPurchases.add(pu);
        u.points += pkg.get("credit_count").getAsInt();
        return ok("purchase", pu);
    }

    private JsonObject balances(StubServer.User u) {
        JsonObject bal = new JsonObject();
        bal.addProperty("xpass_credits", u.points);
        bal.addProperty("free_classes", 0);
        JsonObject r = ok("balances", bal);
        r.add("free_class_bookings", new JsonArray());
        r.addProperty("free_classes_purchased", false);
        return r;
    }

    private JsonArray cards(StubServer.User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.paymentSources) list.add(cardJson(e.getAsJsonObject()));
        return list;
    }

    private static JsonObject cardJson(JsonObject src) {
        JsonObject j = new JsonObject();
        String last4 = str(src, "cc_last4") != null ? str(src, "cc_last4") : str(src, "bank_account_number_last4");
        j.addProperty("id", str(src, "type") + "_" + last4);
        j.add("type", src.get("type"));
        j.add("brand", src.get("cc_type"));
        j.addProperty("last4", last4);
        j.addProperty("exp_month", str(src, "cc_exp_month"));
        j.addProperty("exp_year", str(src, "cc_exp_year"));
        return j;
    }

    /** The user's whole pass state in one reply: user, wallets (purchases, balances, cards), bookings. */
    private JsonObject profile(StubServer.User u, String token) {
        JsonObject wallets = new JsonObject();
        wallets.add("purchases", obj("purchases", purchases(u)));
        wallets.add("balances", balances(u));
        wallets.add("payment_sources", cards(u));
        JsonObject r = ok("users", obj("user", s.session(u, token)));
        r.add("wallets", wallets);
        r.add("bookings", bookingsJson(u));
        return r;
    }

    private JsonObject visits(StubServer.User u) {
        Map<String, Integer> perBrand = new HashMap<>();
        for (StubServer.ClassEntry c : s.attended(u)) perBrand.merge(str(s.studios.get(c.studioId), "brand_id"), 1, Integer::sum);
        JsonArray list = new JsonArray();
        perBrand.forEach((brand, n) -> {
            JsonObject j = new JsonObject();
            j.addProperty("brand_slug", brand);
            j.addProperty("visits", n);
            list.add(j);
        });
        return ok("location_brands", list);
    }

    private JsonObject account(StubServer.User viewer, StubServer.User owner) {
        JsonObject st = s.studios.get(owner.locationId);
        JsonObject j = new JsonObject();
        j.addProperty("id", accountId(owner));
        j.addProperty("identifier", String.valueOf(accountId(owner)));
        j.addProperty("location_id", owner.locationId);
        j.addProperty("location_name", st == null ? null : str(st, "name"));
        j.addProperty("brand_slug", st == null ? null : str(st, "brand_id"));
        for (String k : new String[]{"address", "city", "state"}) j.addProperty(k, st == null ? null : str(st, k));
        j.addProperty("claimable", !viewer.claimed.contains(owner.email));
        return j;
    }

    private static int accountId(StubServer.User u) {
        return Integer.parseInt(u.clubreadyId);
    }

    private StubServer.User byAccountId(int id) {
        for (StubServer.User u : s.users.values()) if (accountId(u) == id) return u;
        return null;
    }
}
