package com.telvavan.scoopapi.api.support;

/**
 * A non-null marker for work whose result nobody reads, so it can be wrapped in a Single, which
 * rejects null.
 */
public enum Ignored {
    RESULT_IGNORED
}
