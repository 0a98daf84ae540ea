// Stand-in for the Google Mobile Ads SDK (not rebuilt here): the adaptive banner size, under the name the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
