// Stand-in for the Google Mobile Ads SDK (not rebuilt here): the error a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError {
}
