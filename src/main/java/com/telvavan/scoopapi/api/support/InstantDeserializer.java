package com.telvavan.scoopapi.api.support;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.Instant;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Gson adapter for Instant. The server sends ISO-8601 date-times such as
 * "2016-03-15T07:31:00Z" or "2016-03-15T07:31:00.000+02:00"; an Instant is written back as its
 * ISO-8601 UTC string, so a model survives a round trip through JSON.
 */
public class InstantDeserializer implements JsonDeserializer<Instant>, JsonSerializer<Instant> {

    @Override
    public Instant deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        try {
            // ISO_OFFSET_DATE_TIME takes "Z" as well as a numeric offset.
            return DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(json.getAsString(), Instant.FROM);
        } catch (DateTimeParseException | UnsupportedOperationException | IllegalStateException e) {
            throw new JsonParseException("Not an ISO-8601 date-time: " + json, e);
        }
    }

    @Override
    public JsonElement serialize(Instant src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }
}
