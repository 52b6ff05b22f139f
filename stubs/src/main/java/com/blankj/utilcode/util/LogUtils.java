// Stand-in for the utility library's LogUtils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Logging through android.util.Log, governed by a {@link Config}: a main switch, a console switch
 * and level filter, a global tag, a head line naming the calling code, a border, custom formatters
 * per content type, and optional copies to a daily file.
 */
public final class LogUtils {

    public static final int V = Log.VERBOSE;
    public static final int D = Log.DEBUG;
    public static final int I = Log.INFO;
    public static final int W = Log.WARN;
    public static final int E = Log.ERROR;
    public static final int A = Log.ASSERT;

    private static final Config CONFIG = new Config();
    private static final String LINE_SEP = System.getProperty("line.separator", "\n");

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        log(D, null, contents);
    }

    public static void dTag(String tag, Object... contents) {
        log(D, tag, contents);
    }

    public static void i(Object... contents) {
        log(I, null, contents);
    }

    public static void e(Object... contents) {
        log(E, null, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(E, tag, contents);
    }

    private static void log(int level, String tag, Object... contents) {
        Config config = CONFIG;
        if (!config.logSwitch) {
            return;
        }
        boolean toConsole = config.consoleSwitch && level >= config.consoleFilter;
        boolean toFile = config.log2FileSwitch && level >= config.fileFilter;
        if (!toConsole && !toFile) {
            return;
        }
        StackTraceElement[] stack = new Throwable().getStackTrace();
        int callerIndex = callerIndex(stack, config.stackOffset);
        StackTraceElement caller = callerIndex < 0 ? null : stack[callerIndex];
        String useTag;
        if (!isEmpty(config.globalTag)) {
            useTag = config.globalTag;
        } else if (!isEmpty(tag)) {
            useTag = tag;
        } else {
            useTag = caller == null ? "LogUtils" : simpleClassName(caller.getClassName());
        }
        StringBuilder body = new StringBuilder();
        if (config.logHeadSwitch) {
            body.append(head(config, stack, callerIndex)).append(LINE_SEP);
        }
        body.append(body(contents));
        String message = config.borderSwitch ? withBorder(body.toString()) : body.toString();
        if (toConsole) {
            if (config.singleTagSwitch) {
                // The whole message goes out in one call with no split by length. The library cuts
                // long messages into chunks before logging.
                Log.println(level, useTag, message);
            } else {
                for (String line : message.split(LINE_SEP)) {
                    Log.println(level, useTag, line);
                }
            }
        }
        if (toFile) {
            writeToFile(config, level, useTag, message);
        }
    }

    /** Index of the first frame outside this class, moved on by offset; -1 when none. */
    private static int callerIndex(StackTraceElement[] stack, int offset) {
        String self = LogUtils.class.getName();
        for (int i = 0; i < stack.length; i++) {
            if (!stack[i].getClassName().equals(self)) {
                int index = i + Math.max(0, offset);
                return index < stack.length ? index : i;
            }
        }
        return -1;
    }

    /** The thread name, then stackDeep frames from the caller on. */
    private static String head(Config config, StackTraceElement[] stack, int callerIndex) {
        StringBuilder head = new StringBuilder(Thread.currentThread().getName());
        if (callerIndex >= 0) {
            int end = Math.min(stack.length, callerIndex + Math.max(1, config.stackDeep));
            for (int i = callerIndex; i < end; i++) {
                StackTraceElement element = stack[i];
                head.append(LINE_SEP).append(element.getClassName()).append('.')
                        .append(element.getMethodName()).append('(').append(element.getFileName())
                        .append(':').append(element.getLineNumber()).append(')');
            }
        }
        return head.toString();
    }

    private static String body(Object[] contents) {
        if (contents == null) {
            return "null";
        }
        if (contents.length == 1) {
            return format(contents[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                sb.append(LINE_SEP);
            }
            sb.append("args[").append(i).append("] = ").append(format(contents[i]));
        }
        return sb.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String format(Object content) {
        if (content == null) {
            return "null";
        }
        for (IFormatter formatter : CONFIG.formatters) {
            Class<?> type = formatter.type();
            if (type != null && type.isInstance(content)) {
                return formatter.format(content);
            }
        }
        if (content instanceof Throwable) {
            StringWriter writer = new StringWriter();
            ((Throwable) content).printStackTrace(new PrintWriter(writer));
            return writer.toString();
        }
        if (content.getClass().isArray()) {
            String text = Arrays.deepToString(new Object[]{content});
            return text.substring(1, text.length() - 1);
        }
        return content.toString();
    }

    private static String withBorder(String message) {
        String rule = "────────────────────────────────────────────────────────";
        StringBuilder sb = new StringBuilder("┌").append(rule).append(LINE_SEP);
        for (String line : message.split(LINE_SEP)) {
            sb.append("│ ").append(line).append(LINE_SEP);
        }
        return sb.append("└").append(rule).toString();
    }

    /**
     * Writes on the calling thread and waits for the file. The library queues its file writes on a
     * background executor.
     */
    private static synchronized void writeToFile(Config config, int level, String tag, String message) {
        File dir;
        if (!isEmpty(config.dir)) {
            dir = new File(config.dir);
        } else {
            Application app = Utils.getApp();
            if (app == null) {
                return;
            }
            dir = new File(app.getCacheDir(), "log");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        String prefix = isEmpty(config.filePrefix) ? "util" : config.filePrefix;
        deleteOldFiles(dir, prefix, config.saveDays);
        String levelName = "VDIWEA".substring(Math.max(0, Math.min(5, level - V)), Math.max(0, Math.min(5, level - V)) + 1);
        String line = time + " " + levelName + "/" + tag + " " + message + LINE_SEP;
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, prefix + "-" + day + ".txt"), true);
            out.write(line.getBytes(Charset.forName("UTF-8")));
        } catch (IOException ignored) {
            // the log copy is best effort
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }

    private static void deleteOldFiles(File dir, String prefix, int saveDays) {
        if (saveDays <= 0) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long limit = System.currentTimeMillis() - saveDays * 24L * 60 * 60 * 1000;
        for (File file : files) {
            if (file.getName().startsWith(prefix + "-") && file.lastModified() < limit) {
                file.delete();
            }
        }
    }

    private static String simpleClassName(String className) {
        String name = className.substring(className.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Settings of the logger; each setter returns the config for chaining.
     */
    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = null;
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch = false;
        private String dir = null;
        private String filePrefix = "util";
        private boolean borderSwitch = true;
        private boolean singleTagSwitch = true;
        private int consoleFilter = V;
        private int fileFilter = V;
        private int stackDeep = 1;
        private int stackOffset = 0;
        private int saveDays = -1;
        private final List<IFormatter<?>> formatters = new ArrayList<>();

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            this.singleTagSwitch = singleTagSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            this.stackDeep = stackDeep;
            return this;
        }

        public Config setStackOffset(int stackOffset) {
            this.stackOffset = stackOffset;
            return this;
        }

        public Config setSaveDays(int saveDays) {
            this.saveDays = saveDays;
            return this;
        }

        public <T> Config addFormatter(IFormatter<T> formatter) {
            if (formatter != null) {
                formatters.add(formatter);
            }
            return this;
        }

        @Override
        public String toString() {
            return "switch: " + logSwitch
                    + LINE_SEP + "console: " + consoleSwitch
                    + LINE_SEP + "tag: " + (isEmpty(globalTag) ? "null" : globalTag)
                    + LINE_SEP + "head: " + logHeadSwitch
                    + LINE_SEP + "file: " + log2FileSwitch
                    + LINE_SEP + "dir: " + (dir == null ? "null" : dir)
                    + LINE_SEP + "filePrefix: " + filePrefix
                    + LINE_SEP + "border: " + borderSwitch
                    + LINE_SEP + "singleTag: " + singleTagSwitch
                    + LINE_SEP + "consoleFilter: " + consoleFilter
                    + LINE_SEP + "fileFilter: " + fileFilter
                    + LINE_SEP + "stackDeep: " + stackDeep
                    + LINE_SEP + "stackOffset: " + stackOffset
                    + LINE_SEP + "saveDays: " + saveDays
                    + LINE_SEP + "formatters: " + formatters.size();
        }
    }

    /**
     * Turns contents of type T into log text. The type is read from the subclass's type argument.
     */
    public abstract static class IFormatter<T> {
        public abstract String format(T t);

        Class<?> type() {
            Type superType = getClass().getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            return null;
        }
    }
}
