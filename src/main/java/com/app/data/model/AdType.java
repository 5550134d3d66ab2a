package com.app.data.model;

/**
 * Ad mode read from the version sheet and kept in preferences by its value.
 */
public enum AdType {

    NONE("NONE"),
    SHOWAD("SHOWAD"),
    FBAD("FBAD"),
    ADMOB("ADMOB");

    private final String value;

    AdType(String value) {
        this.value = value;
    }

    /**
     * Matches the value in any case. Null, empty or unknown text gives NONE.
     */
    public static AdType fromString(String mValue) {
        for (AdType obj : AdType.values()) {
            if (obj.value.equalsIgnoreCase(mValue)) {
                return obj;
            }
        }
        return NONE;
    }

    public String getValue() {
        return value;
    }
}
