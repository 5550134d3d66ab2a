// Stand-in for the Audience Network interstitial listener: a(ad) loaded, a(ad, error) failed, d(ad) dismissed.
package com.facebook.ads;

public interface v {
    void a(a_2 ad);

    void a(a_2 ad, h error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
