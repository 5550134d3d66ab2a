package com.jalrizo.models;

import java.io.Serializable;

/**
 * Gson target of the Graph "paging" object; next is the full URL of the next page, absent on the
 * last one.
 */
public class FBPaging implements Serializable
{
    private String next;

    public String getNext ()
    {
        return next;
    }
}
