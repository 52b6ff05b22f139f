// Stand-in for the tag-based Android event bus (org.simple.eventbus), written for this project from its callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers posted events, on the main thread, to the registered objects' {@link Subscriber}
 * methods whose tag equals the post's tag and whose parameter type accepts the event.
 * A post from the main thread is delivered before post returns; a post from another thread is
 * handed to the main looper.
 */
public final class EventBus {

    static final String DEFAULT_TAG = "default_tag";
    private static final String LOG_TAG = "EventBus";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Adds every @Subscriber method of the object's class and superclasses; a second call does nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (this) {
            if (isRegistered(subscriber)) {
                return;
            }
            List<Subscription> found = new ArrayList<>();
            for (Class<?> type = subscriber.getClass(); type != null && !isPlatformClass(type);
                 type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length != 1 || method.isBridge()) {
                        continue;
                    }
                    if (overridden(found, method)) {
                        continue;
                    }
                    method.setAccessible(true);
                    found.add(new Subscription(subscriber, method, annotation.tag()));
                }
            }
            subscriptions.addAll(found);
        }
    }

    /** Removes all of the object's methods; it gets no further events, queued ones included. */
    public void unregister(Object subscriber) {
        synchronized (this) {
            List<Subscription> gone = new ArrayList<>();
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber) {
                    gone.add(subscription);
                }
            }
            subscriptions.removeAll(gone);
        }
    }

    /** Posts the event under the tag (a null event reaches methods with a non-primitive parameter). */
    public void post(final Object event, final String tag) {
        // Every subscriber method runs on the main thread here, whatever mode its @Subscriber
        // names. In AndroidEventBus, that mode can instead run a method on the posting thread or
        // on a background thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        String wanted = tag == null ? DEFAULT_TAG : tag;
        for (Subscription subscription : subscriptions) {
            // A handler earlier in this delivery may have unregistered a later one.
            if (!subscription.tag.equals(wanted) || !subscription.accepts(event)
                    || !subscriptions.contains(subscription)) {
                continue;
            }
            try {
                subscription.method.invoke(subscription.subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(LOG_TAG, "subscriber " + subscription.method + " failed on tag " + wanted, e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(LOG_TAG, "subscriber " + subscription.method + " not reachable", e);
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    /** True when a subclass method of the same name and parameter was already taken. */
    private static boolean overridden(List<Subscription> found, Method method) {
        for (Subscription subscription : found) {
            if (subscription.method.getName().equals(method.getName())
                    && subscription.method.getParameterTypes()[0] == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPlatformClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> parameterType;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.parameterType = method.getParameterTypes()[0];
        }

        boolean accepts(Object event) {
            if (event == null) {
                return !parameterType.isPrimitive();
            }
            return boxed(parameterType).isInstance(event);
        }
    }
}
