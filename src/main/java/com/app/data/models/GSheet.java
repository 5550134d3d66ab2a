package com.app.data.models;

/**
 * Gson target of a Google Sheets table query reply: {"table": {"rows": [{"c": [{"v": ...}]}]}}.
 */
public class GSheet {
    private Table table;

    public Table getTable() {
        return table;
    }
}
