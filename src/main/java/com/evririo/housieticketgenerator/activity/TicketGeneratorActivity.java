package com.evririo.housieticketgenerator.activity;

import android.os.Bundle;

import k.b.k.h;

/**
 * Sets no content view. Only the base class setup runs.
 */
public final class TicketGeneratorActivity extends h {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);;
    }

}
