/*
 * Runs the given Room query against the DAO's database and turns each row into a GameNumber,
 * finding the five columns by name so their order in the result does not matter. The cursor is
 * closed in finally after each call.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.GameNumber;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class GameNumberQuery implements Callable {

    public final GameNumberDao dao;
    public final RoomSQLiteQuery query;

    /**
     * query.release() runs only here, when the object is collected. call() itself never runs it.
     */
    public void finalize() {
        this.query.release();
    }

    public Object call() {
        Long date;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws when a named column is absent, so a query lacking any
            // of the five fails before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int gameIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
            int numberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int isPlayedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPlayed");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // Sized to the row count; an empty result returns an empty list.
            ArrayList gameNumbers = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowId = cursor.getInt(idColumn);
                String gameId = cursor.getString(gameIdColumn);
                int number = cursor.getInt(numberColumn);
                boolean played = cursor.getInt(isPlayedColumn) != 0;
                // Checked first because getLong would give 0 for NULL; a NULL date stays null in
                // the GameNumber.
                if (cursor.isNull(dateColumn)) {
                    date = null;
                } else {
                    date = Long.valueOf(cursor.getLong(dateColumn));
                }
                // Arguments follow the order Id, gameId, number, played, date, the same order the
                // adapters bind.
                gameNumbers.add(new GameNumber(rowId, gameId, number, played, date));
            }
            return gameNumbers;
        } finally {
            cursor.close();
        }
    }

    public GameNumberQuery(GameNumberDao gameNumberDao, RoomSQLiteQuery query) {
        this.dao = gameNumberDao;
        this.query = query;
    }
}
