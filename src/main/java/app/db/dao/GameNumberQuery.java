package app.db.dao;

import android.database.Cursor;

import app.db.model.GameNumber;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class GameNumberQuery implements Callable {

    public final GameNumberDao dao;
    public final k.r.m_2 query;

    /**
     * query.e() runs only here, when the object is collected. call() itself never runs it.
     */
    public void finalize() {
        this.query.e();
    }

    public Object call() {
        int dateIndex;
        int id;
        boolean played;
        Long date;
        Cursor cursor = k.r.t.b.a(this.dao.database, this.query, false, null);
        try {
            int idColumn = k.b.k.s.a(cursor, "Id");
            int gameIdColumn = k.b.k.s.a(cursor, "gameId");
            int numberColumn = k.b.k.s.a(cursor, "number");
            int isPlayedColumn = k.b.k.s.a(cursor, "isPlayed");
            int dateColumn = k.b.k.s.a(cursor, "date");
            // Presized to the row count. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowId = cursor.getInt(idColumn);
                String gameId = cursor.getString(gameIdColumn);
                int number = cursor.getInt(numberColumn);
                if (cursor.getInt(isPlayedColumn) != 0) {
                    played = true;
                    dateIndex = dateColumn;
                    id = rowId;
                } else {
                    played = false;
                    dateIndex = dateColumn;
                    id = rowId;
                }
                // A NULL date stays null instead of becoming 0, because the field is a Long.
                if (cursor.isNull(dateIndex)) {
                    date = null;
                } else {
                    date = Long.valueOf(cursor.getLong(dateIndex));
                }
                arrayList.add(new GameNumber(id, gameId, number, played, date));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    public GameNumberQuery(GameNumberDao gameNumberDao, k.r.m_2 query) {
        this.dao = gameNumberDao;
        this.query = query;
    }
}
