/*
 * Holds one upgrade notice built from raw sheet strings. Title, description, button label and
 * click URL pass through as given, while the version code and the force flag are converted in the
 * constructor.
 */
package com.app.data.internal;

import java.io.Serializable;

public class MyUpgrade implements Serializable {
    private final String title;
    private final String description;
    private final String buttonName;
    private final String clickUrl;
    private int versionCode = 0;
    private boolean forceUpdate = false;

    public MyUpgrade(String title, String versionCode, String description,
                     String buttonName, String forceUpdateFlag, String clickUrl) {
        this.title = title;
        // The code is read as a float and truncated, so "12.0" gives 12 and "12.9" also gives 12.
        // An empty, null or unparseable value leaves it at 0, because the exception is swallowed
        // here.
        try {
            if (versionCode.length() > 0)
                this.versionCode = (int) Float.parseFloat(versionCode);
        } catch (Exception e) {
        }

        this.description = description;
        this.buttonName = buttonName;
        // Only "YES", in any case, sets the flag. A null flag throws here, outside the try.
        if (forceUpdateFlag.equalsIgnoreCase("YES"))
            this.forceUpdate = true;
        this.clickUrl = clickUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
