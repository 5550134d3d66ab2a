/*
 * Callback for when the locale information changes.
 */
package com.velnodor.app.commons.entity;

public interface LocaleListener {
    void localeUpdated(LocaleInfo localeInfo);
}
