// Stand-in for the Audience Network native media cache setting.
package com.facebook.ads;

public enum ae {
    e
}
