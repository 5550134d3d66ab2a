// Stand-in for an Audience Network ad error (ad service, not rebuilt; loads here do not fail).
package com.facebook.ads;

public class AdError {
}
