package com.evririo.housieticketgenerator.activity;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Used by StartGameActivity.viewModel. The activity's store is read only when invoke runs, so the
 * ViewModel stays tied to that activity.
 */
public final class StartGameActivity$ViewModelStoreProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public StartGameActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
