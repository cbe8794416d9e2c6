/*
 * Tests four rules of the app's REST client under Robolectric with a plain Application: how
 * DevData builds the base URL from a custom endpoint, how the Gson from ApiUtils reads and writes
 * Instants, that a Favorite's server id is read from JSON but not written back, and how
 * ScoopApiError sorts failures. DevData.Instance is shared by every test in the process, so the
 * URL test saves and restores its endpoint.
 */
package com.telvavan.scoopapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.gson.Gson;
import com.telvavan.scoopapi.api.Favorite;
import com.telvavan.scoopapi.utils.ApiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.Instant;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import test.mockdata.DevData;

/** The rules of the REST client that every job's server call rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRulesTest {

    @Test
    public void theBaseUrlIsTheRootOfTheCustomEndpointsHost() {
        DevData data = DevData.Instance;
        DevData.Endpoint endpoint = data.getEndpoint();
        String before = data.getBaseUrl();
        try {
            data.setEndpoint(DevData.Endpoint.Custom, "http://127.0.0.1:3897/v1?x=1");
            assertEquals("http://127.0.0.1:3897/", data.getBaseUrl());
            data.setEndpoint(DevData.Endpoint.Custom, "127.0.0.1:3897");
            assertEquals("http://127.0.0.1:3897/", data.getBaseUrl());
        } finally {
            // Puts back the endpoint and URL saved above, so later tests using the same singleton
            // see it unchanged even when an assertion fails.
            data.setEndpoint(endpoint, before);
        }
    }

    @Test
    public void instantsAreReadWithAnyOffsetAndWrittenInUtc() {
        Gson gson = ApiUtils.getGson();
        // Eight o'clock at -08:00 is sixteen o'clock UTC, so the parsed Instant equals 16:00Z.
        Instant instant = gson.fromJson("\"2026-12-14T08:00:00-08:00\"", Instant.class);
        assertEquals(Instant.parse("2026-12-14T16:00:00Z"), instant);
        // The written form uses Z and not the offset it was read with.
        assertEquals("\"2026-12-14T16:00:00Z\"", gson.toJson(instant));
    }

    @Test
    public void serverIdsAreReadFromResponsesButLeftOutOfRequestBodies() {
        Gson gson = ApiUtils.getGson();
        Favorite favorite = gson.fromJson("{\"id\":\"fav-1\"}", Favorite.class);
        assertEquals("fav-1", favorite.getServerId());
        // The JSON written from the Favorite must not contain the id value at all.
        assertFalse(gson.toJson(favorite).contains("fav-1"));
    }

    @Test
    public void anHttpErrorBodyGivesTheServersErrorIdAndStatus() {
        String body = "{\"meta\":{\"statusCode\":401,\"error\":{\"id\":\"INVALID_CREDENTIALS\","
                + "\"title\":\"Wrong password\",\"detail\":\"Check the password\"}}}";
        // Both the HTTP code and meta.statusCode are 401, so this does not show which of the two
        // getStatus reads.
        HttpException error = new HttpException(Response.error(401,
                ResponseBody.create(body, MediaType.get("application/json"))));
        ScoopApiError parsed = ScoopApiError.fromThrowable(error);
        assertEquals("INVALID_CREDENTIALS", parsed.getErrorId());
        assertEquals(401, parsed.getStatus());
        assertEquals(ScoopApiError.Type.SCOOP, parsed.getType());
        // A throwable that is not an HttpException has no server body to read and gives the
        // UNKNOWN type.
        assertEquals(ScoopApiError.Type.UNKNOWN, ScoopApiError.fromThrowable(new RuntimeException("offline")).getType());
    }
}
