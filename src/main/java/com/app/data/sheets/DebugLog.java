/*
 * Both log overloads have empty bodies, so calls emit nothing.
 */
package com.app.data.sheets;

public class DebugLog {

    public static void log(String msg, String TAG) {
    }

    public static void log(String msg) {
    }
}
