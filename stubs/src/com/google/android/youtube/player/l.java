// Stand-in for the YouTube player API's control style.
package com.google.android.youtube.player;

public enum l {
    DEFAULT, MINIMAL
}
