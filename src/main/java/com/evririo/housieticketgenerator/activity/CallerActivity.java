/*
 * A screen that only shows the activity_caller layout and holds no state of its own.
 */
package com.evririo.housieticketgenerator.activity;

import android.os.Bundle;

import app.viewmodel.GameViewModel;

import com.evririo.housieticketgenerator.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CallerActivity extends AppCompatActivity {

    public CallerActivity() {
        // This only resolves the Kotlin class reference for GameViewModel, and this activity never
        // creates or stores a view model.
        if (Reflection.getOrCreateKotlinClass(GameViewModel.class) == null) {
            Intrinsics.checkNotNullParameter(null, "viewModelClass");
            throw null;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_caller);
    }

}
