/*
 * Stores private sessions in each user's sessions map, so whether an instructor is free is found
 * by scanning every user's booked sessions for an overlap. status decides whether one user may
 * book a slot, and book repeats that check before taking a credit. Slots are generated from fixed
 * hours rather than stored, and a session reads as completed only by comparison with the clock
 * when it is read.
 */
package com.cyvator.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import static com.cyvator.stubserver.StubServer.TIME;
import static com.cyvator.stubserver.StubServer.error;
import static com.cyvator.stubserver.StubServer.obj;
import static com.cyvator.stubserver.StubServer.str;

/**
 * Private sessions of the brand API in the stand-in: the seeded service types of a studio, their open
 * slots (each hour from 09:00 to 17:00 at the type's minute offsets, less the instructor's booked
 * sessions), the status of one slot, booking one with a credit and cancelling it (the credit comes back
 * until 12 hours before).
 */
final class SessionApi {

    static final class Session {
        String id, studioId, typeId, instructorId, durationId, status, bookedAt;
        ZonedDateTime startsAt, endsAt;
        boolean creditTaken;
        int points;
    }

    private final StubServer s;
    private int next;

    SessionApi(StubServer s) {
        this.s = s;
    }

    JsonArray types(String studioId) {
        JsonArray list = new JsonArray();
        for (JsonElement t : s.seed.getAsJsonArray("service_types")) {
            if (str(t, "studio").equals(studioId)) list.add(typeJson(t.getAsJsonObject()));
        }
        return list;
    }

    private JsonObject type(String studioId, String id) {
        for (JsonElement t : s.seed.getAsJsonArray("service_types")) {
            if (str(t, "studio").equals(studioId) && str(t, "id").equals(id)) return t.getAsJsonObject();
        }
        throw new StubServer.Reply(404, error(404, "Service type not found"));
    }

    JsonObject typeOf(String studioId, String durationId) {
        for (JsonElement t : s.seed.getAsJsonArray("service_types")) {
            if (!str(t, "studio").equals(studioId)) continue;
            for (JsonElement d : t.getAsJsonObject().getAsJsonArray("durations")) {
                if (str(d, "id").equals(durationId)) return t.getAsJsonObject();
            }
        }
        throw new StubServer.Reply(404, error(404, "Duration not found"));
    }

    static JsonObject duration(JsonObject type, String id) {
        for (JsonElement d : type.getAsJsonArray("durations")) if (str(d, "id").equals(id)) return d.getAsJsonObject();
        throw new StubServer.Reply(404, error(404, "Duration not found"));
    }

    private JsonObject typeJson(JsonObject t) {
        JsonObject j = t.deepCopy();
        j.remove("studio");
        JsonArray instructors = new JsonArray();
        for (JsonElement i : t.getAsJsonArray("instructors")) instructors.add(s.instructorJson(i.getAsString()));
        j.add("instructors", instructors);
        j.addProperty("allow_cross_club_booking", false);
        return j;
    }

    /** GET locations/{loc}/service_types/{id}?date=&instructor_id= : the open slots of that day. */
    JsonObject schedule(StubServer.Request rq, String studioId, String typeId) {
        JsonObject t = type(studioId, typeId);
        ZoneId zone = ZoneId.of(str(s.studios.get(studioId), "timezone"));
        LocalDate day = LocalDate.parse(rq.query.getOrDefault("date", LocalDate.now(zone).toString()));
        JsonObject r = obj("location", s.studioJson(studioId));
        r.add("service_type", typeJson(t));
        r.add("schedule_entries", slots(studioId, t, day, rq.query.get("instructor_id")));
        return r;
    }

    /** The seeded service types of every studio. */
    Iterable<JsonElement> allTypes() {
        return s.seed.getAsJsonArray("service_types");
    }

    /** The open slots of a service type on a day, of one instructor or of all. */
    JsonArray slots(String studioId, JsonObject t, LocalDate day, String only) {
        ZoneId zone = ZoneId.of(str(s.studios.get(studioId), "timezone"));
        JsonArray slots = new JsonArray();
        for (JsonElement i : t.getAsJsonArray("instructors")) {
            if (only != null && !only.isEmpty() && !only.equals(i.getAsString())) continue;
            for (JsonElement d : t.getAsJsonArray("durations")) {
                int minutes = d.getAsJsonObject().get("duration_minutes").getAsInt();
                for (int h = 9; h < 17; h++) {
                    for (JsonElement off : t.getAsJsonArray("valid_offsets")) {
                        ZonedDateTime start = ZonedDateTime.of(day, LocalTime.of(h, off.getAsInt()), zone);
                        ZonedDateTime end = start.plusMinutes(minutes);
                        // A slot must also end by 17:00: a 60-minute duration at offset 30 of hour
                        // 16 would end at 17:30 and is left out.
                        if (start.isBefore(ZonedDateTime.now()) || end.toLocalTime().isAfter(LocalTime.of(17, 0))) continue;
                        if (taken(i.getAsString(), start, end) == null) slots.add(slot(i.getAsString(), d.getAsJsonObject(), start));
                    }
                }
            }
        }
        return slots;
    }

    /** One slot of an instructor: its times, duration and free-cancel limit. */
    JsonObject slot(String instructorId, JsonObject d, ZonedDateTime start) {
        JsonObject e = new JsonObject();
        e.addProperty("starts_at", TIME.format(start));
        e.addProperty("ends_at", TIME.format(start.plusMinutes(d.get("duration_minutes").getAsInt())));
        e.addProperty("clubready_instructor_id", str(s.instructors.get(instructorId), "clubready_id"));
        e.addProperty("instructor_id", instructorId);
        e.add("service_duration", d);
        e.addProperty("free_cancel_until", TIME.format(start.minusHours(12)));
        return e;
    }

    /** The booked session of an instructor overlapping the given time, if any. */
    Session taken(String instructorId, ZonedDateTime start, ZonedDateTime end) {
        for (StubServer.User u : s.users.values()) {
            for (Session b : u.sessions.values()) {
                if (b.status.equals("booked") && b.instructorId.equals(instructorId)
                        && b.startsAt.isBefore(end) && start.isBefore(b.endsAt)) return b;
            }
        }
        return null;
    }

    /** GET .../service_bookings/instructors/{i}/durations/{d}/start_times/{t}: can this user book the slot. */
    JsonObject status(StubServer.User u, String studioId, String instructorId, String durationId, String startsAt) {
        JsonObject t = typeOf(studioId, durationId);
        JsonObject d = duration(t, durationId);
        ZonedDateTime start = OffsetDateTime.parse(startsAt).toZonedDateTime();
        ZonedDateTime end = start.plusMinutes(d.get("duration_minutes").getAsInt());
        Session mine = null;
        for (Session b : u.sessions.values()) {
            if (b.status.equals("booked") && b.instructorId.equals(instructorId) && b.startsAt.isEqual(start)) mine = b;
        }
        JsonArray reasons = new JsonArray();
        String state = "unbooked";
        if (mine != null) {
            state = "booked";
        } else if (start.isBefore(ZonedDateTime.now()) || taken(instructorId, start, end) != null) {
            state = "cannot_book";
            reasons.add(reason("unavailable", "This time is no longer available."));
        } else if (u.credits.getOrDefault(studioId, 0) <= 0) {
            state = "needs_package";
            reasons.add(reason("needs_package", "You need a package to book this session."));
        }
        JsonObject st = new JsonObject();
        st.addProperty("can_book", state.equals("unbooked"));
        st.addProperty("status", state);
        st.addProperty("is_booked", mine != null);
        st.addProperty("booking_id", mine == null ? null : mine.id);
        st.addProperty("starts_at", TIME.format(start));
        st.add("schedule_entry", slot(instructorId, d, start));
        st.add("reasons", reasons);
        JsonObject r = obj("location", s.studioJson(studioId));
        r.add("service_booking_status", st);
        r.add("service_duration", d);
        r.add("service_type", typeJson(t));
        r.add("instructor", s.instructorJson(instructorId));
        return r;
    }

    private static JsonObject reason(String code, String message) {
        JsonObject j = new JsonObject();
        j.addProperty("code", code);
        j.addProperty("message", message);
        return j;
    }

    /** POST locations/{loc}/service_bookings {instructor_id, duration_id, starts_at}: takes a credit. */
    JsonObject book(StubServer.User u, StubServer.Request rq, String studioId) {
        String instructorId = str(rq.body, "instructor_id");
        String durationId = str(rq.body, "duration_id");
        // Rechecking here means an already-booked slot fails with 422 and the fallback message,
        // since the booked state adds no reasons.
        JsonObject st = status(u, studioId, instructorId, durationId, str(rq.body, "starts_at"))
                .getAsJsonObject("service_booking_status");
        if (!st.get("can_book").getAsBoolean()) {
            JsonArray reasons = st.getAsJsonArray("reasons");
            JsonObject err = error(422, reasons.size() > 0 ? str(reasons.get(0), "message") : "You are already booked into this session.");
            err.add("service_booking_status", st);
            throw new StubServer.Reply(422, err);
        }
        Session b = new Session();
        // The counter belongs to this object, so ids restart at sb1 whenever the server starts.
        b.id = "sb" + (++next);
        b.studioId = studioId;
        b.typeId = str(typeOf(studioId, durationId), "id");
        b.instructorId = instructorId;
        b.durationId = durationId;
        b.status = "booked";
        b.bookedAt = TIME.format(ZonedDateTime.now());
        b.startsAt = OffsetDateTime.parse(str(rq.body, "starts_at"))
                .atZoneSameInstant(ZoneId.of(str(s.studios.get(studioId), "timezone")));
        b.endsAt = b.startsAt.plusMinutes(duration(typeOf(studioId, durationId), durationId).get("duration_minutes").getAsInt());
        u.credits.merge(studioId, -1, Integer::sum);
        b.creditTaken = true;
        u.sessions.put(b.id, b);
        JsonObject r = obj("booking", json(b));
        r.add("location", s.studioJson(studioId));
        return r;
    }

    /** DELETE v2/locations/{loc}/bookings/{id} for a session; POST .../checkins checks in within the window. */
    JsonObject change(StubServer.User u, Session b, boolean checkIn) {
        ZonedDateTime now = ZonedDateTime.now();
        if (!b.status.equals("booked")) throw new StubServer.Reply(422, error(422, "You are not booked into this session."));
        if (checkIn) {
            if (now.isBefore(b.startsAt.minusMinutes(30)) || now.isAfter(b.startsAt.plusMinutes(10))) {
                throw new StubServer.Reply(422, error(422, "Check-in is open from 30 minutes before the session until 10 minutes after it starts."));
            }
            // A session check-in inside the window records nothing, unlike a class check-in, which
            // marks the booking as checked in.
            return obj("booking", json(b));
        }
        // The same 12-hour line as free_cancel_until: within it the session is cancelled with no
        // refund; before it the credit comes back if one was taken.
        boolean late = now.isAfter(b.startsAt.minusHours(12));
        b.status = late ? "cancelled_no_refund" : "cancelled_refund";
        if (!late && b.creditTaken) u.credits.merge(b.studioId, 1, Integer::sum);
        return obj("booking", json(b));
    }

    JsonArray list(StubServer.User u, LocalDate from) {
        JsonArray list = new JsonArray();
        u.sessions.values().stream().sorted(java.util.Comparator.comparing((Session b) -> b.startsAt)) // in time order
            .forEach(b -> { if (from == null || !b.startsAt.toLocalDate().isBefore(from)) list.add(json(b)); });
        return list;
    }

    JsonObject json(Session b) {
        JsonObject t = type(b.studioId, b.typeId);
        JsonObject d = duration(t, b.durationId);
        JsonObject j = new JsonObject();
        j.addProperty("id", b.id);
        j.addProperty("type", "session");
        // completed is derived when read, once a booked session has ended; the stored status stays
        // booked.
        j.addProperty("status", b.status.equals("booked") && b.endsAt.isBefore(ZonedDateTime.now()) ? "completed" : b.status);
        j.addProperty("clubready_id", "cr_" + b.id);
        j.addProperty("service_name", str(t, "name"));
        j.addProperty("location_id", b.studioId);
        j.addProperty("clubready_service_id", str(t, "id"));
        j.addProperty("clubready_session_size_id", b.durationId);
        j.addProperty("booked_at", b.bookedAt);
        j.add("duration_minutes", d.get("duration_minutes"));
        j.addProperty("starts_at", TIME.format(b.startsAt));
        j.addProperty("ends_at", TIME.format(b.endsAt));
        j.addProperty("free_cancel_until", TIME.format(b.startsAt.minusHours(12)));
        j.add("service_type", typeJson(t));
        j.add("instructor", s.instructorJson(b.instructorId));
        j.addProperty("check_in_from", TIME.format(b.startsAt.minusMinutes(30)));
        j.addProperty("check_in_until", TIME.format(b.startsAt.plusMinutes(10)));
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "booking");
        entry.addProperty("id", b.id);
        entry.addProperty("title", str(t, "name"));
        entry.addProperty("starts_at", TIME.format(b.startsAt));
        entry.addProperty("ends_at", TIME.format(b.endsAt));
        entry.addProperty("location_id", b.studioId);
        entry.add("location", s.studioJson(b.studioId));
        entry.add("instructor", s.instructorJson(b.instructorId));
        entry.add("class_category", JsonNull.INSTANCE);
        j.add("schedule_entry", entry);
        j.add("location", s.studioJson(b.studioId));
        return j;
    }
}
