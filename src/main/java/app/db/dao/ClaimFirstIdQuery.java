package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class ClaimFirstIdQuery implements Callable {

    public final PlayerDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ClaimFirstIdQuery(PlayerDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Only column 0 of the first row is read, so an empty result or a NULL value returns null.
     * query.release() runs after every call.
     */
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    return Integer.valueOf(cursor.getInt(0));
                }
            }
            return null;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
