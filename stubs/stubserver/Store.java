// Part of the stand-in for the app's server (see StubServer): the in-memory state, the small fixed
// data a real server would hold (places, companies, buildings, policies) and shared rules.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
    static final ZoneId DEFAULT_ZONE = ZoneId.of("America/Los_Angeles");
    /** Places farther than this from every known place are outside the service area. */
    static final double SERVICE_RADIUS_KM = 80;

    /** How far the server's clock runs ahead of the machine's, as after that much time has passed (StubServer.setClockAhead). */
    static volatile Duration clockAhead = Duration.ZERO;

    /** The server's time now: what deadlines, trip ends and feedback are judged by. */
    static Instant now() {
        return Instant.now().plus(clockAhead);
    }

    final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    // ---- accounts and sessions
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** One-time grants of the browser pages: integration consent and company sign-in states. */
    final Map<String, String> grants = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    /** Uploaded COVID test results and vaccination proofs, by their id. */
    final Map<String, byte[]> documents = new HashMap<>();
    final Map<String, Txn> txns = new HashMap<>();
    final Map<String, Factor> factors = new HashMap<>();
    final Map<String, String> mfaCodes = new HashMap<>();
    final Map<String, JsonObject> pushInstallations = new LinkedHashMap<>();
    final Map<String, String> policyApprovals = new HashMap<>();
    final Set<String> passwordResetsSent = new HashSet<>();

    // ---- trips
    final Map<String, TripReq> requests = new LinkedHashMap<>();
    final Map<String, MatchRec> matches = new LinkedHashMap<>();
    final Map<String, SeatReq> seatRequests = new LinkedHashMap<>();
    final Map<String, ShiftPair> shiftPairs = new LinkedHashMap<>();
    final List<JsonObject> routeBlocks = new ArrayList<>();
    final Map<String, JsonObject> suggestions = new LinkedHashMap<>();
    final List<JsonObject> redemptions = new ArrayList<>();
    final Map<String, List<JsonObject>> tracking = new HashMap<>();

    // ---- relationships
    final Map<String, JsonObject> favorites = new LinkedHashMap<>();
    final Map<String, JsonObject> topFavoriteOffers = new LinkedHashMap<>();
    final Map<String, JsonObject> topFavorites = new LinkedHashMap<>();

    // ---- workplace
    final Map<String, JsonObject> buildings = new LinkedHashMap<>();
    final Map<String, JsonObject> indications = new LinkedHashMap<>();
    final Map<String, JsonObject> guidelines = new LinkedHashMap<>();
    final Map<String, JsonObject> manualCoworkers = new LinkedHashMap<>();
    /** The events of each account's connected calendar, by account id (StubServer.addCalendarEvent). */
    final Map<String, List<JsonObject>> calendarEvents = new HashMap<>();
    final Map<String, String> managers = new HashMap<>();
    /** Check-in requirements certified, by "accountId|localCalendarDate". */
    final Map<String, JsonObject> healthAndSafety = new HashMap<>();

    // ---- system
    /** Set when run alone (main): "texted" codes are printed on the console, the stand-in's SMS gateway. */
    boolean printTexts;
    boolean newVersionAvailable;
    boolean forceUpdate;
    String newVersionMessage = "";

    // ---- fixed data
    final List<JsonObject> places = new ArrayList<>();
    final List<Company> companies = new ArrayList<>();
    final List<JsonObject> policies = new ArrayList<>();

    Store() {
        place("Oakland", "100 Main St", "CA", "94607", 37.7979, -122.2760, "America/Los_Angeles");
        place("Oakland", "120 Main St", "CA", "94607", 37.7985, -122.2752, "America/Los_Angeles");
        place("San Francisco", "1 Market St", "CA", "94105", 37.7941, -122.3947, "America/Los_Angeles");
        place("San Francisco", "25 Spear St", "CA", "94105", 37.7930, -122.3940, "America/Los_Angeles");
        place("Mountain View", "200 Castro St", "CA", "94041", 37.3931, -122.0790, "America/Los_Angeles");
        place("Palo Alto", "500 University Ave", "CA", "94301", 37.4480, -122.1590, "America/Los_Angeles");
        place("San Jose", "300 Park Ave", "CA", "95110", 37.3307, -121.8906, "America/Los_Angeles");
        place("Anchorage", "10 Pine St", "AK", "99501", 61.2181, -149.9003, "America/Anchorage");
        place("New York", "350 W 42nd St", "NY", "10036", 40.7580, -73.9855, "America/New_York");
        place("New York", "1 Centre St", "NY", "10007", 40.7127, -74.0041, "America/New_York");

        Company example = new Company("company-example", "Example Corp", "example.com", "enterprise", true, true, true);
        Company sample = new Company("company-sample", "Sample Inc", "sample.org", "basic", true, false, false);
        companies.add(example);
        companies.add(sample);
        Company clinic = new Company("company-clinic", "Northside Clinic", "clinic.org", "enterprise", true, true, false);
        clinic.requireTestForUnvaccinated = true;
        companies.add(clinic);
        companies.add(new Company("company-studio", "Harbor Studio", "studio.net", "basic", true, true, false));
        building(example, "building-hq", "Headquarters", 2, 40);
        building(example, "building-south", "South Campus", 1, 20);
        building(clinic, "building-clinic", "Clinic Tower", 1, 20);

        Instant effective = Instant.parse("2024-01-01T00:00:00Z");
        policies.add(J.o("id", "policy-terms-3", "type", "termsOfService", "title", "Terms of Service",
            "version", "3", "url", "https://example.com/legal/terms", "effectiveAt", effective));
        policies.add(J.o("id", "policy-privacy-3", "type", "privacyPolicy", "title", "Privacy Policy",
            "version", "3", "url", "https://example.com/legal/privacy", "effectiveAt", effective));
    }

    private void place(String city, String street, String state, String zip, double lat, double lng, String zone) {
        String description = street + ", " + city + ", " + state + " " + zip;
        places.add(J.o("placeId", "place-" + (places.size() + 1), "streetAddress", street, "city", city,
            "state", state, "country", "US", "postalCode", zip, "latitude", lat, "longitude", lng,
            "timeZone", zone, "description", description));
    }

    private void building(Company company, String id, String name, int floorCount, int seatsPerFloor) {
        JsonArray floors = new JsonArray();
        for (int f = 1; f <= floorCount; f++) {
            JsonArray pods = new JsonArray();
            for (String pod : new String[] {"A", "B"}) {
                JsonArray seats = new JsonArray();
                for (int s = 1; s <= seatsPerFloor / 4; s++) seats.add(f + pod + s);
                pods.add(J.o("id", id + "-f" + f + "-" + pod.toLowerCase(Locale.ROOT), "seatLabels", seats,
                    "eligibilityType", pod.equals("A") ? "open" : "department", "totalCheckIns", 0,
                    "neighborhood", "Pod " + pod));
            }
            floors.add(J.o("id", id + "-f" + f, "floorNumber", f, "floorPlan", null, "eligiblePods", pods));
        }
        buildings.put(id, J.o("id", id, "name", name, "maxCheckInCapacity", floorCount * seatsPerFloor,
            "totalCheckIns", 0, "floors", floors, "flexInfo", J.o("maxFlexCheckInCapacity", 10, "totalFlexCheckIns", 0),
            "companyId", company.id));
    }

    String newId(String prefix) {
        return prefix + "-" + (++seq);
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A random 6-digit code, the length the app's verification screen accepts. */
    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    Account accountForToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    Account accountByEmail(String email) {
        if (email == null) return null;
        for (Account a : accounts.values()) {
            for (JsonElement e : a.emails) {
                if (email.equalsIgnoreCase(J.str(e.getAsJsonObject(), "emailAddress"))) return a;
            }
        }
        return null;
    }

    Account accountByPhone(String phone) {
        String key = phoneKey(phone);
        for (Account a : accounts.values()) {
            String active = a.activePhone();
            if (active != null && phoneKey(active).equals(key)) return a;
        }
        return null;
    }

    /** Phones compare by their last ten digits, so "+1 (415) 555-0100" and "4155550100" are one number. */
    static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    static String formatPhone(String phone) {
        return "+1" + phoneKey(phone);
    }

    boolean verifyEmail(String address) {
        Account a = accountByEmail(address);
        if (a == null) return false;
        for (JsonElement e : a.emails) {
            JsonObject email = e.getAsJsonObject();
            if (address.equalsIgnoreCase(J.str(email, "emailAddress"))) {
                email.addProperty("isVerified", true);
                if (a.primaryWhenVerified.remove(J.str(email, "id"))) a.makePrimary(J.str(email, "id"));
            }
        }
        return true;
    }

    /** The company an account belongs to: the one whose domain a verified, active e-mail of it has. */
    Company companyOf(Account a) {
        for (JsonElement e : a.emails) {
            JsonObject email = e.getAsJsonObject();
            boolean deactivated = email.has("deactivatedAt") && !email.get("deactivatedAt").isJsonNull();
            if (!J.bool(email, "isVerified", false) || deactivated) continue;
            Company c = companyForDomain(domain(J.str(email, "emailAddress")));
            if (c != null) return c;
        }
        return null;
    }

    Company companyForDomain(String domain) {
        for (Company c : companies) if (c.domain.equalsIgnoreCase(domain)) return c;
        return null;
    }

    static String domain(String email) {
        int at = email == null ? -1 : email.lastIndexOf('@');
        return at < 0 ? "" : email.substring(at + 1).toLowerCase(Locale.ROOT);
    }

    // ---- geography

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static double km(JsonObject addressA, JsonObject addressB) {
        JsonObject a = J.obj(addressA, "coordinates");
        JsonObject b = J.obj(addressB, "coordinates");
        return km(J.num(a, "latitude", 0), J.num(a, "longitude", 0), J.num(b, "latitude", 0), J.num(b, "longitude", 0));
    }

    /** Driving minutes between two addresses at an average 40 km/h, at least one minute. */
    static int travelMinutes(JsonObject from, JsonObject to) {
        return Math.max(1, (int) Math.round(km(from, to) / 40.0 * 60));
    }

    JsonObject nearestPlace(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject p : places) {
            double d = km(lat, lng, J.num(p, "latitude", 0), J.num(p, "longitude", 0));
            if (d < bestKm) {
                bestKm = d;
                best = p;
            }
        }
        return best;
    }

    boolean inServiceArea(double lat, double lng) {
        JsonObject p = nearestPlace(lat, lng);
        return p != null && km(lat, lng, J.num(p, "latitude", 0), J.num(p, "longitude", 0)) <= SERVICE_RADIUS_KM
            && "America/Los_Angeles".equals(J.str(p, "timeZone"));
    }

    /** The time zone of the known place nearest to the coordinates. */
    String zoneAt(JsonObject coordinates) {
        JsonObject p = nearestPlace(J.num(coordinates, "latitude", 0), J.num(coordinates, "longitude", 0));
        return p == null ? DEFAULT_ZONE.getId() : J.str(p, "timeZone");
    }

    // ---- records

    static final class Company {
        final String id;
        final String name;
        final String domain;
        final String tier;
        final boolean commuting;
        final boolean workplacePlanning;
        final boolean shiftWorking;
        /** Whether its COVID-19 policy asks the not fully vaccinated for a recent negative test before an office day. */
        boolean requireTestForUnvaccinated;

        Company(String id, String name, String domain, String tier, boolean commuting, boolean workplacePlanning,
                boolean shiftWorking) {
            this.id = id;
            this.name = name;
            this.domain = domain;
            this.tier = tier;
            this.commuting = commuting;
            this.workplacePlanning = workplacePlanning;
            this.shiftWorking = shiftWorking;
        }

        JsonObject json() {
            return J.o("id", id, "name", name, "image", null);
        }
    }

    static final class Account {
        String id;
        Instant createdAt;
        String email;
        String password;
        String firstName;
        String lastName;
        Boolean isManager;
        String promoCode;
        int balanceCents;
        final JsonArray emails = new JsonArray();
        final JsonArray phones = new JsonArray();
        final JsonArray addresses = new JsonArray();
        final JsonArray vehicles = new JsonArray();
        final JsonArray creditCards = new JsonArray();
        /** The card the card processor declined (StubServer.declineCreditCard): a hold while it is the card on file. */
        String declinedCardId;
        /** Holds lifted since they stood, by id, their actions completed (Accounts.liftHolds). */
        final Map<String, JsonObject> liftedHolds = new LinkedHashMap<>();
        final JsonArray bankAccounts = new JsonArray();
        final JsonArray invites = new JsonArray();
        final JsonArray carpoolCredits = new JsonArray();
        final JsonArray transactions = new JsonArray();
        final JsonArray appliedPromoCodes = new JsonArray();
        final Set<String> approvedPolicyIds = new HashSet<>();
        final Set<String> blockedAccountIds = new HashSet<>();
        final Set<String> primaryWhenVerified = new HashSet<>();
        final Map<String, Boolean> integrations = new HashMap<>();
        /** The scopes granted with each provider's connection, as the connect call asked for them. */
        final Map<String, Set<String>> integrationScopes = new HashMap<>();
        JsonObject profilePhoto;
        JsonObject drivingStatus = J.o("allowed", false, "checkStatus", "notsubmitted",
            "explanation", "Add your driver's license to drive.");
        JsonObject driverInfo;
        JsonObject settings;
        JsonObject hybridWorkPlan;
        /** The COVID-19 vaccination status ({id, status, proof}) and the latest COVID test ({id, diseaseClassification, testDate}). */
        JsonObject vaccinationStatus;
        JsonObject covidTest;

        String activePhone() {
            for (JsonElement e : phones) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("activatedAt") && !p.get("activatedAt").isJsonNull()) return J.str(p, "phoneNumber");
            }
            return null;
        }

        JsonObject address(String id) {
            for (JsonElement e : addresses) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
            return null;
        }

        JsonObject addressOfType(String type) {
            for (JsonElement e : addresses) {
                if (type.equals(J.str(e.getAsJsonObject(), "type"))) return e.getAsJsonObject();
            }
            return null;
        }

        /** The account's zone: its home address's, else the server default. */
        ZoneId zone() {
            JsonObject home = addressOfType("home");
            String z = home == null ? null : J.str(home, "timeZone");
            return z == null ? DEFAULT_ZONE : ZoneId.of(z);
        }

        void makePrimary(String emailId) {
            for (JsonElement e : emails) {
                JsonObject email = e.getAsJsonObject();
                boolean primary = email.get("id").getAsString().equals(emailId);
                email.addProperty("isPrimary", primary);
                if (primary) this.email = J.str(email, "emailAddress");
            }
        }

        boolean primaryEmailVerified() {
            for (JsonElement e : emails) {
                JsonObject email = e.getAsJsonObject();
                if (J.bool(email, "isPrimary", false)) return J.bool(email, "isVerified", false);
            }
            return false;
        }
    }

    /** A sign-in in progress (POST accounts/sessionTransactions) and its MFA state. */
    static final class Txn {
        String id;
        String stateToken;
        String accountId;
        String status;
        String factorId;
        Instant expiresAt;
    }

    /** An SMS authentication factor: a phone number that receives codes. */
    static final class Factor {
        String id;
        String accountId;
        String phoneId;
        String phoneNumber;
        boolean activated;
        boolean replaceOnActivation;
        boolean enrollAsAuthFactor = true;
    }

    static final class TripReq {
        String id;
        String accountId;
        String date;
        String window;
        String mode;
        String preferredMode;
        String status;
        JsonObject from;
        JsonObject to;
        List<String> slotIds = new ArrayList<>();
        Instant preferredPickupTime;
        Instant createdAt;
        final List<String> matchIds = new ArrayList<>();
        String replacedBy;
    }

    /** A carpool: the driver's and the passengers' assignments, their stops and cancellations. */
    static final class MatchRec {
        String id;
        String date;
        String window;
        Instant anchorTime;
        String driverAccountId;
        final Map<String, String> assignmentIds = new LinkedHashMap<>();
        final Map<String, JsonObject[]> routes = new LinkedHashMap<>();
        final List<JsonObject> stops = new ArrayList<>();
        final List<JsonObject> cancellations = new ArrayList<>();
        final Map<String, JsonObject> feedback = new HashMap<>();
        final Set<String> feedbackDismissed = new HashSet<>();
        final Set<String> removedAccountIds = new HashSet<>();
    }

    static final class SeatReq {
        String id;
        String accountId;
        String mode;
        String date;
        String window;
        JsonObject from;
        JsonObject to;
        List<String> slotIds = new ArrayList<>();
        Instant createdAt;
        Instant claimedAt;
        String matchId;
        String status = "pending";
    }

    static final class ShiftPair {
        String id;
        String accountId;
        String date;
        JsonObject going;
        JsonObject returning;
    }
}
