/*
 * Lists the kinds of row a card list can show, each with a name string and an int code.
 */
package com.velnodor.app.commons.internal;

public enum ViewType {
    NONE("NONE", 0),
    YT_VIDEO("YT_VIDEO", 1),
    FB_VIDEO("FB_VIDEO", 2),
    FOOTER("FOOTER", 3),
    AD_FB_NATIVE("AD_FB_NATIVE", 4),
    AD_ADMOB_NATIVE("AD_ADMOB_NATIVE", 5),
    AD_ADMOB_NATIVE_EXPRESS("AD_ADMOB_NATIVE_EXPRESS", 6);

    private String name;
    private int value;

    private ViewType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Looks up a type by its code, and an unknown code falls back to YT_VIDEO. Example: getType(2)
     * gives FB_VIDEO, and getType(9) gives YT_VIDEO.
     */
    public static ViewType getType(int value) {
        ViewType type = YT_VIDEO;

        for (ViewType t : ViewType.values()) {
            if (t.value == value) {
                type = t;
                break;
            }
        }

        return type;
    }

    public String getString() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
