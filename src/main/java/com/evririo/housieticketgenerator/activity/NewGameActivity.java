/*
 * The new-game screen shows activity_new_game and passes both buttons to NewGameClickListener.
 * Type 0 is Next, which validates the input and opens the organizer, and type 1 opens the game
 * list. findCachedView keeps each found view in viewCache so repeated clicks reuse it.
 */
package com.evririo.housieticketgenerator.activity;

import android.os.Bundle;
import android.view.View;

import app.ViewIds;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public final class NewGameActivity extends AppCompatActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);

        ((MaterialButton) findCachedView(ViewIds.btNext)).setOnClickListener(new NewGameClickListener(0, this));
        ((MaterialButton) findCachedView(ViewIds.btGameList)).setOnClickListener(new NewGameClickListener(1, this));
    }

    public HashMap viewCache;

    /**
     * A null lookup reads back as absent, so a missing view is searched for again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
