package app.db.dao;

import app.db.model.GameNumber;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Binds GameNumber fields to the gameNumber table. Bind indexes follow the column order in each
 * SQL string.
 */
public final class GameNumberDao extends PlayerTicketDao {

    public final k.r.k_2 database;
    public final k.r.e<GameNumber> insertAdapter;
    public final k.r.d<GameNumber> deleteAdapter;
    public final k.r.d<GameNumber> updateAdapter;
    public final k.r.p_2 resetPlayedStatement;

    /**
     * The whole list goes to insertAdapter in one call between c() and d(). g() is reached only if
     * no row throws.
     */
    public Object insertAllSuspend(List<? extends GameNumber> gameNumbers, n.q.d<? super n.n_2> continuation) {
        final List<? extends GameNumber> list = gameNumbers;
        return k.r.b.a(this.database, true, new Callable() {
            public Object call() {
                GameNumberDao.this.database.c();
                try {
                    GameNumberDao.this.insertAdapter.a(list);
                    GameNumberDao.this.database.g();
                    return n.n_2.a;
                } finally {
                    GameNumberDao.this.database.d();
                }
            }
        }, continuation);
    }

    /**
     * An argument that is not a GameNumber fails the cast before any database call. g() is skipped
     * when the update throws, and d() always runs.
     */
    public void update(Object obj) {
        GameNumber entity = (GameNumber) obj;
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.a(entity);
            this.database.g();
        } finally {
            this.database.d();
        }
    }

    public GameNumberDao(k.r.k_2 database) {
        this.database = database;
        this.insertAdapter = new k.r.e(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                GameNumber entity = (GameNumber) obj;

                // An id of 0 becomes NULL through nullif(?, 0) in the insert SQL.
                statement.e.bindLong(1, (long) entity.gameNumberId);

                String gameId = entity.gameId;
                if (gameId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, gameId);
                }

                statement.e.bindLong(3, (long) entity.number);
                statement.e.bindLong(4, entity.isPlayed ? 1L : 0L);

                // A null date is written as SQL NULL, which GameNumberQuery reads back as null.
                Long date = entity.date;
                if (date == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindLong(5, date.longValue());
                }
            }

            public String b() {
                return "INSERT OR ABORT INTO `gameNumber` (`Id`,`gameId`,`number`,`isPlayed`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deleteAdapter = new k.r.d(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                statement.e.bindLong(1, (long) ((GameNumber) obj).gameNumberId);
            }

            public String b() {
                return "DELETE FROM `gameNumber` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new k.r.d(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                GameNumber entity = (GameNumber) obj;

                statement.e.bindLong(1, (long) entity.gameNumberId);

                String gameId = entity.gameId;
                if (gameId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, gameId);
                }

                statement.e.bindLong(3, (long) entity.number);
                statement.e.bindLong(4, entity.isPlayed ? 1L : 0L);

                Long date = entity.date;
                if (date == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindLong(5, date.longValue());
                }

                // This is the same id as the first binding, so the update never moves the row to
                // another key.
                statement.e.bindLong(6, (long) entity.gameNumberId);
            }

            public String b() {
                return "UPDATE OR ABORT `gameNumber` SET `Id` = ?,`gameId` = ?,`number` = ?,`isPlayed` = ?,`date` = ? WHERE `Id` = ?";
            }
        };
        this.resetPlayedStatement = new k.r.p_2(database) {
            public String b() {
                // Clears isPlayed on every row of one game. A NULL gameId matches no rows, since =
                // NULL is never true in SQL.
                return "update gameNumber set isPlayed=0 where gameId=?";
            }
        };
    }
}
