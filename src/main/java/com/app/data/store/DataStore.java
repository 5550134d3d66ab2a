package com.app.data.store;

import com.squareup.otto.Bus;
import com.velnodor.app.commons.entity.LocaleInfo;
import com.velnodor.app.commons.entity.LocaleListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the event bus that carries the fetched YouTube and Facebook pages to the presenters, and
 * the notifier that hands a locale to every registered listener.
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
     * A LocaleListener itself, so a locale handed to it reaches every listener registered at that
     * moment.
     */
    public static class LocaleNotifier implements LocaleListener {
        private final CopyOnWriteArrayList<LocaleListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(LocaleListener listener) {
            listeners.addIfAbsent(listener);
        }

        public void removeListener(LocaleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void localeUpdated(LocaleInfo localeInfo) {
            for (LocaleListener listener : listeners) {
                listener.localeUpdated(localeInfo);
            }
        }
    }
}
