/*
 * Exercises the player screen that opens coupon links. A link's code is Base64 text, either
 * ShareTicket JSON or a '#'-separated form. A valid code stores one playerScannedTicket row and
 * one playerScannedTicketNumber row per non-blank number, then lists the tickets. Tapping a number
 * toggles its mark across the tickets shown, and share renders the ticket area to a PNG. The
 * h900dp qualifier gives the list room to lay out its tickets as child views, which label and cell
 * read directly.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.model.ShareTicket;
import com.evririo.housieticketgenerator.db.SBRoomDatabase;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PlayerPlayActivityTest {

    // 27 cells as a generated ticket has them, 0 for a blank; both hold the number 1.
    private static final String T1 = "1,0,21,0,41,0,61,0,81,0,12,0,32,0,52,0,72,0,5,0,25,0,45,0,65,0,85";
    private static final String T2 = "1,0,22,0,42,0,62,0,82,0,13,0,33,0,53,0,73,0,6,0,26,0,46,0,66,0,86";

    @Before
    public void setUp() {
        clearDatabase();
    }

    /** The link an organizer shares, carrying the text as its Base64 code. */
    private static Intent link(String text) {
        // NO_WRAP keeps the code on one line, without the line breaks DEFAULT adds, so it can sit
        // in a query parameter.
        String code = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://coupon.example/open.html?code=" + code));
    }

    /** A shared ticket's link, its code made as OrganizerActivity makes it. */
    private static Intent shared(String name, String numbers, int ticketNumber, String gameId) {
        return link(new Gson().toJson(new ShareTicket(name, numbers, ticketNumber, gameId), ShareTicket.class));
    }

    private static PlayerPlayActivity open(Intent intent) {
        return Robolectric.buildActivity(PlayerPlayActivity.class, intent).setup().get();
    }

    /** The ticket list once it shows n tickets. */
    private static RecyclerView tickets(PlayerPlayActivity activity, int n) {
        RecyclerView list = activity.findViewById(R.id.rvNumbers);
        // Each poll idles the looper for 20 ms. It waits until both the adapter count and the
        // laid-out child count equal n, because label and cell read children by index.
        await(n + " tickets shown", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == n && list.getChildCount() == n;
        });
        return list;
    }

    private static String label(RecyclerView list, int ticket) {
        return ((TextView) list.getChildAt(ticket).findViewById(R.id.tvTicketNumber)).getText().toString();
    }

    private static TextView cell(RecyclerView list, int ticket, int index) {
        // index is the cell's position among the grid's laid-out children, 0 to 26.
        return (TextView) ((RecyclerView) list.getChildAt(ticket).findViewById(R.id.rvTicketNumber)).getChildAt(index);
    }

    private static boolean green(TextView cell) {
        // A cell counts as marked when its GradientDrawable fill equals the cellMarked color.
        return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor()
                == ContextCompat.getColor(cell.getContext(), R.color.cellMarked);
    }

    private static long marked(int number) {
        // Counts marked rows for the number across all stored tickets.
        return queryLong("SELECT count(*) FROM playerScannedTicketNumber WHERE number = ? AND isMarked = 1", number);
    }

    @Test
    public void couponLinkStoresTheSharedTicketAndShowsItsGrid() {
        PlayerPlayActivity activity = open(shared("Ann", T1, 3, "g1"));
        RecyclerView list = tickets(activity, 1);
        assertEquals("T-3", label(list, 0));
        RecyclerView grid = list.getChildAt(0).findViewById(R.id.rvTicketNumber);
        await("grid", () -> grid.getChildCount() == 27);
        assertEquals("1", cell(list, 0, 0).getText().toString());
        assertEquals("", cell(list, 0, 1).getText().toString());
        assertEquals("85", cell(list, 0, 26).getText().toString());
        // The row keeps the game id, the raw ticket string, the ticket number and the name from
        // the JSON.
        assertEquals(1, queryLong("SELECT count(*) FROM playerScannedTicket WHERE gameId = 'g1' AND ticket = ?"
                + " AND ticketNumber = '3' AND name = 'Ann'", T1));
        // T1 has 14 non-zero numbers, each stored unmarked; blank cells get no row.
        assertEquals(14, queryLong("SELECT count(*) FROM playerScannedTicketNumber WHERE isMarked = 0"));
    }

    @Test
    public void aNewTicketTakesTheGamesMarksAndTheSameTicketIsStoredOnce() {
        PlayerPlayActivity first = open(shared("Ann", T1, 3, "g1"));
        // Marks 1 on Ann's ticket before Bob's ticket arrives.
        cell(tickets(first, 1), 0, 0).performClick();
        await("1 marked", () -> marked(1) == 1);

        RecyclerView list = tickets(open(shared("Bob", T2, 4, "g1")), 2);
        assertEquals("T-4", label(list, 1));
        // Bob's ticket, added after 1 was marked, starts with its own 1 marked, giving two marked
        // rows.
        await("the new ticket's 1 marked", () -> marked(1) == 2 && green(cell(list, 1, 0)));
        assertEquals(2, queryLong("SELECT count(*) FROM playerScannedTicketNumber WHERE isMarked = 1"));

        // Opening Ann's same link again adds nothing: there are still 2 tickets and 28 number
        // rows, 14 each.
        open(shared("Ann", T1, 3, "g1"));
        settle();
        assertEquals(2, queryLong("SELECT count(*) FROM playerScannedTicket"));
        assertEquals(28, queryLong("SELECT count(*) FROM playerScannedTicketNumber"));
    }

    @Test
    public void hashCodesOfTwoAndThreePartsAreStoredByTheirRules() {
        // A two-part code named like "Ticket 4" is labelled T-4, and the name is stored as given.
        assertEquals("T-4", label(tickets(open(link("Ticket 4#" + T1)), 1), 0));
        assertEquals(1, queryLong("SELECT count(*) FROM playerScannedTicket WHERE name = 'Ticket 4' AND ticket = ?", T1));

        tickets(open(link("Ann#" + T2)), 1);
        // A two-part code whose name carries no ticket number gets a ticket number from 1 to 10.
        long random = queryLong("SELECT ticketNumber FROM playerScannedTicket WHERE name = 'Ann'");
        assertTrue(random >= 1 && random <= 10);

        // A three-part code takes its third part as the ticket number and stores the name with
        // that label in front, as "T-7 Bob".
        assertEquals("T-7", label(tickets(open(link("Bob#" + T1 + "#7")), 1), 0));
        assertEquals(1, queryLong("SELECT count(*) FROM playerScannedTicket WHERE name = 'T-7 Bob' AND ticket = ?"
                + " AND ticketNumber = '7'", T1));
        // Three stored tickets of 14 numbers each make 42 rows.
        assertEquals(42, queryLong("SELECT count(*) FROM playerScannedTicketNumber"));

        // Four parts get a different toast from the other bad codes.
        open(link("a#b#c#d"));
        assertEquals("Invalid coupon code.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anyOtherTextOrAnUndecodableCodeShowsInvalidTicketCode() {
        // Plain text, JSON that is not a ticket, a code that is not valid Base64 and a link with
        // no code must all give the same toast.
        Intent[] bad = {link("hello"), link("[1,2]"),
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://coupon.example/open.html?code=~~~")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://coupon.example/open.html"))};
        for (Intent intent : bad) {
            ShadowToast.reset();
            PlayerPlayActivity activity = open(intent);
            // The intent's data string is the assertion message, so a failure names the case.
            assertEquals(intent.getDataString(), activity.getString(R.string.invalid_ticket_code),
                    ShadowToast.getTextOfLatestToast());
        }
        // settle before counting, so no late insert goes unseen.
        settle();
        assertEquals(0, queryLong("SELECT count(*) FROM playerScannedTicket"));
    }

    @Test
    public void openedWithAGameIdShowsThatGamesTickets() {
        tickets(open(shared("Ann", T1, 3, "g1")), 1);
        tickets(open(shared("Bob", T2, 9, "g2")), 1);
        tickets(open(shared("Cy", T2, 5, "g1")), 2);

        // An intent with only a gameId extra and no link lists that game's stored tickets; here
        // g1's two appear in the order they were stored.
        Intent intent = new Intent().putExtra("gameId", "g1");
        RecyclerView list = tickets(open(intent), 2);
        assertEquals("T-3", label(list, 0));
        assertEquals("T-5", label(list, 1));
    }

    @Test
    public void aTapOnANumberTogglesItsMarkOnEveryTicketShown() {
        tickets(open(shared("Ann", T1, 3, "g1")), 1);
        RecyclerView list = tickets(open(shared("Bob", T2, 4, "g1")), 2);
        // One tap on ticket 0's 1 marks number 1 on every ticket shown.
        cell(list, 0, 0).performClick();
        await("1 marked on both", () -> marked(1) == 2);
        await("both cells green", () -> green(cell(list, 0, 0)) && green(cell(list, 1, 0)));
        assertTrue(!green(cell(list, 1, 2)));

        cell(list, 1, 0).performClick();
        await("1 unmarked", () -> marked(1) == 0);
        await("both cells plain", () -> !green(cell(list, 0, 0)) && !green(cell(list, 1, 0)));

        // With the two marks apart, each ticket's own mark turns over
        SBRoomDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("UPDATE playerScannedTicketNumber SET isMarked = 1"
                + " WHERE number = 1 AND playerScannedTicketId = (SELECT min(Id) FROM playerScannedTicket)");
        // The tap turns over each ticket's own mark: Ann's goes from 1 to 0 and Bob's from 0 to 1,
        // leaving exactly one marked.
        cell(list, 0, 0).performClick();
        await("Bob's 1 marked", () -> queryLong("SELECT isMarked FROM playerScannedTicketNumber WHERE number = 1"
                + " AND playerScannedTicketId = (SELECT max(Id) FROM playerScannedTicket)") == 1);
        assertEquals(1, marked(1));
    }

    @Test
    public void shareSendsAnImageOfTheTickets() throws Exception {
        PlayerPlayActivity activity = open(shared("Ann", T1, 3, "g1"));
        // The share control is found by its position as the second child of llShare's parent.
        View share = ((ViewGroup) activity.findViewById(R.id.llShare).getParent()).getChildAt(1);
        tickets(activity, 1);
        share.performClick();
        Intent[] chooser = new Intent[1];
        // The array lets the lambda keep the intent it took, because getNextStartedActivity
        // removes it from the queue.
        await("share started", () -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertNull(send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("share.png"));
        byte[] png = Files.readAllBytes(new File(activity.getCacheDir(), "images/share.png").toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        View area = activity.findViewById(R.id.llShare);
        // The PNG has exactly llShare's width and height, which ties the image to that view.
        assertEquals(area.getWidth(), image.getWidth());
        assertEquals(area.getHeight(), image.getHeight());
    }
}
