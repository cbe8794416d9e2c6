package com.telvavan.scoopapi.api.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that is read from the server's JSON but never written into a request body, such
 * as a model's own server id. ApiUtils' Gson skips these fields when serializing.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcludeFromSerialization {
}
