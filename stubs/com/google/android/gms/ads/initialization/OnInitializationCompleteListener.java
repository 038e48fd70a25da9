// Stand-in for Google Mobile Ads' start listener (see MobileAds in this folder).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
