/*
 * Gson target of the table object, holding the reply's rows.
 */
package com.app.data.models;

import java.util.List;

public class Table {
    private List<Row> rows;

    public List<Row> getRows() {
        return rows;
    }
}
