/*
 * Reads the first column of the first row returned by a prepared statement as an Integer, using
 * the database field of the given PrizeDao. The result is null when no row comes back and also
 * when that value is SQL NULL. The statement is released only in finalize.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class GameCountQuery implements Callable<Integer> {
    @Override
    public void finalize() {
        this.statement.release();
    }

    public final RoomSQLiteQuery statement;
    public final PrizeDao dao;

    @Override
    public Integer call() {

        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public GameCountQuery(PrizeDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
