/*
 * Provides the Room statements for the scannedTicket table: an insertion adapter, a delete adapter
 * and an update adapter bound from a ScannedTicket, and a shared statement that empties the table.
 * The insert and update adapters bind id, name, ticket, selectedNumber, prize and date in that
 * order, with each text field allowed to be null. The class holds these as public fields and
 * defines no methods that run them.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.ScannedTicket;

public final class ScannedTicketDao extends ScannedTicketDaoBase {

    /**
     * Every adapter and the clear statement are built on this database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ScannedTicket> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<ScannedTicket> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<ScannedTicket> updateAdapter;
    /**
     * Shared statement with no parameters; running it deletes every row of scannedTicket.
     */
    public final SharedSQLiteStatement clearStatement;

    public ScannedTicketDao(RoomDatabase database) {
        this.database = database;
        // Binds six parameters in the column order of createQuery(); a null text field binds SQL
        // NULL.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                ScannedTicket entity = (ScannedTicket) obj;

                // With nullif in the SQL, an id of 0 inserts NULL for Id.
                statement.bindLong(1, entity.id);

                String name = entity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                String ticket = entity.ticket;
                if (ticket == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ticket);
                }

                String selectedNumber = entity.selectedNumber;
                if (selectedNumber == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, selectedNumber);
                }

                String prize = entity.prize;
                if (prize == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, prize);
                }

                // date has no null check and is always bound as a long.
                statement.bindLong(6, entity.date);
            }

            public String createQuery() {
                // OR ABORT makes a constraint conflict throw instead of replacing or skipping the
                // row.
                return "INSERT OR ABORT INTO `scannedTicket` (`Id`,`name`,`ticket`,`selectedNumber`,`prize`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Deletes by Id alone; the other fields are ignored.
                statement.bindLong(1, ((ScannedTicket) obj).id);
            }

            public String createQuery() {
                return "DELETE FROM `scannedTicket` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public void bind(SupportSQLiteStatement statement, Object obj) {
                ScannedTicket entity = (ScannedTicket) obj;

                statement.bindLong(1, entity.id);

                String name = entity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                String ticket = entity.ticket;
                if (ticket == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ticket);
                }

                String selectedNumber = entity.selectedNumber;
                if (selectedNumber == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, selectedNumber);
                }

                String prize = entity.prize;
                if (prize == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, prize);
                }

                statement.bindLong(6, entity.date);
                // Parameter 7 repeats id for the WHERE clause, so a ScannedTicket with id 9
                // overwrites row 9 and keeps Id 9.
                statement.bindLong(7, entity.id);
            }

            public String createQuery() {
                return "UPDATE OR ABORT `scannedTicket` SET `Id` = ?,`name` = ?,`ticket` = ?,`selectedNumber` = ?,`prize` = ?,`date` = ? WHERE `Id` = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // No WHERE clause, so it removes all rows; on an empty table it changes nothing.
                return "Delete from scannedTicket";
            }
        };
    }
}
