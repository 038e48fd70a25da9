/*
 * Shared helpers for the Robolectric tests. clearDatabase() runs first in a test's setup: it
 * detaches Room observers left by earlier screens, empties FileProvider's static cache and wipes
 * every table. await() and settle() alternate between running the paused main looper and short
 * sleeps, so background Room and coroutine work can post its results and then be run. queryLong()
 * reads one scalar straight from the open database so tests can check stored rows.
 */
package com.evririo.housieticketgenerator;

import android.database.Cursor;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.core.content.FileProvider;
import androidx.room.InvalidationTracker;

import com.evririo.housieticketgenerator.db.SBRoomDatabase;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * What the tests share. The app's one database outlives each test's application in the same JVM,
 * so every test starts by emptying it; Room's LiveData and the coroutines run on other threads and
 * post to the main looper, which Robolectric holds paused, so tests wait by running it.
 */
public final class TestSupport {

    /**
     * Only static helpers; no instances.
     */
    private TestSupport() {
    }

    /**
     * Empties the database. Screens of earlier tests in this JVM are never destroyed and still watch
     * it (a menu among them would seed the prizes again), so their observers go first; FileProvider
     * keeps the first test's cache folder in a static map, so that goes too.
     */
    public static void clearDatabase() {
        InvalidationTracker tracker = SBRoomDatabase.getInstance().getInvalidationTracker();
        // Observers are gathered inside the reflective block and removed after it, through the
        // tracker's own removeObserver rather than by editing its map.
        List<InvalidationTracker.Observer> observers = new ArrayList<>();
        try {
            // Reads Room's private observer map by name; if the field is absent, the
            // NoSuchFieldException ends up as the AssertionError below.
            Field map = InvalidationTracker.class.getDeclaredField("mObserverMap");
            map.setAccessible(true);
            for (Map.Entry<InvalidationTracker.Observer, ?> e : (SafeIterableMap<InvalidationTracker.Observer, ?>) map.get(tracker)) {
                observers.add(e.getKey());
            }
            // sCache is static, hence get(null); clearing it means the next FileProvider lookup
            // builds its paths for the current application.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A reflective failure stops the test here, before any table is wiped while old
            // observers are still attached.
            throw new AssertionError(e);
        }
        // Removal must come before clearAllTables, or the wipe's invalidation would reach the old
        // screens' observers.
        observers.forEach(tracker::removeObserver);
        SBRoomDatabase.getInstance().clearAllTables();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // Ten-second deadline; a condition that already holds returns after one idle, with no
        // sleep.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked once more after each idle, so work that lands just before
            // the deadline still counts.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The pause gives other threads time to post before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the other threads' work land, then runs the main looper. */
    public static void settle() {
        // A fixed wait of about 300 ms in ten rounds, for cases where nothing observable should
        // change and no condition can be polled.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever was posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /** The first column of the first row of a query on the app's database, as a long. */
    public static long queryLong(String sql, Object... args) {
        // Try-with-resources closes the cursor; count(*) always yields one row, and other queries
        // rely on their row existing, since moveToFirst's result is not checked.
        try (Cursor cursor = SBRoomDatabase.getInstance().getOpenHelper().getReadableDatabase().query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
