/*
 * Carries one promotion entry read from a sheet row: title, package name, description, icon and
 * image links, and a click URL, all fixed at construction. Only promoShown can change, so callers
 * can mark an entry as already displayed.
 */
package com.app.data.internal;

import java.io.Serializable;

public class MyPromo implements Serializable {
    private final String title;
    private final String packageName;
    private final String description;
    private final String appIconLink;
    private final String imageLink;
    private final String clickUrl;
    /**
     * Starts false because the constructor never sets it, and setPromoShown is the only way to
     * change it.
     */
    private boolean promoShown;

    public MyPromo(String title, String packageName,
                   String description, String appIconLink,
                   String imageLink, String clickUrl) {
        this.title = title;
        this.packageName = packageName;
        this.description = description;
        this.appIconLink = appIconLink;
        this.imageLink = imageLink;
        this.clickUrl = clickUrl;
    }

    public String getAppIconLink() {
        return appIconLink;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPromoShown() {
        return promoShown;
    }

    public void setPromoShown(boolean promoShown) {
        this.promoShown = promoShown;
    }
}
