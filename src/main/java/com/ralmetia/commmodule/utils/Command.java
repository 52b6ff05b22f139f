/*
 * Wraps an Action so that a view can run it through execute. A Command built with a null action
 * ignores every execute call.
 */
package com.ralmetia.commmodule.utils;

/**
 * A view-model action that a view triggers with a value.
 *
 * @param <T> the value type
 */
public class Command<T> {

    /**
     * What the command does with the value.
     */
    public interface Action<T> {
        void call(T value);
    }

    private final Action<T> action;

    public Command(Action<T> action) {
        this.action = action;
    }

    public void execute(T value) {
        if (action != null) {
            action.call(value);
        }
    }
}
