/*
 * Holds one shared activity request code, 9002, as a public static field that is not final, so any
 * code can read it or reassign it.
 */
package com.velnodor.app.commons.constants;

public class RequestCodes {

    public static int requestCode = 9002;
}
