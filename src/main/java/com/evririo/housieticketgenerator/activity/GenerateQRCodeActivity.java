package com.evririo.housieticketgenerator.activity;

import android.os.Bundle;

import com.evririo.housieticketgenerator.R;

import k.b.k.h;

public final class GenerateQRCodeActivity extends h {

    /**
     * Only inflates the layout; no views are wired up here.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_q_r_code);
    }

}
