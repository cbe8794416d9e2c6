package com.telvavan.android.scoopandroid.settings;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavan.android.scoopandroid.AppHost;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * An account made on the server replacement over HTTP (sign-up, then sign-in with the SMS code it
 * texts), and the sign-in saved where the app keeps it (AccountManager's account_preferences,
 * key auth_token), as a person who signed in earlier leaves the app.
 */
final class ServerAccount {

    final String email;
    final String token;

    private ServerAccount(String email, String token) {
        this.email = email;
        this.token = token;
    }

    static ServerAccount signUpAndSignIn(String firstName, String lastName, String email, String phone) {
        String password = "carpool2go";
        JsonObject strategy = new JsonObject();
        strategy.addProperty("type", "emailAndPassword");
        strategy.addProperty("password", password);
        JsonObject account = new JsonObject();
        account.addProperty("firstName", firstName);
        account.addProperty("lastName", lastName);
        account.addProperty("email", email);
        account.add("authenticationStrategy", strategy);
        call("POST", "accounts", account, null, null);

        JsonObject login = new JsonObject();
        login.addProperty("type", "emailAndPassword");
        login.addProperty("email", email);
        login.addProperty("password", password);
        JsonObject session = new JsonObject();
        session.add("authenticationStrategy", login);
        JsonObject txn = call("POST", "accounts/sessionTransactions", session, null, null).body;
        String txnPath = "accounts/sessionTransactions/" + txn.get("id").getAsString();
        String state = txn.get("stateToken").getAsString();

        JsonObject number = new JsonObject();
        number.addProperty("phoneNumber", phone);
        JsonObject enroll = new JsonObject();
        enroll.add("phone", number);
        JsonObject enrolled = call("POST", txnPath + "/authenticationFactors/enroll", enroll, null, state).body;
        String factorId = enrolled.getAsJsonObject("sessionTransaction").getAsJsonObject("factor")
                .get("id").getAsString();
        JsonObject code = new JsonObject();
        code.addProperty("code", AppHost.server().lastMfaCode(phone));
        Answer done = call("POST", txnPath + "/authenticationFactors/" + factorId + "/activate", code, null, state);
        return new ServerAccount(email, done.token);
    }

    /** Saves the sign-in as the app does after a login. */
    void saveInApp() {
        AppHost.app().getSharedPreferences("account_preferences", Context.MODE_PRIVATE)
                .edit().putString("auth_token", token).commit();
    }

    /** The HTTP status the server answers this token with for the account. */
    int accountStatus() {
        return call("GET", "accounts/me", null, token, null).status;
    }

    /** Adds a home or work address at the coordinates given, as the address settings send it. */
    void addAddress(String type, String street, String city, String state, double latitude, double longitude) {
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
        call("POST", "accounts/me/addresses", address, token, null);
    }

    /** A list the server holds for the account, e.g. accounts/me/addresses. */
    JsonArray getArray(String path) {
        return call("GET", path, null, token, null).array;
    }

    static final class Answer {
        int status;
        JsonObject body;
        JsonArray array;
        String token;
    }

    static Answer call(String method, String path, JsonObject body, String token, String stateToken) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (stateToken != null) {
                c.setRequestProperty("X-Scoop-SessionTransactionStateToken", stateToken);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            Answer a = new Answer();
            a.status = c.getResponseCode();
            a.token = c.getHeaderField("x-scoop-bearertoken");
            try (InputStream in = a.status < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                a.body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
                a.array = text.trim().startsWith("[") ? JsonParser.parseString(text).getAsJsonArray() : new JsonArray();
            }
            return a;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
