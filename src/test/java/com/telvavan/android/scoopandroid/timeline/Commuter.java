package com.telvavan.android.scoopandroid.timeline;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavan.android.scoopandroid.AppHost;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A commuter made on the server replacement over HTTP, and plain calls to it with its token. */
public final class Commuter {

    private Commuter() {
    }

    // ------------------------------------------------------------ the account, made on the server

    private static int counter;

    /** Signs up a commuter of Sample Inc with home and work addresses; returns its session token. */
    public static String signedUpCommuter() throws Exception {
        String n = System.nanoTime() % 100_000_000 + "" + (++counter);
        String email = "pat" + n + "@sample.org";
        String phone = String.format("415%07d", Math.abs(n.hashCode()) % 10_000_000);
        // The current policies, approved at sign-up as the app's sign-up does.
        StringBuilder approvals = new StringBuilder();
        for (JsonElement policy : call("GET", "carpoolerPolicies", null, null).getAsJsonArray()) {
            JsonObject approval = call("POST", "carpoolerPolicies/approvals", null, "{\"carpoolerPolicyId\":\""
                    + policy.getAsJsonObject().get("id").getAsString() + "\"}").getAsJsonObject();
            approvals.append(approvals.length() == 0 ? "" : ",")
                    .append("{\"id\":\"").append(approval.get("id").getAsString()).append("\"}");
        }
        call("POST", "accounts", null, "{\"email\":\"" + email + "\",\"firstName\":\"Pat\",\"lastName\":\"Lee\","
                + "\"accountCarpoolerPolicyApprovals\":[" + approvals + "],"
                + "\"authenticationStrategy\":{\"type\":\"emailAndPassword\",\"password\":\"secret123\"}}");
        AppHost.server().verifyEmail(email);
        JsonObject txn = call("POST", "accounts/sessionTransactions", null,
                "{\"authenticationStrategy\":{\"type\":\"emailAndPassword\",\"email\":\"" + email
                        + "\",\"password\":\"secret123\"}}").getAsJsonObject();
        String id = txn.get("id").getAsString();
        String state = txn.get("stateToken").getAsString();
        JsonObject enrolled = call("POST", "accounts/sessionTransactions/" + id + "/authenticationFactors/enroll",
                "state:" + state, "{\"phone\":{\"phoneNumber\":\"" + phone + "\"}}").getAsJsonObject();
        String factor = enrolled.getAsJsonObject("sessionTransaction").getAsJsonObject("factor").get("id").getAsString();
        lastToken = null;
        call("POST", "accounts/sessionTransactions/" + id + "/authenticationFactors/" + factor + "/activate",
                "state:" + state, "{\"code\":\"" + AppHost.server().lastMfaCode(phone) + "\"}");
        String token = lastToken;
        call("POST", "accounts/me/addresses", token, "{\"type\":\"home\",\"streetAddress\":\"100 Main St\","
                + "\"city\":\"Oakland\",\"state\":\"CA\",\"country\":\"US\",\"postalCode\":\"94607\","
                + "\"coordinates\":{\"latitude\":37.7979,\"longitude\":-122.2760}}");
        call("POST", "accounts/me/addresses", token, "{\"type\":\"work\",\"streetAddress\":\"1 Market St\","
                + "\"city\":\"San Francisco\",\"state\":\"CA\",\"country\":\"US\",\"postalCode\":\"94105\","
                + "\"coordinates\":{\"latitude\":37.7941,\"longitude\":-122.3947}}");
        return token;
    }

    /** The session token of the last answer that carried one (the finished sign-in). */
    private static String lastToken;

    /** One call to the server replacement; auth is a bearer token, or "state:" and a transaction state token. */
    public static JsonElement call(String method, String path, String auth, String json) throws Exception {
        return send(method, path, auth, "application/json", json == null ? null : json.getBytes(StandardCharsets.UTF_8));
    }

    /** One call with a body of the given type (a form, a photo). */
    public static JsonElement send(String method, String path, String auth, String type, byte[] content) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null && auth.startsWith("state:")) {
            c.setRequestProperty("X-Scoop-SessionTransactionStateToken", auth.substring(6));
        } else if (auth != null) {
            c.setRequestProperty("Authorization", "Bearer " + auth);
        }
        if (content != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(content);
            }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        String t = c.getHeaderField("x-scoop-bearertoken");
        if (t != null) {
            lastToken = t;
        }
        String text = body.toString(StandardCharsets.UTF_8);
        if (status >= 400) {
            throw new AssertionError(method + " " + path + ": " + status + " " + text);
        }
        return JsonParser.parseString(text);
    }
}
