/*
 * Wraps the prize table for Room: an insertion adapter, a delete adapter and an update adapter
 * that bind a Prize's id, name, description, imageUrl and isDefaultPrize by position.
 * insertSuspend hands the insert to CoroutinesRoom.execute through PrizeInsertCall and resumes
 * with the new row id, while update runs synchronously on the caller's thread inside its own
 * transaction. PrizeQuery reads rows back by the same column names, including desctiption and
 * imageURL.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.Prize;

import kotlin.coroutines.Continuation;

public final class PrizeDao extends TicketDao {

    /**
     * Shared with PrizeInsertCall and PrizeQuery, which open transactions and run queries on it
     * through this field.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Prize> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Prize> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Prize> updateAdapter;

    /**
     * The result is what PrizeInsertCall returns.
     */
    public Object insertSuspend(Prize prize, Continuation<? super Long> continuation) {
        // The true flag marks this as a transaction call for Room's dispatcher; PrizeInsertCall
        // itself begins and ends the transaction.
        return CoroutinesRoom.execute(this.database, true, new PrizeInsertCall(this, prize), continuation);
    }

    /**
     * setTransactionSuccessful() runs only when the update completes without throwing.
     * endTransaction() runs in finally either way, so an exception still passes through it.
     */
    public void update(Object obj) {
        Prize entity = (Prize) obj;
        // Room throws here if a suspending transaction is active in this context, so this blocking
        // update never joins one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public PrizeDao(RoomDatabase database) {
        this.database = database;
        // Binds the five columns of createQuery() in order; each nullable text field becomes SQL
        // NULL when null.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                Prize entity = (Prize) obj;

                // With nullif in the SQL, a Prize with id 0 inserts NULL for Id, and
                // insertAndReturnId then returns the row id SQLite assigned.
                statement.bindLong(1, (long) entity.id);

                String name = entity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                String description = entity.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }

                String imageUrl = entity.imageUrl;
                if (imageUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, imageUrl);
                }

                // isDefaultPrize is stored as 1 or 0; PrizeQuery reads any non-zero value as true.
                statement.bindLong(5, entity.isDefaultPrize ? 1L : 0L);
            }

            public String createQuery() {
                // These column names, desctiption and imageURL included, must match the names
                // PrizeQuery looks up.
                return "INSERT OR ABORT INTO `prize` (`Id`,`name`,`desctiption`,`imageURL`,`isDefaultPrize`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Matches on Id only; the other fields of the Prize are not bound.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                Prize entity = (Prize) obj;
                statement.bindLong(1, (long) entity.id);
            }

            public String createQuery() {
                return "DELETE FROM `prize` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                Prize entity = (Prize) obj;

                statement.bindLong(1, (long) entity.id);

                String name = entity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                String description = entity.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }

                String imageUrl = entity.imageUrl;
                if (imageUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, imageUrl);
                }

                statement.bindLong(5, entity.isDefaultPrize ? 1L : 0L);
                // id is bound twice: parameter 1 sets Id and parameter 6 selects the row, so a
                // Prize with id 4 rewrites row 4 in place.
                statement.bindLong(6, (long) entity.id);
            }

            public String createQuery() {
                return "UPDATE OR ABORT `prize` SET `Id` = ?,`name` = ?,`desctiption` = ?,`imageURL` = ?,`isDefaultPrize` = ? WHERE `Id` = ?";
            }
        };
    }
}
