/*
 * The click handler for NewGameActivity's buttons: type 0 validates the game name and player count
 * before opening the organizer, and type 1 opens the game list.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.ViewIds;
import app.db.model.Game;

import com.evririo.housieticketgenerator.utils.Utils;

public final class NewGameClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public NewGameClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Checks run in order and stop at the first failure, each showing an alert with an
                // OK button: blank name, blank player count, count below 1, then count above 100.
                // For example, "0" gives the minimum message, "101" the maximum one, and "100"
                // passes.
                if (Utils.isBlank((EditText) ((NewGameActivity) target).findCachedView(ViewIds.etGameName))) {
                    Utils.showAlertDialog(((NewGameActivity) target), "Please enter game name.", true, "OK", false, null);
                } else if (Utils.isBlank((EditText) ((NewGameActivity) target).findCachedView(ViewIds.etNumberOfPlayers))) {
                    Utils.showAlertDialog(((NewGameActivity) target), "Please enter number of players.", true, "OK", false, null);
                } else if (Integer.parseInt(Utils.text((EditText) ((NewGameActivity) target).findCachedView(ViewIds.etNumberOfPlayers))) <= 0) {
                    Utils.showAlertDialog(((NewGameActivity) target), "Please enter minimum 1 player.", true, "OK", false, null);
                } else if (Integer.parseInt(Utils.text((EditText) ((NewGameActivity) target).findCachedView(ViewIds.etNumberOfPlayers))) > 100) {
                    Utils.showAlertDialog(((NewGameActivity) target), "You can't enter more than 100 players.", true, "OK", false, null);
                } else {
                    // The game takes the typed name and the parsed player count from the form.
                    Game game = new Game(0, Utils.text((EditText) ((NewGameActivity) target).findCachedView(ViewIds.etGameName)), null, false, 0L, false, Integer.parseInt(Utils.text((EditText) ((NewGameActivity) target).findCachedView(ViewIds.etNumberOfPlayers))), 61);
                    ((NewGameActivity) target).startActivity(OrganizerActivity.Companion.createIntent(
                        (NewGameActivity) target,
                        game,
                        false
                    ));
                    ((NewGameActivity) target).finish();
                }
                break;

            case 1:
                ((NewGameActivity) target).startActivity(new Intent(((NewGameActivity) target), GameListActivity.class));
                break;

            default:
                // Any type other than 0 or 1 throws NullPointerException.
                throw null;

        }

    }

}
