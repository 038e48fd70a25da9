/*
 * Robolectric tests of the number-caller screen. Games are stored through GameRepo as the app
 * stores them. A game is opened through an intent that goes through a Parcel round trip, and the
 * test waits for the activity's gameNumbers pool to load. The tests then click Start, Next, Share
 * and reset, and check the views, the chooser intent, and the game and gameNumber tables through
 * queryLong. storeGame and open are public static, so other test classes can call them.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.db.model.Game;
import app.repo.GameRepo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartGameActivityTest {

    @Before
    public void setUp() {
        // Every test starts from an empty database, so the counts of played numbers only see this
        // test's game.
        clearDatabase();
    }

    /** Stores a game the app's own way (GameRepo.insertGame, as OrganizerActivity does): players and 90 numbers. */
    public static Game storeGame(String name, int players) throws InterruptedException {
        Game game = new Game(0, name, null, false, 0L, false, players, 61);
        // insertGame is a suspend function, so runBlocking calls it from Java with the
        // continuation passed in. The returned Game is kept because its gameUUID keys every later
        // query.
        return (Game) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> GameRepo.getInstance().insertGame(game, continuation));
    }

    /** Opens the game's screen and waits until its unplayed numbers are loaded, as a user waits for the screen. */
    public static StartGameActivity open(Game game, int unplayed) {
        Intent intent = StartGameActivity.createIntent(RuntimeEnvironment.getApplication(), game);
        // The system hands the intent over parcelled
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The position is rewound to the start so the intent can be read back from the bytes just
        // written.
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        // Without this class loader, the Game extra could not be unparcelled from the rebuilt
        // intent.
        intent.setExtrasClassLoader(Game.class.getClassLoader());
        parcel.recycle();
        StartGameActivity activity = Robolectric.buildActivity(StartGameActivity.class, intent).setup().get();
        // A fresh game has 90 unplayed numbers, and a game reopened after one draw has 89. Waiting
        // on that size shows that the stored state was loaded before any click.
        await("the draw pool", () -> activity.gameNumbers.size() == unplayed);
        return activity;
    }

    private static int shown(StartGameActivity activity) {
        // Throws NumberFormatException if tvNumber does not hold a plain number, for example
        // before Start is clicked.
        return Integer.parseInt(((TextView) activity.findViewById(R.id.tvNumber)).getText().toString());
    }

    private static long played(Game game) {
        return queryLong("SELECT count(*) FROM gameNumber WHERE gameId = ? AND isPlayed = 1", game.gameUUID);
    }

    @Test
    public void startStoresTheGameAsStartedDrawsAndReopensAsResume() throws Exception {
        Game game = storeGame("party", 2);
        StartGameActivity activity = open(game, 90);
        // The reset-caller button stays hidden for this game with 2 players, while the caller game
        // with 0 players in the reset test shows it.
        assertEquals(View.GONE, activity.findViewById(R.id.btResetCaller).getVisibility());
        activity.findViewById(R.id.btStart).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNumber).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btNext).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btShareNumber).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btStart).getVisibility());
        int first = shown(activity);
        assertTrue(first >= 1 && first <= 90);
        // The start and the first draw are stored asynchronously, so both are polled for rather
        // than asserted at once.
        await("game stored as started", () -> queryLong("SELECT isStarted FROM game WHERE gameUUID = ?", game.gameUUID) == 1);
        await("first number stored", () -> played(game) == 1);
        assertEquals(1, queryLong("SELECT isPlayed FROM gameNumber WHERE gameId = ? AND number = ?", game.gameUUID, first));

        // Reopening must find 89 unplayed numbers, which proves the first draw was stored, and
        // then offer "Resume" instead of a fresh start.
        StartGameActivity again = open(game, 89);
        await("Resume", () -> ((TextView) again.findViewById(R.id.btStart)).getText().toString().equals("Resume"));
    }

    @Test
    public void nextDrawsUnplayedNumbersStoresThemAndListsTheNewestFirstUntilNoneAreLeft() throws Exception {
        Game game = storeGame("party", 1);
        StartGameActivity activity = open(game, 90);
        activity.findViewById(R.id.btStart).performClick();
        int first = shown(activity);
        // Waits for the wall clock to enter a new second. The next draw's stored date, in seconds,
        // must then be strictly greater: if second is 100, the date must lie in 101..now.
        long second = System.currentTimeMillis() / 1000;
        await("the next second", () -> System.currentTimeMillis() / 1000 > second);

        activity.findViewById(R.id.btNext).performClick();
        int next = shown(activity);
        long now = System.currentTimeMillis() / 1000;
        assertNotEquals(first, next);
        await("next number stored", () -> played(game) == 2);
        long date = queryLong("SELECT date FROM gameNumber WHERE gameId = ? AND number = ?", game.gameUUID, next);
        assertTrue("date in seconds: " + date, date > second && date <= now);
        RecyclerView called = activity.findViewById(R.id.rvGenerateNumber);
        await("called list", () -> called.getAdapter().getItemCount() == 2);
        // Lets the RecyclerView lay out its children, so getChildAt returns rows and not null.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Newest first: the second draw is at the top and the first draw is below it.
        assertEquals(String.valueOf(next), ((TextView) called.getChildAt(0)).getText().toString());
        assertEquals(String.valueOf(first), ((TextView) called.getChildAt(1)).getText().toString());

        // Starting at i = 2 gives 88 more clicks, so 1 + 1 + 88 = 90 draws use up the whole pool.
        for (int i = 2; i < 90; i++) {
            activity.findViewById(R.id.btNext).performClick();
        }
        int last = shown(activity);
        await("all numbers played", () -> played(game) == 90);
        assertEquals(90, queryLong("SELECT count(DISTINCT number) FROM gameNumber WHERE gameId = ? AND isPlayed = 1", game.gameUUID));
        // A Next click with an empty pool must change neither the shown number nor the stored
        // count.
        activity.findViewById(R.id.btNext).performClick();
        settle();
        assertEquals(last, shown(activity));
        assertEquals(90, played(game));
    }

    @Test
    public void shareSendsTheNumberInKeycapsThroughAChooser() throws Exception {
        StartGameActivity activity = open(storeGame("party", 1), 90);
        activity.findViewById(R.id.btStart).performClick();
        String number = String.valueOf(shown(activity));
        activity.findViewById(R.id.btShareNumber).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        StringBuilder keycaps = new StringBuilder();
        for (char digit : number.toCharArray()) {
            // Each digit is followed by U+20E3, the combining enclosing keycap, so 45 is sent as
            // "4", U+20E3, "5", U+20E3.
            keycaps.append(digit).append('\u20E3');
        }
        assertEquals(keycaps.toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void resetOfTheCallerGameUnplaysEveryNumberAndShowsStartAgain() throws Exception {
        // With 0 players the stored game is the caller game, the only case where the reset button
        // is shown.
        Game caller = storeGame("caller", 0);
        StartGameActivity activity = open(caller, 90);
        activity.findViewById(R.id.btStart).performClick();
        activity.findViewById(R.id.btNext).performClick();
        await("two numbers stored", () -> played(caller) == 2);

        View reset = activity.findViewById(R.id.btResetCaller);
        assertEquals(View.VISIBLE, reset.getVisibility());
        reset.performClick();
        // Reset first asks for confirmation; only the positive button unplays the numbers.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("numbers unplayed", () -> played(caller) == 0);
        await("toast", () -> "Board has been reset successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNumber).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btNext).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btShareNumber).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btStart).getVisibility());
        // After the reset the pool must load all 90 numbers again, so a new Start can draw from
        // the full set.
        await("pool refilled", () -> activity.gameNumbers.size() == 90);
    }
}
