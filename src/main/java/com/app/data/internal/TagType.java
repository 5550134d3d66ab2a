/*
 * Lists the content tab kinds with an integer code and a sheet name, and converts codes or names
 * back to constants, with YT_PLAYLIST as the default. The sheet name of EXPLORE is "YT_TRENDY", so
 * name lookups must use that text.
 */
package com.app.data.internal;

public enum TagType {

    EXPLORE(0, "YT_TRENDY"),
    YT_PLAYLIST(1, "YT_PLAYLIST"),
    YT_CATEGORYLIST(2, "YT_CATEGORYLIST"),
    YT_CHANNEL(3, "YT_CHANNEL"),
    FB_VIDEO(4, "FB_VIDEO"),
    FB_POST(5, "FB_POST");

    private final int value;
    private final String name;

    TagType(int value, String name) {
        this.name = name;
        this.value = value;
    }

    public static TagType getType(int mValue) {
        TagType[] tagTypes = TagType.values();
        TagType returnType = YT_PLAYLIST;
        for (TagType obj : tagTypes) {
            if (obj.value == mValue) {
                returnType = obj;
                break;
            }
        }
        return returnType;
    }

    /**
     * Exact names match first, ignoring case. Otherwise text containing "FB_" becomes FB_VIDEO,
     * for example "FB_REEL", and anything else, including null or "EXPLORE", stays YT_PLAYLIST.
     */
    public static TagType getType(String mValue) {
        TagType[] tagTypes = TagType.values();
        TagType returnType = YT_PLAYLIST;
        for (TagType obj : tagTypes) {
            if (obj.name.equalsIgnoreCase(mValue)) {
                return obj;
            }
        }
        if (mValue != null && mValue.contains("FB_"))
            returnType = FB_VIDEO;
        else if (mValue != null && mValue.contains("FB_"))
            returnType = YT_PLAYLIST;

        return returnType;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isEquals(String mName) {
        return name.equalsIgnoreCase(mName);
    }
}
