/*
 * Checks the main menu. It covers the one-time seeding of prizes and the caller game, its buttons
 * and the share and rate Intents, and the fallback to the web store. It also covers the
 * ticket-code dialog for both plain and coupon codes, with empty and bad codes, the back-press
 * rating prompt and the in-app update check. Every menu comes from build(), so @After can destroy
 * it. Results are read from started Intents, toasts, dialogs and direct queries.
 */
package com.evririo.housieticketgenerator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.db.model.Game;
import app.model.ShareTicket;

import com.evririo.housieticketgenerator.db.SBRoomDatabase;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import com.evririo.housieticketgenerator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** Menus left alive would seed the prizes again after the next test's clearDatabase(). */
    private final List<ActivityController<MenuActivity>> menus = new ArrayList<>();

    @Before
    public void setUp() {
        clearDatabase();
    }

    @After
    public void destroyMenus() {
        for (ActivityController<MenuActivity> menu : menus) {
            // Destroying each menu stops it from reacting to the next test's wipe.
            menu.pause().stop().destroy();
        }
    }

    private ActivityController<MenuActivity> build() {
        // Registered before it is returned, so no controller escapes the cleanup.
        menus.add(Robolectric.buildActivity(MenuActivity.class));
        return menus.get(menus.size() - 1);
    }

    private MenuActivity menu() {
        return build().setup().get();
    }

    @Test
    public void firstStartSeedsPrizesAndTheCallerGameOnce() {
        MenuActivity menu = menu();
        // The nine buttons the menu must show.
        int[] buttons = {R.id.btScanTicket, R.id.btEnterTicketCode, R.id.btCreateGame, R.id.btViewScannedTicket,
                R.id.btGameList, R.id.btContact, R.id.btRate, R.id.btshare, R.id.btCaller};
        for (int id : buttons) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        // The expected prize count follows the prize_title resource array, not a fixed number.
        int prizes = menu.getResources().getStringArray(R.array.prize_title).length;
        await("default prizes", () -> queryLong("SELECT count(*) FROM prize") == prizes);
        await("caller game", () -> queryLong("SELECT count(*) FROM game WHERE name = 'caller'") == 1);
        // The caller game holds one row per number, 90 in all.
        await("caller numbers", () -> queryLong("SELECT count(*) FROM gameNumber") == 90);

        // A second menu after seeding must add nothing: same prizes, still one game and 90
        // numbers.
        menu();
        settle();
        assertEquals(prizes, queryLong("SELECT count(*) FROM prize"));
        assertEquals(1, queryLong("SELECT count(*) FROM game"));
        assertEquals(90, queryLong("SELECT count(*) FROM gameNumber"));
    }

    /**
     * Returns null if the click started nothing.
     */
    private static Intent clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String storePage() {
        // The store app's page for this package; the rate button is expected to open it.
        return "market://details?id=" + RuntimeEnvironment.getApplication().getPackageName();
    }

    @Test
    public void menuButtonsOpenTheirScreensShareAndRate() {
        MenuActivity menu = menu();
        // Screens opened at once by a click; the code dialog and the caller button are checked
        // separately.
        Object[][] screens = {{R.id.btScanTicket, TicketGeneratorActivity.class}, {R.id.btCreateGame, NewGameActivity.class},
                {R.id.btViewScannedTicket, ScannedGameActivity.class}, {R.id.btGameList, GameListActivity.class},
                {R.id.btContact, ReportProblemActivity.class}};
        for (Object[] screen : screens) {
            assertEquals(((Class<?>) screen[1]).getName(), clickAndNext(menu, (Integer) screen[0]).getComponent().getClassName());
        }
        // The caller game's numbers are awaited before tapping Caller, and its start arrives
        // later, hence the peek loop.
        await("caller game", () -> queryLong("SELECT count(*) FROM gameNumber") == 90);
        menu.findViewById(R.id.btCaller).performClick();
        await("caller screen", () -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent caller = shadowOf(menu).getNextStartedActivity();
        assertEquals(StartGameActivity.class.getName(), caller.getComponent().getClassName());
        assertEquals("caller", ((Game) caller.getParcelableExtra("game")).name);

        Intent chooser = clickAndNext(menu, R.id.btshare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Download and Install Housie Ticket Generator\nhttp://play.google.com/store/apps/details?id="
                + menu.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = clickAndNext(menu, R.id.btRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storePage(), rate.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        MenuActivity menu = menu();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=" + menu.getPackageName()));
        // A fake activity that resolves only the web store URL.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getData(), clickAndNext(menu, R.id.btRate).getData());
    }

    /**
     * Only fills the field; the caller decides which button to press.
     */
    private static AlertDialog openCodeDialog(MenuActivity menu, String code) {
        menu.findViewById(R.id.btEnterTicketCode).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCode)).setText(code);
        return dialog;
    }

    /** Enters the code in the menu's dialog, taps OK and opens the screen that OK starts. */
    private PlayerPlayActivity enterCode(String code) {
        MenuActivity menu = menu();
        AlertDialog dialog = openCodeDialog(menu, code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog must close and exactly the player screen must be started.
        settle();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PlayerPlayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerPlayActivity.class, next).setup().get();
    }

    /**
     * Waits until the player screen lists one ticket with 27 cells and the given label and first
     * number.
     */
    private static void awaitTicket(PlayerPlayActivity player, String label, String firstNumber) {
        RecyclerView list = player.findViewById(R.id.rvNumbers);
        await(label + " shown", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            RecyclerView grid = list.getChildCount() == 1 ? list.getChildAt(0).findViewById(R.id.rvTicketNumber) : null;
            return grid != null && grid.getChildCount() == 27
                    && label.equals(((TextView) list.getChildAt(0).findViewById(R.id.tvTicketNumber)).getText().toString())
                    && firstNumber.equals(((TextView) grid.getChildAt(0)).getText().toString());
        });
    }

    @Test
    public void goodTicketCodesOpenThePlayerScreenListingTheirTickets() {
        SBRoomDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO scannedTicket (name, ticket, selectedNumber, prize, date) VALUES ('old', '9', '', '', 0)");
        // Nine fields per line for three lines, 27 in all, matching the grid size awaited.
        String numbers = "5,0,21,0,43,0,62,0,81,0,14,0,36,0,55,0,70,0,9,0,28,0,47,0,66,0,88";
        // The plain form: "Ticket 4#" plus the numbers, Base64-encoded, shows as T-4 starting with
        // 5.
        awaitTicket(enterCode(Base64.encodeToString(("Ticket 4#" + numbers).getBytes(), Base64.NO_WRAP)), "T-4", "5");

        // The organizer's coupon; this one's Base64 holds '+', '/' and '='.
        String coupon = new Gson().toJson(new ShareTicket("Kiran~", numbers.replace('5', '6'), 7, "g?"));
        awaitTicket(enterCode(Base64.encodeToString(coupon.getBytes(), Base64.NO_WRAP)), "T-7", "6");

        // The coupon's name and game id are stored with the player's ticket.
        assertEquals(1, queryLong("SELECT count(*) FROM playerScannedTicket WHERE gameId = 'g?' AND name = 'Kiran~'"));
        // The plain and the coupon code each count as their own game.
        assertEquals(2, queryLong("SELECT count(DISTINCT gameId) FROM playerScannedTicket"));
        // Only the coupon's JSON is kept as a scanned ticket.
        assertEquals(1, queryLong("SELECT count(*) FROM scannedTicket WHERE ticket = ?", coupon));
        assertEquals(1, queryLong("SELECT count(*) FROM scannedTicket"));
        // The scanned-games screen must list both games.
        RecyclerView games = Robolectric.buildActivity(ScannedGameActivity.class).setup().get().findViewById(R.id.rvGameList);
        await("both games listed", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return games.getChildCount() == 2;
        });
    }

    @Test
    public void anEmptyTicketCodeEndsInTheInvalidTicketMessage() {
        // An empty code still reaches the player screen, which toasts the invalid-ticket message
        // and stores nothing.
        PlayerPlayActivity player = enterCode("");
        assertEquals(player.getString(R.string.invalid_ticket_code), ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, queryLong("SELECT count(*) FROM playerScannedTicket"));
    }

    @Test
    public void badTicketCodeKeepsTheDialogAndCancelClosesIt() {
        MenuActivity menu = menu();
        // Text that is not Base64 is rejected inside the dialog.
        AlertDialog dialog = openCodeDialog(menu, "not base64 !");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(menu.getString(R.string.invalid_coupon_code), ShadowToast.getTextOfLatestToast());
        // The dialog stays open and nothing is started, so the user can correct the code.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without starting anything or storing a ticket.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(0, queryLong("SELECT count(*) FROM scannedTicket"));
    }

    @Test
    public void backAsksToRateOnOneOutcomeInThreeElseLeaves() {
        int left = 0;
        int asked = 0;
        // Each round opens a new menu; rounds stop once both outcomes have been seen and two
        // prompts handled, or after 100.
        for (int i = 0; i < 100 && (left == 0 || asked < 2); i++) {
            MenuActivity menu = menu();
            Dialog before = ShadowDialog.getLatestDialog();
            menu.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // An unchanged latest dialog means back showed no prompt, so the menu must be leaving.
            if (dialog == before) {
                assertTrue(menu.isFinishing());
                left++;
                continue;
            }
            assertFalse(menu.isFinishing());
            // The first prompt is accepted and must open the store page while the menu stays;
            // later ones are declined and must close the menu.
            if (asked++ == 0) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                settle();
                assertEquals(storePage(), shadowOf(menu).getNextStartedActivity().getDataString());
                assertFalse(menu.isFinishing());
            } else {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                settle();
                assertTrue(menu.isFinishing());
            }
        }
        assertTrue("left without asking", left > 0);
        assertTrue("asked to rate", asked >= 2);
    }

    @Test
    public void reportedUpdateStartsAnImmediateUpdateFlow() {
        // Only created, so the fake manager can be set before the rest of the lifecycle runs the
        // update check.
        ActivityController<MenuActivity> controller = build().create();
        MenuActivity menu = controller.get();
        int[] requestCode = {0};
        // Records the request code the menu passes in.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(menu) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int code) {
                requestCode[0] = code;
                return super.startUpdateFlowForResult(info, type, activity, code);
            }
        };
        // A newer version code, 2, is offered as an immediate update.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        menu.appUpdateManager = updates;
        controller.start().postCreate(null).resume().visible();
        await("update flow", updates::isImmediateFlowVisible);
        assertEquals("Update available", ShadowToast.getTextOfLatestToast());
        // The menu must pass request code 10001.
        assertEquals(10001, requestCode[0]);
    }

    @Test
    public void noUpdateOrNoPlayStoreLeavesTheMenuAsItIs() {
        MenuActivity menu = menu();
        // The menu's own manager; in this environment its info request completes without success.
        Task<AppUpdateInfo> request = menu.appUpdateManager.getAppUpdateInfo();
        await("update request", request::isComplete);
        assertFalse(request.isSuccessful());
        settle();
        // A failed request shows no toast, keeps the menu and starts nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Second case: a fake that reports no update, set before start as above.
        ActivityController<MenuActivity> controller = build().create();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(controller.get());
        updates.setUpdateNotAvailable();
        controller.get().appUpdateManager = updates;
        controller.start().postCreate(null).resume().visible();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // With no update there is no toast and no flow.
        assertFalse(updates.isImmediateFlowVisible());
    }
}
