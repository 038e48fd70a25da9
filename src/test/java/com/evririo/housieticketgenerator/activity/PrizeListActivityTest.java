/*
 * Exercises the prize picker for a game. seedGame lets the menu insert its five default prizes,
 * adds one user prize and a game whose only claim is Full House; each test then opens the list and
 * uses cards, search, save and back. Checked cards take the accent color, only user prizes show an
 * update button, and saving replaces the game's gameprize rows with the checked prizes. Helpers
 * are package-level static, and the Kotlin suspend DAO and repository calls run to completion
 * through block.
 */
package com.evririo.housieticketgenerator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.card.MaterialCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import app.db.dao.PrizeDao;
import app.db.model.Game;
import app.db.model.Prize;
import app.repo.GameRepo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class PrizeListActivityTest {

    static final String CHOSEN = "Full House";
    static final String OWN = "Lucky Seven";
    private Game game;

    @Before
    public void setUp() {
        clearDatabase();
        game = seedGame();
    }

    /** The default prizes from the menu's first start, one prize of the user's, a game that chose Full House. */
    static Game seedGame() {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        // The menu's first start seeds the prize table. Waiting for 5 rows means the list always
        // holds six prizes once OWN is added.
        await("default prizes", () -> queryLong("SELECT count(*) FROM prize") == 5);
        menu.destroy();
        GameRepo repo = GameRepo.getInstance();
        Game game = new Game(0, "prize game", null, false, 0L, false, 0, 20);
        // insertSuspend is a Kotlin suspend function, so Java calls it with the continuation that
        // block supplies.
        block(c -> ((PrizeDao) repo.getPrizeDao()).insertSuspend(new Prize(0, OWN, "Seven numbers first.", null, false, false, 41), c));
        block(c -> repo.insertGame(game, c));
        Prize chosen = new Prize();
        // Only the id is filled in, looked up by name, for the game-prize link.
        chosen.id = (int) queryLong("SELECT Id FROM prize WHERE name = ?", CHOSEN);
        block(c -> repo.insertAllGamePrize(Collections.singletonList(chosen), game, c));
        return game;
    }

    /**
     * The Java shape of a suspend call: the Kotlin function takes a trailing Continuation and
     * returns either its result or a suspension marker.
     */
    interface Suspended {
        Object call(kotlin.coroutines.Continuation<Object> c);
    }

    static void block(Suspended call) {
        try {
            // runBlocking runs the lambda as a coroutine on the current thread and returns once
            // the suspend call completes. The cast bridges the continuation's generic type.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.call((kotlin.coroutines.Continuation<Object>) c));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, which is turned into a test failure here.
            throw new AssertionError(e);
        }
    }

    /** The intent as another activity receives it: through a Parcel, as Android hands it on. */
    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start before reading back. recycle returns the parcel to the pool once
        // the copy exists.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    static PrizeListActivity openList(Game game, int prizes) {
        PrizeListActivity activity = Robolectric.buildActivity(PrizeListActivity.class,
                delivered(PrizeListActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), game, true))).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPrizeList);
        await(prizes + " prizes shown", () -> list.getAdapter().getItemCount() == prizes);
        // Once the count matches, 100 ms of main looper time lets the cards lay out and bind
        // before tests read them as children.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    static MaterialCardView card(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rvPrizeList);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Searches laid-out children only, so the h2000dp qualifier keeps all six cards on
            // screen.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvPrizeTitle)).getText())) {
                return (MaterialCardView) list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + name);
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was made or the latest one was dismissed, so a back press without
        // changes reads as showing nothing.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void tap(View view) {
        view.performClick();
        // The same 100 ms idle lets the click's effects reach the views.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private long claims(String... names) {
        // One ? per name, e.g. two names give "?,?", bound after the game id. At least one name is
        // needed, since repeat throws on a negative count.
        String in = "?" + ",?".repeat(names.length - 1);
        Object[] args = new Object[names.length + 1];
        args[0] = game.gameUUID;
        System.arraycopy(names, 0, args, 1, names.length);
        return queryLong("SELECT count(*) FROM gameprize g JOIN prize p ON p.Id = g.prizeId WHERE g.gameId = ? AND p.name IN (" + in + ")", args);
    }

    private long allClaims() {
        return queryLong("SELECT count(*) FROM gameprize WHERE gameId = ?", game.gameUUID);
    }

    @Test
    public void listShowsEveryPrizeWithTheChosenCheckedFirst() {
        PrizeListActivity activity = openList(game, 6);
        RecyclerView list = activity.findViewById(R.id.rvPrizeList);
        // All six cards are laid out at once, with the chosen prize sorted first.
        assertEquals(6, list.getChildCount());
        assertEquals(CHOSEN, ((TextView) list.getChildAt(0).findViewById(R.id.tvPrizeTitle)).getText().toString());
        int accent = ContextCompat.getColor(activity, R.color.colorAccent);
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        MaterialCardView chosen = card(activity, CHOSEN);
        assertTrue(chosen.isChecked());
        assertEquals(accent, chosen.getCardBackgroundColor().getDefaultColor());
        MaterialCardView other = card(activity, "Top Line");
        assertFalse(other.isChecked());
        assertEquals(primary, other.getCardBackgroundColor().getDefaultColor());
        // Only the user's own prize shows an update button; default prizes do not.
        assertEquals(View.GONE, other.findViewById(R.id.btUpdate).getVisibility());
        assertEquals(View.VISIBLE, card(activity, OWN).findViewById(R.id.btUpdate).getVisibility());
    }

    @Test
    public void tapTogglesACardAndSearchMatchesTheWholeNameIgnoringCase() {
        PrizeListActivity activity = openList(game, 6);
        MaterialCardView top = card(activity, "Top Line");
        tap(top);
        assertTrue(top.isChecked());
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), top.getCardBackgroundColor().getDefaultColor());
        tap(top);
        assertFalse(top.isChecked());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), top.getCardBackgroundColor().getDefaultColor());

        RecyclerView list = activity.findViewById(R.id.rvPrizeList);
        EditText search = activity.findViewById(R.id.etSearch);
        // Matching uses the whole name and ignores case: "top LINE" finds Top Line, but "Top"
        // finds nothing.
        search.setText("top LINE");
        await("one match", () -> list.getAdapter().getItemCount() == 1);
        search.setText("Top");
        await("no match for a part of a name", () -> list.getAdapter().getItemCount() == 0);
        search.setText("");
        await("all again", () -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void saveWantsACheckedPrizeThenStoresTheCheckedOnesAsTheGamesClaims() {
        PrizeListActivity activity = openList(game, 6);
        // Unchecking the only chosen prize leaves none checked, so save shows the message, the
        // screen stays open and the stored claim is untouched.
        tap(card(activity, CHOSEN));
        tap(activity.findViewById(R.id.fabSave));
        assertEquals("Please select a prize.", dialogMessage());
        assertFalse(activity.isFinishing());
        assertEquals(1, claims(CHOSEN));

        ShadowDialog.getLatestDialog().dismiss();
        tap(card(activity, "Early Five"));
        tap(card(activity, OWN));
        tap(activity.findViewById(R.id.fabSave));
        // Full House is still unchecked, so the saved claims are exactly Early Five and Lucky
        // Seven.
        await("claims saved", () -> allClaims() == 2 && claims("Early Five", OWN) == 2);
        assertEquals("Prize has been saved successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToSaveOnlyWhenTheCheckedCountChanged() {
        PrizeListActivity unchanged = openList(game, 6);
        // Nothing changed, so back finishes without asking.
        unchanged.onBackPressed();
        assertNull(dialogMessage());
        assertTrue(unchanged.isFinishing());

        PrizeListActivity changed = openList(game, 6);
        // Checking one more prize changes the checked count from 1 to 2, so back asks before
        // leaving.
        tap(card(changed, "Middle Line"));
        changed.onBackPressed();
        assertEquals("Would you like to save these prizes for the game ?", dialogMessage());
        assertFalse(changed.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes saves both checked prizes, shows the toast and finishes.
        await("claims saved", () -> allClaims() == 2 && claims(CHOSEN, "Middle Line") == 2);
        assertEquals("Prize has been saved successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(changed.isFinishing());
    }
}
