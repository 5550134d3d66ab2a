package com.app.data.models;

/**
 * One cell. Gson reads a numeric value as its text, e.g. 3.0 gives "3.0".
 */
public class Cell {
    private String v;

    public String getV() {
        return v;
    }
}
