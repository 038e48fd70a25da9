/*
 * An activity that only runs the base creation step and sets no layout of its own.
 */
package com.evririo.housieticketgenerator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class TicketGeneratorActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
