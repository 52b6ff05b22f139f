/*
 * One process-wide PublishSubject that every post goes into and that subscribers filter by type.
 */
package cn.ralmetia.lizeapp.utils.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * A small app-wide event bus: post an object, and every subscriber of its type receives it.
 */
public class RxBus {
    /**
     * Made volatile and paired with the double check below, so the instance is created once and
     * every thread sees it fully built.
     */
    private static volatile RxBus instance;

    /**
     * Serialized so posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Events of the given type (or a subtype) posted after subscribing.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
