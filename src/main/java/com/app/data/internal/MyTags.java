/*
 * Describes one content tab: its category name, display name, type and sign-in need, plus either a
 * key or a region with a numeric category id. The constructor used decides which side is filled,
 * and the other side gets "" or 0. nextPageToken is the only mutable field, so paging state can be
 * kept on the tag between calls.
 */
package com.app.data.internal;

import java.io.Serializable;

public class MyTags implements Serializable {
    private final String ctName;
    private final String name;
    private final String ytKey;
    private final TagType type;
    private final SignInType signInType;
    private final String region;

    private final int categoryId;
    private String nextPageToken = "";

    public MyTags(String ctName, String title, String key, TagType type, SignInType signInType) {
        this.ctName = ctName;
        this.name = title;
        this.ytKey = key;
        this.region = "";
        this.categoryId = 0;
        this.type = type;
        this.signInType = signInType;
    }

    public MyTags(String ctName, String title, String region, int categoryId, TagType type, SignInType signInType) {
        this.ctName = ctName;
        this.name = title;
        this.ytKey = "";
        this.region = region;
        this.categoryId = categoryId;
        this.type = type;
        this.signInType = signInType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCtName() {
        return ctName;
    }

    public String getName() {
        return name;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getRegion() {
        return region;
    }

    public SignInType getSignInType() {
        return signInType;
    }

    public TagType getType() {
        return type;
    }

    /**
     * Strips every '#' before returning, so "ab#c#" yields "abc". A null key is returned
     * unchanged.
     */
    public String getYTKey() {
        if (ytKey != null && ytKey.contains("#"))
            return ytKey.replace("#", "");
        else
            return ytKey;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
