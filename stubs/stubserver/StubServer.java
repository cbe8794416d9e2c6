// Stand-in for the app's server, not the real one: a small in-memory HTTP server written from the
// app's Retrofit interfaces and the JSON names of their models, for local runs and tests. It keeps
// all state in memory, binds to 127.0.0.1 only, and serves the endpoints that the app's jobs call.
// The app reaches it through its own custom-URL endpoint setting (test.mockdata.DevData).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Http.Router router = new Http.Router();

    private StubServer(int port) throws IOException {
        Accounts.register(router);
        Trips.register(router);
        Workplace.register(router);
        Relationships.register(router);
        Misc.register(router);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread t = new Thread(runnable, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port; port 0 picks any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host root with a trailing slash, as the app's custom endpoint takes it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last MFA code "texted" to this phone number, or null. Only for tests; not served over HTTP. */
    public String lastMfaCode(String phone) {
        synchronized (store) {
            return store.mfaCodes.get(Store.phoneKey(phone));
        }
    }

    /** Marks an e-mail address verified, as following the server's verification link would. */
    public boolean verifyEmail(String emailAddress) {
        synchronized (store) {
            return store.verifyEmail(emailAddress);
        }
    }

    /** Whether a password reset mail went to this address. Only for tests; not served over HTTP. */
    public boolean passwordResetSent(String emailAddress) {
        synchronized (store) {
            return store.passwordResetsSent.contains(emailAddress.toLowerCase());
        }
    }

    /** The push installations linked to the account with this e-mail. Only for tests; not served over HTTP. */
    public List<JsonObject> linkedPushInstallations(String emailAddress) {
        synchronized (store) {
            Store.Account a = store.accountByEmail(emailAddress);
            List<JsonObject> linked = new ArrayList<>();
            for (JsonObject inst : store.pushInstallations.values()) {
                if (a != null && a.id.equals(J.str(inst, "accountId"))) linked.add(inst.deepCopy());
            }
            return linked;
        }
    }

    /** Forgets the policy approvals of the account with this e-mail, as when newer policy versions replace them: a hold then stands. */
    public boolean withdrawPolicyApprovals(String emailAddress) {
        synchronized (store) {
            Store.Account a = store.accountByEmail(emailAddress);
            if (a == null) return false;
            a.approvedPolicyIds.clear();
            return true;
        }
    }

    /**
     * Puts an event in the connected calendar of the account with this e-mail, as its calendar
     * provider would hold it: the first attendee (e-mail address) organizes it, the others and the
     * account are invited. Its id.
     */
    public String addCalendarEvent(String accountEmail, String title, java.time.ZonedDateTime start,
            java.time.Duration length, String... attendeeEmails) {
        synchronized (store) {
            return Workplace.addEvent(store, store.accountByEmail(accountEmail), title, start, length, attendeeEmails);
        }
    }

    /** The card processor declines the card on file of the account with this e-mail: a hold stands until a new card replaces it. */
    public boolean declineCreditCard(String emailAddress) {
        synchronized (store) {
            Store.Account a = store.accountByEmail(emailAddress);
            if (a == null || a.creditCards.isEmpty()) return false;
            a.declinedCardId = J.str(a.creditCards.get(0).getAsJsonObject(), "id");
            return true;
        }
    }

    /** The version rules system/info answers with: whether a newer app exists and whether it is required. */
    public void setVersionRules(boolean newVersionAvailable, boolean forceUpdate, String message) {
        synchronized (store) {
            store.newVersionAvailable = newVersionAvailable;
            store.forceUpdate = forceUpdate;
            store.newVersionMessage = message;
        }
    }

    /**
     * Time passes on the server: its clock runs this far ahead of the machine's, so deadlines pass
     * and carpools end as they would by then; Duration.ZERO runs it on the machine's time again.
     */
    public void setClockAhead(java.time.Duration ahead) {
        synchronized (store) {
            Store.clockAhead = ahead;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3897;
        StubServer server = start(port);
        synchronized (server.store) {
            server.store.printTexts = true;
        }
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        Http.Resp resp;
        try {
            Http.Req req = new Http.Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), ex.getRequestBody().readAllBytes(), store);
            Http.Handler handler = router.find(req);
            if (handler == null) {
                throw new Http.ApiError(404, "NOT_FOUND", "Not found",
                    "No endpoint " + req.method + " " + req.path + ".");
            }
            Object result;
            synchronized (store) {
                result = handler.handle(req);
            }
            resp = result instanceof Http.Resp ? (Http.Resp) result : new Http.Resp(200, (JsonElement) result);
        } catch (Http.ApiError e) {
            resp = new Http.Resp(e.status, e.body());
        } catch (RuntimeException e) {
            resp = new Http.Resp(500, new Http.ApiError(500, "INTERNAL_ERROR", "Server error", String.valueOf(e)).body());
        }
        byte[] out = resp.bytes != null ? resp.bytes : J.GSON.toJson(resp.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(resp.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
