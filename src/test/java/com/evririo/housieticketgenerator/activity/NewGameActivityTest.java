/*
 * Drives the new game form under Robolectric: each test types a game name and a player count,
 * clicks Next, then checks what the form tried to start, which dialog it showed and whether it
 * finished. JUnit makes a new instance for every test method, so the form field gives each test
 * its own freshly set-up activity.
 */
package com.evririo.housieticketgenerator.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evririo.housieticketgenerator.R;

import app.db.model.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewGameActivityTest {

    private final NewGameActivity form = Robolectric.buildActivity(NewGameActivity.class).setup().get();

    /**
     * Fills both fields, clicks Next and idles the main looper so posted work runs before the
     * started activity is read. The result is null when validation stopped the form, and the
     * failing checks rely on that.
     */
    private Intent submit(String name, String players) {
        ((EditText) form.findViewById(R.id.etGameName)).setText(name);
        ((EditText) form.findViewById(R.id.etNumberOfPlayers)).setText(players);
        form.findViewById(R.id.btNext).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void aGoodFormOpensTheOrganizerForANewGame() {
        Intent next = submit("Friday", "3");
        assertEquals(OrganizerActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes the assertion fail if the extra is missing, so this proves the
        // form sends viewMode as false.
        assertFalse(next.getBooleanExtra("viewMode", true));
        Game game = next.getParcelableExtra("game");
        assertEquals("Friday", game.name);
        assertEquals(3, game.numberOfPlayers);
        assertFalse(game.started || game.completed);
        assertTrue(form.isFinishing());
        // A valid form shows no validation dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theChecksRunInOrderEachWithItsMessage() {
        // Each row holds a name, a player count and the expected message. The order matters
        // because each row passes every check before its own; for example, the second row has a
        // valid name, so only its blank count can fail.
        String[][] forms = {{" ", "", "Please enter game name."}, {"Friday", " ", "Please enter number of players."},
                {"Friday", "0", "Please enter minimum 1 player."}, {"Friday", "101", "You can't enter more than 100 players."}};
        for (String[] f : forms) {
            // A null intent means the form started nothing.
            assertNull(submit(f[0], f[1]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(f[2], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Dismissed so that only the next row's dialog is showing when it is read.
            dialog.dismiss();
            assertFalse(form.isFinishing());
        }
        // 100 is accepted as the upper bound, since 101 was rejected above.
        assertEquals(100, ((Game) submit("Friday", "100").getParcelableExtra("game")).numberOfPlayers);
    }

    @Test
    public void theGameListButtonOpensTheGameList() {
        form.findViewById(R.id.btGameList).performClick();
        assertEquals(GameListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Unlike Next, this button leaves the form open beneath the list.
        assertFalse(form.isFinishing());
    }
}
