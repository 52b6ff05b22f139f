// Stand-in for the utility library's CacheDoubleUtils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

/**
 * Two-level string cache: every value goes to memory and disk; reads try memory first, then
 * disk (a disk hit is copied back to memory).
 */
public final class CacheDoubleUtils {

    private final CacheMemoryUtils memory;
    private final CacheDiskUtils disk;

    private CacheDoubleUtils(CacheMemoryUtils memory, CacheDiskUtils disk) {
        this.memory = memory;
        this.disk = disk;
    }

    public static CacheDoubleUtils getInstance(CacheMemoryUtils cacheMemoryUtils, CacheDiskUtils cacheDiskUtils) {
        return new CacheDoubleUtils(cacheMemoryUtils, cacheDiskUtils);
    }

    /** Stores value with no time limit. */
    public void put(String key, String value) {
        put(key, value, -1);
    }

    /** Stores value for saveTime seconds (-1: no limit). */
    public void put(String key, String value, int saveTime) {
        long expiresAt = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        memory.putUntil(key, value, expiresAt);
        disk.putUntil(key, value, expiresAt);
    }

    /** The cached value, or null when absent or expired. */
    public String getString(String key) {
        Object inMemory = memory.get(key);
        if (inMemory instanceof String) {
            return (String) inMemory;
        }
        String[] onDisk = disk.getWithExpiry(key);
        if (onDisk == null) {
            return null;
        }
        memory.putUntil(key, onDisk[0], Long.parseLong(onDisk[1]));
        return onDisk[0];
    }
}
