/*
 * Keeps the running Application in static instance, set in onCreate, for app-wide access.
 */
package com.evririo.housieticketgenerator;

import android.app.Application;

public final class HousieApp extends Application {

    /**
     * Stays null until onCreate runs.
     */
    public static HousieApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
    
}
