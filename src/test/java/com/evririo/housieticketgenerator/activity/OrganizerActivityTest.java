/*
 * Exercises the organizer screen against the app's Room database. A game is stored after a timed
 * delay with one generated ticket per player, and its rows then rename, add and delete players and
 * share a ticket as a PNG plus a Base64 JSON coupon. Each test clears the database, usually stores
 * a game by opening the organizer once with viewMode false and tearing it down, then reopens it
 * with viewMode true. Results are checked through raw SQL counts and the RecyclerView rows, using
 * await to wait for conditions that asynchronous work makes true.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evririo.housieticketgenerator.R;
import com.evririo.housieticketgenerator.db.SBRoomDatabase;
import com.google.gson.Gson;

import app.adapter.EditableTicketAdapter;
import app.adapter.EditableTicketAdapter.EditableTicketViewHolder;
import app.db.model.Game;
import app.model.ShareTicket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrganizerActivityTest {

    @Before
    public void setUp() {
        // Every count below assumes only this test's rows exist; for example, players(game, "")
        // counts every player of the game.
        clearDatabase();
    }

    /**
     * Uses the organizer's own createIntent and runs the full setup lifecycle. viewMode false is
     * how the new game form hands over a game to be stored; true reopens a stored game.
     */
    private static ActivityController<OrganizerActivity> open(Game game, boolean viewMode) {
        return Robolectric.buildActivity(OrganizerActivity.class,
                OrganizerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), game, viewMode)).setup();
    }

    /** Waits out the organizer's delay and the store of a new game. */
    private static void awaitStored(OrganizerActivity organizer) {
        // The 600 ms idle gets past the timed delay. The add button turning visible is the sign
        // that storing finished, because the first test shows it stays GONE while the loader is
        // up.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(600));
        await("game stored", () -> organizer.findViewById(R.id.fabPlayer).getVisibility() == View.VISIBLE);
    }

    /** A game stored by the organizer, as the new game form opens it. */
    private static Game storedGame(int players) {
        // Later queries key on this same object's gameUUID, so it is returned once the organizer
        // has stored it.
        Game game = new Game(0, "Friday", null, false, 0L, false, players, 61);
        ActivityController<OrganizerActivity> controller = open(game, false);
        awaitStored(controller.get());
        // The first organizer is torn down and settle is called so its work ends before a test
        // opens a second organizer over the same rows.
        controller.pause().stop().destroy();
        settle();
        return game;
    }

    /**
     * Scrolls to the row and idles the looper so the RecyclerView lays it out.
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out.
     */
    private static EditableTicketViewHolder row(OrganizerActivity organizer, int position) {
        RecyclerView list = organizer.findViewById(R.id.rvPlayers);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return (EditableTicketViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static int rows(OrganizerActivity organizer) {
        // Counts adapter items, which includes rows not laid out on screen.
        return ((RecyclerView) organizer.findViewById(R.id.rvPlayers)).getAdapter().getItemCount();
    }

    /**
     * Puts the game's UUID first among the bind arguments so the where text can add more ?
     * parameters. For example, players(game, "AND ticketNumber = ?", 3) binds [gameUUID, 3].
     */
    private static long players(Game game, String where, Object... args) {
        Object[] all = new Object[args.length + 1];
        all[0] = game.gameUUID;
        System.arraycopy(args, 0, all, 1, args.length);
        return queryLong("SELECT count(*) FROM player WHERE gameId = ? " + where, all);
    }

    @Test
    public void aNewGameIsStoredAfterItsDelayWithATicketPerPlayer() {
        NewGameActivity form = Robolectric.buildActivity(NewGameActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.etGameName)).setText("Friday");
        ((EditText) form.findViewById(R.id.etNumberOfPlayers)).setText("3");
        form.findViewById(R.id.btNext).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        Game game = intent.getParcelableExtra("game");
        // The intent the form produced is passed on unchanged, so this follows the real handoff
        // from form to organizer.
        OrganizerActivity organizer = Robolectric.buildActivity(OrganizerActivity.class, intent).setup().get();
        // Before the delay passes, the loader shows and the add button is hidden.
        assertEquals(View.GONE, organizer.findViewById(R.id.fabPlayer).getVisibility());
        assertEquals(View.VISIBLE, organizer.findViewById(R.id.llLoader).getVisibility());

        awaitStored(organizer);
        assertEquals(View.GONE, organizer.findViewById(R.id.llLoader).getVisibility());
        assertEquals(1, queryLong("SELECT count(*) FROM game WHERE gameUUID = ? AND name = 'Friday'", game.gameUUID));
        assertEquals(3, players(game, "AND ticketNumber BETWEEN 1 AND 3"));
        assertEquals(3, queryLong("SELECT count(DISTINCT ticketNumber) FROM player WHERE gameId = ?", game.gameUUID));
        // 26 commas means 27 comma-separated cells, the cell count each row's grid shows below.
        assertEquals(3, players(game, "AND length(ticket) - length(replace(ticket, ',', '')) = 26"));
        // All 90 numbers are stored for the game, none yet played.
        assertEquals(90, queryLong("SELECT count(DISTINCT number) FROM gameNumber WHERE gameId = ? AND number BETWEEN 1 AND 90 AND isPlayed = 0", game.gameUUID));
        await("tickets listed", () -> rows(organizer) == 3);
        for (int i = 0; i < 3; i++) {
            EditableTicketViewHolder row = row(organizer, i);
            assertEquals("T-" + (i + 1), row.binding.tvTicketNumber.getText().toString());
            String[] ticket = ticketOf(game, i + 1).split(",");
            RecyclerView grid = row.binding.rvTicketNumber;
            assertEquals(27, grid.getAdapter().getItemCount());
            for (int cell = 0; cell < 27; cell++) {
                TextView number = (TextView) grid.findViewHolderForAdapterPosition(cell).itemView;
                // A 0 in the stored ticket is a blank cell and shows as empty text.
                assertEquals(ticket[cell].equals("0") ? "" : ticket[cell], number.getText().toString());
            }
            assertTrue(row.binding.etName.isEnabled());
            assertEquals(View.GONE, row.binding.shareCodeButton.getVisibility());
        }
    }

    @Test
    public void renamesAreSavedWhenTheScreenIsLeftButEmptyNamesAreNot() {
        Game game = storedGame(2);
        ActivityController<OrganizerActivity> controller = open(game, true);
        OrganizerActivity organizer = controller.get();
        await("tickets listed", () -> rows(organizer) == 2);
        // Binding the rows alone must leave the adapter's editable flag false.
        assertFalse("edited by showing the rows", ((EditableTicketAdapter) row(organizer, 1).getBindingAdapter()).editable);
        row(organizer, 0).binding.etName.setText("Alice");
        row(organizer, 1).binding.etName.setText("Bob");
        // Names are written when the activity pauses, so the pause triggers the save awaited next.
        controller.pause();
        await("names saved", () -> players(game, "AND ticketNumber = 1 AND name = 'Alice'") == 1
                && players(game, "AND ticketNumber = 2 AND name = 'Bob'") == 1);
        controller.resume();
        // An empty name is not written: in the same save ticket 2 becomes Carol while ticket 1
        // keeps Alice.
        row(organizer, 0).binding.etName.setText("");
        row(organizer, 1).binding.etName.setText("Carol");
        controller.pause();
        await("rename saved", () -> players(game, "AND ticketNumber = 2 AND name = 'Carol'") == 1);
        assertEquals(1, players(game, "AND ticketNumber = 1 AND name = 'Alice'"));
    }

    @Test
    public void theAddButtonAddsAPlayerWithTheNextTicketNumber() {
        Game game = storedGame(2);
        OrganizerActivity organizer = open(game, true).get();
        await("tickets listed", () -> rows(organizer) == 2);
        // The new player gets ticket 3, one past the two existing tickets, and a full 27-cell
        // ticket.
        organizer.findViewById(R.id.fabPlayer).performClick();
        await("player added", () -> rows(organizer) == 3);
        assertEquals(1, players(game, "AND ticketNumber = 3 AND length(ticket) - length(replace(ticket, ',', '')) = 26"));
        assertEquals("T-3", row(organizer, 2).binding.tvTicketNumber.getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesThePlayerAndTheRowsBelowActOnTheirOwnTickets() {
        Game game = storedGame(3);
        ActivityController<OrganizerActivity> controller = open(game, true);
        OrganizerActivity organizer = controller.get();
        await("tickets listed", () -> rows(organizer) == 3);
        row(organizer, 0).binding.btDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(organizer.getString(R.string.delete_player),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels. settle lets any pending work finish before the test
        // confirms all three players remain.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(3, players(game, ""));

        row(organizer, 0).binding.btDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After ticket 1 is deleted, row 0 holds ticket 2, so its name, share and later save must
        // use ticket 2's data and not what row 0 held before the list shifted.
        await("player deleted", () -> rows(organizer) == 2);
        assertEquals(0, players(game, "AND ticketNumber = 1"));
        EditableTicketViewHolder moved = row(organizer, 0);
        assertEquals("T-2", moved.binding.tvTicketNumber.getText().toString());
        moved.binding.etName.setText("Chitra");
        moved.binding.shareButton.performClick();
        assertEquals(new ShareTicket("Chitra", ticketOf(game, 2), 2, game.gameUUID), sharedCoupon(organizer));
        controller.pause();
        await("name saved", () -> players(game, "AND ticketNumber = 2 AND name = 'Chitra'") == 1);
        // No rename reached ticket 3, whose row moved up to position 1.
        assertEquals(0, players(game, "AND ticketNumber = 3 AND name = 'Chitra'"));
    }

    /** The ticket in the coupon link of the share that the organizer starts. */
    private static ShareTicket sharedCoupon(OrganizerActivity organizer) {
        // peek leaves the intent queued; getNextStartedActivity then takes it. The share is a
        // chooser wrapping the send intent.
        await("share", () -> shadowOf(organizer).peekNextStartedActivity() != null);
        Intent share = shadowOf(organizer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Adding 5 skips the five characters of "code=", which leaves the Base64 code that ends
        // the text.
        String code = text.substring(text.indexOf("code=") + 5);
        // The code decodes to UTF-8 JSON of a ShareTicket.
        return new Gson().fromJson(new String(Base64.decode(code, Base64.DEFAULT), StandardCharsets.UTF_8), ShareTicket.class);
    }

    @Test
    public void shareSendsTheTicketImageAndACouponCodeThatReadsBack() throws Exception {
        Game game = storedGame(1);
        OrganizerActivity organizer = open(game, true).get();
        await("tickets listed", () -> rows(organizer) == 1);
        row(organizer, 0).binding.etName.setText("Alice");
        row(organizer, 0).binding.shareButton.performClick();
        await("share", () -> shadowOf(organizer).peekNextStartedActivity() != null);
        // peek rather than get, so sharedCoupon can still take the same intent afterwards.
        Intent chooser = shadowOf(organizer).peekNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        // The ticket image is written under images/share.png in the cache directory and must not
        // be empty.
        assertTrue(new File(organizer.getCacheDir(), "images/share.png").length() > 0);
        assertEquals(new ShareTicket("Alice", ticketOf(game, 1), 1, game.gameUUID), sharedCoupon(organizer));
    }

    private static String ticketOf(Game game, int ticketNumber) {
        // Reads the stored ticket string straight through the open helper; try-with-resources
        // closes the cursor.
        try (Cursor cursor = SBRoomDatabase.getInstance().getOpenHelper().getReadableDatabase().query(
                "SELECT ticket FROM player WHERE gameId = ? AND ticketNumber = ?", new Object[]{game.gameUUID, ticketNumber})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void theMenuStartsTheStoredGameAndOpensItsPrizes() {
        Game game = storedGame(1);
        // Marks the game started in SQL only. The Game object passed to the organizer is not
        // changed, so both the menu title and the started flag sent on must come from the
        // database.
        SBRoomDatabase.getInstance().getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE game SET isStarted = 1 WHERE gameUUID = ?", new Object[]{game.gameUUID});
        OrganizerActivity organizer = open(game, true).get();
        // A title of "Resume Game" shows that the organizer has read the started flag.
        await("started game read", () -> "Resume Game".contentEquals(
                shadowOf(organizer).getOptionsMenu().findItem(R.id.menu_start_game).getTitle()));

        shadowOf(organizer).clickMenuItem(R.id.menu_start_game);
        Intent start = shadowOf(organizer).getNextStartedActivity();
        assertEquals(StartGameActivity.class.getName(), start.getComponent().getClassName());
        Game started = start.getParcelableExtra("game");
        assertEquals(game.gameUUID, started.gameUUID);
        assertTrue(started.started);

        shadowOf(organizer).clickMenuItem(R.id.menu_prize);
        Intent prizes = shadowOf(organizer).getNextStartedActivity();
        assertEquals(PrizeListActivity.class.getName(), prizes.getComponent().getClassName());
        assertEquals(game.gameUUID, ((Game) prizes.getParcelableExtra("game")).gameUUID);
    }

    @Test
    public void inViewModeAGameWithoutPlayersShowsNoTicketFound() {
        // A default Game has no stored players, so view mode shows the empty message, hides the
        // progress bar and lists no rows.
        OrganizerActivity organizer = open(new Game(), true).get();
        TextView empty = organizer.findViewById(R.id.tvEmpty);
        await("empty message", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(organizer.getString(R.string.no_ticket_found), empty.getText().toString());
        assertEquals(View.GONE, organizer.findViewById(R.id.progressBar).getVisibility());
        assertEquals(0, rows(organizer));
    }
}
