package com.evririo.housieticketgenerator.activity;

import c.c.b.b.a.u.b;
import c.c.b.b.a.u.c_2;

public final class NoOpInitListener implements c_2 {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    /**
     * Ignores the status it receives.
     */
    @Override public final void a(b status) {
        return;
    }
}
