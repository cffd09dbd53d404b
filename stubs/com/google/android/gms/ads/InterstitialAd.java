// Stand-in for the ads SDK's InterstitialAd: ads are a service that is not rebuilt here. The app
// only declares a field of this type and calls none of its members.
package com.google.android.gms.ads;

public class InterstitialAd {
}
