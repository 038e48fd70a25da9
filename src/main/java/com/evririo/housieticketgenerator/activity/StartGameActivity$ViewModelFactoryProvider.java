package com.evririo.housieticketgenerator.activity;

import androidx.activity.ComponentActivity;

import k.o.t0;

import n.s.b.a;
import n.s.c.h;
import n.s.c.i_2;

/**
 * Used by StartGameActivity.viewModel. The factory is read from the activity only when invoke
 * runs, not at construction.
 */
public final class StartGameActivity$ViewModelFactoryProvider extends i_2 implements a {

    @Override
    public Object invoke() {
        t0 factory = this.activity.f();
        h.a(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public StartGameActivity$ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
