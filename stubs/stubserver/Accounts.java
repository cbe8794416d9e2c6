// Part of the stand-in for the app's server (see StubServer): AccountsApi endpoints (sign-up, sign-in
// with SMS codes, the account, its settings, addresses, e-mails, phones, payments, invites, holds,
// policies and push installations).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Http.ApiError;
import stubserver.Http.Req;
import stubserver.Http.Resp;
import stubserver.Store.Account;
import stubserver.Store.Factor;
import stubserver.Store.Txn;

/**
 * Static request handlers for the account endpoints, all keeping their state in the request's
 * Store. Each handler reads the request, checks its input, throws an ApiError for a rejected
 * request, and changes the stored Account, Factor or Txn records in place. Responses are copies or
 * fresh JsonObjects, so a caller that edits a response does not change the stored state.
 */
final class Accounts {
    /**
     * Response header that carries the session token issued by completeWithCode; logout later
     * reads the token from the Authorization header instead.
     */
    static final String TOKEN_HEADER = "x-scoop-bearertoken";
    /**
     * Request header that must repeat a transaction's stateToken; txn() rejects any call on a
     * session transaction without it.
     */
    static final String STATE_TOKEN_HEADER = "X-Scoop-SessionTransactionStateToken";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private Accounts() {}

    /**
     * Binds each method and path to its handler. A {name} segment in a path is read back inside
     * the handler with q.p("name"). Handlers that call q.me() resolve the signed-in account from
     * the request.
     */
    static void register(Http.Router r) {
        // sign-up
        r.add("POST", "accounts", Accounts::createAccount);
        // Also reused by createAccount, so the rule and its message are defined in one place.
        r.add("POST", "accounts/validatePassword", q -> passwordValidation(J.str(q.json(), "password")));
        r.add("GET", "carpoolerPolicies", q -> J.el(q.store.policies));
        r.add("POST", "carpoolerPolicies/approvals", Accounts::approvePolicy);
        r.add("POST", "carpoolerPolicies/approvals/{approvalId}/link", Accounts::linkPolicyApproval);
        r.add("GET", "companies", Accounts::companies);
        // sign-in and MFA
        r.add("POST", "accounts/sessionTransactions", Accounts::createSession);
        // Goes through txn(), so reading a transaction also needs its state token and an unexpired
        // transaction.
        r.add("GET", "accounts/sessionTransactions/{txnId}", q -> txnJson(q.store, txn(q)));
        r.add("POST", "accounts/sessionTransactions/{txnId}/authenticationFactors/enroll", Accounts::enroll);
        r.add("POST", "accounts/sessionTransactions/{txnId}/authenticationFactors/{factorId}/activate",
            q -> completeWithCode(q, "MFA_ACTIVATE"));
        r.add("POST", "accounts/sessionTransactions/{txnId}/authenticationFactors/{factorId}/verify",
            q -> completeWithCode(q, "MFA_VERIFY"));
        // The factor must belong to the transaction's account; otherwise factorOf answers 404.
        r.add("POST", "accounts/sessionTransactions/{txnId}/authenticationFactors/{factorId}/resend",
            q -> resend(q.store, factorOf(q.store, txn(q).accountId, q.p("factorId"))));
        r.add("POST", "accounts/me/phones", Accounts::addPhone);
        r.add("POST", "accounts/me/authenticationFactors/{factorId}/activate", Accounts::activatePhone);
        // Same as the transaction resend, but the owner is the signed-in account.
        r.add("POST", "accounts/me/authenticationFactors/{factorId}/resend",
            q -> resend(q.store, factorOf(q.store, q.me().id, q.p("factorId"))));
        r.add("DELETE", "accounts/sessions", Accounts::logout);
        r.add("POST", "accounts/passwordReset/send", Accounts::passwordReset);
        // the account
        r.add("GET", "accounts/me", q -> accountJson(q.store, q.me()));
        r.add("PATCH", "accounts/me", Accounts::patchAccount);
        r.add("GET", "accounts", Accounts::findAccounts);
        r.add("GET", "accounts/me/agreements", Accounts::agreements);
        r.add("GET", "accounts/me/facts", Accounts::facts);
        r.add("GET", "accounts/{accountId}/facts", Accounts::factsOfOther);
        r.add("GET", "accounts/me/settings", q -> settings(q.me()));
        r.add("PATCH", "accounts/me/settings", Accounts::patchSettings);
        r.add("GET", "accounts/me/shiftWorkingAvailability", q -> J.o("isAvailable", shiftWorkingAvailable(q.store, q.me())));
        r.add("POST", "accounts/me/profilePhotos", Accounts::postProfilePhoto);
        r.add("GET", "profilePhotos/{photoId}", Accounts::getProfilePhoto);
        // addresses
        r.add("GET", "accounts/me/addresses", q -> q.me().addresses.deepCopy());
        r.add("POST", "accounts/me/addresses", Accounts::postAddress);
        r.add("DELETE", "accounts/me/addresses/{addressId}", Accounts::deleteAddress);
        r.add("GET", "addresses/isAvailable", Accounts::isAvailable);
        // e-mails
        r.add("GET", "accounts/me/emails", q -> q.me().emails.deepCopy());
        r.add("POST", "accounts/me/emails", Accounts::postEmail);
        r.add("PATCH", "accounts/me/emails/{emailId}", Accounts::patchEmail);
        r.add("DELETE", "accounts/me/emails/{emailId}", Accounts::deleteEmail);
        // driving
        r.add("POST", "accounts/me/vehicles", Accounts::postVehicle);
        r.add("POST", "accounts/me/drivingDocuments", Accounts::postDrivingDocuments);
        r.add("GET", "accounts/me/drivingStatus", q -> q.me().drivingStatus.deepCopy());
        // payments
        r.add("GET", "accounts/me/balance", q -> J.o("amount", q.me().balanceCents, "currency", "usd"));
        r.add("GET", "accounts/me/creditCards", q -> q.me().creditCards.deepCopy());
        r.add("POST", "accounts/me/creditCards", Accounts::postCreditCard);
        r.add("GET", "accounts/me/bankAccounts", q -> q.me().bankAccounts.deepCopy());
        r.add("POST", "accounts/me/bankAccounts", Accounts::postBankAccount);
        r.add("POST", "accounts/me/withdrawals", Accounts::withdraw);
        r.add("GET", "views/billingHistory", Accounts::billingHistory);
        r.add("GET", "accounts/me/carpoolCredits", q -> q.me().carpoolCredits.deepCopy());
        r.add("GET", "accounts/carpoolCredits/estimates", Accounts::creditEstimates);
        r.add("POST", "accounts/me/appliedPromoCodes", Accounts::applyPromo);
        // invites
        r.add("GET", "accounts/me/invites", q -> q.me().invites.deepCopy());
        r.add("POST", "accounts/me/invites", Accounts::sendInvite);
        r.add("POST", "accounts/me/invites/{inviteId}/resend", Accounts::resendInvite);
        // holds
        r.add("GET", "accounts/me/holds", q -> holds(q.store, q.me()));
        r.add("GET", "accounts/me/holds/{holdId}", Accounts::hold);
        // vaccination status and COVID tests
        r.add("GET", "accounts/me/vaccinationPolicies", Accounts::vaccinationPolicies);
        r.add("POST", "accounts/me/vaccinationStatuses", Accounts::postVaccinationStatus);
        r.add("POST", "accounts/me/vaccinationStatuses/{statusId}/proofs", Accounts::postVaccinationProof);
        // covid19 is null until postDiseaseTestResult has recorded a test.
        r.add("GET", "accounts/me/diseaseTestResults", q -> J.o("covid19", J.copy(q.me().covidTest)));
        r.add("POST", "accounts/me/diseaseTestResults", Accounts::postDiseaseTestResult);
        // push installations
        r.add("POST", "push/installations", Accounts::createPushInstallation);
        r.add("PATCH", "push/installations/{installationId}", Accounts::patchPushInstallation);
        r.add("POST", "push/installations/{installationId}/link", q -> linkPush(q, true));
        r.add("POST", "push/installations/{installationId}/unlink", q -> linkPush(q, false));
    }

    // ---------------------------------------------------------------- rendering

    static JsonObject accountJson(Store s, Account a) {
        // Null when the account has no company; then companies is an empty array and no
        // rosterRecord is added.
        Store.Company company = s.companyOf(a);
        JsonObject o = J.o("id", a.id, "createdAt", a.createdAt, "firstName", a.firstName, "lastName", a.lastName,
            "email", a.email, "phone", a.activePhone(), "phones", a.phones.deepCopy(),
            "companies", company == null ? J.a() : J.a(company.json()),
            "addresses", a.addresses.deepCopy(), "emails", a.emails.deepCopy(),
            "isEmailVerified", a.primaryEmailVerified(), "shareablePromoCode", a.promoCode,
            "drivingStatus", a.drivingStatus.deepCopy(), "profilePhoto", J.copy(a.profilePhoto),
            "vehicles", a.vehicles.deepCopy(), "isManager", a.isManager,
            "vaccinationStatus", a.vaccinationStatus == null ? null : J.o("covid19", a.vaccinationStatus.deepCopy()));
        // Only companies that plan office days get a rosterRecord; a null last name is sent as an
        // empty string there.
        if (company != null && company.workplacePlanning) {
            o.add("rosterRecord", J.o("id", "roster-" + a.id, "firstName", a.firstName,
                "lastName", a.lastName == null ? "" : a.lastName, "email", a.email,
                // One department a company: the one its department-eligible pods are for.
                "department", J.o("id", "department-" + company.id, "label", "Operations"),
                "isManager", a.isManager));
        }
        return o;
    }

    /** What other carpoolers see of an account. */
    static JsonObject publicAccount(Store s, Account a) {
        Store.Company company = s.companyOf(a);
        // Leaves out e-mail, addresses, settings and payments. drivingStatus is cut down to its
        // allowed flag, which defaults to false when absent.
        return J.o("id", a.id, "createdAt", a.createdAt, "firstName", a.firstName, "lastName", a.lastName,
            "profilePhoto", J.copy(a.profilePhoto), "companies", company == null ? J.a() : J.a(company.json()),
            "isEmailVerified", a.primaryEmailVerified(), "phone", a.activePhone(), "phoneNumber", a.activePhone(),
            "drivingStatus", J.o("allowed", J.bool(a.drivingStatus, "allowed", false)), "vehicles", a.vehicles.deepCopy());
    }

    static JsonObject settings(Account a) {
        return a.settings.deepCopy();
    }

    /**
     * New accounts get every weekday morning and evening marked as interested. A day starting with
     * "s" (saturday, sunday) is false for both.
     */
    private static JsonObject defaultSettings() {
        JsonObject days = new JsonObject();
        for (String day : new String[] {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            boolean weekday = !day.startsWith("s");
            days.add(day, J.o("morning", weekday, "evening", weekday));
        }
        JsonObject digest = J.o("daily", J.o("emailEnabled", true, "slackEnabled", false),
            "weekly", J.o("emailEnabled", true, "slackEnabled", false));
        return J.o(
            "scheduling", J.o("preferredRequestMode", null, "doesNotHaveCar", false, "shiftWorking", J.o("isEnabled", false)),
            "communication", J.o(
                "scheduling", J.o("sleepUntil", null, "requestReminders", J.o("distantEnabled", true, "nearEnabled", true),
                    "suggestionsEnabled", J.o("sms", true), "interestedInTripsOn", days),
                "workAttendancePlan", J.o("weeklyRemindersEnabled", true, "digest", digest)));
    }

    // ---------------------------------------------------------------- sign-up

    /** Password rule: at least 8 characters with both a letter and a digit. */
    static JsonObject passwordValidation(String password) {
        // Three tests must all pass. For example, "abc12345" passes, "abcdefgh" fails for lack of
        // a digit, "1234abc" fails for being 7 characters, and null fails.
        boolean valid = password != null && password.length() >= 8
            && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
        return J.o("isValid", valid, "message", valid ? null : "Use at least 8 characters, with letters and numbers.");
    }

    /**
     * Checks run in order: e-mail shape, first name, strategy type, password rule, then
     * uniqueness. The first failure decides the error. The account is stored only after all checks
     * pass, so a rejected sign-up leaves no trace.
     */
    private static Object createAccount(Req q) {
        Store s = q.store;
        JsonObject body = q.json();
        JsonObject strategy = J.obj(body, "authenticationStrategy");
        String email = J.str(body, "email");
        String firstName = J.str(body, "firstName");
        if (email == null || !EMAIL.matcher(email).matches()) throw ApiError.badRequest("Enter a valid e-mail address.");
        if (firstName == null || firstName.isBlank()) throw ApiError.badRequest("Enter your first name.");
        if (strategy == null || !"emailAndPassword".equals(J.str(strategy, "type"))) {
            throw ApiError.badRequest("Sign-up needs an e-mail address and a password.");
        }
        String password = J.str(strategy, "password");
        if (!J.bool(passwordValidation(password), "isValid", false)) {
            throw new ApiError(400, "INVALID_PASSWORD", "Invalid password",
                J.str(passwordValidation(password), "message"));
        }
        if (s.accountByEmail(email) != null) {
            throw new ApiError(409, "EMAIL_ALREADY_EXISTS", "E-mail in use", "An account already uses " + email + ".");
        }
        Account a = new Account();
        a.id = s.newId("account");
        // Truncated to whole seconds, as are the other timestamps this class records.
        a.createdAt = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        a.email = email;
        a.password = password;
        a.firstName = firstName.trim();
        a.lastName = J.str(body, "lastName") == null ? null : J.str(body, "lastName").trim();
        // Letters of the first name, then RIDE, upper-cased, then the digits of the id. For
        // example, first name "Ana-Maria" with an id like "account12" gives "ANAMARIARIDE12".
        // applyPromo matches codes against this field.
        a.promoCode = (a.firstName.replaceAll("[^A-Za-z]", "") + "RIDE").toUpperCase() + a.id.replaceAll("\\D", "");
        // The sign-up address becomes the primary e-mail but starts unverified.
        a.emails.add(J.o("id", s.newId("email"), "emailAddress", email, "isPrimary", true, "isVerified", false,
            "deactivatedAt", null));
        a.settings = defaultSettings();
        // Approval ids come from approvePolicy. An id it never issued is skipped silently rather
        // than rejected.
        for (JsonElement e : J.arr(body, "accountCarpoolerPolicyApprovals")) {
            String policyId = s.policyApprovals.get(J.str(e.getAsJsonObject(), "id"));
            if (policyId != null) a.approvedPolicyIds.add(policyId);
        }
        s.accounts.put(a.id, a);
        return new Resp(201, accountJson(s, a));
    }

    /**
     * Records which policy the new approval id stands for. The approval belongs to no account
     * until sign-up or the link call claims it.
     */
    private static Object approvePolicy(Req q) {
        String policyId = J.str(q.json(), "carpoolerPolicyId");
        JsonObject policy = policy(q.store, policyId);
        String approvalId = q.store.newId("approval");
        q.store.policyApprovals.put(approvalId, policyId);
        return J.o("id", approvalId, "carpoolerPolicy", policy);
    }

    /**
     * Holds are read before the policy is added. liftHolds then compares them with the holds after
     * the change, so it can mark the policy hold lifted.
     */
    private static Object linkPolicyApproval(Req q) {
        Account a = q.me();
        String policyId = q.store.policyApprovals.get(q.p("approvalId"));
        if (policyId == null) throw ApiError.notFound("The approval");
        JsonArray held = holds(q.store, a);
        a.approvedPolicyIds.add(policyId);
        liftHolds(q.store, a, held);
        return J.o();
    }

    private static JsonObject policy(Store s, String id) {
        // Returns a copy, so callers cannot alter the stored policy.
        for (JsonObject p : s.policies) if (p.get("id").getAsString().equals(id)) return p.deepCopy();
        throw ApiError.notFound("The policy " + id);
    }

    private static Object companies(Req q) {
        String v = q.qReq("emailDomain");
        // Accepts either a bare domain or a full address, from which Store.domain takes the
        // domain. An unknown domain gives an empty array, not 404.
        Store.Company c = q.store.companyForDomain(v.contains("@") ? Store.domain(v) : v);
        return c == null ? J.a() : J.a(c.json());
    }

    // ---------------------------------------------------------------- sign-in and MFA

    private static Object createSession(Req q) {
        Store s = q.store;
        JsonObject strategy = J.obj(q.json(), "authenticationStrategy");
        if (strategy == null) throw ApiError.badRequest("authenticationStrategy is required.");
        // Any strategy type other than emailAndPassword ends here with 404.
        if (!"emailAndPassword".equals(J.str(strategy, "type"))) {
            // No account here is linked to a Facebook login.
            throw new ApiError(404, "DOES_NOT_EXIST", "No account", "No account is linked to this login.");
        }
        String email = J.str(strategy, "email");
        String password = J.str(strategy, "password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            throw new ApiError(400, "INVALID_CREDENTIALS", "Invalid credentials", "Enter your e-mail and password.");
        }
        // Only the e-mail is trimmed; the password is compared exactly as sent.
        Account a = s.accountByEmail(email.trim());
        if (a == null) throw new ApiError(404, "DOES_NOT_EXIST", "No account", "No account exists for " + email + ".");
        if (!a.password.equals(password)) {
            throw new ApiError(401, "INVALID_PASSWORD", "Wrong password", "The password is incorrect.");
        }
        // The transaction lives 15 minutes, and every later step of this sign-in must present its
        // stateToken.
        Txn t = new Txn();
        t.id = s.newId("txn");
        t.stateToken = s.newToken();
        t.accountId = a.id;
        t.expiresAt = Instant.now().plus(15, ChronoUnit.MINUTES);
        // An account with an activated factor enrolled for authentication skips enrolment: its
        // phone gets a code straight away.
        Factor f = authFactor(s, a);
        if (f == null) {
            // No verified phone yet: the sign-in has to enrol one.
            t.status = "MFA_ENROLL";
        } else {
            t.status = "MFA_VERIFY";
            t.factorId = f.id;
            sendCode(s, f);
        }
        s.txns.put(t.id, t);
        return new Resp(201, txnJson(s, t));
    }

    private static Factor authFactor(Store s, Account a) {
        // Returns the first matching factor in the map's iteration order when several qualify.
        for (Factor f : s.factors.values()) {
            if (f.accountId.equals(a.id) && f.activated && f.enrollAsAuthFactor) return f;
        }
        return null;
    }

    /** The transaction named in the path, checked against its state token header. */
    private static Txn txn(Req q) {
        Txn t = q.store.txns.get(q.p("txnId"));
        // An unknown id, a wrong or missing token, and an expired transaction all give the same
        // 401. The app cannot tell them apart.
        if (t == null || !t.stateToken.equals(q.header(STATE_TOKEN_HEADER)) || Instant.now().isAfter(t.expiresAt)) {
            throw new ApiError(401, "SESSION_TRANSACTION_EXPIRED", "Session expired",
                "Your sign-in has expired. Please sign in again.");
        }
        return t;
    }

    static JsonObject txnJson(Store s, Txn t) {
        Factor f = t.factorId == null ? null : s.factors.get(t.factorId);
        return J.o("id", t.id, "stateToken", t.stateToken, "status", t.status, "factor", factorJson(f));
    }

    /**
     * Only the last four digits of the phone go out. For a key of "4155550123" that is "0123"; a
     * key shorter than four is sent whole thanks to Math.max.
     */
    private static JsonObject factorJson(Factor f) {
        if (f == null) return null;
        String key = Store.phoneKey(f.phoneNumber);
        return J.o("id", f.id, "type", "sms", "phone", J.o("id", f.phoneId, "last4", key.substring(Math.max(0, key.length() - 4))));
    }

    private static Factor factorOf(Store s, String accountId, String factorId) {
        Factor f = s.factors.get(factorId);
        if (f == null || !f.accountId.equals(accountId)) throw ApiError.notFound("The authentication factor");
        return f;
    }

    /** "Texts" a new 6-digit code to the factor's phone; tests read it with StubServer.lastMfaCode, main prints it. */
    private static void sendCode(Store s, Factor f) {
        // Codes are keyed by the phone's digits, not by the factor. A new code for the same number
        // replaces the old one, so only the latest code works.
        String code = s.newCode();
        s.mfaCodes.put(Store.phoneKey(f.phoneNumber), code);
        if (s.printTexts) System.out.println("SMS to " + f.phoneNumber + ": your verification code is " + code);
    }

    private static Object resend(Store s, Factor f) {
        sendCode(s, f);
        return J.o();
    }

    /**
     * A missing code and a wrong code fail alike. A right code is removed, so each code works only
     * once.
     */
    private static void checkCode(Store s, Factor f, JsonObject body) {
        String expected = s.mfaCodes.get(Store.phoneKey(f.phoneNumber));
        if (expected == null || !expected.equals(J.str(body, "code"))) {
            throw new ApiError(400, "AUTH_FACTOR_SUPPLIED_CODE_INVALID", "Invalid code",
                "The code you entered is incorrect.");
        }
        s.mfaCodes.remove(Store.phoneKey(f.phoneNumber));
    }

    private static String validPhone(String number) {
        String key = Store.phoneKey(number);
        // After phoneKey, exactly 10 digits are required; Store.formatPhone gives the stored form.
        if (key.length() != 10) throw new ApiError(400, "INVALID_PHONE_NUMBER", "Invalid phone number", "Enter a 10-digit phone number.");
        return Store.formatPhone(number);
    }

    private static Object enroll(Req q) {
        Store s = q.store;
        Txn t = txn(q);
        // Enrolment is allowed in MFA_ENROLL, or in MFA_ACTIVATE when the replace query flag asks
        // to swap the phone being verified. Any other status gives 409.
        if (!t.status.equals("MFA_ENROLL") && !(t.status.equals("MFA_ACTIVATE") && q.qBool("replace"))) {
            throw new ApiError(409, "SESSION_TRANSACTION_STATE_CONFLICT", "Conflict", "A phone is already being verified.");
        }
        String phone = validPhone(J.str(J.obj(q.json(), "phone"), "phoneNumber"));
        Account owner = s.accountByPhone(phone);
        // The number may already belong to this account itself; only another owner is refused.
        if (owner != null && !owner.id.equals(t.accountId)) {
            throw new ApiError(400, "PHONE_NUMBER_IN_USE", "Phone in use", "This phone number is used by another account.");
        }
        // The new factor becomes the transaction's factor. A factor from an earlier enrolment in
        // the same transaction stays in the store, unactivated.
        Factor f = newFactor(s, t.accountId, phone);
        t.factorId = f.id;
        t.status = "MFA_ACTIVATE";
        sendCode(s, f);
        return J.o("sessionTransaction", txnJson(s, t));
    }

    private static Factor newFactor(Store s, String accountId, String phone) {
        Factor f = new Factor();
        f.id = s.newId("factor");
        f.accountId = accountId;
        f.phoneId = s.newId("phone");
        f.phoneNumber = phone;
        s.factors.put(f.id, f);
        return f;
    }

    /** Checks the code for the transaction's factor; a right code finishes the sign-in with a session token. */
    private static Object completeWithCode(Req q, String expectedStatus) {
        Store s = q.store;
        Txn t = txn(q);
        // Guards order and identity: the transaction must be in the step this route finishes
        // (verify or activate), and the path's factor must be the one it is waiting on.
        if (!t.status.equals(expectedStatus) || !q.p("factorId").equals(t.factorId)) {
            throw new ApiError(409, "SESSION_TRANSACTION_STATE_CONFLICT", "Conflict", "This code is not expected now.");
        }
        Factor f = s.factors.get(t.factorId);
        checkCode(s, f, q.json());
        Account a = s.accounts.get(t.accountId);
        // On the activate path the factor is new and gets activated here. On the verify path it is
        // already active, and activate is skipped.
        if (!f.activated) activate(s, a, f);
        t.status = "SUCCESS";
        String token = s.newToken();
        // The token is stored against the account id, and the same transaction then stays at
        // SUCCESS.
        s.tokens.put(token, a.id);
        return new Resp(200, txnJson(s, t)).header(TOKEN_HEADER, token);
    }

    /** Makes the factor's phone the account's verified phone; replaceOnActivation drops the others. */
    private static void activate(Store s, Account a, Factor f) {
        // With replaceOnActivation, only this factor's own phone entry survives the filter;
        // otherwise every existing phone is kept.
        f.activated = true;
        JsonArray kept = new JsonArray();
        for (JsonElement e : a.phones) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(f.phoneId) || !f.replaceOnActivation) kept.add(p);
        }
        // Clears and refills the same JsonArray rather than assigning a new one, so the account
        // keeps its phones array object.
        a.phones.asList().clear();
        a.phones.addAll(kept);
        JsonObject phone = null;
        for (JsonElement e : a.phones) if (e.getAsJsonObject().get("id").getAsString().equals(f.phoneId)) phone = e.getAsJsonObject();
        // A phone enrolled during sign-in has no entry yet, so one is created here. A phone added
        // via addPhone already has its entry.
        if (phone == null) {
            phone = J.o("id", f.phoneId, "phoneNumber", f.phoneNumber, "factor", J.o("id", f.id));
            a.phones.add(phone);
        }
        phone.add("activatedAt", J.el(Instant.now().truncatedTo(ChronoUnit.SECONDS)));
        phone.addProperty("isVerified", true);
        // Other activated factors of the account are dropped, so the new one is its only active
        // factor. Unactivated ones are kept.
        if (f.replaceOnActivation) {
            s.factors.values().removeIf(other -> other.accountId.equals(a.id) && other != f && other.activated);
        }
    }

    private static Object addPhone(Req q) {
        Store s = q.store;
        Account a = q.me();
        String phone = validPhone(J.str(q.json(), "phoneNumber"));
        String active = a.activePhone();
        // Compares digit keys, so differently formatted copies of the verified number count as the
        // same.
        if (active != null && Store.phoneKey(active).equals(Store.phoneKey(phone))) {
            throw new ApiError(409, "PHONE_NUMBER_ALREADY_ACTIVE", "Already verified", "This phone number is already verified.");
        }
        Account owner = s.accountByPhone(phone);
        // Unlike enroll, any existing owner is refused here, including the caller.
        if (owner != null) {
            throw new ApiError(400, "PHONE_NUMBER_IN_USE", "Phone in use", "This phone number is used by another account.");
        }
        Factor f = newFactor(s, a.id, phone);
        // Both flags come from the query string and take effect only when the code is confirmed
        // through activatePhone.
        f.replaceOnActivation = q.qBool("replaceOnActivation");
        f.enrollAsAuthFactor = q.qBool("enrollAsAuthFactor");
        // The phone is listed at once but stays unverified until activatePhone confirms its code.
        JsonObject entry = J.o("id", f.phoneId, "phoneNumber", phone, "isVerified", false, "activatedAt", null,
            "factor", J.o("id", f.id));
        a.phones.add(entry);
        sendCode(s, f);
        return entry.deepCopy();
    }

    private static Object activatePhone(Req q) {
        Store s = q.store;
        Account a = q.me();
        Factor f = factorOf(s, a.id, q.p("factorId"));
        checkCode(s, f, q.json());
        activate(s, a, f);
        return factorJson(f);
    }

    private static Object logout(Req q) {
        // q.me() is called first, so an unauthenticated logout is refused before the token is
        // touched.
        q.me();
        String auth = q.header("Authorization");
        // The token is the text after the first space, so "Bearer abc" yields "abc". A header with
        // no space is taken whole, since indexOf gives -1 and the substring starts at 0.
        q.store.tokens.remove(auth.substring(auth.indexOf(' ') + 1).trim());
        return J.o();
    }

    private static Object passwordReset(Req q) {
        // Form-encoded, unlike most bodies here, which are JSON.
        String email = q.form().get("email");
        if (email == null || !EMAIL.matcher(email).matches()) throw ApiError.badRequest("Enter a valid e-mail address.");
        // The reset mail goes only to a known account; the answer is the same either way.
        if (q.store.accountByEmail(email) != null) q.store.passwordResetsSent.add(email.toLowerCase());
        return J.o();
    }

    // ---------------------------------------------------------------- the account

    private static Object patchAccount(Req q) {
        Account a = q.me();
        JsonObject body = q.json();
        // Only fields present in the body change. A present firstName must still be non-blank.
        if (body.has("firstName")) {
            String first = J.str(body, "firstName");
            if (first == null || first.isBlank()) throw ApiError.badRequest("Enter your first name.");
            a.firstName = first.trim();
        }
        if (body.has("lastName")) a.lastName = J.str(body, "lastName");
        // A JSON null for isManager leaves the flag unchanged.
        if (body.has("isManager") && !body.get("isManager").isJsonNull()) a.isManager = body.get("isManager").getAsBoolean();
        return accountJson(q.store, a);
    }

    private static Object findAccounts(Req q) {
        q.me();
        // The email query takes precedence. Without it a phone is required, and qReq rejects a
        // request with neither.
        Account found = q.q("email") != null ? q.store.accountByEmail(q.q("email")) : q.store.accountByPhone(q.qReq("phone"));
        return found == null ? J.a() : J.a(publicAccount(q.store, found));
    }

    /** The agreement of the account's company; none without a company. */
    private static Object agreements(Req q) {
        Store.Company c = q.store.companyOf(q.me());
        if (c == null) return J.a();
        return J.a(J.o("includesCommuting", c.commuting, "includesWorkplacePlanning", c.workplacePlanning,
            "customer", J.o("tier", c.tier)));
    }

    private static Object facts(Req q) {
        Store s = q.store;
        Account a = q.me();
        // Indexes are 0 for driver, 1 for passenger, 2 for any other mode (reported as asEither).
        // A flag turns true on the first matching request and never back.
        boolean[] classic = new boolean[3];
        boolean[] seat = new boolean[2];
        for (Store.TripReq r : s.requests.values()) {
            if (!r.accountId.equals(a.id)) continue;
            classic[r.mode.equals("driver") ? 0 : r.mode.equals("passenger") ? 1 : 2] = true;
        }
        for (Store.SeatReq r : s.seatRequests.values()) {
            if (r.accountId.equals(a.id)) seat[r.mode.equals("driver") ? 0 : 1] = true;
        }
        boolean[] shift = new boolean[2];
        for (Store.ShiftPair p : s.shiftPairs.values()) {
            if (!p.accountId.equals(a.id)) continue;
            // A shift pair may lack either leg, and a missing leg is skipped. A leg whose mode is
            // not "driver" counts as passenger.
            for (JsonObject r : new JsonObject[] {p.going, p.returning}) {
                if (r != null) shift["driver".equals(J.str(r, "mode")) ? 0 : 1] = true;
            }
        }
        JsonObject o = tripFacts(s, a.id);
        o.add("hasEverScheduledTripByType", J.o(
            "classic", J.o("asDriver", classic[0], "asPassenger", classic[1], "asEither", classic[2]),
            "classicSecondSeating", J.o("asDriver", seat[0], "asPassenger", seat[1]),
            "shiftWorking", J.o("asDriver", shift[0], "asPassenger", shift[1])));
        return o;
    }

    private static Object factsOfOther(Req q) {
        q.me();
        // Unknown ids give 404 before any counting.
        if (!q.store.accounts.containsKey(q.p("accountId"))) throw ApiError.notFound("The account");
        return tripFacts(q.store, q.p("accountId"));
    }

    /** Trips count once their carpool is still valid and has ended; buddies are the distinct others in them. */
    private static JsonObject tripFacts(Store s, String accountId) {
        int trips = 0;
        java.util.Set<String> buddies = new java.util.HashSet<>();
        for (Store.MatchRec m : s.matches.values()) {
            // Trips where the account was removed are skipped. A removed other participant is
            // likewise not counted as a buddy.
            if (!m.assignmentIds.containsKey(accountId) || m.removedAccountIds.contains(accountId)) continue;
            // A carpool ending exactly now counts, since only an end after now is excluded.
            if (!Trips.isValidCarpool(m) || Trips.endTime(m).isAfter(Store.now())) continue;
            trips++;
            for (String other : m.assignmentIds.keySet()) {
                if (!other.equals(accountId) && !m.removedAccountIds.contains(other)) buddies.add(other);
            }
        }
        return J.o("validTripCount", trips, "uniqueCarpoolBuddyCount", buddies.size());
    }

    private static Object patchSettings(Req q) {
        Store s = q.store;
        Account a = q.me();
        JsonObject patch = q.json();
        JsonObject shift = J.obj(J.obj(patch, "scheduling"), "shiftWorking");
        // Only an explicit true or false is checked: enabling needs a company that allows shift
        // working, and disabling needs no future shift requests. Other keys are merged without
        // checks.
        if (shift != null && shift.has("isEnabled") && !shift.get("isEnabled").isJsonNull()) {
            boolean enable = shift.get("isEnabled").getAsBoolean();
            if (enable && !shiftWorkingAvailable(s, a)) {
                throw ApiError.badRequest("Shift working is not available for your account.");
            }
            if (!enable && Trips.hasFutureShiftRequests(s, a)) {
                throw new ApiError(400, "SHIFT_WORKING_PENDING_FUTURE_TRIPS", "Pending shift trips",
                    "Cancel your upcoming shift trips before turning shift working off.");
            }
        }
        // The whole patch, not just the checked part, is merged into the stored settings; the
        // response is a copy of the result.
        J.merge(a.settings, patch);
        return settings(a);
    }

    static boolean shiftWorkingAvailable(Store s, Account a) {
        Store.Company c = s.companyOf(a);
        return c != null && c.shiftWorking;
    }

    private static Object postProfilePhoto(Req q) {
        Account a = q.me();
        // q.raw is the whole request body, stored as the photo's bytes.
        if (q.raw.length == 0) throw ApiError.badRequest("A photo is required.");
        String id = q.store.newId("photo");
        q.store.photos.put(id, q.raw);
        String host = q.header("Host") == null ? "127.0.0.1" : q.header("Host");
        a.profilePhoto = J.o("id", id, "baseUrl", "http://" + host + "/profilePhotos/" + id);
        return a.profilePhoto.deepCopy();
    }

    /** The photo behind a profilePhoto.baseUrl (the app adds w and h; the stored image is served as is). */
    private static Object getProfilePhoto(Req q) {
        byte[] photo = q.store.photos.get(q.p("photoId"));
        if (photo == null) throw ApiError.notFound("The photo");
        // Always labelled JPEG, whatever was uploaded.
        return Resp.bytes("image/jpeg", photo);
    }

    // ---------------------------------------------------------------- addresses

    private static Object postAddress(Req q) {
        Store s = q.store;
        Account a = q.me();
        JsonObject body = q.json();
        JsonObject coordinates = J.obj(body, "coordinates");
        if (coordinates == null || !coordinates.has("latitude") || !coordinates.has("longitude")) {
            throw ApiError.badRequest("The address needs coordinates.");
        }
        String type = J.str(body, "type");
        if (type == null || type.isEmpty()) type = "other";
        String replace = q.q("replace");
        // A replace id must name an existing address, otherwise 404.
        if (replace != null && a.address(replace) == null) throw ApiError.notFound("The address " + replace);
        // One home and one work address: a new one takes the old one's place.
        String id = replace;
        // Loops over a copy, so removing from a.addresses does not disturb the iteration.
        // remove(e) still finds the original, because Gson compares JSON elements by content.
        for (JsonElement e : a.addresses.deepCopy()) {
            JsonObject old = e.getAsJsonObject();
            // Only home and work are single slots; any other type adds a new entry each time.
            boolean sameSlot = (type.equals("home") || type.equals("work")) && type.equals(J.str(old, "type"));
            if (old.get("id").getAsString().equals(replace) || sameSlot) {
                // The first removed entry gives its id to the new one. With a replace id, that id
                // wins. For example, posting a second "home" keeps the old home's id.
                if (id == null) id = old.get("id").getAsString();
                a.addresses.remove(e);
            }
        }
        JsonObject address = J.o("id", id == null ? s.newId("address") : id, "type", type,
            "streetAddress", nz(J.str(body, "streetAddress")), "city", nz(J.str(body, "city")),
            "state", nz(J.str(body, "state")), "country", nz(J.str(body, "country")),
            "postalCode", nz(J.str(body, "postalCode")),
            "coordinates", J.o("latitude", J.num(coordinates, "latitude", 0), "longitude", J.num(coordinates, "longitude", 0)),
            "timeZone", s.zoneAt(coordinates), "label", nz(J.str(body, "label")));
        a.addresses.add(address);
        return address.deepCopy();
    }

    /**
     * Turns a missing text field into an empty string so the address always has every field.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Object deleteAddress(Req q) {
        Account a = q.me();
        JsonObject address = a.address(q.p("addressId"));
        if (address == null) throw ApiError.notFound("The address");
        a.addresses.remove(address);
        return J.o();
    }

    /** Carpooling is offered when both ends lie in the service area around the known places. */
    private static Object isAvailable(Req q) {
        double[] from = latLng(q.qReq("from"));
        double[] to = latLng(q.qReq("to"));
        // Both ends must be inside the area. An unserved origin alone makes the answer false.
        return J.o("isScoopAvailable", q.store.inServiceArea(from[0], from[1]) && q.store.inServiceArea(to[0], to[1]));
    }

    /**
     * Parses "latitude,longitude". For example, "37.77,-122.42" gives [37.77, -122.42]. A missing
     * comma or non-number raises a RuntimeException (index or number format), which becomes a 400.
     */
    static double[] latLng(String v) {
        String[] parts = v.split(",");
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw ApiError.badRequest("Coordinates must be \"latitude,longitude\".");
        }
    }

    // ---------------------------------------------------------------- e-mails

    private static Object postEmail(Req q) {
        Store s = q.store;
        Account a = q.me();
        Map<String, String> form = q.form();
        String address = form.get("emailAddress");
        if (address == null || !EMAIL.matcher(address).matches()) throw ApiError.badRequest("Enter a valid e-mail address.");
        // An address already used by any account, including the caller, is refused.
        if (s.accountByEmail(address) != null) {
            throw new ApiError(409, "EMAIL_ALREADY_EXISTS", "E-mail in use", address + " is already in use.");
        }
        JsonObject email = J.o("id", s.newId("email"), "emailAddress", address, "isPrimary", false, "isVerified", false,
            "deactivatedAt", null);
        // The id is remembered so the e-mail can become primary once verified.
        if ("true".equals(form.get("makePrimaryWhenVerified"))) a.primaryWhenVerified.add(J.str(email, "id"));
        a.emails.add(email);
        return email.deepCopy();
    }

    private static JsonObject email(Account a, String id) {
        for (JsonElement e : a.emails) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw ApiError.notFound("The e-mail");
    }

    private static Object patchEmail(Req q) {
        Account a = q.me();
        JsonObject email = email(a, q.p("emailId"));
        if ("true".equals(q.form().get("isPrimary"))) {
            // Only a verified address can become primary; Account.makePrimary does the switch. Any
            // other isPrimary value leaves the e-mail as it is.
            if (!J.bool(email, "isVerified", false)) throw ApiError.badRequest("Verify this e-mail before making it primary.");
            a.makePrimary(q.p("emailId"));
        }
        return email.deepCopy();
    }

    private static Object deleteEmail(Req q) {
        Account a = q.me();
        JsonObject email = email(a, q.p("emailId"));
        if (J.bool(email, "isPrimary", false)) throw ApiError.badRequest("The primary e-mail cannot be removed.");
        // The position is kept so the e-mail can go back in the same place if the removal must be
        // undone.
        int at = a.emails.asList().indexOf(email);
        a.emails.remove(email);
        // Shift working stays on only while a company e-mail still allows it: turn it off first.
        if (J.bool(J.obj(J.obj(a.settings, "scheduling"), "shiftWorking"), "isEnabled", false) && !shiftWorkingAvailable(q.store, a)) {
            a.emails.asList().add(at, email);
            throw new ApiError(400, "SHIFT_WORKING_NOT_AVAILABLE_AFTER_OPERATION", "Shift working",
                "Removing this e-mail turns off shift working.");
        }
        return J.o();
    }

    // ---------------------------------------------------------------- driving

    private static Object postVehicle(Req q) {
        Account a = q.me();
        JsonObject v = q.json();
        if (J.str(v, "make") == null || J.str(v, "make").isBlank() || J.str(v, "model") == null || J.str(v, "model").isBlank()) {
            throw ApiError.badRequest("Enter the make and model of your car.");
        }
        // A vehicle without an id gets one. The posted JSON is stored as is, with any extra
        // fields.
        if (!v.has("id") || v.get("id").isJsonNull()) v.addProperty("id", q.store.newId("vehicle"));
        // An account keeps one vehicle: a new post replaces the old one.
        a.vehicles.asList().clear();
        a.vehicles.add(v);
        return v.deepCopy();
    }

    /** The background check clears a driver of 21 or more with a licence; younger ones need review ("consider"). */
    private static Object postDrivingDocuments(Req q) {
        Account a = q.me();
        JsonObject info = q.json();
        for (String field : new String[] {"firstName", "lastName", "licenseNumber", "licenseState", "birthdate"}) {
            String v = J.str(info, field);
            if (v == null || v.isBlank()) throw ApiError.badRequest(field + " is required.");
        }
        // Takes the first run of four digits as the birth year, so "2001-06-15" and "06/15/2001"
        // both give 2001. No year at all gives a 400.
        Matcher year = Pattern.compile("(\\d{4})").matcher(J.str(info, "birthdate"));
        if (!year.find()) throw ApiError.badRequest("birthdate is not a date.");
        // Compares calendar years only. Someone born in year Y counts as 21 from the start of year
        // Y+21, whatever their birthday.
        boolean clear = LocalDate.now().getYear() - Integer.parseInt(year.group(1)) >= 21;
        a.drivingStatus = J.o("allowed", clear, "checkStatus", clear ? "clear" : "consider",
            "explanation", clear ? "You are cleared to drive." : "Your driving record needs a review.");
        info.addProperty("id", q.store.newId("driverInfo"));
        // The licence number is dropped before the info is stored and returned.
        info.remove("licenseNumber");
        a.driverInfo = info;
        return info.deepCopy();
    }

    // ---------------------------------------------------------------- payments

    /** The brands a card token can name ("tok_visa_4242"), as the card processor reports them. */
    static final Map<String, String> CARD_BRANDS = Map.of("visa", "Visa", "mastercard", "MasterCard",
        "amex", "American Express", "discover", "Discover");

    /** The card processor is not here: the card keeps its token, and its brand and last digits when the token carries them. */
    private static Object postCreditCard(Req q) {
        Account a = q.me();
        Map<String, String> form = q.form();
        String token = form.get("stripeCardToken");
        if (token == null || token.isBlank()) throw ApiError.badRequest("A card token is required.");
        String digits = token.replaceAll("\\D", "");
        // Strips a leading "tok_" and everything from the first non-letter after it. For example,
        // "tok_visa_4242" becomes "visa", giving brand "Visa" and last4 "4242". "tok_123" leaves
        // an empty brand key, so brand and last4 are both null.
        String brand = CARD_BRANDS.get(token.replaceAll("^tok_|[^A-Za-z].*$", "").toLowerCase(Locale.ROOT));
        JsonObject card = J.o("id", q.store.newId("card"), "type", form.get("type"), "brand", brand,
            "last4", digits.length() >= 4 ? digits.substring(digits.length() - 4) : null);
        // Holds are read before the card changes. The new card has a fresh id that is not
        // declinedCardId, so the card hold goes away and liftHolds can mark it lifted.
        JsonArray held = holds(q.store, a);
        // One card per account: the new card replaces any previous one.
        a.creditCards.asList().clear();
        a.creditCards.add(card);
        liftHolds(q.store, a, held);
        return card.deepCopy();
    }

    private static Object postBankAccount(Req q) {
        Account a = q.me();
        JsonObject bank = q.json();
        String routing = J.str(bank, "routingNumber");
        // The app sends both numbers RSA-encrypted for the real server; this stand-in lacks the private key, so it only checks they are there.
        if (routing == null || routing.isBlank()) throw ApiError.badRequest("A routing number is required.");
        if (J.str(bank, "accountNumber") == null || J.str(bank, "accountNumber").isBlank()) {
            throw ApiError.badRequest("An account number is required.");
        }
        // Marked verified at once, with no deposit check; one bank account is kept.
        bank.addProperty("status", "verified");
        bank.addProperty("id", q.store.newId("bank"));
        a.bankAccounts.asList().clear();
        a.bankAccounts.add(bank);
        return bank.deepCopy();
    }

    private static Object withdraw(Req q) {
        Account a = q.me();
        if (a.bankAccounts.isEmpty()) throw ApiError.badRequest("Add a bank account first.");
        if (a.balanceCents <= 0) throw ApiError.badRequest("There is nothing to withdraw.");
        // Records a negative amount equal to the balance, which brings the balance to exactly 0.
        // For example, 2500 cents gives a -2500 transaction.
        addTransaction(q.store, a, "withdrawal", "Withdrawal", -a.balanceCents);
        return J.o();
    }

    /**
     * The only place this class changes balanceCents. amountCents is signed, credits positive and
     * withdrawals negative, and the balance moves by exactly the recorded amount.
     */
    static void addTransaction(Store s, Account a, String type, String title, int amountCents) {
        a.balanceCents += amountCents;
        a.transactions.add(J.o("id", s.newId("transaction"), "type", type, "title", title, "subtitle", "",
            "amount", amountCents, "createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS), "items", J.a(),
            "timeSlot", null, "match", null, "url", null));
    }

    /** Transactions in [from, to) grouped by calendar month in the given zone, newest month first. */
    private static Object billingHistory(Req q) {
        Account a = q.me();
        Instant from = Instant.parse(q.qReq("from"));
        Instant to = Instant.parse(q.qReq("to"));
        // The zone defaults to the account's zone; an invalid zone id makes ZoneId.of throw.
        ZoneId zone = ZoneId.of(q.q("timeZone") == null ? a.zone().getId() : q.q("timeZone"));
        // Keyed by the instant each month starts, in reverse order, so iteration goes newest month
        // first.
        java.util.TreeMap<Instant, JsonArray> months = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonElement e : a.transactions) {
            Instant at = Instant.parse(J.str(e.getAsJsonObject(), "createdAt"));
            if (at.isBefore(from) || !at.isBefore(to)) continue;
            // Each transaction goes to the first instant of its local month in the chosen zone.
            Instant month = ZonedDateTime.ofInstant(at, zone).toLocalDate().withDayOfMonth(1).atStartOfDay(zone).toInstant();
            months.computeIfAbsent(month, k -> new JsonArray()).add(e.deepCopy());
        }
        JsonArray groups = new JsonArray();
        // Starts from the current balance and walks back. Each month reports the balance at that
        // point, then subtracts its own amounts to give the next older month's ending balance. For
        // example, balance 500 with +300 in the newest month gives 500 there and 200 for the month
        // before.
        int balance = a.balanceCents;
        for (Map.Entry<Instant, JsonArray> m : months.entrySet()) {
            // Month end is one calendar month after its start, in the same zone.
            Instant end = ZonedDateTime.ofInstant(m.getKey(), zone).plusMonths(1).toInstant();
            groups.add(J.o("from", m.getKey(), "to", end, "endingBalance", balance, "transactions", m.getValue()));
            for (JsonElement t : m.getValue()) balance -= t.getAsJsonObject().get("amount").getAsInt();
        }
        return groups;
    }

    /** A referral's rule: the referrer and the one referred each get this many carpool credits, each worth CREDIT_CENTS. */
    static final int REFERRAL_CREDITS = 1;
    /**
     * A credit's amount in cents; 1000 is ten dollars.
     */
    static final int CREDIT_CENTS = 1000;

    /** Credits: $10 for signing up on a served route, $5 otherwise; a referral's credits (a count, as the app shows it) by its rule. */
    private static Object creditEstimates(Req q) {
        double[] from = latLng(q.qReq("from"));
        double[] to = latLng(q.qReq("to"));
        boolean served = q.store.inServiceArea(from[0], from[1]) && q.store.inServiceArea(to[0], to[1]);
        // creditWhenSigningUp is 1000 cents only when both ends are served, else 0. The 500 for an
        // unavailable route is sent either way. Referral fields are counts of credits, not cents.
        return J.o("creditWhenSigningUp", served ? 1000 : 0, "creditWhenSigningUpOnUnavailableRoute", 500,
            "creditWhenReferring", REFERRAL_CREDITS, "creditWhenGettingReferred", REFERRAL_CREDITS);
    }

    /** Another account's shareable code is a referral: both sides get the referral's carpool credits. */
    private static Object applyPromo(Req q) {
        Store s = q.store;
        Account a = q.me();
        String code = q.form().get("promoCode");
        if (code == null || code.isBlank()) throw ApiError.badRequest("Enter a promo code.");
        Account referrer = null;
        // Matching trims the code and ignores case. If several accounts matched, the last one in
        // iteration order would win.
        for (Account other : s.accounts.values()) if (code.trim().equalsIgnoreCase(other.promoCode)) referrer = other;
        if (referrer == null) throw new ApiError(400, "INVALID_PROMO_CODE", "Unknown code", "This promo code is not valid.");
        if (referrer == a) throw new ApiError(400, "INVALID_PROMO_CODE", "Own code", "You cannot use your own code.");
        // A code is refused if already applied in any letter case; codes are stored trimmed.
        for (JsonElement e : a.appliedPromoCodes) {
            if (e.getAsString().equalsIgnoreCase(code.trim())) {
                throw new ApiError(400, "PROMO_CODE_ALREADY_APPLIED", "Already used", "You already used this code.");
            }
        }
        a.appliedPromoCodes.add(code.trim());
        // Both sides get REFERRAL_CREDITS credits, each valid a year from now. Each credit also
        // raises the balance by CREDIT_CENTS through addTransaction. With the values above that is
        // one credit and 1000 cents each.
        for (Account who : new Account[] {a, referrer}) {
            for (int i = 0; i < REFERRAL_CREDITS; i++) {
                who.carpoolCredits.add(J.o("id", s.newId("credit"), "source", J.o("description", "Referral", "id", referrer.id),
                    "createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS),
                    "expiresAt", Instant.now().plus(365, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS), "amount", CREDIT_CENTS));
                addTransaction(s, who, "referralCredit", "Referral credit", CREDIT_CENTS);
            }
        }
        return J.o("promoCode", code.trim(), "type", "referral");
    }

    // ---------------------------------------------------------------- invites

    private static Object sendInvite(Req q) {
        Store s = q.store;
        Account a = q.me();
        JsonObject invite = q.json();
        String email = J.str(invite, "email");
        String phone = J.str(invite, "phone");
        // At least one of e-mail or phone must be non-blank.
        if ((email == null || email.isBlank()) && (phone == null || phone.isBlank())) {
            throw ApiError.badRequest("An invite needs an e-mail address or a phone number.");
        }
        for (JsonElement e : a.invites) {
            JsonObject old = e.getAsJsonObject();
            // A repeat invite matches on e-mail ignoring case, or on phone digits, so "(415)
            // 555-0123" and "4155550123" count as the same.
            boolean sameEmail = email != null && email.equalsIgnoreCase(J.str(old, "email"));
            boolean samePhone = phone != null && J.str(old, "phone") != null
                && Store.phoneKey(phone).equals(Store.phoneKey(J.str(old, "phone")));
            if (sameEmail || samePhone) throw new ApiError(422, "DUPLICATE_INVITE", "Already invited", "You already invited this person.");
        }
        // The e-mail is used to find an existing account when given, otherwise the phone. No match
        // still lets the invite go out.
        Account invitee = email != null && !email.isBlank() ? s.accountByEmail(email) : s.accountByPhone(phone);
        if (invitee != null && Relationships.topFavorites(s, a.id, invitee.id)) {
            throw new ApiError(409, "USER_IS_TOP_FAVORITE", "Already a top favorite", invitee.firstName + " is already your top favorite.");
        }
        invite.addProperty("id", s.newId("invite"));
        invite.add("createdAt", J.el(Instant.now().truncatedTo(ChronoUnit.SECONDS)));
        // A new invite was sent when created; resendInvite later moves only sentAt.
        invite.add("sentAt", invite.get("createdAt"));
        a.invites.add(invite);
        return invite.deepCopy();
    }

    /** Sends the invite again: its sentAt is the time it last went out. */
    private static Object resendInvite(Req q) {
        Account a = q.me();
        for (JsonElement e : a.invites) {
            if (!q.p("inviteId").equals(J.str(e.getAsJsonObject(), "id"))) continue;
            e.getAsJsonObject().add("sentAt", J.el(Instant.now().truncatedTo(ChronoUnit.SECONDS)));
            return J.o();
        }
        throw ApiError.notFound("The invite");
    }

    // ---------------------------------------------------------------- holds

    /**
     * An account that has not approved the current policies is held from scheduling until it does;
     * one whose card on file the card processor declined (StubServer.declineCreditCard), until a new card replaces it.
     */
    static JsonArray holds(Store s, Account a) {
        JsonArray out = new JsonArray();
        // A card hold is listed only while the declined card is still on file. Replacing the card
        // removes it.
        for (JsonElement card : a.creditCards) {
            if (!J.str(card.getAsJsonObject(), "id").equals(a.declinedCardId)) continue;
            out.add(J.o("id", "hold-card-" + a.declinedCardId, "reason", "delinquentCreditCard", "createdAt", a.createdAt,
                "publicDescription", "Your card was declined. Update your payment method to keep carpooling.",
                "restrictions", J.a("cannotScheduleAsDriver", "cannotScheduleAsPassenger"), "resolvesAutomatically", false,
                "actions", J.a(J.o("id", "action-card-" + a.declinedCardId, "type", "updateCreditCard", "completedAt", null,
                    "carpoolerPolicy", null))));
        }
        JsonArray actions = new JsonArray();
        // Every policy not yet approved becomes an action, and all of them together form one hold.
        // When none is missing, there is no policy hold.
        for (JsonObject p : s.policies) {
            if (!a.approvedPolicyIds.contains(p.get("id").getAsString())) {
                actions.add(J.o("id", "action-" + p.get("id").getAsString(), "type", "approveCarpoolerPolicy",
                    "completedAt", null, "carpoolerPolicy", p.deepCopy()));
            }
        }
        if (actions.isEmpty()) return out;
        out.add(J.o("id", "hold-policies-" + a.id, "reason", "carpoolerPolicyNotApproved", "createdAt", a.createdAt,
            "publicDescription", "Please review and accept the updated policies.",
            "restrictions", J.a("cannotScheduleAsDriver", "cannotScheduleAsPassenger"),
            "resolvesAutomatically", false, "actions", actions));
        return out;
    }

    /** The holds that stood before a change and no longer do are lifted: each stays readable by its id, its actions completed now. */
    static void liftHolds(Store s, Account a, JsonArray before) {
        JsonArray now = holds(s, a);
        for (JsonElement e : before) {
            JsonObject h = e.getAsJsonObject();
            boolean stands = false;
            // Holds match by id only; the content of a hold is not compared.
            for (JsonElement n : now) stands |= J.str(h, "id").equals(J.str(n.getAsJsonObject(), "id"));
            if (stands) continue;
            for (JsonElement action : J.arr(h, "actions")) {
                action.getAsJsonObject().add("completedAt", J.el(Instant.now().truncatedTo(ChronoUnit.SECONDS)));
            }
            a.liftedHolds.put(J.str(h, "id"), h);
        }
    }

    /** A hold by its id: a standing one, else a lifted one. */
    private static Object hold(Req q) {
        // Standing holds are rebuilt on each call, so they are searched first; liftedHolds is only
        // consulted when none matches.
        for (JsonElement h : holds(q.store, q.me())) {
            if (q.p("holdId").equals(J.str(h.getAsJsonObject(), "id"))) return h;
        }
        JsonObject lifted = q.me().liftedHolds.get(q.p("holdId"));
        if (lifted != null) return lifted.deepCopy();
        throw ApiError.notFound("The hold");
    }

    // ---------------------------------------------------------------- vaccination and COVID tests

    static final List<String> VACCINATION_STATUSES =
        List.of("fullyVaccinated", "notVaccinated", "preferNotToSay", "exemptMedical", "exemptReligious");
    /** How many days a COVID test counts for. */
    static final int TEST_EXPIRATION_DAYS = 3;

    /**
     * A company that plans office days asks each employee for a COVID-19 vaccination status (and
     * proof from the fully vaccinated) before office days; it requires no vaccination, and tests
     * only where the company asks them of the not fully vaccinated. Other accounts have no policy (404).
     */
    private static Object vaccinationPolicies(Req q) {
        Store.Company c = q.store.companyOf(q.me());
        // Accounts without a company, or whose company does not plan office days, get 404.
        if (c == null || !c.workplacePlanning) throw ApiError.notFound("A vaccination policy");
        return J.o("covid19", J.o("requireCollection", true, "requireVaccination", false, "collectVaccinationProof", true,
            "requireTestForUnvaccinated", c.requireTestForUnvaccinated, "testExpirationPeriodDays", TEST_EXPIRATION_DAYS));
    }

    /** A changed status is a new record (its proof is dropped); the same status again keeps record and proof. */
    private static Object postVaccinationStatus(Req q) {
        Account a = q.me();
        String status = J.str(J.obj(q.json(), "covid19"), "status");
        if (!VACCINATION_STATUSES.contains(status)) {
            throw ApiError.badRequest("covid19.status is one of " + String.join(", ", VACCINATION_STATUSES) + ".");
        }
        // Reposting the same status returns the existing record with its proof. A different status
        // gets a new id and null proof, so the old status id no longer works for proofs.
        if (a.vaccinationStatus == null || !status.equals(J.str(a.vaccinationStatus, "status"))) {
            a.vaccinationStatus = J.o("id", q.store.newId("vaccination"), "status", status, "proof", null);
        }
        return J.o("covid19", a.vaccinationStatus.deepCopy());
    }

    /** Proof (a photo or PDF in the "file" part) of the caller's current status; it waits for review. */
    private static Object postVaccinationProof(Req q) {
        Account a = q.me();
        // The status id in the path must be the account's current one.
        if (a.vaccinationStatus == null || !q.p("statusId").equals(J.str(a.vaccinationStatus, "id"))) {
            throw ApiError.notFound("The vaccination status");
        }
        if (!"fullyVaccinated".equals(J.str(a.vaccinationStatus, "status"))) {
            throw ApiError.badRequest("Proof is only asked of the fully vaccinated.");
        }
        byte[] file = upload(q);
        String id = q.store.newId("proof");
        q.store.documents.put(id, file);
        a.vaccinationStatus.add("proof", J.o("id", id, "reviewStatus", "pending"));
        return J.obj(a.vaccinationStatus, "proof").deepCopy();
    }

    /** A COVID-19 test result: its date (not in the future) and the file; the latest-dated test is the one on record. */
    private static Object postDiseaseTestResult(Req q) {
        Account a = q.me();
        Map<String, Http.Part> parts = q.multipart();
        Http.Part classification = parts.get("diseaseClassification");
        if (classification == null || !classification.text().equals("covid19")) {
            throw ApiError.badRequest("diseaseClassification must be covid19.");
        }
        LocalDate testDate;
        try {
            // A missing testDate part is parsed as an empty string, which fails and gives the same
            // 400 as a bad date.
            testDate = LocalDate.parse(parts.containsKey("testDate") ? parts.get("testDate").text() : "");
        } catch (RuntimeException e) {
            throw ApiError.badRequest("testDate is a date like 2024-05-01.");
        }
        // "Future" is judged against today in the account's own zone.
        if (testDate.isAfter(LocalDate.now(a.zone()))) throw ApiError.badRequest("The test date cannot be in the future.");
        byte[] file = upload(q);
        String id = q.store.newId("test");
        q.store.documents.put(id, file);
        JsonObject test = J.o("id", id, "diseaseClassification", "covid19", "testDate", testDate.toString());
        // The new test becomes the one on record unless it is older than the current test. An
        // equal date replaces the current one.
        if (a.covidTest == null || !testDate.isBefore(LocalDate.parse(J.str(a.covidTest, "testDate")))) a.covidTest = test;
        return test.deepCopy();
    }

    /** The non-empty "file" part of an upload. */
    private static byte[] upload(Req q) {
        // Used by proofs and test results alike; a missing or empty part gives 400.
        Http.Part file = q.multipart().get("file");
        if (file == null || file.data.length == 0) throw ApiError.badRequest("A file is required.");
        return file.data;
    }

    // ---------------------------------------------------------------- push installations

    private static Object createPushInstallation(Req q) {
        q.me();
        JsonObject inst = q.json();
        // The account is set by the link call, not here.
        inst.addProperty("id", q.store.newId("installation"));
        q.store.pushInstallations.put(inst.get("id").getAsString(), inst);
        return publicInstallation(inst);
    }

    /**
     * Any signed-in caller can reach any installation by id; no owner is checked.
     */
    private static JsonObject installation(Req q) {
        q.me();
        JsonObject inst = q.store.pushInstallations.get(q.p("installationId"));
        if (inst == null) throw ApiError.notFound("The push installation");
        return inst;
    }

    private static Object patchPushInstallation(Req q) {
        JsonObject inst = installation(q);
        JsonObject patch = q.json();
        // The id is dropped from the patch, so merging cannot change the installation's id.
        patch.remove("id");
        J.merge(inst, patch);
        return publicInstallation(inst);
    }

    private static Object linkPush(Req q, boolean link) {
        Account a = q.me();
        JsonObject inst = installation(q);
        // Unlinking stores a JSON null rather than removing the field.
        inst.add("accountId", link ? J.el(a.id) : J.el(null));
        return J.o();
    }

    /**
     * The linked account id is kept internally but removed from every installation response.
     */
    private static JsonObject publicInstallation(JsonObject inst) {
        JsonObject o = inst.deepCopy();
        o.remove("accountId");
        return o;
    }
}
