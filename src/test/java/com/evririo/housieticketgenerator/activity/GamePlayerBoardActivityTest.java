/*
 * Checks the player board reached from the caller screen. A stored game with two tickets is opened
 * on the caller screen, and the board is first opened before any number is called. Then one number
 * is called through the Start button, ticket 1 gets a name and its first number marked played in
 * SQL, and the set of played numbers is read back. A second board must show every ticket
 * read-only, with exactly the played numbers coloured, and share a PNG of a ticket. A board opened
 * without a game only toasts.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.db.model.Game;
import com.evririo.housieticketgenerator.db.SBRoomDatabase;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.TestSupport.settle;
import static com.evririo.housieticketgenerator.activity.StartGameActivityTest.open;
import static com.evririo.housieticketgenerator.activity.StartGameActivityTest.storeGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamePlayerBoardActivityTest {

    @Before
    public void setUp() throws Exception {
        clearDatabase();
    }

    @Test
    public void playerBoardShowsEveryTicketMarkedWithItsNameReadOnlyAndSharesATicketImage() throws Exception {
        // Two tickets, matching the two rows the board is expected to show.
        Game game = storeGame("party", 2);
        StartGameActivity caller = open(game, 90);
        caller.findViewById(R.id.btPlayerBoard).performClick();
        RecyclerView unplayed = Robolectric.buildActivity(GamePlayerBoardActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get().findViewById(R.id.rvGameList);
        // idleMainLooper with a duration also advances the looper's clock by 20 ms, so delayed
        // posts run too.
        await("both tickets before any number", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return unplayed.getChildCount() == 2;
        });
        // Start calls one number; the wait ends once exactly one gameNumber row is played.
        caller.findViewById(R.id.btStart).performClick();
        await("number stored", () -> queryLong("SELECT count(*) FROM gameNumber WHERE gameId = ? AND isPlayed = 1", game.gameUUID) == 1);
        // The name is written before the second board opens, so the board reads it from storage.
        exec("UPDATE player SET name = ? WHERE gameId = ? AND ticketNumber = 1", "Asha", game.gameUUID);
        // Tickets are stored comma-separated with 0 for blanks; stripping leading "0," runs leaves
        // the first real number, e.g. "0,0,12,0,..." gives "12".
        String first = queryString("SELECT ticket FROM player WHERE gameId = ? AND ticketNumber = 1", game.gameUUID).replaceAll("^(0,)*", "").split(",")[0];
        // Marking one of ticket 1's own numbers guarantees at least one coloured cell below,
        // whatever number Start called.
        exec("UPDATE gameNumber SET isPlayed = 1 WHERE gameId = ? AND number = ?", game.gameUUID, first);
        Set<String> called = new HashSet<>();
        // The expected set is read back after both changes, so it holds the called number and the
        // one marked here.
        for (int n = 1; n <= 90; n++) {
            if (queryLong("SELECT isPlayed FROM gameNumber WHERE gameId = ? AND number = ?", game.gameUUID, n) == 1) {
                called.add(String.valueOf(n));
            }
        }

        caller.findViewById(R.id.btPlayerBoard).performClick();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(GamePlayerBoardActivity.class.getName(), intent.getComponent().getClassName());
        GamePlayerBoardActivity board = Robolectric.buildActivity(GamePlayerBoardActivity.class, intent).setup().get();
        RecyclerView tickets = board.findViewById(R.id.rvGameList);
        await("both tickets", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return tickets.getChildCount() == 2;
        });
        // The marked colour is compared with each cell's GradientDrawable fill.
        int marked = board.getColor(R.color.cellMarked);
        int greens = 0;
        for (int t = 0; t < 2; t++) {
            View ticket = tickets.getChildAt(t);
            assertEquals("T-" + (t + 1), ((TextView) ticket.findViewById(R.id.tvTicketNumber)).getText().toString());
            EditText name = ticket.findViewById(R.id.etName);
            // A ticket without a name shows a single space, not an empty field.
            assertEquals(t == 0 ? "Asha" : " ", name.getText().toString());
            assertFalse(name.isEnabled());
            String stored = queryString("SELECT ticket FROM player WHERE gameId = ? AND ticketNumber = ?", game.gameUUID, t + 1);
            RecyclerView cells = ticket.findViewById(R.id.rvTicketNumber);
            // There is one cell per stored field, blanks included.
            assertEquals(stored.split(",").length, cells.getChildCount());
            for (int c = 0; c < cells.getChildCount(); c++) {
                TextView cell = (TextView) cells.getChildAt(c);
                boolean green = ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor() == marked;
                // Each cell must be coloured exactly when its text is a played number; blank cells
                // never match the set, so they stay unmarked.
                assertEquals(cell.getText().toString(), called.contains(cell.getText().toString()), green);
                greens += green ? 1 : 0;
            }
        }

        assertTrue(greens >= 1);
        tickets.getChildAt(0).findViewById(R.id.btShare).performClick();
        // The image is made before sharing starts, so the start is awaited rather than read at
        // once.
        await("share", () -> shadowOf(board).peekNextStartedActivity() != null);
        // The started Intent wraps the send Intent in EXTRA_INTENT.
        Intent send = shadowOf(board).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI's path, resolved under the cache directory, must name a non-empty file.
        assertTrue(new File(board.getCacheDir(), image.getPath()).length() > 0);
    }

    @Test
    public void withoutAGameIdItSaysInvalidGame() {
        // Built with no Intent extras, so the board has no game to load.
        GamePlayerBoardActivity board = Robolectric.buildActivity(GamePlayerBoardActivity.class).setup().get();
        settle();
        assertEquals("Invalid Game", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.rvGameList)).getAdapter().getItemCount());
    }

    private static void exec(String sql, Object... args) {
        SBRoomDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    /**
     * Same as queryLong, but reads the first column as text.
     */
    private static String queryString(String sql, Object... args) {
        try (Cursor cursor = SBRoomDatabase.getInstance().getOpenHelper().getReadableDatabase().query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
