package com.velnodor.app.commons.entity;

/**
 * Gson target of the IP locale reply, e.g. {"countryCode": "IN", ...}.
 */
public class LocaleInfo {
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
