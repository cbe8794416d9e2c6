// Part of the stand-in for the app's server (see StubServer): TripsApi and TrackApi endpoints. Trip
// cards, time slots, requests, matching, cancellations, feedback, route blocks, backup options,
// second seating and shift working are all computed from the stored requests by the rules below.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Http.ApiError;
import stubserver.Http.Req;
import stubserver.Store.Account;
import stubserver.Store.MatchRec;
import stubserver.Store.SeatReq;
import stubserver.Store.ShiftPair;
import stubserver.Store.TripReq;

final class Trips {
    /** Requests match when both their origins and both their destinations lie within this distance. */
    static final double MATCH_RADIUS_KM = 5;
    /** Slots every 15 minutes: mornings 07:00-09:30, evenings 16:00-18:30, local time. */
    static final int SLOT_MINUTES = 15;
    static final int SLOTS_PER_WINDOW = 11;
    static final int CARD_DAYS = 7;

    private Trips() {}

    static void register(Http.Router r) {
        r.add("GET", "views/flatCards", Trips::flatCards);
        r.add("GET", "trips/timeSlotGroups", Trips::timeSlotGroups);
        r.add("GET", "trips/pricingQuote", q -> pricingQuote(q, q.q("fromAddress"), q.q("toAddress")));
        r.add("POST", "trips/requests", Trips::createRequest);
        r.add("DELETE", "trips/requests/{requestId}", Trips::cancelRequest);
        r.add("POST", "trips/requests/suggestions/generate", Trips::generateSuggestions);
        r.add("PATCH", "trips/requests/suggestions/{suggestionId}", Trips::useSuggestion);
        r.add("GET", "trips/matches/{matchId}", q -> matchJson(q.store, match(q, q.p("matchId")), q.me().id));
        r.add("GET", "trips/matches/{matchId}/cancellations/explanationTypes", Trips::explanationTypes);
        r.add("GET", "trips/matches/{matchId}/cancellations/quote", Trips::cancellationQuote);
        r.add("POST", "trips/matches/{matchId}/cancellations", Trips::cancelMatch);
        r.add("GET", "trips/matches/{matchId}/feedback/facts", Trips::feedbackFacts);
        r.add("POST", "trips/matches/{matchId}/feedback", Trips::postFeedback);
        r.add("POST", "trips/matches/{matchId}/feedback/dismiss", Trips::dismissFeedback);
        r.add("GET", "trips/matches/routeBlocks", Trips::routeBlocks);
        r.add("POST", "trips/matches/routeBlocks", Trips::submitRouteBlock);
        r.add("POST", "trips/matches/blocks", Trips::blockAccount);
        r.add("GET", "views/tripBackupOptions", Trips::backupOptions);
        r.add("POST", "trips/backupOptionRedemptions", Trips::redeemBackupOption);
        r.add("GET", "trips/secondSeating/availability", Trips::secondSeatingAvailability);
        r.add("GET", "trips/secondSeating/pricingQuote", q -> pricingQuote(q, q.q("fromAddress"), q.q("toAddress")));
        r.add("POST", "trips/secondSeating/requests", Trips::replaceSeatRequest);
        r.add("DELETE", "trips/secondSeating/requests/{requestId}", Trips::deleteSeatRequest);
        r.add("GET", "trips/secondSeating/prospectiveTrips", Trips::prospectiveTrips);
        r.add("POST", "trips/secondSeating/prospectiveTrips/claim", Trips::claimProspectiveTrip);
        r.add("GET", "views/shiftWorkingCards", Trips::shiftWorkingCards);
        r.add("GET", "trips/shiftWorking/timeOpenings", Trips::timeOpenings);
        r.add("GET", "trips/shiftWorking/pricingQuote", q -> pricingQuote(q, q.q("fromAddress"), q.q("toAddress")));
        r.add("POST", "trips/shiftWorking/requestPairs", Trips::postShiftPair);
        r.add("DELETE", "trips/shiftWorking/requestPairs/{pairId}", Trips::deleteShiftPair);
        r.add("POST", "track/me", Trips::postLocation);
        r.add("GET", "track/{accountId}", Trips::getLocation);
    }

    // ================================================================ slots and groups

    static LocalTime firstSlot(String window) {
        return window.equals("morning") ? LocalTime.of(7, 0) : LocalTime.of(16, 0);
    }

    static String slotId(LocalDate date, LocalTime time) {
        return String.format("ts_%s_%02d%02d", date, time.getHour(), time.getMinute());
    }

    static String groupId(LocalDate date, String window) {
        return "tsg_" + date + "_" + window;
    }

    static LocalDate slotDate(String slotId) {
        return LocalDate.parse(slotId.substring(3, 13));
    }

    static LocalTime slotTime(String slotId) {
        return LocalTime.of(Integer.parseInt(slotId.substring(14, 16)), Integer.parseInt(slotId.substring(16, 18)));
    }

    static String slotWindow(String slotId) {
        return slotTime(slotId).getHour() < 12 ? "morning" : "evening";
    }

    static Instant slotInstant(String slotId, ZoneId zone) {
        return ZonedDateTime.of(slotDate(slotId), slotTime(slotId), zone).toInstant();
    }

    static boolean isSlotId(String id) {
        if (id == null || !id.matches("ts_\\d{4}-\\d{2}-\\d{2}_\\d{4}")) return false;
        LocalTime t = slotTime(id);
        LocalTime first = firstSlot(t.getHour() < 12 ? "morning" : "evening");
        long offset = ChronoUnit.MINUTES.between(first, t);
        return offset >= 0 && offset % SLOT_MINUTES == 0 && offset / SLOT_MINUTES < SLOTS_PER_WINDOW;
    }

    static List<String> slotIds(LocalDate date, String window) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < SLOTS_PER_WINDOW; i++) ids.add(slotId(date, firstSlot(window).plusMinutes((long) i * SLOT_MINUTES)));
        return ids;
    }

    /** Requests close at 21:00 the evening before a morning trip and at 15:00 on the day of an evening trip. */
    static Instant deadline(LocalDate date, String window, ZoneId zone) {
        return window.equals("morning")
            ? ZonedDateTime.of(date.minusDays(1), LocalTime.of(21, 0), zone).toInstant()
            : ZonedDateTime.of(date, LocalTime.of(15, 0), zone).toInstant();
    }

    /** A slot's popularity is how many open or matched requests include it. */
    static JsonObject slotJson(Store s, String slotId, ZoneId zone) {
        int popularity = 0;
        for (TripReq r : s.requests.values()) {
            if ((r.status.equals("pending") || r.status.equals("matched")) && r.slotIds.contains(slotId)) popularity++;
        }
        return J.o("id", slotId, "anchorTime", slotInstant(slotId, zone), "timeZone", zone.getId(),
            "popularity", popularity, "requestDeadline", deadline(slotDate(slotId), slotWindow(slotId), zone));
    }

    static JsonObject groupJson(Store s, LocalDate date, String window, ZoneId zone) {
        JsonArray slots = new JsonArray();
        for (String id : slotIds(date, window)) slots.add(slotJson(s, id, zone));
        return J.o("id", groupId(date, window), "timeSlots", slots);
    }

    static LocalDate groupDate(String groupId) {
        if (groupId == null || !groupId.matches("tsg_\\d{4}-\\d{2}-\\d{2}_(morning|evening)")) {
            throw ApiError.badRequest("Unknown time slot group " + groupId + ".");
        }
        return LocalDate.parse(groupId.substring(4, 14));
    }

    static String groupWindow(String groupId) {
        return groupId.substring(15);
    }

    /** Slot ids named by a request body: each slot's id, or else the slot at its anchor time. */
    static List<String> postedSlots(JsonArray slots, ZoneId zone) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : slots) {
            JsonObject slot = e.getAsJsonObject();
            String id = J.str(slot, "id");
            if (!isSlotId(id) && slot.has("anchorTime")) {
                ZonedDateTime at = J.instant(slot.get("anchorTime")).atZone(zone);
                id = slotId(at.toLocalDate(), at.toLocalTime().withSecond(0).withNano(0));
            }
            if (!isSlotId(id)) throw ApiError.badRequest("Unknown time slot " + J.str(slot, "id") + ".");
            if (!ids.contains(id)) ids.add(id);
        }
        if (ids.isEmpty()) throw ApiError.badRequest("Choose at least one time.");
        ids.sort(Comparator.naturalOrder());
        String first = ids.get(0);
        for (String id : ids) {
            if (!slotDate(id).equals(slotDate(first)) || !slotWindow(id).equals(slotWindow(first))) {
                throw ApiError.badRequest("All times must be in one morning or one evening.");
            }
        }
        return ids;
    }

    // ================================================================ cards

    /**
     * Pending requests still unmatched at their deadline did not match; a rider's goes on to second
     * seating: a seat request on the same trip and times, which drivers see among their prospects.
     */
    static void settle(Store s) {
        for (TripReq r : s.requests.values()) {
            Account a = s.accounts.get(r.accountId);
            if (r.status.equals("pending") && Store.now().isAfter(deadline(LocalDate.parse(r.date), r.window, a.zone()))) {
                r.status = "didNotMatch";
                if (r.mode.equals("driver") || !seatRequests(s, a.id, r.date, r.window).isEmpty()) continue;
                newSeatRequest(s, a.id, "passenger", r.date, r.window, r.from, r.to, new ArrayList<>(r.slotIds));
            }
        }
        for (ShiftPair p : s.shiftPairs.values()) {
            for (JsonObject req : new JsonObject[] {p.going, p.returning}) {
                if (req == null || !"pending".equals(J.str(req, "status"))) continue;
                Instant deadline = J.instant(J.obj(req, "shiftWorkingTimeOpening").get("requestDeadline"));
                if (Store.now().isAfter(deadline)) req.addProperty("status", "didNotMatch");
            }
        }
    }

    static TripReq latestRequest(Store s, String accountId, String date, String window) {
        TripReq latest = null;
        for (TripReq r : s.requests.values()) {
            if (r.accountId.equals(accountId) && r.date.equals(date) && r.window.equals(window) && r.replacedBy == null) {
                if (latest == null || !r.createdAt.isBefore(latest.createdAt)) latest = r;
            }
        }
        return latest;
    }

    static boolean interested(Account a, LocalDate date, String window) {
        JsonObject days = J.obj(J.obj(J.obj(a.settings, "communication"), "scheduling"), "interestedInTripsOn");
        JsonObject day = J.obj(days, date.getDayOfWeek().name().toLowerCase());
        return J.bool(day, window, false);
    }

    /**
     * One card per day and window for the coming week: mornings go home to work, evenings work to
     * home. A window shows when the account's settings ask for it and it is not over, or when the
     * account has a request in it.
     */
    private static Object flatCards(Req q) {
        Store s = q.store;
        Account a = q.me();
        settle(s);
        JsonObject home = a.addressOfType("home");
        JsonObject work = a.addressOfType("work");
        JsonArray cards = new JsonArray();
        if (home == null || work == null) return cards;
        ZoneId zone = a.zone();
        LocalDate today = LocalDate.ofInstant(Store.now(), zone);
        for (int d = 0; d < CARD_DAYS; d++) {
            LocalDate date = today.plusDays(d);
            if (q.q("localCalendarDate") != null && !q.q("localCalendarDate").equals(date.toString())) continue;
            for (String window : new String[] {"morning", "evening"}) {
                if (q.q("timeWindow") != null && !q.q("timeWindow").equals(window)) continue;
                TripReq req = latestRequest(s, a.id, date.toString(), window);
                List<SeatReq> seats = seatRequests(s, a.id, date.toString(), window);
                List<String> lastSlot = slotIds(date, window);
                boolean over = Store.now().isAfter(slotInstant(lastSlot.get(lastSlot.size() - 1), zone));
                boolean asked = q.q("localCalendarDate") != null || interested(a, date, window) && !over;
                if (req == null && seats.isEmpty() && !asked) continue;
                boolean morning = window.equals("morning");
                JsonArray matchList = new JsonArray();
                List<String> matchIds = new ArrayList<>();
                if (req != null) matchIds.addAll(req.matchIds);
                for (SeatReq seat : seats) if (seat.matchId != null && !matchIds.contains(seat.matchId)) matchIds.add(seat.matchId);
                for (String id : matchIds) matchList.add(matchJson(s, s.matches.get(id), a.id));
                JsonArray seatList = new JsonArray();
                for (SeatReq seat : seats) seatList.add(seatJson(s, seat));
                cards.add(J.o("primaryCommute", J.o("fromAddress", (morning ? home : work).deepCopy(),
                        "toAddress", (morning ? work : home).deepCopy(), "timeSlotGroup", groupJson(s, date, window, zone)),
                    "request", req == null ? null : requestJson(s, req), "matches", matchList,
                    "timeWindow", window, "localCalendarDate", date.toString(), "secondSeatingRequests", seatList));
            }
        }
        return cards;
    }

    static JsonObject requestJson(Store s, TripReq r) {
        ZoneId zone = s.accounts.get(r.accountId).zone();
        JsonArray slots = new JsonArray();
        for (String id : r.slotIds) slots.add(slotJson(s, id, zone));
        JsonArray matchRefs = new JsonArray();
        for (int i = r.matchIds.size() - 1; i >= 0; i--) matchRefs.add(J.o("id", r.matchIds.get(i)));
        return J.o("id", r.id, "mode", r.mode, "preferredMode", r.preferredMode, "status", r.status,
            "fromAddress", r.from.deepCopy(), "toAddress", r.to.deepCopy(), "timeSlots", slots,
            "timeSlotGroup", groupJson(s, LocalDate.parse(r.date), r.window, zone), "matches", matchRefs,
            "preferredPickupTime", r.preferredPickupTime);
    }

    private static Object timeSlotGroups(Req q) {
        Account a = q.me();
        JsonObject from = ownAddress(a, q.qReq("fromAddress"));
        JsonObject to = ownAddress(a, q.qReq("toAddress"));
        requireServed(q.store, from, to);
        String window = q.qReq("timeWindow");
        if (!window.equals("morning") && !window.equals("evening")) throw ApiError.badRequest("timeWindow is morning or evening.");
        return J.a(groupJson(q.store, LocalDate.parse(q.qReq("localCalendarDate")), window, a.zone()));
    }

    static JsonObject ownAddress(Account a, String id) {
        JsonObject address = id == null ? null : a.address(id);
        if (address == null) throw ApiError.badRequest("The address " + id + " is not one of yours.");
        return address;
    }

    static void requireServed(Store s, JsonObject from, JsonObject to) {
        for (JsonObject addr : new JsonObject[] {from, to}) {
            JsonObject c = J.obj(addr, "coordinates");
            if (!s.inServiceArea(J.num(c, "latitude", 0), J.num(c, "longitude", 0))) {
                throw new ApiError(400, "NOT_AVAILABLE_IN_YOUR_AREA", "Not available",
                    "Carpooling is not available in your area yet.");
            }
        }
    }

    // ================================================================ prices

    /** A passenger pays $1.00 plus 20 cents a kilometre (at least $2.00); a driver earns 80% of that per passenger. */
    static int passengerPrice(JsonObject from, JsonObject to) {
        int cents = (int) Math.round(100 + 20 * Store.km(from, to));
        return Math.max(200, (cents + 2) / 5 * 5);
    }

    private static Object pricingQuote(Req q, String fromId, String toId) {
        Account a = q.me();
        if (fromId == null || toId == null) {
            throw new ApiError(400, "PRICING_NOT_AVAILABLE", "No price", "A price needs both addresses.");
        }
        JsonObject from = ownAddress(a, fromId);
        JsonObject to = ownAddress(a, toId);
        requireServed(q.store, from, to);
        int price = passengerPrice(from, to);
        int perPassenger = price * 4 / 5;
        // A quarter of the one-passenger earning (down to 5 cents): paid for scheduling to drive even when no rider
        // matches, and again in carpool credits for the drive to an account holding carpool credits.
        int share = perPassenger / 4 / 5 * 5;
        return J.o("passenger", J.o("amount", J.o("total", price)),
            "driver", J.o("passengerCountToAmountMap", J.o("1", perPassenger, "2", 2 * perPassenger),
                "didNotMatchGuarantee", J.o("total", share),
                "carpoolCreditBonus", J.o("total", a.carpoolCredits.isEmpty() ? 0 : share)),
            "benefactingCompanies", J.a());
    }

    // ================================================================ requests

    private static Object createRequest(Req q) {
        Store s = q.store;
        Account a = q.me();
        settle(s);
        JsonObject body = q.json();
        String mode = J.str(body, "mode");
        if (!"driver".equals(mode) && !"passenger".equals(mode) && !"either".equals(mode)) {
            throw ApiError.badRequest("mode must be driver, passenger or either.");
        }
        JsonObject from = ownAddress(a, J.str(J.obj(body, "fromAddress"), "id"));
        JsonObject to = ownAddress(a, J.str(J.obj(body, "toAddress"), "id"));
        requireServed(s, from, to);
        requireNoHold(s, a, mode);
        List<String> slots = postedSlots(J.arr(body, "timeSlots"), a.zone());
        LocalDate date = slotDate(slots.get(0));
        String window = slotWindow(slots.get(0));
        if (Store.now().isAfter(deadline(date, window, a.zone()))) {
            throw new ApiError(400, "REQUEST_DEADLINE_PASSED", "Too late", "Requests for this trip are closed.");
        }
        String replace = q.q("replace");
        TripReq old = null;
        if (replace != null) {
            old = s.requests.get(replace);
            if (old == null || !old.accountId.equals(a.id)) throw ApiError.notFound("The request " + replace);
            if (!old.status.equals("pending")) throw ApiError.badRequest("Only a pending request can be changed.");
        }
        TripReq current = latestRequest(s, a.id, date.toString(), window);
        if (current != null && current != old && (current.status.equals("pending") || current.status.equals("matched"))) {
            throw new ApiError(409, "REQUEST_ALREADY_EXISTS", "Already scheduled", "You already have a trip at this time.");
        }
        TripReq r = new TripReq();
        r.id = s.newId("request");
        r.accountId = a.id;
        r.date = date.toString();
        r.window = window;
        r.mode = mode;
        r.preferredMode = J.str(body, "preferredMode") == null || J.str(body, "preferredMode").isEmpty()
            ? null : J.str(body, "preferredMode");
        r.status = "pending";
        r.from = from.deepCopy();
        r.to = to.deepCopy();
        r.slotIds = slots;
        r.preferredPickupTime = J.instant(body.get("preferredPickupTime"));
        r.createdAt = Store.now().truncatedTo(ChronoUnit.SECONDS);
        if (old != null) {
            old.status = "cancelled";
            old.replacedBy = r.id;
        }
        s.requests.put(r.id, r);
        tryMatch(s, r);
        return requestJson(s, r);
    }

    static void requireNoHold(Store s, Account a, String mode) {
        JsonArray holds = Accounts.holds(s, a);
        if (!holds.isEmpty()) {
            throw new ApiError(403, "PREVENTED_BY_ACCOUNT_HOLD", "Account on hold",
                "Resolve the hold on your account to schedule as " + mode + ".", holds);
        }
    }

    private static Object cancelRequest(Req q) {
        Account a = q.me();
        TripReq r = q.store.requests.get(q.p("requestId"));
        if (r == null || !r.accountId.equals(a.id)) throw ApiError.notFound("The request");
        MatchRec m = r.matchIds.isEmpty() ? null : q.store.matches.get(r.matchIds.get(r.matchIds.size() - 1));
        if (r.status.equals("matched") && m != null && isValidCarpool(m) && !m.removedAccountIds.contains(a.id)) {
            throw ApiError.badRequest("This trip is matched; cancel the carpool instead.");
        }
        r.status = "cancelled";
        return J.o();
    }

    // ================================================================ matching

    /**
     * Matches a new request with another account's open request on the same day and window that has a
     * complementary mode (a driver with a passenger, "either" with anyone), a shared time slot, and
     * both ends within MATCH_RADIUS_KM; no block between the two accounts. The closest such request wins.
     */
    static void tryMatch(Store s, TripReq r) {
        TripReq best = null;
        double bestKm = Double.MAX_VALUE;
        for (TripReq other : s.requests.values()) {
            if (other == r || other.accountId.equals(r.accountId) || !other.status.equals("pending")) continue;
            if (!other.date.equals(r.date) || !other.window.equals(r.window)) continue;
            if (driverOf(r, other) == null || commonSlot(r, other) == null || blocked(s, r, other)) continue;
            double km = Store.km(r.from, other.from) + Store.km(r.to, other.to);
            if (Store.km(r.from, other.from) <= MATCH_RADIUS_KM && Store.km(r.to, other.to) <= MATCH_RADIUS_KM && km < bestKm) {
                best = other;
                bestKm = km;
            }
        }
        if (best == null) return;
        TripReq driver = driverOf(r, best);
        TripReq passenger = driver == r ? best : r;
        MatchRec m = new MatchRec();
        m.id = s.newId("match");
        m.date = r.date;
        m.window = r.window;
        m.anchorTime = slotInstant(commonSlot(r, best), s.accounts.get(driver.accountId).zone());
        m.driverAccountId = driver.accountId;
        addAssignment(s, m, driver.accountId, driver.from, driver.to);
        addAssignment(s, m, passenger.accountId, passenger.from, passenger.to);
        rebuildStops(m);
        s.matches.put(m.id, m);
        for (TripReq matched : new TripReq[] {driver, passenger}) {
            matched.status = "matched";
            matched.matchIds.add(m.id);
        }
    }

    /** The driver of a pair, or null when the modes do not fit; of two "either" requests the earlier one drives. */
    private static TripReq driverOf(TripReq a, TripReq b) {
        if (a.mode.equals("driver")) return b.mode.equals("driver") ? null : a;
        if (b.mode.equals("driver")) return b;
        if (a.mode.equals("passenger")) return b.mode.equals("either") ? b : null;
        if (b.mode.equals("passenger")) return a;
        return a.createdAt.isBefore(b.createdAt) ? a : b;
    }

    private static String commonSlot(TripReq a, TripReq b) {
        for (String id : a.slotIds) if (b.slotIds.contains(id)) return id;
        return null;
    }

    /**
     * Blocked: either account blocked the other, either blocked the whole route (endToEnd) of a
     * carpool the other was on, or a route block of either covers the other's pickup or drop-off.
     */
    private static boolean blocked(Store s, TripReq a, TripReq b) {
        Account accountA = s.accounts.get(a.accountId);
        Account accountB = s.accounts.get(b.accountId);
        if (accountA.blockedAccountIds.contains(b.accountId) || accountB.blockedAccountIds.contains(a.accountId)) return true;
        for (JsonObject block : s.routeBlocks) {
            String owner = J.str(block, "accountId");
            TripReq other = owner.equals(a.accountId) ? b : owner.equals(b.accountId) ? a : null;
            if (other == null) continue;
            MatchRec m = s.matches.get(J.ref(block, "match"));
            if ("endToEnd".equals(J.str(block, "type")) && m != null && m.assignmentIds.containsKey(other.accountId)) return true;
            for (JsonElement w : J.arr(block, "waypoints")) {
                JsonObject wp = w.getAsJsonObject();
                if (!J.bool(wp, "isBlocked", false)) continue;
                JsonObject c = J.obj(wp, "coordinates");
                JsonObject at = J.o("coordinates", c);
                if (Store.km(at, other.from) <= 1 || Store.km(at, other.to) <= 1) return true;
            }
        }
        return false;
    }

    static void addAssignment(Store s, MatchRec m, String accountId, JsonObject from, JsonObject to) {
        m.assignmentIds.put(accountId, s.newId("assignment"));
        m.routes.put(accountId, new JsonObject[] {from.deepCopy(), to.deepCopy()});
    }

    /**
     * Stops in driving order: the driver's start at the anchor time, every pickup, every drop-off,
     * then the driver's end; each stop's time adds the driving minutes from the stop before.
     */
    static void rebuildStops(MatchRec m) {
        m.stops.clear();
        JsonObject[] driverRoute = m.routes.get(m.driverAccountId);
        List<Object[]> order = new ArrayList<>();
        order.add(new Object[] {"start", m.driverAccountId, driverRoute[0]});
        for (String id : m.routes.keySet()) if (!id.equals(m.driverAccountId)) order.add(new Object[] {"pickup", id, m.routes.get(id)[0]});
        for (String id : m.routes.keySet()) if (!id.equals(m.driverAccountId)) order.add(new Object[] {"dropoff", id, m.routes.get(id)[1]});
        order.add(new Object[] {"end", m.driverAccountId, driverRoute[1]});
        Instant time = m.anchorTime;
        JsonObject previous = null;
        for (Object[] stop : order) {
            JsonObject address = (JsonObject) stop[2];
            Integer minutes = previous == null ? null : Store.travelMinutes(previous, address);
            if (minutes != null) time = time.plus(minutes, ChronoUnit.MINUTES);
            m.stops.add(J.o("action", stop[0], "accountId", stop[1], "address", address, "estimatedTime", time,
                "travelTimeFromFormerMinutes", minutes));
            previous = address;
        }
    }

    static boolean isValidCarpool(MatchRec m) {
        if (m.removedAccountIds.contains(m.driverAccountId)) return false;
        for (String id : m.assignmentIds.keySet()) if (!id.equals(m.driverAccountId) && !m.removedAccountIds.contains(id)) return true;
        return false;
    }

    static Instant endTime(MatchRec m) {
        return J.instant(m.stops.get(m.stops.size() - 1).get("estimatedTime"));
    }

    /** The time the account leaves: its start or pickup stop. */
    static Instant departure(MatchRec m, String accountId) {
        for (JsonObject stop : m.stops) {
            if (accountId.equals(J.str(stop, "accountId"))) return J.instant(stop.get("estimatedTime"));
        }
        return m.anchorTime;
    }

    static JsonObject matchJson(Store s, MatchRec m, String viewerId) {
        boolean driverGone = m.removedAccountIds.contains(m.driverAccountId);
        JsonArray waypoints = new JsonArray();
        for (JsonObject stop : m.stops) {
            String accountId = J.str(stop, "accountId");
            waypoints.add(J.o("action", J.str(stop, "action"), "address", J.obj(stop, "address").deepCopy(),
                "account", Accounts.publicAccount(s, s.accounts.get(accountId)),
                "cancelled", m.removedAccountIds.contains(accountId) || driverGone,
                "estimatedTime", stop.get("estimatedTime"), "travelTimeFromFormerMinutes", stop.get("travelTimeFromFormerMinutes")));
        }
        JsonArray assignments = new JsonArray();
        for (String accountId : m.assignmentIds.keySet()) {
            String assignmentId = m.assignmentIds.get(accountId);
            assignments.add(J.o("id", assignmentId, "account", Accounts.publicAccount(s, s.accounts.get(accountId)),
                "feedback", J.copy(m.feedback.get(assignmentId)), "isFeedbackDismissed", m.feedbackDismissed.contains(assignmentId)));
        }
        JsonArray cancellations = new JsonArray();
        for (JsonObject c : m.cancellations) cancellations.add(c.deepCopy());
        return J.o("id", m.id, "isValidCarpool", isValidCarpool(m),
            "mode", viewerId.equals(m.driverAccountId) ? "driver" : "passenger", "anchorTime", m.anchorTime,
            "waypoints", waypoints, "assignments", assignments, "cancellations", cancellations);
    }

    /** A match named in the path (or the match of a request named there) that the caller is part of. */
    static MatchRec match(Req q, String id) {
        Account a = q.me();
        MatchRec m = q.store.matches.get(id);
        TripReq r = q.store.requests.get(id);
        if (m == null && r != null && !r.matchIds.isEmpty()) m = q.store.matches.get(r.matchIds.get(r.matchIds.size() - 1));
        if (m == null || !m.assignmentIds.containsKey(a.id)) throw ApiError.notFound("The trip");
        return m;
    }

    // ================================================================ cancellations

    private static Object explanationTypes(Req q) {
        Account a = q.me();
        MatchRec m = match(q, q.p("matchId"));
        String removed = removedAccount(m, q.q("removedAssignment"), a.id);
        String[][] types = removed.equals(a.id)
            ? new String[][] {{"plansHaveChanged", "My plans have changed"}, {"goingInEarly", "I'm going in early"},
                {"haveToStayAtWork", "I have to stay at work"}, {"routeNotForMe", "This route isn't for me"}, {"other", "Other"}}
            : new String[][] {{"carpoolerMissing", "My carpooler didn't show up"},
                {"carpoolerNotReady", "My carpooler wasn't ready"}, {"other", "Other"}};
        JsonArray out = new JsonArray();
        for (String[] t : types) out.add(J.o("type", t[0], "description", t[1]));
        return out;
    }

    private static String removedAccount(MatchRec m, String removedAssignmentId, String viewerId) {
        if (removedAssignmentId == null || removedAssignmentId.isEmpty()) return viewerId;
        for (String accountId : m.assignmentIds.keySet()) {
            if (m.assignmentIds.get(accountId).equals(removedAssignmentId)) return accountId;
        }
        throw ApiError.badRequest("Unknown assignment " + removedAssignmentId + ".");
    }

    /**
     * Cancelling an hour or more before one's own departure is free. Later, a passenger pays the trip
     * price and a driver $5.00; the fee is waived when the reason is the other carpooler's absence.
     */
    static JsonObject quote(MatchRec m, String viewerId, String explanationType) {
        long minutes = ChronoUnit.MINUTES.between(Store.now(), departure(m, viewerId));
        boolean late = minutes < 60;
        int fee = !late ? 0 : viewerId.equals(m.driverAccountId) ? 500
            : passengerPrice(m.routes.get(viewerId)[0], m.routes.get(viewerId)[1]);
        boolean waived = late && ("carpoolerMissing".equals(explanationType) || "carpoolerNotReady".equals(explanationType));
        JsonObject impact = J.o("type", late ? "debit" : "none", "amount", fee,
            "feeWaiver", J.o("applies", waived, "title", waived ? "Fee waived" : null,
                "details", waived ? "No fee when your carpooler is missing." : null));
        return J.o("title", late ? "Late cancellation" : "Free cancellation",
            "details", late ? "You are cancelling less than an hour before your trip." : "You can cancel this trip for free.",
            "explanationType", explanationType, "impactOnBalance", impact);
    }

    private static Object cancellationQuote(Req q) {
        Account a = q.me();
        MatchRec m = match(q, q.p("matchId"));
        removedAccount(m, q.q("removedAssignment"), a.id);
        return quote(m, a.id, q.qReq("explanationType"));
    }

    private static Object cancelMatch(Req q) {
        Store s = q.store;
        Account a = q.me();
        MatchRec m = match(q, q.p("matchId"));
        JsonObject body = q.json();
        String explanationType = J.str(body, "explanationType");
        if (explanationType == null) throw ApiError.badRequest("explanationType is required.");
        String removed = removedAccount(m, J.ref(body, "removedAssignment"), a.id);
        if (!removed.equals(a.id) && !a.id.equals(m.driverAccountId)) {
            throw new ApiError(403, "FORBIDDEN", "Not allowed", "Only the driver can remove someone from the carpool.");
        }
        if (m.removedAccountIds.contains(removed) || m.removedAccountIds.contains(a.id)) {
            throw ApiError.badRequest("This person has already left the carpool.");
        }
        JsonObject quote = quote(m, a.id, explanationType);
        JsonObject impact = J.obj(quote, "impactOnBalance");
        if ("debit".equals(J.str(impact, "type")) && !J.bool(J.obj(impact, "feeWaiver"), "applies", false)) {
            Accounts.addTransaction(s, a, "cancellationTransaction", "Late cancellation", -impact.get("amount").getAsInt());
        }
        String initiator = m.assignmentIds.get(a.id);
        m.cancellations.add(J.o("id", s.newId("cancellation"), "explanationType", explanationType,
            "initiatorAssignment", J.o("id", initiator),
            "removals", J.a(J.o("id", s.newId("removal"), "removedAssignment", J.o("id", m.assignmentIds.get(removed)))),
            "consequences", J.a(J.o("title", J.str(quote, "title"), "details", J.str(quote, "details"),
                "impactOnBalance", impact, "assignment", J.o("id", initiator))),
            "createdAt", Store.now().truncatedTo(ChronoUnit.SECONDS)));
        m.removedAccountIds.add(removed);
        return matchJson(s, m, a.id);
    }

    // ================================================================ feedback and blocks

    /** Feedback is asked for once a valid carpool has ended, until it is given or dismissed. */
    private static Object feedbackFacts(Req q) {
        Account a = q.me();
        MatchRec m = match(q, q.p("matchId"));
        String assignment = m.assignmentIds.get(a.id);
        boolean ask = isValidCarpool(m) && !m.removedAccountIds.contains(a.id) && endTime(m).isBefore(Store.now())
            && !m.feedback.containsKey(assignment) && !m.feedbackDismissed.contains(assignment);
        return J.o("shouldRequestFeedback", ask);
    }

    private static Object postFeedback(Req q) {
        Account a = q.me();
        MatchRec m = match(q, q.p("matchId"));
        JsonObject feedback = q.json();
        if (feedback.has("routeRating") && !feedback.get("routeRating").isJsonNull()) {
            int rating = feedback.get("routeRating").getAsInt();
            if (rating < 1 || rating > 5) throw ApiError.badRequest("routeRating is 1 to 5.");
        }
        for (JsonElement e : J.arr(feedback, "accountRatings")) {
            JsonObject rating = e.getAsJsonObject();
            if (!m.assignmentIds.containsKey(J.ref(rating, "account"))) throw ApiError.badRequest("Rate only your carpoolers.");
            int value = (int) J.num(rating, "rating", 0);
            if (value < 1 || value > 5) throw ApiError.badRequest("A rating is 1 to 5.");
        }
        m.feedback.put(m.assignmentIds.get(a.id), feedback);
        return feedback.deepCopy();
    }

    private static Object dismissFeedback(Req q) {
        Account a = q.me();
        MatchRec m = match(q, q.p("matchId"));
        m.feedbackDismissed.add(m.assignmentIds.get(a.id));
        return J.o();
    }

    private static Object routeBlocks(Req q) {
        Account a = q.me();
        String matchId = q.q("match");
        JsonArray out = new JsonArray();
        for (JsonObject block : q.store.routeBlocks) {
            if (J.str(block, "accountId").equals(a.id) && (matchId == null || matchId.equals(J.ref(block, "match")))) {
                out.add(publicBlock(block));
            }
        }
        return out;
    }

    private static JsonObject publicBlock(JsonObject block) {
        JsonObject o = block.deepCopy();
        o.remove("accountId");
        return o;
    }

    private static Object submitRouteBlock(Req q) {
        Account a = q.me();
        JsonObject block = q.json();
        MatchRec m = q.store.matches.get(J.ref(block, "match"));
        if (m == null || !m.assignmentIds.containsKey(a.id)) {
            throw new ApiError(400, "ROUTE_BLOCK_INVALID", "Invalid route block", "route block does not match trip");
        }
        String type = J.str(block, "type");
        if (!"endToEnd".equals(type) && !"pickup".equals(type) && !"dropoff".equals(type)) {
            throw ApiError.badRequest("type is endToEnd, pickup or dropoff.");
        }
        block.addProperty("id", q.store.newId("routeBlock"));
        block.addProperty("accountId", a.id);
        q.store.routeBlocks.add(block);
        return publicBlock(block);
    }

    private static Object blockAccount(Req q) {
        Account a = q.me();
        String blocked = J.ref(q.json(), "blockedAccount");
        if (blocked == null || !q.store.accounts.containsKey(blocked) || blocked.equals(a.id)) {
            throw ApiError.badRequest("Unknown account to block.");
        }
        a.blockedAccountIds.add(blocked);
        return J.o();
    }

    // ================================================================ backup options

    /**
     * A rider's (passenger or either) request that did not match, or whose carpool fell through
     * without the rider cancelling, gets a ride-hail option, paid by
     * the rider's company when it has a plan, else not reimbursed, and a public transit option;
     * usable from 30 minutes before its first time to 2 hours after its last.
     */
    private static Object backupOptions(Req q) {
        Store s = q.store;
        Account a = q.me();
        settle(s);
        JsonObject from;
        JsonObject to;
        List<Instant> times = new ArrayList<>();
        String key;
        boolean stranded;
        if (q.q("tripRequest") != null) {
            TripReq r = s.requests.get(q.q("tripRequest"));
            if (r == null || !r.accountId.equals(a.id)) throw ApiError.notFound("The request");
            from = r.from;
            to = r.to;
            for (String id : r.slotIds) times.add(slotInstant(id, a.zone()));
            key = r.id;
            MatchRec m = r.matchIds.isEmpty() ? null : s.matches.get(r.matchIds.get(r.matchIds.size() - 1));
            stranded = !r.mode.equals("driver") && (r.status.equals("didNotMatch") || m != null && leftByOthers(m, a.id));
        } else {
            JsonObject r = shiftRequest(s, a, q.qReq("shiftWorkingRequest"));
            from = J.obj(r, "fromAddress");
            to = J.obj(r, "toAddress");
            JsonObject range = J.obj(r, "selectedTimeRange");
            times.add(J.instant(range.get("start")));
            times.add(J.instant(range.get("end")));
            key = J.str(r, "id");
            stranded = !"driver".equals(J.str(r, "mode")) && "didNotMatch".equals(J.str(r, "status"));
        }
        JsonArray out = new JsonArray();
        if (!stranded) return out;
        Store.Company company = s.companyOf(a);
        Instant start = times.get(0).minus(30, ChronoUnit.MINUTES);
        Instant end = times.get(times.size() - 1).plus(2, ChronoUnit.HOURS);
        String[] rideHail = company != null && company.tier.equals("enterprise")
            ? new String[] {"lyftBenefitFullRide", "lyft", "benefitFullRide"}
            : new String[] {"lyftNotReimbursable", "lyft", "notReimbursable"};
        String[][] options = {rideHail, {"publicTransitNotReimbursable", "publicTransit", "notReimbursable"}};
        for (String[] o : options) {
            Instant redeemedAt = null;
            for (JsonObject red : s.redemptions) {
                if (key.equals(J.str(red, "requestKey")) && o[0].equals(J.str(red, "backupOptionType"))) {
                    redeemedAt = J.instant(red.get("redeemedAt"));
                }
            }
            if (redeemedAt != null && !q.qBool("includePreviouslyAvailableOptions")) continue;
            boolean sponsored = o[2].equals("benefitFullRide");
            out.add(J.o("type", o[0], "service", o[1], "coverage", o[2],
                "sponsor", sponsored ? J.o("type", "customer", "customer", J.o("id", company.id)) : null,
                "benefitLimit", null, "restrictionNotes", J.a(), "fromAddress", from.deepCopy(), "toAddress", to.deepCopy(),
                "redeemedAt", redeemedAt, "usableStartingAt", start, "usableEndingAt", end));
        }
        return out;
    }

    /** The carpool fell through for this account without the account cancelling itself. */
    private static boolean leftByOthers(MatchRec m, String accountId) {
        if (isValidCarpool(m) && !m.removedAccountIds.contains(accountId)) return false;
        String mine = m.assignmentIds.get(accountId);
        for (JsonObject c : m.cancellations) {
            for (JsonElement removal : J.arr(c, "removals")) {
                if (mine.equals(J.ref(removal.getAsJsonObject(), "removedAssignment"))) {
                    return !mine.equals(J.ref(c, "initiatorAssignment"));
                }
            }
        }
        return true;
    }

    private static Object redeemBackupOption(Req q) {
        Store s = q.store;
        JsonObject body = q.json();
        boolean classic = body.has("tripRequest");
        String requestId = classic ? J.ref(body, "tripRequest") : J.ref(body, "shiftWorkingRequest");
        String param = classic ? "tripRequest" : "shiftWorkingRequest";
        q.query.put(param, requestId);
        q.query.put("includePreviouslyAvailableOptions", "false");
        JsonObject chosen = null;
        for (JsonElement e : (JsonArray) backupOptions(q)) {
            JsonObject option = e.getAsJsonObject();
            if (option.get("type").getAsString().equals(J.str(body, "backupOptionType"))
                && option.get("service").getAsString().equals(J.str(body, "service"))) {
                chosen = option;
            }
        }
        if (chosen == null) throw ApiError.badRequest("This backup option is not available.");
        s.redemptions.add(J.o("requestKey", requestId, "backupOptionType", J.str(body, "backupOptionType"),
            "redeemedAt", Store.now().truncatedTo(ChronoUnit.SECONDS)));
        return J.o("tripRequest", J.o("id", requestId), "fromAddress", chosen.get("fromAddress"),
            "toAddress", chosen.get("toAddress"), "service", chosen.get("service"),
            "backupOptionType", chosen.get("type"), "usableStartingAt", chosen.get("usableStartingAt"));
    }

    // ================================================================ second seating

    static List<SeatReq> seatRequests(Store s, String accountId, String date, String window) {
        List<SeatReq> out = new ArrayList<>();
        for (SeatReq r : s.seatRequests.values()) {
            if (r.accountId.equals(accountId) && r.date.equals(date) && r.window.equals(window)) out.add(r);
        }
        return out;
    }

    static JsonObject seatJson(Store s, SeatReq r) {
        ZoneId zone = s.accounts.get(r.accountId).zone();
        JsonArray slots = new JsonArray();
        for (String id : r.slotIds) slots.add(slotJson(s, id, zone));
        return J.o("id", r.id, "mode", r.mode, "createdAt", r.createdAt,
            "expiresAt", slotInstant(r.slotIds.get(r.slotIds.size() - 1), zone),
            "match", r.matchId == null ? null : J.o("id", r.matchId), "timeSlots", slots,
            "fromAddress", r.from.deepCopy(), "toAddress", r.to.deepCopy(), "claimedAt", r.claimedAt,
            "timeSlotGroup", groupJson(s, LocalDate.parse(r.date), r.window, zone), "status", r.status,
            "preferredPickupTime", null);
    }

    /** Second seating stays open until the group's last time; pickups are spaced 15 minutes apart. */
    private static Object secondSeatingAvailability(Req q) {
        Account a = q.me();
        String group = q.qReq("timeSlotGroup");
        List<String> slots = slotIds(groupDate(group), groupWindow(group));
        return J.o("minAllowedPickupTimeIntervalMinutes", SLOT_MINUTES,
            "experienceEndsAt", slotInstant(slots.get(slots.size() - 1), a.zone()));
    }

    private static Object replaceSeatRequest(Req q) {
        Store s = q.store;
        Account a = q.me();
        JsonObject body = q.json();
        String mode = J.str(body, "mode");
        if (!"driver".equals(mode) && !"passenger".equals(mode)) throw ApiError.badRequest("mode must be driver or passenger.");
        JsonObject from = ownAddress(a, J.ref(body, "fromAddress"));
        JsonObject to = ownAddress(a, J.ref(body, "toAddress"));
        requireServed(s, from, to);
        requireNoHold(s, a, mode);
        List<String> slots = postedSlots(J.arr(body, "timeSlots"), a.zone());
        if (Store.now().isAfter(slotInstant(slots.get(slots.size() - 1), a.zone()))) {
            throw new ApiError(400, "REQUEST_DEADLINE_PASSED", "Too late", "These times have passed.");
        }
        String replace = q.q("replace");
        if (replace != null) {
            SeatReq old = s.seatRequests.get(replace);
            if (old == null || !old.accountId.equals(a.id)) throw ApiError.notFound("The request " + replace);
            if (!old.status.equals("pending")) throw ApiError.badRequest("A claimed request cannot be changed.");
            s.seatRequests.remove(replace);
        }
        return seatJson(s, newSeatRequest(s, a.id, mode, slotDate(slots.get(0)).toString(), slotWindow(slots.get(0)), from, to, slots));
    }

    /** A pending seat request of the account, held by the server. */
    private static SeatReq newSeatRequest(Store s, String accountId, String mode, String date, String window,
                                          JsonObject from, JsonObject to, List<String> slotIds) {
        SeatReq r = new SeatReq();
        r.id = s.newId("seatRequest");
        r.accountId = accountId;
        r.mode = mode;
        r.date = date;
        r.window = window;
        r.from = from.deepCopy();
        r.to = to.deepCopy();
        r.slotIds = slotIds;
        r.createdAt = Store.now().truncatedTo(ChronoUnit.SECONDS);
        s.seatRequests.put(r.id, r);
        return r;
    }

    private static Object deleteSeatRequest(Req q) {
        Account a = q.me();
        SeatReq r = q.store.seatRequests.get(q.p("requestId"));
        if (r == null || !r.accountId.equals(a.id)) throw ApiError.notFound("The request");
        if (!r.status.equals("pending")) throw ApiError.badRequest("A claimed request cannot be deleted.");
        q.store.seatRequests.remove(r.id);
        return J.o();
    }

    /**
     * Riders who asked for a seat (pending passenger second-seating requests of other accounts) in the
     * group, whose pickup and drop-off lie within MATCH_RADIUS_KM of the driver's route ends; one trip
     * per rider, plus one with the two nearest riders.
     */
    private static Object prospectiveTrips(Req q) {
        Store s = q.store;
        Account a = q.me();
        JsonObject from = ownAddress(a, q.qReq("from"));
        JsonObject to = ownAddress(a, q.qReq("to"));
        String group = q.qReq("timeSlotGroup");
        LocalDate date = groupDate(group);
        String window = groupWindow(group);
        settle(s);
        List<SeatReq> riders = new ArrayList<>();
        for (SeatReq r : s.seatRequests.values()) {
            if (r.accountId.equals(a.id) || !r.mode.equals("passenger") || !r.status.equals("pending")) continue;
            if (!r.date.equals(date.toString()) || !r.window.equals(window)) continue;
            if (a.blockedAccountIds.contains(r.accountId) || s.accounts.get(r.accountId).blockedAccountIds.contains(a.id)) continue;
            if (Store.km(from, r.from) <= MATCH_RADIUS_KM && Store.km(to, r.to) <= MATCH_RADIUS_KM) riders.add(r);
        }
        riders.sort(Comparator.comparingDouble(r -> Store.km(from, r.from) + Store.km(to, r.to)));
        JsonArray trips = new JsonArray();
        for (SeatReq r : riders) trips.add(prospectiveTrip(s, a, from, to, List.of(r)));
        if (riders.size() >= 2) trips.add(prospectiveTrip(s, a, from, to, riders.subList(0, 2)));
        return trips;
    }

    private static JsonObject prospectiveTrip(Store s, Account driver, JsonObject from, JsonObject to, List<SeatReq> riders) {
        MatchRec plan = new MatchRec();
        plan.driverAccountId = driver.id;
        plan.routes.put(driver.id, new JsonObject[] {from, to});
        JsonArray prospects = new JsonArray();
        List<String> common = new ArrayList<>(riders.get(0).slotIds);
        for (SeatReq r : riders) {
            plan.routes.put(r.accountId, new JsonObject[] {r.from, r.to});
            common.retainAll(r.slotIds);
            Account rider = s.accounts.get(r.accountId);
            prospects.add(J.o("account", J.o("id", rider.id, "createdAt", rider.createdAt, "firstName", rider.firstName,
                    "isEmailVerified", rider.primaryEmailVerified(), "profilePhoto", J.copy(rider.profilePhoto),
                    "companies", s.companyOf(rider) == null ? J.a() : J.a(s.companyOf(rider).json()),
                    "drivingStatus", J.o("allowed", J.bool(rider.drivingStatus, "allowed", false))),
                "secondSeatingRequest", seatJson(s, r)));
        }
        JsonArray pickupTimes = new JsonArray();
        JsonArray waypoints = new JsonArray();
        if (!common.isEmpty()) {
            int toFirstPickup = Store.travelMinutes(from, riders.get(0).from);
            for (String slot : common) pickupTimes.add(J.el(slotInstant(slot, driver.zone())));
            plan.anchorTime = slotInstant(common.get(0), driver.zone()).minus(toFirstPickup, ChronoUnit.MINUTES);
            rebuildStops(plan);
            for (JsonObject stop : plan.stops) {
                waypoints.add(J.o("action", J.str(stop, "action"), "address", J.obj(stop, "address").deepCopy(),
                    "account", Accounts.publicAccount(s, s.accounts.get(J.str(stop, "accountId"))), "cancelled", false,
                    "estimatedTime", stop.get("estimatedTime"), "travelTimeFromFormerMinutes", stop.get("travelTimeFromFormerMinutes")));
            }
        }
        return J.o("prospects", prospects, "possiblePickupTimes", pickupTimes, "prospectiveWaypoints", waypoints);
    }

    /** The driver takes the riders: a carpool starts that reaches the first pickup at the chosen time. */
    private static Object claimProspectiveTrip(Req q) {
        Store s = q.store;
        Account a = q.me();
        JsonObject body = q.json();
        JsonObject from = ownAddress(a, J.ref(body, "fromAddress"));
        JsonObject to = ownAddress(a, J.ref(body, "toAddress"));
        requireNoHold(s, a, "driver");
        Instant firstPickup = J.instant(body.get("firstPickupTime"));
        if (firstPickup == null) throw ApiError.badRequest("firstPickupTime is required.");
        List<SeatReq> riders = new ArrayList<>();
        for (JsonElement e : J.arr(J.obj(body, "prospectiveTrip"), "prospects")) {
            SeatReq r = s.seatRequests.get(J.ref(e.getAsJsonObject(), "secondSeatingRequest"));
            if (r == null) throw ApiError.badRequest("Unknown rider request.");
            if (!r.status.equals("pending")) {
                throw new ApiError(409, "PROSPECT_ALREADY_CLAIMED", "Already taken", "Another driver already took this rider.");
            }
            riders.add(r);
        }
        if (riders.isEmpty()) throw ApiError.badRequest("Choose at least one rider.");
        MatchRec m = new MatchRec();
        m.id = s.newId("match");
        m.date = riders.get(0).date;
        m.window = riders.get(0).window;
        m.driverAccountId = a.id;
        addAssignment(s, m, a.id, from, to);
        for (SeatReq r : riders) addAssignment(s, m, r.accountId, r.from, r.to);
        m.anchorTime = firstPickup.minus(Store.travelMinutes(from, riders.get(0).from), ChronoUnit.MINUTES);
        rebuildStops(m);
        s.matches.put(m.id, m);
        SeatReq mine = newSeatRequest(s, a.id, "driver", m.date, m.window, from, to, new ArrayList<>(riders.get(0).slotIds));
        riders.add(mine);
        for (SeatReq r : riders) {
            r.status = "matched";
            r.matchId = m.id;
            r.claimedAt = Store.now().truncatedTo(ChronoUnit.SECONDS);
        }
        return J.o("secondSeatingRequest", seatJson(s, mine), "match", matchJson(s, m, a.id));
    }

    // ================================================================ shift working

    /** One opening a day for both trips (the app sends the card's opening with each): 05:00-23:00 local; requests close 12 hours before. */
    static JsonObject opening(LocalDate date, String direction, ZoneId zone) {
        Instant start = ZonedDateTime.of(date, LocalTime.of(5, 0), zone).toInstant();
        Instant end = ZonedDateTime.of(date, LocalTime.of(23, 0), zone).toInstant();
        return J.o("id", "swo_" + date, "timeSelectionRange", J.o("start", start, "end", end),
            "timeSelectionIntervalMinutes", SLOT_MINUTES, "requestDeadline", start.minus(12, ChronoUnit.HOURS),
            "timeZone", zone.getId());
    }

    private static String direction(String v) {
        if (!"goingToShift".equals(v) && !"returningFromShift".equals(v)) {
            throw ApiError.badRequest("shiftWorkingDirection is goingToShift or returningFromShift.");
        }
        return v;
    }

    private static Object timeOpenings(Req q) {
        Account a = q.me();
        requireServed(q.store, ownAddress(a, q.qReq("fromAddress")), ownAddress(a, q.qReq("toAddress")));
        return J.a(opening(LocalDate.parse(q.qReq("localCalendarDate")), direction(q.qReq("shiftWorkingDirection")), a.zone()));
    }

    static boolean hasFutureShiftRequests(Store s, Account a) {
        settle(s);
        for (ShiftPair p : s.shiftPairs.values()) {
            if (!p.accountId.equals(a.id)) continue;
            for (JsonObject r : new JsonObject[] {p.going, p.returning}) {
                if (r != null && ("pending".equals(J.str(r, "status")) || "matched".equals(J.str(r, "status")))) return true;
            }
        }
        return false;
    }

    private static JsonObject shiftRequest(Store s, Account a, String id) {
        for (ShiftPair p : s.shiftPairs.values()) {
            if (!p.accountId.equals(a.id)) continue;
            for (JsonObject r : new JsonObject[] {p.going, p.returning}) if (r != null && id.equals(J.str(r, "id"))) return r;
        }
        throw ApiError.notFound("The shift request");
    }

    private static JsonObject stagedShiftRequest(Store s, Account a, JsonObject staged, String direction) {
        if (staged == null) return null;
        String mode = J.str(staged, "mode");
        if (!"driver".equals(mode) && !"passenger".equals(mode) && !"either".equals(mode)) {
            throw ApiError.badRequest("mode must be driver, passenger or either.");
        }
        JsonObject from = ownAddress(a, J.ref(staged, "fromAddress"));
        JsonObject to = ownAddress(a, J.ref(staged, "toAddress"));
        requireServed(s, from, to);
        String openingId = J.ref(staged, "shiftWorkingTimeOpening");
        if (openingId == null || !openingId.matches("swo_\\d{4}-\\d{2}-\\d{2}")) {
            throw ApiError.badRequest("Unknown shift opening " + openingId + ".");
        }
        JsonObject opening = opening(LocalDate.parse(openingId.substring(4, 14)), direction, a.zone());
        if (Store.now().isAfter(J.instant(opening.get("requestDeadline")))) {
            throw new ApiError(400, "REQUEST_DEADLINE_PASSED", "Too late", "Requests for this shift are closed.");
        }
        JsonObject range = J.obj(staged, "selectedTimeRange");
        JsonObject allowed = J.obj(opening, "timeSelectionRange");
        if (range == null) throw ApiError.badRequest("selectedTimeRange is required.");
        Instant start = J.instant(range.get("start"));
        Instant end = J.instant(range.get("end"));
        if (start.isBefore(J.instant(allowed.get("start"))) || end.isAfter(J.instant(allowed.get("end"))) || end.isBefore(start)) {
            throw ApiError.badRequest("The chosen times are outside the shift opening.");
        }
        return J.o("id", s.newId("shiftRequest"), "status", "pending", "direction", direction,
            "preferredMode", J.str(staged, "preferredMode"), "fromAddress", from.deepCopy(), "toAddress", to.deepCopy(),
            "mode", mode, "matches", J.a(), "selectedTimeRange", J.o("start", start, "end", end),
            "shiftWorkingTimeOpening", opening, "preferredPickupTime", J.instant(staged.get("preferredPickupTime")));
    }

    private static Object postShiftPair(Req q) {
        Store s = q.store;
        Account a = q.me();
        if (!J.bool(J.obj(J.obj(a.settings, "scheduling"), "shiftWorking"), "isEnabled", false)) {
            throw ApiError.badRequest("Turn on shift working in your settings first.");
        }
        requireNoHold(s, a, "driver or passenger");
        JsonObject body = q.json();
        JsonObject going = stagedShiftRequest(s, a, J.obj(body, "goingToShiftRequest"), "goingToShift");
        JsonObject returning = stagedShiftRequest(s, a, J.obj(body, "returningFromShiftRequest"), "returningFromShift");
        if (going == null && returning == null) throw ApiError.badRequest("A shift trip needs a direction.");
        String date = J.str(J.obj(going != null ? going : returning, "shiftWorkingTimeOpening"), "id").substring(4, 14);
        String replace = q.q("replace");
        if (replace != null) {
            ShiftPair old = s.shiftPairs.get(replace);
            if (old == null || !old.accountId.equals(a.id)) throw ApiError.notFound("The shift trip " + replace);
            s.shiftPairs.remove(replace);
        }
        for (ShiftPair p : s.shiftPairs.values()) {
            if (p.accountId.equals(a.id) && p.date.equals(date)) {
                throw new ApiError(409, "REQUEST_ALREADY_EXISTS", "Already scheduled", "You already have shift trips that day.");
            }
        }
        ShiftPair p = new ShiftPair();
        p.id = s.newId("shiftPair");
        p.accountId = a.id;
        p.date = date;
        p.going = going;
        p.returning = returning;
        s.shiftPairs.put(p.id, p);
        return pairJson(p);
    }

    private static JsonObject pairJson(ShiftPair p) {
        return J.o("id", p.id, "goingToShiftRequest", J.copy(p.going), "returningFromShiftRequest", J.copy(p.returning));
    }

    private static Object deleteShiftPair(Req q) {
        Account a = q.me();
        ShiftPair p = q.store.shiftPairs.get(q.p("pairId"));
        if (p == null || !p.accountId.equals(a.id)) throw ApiError.notFound("The shift trip");
        q.store.shiftPairs.remove(p.id);
        return J.o();
    }

    /** One card a day for the coming week on the days the settings ask for, or that have shift trips. */
    private static Object shiftWorkingCards(Req q) {
        Store s = q.store;
        Account a = q.me();
        settle(s);
        JsonObject home = a.addressOfType("home");
        JsonObject work = a.addressOfType("work");
        JsonArray cards = new JsonArray();
        if (home == null || work == null) return cards;
        LocalDate today = LocalDate.ofInstant(Store.now(), a.zone());
        for (int d = 0; d < CARD_DAYS; d++) {
            LocalDate date = today.plusDays(d);
            if (q.q("localCalendarDate") != null && !q.q("localCalendarDate").equals(date.toString())) continue;
            ShiftPair pair = null;
            for (ShiftPair p : s.shiftPairs.values()) if (p.accountId.equals(a.id) && p.date.equals(date.toString())) pair = p;
            boolean wanted = interested(a, date, "morning") || interested(a, date, "evening") || q.q("localCalendarDate") != null;
            if (pair == null && !wanted) continue;
            cards.add(J.o("localCalendarDate", date.toString(), "matches", J.a(),
                "shiftWorkingRequestPair", pair == null ? null : pairJson(pair),
                "primaryCommute", J.o("fromAddress", home.deepCopy(), "toAddress", work.deepCopy(),
                    "shiftWorkingTimeOpening", opening(date, "goingToShift", a.zone()), "shiftWorkingBlackoutDate", null),
                "requestFeedback", null));
        }
        return cards;
    }

    // ================================================================ suggestions

    /**
     * Suggests the run of as many slots as asked for where the most open requests of the opposite
     * role (drivers for a passenger, passengers for a driver, either for "either") overlap; nothing
     * when no one else is travelling then.
     */
    private static Object generateSuggestions(Req q) {
        Store s = q.store;
        Account a = q.me();
        JsonObject tentative = J.obj(q.json(), "tentativeTripRequest");
        if (tentative == null) throw ApiError.badRequest("tentativeTripRequest is required.");
        JsonObject from = ownAddress(a, J.ref(tentative, "fromAddress"));
        JsonObject to = ownAddress(a, J.ref(tentative, "toAddress"));
        List<String> wanted = postedSlots(J.arr(tentative, "timeSlots"), a.zone());
        String mode = J.str(tentative, "mode") == null ? "either" : J.str(tentative, "mode");
        LocalDate date = slotDate(wanted.get(0));
        String window = slotWindow(wanted.get(0));
        List<String> all = slotIds(date, window);
        int[] demand = new int[all.size()];
        for (TripReq r : s.requests.values()) {
            if (r.accountId.equals(a.id) || !r.status.equals("pending")) continue;
            if (!r.date.equals(date.toString()) || !r.window.equals(window)) continue;
            boolean fits = mode.equals("either") || !r.mode.equals(mode);
            if (!fits || Store.km(from, r.from) > MATCH_RADIUS_KM || Store.km(to, r.to) > MATCH_RADIUS_KM) continue;
            for (String id : r.slotIds) demand[all.indexOf(id)]++;
        }
        int width = Math.min(wanted.size(), all.size());
        int bestStart = -1;
        int bestDemand = 0;
        for (int i = 0; i + width <= all.size(); i++) {
            int sum = 0;
            for (int j = i; j < i + width; j++) sum += demand[j];
            if (sum > bestDemand) {
                bestDemand = sum;
                bestStart = i;
            }
        }
        JsonArray out = new JsonArray();
        if (bestStart < 0 || all.subList(bestStart, bestStart + width).equals(wanted)) return out;
        JsonArray slots = new JsonArray();
        for (String id : all.subList(bestStart, bestStart + width)) slots.add(slotJson(s, id, a.zone()));
        JsonObject suggestion = J.o("id", s.newId("suggestion"), "timeSlotGroup", J.o("id", groupId(date, window)),
            "timeSlots", slots, "mode", mode, "preferredMode", J.str(tentative, "preferredMode"), "usedAt", null,
            "createdAt", Store.now().truncatedTo(ChronoUnit.SECONDS), "accountId", a.id);
        s.suggestions.put(suggestion.get("id").getAsString(), suggestion);
        JsonObject shown = suggestion.deepCopy();
        shown.remove("accountId");
        out.add(shown);
        return out;
    }

    private static Object useSuggestion(Req q) {
        Account a = q.me();
        JsonObject suggestion = q.store.suggestions.get(q.p("suggestionId"));
        if (suggestion == null || !a.id.equals(J.str(suggestion, "accountId"))) throw ApiError.notFound("The suggestion");
        Instant used = J.instant(q.json().get("latestUsedAt"));
        suggestion.add("usedAt", J.el(used == null ? Store.now().truncatedTo(ChronoUnit.SECONDS) : used));
        JsonObject shown = suggestion.deepCopy();
        shown.remove("accountId");
        return shown;
    }

    // ================================================================ live location

    private static Object postLocation(Req q) {
        Account a = q.me();
        JsonElement body = q.jsonAny();
        if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) throw ApiError.badRequest("Send a list of locations.");
        List<JsonObject> track = q.store.tracking.computeIfAbsent(a.id, k -> new ArrayList<>());
        JsonObject last = null;
        for (JsonElement e : body.getAsJsonArray()) {
            last = e.getAsJsonObject().deepCopy();
            Instant time = J.instant(last.get("time"));
            last.add("time", J.el(time == null ? Store.now() : time));
            track.add(last);
        }
        return last;
    }

    /** Locations are shared only between carpoolers of a valid carpool that has not ended. */
    private static Object getLocation(Req q) {
        Store s = q.store;
        Account a = q.me();
        String other = q.p("accountId");
        boolean together = other.equals(a.id);
        for (MatchRec m : s.matches.values()) {
            if (m.assignmentIds.containsKey(a.id) && m.assignmentIds.containsKey(other) && isValidCarpool(m)
                && endTime(m).plus(30, ChronoUnit.MINUTES).isAfter(Store.now())) {
                together = true;
            }
        }
        if (!together) throw new ApiError(403, "FORBIDDEN", "Not allowed", "You can only see your carpoolers' locations.");
        Instant after = q.q("after") == null ? Instant.EPOCH : Instant.parse(q.q("after"));
        JsonArray out = new JsonArray();
        for (JsonObject loc : s.tracking.getOrDefault(other, List.of())) {
            if (J.instant(loc.get("time")).isAfter(after)) out.add(loc.deepCopy());
        }
        return out;
    }
}
