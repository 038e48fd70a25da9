/*
 * Checks the add/update prize screen as reached from the prize list. Each test starts from an
 * empty database with one seeded game and opens its prize list. It then takes the Intent the list
 * started, builds the add/update screen from it, and drives the form. Results are checked in the
 * prize table, the latest toast, the screen finishing and the list's item count.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.model.Game;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.activity.PrizeListActivityTest.OWN;
import static com.evririo.housieticketgenerator.activity.PrizeListActivityTest.card;
import static com.evririo.housieticketgenerator.activity.PrizeListActivityTest.delivered;
import static com.evririo.housieticketgenerator.activity.PrizeListActivityTest.dialogMessage;
import static com.evririo.housieticketgenerator.activity.PrizeListActivityTest.openList;
import static com.evririo.housieticketgenerator.activity.PrizeListActivityTest.seedGame;
import static com.evririo.housieticketgenerator.activity.PrizeListActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-tall screen gives the prize list room to lay out its rows as child views.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class AddUpdatePrizeActivityTest {

    /**
     * A fresh game is seeded for each test after the wipe.
     */
    private Game game;

    @Before
    public void setUp() {
        clearDatabase();
        game = seedGame();
    }

    /**
     * Fails unless the list started this screen; then builds it from that Intent as passed through
     * delivered().
     */
    private static AddUpdatePrizeActivity open(Intent started) {
        assertEquals(AddUpdatePrizeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AddUpdatePrizeActivity.class, delivered(started)).setup().get();
    }

    @Test
    public void menuAddsAPrizeOnceTitleAndDescriptionAreGiven() {
        // After the add the list must reach seven items, one more than the six passed here.
        PrizeListActivity list = openList(game, 6);
        shadowOf(list).clickMenuItem(R.id.menu_new_prize);
        AddUpdatePrizeActivity add = open(shadowOf(list).getNextStartedActivity());
        assertEquals("Add Prize", add.getTitle().toString());

        // With both fields empty, the title message comes first; the description is checked only
        // once a title is present.
        tap(add.findViewById(R.id.btSave));
        assertEquals("Please enter Title.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) add.findViewById(R.id.etPrizeTitle)).setText("Four Corners");
        tap(add.findViewById(R.id.btSave));
        assertEquals("Please enter description.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // Neither failed save closes the screen.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.etDescription)).setText("First to mark the four corners.");
        tap(add.findViewById(R.id.btSave));
        // The stored row must carry isDefaultPrize = 0, which marks it as user-added; the column
        // name desctiption is used as it stands.
        await("prize stored", () -> queryLong("SELECT count(*) FROM prize WHERE name = ? AND desctiption = ? AND isDefaultPrize = 0",
                "Four Corners", "First to mark the four corners.") == 1);
        await("toast", () -> "Prize has been added successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        RecyclerView rv = list.findViewById(R.id.rvPrizeList);
        // The list picks up the new row through its own observation; nothing here refreshes it.
        await("list shows it", () -> rv.getAdapter().getItemCount() == 7);
        tap(rv);
        card(list, "Four Corners");
    }

    @Test
    public void updateButtonOpensThePrizeFilledAndSavesTheChanges() {
        PrizeListActivity list = openList(game, 6);
        // OWN is a prize from the seed whose description is "Seven numbers first.", as the next
        // assertions show.
        tap(card(list, OWN).findViewById(R.id.btUpdate));
        AddUpdatePrizeActivity update = open(shadowOf(list).getNextStartedActivity());
        assertEquals("Update Prize", update.getTitle().toString());
        EditText title = update.findViewById(R.id.etPrizeTitle);
        EditText description = update.findViewById(R.id.etDescription);
        assertEquals(OWN, title.getText().toString());
        assertEquals("Seven numbers first.", description.getText().toString());

        title.setText("Lucky Eight");
        description.setText("Eight numbers first.");
        tap(update.findViewById(R.id.btSave));
        await("prize updated", () -> queryLong("SELECT count(*) FROM prize WHERE name = ? AND desctiption = ?",
                "Lucky Eight", "Eight numbers first.") == 1);
        // The old name is gone, so the save changed the existing row rather than adding a second
        // one.
        assertEquals(0, queryLong("SELECT count(*) FROM prize WHERE name = ?", OWN));
        await("toast", () -> "Prize has been updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(update.isFinishing());
    }
}
