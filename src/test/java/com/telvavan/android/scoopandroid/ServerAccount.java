package com.telvavan.android.scoopandroid;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.scoopapi.api.Account;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An account made on the server replacement over HTTP as a person who signed up earlier leaves it
 * (sign-up with the current carpooler policies approved, e-mail verified, a sign-in finished with
 * the SMS code it texts), and plain calls to the server with its token.
 */
public final class ServerAccount {

    public static final String PASSWORD = "carpool2go";
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    public final String email;
    public final String phone;
    public final String token;

    private ServerAccount(String email, String phone, String token) {
        this.email = email;
        this.phone = phone;
        this.token = token;
    }

    /** A new account whose e-mail is at the domain given (a company's domain joins its company), named as the app's sign-up names one: a first name only. */
    public static ServerAccount signUp(String firstName, String domain) {
        return signUp(firstName, domain, true);
    }

    /** As signUp, but the person never followed the link that verifies the sign-up e-mail. */
    public static ServerAccount signUpUnverified(String firstName, String domain) {
        return signUp(firstName, domain, false);
    }

    private static ServerAccount signUp(String firstName, String domain, boolean verified) {
        int n = COUNT.incrementAndGet();
        return signUp(firstName, null, firstName.toLowerCase() + n + "." + System.nanoTime() % 1_000_000 + "@" + domain,
                String.format("415%03d%04d", 200 + n % 800, (int) (System.nanoTime() % 10_000)), verified);
    }

    public static ServerAccount signUp(String firstName, String lastName, String email, String phone) {
        return signUp(firstName, lastName, email, phone, true);
    }

    private static ServerAccount signUp(String firstName, String lastName, String email, String phone, boolean verified) {
        JsonObject strategy = new JsonObject();
        strategy.addProperty("type", "emailAndPassword");
        strategy.addProperty("email", email);
        strategy.addProperty("password", PASSWORD);
        JsonArray approvals = new JsonArray();
        for (JsonElement policy : call("GET", "carpoolerPolicies", null, null, null).getAsJsonArray()) {
            JsonObject approval = new JsonObject();
            approval.add("carpoolerPolicyId", policy.getAsJsonObject().get("id"));
            JsonObject approved = new JsonObject();
            approved.add("id", call("POST", "carpoolerPolicies/approvals", null, null, approval).getAsJsonObject().get("id"));
            approvals.add(approved);
        }
        JsonObject account = new JsonObject();
        account.addProperty("firstName", firstName);
        account.addProperty("lastName", lastName);
        account.addProperty("email", email);
        account.add("accountCarpoolerPolicyApprovals", approvals);
        account.add("authenticationStrategy", strategy);
        call("POST", "accounts", null, null, account);
        if (verified) {
            AppHost.server().verifyEmail(email);
        }

        JsonObject session = new JsonObject();
        session.add("authenticationStrategy", strategy);
        JsonObject txn = call("POST", "accounts/sessionTransactions", null, null, session).getAsJsonObject();
        String txnPath = "accounts/sessionTransactions/" + txn.get("id").getAsString();
        String state = txn.get("stateToken").getAsString();
        JsonObject number = new JsonObject();
        number.addProperty("phoneNumber", phone);
        JsonObject enroll = new JsonObject();
        enroll.add("phone", number);
        enroll.addProperty("type", "sms");
        String factorId = call("POST", txnPath + "/authenticationFactors/enroll", null, state, enroll)
                .getAsJsonObject().getAsJsonObject("sessionTransaction").getAsJsonObject("factor").get("id").getAsString();
        JsonObject code = new JsonObject();
        code.addProperty("code", AppHost.server().lastMfaCode(phone));
        Answer done = exchange("POST", txnPath + "/authenticationFactors/" + factorId + "/activate", state, "state",
                "application/json", code.toString().getBytes(StandardCharsets.UTF_8));
        answered("POST", "activate", done);
        return new ServerAccount(email, phone, done.token);
    }

    /** Saves the sign-in where the app keeps it after a login, for the launcher to find. */
    public ServerAccount saveInApp() {
        AppHost.app().getSharedPreferences("account_preferences", Context.MODE_PRIVATE)
                .edit().putString("auth_token", token).commit();
        return this;
    }

    /** Lets the app fetch the account with the session token and store the sign-in. */
    public Account storeSignIn() {
        AtomicReference<Object> result = new AtomicReference<>();
        AccountManager.Instance.getUserAccountWithAuthTokenAndLogin(token).subscribe(result::set, result::set);
        AppHost.waitFor(() -> result.get() != null, 10_000);
        if (!(result.get() instanceof Account)) {
            throw new AssertionError("The app did not store the sign-in: " + result.get());
        }
        return (Account) result.get();
    }

    /** Adds a home or work address at the coordinates given, as the address settings send it. */
    public ServerAccount addAddress(String type, String street, String city, String state, double latitude,
            double longitude) {
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("latitude", latitude);
        coordinates.addProperty("longitude", longitude);
        JsonObject address = new JsonObject();
        address.addProperty("type", type);
        address.addProperty("streetAddress", street);
        address.addProperty("city", city);
        address.addProperty("state", state);
        address.addProperty("country", "US");
        address.add("coordinates", coordinates);
        call("POST", "accounts/me/addresses", token, null, address);
        return this;
    }

    /** A home in Oakland and work in San Francisco, the commute the timeline needs. */
    public ServerAccount withHomeAndWork() {
        addAddress("home", "100 Main St", "Oakland", "CA", 37.7979, -122.2760);
        return addAddress("work", "1 Market St", "San Francisco", "CA", 37.7941, -122.3947);
    }

    /** The account's id on the server. */
    public String id() {
        return get("accounts/me").getAsJsonObject().get("id").getAsString();
    }

    /** An office day at the building, as the person sets it. */
    public ServerAccount setOfficeDay(LocalDate day, String buildingId) {
        JsonObject building = new JsonObject();
        building.addProperty("id", buildingId);
        JsonObject body = new JsonObject();
        body.addProperty("status", "workingFromOffice");
        body.addProperty("localCalendarDate", day.toString());
        body.add("building", building);
        call("POST", "accounts/me/workAttendanceIndications", token, null, body);
        return this;
    }

    /** The other account joins this one's team as its direct report, as its manager adds it. */
    public ServerAccount addReport(ServerAccount report) {
        JsonObject manager = new JsonObject();
        manager.addProperty("id", id());
        JsonObject reported = new JsonObject();
        reported.addProperty("id", report.id());
        JsonObject body = new JsonObject();
        body.add("managerAccount", manager);
        body.add("reportAccount", reported);
        call("POST", "teams/addReport", token, null, body);
        return this;
    }

    /** A connection to the provider (a calendar or Slack), consented to in its browser page. */
    public ServerAccount connect(String provider) {
        URI consent = URI.create(get("accounts/me/integrations/connect?provider=" + provider)
                .getAsJsonObject().get("actionUrl").getAsString());
        get(consent.getRawPath().substring(1) + "?" + consent.getRawQuery());
        return this;
    }

    /** Home and work in New York, where no carpool runs. */
    public ServerAccount inNewYork() {
        addAddress("home", "350 W 42nd St", "New York", "NY", 40.7580, -73.9855);
        return addAddress("work", "1 Centre St", "New York", "NY", 40.7127, -74.0041);
    }

    /** The first morning whose requests are still open (they close at 21:00 the evening before). */
    public static LocalDate nextOpenMorning() {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("America/Los_Angeles"));
        return now.toLocalDate().plusDays(now.getHour() < 21 ? 1 : 2);
    }

    /** A request for the day's pickup at the time given ("0800"), from the address of the type given to the other. */
    public JsonObject request(String mode, LocalDate day, String time, String fromType) {
        JsonObject body = new JsonObject();
        body.addProperty("mode", mode);
        for (JsonElement address : get("accounts/me/addresses").getAsJsonArray()) {
            JsonObject ref = new JsonObject();
            ref.add("id", address.getAsJsonObject().get("id"));
            body.add(address.getAsJsonObject().get("type").getAsString().equals(fromType) ? "fromAddress" : "toAddress", ref);
        }
        JsonObject slot = new JsonObject();
        slot.addProperty("id", "ts_" + day + "_" + time);
        JsonArray slots = new JsonArray();
        slots.add(slot);
        body.add("timeSlots", slots);
        return call("POST", "trips/requests", token, null, body).getAsJsonObject();
    }

    /** The driver (with a car on file) and the rider, matched for the day's pickup at the time given; the match's id. */
    public static String carpool(ServerAccount driver, ServerAccount rider, LocalDate day, String time, String fromType) {
        driver.withCar().request("driver", day, time, fromType);
        return rider.request("passenger", day, time, fromType).getAsJsonArray("matches").get(0).getAsJsonObject()
                .get("id").getAsString();
    }

    /**
     * A driver with a car and a rider matched on the first trip their timelines still have open; the match's id.
     * Both pick the trip as of one moment, so that a request deadline passing between them can't part them.
     */
    public static String carpoolOnFirstOpenTrip(ServerAccount driver, ServerAccount rider) {
        Instant now = Instant.now();
        driver.withCar().requestFirstOpenTrip("driver", now);
        return rider.requestFirstOpenTrip("passenger", now).getAsJsonArray("matches").get(0).getAsJsonObject()
                .get("id").getAsString();
    }

    /** The account's car, a blue 2019 Honda Fit with plate 7ABC123. */
    public ServerAccount withCar() {
        JsonObject car = new JsonObject();
        car.addProperty("make", "Honda");
        car.addProperty("model", "Fit");
        car.addProperty("color", "Blue");
        car.addProperty("licensePlate", "7ABC123");
        car.addProperty("year", 2019);
        call("POST", "accounts/me/vehicles?replace=true", token, null, car);
        return this;
    }

    /** Requests the first trip of the account's timeline that is still open at the moment given, at its first time. */
    public JsonObject requestFirstOpenTrip(String mode, Instant now) {
        for (JsonElement card : get("views/flatCards").getAsJsonArray()) {
            JsonObject commute = card.getAsJsonObject().getAsJsonObject("primaryCommute");
            JsonObject slot = commute.getAsJsonObject("timeSlotGroup").getAsJsonArray("timeSlots").get(0).getAsJsonObject();
            if (Instant.parse(slot.get("requestDeadline").getAsString()).isBefore(now.plusSeconds(300))) {
                continue;
            }
            JsonObject request = new JsonObject();
            request.addProperty("mode", mode);
            request.add("fromAddress", idOf(commute.getAsJsonObject("fromAddress")));
            request.add("toAddress", idOf(commute.getAsJsonObject("toAddress")));
            JsonArray slots = new JsonArray();
            slots.add(idOf(slot));
            request.add("timeSlots", slots);
            return call("POST", "trips/requests", token, null, request).getAsJsonObject();
        }
        throw new AssertionError("No open trip on the timeline");
    }

    private static JsonObject idOf(JsonObject object) {
        JsonObject id = new JsonObject();
        id.add("id", object.get("id"));
        return id;
    }

    /** The request on the first timeline card that has one, or null. */
    public JsonObject firstRequest() {
        for (JsonElement card : get("views/flatCards").getAsJsonArray()) {
            JsonElement request = card.getAsJsonObject().get("request");
            if (request != null && request.isJsonObject()) {
                return request.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the server holds at the path for this account. */
    public JsonElement get(String path) {
        return call("GET", path, token, null, null);
    }

    /** The HTTP status the server answers the account's GET of the path with. */
    public int status(String path) {
        return exchange("GET", path, token, "bearer", null, null).status;
    }

    /** A JSON call to the server replacement with a bearer token and/or a transaction state token. */
    public static JsonElement call(String method, String path, String token, String stateToken, JsonObject body) {
        Answer answer = stateToken != null
                ? exchange(method, path, stateToken, "state", "application/json", body == null ? null
                        : body.toString().getBytes(StandardCharsets.UTF_8))
                : exchange(method, path, token, "bearer", "application/json", body == null ? null
                        : body.toString().getBytes(StandardCharsets.UTF_8));
        return answered(method, path, answer);
    }

    /** A call with a body of the given type (a form, a photo) and the account's token. */
    public JsonElement send(String method, String path, String type, byte[] content) {
        return answered(method, path, exchange(method, path, token, "bearer", type, content));
    }

    private static JsonElement answered(String method, String path, Answer answer) {
        if (answer.status >= 300) {
            throw new AssertionError(method + " " + path + ": " + answer.status + " " + answer.text);
        }
        return answer.body;
    }

    private static final class Answer {
        int status;
        String text;
        JsonElement body;
        String token;
    }

    private static Answer exchange(String method, String path, String auth, String kind, String type, byte[] content) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(AppHost.server().baseUrl() + path))
                .method(method, content == null ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofByteArray(content));
        if (content != null) {
            request.header("Content-Type", type);
        }
        if (auth != null) {
            request.header(kind.equals("state") ? "X-Scoop-SessionTransactionStateToken" : "Authorization",
                    kind.equals("state") ? auth : "Bearer " + auth);
        }
        try {
            HttpResponse<String> response = HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
            Answer a = new Answer();
            a.status = response.statusCode();
            a.token = response.headers().firstValue("x-scoop-bearertoken").orElse(null);
            a.text = response.body();
            a.body = a.text.isBlank() || a.status >= 300 ? JsonNull.INSTANCE : JsonParser.parseString(a.text);
            return a;
        } catch (IOException e) {
            throw new AssertionError(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }
}
