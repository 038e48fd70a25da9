/*
 * Holds the Room adapters and one shared statement for the gameNumber table, plus two write
 * methods that use them. insertAllSuspend hands a Callable to CoroutinesRoom.execute and resumes
 * the coroutine with Unit, while update blocks the calling thread. Both wrap the adapter call in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure rolls back the whole
 * batch. The insert and update adapters bind the same five columns, Id, gameId, number, isPlayed
 * and date, in the same order.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.GameNumber;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GameNumberDao extends PlayerTicketDao {

    /**
     * Every adapter and statement below is built on this database, and both write methods open
     * their transactions on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<GameNumber> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<GameNumber> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<GameNumber> updateAdapter;
    /**
     * Shared statement reused across calls; its single parameter is the gameId whose rows are
     * reset.
     */
    public final SharedSQLiteStatement resetPlayedStatement;

    /**
     * The whole list goes to insertAdapter in one call between beginTransaction() and
     * endTransaction(). setTransactionSuccessful() is reached only if no row throws.
     */
    public Object insertAllSuspend(List<GameNumber> gameNumbers, Continuation<? super Unit> continuation) {
        // The true flag marks this as a transaction call for Room's dispatcher; the Callable
        // itself begins and ends the transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            public Object call() {
                GameNumberDao.this.database.beginTransaction();
                try {
                    GameNumberDao.this.insertAdapter.insert(gameNumbers);
                    GameNumberDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GameNumberDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * An argument that is not a GameNumber fails the cast before any database call.
     * setTransactionSuccessful() is skipped when the update throws, and endTransaction() always
     * runs.
     */
    public void update(Object obj) {
        GameNumber entity = (GameNumber) obj;
        // Room throws here when a suspending transaction is active in this context, keeping this
        // blocking update out of it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public GameNumberDao(RoomDatabase database) {
        this.database = database;
        // Binds a GameNumber in the column order of createQuery(): gameNumberId, gameId, number,
        // isPlayed, date.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                GameNumber entity = (GameNumber) obj;

                // gameNumberId is widened to long; with nullif in the SQL, an id of 0 inserts NULL
                // for Id.
                statement.bindLong(1, (long) entity.gameNumberId);

                String gameId = entity.gameId;
                if (gameId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gameId);
                }

                statement.bindLong(3, (long) entity.number);
                // isPlayed is stored as 1 or 0; GameNumberQuery reads any non-zero value back as
                // true.
                statement.bindLong(4, entity.isPlayed ? 1L : 0L);

                // date is a nullable Long, so a missing date is stored as SQL NULL rather than 0.
                Long date = entity.date;
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, date.longValue());
                }
            }

            public String createQuery() {
                return "INSERT OR ABORT INTO `gameNumber` (`Id`,`gameId`,`number`,`isPlayed`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Binds only gameNumberId, so the row is matched on Id alone.
                statement.bindLong(1, (long) ((GameNumber) obj).gameNumberId);
            }

            public String createQuery() {
                return "DELETE FROM `gameNumber` WHERE `Id` = ?";
            }
        };
        // Binds the same five values in the same order as the insert adapter before adding the
        // WHERE parameter.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                GameNumber entity = (GameNumber) obj;

                statement.bindLong(1, (long) entity.gameNumberId);

                String gameId = entity.gameId;
                if (gameId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gameId);
                }

                statement.bindLong(3, (long) entity.number);
                statement.bindLong(4, entity.isPlayed ? 1L : 0L);

                Long date = entity.date;
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, date.longValue());
                }

                // Parameter 6 repeats gameNumberId for the WHERE clause, so a GameNumber with id 7
                // rewrites row 7 and keeps Id 7.
                statement.bindLong(6, (long) entity.gameNumberId);
            }

            public String createQuery() {
                return "UPDATE OR ABORT `gameNumber` SET `Id` = ?,`gameId` = ?,`number` = ?,`isPlayed` = ?,`date` = ? WHERE `Id` = ?";
            }
        };
        this.resetPlayedStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Every row of the bound gameId gets isPlayed 0; rows of other games are left
                // untouched.
                return "update gameNumber set isPlayed=0 where gameId=?";
            }
        };
    }
}
