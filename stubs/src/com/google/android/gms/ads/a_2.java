// Stand-in for the AdMob ad listener: a(code) failed, b() loaded, c() closed.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }
}
