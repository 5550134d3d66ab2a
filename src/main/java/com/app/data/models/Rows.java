package com.app.data.models;

import java.util.List;

/**
 * One sheet row. A missing cell comes as null in the list, which SheetParser.cellValue reads as "".
 */
public class Rows {
    private List<C> c;

    public List<C> getC() {
        return c;
    }
}
