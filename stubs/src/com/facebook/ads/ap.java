// Stand-in for the Audience Network native ads manager listener: a() loaded, a(error) failed.
package com.facebook.ads;

public interface ap {
    void a();

    void a(h error);
}
