/*
 * Implements the player DAO on a Room database. The constructor builds one object per statement
 * (insert, delete by Id, update by Id, delete by gameId), and each holds its SQL and binds a
 * Player's fields to the placeholders. The adapters are created once and reused by every call on
 * this instance. The blocking delete and the coroutine insert run them inside transactions. The
 * callable classes in this package use the public database and adapter fields to open their own
 * transactions.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.NumberListConverter;
import app.db.model.Player;

import kotlin.coroutines.Continuation;

public final class PlayerDaoImpl extends PlayerDao {
    public final EntityDeletionOrUpdateAdapter<Player> deletionAdapter;
    public final SharedSQLiteStatement deleteByGameStatement;
    public final EntityInsertionAdapter<Player> insertionAdapter;
    public final NumberListConverter converters = new NumberListConverter();
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<Player> updateAdapter;

    public PlayerDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Placeholder numbers in bind must follow the column order in createQuery: Id, gameId,
        // name, ticketNumber, ticket, prize, date.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            // Binds the player's columns in the order of the INSERT statement
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                Player player = (Player) obj;
                statement.bindLong(1, (long) player.playerId);
                if (player.gameId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, player.gameId);
                }
                if (player.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, player.name);
                }
                statement.bindLong(4, (long) player.ticketNumber);
                if (player.ticket == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, player.ticket);
                }
                if (player.prize == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, player.prize);
                }
                statement.bindLong(7, player.date);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a playerId of 0 into NULL, so a Player with the default id is
                // written with a NULL Id, while a playerId of 5 is written as 5. OR ABORT makes a
                // constraint conflict fail the statement.
                return "INSERT OR ABORT INTO `player` (`Id`,`gameId`,`name`,`ticketNumber`,`ticket`,`prize`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Only the Id is bound, so the delete matches on Id alone and every other field of
                // the passed Player is ignored.
                statement.bindLong(1, (long) ((Player) obj).playerId);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `player` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            // Binds the new column values, then the Id of the WHERE clause
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                Player player = (Player) obj;
                statement.bindLong(1, (long) player.playerId);
                if (player.gameId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, player.gameId);
                }
                if (player.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, player.name);
                }
                statement.bindLong(4, (long) player.ticketNumber);
                if (player.ticket == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, player.ticket);
                }
                if (player.prize == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, player.prize);
                }
                statement.bindLong(7, player.date);
                // Placeholder 8 repeats playerId, so the row is found by the player's current Id
                // and the SET Id clause writes back the same value.
                statement.bindLong(8, (long) player.playerId);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `player` SET `Id` = ?,`gameId` = ?,`name` = ?,`ticketNumber` = ?,`ticket` = ?,`prize` = ?,`date` = ? WHERE `Id` = ?";
            }
        };
        // A SharedSQLiteStatement compiles its SQL once and lets later calls reuse it. Its single
        // placeholder takes the gameId whose players are removed.
        this.deleteByGameStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete FROM `player` where gameId=?";
            }
        };
    }

    /**
     * endTransaction() sits in finally, so it runs even when the delete throws.
     * setTransactionSuccessful() runs only if the delete returns normally.
     */
    public void deletePlayer(Object obj) {
        Player player = (Player) obj;
        // Room throws here if the calling thread is running a suspending Room transaction, where
        // this blocking call is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(player);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public Object insertPlayerSuspend(Player player, Continuation<? super Long> continuation) {
        // The true flag makes Room run the callable on its transaction executor, and
        // InsertPlayerCallable begins and ends the transaction itself. The returned Object is
        // either the inserted row id or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new InsertPlayerCallable(this, player), continuation);
    }
}
