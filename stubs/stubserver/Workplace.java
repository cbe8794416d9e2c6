// Part of the stand-in for the app's server (see StubServer): WorkplacePlanApi endpoints (work
// calendar days and office attendance, check-in actuals, buildings, the hybrid work routine, teams,
// coworkers, attendance guidelines and calendar events with their RSVPs).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.Http.ApiError;
import stubserver.Http.Req;
import stubserver.Http.Resp;
import stubserver.Store.Account;

/**
 * Registers route handlers on Http.Router that read and change in-memory Store maps and answer
 * with Gson JSON; the maps hold day statuses keyed by account id and date joined with "|",
 * buildings, health-and-safety submissions, manager links, guidelines, manual coworkers and
 * calendar events. The shared helpers company, zone and building check the caller's company, the
 * time zone and the building, and throw ApiError when a check fails. buildingForDay does not keep
 * counters: it counts a day's office check-ins by scanning the stored statuses. Teams, previews
 * and calendar relationships all come from the managers map. A coworkers page carries its offset
 * and filters in a Base64 queryToken, which is returned in a link header.
 */
final class Workplace {
    static final int CALENDAR_DAYS = 14;
    static final String[] WEEKDAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    private Workplace() {}

    static void register(Http.Router r) {
        r.add("GET", "views/workCalendarDays", Workplace::workCalendarDays);
        r.add("POST", "accounts/me/workAttendanceIndications", Workplace::postIndication);
        r.add("GET", "accounts/me/workAttendanceActuals/meta", Workplace::actualsMeta);
        r.add("POST", "accounts/me/workAttendanceActuals", Workplace::postActuals);
        r.add("GET", "accounts/me/checkInRequirements", Workplace::checkInRequirements);
        r.add("POST", "accounts/me/healthAndSafetySubmissions", Workplace::postHealthAndSafety);
        r.add("GET", "accounts/me/buildings", q -> buildings(q.store, company(q), LocalDate.now(zone(q))));
        r.add("POST", "buildings", Workplace::saveBuilding);
        r.add("GET", "accounts/me/settings/hybridWorkPlan", q -> plan(q.me()));
        r.add("PUT", "accounts/me/settings/hybridWorkPlan", Workplace::putPlan);
        r.add("GET", "workAttendanceRecords", Workplace::records);
        r.add("GET", "workAttendanceRecords/statusSummaries", Workplace::statusSummaries);
        r.add("GET", "views/teams", Workplace::teams);
        r.add("POST", "teams/addReport", q -> changeReport(q, true));
        r.add("POST", "teams/removeReport", q -> changeReport(q, false));
        r.add("POST", "teams/moveReportsToNewManager", Workplace::moveReports);
        r.add("GET", "accounts/me/coworkers", Workplace::coworkers);
        r.add("POST", "accounts/me/coworkers", Workplace::saveCoworker);
        r.add("GET", "accounts/me/customer/workAttendanceGuidelines/featureFlag",
            q -> J.o("isEnabled", q.store.companyOf(q.me()) != null && q.store.companyOf(q.me()).workplacePlanning));
        r.add("GET", "accounts/me/workAttendanceGuidelines", Workplace::myGuidelines);
        r.add("GET", "teams/workAttendanceGuidelines", Workplace::managedGuidelines);
        r.add("POST", "workAttendanceGuidelines", q -> saveGuideline(q, null));
        r.add("PUT", "workAttendanceGuidelines/{guidelineId}", q -> saveGuideline(q, q.p("guidelineId")));
        r.add("GET", "calendars/views/events", Workplace::calendarEvents);
        r.add("PATCH", "calendars/events/{externalEventId}", Workplace::rsvp);
    }

    // ================================================================ shared

    /** The caller's company, which must plan hybrid work. */
    static Store.Company company(Req q) {
        Store.Company c = q.store.companyOf(q.me());
        if (c == null || !c.workplacePlanning) {
            throw new ApiError(400, "ROSTER_RECORD_REQUIRED", "No workplace",
                "Verify your work e-mail to plan your office days.");
        }
        return c;
    }

    static ZoneId zone(Req q) {
        String tz = q.q("timeZone");
        try {
            return tz == null ? q.me().zone() : ZoneId.of(tz);
        } catch (RuntimeException e) {
            throw ApiError.badRequest("Unknown time zone " + tz + ".");
        }
    }

    /** Accounts of the same company, the caller included. */
    static List<Account> colleagues(Store s, Store.Company c) {
        List<Account> out = new ArrayList<>();
        for (Account a : s.accounts.values()) if (s.companyOf(a) == c) out.add(a);
        return out;
    }

    static JsonObject person(Account a) {
        return J.o("id", a.id, "firstName", a.firstName, "lastName", a.lastName, "profilePhoto", J.copy(a.profilePhoto));
    }

    static JsonObject indication(Store s, String accountId, String date) {
        return s.indications.get(accountId + "|" + date);
    }

    /** A building as EligibleCheckInBuilding with its check-ins counted for the day. */
    static JsonObject buildingForDay(Store s, JsonObject b, String date) {
        JsonObject out = b.deepCopy();
        out.remove("companyId");
        int total = 0;
        int flex = 0;
        for (JsonObject ind : s.indications.values()) {
            if (!date.equals(J.str(ind, "localCalendarDate")) || !"workingFromOffice".equals(J.str(ind, "status"))) continue;
            if (!J.str(b, "id").equals(J.str(J.obj(ind, "building"), "id"))) continue;
            total++;
            if (J.bool(ind, "isFlexCheckIn", false)) flex++;
            String podId = J.str(J.obj(J.obj(J.obj(ind, "building"), "floor"), "pod"), "id");
            for (JsonElement f : J.arr(out, "floors")) {
                for (JsonElement p : J.arr(f.getAsJsonObject(), "eligiblePods")) {
                    JsonObject pod = p.getAsJsonObject();
                    if (J.str(pod, "id").equals(podId)) pod.addProperty("totalCheckIns", pod.get("totalCheckIns").getAsInt() + 1);
                }
            }
        }
        out.addProperty("totalCheckIns", total);
        J.obj(out, "flexInfo").addProperty("totalFlexCheckIns", flex);
        return out;
    }

    static JsonArray buildings(Store s, Store.Company c, LocalDate date) {
        JsonArray out = new JsonArray();
        for (JsonObject b : s.buildings.values()) {
            if (c.id.equals(J.str(b, "companyId"))) out.add(buildingForDay(s, b, date.toString()));
        }
        return out;
    }

    static JsonObject building(Store s, Store.Company c, String id) {
        JsonObject b = id == null ? null : s.buildings.get(id);
        if (b == null || !c.id.equals(J.str(b, "companyId"))) throw ApiError.badRequest("Unknown building " + id + ".");
        return b;
    }

    // ================================================================ days and attendance

    private static Object workCalendarDays(Req q) {
        Store s = q.store;
        Account a = q.me();
        Store.Company c = s.companyOf(a);
        LocalDate today = LocalDate.ofInstant(Store.now(), zone(q));
        JsonArray days = new JsonArray();
        for (int d = 0; d < CALENDAR_DAYS; d++) {
            String date = today.plusDays(d).toString();
            JsonObject ind = indication(s, a.id, date);
            days.add(J.o("localCalendarDate", date, "workAttendanceIndication", ind == null ? null : indicationJson(ind),
                "eligibleCheckInBuildings", c == null || !c.workplacePlanning ? J.a() : buildings(s, c, today.plusDays(d))));
        }
        return days;
    }

    static JsonObject indicationJson(JsonObject ind) {
        return J.o("id", J.str(ind, "id"), "confirmationCode", ind.get("confirmationCode"), "status", ind.get("status"),
            "healthAndSafetySubmission", J.copy(J.obj(ind, "healthAndSafetySubmission")), "building", J.copy(J.obj(ind, "building")),
            "isFlexCheckIn", ind.get("isFlexCheckIn"));
    }

    /**
     * Sets the caller's status for a day. An office day needs a building of the caller's company
     * with room left (its capacity counts every office check-in that day); a chosen floor and pod
     * must belong to it. Without overwriteExisting an existing status for the day is kept (409).
     */
    private static Object postIndication(Req q) {
        Store s = q.store;
        Account a = q.me();
        Store.Company c = company(q);
        JsonObject body = q.json();
        String date = J.str(body, "localCalendarDate") == null ? LocalDate.now(zone(q)).toString() : J.str(body, "localCalendarDate");
        LocalDate.parse(date);
        String status = J.str(body, "status");
        JsonObject existing = indication(s, a.id, date);
        if (existing != null && !q.qBool("overwriteExisting")) {
            throw new ApiError(409, "ATTENDANCE_ALREADY_EXISTS", "Already set", "You already set your plans for this day.");
        }
        if (status == null) {
            s.indications.remove(a.id + "|" + date);
            return J.o();
        }
        if (!status.equals("workingFromOffice") && !status.equals("workingFromHome") && !status.equals("outOfOffice")) {
            throw ApiError.badRequest("status is workingFromOffice, workingFromHome or outOfOffice.");
        }
        JsonObject checkedIn = null;
        if (status.equals("workingFromOffice")) {
            JsonObject staged = J.obj(body, "building");
            JsonObject b = building(s, c, J.str(staged, "id"));
            JsonObject counted = buildingForDay(s, b, date);
            boolean wasHere = existing != null && J.str(b, "id").equals(J.str(J.obj(existing, "building"), "id"));
            if (!wasHere && counted.get("totalCheckIns").getAsInt() >= counted.get("maxCheckInCapacity").getAsInt()) {
                throw new ApiError(400, "BUILDING_AT_CAPACITY", "Building full", J.str(b, "name") + " is full that day.");
            }
            checkedIn = J.o("id", J.str(b, "id"), "name", J.str(b, "name"), "floor", floorOf(b, J.obj(staged, "floor")));
        }
        JsonObject ind = J.o("id", existing != null ? J.str(existing, "id") : s.newId("indication"), "accountId", a.id,
            "localCalendarDate", date, "status", status, "building", checkedIn,
            "isFlexCheckIn", body.get("isFlexCheckIn") == null ? null : body.get("isFlexCheckIn"),
            "confirmationCode", status.equals("workingFromOffice") ? s.newCode() : null,
            "healthAndSafetySubmission", J.copy(s.healthAndSafety.get(a.id + "|" + date)));
        s.indications.put(a.id + "|" + date, ind);
        return indicationJson(ind);
    }

    /** What the caller's company asks everyone coming to the office to certify: one policy. */
    private static Object checkInRequirements(Req q) {
        Store.Company c = company(q);
        return J.a(J.o("id", "checkin-policy-" + c.id, "title", "Office check-in",
            "header", c.name + " asks everyone coming into the office to confirm that:",
            "body", "<ul><li>You have had no fever, cough or other symptoms of illness in the last 3 days.</li>"
                + "<li>You have not been in close contact with anyone who tested positive in the last 5 days.</li>"
                + "<li>You will follow the posted guidance of the building.</li></ul>"));
    }

    /**
     * The caller certifies the requirements for today in the given time zone; the day's office
     * status (now or later) carries the submission, which the work pass needs.
     */
    private static Object postHealthAndSafety(Req q) {
        Store s = q.store;
        Account a = q.me();
        company(q);
        JsonObject body = q.json();
        String date;
        try {
            date = LocalDate.now(ZoneId.of(J.str(body, "timeZone"))).toString();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("timeZone is a time zone id like America/Los_Angeles.");
        }
        JsonObject submission = J.o("id", s.newId("healthAndSafety"), "isAccepted", J.bool(body, "isAccepted", false));
        s.healthAndSafety.put(a.id + "|" + date, submission);
        JsonObject ind = indication(s, a.id, date);
        if (ind != null) ind.add("healthAndSafetySubmission", submission.deepCopy());
        return submission.deepCopy();
    }

    private static JsonObject floorOf(JsonObject building, JsonObject stagedFloor) {
        if (stagedFloor == null) return null;
        String floorId = J.str(stagedFloor, "id");
        String podId = J.str(J.obj(stagedFloor, "pod"), "id");
        for (JsonElement f : J.arr(building, "floors")) {
            JsonObject floor = f.getAsJsonObject();
            if (!J.str(floor, "id").equals(floorId)) continue;
            for (JsonElement p : J.arr(floor, "eligiblePods")) {
                JsonObject pod = p.getAsJsonObject();
                if (J.str(pod, "id").equals(podId)) {
                    return J.o("id", floorId, "floorNumber", floor.get("floorNumber"), "floorPlan", null,
                        "pod", J.o("id", podId, "seatLabels", pod.get("seatLabels"), "eligibilityType", pod.get("eligibilityType"),
                            "neighborhood", pod.get("neighborhood")));
                }
            }
            throw ApiError.badRequest("Unknown pod " + podId + ".");
        }
        throw ApiError.badRequest("Unknown floor " + floorId + ".");
    }

    /** Arrival is asked for on a day the caller planned to be in the office and has not confirmed yet. */
    private static Object actualsMeta(Req q) {
        Store s = q.store;
        Account a = q.me();
        Store.Company c = s.companyOf(a);
        String today = LocalDate.now(zone(q)).toString();
        JsonObject ind = indication(s, a.id, today);
        boolean requested = ind != null && "workingFromOffice".equals(J.str(ind, "status")) && !ind.has("actual");
        return J.o("isActualsEnabled", c != null && c.workplacePlanning, "isActualsRequested", requested);
    }

    private static Object postActuals(Req q) {
        Store s = q.store;
        Account a = q.me();
        Store.Company c = company(q);
        JsonObject body = q.json();
        String today = LocalDate.now(zone(q)).toString();
        JsonObject ind = indication(s, a.id, today);
        // A manual check-in names no building: it is the one planned for today.
        String buildingId = J.str(J.obj(body, "building"), "id");
        if (buildingId == null && ind != null) buildingId = J.str(J.obj(ind, "building"), "id");
        JsonObject b = building(s, c, buildingId);
        if (ind != null && ind.has("actual")) {
            throw new ApiError(409, "ATTENDANCE_CONFIRMATION_ALREADY_EXISTS", "Already confirmed", "You already checked in today.");
        }
        if (ind == null || !"workingFromOffice".equals(J.str(ind, "status"))) {
            ind = J.o("id", s.newId("indication"), "accountId", a.id, "localCalendarDate", today, "status", "workingFromOffice",
                "building", J.o("id", J.str(b, "id"), "name", J.str(b, "name"), "floor", null), "isFlexCheckIn", null,
                "confirmationCode", s.newCode(), "healthAndSafetySubmission", J.copy(s.healthAndSafety.get(a.id + "|" + today)));
            s.indications.put(a.id + "|" + today, ind);
        }
        ind.add("actual", J.o("building", J.o("id", J.str(b, "id")), "type", J.str(body, "type"), "at", Instant.now()));
        return J.o("building", J.o("id", J.str(b, "id")), "type", J.str(body, "type"));
    }

    private static Object saveBuilding(Req q) {
        Store s = q.store;
        Store.Company c = company(q);
        String name = J.str(q.json(), "name");
        if (name == null || name.isBlank()) throw ApiError.badRequest("Enter the building's name.");
        for (JsonObject b : s.buildings.values()) {
            if (c.id.equals(J.str(b, "companyId")) && name.trim().equalsIgnoreCase(J.str(b, "name"))) {
                return buildingForDay(s, b, LocalDate.now(zone(q)).toString());
            }
        }
        String id = s.newId("building");
        JsonObject b = J.o("id", id, "name", name.trim(), "maxCheckInCapacity", null, "totalCheckIns", 0, "floors", J.a(),
            "flexInfo", J.o("maxFlexCheckInCapacity", 0, "totalFlexCheckIns", 0), "companyId", c.id);
        s.buildings.put(id, b);
        return buildingForDay(s, b, LocalDate.now(zone(q)).toString());
    }

    // ================================================================ routine

    static JsonObject plan(Account a) {
        if (a.hybridWorkPlan == null) {
            JsonArray routine = new JsonArray();
            for (String day : WEEKDAYS) {
                routine.add(J.o("day", day, "status", null, "building", null, "floor", null, "pod", null, "isFlexCheckIn", null));
            }
            a.hybridWorkPlan = J.o("defaultBuilding", null, "routine", routine, "isPermanentlyRemote", false);
        }
        return a.hybridWorkPlan.deepCopy();
    }

    private static Object putPlan(Req q) {
        Store s = q.store;
        Account a = q.me();
        Store.Company c = company(q);
        JsonObject body = q.json();
        String defaultBuilding = J.ref(body, "defaultBuilding");
        if (defaultBuilding != null) building(s, c, defaultBuilding);
        JsonArray routine = new JsonArray();
        for (String day : WEEKDAYS) {
            JsonObject entry = J.o("day", day, "status", null, "building", null, "floor", null, "pod", null, "isFlexCheckIn", null);
            for (JsonElement e : J.arr(body, "routine")) {
                JsonObject staged = e.getAsJsonObject();
                if (!day.equalsIgnoreCase(J.str(staged, "day"))) continue;
                String status = J.str(staged, "status");
                if (status != null && !status.equals("workingFromOffice") && !status.equals("workingFromHome")) {
                    throw ApiError.badRequest("A routine day is workingFromOffice or workingFromHome.");
                }
                if ("workingFromOffice".equals(status)) building(s, c, J.ref(staged, "building"));
                for (String key : new String[] {"status", "building", "floor", "pod", "isFlexCheckIn"}) {
                    if (staged.has(key)) entry.add(key, staged.get(key).deepCopy());
                }
            }
            routine.add(entry);
        }
        a.hybridWorkPlan = J.o("defaultBuilding", defaultBuilding == null ? null : J.o("id", defaultBuilding),
            "routine", routine, "isPermanentlyRemote", J.bool(body, "isPermanentlyRemote", false));
        return plan(a);
    }

    // ================================================================ teams and people

    static String managerOf(Store s, String accountId) {
        return s.managers.get(accountId);
    }

    static List<Account> reportsOf(Store s, String managerId) {
        List<Account> out = new ArrayList<>();
        for (Account a : s.accounts.values()) if (managerId.equals(s.managers.get(a.id))) out.add(a);
        return out;
    }

    /** The accounts behind a preview type, as seen by the caller. */
    static Set<String> accountsOfType(Store s, Account me, String type) {
        Set<String> out = new LinkedHashSet<>();
        String manager = managerOf(s, me.id);
        switch (type) {
            case "manager":
                if (manager != null) out.add(manager);
                break;
            case "directReports":
                for (Account r : reportsOf(s, me.id)) out.add(r.id);
                break;
            case "teammates":
                if (manager != null) for (Account r : reportsOf(s, manager)) if (!r.id.equals(me.id)) out.add(r.id);
                break;
            case "favorites":
                out.addAll(Relationships.favoritesOf(s, me.id));
                break;
            case "coworkers":
                Store.Company c = s.companyOf(me);
                if (c != null) for (Account a : colleagues(s, c)) if (!a.id.equals(me.id)) out.add(a.id);
                break;
            default:
                throw ApiError.badRequest("Unknown type " + type + ".");
        }
        return out;
    }

    static JsonObject member(Account a) {
        return J.o("firstName", a.firstName, "id", a.id, "lastName", a.lastName, "profilePhoto", J.copy(a.profilePhoto), "email", a.email);
    }

    static JsonObject teamLedBy(Store s, Account lead) {
        JsonArray members = new JsonArray();
        for (Account r : reportsOf(s, lead.id)) members.add(member(r));
        return J.o("members", members, "name", lead.firstName + "'s team", "teamLead", member(lead),
            "teamReferenceKey", lead.id, "teamType", "sharedManager");
    }

    /** The caller's teams: its manager's team, the team it leads, and its favorites. */
    private static Object teams(Req q) {
        Store s = q.store;
        Account me = q.me();
        company(q);
        JsonArray out = new JsonArray();
        if (q.q("managerAccountId") != null) {
            Account lead = s.accounts.get(q.q("managerAccountId"));
            if (lead == null) throw ApiError.notFound("The manager");
            out.add(teamLedBy(s, lead));
            return out;
        }
        String manager = managerOf(s, me.id);
        if (manager != null) out.add(teamLedBy(s, s.accounts.get(manager)));
        if (!reportsOf(s, me.id).isEmpty()) out.add(teamLedBy(s, me));
        JsonArray favorites = new JsonArray();
        for (String id : Relationships.favoritesOf(s, me.id)) favorites.add(member(s.accounts.get(id)));
        out.add(J.o("members", favorites, "name", "Favorites", "teamLead", null, "teamReferenceKey", "favorites-" + me.id,
            "teamType", "favorites"));
        return out;
    }

    private static Account colleague(Req q, Store.Company c, String id) {
        Account a = id == null ? null : q.store.accounts.get(id);
        if (a == null || q.store.companyOf(a) != c) throw ApiError.badRequest("Unknown coworker " + id + ".");
        return a;
    }

    private static Object changeReport(Req q, boolean add) {
        Store s = q.store;
        Store.Company c = company(q);
        JsonObject body = q.json();
        Account manager = colleague(q, c, J.ref(body, "managerAccount"));
        Account report = colleague(q, c, J.ref(body, "reportAccount"));
        if (manager == report) throw ApiError.badRequest("Someone cannot report to themselves.");
        if (add) {
            s.managers.put(report.id, manager.id);
        } else if (manager.id.equals(s.managers.get(report.id))) {
            s.managers.remove(report.id);
        }
        return J.o();
    }

    private static Object moveReports(Req q) {
        Store s = q.store;
        Store.Company c = company(q);
        JsonObject body = q.json();
        Account previous = colleague(q, c, J.ref(body, "previousManagerAccount"));
        Account next = colleague(q, c, J.ref(body, "newManagerAccount"));
        for (Account r : reportsOf(s, previous.id)) if (!r.id.equals(next.id)) s.managers.put(r.id, next.id);
        return J.o();
    }

    /** Coworkers: the caller's colleagues and the ones it added by hand, filtered by name or e-mail, 50 a page. */
    private static Object coworkers(Req q) {
        Store s = q.store;
        Account me = q.me();
        Store.Company c = company(q);
        String search = q.q("q");
        String exclude = q.q("excludeSharedManager");
        int offset = 0;
        int limit = q.q("limit") == null ? 50 : Integer.parseInt(q.q("limit"));
        if (q.q("queryToken") != null) {
            String[] token = new String(Base64.getUrlDecoder().decode(q.q("queryToken")), StandardCharsets.UTF_8).split("\n", -1);
            offset = Integer.parseInt(token[0]);
            search = token[1].isEmpty() ? null : token[1];
            exclude = token[2].isEmpty() ? null : token[2];
            limit = Integer.parseInt(token[3]);
        }
        List<JsonObject> all = new ArrayList<>();
        for (Account a : colleagues(s, c)) {
            if (a.id.equals(me.id) || exclude != null && exclude.equals(managerOf(s, a.id))) continue;
            all.add(J.o("firstName", a.firstName, "lastName", a.lastName, "profilePhoto", J.copy(a.profilePhoto), "email", a.email,
                "claimingAccount", J.o("id", a.id, "wasAccessed", true), "hasReports", !reportsOf(s, a.id).isEmpty(),
                "hasManager", managerOf(s, a.id) != null));
        }
        for (JsonObject m : s.manualCoworkers.values()) {
            if (!me.id.equals(J.str(m, "ownerId")) || s.accountByEmail(J.str(m, "email")) != null) continue;
            all.add(J.o("firstName", m.get("firstName"), "lastName", m.get("lastName"), "profilePhoto", null, "email", m.get("email"),
                "claimingAccount", m.get("claimingAccount"), "hasReports", false, "hasManager", false));
        }
        if (search != null && !search.isBlank()) {
            String needle = search.toLowerCase(Locale.ROOT);
            all.removeIf(cw -> !(J.str(cw, "firstName") + " " + J.str(cw, "lastName") + " " + J.str(cw, "email"))
                .toLowerCase(Locale.ROOT).contains(needle));
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(all.get(i));
        Resp resp = new Resp(200, page);
        if (offset + limit < all.size()) {
            String next = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ((offset + limit) + "\n" + (search == null ? "" : search) + "\n" + (exclude == null ? "" : exclude) + "\n" + limit)
                    .getBytes(StandardCharsets.UTF_8));
            String host = q.header("Host") == null ? "127.0.0.1" : q.header("Host");
            resp.header("link", "<http://" + host + "/accounts/me/coworkers?queryToken=" + next + ">; rel=\"next\"");
        }
        return resp;
    }

    /** A coworker added by e-mail; its name is read from the address ("jane.doe@..." is Jane Doe). */
    private static Object saveCoworker(Req q) {
        Store s = q.store;
        Account me = q.me();
        company(q);
        String email = J.str(q.json(), "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Enter a valid e-mail address.");
        Account existing = s.accountByEmail(email);
        String[] parts = email.substring(0, email.indexOf('@')).split("[._-]+");
        String first = existing != null ? existing.firstName : capitalize(parts[0]);
        String last = existing != null ? existing.lastName : parts.length > 1 ? capitalize(parts[parts.length - 1]) : "";
        JsonObject coworker = J.o("id", s.newId("coworker"), "firstName", first, "lastName", last == null ? "" : last,
            "email", email, "claimingAccount", J.o("id", existing == null ? "" : existing.id, "wasAccessed", existing != null),
            "ownerId", me.id);
        s.manualCoworkers.put(J.str(coworker, "id"), coworker);
        JsonObject out = coworker.deepCopy();
        out.remove("ownerId");
        return out;
    }

    private static String capitalize(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    // ================================================================ records and summaries

    private static JsonObject recordJson(Store s, Account a, String date) {
        JsonObject ind = indication(s, a.id, date);
        return J.o("account", person(a), "localCalendarDate", date,
            "indication", ind == null ? null : J.o("id", J.str(ind, "id"), "status", ind.get("status"),
                "building", J.copy(J.obj(ind, "building")), "isFlexCheckIn", ind.get("isFlexCheckIn")));
    }

    /** The attendance of a team (or of all colleagues for one day) over a date range. */
    private static Object records(Req q) {
        Store s = q.store;
        Account me = q.me();
        Store.Company c = company(q);
        List<Account> people = new ArrayList<>();
        LocalDate start;
        LocalDate end;
        if (q.q("localCalendarDate") != null) {
            start = end = LocalDate.parse(q.q("localCalendarDate"));
            people.addAll(colleagues(s, c));
        } else {
            start = LocalDate.parse(q.qReq("startDate"));
            end = LocalDate.parse(q.qReq("endDate"));
            String type = q.qReq("teamType");
            String key = q.q("teamReferenceKey");
            if (type.equals("favorites")) {
                for (String id : Relationships.favoritesOf(s, me.id)) people.add(s.accounts.get(id));
            } else if (type.equals("sharedManager")) {
                String manager = key != null ? key : managerOf(s, me.id);
                if (manager == null || !s.accounts.containsKey(manager)) throw ApiError.badRequest("No team to show.");
                people.add(s.accounts.get(manager));
                people.addAll(reportsOf(s, manager));
            } else {
                throw ApiError.badRequest("Unknown teamType " + type + ".");
            }
        }
        JsonArray out = new JsonArray();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            for (Account a : people) out.add(recordJson(s, a, d.toString()));
        }
        return out;
    }

    /** Every type a day's summary counts; accountPreviewTypeFilter only picks whose previews come with it. */
    private static final List<String> SUMMARY_TYPES = List.of("coworkers", "manager", "directReports", "teammates", "favorites");

    /** Per day and type: how many of those accounts are in the office, at home or out, and a few of them. */
    private static Object statusSummaries(Req q) {
        Store s = q.store;
        Account me = q.me();
        company(q);
        LocalDate start = LocalDate.parse(q.qReq("startDate"));
        LocalDate end = LocalDate.parse(q.qReq("endDate"));
        List<String> statuses = List.of(q.qReq("accountPreviewStatusFilter").split(","));
        List<String> types = List.of(q.qReq("accountPreviewTypeFilter").split(","));
        int limit = q.q("accountPreviewLimitPerStatus") == null ? 10 : Integer.parseInt(q.q("accountPreviewLimitPerStatus"));
        JsonArray out = new JsonArray();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            String date = d.toString();
            JsonArray summaries = new JsonArray();
            JsonArray previews = new JsonArray();
            java.util.Map<String, JsonObject> previewByAccount = new java.util.LinkedHashMap<>();
            java.util.Map<String, Integer> shownPerStatus = new java.util.HashMap<>();
            for (String type : SUMMARY_TYPES) {
                Set<String> ids = accountsOfType(s, me, type);
                int office = 0;
                int home = 0;
                int out2 = 0;
                for (String id : ids) {
                    JsonObject ind = indication(s, id, date);
                    String status = ind == null ? null : J.str(ind, "status");
                    if ("workingFromOffice".equals(status)) office++;
                    if ("workingFromHome".equals(status)) home++;
                    if ("outOfOffice".equals(status)) out2++;
                    if (status == null || !statuses.contains(status) || !types.contains(type)) continue;
                    JsonObject preview = previewByAccount.get(id);
                    if (preview == null) {
                        if (shownPerStatus.getOrDefault(status, 0) >= limit) continue;
                        shownPerStatus.merge(status, 1, Integer::sum);
                        preview = J.o("account", person(s.accounts.get(id)), "localCalendarDate", date, "status", status, "types", J.a());
                        previewByAccount.put(id, preview);
                        previews.add(preview);
                    }
                    J.arr(preview, "types").add(type);
                }
                summaries.add(J.o("type", type, "statusCounts", J.o("workingFromOffice", office, "workingFromHome", home,
                    "outOfOffice", out2), "totalCount", ids.size()));
            }
            out.add(J.o("localCalendarDate", date, "statuses", summaries, "accountPreviews", previews));
        }
        return out;
    }

    // ================================================================ guidelines

    private static JsonObject guidelineJson(JsonObject g, boolean withTeam) {
        JsonObject o = J.o("id", J.str(g, "id"), "isEnabled", g.get("isEnabled"), "maxDays", g.get("maxDays"),
            "minDays", g.get("minDays"), "requiredDays", g.get("requiredDays").deepCopy());
        if (withTeam) o.add("team", J.obj(g, "team").deepCopy());
        return o;
    }

    /** Guidelines of the team the caller belongs to through its manager. */
    private static Object myGuidelines(Req q) {
        Account me = q.me();
        String manager = managerOf(q.store, me.id);
        JsonArray out = new JsonArray();
        for (JsonObject g : q.store.guidelines.values()) {
            if (manager != null && manager.equals(J.str(J.obj(g, "team"), "referenceKey"))) out.add(guidelineJson(g, false));
        }
        return out;
    }

    private static Object managedGuidelines(Req q) {
        Account me = q.me();
        JsonArray out = new JsonArray();
        for (JsonObject g : q.store.guidelines.values()) {
            if (me.id.equals(J.str(J.obj(g, "team"), "referenceKey"))) out.add(guidelineJson(g, true));
        }
        return out;
    }

    /** A manager sets its own team's guideline: 0 <= minDays <= maxDays <= 5, required weekdays no more than maxDays. */
    private static Object saveGuideline(Req q, String id) {
        Store s = q.store;
        Account me = q.me();
        company(q);
        JsonObject body = q.json();
        int min = (int) J.num(body, "minDays", -1);
        int max = (int) J.num(body, "maxDays", -1);
        if (min < 0 || max > 5 || min > max) throw ApiError.badRequest("Days must satisfy 0 <= minimum <= maximum <= 5.");
        JsonArray required = J.arr(body, "requiredDays");
        for (JsonElement d : required) {
            if (!List.of(WEEKDAYS).contains(d.getAsString())) throw ApiError.badRequest("Unknown day " + d.getAsString() + ".");
        }
        if (required.size() > max) throw ApiError.badRequest("More required days than the maximum.");
        JsonObject team = J.obj(body, "team");
        String key = J.str(team, "referenceKey") == null ? me.id : J.str(team, "referenceKey");
        if (!key.equals(me.id) || reportsOf(s, me.id).isEmpty()) {
            throw new ApiError(403, "FORBIDDEN", "Not allowed", "Only a team's manager can set its guidelines.");
        }
        if (id != null && !s.guidelines.containsKey(id)) throw ApiError.notFound("The guideline");
        if (id == null) {
            for (JsonObject g : s.guidelines.values()) if (key.equals(J.str(J.obj(g, "team"), "referenceKey"))) id = J.str(g, "id");
        }
        JsonObject g = J.o("id", id == null ? s.newId("guideline") : id, "isEnabled", J.bool(body, "isEnabled", true),
            "maxDays", max, "minDays", min, "requiredDays", required.deepCopy(),
            "team", J.o("referenceKey", key, "type", J.str(team, "type") == null ? "sharedManager" : J.str(team, "type")));
        s.guidelines.put(J.str(g, "id"), g);
        return guidelineJson(g, true);
    }

    // ================================================================ calendar

    /**
     * The events of the caller's connected calendar (StubServer.addCalendarEvent) starting in
     * [from, to): attendees with an account show it, that day's attendance, their answer and how
     * they relate to the caller.
     */
    static List<JsonObject> eventsFor(Store s, Account me, Instant from, Instant to) {
        List<JsonObject> out = new ArrayList<>();
        if (!Boolean.TRUE.equals(me.integrations.get("google"))) return out;
        for (JsonObject held : s.calendarEvents.getOrDefault(me.id, List.of())) {
            OffsetDateTime start = OffsetDateTime.parse(J.str(held, "startDateTime"));
            if (start.toInstant().isBefore(from) || !start.toInstant().isBefore(to)) continue;
            out.add(eventJson(s, me, held));
        }
        return out;
    }

    /** One event of the caller's connected calendar by its id, or null. */
    static JsonObject event(Store s, Account me, String externalId) {
        if (!Boolean.TRUE.equals(me.integrations.get("google"))) return null;
        for (JsonObject held : s.calendarEvents.getOrDefault(me.id, List.of())) {
            if (externalId.equals(J.str(held, "externalId"))) return held;
        }
        return null;
    }

    private static JsonObject eventJson(Store s, Account me, JsonObject held) {
        String date = OffsetDateTime.parse(J.str(held, "startDateTime")).toLocalDate().toString();
        JsonArray attendees = new JsonArray();
        for (JsonElement e : J.arr(held, "attendees")) {
            JsonObject guest = e.getAsJsonObject();
            Account a = s.accountByEmail(J.str(guest, "email"));
            JsonObject ind = a == null ? null : indication(s, a.id, date);
            String relation = a == null || a == me ? null : a.id.equals(managerOf(s, me.id)) ? "manager"
                : me.id.equals(managerOf(s, a.id)) ? "directReport"
                : managerOf(s, me.id) != null && managerOf(s, me.id).equals(managerOf(s, a.id)) ? "teammate" : null;
            attendees.add(J.o("account", a == null ? null : J.o("accountId", a.id, "firstName", a.firstName,
                    "lastName", a.lastName, "profilePhoto", J.copy(a.profilePhoto)), "email", J.str(guest, "email"),
                "indicationStatus", ind == null ? null : ind.get("status"), "meetingResponseStatus", guest.get("meetingResponseStatus"),
                "relationships", relation == null ? J.a() : J.a(relation)));
        }
        return J.o("allDayEvent", false, "attendees", attendees, "createdAt", held.get("createdAt"),
            "description", null, "endDateTime", held.get("endDateTime"), "eventId", held.get("externalId"),
            "externalId", held.get("externalId"), "provider", "google", "recurringEventType", null,
            "startDateTime", held.get("startDateTime"), "title", held.get("title"), "updatedAt", held.get("createdAt"),
            "location", null, "onlineMeeting", null, "color", null, "creator", held.get("creator"));
    }

    /**
     * Puts an event in the calendar of the account: the first attendee (e-mail) organizes it and has
     * accepted, the others and the account, when not listed, are invited.
     */
    static String addEvent(Store s, Account owner, String title, ZonedDateTime start, Duration length, String... emails) {
        JsonArray attendees = new JsonArray();
        Set<String> invited = new LinkedHashSet<>(List.of(emails));
        invited.add(owner.email);
        for (String e : invited) attendees.add(J.o("email", e, "meetingResponseStatus", attendees.size() == 0 ? "accepted" : "noResponse"));
        String id = s.newId("evt");
        s.calendarEvents.computeIfAbsent(owner.id, k -> new ArrayList<>()).add(J.o("externalId", id, "title", title,
            "startDateTime", ISO.format(start), "endDateTime", ISO.format(start.plus(length)),
            "createdAt", ISO.format(OffsetDateTime.ofInstant(Store.now(), start.getZone())),
            "creator", J.str(attendees.get(0).getAsJsonObject(), "email"), "attendees", attendees));
        return id;
    }

    private static Object calendarEvents(Req q) {
        Store s = q.store;
        Account me = q.me();
        if (q.q("externalId") != null) {
            if (event(s, me, q.q("externalId")) == null) throw ApiError.notFound("The event");
            return J.a(J.o("meetingLinks", J.a(), "settings", J.a()));
        }
        Instant from = OffsetDateTime.parse(q.qReq("startDateTime")).toInstant();
        Instant to = OffsetDateTime.parse(q.qReq("endDateTime")).toInstant();
        return J.el(eventsFor(s, me, from, to));
    }

    /** The caller's answer to an invitation: accepted, declined, tentative or noResponse (the app's key). */
    private static Object rsvp(Req q) {
        Store s = q.store;
        Account me = q.me();
        String answer = J.str(q.json(), "responseStatus");
        if (!List.of("accepted", "declined", "tentative", "noResponse").contains(answer)) {
            throw ApiError.badRequest("responseStatus is accepted, declined, tentative or noResponse.");
        }
        JsonObject event = event(s, me, q.p("externalEventId"));
        if (event == null) throw ApiError.notFound("The event");
        for (JsonElement e : J.arr(event, "attendees")) {
            if (me.email.equalsIgnoreCase(J.str(e.getAsJsonObject(), "email"))) e.getAsJsonObject().addProperty("meetingResponseStatus", answer);
        }
        return J.o();
    }
}
