/*
 * Runs a prepared RoomSQLiteQuery against the DAO's database and maps the first returned row, if
 * any, onto a new Game. The caller builds and binds the statement and passes it to the constructor
 * with the GameDaoImpl. call() only reads through dao.database, so each call reruns the same bound
 * statement.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.Game;

import java.util.concurrent.Callable;

/**
 * Reads at most one Game. statement.release() runs only in finalize, so call() leaves the statement
 * open.
 */
public class GameByNameQuery implements Callable<Game> {
    @Override
    public void finalize() {
        this.statement.release();
    }

    public final RoomSQLiteQuery statement;
    public final GameDaoImpl dao;

    @Override
    public Game call() {

        // The cursor is opened outside the try, so a failing query throws before there is anything
        // to close.
        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // Every mapped column must be in the result set; a missing one throws before any row
            // is read.
            final int _cursorIndexOfGameNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGameUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUUID");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarted");
            final Game _result;
            // Only the first row is read, even if the statement returns more.
            if (_cursor.moveToFirst()) {
                _result = new Game();
                final int _tmpGameNumber;
                _tmpGameNumber = _cursor.getInt(_cursorIndexOfGameNumber);
                _result.gameNumber = _tmpGameNumber;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpGameUUID;
                _tmpGameUUID = _cursor.getString(_cursorIndexOfGameUUID);
                _result.setGameUUID(_tmpGameUUID);
                final boolean _tmpCompleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCompleted);
                // Any nonzero stored value counts as true, so 2 maps to true as well as 1.
                _tmpCompleted = _tmp != 0;
                _result.completed = _tmpCompleted;
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _result.date = _tmpDate;
                final boolean _tmpStarted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStarted);
                _tmpStarted = _tmp_1 != 0;
                _result.started = _tmpStarted;
            } else {
                // No row gives null rather than an empty Game.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public GameByNameQuery(GameDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
