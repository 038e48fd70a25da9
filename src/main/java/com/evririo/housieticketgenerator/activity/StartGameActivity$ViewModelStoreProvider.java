package com.evririo.housieticketgenerator.activity;

import androidx.activity.ComponentActivity;

import k.o.x0;

import n.s.b.a;
import n.s.c.h;
import n.s.c.i_2;

/**
 * Used by StartGameActivity.viewModel. The activity's store is read only when invoke runs, so the
 * ViewModel stays tied to that activity.
 */
public final class StartGameActivity$ViewModelStoreProvider extends i_2 implements a {

    @Override
    public Object invoke() {
        x0 store = this.activity.e();
        h.a(store, "viewModelStore");
        return store;
    }

    public StartGameActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
