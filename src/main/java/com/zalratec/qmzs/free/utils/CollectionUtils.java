/*
 * Null-safe emptiness checks: a null collection and an empty one both count as empty.
 */
package com.zalratec.qmzs.free.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection collection) {
        return !isNotEmpty(collection);
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
