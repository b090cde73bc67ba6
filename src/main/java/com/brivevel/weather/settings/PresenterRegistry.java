/*
 * Keeps the live presenters in one static CopyOnWriteArraySet, so any thread may add, remove or
 * iterate without locking, and an iteration sees a snapshot.
 */
package com.brivevel.weather.settings;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The presenters of the screens now open: a screen registers its presenter in onCreate and unregisters it in onDestroy. */
public final class PresenterRegistry {
    /**
     * Set rules apply: registering one presenter twice keeps a single entry, and removing an
     * absent one does nothing.
     */
    public static final Set<Object> presenters = new CopyOnWriteArraySet<>();

    public static void register(Object presenter) {
        presenters.add(presenter);
    }

    public static void unregister(Object presenter) {
        presenters.remove(presenter);
    }
}
