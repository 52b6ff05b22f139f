/*
 * Drives the app under Robolectric the way a user would, and reads back what its screens show.
 * start() unregisters the screens of the previous test from the event bus, points the router's
 * static context at this test's application, and launches the manifest's launcher. show() and
 * next() turn each activity the app asked to start into a built, resumed instance and record it in
 * shown. tap, type and texts act only on visible TextViews in a window's view tree. The main
 * looper runs only when these helpers idle it, so every action idles it afterwards, and until()
 * polls with idling between checks.
 */
package cn.ralmetia.lizeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetia.commmodule.bean.AllHostInfoBean;
import com.ralmetia.commmodule.bean.HostInfoBean;
import com.ralmetia.commmodule.utils.CacheStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the program in its host as a phone would: the manifest's launcher first, then each activity
 * the app starts; and reads what a screen shows.
 */
public final class Host {

    /**
     * Every activity that show() has built since the last start(). Because the list is static it
     * outlives a test, which is what lets start() unregister the previous test's screens before
     * clearing it.
     */
    private static final List<Activity> shown = new ArrayList<>();

    private Host() {
    }

    /**
     * Launches the manifest's launcher and returns the screen it leads to, created and shown. As on
     * a phone, App's SDK thread has finished by the time the first screen opens.
     */
    public static Activity start() throws ClassNotFoundException, InterruptedException {
        // The cast fails with ClassCastException unless the test application is App. The loop
        // waits at most 1000 × 10 ms, about ten seconds, for accessToken to become non-empty. If
        // it stays empty, the loop simply ends and the launch goes ahead anyway.
        App app = (App) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 1000 && app.accessToken.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The event bus outlives a test: the screens of the test before must not answer this one's events.
        for (Activity old : shown) {
            EventBus.getDefault().unregister(old);
            if (old instanceof FragmentActivity) {
                // Fragments register on the bus separately from their activity, so each fragment a
                // support activity still holds is unregistered as well.
                for (Fragment fragment : ((FragmentActivity) old).getSupportFragmentManager().getFragments()) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
        }
        // The list is emptied only after every entry has been unregistered, so from here on it
        // tracks this test's screens alone.
        shown.clear();
        // ARouter starts once per class loader and keeps the first test's application as the
        // context its routes start activities from; each test has a new application.
        try {
            // The field is static, so it is set with a null target. A missing class or field
            // becomes an IllegalStateException rather than a silent run with the old context.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // show() builds the launcher itself. next() then returns whatever the launcher started, so
        // the caller gets the screen the launcher leads to, or null if it started nothing.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        show(launch);
        return next();
    }

    /** Points the app at the server stand-in, as its host setting does: a saved default host. */
    public static void useServer(int port) {
        HostInfoBean host = new HostInfoBean();
        host.setHostName("本机服务器");
        host.setScheme("http");
        host.setIp("127.0.0.1");
        host.setPort(String.valueOf(port));
        host.setIsDefault("1");
        AllHostInfoBean hosts = new AllHostInfoBean();
        hosts.allHost.add(host);
        CacheStore.putAllHostInfo(hosts);
        // App re-reads its host info so that requests made after this point use the stored entry.
        App.getInstance2().initHostInfo();
    }

    /** From the start, logs in on the login screen against the server on this port; returns the main screen. */
    public static Activity logIn(int port, String phone, String password) throws ClassNotFoundException, InterruptedException {
        Activity login = start();
        // The server is set after the login screen is up and before the login tap, so the login
        // request goes to the given port.
        useServer(port);
        type(login, "请输入手机号", phone);
        type(login, "请输入密码", password);
        tap(login, "登录");
        // Waits for the login screen to finish. until() fails the test after about ten seconds if
        // it never does.
        until(login::isFinishing);
        return next();
    }

    /** The activity that the app started last, created and shown; null when it started none. */
    public static Activity next() throws ClassNotFoundException, InterruptedException {
        // Idling first runs any posted work that might start the activity.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes the intent it returns, so one start is never handed out
        // twice.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : show(intent);
    }

    private static Activity show(Intent intent) throws ClassNotFoundException, InterruptedException {
        // The intent must name an explicit component on the test classpath. An implicit intent has
        // no component, and getClassName then throws NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the window is attached
        // and laid out before texts() reads it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shown.add(activity);
        settle();
        return activity;
    }

    /** Lets work that the screen handed to other threads (image loading) come back and show. */
    public static void settle() throws InterruptedException {
        // Ten rounds of idling with 20 ms sleeps give other threads about 200 ms to post their
        // results. The final idle runs whatever they posted during the last sleep.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (replies from the server come back there). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 polls 10 ms apart, about ten seconds. Idling between checks is what lets
        // main-thread callbacks run and make the condition true.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One last idle and check after the loop, so a condition that became true during the final
        // sleep still passes.
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** Taps the visible view that shows this text (the touch goes to it or the first clickable parent). */
    public static void tap(Activity activity, String text) {
        View view = find(activity, text);
        // Climbs to the first clickable ancestor and stops at the view root, whose parent is not a
        // View. If nothing along the way is clickable, performClick goes to the topmost view
        // reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the visible field that shows this text or hint. */
    public static void type(Activity activity, String textOrHint, String value) {
        ((TextView) find(activity, textOrHint)).setText(value);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first visible TextView, in depth-first tree order, whose text or hint equals the
     * string exactly. A filled field therefore still matches on its hint. On failure, the message
     * lists what the screen shows.
     */
    private static TextView find(Activity activity, String text) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (TextView view : views) {
            if (text.equals(view.getText().toString()) || (view.getHint() != null && text.equals(view.getHint().toString()))) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text + " on " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }

    /** The texts a person sees on the screen, top down. */
    public static List<String> texts(Activity activity) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        // Sorts by top edge on screen, then by left edge, so the order follows reading order
        // rather than tree order. List.sort is stable, so views at the same point keep their tree
        // order.
        views.sort((a, b) -> {
            int[] pa = new int[2];
            int[] pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            // An empty field contributes its hint instead. A view with neither text nor hint is
            // left out.
            CharSequence text = view.getText().length() > 0 ? view.getText() : view.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        return texts;
    }

    private static void collect(View view, List<TextView> into) {
        // isShown() is false when this view or any ancestor is not VISIBLE. Returning here skips
        // the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Draws the screen into target/NAME.png. */
    public static File savePng(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A root that has not been laid out still gets a 1×1 bitmap, because createBitmap rejects
        // a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target directory does not exist,
        // FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
