// Stand-in for com.zendesk.util.CollectionUtils (Zendesk java-common), which Maven Central does not
// serve. Only the emptiness check the app calls.
package com.zendesk.util;

import androidx.annotation.Nullable;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
