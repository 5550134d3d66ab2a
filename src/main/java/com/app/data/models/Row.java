package com.app.data.models;

import java.util.List;

/**
 * One sheet row. A missing cell comes as null in the list, which SheetParser.cellValue reads as "".
 */
public class Row {
    private List<Cell> c;

    public List<Cell> getC() {
        return c;
    }
}
