/*
 * A screen that only inflates the activity_generate_q_r_code layout in onCreate, with no state and
 * no listeners.
 */
package com.evririo.housieticketgenerator.activity;

import android.os.Bundle;

import com.evririo.housieticketgenerator.R;

import androidx.appcompat.app.AppCompatActivity;

public final class GenerateQRCodeActivity extends AppCompatActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_q_r_code);
    }

}
