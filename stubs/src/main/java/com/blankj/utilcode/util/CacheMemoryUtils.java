// Stand-in for the utility library's CacheMemoryUtils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide in-memory cache of values with an optional lifetime.
 */
public final class CacheMemoryUtils {

    private static final CacheMemoryUtils DEFAULT = new CacheMemoryUtils();

    /**
     * This map has no size limit. The library's default instance evicts least recently used
     * entries once it holds its maximum count.
     */
    private final Map<String, Entry> map = new HashMap<>();

    private CacheMemoryUtils() {
    }

    public static CacheMemoryUtils getInstance() {
        return DEFAULT;
    }

    public synchronized void clear() {
        map.clear();
    }

    /** Stores value until the given wall-clock time in ms (-1: no end). */
    synchronized void putUntil(String key, Object value, long expiresAt) {
        map.put(key, new Entry(value, expiresAt));
    }

    /** The live value, or null when absent or expired (an expired one is dropped). */
    synchronized Object get(String key) {
        Entry entry = map.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.expiresAt != -1 && entry.expiresAt < System.currentTimeMillis()) {
            map.remove(key);
            return null;
        }
        return entry.value;
    }

    private static final class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}
