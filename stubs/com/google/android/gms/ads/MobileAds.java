// Stand-in for the ads SDK's MobileAds: ads are a service that is not rebuilt here, so
// initialising them does nothing and calls nothing outside.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * The application code is never read here.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
