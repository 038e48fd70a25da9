/*
 * Supplies the activity's default view model factory to ViewModelLazy only when it is invoked, so
 * the factory is fetched on first access to the view model rather than when the activity is
 * constructed.
 */
package com.evririo.housieticketgenerator.activity;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * activity.getDefaultViewModelProviderFactory() must not return null here.
     */
    @Override public Object invoke() {
        ViewModelProvider.Factory it = activity.getDefaultViewModelProviderFactory();
        // A null factory fails here with an exception naming defaultViewModelProviderFactory.
        Intrinsics.checkNotNullExpressionValue(it, "defaultViewModelProviderFactory");
        return it;
    }
}
