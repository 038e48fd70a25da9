/*
 * Implements Game persistence on a RoomDatabase. The constructor builds insert, update and delete
 * adapters that bind a Game's fields to fixed SQL on the game table, and the methods route work
 * through them. insert hands a GameInsertCallable to CoroutinesRoom.execute, delete runs the
 * deletion adapter in a blocking transaction, and findGameByName acquires a one-argument query and
 * maps its first row inside a callable. Callables and queries such as GameInsertCallable and
 * GamesQuery reach the same database and adapters through these public fields.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.Game;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class GameDaoImpl extends GameDao {

    /**
     * Shared by every statement and transaction here and by the helper callables that take this
     * DAO.
     */
    public final RoomDatabase database;

    /**
     * Rewrites every column of the row whose Id equals gameNumber.
     */
    public final EntityDeletionOrUpdateAdapter<Game> updateAdapter;

    /**
     * Used by GameInsertCallable, which returns the new row id from insertAndReturnId.
     */
    public final EntityInsertionAdapter<Game> insertionAdapter;

    /**
     * Used by delete and by GameDeleteCallable; both match rows on Id alone.
     */
    public final EntityDeletionOrUpdateAdapter<Game> deletionAdapter;

    public GameDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Game>(database) {
            // Parameter order follows the column list of the INSERT: Id, name, gameUUID,
            // completed, date, isStarted.
            public void bind(SupportSQLiteStatement statement, Game value) {
                // Through nullif(?, 0), a gameNumber of 0 is stored as NULL in Id instead of the
                // value 0.
                statement.bindLong(1, value.gameNumber);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.gameUUID == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.gameUUID);
                }
                // Booleans are stored as 1 or 0, and the read side turns any nonzero value back
                // into true.
                final int _tmp = value.completed != false ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, value.date);
                final int _tmp_1 = value.started != false ? 1 : 0;
                statement.bindLong(6, _tmp_1);
            }

            public String createQuery() {
                return "INSERT OR ABORT INTO `game` (`Id`,`name`,`gameUUID`,`completed`,`date`,`isStarted`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Game>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `game` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Game value) {
                // Only the key is bound, so the other fields of the passed Game do not affect
                // which row is deleted.
                statement.bindLong(1, value.gameNumber);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Game>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `game` SET `Id` = ?,`name` = ?,`gameUUID` = ?,`completed` = ?,`date` = ?,`isStarted` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Game value) {
                // Binds the Id as parameter 1 and the same gameNumber again as parameter 7 for the
                // WHERE, so an update cannot move a row to a different Id.
                statement.bindLong(1, value.gameNumber);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.gameUUID == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.gameUUID);
                }
                final int _tmp = value.completed ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, value.date);
                final int _tmp_1 = value.started ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                statement.bindLong(7, value.gameNumber);
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "update `game` set isStarted=1 where gameUUID=?";
                return _query;
            }
        };
    }

    public void delete(Object o) {
        // The argument is taken as Object and cast, so a non-Game argument throws
        // ClassCastException before any transaction begins.
        Game game = (Game) o;
        // assertNotSuspendingTransaction() runs before beginTransaction(). endTransaction() runs
        // even when the deletion throws, and setTransactionSuccessful() is then skipped.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(game);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The second argument true asks Room to run the callable inside a transaction. The suspended
     * result is the Long returned by GameInsertCallable.
     */
    public Object insert(Game game, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new GameInsertCallable(this, game), $completion);
    }

    @Override
    public Object findGameByName(String name, Continuation<? super Game> $completion) {

        // Acquires a pooled query with one bind slot; limit 1 keeps at most one row in the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `game` where name=? limit 1", 1);
        int _argIndex = 1;
        // A null name binds NULL, and name=NULL is never true in SQL, so the lookup then finds no
        // Game and returns null.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // false means no transaction is opened for this read.
        return CoroutinesRoom.execute(this.database, false, new Callable<Game>() {
            @Override
            public Game call() throws Exception {
                // Same column mapping as GameByNameQuery: the first row becomes a Game and nonzero
                // flags become true.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfGameNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfGameUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUUID");
                    final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarted");
                    final Game _result;
                    // moveToFirst fails on an empty result, giving null instead of a Game.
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
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the Query classes, _statement.release() runs here after each call,
                    // once the cursor is closed.
                    _statement.release();
                }
            }
        }, $completion);
    }

}
