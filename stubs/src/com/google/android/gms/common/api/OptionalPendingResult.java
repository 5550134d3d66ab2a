// Stand-in for a Google Play services pending result that is already done.
package com.google.android.gms.common.api;

public class OptionalPendingResult {
    private final Object result;

    public OptionalPendingResult(Object result) {
        this.result = result;
    }

    public boolean a() {
        return true;
    }

    public Object b() {
        return result;
    }
}
