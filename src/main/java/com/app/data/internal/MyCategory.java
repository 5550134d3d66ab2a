/*
 * Holds a named, serializable group of MyTags. The constructor and setMyTagsList copy the given
 * elements into the object's own list, so later changes to the caller's list leave it alone, while
 * getMyTagsList hands out that internal list itself.
 */
package com.app.data.internal;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCategory implements Serializable {
    private String ctName;
    private ArrayList<MyTags> myTagsList = new ArrayList<>();

    public MyCategory(String ctName, ArrayList<MyTags> myTagsList) {
        this.ctName = ctName;
        this.myTagsList.addAll(myTagsList);
    }

    public String getCtName() {
        return ctName;
    }

    public ArrayList<MyTags> getMyTagsList() {
        return myTagsList;
    }

    public void setCtName(String ctName) {
        this.ctName = ctName;
    }

    public void setMyTagsList(ArrayList<MyTags> tabsList) {
        this.myTagsList.clear();
        this.myTagsList.addAll(tabsList);
    }
}
