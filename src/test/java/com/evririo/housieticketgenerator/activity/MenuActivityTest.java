package com.evririo.housieticketgenerator.activity;

import android.view.View;

import com.evririo.housieticketgenerator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.TestSupport.settle;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Before
    public void setUp() {
        clearDatabase();
    }

    @Test
    public void firstStartSeedsPrizesAndTheCallerGameOnce() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int[] buttons = {R.id.btScanTicket, R.id.btEnterTicketCode, R.id.btCreateGame, R.id.btViewScannedTicket,
                R.id.btGameList, R.id.btContact, R.id.btRate, R.id.btshare, R.id.btCaller};
        for (int id : buttons) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        int prizes = menu.getResources().getStringArray(R.array.prize_title).length;
        await("default prizes", () -> queryLong("SELECT count(*) FROM prize") == prizes);
        await("caller game", () -> queryLong("SELECT count(*) FROM game WHERE name = 'caller'") == 1);
        await("caller numbers", () -> queryLong("SELECT count(*) FROM gameNumber") == 90);

        Robolectric.buildActivity(MenuActivity.class).setup();
        settle();
        assertEquals(prizes, queryLong("SELECT count(*) FROM prize"));
        assertEquals(1, queryLong("SELECT count(*) FROM game"));
        assertEquals(90, queryLong("SELECT count(*) FROM gameNumber"));
    }
}
