// Stand-in for the YouTube player API's player state listener: loading, loaded, ad, started, ended, error.
package com.google.android.youtube.player;

public interface h {
    void e();

    void a_(String videoId);

    void f();

    void q_();

    void r_();

    void a(g reason);
}
