// Stand-in for the ads SDK's AdView: ads are a service that is not rebuilt here. It is a plain
// View that the layout can hold; loading a request shows no ad and calls nothing outside.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The SDK's AdView is a ViewGroup instead.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
