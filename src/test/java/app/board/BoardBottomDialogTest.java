/*
 * Drives the game screen under Robolectric. The start and next buttons call two numbers, then the
 * board dialog opens. The test checks the grid's shape, which cells are marked, and that sharing
 * sends a non-empty PNG file.
 */
package app.board;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;
import com.evririo.housieticketgenerator.activity.StartGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.db.model.Game;

import static com.evririo.housieticketgenerator.TestSupport.await;
import static com.evririo.housieticketgenerator.TestSupport.clearDatabase;
import static com.evririo.housieticketgenerator.TestSupport.queryLong;
import static com.evririo.housieticketgenerator.activity.StartGameActivityTest.open;
import static com.evririo.housieticketgenerator.activity.StartGameActivityTest.storeGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoardBottomDialogTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from empty tables, so the played-number count below sees only this
        // game's rows.
        clearDatabase();
    }

    @Test
    public void boardShowsOneToNinetyInTenColumnsMarksTheCalledOnesAndSharesAnImage() throws Exception {
        Game game = storeGame("party", 1);
        StartGameActivity activity = open(game, 90);
        // Collects the text shown after each call; the marked cells are checked against it.
        Set<String> called = new HashSet<>();
        TextView number = activity.findViewById(R.id.tvNumber);
        activity.findViewById(R.id.btStart).performClick();
        called.add(number.getText().toString());
        activity.findViewById(R.id.btNext).performClick();
        called.add(number.getText().toString());
        // Polls, since the played rows may not be written yet when the click returns.
        await("two numbers stored", () -> queryLong("SELECT count(*) FROM gameNumber WHERE gameId = ? AND isPlayed = 1", game.gameUUID) == 2);

        activity.findViewById(R.id.btShowBoard).performClick();
        // The dialog is found by its tag, and the test goes on only once its view exists.
        await("board", () -> activity.getSupportFragmentManager().findFragmentByTag("BoardBottomDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("BoardBottomDialog").getView() != null);
        BoardBottomDialog board = (BoardBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("BoardBottomDialog");
        RecyclerView grid = board.requireView().findViewById(R.id.rvGenerateNumber);
        assertEquals(10, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(90, grid.getAdapter().getItemCount());
        int marked = activity.getColor(R.color.cellMarked);
        // Each poll lets the main looper run for 20 ms so the RecyclerView can bind and lay out.
        // All 90 cells must be attached children before any of them is checked.
        await("called numbers marked", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (grid.getChildCount() != 90) {
                return false;
            }
            for (int i = 0; i < 90; i++) {
                TextView cell = (TextView) grid.getChildAt(i);
                boolean green = ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor() == marked;
                // Child i must show i + 1 and be in the marked colour exactly when its text was
                // called. For example, if 7 and 63 were called, children 6 and 62 are marked and
                // the other 88 are not.
                if (!cell.getText().toString().equals(String.valueOf(i + 1)) || green != called.contains(cell.getText().toString())) {
                    return false;
                }
            }
            return true;
        });

        board.requireView().findViewById(R.id.btshare).performClick();
        await("share", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is the chooser, so the SEND intent is read from its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Resolves the shared URI's path under the cache directory and requires a non-empty file
        // there.
        assertTrue(new File(activity.getCacheDir(), image.getPath()).length() > 0);
    }
}
