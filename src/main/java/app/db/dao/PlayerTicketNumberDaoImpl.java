/*
 * Builds Room adapters that insert, update and delete rows of the playerScannedTicketNumber table
 * in the given RoomDatabase. The adapters and the database are public, so callables such as
 * PlayerTicketNumberInsertCallable can run them inside their own transactions.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.PlayerScannedTicketNumber;

public final class PlayerTicketNumberDaoImpl extends TicketNumberDao {

    /**
     * Shared with PlayerTicketNumberInsertCallable, which opens and closes transactions on it.
     */
    public final RoomDatabase database;

    /**
     * Also used for list inserts through insert(tickets) in PlayerTicketNumberInsertCallable.
     */
    public final EntityInsertionAdapter<PlayerScannedTicketNumber> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<PlayerScannedTicketNumber> deletionAdapter;

    /**
     * Rewrites number, owning ticket, mark and date of the row whose Id equals scannedTicketId.
     */
    public final EntityDeletionOrUpdateAdapter<PlayerScannedTicketNumber> updateAdapter;

    public PlayerTicketNumberDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PlayerScannedTicketNumber>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a scannedTicketId of 0 into NULL for Id.
                final String _query = "INSERT OR ABORT INTO `playerScannedTicketNumber` (`Id`,`number`,`playerScannedTicketId`,`isMarked`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
                return _query;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayerScannedTicketNumber value) {
                // Parameters follow the column list: Id from scannedTicketId, then number,
                // playerScannedTicketId, isMarked and date.
                statement.bindLong(1, value.scannedTicketId);
                statement.bindLong(2, value.number);
                statement.bindLong(3, value.playerScannedTicketId);
                // isMarked is stored as 1 or 0. The query in PlayerTicketDaoImpl counts a number
                // as marked only where isMarked=1.
                final int _tmp = value.isMarked ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, value.date);
            }
        };

        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PlayerScannedTicketNumber>(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM `playerScannedTicketNumber` WHERE `Id` = ?";
                return _query;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayerScannedTicketNumber value) {
                // Only the key is bound; the row to delete is found by Id alone.
                statement.bindLong(1, value.scannedTicketId);
            }
        };

        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlayerScannedTicketNumber>(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE OR ABORT `playerScannedTicketNumber` SET `Id` = ?,`number` = ?,`playerScannedTicketId` = ?,`isMarked` = ?,`date` = ? WHERE `Id` = ?";
                return _query;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayerScannedTicketNumber value) {
                // Parameter 6 repeats scannedTicketId for the WHERE, so the Id set in parameter 1
                // equals the Id matched and the row keeps its key.
                statement.bindLong(1, value.scannedTicketId);
                statement.bindLong(2, value.number);
                statement.bindLong(3, value.playerScannedTicketId);
                final int _tmp = value.isMarked ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, value.date);
                statement.bindLong(6, value.scannedTicketId);
            }
        };

        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "update playerScannedTicketNumber set isMarked=(select CASE isMarked when 1 then 0 when 0 then 1 else 0 end from playerScannedTicketNumber where playerScannedTicketId=? and number=?\n"
                        + ") where playerScannedTicketId=? and number=?";
                return _query;
            }
        };
    }
}
