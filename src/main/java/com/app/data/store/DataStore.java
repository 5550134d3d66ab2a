package com.app.data.store;

import com.squareup.otto.Bus;
import com.velnodor.app.commons.entity.LocaleListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the event bus that carries the fetched YouTube and Facebook pages to the presenters, and
 * the notifier that keeps the registered locale listeners.
 */
public class DataStore {

    private static DataStore instance;
    /**
     * Otto's default enforcer: register, unregister and post must run on the main thread, as the
     * fetchers' main-thread handlers do.
     */
    private final Bus bus = new Bus();
    private final LocaleNotifier localeNotifier = new LocaleNotifier();

    private DataStore() {
    }

    public static synchronized DataStore getInstance() {
        if (instance == null)
            instance = new DataStore();
        return instance;
    }

    public Bus getBus() {
        return bus;
    }

    public LocaleNotifier getLocaleNotifier() {
        return localeNotifier;
    }

    /**
     * The locale listeners registered at this moment.
     */
    public static class LocaleNotifier {
        private final CopyOnWriteArrayList<LocaleListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(LocaleListener listener) {
            listeners.addIfAbsent(listener);
        }

        public void removeListener(LocaleListener listener) {
            listeners.remove(listener);
        }
    }
}
