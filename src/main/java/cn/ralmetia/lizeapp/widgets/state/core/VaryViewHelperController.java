/*
 * Keeps the app-wide list of state classes and the default state class in static fields. A Builder
 * gathers a new set, and commit replaces the old one as a whole. StateManager reads both values
 * when it is built.
 */
package cn.ralmetia.lizeapp.widgets.state.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide set of states every StateManager knows, and the one a StateManager shows first.
 * Set once when the app starts:
 * new VaryViewHelperController.Builder().addState(..).setDefaultState(..).commit().
 */
public class VaryViewHelperController {
    private static final List<Class<? extends BaseState>> states = new ArrayList<>();
    private static Class<? extends BaseState> defaultState;

    static List<Class<? extends BaseState>> getStates() {
        // Returns a copy made under the list's lock, so a caller can iterate it while another
        // thread commits.
        synchronized (states) {
            return new ArrayList<>(states);
        }
    }

    static Class<? extends BaseState> getDefaultState() {
        return defaultState;
    }

    public static class Builder {
        private final List<Class<? extends BaseState>> newStates = new ArrayList<>();
        private Class<? extends BaseState> newDefault;

        public Builder addState(BaseState state) {
            // Only the instance's class is kept, and a class already added is skipped, so adding
            // two ErrorState instances registers it once. A null state is ignored.
            if (state != null && !newStates.contains(state.getClass())) {
                newStates.add(state.getClass());
            }
            return this;
        }

        public Builder setDefaultState(Class<? extends BaseState> stateClass) {
            newDefault = stateClass;
            return this;
        }

        /**
         * Replaces the app-wide configuration with this one.
         */
        public void commit() {
            synchronized (states) {
                states.clear();
                states.addAll(newStates);
            }
            // The default is written after the lock is released, and it does not have to be one of
            // the added classes.
            defaultState = newDefault;
        }
    }
}
