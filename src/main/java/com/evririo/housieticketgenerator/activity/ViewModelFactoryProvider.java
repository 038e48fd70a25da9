package com.evririo.housieticketgenerator.activity;

import androidx.activity.ComponentActivity;

import k.o.t0;

import n.s.b.a;
import n.s.c.h;
import n.s.c.i_2;

/**
 * Supplies the factory for MenuActivity's view-model delegate, which calls invoke when it builds
 * the model.
 */
public final class ViewModelFactoryProvider extends i_2 implements a {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * activity.f() must not return null here.
     */
    @Override public Object invoke() {
        t0 it = activity.f();
        h.a(it, "defaultViewModelProviderFactory");
        return it;
    }
}
