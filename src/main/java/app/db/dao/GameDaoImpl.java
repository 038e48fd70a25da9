package app.db.dao;

import android.database.Cursor;

import app.db.model.Game;

import java.util.concurrent.Callable;

/**
 * Binds Game fields to the game table. Each adapter's bind indices must follow the column order of
 * its own SQL string.
 */
public final class GameDaoImpl extends GameDao {

    public final k.r.k_2 database;

    public final k.r.d<Game> updateAdapter;

    public final k.r.e<Game> __insertionAdapterOfGame;

    public final k.r.d<Game> __deletionAdapterOfGame;

    public GameDaoImpl(k.r.k_2 database) {
        this.database = database;
        this.__insertionAdapterOfGame = new k.r.e<Game>(database) {
            public void a(k.t.a.f.f statement, Game value) {
                // Bound through nullif(?, 0), so a gameNumber of 0 writes NULL into Id instead of
                // 0.
                statement.e.bindLong(1, value.gameNumber);
                if (value.name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.name);
                }
                if (value.gameUUID == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.gameUUID);
                }
                // Booleans are stored as 1 or 0. Readers turn any nonzero value back into true.
                final int _tmp = value.completed != false ? 1 : 0;
                statement.e.bindLong(4, _tmp);
                statement.e.bindLong(5, value.date);
                final int _tmp_1 = value.started != false ? 1 : 0;
                statement.e.bindLong(6, _tmp_1);
            }

            public String b() {
                // OR ABORT makes a conflict fail this statement. Bind order is Id, name, gameUUID,
                // completed, date, isStarted.
                return "INSERT OR ABORT INTO `game` (`Id`,`name`,`gameUUID`,`completed`,`date`,`isStarted`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfGame = new k.r.d<Game>(database) {
            @Override
            public String b() {
                return "DELETE FROM `game` WHERE `Id` = ?";
            }

            @Override
            public void a(k.t.a.f.f statement, Game value) {
                statement.e.bindLong(1, value.gameNumber);
            }
        };
        this.updateAdapter = new k.r.d<Game>(database) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `game` SET `Id` = ?,`name` = ?,`gameUUID` = ?,`completed` = ?,`date` = ?,`isStarted` = ? WHERE `Id` = ?";
            }

            @Override
            public void a(k.t.a.f.f statement, Game value) {
                // gameNumber fills both SET Id (1) and WHERE Id (7), so the matched row keeps its
                // Id.
                statement.e.bindLong(1, value.gameNumber);
                if (value.name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.name);
                }
                if (value.gameUUID == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.gameUUID);
                }
                final int _tmp = value.completed ? 1 : 0;
                statement.e.bindLong(4, _tmp);
                statement.e.bindLong(5, value.date);
                final int _tmp_1 = value.started ? 1 : 0;
                statement.e.bindLong(6, _tmp_1);
                statement.e.bindLong(7, value.gameNumber);
            }
        };
        new k.r.p_2(database) {
            @Override
            public String b() {
                final String _query = "update `game` set isStarted=1 where gameUUID=?";
                return _query;
            }
        };
    }

    public void delete(Object o) {
        Game game = (Game) o;
        // b() runs before c(). d() runs even when the deletion throws, and g() is then skipped.
        this.database.b();
        this.database.c();
        try {
            this.__deletionAdapterOfGame.a(game);
            this.database.g();
        } finally {
            this.database.d();
        }
    }

    public Object insert(Object o, n.q.d $completion) {
        Game game = (Game) o;
        return k.r.b.a(this.database, true, new GameInsertCallable(this, game), $completion);
    }

    @Override
    public Object findGameByName(String name, n.q.d<? super Game> $completion) {

        // There is no ORDER BY. If several games share a name, the query does not fix which one
        // comes back.
        final k.r.m_2 _statement = k.r.m_2.a("SELECT * FROM `game` where name=? limit 1", 1);
        int _argIndex = 1;
        // A null name binds NULL, and name=NULL matches no row, so the result is then null.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return k.r.b.a(this.database, false, new Callable<Game>() {
            @Override
            public Game call() throws Exception {
                final Cursor _cursor = k.r.t.b.a(database, _statement, false, null);
                try {
                    final int _cursorIndexOfGameNumber = k.b.k.s.a(_cursor, "Id");
                    final int _cursorIndexOfName = k.b.k.s.a(_cursor, "name");
                    final int _cursorIndexOfGameUUID = k.b.k.s.a(_cursor, "gameUUID");
                    final int _cursorIndexOfCompleted = k.b.k.s.a(_cursor, "completed");
                    final int _cursorIndexOfDate = k.b.k.s.a(_cursor, "date");
                    final int _cursorIndexOfStarted = k.b.k.s.a(_cursor, "isStarted");
                    final Game _result;
                    // Only the first row is read. No row gives null.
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
                    // Unlike the Query classes, _statement.e() runs here after each call, once the
                    // cursor is closed.
                    _statement.e();
                }
            }
        }, $completion);
    }

}
