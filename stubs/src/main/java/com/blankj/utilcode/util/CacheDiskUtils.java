// Stand-in for the utility library's CacheDiskUtils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * String cache kept as one file per key in a directory. Each file holds the expiry time in ms
 * (-1: none) on its first line and the value after it.
 */
public final class CacheDiskUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Map<String, CacheDiskUtils> INSTANCES = new HashMap<>();

    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    /**
     * Cache in the given directory when the argument is an absolute path, otherwise in a
     * directory of that name under the application's cache dir.
     */
    public static CacheDiskUtils getInstance(String cachePath) {
        File dir = new File(cachePath);
        if (!dir.isAbsolute()) {
            Application app = Utils.getApp();
            dir = new File(app.getCacheDir(), cachePath);
        }
        String key = dir.getAbsolutePath();
        synchronized (INSTANCES) {
            CacheDiskUtils instance = INSTANCES.get(key);
            if (instance == null) {
                instance = new CacheDiskUtils(dir);
                INSTANCES.put(key, instance);
            }
            return instance;
        }
    }

    /** Writes value, to live until expiresAt in ms (-1: no end). */
    synchronized void putUntil(String key, String value, long expiresAt) {
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = fileFor(key);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write((expiresAt + "\n" + (value == null ? "" : value)).getBytes(UTF8));
        } catch (IOException e) {
            file.delete();
        } finally {
            close(out);
        }
    }

    /** The stored value with its expiry, or null when absent or expired (an expired file is deleted). */
    synchronized String[] getWithExpiry(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            String content = new String(buffer.toByteArray(), UTF8);
            int newline = content.indexOf('\n');
            if (newline < 0) {
                return null;
            }
            long expiresAt = Long.parseLong(content.substring(0, newline));
            if (expiresAt != -1 && expiresAt < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return new String[]{content.substring(newline + 1), String.valueOf(expiresAt)};
        } catch (IOException | NumberFormatException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            StringBuilder name = new StringBuilder("cdu_");
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            return new File(dir, "cdu_" + Integer.toHexString(key.hashCode()));
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
