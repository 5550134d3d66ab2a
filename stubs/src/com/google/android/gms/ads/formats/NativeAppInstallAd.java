// Stand-in for an AdMob native app install ad (ad service, not rebuilt; none is loaded here).
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd {
}
