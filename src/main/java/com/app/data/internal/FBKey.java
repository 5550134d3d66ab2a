package com.app.data.internal;

import java.io.Serializable;

/**
 * Built by SheetParser.parseFbKey from columns 1 and 2 of a sheet row: the name and the key.
 */
public class FBKey implements Serializable {
    private final String name;
    private final String key;

    public FBKey(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
