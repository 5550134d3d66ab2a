// Stand-in for the YouTube player API's initialization listener: success with a player, or failure with a reason.
package com.google.android.youtube.player;

public interface i {
    void a(m provider, f player, boolean wasRestored);

    void a(m provider, b_2 reason);
}
