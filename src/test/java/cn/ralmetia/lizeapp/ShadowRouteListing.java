/*
 * Replaces ARouter's dex scan with a class path scan, so route discovery works the same when the
 * app starts under Robolectric. The only input used is the package name, and the output is the set
 * of fully qualified class names found directly in that package.
 */
package cn.ralmetia.lizeapp;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter's start: on a phone ARouter lists its route tables from the app's dex
 * files; under Robolectric there are none, so they are listed from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowRouteListing {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // The package becomes a resource path, so a.b.c becomes a/b/c. Each class path root that
        // holds that directory yields one URL, which gathers classes spread over several build
        // output folders.
        Enumeration<URL> folders = ShadowRouteListing.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (folders.hasMoreElements()) {
            URL folder = folders.nextElement();
            // Only file: URLs are listed. Any other protocol, or a path that is not a directory,
            // gives null and is treated as empty. Subfolders are not descended into.
            String[] files = "file".equals(folder.getProtocol()) ? new File(folder.getPath()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    // Strips the suffix and prefixes the package, so Foo.class in pkg becomes
                    // pkg.Foo and Foo$1.class becomes pkg.Foo$1.
                    classNames.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        // Being a set, a class found under two roots appears once. The set is empty when nothing
        // matches.
        return classNames;
    }
}
