/*
 * Runs a Room query on the ClaimDao's database and collects column 0 of every row, in cursor
 * order, into a list of Integer. The cursor is closed in finally, so it is freed even when reading
 * fails.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ClaimIdListQuery implements Callable {

    public final ClaimDao dao;
    public final RoomSQLiteQuery query;

    public ClaimIdListQuery(ClaimDao claimDao, RoomSQLiteQuery query) {
        this.dao = claimDao;
        this.query = query;
    }

    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Sized to the row count; an empty result returns an empty list.
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL cell adds null rather than 0, so rows 3, NULL, 5 give the list [3, null,
                // 5].
                ids.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
            return ids;
        } finally {
            cursor.close();
            // query.release() runs after every call, even when reading throws.
            this.query.release();
        }
    }
}
