package com.jalrizo.models;

import java.io.Serializable;

/**
 * Gson target of the Graph "error" object. The numeric code is kept as text, so the app's own
 * codes such as "-100" fit beside the server's.
 */
public class FBError implements Serializable
{
    private String message;
    private String code;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public void setCode (String code)
    {
        this.code = code;
    }
}
