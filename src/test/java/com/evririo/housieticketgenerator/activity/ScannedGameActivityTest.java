/*
 * Robolectric test of the scanned-games list. Rows are written straight into the
 * playerScannedTicket table with SQL. The screen must then show one row per gameId, newest date
 * first, with that game's ticket numbers joined as "T-n" and its date formatted. A tap on a row
 * must start PlayerPlayActivity for that gameId.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;
import com.evririo.housieticketgenerator.db.SBRoomDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScannedGameActivityTest {

    @Before
    public void setUp() {
        // Empties the database before each test, so rows left by other tests cannot add rows to
        // the list.
        clearDatabase();
    }

    /**
     * Writes the row directly, skipping the app's own data layer; the ticket text and player name
     * are the same for every row. The date is given in seconds.
     */
    private static void scanned(String gameId, String ticketNumber, String gameName, long date) {
        SBRoomDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO playerScannedTicket (gameId, ticket, ticketNumber, name, gameName, date) VALUES (?, '1,0,2', ?, '', ?, ?)",
                new Object[]{gameId, ticketNumber, gameName, date});
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void oneRowPerGameNewestFirstAndATapOpensThatGame() {
        scanned("old", "3", "Game", 1_000_000L);
        scanned("new", "7", "Evening", 2_000_000L);
        // A second ticket for "old" with the same date, which must merge into that game's row as
        // "T-3, T-5" rather than make a third row.
        scanned("old", "5", "Game", 1_000_000L);

        ScannedGameActivity activity = Robolectric.buildActivity(ScannedGameActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvGameList);
        // The list fills asynchronously, so each check lets the main looper run for 20 ms before
        // counting rows.
        await("two games", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.getChildCount() == 2;
        });
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        assertEquals("Evening", text(list, 0, R.id.tvGameName));
        assertEquals("Ticket Number : T-7", text(list, 0, R.id.tvTicketNumbers));
        // The stored seconds are shown as milliseconds, for example 2,000,000 s becomes new
        // Date(2,000,000,000 ms), in the pattern above.
        assertEquals(format.format(new Date(2_000_000_000L)), text(list, 0, R.id.tvTime));
        assertEquals("Game", text(list, 1, R.id.tvGameName));
        assertEquals("Ticket Number : T-3, T-5", text(list, 1, R.id.tvTicketNumbers));
        assertEquals(format.format(new Date(1_000_000_000L)), text(list, 1, R.id.tvTime));

        // Row 1 is the older game "old", so the started activity must carry "old" as its gameId.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("old", next.getStringExtra("gameId"));
    }
}
