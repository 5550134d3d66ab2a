// Stand-in for the YouTube player API's player provider.
package com.google.android.youtube.player;

public interface m {
}
