// Part of the stand-in for the app's server (see StubServer): SystemApi, the places lookup
// (GooglePlaceApi.PlacesService, served by the app's server), IntegrationsApi and OauthApi, plus the
// two pages the app opens in a browser tab for them (integration consent and company sign-in).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.Http.ApiError;
import stubserver.Http.Req;
import stubserver.Store.Account;

final class Misc {
    /** The calendar-settings scope that lets the calendar read the user's time zone; granted with the connection. */
    static final String GOOGLE_TIME_ZONE_SCOPE = "https://www.googleapis.com/auth/calendar.settings.readonly";

    private Misc() {}

    static void register(Http.Router r) {
        r.add("GET", "system/info", Misc::systemInfo);
        r.add("GET", "places/autocomplete", Misc::autocomplete);
        r.add("GET", "places/resolve", Misc::resolve);
        r.add("GET", "integrations", Misc::integrations);
        r.add("GET", "accounts/me/integrations/connect", Misc::connectOption);
        r.add("GET", "integrations/authorize", Misc::authorizeIntegration);
        r.add("GET", "accounts/me/integrations/scopes", Misc::integrationScopes);
        r.add("GET", "accounts/me/integrations/slack",
            q -> J.o("status", Boolean.TRUE.equals(q.me().integrations.get("slack")) ? "CONNECTED" : "NOT-CONNECTED"));
        r.add("POST", "accounts/me/integrations/google/directory/sync", Misc::syncGoogleDirectory);
        r.add("POST", "slack/sendMessage", Misc::sendSlackMessage);
        r.add("GET", "sso/authorization", Misc::ssoAuthorization);
        r.add("POST", "sso/token", Misc::ssoToken);
    }

    /** Contact numbers, blocked e-mail domains, the top-favorite limit and the version rules set on the server. */
    private static Object systemInfo(Req q) {
        Store s = q.store;
        return J.o("backgroundImages", J.o(), "contactNumbers", J.o("text", "+15550100100", "voice", "+15550100101"),
            "invalidCompanyEmailDomains", J.a("gmail.com", "yahoo.com", "outlook.com", "hotmail.com", "icloud.com"),
            "maxNumberOfTopFavorites", Relationships.MAX_TOP_FAVORITES,
            "newVersion", J.o("message", s.newVersionMessage, "isAvailable", s.newVersionAvailable || s.forceUpdate,
                "forceUpdate", s.forceUpdate));
    }

    // ================================================================ places

    /** Known places whose address contains every word typed, at most five. */
    private static Object autocomplete(Req q) {
        // Matches come only from the places the Store constructor adds, and each typed word must
        // appear in a place's description, unlike Google's place autocomplete, which predicts from
        // its own worldwide place data.
        String typed = q.q("q") == null ? "" : q.q("q").toLowerCase(Locale.ROOT).trim();
        JsonArray out = new JsonArray();
        if (typed.isEmpty()) return out;
        for (JsonObject p : q.store.places) {
            String description = J.str(p, "description");
            boolean all = true;
            for (String word : typed.split("[\\s,]+")) all &= description.toLowerCase(Locale.ROOT).contains(word);
            if (!all || out.size() >= 5) continue;
            out.add(J.o("placeId", J.str(p, "placeId"), "description", description,
                "displayLines", J.a(J.str(p, "streetAddress"), J.str(p, "city") + ", " + J.str(p, "state") + " " + J.str(p, "postalCode"))));
        }
        return out;
    }

    private static Object resolve(Req q) {
        String id = q.qReq("placeId");
        for (JsonObject p : q.store.places) {
            if (id.equals(J.str(p, "placeId"))) {
                return J.o("status", "resolved", "reason", null, "address", J.o("streetAddress", J.str(p, "streetAddress"),
                    "city", J.str(p, "city"), "state", J.str(p, "state"), "country", J.str(p, "country"),
                    "postalCode", J.str(p, "postalCode"),
                    "coordinates", J.o("latitude", p.get("latitude"), "longitude", p.get("longitude"))));
            }
        }
        return J.o("status", "unresolved", "reason", "This place could not be found.", "address", null);
    }

    // ================================================================ integrations

    /** Google calendar and Slack are offered to accounts whose company plans hybrid work. */
    private static Object integrations(Req q) {
        Account a = q.me();
        Store.Company c = q.store.companyOf(a);
        boolean available = c != null && c.workplacePlanning;
        JsonArray out = new JsonArray();
        for (String[] i : new String[][] {{"google", "calendar", "calendar", GOOGLE_TIME_ZONE_SCOPE}, {"slack", "connected", "directory"}}) {
            boolean connected = Boolean.TRUE.equals(a.integrations.get(i[0]));
            JsonArray scopes = new JsonArray();
            for (int n = 2; n < i.length; n++) scopes.add(J.o("name", i[n], "granted", connected));
            out.add(J.o("provider", i[0], "type", i[1], "available", available, "connected", connected, "scopes", scopes));
        }
        return out;
    }

    private static Object connectOption(Req q) {
        Account a = q.me();
        Store.Company c = q.store.companyOf(a);
        String provider = q.qReq("provider");
        if (!provider.equals("google") && !provider.equals("slack")) throw ApiError.badRequest("Unknown provider " + provider + ".");
        if (c == null || !c.workplacePlanning) throw ApiError.badRequest("Integrations are not available for your account.");
        String state = q.store.newToken();
        q.store.grants.put("connect:" + state, a.id + "|" + provider + "|" + (q.q("scopes") == null ? "" : q.q("scopes")));
        String host = q.header("Host") == null ? "127.0.0.1" : q.header("Host");
        return J.o("actionUrl", "http://" + host + "/integrations/authorize?provider=" + provider + "&state=" + state
            + "&returnTo=" + (q.q("returnTo") == null ? "" : q.q("returnTo")));
    }

    /** The provider's consent page: opening it grants the integration named by its one-time state. */
    private static Object authorizeIntegration(Req q) {
        String grant = q.store.grants.remove("connect:" + q.qReq("state"));
        if (grant == null) throw ApiError.badRequest("This link has expired.");
        String[] parts = grant.split("\\|", -1);
        Account a = q.store.accounts.get(parts[0]);
        a.integrations.put(parts[1], true);
        for (String scope : parts[2].split(",")) {
            if (!scope.isBlank()) a.integrationScopes.computeIfAbsent(parts[1], k -> new HashSet<>()).add(scope.trim());
        }
        return J.o("success", true, "provider", parts[1], "returnTo", q.q("returnTo"));
    }

    /** Every scope granted with a connected integration, one entry each. */
    private static Object integrationScopes(Req q) {
        Account a = q.me();
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Set<String>> e : a.integrationScopes.entrySet()) {
            if (!Boolean.TRUE.equals(a.integrations.get(e.getKey()))) continue;
            for (String scope : e.getValue()) {
                out.add(J.o("provider", e.getKey(), "scope", scope, "name", scope, "granted", true));
            }
        }
        return out;
    }

    /** Reads the company directory through a Google connection granted the directory scope. */
    private static Object syncGoogleDirectory(Req q) {
        Account a = q.me();
        Store.Company c = Workplace.company(q);
        Set<String> scopes = a.integrationScopes.get("google");
        if (!Boolean.TRUE.equals(a.integrations.get("google")) || scopes == null || !scopes.contains("directory")) {
            throw ApiError.badRequest("Connect Google with access to your company directory first.");
        }
        return J.o("provider", "google", "scope", "directory", "people", Workplace.colleagues(q.store, c).size(),
            "syncedAt", java.time.Instant.now());
    }

    /** A running-late note reaches the other attendees of one of the caller's events (1 to 8 of them). */
    private static Object sendSlackMessage(Req q) {
        Store s = q.store;
        Account a = q.me();
        if (!Boolean.TRUE.equals(a.integrations.get("slack"))) throw ApiError.badRequest("Connect Slack first.");
        JsonObject body = q.json();
        JsonObject props = J.obj(body, "properties") != null ? J.obj(body, "properties") : J.obj(body, "runningLateProperties");
        String eventId = J.str(props, "externalId") != null ? J.str(props, "externalId") : J.str(props, "externalEvent");
        String message = J.str(props, "message") != null ? J.str(props, "message") : J.str(props, "messageFormat");
        if (eventId == null || message == null || message.isBlank()) throw ApiError.badRequest("An event and a message are required.");
        JsonObject event = Workplace.event(s, a, eventId);
        if (event == null) throw ApiError.notFound("The event");
        int others = J.arr(event, "attendees").size() - 1;
        if (others < 1) throw new ApiError(400, "NOT_ENOUGH_ATTENDEES", "No one to tell", "No other attendee uses the app.");
        if (others > 8) throw new ApiError(400, "TOO_MANY_ATTENDEES", "Too many guests", "This works for meetings of up to 8 guests.");
        // Slack's channel deep links carry a workspace id in team and a channel id in id; this
        // stub puts the caller's account id and the event id there instead.
        return J.o("deepLink", "slack://channel?team=" + a.id + "&id=" + eventId);
    }

    // ================================================================ company sign-in (PKCE)

    /**
     * The identity provider's sign-in page. It signs in the account named by login_hint (what the
     * provider's own form would ask) and hands back a one-time codeState tied to the code challenge.
     */
    private static Object ssoAuthorization(Req q) {
        String challenge = q.qReq("codeChallenge");
        Account a = q.store.accountByEmail(q.qReq("login_hint"));
        if (a == null) throw new ApiError(404, "DOES_NOT_EXIST", "No account", "No account exists for this sign-in.");
        String state = q.store.newToken();
        q.store.grants.put("sso:" + state, a.id + "|" + challenge);
        return J.o("codeState", state);
    }

    /** Exchanges a codeState and the verifier whose SHA-256 (base64url) is the challenge for a session token. */
    private static Object ssoToken(Req q) {
        java.util.Map<String, String> form = q.form();
        String grant = q.store.grants.remove("sso:" + form.get("codeState"));
        String verifier = form.get("codeVerifier");
        if (grant == null || verifier == null) {
            throw new ApiError(401, "INVALID_CREDENTIALS", "Sign-in failed", "The sign-in has expired. Please try again.");
        }
        String[] parts = grant.split("\\|");
        // Under PKCE the server checks the verifier by the challenge method named in the
        // authorization request; this stub records no method and accepts a verifier that either
        // hashes to the challenge or equals it.
        if (!parts[1].equals(s256(verifier)) && !parts[1].equals(verifier)) {
            throw new ApiError(401, "INVALID_CREDENTIALS", "Sign-in failed", "The sign-in could not be verified.");
        }
        String token = q.store.newToken();
        q.store.tokens.put(token, parts[0]);
        return J.o("token", token);
    }

    private static String s256(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
