/*
 * Runs a prepared RoomSQLiteQuery on the DAO's database and turns each returned row into a Game,
 * keeping the cursor's order. The statement comes already bound from the caller. Column lookups
 * happen once before the loop, so each row is read only by index.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row into a Game. statement.release() runs only in finalize, not after call().
 */
public class GamesQuery implements Callable<List<Game>> {
    @Override
    public void finalize() {
        this.statement.release();
    }

    public final RoomSQLiteQuery statement;
    public final GameDaoImpl dao;

    @Override
    public List<Game> call() {

        // Opened before the try, so a failing query throws without a cursor to close.
        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // Throws if the result lacks any of these six columns, so the statement must select
            // them all, for example with SELECT *.
            final int _cursorIndexOfGameNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGameUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUUID");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarted");
            // getCount sizes the list up front. With no rows the loop never runs, and an empty
            // list, not null, is returned.
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row starting
            // with the first.
            while (_cursor.moveToNext()) {
                final Game _item;
                _item = new Game();
                final int _tmpGameNumber;
                _tmpGameNumber = _cursor.getInt(_cursorIndexOfGameNumber);
                _item.gameNumber = _tmpGameNumber;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpGameUUID;
                _tmpGameUUID = _cursor.getString(_cursorIndexOfGameUUID);
                _item.setGameUUID(_tmpGameUUID);
                final boolean _tmpCompleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCompleted);
                // Nonzero stored values, such as 1 from the insert adapter, become true.
                _tmpCompleted = _tmp != 0;
                _item.completed = _tmpCompleted;
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final boolean _tmpStarted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStarted);
                _tmpStarted = _tmp_1 != 0;
                _item.started = _tmpStarted;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public GamesQuery(GameDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
