package com.cyvator.stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import static com.cyvator.stubserver.StubServer.error;
import static com.cyvator.stubserver.StubServer.str;

/**
 * RevenueCat's backend in the stand-in (under /v1/, where the served RevenueCat SDK sends its calls once
 * Purchases.proxyURL points at this server): the customer of an app user id (first seen when the SDK
 * first names it), logging in under another id, the customer's offerings and the product to
 * entitlement mapping. Billing stays unpaid: every customer has no entitlements, subscriptions or
 * purchases, whatever the SDK's API key.
 */
final class RevenueCatApi {

    private final Map<String, Instant> firstSeen = new HashMap<>(); // app user id -> first request naming it

    Object route(StubServer.Request rq, String[] p) {
        String route = String.join("/", p);
        if (route.equals("product_entitlement_mapping")) {
            JsonObject j = new JsonObject();
            j.add("product_entitlement_mapping", new JsonObject());
            return j;
        }
        if (route.equals("subscribers/identify") && rq.method.equals("POST")) {
            String id = str(rq.body, "new_app_user_id");
            if (id == null || id.isEmpty()) throw new StubServer.Reply(400, error(400, "new_app_user_id is required"));
            boolean created = !firstSeen.containsKey(id);
            JsonObject customer = customer(id);
            if (created) throw new StubServer.Reply(201, customer); // 201 Created: the id is new
            return customer;
        }
        if (route.startsWith("subscribers/") && route.endsWith("/offerings")) {
            customer(route.substring("subscribers/".length(), route.length() - "/offerings".length()));
            JsonObject j = new JsonObject();
            j.add("current_offering_id", JsonNull.INSTANCE);
            j.add("offerings", new com.google.gson.JsonArray());
            return j;
        }
        if (route.startsWith("subscribers/") && rq.method.equals("GET")) {
            return customer(route.substring("subscribers/".length()));
        }
        throw new StubServer.Reply(404, error(404, "No route " + rq.path));
    }

    /** The customer info of [id]: its first sighting and nothing bought. */
    private JsonObject customer(String id) {
        Instant seen = firstSeen.computeIfAbsent(id, k -> Instant.now());
        Instant now = Instant.now();
        JsonObject s = new JsonObject();
        s.addProperty("original_app_user_id", id);
        s.add("original_application_version", JsonNull.INSTANCE);
        s.add("original_purchase_date", JsonNull.INSTANCE);
        s.addProperty("first_seen", seen.toString());
        s.addProperty("last_seen", now.toString());
        s.add("management_url", JsonNull.INSTANCE);
        s.add("entitlements", new JsonObject());
        s.add("subscriptions", new JsonObject());
        s.add("non_subscriptions", new JsonObject());
        s.add("other_purchases", new JsonObject());
        JsonObject j = new JsonObject();
        j.addProperty("request_date", now.toString());
        j.addProperty("request_date_ms", now.toEpochMilli());
        j.add("subscriber", s);
        return j;
    }
}
