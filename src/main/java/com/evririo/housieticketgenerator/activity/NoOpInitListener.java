/*
 * A shared, stateless listener for ads SDK initialization that ignores the completion status;
 * MenuActivity passes INSTANCE, so no new object is made per call.
 */
package com.evririo.housieticketgenerator.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    @Override public final void onInitializationComplete(InitializationStatus status) {
        return;
    }
}
