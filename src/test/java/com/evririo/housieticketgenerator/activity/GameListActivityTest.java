/*
 * Checks the list of games. Setup writes four games straight into the database with SQL, each with
 * two players and two gameprize rows, then opens the list and waits until it shows two rows. The
 * tests read those rows through their view holders and check the Intents their buttons start. They
 * also check the delete dialog and that deleting a game removes its players and claims and nothing
 * else.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;
import com.evririo.housieticketgenerator.db.SBRoomDatabase;

import app.adapter.PlayerAdapter.PlayerViewHolder;
import app.db.model.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameListActivityTest {

    /**
     * Built in setUp and used by every helper below.
     */
    private GameListActivity list;

    /** Two active games (sunday older than monday), a completed one and the caller's, with players and claims. */
    @Before
    public void setUp() {
        clearDatabase();
        // Each row: name, gameUUID, completed flag and date in seconds; the display multiplies by
        // 1000, so monday's 1_600_100_000 is shown as Date(1_600_100_000_000L).
        Object[][] games = {{"sunday", "g-sun", 0, 1_600_000_000L}, {"monday", "g-mon", 0, 1_600_100_000L},
                {"done", "g-done", 1, 1_600_200_000L}, {"caller", "g-call", 0, 1_600_300_000L}};
        for (Object[] game : games) {
            exec("INSERT INTO game (name, gameUUID, completed, date, isStarted) VALUES (?, ?, ?, ?, 0)", game);
            for (int ticket = 1; ticket <= 2; ticket++) {
                // Players are tied to a game by its UUID, with ticket numbers 1 and 2 and blank
                // text columns.
                exec("INSERT INTO player (gameId, name, ticketNumber, ticket, prize, date) VALUES (?, '', ?, '', '', 0)", game[1], ticket);
                // prizeId takes the ticket counter, so every game gets prizes 1 and 2 unclaimed;
                // the four games hold eight players and eight claims in all.
                exec("INSERT INTO gameprize (gameId, prizeId, playerId, claimed) VALUES (?, ?, 0, 0)", game[1], ticket);
            }
        }
        list = Robolectric.buildActivity(GameListActivity.class).setup().get();
        // Only two of the four games are listed: the completed one and the caller one never
        // appear.
        await("games listed", () -> rows() == 2);
    }

    /**
     * Writes go through the open helper directly, bypassing the DAOs, so no app logic runs on
     * them.
     */
    private static void exec(String sql, Object... args) {
        SBRoomDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    private int rows() {
        return ((RecyclerView) list.findViewById(R.id.rvGameList)).getAdapter().getItemCount();
    }

    private PlayerViewHolder row(int position) {
        // Idling first lets pending binds run; findViewHolderForAdapterPosition returns null for a
        // position not yet laid out.
        ShadowLooper.idleMainLooper();
        return (PlayerViewHolder) ((RecyclerView) list.findViewById(R.id.rvGameList)).findViewHolderForAdapterPosition(position);
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call checks a new start.
     */
    private Intent started(String activity) {
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(activity, intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsActiveGamesNewestFirstAndATapOpensTheOrganizerInViewMode() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        // Expected order is newest first: Monday at position 0, Sunday at 1, with the stored
        // lower-case names shown capitalised.
        String[][] shown = {{"Monday", format.format(new Date(1_600_100_000_000L))}, {"Sunday", format.format(new Date(1_600_000_000_000L))}};
        for (int i = 0; i < 2; i++) {
            assertEquals(shown[i][0], row(i).binding.tvNumber.getText().toString());
            assertEquals(shown[i][1], row(i).binding.tvTime.getText().toString());
        }
        // Position 1 is Sunday, so the organizer must receive g-sun in view mode.
        row(1).binding.tvNumber.performClick();
        Intent organizer = started(OrganizerActivity.class.getName());
        assertTrue(organizer.getBooleanExtra("viewMode", false));
        assertEquals("g-sun", ((Game) organizer.getParcelableExtra("game")).gameUUID);
    }

    @Test
    public void prizeAndAddButtonsOpenTheirScreens() {
        row(0).binding.btPrize.performClick();
        // Row 0 is Monday, so its prize button passes g-mon.
        assertEquals("g-mon", ((Game) started(PrizeListActivity.class.getName()).getParcelableExtra("game")).gameUUID);
        list.findViewById(R.id.fabAddNewGame).performClick();
        started(NewGameActivity.class.getName());
    }

    @Test
    public void deleteAsksThenRemovesTheGameWithItsPlayersAndClaims() {
        row(1).binding.btDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want delete this game?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A fixed wait, because after Cancel nothing should change and there is no condition to
        // poll.
        settle();
        assertEquals(2, rows());

        row(1).binding.btDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on both the list and the claims table, since the row can vanish before the related
        // rows are deleted.
        await("game deleted", () -> rows() == 1 && queryLong("SELECT count(*) FROM gameprize WHERE gameId = 'g-sun'") == 0);
        assertEquals("Monday", row(0).binding.tvNumber.getText().toString());
        assertEquals(0, queryLong("SELECT count(*) FROM game WHERE gameUUID = 'g-sun'"));
        assertEquals(0, queryLong("SELECT count(*) FROM player WHERE gameId = 'g-sun'"));
        // Six of eight players and claims remain: only Sunday's two of each are gone, and the
        // three other games stay.
        assertEquals(6, queryLong("SELECT count(*) FROM player"));
        assertEquals(6, queryLong("SELECT count(*) FROM gameprize"));
        assertEquals(3, queryLong("SELECT count(*) FROM game"));
    }
}
