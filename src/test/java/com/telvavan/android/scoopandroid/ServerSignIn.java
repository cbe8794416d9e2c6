package com.telvavan.android.scoopandroid;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.scoopapi.api.Account;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A signed-in user for the tests: an account signed up and signed in (with its SMS code) at the
 * server replacement over HTTP, whose session token the app then stores the way it does after a
 * sign-in (AccountManager fetches the account with the token and saves it).
 */
public final class ServerSignIn {

    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private ServerSignIn() {
    }

    /** Signs up a new account and returns its session token. */
    public static String signUpAndSignIn(String firstName) {
        int n = COUNT.incrementAndGet();
        String email = firstName.toLowerCase() + n + "." + System.nanoTime() + "@mail.test";
        String password = "secret123";
        String phone = String.format("650%03d%04d", 200 + n % 800, (int) (System.nanoTime() % 10_000));
        JsonObject strategy = new JsonObject();
        strategy.addProperty("type", "emailAndPassword");
        strategy.addProperty("email", email);
        strategy.addProperty("password", password);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("email", email);
        signUp.addProperty("firstName", firstName);
        signUp.add("authenticationStrategy", strategy);
        call("POST", "accounts", null, null, signUp);

        JsonObject session = new JsonObject();
        session.add("authenticationStrategy", strategy);
        HttpResponse<String> txn = call("POST", "accounts/sessionTransactions", null, null, session);
        JsonObject body = JsonParser.parseString(txn.body()).getAsJsonObject();
        String txnId = body.get("id").getAsString();
        String stateToken = body.get("stateToken").getAsString();
        JsonObject number = new JsonObject();
        number.addProperty("phoneNumber", phone);
        JsonObject enrolment = new JsonObject();
        enrolment.add("phone", number);
        enrolment.addProperty("type", "sms");
        HttpResponse<String> enrolled = call("POST",
                "accounts/sessionTransactions/" + txnId + "/authenticationFactors/enroll",
                null, stateToken, enrolment);
        String factorId = JsonParser.parseString(enrolled.body()).getAsJsonObject()
                .getAsJsonObject("sessionTransaction").getAsJsonObject("factor").get("id").getAsString();
        JsonObject code = new JsonObject();
        code.addProperty("code", AppHost.server().lastMfaCode(phone));
        HttpResponse<String> done = call("POST", "accounts/sessionTransactions/" + txnId
                + "/authenticationFactors/" + factorId + "/activate", null, stateToken, code);
        return done.headers().firstValue("x-scoop-bearertoken").orElseThrow();
    }

    /** Signs up and signs in a new account, and lets the app store the sign-in. */
    public static Account signedInUser(String firstName) {
        return storeSignIn(signUpAndSignIn(firstName));
    }

    /** Lets the app fetch the account with the session token and store the sign-in. */
    public static Account storeSignIn(String token) {
        AtomicReference<Object> result = new AtomicReference<>();
        AccountManager.Instance.getUserAccountWithAuthTokenAndLogin(token)
                .subscribe(result::set, result::set);
        AppHost.waitFor(() -> result.get() != null, 10_000);
        if (!(result.get() instanceof Account)) {
            throw new AssertionError("The app did not store the sign-in: " + result.get());
        }
        return (Account) result.get();
    }

    /** An HTTP call to the server replacement, with the session token when given. */
    public static HttpResponse<String> call(String method, String path, String token, String stateToken,
            JsonObject body) {
        HttpRequest.Builder request = HttpRequest.newBuilder(
                URI.create(AppHost.server().baseUrl() + path))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(body.toString()));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        if (stateToken != null) {
            request.header("X-Scoop-SessionTransactionStateToken", stateToken);
        }
        try {
            HttpResponse<String> response = HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() >= 300) {
                throw new AssertionError(method + " " + path + ": " + response.statusCode() + " " + response.body());
            }
            return response;
        } catch (IOException e) {
            throw new AssertionError(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }
}
