package com.evririo.housieticketgenerator.activity;

import android.os.Bundle;

import app.viewmodel.GameViewModel;

import com.evririo.housieticketgenerator.R;

import k.b.k.h;

import n.s.c.n_2;

public final class CallerActivity extends h {

    /**
     * Throws a NullPointerException if the GameViewModel class lookup yields null; nothing is
     * stored.
     */
    public CallerActivity() {
        if (n_2.a(GameViewModel.class) == null) {
            n.s.c.h.a("viewModelClass");
            throw null;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_caller);
    }

}
