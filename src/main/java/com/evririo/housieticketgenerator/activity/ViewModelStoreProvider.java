package com.evririo.housieticketgenerator.activity;

import androidx.activity.ComponentActivity;

import k.o.x0;

import n.s.b.a;
import n.s.c.h;
import n.s.c.i_2;

/**
 * Supplies the store for MenuActivity's view-model delegate, which calls invoke when it builds the
 * model.
 */
public final class ViewModelStoreProvider extends i_2 implements a {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * activity.e() must not return null here.
     */
    @Override public Object invoke() {
        x0 it = activity.e();
        h.a(it, "viewModelStore");
        return it;
    }
}
