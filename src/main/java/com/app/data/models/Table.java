package com.app.data.models;

import java.util.List;

public class Table {
    private List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }
}
