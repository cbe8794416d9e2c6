// Part of the stand-in for the app's server (see StubServer): RelationshipsApi endpoints (favorites,
// top favorites and their offers, and the relationships view that joins them with personal blocks).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import stubserver.Http.ApiError;
import stubserver.Http.Req;
import stubserver.Store.Account;

final class Relationships {
    /** How many top favorites (confirmed or offered) an account may have; system/info reports it too. */
    static final int MAX_TOP_FAVORITES = 3;

    private Relationships() {}

    static void register(Http.Router r) {
        r.add("GET", "views/relationships", Relationships::relationships);
        r.add("POST", "topFavoriteOffers", Relationships::offer);
        r.add("DELETE", "topFavoriteOffers/{offerId}", q -> closeOffer(q, "offerer"));
        r.add("POST", "topFavoriteOffers/{offerId}/reject", q -> closeOffer(q, "offeree"));
        r.add("POST", "topFavoriteOffers/{offerId}/confirm", Relationships::confirm);
        r.add("DELETE", "topFavorites/{topFavoriteId}", Relationships::deleteTopFavorite);
        r.add("POST", "accounts/me/favorites", Relationships::createFavorite);
        r.add("DELETE", "accounts/me/favorites/{favoriteId}", Relationships::deleteFavorite);
    }

    /**
     * One entry per other account that the caller has a favorite, top favorite, pending offer or
     * personal block with (only the kinds asked for); with ?account=, just that account.
     */
    private static Object relationships(Req q) {
        Store s = q.store;
        Account me = q.me();
        String only = q.q("account");
        boolean all = only != null;
        boolean tops = all || q.qBool("includeTopFavorites");
        boolean offers = all || q.qBool("includeTopFavoriteOffers");
        boolean favs = all || q.qBool("includeFavorites");
        boolean blocks = all || q.qBool("includePersonalBlocks");
        Set<String> others = new LinkedHashSet<>();
        if (only != null) {
            if (!s.accounts.containsKey(only)) throw ApiError.notFound("The account");
            others.add(only);
        }
        for (JsonObject f : s.favorites.values()) if (favs && me.id.equals(J.str(f, "ownerId"))) others.add(J.str(f, "accountId"));
        for (JsonObject t : s.topFavorites.values()) if (tops) others.add(other(t, me.id));
        for (JsonObject o : s.topFavoriteOffers.values()) if (offers) others.add(other(o, me.id));
        if (blocks) others.addAll(me.blockedAccountIds);
        others.remove(null);
        JsonArray out = new JsonArray();
        for (String id : others) {
            if (only != null && !only.equals(id)) continue;
            Account a = s.accounts.get(id);
            JsonObject favorite = favs ? favoriteOf(s, me.id, id) : null;
            JsonObject top = null;
            for (JsonObject t : s.topFavorites.values()) if (tops && id.equals(other(t, me.id))) top = t;
            JsonObject offer = null;
            for (JsonObject o : s.topFavoriteOffers.values()) if (offers && id.equals(other(o, me.id))) offer = o;
            out.add(J.o("account", Accounts.publicAccount(s, a),
                "topFavorite", top == null ? null : J.o("id", J.str(top, "id")),
                "topFavoriteOffer", offer == null ? null : offerJson(offer, me.id),
                "favorite", favorite == null ? null : J.o("id", J.str(favorite, "id")),
                "personalBlock", blocks && me.blockedAccountIds.contains(id) ? J.o("id", "block-" + me.id + "-" + id) : null));
        }
        return out;
    }

    /** The other side of a pair record ("offerer"/"offeree" or "a"/"b"), or null when the caller is on neither. */
    private static String other(JsonObject pair, String me) {
        String x = pair.has("offerer") ? J.str(pair, "offerer") : J.str(pair, "a");
        String y = pair.has("offeree") ? J.str(pair, "offeree") : J.str(pair, "b");
        return me.equals(x) ? y : me.equals(y) ? x : null;
    }

    private static JsonObject offerJson(JsonObject offer, String me) {
        boolean mine = me.equals(J.str(offer, "offerer"));
        return J.o("id", J.str(offer, "id"), "offerer", J.o("id", J.str(offer, "offerer")),
            "offeree", J.o("id", J.str(offer, "offeree")), "status", mine ? "outgoingPending" : "incomingPending");
    }

    private static JsonObject favoriteOf(Store s, String owner, String account) {
        for (JsonObject f : s.favorites.values()) {
            if (owner.equals(J.str(f, "ownerId")) && account.equals(J.str(f, "accountId"))) return f;
        }
        return null;
    }

    static boolean topFavorites(Store s, String a, String b) {
        for (JsonObject t : s.topFavorites.values()) if (b.equals(other(t, a))) return true;
        return false;
    }

    private static int topFavoriteCount(Store s, String account) {
        int n = 0;
        for (JsonObject t : s.topFavorites.values()) if (other(t, account) != null) n++;
        for (JsonObject o : s.topFavoriteOffers.values()) if (account.equals(J.str(o, "offerer"))) n++;
        return n;
    }

    private static Object offer(Req q) {
        Store s = q.store;
        Account me = q.me();
        String offeree = J.ref(q.json(), "offeree");
        if (offeree == null || !s.accounts.containsKey(offeree) || offeree.equals(me.id)) {
            throw ApiError.badRequest("Choose another carpooler.");
        }
        if (topFavorites(s, me.id, offeree)) {
            throw new ApiError(409, "USER_IS_TOP_FAVORITE", "Already a top favorite", "You are already top favorites.");
        }
        for (JsonObject o : s.topFavoriteOffers.values()) {
            if (offeree.equals(other(o, me.id))) throw ApiError.badRequest("There is already an open offer between you.");
        }
        if (topFavoriteCount(s, me.id) >= MAX_TOP_FAVORITES) {
            throw new ApiError(400, "MAX_TOP_FAVORITES_EXCEEDED", "Too many top favorites",
                "You can have at most " + MAX_TOP_FAVORITES + " top favorites.");
        }
        String id = s.newId("topFavoriteOffer");
        s.topFavoriteOffers.put(id, J.o("id", id, "offerer", me.id, "offeree", offeree));
        return J.o();
    }

    private static JsonObject ownOffer(Req q, String side) {
        Account me = q.me();
        JsonObject offer = q.store.topFavoriteOffers.get(q.p("offerId"));
        if (offer == null || !me.id.equals(J.str(offer, side))) throw ApiError.notFound("The offer");
        return offer;
    }

    private static Object closeOffer(Req q, String side) {
        q.store.topFavoriteOffers.remove(J.str(ownOffer(q, side), "id"));
        return J.o();
    }

    private static Object confirm(Req q) {
        Store s = q.store;
        JsonObject offer = ownOffer(q, "offeree");
        String offeree = J.str(offer, "offeree");
        if (topFavoriteCount(s, offeree) >= MAX_TOP_FAVORITES) {
            throw new ApiError(400, "MAX_TOP_FAVORITES_EXCEEDED", "Too many top favorites",
                "You can have at most " + MAX_TOP_FAVORITES + " top favorites.");
        }
        s.topFavoriteOffers.remove(J.str(offer, "id"));
        String id = s.newId("topFavorite");
        s.topFavorites.put(id, J.o("id", id, "a", J.str(offer, "offerer"), "b", offeree));
        return J.o();
    }

    private static Object deleteTopFavorite(Req q) {
        Account me = q.me();
        JsonObject t = q.store.topFavorites.get(q.p("topFavoriteId"));
        if (t == null || other(t, me.id) == null) throw ApiError.notFound("The top favorite");
        q.store.topFavorites.remove(J.str(t, "id"));
        return J.o();
    }

    private static Object createFavorite(Req q) {
        Store s = q.store;
        Account me = q.me();
        JsonObject body = q.json();
        String accountId = J.ref(body, "account");
        if (accountId == null || !s.accounts.containsKey(accountId) || accountId.equals(me.id)) {
            throw ApiError.badRequest("Choose another carpooler.");
        }
        if (topFavorites(s, me.id, accountId)) {
            throw new ApiError(409, "USER_IS_TOP_FAVORITE", "Already a top favorite", "This person is already your top favorite.");
        }
        JsonObject favorite = favoriteOf(s, me.id, accountId);
        if (favorite == null) {
            favorite = J.o("id", s.newId("favorite"), "ownerId", me.id, "accountId", accountId,
                "reason", J.copy(J.obj(body, "reason")));
            s.favorites.put(J.str(favorite, "id"), favorite);
        }
        return J.o("id", J.str(favorite, "id"), "reason", favorite.get("reason"),
            "account", Accounts.publicAccount(s, s.accounts.get(accountId)));
    }

    private static Object deleteFavorite(Req q) {
        Account me = q.me();
        JsonObject f = q.store.favorites.get(q.p("favoriteId"));
        if (f == null || !me.id.equals(J.str(f, "ownerId"))) throw ApiError.notFound("The favorite");
        q.store.favorites.remove(J.str(f, "id"));
        return J.o();
    }

    /** The accounts the caller has marked as favorites. */
    static Set<String> favoritesOf(Store s, String owner) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject f : s.favorites.values()) if (owner.equals(J.str(f, "ownerId"))) out.add(J.str(f, "accountId"));
        return out;
    }
}
