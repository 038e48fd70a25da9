// Stand-in for Google Mobile Ads' start status (see MobileAds in this folder); it holds nothing.
package com.google.android.gms.ads.initialization;

/**
 * It has no getAdapterStatusMap, unlike the real interface.
 */
public interface InitializationStatus {
}
