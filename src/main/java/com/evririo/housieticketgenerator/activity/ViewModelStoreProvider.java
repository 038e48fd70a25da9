/*
 * Supplies the activity's ViewModelStore to ViewModelLazy on demand, so view models live in and
 * are reused from this activity's store across configuration changes.
 */
package com.evririo.housieticketgenerator.activity;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * activity.getViewModelStore() must not return null here.
     */
    @Override public Object invoke() {
        ViewModelStore it = activity.getViewModelStore();
        // A null store fails here with an exception naming viewModelStore.
        Intrinsics.checkNotNullExpressionValue(it, "viewModelStore");
        return it;
    }
}
